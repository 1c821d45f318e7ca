package program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Issue 6: the revive offer accepted, its send fails (发送失败), and 返回 reloads the save too. */
public class DefeatSendFailsTest {
    @Test
    public void aFailedReviveSendThen返回ReloadsTheSave() throws Exception {
        GameRun.newGame();
        int money = BattleUnit.money;
        int maxHp = BattleUnit.leader.getState().stats[11];
        GameRun.loseBattle();
        assertEquals("the revive offer", 18, GameFlags.gameState);
        assertEquals(8, PurchaseMenu.itemIndex);
        // 下一页 … 确定: the left soft key pages on and, on the last page, sends.
        for (int i = 0; i < 10 && PurchaseMenu.state == 0; i++) GameRun.press(GameRun.LEFT_SOFT);
        for (int i = 0; i < 200 && PurchaseMenu.state == 1; i++) {
            Thread.sleep(10);
            GameRun.frames(1);
        }
        assertEquals("发送失败", 2, PurchaseMenu.state);
        assertEquals("not revived", 0, BattleUnit.leader.getState().stats[10]);
        GameRun.press(GameRun.RIGHT_SOFT);     // 返回
        assertTrue("reload, then the scene load", GameFlags.gameState == 11 || GameFlags.gameState == 5);
        GameRun.framesUntilState(6, 400);
        assertEquals("field", 6, GameFlags.gameState);
        GameRun.frames(20);
        assertEquals(84, GameMain.sceneId);
        assertEquals("HP as saved", maxHp, BattleUnit.leader.getState().stats[10]);
        assertEquals("money as saved", money, BattleUnit.money);
        assertEquals("no enemies left", 0, BattleUnit.slotCounts[1]);
    }
}
