package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Issue 9: the boxes of shapeData act as keys on the sound prompt and on the title. */
public class TouchPromptTest {
    @Test
    public void theBottomLeftBoxTurnsMusicOnAndTheTitlesCentreBoxChoosesNewGame() throws Exception {
        GameRun.start();
        for (int i = 0; i < 50 && GameFlags.gameState != 1; i++) GameRun.frames(1);
        GameRun.frames(1);
        assertEquals("是否开启音乐?", 1, GameFlags.gameState);
        assertSame(GameMain.shapeData[0], GameScreen.hitBoxes);
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight;
        touch(5, h - 5);                      // bottom-left box: 16389, the left soft key 是
        assertEquals("title", 2, GameFlags.gameState);
        assertTrue(GameMain.soundOn);

        GameRun.frames(1);
        assertSame(GameMain.shapeData[1], GameScreen.hitBoxes);
        touch(w / 2, h - 10);                 // centre box: 16388, OK on 新游戏
        assertEquals("新游戏 opens the slot screen", 13, GameFlags.gameState);
    }

    private static void touch(int x, int y) {
        GameRun.screen.pointerPressed(x, y);
        GameRun.frames(1);
        GameRun.screen.pointerReleased(x, y);
        GameRun.frames(1);
    }
}
