package com.dalbetec.android.orientation.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalbetec.android.orientationmanager.databinding.ViewSwitchMenuBinding

/**
 * A menu row of the settings screen: a title and a subtitle beside a switch.
 */
class SwitchMenuView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        ViewSwitchMenuBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
