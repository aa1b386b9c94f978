package com.zaltelio.hookvip;

import android.widget.Toast;

import okhttp3._u6dfu6e5u6e5;
import okhttp3.internal._u6e3u6e0u6e5u6e1;
import okhttp3.internal.http._u6dfu6e5u6e8u6e2u6df;
import okhttp3.internal.http._u6e2u6e4u6e5u6e1;

/**
 * Runnable that carries one message; its static helpers take Object, so callers must pass a
 * MessageRunnable or a Toast.
 */
class MessageRunnable implements Runnable {

    private final Object message;

    MessageRunnable(Object message) {
        this.message = message;
    }

    public static Toast loadToast() {
        return Utils.getToast();
    }

    public static Object getMessage(Object instance) {
        // Throws ClassCastException if the instance is not a MessageRunnable.
        return ((MessageRunnable) instance).message;
    }

    public static void logMessage(Object toast) {
        Utils.access$S1000000((Toast) toast);
    }

    @Override
    public void run() {
        // Replaces the toast kept in Utils with a new one built from this message
        if (loadToast() != null) {
            _u6dfu6e5u6e5._ۣ۟۟ۡ۠(loadToast());
        }
        logMessage(_u6e2u6e4u6e5u6e1.ۥۣۡۦ(_u6e3u6e0u6e5u6e1._ۣۨ۠ۡ(),
                _u6dfu6e5u6e8u6e2u6df._ۡ۠ۧۥ(getMessage(this)), 0));
        // The toast is read from Utils again after logMessage rather than reusing the value
        // checked above.
        _u6dfu6e5u6e8u6e2u6df._ۨۢ۠ۧ(loadToast());
    }
}
