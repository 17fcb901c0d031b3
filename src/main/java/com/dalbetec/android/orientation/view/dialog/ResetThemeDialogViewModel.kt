package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

/**
 * Int channel, scoped to the ResetThemeDialog instance by viewModels().
 */
class ResetThemeDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Int>()
}
