/*
 * Extends Actor with movement, facing and script handling, and hands battle behaviour to its own
 * BattleUnit and to PlayerStateSetup. updateMode records which axis is moving. tick then either
 * counts idle ticks or cancels the move when the next step would leave the box or a collision flag
 * is set. moveTowards and faceTowards pick animations inside the group of four that animIndex
 * belongs to. runScript and runCommand turn shorts from script into records in actions, so both
 * arrays must be assigned before any script runs.
 */
package unnamed;

import program.BattleUnit;
import program.Bits;
import program.GameContext;

/**
 * Position, animation and box fields come from Sprite and Actor, while scriptState holds the per-hero
 * battle state.
 */
public final class Hero extends Actor {
    public final BattleUnit scriptState = new BattleUnit();
    public short[] script, actions;
    public int savedX, savedY, flagBits;
    /**
     * 0 means still, 1 horizontal and 2 vertical; only updateMode sets it, and tick does nothing
     * while it is 0.
     */
    private int moveMode;

    public final void savePosition() {
        savedX = posX;
        savedY = posY;
    }

    // maps the tile type at the given point to a movement mask
    public final int getTileMask(int iX, int iY) {
        final int tileType = GameContext.getInstance().getScreen().getTileAt(0, iX, iY);
        int mask = 0;
        switch (tileType) {
            case 1: mask = 280; break;
            case 2: mask = 16408; break;
            case 3: mask = 152; break;
            case 7: mask = 16; break;
            case 10: mask = 24; break;
            case 11: mask = 4120; break;
            case 14: mask = 32792; break;
        }
        return mask;
    }

    public final int getContactFlags(final Actor actor) {
        int flags = 0;
        final Hero hero = (Hero)actor;
        // The argument must be a Hero or the cast throws. Only a kind-0 hero gets 1536, and only
        // when the other hero's flagBits has bit 0x40000 or 0x80000; every other pairing gets 0.
        if(kind == 0 && ((hero.flagBits & 0x40000) != 0 || (hero.flagBits & 0x80000) != 0))
            flags = 1536;
        return flags;
    }
    
    public final BattleUnit getState() { return scriptState; }

    public final void updateMode() {
        if (velXPx != 0) { moveMode = 1; return; }
        if (velYPx != 0) { moveMode = 2; return; }
        moveMode = 0;
    }

    public final void tick(final int unused) {
        if (moveMode == 0)
            return;
        // While stationary in a moving mode, idleTicks grows, and from the 30th tick on setAnim
        // runs on every tick: an even animIndex such as 2 becomes 7, and an odd one such as 3
        // becomes 6.
        if(velXPx == 0 && velYPx == 0) {
            if(++scriptState.idleTicks >= 30)
                setAnim(4 + ((animIndex & 1) != 0 ? -1 : 1) + animIndex, 15);
        } else if(!Bits.contains(box, posX + velXPx, posY + velYPx) || collisionFlags != 0)
            cancelMove();
    }

    /**
     * Acts only while moving. Stepping animIndex back by 4 with flags 15 reloads the speed from
     * the new animation's motion record instead of zeroing it directly, and the idle count
     * restarts.
     */
    private void cancelMove() {
        if (velXPx != 0 || velYPx != 0) {
            setAnim(animIndex - 4, 15);
            scriptState.idleTicks = 0;
        }
    }

    /**
     * faceTowards runs first, so the +4 applies to an animation already stepped back if the hero
     * was moving. Speed is read after setAnim has loaded the new motion record: it is the size of
     * velX, or of velY if velX is 0, or 1280 if both are 0. For example, a velX of -768 gives a
     * speed of 768.
     */
    public final void moveTowards(final Hero target) {
        faceTowards(target);
        setAnim(animIndex + 4, 15);
        int speed = velX;
        if (speed == 0) speed = velY;
        if (speed < 0) speed = -speed;
        else if (speed == 0) speed = 1280;
        final int angle = Bits.angle(target.posX - posX, target.posY - posY, true);
        setSpeedX(Bits.scaleX(speed, angle));
        setSpeedY(Bits.scaleY(speed, angle));
    }

