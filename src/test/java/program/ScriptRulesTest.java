package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameListener;
import unnamed.Hero;
import unnamed.ObjectList;

/** Issue 18: opcodes and slot checks that the scripts of a scene rest on, in the first scene. */
public class ScriptRulesTest {
    private static ObjectList engine;
    private static GameListener runner;

    @BeforeClass
    public static void startTheField() throws Exception {
        GameRun.newGame();
        engine = GameContext.getInstance().getEngine();
        runner = GameContext.getInstance().getScripts();
    }

    /** Runs code on a new NPC as its script, from its first opcode, until the script waits or ends. */
    private static Hero run(short[] code) {
        Hero hero = (Hero) engine.createSprite(98, -1, 0, 0);
        hero.scriptState.code = code;
        hero.scriptState.pc = 0;
        hero.scriptState.phase = 1;
        runner.runHeroScript(hero);
        return hero;
    }

    /** 1028 from, to, value sets the task bits from..to-1 and is four long, so -1 ends the script. */
    @Test
    public void opcode1028SetsItsRangeAndTheScriptGoesOn() {
        Hero hero = run(new short[]{1028, 300, 303, 1, -1, 1004, -1});
        assertEquals("pc on the -1", 4, hero.scriptState.pc);
        assertFalse("ended", BattleUnit.busy);
        for (int id = 300; id < 303; id++) assertTrue("bit " + id, runner.isBitSet(id));
        assertFalse("bit 303", runner.isBitSet(303));
    }

    /** 1011 turns its first hero towards the second; a first hero not on the map is passed over. */
    @Test
    public void opcode1011PassesOverAMissingHero() {
        Hero hero = run(new short[]{1011, 999, 0, -1, 1004, -1});
        assertEquals("pc on the -1", 3, hero.scriptState.pc);
        assertFalse("ended", BattleUnit.busy);
    }

    /** The leader holds slot 0: with the row's flag set, the slot counts as the leader's. */
    @Test
    public void containsTakesSlotZero() {
        short[] row = engine.slotRow(0);
        short flags = row[3];
        row[3] |= 0x400;
        boolean contained = engine.contains(BattleUnit.leader);
        row[3] = flags;
        assertTrue(contained);
    }
}
