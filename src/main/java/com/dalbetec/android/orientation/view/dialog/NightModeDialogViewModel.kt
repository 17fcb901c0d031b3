package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

/**
 * Int channel, scoped to the NightModeDialog instance by viewModels().
 */
class NightModeDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Int>()
}
