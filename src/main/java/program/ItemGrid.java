/*
 * Shows the owned items of one category as a grid nine columns wide, seen through a window of
 * visibleRows rows. rebuildGrid and setFilter scan BattleUnit.itemCounts and fill the grid row by
 * row in item-id order, and paint draws the visible window. The four move methods shift a cursor;
 * firstRow plus cursorRow gives selectedIndex, which getSelectedItem reads. Each row move is
 * mirrored on the ScrollBar, and its ends answer isAtTop and isAtBottom.
 */
package program;

import javax.microedition.lcdui.Graphics;

import unnamed.GameTables;
import unnamed.SpriteSheet;

public final class ItemGrid implements ListControl {
    /**
     * There are two characters per category, drawn one above the other beside the grid and indexed
     * by category.
     */
    private static String[][] categoryNames = new String[][]{{"武", "器"}, {"防", "具"}, {"饰", "品"}, {"帽", "子"},
            {"鞋", "子"}, {"药", "品"}, {"信", "物"}, {"秘", "籍"}};
    private int category;
    private ScrollBar scroller;
    private int rowCount;
    private int visibleRows;
    private boolean focused = false;
    private int[][] grid;
    private int gridRows;
    /**
     * This is the grid row shown at the top of the window; cursorRow is counted from it.
     */
    private int firstRow;
    private int cursorRow;
    /**
     * This is the grid row under the cursor, firstRow + cursorRow. It changes only on vertical
     * moves and starts at 0.
     */
    private int selectedIndex;
    private int cursorCol;

