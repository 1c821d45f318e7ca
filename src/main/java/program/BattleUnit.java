/*
 * Each instance holds one unit's 56-entry stat block and its haste, shield, confusion and sleep
 * counters. Static fields hold what every unit shares: the two three-slot sides in unitSlots, the
 * leader, the field target and cursor, item counts and money. In the stat block, entry 0 is the
 * level and 1 the experience, and 2 to 6 hold equipped item ids. Entries 10, 15, 20 and 25 each
 * start a five-entry block (current, max, flat part, per-level rate in eighths, equipment bonus);
 * 30 holds the template id, 31 the skill count and 32 to 55 the skills. On the field, update
 * drives the leader, updateNpc walks a monster toward it and calls startBattle, and engageEnemy
 * fills side 1, lays both sides out and turns battle mode on, with endBattle undoing this. In
 * battle, the itemStats row at GameFlags.skillOffset drives applyMoveEffects, executeAction and
 * calcDamage, while saveGame and loadGame pass the party through the shared saveBuffer.
 */
package program;

import java.util.Random;

import unnamed.Actor;
import unnamed.FrameIds;
import unnamed.GameTables;
import unnamed.GameTables2;
import unnamed.Hero;
import unnamed.LookupTables;

// Combat state and battle-flow controller.
// Holds per-unit stats, equipment, status effects, and encounter execution.
public final class BattleUnit implements GameTables {
    /**
     * Codes held in the state field. update and updateNpc switch on them, and isTurnFinished also
     * tests a state value 2 that has no constant here.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_MOVE = 1;
    private static final int STATE_BATTLE = 3;
    private static final int STATE_DONE = 4;

    /**
     * Copied from CMidlet when the class loads. It supplies the kind and frame numbers used for
     * the cursor, portals, movement frames and pickups.
     */
    private static FrameIds frameIds = CMidlet.frameIds;
    // When set, template levels are not capped at 40.
    public static boolean hardMode = false;
    // Highest level reachable through experience.
    public static int baseLevelCap = 40;
    // Set when the last damage roll was a critical hit.
    public static boolean critFlash = false;
    // Enables direction-key movement in field mode.
    public static boolean keyMoveEnabled = true;
    // Direction key codes, in frame order.
    private static int[] moveKeys = {32770, 32771, 32769, 32768};
    // Current party slots: index 0 = player, index 1 = enemy.
    public static Hero[][] unitSlots = new Hero[2][3];
    // Number of currently active units per side.
    public static int[] slotCounts = new int[2];
    // Leader of the party.
    public static Hero leader;
    // Nearest interactable sprite around the leader.
    public static Hero target;
    // Portal sprite the party stood on when the battle began.
    private static Hero originPortal;
    // Cursor sprite marking the current target.
    public static Hero cursorSprite;
    // Random source used by damage and encounter calculations.
    private static Random rng = new Random();
    // Portal id to move to once the scroll ends, -1 when none.
    static int pendingPortal = -1;
    // Saved leader field position used to restore map after battle.
    private static int leaderX;
    private static int leaderY;
    /**
     * Public flag shared by every unit; this class never reads or sets it.
     */
    public static boolean busy;
    // Sprite that started the current battle.
    static Hero engagedEnemy;
    /**
     * Per-unit state code. Each unit keeps its own, so party and enemy sprites can be in different
     * states at the same time.
     */
    public int state;
    public int phase;
    public int idleTicks;
    /**
     * Cleared to 0 by update and updateNpc once an action's effects and the target's countdown
     * have both finished, or when the done state's wait timer runs out.
     */
    public int actionFlag;
    public int pendingCommand;

    public short[] code;
    // Script position, wait counter and last opcode of the running script.
    public int pc, wait, lastOp;
    // Unit receiving the current action.
    public Hero currentUnit;

    public int cooldown;

    // Blocks engaging on contact and selects the equipment-based damage formula.
    public boolean nonMonster;

    // Defend stance flag.
    public boolean defending;

    public static int bonusPoints;
    // Pending damage amount applied to a target.
    public int pendingDamage;
    /**
     * Reset to 0 by executeAction before each hit and by clearDamage.
     */
    public int hitCount;
    // Countdown before the turn ends.
    public int waitTimer;
    public int queuedScript;
    // Battle rewards: experience, money, then item id/count pairs.
    static int[] rewards = new int[8];
    // Number of item entries in rewards.
    static int rewardItemCount;
    // Current battle stat block.
    public int[] stats = new int[56];
    // Scratch serialization buffer for save/load.
    static byte[] saveBuffer = new byte[166];
    // Saved stat blocks for up to four heroes.
    public static int[][] savedStats = new int[4][56];
    // Usage flags for saved stat blocks.
    public static boolean[] savedFlags = new boolean[4];
    // Saved equipment picks used for restoring gear.
    public static short[][] savedEquips = new short[4][5];

    // Runtime status flags.
    boolean hasHaste = false;
    /**
     * A flag only changes damage in calcDamage while its matching counter is above zero.
     * applyStatus and rollStatus set the counter together with the flag, and resetStatus zeroes
     * both.
     */
    byte hasteTurns;
    boolean hasShield = false;
    byte shieldTurns;
    boolean hasConfuse = false;
    byte confuseTurns;
    boolean hasSleep = false;
    byte sleepTurns;

    // Consumable inventory counters indexed by item id.
    public static byte[] itemCounts = new byte[GameTables.itemStats.length / 13];
    // Player money amount.
    public static int money;
    static final short[] playerSprites = {112, 113, 114, 115, 116, 117, 118, 119, 64};
    static final short[] monsterSprites = {132, 4, 31, 37, 47, 50, 133};
    /**
     * Low two bits of the leader's animation index, taken when a battle starts. endBattle puts
     * them back so the leader faces the same way as before.
     */
    private static int savedFacing;
    // First kind that has a row in the encounter table.
    private static int unitTypeBase = 4;
    // Fixed encounter group for the next battle, -1 for a random one.
    public static int fixedGroup = -1;

    /**
     * Returns a value from 0 to maxValue - 1, so randomUpTo(100) gives 0 to 99 and randomUpTo(1)
     * gives 0. A zero or negative bound returns 0 without drawing from rng.
     */
    public static int randomUpTo(int maxValue) {
        if (maxValue <= 0) return 0;
        return Math.abs(rng.nextInt()) % maxValue;
    }

    // Store a stat block snapshot in a saved slot (1-based).
    public static void saveStats(int slot, int[] stats) {
        if (stats != null) {
            System.arraycopy(stats, 0, savedStats[slot - 1], 0, stats.length);
            savedFlags[slot - 1] = true;
        }
    }

    // Copy a stat block, skipping entries 7 to 9.
    public final void setStats(int[] stats) {
        if (stats != null) {
            for (int i = 0; i < stats.length; ++i) {
                // Entries 7 to 9 keep this unit's own values. Every other entry, including the
                // template id at 30 and the skill list, is overwritten.
                if (i == 7 || i == 8 || i == 9) continue;
                this.stats[i] = stats[i];
            }
        }
    }

    // Clear the saved stat slot flags.
    public static void clearSavedFlags() {
        // Only the flags are reset. The saved blocks in savedStats keep their data until saveStats
        // writes over them.
        for (int i = 0; i < savedFlags.length; ++i) {
            savedFlags[i] = false;
        }
    }

    // Save one equipment slot index for temporary unequip.
    public final void saveEquip(int slot, int index) {
        // index is an equipment field from 2 to 6, so index - 2 picks one of the five savedEquips
        // columns. An empty field stores 0, which restoreEquip reads as nothing saved.
        if (stats[index] != 0) {
            savedEquips[slot][index - 2] = (short) stats[index];
        } else {
            savedEquips[slot][index - 2] = 0;
        }
    }

    // Restore saved equipment and return swapped gear to inventory.
    public final void restoreEquip(int slot, int index) {
        // The item now in the field goes back into inventory first, and the field is emptied. This
        // happens even when nothing was saved, in which case the field just stays empty.
        if (this.stats[index] != 0) {
            addItemCount(this.stats[index], 1);
            this.stats[index] = 0;
        }
        if (savedEquips[slot][index - 2] != 0) {
            // Only a nonzero saved item is equipped again. recalcStats then rebuilds the bonuses
            // while keeping current values, and it receives slot as its mode, so slot 0 also gets
            // the bonus percentages.
            setStat(index, savedEquips[slot][index - 2]);
            recalcStats(true, slot);
            // Clearing the saved entry means a second restore call does not equip the same item
            // again.
            savedEquips[slot][index - 2] = 0;
        }
    }

    // Apply haste (1) or shield (2) unless the unit is confused or asleep.
    public final void applyStatus(int type, byte buffValue, Hero sprite) {
        // Status bits: 1 sleep, 2 confuse, 4 haste, 8 shield. A non-positive value gives the
        // default of 2 turns.
        if (type == 1) {
            // Sleep or confusion blocks haste, and a unit that already has haste gets its turn
            // count replaced by the new value.
            if (!hasSleep && !hasConfuse) {
                hasHaste = true;
                hasteTurns = (byte) (buffValue > 0 ? buffValue : 2);
                sprite.setStatusBits((byte) (sprite.getStatusBits() | 4));
            }
        } else if (type == 2 && !hasSleep && !hasConfuse) {
            hasShield = true;
            shieldTurns = (byte) (buffValue > 0 ? buffValue : 2);
            sprite.setStatusBits((byte) (sprite.getStatusBits() | 8));
        }
    }

