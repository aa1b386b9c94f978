package app.apps.config

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * Data-class equality over every field, the icon included, is what AppInfoDiffCallback uses to
 * decide whether a row's contents changed.
 */
data class AppInfo(
    val icon: Drawable,
    val label: String,
    val packageName: String,
    val versionName: String?,
    val system: Boolean,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val targetSdk: Int
) {
    companion object {
        /** Every installed app, as the package manager lists it. */
        fun scan(pm: PackageManager): List<AppInfo> = pm.getInstalledPackages(0).mapNotNull { info ->
            info.applicationInfo?.let { app ->
                AppInfo(
                    pm.getApplicationIcon(app),
                    app.loadLabel(pm).toString(),
                    info.packageName,
                    info.versionName,
                    app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
                    info.firstInstallTime,
                    info.lastUpdateTime,
                    app.targetSdkVersion
                )
            }
        }
    }
}
