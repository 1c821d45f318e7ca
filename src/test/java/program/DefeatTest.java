/*
 * Loses a battle with one HP left, declines the revive purchase (item 8) with 返回, and checks that
 * the slot's save comes back. That means scene 84, the leader alone in the party, no enemies, and
 * HP, money and position as they were right after the new game. The key is pressed and released by
 * hand, so the states in between can be checked: the press alone moves gameState to 11 and the
 * release moves it to 5.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Hero;

/** Issue 6: a lost battle offers the revive (purchase 8); declined, the slot's save is loaded again. */
public class DefeatTest {
    @Test
    public void aLostBattleOffersTheReviveAndDecliningItReloadsTheSave() throws Exception {
        GameRun.newGame();
        int money = BattleUnit.money, x = BattleUnit.leader.getPosX(), y = BattleUnit.leader.getPosY();
        // stats[11] is read as the full HP, and the reloaded save must set stats[10] back to it.
        int maxHp = BattleUnit.leader.getState().stats[11];
        GameRun.loseBattle();
        assertEquals("the revive offer", 18, GameFlags.gameState);
        assertEquals(8, PurchaseMenu.itemIndex);
        assertEquals("its description", 0, PurchaseMenu.state);
        // 返回 on the offer's first page declines it; a failed send would also need 返回.
        GameRun.screen.keyPressed(GameRun.RIGHT_SOFT);
        GameRun.frames(1);
        // State 2 is the failed-send page, where a first 返回 only leaves that page, so the key is
        // released and pressed once more before the reload is expected.
        if (PurchaseMenu.state == 2) {
            GameRun.screen.keyReleased(GameRun.RIGHT_SOFT);
            GameRun.frames(1);
            GameRun.screen.keyPressed(GameRun.RIGHT_SOFT);
            GameRun.frames(1);
        }
        assertEquals("reload", 11, GameFlags.gameState);
        GameRun.screen.keyReleased(GameRun.RIGHT_SOFT);
        GameRun.frames(1);
        assertEquals("scene load", 5, GameFlags.gameState);
        GameRun.framesUntilState(6, 400);
        assertEquals("field", 6, GameFlags.gameState);
        GameRun.frames(20);
        assertEquals("the slot's scene", 84, GameMain.sceneId);
        Hero hero = BattleUnit.leader;
        assertNotNull("a leader", hero);
        assertEquals(1, BattleUnit.slotCounts[0]);
        assertTrue("the leader is in the party", hero == BattleUnit.unitSlots[0][0]);
        assertEquals("no enemies left", 0, BattleUnit.slotCounts[1]);
        assertEquals("HP as saved", maxHp, hero.getState().stats[10]);
        assertEquals("money as saved", money, BattleUnit.money);
        assertEquals("position as saved", x, hero.getPosX());
        assertEquals(y, hero.getPosY());
        // The field takes keys again.
        GameRun.hold(GameRun.LEFT, 10);
        assertTrue("walks", hero.getPosX() < x);
    }
}
