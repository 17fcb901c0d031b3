/*
 * Carries the list position that EachAppOrientationDialog posts after an orientation is chosen.
 */
package com.dalbetec.android.orientation.view.dialog

import androidx.lifecycle.ViewModel
import com.dalbetec.android.orientation.util.NoStateLiveData

class EachAppOrientationDialogViewModel : ViewModel() {

    // LiveData
    val liveData = NoStateLiveData<Int>()
}
