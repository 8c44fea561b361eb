package androidx.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONException

@Keep
object PrefsUtils {

    private var mPrefs: SharedPreferences? = null
    private const val DEFAULT_SUFFIX = "_preferences"

    @JvmStatic
    fun initPrefsIfNeed(aContext: Context) {
        if (mPrefs == null) {
            var prefix = aContext.packageName
            if (TextUtils.isEmpty(prefix)) prefix = aContext.packageName

            val name = prefix + DEFAULT_SUFFIX
            initPrefs(aContext, name, Context.MODE_PRIVATE)
        }
    }

    private fun initPrefs(context: Context, prefsName: String, mode: Int) {
        mPrefs = context.getSharedPreferences(prefsName, mode)
    }

    //Clear
    @JvmStatic
    fun clear(): SharedPreferences.Editor {
        val editor = getPreferences()!!.edit().clear()
        editor.apply()
        return editor
    }

    @JvmStatic
    fun edit(): SharedPreferences.Editor {
        return getPreferences()!!.edit()
    }

    //Delete
    @JvmStatic
    fun remove(key: String) {
        val prefs = getPreferences()!!
        val editor = prefs.edit()

        if (!prefs.contains(key)) {
            editor.remove(key)
            editor.apply()
            return
        }

        // Only an int value is a list size; a key that stores another type has no list entries.
        val listSize = prefs.all[key] as? Int ?: -1
        if (listSize >= 0) {
            editor.remove(key)
            for (i in 0 until listSize)
                editor.remove("$key[$i]")
        }

        //Remove key
        editor.remove(key)
        editor.apply()
    }

    //Preference
    fun getPreferences(): SharedPreferences? {
        return mPrefs
    }

    //Boolean
    @JvmStatic
    fun getBoolean(key: String?): Boolean {
        return getPreferences()!!.getBoolean(key, false)
    }

    @JvmStatic
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return getPreferences()!!.getBoolean(key, defValue)
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        val editor = getPreferences()!!.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    //Double
    @JvmStatic
    fun getDouble(key: String?): Double {
        return java.lang.Double.longBitsToDouble(getPreferences()!!.getLong(key, java.lang.Double.doubleToLongBits(0.0)))
    }

    @JvmStatic
    fun getDouble(key: String?, defValue: Double): Double {
        return java.lang.Double.longBitsToDouble(getPreferences()!!.getLong(key, java.lang.Double.doubleToLongBits(defValue)))
    }

    @JvmStatic
    fun putDouble(key: String?, value: Double) {
        val editor = getPreferences()!!.edit()
        editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
        editor.apply()
    }

    //Float
    @JvmStatic
    fun getFloat(key: String?): Float {
        return getPreferences()!!.getFloat(key, 0f)
    }

    @JvmStatic
    fun getFloat(key: String?, defValue: Float): Float {
        return getPreferences()!!.getFloat(key, defValue)
    }

    @JvmStatic
    fun putFloat(key: String?, value: Float) {
        val editor = getPreferences()!!.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    //Int
    @JvmStatic
    fun getInt(key: String?): Int {
        return getPreferences()!!.getInt(key, 0)
    }

    @JvmStatic
    fun getInt(key: String?, defValue: Int): Int {
        return getPreferences()!!.getInt(key, defValue)
    }

    @JvmStatic
    fun putInt(key: String?, value: Int) {
        val editor = getPreferences()!!.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    //JSON
    @JvmStatic
    fun getJSONArrayInt(key: String?): List<Int?> {
        val json = getString(key)
        val list = ArrayList<Int?>()

        if (json != "") {
            try {
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) {
                    list.add(arr.getInt(i))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return list
    }

    @JvmStatic
    fun getJSONArrayString(key: String?): List<String> {
        val json = getString(key)
        val list = ArrayList<String>()

        if (json != "") {
            try {
                val arr = JSONArray(json)
                for (i in 0 until arr.length()) {
                    list.add(arr.getString(i))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return list
    }

    @JvmStatic
    fun putJSONArray(key: String?, value: JSONArray) {
        putString(key, value.toString())
    }

    //Long
    @JvmStatic
    fun getLong(key: String?): Long {
        return getPreferences()!!.getLong(key, 0)
    }

    @JvmStatic
    fun getLong(key: String?, defValue: Long): Long {
        return getPreferences()!!.getLong(key, defValue)
    }

    @JvmStatic
    fun putLong(key: String?, value: Long) {
        val editor = getPreferences()!!.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    //String
    @JvmStatic
    fun getString(key: String?): String? {
        return getPreferences()!!.getString(key, "")
    }

    @JvmStatic
    fun getString(key: String?, defValue: String?): String? {
        return getPreferences()!!.getString(key, defValue)
    }

    @JvmStatic
    fun putString(key: String?, value: String?) {
        val editor = getPreferences()!!.edit()
        editor.putString(key, value)
        editor.apply()
    }

    //Contains
    fun contains(key: String?): Boolean {
        return getPreferences()!!.contains(key)
    }
}
