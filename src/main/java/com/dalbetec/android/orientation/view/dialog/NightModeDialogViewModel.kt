package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

/**
 * Int channel, scoped to the fragment that shows NightModeDialog, which observes it.
 */
class NightModeDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Int>()
}
