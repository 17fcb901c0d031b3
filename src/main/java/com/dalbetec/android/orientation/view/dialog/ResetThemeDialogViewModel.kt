package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

/**
 * Signal channel of ResetThemeDialog, scoped to its parent fragment, which observes it.
 */
class ResetThemeDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Unit>()
}
