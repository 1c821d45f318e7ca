package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.GameTables;

/** Issue 7: the items page of the system menu equips a weapon and takes it off again. */
public class EquipTest {
    @Test
    public void equippingAWeaponChangesTheHerosAttackAndEquippingNothingTakesItOff() throws Exception {
        GameRun.newGame();
        int[] stats = BattleUnit.leader.getState().stats;
        assertEquals("hero kind 0", 0, BattleUnit.leader.getKind());
        assertEquals("no weapon yet", 0, stats[2]);
        // The first weapon (category 0) that kind 0 may use and that adds attack.
        int id = 1;
        while (GameTables.itemStats[id * 13 + 6] != 0 || !GameMain.checkCondition(0, GameTables.itemStats[id * 13 + 9]) || GameTables.itemStats[id * 13 + 2] <= 0) id++;
        for (int other = 1; other < BattleUnit.itemCounts.length; other++) {
            if (GameTables.itemStats[other * 13 + 6] == 0) assertEquals("no other weapon in the bag", 0, BattleUnit.itemCounts[other]);
        }
        BattleUnit.addItemCount(id, 1);     // as a pickup gives it
        int attack = stats[20];

        GameRun.press(GameRun.LEFT_SOFT);   // the system menu
        assertEquals("system menu", 4, GameFlags.gameState);
        GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);          // 物品
        assertEquals("items page", 8, GameFlags.gameState);
        GameRun.press(GameRun.OK);          // the grid's first item
        assertEquals("the weapon is worn", id, stats[2]);
        assertEquals("out of the bag", 0, BattleUnit.itemCounts[id]);
        assertNotEquals("attack changed", attack, stats[20]);
        assertEquals("attack plus the weapon's", attack + GameTables.itemStats[id * 13 + 2], stats[20]);

        GameRun.press(GameRun.LEFT_SOFT);   // to the equipment list, its first row the weapon
        GameRun.press(GameRun.OK);          // equip nothing
        assertEquals("taken off", 0, stats[2]);
        assertEquals("back in the bag", 1, BattleUnit.itemCounts[id]);
        assertEquals("attack as before", attack, stats[20]);

        GameRun.press(GameRun.RIGHT_SOFT);  // 返回
        assertEquals(4, GameFlags.gameState);
        GameRun.press(GameRun.RIGHT_SOFT);
        assertEquals(6, GameFlags.gameState);
        assertTrue(stats == BattleUnit.leader.getState().stats);
    }
}
