package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameTables;
import unnamed.Hero;

/** Issue 17: the rules behind a battle (critical hits, rewards, skills), in a battle of the first scene. */
public class BattleRulesTest {
    @BeforeClass
    public static void startABattle() throws Exception {
        GameRun.newGame();
        GameRun.walkIntoEnemy();
        assertEquals("battle", 7, GameFlags.gameState);
        for (int i = 0; i < 600 && GameFlags.battleStep != 1; i++) GameRun.frames(1);
        assertEquals("the commands", 1, GameFlags.battleStep);
    }

    /**
     * The leader wears item 1 in equipment fields 2, 4 and 6, with crit chance 40 (column 10) and
     * crit power 0 (column 11): a summed chance of 120 crits on every roll but 0, and the power
     * added is 0. Attack 10 against defence 40 then gives 10*10*2/40+1 = 6, plus 0..1.
     */
    @Test
    public void aCriticalHitAddsTheCritPowerOfTheEquippedItems() {
        BattleUnit hero = BattleUnit.leader.getState();
        hero.stats[2] = hero.stats[4] = hero.stats[6] = 1;
        GameTables.itemStats[1 * 13 + 10] = 40;
        GameTables.itemStats[1 * 13 + 11] = 0;
        hero.stats[20] = 10;
        hero.pendingDamage = 0;
        BattleUnit enemy = BattleUnit.unitSlots[1][0].getState();
        enemy.stats[25] = 40;
        enemy.pendingDamage = 0;
        GameRun.press(GameRun.OK);      // 攻击
        GameRun.press(GameRun.OK);      // the first enemy
        for (int i = 0; i < 300 && enemy.pendingDamage == 0; i++) GameRun.frames(1);
        int damage = -enemy.pendingDamage;
        assertTrue("damage " + damage + " of 6..7", damage >= 6 && damage <= 7);
    }

    /** Two enemies of a reward row that drops three items: the second still adds its experience and money. */
    @Test
    public void rewardsCountEveryEnemyAfterTheThirdItem() {
        int count = BattleUnit.slotCounts[1];
        Hero[] enemies = BattleUnit.unitSlots[1].clone();
        short[] row = GameTables.rewardTable[0];
        GameTables.rewardTable[0] = new short[]{10, 20, 0, 5, 31, 0, 6, 31, 0, 7, 31};
        BattleUnit.slotCounts[1] = 2;
        for (int i = 0; i < 2; i++) {
            BattleUnit.unitSlots[1][i] = (Hero) GameContext.getInstance().getEngine().createSprite(4, -1, 0, 0);
            BattleUnit.unitSlots[1][i].getState().stats[0] = 1;
            BattleUnit.unitSlots[1][i].getState().stats[1] = 0;
        }
        BattleUnit.rollRewards();
        int[] totals = {BattleUnit.rewards[0], BattleUnit.rewards[1], BattleUnit.rewardItemCount};
        BattleUnit.slotCounts[1] = count;
        System.arraycopy(enemies, 0, BattleUnit.unitSlots[1], 0, enemies.length);
        GameTables.rewardTable[0] = row;
        assertEquals("experience of both", 20, totals[0]);
        assertEquals("money of both", 20, totals[1]);
        assertEquals("three items", 3, totals[2]);
    }

    /** A skill taken away by a lower level leaves no gap, so the next skill added keeps the others. */
    @Test
    public void aRemovedSkillLeavesNoGap() {
        BattleUnit hero = BattleUnit.leader.getState();
        int[] row = GameTables.levelStats[hero.stats[30]];
        int[] skills = new int[25];
        System.arraycopy(hero.stats, 31, skills, 0, 25);
        for (int i = 31; i < 56; i++) hero.stats[i] = 0;
        // row[30], row[31] is the first (level, skill) pair and row[32], row[33] a later one.
        hero.addSkill(row[33]);
        hero.addSkill(row[31]);
        hero.updateSkills(row[30], row[30]);
        hero.addSkill(row[33]);
        int[] after = {hero.stats[31], hero.stats[32], hero.stats[33]};
        System.arraycopy(skills, 0, hero.stats, 31, 25);
        assertEquals("count", 2, after[0]);
        assertEquals("the kept skill", row[31], after[1]);
        assertEquals("the skill added again", row[33], after[2]);
    }
}
