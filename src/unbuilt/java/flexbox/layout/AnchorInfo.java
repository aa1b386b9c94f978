package flexbox.layout;

import com.google.android.flexbox.FlexboxLayoutManager;

import crypto.StringDecoder;

public final class AnchorInfo {
    public boolean assigned;
    public int flexLineIndex;
    public boolean fromEnd;
    public int lastPosition;
    public int position;
    public int coordinate;
    public final FlexboxLayoutManager layoutManager;
    public boolean valid;

    /**
     * flexLineIndex starts at 0, and reset never changes it.
     */
    public AnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
        this.layoutManager = flexboxLayoutManager;
        this.flexLineIndex = 0;
    }

    /**
     * Sets coordinate from Oooo0: OooOO0O() unless fromEnd, else OooO0oO(). When OooOO0() is false
     * and OooOoOO is true, the non-fromEnd value is mirrored as OooOo0 minus OooOO0O().
     */
    public static void assignCoordinate(AnchorInfo anchorInfo) {
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        boolean mainAxisHorizontal = flexboxLayoutManager.OooOO0();
        boolean z = true;
        if (mainAxisHorizontal || !flexboxLayoutManager.OooOoOO) {
            if (anchorInfo.fromEnd) {
                z = false;
            }
            anchorInfo.coordinate = z ? flexboxLayoutManager.Oooo0.OooOO0O() : flexboxLayoutManager.Oooo0.OooO0oO();
            return;
        }
        if (anchorInfo.fromEnd) {
            z = false;
        }
        if (z) {
            anchorInfo.coordinate = flexboxLayoutManager.OooOo0 - flexboxLayoutManager.Oooo0.OooOO0O();
        } else {
            anchorInfo.coordinate = flexboxLayoutManager.Oooo0.OooO0oO();
        }
    }

    /**
     * Marks the anchor unset: both positions become -1 and coordinate becomes Integer.MIN_VALUE.
     * fromEnd is recomputed from OooOo, and also from OooOo0o when OooOo is 0.
     */
    public static void reset(AnchorInfo anchorInfo) {
        boolean z = false;
        anchorInfo.position = -1;
        anchorInfo.lastPosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assigned = false;
        FlexboxLayoutManager flexboxLayoutManager = anchorInfo.layoutManager;
        boolean mainAxisHorizontal = flexboxLayoutManager.OooOO0();
        int i = flexboxLayoutManager.OooOo;
        // OooOo 2 always means fromEnd. OooOo 0 means fromEnd only if OooOo0o is 1 here, or 3 in
        // the other branch. Any other value means not fromEnd.
        if (mainAxisHorizontal) {
            if (i == 0) {
                if (flexboxLayoutManager.OooOo0o == 1) {
                    z = true;
                }
                anchorInfo.fromEnd = z;
                return;
            }
            if (i == 2) {
                z = true;
            }
            anchorInfo.fromEnd = z;
            return;
        }
        if (i == 0) {
            if (flexboxLayoutManager.OooOo0o == 3) {
                z = true;
            }
            anchorInfo.fromEnd = z;
        } else {
            if (i == 2) {
                z = true;
            }
            anchorInfo.fromEnd = z;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-503292857452609L));
        sb.append(this.position).append(StringDecoder.decode(-503387346733121L));
        sb.append(this.lastPosition).append(StringDecoder.decode(-503477541046337L));
        sb.append(this.coordinate).append(StringDecoder.decode(-503541965555777L));
        sb.append(this.flexLineIndex).append(StringDecoder.decode(-503662224640065L));
        sb.append(this.fromEnd).append(StringDecoder.decode(-503739534051393L));
        sb.append(this.valid).append(StringDecoder.decode(-503782483724353L));
        sb.append(this.assigned);
        sb.append('}');
        return sb.toString();
    }
}
