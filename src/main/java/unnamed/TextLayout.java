/*
 * Draws strings with a SpriteSheet font, where each character is drawn as one of the font's
 * animations. charMap[0] selects the font in fontBank and charMap[1] is a count n. Entries 2..2+n
 * hold sorted characters, and the next n entries hold their animation ids. measureWidth fills the
 * static glyphs buffer with (animation, advance) pairs that drawString then reads back. Measuring
 * must therefore come right before drawing, and the buffer is shared by every instance.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

// вывод текста спрайтовым шрифтом
public final class TextLayout {
    // шрифт
    private SpriteSheet font;
    /**
     * Scratch output of getFrameBounds. Index 2 is width and index 3 is height.
     */
    private static int[] metrics;
    // таблица символов
    private char[] charMap;
    // высота
    private int lineHeight;
    /**
     * Holds (animation id, advance) pairs, two shorts per measured character.
     */
    private static short[] glyphs;
    private static int glyphCount;
    private static int glyphIndex;
    private static int glyphAdvance;

    static {
        metrics = new int[4];
        glyphs = new short[64];
    }

    public final char[] getCharMap() {
        return charMap;
    }

    public final SpriteSheet getFont() {
        return font;
    }

    public final void readFrom(DataInputStream stream, SpriteSheet[] fontBank) throws IOException {
        int len;
        // The length is read as unsigned. Zero returns early, leaving charMap null and the font
        // unset.
        if ((len = (stream.readShort() & 0xffff)) <= 0)
        {
            return;
        }
        charMap = new char[len];
        for (int i = 0; i < len; i++)
        {
            charMap[i] = (char)stream.readShort();
        }
        // If the index is out of range or the entry is null, the current font is kept.
        if (fontBank != null && charMap[0] < fontBank.length && fontBank[charMap[0]] != null)
        {
            setFont(fontBank[charMap[0]]);
        }
    }

    public final void setFont(SpriteSheet sheet) {
        font = sheet;
        // Line height is the height of animation 0's frame.
        font.getFrameBounds(metrics, 0);
        lineHeight = metrics[3];
    }

    public final int measureWidth(String text) {
        int totalWidth = 0;

        int length = text.length();
        glyphCount = 0;
        // The starting buffer of 64 shorts fits 32 pairs. Longer text gets a new buffer of two
        // shorts per character, for example 80 for 40 characters. Later short strings keep using
        // the larger buffer.
        if (length > 32)
        {
            glyphs = new short[length << 1];
        }
        for (int index = 0; index < length; index++)
        {
            totalWidth += getWidth(text.charAt(index));
        }
        return totalWidth;
    }

    // binary search of the character in charMap, then measure its glyph
    private int getWidth(char character) {
        int start = 2;
        // The loop below never examines index start, so the first character is checked on its own.
        // A character that is not found leaves glyphIndex 0.
        if (charMap[2] != character)
        {
            int end = start + charMap[1];
            int mid = end + start >> 1;
            glyphIndex = 0;
            while (mid != start)
            {
                char glyphChar = charMap[mid];
                if (glyphChar > character)
                {
                    end = mid;
                    mid = start + end >> 1;
                }
                else if (glyphChar >= character)
                {
                    // With n 4 and characters A to D at 2..5, searching for C finds mid 4 on the
                    // first step, so the animation id is read from charMap[8].
                    glyphIndex = charMap[mid + charMap[1]];
                    break;
                }
                else
                {
                    start = mid;
                    mid = start + end >> 1;
                }
            }
        }
        else
        {
            glyphIndex = charMap[2 + charMap[1]];
        }

        font.getFrameBounds(metrics, glyphIndex);
        // The advance is the glyph frame's width. The pair is appended for drawString to read.
        glyphAdvance = metrics[2];
        glyphs[glyphCount++] = (short)glyphIndex;
        glyphs[glyphCount++] = (short)glyphAdvance;
        return glyphAdvance;
    }

    public final int getLineHeight() {
        return lineHeight;
    }

    public final void drawString(String text, Graphics graphics, int x, int y, int align) {
        int width = measureWidth(text);
        int pos = 0;

        if ((align & Graphics.HCENTER) != 0)
        {
            // For example, a width of 50 with HCENTER moves x left by 25.
            x -= width >> 1;
        }
        else if ((align & Graphics.RIGHT) != 0)
        {
            x -= width;
        }

        if ((align & Graphics.VCENTER) != 0)
        {
            y -= lineHeight >> 1;
        }
        else if ((align & Graphics.BOTTOM) != 0)
        {
            y -= lineHeight;
        }

        int len = text.length();
        for (int i = 0; i < len; i++)
        {
            // Reads the pairs in measuring order, two shorts per character, moving x right by each
            // advance.
            font.drawAnimation(graphics, glyphs[pos++], x, y, false);
            x += glyphs[pos++];
        }
    }
}
