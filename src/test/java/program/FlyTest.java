/*
 * Checks that key '*' opens purchase 13 while it is unbought and flies once it is bought.
 * Cancelling leaves the leader on foot. With the test sms connection marked paid, 确定 sends and the
 * menu reaches state 4, after which purchaseState is 1 and each '*' toggles GameMain.onFoot.
 */
package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import org.microemu.cldc.sms.Connection;

/** Issue 8: * flies only once item 13 is bought; before, it opens that purchase. */
public class FlyTest {
    @Test
    public void starOpensThePurchaseUntilItem13IsBoughtThenFliesAndLands() throws Exception {
        GameRun.newGame();
        GameRun.press('*');
        assertEquals(18, GameFlags.gameState);
        assertEquals(13, PurchaseMenu.itemIndex);
        assertTrue("not flying", GameMain.onFoot);
        GameRun.press(GameRun.RIGHT_SOFT);    // 取消
        assertEquals(6, GameFlags.gameState);

        // paid is a static field, so it stays set for any later test in this JVM.
        Connection.paid = true;
        GameRun.press('*');
        GameRun.press(GameRun.LEFT_SOFT);     // 确定 sends
        // The send is polled with 10 ms sleeps and one frame each, and state 2 (发送失败) also ends
        // the wait so the assert below reports it.
        for (int i = 0; i < 200 && PurchaseMenu.state != 4 && PurchaseMenu.state != 2; i++) {
            Thread.sleep(10);
            GameRun.frames(1);
        }
        assertEquals("购买成功", 4, PurchaseMenu.state);
        GameRun.press(GameRun.LEFT_SOFT);
        assertEquals(6, GameFlags.gameState);
        assertEquals("bought", 1, GameFlags.purchaseState);
        assertTrue(GameFlags.enabled);

        GameRun.press('*');
        assertEquals(6, GameFlags.gameState);
        assertFalse("flying", GameMain.onFoot);
        GameRun.press('*');
        assertTrue("landed", GameMain.onFoot);
    }
}
