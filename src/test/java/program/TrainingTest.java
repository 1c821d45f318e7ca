/*
 * Gives the leader ten more potential, opens training with key 1 and confirms the first row. It
 * checks that the row's base cost was spent, that its bonus percent rose by one, and that the
 * attack stat (stats[20]) grew.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Hero;

/** Issue 8: training (key 1) spends potential on 天·攻击 and raises the leader's attack. */
public class TrainingTest {
    @Test
    public void okOnTheFirstRowSpendsPotentialAndRaisesAttack() throws Exception {
        GameRun.newGame();
        BattleUnit.levelsGained += 10;
        int potential = BattleUnit.levelsGained, percent = BattleUnit.bonusPercent[0];
        Hero leader = BattleUnit.unitSlots[0][0];
        int attack = leader.getState().stats[20];
        GameRun.press('1');
        assertEquals("training", 14, GameFlags.gameState);
        GameRun.press(GameRun.OK);            // 天·攻击
        assertEquals(potential - BattleUnit.baseCosts[0], BattleUnit.levelsGained);
        assertEquals(percent + 1, BattleUnit.bonusPercent[0]);
        assertTrue("attack " + attack + " -> " + leader.getState().stats[20] + " (kind " + leader.getKind() + ")",
                leader.getState().stats[20] > attack);
        // RIGHT_SOFT leaves training and goes back to the field, state 6.
        GameRun.press(GameRun.RIGHT_SOFT);
        assertEquals(6, GameFlags.gameState);
    }
}