    // Roll confusion (3) or sleep (4) against the given chance; both clear haste and shield.
    private void rollStatus(int type, int chance, byte value, Hero sprite) {
        if (type == 0) return;
        if (type == 3) {
            // A roll from 0 to 99 succeeds when it is below chance, so chance 30 succeeds on rolls
            // 0 to 29 and chance 0 never succeeds. A unit that is asleep cannot be confused.
            int roll = randomUpTo(100);
            if (roll < chance && !hasSleep) {
                if (hasHaste) {
                    hasHaste = false;
                    sprite.setStatusBits((byte) (sprite.getStatusBits() & ~4));
                    hasteTurns = 0;
                }
                if (hasShield) {
                    hasShield = false;
                    sprite.setStatusBits((byte) (sprite.getStatusBits() & ~8));
                    shieldTurns = 0;
                }
                hasConfuse = true;
                // Confusion lasts 3 turns by default, while sleep (below) lasts 2 turns.
                confuseTurns = (byte) (value > 0 ? value : 3);
                sprite.setStatusBits((byte) (sprite.getStatusBits() | 2));
            }
        } else if (type == 4) {
            int roll = randomUpTo(100);
            // A confused unit cannot fall asleep, so the two effects never hold at once.
            if (roll < chance && !hasConfuse) {
                if (hasHaste) {
                    hasHaste = false;
                    sprite.setStatusBits((byte) (sprite.getStatusBits() & ~4));
                    hasteTurns = 0;
                }
                if (hasShield) {
                    hasShield = false;
                    sprite.setStatusBits((byte) (sprite.getStatusBits() & ~8));
                    shieldTurns = 0;
                }
                hasSleep = true;
                sleepTurns = (byte) (value > 0 ? value : 2);
                sprite.setStatusBits((byte) (sprite.getStatusBits() | 1));
            }
        }
    }

    // Build current level stats for a template unit/player id.
    public final void initFromTemplate(int templateId, int level, int side) {
        // Entries 0 to 29 come from the template: the level, experience, equipment and the four
        // stat blocks. Entry 30 records which template row was used.
        System.arraycopy(GameTables.levelStats[templateId], 0, stats, 0, 30);
        stats[30] = (short) templateId;
        // The level cap depends on mode and level. In hard mode, or when the level is above 50, it
        // is 99; otherwise it is 40. So level 45 becomes 40 in normal mode, 60 stays 60, and 120
        // becomes 99.
        if (hardMode) {
            this.stats[0] = (short) Math.min(level, 99);
        } else if (level > 50) {
            this.stats[0] = (short) Math.min(level, 99);
        } else {
            this.stats[0] = (short) Math.min(level, 40);
        }
        // keepCurrent false fills each current value to its new max. side is also passed as the
        // mode, so side 0 applies the bonus percentages.
        recalcStats(false, side);
    }

    // Build level-1 stats for a template id.
    public final void initFromTemplateLevelOne(int templateId, int level, int side) {
        System.arraycopy(GameTables.levelStats[templateId], 0, stats, 0, 30);
        stats[30] = (short) templateId;
        // The level is always set to 1 here, whatever value is passed in, and the stat blocks are
        // then filled to max.
        stats[0] = 1;
        recalcStats(false, side);
    }

    /**
     * Layout: byte 0 is the hero count, 1 the scene index, 2 the story stage, 3 to 6 the money,
     * and a 53-byte record per hero starts at byte 7. Three records fill the 166-byte buffer
     * exactly, since 7 + 3 × 53 = 166.
     */
    public static void saveGame(String recordName, int slot) {
        int heroCount = slotCounts[0];
        // Persist active party roster first.
        saveBuffer[0] = (byte) heroCount;
        // Persist scene and story progress.
        saveBuffer[1] = (byte) GameFlags.sceneIndex;
        saveBuffer[2] = (byte) GameMain.storyStage;
        Bits.writeInt(saveBuffer, 3, money);

        for (int i = 0; i < heroCount; ++i) {
            BattleUnit unitState = unitSlots[0][i].getState();
            int heroId = unitSlots[0][i].getKind();
            int posX = unitSlots[0][i].getPosX();
            int posY = unitSlots[0][i].getPosY();
            // Hero record block: id + position + stats.
            int idx = i * 53 + 7;
            saveBuffer[idx++] = (byte) heroId;
            Bits.writeInt(saveBuffer, idx, posX);
            idx += 4;
            Bits.writeInt(saveBuffer, idx, posY);
            idx += 4;
            // Stat 1 takes four bytes and the other six entries take one byte each, so levels,
            // experience-free fields and item ids are cut to their low 8 bits.
            for (int field = 0; field < 7; ++field) {
                if (field == 1) {
                    Bits.writeInt(saveBuffer, idx, unitState.stats[field]);
                    idx += 4;
                    continue;
                }
                saveBuffer[idx++] = (byte) unitState.stats[field];
            }
            // Only the current values of blocks 10 and 15 are stored. Max values and blocks 20 and
            // 25 are rebuilt by recalcStats when the game is loaded.
            Bits.writeInt(saveBuffer, idx, unitState.stats[10]);
            idx += 4;
            Bits.writeInt(saveBuffer, idx, unitState.stats[15]);
            idx += 4;
            // Stats 31 to 55 hold the skill count and its 24 entries, one byte each.
            for (int field = 0; field < 25; ++field) {
                saveBuffer[idx++] = (byte) unitState.stats[field + 31];
            }
        }

        // Save record 2: player party + progress flags.
        GameScreen.accessRecord(recordName, true, 2, saveBuffer, 0, saveBuffer.length);
        // Save record 3: item inventory.
        GameScreen.accessRecord(recordName, true, 3, itemCounts, 0, itemCounts.length);
        // Save records 4 and 5: lookup flag buffers.
        GameScreen.accessRecord(recordName, true, 4, LookupTables.flagBuffer, 0, LookupTables.flagBuffer.length);
        GameScreen.accessRecord(recordName, true, 5, LookupTables.buffer, 0, LookupTables.buffer.length);
    }

    /**
     * Mode 1 only reads records 4, 5 and 2 into their buffers and reports whether record 2 held
     * data. Any other mode builds sprites from what saveBuffer already holds, which that mode 1
     * call or saveGame filled.
     */
    public static boolean loadGame(String name, int teamSize, int mode, short[] spawnData) {
        if (mode == 1) {
            GameScreen.accessRecord(name, false, 4, LookupTables.flagBuffer, 0, LookupTables.flagBuffer.length);
            GameScreen.accessRecord(name, false, 5, LookupTables.buffer, 0, LookupTables.buffer.length);
            return GameScreen.accessRecord(name, false, 2, saveBuffer, 0, saveBuffer.length) > 0;
        }
        // A stored hero count of 0 is treated as 1, so at least one hero sprite is always created.
        if (saveBuffer[0] == 0) {
            saveBuffer[0] = 1;
        }
        int idx = 7;
        for (int count = 0; count < saveBuffer[0]; ++count) {
            Hero sprite;
            if (spawnData != null && count == 0) {
                // When spawn data is given, the first hero is placed from entries 1 to 4 of it
                // rather than from the saved kind and position.
                sprite = (Hero) GameContext.getInstance().getEngine().createSprite(spawnData[1], spawnData[2], spawnData[3], spawnData[4]);
            } else {
                sprite = (Hero) GameContext.getInstance().getEngine().createSprite(saveBuffer[idx], -1, Bits.readInt(saveBuffer, idx + 1), Bits.readInt(saveBuffer, idx + 5));
            }
            GameContext.getInstance().getEngine().bindSlot(sprite);
            // In scene 0 with spawn data, loading stops after the first sprite is bound. Its
            // stats, the money and the inventory are not read from the save.
            if (spawnData != null && GameFlags.sceneIndex == 0) {
                return true;
            }
            BattleUnit unitState = sprite.getState();
            int kind = sprite.getKind();
            // The stats start 9 bytes into the record, after the kind byte and the two 4-byte
            // coordinates, and are read in the same order saveGame wrote them.
            int pos = idx + 9;
            for (int j = 0; j < 7; ++j) {
                if (j == 1) {
                    unitState.stats[j] = (short) Bits.readInt(saveBuffer, pos);
                    pos += 4;
                } else {
                    // Masking with 255 turns the stored signed byte back into 0 to 255, so a saved
                    // 200 does not come back as -56.
                    unitState.stats[j] = saveBuffer[pos++] & 255;
                }
            }
            unitState.stats[10] = Bits.readInt(saveBuffer, pos);
            pos += 4;
            unitState.stats[15] = Bits.readInt(saveBuffer, pos);
            pos += 4;
            for (int j = 0; j < 25; ++j) {
                unitState.stats[j + 31] = saveBuffer[pos++] & 255;
            }
            // Keeping current values restores the saved HP and stat 15, now capped by the rebuilt
            // max. The sprite kind is passed as the mode, so kind 0 gets the bonus percentages.
            unitState.recalcStats(true, kind);
            // Only heroes after the first are added with addUnitToSlot here.
            if (count != 0) {
                addUnitToSlot(0, sprite);
            }
            idx += 53;
        }
        // Money and inventory are read after the party. The inventory comes straight from record
        // 3, with one byte per item id.
        money = Bits.readInt(saveBuffer, 3);
        GameScreen.accessRecord(name, false, 3, itemCounts, 0, itemCounts.length);
        return true;
    }

