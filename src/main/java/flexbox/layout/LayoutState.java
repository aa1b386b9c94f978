package flexbox.layout;

import crypto.StringDecoder;

/**
 * Mutable scratch fields; all start at zero or false.
 */
public final class LayoutState {
    public int available;
    public int currentPosition;
    public int extraSpace;
    public int itemDirection;
    public boolean infinite;
    public int offset;
    public boolean recycling;

    public int scrapCount;
    public int scrollingOffset;

    /**
     * Prints currentPosition, offset, available, itemDirection, scrapCount and scrollingOffset,
     * then a constant 1, then extraSpace. recycling and infinite are not printed.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-504439613720641L));
        sb.append(this.currentPosition).append(StringDecoder.decode(-504542692935745L));
        sb.append(this.offset).append(StringDecoder.decode(-504632887248961L));
        sb.append(this.available).append(StringDecoder.decode(-504688721823809L));
        sb.append(this.itemDirection).append(StringDecoder.decode(-504735966464065L));
        sb.append(this.scrapCount).append(StringDecoder.decode(-504821865809985L));
        sb.append(this.scrollingOffset);
        sb.append(StringDecoder.decode(-504907765155905L));
        sb.append(1);
        sb.append(StringDecoder.decode(-504985074567233L));
        return sb.append(this.extraSpace).append('}').toString();
    }
}
