/*
 * Sends one asynchronous HTTP request at a time through a single OkHttp client and reports the
 * outcome to a Callback. request() first cancels any call still held in currentCall, so a newer
 * request supersedes an older one. It then builds a POST or GET request, enqueues it and stores it
 * in currentCall. POST bodies are encoded according to the Content-Type header, while GET sends
 * String params as query parameters. Results arrive on OkHttp's callback thread as either an
 * exception or the response body text.
 */
package app.http

import android.content.Context
import app.util.StringUtil
import okhttp3.Call
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.Proxy

/**
 * HTTP 요청 엔진 (OkHttp 기반)
 */
class HttpClient(context: Context) {
    var client: OkHttpClient
    /**
     * Holds the most recently enqueued call so that the next request() can cancel it; it is not
     * cleared when a call finishes.
     */
    var currentCall: Call? = null

    interface Callback { 
        /**
         * For each sent request it gets either an exception with null data, or null with the
         * response body as a String.
         */
        fun onResult(e: Exception?, data: Any?) 
    }

    init {
        val builder = OkHttpClient.Builder()
        // Proxy.NO_PROXY makes every call connect directly, ignoring any system proxy.
        builder.proxy(Proxy.NO_PROXY)
        client = builder.build()
    }

    /**
     * Only "POST" and "GET" (exact, case-sensitive) send anything. Any other method, including
     * null, still cancels the previous call but sends nothing and never calls callback.
     */
    fun request(
        urlStr: String, method: String?, params: Map<String, Any>?, 
        headers: Map<String, String>?, callback: Callback
    ) {
        // 이전 요청이 있다면 취소
        currentCall?.let {
            // The cancelled call's enqueued callback may still run and report an IOException to
            // its own Callback.
            it.cancel()
            currentCall = null
        }

        if (method == "POST") {
            val headersBuilder = Headers.Builder()
            if (headers != null) {
                for ((k, v) in headers) headersBuilder.add(k, v)
            }
            
            val urlBuilder = urlStr.toHttpUrl().newBuilder()
            var body: RequestBody? = null
            // A null headers map counts as no Content-Type, as the loop above tolerates it.
            val contentType = headers?.get("Content-Type")

            // Branch order matters: a type containing "urlencoded" is handled here before the
            // octet-stream and JSON checks. This branch needs non-null params.
            if (contentType == null || contentType.contains("urlencoded") || contentType == "") {
                val sb = StringBuilder()
                var pairWritten = false
                // Only String values are written, with keys and values passed through
                // StringUtil.urlEncode. For example, {a="1", b=2, c="x"} gives a=1&c=x, and
                // pairWritten keeps a '&' from leading the body.
                for ((k, v) in params!!) {
                    if (v is String) {
                        if (pairWritten) sb.append("&")
                        sb.append(StringUtil.urlEncode(k)).append("=").append(StringUtil.urlEncode(v))
                        pairWritten = true
                    }
                }
                // With no Content-Type the body is still typed as form-encoded, so the server can
                // parse it.
                body = sb.toString().toRequestBody((if (contentType.isNullOrEmpty()) "application/x-www-form-urlencoded" else contentType).toMediaTypeOrNull())
            } else if (contentType.contains("application/octet-stream")) {
                // binary content: the body is the first ByteArray value of params, empty when none
                body = (params?.values?.firstOrNull { it is ByteArray } as ByteArray? ?: ByteArray(0)).toRequestBody(contentType.toMediaTypeOrNull())
            } else if (contentType.contains("application/json")) {
                body = JSONObject(params).toString().toRequestBody(contentType.toMediaTypeOrNull())
            } else {
                // Any other Content-Type sends params as JSON from StringUtil.jsonFromMap and also
                // repeats each String value as a query parameter; params must be non-null here.
                body = StringUtil.jsonFromMap(HashMap(params!!)).toRequestBody(contentType.toMediaTypeOrNull())
                if (params != null) {
                    for ((k, v) in params) if (v is String) urlBuilder.addQueryParameter(k, v)
                }
            }

            // Every branch above builds a body, which post() needs.
            val request = Request.Builder().url(urlBuilder.build()).headers(headersBuilder.build()).post(body!!).build()
            currentCall = client.newCall(request)
            currentCall?.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) = callback.onResult(e, null)
                override fun onResponse(call: Call, response: Response) {
                    val code = response.code
                    // Only 2xx counts as success. A 304 or 404, for example, closes the response
                    // unread and reports an Exception carrying the code.
                    if (code < 200 || code >= 300) {
                        response.close()
                        callback.onResult(Exception("Get error http response from server. [POST]HTTPS Code:" + response.code), null)
                    } else {
                        // string() reads the whole body into memory and closes it.
                        callback.onResult(null, response.body!!.string())
                    }
                }
            })
        } else if (method == "GET") {
            val headersBuilder = Headers.Builder()
            if (headers != null) {
                // set() replaces any earlier header of the same name and trims the value
                for ((k, v) in headers) headersBuilder.set(k, v)
            }
            val urlBuilder = urlStr.toHttpUrl().newBuilder()
            if (params != null) {
                for ((k, v) in params) {
                    if (v is String) urlBuilder.addQueryParameter(k, v)
                }
            }
            // No method is set, so the builder defaults to GET.
            val request = Request.Builder().url(urlBuilder.build()).headers(headersBuilder.build()).build()
            currentCall = client.newCall(request)
            currentCall?.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onResult(e, null)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (response.code < 200 || response.code >= 300) {
                        response.close()
                        callback.onResult(Exception("Get error http response from server. [GET]HTTPS Code:" + response.code), null)
                    } else {
                        callback.onResult(null, response.body!!.string())
                    }
                }
            })
        }
    }
}
