package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

/**
 * Int channel, scoped to the ResetLayoutDialog instance by viewModels().
 */
class ResetLayoutDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Int>()
}
