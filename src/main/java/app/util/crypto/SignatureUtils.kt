/*
 * This builds request signatures. Parameter values are joined with '|' in the order of their names
 * as sorted by KeyComparator, and the secret key is appended. The string is then SHA-1 hashed and
 * hex encoded, and buildSignedParams runs five fixed fields through this path.
 */
package app.util.crypto

import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtils {
    /**
     * toHex emits two lowercase hex digits per byte, so a 20-byte SHA-1 digest becomes 40
     * characters. For byte 0xAF, the high nibble 10 maps to 'a' and the low nibble 15 to 'f',
     * giving af.
     */
    fun toHex(bytes: ByteArray): String {
        val buffer = StringBuilder()
        for (b in bytes) {
            // High nibble first, then low nibble
            var value = (b.toInt() ushr 4) and 0xf
            for (j in 0..1) {
                if (value in 0..9) {
                    value += '0'.code
                } else {
                    value -= 10
                    value += 'a'.code
                }
                buffer.append(value.toChar())
                value = b.toInt() and 0xf
            }
        }
        return buffer.toString()
    }

    fun signParams(params: JSONObject, secretKey: String): String {

        // Build list of all parameter names
        val paramNames: MutableList<String?> = ArrayList()
        for (i in 0 until params.length()) {
            try {
                paramNames.add(params.names().getString(i))
            } catch (e: JSONException) {
                e.printStackTrace()
                // Any failure while reading a name aborts signing and returns an empty string.
                return ""
            }
        }

        // Sort parameter names
        when {
            paramNames.size > 1 -> {
                paramNames.sortWith(KeyComparator)
            }
        }

        var unsigned: String
        unsigned = ""
        val paramCount = paramNames.size

        // Join all parameter values with "|"
        when {
            paramCount > 0 -> {
                for (i in 0 until paramCount) {
                    // getString returns numbers such as limit and page in text form. With values a
                    // and 2 and secret s the result is a|2|s, and with no parameters it is only
                    // |s.
                    unsigned += if(i == 0) {
                        params.getString(paramNames[i].toString())
                    } else {
                        "|" + params.getString(paramNames[i].toString())
                    }
                }
            }
        }

        // Append the secret key
        unsigned += "|$secretKey"

        // Hash the string with SHA-1
        var signature = ""
        try {
            val digest = MessageDigest.getInstance("SHA-1")
            val input = unsigned.toByteArray(charset("iso-8859-1"))
            // ISO-8859-1 encodes one byte per character, so the string length equals the byte
            // count passed here.
            digest.update(input, 0, unsigned.length)
            signature = toHex(digest.digest())
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: UnsupportedEncodingException) {
        }
        return signature
    }

    fun buildSignedParams(apiKey: String, secretKey: String, cmd: String, ts: String, limit: Int, page: Int): String {
        val params = JSONObject()
        var signature = ""
        try {
            params.put("api_key", apiKey)
            params.put("cmd", cmd)
            params.put("ts", ts)
            params.put("limit", limit)
            params.put("page", page)
            signature = signParams(params, secretKey)
        } catch (e: JSONException) {
        }
        // Only the signature is returned, not the JSON; a JSONException while filling the object
        // leaves the result empty.
        return signature
    }
}