    public final void faceTowards(final Hero target) {
        cancelMove();
        final int dir = animIndex & ~3;
        final int deltaX = target.posX - posX;
        final int deltaY = target.posY - posY;
        int facing;
        // Within 9 pixels horizontally the target counts as straight above or below: dir+2 if it
        // is below, dir+3 otherwise. Farther out it is dir+1 for right and dir+0 for left. With
        // deltaX 5 and deltaY -20, the result is dir+3.
        if((deltaX < 10) && (deltaX > -10))
            facing = dir + ((deltaY > 0) ? 2 : 3);
        else
            facing = dir + ((deltaX > 0) ? 1 : 0);
        setAnim(facing, 15);
    }

    public static int baseAnim(final int index) { return index & ~3; }
    public static int animOffset(final int index) { return index & 3; }

    /**
     * A code with bit 12 set loses that bit and goes to handleCommand, whose result is the next
     * pc. handleCommand returns -1 in every case, so this recursion stops after one step.
     */
    public final void runScript(final int pc) {
        if (pc == -1) return;
        final short code = script[pc];
        if ((code & 1 << 12) != 0) { runScript(handleCommand(code & ~(1 << 12))); return; }
        runCommand(code);
    }

    public final void runCommand(final int command) {
        // Only -5 to -2 have an effect; other negative values return without any change.
        if (command < 0) {
            switch (command) {
                case -5: setVisible(true); break;
                case -4: setVisible(false); break;
                case -3: setActive(true); break;
                case -2: setActive(false); break;
            }
            return;
        }
        // The low byte picks a 5-short record in actions: state, animation, pending command, a slot
        // not read here, then physFlags. For example, 0x0803 is action 3, starting at index 15,
        // mirrored.
        final int cmd = command & 0xff00, action = command & 0xff;
        // In the high byte, 0x800 mirrors and 0x400 forces a restart even with the same state and
        // animation. 0x4000 selects setAnim flags 12, which refreshes the boxes without reloading
        // speed, and 0x2000 clears idleTicks. pendingCommand and physFlags are written even when
        // the animation does not change.
        final boolean mirror = (cmd & 0x800) != 0;
        final int newState = actions[action * 5] & 0xff;
        final short anim = actions[action * 5 + 1];
        scriptState.pendingCommand = actions[action * 5 + 2];
        physFlags = actions[action * 5 + 4];
        if (newState != scriptState.state || anim != animIndex || (cmd & 1 << 10) != 0) {
            if (mirror) mirrored = !mirrored;
            scriptState.state = newState;
            setAnim(anim, (cmd & 1 << 14) == 0 ? 15 : 12);
        } else if (mirror) toggleMirror();
        if ((cmd & 0x2000) != 0) scriptState.idleTicks = 0;
    }

    public final int handleCommand(final int command) {
        switch(command) {
            // State 4 keeps actionFlag.
            case 1: if (scriptState.state != 4) scriptState.actionFlag = 0; break;
        }
        return -1;
    }

    public final void addToSlot(final int slot) { BattleUnit.addUnitToSlot(slot, this); }
    public final void removeFromSlot(final int slot) { BattleUnit.removeUnitFromSlot(slot, this); }
    public final void updatePlayer() { scriptState.update(this); }
    public final void updateNpc() { scriptState.updateNpc(this); }
    public final void engageEnemy() { scriptState.engageEnemy(this); }
    public final short[] getBox() { return box; }
    public final void onUpdate() { PlayerStateSetup.resetForMode(this); }
    public final void onFrame() { PlayerStateSetup.tick(this); }
    public final Actor getNext() { return next; }
    public final byte getStatusBits() { return statusBits; }
    public final void hideView(final boolean flag) { drawn = false; }
    public final void setStatusBits(final byte b) { statusBits = b; }
}
