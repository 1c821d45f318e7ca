/*
 * Runs the short-array bytecode attached to a hero. runHeroScript first waits in phase 0 until the
 * leader's hit box overlaps the hero (and, for heroes listed in unlockIds, a key is consumed),
 * then steps through the opcodes one instruction at a time. Each opcode acts on sprites looked up
 * through the engine, on static state in BattleUnit, GameFlags, MapView and PurchaseMenu, or on
 * the flag and byte arrays in LookupTables, and reports its own width so pc can move on.
 * Conditional opcodes jump forward to a marker opcode found by scanning, which builds if/else
 * blocks. A call returns when an opcode must wait or hands over to a dialogue, message or choice,
 * and the next call resumes at the stored pc. Task ids and script variables live in static fields
 * shared by all heroes, and saveTasks/loadTasks keep them in a record store.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

import program.Bits;
import program.BattleUnit;
import program.CMidlet;
import program.GameContext;
import program.GameFlags;
import program.GameMain;
import program.GameScreen;
import program.PagedText;
import program.PurchaseMenu;

/**
 * Interprets compiled scripts attached to heroes and triggers game behaviour.
 */
public final class ScriptRunner implements GameListener {
    /** Shared constants from the midlet. */
    private static FrameIds frameIds = CMidlet.frameIds;
    /** Active task ids added by scripts. */
    private static Vector taskList = new Vector();
    /** Script variables, set by opcode 1078 and saved with the tasks. */
    private static int[] scriptVars = new int[10];
    /** Set when the first choice was taken at opcode 1016. */
    private static boolean firstChoiceTaken = false;
    /** Tracks pending compare outcomes from conditional ops. */
    private static boolean pendingCompare = false;
    /** Frames left in the current timed move (opcode 28). */
    private int stepCounter;

    /**
     * Checks whether the id is listed in {@code GameTables.unlockIds}.
     * @param id id to look for.
     * @return true if the id is listed, false otherwise.
     */
    private static boolean contains(int id) {
        // Linear scan over the whole table; an empty table yields false, and a duplicate entry
        // changes nothing.
        for (int i = 0; i < GameTables.unlockIds.length; i++)
            if (GameTables.unlockIds[i] == id) return true;
        return false;
    }

    /**
     * Finds the offset of a given opcode inside the bytecode.
     * @param code opcode array to inspect.
     * @param start starting index within the bytecode.
     * @param op opcode value to locate.
     * @return offset of the matching opcode or zero if not found.
     */
    private static int indexOf(short[] code, int start, int op) {
        // The result counts from start, not from zero, so runHeroScript adds it to pc to land on
        // the marker; start 40 with the marker at index 47 gives 7. Raw values are compared, so an
        // operand equal to op also matches, and a match at start itself, or no match at all, gives
        // 0.
        for (int i = start, offset = 0; i < code.length; i++, offset++)
            if (code[i] == op) return offset;
        return 0;
    }

    /**
     * Updates the bit-packed task mask for a script id.
     * @param id script id to set or clear.
     * @param value non-zero to set the flag, zero to clear it.
     */
    private static void setBit(int id, int value) {
        // id & 7 picks the bit within a byte and (id - bit) >> 3 picks the byte; id 19 is bit 3 of
        // byte 2, with mask 8.
        int bit = id & 7;
        int index = (id - bit) >> 3;
        int mask = 1 << bit;
        // Any non-zero value sets the bit, so 1 and -1 both set it.
        if (value == 0) LookupTables.flagBuffer[index] &= ~mask; else LookupTables.flagBuffer[index] |= mask;
    }

    /**
     * Reports whether a task flag is set.
     * @param id script id to inspect.
     * @return true when the bit is set, false otherwise.
     */
    public final boolean isBitSet(int id) {
        // Uses the same byte and bit layout as setBit, so id 19 reads bit 3 of flagBuffer[2];
        // runHeroScript checks it to keep an idle hero from triggering again once its bit is set.
        int bit = id & 7;
        return (LookupTables.flagBuffer[(id - bit) >> 3] & (1 << bit)) != 0;
    }

    /**
     * Stores a value into the global buffer.
     * @param index index to write.
     * @param value value to store.
     */
    private static void setByte(int index, int value) {
        // The int is narrowed to a byte, keeping only its low eight bits, so 300 is stored as 44.
        LookupTables.buffer[index] = (byte) value;
    }

    /**
     * Reads a byte from the global buffer.
     * @param index index to read.
     * @return stored value for the index.
     */
    public final byte getByte(int index) {
        return LookupTables.buffer[index];
    }

    /**
     * Exposes the active task list.
     * @return vector of active task ids.
     */
    public final Vector getTasks() {
        // Returns the static vector itself, so callers see later additions and removals.
        return taskList;
    }

    /**
     * Adds a task id, bumps the task counter and notifies GameFlags.
     * @param id task id to add.
     * @param flag unused.
     */
    private static void addTask(int id, boolean flag) {
        // Index 127 of flagBuffer acts as a running count of added tasks; clearFlags zeroes it
        // along with the task bits.
        LookupTables.flagBuffer[127]++;
        // Wrapped in Integer because Vector holds objects; duplicates are not checked, so the same
        // id can be listed twice.
        taskList.addElement(new Integer(id));
        GameFlags.queueTask(id);
    }

    /**
     * Removes a task id from the list.
     * @param id task id to remove.
     */
    private static void removeTask(int id) {
        // Matches through toString and parseInt, which works for the Integer elements that addTask
        // and loadTasks store.
        for (int i = 0; i < taskList.size(); i++)
            if (id == Integer.parseInt(taskList.elementAt(i).toString())) taskList.removeElementAt(i);
    }

