package app.events

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalbetec.android.orientationmanager.R

/**
 * The notification panel's look inside [parent], painted by an [OrientationButtonPanel].
 */
class NotificationSample(parent: ViewGroup) {
    private val panel =
        OrientationButtonPanel(LayoutInflater.from(parent.context).inflate(R.layout.layout_remote_views, parent, true))

    /** Repaints the sample from the current settings. */
    fun update() = panel.update()
}
