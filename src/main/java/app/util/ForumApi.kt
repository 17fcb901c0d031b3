package app.util

import f2.v_2

class ForumApi {
    @JvmField
    var client: v_2? = null

    /**
     * ForumApiCallback passes 1000 for an IOException and 2000 for any exception while handling
     * the response.
     */
    interface ForumCallback {
        fun onSuccess(result: String?)
        fun onError(errorCode: Int, message: String?)
    }
}
