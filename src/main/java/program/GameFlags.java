package program;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ActionTables;
import unnamed.GameTables2;
import unnamed.CodePageTable;
import unnamed.Entity;
import unnamed.GameListener;
import unnamed.GameTables;
import unnamed.Hero;
import unnamed.ShortTable;
import unnamed.ShortTableHolder;
import unnamed.SpriteSheet;

/**
 * The game's controller. GameScreen calls draw every frame; it runs the current state's logic and
 * drawing. The other classes read and write the static state below.
 */
public class GameFlags extends GameMain {
    // gameState is the sub-state of the controller; gameMode is 6 while a game runs.
    public static int gameState, returnState, gameMode;
    public static boolean stateChanged, inMenu;
    // Battle: enemyTurn is true while the party acts.
    public static int battleStep, skillOffset;
    public static boolean enemyTurn, autoWalk;
    // Saved game: spawnMode -2 places the party at its saved positions.
    public static int spawnMode, saveSlot, sceneIndex;
    public static int[] savedValues = new int[4];
    public static boolean saveFlag;
    // Purchases: purchaseState -1 never asked, 0 asked, 1 bought.
    public static int expMultiplier = 1, purchaseState = -1;
    public static boolean discountEnabled, attackBoosted, defenseBoosted, lifeBoosted, boostOfferActive;
    public static boolean enabled, centerCamera, hideSprites, plainTextMode, plainTextOverlay;
    // Item icons of ItemGrid and ItemCell.
    public static SpriteSheet sprites;
    // Written and read by the scripts.
    public static boolean blockNext, cutsceneDone, itemSelected, menuEnabled = true, skipEnabled, messageShown;
    public static int choiceIndex;
    public static String messageText;
    public static boolean textActive, scrollActive, barVisible;
    public static Image textFrame;
    public static String[] textBox;
    public static int textX, textHeight, scrollPos, scrollStep, scrollTarget, scrollCount, barValue, barOffset;
    public static int moveMode, targetX, targetY, startX, startY, moveDx, moveDy;

    private static boolean entry, choiceOpen, wipe, newGame;
    private static int loadFrames, msgLine, dialogPos, cursor, nextScene, loadStep, tip;
    private static String hintText;
    private static String[] choiceText;
    private static short[] dialog;
    private static ScrollText about;
    private static final String[] TITLE = {"新游戏", "继续游戏", "帮助", "关于", "退出"};
    private static final int NEW = 0, LOAD = 1, SAVE = 2;
    private static int slotMode;
    private static String[] slotLabels = new String[3];

    // sin of 0 to 90 degrees, times 1024
    private static final short[] SINES = {0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};

