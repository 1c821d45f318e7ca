/*
 * Flees a battle: from the commands, four DOWN presses reach 逃跑, after which the field (gameState
 * 6) returns. Walking left for 20 frames then moves the leader without starting another battle.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EscapeTest {
    @Test
    public void fleeingReturnsToTheFieldAndNoBattleStartsAgain() throws Exception {
        GameRun.newGame();
        GameRun.walkIntoEnemy();
        assertEquals(7, GameFlags.gameState);
        for (int k = 0; k < 4; k++) GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);              // 逃跑
        GameRun.frames(150);
        assertEquals(6, GameFlags.gameState);
        int x = BattleUnit.leader.getPosX();
        GameRun.hold(GameRun.LEFT, 20);
        GameRun.frames(120);
        assertEquals(6, GameFlags.gameState);
        assertTrue(BattleUnit.leader.getPosX() < x);
    }
}
