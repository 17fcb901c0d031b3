package tracking

import android.content.Context
import com.dalbetec.android.orientation.service.MainService

/** The app's controller: holds the app context and refreshes a running service. */
object AnalyticsManager {
    @JvmField
    var appContext: Context? = null

    /** Makes a running service repaint its panel and re-apply the orientation. */
    fun update() {
        MainService.instance?.update()
    }
}
