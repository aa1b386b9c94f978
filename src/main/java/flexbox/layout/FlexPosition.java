package flexbox.layout;

import crypto.StringDecoder;

public final class FlexPosition implements Comparable {
    public int column;
    public int row;

    /**
     * Row decides and column only breaks ties, so row 1 column 9 sorts before row 2 column 0. A
     * non-FlexPosition argument throws.
     */
    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        FlexPosition flexPosition = (FlexPosition) obj;
        return this.row != flexPosition.row ? this.row - flexPosition.row : this.column - flexPosition.column;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-501699424585793L));
        sb.append(this.row).append(StringDecoder.decode(-501755259160641L));
        return sb.append(this.column).append('}').toString();
    }
}
