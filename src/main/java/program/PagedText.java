/*
 * Lays text out in lines and pages and draws it; static helpers draw panels, frames and outlined
 * text and restore the caller's colour. layout splits the text at the separator, wraps each piece
 * to the pixel width by character widths, and sets the page size from the font height. drawPage
 * draws the page at firstLine inside a clip that it restores afterwards, and the page methods move
 * firstLine in steps of linesPerPage.
 */
package program;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Facilitates drawing multi-page text with high-level
 * interfaces
 */
public class PagedText {

    private String text;         // the text to be drawn
    private String[] lines;      // the text split into lines
    private int x, y;            // position
    private int width, height;   // dimensions
    private char separator;      // text separator
    private int lineHeight;      // height of a line
    private int linesPerPage;    // number of lines per page
    private int lineCount;       // total number of lines to be printed
    private int firstLine;       // first line to be printed on a page
    private Font font;           // font through which the text is drawn

    public PagedText() {
    }

    /**
     * The outline is one pixel smaller than the fill because drawRect covers width+1 pixels, so
     * both cover the same w by h area.
     */
    private static void drawPanel(Graphics g, int x, int y, int w, int h, int fillColor, int strokeColor) {

        int color = g.getColor();
        g.setColor(fillColor);
        g.fillRect(x, y, w, h);
        g.setColor(strokeColor);
        g.drawRect(x, y, w - 1, h - 1);
        g.setColor(color);

    }

    /**
     * Active frames get the darker fill; both kinds get a 4-pixel square in each corner.
     */
    public static void drawFrame(Graphics g, int x, int y, int width, int height, boolean active) {
        int color = g.getColor();
        if (active) {
            drawPanel(g, x, y, width, height, 0x734818, 0xD4AD6A);
        } else {
            drawPanel(g, x, y, width, height, 0xA16F2D, 0xD4AD6A);
        }
        g.setColor(0xD4AD6A);
        g.drawRect(x, y, 3, 3);
        g.drawRect(x, y + height - 4, 3, 3);
        g.drawRect(x + width - 4, y, 3, 3);
        g.drawRect(x + width - 4, y + height - 4, 3, 3);
        g.setColor(color);
    }

    /**
     * Three outlines inset by 1, 2 and 3 pixels are drawn over the fill in alternating shades.
     */
    public static void drawInsetPanel(Graphics g, int x, int y, int width, int height) {
        int color = g.getColor();
        g.setColor(0x3D1200);
        g.fillRect(x, y, width, height);
        g.setColor(0x542807);
        g.drawRect(x + 1, y + 1, width - 3, height - 3);
        g.setColor(0x1E0900);
        g.drawRect(x + 2, y + 2, width - 5, height - 5);
        g.setColor(0x3D1200);
        g.drawRect(x + 3, y + 3, width - 7, height - 7);
        g.setColor(color);
    }

    public static void drawRoundedBox(Graphics g, int x, int y, int w, int h, int fillColor, int strokeColor) {
        int color = g.getColor();
        g.setColor(fillColor);
        g.fillRoundRect(x, y, w, h, 3, 3);
        g.setColor(strokeColor);
        g.drawRoundRect(x, y, w - 1, h - 1, 3, 3);
        g.setColor(color);
    }

    public static void drawText(Graphics g, String text, int x, int y, int color, int anchor) {
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    /**
     * Four copies shifted one pixel left, right, up and down form the outline; the foreground copy
     * is drawn last so it sits on top.
     */
    public static void drawOutlinedText(Graphics g, String text, int x, int y, int backgroundColor, int foregroundColor, int anchor) {
        g.setColor(backgroundColor);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(foregroundColor);
        g.drawString(text, x, y, anchor);
    }

    /**
     * Separator characters are dropped, and the pieces between them are each wrapped by wrapText.
     * For example, "ab|c" with '|' gives "ab" and "c". An empty piece wraps to no lines, so blank
     * lines vanish, and a trailing separator adds no piece.
     */
    public static String[] splitLines( String text, char separator, int width, Font font ) {

        StringBuffer sb = new StringBuffer();
        Vector v = new Vector();

        // split at the separator
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != separator) {
                sb.append(text.charAt(i));
            }

            // Both cases share one test, so a separator at the last index emits its piece once.
            if (text.charAt(i) == separator || i == text.length() - 1) {
                v.addElement(sb.toString());
                sb = new StringBuffer();
            }
        }