    public final void draw(Graphics g) {
        GameScreen.setClipToScreen(g);
        g.setFont(GameScreen.font);
        entry = stateChanged;
        stateChanged = false;
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight;
        switch (gameState) {
            case 0:
                drawLoading(g);
                // The first frame shows the loading text; the second loads while it is shown.
                if (++loadFrames == 2) {
                    loadGameData();
                    PurchaseMenu.loadRecords();
                    enabled = purchaseState == 1;
                    // Sheet 0 of /res/a holds the item icons.
                    sprites = GameContext.getInstance().getEngine().tileSetAt(0);
                    enter(1);
                }
                break;
            case 1:
                PagedText.drawFrame(g, 0, 0, w, h, false);
                PagedText.drawOutlinedText(g, "是否开启音乐?", w / 2, h / 2, 0x341101, 0xFFF0A0, Graphics.HCENTER | Graphics.BASELINE);
                drawSoftKeys(g, "是", "否");
                if (GameScreen.consumeKey(16389)) {
                    soundOn = true;
                    playSound(1, -1);
                    enter(2);
                } else if (GameScreen.consumeKey(16390)) {
                    soundOn = false;
                    enter(2);
                }
                break;
            case 2:
                if (entry) {
                    gameMode = 0;
                    cursor = 0;
                }
                PagedText.drawFrame(g, 0, 0, w, h, false);
                switch (menu(g, TITLE)) {
                    case 0:
                    case 1:
                        // Both open the slot screen: a new game into a slot, or continue one.
                        slotMode = cursor;
                        enter(13);
                        break;
                    case 2:
                        setPhase(19);
                        break;
                    case 3:
                        enter(3);
                        break;
                    case 4:
                        stopSound();
                        GameScreen.running = false;
                        break;
                }
                break;
            case 3:
                if (entry) {
                    about = new ScrollText();
                    about.init(helpTexts[1], '+', w / 2 - 60, h / 2 - 60, 120, 120);
                }
                PagedText.drawFrame(g, 0, 0, w, h, false);
                about.paint(g);
                if (GameScreen.consumeKey(16389) || GameScreen.consumeKey(16390) || GameScreen.consumeKey(32772)) enter(2);
                break;
            case 13:
                if (entry) {
                    cursor = 0;
                    for (int i = 0; i < 3; i++) slotLabels[i] = slotLabel(i);
                }
                PagedText.drawFrame(g, 0, 0, w, h, false);
                int slot = menu(g, slotLabels);
                if (slot == -1 && GameScreen.consumeKey(16390)) enter(slotMode == SAVE ? 4 : 2);
                if (slot >= 0 && slotMode == NEW) startNewGame(slot);
                break;
            case 5:
                if (entry) {
                    stopSound();
                    // Before the first scene no scene is loaded, and its bit index would be negative.
                    if (sceneId >= 0) screen().destroy();
                    loadStep = 0;
                    tip = BattleUnit.randomUpTo(hints.length);
                }
                drawLoading(g);
                drawHint(g, hints[tip], h / 2 + GameScreen.font.getHeight() + 8);
                g.setColor(0xD4AD6A);
                g.drawRect(w / 4, h / 2 - 12, w / 2, 6);
                g.fillRect(w / 4, h / 2 - 12, w / 2 * Math.min(loadStep, 120) / 120, 6);
                // One loading step a frame; step 120 is the end.
                loadStep = handleAction(nextScene, loadStep);
                if (loadStep != 120) {
                    loadStep++;
                    break;
                }
                screen().clear();
                playSceneMusic();
                sceneIndex = sceneId;
                spawnMode = -2;
                cutsceneDone = textActive = false;
                WipeTransition.setup(0, w, h);
                wipe = true;
                enter(6);
                break;
            case 6:
                field(g);
                break;
            case 10:
                // The task list over the frozen field.
                screen().setEnabled(false);
                screen().paintOverlay(g);
                PagedText.drawFrame(g, 4, 4, w - 8, h - 8, false);
                Vector tasks = GameContext.getInstance().getSound().getItems();
                PagedText.drawOutlinedText(g, tasks.isEmpty() ? "暂无任务" : "任务", w / 2, 8, 0x341101, 0xFFFF00, Graphics.HCENTER | Graphics.TOP);
                for (int i = 0; i < tasks.size(); i++) {
                    PagedText.drawOutlinedText(g, "任务" + tasks.elementAt(i), 10, 12 + (i + 1) * (GameScreen.font.getHeight() + 2), 0x341101, 0xFFF0A0, Graphics.LEFT | Graphics.TOP);
                }
                drawSoftKeys(g, "", "返回");
                if (GameScreen.consumeKey(16390) || GameScreen.consumeKey(32772) || GameScreen.consumeKey(55)) enter(returnState);
                break;
            case 19:
                if (entry) PurchaseMenu.menu.setText(helpTexts[0], '+');
                PagedText.drawFrame(g, 0, 0, w, h, false);
                PurchaseMenu.menu.drawPage(g);
                if (GameScreen.consumeKey(16389)) {
                    if (PurchaseMenu.menu.isLastPage()) gameState = returnState;
                    else PurchaseMenu.menu.nextPage();
                } else if (GameScreen.consumeKey(16390)) {
                    if (PurchaseMenu.menu.isFirstPage() || PurchaseMenu.menu.isLastPage()) gameState = returnState;
                    else PurchaseMenu.menu.previousPage();
                }
                break;
        }
        drawBoxes(g);
        if (wipe) wipe = !WipeTransition.drawTransitionStep(g);
    }

