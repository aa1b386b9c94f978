package flexbox.layout;

import android.os.Parcelable;

/**
 * Implementations are Parcelable and need a CREATOR; of the sizes, only min and max height have
 * setters.
 */
public interface FlexItem extends Parcelable {
    int getAlignSelf();

    int getHeight();

    void setMinHeight(int i);

    float getFlexGrow();

    float getFlexShrink();

    int getMinWidth();

    int getMarginRight();

    float getFlexBasisPercent();

    int getMaxWidth();

    int getMaxHeight();

    boolean isWrapBefore();

    int getMinHeight();

    void setMaxHeight(int i);

    int getMarginBottom();

    int getMarginLeft();

    int getMarginTop();

    int getWidth();

    int getOrder();
}
