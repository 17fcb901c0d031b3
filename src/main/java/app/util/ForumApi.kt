/*
 * Holds an optional OkHttp client and the interface that receives success or error results.
 */
package app.util

import okhttp3.OkHttpClient

class ForumApi {
    @JvmField
    var client: OkHttpClient? = null

    interface ForumCallback {
        fun onSuccess(result: String?)
        fun onError(errorCode: Int, message: String?)
    }
}
