package preferences

import android.content.SharedPreferences

class PreferenceWriter(private val prefs: SharedPreferences) {
    /**
     * A stored null is also read as the default.
     */
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    /**
     * apply() writes in the background; reads in this process see the value at once.
     */
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
