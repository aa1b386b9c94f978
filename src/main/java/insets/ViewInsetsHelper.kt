package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewInsetsHelper {
    /** Pads the view by the system bars' insets that reach it, passed through [transform]. */
    fun install(view: View?, transform: (Insets) -> Insets) {
        // A null view gets no listener.
        view ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view) { target, windowInsets ->
            val bars = transform(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // Padding is replaced, not added to, so padding from the layout is lost once insets
            // arrive.
            target.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }
}
