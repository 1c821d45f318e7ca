/*
 * Contract for a selectable, scrollable item list: painting, cursor moves in four directions,
 * rebuilding or filtering the contents, and selection, focus and scroll-end queries.
 */
package program;

import javax.microedition.lcdui.Graphics;

public interface ListControl {
    void paint(Graphics g, int x, int y);

    void scrollUp();

    void scrollDown();

    void moveLeft();

    void moveRight();

    /** 重建list */
    void rebuildGrid();

    void setFilter(int filter);

    int getSelectedItem();

    void setFocused(boolean focused);

    boolean isFocused();

    boolean isAtBottom();

    boolean isAtTop();
}
