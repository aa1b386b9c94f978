package flexbox.layout;

public abstract class FlexboxAttrIds {
    public static final int[] flexItemAttrs;
    public static final int[] flexContainerAttrs;

    static {
        // IDs ascend, and an attribute's index is its position, so inserting one shifts every
        // later index.
        flexItemAttrs = new int[] {2130968626, 2130968627, 2130968997, 2130968998, 2130968999, 2130969111, 2130969112, 2130969259, 2130969448, 2130969731, 2130969732, 2130969733};
        flexContainerAttrs = new int[] {2130969278, 2130969330, 2130969331, 2130969332, 2130969341, 2130969342, 2130969343, 2130969344, 2130969346, 2130969350};
    }
}
