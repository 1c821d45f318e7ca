package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Issue 6: a defending target takes half damage. With enemy attack 5 against defence 4 every
 * enemy hit has the base 5*5/4/2+1 = 4 (BattleUnit.calcDamage): undefended a plain hit is 4 or 5
 * (no spread below 4, plus 0..1) and a critical one 11..14 (12 with a spread of -1..1, plus
 * 0..1); halved, a plain hit is exactly 2 and a critical one 5..7. The two ranges do not meet,
 * so the test fails if defending stopped halving.
 */
public class DefendTest {
    @Test
    public void aDefendingHeroTakesHalfTheDamageOfAnUndefendedHit() throws Exception {
        GameRun.newGame();
        GameRun.walkIntoEnemy();
        assertEquals("battle", 7, GameFlags.gameState);
        waitForCommands();
        // Setup, the same for both rounds: the enemies' attack and the hero's defence; and a weak
        // hero attack (1 or 3) that leaves every enemy standing.
        BattleUnit hero = BattleUnit.leader.getState();
        hero.stats[25] = 4;
        hero.stats[20] = 1;
        assertTrue("enemies", BattleUnit.slotCounts[1] > 0);
        for (int i = 0; i < BattleUnit.slotCounts[1]; i++) BattleUnit.unitSlots[1][i].getState().stats[20] = 5;

        // Round 1: 攻击 the first enemy; the enemies answer an undefended hero.
        GameRun.press(GameRun.OK);
        GameRun.press(GameRun.OK);
        assertTrue("not defending", !hero.defending);
        List<int[]> plain = enemyHits(hero);
        // Round 2: 防御 (the fourth command).
        for (int k = 0; k < 3; k++) GameRun.press(GameRun.DOWN);
        GameRun.press(GameRun.OK);
        assertTrue("defending", hero.defending);
        List<int[]> defended = enemyHits(hero);

        assertEquals("every enemy hit in round 1", BattleUnit.slotCounts[1], plain.size());
        assertEquals("every enemy hit in round 2", BattleUnit.slotCounts[1], defended.size());
        for (int[] hit : plain) {
            if (hit[1] == 1) assertTrue("undefended critical hit " + hit[0], hit[0] >= 11 && hit[0] <= 14);
            else assertTrue("undefended hit " + hit[0], hit[0] == 4 || hit[0] == 5);
        }
        for (int[] hit : defended) {
            if (hit[1] == 1) assertTrue("defended critical hit " + hit[0] + ", half of 11..14", hit[0] >= 5 && hit[0] <= 7);
            else assertEquals("defended hit, half of 4 or 5", 2, hit[0]);
        }
    }

    private static void waitForCommands() {
        for (int i = 0; i < 600 && GameFlags.battleStep != 1; i++) GameRun.frames(1);
        assertEquals("the commands", 1, GameFlags.battleStep);
    }

    /**
     * Frames until the party's commands show again; each drop of the hero's HP is an enemy hit,
     * recorded as {damage, 1 if critical}. The target's pendingDamage holds the same hit.
     */
    private static List<int[]> enemyHits(BattleUnit hero) {
        List<int[]> hits = new ArrayList<>();
        int hp = hero.stats[10];
        for (int i = 0; i < 1000 && (GameFlags.battleStep != 1 || i < 2); i++) {
            GameRun.frames(1);
            if (hero.stats[10] < hp) {
                int damage = hp - hero.stats[10];
                assertEquals("pendingDamage of the target", -damage, hero.pendingDamage);
                hits.add(new int[]{damage, BattleUnit.critFlash ? 1 : 0});
                hp = hero.stats[10];
            }
        }
        assertEquals("still in battle", 7, GameFlags.gameState);
        assertEquals("the commands again", 1, GameFlags.battleStep);
        return hits;
    }
}