    // Recalculate the four stat blocks including equipment bonuses.
    public final void recalcStats(boolean keepCurrent, int mode) {
        // Block j (at 10, 15, 20 and 25) sums item column j over equipment fields 2 to 6. For
        // example, items with column 0 values 3 and 5 give block 10 an equipment bonus of 8. An
        // empty field (0) adds nothing.
        int pos = 10;
        for (int j = 0; j < 4; ++j) {
            int bonus = 0;
            for (int itemField = 2; itemField <= 6; ++itemField) {
                int itemId = this.stats[itemField];
                if (itemId > 0) {
                    bonus += GameTables.itemStats[itemId * 13 + j];
                }
            }
            this.stats[pos + 4] = (short) bonus;

            // Only blocks 10 and 15 can keep their current value. Blocks 20 and 25 are always
            // filled to their new max.
            boolean canKeep = j == 0 || j == 1;
            recalcStat(pos, canKeep && keepCurrent, mode);

            pos += 5;
        }
    }

    // Recalculate one stat slot block starting at stat cursor position.
    private void recalcStat(int pos, boolean keepCurrent, int mode) {
        if (mode == 0) {
            // Mode 0 also applies the bonus percentages.
            this.stats[pos + 1] = this.stats[pos + 4] + this.stats[pos + 2] + ((this.stats[0] * this.stats[pos + 3]) >> 3);

            // Block 10 uses bonusPercent[2], block 25 uses [1], and block 20 uses [0]. Block 15
            // never gets a percentage.
            switch (pos) {
                case 10:
                    this.stats[pos + 1] += this.stats[pos + 1] * bonusPercent[2] * 5 / 100;
                    break;
                case 25:
                    this.stats[pos + 1] += this.stats[pos + 1] * bonusPercent[1] * 5 / 100;
                    break;
                case 20:
                    this.stats[pos + 1] += this.stats[pos + 1] * bonusPercent[0] * 5 / 100;
                    break;
            }
        } else {
            this.stats[pos + 1] = this.stats[pos + 4] + this.stats[pos + 2] + ((this.stats[0] * this.stats[pos + 3]) >> 3);
        }

        // With keepCurrent the current value is set again through setStat, so it is only capped to
        // the new max. Otherwise it is refilled to max.
        int valueIdx = pos + (keepCurrent ? 0 : 1);
        // setStat caps the value at the new max. So after equipment is removed, a kept current
        // value of 50 with a new max of 40 drops to 40.
        setStat(pos, this.stats[valueIdx]);
    }

    public final int setStat(int field, int value) {
        // For fields from 10 up, the cap is the next entry, so the current value at 10 is capped
        // by the max at 11. Example: max 50 turns 70 into 50 and -5 into 0. Fields below 10 are
        // only kept from going negative.
        if (field >= 10 && value > this.stats[field + 1]) {
            value = this.stats[field + 1];
        } else if (value < 0) {
            value = 0;
        }
        this.stats[field] = value;
        return value;
    }

    /**
     * The result is clamped by setStat. executeAction passes the negative value from calcDamage
     * here, so HP goes down and stops at 0.
     */
    public final int addStat(int field, int delta) {
        return setStat(field, this.stats[field] + delta);
    }

    public final int getStat(int field) {
        return this.stats[field];
    }

    /**
     * expTable[level] is the experience needed to leave that level. The method returns -1 at the
     * table's last level, 0 when no level is gained, and otherwise the new level.
     */
    public final int gainExperience(int gained, int mode) {
        int level = this.stats[0];
        if (level != GameTables.expTable.length - 1) {
            int exp = this.stats[1];
            int result;
            // Example: level 3 with 40 exp gains 70, giving 110. If expTable[3] is 50 that leaves
            // 60 at level 4, and if expTable[4] is 100 the loop stops and 4 is returned.
            if ((exp += gained) >= GameTables.expTable[level]) {
                while (exp >= GameTables.expTable[level]) {
                    exp -= GameTables.expTable[level];
                    if (mode == 0) {
                        // Count levels gained by the party.
                        levelsGained++;
                        levelUpFlag = true;
                    }
                    ++level;
                    if (level == GameTables.expTable.length - 1) {
                        exp = 0;
                    }
                }
                // Levels above baseLevelCap are pulled back to the cap, and experience is set to
                // that level's full threshold.
                if (level > baseLevelCap) {
                    level = baseLevelCap;
                    exp = GameTables.expTable[baseLevelCap];
                }
                this.stats[0] = level;
                // Recalculate max stats (keepCurrent=false).
                for (int pos = 10; pos < 30; pos += 5) {
                    this.recalcStat(pos, false, mode);
                }
                result = level;
            } else {
                result = 0;
            }
            this.stats[1] = exp;
            return result;
        }
        return -1;
    }

    public final void addSkill(int skillId) {
        // Entry 31 counts the skills, so the new id goes right after the last one. Skills already
        // held are not checked, so the same id can be added twice.
        this.stats[32 + this.stats[31]] = (short) skillId;
        this.stats[31]++;
    }

    public final void removeSkill(int skillId) {
        // Only the first matching entry is cleared. The count at 31 drops only when a match is
        // found.
        for (int i = 0; i < 24; ++i) {
            if (skillId != this.stats[i + 32]) continue;
            this.stats[i + 32] = 0;
            this.stats[31]--;
            break;
        }
        int[] tmp = new int[24];
        int j = 0;
        // Non-zero entries are packed to the front in their order, so [7, 9, 4] with 9 removed
        // becomes [7, 0, 4] and then [7, 4, 0]. When nothing is left, the list is already all
        // zeros and is not rewritten.
        for (int i = 0; i < 24; ++i) {
            if (this.stats[i + 32] == 0) continue;
            tmp[j++] = this.stats[i + 32];
            this.stats[i + 32] = 0;
        }
        if (j > 0) {
            for (int i = 0; i < 24; ++i) {
                this.stats[i + 32] = (short) tmp[i];
            }
        }
    }

    public static int addItemCount(int itemId, int delta) {
        // Counts are kept between 0 and 99 so they fit the byte array and the saved record. For
        // example, 98 + 5 stores 99 and 2 - 5 stores 0. The stored count is returned.
        int value = delta + itemCounts[itemId];
        if (value <= 0) {
            value = 0;
        } else if (value > 99) {
            value = 99;
        }
        itemCounts[itemId] = (byte) value;
        return value;
    }

    public static void addUnitToSlot(int side, Hero sprite) {
        Hero[] slot = unitSlots[side];
        int idx = 0;
        // The first empty slot is used, and the count becomes that index + 1, which relies on each
        // side being filled from the front. A full side ignores the sprite and leaves its state
        // unchanged.
        while (idx < slot.length) {
            if (slot[idx] == null) {
                slot[idx] = sprite;
                slotCounts[side] = idx + 1;
                break;
            }
            ++idx;
        }
        if (idx == slot.length) {
            return;
        }
        sprite.setStateIdle();
        // On the party side, slot 0 is always the leader and the camera follows it. Other members
        // stay hidden and inactive until endBattle and battle setup show them.
        if (side == 0) {
            leader = slot[0];
            GameContext.getInstance().getScreen().setTarget(leader);
            if (sprite != leader) {
                sprite.setVisibleFlag(false);
                sprite.setActive(false);
            }
            sprite.setStateDone();
        }
    }

    public static void removeUnitFromSlot(int side, Hero sprite) {
        Hero[] slot = unitSlots[side];
        boolean found = false;
        int left = 0;
        // Entries after the removed sprite move up one place. For example, [A, B, C] with B
        // removed becomes [A, C, null] with a count of 2. A sprite that is not found moves
        // nothing, and the count becomes the number of filled slots.
        for (int idx = 0; idx < slot.length && slot[idx] != null; idx++) {
            left++;
            if (slot[idx] == sprite) {
                found = true;
                left--;
            }
            if (!found) continue;
            slot[idx] = idx < slot.length - 1 ? slot[idx + 1] : null;
        }
        slotCounts[side] = left;
        if (side == 0) {
            // The leader is read again because removing slot 0 promotes the next hero, or leaves
            // null when the side is empty.
            leader = slot[0];
            GameContext.getInstance().getScreen().setTarget(leader);
        }
    }

    private static void clearSlot(int side) {
        Hero[] slot = unitSlots[side];
        // The walk stops at the first empty slot. Party sprites and enemies without a slot index
        // are removed from the engine, while enemies with a slot index are only hidden.
        for (int i = 0; i < slot.length && slot[i] != null; ++i) {
            // Enemies with a slot index are hidden rather than removed.
            if (side == 1 && slot[i].getSlotIndex() >= 0) {
                slot[i].setVisible(false);
            } else {
                slot[i].remove(false);
            }
            slot[i] = null;
        }
        slotCounts[side] = 0;
    }

