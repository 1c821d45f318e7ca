/*
 * Shows text clipped to a box, split into lines by a separator character and the box width, and
 * scrolls it upward when it is taller than the box. init must run before paint: it lays out the
 * lines and resets the scroll state. Each paint call then advances the scroll one step once a
 * start delay has passed, draws only the lines that overlap the box, and restores the caller's
 * clip.
 */
package program;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScrollText {
    private String text;
    private String[] lines;
    private int x;
    private int y;
    private int width;
    private int height;
    private char separator;
    private int lineHeight;
    private int totalHeight;
    private int scrollOffset;
    private int scrollSpeed;
    private Font font;
    private int frameCounter;

    public final void init(String text, char requestedSeparator, int x, int y, int requestedWidth,
                           int requestedHeight) {
        this.text = text;
        this.separator = requestedSeparator;
        this.x = x;
        this.y = y;
        this.width = requestedWidth;
        this.height = requestedHeight;
        if (this.font == null) {
            this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        }

        if (String.valueOf(this.separator) != null) {
            // Lines are split at the separator character and wrapped to the box width in the
            // chosen font.
            this.lines = PagedText.splitLines(this.text, this.separator, this.width, this.font);
        } else {
            this.lines = PagedText.wrapText(this.text, this.width, this.font);
        }

        // The total height decides whether the text scrolls: 5 lines at 14 pixels give 70.
        this.lineHeight = this.font != null ? this.font.getHeight() : 14;
        this.totalHeight = this.lines != null ? this.lines.length * this.lineHeight
                : 1 * this.lineHeight;
        this.scrollOffset = 0;
        // This is the delay before scrolling starts, counted in paint calls. With 25, the first
        // step comes on the 26th paint.
        this.frameCounter = 25;
        this.scrollSpeed = 1;
    }

    public final void paint(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.setClip(this.x, this.y, this.width, this.height);
        g.setFont(this.font);
        g.setColor(0);
        if (this.totalHeight > this.height) {
            if (--this.frameCounter < 0) {
                this.scrollOffset -= this.scrollSpeed;
                // Once the last line has moved above the top, the text restarts just below the
                // box. For example, 70 pixels of text in a 40-pixel box wraps when the offset
                // passes -70, back to 40.
                if (this.totalHeight + this.scrollOffset < 0) {
                    this.scrollOffset = this.height;
                }
            }
        }

        for (int i = 0; i < this.lines.length; ++i) {
            // A line is drawn only if part of it lies between the box's top and bottom.
            if ((i + 1) * this.lineHeight + this.scrollOffset > 0
                    && i * this.lineHeight + this.scrollOffset < this.height) {
                g.drawString(this.lines[i], this.x,
                        this.y + i * this.lineHeight + this.scrollOffset, Graphics.TOP | Graphics.LEFT);
            }
        }

        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
