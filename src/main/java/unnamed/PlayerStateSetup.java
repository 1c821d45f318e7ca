/*
 * Resets a Hero and then drives it frame by frame, choosing its behaviour from its kind.
 * resetForMode clears the hero's flags and state fields and compares its kind with the frameIds
 * constants. That sorts the hero into one of four template kinds, a large templated group, a
 * table-driven group or a few special kinds, and each group gets its script and action tables. It
 * ends with one runScript call. tick is the per-frame step for the same hero: it dispatches a
 * pending command, calls the update for the hero's kind group, and then runs a script queued
 * during that frame. resetForMode leaves pendingCommand at -1, so tick dispatches no command until
 * other code stores one.
 */
package unnamed;

import program.BattleUnit;
import program.CMidlet;
import program.GameContext;
import program.GameFlags;

/**
 * Holds no per-hero data; both methods write straight into the Hero passed in, and the only state
 * of the class itself is the frameIds snapshot below.
 */
public final class PlayerStateSetup {

    /**
     * Read once when the class is initialised, so a later reassignment of CMidlet.frameIds is not
     * seen by this class.
     */
    private static FrameIds frameIds = CMidlet.frameIds;

    // Clears the hero's flags and state, then sets it up according to its kind.
    // The four template kinds end with runScript(6), all others with runScript(-1).
    public static void resetForMode(Hero hero) {
        // This reset block runs for every kind before any branch is chosen, so a branch that
        // leaves a field alone keeps the value set here; for example solid is never set again in
        // this method and ends false for every kind.
        hero.physFlags = 0x00;
        hero.collisionFlags = 0x00;
        // Only kind 0 turns active, collidable, pushable and seen back on below; constant2,
        // constant3 and constant4 keep them false.
        hero.active = false;
        hero.collidable = false;
        hero.pushable = false;
        hero.solid = false;
        hero.seen = false;
        // state, phase and wait restart at 0; tick increments wait once per frame from this
        // starting point, and the constant148 branch is the only place here that can lift phase to
        // 1.
        hero.getState().state = 0;
        hero.getState().phase = 0;
        hero.getState().wait = 0;
        // A pendingCommand of -1 is what keeps tick from dispatching a command for this hero until
        // some other code stores a new one.
        hero.getState().pendingCommand = -1;

        // flagBits starts empty, so bit 0x40000, or'd in by the table-driven group and by
        // constant151, is the only bit this method itself sets.
        hero.flagBits = 0;
        hero.getState().currentUnit = null;
        // needsSort is set true unconditionally, whichever branch follows.
        hero.needsSort = true;
        hero.getState().cooldown = 0;
        // nonMonster defaults to true here. Only the constant32 to constant95 branch clears it.
        hero.getState().nonMonster = true;
        hero.getState().lastOp = 0;
        // stats[31] is written directly, so stats must have at least 32 entries or this line
        // throws ArrayIndexOutOfBoundsException before any kind-specific step runs.
        hero.getState().stats[31] = 0;
        // endScript stays -1 unless one of the four template branches sets it to 6; the single
        // runScript call at the end of the method uses it, so every path that completes normally
        // reaches that call once.
        int endScript = -1;
        // Kinds are tested in order and the first match wins. If a frameIds constant equals 0 or
        // another tested constant, the earlier branch takes that kind.
        if (hero.getKind() == 0) {
            // Kind 0 takes unit slot 0 and resets the money.
            BattleUnit.addUnitToSlot(0, hero);
            // Among the template kinds only kind 0 gets these four flags back; solid stays false.
            hero.active = true;
            hero.collidable = true;
            hero.pushable = true;
            hero.seen = true;
            // Template slots 0 to 3 go to kind 0, constant2, constant3 and constant4 in that
            // order, each with 1 as the second argument and the kind passed through.
            hero.getState().initFromTemplate(0, 1, hero.getKind());
            // Skill 79 is added after initFromTemplate, in each of the four template kinds.
            hero.getState().addSkill(79);
            // money is a static on BattleUnit, so resetting a kind 0 hero zeroes it for all code
            // that reads BattleUnit.money; the other template kinds leave it alone.
            BattleUnit.money = 0;
            // The four template kinds use codeTable and actionTable. The table-driven and
            // templated groups below use stateMap and transitionMap instead. The constant151,
            // constant147, constant148 and fallback kinds assign neither, so they keep whatever
            // script and actions they had.
            hero.script = LookupTables.codeTable;
            hero.actions = LookupTables.actionTable;
            // 6 reaches runScript at the end in place of -1, for each of the four template kinds.
            endScript = 6;
        } else if (hero.getKind() == frameIds.constant2) {
            // constant2 differs from kind 0 in loading template slot 1, taking no unit slot, not
            // resetting money, and keeping the four flags false.
            hero.getState().initFromTemplate(1, 1, hero.getKind());
            hero.getState().addSkill(79);
            hero.script = LookupTables.codeTable;
            hero.actions = LookupTables.actionTable;
            endScript = 6;
        } else if (hero.getKind() == frameIds.constant3) {
            // constant3 loads template slot 2 and otherwise matches the constant2 branch.
            hero.getState().initFromTemplate(2, 1, hero.getKind());
            hero.getState().addSkill(79);
            hero.script = LookupTables.codeTable;
            hero.actions = LookupTables.actionTable;
            endScript = 6;
        } else if (hero.getKind() == frameIds.constant4) {
            // constant4 loads template slot 3; it is the last kind that ends with runScript(6).
            hero.getState().initFromTemplate(3, 1, hero.getKind());
            hero.getState().addSkill(79);
            hero.script = LookupTables.codeTable;
            hero.actions = LookupTables.actionTable;
            endScript = 6;
        } else {
            // This group is every constant from constant96 to constant137 plus constant139.
            // constant138 is not in it and not in the list tested next, so a constant138 kind goes
            // on to the special-kind checks.
            if (hero.getKind() == frameIds.constant96 || hero.getKind() == frameIds.constant97 || hero.getKind() == frameIds.constant98 || hero.getKind() == frameIds.constant99 || hero.getKind() == frameIds.constant100 || hero.getKind() == frameIds.constant101 || hero.getKind() == frameIds.constant102 || hero.getKind() == frameIds.constant103 || hero.getKind() == frameIds.constant104 || hero.getKind() == frameIds.constant106 || hero.getKind() == frameIds.constant107 || hero.getKind() == frameIds.constant108 || hero.getKind() == frameIds.constant105 || hero.getKind() == frameIds.constant109 || hero.getKind() == frameIds.constant113 || hero.getKind() == frameIds.constant114 || hero.getKind() == frameIds.constant110 || hero.getKind() == frameIds.constant115 || hero.getKind() == frameIds.constant116 || hero.getKind() == frameIds.constant117 || hero.getKind() == frameIds.constant119 || hero.getKind() == frameIds.constant120 || hero.getKind() == frameIds.constant112 || hero.getKind() == frameIds.constant111 || hero.getKind() == frameIds.constant121 || hero.getKind() == frameIds.constant123 || hero.getKind() == frameIds.constant124 || hero.getKind() == frameIds.constant125 || hero.getKind() == frameIds.constant126 || hero.getKind() == frameIds.constant127 || hero.getKind() == frameIds.constant135 || hero.getKind() == frameIds.constant136 || hero.getKind() == frameIds.constant137 || hero.getKind() == frameIds.constant131 || hero.getKind() == frameIds.constant129 || hero.getKind() == frameIds.constant134 || hero.getKind() == frameIds.constant133 || hero.getKind() == frameIds.constant132 || hero.getKind() == frameIds.constant118 || hero.getKind() == frameIds.constant128 || hero.getKind() == frameIds.constant130 || hero.getKind() == frameIds.constant122 || hero.getKind() == frameIds.constant139) {
                // updateMode runs first, and cooldown and state are written after it, so whatever
                // it leaves in those two fields is replaced by 0.
                hero.updateMode();
                hero.getState().cooldown = 0;
                // Bit 0x40000 is or'd in rather than assigned, so any bits updateMode put in
                // flagBits survive.
                hero.flagBits |= 0x40000;
                hero.getState().state = 0;
                hero.script = LookupTables.stateMap;
                hero.actions = LookupTables.transitionMap;
                // falls into runScript(-1)
            } else {
                // The test is true for any kind outside constant5 to constant30 and constant32 to
                // constant95. constant31 is absent from the list, so a constant31 kind takes the
                // special-kind path. Kinds constant5 to constant30 go to the else branch along
                // with constant32 to constant95.
                if (hero.getKind() != frameIds.constant5 && hero.getKind() != frameIds.constant6 && hero.getKind() != frameIds.constant7 && hero.getKind() != frameIds.constant8 && hero.getKind() != frameIds.constant9 && hero.getKind() != frameIds.constant10 && hero.getKind() != frameIds.constant11 && hero.getKind() != frameIds.constant12 && hero.getKind() != frameIds.constant13 && hero.getKind() != frameIds.constant14 && hero.getKind() != frameIds.constant15 && hero.getKind() != frameIds.constant16 && hero.getKind() != frameIds.constant17 && hero.getKind() != frameIds.constant18 && hero.getKind() != frameIds.constant19 && hero.getKind() != frameIds.constant20 && hero.getKind() != frameIds.constant21 && hero.getKind() != frameIds.constant22 && hero.getKind() != frameIds.constant23 && hero.getKind() != frameIds.constant24 && hero.getKind() != frameIds.constant25 && hero.getKind() != frameIds.constant26 && hero.getKind() != frameIds.constant27 && hero.getKind() != frameIds.constant28 && hero.getKind() != frameIds.constant29 && hero.getKind() != frameIds.constant30 && hero.getKind() != frameIds.constant32 && hero.getKind() != frameIds.constant33 && hero.getKind() != frameIds.constant34 && hero.getKind() != frameIds.constant35 && hero.getKind() != frameIds.constant36 && hero.getKind() != frameIds.constant37 && hero.getKind() != frameIds.constant38 && hero.getKind() != frameIds.constant39 && hero.getKind() != frameIds.constant40 && hero.getKind() != frameIds.constant41 && hero.getKind() != frameIds.constant42 && hero.getKind() != frameIds.constant43 && hero.getKind() != frameIds.constant44 && hero.getKind() != frameIds.constant45 && hero.getKind() != frameIds.constant46 && hero.getKind() != frameIds.constant47 && hero.getKind() != frameIds.constant48 && hero.getKind() != frameIds.constant49 && hero.getKind() != frameIds.constant50 && hero.getKind() != frameIds.constant51 && hero.getKind() != frameIds.constant52 && hero.getKind() != frameIds.constant53 && hero.getKind() != frameIds.constant54 && hero.getKind() != frameIds.constant55 && hero.getKind() != frameIds.constant56 && hero.getKind() != frameIds.constant57 && hero.getKind() != frameIds.constant58 && hero.getKind() != frameIds.constant59 && hero.getKind() != frameIds.constant60 && hero.getKind() != frameIds.constant61 && hero.getKind() != frameIds.constant62 && hero.getKind() != frameIds.constant63 && hero.getKind() != frameIds.constant64 && hero.getKind() != frameIds.constant65 && hero.getKind() != frameIds.constant66 && hero.getKind() != frameIds.constant67 && hero.getKind() != frameIds.constant68 && hero.getKind() != frameIds.constant69 && hero.getKind() != frameIds.constant70 && hero.getKind() != frameIds.constant71 && hero.getKind() != frameIds.constant72 && hero.getKind() != frameIds.constant73 && hero.getKind() != frameIds.constant74 && hero.getKind() != frameIds.constant75 && hero.getKind() != frameIds.constant76 && hero.getKind() != frameIds.constant77 && hero.getKind() != frameIds.constant78 && hero.getKind() != frameIds.constant79 && hero.getKind() != frameIds.constant80 && hero.getKind() != frameIds.constant81 && hero.getKind() != frameIds.constant82 && hero.getKind() != frameIds.constant83 && hero.getKind() != frameIds.constant84 && hero.getKind() != frameIds.constant85 && hero.getKind() != frameIds.constant86 && hero.getKind() != frameIds.constant87 && hero.getKind() != frameIds.constant88 && hero.getKind() != frameIds.constant89 && hero.getKind() != frameIds.constant90 && hero.getKind() != frameIds.constant91 && hero.getKind() != frameIds.constant92 && hero.getKind() != frameIds.constant93 && hero.getKind() != frameIds.constant94 && hero.getKind() != frameIds.constant95) {
                    // Kinds reaching here never call updateMode or load a template, and all of
                    // them end with runScript(-1).
                    if (hero.getKind() == frameIds.constant151) {
                        // The flag slot is offset by 32 from constant354. For example, animIndex
                        // == constant354 reads flagBuffer[32] and animIndex == constant354 + 3
                        // reads flagBuffer[35]. A positive entry deactivates the hero, but flag
                        // 0x40000 is set either way.
                        if (LookupTables.flagBuffer[32 + hero.animIndex - frameIds.constant354] > 0) {
                            // Deactivation happens only when the entry is above zero; a zero or
                            // negative entry skips the setActive call entirely.
                            hero.setActive(false);
                        }
                        hero.flagBits |= 0x40000;
                    } else if (hero.getKind() == frameIds.constant147) {
                        // This kind starts hidden. tick() hands it to checkTransition every frame.
                        hero.setVisibleFlag(false);
                    } else if (hero.getKind() == frameIds.constant148) {
                        // Both conditions must hold before phase and BattleUnit.busy are set.
                        // The path table below is chosen whether or not they do.
                        if (GameContext.getInstance().getEngine().contains(hero) && !GameContext.getInstance().getScripts().isBitSet(hero.animIndex)) {
                            // phase 1 is the only non-zero phase this method writes.
                            // BattleUnit.busy is static, so one constant148 hero meeting both
                            // conditions sets it for every reader, and this method never sets it
                            // back to false.
                            hero.getState().phase = 1;
                            BattleUnit.busy = true;
                        }
                        // animIndex counts through all path tables laid end to end
                        if (hero.animIndex < CodeTables.tables.length) {
                            // Each test compares animIndex with the running total of lengths, and
                            // each branch subtracts the totals of the earlier tables to get the
                            // local index. For example, with 10 entries in CodeTables.tables and 5
                            // in ParseTables3.tables, animIndex 12 fails the first test, passes
                            // the second, and reads ParseTables3.tables[12 - 10], which is
                            // ParseTables3.tables[2].
                            hero.getState().code = CodeTables.tables[hero.animIndex];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length) {
                            // The order of the tables is part of the index scheme: inserting,
                            // removing or reordering one shifts the meaning of every animIndex
                            // above its start.
                            hero.getState().code = ParseTables3.tables[hero.animIndex - CodeTables.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length) {
                            hero.getState().code = TransitionTables.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length) {
                            // ParseTables4 exposes its array as parseTable rather than tables;
                            // both the bound and every later subtraction use that field.
                            hero.getState().code = ParseTables4.parseTable[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length) {
                            hero.getState().code = ParserTables3.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length) {
                            hero.getState().code = ParseTables5.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length) {
                            hero.getState().code = ParseTables6.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length) {
                            hero.getState().code = ParseTables2.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length) {
                            hero.getState().code = ShortTableHolder2.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length) {
                            // OpcodeTemplates contributes its templates array to the same
                            // numbering, counted exactly like the tables arrays around it.
                            hero.getState().code = OpcodeTemplates.templates[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length + ParserTables2.tables.length) {
                            hero.getState().code = ParserTables2.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length + ParserTables2.tables.length + LookupTables2.tables.length) {
                            hero.getState().code = LookupTables2.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length - ParserTables2.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length + ParserTables2.tables.length + LookupTables2.tables.length + ParserTables.tables.length) {
                            hero.getState().code = ParserTables.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length - ParserTables2.tables.length - LookupTables2.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length + ParserTables2.tables.length + LookupTables2.tables.length + ParserTables.tables.length + ParseTable.tables.length) {
                            hero.getState().code = ParseTable.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length - ParserTables2.tables.length - LookupTables2.tables.length - ParserTables.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length + ParserTables2.tables.length + LookupTables2.tables.length + ParserTables.tables.length + ParseTable.tables.length + ShortTables.tables.length) {
                            hero.getState().code = ShortTables.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length - ParserTables2.tables.length - LookupTables2.tables.length - ParserTables.tables.length - ParseTable.tables.length];
                        } else if (hero.animIndex < CodeTables.tables.length + ParseTables3.tables.length + TransitionTables.tables.length + ParseTables4.parseTable.length + ParserTables3.tables.length + ParseTables5.tables.length + ParseTables6.tables.length + ParseTables2.tables.length + ShortTableHolder2.tables.length + OpcodeTemplates.templates.length + ParserTables2.tables.length + LookupTables2.tables.length + ParserTables.tables.length + ParseTable.tables.length + ShortTables.tables.length + ParseTable2.tables.length) {
                            hero.getState().code = ParseTable2.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length - ParserTables2.tables.length - LookupTables2.tables.length - ParserTables.tables.length - ParseTable.tables.length - ShortTables.tables.length];
                        } else {
                            // The last table has no upper-bound test: any animIndex at or beyond
                            // the total of the earlier lengths lands here, and an index past the
                            // end of ParseTables.tables throws ArrayIndexOutOfBoundsException.
                            hero.getState().code = ParseTables.tables[hero.animIndex - CodeTables.tables.length - ParseTables3.tables.length - TransitionTables.tables.length - ParseTables4.parseTable.length - ParserTables3.tables.length - ParseTables5.tables.length - ParseTables6.tables.length - ParseTables2.tables.length - ShortTableHolder2.tables.length - OpcodeTemplates.templates.length - ParserTables2.tables.length - LookupTables2.tables.length - ParserTables.tables.length - ParseTable.tables.length - ShortTables.tables.length - ParseTable2.tables.length];
                        }
                        // pc is reset after the table is chosen, so execution starts at entry 0 of
                        // the new code array; it is set for every constant148 hero, whether or not
                        // phase was raised.
                        hero.getState().pc = 0;
                    } else {
                        // Every other kind ends here, for example constant31, constant138 and
                        // constant145 when their values match no earlier test; setMoved(false) is
                        // the only step taken besides the reset.
                        hero.setMoved(false);
                    }
                } else {
                    // nonMonster is cleared after updateMode, so only this group ends up with
                    // nonMonster false.
                    hero.updateMode();
                    hero.getState().nonMonster = false;
                    // Slot numbers mostly follow the kind: constant32 takes 4 and each next
                    // constant takes one more, up to constant39 at 11. Slot 12 is skipped, so
                    // constant40 takes 13 and the run continues to constant47 at 20.
                    if (hero.getKind() == frameIds.constant32) {
                        // initFromTemplateLevelOne is used in this group instead of
                        // initFromTemplate, always with 1 as the second argument and the kind
                        // passed through.
                        hero.getState().initFromTemplateLevelOne(4, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant33) {
                        hero.getState().initFromTemplateLevelOne(5, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant34) {
                        hero.getState().initFromTemplateLevelOne(6, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant35) {
                        hero.getState().initFromTemplateLevelOne(7, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant36) {
                        hero.getState().initFromTemplateLevelOne(8, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant37) {
                        hero.getState().initFromTemplateLevelOne(9, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant38) {
                        hero.getState().initFromTemplateLevelOne(10, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant39) {
                        hero.getState().initFromTemplateLevelOne(11, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant40) {
                        hero.getState().initFromTemplateLevelOne(13, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant41) {
                        hero.getState().initFromTemplateLevelOne(14, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant42) {
                        hero.getState().initFromTemplateLevelOne(15, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant43) {
                        hero.getState().initFromTemplateLevelOne(16, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant44) {
                        hero.getState().initFromTemplateLevelOne(17, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant45) {
                        hero.getState().initFromTemplateLevelOne(18, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant46) {
                        hero.getState().initFromTemplateLevelOne(19, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant47) {
                        hero.getState().initFromTemplateLevelOne(20, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant48) {
                        // constant48 reuses slot 10, the same slot as constant38.
                        hero.getState().initFromTemplateLevelOne(10, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant49) {
                        // constant49 and constant50 share slot 64, and constant51 takes 65.
                        hero.getState().initFromTemplateLevelOne(64, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant50) {
                        hero.getState().initFromTemplateLevelOne(64, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant51) {
                        hero.getState().initFromTemplateLevelOne(65, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant52) {
                        // constant52 reuses slot 13, the same as constant40.
                        hero.getState().initFromTemplateLevelOne(13, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant53) {
                        // From constant53 at 21 the slots rise by one per constant, up to
                        // constant67 at 35.
                        hero.getState().initFromTemplateLevelOne(21, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant54) {
                        hero.getState().initFromTemplateLevelOne(22, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant55) {
                        hero.getState().initFromTemplateLevelOne(23, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant56) {
                        hero.getState().initFromTemplateLevelOne(24, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant57) {
                        hero.getState().initFromTemplateLevelOne(25, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant58) {
                        hero.getState().initFromTemplateLevelOne(26, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant59) {
                        hero.getState().initFromTemplateLevelOne(27, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant60) {
                        hero.getState().initFromTemplateLevelOne(28, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant61) {
                        hero.getState().initFromTemplateLevelOne(29, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant62) {
                        hero.getState().initFromTemplateLevelOne(30, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant63) {
                        hero.getState().initFromTemplateLevelOne(31, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant64) {
                        hero.getState().initFromTemplateLevelOne(32, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant65) {
                        hero.getState().initFromTemplateLevelOne(33, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant66) {
                        hero.getState().initFromTemplateLevelOne(34, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant67) {
                        hero.getState().initFromTemplateLevelOne(35, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant68) {
                        // Slot 36 is skipped here, so constant68 takes 37; slot 36 is used only by
                        // constant94 and constant95.
                        hero.getState().initFromTemplateLevelOne(37, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant69) {
                        hero.getState().initFromTemplateLevelOne(38, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant70) {
                        hero.getState().initFromTemplateLevelOne(39, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant71) {
                        hero.getState().initFromTemplateLevelOne(40, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant72) {
                        hero.getState().initFromTemplateLevelOne(41, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant73) {
                        hero.getState().initFromTemplateLevelOne(42, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant74) {
                        hero.getState().initFromTemplateLevelOne(43, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant75) {
                        hero.getState().initFromTemplateLevelOne(44, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant76) {
                        hero.getState().initFromTemplateLevelOne(45, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant77) {
                        hero.getState().initFromTemplateLevelOne(46, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant78) {
                        hero.getState().initFromTemplateLevelOne(47, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant79) {
                        // Slot 48 is skipped, so constant79 takes 49, and the run continues one
                        // per constant up to constant93 at 63.
                        hero.getState().initFromTemplateLevelOne(49, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant80) {
                        hero.getState().initFromTemplateLevelOne(50, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant81) {
                        hero.getState().initFromTemplateLevelOne(51, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant82) {
                        hero.getState().initFromTemplateLevelOne(52, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant83) {
                        hero.getState().initFromTemplateLevelOne(53, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant84) {
                        hero.getState().initFromTemplateLevelOne(54, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant85) {
                        hero.getState().initFromTemplateLevelOne(55, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant86) {
                        hero.getState().initFromTemplateLevelOne(56, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant87) {
                        hero.getState().initFromTemplateLevelOne(57, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant88) {
                        hero.getState().initFromTemplateLevelOne(58, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant89) {
                        hero.getState().initFromTemplateLevelOne(59, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant90) {
                        hero.getState().initFromTemplateLevelOne(60, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant91) {
                        hero.getState().initFromTemplateLevelOne(61, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant92) {
                        hero.getState().initFromTemplateLevelOne(62, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant93) {
                        hero.getState().initFromTemplateLevelOne(63, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant94) {
                        // constant94 and constant95 both take slot 36.
                        hero.getState().initFromTemplateLevelOne(36, 1, hero.getKind());
                    } else if (hero.getKind() == frameIds.constant95) {
                        hero.getState().initFromTemplateLevelOne(36, 1, hero.getKind());
                    } else {
                        // The fallback slot 21 is the one constant5 to constant30 reach, since
                        // none of them is tested in this chain; constant53 also uses it.
                        hero.getState().initFromTemplateLevelOne(21, 1, hero.getKind());
                    }
                    // state is zeroed again after the template call, so any state value the
                    // template load or updateMode wrote is discarded before runScript(-1).
                    hero.getState().state = 0;
                    // This group shares stateMap and transitionMap with the constant96 group, but
                    // it also loads a template and gets no 0x40000 bit.
                    hero.script = LookupTables.stateMap;
                    hero.actions = LookupTables.transitionMap;
                }
            }
        }
        // runScript receives 6 for the four template kinds and -1 on every other path; as the last
        // step it sees every field and table set above.
        hero.runScript(endScript);
    }

    // Per-frame update: runs a pending command, then the update for the hero's
    // kind, then a script queued in queuedScript, if any.
    public static void tick(Hero hero) {
        // queuedScript is cleared at the start of each call, so a value left from the previous
        // frame is not run again; only writes made during this call count.
        hero.getState().queuedScript = -1;
        // This is the hero's own frameTick, not the state's wait counter incremented at the
        // end. A value of -1 is moved to 0 before any update sees it.
        if (hero.frameTick == -1) {
            hero.frameTick = 0;
        }
        // pendingCommand -1 means no pending command. A command also needs animEnded. This method
        // never clears pendingCommand, so the same value is seen again next frame unless the called
        // code changes it.
        if (hero.getState().pendingCommand != -1 && hero.animEnded) {
            // The command is split on bit 0x1000 and on sign. 0x1005 has the bit and is
            // non-negative, so handleCommand(5) runs and its result goes to runScript. 0x0005 goes
            // to runCommand(5) unchanged. -2 has the bit set in two's complement but is negative,
            // so it goes to runCommand(-2) with the bit kept.
            if ((hero.getState().pendingCommand & 0x1000) != 0 && hero.getState().pendingCommand >= 0) {
                // ~0x1000 strips only that one bit, so every other bit of the command reaches
                // handleCommand.
                hero.runScript(hero.handleCommand(hero.getState().pendingCommand & ~0x1000));
            } else {
                // runCommand gets the full value, including any negative value other than -1.
                hero.runCommand(hero.getState().pendingCommand);
            }
        }
        // This is a separate if, not part of the else-if chain below, so the template kinds are
        // still tested against the later groups in the same frame.
        if (hero.getKind() == 0 || hero.getKind() == frameIds.constant2 || hero.getKind() == frameIds.constant3 || hero.getKind() == frameIds.constant4) {
            hero.updatePlayer();
        }
        // updateNpc is called for constant5 to constant30, constant32 to constant95, constant96 to
        // constant139 except constant100, constant101, constant103, constant106 and constant138,
        // and also for constant145. Those four resetForMode set up with the constant96 group get
        // no per-kind update here, while constant145 is updated though resetForMode only calls
        // setMoved(false) for it.
        if (hero.getKind() == frameIds.constant5 || hero.getKind() == frameIds.constant6 || hero.getKind() == frameIds.constant7 || hero.getKind() == frameIds.constant8 || hero.getKind() == frameIds.constant9 || hero.getKind() == frameIds.constant10 || hero.getKind() == frameIds.constant11 || hero.getKind() == frameIds.constant12 || hero.getKind() == frameIds.constant13 || hero.getKind() == frameIds.constant14 || hero.getKind() == frameIds.constant15 || hero.getKind() == frameIds.constant16 || hero.getKind() == frameIds.constant17 || hero.getKind() == frameIds.constant18 || hero.getKind() == frameIds.constant19 || hero.getKind() == frameIds.constant20 || hero.getKind() == frameIds.constant21 || hero.getKind() == frameIds.constant22 || hero.getKind() == frameIds.constant23 || hero.getKind() == frameIds.constant24 || hero.getKind() == frameIds.constant25 || hero.getKind() == frameIds.constant26 || hero.getKind() == frameIds.constant27 || hero.getKind() == frameIds.constant28 || hero.getKind() == frameIds.constant29 || hero.getKind() == frameIds.constant30 || hero.getKind() == frameIds.constant96 || hero.getKind() == frameIds.constant97 || hero.getKind() == frameIds.constant98 || hero.getKind() == frameIds.constant99 || hero.getKind() == frameIds.constant107 || hero.getKind() == frameIds.constant108 || hero.getKind() == frameIds.constant104 || hero.getKind() == frameIds.constant105 || hero.getKind() == frameIds.constant109 || hero.getKind() == frameIds.constant113 || hero.getKind() == frameIds.constant114 || hero.getKind() == frameIds.constant110 || hero.getKind() == frameIds.constant115 || hero.getKind() == frameIds.constant117 || hero.getKind() == frameIds.constant119 || hero.getKind() == frameIds.constant120 || hero.getKind() == frameIds.constant112 || hero.getKind() == frameIds.constant111 || hero.getKind() == frameIds.constant121 || hero.getKind() == frameIds.constant123 || hero.getKind() == frameIds.constant124 || hero.getKind() == frameIds.constant125 || hero.getKind() == frameIds.constant126 || hero.getKind() == frameIds.constant127 || hero.getKind() == frameIds.constant135 || hero.getKind() == frameIds.constant136 || hero.getKind() == frameIds.constant137 || hero.getKind() == frameIds.constant131 || hero.getKind() == frameIds.constant129 || hero.getKind() == frameIds.constant134 || hero.getKind() == frameIds.constant102 || hero.getKind() == frameIds.constant133 || hero.getKind() == frameIds.constant132 || hero.getKind() == frameIds.constant118 || hero.getKind() == frameIds.constant128 || hero.getKind() == frameIds.constant130 || hero.getKind() == frameIds.constant122 || hero.getKind() == frameIds.constant116 || hero.getKind() == frameIds.constant139 || hero.getKind() == frameIds.constant32 || hero.getKind() == frameIds.constant33 || hero.getKind() == frameIds.constant34 || hero.getKind() == frameIds.constant35 || hero.getKind() == frameIds.constant36 || hero.getKind() == frameIds.constant37 || hero.getKind() == frameIds.constant38 || hero.getKind() == frameIds.constant39 || hero.getKind() == frameIds.constant40 || hero.getKind() == frameIds.constant41 || hero.getKind() == frameIds.constant42 || hero.getKind() == frameIds.constant43 || hero.getKind() == frameIds.constant44 || hero.getKind() == frameIds.constant45 || hero.getKind() == frameIds.constant46 || hero.getKind() == frameIds.constant47 || hero.getKind() == frameIds.constant48 || hero.getKind() == frameIds.constant49 || hero.getKind() == frameIds.constant50 || hero.getKind() == frameIds.constant51 || hero.getKind() == frameIds.constant52 || hero.getKind() == frameIds.constant53 || hero.getKind() == frameIds.constant54 || hero.getKind() == frameIds.constant55 || hero.getKind() == frameIds.constant56 || hero.getKind() == frameIds.constant57 || hero.getKind() == frameIds.constant58 || hero.getKind() == frameIds.constant59 || hero.getKind() == frameIds.constant60 || hero.getKind() == frameIds.constant61 || hero.getKind() == frameIds.constant62 || hero.getKind() == frameIds.constant63 || hero.getKind() == frameIds.constant64 || hero.getKind() == frameIds.constant65 || hero.getKind() == frameIds.constant66 || hero.getKind() == frameIds.constant67 || hero.getKind() == frameIds.constant68 || hero.getKind() == frameIds.constant69 || hero.getKind() == frameIds.constant70 || hero.getKind() == frameIds.constant71 || hero.getKind() == frameIds.constant72 || hero.getKind() == frameIds.constant73 || hero.getKind() == frameIds.constant74 || hero.getKind() == frameIds.constant75 || hero.getKind() == frameIds.constant76 || hero.getKind() == frameIds.constant77 || hero.getKind() == frameIds.constant78 || hero.getKind() == frameIds.constant79 || hero.getKind() == frameIds.constant80 || hero.getKind() == frameIds.constant81 || hero.getKind() == frameIds.constant82 || hero.getKind() == frameIds.constant83 || hero.getKind() == frameIds.constant84 || hero.getKind() == frameIds.constant85 || hero.getKind() == frameIds.constant86 || hero.getKind() == frameIds.constant87 || hero.getKind() == frameIds.constant88 || hero.getKind() == frameIds.constant89 || hero.getKind() == frameIds.constant90 || hero.getKind() == frameIds.constant91 || hero.getKind() == frameIds.constant92 || hero.getKind() == frameIds.constant93 || hero.getKind() == frameIds.constant94 || hero.getKind() == frameIds.constant95 || hero.getKind() == frameIds.constant145) {
            // The chain is else-if, so each kind gets at most one of updateNpc, checkTransition,
            // runHeroScript or the deactivation check per frame.
            hero.updateNpc();
        } else if (hero.getKind() == frameIds.constant147) {
            hero.getState().checkTransition(hero);
        } else if (hero.getKind() == frameIds.constant148) {
            // runHeroScript is called for constant148 heroes every frame, whatever phase value
            // resetForMode set.
            GameContext.getInstance().getScripts().runHeroScript(hero);
        } else if (hero.getKind() == frameIds.constant151 && hero.animIndex == frameIds.constant357 && !GameFlags.enabled) {
            // setActive(false) is called again every frame while the condition holds; nothing here
            // turns the hero back on when GameFlags.enabled becomes true.
            hero.setActive(false);
        }
        // wait counts calls since the last resetForMode, which set it to 0. It is incremented
        // before the queued script runs, so that script sees the raised value. As an int it wraps
        // to a negative value after 2,147,483,647 increments.
        hero.getState().wait++;
        // Runs after everything else in the frame, using the last script index written to
        // queuedScript during the frame.
        if (hero.getState().queuedScript != -1) {
            // A value written to queuedScript by this runScript call is cleared at the start of
            // the next tick before this method reads it, so it never runs.
            hero.runScript(hero.getState().queuedScript);
        }
    }
}
