/*
 * Holds text rows and lays each one out into display segments as it is appended. It paints them in
 * a clipped, scrollable view with a selection and an optional scroll bar. appendLine stores a
 * row's text after a six-char header and writes the row's (offset, length) segment pairs into the
 * shared lineBuffer. paint recomputes heights and scroll limits when anything changed, then calls
 * drawRow for each visible row; subclasses may override drawRow and drawScrollbar. Scroll limits
 * change only in recalcLayout, so scrolling and selection clamp against the values from the last
 * paint.
 */
package program;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.GameTables;

public class RichTextList {
    int viewX;
    int viewY;
    int viewWidth;
    int viewHeight;
    int scrollBarWidth;
    int contentHeight;
    int scrollPos;
    int maxScroll;
    int selected;
    boolean hasScrollbar;
    int lineHeight;
    int alignFlags;
    private Font font;
    boolean centerVertically;
    int pageSize;
    /**
     * Each row is a char array: six header chars followed by the text.
     */
    char[][] lines;
    int lineCount;
    /**
     * Segment table shared by all rows. It holds consecutive (offset into the row array, length)
     * pairs, is appended from layoutPos, and is cleared only by reset.
     */
    char[] lineBuffer = new char[256];
    private boolean dirty;
    private char styleCode;
    /**
     * Row capacity. When it is reached, appendLine overwrites the last row.
     */
    private int maxLines;
    private int layoutPos;
    /**
     * Row-major int cells, columns per row, for data attached to rows.
     */
    private int[] cellData;
    private int columns;
    /**
     * These are static, so an open colour code carries across rows, and across instances, during
     * layout.
     */
    private static boolean colorActive = false;
    private static char savedColor;
    private int savedPaintColor;

    public RichTextList(int maxLines, int columns, Font font) {
        this.maxLines = maxLines;
        this.lines = new char[this.maxLines << 1][];
        this.columns = columns;
        this.cellData = new int[this.columns * this.maxLines];
        this.font = font;
        // About 1.1 times the font height plus one: a 12-pixel font gives 12*11/10+1 = 14.
        this.lineHeight = font.getHeight() * 11 / 10 + 1;
        this.reset();
    }

    public final void reset() {
        this.lineCount = 0;
        this.layoutPos = 0;
        this.contentHeight = 0;
        this.scrollPos = 0;
        this.maxScroll = 0;
        this.pageSize = 0;
        // Allocated row arrays are kept for reuse, and the layout is marked dirty.
        this.alignFlags = Graphics.LEFT | Graphics.TOP;
        // Marking the list dirty makes the next paint recompute content height and scroll limits.
        this.dirty = true;
        this.centerVertically = true;
        this.styleCode = 0;
    }

