/*
 * Stands the hero at 180,240, beside the pickup at 160,240, and presses OK three times: the first
 * takes 500 money and opens a message, and the second closes it.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Issue 5: the first scene's pickup (row 7, at 160,240) gives 500 money once. */
public class PickupTest {
    @Test
    public void okNextToThePickupGivesItsMoneyOnceAndShowsAMessageThatOkCloses() throws Exception {
        GameRun.newGame();
        GameRun.walkTo(200, 240);
        GameRun.walkTo(180, 240);
        int money = BattleUnit.money;
        GameRun.press(GameRun.OK);
        assertEquals(money + 500, BattleUnit.money);
        assertNotNull(GameFlags.messageText);
        GameRun.press(GameRun.OK);
        assertNull("OK closed the message", GameFlags.messageText);
        // A further OK at the same spot must give nothing, because the pickup is spent.
        GameRun.press(GameRun.OK);
        assertEquals("taken once", money + 500, BattleUnit.money);
        assertNull(GameFlags.messageText);
    }
}