    /** A message, a question or a dialogue is open: it takes the keys. */
    private static boolean modal() {
        return messageText != null && !messageShown || choiceOpen || dialog != null;
    }

    /**
     * The message box, the question and the dialogue, in every state: OK pages through them and
     * closes them. A box that a script holds (messageShown) takes no key.
     */
    private static void drawBoxes(Graphics g) {
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight;
        String text = dialog != null ? texts[dialog[dialogPos + 2]] : choiceOpen ? choiceText[0] : messageText;
        blockNext = modal();
        if (text == null) return;
        String[] lines = PagedText.splitLines(text, '+', w - 12, GameScreen.font);
        PagedText.drawFrame(g, 2, h - 62, w - 4, 60, true);
        int lineHeight = GameScreen.font.getHeight();
        for (int i = msgLine; i < lines.length && i < msgLine + 3; i++) {
            PagedText.drawOutlinedText(g, lines[i], 6, h - 58 + (i - msgLine) * lineHeight, 0x341101, 0xFFF0A0, Graphics.LEFT | Graphics.TOP);
        }
        if (choiceOpen) {
            PagedText.drawFrame(g, w / 2 - 40, h - 66 - 2 * lineHeight, 80, 2 * lineHeight + 4, true);
            for (int i = 0; i < 2; i++) {
                PagedText.drawOutlinedText(g, choiceText[i + 1], w / 2, h - 64 - (2 - i) * lineHeight, 0x341101, i == choiceIndex ? 0xFFFF00 : 0xFFF0A0, Graphics.HCENTER | Graphics.TOP);
            }
            if (GameScreen.consumeKey(32768) || GameScreen.consumeKey(32769)) choiceIndex = 1 - choiceIndex;
            if (GameScreen.consumeKey(32772)) choiceOpen = false;
            return;
        }
        if (messageShown && dialog == null || !GameScreen.consumeKey(32772)) return;
        if (msgLine + 3 < lines.length) {
            msgLine += 3;
        } else if (dialog != null) {
            msgLine = 0;
            dialogPos += 5;
            if (dialogPos >= dialog.length) dialog = null;
        } else {
            messageText = null;
        }
    }

    /** The label of save slot i: its status text, or 空档 when it holds no game. */
    private static String slotLabel(int i) {
        byte[] record = new byte[256];
        if (GameScreen.accessRecord(resourceNames[i], false, 1, record, 0, record.length) <= 0) return "空档";
        try {
            return new DataInputStream(new ByteArrayInputStream(record)).readUTF().replace('t', ' ');
        } catch (IOException e) {
            return "空档";
        }
    }

    private static void startNewGame(int slot) {
        GameListener scripts = GameContext.getInstance().getSound();
        scripts.close();
        scripts.getItems().removeAllElements();
        BattleUnit.resetLevelBonuses();
        BattleUnit.clearSavedFlags();
        sceneIndex = 0;
        spawnMode = 0;
        saveSlot = slot;
        gameMode = 6;
        running = true;
        menuEnabled = true;
        BattleUnit.keyMoveEnabled = true;
        // The new-game spawn row names the first scene.
        nextScene = GameTables2.levelTable[0][0];
        enter(5);
    }

