package text.style;

import app.balance.SizeKt;
import density.TextUnit;

/**
 * Indentation of a paragraph: [firstLine] for the first line and [restLine]
 * for the rest of the lines.
 */
public final class TextIndent {
    /**
     * Unspecified has zero indent for both the first line and the other lines.
     */
    public static final TextIndent Unspecified = new TextIndent(SizeKt.toTextUnit(0), SizeKt.toTextUnit(0));

    /**
     * The length of first line indent.
     */
    public final long firstLine;

    /**
     * The length of indent for the rest of the lines.
     */
    public final long restLine;

    /**
     * @param firstLine The indent of the first line.
     * @param restLine The indent of the rest of the lines.
     */
    public TextIndent(long firstLine, long restLine) {
        // Both indents are packed TextUnit longs. They are compared with TextUnit.isEqual and
        // hashed as raw longs.
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TextIndent)) {
            return false;
        }

        TextIndent textIndent = (TextIndent) other;
        if (!TextUnit.isEqual(this.firstLine, textIndent.firstLine)) {
            return false;
        }

        if (!TextUnit.isEqual(this.restLine, textIndent.restLine)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.firstLine);
        result = 31 * result + Long.hashCode(this.restLine);
        return result;
    }

    @Override
    public final String toString() {
        // Both indents are rendered through TextUnit.format rather than printed as raw longs.
        return "TextIndent(firstLine=" + TextUnit.format(this.firstLine) + ", restLine=" + TextUnit.format(this.restLine) + ')';
    }
}
