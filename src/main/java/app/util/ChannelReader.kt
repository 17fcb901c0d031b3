package app.util

import android.content.Context
import android.content.pm.PackageManager

/** Reads the distribution channel from the manifest's meta-data. */
object ChannelReader {
    /** The meta-data value under [key], or "" when the manifest has none. */
    @JvmStatic
    fun getChannel(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key) ?: ""
}
