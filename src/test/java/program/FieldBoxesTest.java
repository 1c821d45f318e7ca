package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
    public void key7OpensTheTaskListAndBackReturnsToAWalkableField() {
        // No public path adds a task (ScriptRunner.addTask is private, reached by opcode 9 only),
        // so the list is empty here.
        GameRun.press('7');
        assertEquals(10, GameFlags.gameState);
        GameRun.press(GameRun.RIGHT_SOFT);
        assertEquals(6, GameFlags.gameState);
        Hero hero = BattleUnit.leader;
        int y = hero.getPosY();
        GameRun.hold(GameRun.UP, 5);
        assertTrue("the field is no longer frozen", hero.getPosY() < y);
    }

    @Test
    public void aQuestionAnsweredWithDownAndOkGivesTheSecondAnswer() {
        GameFlags.setTheme("Q", "A", "B");      // as opcode 1010 does
        GameRun.frames(1);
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
