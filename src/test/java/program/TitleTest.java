/*
 * Plays the title path from a fresh start: it declines music, chooses 新游戏 and slot 1, and lets
 * frames load the first scene (84) into the field. It then checks that holding RIGHT moves the
 * leader.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Hero;

public class TitleTest {
    @Test
    public void newGameLoadsTheFirstSceneAndTheHeroWalks() throws Exception {
        GameRun.start();
        GameRun.frames(2);
        GameRun.press(GameRun.RIGHT_SOFT);      // no music
        assertEquals(2, GameFlags.gameState);
        GameRun.press(GameRun.OK);              // 新游戏
        assertEquals(13, GameFlags.gameState);
        GameRun.press(GameRun.OK);              // slot 1
        // A fixed count of frames is allowed for the whole scene load, and the field state is
        // checked only afterwards.
        GameRun.frames(200);
        assertEquals(6, GameFlags.gameState);
        assertEquals(84, GameMain.sceneId);
        Hero hero = BattleUnit.leader;
        int x = hero.getPosX();
        GameRun.hold(GameRun.RIGHT, 10);
        assertTrue(hero.getPosX() > x);
    }
}