    /** The field: scene-change requests, the scene with its actors, its overlays and its keys. */
    private static void field(Graphics g) {
        Entity screen = screen();
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight, lineHeight = GameScreen.font.getHeight();
        if (screen.isActive()) {
            int request = screen.getScore();
            if (request >= 0) {
                nextScene = request;
                enter(5);
                return;
            }
            // Any other request is cleared by one plain paint.
            screen.paint(g);
            return;
        }
        hideSprites = textActive;
        // Actors stand still while a box waits for the player.
        screen.setEnabled(!modal());
        // The pan: startX/Y move toward targetX/Y in 20 steps and shift the whole field.
        if (moveMode >= 0 && (startX != targetX || startY != targetY)) {
            startX += moveDx;
            startY += moveDy;
            if (moveDx == 0 || (targetX - startX) * moveDx <= 0) startX = targetX;
            if (moveDy == 0 || (targetY - startY) * moveDy <= 0) startY = targetY;
        }
        g.translate(startX, startY);
        screen.paintOverlay(g);
        g.translate(-startX, -startY);
        if (gameState != 6) return;
        if (textActive) {
            // The text page rises from the bottom and ends when its last line leaves the top.
            if (textFrame != null) g.drawImage(textFrame, 0, 0, Graphics.LEFT | Graphics.TOP);
            for (int i = 0; i < textBox.length; i++) {
                PagedText.drawText(g, textBox[i], textX, textHeight + i * lineHeight, 0xFFFFFF, Graphics.LEFT | Graphics.TOP);
            }
            if (textHeight-- + textBox.length * lineHeight < 0) textActive = false;
        }
        if (scrollActive) {
            // The scroll box opens from the bottom by scrollStep a frame and shows the next
            // lines every 10 * scrollTarget frames; a negative step closes it.
            scrollPos = Math.max(0, Math.min(60, scrollPos + scrollStep));
            if (scrollPos == 0 && scrollStep < 0) scrollActive = false;
            int first = ++scrollCount / (10 * Math.max(1, scrollTarget)) * 3 % Math.max(1, textBox.length);
            PagedText.drawFrame(g, 0, h - scrollPos, w, scrollPos, true);
            for (int i = first; i < textBox.length && i < first + 3 && (i - first + 1) * lineHeight <= scrollPos; i++) {
                PagedText.drawText(g, textBox[i], 6, h - scrollPos + 2 + (i - first) * lineHeight, 0xFFF0A0, Graphics.LEFT | Graphics.TOP);
            }
        }
        if (barVisible) {
            // The banner: textBox scrolling up inside a box at barValue.
            int height = 3 * lineHeight + 6;
            PagedText.drawFrame(g, 5, barValue, w - 10, height, true);
            g.setClip(5, barValue + 3, w - 10, height - 6);
            int total = textBox.length * lineHeight + height;
            for (int i = 0; i < textBox.length; i++) {
                PagedText.drawText(g, textBox[i], 10, barValue + height - (barOffset / 2) % total + i * lineHeight, 0xFFF0A0, Graphics.LEFT | Graphics.TOP);
            }
            GameScreen.setClipToScreen(g);
            barOffset++;
        }
        if (hintText != null) {
            PagedText.drawRoundedBox(g, 2, 2, w - 4, lineHeight + 4, 0x734818, 0xD4AD6A);
            PagedText.drawText(g, hintText, w / 2, 4, 0xFFF0A0, Graphics.HCENTER | Graphics.TOP);
            if (GameScreen.consumeKey(48)) hintText = null;
        }
        if (skipEnabled && GameScreen.consumeKey(16390)) cutsceneDone = true;
        // Field keys wait while a box is open or a script runs.
        if (modal() || BattleUnit.busy) return;
        if (GameScreen.consumeKey(32772) && BattleUnit.isCursorOnTarget()) BattleUnit.collectItem(BattleUnit.target);
        if (GameScreen.consumeKey(55)) setPhase(10);
    }

    private static Entity screen() {
        return GameContext.getInstance().getScreen();
    }

    private static void enter(int state) {
        gameState = state;
        stateChanged = true;
    }

    /**
     * Draws the rows with the cursor's row highlighted and returns the row chosen with OK or the
     * left soft key, or -1.
     */
    private static int menu(Graphics g, String[] rows) {
        if (GameScreen.consumeKey(32768) || GameScreen.consumeKey(32770)) cursor = (cursor + rows.length - 1) % rows.length;
        if (GameScreen.consumeKey(32769) || GameScreen.consumeKey(32771)) cursor = (cursor + 1) % rows.length;
        int lineHeight = GameScreen.font.getHeight() + 4;
        int top = (GameScreen.screenHeight - rows.length * lineHeight) / 2;
        for (int i = 0; i < rows.length; i++) {
            PagedText.drawOutlinedText(g, rows[i], GameScreen.halfWidth, top + i * lineHeight, 0x341101, i == cursor ? 0xFFFF00 : 0xFFF0A0, Graphics.HCENTER | Graphics.TOP);
        }
        drawSoftKeys(g, "确定", "返回");
        return GameScreen.consumeKey(32772) || GameScreen.consumeKey(16389) ? cursor : -1;
    }

