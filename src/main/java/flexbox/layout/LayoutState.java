package flexbox.layout;

import app.util.TextBuilders;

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
        TextBuilders.appendIntLabel(sb, this.currentPosition, -504542692935745L);
        TextBuilders.appendIntLabel(sb, this.offset, -504632887248961L);
        TextBuilders.appendIntLabel(sb, this.available, -504688721823809L);
        TextBuilders.appendIntLabel(sb, this.itemDirection, -504735966464065L);
        TextBuilders.appendIntLabel(sb, this.scrapCount, -504821865809985L);
        sb.append(this.scrollingOffset);
        sb.append(StringDecoder.decode(-504907765155905L));
        sb.append(1);
        sb.append(StringDecoder.decode(-504985074567233L));
        return TextBuilders.appendIntChar(sb, this.extraSpace, '}');
    }
}
