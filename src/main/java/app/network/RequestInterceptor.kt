package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given value as the User-Agent of every request made through the client.
 */
class RequestInterceptor(private val value: String) : Interceptor {
    /**
     * header replaces any User-Agent already set instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", value).build())
}
