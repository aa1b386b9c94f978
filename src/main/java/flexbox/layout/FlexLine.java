package flexbox.layout;

import android.view.View;

import java.util.ArrayList;

public final class FlexLine {
    public final ArrayList items = new ArrayList();
    public int crossSize;
    public int crossEnd;
    public int crossStart;
    public boolean hasWrap;
    public int firstIndex;
    public float maxWeight;
    public int maxCrossSize;
    public int itemCount;
    public int lastIndex;
    public int end;
    public float weightSum;
    public int start;
    public boolean isLastLine;
    /**
     * These four start at opposite extremes so the first updateBounds call overwrites them all.
     */
    public int minLeft = Integer.MAX_VALUE;
    public int minTop = Integer.MAX_VALUE;
    public int maxRight = Integer.MIN_VALUE;
    public int maxBottom = Integer.MIN_VALUE;

    /**
     * For example, start 10 and end 250 give 240.
     */
    public final int getMainSize() {
        return this.end - this.start;
    }

    /**
     * The layout params must be a FlexItem or the cast throws. The ints push each edge past its
     * margin: left 40, margin 8 and layoutDirection 4 give minLeft 28.
     */
    public final void updateBounds(View view, int layoutDirection, int cornerRadius, int paddingEnd, int paddingTop) {
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        this.minLeft = Math.min(this.minLeft, (view.getLeft() - flexItem.getMarginLeft()) - layoutDirection);
        this.minTop = Math.min(this.minTop, (view.getTop() - flexItem.getMarginTop()) - cornerRadius);
        this.maxRight = Math.max(this.maxRight, view.getRight() + flexItem.getMarginRight() + paddingEnd);
        this.maxBottom = Math.max(this.maxBottom, view.getBottom() + flexItem.getMarginBottom() + paddingTop);
    }
}
