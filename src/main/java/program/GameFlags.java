package program;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ActionTables;
import unnamed.Actor;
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
    public static boolean stateChanged, inBattle;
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
    public static boolean blockNext, cutsceneDone, escapeBlocked, menuEnabled = true, skipEnabled, messageShown;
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
    private static final String[] COMMANDS = {"攻击", "技能", "物品", "防御", "逃跑"};
    // Battle: the acting side and unit, the target side and unit, the chosen row of itemStats
    // (0 for a plain attack) and the rows offered in the skill or item list.
    private static int side, idx, targetSide, targetIdx, action, actFrames, gained;
    private static int[] listRows;
    // The touch layout of each state: an index into shapeData, or -1 for none (every touch is 63).
    private static final byte[] LAYOUTS = {-1, 0, 1, 0, 1, -1, 3, 1, 2, 2, 0, -1, 1, 1, 1, -1, -1, -1, 0, 0};
    private static final String[] TRAINING = {"天·攻击", "地·防御", "人·生命"};
    private static final int[] BOOSTS = {11, 12, 14};
    private static final String[] MENU = {"状态", "物品", "技能", "任务", "存档", "音乐", "帮助", "回主菜单"};
    // The pages of the system menu: the hero shown, the item category, and which of the
    // equipment list and the item grid has the keys.
    private static int heroIdx, category, gridCategory;
    private static boolean listFocus;
    private static int[] equipFields = new int[5];
    private static ItemCell list, desc;
    private static ItemGrid grid;
    private static RichTextList text;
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
        // An open box takes the touches: its strip is OK.
        GameScreen.hitBoxes = modal() ? shapeData[4] : LAYOUTS[gameState] < 0 ? null : shapeData[LAYOUTS[gameState]];
        if (modal()) boxKeys();
        switch (gameState) {
            case 0:
                drawLoading(g);
                // The first frame shows the loading text; the second loads while it is shown.
                if (++loadFrames == 2) {
                    loadGameData();
                    PurchaseMenu.loadRecords();
                    enabled = purchaseState == 1;
                    // Sheet 0 of /res/a holds the item icons.
                    sprites = GameContext.getInstance().getEngine().sheetAt(0);
                    list = new ItemCell(0, sprites, spriteFonts[1], GameScreen.font);
                    desc = new ItemCell(0, sprites, spriteFonts[1], GameScreen.font);
                    desc.useDefaultRows = true;
                    text = new RichTextList(32, 1, GameScreen.font);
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
                if (slot >= 0 && slotMode == LOAD) continueGame(slot);
                if (slot >= 0 && slotMode == SAVE) {
                    save(slot);
                    showMessage("保存成功");
                    enter(4);
                }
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
                loadStep = loadSceneStep(nextScene, loadStep);
                if (loadStep != 120) {
                    loadStep++;
                    break;
                }
                // clear starts the field (BattleUnit.startField), with the scene's music.
                screen().clear();
                sceneIndex = sceneId;
                spawnMode = -2;
                cutsceneDone = textActive = false;
                // A new game is saved once into its slot, so that there is always a save to go
                // back to.
                if (newGame) save(saveSlot);
                newGame = false;
                WipeTransition.setup(0, w, h);
                wipe = true;
                enter(6);
                break;
            case 6:
                field(g);
                break;
            case 7:
                battle(g);
                break;
            case 11:
                // The revive was declined: the slot's save is loaded again.
                continueGame(saveSlot);
                break;
            case 10:
                // The task list over the frozen field.
                if (entry) {
                    text.reset();
                    text.setViewBounds(8, 8, w - 16, h - 30, 0);
                    Vector tasks = GameContext.getInstance().getScripts().getTasks();
                    if (tasks.isEmpty()) text.appendLine("暂无任务", false);
                    for (int i = 0; i < tasks.size(); i++) text.appendLine("任务" + tasks.elementAt(i), false);
                }
                screen().setEnabled(false);
                screen().paintField(g);
                PagedText.drawFrame(g, 4, 4, w - 8, h - 8, false);
                text.paint(g, false);
                GameScreen.setClipToScreen(g);
                drawSoftKeys(g, "", "返回");
                if (GameScreen.consumeKey(32768)) text.scrollBy(-GameScreen.font.getHeight());
                if (GameScreen.consumeKey(32769)) text.scrollBy(GameScreen.font.getHeight());
                if (GameScreen.consumeKey(16390) || GameScreen.consumeKey(32772) || GameScreen.consumeKey(Canvas.KEY_NUM7)) enter(returnState);
                break;
            case 4:
                if (entry) cursor = 0;
                PagedText.drawFrame(g, 0, 0, w, h, false);
                MENU[5] = soundOn ? "音乐:开" : "音乐:关";
                int item = menu(g, MENU);
                if (item == -1 && GameScreen.consumeKey(16390)) {
                    playSceneMusic();
                    enter(6);
                }
                switch (item) {
                    case 0:
                        enter(12);
                        break;
                    case 1:
                        enter(8);
                        break;
                    case 2:
                        enter(9);
                        break;
                    case 3:
                        setPhase(10);
                        break;
                    case 4:
                        slotMode = SAVE;
                        enter(13);
                        break;
                    case 5:
                        soundOn = !soundOn;
                        if (soundOn) playSound(1, -1);
                        else stopSound();
                        break;
                    case 6:
                        setPhase(19);
                        break;
                    case 7:
                        enter(2);
                        break;
                }
                break;
            case 18:
                // A purchase: PurchaseMenu runs it and ends it by changing gameState.
                if (entry) {
                    PurchaseMenu.state = 0;
                    PurchaseMenu.menu.setText(PurchaseMenu.itemDescriptions[PurchaseMenu.itemIndex], '+');
                }
                PurchaseMenu.update();
                if (gameState == 18) PurchaseMenu.drawScreen(g);
                else if (PurchaseMenu.purchaseDone) granted(PurchaseMenu.itemIndex);
                break;
            case 14:
                // Training: potential is spent on the three bonus rows of the leader.
                if (entry) {
                    BattleUnit.levelsGained += BattleUnit.bonusPoints;
                    BattleUnit.bonusPoints = 0;
                    boostOfferActive = true;
                    cursor = 0;
                }
                screen().setEnabled(false);
                screen().paintField(g);
                PagedText.drawFrame(g, 4, 4, w - 8, h - 8, false);
                PagedText.drawOutlinedText(g, "修炼内功  潜能" + BattleUnit.levelsGained, w / 2, 8, 0x341101, 0xFFFF00, Graphics.HCENTER | Graphics.TOP);
                String[] rows = new String[3];
                for (int i = 0; i < 3; i++) rows[i] = TRAINING[i] + " " + BattleUnit.bonusPercent[i] * 5 + "% (" + BattleUnit.baseCosts[i] + ")";
                int choice = menu(g, rows);
                if (choice >= 0) {
                    Hero leader = BattleUnit.unitSlots[0][0];
                    boolean[] boosted = {attackBoosted, defenseBoosted, lifeBoosted};
                    if (BattleUnit.bonusPercent[choice] >= 10) {
                        showMessage("已修炼至顶级");
                    } else if (BattleUnit.levelsGained >= BattleUnit.baseCosts[choice]) {
                        BattleUnit.levelsGained -= BattleUnit.baseCosts[choice];
                        BattleUnit.bonusPercent[choice]++;
                        leader.getState().recalcStats(true, leader.getKind());
                    } else if (boostOfferActive && !boosted[choice]) {
                        PurchaseMenu.itemIndex = BOOSTS[choice];
                        setPhase(18);
                    } else {
                        showMessage("潜能不足");
                    }
                } else if (GameScreen.consumeKey(16390)) {
                    enter(6);
                }
                break;
            case 12:
                // The status page, in white.
                if (entry) {
                    text.reset();
                    text.setViewBounds(6, 6, w - 12, h - 30, 0);
                    String status = buildStatusText();
                    text.appendLine(status.substring(0, status.indexOf('t')), false);
                    text.appendLine(status.substring(status.indexOf('t') + 1), false);
                    for (int i = 0; i < BattleUnit.slotCounts[0]; i++) {
                        int[] stats = BattleUnit.unitSlots[0][i].getState().stats;
                        text.appendLine("等级" + stats[0] + " 经验" + stats[1] + "/" + GameTables.expTable[stats[0]], false);
                        text.appendLine("生命" + stats[10] + "/" + stats[11] + " 法力" + stats[15] + "/" + stats[16], false);
                        text.appendLine("攻击" + stats[20] + " 防御" + stats[25], false);
                    }
                    text.appendLine("金钱" + BattleUnit.money + " 潜能" + BattleUnit.levelsGained, false);
                }
                PagedText.drawInsetPanel(g, 0, 0, w, h);
                text.paint(g, false);
                GameScreen.setClipToScreen(g);
                drawSoftKeys(g, "", "返回");
                if (GameScreen.consumeKey(32768)) text.scrollBy(-GameScreen.font.getHeight());
                if (GameScreen.consumeKey(32769)) text.scrollBy(GameScreen.font.getHeight());
                if (GameScreen.consumeKey(16390) || GameScreen.consumeKey(32772)) enter(4);
                break;
            case 8:
                items(g);
                break;
            case 9:
                // Healing skills, used on the hero shown; # shows the next hero.
                if (entry || GameScreen.consumeKey(Canvas.KEY_POUND)) {
                    heroIdx = entry ? 0 : (heroIdx + 1) % BattleUnit.slotCounts[0];
                    collectActiveIndices(BattleUnit.unitSlots[0][heroIdx]);
                    fillList(activeIndices, 0);
                }
                Hero member = BattleUnit.unitSlots[0][heroIdx];
                PagedText.drawFrame(g, 0, 0, w, h, false);
                list.paint(g, false);
                GameScreen.setClipToScreen(g);
                PagedText.drawText(g, "生命" + member.getState().stats[10] + " 法力" + member.getState().stats[15], 4, h - 40, 0xFFF0A0, Graphics.LEFT | Graphics.TOP);
                drawSoftKeys(g, "使用", "返回");
                if (GameScreen.consumeKey(32768)) list.selectOffset(-1);
                if (GameScreen.consumeKey(32769)) list.selectOffset(1);
                if ((GameScreen.consumeKey(32772) || GameScreen.consumeKey(16389)) && list.getSelected() >= 0) {
                    int row = list.getCellData(list.getSelected(), 0);
                    if (member.getState().stats[15] < GameTables.itemStats[row + 7]) {
                        showMessage("法力不足");
                    } else {
                        member.getState().addStat(15, -GameTables.itemStats[row + 7]);
                        useOn(member, row, true);
                    }
                }
                if (GameScreen.consumeKey(16390)) enter(4);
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

    /** The text of the open box: a dialogue, a question or a message; null when none is open. */
    private static String boxText() {
        return dialog != null ? texts[dialog[dialogPos + 2]] : choiceOpen ? choiceText[0] : messageText;
    }

    /**
     * While a message, a question or a dialogue waits for the player it takes the keys: OK pages
     * through it and closes it, up and down choose an answer. The state below sees no key.
     */
    private static void boxKeys() {
        if (choiceOpen) {
            if (GameScreen.consumeKey(32768) || GameScreen.consumeKey(32769)) choiceIndex = 1 - choiceIndex;
            if (GameScreen.consumeKey(32772)) choiceOpen = false;
        } else if (GameScreen.consumeKey(32772)) {
            if (msgLine + 3 < PagedText.splitLines(boxText(), '+', GameScreen.screenWidth - 12, GameScreen.font).length) {
                msgLine += 3;
            } else if (dialog != null) {
                msgLine = 0;
                dialogPos += 5;
                if (dialogPos >= dialog.length) dialog = null;
            } else {
                messageText = null;
            }
        }
        GameScreen.clearKeyStates();
    }

    /** The message box, the question and the dialogue, drawn over every state. */
    private static void drawBoxes(Graphics g) {
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight;
        String text = boxText();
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
        }
    }

    /** The label of save slot i: its status text, or 空档 when it holds no game. */
    private static String slotLabel(int i) {
        byte[] record = new byte[256];
        if (GameScreen.accessRecord(saveStoreNames[i], false, 1, record, 0, record.length) <= 0) return "空档";
        try {
            return new DataInputStream(new ByteArrayInputStream(record)).readUTF().replace('t', ' ');
        } catch (IOException e) {
            return "空档";
        }
    }

    private static void startNewGame(int slot) {
        GameListener scripts = GameContext.getInstance().getScripts();
        scripts.clearFlags();
        scripts.getTasks().removeAllElements();
        BattleUnit.resetLevelBonuses();
        BattleUnit.clearSavedFlags();
        sceneIndex = 0;
        spawnMode = 0;
        saveSlot = slot;
        gameMode = 6;
        onFoot = true;
        menuEnabled = true;
        BattleUnit.keyMoveEnabled = true;
        newGame = true;
        // The new-game spawn row names the first scene.
        nextScene = GameTables2.levelTable[0][0];
        enter(5);
    }

    /** Continues the game saved in slot: its scene, party, money, items and script state. */
    private static void continueGame(int slot) {
        String name = saveStoreNames[slot];
        if (!BattleUnit.loadGame(name, 0, 1, null)) {
            showMessage("没有存档");
            return;
        }
        saveSlot = slot;
        nextScene = sceneIndex = BattleUnit.saveBuffer[1] & 0xFF;
        spawnMode = -2;
        GameContext.getInstance().getScripts().loadTasks(name);
        loadPersonState(name);
        onFoot = true;
        menuEnabled = true;
        inBattle = false;
        gameMode = 6;
        enter(5);
    }

    /** Saves the game into slot, with its label: the status text. */
    private static void save(int slot) {
        saveSlot = slot;
        sceneIndex = sceneId;
        String name = saveStoreNames[slot];
        BattleUnit.saveGame(name, slot);
        GameContext.getInstance().getScripts().saveTasks(name);
        savePersonState(name);
        PurchaseMenu.saveRecords();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new DataOutputStream(bytes).writeUTF(buildStatusText());
            GameScreen.accessRecord(name, true, 1, bytes.toByteArray(), 0, bytes.size());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The items page: the hero's equipment above, the bag of one category below. Left and right
     * change the category, 4 and 6 move in the bag, the left soft key moves between the two, OK
     * equips, uses or takes off, # shows the next hero.
     */
    private static void items(Graphics g) {
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight;
        if (entry) {
            heroIdx = category = 0;
            listFocus = false;
        }
        Hero hero = BattleUnit.unitSlots[0][heroIdx];
        int[] stats = hero.getState().stats;
        boolean changed = entry;
        if (GameScreen.consumeKey(Canvas.KEY_POUND)) {
            hero = BattleUnit.unitSlots[0][heroIdx = (heroIdx + 1) % BattleUnit.slotCounts[0]];
            stats = hero.getState().stats;
            changed = true;
        }
        if (GameScreen.consumeKey(16386)) category = (category + 7) % 8;
        if (GameScreen.consumeKey(16387)) category = (category + 1) % 8;
        if (GameScreen.consumeKey(16389)) listFocus = !listFocus;
        if (GameScreen.consumeKey(32772)) {
            changed = true;
            if (listFocus) {
                equip(hero, equipFields[list.getSelected()], 0);
            } else if (grid.getSelectedItem() > 0) {
                int id = grid.getSelectedItem(), type = GameTables.itemStats[id * 13 + 6];
                if (type <= 4) equip(hero, 2 + type, id);
                if (type == 5) useOn(hero, id * 13, false);
            }
        }
        if (changed) {
            // The equipment list; fields 5 and 6 show only when something is worn there.
            int[] rows = new int[5];
            int count = 0;
            for (int f = 2; f <= 6; f++) {
                if (stats[f] == 0 && f >= 5) continue;
                equipFields[count] = f;
                rows[count++] = stats[f] * 13;
            }
            int[] shown = new int[count];
            System.arraycopy(rows, 0, shown, 0, count);
            int selected = list.getSelected();
            fillList(shown, 0);
            if (!entry) list.selectItem(selected);
        }
        if (changed || category != gridCategory) {
            grid = new ItemGrid(sprites, 16, 3, (byte) category);
            if (category <= 4) grid.setFilter(hero.getKind());
            gridCategory = category;
        }
        grid.setFocused(!listFocus);
        if (!listFocus) {
            if (GameScreen.consumeKey(32768)) grid.scrollUp();
            if (GameScreen.consumeKey(32769)) grid.scrollDown();
            if (GameScreen.consumeKey(32770)) grid.moveLeft();
            if (GameScreen.consumeKey(32771)) grid.moveRight();
        } else {
            if (GameScreen.consumeKey(32768)) list.selectOffset(-1);
            if (GameScreen.consumeKey(32769)) list.selectOffset(1);
        }
        PagedText.drawFrame(g, 0, 0, w, h, false);
        list.paint(g, false);
        GameScreen.setClipToScreen(g);
        int id = listFocus ? list.getSelectedValue(0) / 13 : grid.getSelectedItem();
        desc.reset();
        desc.useDefaultRows = true;
        desc.setViewBounds(2, h - 110, w - 4, 46, 0);
        if (id > 0) desc.setItem(id * 13, BattleUnit.itemCounts[id], false);
        desc.paint(g, false);
        GameScreen.setClipToScreen(g);
        grid.paint(g, 0, h - 62);
        GameScreen.setClipToScreen(g);
        if (GameScreen.consumeKey(16390)) enter(4);
    }

    /** What a bought item gives beyond PurchaseMenu's own grant. */
    private static void granted(int item) {
        PurchaseMenu.purchaseDone = false;
        if (item == 13) {
            purchaseState = 1;
            enabled = true;
            PurchaseMenu.saveRecords();
        } else if (item == 16) {
            // The battle is won at once.
            for (int i = 0; i < BattleUnit.slotCounts[1]; i++) {
                BattleUnit.unitSlots[1][i].getState().setStat(10, 0);
                BattleUnit.unitSlots[1][i].runScript(5);
            }
            battleStep = 0;
        } else if (item == 1 && PurchaseMenu.rewardPending) {
            PurchaseMenu.rewardPending = false;
            String names = "";
            for (int i = 0; PurchaseMenu.rewardList != null && i < PurchaseMenu.rewardList.length; i++) names += " " + itemName(PurchaseMenu.rewardList[i] * 13);
            showMessage("主角习得" + names);
        }
    }

    /** Key *: the hero takes off on the beast, or lands; only after the full game is bought. */
    private static void fly() {
        Hero leader = BattleUnit.leader;
        if (purchaseState != 1) {
            PurchaseMenu.itemIndex = 13;
            setPhase(18);
        } else if (onFoot && GameTables2.flyFlags[sceneId] == 0) {
            showMessage(warnings[0]);
        } else {
            onFoot = !onFoot;
            leader.setBucket(onFoot ? 1 : 9);
            leader.seen = onFoot;
        }
    }

    /** Puts item id (0 takes it off) into equipment field of hero; what was there goes back. */
    private static void equip(Hero hero, int field, int id) {
        BattleUnit unit = hero.getState();
        if (unit.stats[field] != 0) BattleUnit.addItemCount(unit.stats[field], 1);
        unit.setStat(field, id);
        if (id != 0) BattleUnit.addItemCount(id, -1);
        unit.recalcStats(true, hero.getKind());
    }

    /** Fills the list with the itemStats rows given, from the top. */
    private static void fillList(int[] rows, int count) {
        list.reset();
        list.setViewBounds(2, 2, GameScreen.screenWidth - 4, GameScreen.screenHeight - 116, 0);
        for (int i = 0; i < rows.length; i++) list.setItem(rows[i], count, false);
        list.selectItem(0);
    }

    /**
     * A healing skill or item (row of itemStats) used on member: field 0 and 1 percent of HP and
     * MP back. A skill shows its effect and may give its status (field 11 for field 5 turns); an
     * item's field 10 is the status it gives.
     */
    private static void useOn(Hero member, int row, boolean skill) {
        BattleUnit unit = member.getState();
        int[] stats = unit.stats;
        unit.addStat(10, stats[11] * Math.max(0, GameTables.itemStats[row]) / 100);
        unit.addStat(15, stats[16] * GameTables.itemStats[row + 1] / 100);
        if (skill) {
            member.showView(GameTables.itemStats[row + 2], GameTables.itemStats[row + 3], false, true);
            if (GameTables.itemStats[row + 11] > 0) unit.applyStatus(GameTables.itemStats[row + 11], (byte) GameTables.itemStats[row + 5], member);
        } else {
            if (GameTables.itemStats[row + 10] == 1 || GameTables.itemStats[row + 10] == 2) unit.applyStatus(GameTables.itemStats[row + 10], (byte) 0, member);
            BattleUnit.addItemCount(row / 13, -1);
        }
    }

    /**
     * The battle. The units are placed on its first frame (prepareBattle runs while the field's
     * actors move); then each living party member chooses, then each enemy acts, round by round.
     */
    private static void battle(Graphics g) {
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight, lineHeight = GameScreen.font.getHeight();
        if (entry) {
            BattleUnit.engagedEnemy.getState().engageEnemy(BattleUnit.engagedEnemy);
            if (!centerCamera) {
                // No arena for this enemy: the encounter is dropped.
                inBattle = false;
                playSceneMusic();
                enter(6);
                return;
            }
            // The enemy that started the battle leaves the field and its slot stays taken, or it
            // would come back and start the battle again.
            if (BattleUnit.engagedEnemy.getState().state == 1) BattleUnit.engagedEnemy.remove(true);
            side = 0;
            idx = BattleUnit.findNextUnit(0, -1, (byte) 4, 0);
            BattleUnit.clearDamage(0);
            BattleUnit.clearDamage(1);
            battleStep = 0;
        }
        screen().setEnabled(true);
        screen().paintField(g);
        for (int i = 0; i < BattleUnit.slotCounts[0]; i++) {
            int[] stats = BattleUnit.unitSlots[0][i].getState().stats;
            PagedText.drawFrame(g, 0, i * (lineHeight + 4), w, lineHeight + 4, side == 0 && i == idx);
            PagedText.drawText(g, "Lv" + stats[0] + " HP" + stats[10] + "/" + stats[11] + " MP" + stats[15] + "/" + stats[16], 4, i * (lineHeight + 4) + 2, 0xFFF0A0, Graphics.LEFT | Graphics.TOP);
        }
        Hero hero = idx >= 0 ? BattleUnit.unitSlots[side][idx] : null;
        int top = h - COMMANDS.length * (lineHeight + 4) - 24;
        switch (battleStep) {
            case 0:
                if (BattleUnit.isSideDefeated(1, (byte) 0)) {
                    victory();
                } else if (BattleUnit.isSideDefeated(0, (byte) 0)) {
                    // Defeat: the revive is offered; declined, the save is loaded again.
                    battleStep = 8;
                    PurchaseMenu.itemIndex = 8;
                    setPhase(18);
                } else if (idx == -1) {
                    // The side is done: the enemies act next, or a new round begins.
                    if (side == 0) {
                        side = 1;
                    } else {
                        side = 0;
                        BattleUnit.clearDefending(0);
                        BattleUnit.clearDamage(0);
                        BattleUnit.clearDamage(1);
                    }
                    idx = BattleUnit.findNextUnit(side, -1, (byte) 4, 0);
                } else if (side == 0) {
                    cursor = 0;
                    battleStep = 1;
                } else {
                    BattleUnit unit = hero.getState();
                    unit.currentUnit = BattleUnit.pickRandomUnit(0);
                    unit.chooseSkill(0);
                    enemyTurn = false;
                    unit.pendingDamage = skillOffset > 0 ? GameTables.itemStats[skillOffset] : 0;
                    act(hero, skillOffset > 0 ? 3 : 2);
                }
                break;
            case 1:
                PagedText.drawFrame(g, w / 2 - 30, top - 4, 60, COMMANDS.length * (lineHeight + 4) + 8, true);
                drawSoftKeys(g, "直接胜利", "");
                if (GameScreen.consumeKey(16389)) {
                    PurchaseMenu.itemIndex = 16;
                    setPhase(18);
                    break;
                }
                switch (menu(g, COMMANDS, top)) {
                    case 0:
                        action = 0;
                        chooseTarget(1);
                        break;
                    case 1:
                    case 2:
                        // Learned skills (itemStats field 6 -1 or -2), or medicine in the bag.
                        int[] stats = hero.getState().stats;
                        listRows = new int[cursor == 1 ? stats[31] : BattleUnit.itemCounts.length];
                        int count = 0;
                        for (int i = 0; i < listRows.length; i++) {
                            int row = (cursor == 1 ? stats[32 + i] : i) * 13;
                            if (cursor == 1 ? GameTables.itemStats[row + 6] < 0 : GameTables.itemStats[row + 6] == 5 && BattleUnit.itemCounts[i] > 0) listRows[count++] = row;
                        }
                        int[] rows = new int[count];
                        System.arraycopy(listRows, 0, rows, 0, count);
                        listRows = rows;
                        battleStep = cursor + 1;
                        cursor = 0;
                        break;
                    case 3:
                        hero.getState().defending = true;
                        nextUnit();
                        break;
                    case 4:
                        if (escapeBlocked) {
                            showMessage("无法逃跑");
                        } else {
                            actFrames = 0;
                            battleStep = 6;
                        }
                        break;
                }
                break;
            case 2:
            case 3:
                String[] names = new String[listRows.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = itemName(listRows[i]) + (battleStep == 2 ? " 法力" + GameTables.itemStats[listRows[i] + 7] : " " + BattleUnit.itemCounts[listRows[i] / 13]);
                }
                PagedText.drawFrame(g, 0, top - 4, w, COMMANDS.length * (lineHeight + 4) + 8, true);
                int chosen = names.length == 0 ? -1 : menu(g, names, top);
                if (chosen >= 0) {
                    action = listRows[chosen];
                    if (battleStep == 2 && hero.getState().stats[15] < GameTables.itemStats[action + 7]) {
                        showMessage("法力不足");
                    } else {
                        // Attack skills (field 0 < 0) aim at the enemies, the rest at the party.
                        chooseTarget(battleStep == 2 && GameTables.itemStats[action] < 0 ? 1 : 0);
                    }
                } else if (GameScreen.consumeKey(16390)) {
                    cursor = 0;
                    battleStep = 1;
                }
                break;
            case 4:
                if (GameScreen.consumeKey(32768) || GameScreen.consumeKey(32770)) targetIdx = BattleUnit.findNextUnit(targetSide, targetIdx, (byte) 5, -1);
                if (GameScreen.consumeKey(32769) || GameScreen.consumeKey(32771)) targetIdx = BattleUnit.findNextUnit(targetSide, targetIdx, (byte) 5, 1);
                Hero target = BattleUnit.unitSlots[targetSide][targetIdx];
                BattleUnit.cursorSprite.setPos(target.getPosX(), target.getPosY(), false);
                BattleUnit.cursorSprite.setAnim(0, 1024);
                BattleUnit.cursorSprite.setVisibleFlag(true);
                drawSoftKeys(g, "确定", "返回");
                if (GameScreen.consumeKey(32772) || GameScreen.consumeKey(16389)) {
                    BattleUnit.cursorSprite.setVisibleFlag(false);
                    start(hero, target);
                } else if (GameScreen.consumeKey(16390)) {
                    BattleUnit.cursorSprite.setVisibleFlag(false);
                    cursor = 0;
                    battleStep = 1;
                }
                break;
            case 5:
                // The action plays in the actors' updates; it ends when the actor's actionFlag
                // clears, or after 90 frames.
                if (hero.getState().actionFlag == 0 || ++actFrames > 90) {
                    hero.runScript(0);
                    hero.getState().pendingDamage = 0;
                    nextUnit();
                }
                break;
            case 6:
                // Escape: the party steps back out of the arena, then the field returns.
                BattleUnit.markParty(0, 0, 0);
                if (++actFrames >= 12) leaveBattle();
                break;
            case 7:
                PagedText.drawFrame(g, 10, h / 2 - 2 * lineHeight, w - 20, 4 * lineHeight + 8, true);
                PagedText.drawText(g, "战斗胜利", w / 2, h / 2 - 2 * lineHeight + 4, 0xFFFF00, Graphics.HCENTER | Graphics.TOP);
                PagedText.drawText(g, "得到经验:" + gained, w / 2, h / 2 - lineHeight + 4, 0xFFF0A0, Graphics.HCENTER | Graphics.TOP);
                PagedText.drawText(g, "获得:" + BattleUnit.rewards[1] + "两", w / 2, h / 2 + 4, 0xFFF0A0, Graphics.HCENTER | Graphics.TOP);
                if (BattleUnit.levelUpFlag) PagedText.drawText(g, "等级提升", w / 2, h / 2 + lineHeight + 4, 0xFFFF00, Graphics.HCENTER | Graphics.TOP);
                if (GameScreen.consumeKey(32772)) leaveBattle();
                break;
            case 8:
                // Back from the revive offer: bought, the battle goes on.
                if (!BattleUnit.isSideDefeated(0, (byte) 0)) battleStep = 0;
                break;
        }
    }

    /** The rewards of a won battle: experience, money and items. */
    private static void victory() {
        BattleUnit.levelUpFlag = false;
        BattleUnit.rollRewards();
        gained = BattleUnit.rewards[0] * expMultiplier;
        BattleUnit.money += BattleUnit.rewards[1];
        for (int k = 0; k < BattleUnit.rewardItemCount; k++) {
            BattleUnit.addItemCount(BattleUnit.rewards[2 + 2 * k], BattleUnit.rewards[3 + 2 * k]);
        }
        for (int i = 0; i < BattleUnit.slotCounts[0]; i++) {
            Hero hero = BattleUnit.unitSlots[0][i];
            hero.getState().gainExperience(gained, hero.getKind());
        }
        BattleUnit.runScriptOnAlive(0, 0);
        battleStep = 7;
    }

    private static void leaveBattle() {
        BattleUnit.endBattle(false);
        escapeBlocked = false;
    }

    private static void chooseTarget(int targetSide) {
        GameFlags.targetSide = targetSide;
        targetIdx = BattleUnit.findUnitIndex(targetSide, (byte) 5);
        battleStep = 4;
    }

    /**
     * Starts the chosen action of hero on target: a plain attack (action 0), an attack skill, or
     * a healing or helping skill or item, whose effect comes at once.
     */
    private static void start(Hero hero, Hero target) {
        BattleUnit unit = hero.getState();
        short[] stats = GameTables.itemStats;
        boolean skill = action > 0 && stats[action + 6] < 0;
        if (skill) unit.addStat(15, -stats[action + 7]);
        if (action == 0 || skill && stats[action] < 0) {
            unit.currentUnit = target;
            enemyTurn = true;
            skillOffset = action;
            unit.pendingDamage = action == 0 ? 0 : stats[action];
            act(hero, action == 0 ? 2 : 3);
            return;
        }
        // Healing and helping reach the target, or its whole side for field 6 -2.
        for (int i = 0; i < BattleUnit.slotCounts[targetSide]; i++) {
            Hero member = BattleUnit.unitSlots[targetSide][i];
            if (member == target || skill && stats[action + 6] == -2) useOn(member, action, skill);
        }
        act(hero, 1);
    }

    private static void act(Hero hero, int script) {
        Actor.resetShown(false);
        actFrames = 0;
        hero.getState().actionFlag = 1;
        hero.runScript(script);
        battleStep = 5;
    }

    private static void nextUnit() {
        idx = BattleUnit.findNextUnit(side, idx, (byte) 4, 0);
        battleStep = 0;
    }

    /** The field: scene-change requests, the scene with its actors, its overlays and its keys. */
    private static void field(Graphics g) {
        Entity screen = screen();
        int w = GameScreen.screenWidth, h = GameScreen.screenHeight, lineHeight = GameScreen.font.getHeight();
        if (screen.hasRequest()) {
            int request = screen.getRequest();
            if (request >= 0) {
                // A scene change that is no portal move rebuilds the party from the save, so the
                // game is saved first.
                if (BattleUnit.pendingPortal < 0) save(saveSlot);
                nextScene = request;
                enter(5);
                return;
            }
            if (request == -2) {
                enter(11);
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
        screen.paintField(g);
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
            if (GameScreen.consumeKey(Canvas.KEY_NUM0)) hintText = null;
        }
        if (skipEnabled && GameScreen.consumeKey(16390)) cutsceneDone = true;
        // Field keys wait while a box is open or a script runs.
        if (modal() || BattleUnit.busy) return;
        if (GameScreen.consumeKey(32772) && BattleUnit.isTargetPickup()) BattleUnit.collectItem(BattleUnit.target);
        if (GameScreen.consumeKey(Canvas.KEY_NUM7)) setPhase(10);
        if (GameScreen.consumeKey(Canvas.KEY_NUM1)) setPhase(14);
        if (GameScreen.consumeKey(Canvas.KEY_STAR)) fly();
        if (GameScreen.consumeKey(16389) && menuEnabled) {
            playSound(1, -1);
            enter(4);
        }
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
        return menu(g, rows, (GameScreen.screenHeight - rows.length * (GameScreen.font.getHeight() + 4)) / 2);
    }

    private static int menu(Graphics g, String[] rows, int top) {
        if (GameScreen.consumeKey(32768) || GameScreen.consumeKey(32770)) cursor = (cursor + rows.length - 1) % rows.length;
        if (GameScreen.consumeKey(32769) || GameScreen.consumeKey(32771)) cursor = (cursor + 1) % rows.length;
        int lineHeight = GameScreen.font.getHeight() + 4;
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
    public static String itemName(int row) {
        return GameTables.itemStats[row + 4] < 0 ? "" : texts[GameTables.itemStats[row + 4]];
    }

    static String itemDescription(int row) {
        return GameTables.itemStats[row + 5] < 0 ? "" : texts[GameTables.itemStats[row + 5]];
    }

    public static void showMessage(String text) {
        messageText = text;
        msgLine = 0;
    }

    /** A strip at the top that key 0 closes. */
    public static void showHint(String text) {
        hintText = text;
    }

    /** A question with two answers; choiceIndex holds the answer. */
    public static void askChoice(String question, String first, String second) {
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
    public static void startDialogue(int id) {
        short[][][] tables = {ShortTable.table, CodePageTable.table, ShortTableHolder.table2, ActionTables.table3};
        dialog = null;
        for (int i = 0; i < tables.length; i++) {
            if (id < tables[i].length) {
                if (tables[i][id].length > 0) dialog = tables[i][id];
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
        inBattle = true;
        battleStep = 0;
        enter(7);
    }

    static void setBattleMode(boolean on, int unused) {
        GameContext.getInstance().getScreen().setBattleMode(on);
        centerCamera = inBattle = on;
    }

    /** Gives every party member exp; 0 lets a hero held at the level cap level up. */
    static void updateLevelCap(int exp, int unused) {
        for (int i = 0; i < BattleUnit.unitSlots[0].length; i++) {
            Hero hero = BattleUnit.unitSlots[0][i];
            if (hero != null) hero.getState().gainExperience(exp, hero.getKind());
        }
    }
}
