package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import org.microemu.cldc.sms.Connection;

/** Issue 8: a paid send (test-only sms:// connection) grants item 0, 12000 money. */
public class PaidPurchaseTest {
    @Test
    public void aPaidSendOfItem0Grants12000MoneyAndReturns() throws Exception {
        Connection.paid = true;
        GameRun.newGame();
        int money = BattleUnit.money;
        // As the scripts open a purchase (opcodes 1023/1025).
        PurchaseMenu.itemIndex = 0;
        GameFlags.setPhase(18);
        GameRun.frames(1);
        assertEquals(0, PurchaseMenu.state);
        GameRun.press(GameRun.LEFT_SOFT);     // 确定 on the (only) page sends
        // Polls with short sleeps because the send answers from another thread; state 2 ends the
        // loop early when the send fails.
        for (int i = 0; i < 200 && PurchaseMenu.state != 4 && PurchaseMenu.state != 2; i++) {
            Thread.sleep(10);
            GameRun.frames(1);
        }
        assertEquals("购买成功", 4, PurchaseMenu.state);
        assertEquals("one message sent", 1, Connection.sent.size());
        assertTrue(Connection.sent.get(0).url.startsWith("sms://"));
        assertEquals(money + 12000, BattleUnit.money);
        GameRun.press(GameRun.LEFT_SOFT);     // 确定键继续游戏
        assertEquals("back to the field", 6, GameFlags.gameState);
        assertEquals("granted once", money + 12000, BattleUnit.money);
    }
}
