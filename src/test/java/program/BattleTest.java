/*
 * Plays a whole battle through the real MIDlet. It starts a game by keys, walks into the enemy at
 * (320,240), and attacks the first enemy each round until battleStep is 7, then confirms back to
 * the field. It checks that money rose and that the leader's stats[1] or stats[0] grew, and that
 * walking over the enemy's spot afterwards starts no second battle.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BattleTest {
    @Test
    public void walkingIntoTheEnemyStartsABattleThatEndsInVictory() throws Exception {
        GameRun.start();
        GameRun.frames(2);
        GameRun.press(GameRun.RIGHT_SOFT);
        GameRun.press(GameRun.OK);
        GameRun.press(GameRun.OK);
        // These are the same key presses as GameRun.newGame, but a fixed 200 frames replace its
        // wait for gameState 6.
        GameRun.frames(200);
        int money = BattleUnit.money;
        GameRun.hold(GameRun.DOWN, 10);
        for (int i = 0; i < 80 && GameFlags.gameState == 6; i++) GameRun.hold(GameRun.RIGHT, 1);
        GameRun.frames(40);
        assertEquals(7, GameFlags.gameState);
        // It allows up to 30 rounds, with 100 frames per round for the turns to play out, and
        // stops early once battleStep reaches 7.
        for (int round = 0; round < 30 && GameFlags.battleStep != 7; round++) {
            GameRun.press(GameRun.OK);      // 攻击
            GameRun.press(GameRun.OK);      // the first enemy
            GameRun.frames(100);
        }
        assertEquals(7, GameFlags.battleStep);
        GameRun.press(GameRun.OK);
        GameRun.frames(150);
        assertEquals(6, GameFlags.gameState);
        assertTrue(BattleUnit.money > money);
        assertTrue(BattleUnit.leader.getState().stats[1] > 0 || BattleUnit.leader.getState().stats[0] > 1);
        // The beaten enemy is gone: the leader walks over its spot and no battle begins.
        GameRun.walkTo(320, 240);
        GameRun.frames(120);
        assertEquals(6, GameFlags.gameState);
        // The delta of 2 matches walkTo, which stops within 2 px of its target.
        assertEquals(320, BattleUnit.leader.getPosX(), 2);
    }
}