    public final void setViewBounds(int x, int y, int width, int height,
                                    int scrollbarWidth) {
        this.scrollBarWidth = scrollbarWidth;
        this.viewX = x;
        this.viewY = y;
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public final void setViewBoundsFrom(int[] coords, int scrollbarWidth) {
        this.scrollBarWidth = scrollbarWidth;
        this.viewX = coords[0];
        this.viewY = coords[1];
        this.viewWidth = coords[2];
        this.viewHeight = coords[3];
    }

    public final void scrollBy(int delta) {
        this.setScroll(this.scrollPos + delta);
    }

    public final void pageDown(int pages) {
        this.setScroll(this.scrollPos + this.pageSize);
    }

    public final void setScroll(int pos) {
        if (pos < 0) {
            this.scrollPos = 0;
        } else if (pos > this.maxScroll) {
            this.scrollPos = this.maxScroll;
        } else {
            this.scrollPos = pos;
        }
    }

    public final void selectOffset(int offset) {
        // Moves the selection relative to the current one, wrapping past either end.
        this.selectIndex(offset + this.selected, true);
    }

    public final boolean isAtBottom() {
        if (this.scrollPos == this.maxScroll) {
            return true;
        }
        return false;
    }

    public final boolean hasReachedBottom() {
        if (this.scrollPos >= this.maxScroll) {
            return true;
        }
        return false;
    }

    public final boolean isAtTop() {
        if (this.scrollPos <= 0) {
            return true;
        }
        return false;
    }

    public final int selectItem(int index) {
        // An absolute index clamps to the first or last row.
        return this.selectIndex(index, false);
    }

    /**
     * With isOffset, out-of-range indexes wrap around: with 5 rows, -1 gives 4 and 5 gives 0.
     * Without it they clamp. -2 selects the last row, and an empty list selects -1. The previous
     * selection is returned.
     */
    private int selectIndex(int index, boolean isOffset) {
        int previous = this.selected;
        if (this.lineCount == 0) {
            this.selected = -1;
        } else if (index == -2) {
            this.selected = this.lineCount - 1;
        } else if (index < 0) {
            this.selected = isOffset ? index + this.lineCount : 0;
        } else if (index >= this.lineCount) {
            this.selected = isOffset ? index - this.lineCount : this.lineCount - 1;
        } else {
            this.selected = index;
        }

        if (this.lineCount != 0) {
            if (this.selected != -1) {
                // top is the selected row's top edge relative to the view. For example, with
                // 30-pixel rows, a 90-pixel view, scrollPos 0 and row 3, top is 90 and overflow is
                // 90 - (90 - 30) = 30, so the view scrolls down 30.
                int top = -this.scrollPos;

                for (int row = 0; row < this.selected; ++row) {
                    top += this.lines[row][0];
                }

                // A row above the view scrolls up by exactly the hidden amount. Otherwise the view
                // scrolls only if the row's bottom passes the view's bottom.
                if (top < 0) {
                    this.scrollBy(top);
                } else {
                    int overflow = top - (this.viewHeight - this.lines[this.selected][0]);
                    if (overflow > 0) {
                        this.scrollBy(overflow);
                    }
                }
            } else {
                this.setScroll(0);
            }
        }

        return previous;
    }

    public final int getSelected() {
        return this.selected;
    }

    public final void setCellData(int row, int col, int value) {
        // Cells are row-major, so row must be below maxLines and col below columns.
        this.cellData[row * this.columns + col] = value;
    }

    public final int getCellData(int row, int col) {
        return this.cellData[row * this.columns + col];
    }

    public final int getSelectedValue(int col) {
        if (this.selected == -1) {
            return -1;
        } else {
            return this.getCellData(this.selected, 0);
        }
    }

    public final void setAlignment(int flags) {
        this.alignFlags = Graphics.TOP | Graphics.HCENTER;
    }

    public final int appendLine(String text, boolean fixedHeight) {
        // Text plus the six header chars is capped at 256, so at most 250 characters are kept.
        int length = text == null ? 0 : text.length();
        length += 6;
        if (length > 256)
            length = 256;

        int row;
        // When all maxLines rows are used, the last row is replaced instead of a new one being
        // added.
        if (this.lineCount == this.maxLines) {
            row = this.lineCount - 1;
        } else {
            row = this.lineCount++;
        }

        // A row array is reused when it is long enough, so it may hold stale chars past the new
        // text.
        if (this.lines[row] == null || this.lines[row].length < length) {
            this.lines[row] = new char[length];
        }

        length -= 6;
        // header: [0] row height, [1] wrap width, [2] text length, [3]/[4] segment range, [5] style
        char[] header = this.lines[row];
        header[1] = 0;
        header[0] = 0;
        header[3] = 0;
        header[4] = 0;
        header[5] = this.styleCode;
        header[2] = (char) length;
        this.dirty = true;

        if (length > 0) {
            text.getChars(0, length, this.lines[row], 6);
        }

        // Wrap width is read from the current view bounds, so setViewBounds must be called before
        // rows are appended.
        int wrapWidth = this.viewWidth - this.scrollBarWidth;
        char[] line = this.lines[row];
        line[1] = (char) wrapWidth;
        char textLength = line[2];
        int segmentCount;
        // Style 0 wraps by width and treats CR and LF as breaks. Style 1 keeps the text as one
        // segment. Any other style char acts as a break character and also wraps by width.
        if (line[5] == 0) {
            // wrap by width; 'r' followed by a digit sets a color, 'g' resets it
            char[] buffer = this.lineBuffer;
            int start = this.layoutPos;
            int end = textLength + 6;
            int pos = 6;
            int charCount = textLength;
            int width = 0;
            int out = start;
            out++;
            // The first segment starts at 6, just past the header. A length is written when a
            // segment closes, then the next start. An odd count at the end therefore means the
            // last segment still lacks its length.
            buffer[start] = 6;
            char[] chars = this.lines[row];
            while (pos < end) {
                char ch = chars[pos];
                if (ch != '\r' && ch != '\n') {
                    if (ch != 'r' && ch != 'g') {
                        int charWidth = this.font.charWidth(ch);
                        // A character that would push the width past wrapWidth starts a new
                        // segment and becomes its first char.
                        if ((width += charWidth) > wrapWidth) {
                            if (colorActive && charCount + 3 < 256) {
                                // carry the active color over to the wrapped segment
                                char[] grown = new char[end + 3];
                                System.arraycopy(chars, 0, grown, 0, end);
                                grown[pos++] = 'g';
                                grown[pos++] = 'r';
                                grown[pos++] = savedColor;
                                System.arraycopy(chars, pos - 3, grown, pos, end - pos + 3);
                                end += 3;
                                charCount += 3;
                                this.lines[row] = grown;
                                chars = grown;
                                // The segment before the wrap ends with the inserted 'g', and the
                                // next begins with 'r' and the saved colour, so each drawn segment
                                // carries its own colour codes.
                                buffer[out] = (char) (pos - 2 - buffer[out - 1]);
                                out++;
                                buffer[out++] = (char) (pos - 2);
                                width = charWidth;
                            } else {
                                buffer[out] = (char) (pos - buffer[out - 1]);
                                out++;
                                buffer[out++] = (char) pos;
                                width = charWidth;
                            }
                        }
                        pos++;
                        continue;
                    }
                    // 'r' and the char after it are left out of the width and recorded as the
                    // active colour; 'g' clears it.
                    if (ch == 'r') {
                        savedColor = chars[pos + 1];
                        pos += 2;
                        colorActive = true;
                        continue;
                    }
                    pos++;
                    colorActive = false;
                    continue;
                }
                // A CR or LF closes the segment without the break char. A CR followed by LF counts
                // as one break, while two LFs leave an empty segment between them. A break at the
                // very end opens no new segment.
                buffer[out] = (char) (pos++ - buffer[out - 1]);
                out++;
                if (pos < end) {
                    char next = chars[pos];
                    if (next == '\n' && next != chars[pos - 1]) {
                        pos++;
                    }
                    buffer[out++] = (char) pos;
                    width = 0;
                }
            }

            // For example, "ab\ncd" stores start 6, length 2, start 9, and this step adds length
            // 2, giving two segments. Empty text gives one zero-length segment.
            if ((out - start & 1) != 0) {
                buffer[out] = (char) (end - buffer[out - 1]);
                out++;
            }

            segmentCount = out - start >> 1;
        } else if (line[5] != 1) {
            // split at the style character and wrap by width
            char separator = line[5];
            char[] buffer = this.lineBuffer;
            int start = this.layoutPos;
            int end = textLength + 6;
            int pos = 6;
            int width = 0;
            int out = start;
            out++;
            buffer[start] = 6;
            while (pos < end) {
                // In this mode 'r' and 'g' are ordinary characters, and the separator itself is
                // left out of both segments.
                char ch = line[pos];
                if (ch == separator) {
                    buffer[out] = (char) (pos++ - buffer[out - 1]);
                    out++;
                    if (pos < end) {
                        buffer[out++] = (char) pos;
                        width = 0;
                    }
                    continue;
                }
                int charWidth = this.font.charWidth(ch);
                if ((width += charWidth) > wrapWidth) {
                    buffer[out] = (char) (pos - buffer[out - 1]);
                    out++;
                    buffer[out++] = (char) pos;
                    width = charWidth;
                }
                pos++;
            }

            if ((out - start & 1) != 0) {
                buffer[out] = (char) (end - buffer[out - 1]);
                out++;
            }

            segmentCount = out - start >> 1;
        } else {
            // Style 1 gives one segment of the whole text with no wrapping.
            this.lineBuffer[this.layoutPos] = 6;
            this.lineBuffer[this.layoutPos + 1] = (char) textLength;
            segmentCount = 1;
        }

        // Both line and lines[row] get the segment range and height, because the colour carry may
        // have replaced lines[row] with a longer copy.
        this.lines[row][3] = (char) this.layoutPos;
        line[3] = (char) this.layoutPos;
        // layoutPos moves past this row's pairs, so the next row's segments follow it in
        // lineBuffer.
        this.layoutPos += segmentCount << 1;
        this.lines[row][4] = (char) this.layoutPos;
        line[4] = (char) this.layoutPos;
        // Height is the segment count times lineHeight, or a fixed 30 for fixedHeight rows. For
        // example, 3 segments at 14 pixels give 42.
        if (!fixedHeight) {
            char rowHeight = (char) ((line[4] - line[3] >> 1) * this.lineHeight);
            line[0] = rowHeight;
            this.lines[row][0] = rowHeight;
        } else {
            line[0] = 30;
            this.lines[row][0] = 30;
        }

        return row;
    }

    public final void setStyleCode(char code) {
        this.styleCode = code;
    }

    protected final void recalcLayout() {
        this.contentHeight = 0;

        for (int i = 0; i < this.lineCount; ++i) {
            this.contentHeight += this.lines[i][0];
        }

        this.maxScroll = this.contentHeight - this.viewHeight;
        if (this.pageSize > 0) {
            // With a page size, the limit is rounded to whole pages: content 250 with page 100
            // gives (ceil(250/100) - 1) * 100 = 200.
            this.maxScroll = ((this.contentHeight + this.pageSize - 1) / this.pageSize - 1) * this.pageSize;
        }

        if (this.maxScroll < 0) {
            this.maxScroll = 0;
        }

        // The current position is re-clamped to the new limit. A scroll bar is shown only when
        // there is something to scroll.
        this.setScroll(this.scrollPos);
        this.hasScrollbar = this.contentHeight > 0 && this.maxScroll > 0;
        this.dirty = false;
    }

    public final void paint(Graphics g, boolean drawColorCodes) {
        if (this.dirty) {
            this.recalcLayout();
        }

        // The clip is still set to the view when painting ends.
        g.setClip(this.viewX, this.viewY, this.viewWidth, this.viewHeight);
        // Without a scrollbar, text shifts by half the bar width. HCENTER centres x and RIGHT
        // right-aligns.
        int x = this.hasScrollbar ? this.viewX : this.viewX + (this.scrollBarWidth >> 1);
        int textWidth = this.viewWidth - this.scrollBarWidth;
        if ((this.alignFlags & Graphics.HCENTER) != 0) {
            x += textWidth >> 1;
        } else if ((this.alignFlags & Graphics.RIGHT) != 0) {
            x += textWidth;
        }

        int bottom = this.viewHeight + this.viewY;
        int y = this.viewY - this.scrollPos;
        // Short content is centred when enabled: a 100-pixel view with 60 pixels of content starts
        // 20 pixels lower.
        if (this.centerVertically && this.viewHeight > this.contentHeight) {
            y += this.viewHeight - this.contentHeight >> 1;
        }

        int row = 0;

        // Rows are walked from the first so that y adds up their heights. Rows wholly above the
        // view are skipped, and drawing stops at the view's bottom.
        for (char rowHeight; row < this.lineCount && y < bottom; y += rowHeight) {
            rowHeight = this.lines[row][0];
            if (y + rowHeight > this.viewY) {
                this.drawRow(row, g, x, y, this.alignFlags, this.selected == row, drawColorCodes);
            }

            ++row;
        }

        if (this.hasScrollbar && this.scrollBarWidth > 0) {
            this.drawScrollbar(g);
        }
    }

    protected void drawScrollbar(Graphics g) {
        if (this.contentHeight != 0) {
            int barX = this.viewX + this.viewWidth - 4;
            // Thumb size and offset scale by view over content: a 100-pixel view over 400 pixels
            // gives a 25-pixel thumb, at offset 75 when scrollPos is 300.
            int thumbHeight = this.viewHeight * this.viewHeight / this.contentHeight;
            int thumbOffset = this.scrollPos * this.viewHeight / this.contentHeight;
            g.setColor(15658734);
            g.drawLine(barX, this.viewY, barX, this.viewY + this.viewHeight);
            g.setColor(16777215);
            g.fillRect(barX - 2, this.viewY + thumbOffset, 4, thumbHeight);
        }
    }

    protected void drawRow(int index, Graphics g, int x,
                           int y, int align, boolean selected, boolean colored) {
        char[] line = this.lines[index];
        int segment = line[3];

        // Each segment takes one text line of lineHeight. Segments above the view advance y and
        // segment without drawing.
        for (char segmentEnd = line[4]; segment < segmentEnd && y < this.viewY + this.viewHeight; y += this.lineHeight) {
            if (y >= this.viewY) {
                if (colored) {
                    int offsetX = 0;

                    for (int pos = this.lineBuffer[segment]; pos < this.lineBuffer[segment] + this.lineBuffer[segment + 1]; ++pos) {
                        // 'r' plus a digit picks an entry of GameTables.colors and skips the
                        // digit; 'g' sets one fixed colour. Neither is drawn.
                        if (line[pos] == 'r') {
                            int colorIndex = Integer.parseInt(String.valueOf(line[pos + 1]));
                            g.setColor(GameTables.colors[colorIndex]);
                            ++pos;
                        } else if (line[pos] == 'g') {
                            g.setColor(2229762);
                        } else {
                            // Other chars are drawn one at a time, advancing by their width in
                            // GameScreen.font, and the current colour is saved for the draw.
                            this.savedPaintColor = g.getColor();
                            // In game states 8 and 9, or when either plain-text flag is set, the
                            // char is drawn plainly in the current colour. State 12 draws it in
                            // one fixed colour. Otherwise it is outlined, with savedPaintColor
                            // passed as the second colour.
                            if (GameFlags.gameState != 8 && GameFlags.gameState != 9
                                    && !GameFlags.plainTextMode && !GameFlags.plainTextOverlay) {
                                if (GameFlags.gameState == 12) {
                                    PagedText.drawText(g, String.valueOf(line[pos]),
                                            x + offsetX, y, 16777215, align);
                                } else {
                                    PagedText.drawOutlinedText(g, String.valueOf(line[pos]),
                                            x + offsetX, y, 16773280, this.savedPaintColor, align);
                                }
                            } else {
                                PagedText.drawText(g, String.valueOf(line[pos]), x + offsetX,
                                        y, this.savedPaintColor, align);
                            }

                            offsetX += GameScreen.font.charWidth(line[pos]);
                        }
                    }
                } else if (GameFlags.gameState != 8 && GameFlags.gameState != 9
                        && !GameFlags.plainTextMode && !GameFlags.plainTextOverlay) {
                    // Rows without colour codes draw each segment as one substring, 10 pixels
                    // lower than the coloured path. Offsets index straight into the row array,
                    // header included. savedPaintColor holds the colour from the last coloured
                    // draw, or 0 if there was none.
                    if (GameFlags.gameState == 12) {
                        PagedText.drawText(g, String.valueOf(line).substring(
                                this.lineBuffer[segment], this.lineBuffer[segment] + this.lineBuffer[segment + 1]),
                                x, y + 10, 16777215, align);
                    } else {
                        PagedText.drawOutlinedText(g, String.valueOf(line).substring(
                                this.lineBuffer[segment], this.lineBuffer[segment] + this.lineBuffer[segment + 1]),
                                x, y + 10, 16773280, this.savedPaintColor, align);
                    }
                } else {
                    PagedText.drawText(g, String.valueOf(line).substring(
                            this.lineBuffer[segment], this.lineBuffer[segment] + this.lineBuffer[segment + 1]),
                            x, y + 10, this.savedPaintColor, align);
                }

                segment += 2;
            } else {
                segment += 2;
            }
        }

    }
}
