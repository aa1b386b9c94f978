package flexbox.layout

import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlexLineTest {
    /** Layout params as the flex layout manager hands them to FlexLine: margins only matter here. */
    class Params : ViewGroup.MarginLayoutParams(0, 0), FlexItem {
        override fun getAlignSelf() = 0
        override fun setMinHeight(i: Int) {}
        override fun getFlexGrow() = 0f
        override fun getFlexShrink() = 0f
        override fun getMinWidth() = 0
        override fun getMarginRight() = rightMargin
        override fun getFlexBasisPercent() = 0f
        override fun getMaxWidth() = 0
        override fun getMaxHeight() = 0
        override fun isWrapBefore() = false
        override fun getMinHeight() = 0
        override fun setMaxHeight(i: Int) {}
        override fun getMarginBottom() = bottomMargin
        override fun getMarginLeft() = leftMargin
        override fun getMarginTop() = topMargin
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getOrder() = 0
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun mainSizeAndBoundsFromAnItemView() {
        val line = FlexLine().apply { start = 10; end = 250 }
        assertEquals(240, line.mainSize)
        val view = View(RuntimeEnvironment.getApplication())
        view.layoutParams = Params().apply { setMargins(8, 6, 4, 2) }
        view.layout(40, 50, 100, 120)
        line.updateBounds(view, 4, 3, 2, 1)
        assertEquals(listOf(28, 41, 106, 123), listOf(line.minLeft, line.minTop, line.maxRight, line.maxBottom))
    }

    @Test
    fun positionsOrderRowsBeforeColumns() {
        fun at(row: Int, column: Int) = FlexPosition().also { it.row = row; it.column = column }
        val sorted = listOf(at(2, 0), at(1, 9), at(1, 3)).sorted().map { it.row to it.column }
        assertEquals(listOf(1 to 3, 1 to 9, 2 to 0), sorted)
    }
}