        String[] pieces = new String[v.size()];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = (String) v.elementAt(i);
        }
        // The same Vector is reused to collect the wrapped lines.
        v.removeAllElements();

        for (int i = 0; i < pieces.length; i++) {
            String[] wrapped = wrapText(pieces[i], width, font);
            for (int j = 0; j < wrapped.length; j++) {
                v.addElement(wrapped[j]);
            }
        }

        String[] result = new String[v.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (String) v.elementAt(i);
        }

        return result;
    }

    /**
     * Breaks by pixel width only, never at spaces: a line ends before the character that would
     * overflow. One pass counts lines, a second records their start indexes, and substrings are
     * cut between the starts. For example, width 10 with 4-pixel characters runs "abcd" to 4, 8,
     * 12, giving "ab" and "cd". Null or empty text gives an empty array.
     */
    public static String[] wrapText( String text, int width, Font font ) {
        if (text != null && !text.equals("")) {
            int lineTotal = 1;
            int lineWidth = 0;

            for (int i = 0, l = text.length(); i < l; i++) {
                lineWidth += font.charWidth(text.charAt(i));
                if (lineWidth > width) {
                    lineTotal++;
                    // The overflowing character opens the new line, so its width starts the count.
                    lineWidth = font.charWidth(text.charAt(i));
                }
            }

            if (lineTotal == 1) {
                String[] result = new String[1];
                result[0] = text;
                return result;
            }

            String[] result = new String[lineTotal];
            int[] lineStarts = new int[lineTotal];
            int lineNumber = 0;

            lineWidth = 0;
            for (int i = 0, length = text.length(); i < length; i++) {
                lineWidth += font.charWidth(text.charAt(i));
                if (lineWidth > width) {
                    lineNumber++;
                    lineStarts[lineNumber] = i;
                    lineWidth = font.charWidth(text.charAt(i));
                }
            }

            for (int m = 0; m < lineTotal - 1; m++) {
                result[m] = text.substring(lineStarts[m], lineStarts[m + 1]);
            }

            result[lineTotal - 1] = text.substring(lineStarts[lineTotal - 1]);
            return result;
        } else {
            return new String[0];
        }
    }

    /**
     * With separator 0, the text splits only at the character with code 0 before wrapping.
     */
    public PagedText( String text, int x, int y, int width, int height, Font font ) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        separator = 0;
        this.font = font;
        layout();
    }

    /**
     * Recomputes lines and page size from text, separator, width and font, and returns to the
     * first page.
     */
    private void layout() {
        if (font == null) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        }
        if (String.valueOf(separator) != null) {
            this.lines = splitLines(text, separator, width, font);
        } else {
            this.lines = wrapText(text, width, font);
        }
        lineHeight = font != null ? font.getHeight() : 14;
        lineCount = lines != null ? lines.length : 1;
        // Integer division: height 100 with lineHeight 14 gives 7, and a height under one line
        // gives 0, so nothing is drawn.
        linesPerPage = height / lineHeight;
        firstLine = 0;
    }

    public void setText(String text, char separator) {
        this.text = text;
        // Paging restarts at the first page.
        this.separator = separator;
        layout();
    }

    public void drawPage(Graphics g) {
        // retrieve old clip before changing it
        int oldClipX = g.getClipX();
        int oldClipY = g.getClipY();
        int oldClipW = g.getClipWidth();
        int oldClipH = g.getClipHeight();

        // wrap drawing to paged text's limit
        g.setClip(x, y, width, height);

        // set font and color
        g.setFont(font);
        g.setColor(0x000000);

        // Lines are drawn lineHeight apart from y; indexes past lineCount are skipped, so the last
        // page may be short.
        for (int i = firstLine; i < firstLine + linesPerPage; i++) {
            if (i < lineCount) {
                g.drawString(lines[i], x, y + ((i - firstLine) * lineHeight), Graphics.TOP | Graphics.LEFT);
            }
        }

        // reset original clip
        g.setClip(oldClipX, oldClipY, oldClipW, oldClipH);
    }

    /**
     * Advances to the next page
     */
    protected void nextPage() {
        // Advances only when lines remain past this page. With 10 lines and 7 per page, firstLine
        // goes from 0 to 7 and then stays; with 14 it also stops at 7.
        if (lineCount - firstLine > linesPerPage) {
            firstLine += linesPerPage;
        }
    }

    /**
     * Advances to the previous page
     */
    protected void previousPage() {
        // Steps back one page but not below 0: with 7 per page, firstLine 7 gives 0 and firstLine
        // 3 also gives 0.
        firstLine = (firstLine - linesPerPage > 0) ? firstLine - linesPerPage : 0;
    }

    /**
     * returns true if the current page being viewed is the last page
     */
    protected boolean isLastPage() {
        // With 10 lines and 7 per page this holds from firstLine 3 on; when all lines fit on one
        // page it holds at 0.
        if (firstLine >= lineCount - linesPerPage) {
            return true;
        }
        return false;
    }

    /**
     * returns true if the current page being viewed is the first page
     */
    protected boolean isFirstPage() {
        if (firstLine == 0) {
            return true;
        }
        return false;
    }

    /**
     * returns true if there is more than one page
     */
    protected boolean hasMultiplePages() {
        // True when the lines exceed one page, for example 8 lines at 7 per page.
        if (lineCount - linesPerPage > 0) {
            return true;
        }
        return false;
    }

}