    /**
     * Per-frame handler for the leader: field movement and target search in the idle state, and
     * action playback in the battle and done states.
     */
    public final void update(Hero sprite) {
        boolean animEnded = sprite.animEnded;
        switch (state) {
            case STATE_IDLE: {
                boolean keyMoved = false;
                if (GameScreen.isKeyHeld(63)) {
                    // Pointer coordinates are on screen, so the camera offset is added to compare
                    // them with world positions.
                    int targetX = GameScreen.pointerX + GameContext.getInstance().getScreen().getCamX();
                    int targetY = GameScreen.pointerY + GameContext.getInstance().getScreen().getCamY();
                    int key = 0;
                    if (target != null && Bits.contains(target.getHitBox(), targetX, targetY)) {
                        key = 16388;
                    } else {
                        int deltaX = targetX - leader.getPosX();
                        int deltaY = targetY - leader.getPosY();
                        // The axis with the larger squared distance picks the direction key. For
                        // example, deltaX 30 and deltaY -10 give 900 > 100 with deltaX ≥ 0, so
                        // 16387 is used. A press on the current target's hit box uses 16388
                        // instead.
                        key = deltaX * deltaX > deltaY * deltaY ? (deltaX >= 0 ? 16387 : 16386) : (deltaY >= 0 ? 16385 : 16384);
                    }
                    // The same key is written to both key-state slots 0 and 4.
                    GameScreen.setKeyState(0, key);
                    GameScreen.setKeyState(4, key);
                }
                if (keyMoveEnabled) {
                    // Key i picks frame base + i, so the order of moveKeys must match the order of
                    // the movement frames.
                    for (int i = 0; i < moveKeys.length; ++i) {
                        if (!GameScreen.isKeyHeld(moveKeys[i])) continue;
                        if (GameMain.onFoot) {
                            sprite.setAnim(frameIds.moveFrameBase + i, 1039);
                        } else {
                            sprite.setAnimWithBounds(frameIds.scrollMoveFrameBase + i, 1039, GameContext.getInstance().getScreen().getMaxX() + GameContext.getInstance().getScreen().getViewWidth(), GameContext.getInstance().getScreen().getMaxY() + GameContext.getInstance().getScreen().getViewHeight());
                        }
                        keyMoved = true;
                        break;
                    }
                }
                if (!keyMoved) {
                    if (GameMain.onFoot) {
                        // The low two bits of the animation index keep the facing, so the idle
                        // frame matches the last direction moved.
                        sprite.setAnim(sprite.animIndex & 3, 1039);
                    } else {
                        sprite.setAnimWithBounds(frameIds.scrollIdleFrameBase + (sprite.animIndex & 3), 1039, GameContext.getInstance().getScreen().getMaxX() + GameContext.getInstance().getScreen().getViewWidth(), GameContext.getInstance().getScreen().getMaxY() + GameContext.getInstance().getScreen().getViewHeight());
                    }
                }
                // Pick the nearest interactable sprite around the leader.
                target = null;
                // Only sprites with bit 0x40000 in flagBits that are closer than 32 count.
                int nearest = 32;
                for (Hero actor = (Hero) GameContext.getInstance().getEngine().first(); actor != null; actor = (Hero) actor.getNext()) {
                    int dist;
                    // Bits.distance is given the x and y offsets between the two sprites. A closer
                    // sprite replaces the current pick, so the nearest qualifying sprite wins.
                    if ((actor.flagBits & 0x40000) != 0 && (dist = Bits.distance(actor.getPosX() - sprite.getPosX(), actor.getPosY() - sprite.getPosY())) < nearest) {
                        nearest = dist;
                        target = actor;
                    }
                }
                if (target != null) {
                    cursorSprite.setVisibleFlag(true);
                    // The cursor is still placed on a hidden-kind target, but it is not drawn.
                    if (target.getKind() == frameIds.hiddenTargetKind) {
                        cursorSprite.setVisibleFlag(false);
                    }
                    cursorSprite.setAnim(0, 1024);
                    cursorSprite.setPos(target.getPosX(), target.getPosY(), false);
                    break;
                }
                cursorSprite.setVisibleFlag(false);
                return;
            }
            case STATE_BATTLE: {
                // A non-zero offset between bounds entry 0 and the x position marks a move whose
                // effects are applied in this frame.
                if (sprite.getBounds()[0] - sprite.getPosX() != 0) {
                    applyMoveEffects();
                }
                // Actor.shown is reset right away, so damage is applied once per signal and not on
                // every frame.
                if (Actor.shown) {
                    Actor.resetShown(false);
                    this.executeAction(sprite);
                }
                // End the turn's screen effects once the target is done.
                if (!animEnded || !this.currentUnit.getState().isTurnFinished()) break;
                GameContext.getInstance().getScreen().stopFade();
                GameContext.getInstance().getScreen().stopShakeH();
                GameContext.getInstance().getScreen().stopShakeV();
                this.actionFlag = 0;
                return;
            }
            case STATE_DONE: {
                // The wait timer only counts down after the animation has ended. Reaching 0 clears
                // actionFlag but leaves the state unchanged.
                if (!animEnded || --this.waitTimer > 0) break;
                this.actionFlag = 0;
                break;
            }
        }
    }

    // Getter for cooldown field.
    public final int getCooldown() {
        return cooldown;
    }

    public final void updateNpc(Hero sprite) {
        switch (state) {
            case STATE_IDLE: {
                // Each idle frame advances the sprite with tick(30) before the engage check.
                sprite.tick(30);
                // Engages only if the sprite is a monster, the leader's hit box overlaps its box,
                // it is closer than 50, and the party is on foot. The leader is frozen while the
                // enemy closes in.
                if (!(nonMonster || !Bits.overlaps(sprite.getBox(), leader.getHitBox()) || Bits.distance(sprite.getPosX() - leader.getPosX(), sprite.getPosY() - leader.getPosY()) >= 50 || !GameMain.onFoot)) {
                    state = STATE_MOVE;
                    // setMoved(false) on the leader stops it while the enemy walks toward it.
                    // engageEnemy later sets it back to true.
                    leader.setMoved(false);
                    sprite.moveTowards(leader);
                    return;
                }
                break;
            }
            case STATE_MOVE: {
                // When the enemy comes within 20 of the leader, the battle starts. Until then,
                // this state just waits each frame.
                if (Bits.distance(sprite.getPosX() - leader.getPosX(), sprite.getPosY() - leader.getPosY()) >= 20) break;
                startBattle(sprite);
                return;
            }
            case STATE_BATTLE: {
                if (sprite.getBounds()[0] - sprite.getPosX() != 0) {
                    applyMoveEffects();
                }
                if (Actor.shown) {
                    Actor.resetShown(false);
                    this.executeAction(sprite);
                }
                if (!sprite.animEnded || !this.currentUnit.getState().isTurnFinished()) break;
                GameContext.getInstance().getScreen().stopFade();
                GameContext.getInstance().getScreen().stopShakeH();
                GameContext.getInstance().getScreen().stopShakeV();
                // A crit flash is cleared once the whole action is finished, so the next
                // executeAction can start its white fade again.
                if (critFlash) {
                    critFlash = false;
                }
                this.actionFlag = 0;
                break;
            }
        }
    }

    // Pick a skill from the template's skill list; sets the skill offset and returns true on success.
    public final boolean chooseSkill(int mode) {
        boolean forced;
        // Template pairs past index 30 are read as (chance, skill id) from the last pair back
        // toward 31. Each pair is rolled separately, and a roll from 0 to 99 passes when it is at
        // most the chance, so chance 25 passes on 26 of 100 rolls.
        int[] row = GameTables.levelStats[this.stats[30]];
        GameFlags.skillOffset = 0;
        for (int idx = row.length - 2; idx > 30; idx -= 2) {
            int roll = randomUpTo(100);
            // A forced pick accepts the first pair examined whatever the roll. Mode 2 forces it
            // when the current target's kind is 0. Mode 1 forces it for kind 0 when there are two
            // enemies, or when there are three and the third has no HP left.
            if (mode == 2) {
                forced = this.currentUnit.getKind() == 0;
            } else if (mode == 1) {
                if (slotCounts[1] == 2) {
                    forced = this.currentUnit.getKind() == 0;
                } else {
                    forced = slotCounts[1] == 3 ? (unitSlots[1][2].getState().stats[10] <= 0 && this.currentUnit.getKind() == 0) : false;
                }
            } else {
                forced = false;
            }
            if (!forced && roll > row[idx]) continue;
            // The skill id times 13 gives the start of its itemStats row, which the move-effect
            // and damage code read. When no pair passes, the offset stays 0 and false is returned.
            GameFlags.skillOffset = row[idx + 1] * 13;
            return true;
        }
        return false;
    }

    public static void startBattle(Hero sprite) {
        // Loads two images and unloads one before the battle. It then records which sprite caused
        // the encounter so the battle flow can use it, and plays sound 0.
        GameContext.getInstance().getResources().loadImage(62);
        GameContext.getInstance().getResources().loadImage(68);
        GameContext.getInstance().getResources().unloadImage(58);
        System.out.println("----------");
        engagedEnemy = sprite;
        GameFlags.prepareBattle();
        GameMain.playSound(0, -1);
    }

