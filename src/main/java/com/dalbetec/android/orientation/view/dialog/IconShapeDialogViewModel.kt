package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData
import settings.IconShape

/**
 * IconShape channel of IconShapeDialog, scoped to its parent fragment, which observes it.
 */
class IconShapeDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<IconShape>()
}