    public final void setFocused(boolean focusd) {
        this.focused = focusd;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    public final void scrollUp() {
        // The window scrolls up only when the cursor is already on the top visible row, and
        // firstRow stops at 0.
        if (this.cursorRow == 0) {
            --this.firstRow;
            if (this.firstRow < 0) {
                this.firstRow = 0;
            }
        }

        --this.cursorRow;
        if (this.cursorRow < 0) {
            this.cursorRow = 0;
        }

        this.selectedIndex = this.firstRow + this.cursorRow;
        this.scroller.moveBack();
    }

    public final void scrollDown() {
        // At the bottom visible row the window scrolls down, with firstRow kept between 0 and
        // rowCount - visibleRows.
        if (this.cursorRow == this.visibleRows - 1) {
            ++this.firstRow;
            if (this.firstRow > this.rowCount - this.visibleRows) {
                this.firstRow = this.rowCount - this.visibleRows;
                if (this.firstRow < 0) {
                    this.firstRow = 0;
                }
            }
        }

        // The cursor then moves down within the window. For example, with rowCount 6, visibleRows
        // 3, cursorRow 2 and firstRow 3, firstRow clamps back to 3, cursorRow stays 2, and
        // selectedIndex becomes 5.
        ++this.cursorRow;
        if (this.cursorRow > this.visibleRows - 1) {
            this.cursorRow = this.visibleRows - 1;
        }

        // The cursor also stays within rowCount rows.
        if (this.cursorRow > this.rowCount - 1) {
            this.cursorRow = this.rowCount - 1;
            if (this.cursorRow < 0) {
                this.cursorRow = 0;
            }
        }

        this.selectedIndex = this.firstRow + this.cursorRow;
        this.scroller.moveForward();
    }

    public final void moveLeft() {
        // Horizontal moves wrap around the nine columns, 0 to 8, and leave the row unchanged.
        if (--this.cursorCol < 0) {
            this.cursorCol = 8;
        }
    }

    public final void moveRight() {
        if (++this.cursorCol > 8) {
            this.cursorCol = 0;
        }
    }

    public final boolean isAtBottom() {
        return this.scroller.isAtEnd();
    }

    public final boolean isAtTop() {
        return this.scroller.isAtStart();
    }

    /**
     * The second argument becomes rowCount, which bounds row scrolling and sizes the scroll bar.
     * The grid is built before the scroll bar.
     */
    public ItemGrid(SpriteSheet resource, int rowCount, int visibleRows,
                    byte category) {
        this.rowCount = rowCount;
        this.visibleRows = visibleRows;
        this.category = category;
        this.rebuildGrid();
        // The scroll bar height matches the frame: 76 pixels for a four-row window and 56
        // otherwise. It is sized by rowCount, not by the computed gridRows.
        this.scroller = new ScrollBar(resource, this.visibleRows == 4 ? 76 : 56, this.rowCount);
    }

    public final void rebuildGrid() {
        int count = 0;

        // Item ids start at 1. An item counts when it is owned and its entry 6, in a table of 13
        // entries per item, equals category.
        for (int item = 1; item < BattleUnit.itemCounts.length; ++item) {
            if (BattleUnit.itemCounts[item] > 0 && GameTables.itemStats[item * 13 + 6] == this.category) {
                ++count;
            }
        }

        // Rows are rounded up: 9 items give 1 row, 10 give 2, and none give 0, which leaves grid
        // as an empty array.
        this.gridRows = count % 9 == 0 ? count / 9 : count / 9 + 1;
        this.grid = null;
        this.grid = new int[this.gridRows][9];

        int col = 0;
        int row = 0;

        // The second pass uses the same test as the first. Ids fill cells left to right, then row
        // by row, and trailing cells stay 0, which means empty.
        for (int item = 1; item < BattleUnit.itemCounts.length; ++item) {
            if (BattleUnit.itemCounts[item] > 0 && GameTables.itemStats[item * 13 + 6] == this.category) {
                this.grid[row][col] = item;
                ++col;
                if (col >= 9) {
                    ++row;
                    col = 0;
                }
            }
        }
    }

    /**
     * Same as rebuildGrid, but an item must also pass GameMain.checkCondition with its entry 9.
     */
    public final void setFilter(int filter) {
        int count = 0;

        for (int item = 1; item < BattleUnit.itemCounts.length; ++item) {
            if (BattleUnit.itemCounts[item] > 0 && GameTables.itemStats[item * 13 + 6] == this.category
                    && GameMain.checkCondition(filter, GameTables.itemStats[item * 13 + 9])) {
                ++count;
            }
        }

        this.gridRows = count % 9 == 0 ? count / 9 : count / 9 + 1;
        this.grid = null;
        this.grid = new int[this.gridRows][9];

        int col = 0;
        int row = 0;

        for (int item = 1; item < BattleUnit.itemCounts.length; ++item) {
            if (BattleUnit.itemCounts[item] > 0 && GameTables.itemStats[item * 13 + 6] == this.category
                    && GameMain.checkCondition(filter, GameTables.itemStats[item * 13 + 9])) {
                this.grid[row][col] = item;
                ++col;
                if (col >= 9) {
                    ++row;
                    col = 0;
                }
            }
        }
    }

    public final void paint(Graphics g, int x, int y) {
        // Horizontal positions are fixed constants. y sets the top of the frame, and slot rows are
        // 19 pixels apart.
        PagedText.drawFrame(g, 20, y, 17, this.visibleRows == 4 ? 76 : 56, true);

        // Empty slot backgrounds are drawn for the whole window, 4 or 3 rows of 9, whether or not
        // items fill them.
        for (int slot = 0; slot < (this.visibleRows == 4 ? 36 : 27); ++slot) {
            PagedText.drawInsetPanel(g, 41 + 19 * (slot % 9), y + 19 * (slot / 9), 18, 18);
        }

        int row = this.firstRow;
        int screenRow = 0;

        while (row < this.firstRow + this.visibleRows) {
            // Window rows past the last grid row draw no items.
            if (row < this.gridRows) {

                for (int col = 0; col < 9; ++col) {
                    if (this.grid[row][col] > 0) {
                        // The icon id comes from the item's table entry 8. The owned count is
                        // drawn right-aligned at the slot's lower right.
                        GameFlags.sprites.drawAnimation(g, GameTables.itemStats[this.grid[row][col] * 13 + 8],
                                44 + col * 19, y + 3 + screenRow * 19, false);
                        GameMain.spriteFonts[1].drawString(
                                String.valueOf(BattleUnit.itemCounts[this.grid[row][col]]),
                                g, 57 + col * 19, y + 3 + 13 + screenRow * 19, Graphics.TOP | Graphics.RIGHT);
                    }
                }
            }

            ++row;
            ++screenRow;
        }

        for (int i = 0; i < 2; ++i) {
            // The two label characters sit lower in the taller four-row frame: 37 pixels down
            // instead of 27, and 15 pixels apart.
            GameMain.spriteFonts[0].drawString(categoryNames[this.category][i], g, 22,
                    y + (this.visibleRows == 4 ? 37 : 27) + i * 15, Graphics.TOP | Graphics.LEFT);
        }

        if (this.focused) {
            g.setColor(16640696);
            // The cursor is a double outline around the 18-pixel slot, drawn only while focused.
            g.drawRect(41 + this.cursorCol * 19, y + this.cursorRow * 19, 17, 17);
            g.drawRect(41 + this.cursorCol * 19 + 1, y + this.cursorRow * 19 + 1, 15, 15);
        }

        this.scroller.paint(g, 215, y);
    }

    public final int getSelectedItem() {
        // Returns 0 when the cursor row is past the last grid row or the cell is empty; otherwise
        // it returns the item id.
        return this.selectedIndex < this.gridRows && this.grid[this.selectedIndex][this.cursorCol] > 0
                ? this.grid[this.selectedIndex][this.cursorCol]
                : 0;
    }
}