    private static void drawSoftKeys(Graphics g, String left, String right) {
        PagedText.drawOutlinedText(g, left, 2, GameScreen.screenHeight - 2, 0x341101, 0xFFF0A0, Graphics.LEFT | Graphics.BOTTOM);
        PagedText.drawOutlinedText(g, right, GameScreen.screenWidth - 2, GameScreen.screenHeight - 2, 0x341101, 0xFFF0A0, Graphics.RIGHT | Graphics.BOTTOM);
    }

    /** One line of text in which r starts red and g goes back to the normal colour. */
    private static void drawHint(Graphics g, String text, int y) {
        int x = (GameScreen.screenWidth - GameScreen.font.stringWidth(text)) / 2, color = 0xFFF0A0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == 'r' || c == 'g') {
                color = c == 'r' ? 0xFF4040 : 0xFFF0A0;
                continue;
            }
            g.setColor(color);
            g.drawChar(c, x, y, Graphics.LEFT | Graphics.TOP);
            x += GameScreen.font.charWidth(c);
        }
    }

    private static void drawLoading(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
        PagedText.drawOutlinedText(g, "载入中…", GameScreen.halfWidth, GameScreen.halfHeight, 0x341101, 0xFFF0A0, Graphics.HCENTER | Graphics.TOP);
    }

    /** Degrees, times 1024. */
    public static int sin(int degrees) {
        degrees %= 360;
        if (degrees < 0) degrees += 360;
        if (degrees <= 90) return SINES[degrees];
        if (degrees <= 180) return SINES[180 - degrees];
        if (degrees <= 270) return -SINES[degrees - 180];
        return -SINES[360 - degrees];
    }

    public static int cos(int degrees) {
        return sin(degrees + 90);
    }

    /** row is an item's offset in GameTables.itemStats, id * 13. */
    static String itemName(int row) {
        return GameTables.itemStats[row + 4] < 0 ? "" : texts[GameTables.itemStats[row + 4]];
    }

    public static String getItemName(int row) {
        return itemName(row);
    }

    static String itemDescription(int row) {
        return GameTables.itemStats[row + 5] < 0 ? "" : texts[GameTables.itemStats[row + 5]];
    }

    public static void showMessage(String text) {
        messageText = text;
        msgLine = 0;
    }

    public static void showNotice(String text) {
        showMessage(text);
    }

    /** A strip at the top that key 0 closes. */
    public static void showHint(String text) {
        hintText = text;
    }

    static void showEquipMessage(String text) {
        showHint(text);
    }

    /** A question with two answers; choiceIndex holds the answer. */
    public static void setTheme(String question, String first, String second) {
        choiceText = new String[]{question, first, second};
        choiceIndex = 0;
        choiceOpen = true;
    }

    public static void setPhase(int state) {
        if (state != gameState) returnState = gameState;
        enter(state);
    }

    /**
     * Starts dialogue id: the rows of the four dialogue tables laid end to end, each a run of
     * {speaker, -1, text id, actor, animation} groups.
     */
    public static void setFlag(int id) {
        short[][][] tables = {ShortTable.table, CodePageTable.table, ShortTableHolder.table2, ActionTables.table3};
        for (int i = 0; i < tables.length; i++) {
            if (id < tables[i].length) {
                dialog = tables[i][id].length > 0 ? tables[i][id] : null;
                dialogPos = 0;
                return;
            }
            id -= tables[i].length;
        }
    }

    public static void queueTask(int id) {
        showHint("得到新任务");
    }

    static void prepareBattle() {
        inMenu = true;
        battleStep = 0;
        enter(7);
    }

    static void setBattleMode(boolean on, int unused) {
        GameContext.getInstance().getScreen().setVisible(on);
        centerCamera = inMenu = on;
    }

    /** Gives every party member exp; 0 lets a hero held at the level cap level up. */
    static void updateLevelCap(int exp, int unused) {
        for (int i = 0; i < BattleUnit.unitSlots[0].length; i++) {
            Hero hero = BattleUnit.unitSlots[0][i];
            if (hero != null) hero.getState().gainExperience(exp, hero.getKind());
        }
    }
}
