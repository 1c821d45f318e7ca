package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Hero;

/**
 * Issue 5: the first scene's NPC (row 9, at 120,280) talks through the talk trigger of row 10
 * (box 96..144 x 256..304, needs OK), which runs script 7 (ParseTables3 row 3, stage 0): it sets
 * its own task bit 7, puts the leader at 241,423, asks five questions (texts 573, 576, 579, 582,
 * 585), gives item 135 for each first answer ("获得" + its name texts[229] + "*1"), pans the camera
 * and queues task 9.
 */
public class NpcTalkTest {
    static final int SCRIPT = 7, TASK = 9, ITEM = 135;

    /** Frames until a box opens or the script ends. */
    private static void untilBoxOrEnd() {
        for (int i = 0; i < 200 && !GameFlags.blockNext && BattleUnit.busy; i++) GameRun.frames(1);
    }

    /** Walks into the trigger box, presses OK and takes the first answer of every question. */
    static void talkThrough() {
        GameRun.walkTo(200, 270);
        GameRun.walkTo(134, 270);               // right of the NPC, inside the trigger box
        GameRun.press(GameRun.OK);
        assertTrue("the talk script runs", BattleUnit.busy);
        for (int q = 0; q < 5; q++) {
            untilBoxOrEnd();
            assertTrue("question " + q + " is open", GameFlags.blockNext);
            assertNull("a question, no message", GameFlags.messageText);
            GameRun.press(GameRun.OK);          // the first answer
            untilBoxOrEnd();
            assertEquals("获得" + GameMain.texts[229] + "*1", GameFlags.messageText);
            GameRun.press(GameRun.OK);
            assertNull("OK closed the message", GameFlags.messageText);
        }
        for (int i = 0; i < 300 && BattleUnit.busy; i++) GameRun.frames(1);
    }

    @Test
    public void okInsideTheTriggerRunsTheQuizAndOkAnswersAndClosesEveryBox() throws Exception {
        GameRun.newGame();
        int items = BattleUnit.itemCounts[ITEM];
        assertFalse(GameContext.getInstance().getScripts().isBitSet(SCRIPT));
        talkThrough();
        assertFalse("the script ended", BattleUnit.busy);
        assertFalse("no box left open", GameFlags.blockNext);
        assertEquals("one item per first answer", items + 5, BattleUnit.itemCounts[ITEM]);
        assertTrue("its task bit is set: it runs once", GameContext.getInstance().getScripts().isBitSet(SCRIPT));
        Hero hero = BattleUnit.leader;
        assertEquals(241, hero.getPosX());
        int x = hero.getPosX();
        GameRun.hold(GameRun.RIGHT, 5);
        assertTrue("the hero walks again", hero.getPosX() > x);
    }
}
