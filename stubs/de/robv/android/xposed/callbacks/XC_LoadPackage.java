// Stand-in for the Xposed framework's XC_LoadPackage, the host that loads this module into other
// apps; it is not served by any registry here. Only the member the module reads.
package de.robv.android.xposed.callbacks;

public abstract class XC_LoadPackage {
    /** What the host hands the module about the app it was loaded into. */
    public static class LoadPackageParam {
        public String packageName;
    }
}
