/*
 * Adapts OkHttp's asynchronous Callback to a ForumApi.ForumCallback. Transport failures,
 * unfollowed redirects, non-2xx statuses and exceptions while reading the body all become onError
 * calls, each with its own code.
 */
package app.util

import android.util.Log
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ForumApiCallback(@JvmField val callback: ForumApi.ForumCallback?, @JvmField val api: ForumApi) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Code 1000 marks a failure where no HTTP response arrived, which keeps it apart from real
        // status codes.
        callback?.onError(1000, e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        val isRedirect = response.isRedirect
        Log.d("ForumApiHelper", "isRedirect $isRedirect $code")
        // A redirect that reaches here was not followed; it is reported as an error.
        if (response.isRedirect) {
            val responseBody = response.body?.string()
            Log.d("ForumApiHelper", "isRedirect result$responseBody")
            val location = response.header("Location")
            Log.d("ForumApiHelper", "isRedirect location $location")
            callback?.onError(code, response.message)
        } else {
            try {
                // The body is read and logged before the status check, so error responses are
                // logged too.
                val responseBody = response.body?.string()
                Log.d("ForumApiHelper", "result $responseBody")
                if (callback != null) {
                    // Values outside 200..299 go to onError with the status message.
                    if (response.code !in 200..299) {
                        callback.onError(response.code, response.message)
                    } else {
                        callback.onSuccess(responseBody)
                    }
                }
            } catch (e: Exception) {
                // Code 2000 covers exceptions thrown while reading the body or inside the callback
                // itself.
                callback?.onError(2000, e.message)
            }
        }
    }
}
