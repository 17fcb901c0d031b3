package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

/**
 * Signal channel of ResetLayoutDialog, scoped to its parent fragment, which observes it.
 */
class ResetLayoutDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Unit>()
}
