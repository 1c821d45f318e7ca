package program;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.Hero;

/**
 * Issue 5: the first scene's NPC (row 9, at 120,280) talks through the talk trigger of row 10
 * (script 26, box 96..144 x 256..304, needs OK), which runs dialogue 140 (opcode 5, setFlag).
 * FAILS at "its dialogue box is open" while dialogue row 140 (ShortTable.table[140]) is empty:
 * rows 19..145 of ShortTable hold no data, so setFlag(140) opens nothing.
 */
public class NpcTalkTest {
    @Test
    public void okInsideTheTriggerShowsTheDialogueAndOkPagesThroughAndClosesIt() throws Exception {
        GameRun.newGame();
        GameRun.walkTo(200, 270);
        GameRun.walkTo(134, 270);               // right of the NPC, inside the trigger box
        GameRun.screen.keyPressed(GameRun.OK);
        GameRun.frames(1);
        assertTrue("the talk script runs", BattleUnit.busy);
        GameRun.screen.keyReleased(GameRun.OK);
        GameRun.frames(1);
        assertTrue("its dialogue box is open", GameFlags.blockNext);
        for (int i = 0; i < 30 && GameFlags.blockNext; i++) GameRun.press(GameRun.OK);
        assertFalse("OK closed the dialogue", GameFlags.blockNext);
        GameRun.frames(2);
        assertFalse("the script ended", BattleUnit.busy);
        Hero hero = BattleUnit.leader;
        int x = hero.getPosX();
        GameRun.hold(GameRun.RIGHT, 5);
        assertTrue("the hero walks again", hero.getPosX() > x);
    }
}
