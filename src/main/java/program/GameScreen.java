/*
 * Runs the game on a Canvas. run loops until running is cleared and asks for one repaint per
 * frame. paint works in stages: one-time setup first, then screen metrics and game setup on the
 * sixth paint, then each frame's key bookkeeping followed by either the pause screen or GameFlags
 * drawing. Key and pointer events only set bits in keysData; game code reads them through
 * isKeyHeld, consumeKey and consumeSelect, and setGroupKeys fills the groups in maskData.
 * accessRecord wraps record-store reads and writes.
 */
package program;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public final class GameScreen extends Canvas      // used for display and receiving input from the user
        implements Runnable {           // contains main game loop

    /**
     * Frame length in milliseconds, measured from the start of each loop pass.
     */
    private static int   frameInterval = 60;       // used for fixed-frame-rate
    static boolean    running      = true;      // determines when thread stops running
    private static boolean    visible      = true;      // game is visible

    // resolution-dependent constants
    public static int screenWidth;
    public static int screenHeight;
    public static int halfWidth;
    public static int halfHeight;

    private boolean paused = false;
    private boolean painting = false;   // prevents nested paint calls
    private int     stage        = 0;        // initialisation stage
    /* class objects */
    private GameFlags gameFlags;
    private boolean    frameLimited = true; // limit speed to a fixed framerate
    private static Graphics g; // main graphics object
    public static Font  font;
    // key tracking: current, latched and released states
    private static int[] keysData = new int[6];
    // buffer for key-group triggering
    private static int[] groupData = new int[2];
    // key group masks
    private static int[] maskData = new int[16];
    /**
     * Filled from a row of keyLayouts at stage 0. Key codes flagged 0x4000 index into it, so their
     * low bits must stay below 7.
     */
    private static byte[] indexTable = new byte[7];
    private static byte[][] keyLayouts = new byte[][]
        {
            { 1, 3, 2, 1, 1, 1, 1, 2, 4 },
            { 1, 2, 3, 4, 5, 6, 7 },
            { 1, 6, 2, 5, 20, 21, 22 },
            { 1, 2, 3, 4, 5, 21, 22 },
            { 15, 16, 17, 18, 24, 22, 21 }
        };
    /**
     * Set by press and drag only; a release leaves the last position.
     */
    public static int pointerX, pointerY;
    /**
     * Six shorts per record: Bits.hitTest gets the offset of the second short, and the sixth is
     * the key code reported on a match.
     */
    public static short[] hitBoxes;
    public static short[] auxBoxes;

    static {
        // device names (unused)
        String[] deviceNames = {"Nokia", "Motorokr", "Motorola", "SonyEricsson", "Samsung", "j2me", "SunMicrosystems_wtk", "MX6",
                "MotoA668"};
    }

    public GameScreen() {
        gameFlags = new GameFlags();
    }

    public final void run() {

        while (running) {

            long frameStart = System.currentTimeMillis();

            // In limited mode the repaint is only requested and the frame is timed by yielding,
            // with no repaint while hidden; otherwise serviceRepaints makes the paint finish
            // before the wait.
            if (frameLimited) {
                if (visible) {
                    repaint();      // allows paint event to occur
                } else {
                    Thread.yield();
                }
            } else {
                repaint();
                serviceRepaints();

            }

            long now = System.currentTimeMillis();

            // wait until frameInterval has elapsed
            if (frameLimited) {
                // Busy wait: with frameInterval 60 and a 20 ms frame, this yields for the
                // remaining 40 ms.
                while (now - frameStart < frameInterval) {
                    Thread.yield();
                    now = System.currentTimeMillis();
                }
            } else {
                try {
                    long waitTime;
                    // Sleeps the rest of the frame but at least 5 ms, so a 70 ms frame still
                    // sleeps 5 ms rather than a negative time.
                    if ((waitTime = (frameInterval - (now - frameStart))) < 5) {
                        waitTime = 5;   // set minimum wait time to 5ms
                    }
                    Thread.sleep(waitTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        CMidlet.instance.destroyApp(true);
    }

    protected final void hideNotify() {     // called when app pauses
        // Clearing current and latched words stops a key held at hide time from staying down;
        // pending release bits are kept.
        clearKeyStates();
        paused = true;
        GameMain.stopSound();
        visible = false;
    }

    protected final void showNotify() {     // called when app resumes
        visible = true;
    }

    protected final void paint(Graphics graphics) {
        // Blocks a nested paint; stage rises by one per paint until it reaches 6, where it stays.
        if (!painting) {
            painting = true;
            g = graphics;
            switch (stage) {
                case 0:
                    setFullScreenMode(true);
                    font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                    // keyLayouts[0][0] is 1, so row 1 {1..7} becomes indexTable.
                    System.arraycopy(keyLayouts[keyLayouts[0][0]], 0, indexTable, 0, 7);
                    stage++;
                    break;
                // Reached on the sixth paint, because stages 1 to 4 only advance through default,
                // so width and height are read four paints after full-screen mode was requested.
                case 5:
                    screenWidth = this.getWidth();
                    screenHeight = this.getHeight();
                    halfWidth = screenWidth >> 1;
                    halfHeight = screenHeight >> 1;
                    GameMain.setupGame();
                    clearKeyStates();
                    stage++;
                    break;

                case 6:
                    // Each pass handles one of two 32-bit words, so code 37 is word 1, bit 5. A
                    // key stays in the current word from the frame after its press until a release
                    // bit removes it from both current and latched words.
                    for (int i = 0; i < 2; i++) {
                        //	add latched keys to current key states
                        keysData[i + 0] |= keysData[i + 2];

                        //	drop released keys from the current states
                        keysData[i + 0] &= ~(keysData[i + 0] & keysData[i + 4]);

                        //	drop released keys from the latched states
                        keysData[i + 2] &= ~keysData[i + 4];

                        // reset released states and group buffer
                        keysData[i + 4] = 0;
                        groupData[i] = 0;
                    }
                    if (this.paused) {
                        // Any key in the current words resumes, and consumeSelect clears those
                        // keys so the same press does not reach the game.
                        if (consumeSelect()) {
                            // Sound restarts only if enabled: sound 0 in battle, otherwise scene
                            // music or sound 1 depending on game state and mode.
                            if (GameMain.soundOn) {
                                if (GameFlags.inBattle) GameMain.playSound(0, -1);
                                else {
                                    if (GameFlags.gameState != 4 && GameFlags.gameState != 8 && GameFlags.gameState != 9 && GameFlags.gameMode == 6 && GameFlags.gameState != 12 && (GameFlags.gameState != 19 || GameFlags.gameMode == 6)) {
                                        if (GameFlags.gameState != 5) GameMain.playSceneMusic();
                                    } else {
                                        GameMain.playSound(1, -1);
                                    }

                                }
                            }
                            paused = false;
                        }

                        graphics.setColor(0);
                        graphics.fillRect(0, 0, screenWidth, screenHeight);

                        PagedText.drawOutlinedText(graphics, "游戏已暂停", halfWidth, halfHeight - font.getHeight() + 22, 0xFFF0A0, 0x341101, Graphics.HCENTER | Graphics.TOP);
                        PagedText.drawOutlinedText(graphics, "按任意键恢复", halfWidth, halfHeight - (font.getHeight() << 1) + 18, 0xFFF0A0, 0x341101, Graphics.HCENTER | Graphics.TOP);
                    } else {
                        gameFlags.draw(graphics);
                    }
                    break;
                default:
                    stage++;
                    break;
            }
            painting = false;
        }
    }

    protected final void keyPressed(int keyCode) {
        // Presses go to the latched words; the next frame step copies them into the current words.
        setKeyState(2, keyCode);
    }

    protected final void keyReleased(int keyCode) {
        setKeyState(4, keyCode);
    }

    protected final void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;

        // A touch outside every hit box, or with no hit boxes, presses code 63, which is word 1,
        // bit 31.
        setKeyState(2, findHitCode(x, y));
    }

    protected final void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;

        setKeyState(2, findHitCode(x, y));
    }

    protected final void pointerReleased(int x, int y) {
        // Every release reports code 63, whatever code was pressed.
        setKeyState(4, 63);
    }


    public static void setKeyState(int slotType, int keyCode) {
        applyKeyBits(keysData, slotType, keyCode, 0);
    }

    /**
     * Only current and latched words are zeroed; release bits wait for the next frame step.
     */
    public static void clearKeyStates() {
        for (int i = 0; i < 2; i++) {
            keysData[i + 0] = 0;
            keysData[i + 2] = 0;
        }
    }

    private static boolean applyKeyBits(int[] targetSlots, int slotOffset, int keyCode, int operation) {
        // A negative code uses its absolute value, so -5 and 5 set the same bit.
        if (keyCode < 0) {
            keyCode = -keyCode;
        }
        /* codes flagged with 0x4000 are looked up in the index table */
        if ((keyCode & 0x4000) != 0) {
            // Example: 0x4003 becomes indexTable[3], which holds 4 after stage 0.
            keyCode = indexTable[keyCode & ~0x4000];
        }

        int returnBits = 0;

        /* process slot range */
        if ((keyCode & 0x8000) != 0) {        // 0x8000 selects a key group from the mask data
            // Group n uses maskData[2n] and [2n+1] against the target words at slotOffset and
            // slotOffset+1. The operation passes through unchanged, so operation 0 assigns the
            // mask here.
            int base = (keyCode & ~0x8000) << 1;
            for (int k = 0; k < 2; k++) {
                returnBits |= applyKeyBitOp(targetSlots, slotOffset + k, maskData[base + k], operation);
            }
        } else {    // single-key action
            // Word keyCode>>5, bit keyCode&31; operation 0 becomes 3, so a single key is ORed in
            // instead of replacing the word.
            returnBits = applyKeyBitOp(targetSlots, slotOffset + (keyCode >> 5), 1 << (keyCode & 0x1F), operation == 0 ? 3 : operation);
        }

        return returnBits != 0;
    }

    /**
     * Operation 0 assigns mask and 1 zeroes the word. 2 stores the matched bits in groupData and
     * returns them, 4 only returns them, and 7 does 2 with every bit. 3 ORs the mask in, 5 returns
     * the whole word, and 6 clears the bits stored by 2 or 7. groupData is indexed by slot%2, so a
     * current word and its latched word share an entry.
     */
    private static int applyKeyBitOp(int[] data, int slot, int mask, int operationType) {
        // slot is a key "slot" that can contain up to 32 distinct key actions
        int retval = 0;

        switch (operationType) {
            case 0:
                data[slot] = mask;
                break;
            case 1:
                data[slot] = 0;
                return 0;

            // remember the matched bits per slot group
            case 7:
                // Falls through to case 2 and then case 4.
                mask = -1;
            case 2:
                groupData[slot % 2] = data[slot] & mask;
            case 4:
                retval |= data[slot] & mask;
                break;
            case 3:
                data[slot] |= mask;
                break;
            case 5:
                retval |= data[slot];
                break;
            case 6:
                data[slot] &= ~groupData[slot % 2];
                break;
            default:
                break;
        }

        return retval;

    }

    /**
     * Adds screen metrics in place, so it must run after stage 5 sets them and only once per
     * array; a second call adds them again. Each six-short record holds a selector short and then
     * four values. Selector nibble 1 adds screenWidth, 2 screenHeight, 3 halfWidth and 4
     * halfHeight; any other nibble adds nothing.
     */
    public static void resolveCoordinates(short[][] shapes) {
        for (int i = 0; i < shapes.length; i++) {
            short[] shape = shapes[i];
            for (int k = 0; k < shape.length; k += 6) {
                for (int o = 0; o < 4; o++) {
                    // The high nibble goes with the first value, so selector 0x1020 adds
                    // screenWidth to value 0 and screenHeight to value 2.
                    int selector = (shape[k] >> ((3 - o) << 2)) & 0x0f;
                    int offset = 0;
                    switch (selector) {
                        case 1:
                            offset = screenWidth;
                            break;
                        case 2:
                            offset = screenHeight;
                            break;
                        case 3:
                            offset = halfWidth;
                            break;
                        case 4:
                            offset = halfHeight;
                            break;
                    }
                    shape[k + o + 1] += offset;
                }
            }
        }
    }

    private static int findHitCode(int x, int y) {
        if (hitBoxes != null) {
            // The first matching record wins where boxes overlap.
            for (int i = 0; i < hitBoxes.length; i += 6) {
                if (Bits.hitTest(hitBoxes, i + 1, x, y)) {
                    return hitBoxes[i + 5];
                }
            }
            return 63;
        } else {
            return 63;
        }
    }

    /**
     * Operation 1 on 0x8000 zeroes both words of the target group, then each button ORs its bit.
     * For example, group 2 with button 35 sets bit 3 of maskData[5].
     */
    public static void setGroupKeys(int targetGroup, int[] buttons) {
        int slot = targetGroup << 1;
        applyKeyBits(maskData, slot, 0x8000, 1);
        for (int i = 0; i < buttons.length; i++) {
            applyKeyBits(maskData, slot, buttons[i], 0);
        }
    }

    /**
     * Reads only the current words, so a key pressed since the last frame step does not count yet.
     */
    public static boolean isKeyHeld(int actionId) {
        return applyKeyBits(keysData, 0, actionId, 4);
    }

    /**
     * Tests the current words, then clears the matched bits from current and latched words, so the
     * key reads false until it is pressed again.
     */
    public static boolean consumeKey(int actionId) {
        boolean retval = applyKeyBits(keysData, 0, actionId, 2);
        applyKeyBits(keysData, 0, actionId, 6);
        applyKeyBits(keysData, 2, actionId, 6);
        return retval;
    }

    /**
     * Like consumeKey over every bit: true if any key is current, and all current keys are cleared
     * from both word sets.
     */
    public static boolean consumeSelect() {
        boolean retval = applyKeyBits(keysData, 0, 0x8000, 7);
        applyKeyBits(keysData, 0, 0x8000, 6);
        applyKeyBits(keysData, 2, 0x8000, 6);
        return retval;
    }

    /**
     * Opens or creates the store. On append it adds empty records until index exist, overwrites
     * record index and returns dataLength. Otherwise it reads record index into data from position
     * 0 and returns its length, or 0 if there are fewer records. Record ids start at 1; on failure
     * the store is closed and the result so far is returned, 0 if none.
     */
    public static int accessRecord(String storeName, boolean append, int index, byte[] data, int offset, int dataLength) {
        RecordStore db;

        int retval = 0;

        try {
            db = RecordStore.openRecordStore(storeName, true);
        } catch (Exception ex1) {
            return retval;
        }
        try {
            if (append) {
                while (db.getNumRecords() < index) {
                    db.addRecord(data, 0, 0);
                }
                db.setRecord(index, data, 0, dataLength);
                retval = dataLength;
            } else {
                retval = (db.getNumRecords() >= index) ? db.getRecord(index, data, 0) : 0;
            }
            db.closeRecordStore();
        } catch (Exception ex2) {
            try {
                db.closeRecordStore();
            } catch (Exception ex3) {
            }
        }

        return retval;
    }

    public static void setClipToScreen(Graphics g) {
        g.setClip(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
    }

    /**
     * Draws through the Graphics saved by the latest paint, which is null before the first paint.
     */
    public static void fillBackground(int color) {
        g.setColor(color);
        g.fillRect(0, 0, screenWidth, screenHeight);
    }
}
