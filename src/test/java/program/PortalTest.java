/*
 * Holds UP from 240,200 until the portal switches the field (state 6) to a scene load (5). It then
 * runs frames until the field returns in scene 4, where the same Hero object must stand on the
 * paired portal.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import unnamed.Hero;

public class PortalTest {
    @Test
    public void walkingOntoThePortalLoadsTheSecondSceneWithTheSameHero() throws Exception {
        GameRun.newGame();
        Hero hero = BattleUnit.leader;
        GameRun.walkTo(240, 200);
        // up into the portal's touch area, 232..248 x 40..56
        GameRun.screen.keyPressed(GameRun.UP);
        // UP stays pressed over these frames, so the hero keeps walking until the load begins.
        for (int i = 0; i < 100 && GameFlags.gameState == 6; i++) GameRun.frames(1);
        GameRun.screen.keyReleased(GameRun.UP);
        assertEquals("scene load", 5, GameFlags.gameState);
        for (int i = 0; i < 400 && GameFlags.gameState != 6; i++) GameRun.frames(1);
        assertEquals(6, GameFlags.gameState);
        assertEquals(4, GameMain.sceneId);
        assertSame("a portal keeps the party", hero, BattleUnit.leader);
        // placed on the paired portal (id 3, at 120,280)
        assertEquals(120, hero.getPosX());
        assertEquals(280, hero.getPosY());
    }
}
