package preferences

import android.content.Context

object PrefsNames {
    /** The app's settings file: Android's default preferences name for the package. */
    fun prefsName(context: Context): String = context.packageName + "_preferences"
}