    /**
     * Persists the current task list to storage.
     * @param prefix prefix for the record store name.
     * Meaning: writes the active tasks and variables to the record store.
     */
    public final void saveTasks(String prefix) {
        // Record layout: one byte for the task count, one byte per task id, then one byte per
        // script variable; loadTasks reads the same order.
        try {
            // Passing true creates the store on the first save; each prefix gets its own store,
            // named by the prefix followed by task.
            RecordStore store = RecordStore.openRecordStore(prefix + "task", true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            try {
                // writeByte keeps only the low eight bits, so the count and each id must fit in a
                // byte to come back unchanged.
                out.writeByte(taskList.size());
                for (int i = 0; i < taskList.size(); i++) out.writeByte(Integer.parseInt(taskList.elementAt(i).toString()));
                // write(int) stores the low eight bits of each variable, so loadTasks gets them
                // back in the range 0 to 255.
                for (int i = 0; i < scriptVars.length; i++) out.write(scriptVars[i]);
            } catch (Exception e) {
                System.out.println("error");
            }
            // Taken after the inner try, so whatever was written before a failure is still stored.
            byte[] data = bytes.toByteArray();
            // The store holds a single record: the first save adds record 1 and every later save
            // overwrites it.
            if (store.getNumRecords() == 0) store.addRecord(data, 0, data.length); else store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception e) {
            System.out.println("savetask error " + e.toString());
        }
    }

    /**
     * Loads task data from persistent storage.
     * @param prefix prefix for the record store name.
     * Meaning: restores tasks and variables from the record store.
     */
    public final void loadTasks(String prefix) {
        // Replaced before reading, so a missing or unreadable record leaves an empty task list
        // rather than the old one; scriptVars keep their values in that case.
        taskList = new Vector();
        try {
            RecordStore store = RecordStore.openRecordStore(prefix + "task", true);
            // An empty store means nothing was saved yet; it is closed before returning.
            if (store.getNumRecords() == 0) {
                store.closeRecordStore();
                return;
            }
            try {
                // Record 1 is the one saveTasks writes.
                byte[] record = store.getRecord(1);
                ByteArrayInputStream bytes = new ByteArrayInputStream(record);
                DataInputStream in = new DataInputStream(bytes);
                byte count = in.readByte();
                for (int i = 0; i < count; i++) {
                    // readByte sign-extends, so an id saved as 200 comes back as -56.
                    byte id = in.readByte();
                    taskList.addElement(new Integer(id));
                }
                // read() returns each byte as 0 to 255, or -1 once the record runs out, as with a
                // record shorter than the ten variables.
                for (int i = 0; i < scriptVars.length; i++) scriptVars[i] = in.read();
            } catch (Exception e) {
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears all stored task flags and values.
     * Meaning: resets persisted state.
     */
    public final void clearFlags() {
        // The first 128 bytes of flagBuffer are zeroed, which covers task bits for ids 0 to 1015
        // and the counter at index 127.
        for (int i = 0; i < 128; i++) LookupTables.flagBuffer[i] = 0;
        // Also clears the whole byte buffer that opcodes 1002 and 1007 read and write.
        for (int i = 0; i < LookupTables.buffer.length; i++) LookupTables.buffer[i] = 0;
    }

    /**
     * Combines three bytes into a 24-bit RGB value.
     * @param red red channel.
     * @param green green channel.
     * @param blue blue channel.
     * @return 24-bit integer color value.
     * Meaning: constructs a color without alpha.
     */
    private static int pack(int red, int green, int blue) {
        // Channels are shifted into place without masking, so each must be 0 to 255; pack(255,
        // 128, 0) gives 0xFF8000.
        return red << 16 | green << 8 | blue;
    }

    /**
     * Checks whether every party bonus is maxed out.
     * @return true when all three bonus values are at least 10.
     */
    private static boolean isAllMaxed() {
        // Each of the three bonus slots must be at least 10. Opcode 1082 clamps them so they never
        // go above that.
        for (int i = 0; i < 3; i++) if (BattleUnit.bonusPercent[i] < 10) return false;
        return true;
    }

    /**
     * Retrieves the stored value for a slot.
     * @param slot slot index; 0 is the money.
     * @return value at the requested slot.
     * Meaning: unified accessor for money and item counters.
     */
    private static int getValue(int slot) {
        // Slot 0 is money; slots 1 up to the last index of itemCounts read that item's count;
        // anything else, negatives included, reads 0. Opcode 1001 compares against this value.
        if (slot == 0) return BattleUnit.money;
        if (slot > 0 && slot < BattleUnit.itemCounts.length) return BattleUnit.itemCounts[slot];
        return 0;
    }

    /**
     * Adds script-driven rewards or penalties to the money.
     * @param amount value to apply.
     * Meaning: modifies money while clamping at zero.
     */
    private static void addMoney(int amount) {
        BattleUnit.money += amount;
        // The clamp is applied after adding: money 30 with amount -50 ends at 0, not -20.
        if (BattleUnit.money < 0) BattleUnit.money = 0;
    }

    /**
     * Executes the opcode stream for a hero once activated.
     * @param hero hero that owns the running script.
     * Meaning: interprets the compiled instructions until waiting.
     */
    public final void runHeroScript(Hero hero) {
        // Phase 0 means the script is idle and waiting to be triggered. The leader's corners must
        // match the hero's flag mask, and the hero's task bit must still be clear. A hero listed
        // in unlockIds also needs the key press and a leader who is not busy. Any other hero
        // triggers on contact alone.
        if (hero.scriptState.phase == 0) {
            boolean triggered = false;
            // When any check for a key-gated hero fails, triggered stays false and the hero tries
            // again on the next call.
            if (Bits.overlaps(hero.getBox(), BattleUnit.leader.hitBox)) {
                if (contains(hero.animIndex)) {
                    if (GameScreen.consumeKey(32772)) {
                        if (!BattleUnit.busy) {
                            triggered = true;
                        }
                    }
                }
                // Heroes not in unlockIds skip the key and busy checks completely.
                if (!contains(hero.animIndex)) triggered = true;
            }
            // Repeats the overlap test so that every failed path returns with phase still 0 and pc
            // untouched.
            if (Bits.overlaps(hero.getBox(), BattleUnit.leader.hitBox)) {
                // A set task bit for this hero's animIndex blocks the trigger even while the boxes
                // overlap, so a finished script does not start again.
                if (!isBitSet(hero.animIndex)) {
                    if (triggered) {
                        // Switches to on-foot mode once before the script runs: the leader gets
                        // bucket 1, seen is set and GameFlags moves to phase 6.
                        if (!GameMain.onFoot) {
                            BattleUnit.leader.setBucket(1);
                            BattleUnit.leader.seen = true;
                            GameMain.onFoot = true;
                            GameFlags.setPhase(6);
                        }
                        // Phase 1 makes later calls skip the trigger test, and lastOp -1 makes
                        // sure a leading wait opcode resets its counter.
                        hero.scriptState.phase = 1;
                        hero.scriptState.lastOp = -1;
                        // busy stays set while the script runs, which also stops other key-gated
                        // heroes from triggering.
                        BattleUnit.busy = true;
                        hero.setStateIdle();
                    } else return;
                } else return;
            } else return;
        }
        // An advance of 0 means the current opcode is not finished: pc stays put and the call
        // ends, so the same opcode runs again on the next call.
        int advance;
        int value;
        int amount;
        // running false ends the loop after pc has moved past the current opcode; step is the
        // opcode's width including its operands and is not reset between opcodes.
        boolean running = true;
        int step = 1;
        while (running) {
            // Set again for every opcode; only -1 and 26 clear it, and both end the call at once.
            BattleUnit.busy = true;
            // Each opcode advances by default; opcodes that must wait clear this.
            advance = 1;
            // Dispatches on the opcode at pc; its operands follow at pc + 1, pc + 2 and onward.
            switch (hero.scriptState.code[hero.scriptState.pc]) {
                // Opcode 1 waits: the counter is reset only on entry (when the previous opcode was
                // not 1), and the script stays here while wait is below the operand. Nothing in
                // this method increases wait.
                case 1: if (hero.scriptState.lastOp != 1) hero.scriptState.wait = 0; if (hero.scriptState.wait < hero.scriptState.code[hero.scriptState.pc + 1]) advance = 0; step = 2; break;
                // Opcode -1 deactivates the hero and releases busy; pc does not move, so the
                // script stays on -1.
                case -1: hero.setActive(false); BattleUnit.busy = false; advance = 0; break;
                case 0: {
                    // turns a hero and sets its animation, unless its kind does not turn
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // For a hero whose kind is not static, operand 3 selects the animation offset.
                    // A negative operand restores the offset the hero had before runScript. When
                    // hero 0 gets an offset from 20 to 27, the leader's bucket switches to 9 and
                    // seen is cleared. Any other offset for hero 0 puts bucket 1 back if it is not
                    // already shown.
                    if (target != null && target.kind != frameIds.staticKind) {
                        int offset = Hero.animOffset(target.animIndex);
                        target.runScript(hero.scriptState.code[hero.scriptState.pc + 2]);
                        if (hero.scriptState.code[hero.scriptState.pc + 3] >= 0) {
                            if (hero.scriptState.code[hero.scriptState.pc + 1] == 0 && hero.scriptState.code[hero.scriptState.pc + 3] >= 20 && hero.scriptState.code[hero.scriptState.pc + 3] <= 27) {
                                BattleUnit.leader.setBucket(9);
                                BattleUnit.leader.seen = false;
                            } else if (hero.scriptState.code[hero.scriptState.pc + 1] == 0 && !BattleUnit.leader.seen) {
                                BattleUnit.leader.setBucket(1);
                                BattleUnit.leader.seen = true;
                            }
                            target.setAnim(Hero.baseAnim(target.animIndex) + hero.scriptState.code[hero.scriptState.pc + 3], 15);
                        } else {
                            target.setAnim(Hero.baseAnim(target.animIndex) + offset, 15);
                        }
                    } else if (target != null) {
                        // A static-kind hero always gets frameIds.staticAnim, whatever operands 2
                        // and 3 hold.
                        target.setAnim(frameIds.staticAnim, 0);
                    }
                    step = 4;
                    break;
                }
                case 36: {
                    // Opcode 36 walks hero operand 1 vertically to hero operand 2's posY plus
                    // operand 3. Within one frame's speed of the target it snaps there and
                    // advances; otherwise it waits here. With posY 100, target 40 and velYPx 4,
                    // the gap of 60 exceeds 4, so it waits.
                    Hero mover = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    Hero anchor = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 2]);
                    // The anchor hero must exist; only the mover is checked for null.
                    int destY = anchor.posY + hero.scriptState.code[hero.scriptState.pc + 3];
                    if (mover != null) {
                        if (Math.abs(mover.posY - destY) <= Math.abs(mover.velYPx)) mover.setPos(mover.posX, destY, true); else {
                            // A zero vertical speed means the walk has not started: runScript(10)
                            // starts it, and the facing is animIndex + 3 when the target is at a
                            // smaller y, + 2 otherwise.
                            if (mover.velYPx == 0) {
                                mover.runScript(10);
                                mover.setAnim(mover.animIndex + ((mover.posY > destY) ? 3 : 2), 15);
                            }
                            advance = 0;
                        }
                    }
                    // If the mover is missing, the opcode is passed over instead of waited on.
                    step = 4; break;
                }
                // Opcode 37 is the horizontal twin of 36, using posX and velXPx; the facing offset
                // is 0 toward a smaller x and 1 otherwise.
                case 37: {
                    Hero mover = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    Hero anchor = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 2]);
                    int destX = anchor.posX + hero.scriptState.code[hero.scriptState.pc + 3];
                    if (mover != null) {
                        if (Math.abs(mover.posX - destX) <= Math.abs(mover.velXPx)) mover.setPos(destX, mover.posY, true); else {
                            if (mover.velXPx == 0) {
                                mover.runScript(10);
                                mover.setAnim(mover.animIndex + ((mover.posX > destX) ? 0 : 1), 15);
                            }
                            advance = 0;
                        }
                    }
                    step = 4; break;
                }
                // Opcode 3 puts a sprite at the absolute coordinates in operands 2 and 3.
                case 3: {
                    Sprite target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) target.setPos(hero.scriptState.code[hero.scriptState.pc + 2], hero.scriptState.code[hero.scriptState.pc + 3], true);
                    step = 4; break;
                }
                // Opcode 5 starts a dialogue and ends the call after pc has moved past it, so the
                // next call continues with the following opcode.
                case 5: {
                    GameFlags.startDialogue(hero.scriptState.code[hero.scriptState.pc + 1]);
                    running = false;
                    step = 2;
                    break;
                }
                case 6: {
                    // Opcode 6 writes a raw byte into flagBuffer by index, bypassing setBit, so it
                    // replaces eight task bits at once.
                    LookupTables.flagBuffer[hero.scriptState.code[hero.scriptState.pc + 1]] = (byte) hero.scriptState.code[hero.scriptState.pc + 2];
                    step = 3;
                    break;
                }
                case 7: {
                    // Opcode 7 stores operand 3 as the fixed enemy group before starting a battle
                    // against hero operand 1; the width of 4 also steps over operand 2.
                    Hero enemy = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    BattleUnit.fixedGroup = hero.scriptState.code[hero.scriptState.pc + 3];
                    if (enemy != null) BattleUnit.startBattle(enemy);
                    step = 4;
                    break;
                }
                case 8: {
                    // Opcode 8 holds the script while GameFlags.blockNext is set.
                    if (GameFlags.blockNext) {
                        advance = 0;
                    }
                    step = 1;
                    break;
                }
                case 9: {
                    // Opcode 9 registers a task and ends the call; addTask does not read the
                    // boolean argument.
                    addTask(hero.scriptState.code[hero.scriptState.pc + 1], true);
                    running = false;
                    step = 2;
                    break;
                }
                // Opcode 10 walks hero operand 1 to the absolute x in operand 2 and snaps once
                // within one frame's horizontal speed; posX 50, target 52 and velXPx 3 snap to 52
                // and advance.
                case 10: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) {
                        if (Math.abs(target.posX - hero.scriptState.code[hero.scriptState.pc + 2]) <= Math.abs(target.velXPx)) target.setPos(hero.scriptState.code[hero.scriptState.pc + 2], target.posY, true); else {
                            if (target.velXPx == 0) {
                                target.runScript(10);
                                target.setAnim(target.animIndex + ((target.posX > hero.scriptState.code[hero.scriptState.pc + 2]) ? 0 : 1), 15);
                            }
                            advance = 0;
                        }
                    }
                    step = 3;
                    break;
                }
                case 11: {
                    // Opcode 11 is the vertical version of 10, with facing offset 3 toward a
                    // smaller y and 2 otherwise.
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) {
                        if (Math.abs(target.posY - hero.scriptState.code[hero.scriptState.pc + 2]) <= Math.abs(target.velYPx)) target.setPos(target.posX, hero.scriptState.code[hero.scriptState.pc + 2], true); else {
                            if (target.velYPx == 0) {
                                target.runScript(10);
                                target.setAnim(target.animIndex + ((target.posY > hero.scriptState.code[hero.scriptState.pc + 2]) ? 3 : 2), 15);
                            }
                            advance = 0;
                        }
                    }
                    step = 3;
                    break;
                }
                case 12: {
                    // Opcode 12 drops the camera follow target and sets both the duration and the
                    // remaining steps of a view move to operand 1.
                    MapView.target = null;
                    MapView.moveDuration = hero.scriptState.code[hero.scriptState.pc + 1];
                    MapView.moveSteps = hero.scriptState.code[hero.scriptState.pc + 1];
                    step = 2;
                    break;
                }
                case 13: {
                    // Opcode 13 points the view at a fixed point and waits while
                    // MapView.moveSteps, as set by opcode 12, stays above zero.
                    GameContext.getInstance().getScreen().setPosition(hero.scriptState.code[hero.scriptState.pc + 1], hero.scriptState.code[hero.scriptState.pc + 2]);
                    if (MapView.moveSteps > 0) advance = 0;
                    step = 3;
                    break;
                }
                case 14: {
                    // Opcode 14 sets the sprite the view follows.
                    MapView.target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    step = 2;
                    break;
                }
                case 15: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcodes 15 and 18 add or remove the value in operand 2 through the hero's
                    // slot methods.
                    if (target != null) target.addToSlot(hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 16: {
                    GameFlags.showMessage(GameMain.texts[hero.scriptState.code[hero.scriptState.pc + 1]]);
                    running = false;
                    step = 2;
                    break;
                }
                case 17: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 17 runs the target's state transition for that hero.
                    if (target != null) target.getState().handleTransition(target);
                    step = 2;
                    break;
                }
                case 18: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) target.removeFromSlot(hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 19: {
                    // Opcodes 19 and 1040 both pass operand 1 to the screen's setRequest.
                    GameContext.getInstance().getScreen().setRequest(hero.scriptState.code[hero.scriptState.pc + 1]);
                    step = 2;
                    break;
                }
                case 21: {
                    Sprite target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) {
                        // Opcode 21 points the view at the sprite's current position and, like 13,
                        // waits while moveSteps is above zero; a missing sprite lets the script
                        // move on at once.
                        GameContext.getInstance().getScreen().setPosition(target.posX, target.posY);
                        if (MapView.moveSteps > 0) advance = 0;
                    }
                    step = 2;
                    break;
                }
                case 22: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 22 writes operand 2 into the target state's cooldown.
                    if (target != null) target.getState().cooldown = hero.scriptState.code[hero.scriptState.pc + 2];
                    step = 3;
                    break;
                }
                case 23: {
                    Actor target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 23 sets a box from four operands, which gives it a width of 6.
                    if (target != null) target.setBox(hero.scriptState.code[hero.scriptState.pc + 2], hero.scriptState.code[hero.scriptState.pc + 3], hero.scriptState.code[hero.scriptState.pc + 4], hero.scriptState.code[hero.scriptState.pc + 5]);
                    step = 6;
                    break;
                }
                case 24: {
                    // Opcode 24 with item 0 changes money; any other item id goes to
                    // BattleUnit.addItemCount. A zero amount shows no message.
                    if (hero.scriptState.code[hero.scriptState.pc + 1] == 0) {
                        addMoney(hero.scriptState.code[hero.scriptState.pc + 2]);
                        // Gain and loss messages show the amount's magnitude, so -30 is reported
                        // as a loss of 30.
                        if (hero.scriptState.code[hero.scriptState.pc + 2] > 0) GameFlags.showMessage("获得" + hero.scriptState.code[hero.scriptState.pc + 2] + "两"); else {
                            if (hero.scriptState.code[hero.scriptState.pc + 2] < 0) GameFlags.showMessage("失去" + (-hero.scriptState.code[hero.scriptState.pc + 2]) + "两");
                        }
                    } else {
                        BattleUnit.addItemCount(hero.scriptState.code[hero.scriptState.pc + 1], hero.scriptState.code[hero.scriptState.pc + 2]);
                        if (hero.scriptState.code[hero.scriptState.pc + 2] > 0) {
                            // itemStats rows are 13 values wide; column 6 in the range 0 to 4
                            // shows a hint, and any other value shows a message. Item 3 reads
                            // index 45.
                            if (GameTables.itemStats[hero.scriptState.code[hero.scriptState.pc + 1] * 13 + 6] >= 0 && GameTables.itemStats[hero.scriptState.code[hero.scriptState.pc + 1] * 13 + 6] <= 4) GameFlags.showHint("获得" + GameFlags.itemName(hero.scriptState.code[hero.scriptState.pc + 1] * 13) + "*" + hero.scriptState.code[hero.scriptState.pc + 2]); else GameFlags.showMessage("获得" + GameFlags.itemName(hero.scriptState.code[hero.scriptState.pc + 1] * 13) + "*" + hero.scriptState.code[hero.scriptState.pc + 2]);
                        } else {
                            if (hero.scriptState.code[hero.scriptState.pc + 2] < 0) GameFlags.showMessage("失去" + GameFlags.itemName(hero.scriptState.code[hero.scriptState.pc + 1] * 13) + "*" + (-hero.scriptState.code[hero.scriptState.pc + 2]));
                        }
                    }
                    // The call ends after this opcode so the notice is shown before the script
                    // goes on.
                    running = false;
                    step = 3;
                    break;
                }
                case 25: {
                    // Opcode 25 sets or clears a single task bit.
                    setBit(hero.scriptState.code[hero.scriptState.pc + 1], hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 26: {
                    // Opcode 26 rewinds to pc 0 in phase 0, so the hero must be triggered again;
                    // it also sets hero.state to 0 and releases busy.
                    hero.scriptState.phase = 0;
                    hero.scriptState.pc = 0;
                    BattleUnit.busy = false;
                    advance = 0;
                    hero.state = 0;
                    break;
                }
                case 27: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    int before = target.getState().stats[0];
                    // Both branches pass the magnitude of the operand, so its sign selects nothing
                    // beyond the branch. before holds stat 0 as it was before the change, so a
                    // non-monster can compare against it. The target hero must exist.
                    if (hero.scriptState.code[hero.scriptState.pc + 2] > 0) {
                        target.getState().initFromTemplate(target.getState().stats[30], hero.scriptState.code[hero.scriptState.pc + 2], target.getKind());
                        if (target.getState().nonMonster) target.getState().updateSkills(hero.scriptState.code[hero.scriptState.pc + 2], before);
                    } else {
                        amount = -hero.scriptState.code[hero.scriptState.pc + 2];
                        target.getState().initFromTemplate(target.getState().stats[30], amount, target.getKind());
                        if (target.getState().nonMonster) target.getState().updateSkills(amount, before);
                    }
                    step = 3;
                    break;
                }
                case 28: {
                    // Opcode 28 moves hero operand 1 to (operand 2, operand 3) over operand 4
                    // calls with animation operand 5.
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // A missing hero or a duration of zero or less makes the opcode pass without
                    // moving anything.
                    if (target != null && hero.scriptState.code[hero.scriptState.pc + 4] > 0) {
                        if (stepCounter == 0) {
                            stepCounter = hero.scriptState.code[hero.scriptState.pc + 4];
                            target.runScript(10);
                            target.setAnim(hero.scriptState.code[hero.scriptState.pc + 5], 15);
                            // Speeds are in 1/256 pixel units, because the shift applies after the
                            // subtraction: moving from x 100 to 200 in 10 steps gives (100 << 8) /
                            // 10 = 2560, ten pixels per step.
                            target.setSpeedX((hero.scriptState.code[hero.scriptState.pc + 2] - target.posX << 8) / stepCounter);
                            target.setSpeedY((hero.scriptState.code[hero.scriptState.pc + 3] - target.posY << 8) / stepCounter);
                            // The first call only starts the move; later calls count stepCounter
                            // down, and the last one snaps to the exact target so rounding leaves
                            // no gap.
                            advance = 0;
                        } else if (--stepCounter == 0) target.setPos(hero.scriptState.code[hero.scriptState.pc + 2], hero.scriptState.code[hero.scriptState.pc + 3], true); else advance = 0;
                    }
                    step = 6; break;
                }
                case 29: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcodes 29 and 34 add or remove the skill in operand 2.
                    if (target != null) target.getState().addSkill(hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 30: {
                    Actor target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) {
                        // Opcode 30 shows the actor for a positive operand and hides it for zero
                        // or a negative value.
                        target.visible = hero.scriptState.code[hero.scriptState.pc + 2] > 0;
                    }
                    step = 3;
                    break;
                }
                case 31: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 31 needs both the hero and a current battle target; the cursor sprite
                    // is placed on that target with animation operand 2.
                    if (target != null && BattleUnit.target != null) {
                        BattleUnit.cursorSprite.visible = true;
                        BattleUnit.cursorSprite.setAnim(hero.scriptState.code[hero.scriptState.pc + 2], 1024);
                        BattleUnit.cursorSprite.setPos(BattleUnit.target.posX, BattleUnit.target.posY, false);
                    }
                    step = 3;
                    break;
                }
                case 32: {
                    GameFlags.textActive = true;
                    // Opcode 32 opens a text box: operand 1 of -1 clears the frame first, operand
                    // 2 picks the story text, split on '+' to the screen width, and operand 3 sets
                    // its x.
                    if (hero.scriptState.code[hero.scriptState.pc + 1] == -1) GameFlags.textFrame = null;
                    GameFlags.textX = hero.scriptState.code[hero.scriptState.pc + 3];
                    GameFlags.textBox = PagedText.splitLines(GameTables.storyText[hero.scriptState.code[hero.scriptState.pc + 2]], '+', GameScreen.screenWidth, GameScreen.font);
                    GameFlags.textHeight = GameScreen.screenHeight;
                    step = 5;
                    break;
                }
                case 34: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) target.getState().removeSkill(hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 38: {
                    // Opcode 38 packs three operands into a colour, keeps it in MapView.fadeColor
                    // and starts a fade to it.
                    short red = hero.scriptState.code[hero.scriptState.pc + 1];
                    short green = hero.scriptState.code[hero.scriptState.pc + 2];
                    value = hero.scriptState.code[hero.scriptState.pc + 3];
                    MapView.fadeColor = pack(red, green, value);
                    GameContext.getInstance().getScreen().startFade(pack(red, green, value));
                    step = 4;
                    break;
                }
                case 39: {
                    // Opcodes 39 to 44 start or stop fades and shakes and take no operands, so
                    // their width is 1; 42 is the exception, taking a bonus point count and
                    // switching to phase 14.
                    GameContext.getInstance().getScreen().stopFade();
                    step = 1;
                    break;
                }
                case 40: {
                    GameContext.getInstance().getScreen().startShakeH();
                    step = 1;
                    break;
                }
                case 41: {
                    GameContext.getInstance().getScreen().stopShakeH();
                    step = 1;
                    break;
                }
                case 42: {
                    GameFlags.setPhase(14);
                    BattleUnit.bonusPoints = hero.scriptState.code[hero.scriptState.pc + 1];
                    step = 2;
                    break;
                }
                case 43: {
                    GameContext.getInstance().getScreen().startShakeV();
                    step = 1;
                    break;
                }
                case 44: {
                    GameContext.getInstance().getScreen().stopShakeV();
                    step = 1;
                    break;
                }
                // Opcode 1001 tests a money or item value (operand 1) against operand 3 with the
                // operator in operand 2. True enters the block at pc + 4; false jumps to the next
                // 1003, which then steps over itself. With money 80, '>' and 50, the step is 4.
                case 1001: {
                    int offset = 0;
                    if (hero.scriptState.code[hero.scriptState.pc + 2] == '=') {
                        if (getValue(hero.scriptState.code[hero.scriptState.pc + 1]) == hero.scriptState.code[hero.scriptState.pc + 3]) offset = 4; else {
                            // Counting starts at pc itself, so offset ends up as the distance to
                            // the 1003 marker.
                            for (int i = hero.scriptState.pc; hero.scriptState.code[i] != 1003; i++) offset++;
                        }
                    }
                    if (hero.scriptState.code[hero.scriptState.pc + 2] == '>') {
                        if (getValue(hero.scriptState.code[hero.scriptState.pc + 1]) > hero.scriptState.code[hero.scriptState.pc + 3]) offset = 4; else {
                            for (int i = hero.scriptState.pc; hero.scriptState.code[i] != 1003; i++) offset++;
                        }
                    }
                    if (hero.scriptState.code[hero.scriptState.pc + 2] == '<') {
                        if (getValue(hero.scriptState.code[hero.scriptState.pc + 1]) < hero.scriptState.code[hero.scriptState.pc + 3]) offset = 4; else {
                            for (int i = hero.scriptState.pc; hero.scriptState.code[i] != 1003; i++) offset++;
                        }
                    }
                    step = offset; break;
                }
                case 1002: {
                    int offset = 0;
                    if (hero.scriptState.code[hero.scriptState.pc + 2] == '=') {
                        // Opcode 1002 checks a byte of LookupTables.buffer for equality only, and
                        // its false branch ends at 1004.
                        if (LookupTables.buffer[hero.scriptState.code[hero.scriptState.pc + 1]] == hero.scriptState.code[hero.scriptState.pc + 3]) offset = 4; else {
                            for (int i = hero.scriptState.pc; hero.scriptState.code[i] != 1004; i++) offset++;
                        }
                    }
                    step = offset; break;
                }
                case 1003: {
                    // The end markers 1003 and 1004 only step over themselves.
                    step = 1;
                    break;
                }
                case 1004: {
                    step = 1;
                    break;
                }
                case 1005: {
                    // Opcodes 1005 and 1006 switch skipEnabled on and off.
                    GameFlags.skipEnabled = true;
                    step = 1;
                    break;
                }
                case 1006: {
                    GameFlags.skipEnabled = false;
                    step = 1;
                    break;
                }
                case 1007: {
                    // Opcode 1007 stores operand 2 in the byte buffer that 1002 reads.
                    setByte(hero.scriptState.code[hero.scriptState.pc + 1], hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 1010: {
                    // Opcode 1010 shows a choice built from three texts and ends the call; opcode
                    // 1016 later reads the answer through choiceIndex.
                    GameFlags.askChoice(GameMain.texts[hero.scriptState.code[hero.scriptState.pc + 1]], GameMain.texts[hero.scriptState.code[hero.scriptState.pc + 2]], GameMain.texts[hero.scriptState.code[hero.scriptState.pc + 3]]);
                    running = false;
                    step = 4;
                    break;
                }
                case 1011: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    Hero other = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 2]);
                    if (target != null) {
                        // Opcode 1011 turns hero operand 1 toward hero operand 2 only when both
                        // exist.
                        if (other != null) target.faceTowards(other);
                    }
                    step = 3;
                    break;
                }
                case 1012: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1012 needs the hero to exist.
                    target.toggleMirror();
                    step = 2;
                    break;
                }
                case 1013: {
                    step = 0;
                    Sprite leader = BattleUnit.leader;
                    Sprite target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1013 enters its block only when the sprite is within distance 50 of
                    // the leader; otherwise it jumps to the 1014 marker. The sprite must exist.
                    if (Bits.distance(target.posX - leader.posX, target.posY - leader.posY) < 50) step = 2; else {
                        for (int i = hero.scriptState.pc; hero.scriptState.code[i] != 1014; i++) step++;
                    }
                    break;
                }
                case 1014: {
                    step = 1;
                    break;
                }
                case 1015: {
                    // Opcode 1015 removes a task id that opcode 9 added.
                    removeTask(hero.scriptState.code[hero.scriptState.pc + 1]);
                    step = 2;
                    break;
                }
                case 1016: {
                    // The first choice runs the block up to 1026 and sets firstChoiceTaken, so that
                    // 1026 then skips the second block. Any other choice jumps straight to 1026
                    // with the flag clear, and the second block runs.
                    if (GameFlags.choiceIndex == 0) {
                        step = 1;
                        firstChoiceTaken = true;
                    } else {
                        step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1026);
                        firstChoiceTaken = false;
                    }
                    break;
                }
                case 1017: {
                    // Opcodes 1017 to 1020 switch the menu and message flags; 1020 also drops the
                    // current message text.
                    GameFlags.menuEnabled = true;
                    step = 1;
                    break;
                }
                case 1018: {
                    GameFlags.menuEnabled = false;
                    step = 1;
                    break;
                }
                case 1019: {
                    GameFlags.messageShown = true;
                    step = 1;
                    break;
                }
                case 1020: {
                    GameFlags.messageText = null;
                    GameFlags.messageShown = false;
                    step = 1;
                    break;
                }
                case 1021: {
                    // Opcode 1021 gives the same experience to every occupied member of unit slot
                    // row 0, announces it and ends the call.
                    GameFlags.showMessage("得到经验:" + hero.scriptState.code[hero.scriptState.pc + 1]);
                    for (int i = 0; i < BattleUnit.unitSlots[0].length; i++) if (BattleUnit.unitSlots[0][i] != null) BattleUnit.unitSlots[0][i].getState().gainExperience(hero.scriptState.code[hero.scriptState.pc + 1], BattleUnit.unitSlots[0][i].getKind());
                    running = false;
                    step = 2;
                    break;
                }
                case 1022: {
                    // Opcode 1022 adds stat 11 to stat 10 and stat 16 to stat 15 for the first
                    // slotCounts[0] members.
                    for (int i = 0; i < BattleUnit.slotCounts[0]; i++) {
                        Hero member = BattleUnit.unitSlots[0][i];
                        if (member != null) {
                            member.getState().addStat(10, member.getState().getStat(11));
                            member.getState().addStat(15, member.getState().getStat(16));
                        }
                    }
                    step = 1;
                    break;
                }
                case 1023: {
                    // Opcode 1023 enters phase 18 with item index operand 1, and 1024 then holds
                    // the script until the game leaves phase 18; 1025 does the same as 1023 but
                    // reads operand 2 and is three wide.
                    PurchaseMenu.itemIndex = hero.scriptState.code[hero.scriptState.pc + 1];
                    GameFlags.setPhase(18);
                    step = 2;
                    break;
                }
                case 1024: {
                    if (GameFlags.gameState == 18) advance = 0;
                    step = 1;
                    break;
                }
                case 1025: {
                    PurchaseMenu.itemIndex = hero.scriptState.code[hero.scriptState.pc + 2];
                    GameFlags.setPhase(18);
                    step = 3;
                    break;
                }
                case 1026: {
                    if (firstChoiceTaken) {
                        firstChoiceTaken = false;
                        step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1027);
                    } else step = 1;
                    break;
                }
                case 1027: {
                    firstChoiceTaken = false;
                    step = 1;
                    break;
                }
                case 1028: {
                    // Opcode 1028 sets or clears task bits from operand 1 up to, but not
                    // including, operand 2; 10 to 13 touches ids 10, 11 and 12, and an empty range
                    // touches none.
                    for (int id = hero.scriptState.code[hero.scriptState.pc + 1]; id < hero.scriptState.code[hero.scriptState.pc + 2]; id++) setBit(id, hero.scriptState.code[hero.scriptState.pc + 3]);
                    step = 4;
                    break;
                }
                case 1029: {
                    // Opcodes 1029, 1030 and 1031 form an if/else on purchaseDone: with no
                    // purchase 1029 jumps to 1030, which runs its block; after a purchase 1029
                    // runs its block, 1030 jumps to 1031, and 1031 clears the flag.
                    if (!PurchaseMenu.purchaseDone) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1030); else step = 1;
                    break;
                }
                case 1030: {
                    if (PurchaseMenu.purchaseDone) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1031); else step = 1;
                    break;
                }
                case 1031: {
                    PurchaseMenu.purchaseDone = false;
                    step = 1;
                    break;
                }
                case 1033: {
                    // Opcode 1033 compares money with operand 2 under sub-operator operand 1 and
                    // sets pendingCompare for the matching 1034.
                    switch (hero.scriptState.code[hero.scriptState.pc + 1]) {
                        case 61: {
                            // Under sub-operator 61 the first block runs only when money is below
                            // operand 2; with money 100 and operand 120 the step is 3 and
                            // pendingCompare becomes true.
                            if (BattleUnit.money >= hero.scriptState.code[hero.scriptState.pc + 2]) {
                                step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1034);
                                pendingCompare = false;
                            } else {
                                step = 3;
                                pendingCompare = true;
                            }
                            break;
                        }
                        // Sub-operator 62 runs the first block when money is above operand 2, and
                        // 60 when it is below.
                        case 62: if (BattleUnit.money > hero.scriptState.code[hero.scriptState.pc + 2]) {
                            step = 3;
                            pendingCompare = true;
                        } else {
                            step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1034);
                            pendingCompare = false;
                        }
                        break;
                        case 60: if (BattleUnit.money < hero.scriptState.code[hero.scriptState.pc + 2]) {
                            step = 3;
                            pendingCompare = true;
                        } else {
                            step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1034);
                            pendingCompare = false;
                        }
                        break;
                    }
                    break;
                }
                case 1034: {
                    // pendingCompare true means the first block ran, so 1034 jumps to 1035 and
                    // skips the second block; otherwise the second block runs.
                    if (pendingCompare) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1035); else step = 1;
                    break;
                }
                case 1035: {
                    pendingCompare = false;
                    step = 1;
                    break;
                }
                case 1036: {
                    // Opcode 1036 moves purchaseState from -1 to 0 and saves the purchase records.
                    if (GameFlags.purchaseState == -1) GameFlags.purchaseState = 0;
                    PurchaseMenu.saveRecords();
                    step = 1;
                    break;
                }
                case 1037: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1037 sets one stat and then recalculates; the hero must exist.
                    target.getState().setStat(hero.scriptState.code[hero.scriptState.pc + 2], hero.scriptState.code[hero.scriptState.pc + 3]);
                    target.getState().recalcStats(true, target.getKind());
                    step = 4;
                    break;
                }
                case 1038: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1038 saves the stats under the hero index in operand 1.
                    if (target != null) BattleUnit.saveStats(hero.scriptState.code[hero.scriptState.pc + 1], target.getState().stats);
                    step = 2;
                    break;
                }
                case 1039: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1039 restores a saved set numbered from 1 in operand 2, so 1 reads
                    // entry 0, and does nothing when that set was never saved.
                    if (target != null && BattleUnit.savedFlags[hero.scriptState.code[hero.scriptState.pc + 2] - 1]) {
                        target.getState().setStats(BattleUnit.savedStats[hero.scriptState.code[hero.scriptState.pc + 2] - 1]);
                        target.getState().recalcStats(true, target.getKind());
                    }
                    step = 3;
                    break;
                }
                case 1040: {
                    GameContext.getInstance().getScreen().setRequest(hero.scriptState.code[hero.scriptState.pc + 1]);
                    step = 2;
                    break;
                }
                case 1041: {
                    // Opcodes 1041, 1042 and 1043 branch on purchaseState: the first block runs
                    // when it is 1 and the second when it is not.
                    if (GameFlags.purchaseState != 1) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1042); else step = 1;
                    break;
                }
                case 1042: {
                    if (GameFlags.purchaseState == 1) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1043); else step = 1;
                    break;
                }
                case 1043: {
                    step = 1;
                    break;
                }
                case 1044: {
                    value = hero.scriptState.code[hero.scriptState.pc + 1];
                    // Opcode 1044 sets the slot flag true when operand 2 is 0 and false otherwise,
                    // then saves the records.
                    PurchaseMenu.slotFlags[value] = hero.scriptState.code[hero.scriptState.pc + 2] == 0;
                    PurchaseMenu.saveRecords();
                    step = 3;
                    break;
                }
                case 1045: {
                    // Opcode 1045 runs its block when the slot flag is set and otherwise jumps to
                    // 1046; 1046 jumps to 1047 when the flag is set and otherwise runs the second
                    // block. Each marker reads its own operand 1.
                    if (PurchaseMenu.slotFlags[hero.scriptState.code[hero.scriptState.pc + 1]]) step = 2; else step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1046);
                    break;
                }
                case 1046: {
                    if (PurchaseMenu.slotFlags[hero.scriptState.code[hero.scriptState.pc + 1]]) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1047); else step = 2;
                    break;
                }
                case 1047: {
                    step = 1;
                    break;
                }
                case 1048: {
                    // Opcode 1048 jumps to the next opcode equal to operand 1, searching forward
                    // from pc.
                    step = indexOf(hero.scriptState.code, hero.scriptState.pc, hero.scriptState.code[hero.scriptState.pc + 1]);
                    break;
                }
                case 1049: {
                    // Opcode 1049 runs the block up to 1050 only once cutsceneDone is set.
                    if (!GameFlags.cutsceneDone) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1050); else step = 1;
                    break;
                }
                case 1050: {
                    step = 1;
                    break;
                }
                case 1051: {
                    Hero enemy = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1051 does what opcode 7 does and also sets escapeBlocked.
                    BattleUnit.fixedGroup = hero.scriptState.code[hero.scriptState.pc + 3];
                    if (enemy != null) BattleUnit.startBattle(enemy);
                    GameFlags.escapeBlocked = true;
                    step = 4;
                    break;
                }
                case 1052: {
                    // Opcodes 1052 and 1053 switch keyMoveEnabled on and off.
                    BattleUnit.keyMoveEnabled = true;
                    step = 1;
                    break;
                }
                case 1053: {
                    BattleUnit.keyMoveEnabled = false;
                    step = 1;
                    break;
                }
                case 1054: {
                    GameFlags.scrollActive = true;
                    // Opcode 1054 starts scrolling story text operand 1 toward target operand 2; a
                    // non-negative operand 3 starts at 0 and a negative one at 60, both moving by
                    // 2.
                    if (hero.scriptState.code[hero.scriptState.pc + 3] >= 0) {
                        GameFlags.scrollPos = 0;
                        GameFlags.scrollStep = 2;
                    } else {
                        GameFlags.scrollPos = 60;
                        GameFlags.scrollStep = 2;
                    }
                    GameFlags.textBox = PagedText.splitLines(GameTables.storyText[hero.scriptState.code[hero.scriptState.pc + 1]], '+', GameScreen.screenWidth, GameScreen.font);
                    GameFlags.scrollTarget = hero.scriptState.code[hero.scriptState.pc + 2];
                    step = 4;
                    break;
                }
                case 1055: {
                    // Opcode 1055 with a non-negative operand reverses the scroll by 2 and steps
                    // back once; a negative operand resets and stops it. Both reset the count and
                    // set the target to 1.
                    if (hero.scriptState.code[hero.scriptState.pc + 1] >= 0) {
                        GameFlags.scrollStep = -2;
                        GameFlags.scrollPos -= 2;
                    } else {
                        GameFlags.scrollPos = 0;
                        GameFlags.scrollStep = 2;
                        GameFlags.scrollActive = false;
                    }
                    GameFlags.scrollCount = 0;
                    GameFlags.scrollTarget = 1;
                    step = 2;
                    break;
                }
                case 1056: {
                    // Opcode 1056 creates a sprite from four operands and stores operand 1 as its
                    // slot.
                    Hero target = (Hero) GameContext.getInstance().getEngine().createSprite(hero.scriptState.code[hero.scriptState.pc + 2], hero.scriptState.code[hero.scriptState.pc + 3], hero.scriptState.code[hero.scriptState.pc + 4], hero.scriptState.code[hero.scriptState.pc + 5]);
                    target.slot = hero.scriptState.code[hero.scriptState.pc + 1];
                    step = 6; break;
                }
                case 1057: {
                    Actor target = GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcode 1057 deactivates another actor.
                    if (target != null) target.setActive(false);
                    step = 2;
                    break;
                }
                case 1058: {
                    // Opcodes 1058, 1059 and 1060 branch on paused: the first block runs when
                    // paused is set and the second when it is not, and 1060 clears paused on the
                    // way out.
                    if (!GameMain.paused) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1059); else step = 1;
                    break;
                }
                case 1059: {
                    if (GameMain.paused) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1060); else step = 1;
                    break;
                }
                case 1060: {
                    GameMain.paused = false;
                    step = 1;
                    break;
                }
                case 1061: {
                    // Opcodes 1061, 1062, 1086, 1087, 1092 and 1093 only step over themselves;
                    // 1063 and 1084 step over three operands and 1085 over two.
                    step = 1;
                    break;
                }
                case 1062: {
                    step = 1;
                    break;
                }
                case 1063: {
                    step = 4;
                    break;
                }
                case 1064: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcodes 1064, 1065 and 1066 branch on stat 0 against operand 2: the first
                    // block runs when the stat is above the operand and the second when it is not.
                    // Both are three wide, and the hero must exist.
                    if (target.getState().getStat(0) > hero.scriptState.code[hero.scriptState.pc + 2]) step = 3; else step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1065);
                    break;
                }
                case 1065: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target.getState().getStat(0) <= hero.scriptState.code[hero.scriptState.pc + 2]) step = 3; else step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1066);
                    break;
                }
                case 1066: {
                    step = 1;
                    break;
                }
                case 1067: {
                    // Opcodes 1067, 1068 and 1069 branch on isAllMaxed: the first block runs when
                    // all three bonuses are at 10.
                    if (!isAllMaxed()) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1068); else step = 1;
                    break;
                }
                case 1068: {
                    if (isAllMaxed()) step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1069); else step = 1;
                    break;
                }
                case 1069: {
                    step = 1;
                    break;
                }
                case 1072: {
                    // Opcodes 1072 and 1073 set a target point and a per-step delta of one
                    // twentieth of the distance from the start point, cut toward zero: from 0 to
                    // 100 the delta is 5, and to 30 it is 1. They differ only in moveMode.
                    GameFlags.moveMode = 1;
                    GameFlags.targetY = hero.scriptState.code[hero.scriptState.pc + 2];
                    GameFlags.targetX = hero.scriptState.code[hero.scriptState.pc + 1];
                    GameFlags.moveDy = (GameFlags.targetY - GameFlags.startY) / 20;
                    GameFlags.moveDx = (GameFlags.targetX - GameFlags.startX) / 20;
                    step = 3;
                    break;
                }
                case 1073: {
                    GameFlags.moveMode = 0;
                    GameFlags.targetY = hero.scriptState.code[hero.scriptState.pc + 2];
                    GameFlags.targetX = hero.scriptState.code[hero.scriptState.pc + 1];
                    GameFlags.moveDy = (GameFlags.targetY - GameFlags.startY) / 20;
                    GameFlags.moveDx = (GameFlags.targetX - GameFlags.startX) / 20;
                    step = 3;
                    break;
                }
                case 1074: {
                    GameFlags.moveMode = -1;
                    // Opcode 1074 turns the move off and resets the start point.
                    GameFlags.startX = 0;
                    GameFlags.startY = 0;
                    step = 1;
                    break;
                }
                case 1075: {
                    // Opcode 1075 shows a bar with value operand 2 and story text wrapped 10
                    // pixels narrower than the screen; 1076 hides it.
                    GameFlags.barVisible = true;
                    GameFlags.textBox = PagedText.splitLines(GameTables.storyText[hero.scriptState.code[hero.scriptState.pc + 1]], '+', GameScreen.screenWidth - 10, GameScreen.font);
                    GameFlags.barValue = hero.scriptState.code[hero.scriptState.pc + 2];
                    step = 3;
                    break;
                }
                case 1076: {
                    GameFlags.barVisible = false;
                    GameFlags.barOffset = 0;
                    step = 1;
                    break;
                }
                case 1078: {
                    // Opcode 1078 stores operand 2 in the script variable named by operand 1; an
                    // index outside 0 to 9 is ignored.
                    if (hero.scriptState.code[hero.scriptState.pc + 1] >= 0 && hero.scriptState.code[hero.scriptState.pc + 1] < scriptVars.length) scriptVars[hero.scriptState.code[hero.scriptState.pc + 1]] = hero.scriptState.code[hero.scriptState.pc + 2];
                    step = 3;
                    break;
                }
                case 1079: {
                    // Opcode 1079 runs its block when the variable is positive and 1080 when it is
                    // zero or below; an out-of-range index sends both to their next marker.
                    if (hero.scriptState.code[hero.scriptState.pc + 1] >= 0 && hero.scriptState.code[hero.scriptState.pc + 1] < scriptVars.length && scriptVars[hero.scriptState.code[hero.scriptState.pc + 1]] > 0) step = 2; else step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1080);
                    break;
                }
                case 1080: {
                    if (hero.scriptState.code[hero.scriptState.pc + 1] >= 0 && hero.scriptState.code[hero.scriptState.pc + 1] < scriptVars.length && scriptVars[hero.scriptState.code[hero.scriptState.pc + 1]] <= 0) step = 2; else step = indexOf(hero.scriptState.code, hero.scriptState.pc, 1081);
                    break;
                }
                case 1081: {
                    step = 1;
                    break;
                }
                case 1082: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) {
                        // Opcode 1082 adds operand 3 (0 to 10) to bonus slot operand 2 (0 to 3),
                        // then caps the slot at 10; 7 plus 5 becomes 10.
                        if (hero.scriptState.code[hero.scriptState.pc + 2] >= 0 && hero.scriptState.code[hero.scriptState.pc + 2] <= 3 && hero.scriptState.code[hero.scriptState.pc + 3] >= 0 && hero.scriptState.code[hero.scriptState.pc + 3] <= 10) BattleUnit.bonusPercent[hero.scriptState.code[hero.scriptState.pc + 2]] += hero.scriptState.code[hero.scriptState.pc + 3];
                        if (BattleUnit.bonusPercent[hero.scriptState.code[hero.scriptState.pc + 2]] > 10) BattleUnit.bonusPercent[hero.scriptState.code[hero.scriptState.pc + 2]] = 10;
                    }
                    step = 4;
                    break;
                }
                case 1083: {
                    // Opcode 1083 adds operand 1 to levelsGained.
                    BattleUnit.levelsGained += hero.scriptState.code[hero.scriptState.pc + 1];
                    step = 2;
                    break;
                }
                case 1084: {
                    step = 4;
                    break;
                }
                case 1085: {
                    step = 3;
                    break;
                }
                case 1086: {
                    step = 1;
                    break;
                }
                case 1087: {
                    step = 1;
                    break;
                }
                case 1088: {
                    // Opcodes 1088 and 1089 show a text as a hint or as a message and end the
                    // call.
                    GameFlags.showHint(GameMain.texts[hero.scriptState.code[hero.scriptState.pc + 1]]);
                    running = false;
                    step = 2;
                    break;
                }
                case 1089: {
                    GameFlags.showMessage(GameMain.texts[hero.scriptState.code[hero.scriptState.pc + 1]]);
                    running = false;
                    step = 2;
                    break;
                }
                case 1090: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    // Opcodes 1090 and 1091 save and restore equipment under the hero's kind and
                    // operand 2.
                    if (target != null) target.getState().saveEquip(target.kind, hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 1091: {
                    Hero target = (Hero) GameContext.getInstance().getEngine().byIndex(hero.scriptState.code[hero.scriptState.pc + 1]);
                    if (target != null) target.getState().restoreEquip(target.kind, hero.scriptState.code[hero.scriptState.pc + 2]);
                    step = 3;
                    break;
                }
                case 1092: {
                    step = 1;
                    break;
                }
                case 1093: {
                    step = 1;
                    break;
                }
            }
            // Recorded even when the opcode waits, so on later calls opcode 1 sees itself as the
            // previous opcode and keeps its count.
            hero.scriptState.lastOp = hero.scriptState.code[hero.scriptState.pc];
            if (advance != 0) {
                // Moving on resets stepCounter so the next opcode 28 starts a fresh move; there is
                // one stepCounter per runner, shared by every hero it runs.
                hero.scriptState.pc += step;
                stepCounter = 0;
            } else running = false;
        }
    }
}
