package app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs every answer with an error status; the response goes on unchanged to the caller. */
class ErrorInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) Log.w("ErrorInterceptor", "HTTP ${response.code} for ${chain.request().url}")
        return response
    }
}
