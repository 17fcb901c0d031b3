package app.util

import android.util.Log
import f2.a0_2
import f2.e_2
import f2.f_2
import java.io.IOException

class ForumApiCallback(@JvmField val callback: ForumApi.ForumCallback?, @JvmField val api: ForumApi) : f_2 {
    /**
     * An IOException is reported as error code 1000.
     */
    override fun a(call: e_2, e: IOException) {
        callback?.onError(1000, e.message)
    }

    override fun b(call: e_2, response: a0_2) {
        val code = response.e
        val isRedirect = response.n()
        api.apply { Log.d("ForumApiHelper", "isRedirect $isRedirect $code") }
        // This branch only logs; no callback is invoked.
        if (response.n()) {
            val responseBody = response.h?.string()
            api.apply { Log.d("ForumApiHelper", "isRedirect result$responseBody") }
            val location = a0_2.d(response, "Location")
            api.apply { Log.d("ForumApiHelper", "isRedirect location $location") }
        } else {
            try {
                val responseBody = response.h?.string()
                api.apply { Log.d("ForumApiHelper", "result $responseBody") }
                if (callback != null) {
                    // Values outside 200..299 go to onError with d as the message.
                    if (response.e !in 200..299) {
                        Exception("response not success")
                        callback.onError(response.e, response.d)
                    } else {
                        callback.onSuccess(responseBody)
                    }
                }
            } catch (e: Exception) {
                // Any exception in this block, including one thrown from a callback, becomes code
                // 2000.
                callback?.onError(2000, e.message)
            }
        }
    }
}
