package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Issue 8: with the stand-in JSR-120 API every send fails, and 返回 goes back unpaid. */
public class UnpaidPurchaseTest {
    @Test
    public void starOpensThePurchaseOfItem13WhoseFailedSendReturnsToTheFieldUnpaid() throws Exception {
        GameRun.newGame();
        int money = BattleUnit.money;
        GameRun.press('*');
        assertEquals("flying needs item 13: its purchase opens", 18, GameFlags.gameState);
        assertEquals(13, PurchaseMenu.itemIndex);
        assertEquals("the description", 0, PurchaseMenu.state);
        GameRun.press(GameRun.LEFT_SOFT);     // 确定: item 13's text is one page, so this sends
        waitForSend();
        assertEquals("发送失败", 2, PurchaseMenu.state);
        GameRun.press(GameRun.RIGHT_SOFT);    // 返回
        assertEquals("back to the field", 6, GameFlags.gameState);
        assertNotEquals("not bought", 1, GameFlags.purchaseState);
        assertFalse(GameFlags.enabled);
        assertTrue("not flying", GameMain.onFoot);
        assertEquals(money, BattleUnit.money);
    }

    /** Frames until the sender thread has answered (state leaves 1, 发送中). */
    private static void waitForSend() throws InterruptedException {
        for (int i = 0; i < 200 && (PurchaseMenu.state == 0 || PurchaseMenu.state == 1); i++) {
            Thread.sleep(10);
            GameRun.frames(1);
        }
    }
}
