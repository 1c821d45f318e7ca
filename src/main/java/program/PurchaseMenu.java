/*
 * Runs an in-game purchase flow as a state machine kept in `state`, which both update() and
 * drawScreen() read. State 0 shows the selected item's text; a confirm sets state 1 and starts an
 * SmsSender. That sender's thread writes back 3 on success or 2 on failure. update() then applies
 * the reward for `itemIndex` to BattleUnit and GameFlags and shows the success screen. Purchase
 * counters, boosts and level-cap settings are written to a record store by saveRecords() and read
 * back by loadRecords() in the same field order. `itemIndex` and `menu` are never assigned here,
 * so they must be set before the flow starts.
 */
package program;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public final class PurchaseMenu {

    /**
     * Set by the level card (item 1) together with rewardValue and rewardList, and never cleared
     * in this class, so whoever consumes the reward must reset it.
     */
    public static boolean rewardPending = false;
    /**
     * Value of stat 0 on the leading unit right after the level card is applied.
     */
    public static int rewardValue;
    /**
     * Value of stat 0 before the level card is applied; with rewardValue it gives learnSkills the
     * range the stat passed through.
     */
    private static int savedCount;
    /**
     * Whatever learnSkills returns for the savedCount..rewardValue range of the last level card.
     */
    public static int[] rewardList;
    // Number of levels granted by the level card
    private static int levelStep = 3;
    // Purchase item descriptions, indexed by item
    static String[] itemDescriptions = {"\u83b7\u5f97\u6e38\u620f\u5e011\u4e07\u4e24,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            new StringBuffer("\u83b7\u5f97\u7b49\u7ea7\u5361,\u4e3b\u89d2\u8fde\u5347").append(levelStep)
            .append("\u7ea7,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24")
            .toString(), "",
            "\u83b7\u5f97\u53cc\u500d\u7ecf\u9a8c\u5361,\u8d2d\u4e70\u6210\u529f\u540e\u91cd\u65b0\u5f00\u59cb\u6e38\u620f\u4e0d\u9700\u4ed8\u8d39,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u5df2\u8fbe\u7b49\u7ea7\u4e0a\u9650,\u89e3\u9664\u4e0a\u9650,\u4ec5\u6b64\u4e00\u4e2a\u7b49\u7ea7\u9650\u5236.\u8d2d\u4e70\u6210\u529f\u540e\u91cd\u65b0\u5f00\u59cb\u6e38\u620f\u4e0d\u9700\u4ed8\u8d39,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u5f00\u542f\u516b\u5366\u9635,\u6e05\u7406\u654c\u4eba\u76f4\u63a5\u83b7\u5f97\u91d1\u94b1.\u8d2d\u4e70\u6210\u529f\u540e\u91cd\u65b0\u5f00\u59cb\u6e38\u620f\u4e0d\u9700\u4ed8\u8d39,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u83b7\u5f97\u6253\u6298\u5361,\u6240\u6709\u7269\u54c17\u6298\u4f18\u60e0.\u8d2d\u4e70\u6210\u529f\u540e\u91cd\u65b0\u5f00\u59cb\u6e38\u620f\u4e0d\u9700\u4ed8\u8d39,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "",
            "\u539f\u5730\u590d\u6d3b,\u6ee1\u8840\u6ee1\u72b6\u6001.\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u6e38\u620f\u5e01\u4e0d\u591f,\u83b7\u5f97\u6e38\u620f\u5e011\u4e07\u4e24,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u83b7\u5f97\u89e3\u966440\u7ea7\u5c01\u9876\u9650\u5236\uff0c\u63d0\u5347\u7b49\u7ea7\u4e0a\u9650\u81f399\u7ea7(\u6ee1\u7ea7),\u4ec5\u6b64\u4e00\u4e2a\u7b49\u7ea7\u9650\u5236.\u8d2d\u4e70\u6210\u529f\u540e\u91cd\u65b0\u5f00\u59cb\u6e38\u620f\u4e0d\u9700\u4ed8\u8d39,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u8d85\u503c\u6253\u901a\u5185\u529f-\u3010\u5929\u3011\u81f3\u9876\u7ea7,\u4f53\u4f1a\u79d2\u6740\u654c\u4eba\u7684\u5feb\u611f,\u53ef\u63d0\u9ad8\u653b\u51fb\u4e0a\u965050%.\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u8d85\u503c\u6253\u901a\u5185\u529f-\u3010\u5730\u3011\u81f3\u9876\u7ea7,\u91d1\u8eab\u4e0d\u5012\u7684\u8d85\u5f3a\u9632\u5fa1,\u53ef\u63d0\u9ad8\u9632\u5fa1\u4e0a\u965050%.\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u6218\u5929\u9b54,\u6551\u4f73\u4eba,\u8c31\u5199\u4eba\u9b54\u795e\u8bdd\uff01\u4ee5\u4e0a3\u9879\u529f\u80fd\u5168\u90e8\u6253\u5f00,\u8d2d\u4e70\u6210\u529f\u540e\u91cd\u65b0\u5f00\u59cb\u6e38\u620f\u4e0d\u9700\u4ed8\u8d39,\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "\u8d85\u503c\u6253\u901a\u5185\u529f-\u3010\u4eba\u3011\u81f3\u9876\u7ea7,\u6fc0\u53d1\u4f60\u60ca\u4eba\u7684\u751f\u547d\u529b,\u53ef\u63d0\u9ad8\u751f\u547d\u4e0a\u965050%.\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            "",
            "\u6218\u6597\u76f4\u63a5\u80dc\u5229,\u654c\u4eba\u5168\u706d.\u53ea\u9700\u4fe1\u606f\u8d392\u5143,\u9700\u53d1\u90011\u6761\u77ed\u4fe1,2\u5143/\u6761(\u4e0d\u542b\u901a\u4fe1\u8d39)\u9644\u8d602000\u4e24",
            ""};
    // Extra feature text shown above the description of item 13
    private static String featureText = "\u3010\u6fc0\u6d3b\u540e\u7eed\u5168\u90e8\u5267\u60c5\u3011+"
            + "\u3010\u8d60\u9001\u9a7e\u9a6d\u795e\u517d\u98de\u884c\u3011+"
            + "\u3010\u5f00\u542f\u7279\u6b8a\u5b9d\u7bb1\u529f\u80fd\u3011";

    /**
     * One count per item index, 18 in all, stored as bytes in the purchase record; some items
     * reset theirs to 0 after the success screen so they can be bought again.
     */
    private static byte[] counters = new byte[6 * 3];   // Number of times each item has been purchased
    /**
     * Every entry is 1, so each successful send grants the item at once and the "more purchases
     * needed" path in state 3 is only reached if a limit is raised above 1.
     */
    private static byte[] counterLimits = {             // Purchases needed before each item is granted
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,};
    /**
     * 0 shows the description, 1 waits for sending, 2 shows the send failure, 3 applies the
     * purchase and 4 shows success; SmsSender's thread also writes 2 or 3 here.
     */
    static int state;                       // Current state of purchase flow UI
    public static int itemIndex;        // Selected purchase item index
    /**
     * Cleared by confirmItem when the screen is left without buying and set when the reward is
     * applied, so it tells the caller whether this visit granted the item.
     */
    public static boolean purchaseDone; // True once the selected item has been granted
    /**
     * Paged description for every item except 13; its page position decides what the two keys do
     * in state 0.
     */
    public static PagedTextPanel menu;

    /**
     * Only stored and loaded with the purchase record; the array length fixes that part of the
     * record layout.
     */
    public static boolean[] slotFlags = { // Flags saved with the purchase record
        true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true,
        true, true, true, true
    };
    /**
     * Only assigned just before drawing the reminder line on the success screen.
     */
    private static int textColor; // Text color
    /**
     * Shared by every drawWrappedText call, so item 13's two text regions move the same offset and
     * each frame can shift it twice.
     */
    private static int scrollOffset = 0;// Current scroll offset of the wrapped text

    /**
     * - Handles key input on the purchase screens and applies a completed purchase
     */
    public static void update() {
        // Called once per frame; each key is taken with GameScreen.consumeKey, so a press is acted
        // on at most once.
        switch (state) {
            case 0:     // View item description
                // On the last page key 16389 starts sending. state is set to 1 before SmsSender is
                // built because its constructor may overwrite it with 2. Key 16390 leaves the
                // screen.
                if (menu.isLastPage()) {
                    if (GameScreen.consumeKey(16389)) {
                        state = 1;
                        new SmsSender(); // Start sending
                    }
                    if (GameScreen.consumeKey(16390)) {
                        confirmItem();
                        return;
                    }
                }
                else if (menu.isFirstPage()) {
                    if (GameScreen.consumeKey(16389)) {
                        menu.nextPage();
                    }
                    if (GameScreen.consumeKey(16390)) {
                        confirmItem();
                        return;
                    }
                }
                else {
                    if (GameScreen.consumeKey(16389)) {
                        menu.nextPage();
                    }
                    if (GameScreen.consumeKey(16390)) {
                        menu.previousPage();
                        return;
                    }
                }
                break;
            // Nothing to handle; the sender's thread replaces this state with 2 or 3 when sendSms
            // returns.
            case 1:     // Waiting for the message to be sent
                break;
            case 2:     // Sending failed
                // Retry follows the same order as the first send: state 1 first, then a new sender
                // that may set 2 immediately.
                if (GameScreen.consumeKey(16389)) {
                    state = 1;
                    new SmsSender(); // Retry
                }
                if (GameScreen.consumeKey(16390)) {
                    confirmItem();
                    return;
                }
                break;
            case 3:     // Message sent - update variables and save
                // Increment the number of purchases made
                counters[itemIndex]++;
                // Grant the item once enough purchases were made
                if (counterLimits[itemIndex] <= counters[itemIndex]) {
                    purchaseDone = true;
                    // Items 2, 5, 7, 13, 15, 16 and 17 have no case and fall to default, which
                    // only adds 2000 money.
                    switch (itemIndex) {
                        case 0:
                            // Items 0 and 9 give 12000 money and no separate 2000 bonus.
                            BattleUnit.money += 12000;
                            break;
                        case 1:
                            {
                                // Reads stat 0 before and after the level card, so learnSkills
                                // learns the range passed; e.g. if stat 0 is 10 and rises by
                                // levelStep 3, savedCount is 10, rewardValue 13 and
                                // learnSkills(10, 13) is called.
                                savedCount = BattleUnit.unitSlots[0][0].getState().getStat(0);

                                BattleUnit.unitSlots[0][0].getState().addStat(0, levelStep);
                                BattleUnit.levelsGained += levelStep;

                                rewardValue = BattleUnit.unitSlots[0][0].getState().stats[0];
                                rewardPending = true;

                                rewardList = BattleUnit.unitSlots[0][0].getState().learnSkills(savedCount, rewardValue);

                                // Recalculates derived stats after stat 0 has changed, so they
                                // reflect the new value.
                                BattleUnit.unitSlots[0][0].getState().recalcStats(false, BattleUnit.unitSlots[0][0].getKind()); // Update stats
                                BattleUnit.money += 2000;
                                break;
                            }
                        case 3:     // Double experience
                            GameFlags.expMultiplier = 2;
                            BattleUnit.money += 2000;
                            break;
                        // Items 4 and 10 both set hardMode and a base cap of 99, but only item 4
                        // also calls GameFlags.updateLevelCap(0, 0).
                        case 4:     // Lift the level cap
                            BattleUnit.hardMode = true;
                            BattleUnit.baseLevelCap = 99;
                            GameFlags.updateLevelCap(0, 0);
                            BattleUnit.money += 2000;
                            break;
                        case 6:     // Discount card
                            GameFlags.discountEnabled = true;
                            BattleUnit.money += 2000;
                            break;
                        case 8:     // Revive
                            BattleUnit.healParty();
                            BattleUnit.money += 2000;
                            break;

                        case 9:
                            BattleUnit.money += 12000;
                            break;
                        case 10:    // Lift the level cap to 99
                            BattleUnit.hardMode = true;
                            BattleUnit.baseLevelCap = 99;
                            BattleUnit.money += 2000;
                            break;
                        case 11:    // Attack boost
                            // Items 11, 12 and 14 each set one bonusPercent slot (0, 1 and 2) to
                            // 10, recalculate stats with true, set their boost flag and clear
                            // boostOfferActive.
                            BattleUnit.bonusPercent[0] = 10;
                            BattleUnit.unitSlots[0][0].getState().recalcStats(true, BattleUnit.unitSlots[0][0].getKind()); // Update stats
                            GameFlags.attackBoosted = true;
                            BattleUnit.money += 2000;
                            GameFlags.boostOfferActive = false;
                            break;
                        case 12:    // Defense boost
                            BattleUnit.bonusPercent[1] = 10;
                            BattleUnit.unitSlots[0][0].getState().recalcStats(true, BattleUnit.unitSlots[0][0].getKind()); // Update stats
                            GameFlags.defenseBoosted = true;
                            BattleUnit.money += 2000;
                            GameFlags.boostOfferActive = false;
                            break;
                        case 14:    // Life boost
                            BattleUnit.bonusPercent[2] = 10;
                            BattleUnit.unitSlots[0][0].getState().recalcStats(true, BattleUnit.unitSlots[0][0].getKind()); // Update stats
                            GameFlags.lifeBoosted = true;
                            BattleUnit.money += 2000;
                            GameFlags.boostOfferActive = false;
                            break;
                        default:
                            BattleUnit.money += 2000;
                            break;
                    }
                    // Moving to state 4 shows the success screen on the next frame; saving now
                    // keeps the grant even if that screen is never left.
                    state = 4; // Purchase confirmed
                    saveRecords();
                    return;
                }
                // More purchases needed: send again
                state = 1;
                saveRecords();
                new SmsSender();
                return;
            case 4:     // Purchase succeeded screen
                // Runs on every frame while the success screen shows. Items 0, 1, 8, 9 and 16
                // reset their counter to 0 so they can be bought again, which makes this test
                // false on later frames. For other items the counter stays at its limit, so
                // saveRecords runs on each frame until the screen is left.
                if( counters[itemIndex] >= counterLimits[itemIndex] ) {
                	 // Repeatable items reset their counter
                	 switch( itemIndex ) { 
                     	case 1:
                     	case 0:
	                     case 8:
	           	         case 9:
                         case 16:
                             counters[ itemIndex ] = 0;
                             break;
                 	 }       	
                	saveRecords();
                }
                // Key 16389 returns to the screen recorded in GameFlags.returnState; purchaseDone
                // keeps its value for that screen to read.
                if (GameScreen.consumeKey(16389)) {
                    GameFlags.gameState = GameFlags.returnState;
                    saveRecords();
                }
                break;
        }
    }

    /**
     * Leaves the purchase screens without a grant. Item 8 instead ends the battle with
     * endBattle(true), sends request -2 to the screen and jumps to game state 11 with stateChanged
     * set. Item 16 first resets battleStep and re-enables the screen, then, like every other item,
     * returns to returnState.
     */
    private static void confirmItem() {
        purchaseDone = false;
        if (itemIndex == 8) {
            BattleUnit.endBattle(true);
            GameContext.getInstance().getScreen().setRequest(-2);
            GameFlags.gameState = 11;
            GameFlags.stateChanged = true;
            return;
        }
        if (itemIndex == 16) {
            GameFlags.battleStep = 0;
            GameContext.getInstance().getScreen().setEnabled(true);
        }
        GameFlags.gameState = GameFlags.returnState;
    }

    /**
     * - Renders the purchase screen for the current state
     */
    public static void drawScreen(Graphics g) {
        // Each frame starts with a full-screen clip and frame, then draws what the current state
        // needs; state 3 gets only the frame.
        g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        PagedText.drawFrame(g, 0, 0, GameScreen.screenWidth, GameScreen.screenHeight, false);
        switch (state) {
            case 0:     // Draw the selected item's description
                // Item 13 bypasses the paged menu: featureText scrolls in a region from x 40,
                // starting at one font height minus 10, half a screen tall. The description
                // scrolls in a region from four font heights minus 10 down. The two key labels are
                // drawn directly because menu.drawPage is not used.
                if (itemIndex == 13) {
                    drawWrappedText(g, featureText, 40, GameScreen.font.getHeight() - 10, GameScreen.screenWidth, GameScreen.halfHeight, true);
                    drawWrappedText(g, itemDescriptions[itemIndex], 0, (GameScreen.font.getHeight() << 2) - 10, GameScreen.screenWidth, GameScreen.screenHeight, true);
                    g.setColor(0);
                    g.drawString("确定", 5, GameScreen.screenHeight - 3, Graphics.BOTTOM | Graphics.LEFT);
                    g.drawString("取消", GameScreen.screenWidth - 5, GameScreen.screenHeight - 3, Graphics.BOTTOM | Graphics.RIGHT);

                } else {
                    menu.drawPage(g);
                }
                break;
            case 1:     // Sending
                PagedText.drawText(g, "发送中.....", GameScreen.screenWidth / 2, GameScreen.screenHeight / 2, 0x341101, Graphics.BOTTOM | Graphics.HCENTER);
                break;
            case 2:     // Sending failed
                PagedText.drawText(g, "发送失败!请重试!", GameScreen.screenWidth / 2, GameScreen.screenHeight / 2, 0x341101, Graphics.BOTTOM | Graphics.HCENTER);
                PagedText.drawText(g, "重试", 5, GameScreen.screenHeight - 3, 0x341101, Graphics.BOTTOM | Graphics.LEFT);
                PagedText.drawText(g, "返回", GameScreen.screenWidth - 5, GameScreen.screenHeight - 3, 0x341101, Graphics.BOTTOM | Graphics.RIGHT);
                break;
            case 4:     // Purchase succeeded
                PagedText.drawText(g, "购买成功!", GameScreen.screenWidth / 2, GameScreen.screenHeight / 2, 0x341101, Graphics.BOTTOM | Graphics.HCENTER);
                PagedText.drawText(g, "确定键继续游戏!", GameScreen.screenWidth / 2, GameScreen.screenHeight / 2 + 25, 0x341101, Graphics.BOTTOM | Graphics.HCENTER);
                PagedText.drawText(g, "继续", 5, GameScreen.screenHeight - 3, 0x341101, Graphics.BOTTOM | Graphics.LEFT);
                textColor = 0xff0000;     // red
                PagedText.drawText(g, "请及时保存游戏!", GameScreen.screenWidth / 2, GameScreen.screenHeight / 2 + 50, textColor, Graphics.BOTTOM | Graphics.HCENTER);
                break;
        }
    }

    /**
     * The record layout, in order, is: the experience multiplier and base level cap as single
     * bytes, hardMode, purchaseState, discountEnabled, every slotFlags entry, every counter, then
     * the three boost flags. loadRecords must read the same order. Any exception is printed and
     * that save is dropped; the store is closed in finally either way.
     */
    public static void saveRecords() {
        RecordStore records = null;
        try {
            records = RecordStore.openRecordStore("ZHXSG_IISMS", true);
            ByteArrayOutputStream byteOut_flags = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(byteOut_flags);
            // DataOutputStream.write(int) keeps only the low 8 bits and read() returns 0 to 255,
            // so values such as multiplier 2 and cap 99 round-trip but anything above 255 would
            // not.
            dos.write(GameFlags.expMultiplier);
            dos.writeBoolean(BattleUnit.hardMode);
            dos.writeByte(GameFlags.purchaseState);
            dos.writeBoolean(GameFlags.discountEnabled);
            dos.write(BattleUnit.baseLevelCap);
            for (int i = 0; i < slotFlags.length; i++) {
                dos.writeBoolean(slotFlags[i]);
            }
            // Purchase counters
            for (int i = 0; i < counters.length; i++) {
                dos.writeByte(counters[i]);
            }
            // Attack, defense and life boosts
            dos.writeBoolean(GameFlags.attackBoosted);
            dos.writeBoolean(GameFlags.defenseBoosted);
            dos.writeBoolean(GameFlags.lifeBoosted);
            byte[] currentSave = byteOut_flags.toByteArray();
            // The store holds one record; record IDs start at 1, so the first save adds record 1
            // and later saves overwrite it.
            if (records.getNumRecords() == 0) {
                records.addRecord(currentSave, 0, currentSave.length);
            } else {
                records.setRecord(1, currentSave, 0, currentSave.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (records != null) {
                try {
                    records.closeRecordStore();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Opening with create set to true means a first run makes an empty store and returns with
     * every field left at its default.
     */
    public static void loadRecords() {
        RecordStore records = null;
        try {
            records = RecordStore.openRecordStore("ZHXSG_IISMS", true);
            // Nothing saved yet
            if (records.getNumRecords() == 0) {
                return;
            } else {
                DataInputStream dis = null;
                ByteArrayInputStream byteIn_session = null;
                // Fields are read in saveRecords order. A record shorter than this layout ends in
                // an exception that is caught, leaving the fields read so far updated and the rest
                // unchanged.
                byte[] arr_buffer_session = records.getRecord(1);
                byteIn_session = new ByteArrayInputStream(arr_buffer_session);
                dis = new DataInputStream(byteIn_session);
                GameFlags.expMultiplier = dis.read();
                BattleUnit.hardMode = dis.readBoolean();
                GameFlags.purchaseState = dis.readByte();
                GameFlags.discountEnabled = dis.readBoolean();
                BattleUnit.baseLevelCap = dis.read();
                for (int i = 0; i < slotFlags.length; i++) {
                    slotFlags[i] = dis.readBoolean();
                }
                for (int i = 0; i < counters.length; i++) {
                    counters[i] = dis.readByte();
                }
                GameFlags.attackBoosted = dis.readBoolean();
                GameFlags.defenseBoosted = dis.readBoolean();
                GameFlags.lifeBoosted = dis.readBoolean();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (records != null) {
                try {
                    records.closeRecordStore();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * - Draws scrolling, word-wrapped text; '+' starts a new line
     *
     * @param g Graphics to draw on
     * @param src Source string
     * @param x Left edge of draw region
     * @param y Top edge of draw region
     * @param w Width of draw region
     * @param h Height of draw region
     * @param useStyle Unused
     */
    private static void drawWrappedText(Graphics g, String src, int x, int y, int w, int h, boolean useStyle) {
        // Drawing is clipped to the region, and the text is inset by 2 pixels on each side, hence
        // the 4 taken off the width.
        g.setClip(x, y, w, h);

        Font font = g.getFont();
        w -= 4;
        Vector subVector = new Vector();
        StringBuffer buffer = new StringBuffer();
        // Split at '+'
        for (int i = 0; i < src.length(); i++) {
            if (src.charAt(i) != '+') {
                buffer.append(src.charAt(i));
            }
            if (src.charAt(i) == '+' || i == src.length() - 1) {
                subVector.addElement(buffer.toString());
                buffer = new StringBuffer();
            }
        }
        String[] lines = new String[subVector.size()];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = (String) subVector.elementAt(i);
        }
        subVector.removeAllElements();
        // Each '+' piece is wrapped to the inner width and the results are flattened into one list
        // of display lines.
        for (int i = 0; i < lines.length; i++) {
            String[] subStrings = splitText(lines[i], w, font);
            for (int j = 0; j < subStrings.length; j++) {
                subVector.addElement(subStrings[j]);
            }
        }
        String[] allLines = new String[subVector.size()];
        for (int i = 0; i < allLines.length; i++) {
            allLines[i] = (String) subVector.elementAt(i);
        }
        lines = allLines;
        if (src != null && lines.length > 0) {
            //scroll the text
            if (2 + (lines.length * g.getFont().getHeight()) > h) {
                scrollOffset -= 2;
                if (2 + (lines.length * g.getFont().getHeight()) + scrollOffset < 0) {
                    scrollOffset = h - g.getFont().getHeight();
                }
            } else {    //reset to top when text fits in view
                scrollOffset = 0;
            }
            for (int i = 0; i < lines.length; i++) {
                // skip rows outside the region
                if ((i + 1) * g.getFont().getHeight() + scrollOffset > 0
                        && (i + 1) * g.getFont().getHeight() + scrollOffset < h) {
                    g.setColor(0);
                    g.drawString(lines[i], x + 2, y + 2 + (i * g.getFont().getHeight()) + scrollOffset, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
        // Restores the full-screen clip so later drawing is not confined to this region.
        GameScreen.setClipToScreen(g);
    }

    /**
     * - Splits incoming string so everything fits within the passed width and
     * returns an array of strings
     *
     * @param textToSplit Source string
     * @param width Width of box to fit text within
     * @param font Font used for drawing text
     */
    private static String[] splitText(String textToSplit, int width, Font font) {
        // Null or empty input yields no lines, which is how empty '+' pieces disappear.
        if (textToSplit == null || textToSplit.equals("")) {
            return new String[0];
        }
        String[] adjLines;
        int[] lineStarts;
        int counter = 1; // A non-empty string takes at least one line

        int charWidth = 0;
        int len = textToSplit.length();    // Length of string

        // Count the lines needed
        for (int i = 0; i < len; i++) {
            charWidth += font.charWidth(textToSplit.charAt(i));
            if (charWidth > width) {
                counter++;
                charWidth = font.charWidth(textToSplit.charAt(i));
            }
        }
        // Text that fits on one line is returned as it is.
        if (counter == 1) {
            return new String[]{textToSplit};
        } else {
            adjLines = new String[counter];
            lineStarts = new int[counter];
            counter = 0;
            charWidth = 0;
            // Record the start index of each line
            for (int i = 0; i < len; i++) {
                charWidth += font.charWidth(textToSplit.charAt(i));
                if (charWidth > width) {
                    counter++;
                    lineStarts[counter] = i;
                    charWidth = font.charWidth(textToSplit.charAt(i));
                }
            }
            for (int i = 0; i < adjLines.length - 1; i++) {
                adjLines[i] = textToSplit.substring(lineStarts[i], lineStarts[i + 1]);
            }
            adjLines[adjLines.length - 1] = textToSplit.substring(lineStarts[adjLines.length - 1]);
            return adjLines;
        }
    }
}
