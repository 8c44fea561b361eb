/*
 * Downloads the ad configuration from the application's plist URL, decrypts the body and parses it
 * as JSON into an AdConfig. The result goes to the callback. The HTTP client gets an interceptor
 * built from a value derived from the context. The body is read line by line into one string
 * before decryption.
 */
package app.ads.config

import android.content.Context
import androidx.core.base.BaseApplication
import androidx.core.utils.CryptUtils
import app.ads.config.model.AdConfig
import app.network.RequestInterceptor
import app.util.ContextUtils
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Uses the blocking execute() call, so the calling thread waits for the response. Exceptions are
 * caught and passed to onFailed rather than thrown to the caller.
 */
suspend fun fetchConfig(context: Context, callback: ConfigCallback) {
    val clientBuilder = OkHttpClient.Builder()
    val interceptorValue = ContextUtils.getRequestValue(context)
    clientBuilder.addInterceptor(RequestInterceptor(interceptorValue))
    val client = clientBuilder
        .build()

    val app = BaseApplication.get()
    // If the application, its plist URL or the URL parse yields null, urlBuilder and request are
    // null too.
    val urlBuilder = app?.appPlistUrl?.toHttpUrlOrNull()?.newBuilder()
    val request = urlBuilder?.let {
        Request.Builder()
            .url(it.build())
            .get()
            .build()
    }
    var inputStream: InputStream? = null
    try {
        val response = request?.let { client.newCall(it).execute() }
        inputStream = response?.body!!.source().inputStream()
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // The first line seeds the accumulated text and later lines are appended without their
        // line breaks, so a body of "ab\ncd" becomes "abcd".
        var line: String? = bufferedReader.readLine()
        var encryptedConfig: String? = line
        while (line != null) {
            line = bufferedReader.readLine()
            if (line != null) {
                encryptedConfig += line
            }
        }
        inputStream?.close()
        // Only the joined text is decrypted, and only the plaintext is parsed. A failure in either
        // step reaches onFailed.
        var config = CryptUtils.decrypt(encryptedConfig, BaseApplication.decryptKey)
        var adconfig = Gson().fromJson<AdConfig>(config, AdConfig::class.java)
        callback.onConfigLoaded(adconfig)
    } catch (e: Exception) {
        e.printStackTrace()
        callback.onFailed(e)
    } finally {
        // A read that fails partway still releases the body and its connection.
        inputStream?.close()
    }
}
