package program;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A paged text class specifically designed for drawing scrollable text that
 * spans more than one page
 */
public final class PagedTextPanel extends PagedText {

    private int marginX    = 3;
    private int marginY    = 3;
    private int panelWidth;
    private int panelHeight;

    public PagedTextPanel(String text, int x, int y, int panelWidth, int panelHeight, Font font) {

        // The text starts at (3, 3) inside the panel, and 20 pixels at the bottom are kept for the
        // navigation labels.
        super(text, 3, 3, panelWidth, panelHeight - 20, font);
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;
    }

    /**
     * draws the current (active) page, and the navigation buttons below.
     */
    public final void drawPage( Graphics g )
    {
        // draw the text page
        super.drawPage(g);

        // draw the navigation buttons
        g.setColor(0);

        // Labels are bottom-anchored at marginY + panelHeight, one left-aligned at marginX and
        // one right-aligned at marginX + panelWidth. The first page, middle pages and last or only
        // page each get their own pair.
        if (hasMultiplePages()) {
            if (isFirstPage()) {
                g.drawString("下一页", marginX, marginY + panelHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawString("返回", marginX + panelWidth, marginY + panelHeight, Graphics.BOTTOM | Graphics.RIGHT);
            } else if (!isLastPage()) {
                g.drawString("下一页", marginX, marginY + panelHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawString("上一页", marginX + panelWidth, marginY + panelHeight, Graphics.BOTTOM | Graphics.RIGHT);
            } else {
                g.drawString("确定", marginX, marginY + panelHeight, Graphics.BOTTOM | Graphics.LEFT);
                g.drawString("返回", marginX + panelWidth, marginY + panelHeight, Graphics.BOTTOM | Graphics.RIGHT);
            }
        } else {
            g.drawString("确定", marginX, marginY + panelHeight, Graphics.BOTTOM | Graphics.LEFT);
            g.drawString("返回", marginX + panelWidth, marginY + panelHeight, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }
}