    public final void engageEnemy(Hero sprite) {
        Hero portal = null;
        for (Hero actor = (Hero) GameContext.getInstance().getEngine().first(); actor != null; actor = (Hero) actor.getNext()) {
            // Only a portal sprite with bounds offsets 2 and 0 whose box holds the enemy starts a
            // battle.
            if (actor.getKind() != frameIds.portalKind || actor.getBounds()[0] - actor.getPosX() != 2 || !Bits.contains(actor.getBox(), sprite.getPosX(), sprite.getPosY()) || actor.getBounds()[2] - actor.getPosX() != 0) continue;
            portal = actor;
            break;
        }
        if (portal != null) {
            // The leader's position and the portal are saved before the move so endBattle can put
            // the field back.
            leaderX = leader.getPosX();
            leaderY = leader.getPosY();
            originPortal = portal;
            // The leader is moved to the paired portal. If no portal with that id exists, null
            // comes back, no battle starts and the code falls through to the cleanup at the end.
            portal = BattleUnit.moveLeaderToPortal(BattleUnit.pairedPortalId(portal));
            if (portal != null) {
                // The camera is set to the view's minimum corner plus half a screen.
                GameContext.getInstance().getScreen().setPosition(GameContext.getInstance().getScreen().getMinX() + GameScreen.halfWidth, GameContext.getInstance().getScreen().getMinY() + GameScreen.halfHeight);
                sprite.setMoved(true);
                // Enemy slots are emptied before being refilled, so units from an earlier battle
                // do not stay.
                BattleUnit.clearSlot(1);
                if (sprite.getState().hasFixedFormation(0, 1)) {
                    // Fixed formation encounter.
                    if (fixedGroup != -1) {
                        if (GameTables.encounterTable[fixedGroup] != null) {
                            for (int i = 0; i < encounterTable[fixedGroup].length; ++i) {
                                if (encounterTable[fixedGroup][i] == -1) continue;
                                BattleUnit.addUnitToSlot(1, (Hero) GameContext.getInstance().getEngine().createSprite(encounterTable[fixedGroup][i], -1, 0, 0));
                            }
                        }
                    } else {
                        // Without a fixed group, a fixed-formation enemy fights alone as one new
                        // sprite of its own kind.
                        BattleUnit.addUnitToSlot(1, (Hero) GameContext.getInstance().getEngine().createSprite(sprite.getKind(), -1, 0, 0));
                    }
                } else {
                    // The encounter row is chosen by the enemy kind minus unitTypeBase and holds
                    // the lowest kind, the highest kind and the extra-count bound.
                    int minKind = encounterTable[sprite.getKind() - unitTypeBase][0];
                    int maxKind = encounterTable[sprite.getKind() - unitTypeBase][1];
                    int extraCount = encounterTable[sprite.getKind() - unitTypeBase][2];
                    if (fixedGroup == -1) {
                        // Enemy count is randomUpTo(extraCount), plus 1 with more than one hero,
                        // plus 1. Example: extra 2 and a party of two gives 2 or 3. addUnitToSlot
                        // ignores units past the third.
                        int extra = randomUpTo(extraCount);
                        if (BattleUnit.slotCounts[0] > 1) {
                            ++extra;
                        }
                        for (int i = 0; i < extra + 1; ++i) {
                            int type = Bits.randomRange(minKind, maxKind);
                            BattleUnit.addUnitToSlot(1, (Hero) GameContext.getInstance().getEngine().createSprite(type, -1, 0, 0));
                        }
                    } else if (GameTables.encounterTable[fixedGroup] != null) {
                        for (int i = 0; i < encounterTable[fixedGroup].length; ++i) {
                            if (encounterTable[fixedGroup][i] == -1) continue;
                            BattleUnit.addUnitToSlot(1, (Hero) GameContext.getInstance().getEngine().createSprite(encounterTable[fixedGroup][i], -1, 0, 0));
                        }
                    }
                }
                savedFacing = leader.animIndex & 3;
                // Gaps shrink as a side grows. With a screen height of 320 and two heroes, the gap
                // is 320 / 12 = 26 and the first hero's y is 320 - 160 + 26 - 60 = 126. Each later
                // unit is placed gap + 15 lower.
                int playerGap = GameScreen.screenHeight / (4 * (slotCounts[0] + 1));
                int enemyGap = GameScreen.screenHeight / (4 * (slotCounts[1] + 1));
                int playerY = GameScreen.screenHeight - GameScreen.screenHeight / 2 + playerGap - 60;
                int enemyY = GameScreen.screenHeight - GameScreen.screenHeight / 2 + enemyGap - 60;
                // The offsets are subtracted one after another, so with a screen width of 240 the
                // x values are 60 - 30 = 30, then 50, then 30. Enemies are placed at that x and
                // heroes at the mirrored x, measured from the right edge.
                int screenX = GameScreen.screenWidth / 6 + 20;
                int[] posOffsets = new int[]{30, -20, 20};
                for (int i = 0; i < 3; ++i) {
                    screenX -= posOffsets[i];
                    // setupUnit skips empty slots. Each unit faces the first unit of the other
                    // side.
                    BattleUnit.setupUnit(unitSlots[1][i], unitSlots[0][0], GameContext.getInstance().getScreen().getCamX() + screenX, GameContext.getInstance().getScreen().getCamY() + enemyY);
                    BattleUnit.setupUnit(unitSlots[0][i], unitSlots[1][0], GameContext.getInstance().getScreen().getCamX() + GameScreen.screenWidth - screenX, GameContext.getInstance().getScreen().getCamY() + playerY);
                    playerY += playerGap + 15;
                    enemyY += enemyGap + 15;
                }
                GameFlags.setBattleMode(true, 0);
                // The fixed group is used only once, so the next encounter is random again.
                fixedGroup = -1;
                return;
            }
        }
        // With no battle portal or no partner, the leader is released and the enemy sprite is
        // removed.
        leader.setMoved(true);
        sprite.remove(false);
    }

