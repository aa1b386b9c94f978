package com.zaltelio.hookvip

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: the app's loaders work on background dispatchers. */
fun waitUntil(done: () -> Boolean) {
    // Up to 1000 tries 10 ms apart, about ten seconds, before failing.
    repeat(1000) {
        // Results land on the main looper, so its posted work must run before each check.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
