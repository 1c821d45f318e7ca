package program;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.ActionTables;
import unnamed.CodePageTable;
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

    private static boolean entry, choiceOpen;
    private static int loadFrames, msgLine, dialogPos;
    private static String hintText;
    private static String[] choiceText;
    private static short[] dialog;

    // sin of 0 to 90 degrees, times 1024
    private static final short[] SINES = {0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024};

    public final void draw(Graphics g) {
        GameScreen.setClipToScreen(g);
        g.setFont(GameScreen.font);
        entry = stateChanged;
        stateChanged = false;
        switch (gameState) {
            case 0:
                drawLoading(g);
                // The first frame shows the loading text; the second loads while it is shown.
                if (++loadFrames == 2) {
                    loadGameData();
                    PurchaseMenu.loadRecords();
                    enabled = purchaseState == 1;
                    enter(1);
                }
                break;
        }
    }

    private static void enter(int state) {
        gameState = state;
        stateChanged = true;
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
