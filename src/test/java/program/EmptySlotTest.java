package program;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Issue 7: continuing from a slot that holds no game says so and stays on the slot screen. */
public class EmptySlotTest {
    @Test
    public void continuingFromAnEmptySlotShows没有存档AndStaysOnTheSlots() throws Exception {
        GameRun.start();                    // a fresh emulator: its record stores are empty
        GameRun.frames(2);
        GameRun.press(GameRun.RIGHT_SOFT);  // no music
        assertEquals("title", 2, GameFlags.gameState);
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // 继续游戏
        assertEquals("slot screen", 13, GameFlags.gameState);
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // slot 2, empty
        GameRun.frames(5);
        assertEquals("没有存档", GameFlags.messageText);
        assertEquals("still the slot screen", 13, GameFlags.gameState);
        assertEquals("no game started", 0, GameFlags.gameMode);
    }
}
