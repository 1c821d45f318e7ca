package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest {
    @Test
    public void leftSoftTurnsTheHelpPagesAndTheLastPageOrRightSoftReturnsToTheTitle() throws Exception {
        // The help text (13 lines) fills more than one page only on a small screen.
        GameRun.device = new String[]{"--resizableDevice", "128", "160"};
        GameRun.start();
        GameRun.frames(2);
        GameRun.press(GameRun.RIGHT_SOFT);      // no music
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);              // 帮助, the third title row
        assertEquals(19, GameFlags.gameState);
        PagedText help = PurchaseMenu.menu;
        assertTrue(help.isFirstPage());
        assertTrue("the help text needs more than one page", help.hasMultiplePages());
        GameRun.press(GameRun.LEFT_SOFT);       // 下一页
        assertEquals(19, GameFlags.gameState);
        assertFalse(help.isFirstPage());
        for (int i = 0; i < 10 && !help.isLastPage(); i++) GameRun.press(GameRun.LEFT_SOFT);
        assertTrue(help.isLastPage());
        GameRun.press(GameRun.LEFT_SOFT);       // 确定 on the last page
        assertEquals(2, GameFlags.gameState);

        GameRun.press(GameRun.OK);              // the title cursor stayed on 帮助
        assertEquals(19, GameFlags.gameState);
        assertTrue("help opens at its first page again", help.isFirstPage());
        GameRun.press(GameRun.RIGHT_SOFT);      // 返回 on the first page
        assertEquals(2, GameFlags.gameState);
    }

}
