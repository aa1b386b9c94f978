package app.hook2

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object BlockNotifier {
    /** Opens the sheet fully expanded. */
    fun configure(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun show(dialog: Dialog) = dialog.show()
}
