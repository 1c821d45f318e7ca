/*
 * Chooses 退出, the fifth title row, and checks that GameScreen.running drops at once. Within about
 * two seconds the emulator must no longer report CMidlet.instance as its current MIDlet.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
    @Test
    public void exitOnTheTitleEndsTheMidlet() throws Exception {
        GameRun.start();
        GameRun.frames(2);
        GameRun.press(GameRun.RIGHT_SOFT);      // no music
        assertEquals(2, GameFlags.gameState);
        for (int i = 0; i < 4; i++) GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);              // 退出
        assertFalse(GameScreen.running);
        // The current MIDlet is polled up to 40 times at 50 ms instead of being checked once.
        for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == CMidlet.instance; i++) Thread.sleep(50);
        assertNotSame("the MIDlet was destroyed", CMidlet.instance, MIDletBridge.getCurrentMIDlet());
    }
}
