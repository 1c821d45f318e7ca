/*
 * Lays out and draws an inventory list on top of RichTextList. setItem appends one fixed-height
 * row per item, with the name split from the description at a newline, and stores the item id and
 * count in the row's two cell columns. drawRow reads them back and paints each row as a framed
 * slot with an icon box and a name box, unless useDefaultRows hands drawing to the base class.
 * Slot geometry passes through static coordinate arrays that all instances share.
 */
package program;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.GameTables;
import unnamed.SpriteSheet;
import unnamed.TextLayout;

public final class ItemCell extends RichTextList {
    private TextLayout textDrawer;
    private int slotHeight;
    boolean useDefaultRows;
    private static int[] coords = new int[6];
    private static int[] savedCoords = new int[6];
    private static String[] statLabels = new String[]{"武器:--", "盔甲:--", "坐骑:--"};

    public ItemCell(int id, SpriteSheet sprites, TextLayout textDrawer, Font font) {
        // At most 128 rows, each with two int cells: cell 0 holds the item id and cell 1 the
        // count.
        super(128, 2, font);
        this.textDrawer = textDrawer;
        // With the newline as style code, appendLine splits each row at newlines and also wraps by
        // width, so the item name becomes the row's first segment.
        this.setStyleCode('\n');
        // Slot height is at least 30 pixels, or the font line height plus 4 when that is taller.
        this.slotHeight = Math.max(30, this.lineHeight + 4);
        coords[3] = this.slotHeight;
        this.centerVertically = false;
    }

    public final void setItem(int itemId, int count, boolean flag) {
        // An id of 0 appends a placeholder label chosen by lineCount, the number of rows already
        // added. Because fixedHeight is true, every row is 30 pixels tall whatever its segment
        // count.
        int row = this.appendLine(itemId == 0 ? statLabels[this.lineCount]
                : new StringBuffer(String.valueOf(GameFlags.itemName(itemId))).append("\n")
                .append(GameFlags.itemDescription(itemId)).toString(),
                true);
        this.setCellData(row, 0, itemId);
        this.setCellData(row, 1, count);
    }

    protected final void drawScrollbar(Graphics g) {
        if (this.contentHeight != 0) {
            coords[0] = this.viewX + this.viewWidth - this.scrollBarWidth;
            coords[1] = this.viewY;
            coords[2] = this.scrollBarWidth;
            coords[3] = this.viewHeight;
            coords[4] = 0;
            coords[5] = this.viewHeight - 8;
            coords[1] += this.scrollPos * coords[3] / this.maxScroll;
        }
    }

    protected final void drawRow(int index, Graphics g, int x, int y, int align, boolean selected,
                                boolean colored) {
        if (this.useDefaultRows) {
            super.drawRow(index, g, x, y, align, selected, colored);
        } else {
            int itemId = this.getCellData(index, 0);
            coords[0] = x;
            coords[1] = y;
            // Slot width is the row's wrap width, which appendLine stores in header entry 1.
            coords[2] = this.lines[index][1];
            coords[3] = this.slotHeight - 2;
            coords[4] = 0;
            coords[5] = 0;
            /* 画格子 */

            if (selected) {
                g.setColor(16711680);
                g.drawRect(coords[0] + 1, coords[1] + 2, coords[2] - 1, 23);
                g.drawRect(coords[0], coords[1] + 1, coords[2] + 1, 25);
            } else {
                g.setColor(16309384);
                g.drawRect(coords[0] + 1, coords[1] + 2, coords[2] - 1, 23);
                g.drawLine(coords[0] + 4 + 22, coords[1] + 3, coords[0] + 4 + 22, coords[1] + 3 + 22);
            }
            // The slot geometry is kept here because coords[2] is overwritten below to make the
            // icon area square.
            System.arraycopy(coords, 0, savedCoords, 0, 6);
            g.setColor(6040576);
            g.drawRect(coords[0] + 4, coords[1] + 4, 19, 19);
            // The name box starts 25 pixels right of the icon box and leaves 6 pixels on the
            // right. For example, a 120-pixel slot gives an 89-pixel-wide frame.
            g.drawRect(coords[0] + 4 + 25, coords[1] + 4, coords[2] - 25 - 6, 19);
            g.setColor(12152111);
            g.fillRect(coords[0] + 5, coords[1] + 5, 18, 18);
            g.fillRect(coords[0] + 5 + 25, coords[1] + 5, coords[2] - 26 - 6, 18);
            short iconId = GameTables.itemStats[itemId + 8];
            // A negative icon id leaves the icon box empty.
            if (iconId >= 0) {
                coords[2] = coords[3];
                GameFlags.sprites.drawAligned(g, iconId, coords, 3, null);
            }

            char[] line = this.lines[index];
            // Only the first text segment of the row, the name, is drawn to the right of the icon,
            // anchored left-bottom.
            char segment = line[3];
            // The name starts 32 pixels into the slot, past the icon box, and sits 5 pixels above
            // the slot's bottom.
            int textX = savedCoords[0] + 32;
            g.setColor(0);
            g.drawChars(line, this.lineBuffer[segment], this.lineBuffer[segment + 1], textX,
                    savedCoords[1] + savedCoords[3] - 5, Graphics.BOTTOM | Graphics.LEFT);
            int count;
            // The count is drawn only for real items with a positive count, right-aligned 10
            // pixels in from the slot's right edge.
            if (itemId != 0 && (count = this.getCellData(index, 1)) > 0) {
                this.textDrawer.drawString(new StringBuffer("x").append(count).toString(), g,
                        savedCoords[0] + savedCoords[2] - 10,
                        savedCoords[1] + 10 + this.textDrawer.getLineHeight(), Graphics.TOP | Graphics.RIGHT);
            }
        }
    }
}
