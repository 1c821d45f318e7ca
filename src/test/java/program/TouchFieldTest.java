/*
 * Presses the screen 40 pixels right of the leader for ten frames and checks that he moved right.
 * It then checks that he stands still once the touch is released.
 */
package program;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Hero;

/** Issue 9: a held touch in the field walks the hero toward it. */
public class TouchFieldTest {
    @Test
    public void aHeldTouchRightOfTheHeroMovesHimRight() throws Exception {
        GameRun.newGame();
        Hero hero = BattleUnit.leader;
        int x = hero.getPosX(), y = hero.getPosY();
        // The map's camera, camX and camY.
        int camX = GameContext.getInstance().getScreen().getCamX(), camY = GameContext.getInstance().getScreen().getCamY();
        // Screen position is the world position minus the camera. The x is clamped 5 pixels inside
        // the right edge, so the touch stays on screen even when the hero is near that edge.
        int sx = Math.min(x - camX + 40, GameScreen.screenWidth - 5), sy = y - camY;
        GameRun.screen.pointerPressed(sx, sy);
        GameRun.frames(10);
        GameRun.screen.pointerReleased(sx, sy);
        GameRun.frames(2);
        assertTrue("hero at " + x + "," + y + " (camera " + camX + "," + camY + ", touch " + sx + "," + sy + ") now "
                + hero.getPosX() + "," + hero.getPosY(), hero.getPosX() > x);
        int after = hero.getPosX();
        GameRun.frames(5);
        assertTrue("stops after the release", hero.getPosX() == after);
    }
}
