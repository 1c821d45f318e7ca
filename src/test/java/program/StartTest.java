package program;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void midletReachesItsRunningStageAndDraws() throws Exception {
        GameRun.start();
        GameRun.frames(2);
        // draw ran the loading step and moved on to the sound prompt
        assertEquals(1, GameFlags.gameState);
        // the whole 240x320 device is the game's canvas, the size its layouts are written for
        assertEquals(240, GameScreen.screenWidth);
        assertEquals(320, GameScreen.screenHeight);
    }
}
