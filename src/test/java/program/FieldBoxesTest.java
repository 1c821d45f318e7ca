/*
 * Runs two tests on one new game started once for the class, so whichever runs second starts from
 * the field the other left. The first talks with the NPC, opens the task list with key 7
 * (gameState 10), closes it with the right soft key, and checks that the leader walks up again.
 * The second opens a question directly and checks that DOWN moves the choice rather than the
 * leader, and that OK closes it with choice 1.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Hero;

/** Issue 5: the task list and a question, both over the first scene's field (one game). */
public class FieldBoxesTest {
    @BeforeClass
    public static void field() throws Exception {
        GameRun.newGame();
    }

    @Test
    public void theNpcsTaskShowsInTheTaskListOfKey7AndBackReturnsToAWalkableField() {
        // Talking with the NPC runs script 7, whose opcode 9 queues task 9.
        NpcTalkTest.talkThrough();
        assertFalse(BattleUnit.busy);
        Vector tasks = GameContext.getInstance().getScripts().getTasks();
        // The task list, printed as a string, must hold exactly the one NpcTalkTest.TASK.
        assertEquals("[" + NpcTalkTest.TASK + "]", tasks.toString());
        GameRun.press('7');
        assertEquals(10, GameFlags.gameState);
        assertEquals("state 10 lists getTasks(): the one task", 1, tasks.size());
        GameRun.press(GameRun.RIGHT_SOFT);
        assertEquals(6, GameFlags.gameState);
        Hero hero = BattleUnit.leader;
        int y = hero.getPosY();
        GameRun.hold(GameRun.UP, 5);
        assertTrue("the field is no longer frozen", hero.getPosY() < y);
    }

    @Test
    public void aQuestionAnsweredWithDownAndOkGivesTheSecondAnswer() {
        GameFlags.askChoice("Q", "A", "B");      // as opcode 1010 does
        GameRun.frames(1);
        // blockNext stays true while the question is open, and only the answer clears it.
        assertTrue(GameFlags.blockNext);
        Hero hero = BattleUnit.leader;
        int y = hero.getPosY();
        GameRun.press(GameRun.DOWN);
        assertEquals(1, GameFlags.choiceIndex);
        assertEquals("DOWN moved the answer, not the hero", y, hero.getPosY());
        GameRun.press(GameRun.OK);
        assertEquals(1, GameFlags.choiceIndex);
        assertFalse("the question closed", GameFlags.blockNext);
    }
}