    // Count down the wait timer; once it expires the turn ends unless the unit is still alive outside state 2.
    public final boolean isTurnFinished() {
        // Each call lowers waitTimer by one. executeAction sets it to 11, so a target finishes on
        // the 11th call once it is defeated or in state 2.
        if (--waitTimer <= 0) {
            if (state != 2) {
                if (this.stats[10] > 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Show the skill effect and roll its status effects on the targets.
    private void applyMoveEffects() {
        // itemStats row columns used here: 2 the view, 3 its variant, 5 status turns, 6 the target
        // kind (-2 for a whole side), 10 the status chance and 11 the status type.
        waitTimer = 0;
        // A view is shown only when a skill is selected (offset above 0) and its view and variant
        // columns are valid.
        boolean hasView = GameFlags.skillOffset > 0 && GameTables.itemStats[GameFlags.skillOffset + 2] > 0 && GameTables.itemStats[GameFlags.skillOffset + 3] >= 0;
        if (GameTables.itemStats[GameFlags.skillOffset + 6] == -2) {
            if (hasView) {
                // The side is 1 on the enemy's turn and 0 otherwise. Defeated units are skipped,
                // and each living one gets its own status roll.
                int side = GameFlags.enemyTurn ? 1 : 0;
                for (int slot = 0; slot < slotCounts[side]; ++slot) {
                    Hero sprite = unitSlots[side][slot];
                    if (sprite.getState().stats[10] <= 0) continue;
                    sprite.showView(GameTables.itemStats[GameFlags.skillOffset + 2], GameTables.itemStats[GameFlags.skillOffset + 3], false, true);
                    sprite.getState().rollStatus(GameTables.itemStats[GameFlags.skillOffset + 11], GameTables.itemStats[GameFlags.skillOffset + 10], (byte) GameTables.itemStats[GameFlags.skillOffset + 5], sprite);
                }
            }
        } else if (hasView) {
            this.currentUnit.showView(GameTables.itemStats[GameFlags.skillOffset + 2], GameTables.itemStats[GameFlags.skillOffset + 3], false, true);
            this.currentUnit.getState().rollStatus(GameTables.itemStats[GameFlags.skillOffset + 11], GameTables.itemStats[GameFlags.skillOffset + 10], (byte) GameTables.itemStats[GameFlags.skillOffset + 5], this.currentUnit);
        } else {
            // Without a skill view, the single target gets the plain hit effect, with its variant
            // on the enemy's turn. A whole-side skill without a view shows nothing.
            this.currentUnit.loadEffects();
            this.currentUnit.hideView(false);
            this.currentUnit.showView(frameIds.baseHitEffect, GameFlags.enemyTurn ? frameIds.enemyHitVariant : 0, false, true);
        }
    }

    // Apply damage to the targets and play the skill's screen effects.
    private void executeAction(Hero sprite) {
        waitTimer = 0;
        if (GameTables.itemStats[GameFlags.skillOffset + 6] == -2) {
            int side = GameFlags.enemyTurn ? 1 : 0;
            for (int slot = 0; slot < slotCounts[side]; ++slot) {
                Hero victim = unitSlots[side][slot];
                if (victim.getState().stats[10] <= 0) continue;
                // Each victim gets an 11-call countdown. Its damage is computed on its own, so the
                // spread roll, defend and shield apply per unit.
                victim.getState().waitTimer = 11;
                victim.getState().pendingDamage = this.calcDamage(sprite, victim);
                victim.getState().hitCount = 0;
                if (victim.getState().addStat(10, victim.getState().pendingDamage) <= 0) {
                    // Script 5 runs when HP reaches 0, and all statuses are cleared at once.
                    // Survivors run script 9 when defending and script 4 otherwise.
                    victim.runScript(5);
                    victim.getState().resetStatus(victim);
                } else {
                    victim.runScript(victim.getState().defending ? 9 : 4);
                }
                // currentUnit ends as the last living victim, and that is the unit update waits on
                // before ending the turn.
                this.currentUnit = victim;
            }
        } else {
            this.currentUnit.getState().waitTimer = 11;
            this.currentUnit.getState().pendingDamage = this.calcDamage(sprite, this.currentUnit);
            this.currentUnit.getState().hitCount = 0;
            if (this.currentUnit.getState().addStat(10, this.currentUnit.getState().pendingDamage) <= 0) {
                this.currentUnit.runScript(5);
                this.currentUnit.getState().resetStatus(this.currentUnit);
            } else {
                this.currentUnit.runScript(this.currentUnit.getState().defending ? 9 : 4);
            }
        }
        // Column 1 holds effect bits. Bit 1 starts a white fade, except when calcDamage has
        // already started the red crit fade.
        if ((GameTables.itemStats[GameFlags.skillOffset + 1] & 1) == 1) {
            if (!critFlash) {
                GameContext.getInstance().getScreen().startFade(0xFFFFFF);
            }
        }
        if ((GameTables.itemStats[GameFlags.skillOffset + 1] & 2) == 2) {
            GameContext.getInstance().getScreen().startShakeH();
        }
        // When bits 1 and 2 are both set, startShakeH is called a second time. So flags 7 give a
        // fade, two horizontal shake calls and a vertical shake.
        if ((GameTables.itemStats[GameFlags.skillOffset + 1] & 3) == 3) {
            GameContext.getInstance().getScreen().startShakeH();
        }
        if ((GameTables.itemStats[GameFlags.skillOffset + 1] & 4) == 4) {
            GameContext.getInstance().getScreen().startShakeV();
        }
    }

    // Refill stat blocks 10 and 15 for the whole party.
    public static void healParty() {
        // Adding the max and letting setStat cap it gives a full refill, even for a member at 0
        // HP. Each member then runs script 0.
        for (int i = 0; i < slotCounts[0]; ++i) {
            Hero sprite = unitSlots[0][i];
            sprite.getState().addStat(10, sprite.getState().stats[11]);
            sprite.getState().addStat(15, sprite.getState().stats[16]);
            sprite.runScript(0);
        }
    }

    /**
     * Same full refill as healParty, for one sprite that does not need to be in a slot.
     */
    public static void healUnit(Hero sprite) {
        sprite.getState().addStat(10, sprite.getState().stats[11]);
        sprite.getState().addStat(15, sprite.getState().stats[16]);
        sprite.runScript(0);
    }

    // Damage formula with critical hits, random spread, defend, haste and shield modifiers.
    private int calcDamage(Hero sprite, Hero target) {
        int threshold;
        int baseDmg;
        // Non-monster attackers take crit chance and crit power from the items in equipment fields 2, 4
        // and 6, using item columns 10 and 11.
        if (sprite.getState().nonMonster) {
            int roll = randomUpTo(100);
            // Crit chance is the sum of item column 10 over the three fields. A roll of 0 never
            // crits, so a chance of 10 crits on rolls 1 to 10.
            int critChance = GameTables.itemStats[sprite.getState().stats[2] * 13 + 10] + GameTables.itemStats[sprite.getState().stats[4] * 13 + 10] + GameTables.itemStats[sprite.getState().stats[6] * 13 + 10];
            if (roll <= 0 || roll > critChance) {
                critFlash = false;
                threshold = 0;
            } else {
                critFlash = true;
                GameContext.getInstance().getScreen().startFade(0xFF0000);
                threshold = GameTables.itemStats[sprite.getState().stats[2] * 13 + 11] + GameTables.itemStats[sprite.getState().stats[4] * 13 + 11] + GameTables.itemStats[sprite.getState().stats[6] * 13 + 11];
            }
            // Example with no crit, attack 10 and defense 20: 10 × 10 × 2 / 20 + 1 = 11. A crit
            // adds the summed column 11 power to the attack before it is squared.
            baseDmg = (sprite.getState().stats[20] + threshold) * (sprite.getState().stats[20] + threshold) * 2 / target.getState().stats[25] + 1;
        } else {
            // Example with attack 10 and defense 20: 100 / 20 / 2 + 1 = 3. A random draw between
            // 21 and 29 triples it to 9 and counts as a crit.
            baseDmg = sprite.getState().stats[20] * sprite.getState().stats[20] / target.getState().stats[25] / 2 + 1;
            threshold = Bits.randomRange(0, 100);
            if (threshold > 20 && threshold < 30) {
                baseDmg *= 3;
                critFlash = true;
                GameContext.getInstance().getScreen().startFade(0xFF0000);
            } else {
                critFlash = false;
            }
        }
        // A spread of about a quarter of the damage is applied, plus 0 or 1. Base 11 gives a
        // quarter of 2, then 11 + (0 or 1) - 1, then + (0 or 1), for a result of 10 to 12. A base
        // of 0 or less becomes exactly 1.
        baseDmg = baseDmg <= 0 ? 1 : ((threshold = baseDmg >> 2) > 0 ? baseDmg + (randomUpTo(threshold) - (threshold >> 1)) : baseDmg) + randomUpTo(2);
        if (target.getState().defending) {
            baseDmg >>= 1;
        }
        // An attacker with pendingDamage 0 or more uses -100 percent. A negative pendingDamage,
        // such as -150, is used as the percentage instead, scaling the damage to 150 percent.
        threshold = sprite.getState().pendingDamage >= 0 ? -100 : sprite.getState().pendingDamage;
        baseDmg = (baseDmg <= 0 ? 1 : baseDmg) * threshold / 100;
        if (sprite.getState().hasHaste && sprite.getState().hasteTurns > 0) {
            // Haste doubles and shield halves. The shift on a negative value rounds down, so -11
            // halved by the shield becomes -6.
            baseDmg <<= 1;
        }
        if (target.getState().hasShield && target.getState().shieldTurns > 0) {
            baseDmg >>= 1;
        }
        return baseDmg;
    }

    // Enter the field: either finish a pending portal move or load the party for the scene.
    public static void startField() {
        // A pending portal comes from handleTransition after its scroll. The party sprites are
        // bound to the engine again before the leader is moved.
        if (pendingPortal >= 0) {
            for (int i = 0; i < slotCounts[0]; ++i) {
                GameContext.getInstance().getEngine().bindSlot(unitSlots[0][i]);
            }
            moveLeaderToPortal(pendingPortal);
            pendingPortal = -1;
        } else {
            setScrollLimits(null);
            // In both cases loadGame runs in a building mode, so saveBuffer must already hold the
            // party record. Spawn mode -2 keeps the saved positions; otherwise the scene's spawn
            // entry places the first hero.
            if (GameFlags.spawnMode == -2) {
                loadGame(GameMain.saveStoreNames[GameFlags.saveSlot], 2, 2, null);
            } else {
                loadGame(GameMain.saveStoreNames[GameFlags.saveSlot], 2, 2, GameTables2.levelTable[GameFlags.sceneIndex]);
            }
        }
        // A new cursor sprite is created on every field entry, starting idle and hidden until
        // update finds a target.
        cursorSprite = (Hero) GameContext.getInstance().getEngine().createSprite(frameIds.cursorKind, -1, 0, 0);
        cursorSprite.setStateIdle();
        cursorSprite.setVisibleFlag(false);
        GameMain.playSceneMusic();
    }

    // Clear the enemy side; also clears the party and items unless a portal move is pending.
    public static void resetUnits() {
        target = null;
        // With a portal move pending, the party, leader and inventory carry across the scene
        // change.
        if (pendingPortal == -1) {
            leader = null;
            BattleUnit.clearSlot(0);
            for (int i = 0; i < itemCounts.length; ++i) {
                itemCounts[i] = 0;
            }
        }
        BattleUnit.clearSlot(1);
    }

    private static void setScrollLimits(Hero sprite) {
        if (sprite == null) {
            // Without a given sprite, portal 0 of the scene supplies the scroll box. If the scene
            // has no such portal, the scroll bounds are reset.
            sprite = (Hero) GameContext.getInstance().getEngine().findSprite(frameIds.portalKind, 0);
        }
        if (sprite != null) {
            // Sets position flag 15 in the portal's box before that box becomes the screen's
            // scroll bounds.
            Bits.setPosFlag(sprite.getBox(), 15, true);
            GameContext.getInstance().getScreen().setBounds(sprite.getBox()[0], sprite.getBox()[1], sprite.getBox()[2], sprite.getBox()[3], 0);
        } else {
            GameContext.getInstance().getScreen().resetBounds();
        }
    }

    // Initialize one battle actor with idle behavior and starting position.
    private static void setupUnit(Hero sprite, Hero followSprite, int posX, int posY) {
        if (sprite == null) {
            return;
        }
        sprite.setPos(posX, posY, true);
        if (followSprite != null) {
            sprite.faceTowards(followSprite);
        }
        sprite.setMoved(true);
        sprite.setVisibleFlag(true);
        // Defend stances from a previous battle are cleared, so calcDamage does not halve the
        // first hits.
        sprite.getState().defending = false;
        sprite.runScript(0);
    }

    public static void endBattle(boolean clearInventory) {
        // Statuses are reset on both sides before clearSlot(1) empties the enemy slots.
        for (int side = 0; side < 2; ++side) {
            for (int i = 0; i < BattleUnit.slotCounts[side]; ++i) {
                // Undo battle-only status effects.
                unitSlots[side][i].getState().resetStatus(unitSlots[side][i]);
            }
        }
        GameFlags.setBattleMode(false, 0);
        BattleUnit.clearSlot(1);
        for (int i = 0; i < BattleUnit.slotCounts[0]; ++i) {
            Hero sprite = unitSlots[0][i];
            // Party members after the first are hidden and made inactive again, as addUnitToSlot
            // leaves them on the field.
            if (i > 0) {
                sprite.setActive(false);
                sprite.setVisibleFlag(false);
            }
            // A defeated hero comes back with 1 HP rather than staying at 0.
            if (sprite.getState().stats[10] <= 0) {
                sprite.getState().setStat(10, 1);
            }
            sprite.runScript(6);
            sprite.hideView(false);
        }
        // The leader is moved to the battle's original portal so that portal's scroll limits
        // apply. The saved field position then replaces the portal position.
        BattleUnit.moveLeaderToPortal(BattleUnit.originPortal.animIndex);

        // The low two bits are replaced by the saved facing, so the leader faces the way it did
        // before the battle.
        leader.setAnim((leader.animIndex & ~3) + savedFacing, 15);
        leader.setPos(leaderX, leaderY, true);
        GameContext.getInstance().getScreen().setPosition(leaderX, leaderY);
        GameMain.resumeField();
        GameMain.playSceneMusic();
    }

    /**
     * Moves the leader onto the portal with this id. When its bounds offset 2 is positive, its
     * box sets the scroll limits; otherwise the limits fall back to portal 0's, or none.
     */
    private static Hero moveLeaderToPortal(int portalId) {
        Hero sprite = (Hero) GameContext.getInstance().getEngine().findSprite(frameIds.portalKind, portalId);
        if (sprite != null) {
            leader.setPos(sprite.getPosX(), sprite.getPosY(), true);
            if (sprite.getBounds()[2] - sprite.getPosX() > 0) {
                BattleUnit.setScrollLimits(sprite);
            } else {
                BattleUnit.setScrollLimits(null);
            }
        } else {
            BattleUnit.setScrollLimits(null);
        }
        // engageEnemy treats a null result as no battle field to go to.
        return sprite;
    }

    // Handle a portal once it touches the leader.
    public final void checkTransition(Hero sprite) {
        // Nothing happens until the portal's hit box overlaps the leader's.
        if (!Bits.overlaps(sprite.getHitBox(), leader.getHitBox())) {
            return;
        }
        this.handleTransition(sprite);
    }

    public final void handleTransition(Hero sprite) {
        short[] box = sprite.getBounds();
        // The bounds offset selects the behavior. Offset 1 needs a key press or a hit on the
        // hitBox offsets before it acts; offset 0 acts at once; other offsets, such as the battle
        // portals' 2, do nothing here.
        switch (box[0] - sprite.getPosX()) {
            case 1: {
                if (!(GameScreen.consumeKey(32772) || GameScreen.consumeKey(16389) || sprite.checkCollision(hitBox))) break;
                // After a trigger, auto-walk is turned off and control falls into case 0 to do the
                // move.
                GameFlags.autoWalk = false;
            }
            case 0: {
                // dy is the offset between bounds entry 1 and the portal's y position.
                int dy = box[1] - sprite.getPosY();
                int pairedId = BattleUnit.pairedPortalId(sprite);
                // A vertical offset within one stride scrolls first and leaves the move to
                // startField through pendingPortal. Otherwise the leader jumps at once.
                if (dy >= 0 && dy <= GameMain.stride) {
                    GameContext.getInstance().getScreen().setRequest(dy);
                    pendingPortal = pairedId;
                    return;
                }
                BattleUnit.moveLeaderToPortal(pairedId);
                break;
            }
        }
    }

    private static int pairedPortalId(Hero sprite) {
        // Portals pair an even id with the next odd id, so 4 gives 5 and 5 gives 4.
        if ((sprite.animIndex & 1) == 0) {
            return sprite.animIndex + 1;
        }
        return sprite.animIndex - 1;
    }

    // True when no unit on the side has HP left.
    public static boolean isSideDefeated(int side, byte mode) {
        // A side with no active units counts as defeated, since the loop body never runs.
        Hero[] team = unitSlots[side];
        for (int i = 0; i < slotCounts[side]; ++i) {
            if (team[i].getState().stats[10] <= 0) continue;
            return false;
        }
        return true;
    }

    // Reset all status effects and states on the hero.
    private void resetStatus(Hero sprite) {
        hasSleep = false;
        sleepTurns = 0;
        hasConfuse = false;
        confuseTurns = 0;
        hasHaste = false;
        hasteTurns = 0;
        hasShield = false;
        shieldTurns = 0;
        sprite.setStatusBits((byte) 0);
    }

    // Check whether any party member is down (0), confused (1) or asleep (2).
    public static boolean partyHasStatus(int ignored, byte mode) {
        // Only party slots are checked, and any other mode returns false.
        Hero[] team = unitSlots[0];
        switch (mode) {
            case 0: {
                for (int i = 0; i < slotCounts[0]; ++i) {
                    if (team[i].getState().stats[10] > 0) continue;
                    return true;
                }
                break;
            }
            case 1: {
                for (int i = 0; i < slotCounts[0]; ++i) {
                    if (!team[i].getState().hasConfuse) continue;
                    return true;
                }
                break;
            }
            case 2: {
                for (int i = 0; i < slotCounts[0]; ++i) {
                    if (!team[i].getState().hasSleep) continue;
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static Hero getUnit(int side, int index) {
        // Returns null for a slot index at or past the side's count.
        return unitSlots[side][index];
    }

    public static Hero pickRandomUnit(int preferMode) {
        int pick;
        do {
            // Drawing 0 to count - 1 and subtracting 1 gives a start from -1, and the forward scan
            // returns the next living member after it or -1 to draw again. The caller must have at
            // least one living party member, since the loop repeats until a pick succeeds.
            pick = BattleUnit.findNextUnit(0, BattleUnit.randomUpTo(BattleUnit.slotCounts[0]) - 1, (byte) 5, 0);
        } while (pick == -1);
        return BattleUnit.unitSlots[0][pick];
    }

    public static int findUnitIndex(int side, byte mode) {
        // Returns the first matching index. Mode 0 finds a defeated unit, 1 a confused one, 2 a
        // sleeping one, 4 a living unit that is awake, and 5 a living unit. It returns -1 when
        // nothing matches or the mode is not listed.
        Hero[] team = unitSlots[side];
        switch (mode) {
            case 0: {
                for (int i = 0; i < slotCounts[side]; ++i) {
                    if (team[i].getState().stats[10] > 0) continue;
                    return i;
                }
                break;
            }
            case 1: {
                for (int i = 0; i < slotCounts[side]; ++i) {
                    if (!team[i].getState().hasConfuse) continue;
                    return i;
                }
                break;
            }
            case 2: {
                for (int i = 0; i < slotCounts[side]; ++i) {
                    if (!team[i].getState().hasSleep) continue;
                    return i;
                }
                break;
            }
            case 4: {
                for (int i = 0; i < slotCounts[side]; ++i) {
                    if (team[i].getState().stats[10] <= 0 || team[i].getState().hasSleep) continue;
                    return i;
                }
                break;
            }
            case 5: {
                for (int i = 0; i < slotCounts[side]; ++i) {
                    if (team[i].getState().stats[10] <= 0) continue;
                    return i;
                }
                break;
            }
        }
        return -1;
    }

    public static int findNextUnit(int side, int startIndex, byte mode, int direction) {
        // With direction 0, the scan starts at startIndex + 1 and returns -1 once it passes the
        // side's count. A non-zero direction steps by that amount through Bits.wrapIndex with the
        // count, with no end check. Mode 6 takes one step with no condition; the other modes skip
        // units until one matches the same tests findUnitIndex uses.
        int index = startIndex;
        switch (mode) {
            case 6: {
                if (direction != 0) {
                    index = Bits.wrapIndex(startIndex + direction, slotCounts[side]);
                    break;
                }
                ++index;
                if (index < slotCounts[side]) break;
                return -1;
            }
            case 4: {
                do {
                    if (direction != 0) {
                        index = Bits.wrapIndex(index + direction, slotCounts[side]);
                        continue;
                    }
                    ++index;
                    if (index < slotCounts[side]) continue;
                    return -1;
                } while (unitSlots[side][index].getState().stats[10] <= 0 || unitSlots[side][index].getState().hasSleep);
                break;
            }
            case 5: {
                do {
                    if (direction != 0) {
                        index = Bits.wrapIndex(index + direction, slotCounts[side]);
                        continue;
                    }
                    ++index;
                    if (index < slotCounts[side]) continue;
                    return -1;
                } while (unitSlots[side][index].getState().stats[10] <= 0);
                break;
            }
            case 0: {
                do {
                    if (direction != 0) {
                        index = Bits.wrapIndex(index + direction, slotCounts[side]);
                        continue;
                    }
                    ++index;
                    if (index < slotCounts[side]) continue;
                    return -1;
                } while (unitSlots[side][index].getState().stats[10] > 0);
                break;
            }
            case 2: {
                do {
                    if (direction != 0) {
                        index = Bits.wrapIndex(index + direction, slotCounts[side]);
                        continue;
                    }
                    ++index;
                    if (index < slotCounts[side]) continue;
                    return -1;
                } while (!unitSlots[side][index].getState().hasSleep);
                break;
            }
            case 1: {
                do {
                    if (direction != 0) {
                        index = Bits.wrapIndex(index + direction, slotCounts[side]);
                        continue;
                    }
                    ++index;
                    if (index < slotCounts[side]) continue;
                    return -1;
                } while (!unitSlots[side][index].getState().hasConfuse);
                break;
            }
        }
        return index;
    }

    /**
     * Clears every party unit's defend stance, so calcDamage no longer halves damage against them.
     */
    public static void clearDefending(int side) {
        for (int i = 0; i < slotCounts[0]; ++i) {
            unitSlots[0][i].getState().defending = false;
        }
    }

    public static void clearDamage(int side) {
        for (int i = 0; i < slotCounts[side]; ++i) {
            // Resetting pendingDamage also matters to calcDamage, which uses a negative attacker
            // value as its damage percentage. At 0 the attacker goes back to -100.
            unitSlots[side][i].getState().pendingDamage = 0;
            unitSlots[side][i].getState().hitCount = 0;
        }
    }

    public static void markParty(int mode, int targetSlot, int ignored2) {
        for (int i = 0; i < slotCounts[0]; ++i) {
            // Applies the same moveBy offset to every party member, whether alive or not.
            unitSlots[0][i].moveBy(2048, 0, false);
        }
    }

    public static void runScriptOnAlive(int mode, int targetSlot) {
        for (int i = 0; i < slotCounts[0]; ++i) {
            // Defeated members are skipped, so only living party units run script 7.
            if (unitSlots[0][i].getState().stats[10] <= 0) continue;
            unitSlots[0][i].runScript(7);
        }
    }

    // Roll experience, money and item drops for the defeated enemies.
    public static void rollRewards() {
        rewardItemCount = 0;
        rewards[0] = 0;
        rewards[1] = 0;
        Hero[] team = unitSlots[1];
        for (int i = 0; i < slotCounts[1]; ++i) {
            // For enemies, stat 1 indexes the reward table, and a negative index gives no reward.
            // Experience adds column 0 times the level, and money adds column 1 times the level
            // divided by 2. For example, 3 and 5 at level 4 give 12 and 10.
            int rewardRow = team[i].getState().stats[1];
            int level = team[i].getState().stats[0];
            if (rewardRow < 0) continue;
            short[] row = GameTables.rewardTable[rewardRow];
            rewards[0] += row[0] * level;
            rewards[1] += row[1] * level / 2;
            // The roll is 0 to 31 plus 32 per level above 1, so level 3 rolls 64 to 95.
            int roll = BattleUnit.randomUpTo(32) + (level - 1 << 5);
            // Triples are tried from the last one down to index 2, until three items are recorded.
            for (int j = row.length - 3; j > 1 && rewardItemCount < 3; j -= 3) {
                // Each triple is (low, item id, high). A roll within the range drops that item: a
                // repeated id adds one to its count, and a new id takes the next pair.
                if (row[j] <= roll && roll <= row[j + 2]) {
                    int limit = (rewardItemCount << 1) + 2;
                    int scan;
                    for (scan = 2; scan < limit; scan += 2) {
                        if (rewards[scan] == row[j + 1]) {
                            rewards[scan + 1]++;
                            scan = -1;
                            break;
                        }
                    }
                    if (scan <= 0) continue;
                    // rewards holds two totals and three id/count pairs. Recording the third
                    // distinct item ends the item rolls; the later enemies still add their
                    // experience and money.
                    rewards[limit] = row[j + 1];
                    rewards[limit + 1] = 1;
                    if (++BattleUnit.rewardItemCount < 3) continue;
                    break;
                }
                // When the roll's band of 32 is above the band of the triple's high value, 32 is
                // taken off. j += 3 cancels the loop step, so the same triple is tried again. For
                // example, roll 70 against a high of 40 becomes 38 and is checked again.
                if ((roll & -32) <= (row[j + 2] & -32)) continue;
                roll -= 32;
                j += 3;
            }
        }
    }

    /**
     * Template pairs from index 30 are (required level, skill). If oldLevel < level, every skill
     * required at level or below is added. Otherwise entries of skills requiring more than level
     * are removed, and the remaining entries move up to fill the gaps.
     */
    public final void updateSkills(int level, int oldLevel) {
        int[] row = GameTables.levelStats[stats[30]];
        if (oldLevel < level) {
            for (int i = 30; i < row.length && i + 1 < row.length; i += 2) {
                if (row[i] <= level) {
                    // Every pair at or below the new level is added, including skills already in
                    // the list.
                    addSkill(row[i + 1]);
                }
            }
            return;
        }
        for (int i = 30; i < row.length && i + 1 < row.length; i += 2) {
            if (row[i] <= level) continue;
            for (int j = 0; j < 24; ++j) {
                if (row[i + 1] != stats[j + 32]) continue;
                // The entries after j move up one, so j is read again.
                removeSkill(row[i + 1]);
                j--;
            }
        }
    }

    /**
     * Adds the skills for levels oldLevel+1 through newLevel to the skill list and returns them by
     * level offset. From 4 to 6, result[0] is level 5's skill and result[1] level 6's, with 0
     * where there is none. Returns null when oldLevel > newLevel.
     */
    public final int[] learnSkills(int oldLevel, int newLevel) {
        int i;
        if (oldLevel > newLevel) {
            return null;
        }
        int[] row = GameTables.levelStats[stats[30]];
        int[] result = new int[newLevel - oldLevel];
        for (i = 30; i < row.length && i + 1 < row.length; i += 2) {
            int k = 0;
            for (int j = 1 + oldLevel; j <= newLevel; ++j, ++k) {
                if (row[i] != j) continue;
                // When two pairs share a level, both skills are added, but the later pair's id
                // replaces the earlier one at that offset in the result.
                addSkill(row[i + 1]);
                result[k] = row[i + 1];
            }
        }
        return result;
    }

    public final boolean hasFixedFormation(int level, int mode) {
        int[] row = GameTables.levelStats[this.stats[30]];
        // True when the template row reaches past index 30 and bit 0 of entry 30 is set.
        return row.length > 30 && (row[30] & 1) != 0;
    }

    public static boolean isTargetPickup() {
        if (target == null) {
            return false;
        }
        // True when the current target shows one of the two pickup frames.
        return target.animIndex == frameIds.pickupFrame || target.animIndex == frameIds.pickupFrameAlt;
    }

    public static void collectItem(Hero sprite) {
        // The frame offset from the first pickup frame gives the drop index. Its flag, at offset
        // 32 in the lookup buffer, marks the pickup as taken and is saved in record 4.
        int droppedIndex = sprite.animIndex - frameIds.pickupFrame;
        LookupTables.flagBuffer[droppedIndex + 32] = 1;
        short dropValue = GameTables.pickupDrops[droppedIndex];
        // A negative drop is money worth five times its size, so -4 gives 20.
        if (dropValue < 0) {
            int moneyDrop = -dropValue * 5;
            money += moneyDrop;
            GameFlags.showMessage("\u83b7\u5f97:" + moneyDrop + "\u4e24");
        } else if (GameTables.itemStats[dropValue * 13 + 6] != -1 && GameTables.itemStats[dropValue * 13 + 6] != -2) {
            addItemCount(dropValue, 1);
            if (GameTables.itemStats[dropValue * 13 + 6] >= 0 && GameTables.itemStats[dropValue * 13 + 6] <= 4) {
                GameFlags.showHint("\u83b7\u5f97:" + GameFlags.itemName(dropValue * 13));
            } else {
                GameFlags.showMessage("\u83b7\u5f97:" + GameFlags.itemName(dropValue * 13));
            }
        } else {
            // Drops with column 6 at -1 or -2 teach a skill to the hero in party slot 0, and the
            // message is taken from texts at that row's column 4.
            unitSlots[0][0].getState().addSkill(dropValue);
            GameFlags.showMessage("\u4e3b\u89d2\u4e60\u5f97" + GameMain.texts[GameTables.itemStats[dropValue * 13 + 4]]);
        }
        // The sprite switches to the picked-up frame, so the pickup frame tests no longer match
        // it.
        sprite.setAnim(frameIds.pickedUpFrame, 0);
    }

    // Reset level-up counters and bonus percentages.
    public static void resetLevelBonuses() {
        // tempBonus is cleared along with the bonus percentages, and levelsGained starts again
        // from 0.
        levelsGained = 0;
        for (int idx = 0; idx < 3; ++idx) {
            bonusPercent[idx] = 0;
            tempBonus[idx] = 0;
        }
    }

    // Offsets passed to the sprite check for portal entry.
    public static short[] hitBox = new short[]{-10, -40, 10, 0};
    // Levels gained since the last reset.
    public static int levelsGained = 0;
    static int turnCounter = 0;
    // Set when a party member levels up.
    static boolean levelUpFlag = false;
    // Bonus steps of 5% for stat blocks 20, 25 and 10.
    public static int[] bonusPercent = new int[3];
    /**
     * Cleared together with bonusPercent by resetLevelBonuses.
     */
    static int[] tempBonus = new int[3];
    public static final int[] baseCosts = {5, 5, 5};

}
