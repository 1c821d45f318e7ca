/*
 * Plays a frame animation from a SpriteSheet and tracks position, velocity and two boxes. setSheet
 * must come before setAnim, and setAnim must come before any drawing or box update, because those
 * read the sheet and frameData. paintSprite draws the current frame, advances the frame timer and
 * recomputes the boxes on each call. Positions and speeds use fixed point with 8 fractional bits,
 * and mirroring reflects the boxes around posX and negates horizontal speed and acceleration.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import program.GameContext;

public class Sprite {
    /**
     * Each array is one box as left, top, right, bottom in pixels. hitBox comes from the frame's
     * first box entry and bounds from its second.
     */
    public short[] hitBox = new short[4], bounds = new short[4];
    public int animIndex;
    public boolean animEnded;
    boolean mirrored;
    private SpriteSheet sheet;
    private byte[] frameData;
    private int frameCount, currentFrame;
    /**
     * Starts at -1 after setAnim, so the first frame lasts one call longer: with a duration of 2
     * it advances on the third call, and later frames advance every second call.
     */
    public int frameTick;
    int posX, posY, posXFixed, posYFixed;
    /**
     * The Px fields are the fixed values shifted right by 8, which rounds toward negative
     * infinity: a velX of -128 gives a velXPx of -1.
     */
    int velX, velY, velXPx, velYPx, accX, accY;
    private int accXPx;
    int minPosX = 0, maxPosX = 1 << 8 << 12, minPosY = 0, maxPosY = 1 << 8 << 12;

    public final int getPosX() { return posX; }
    public final int getPosY() { return posY; }

    public final void setSheet(final SpriteSheet sheet) {
        this.sheet = sheet;
        GameContext.getInstance().getResources().loadImage(this.sheet.imageIndex);
    }

    /**
     * In flags, 0x400 skips restarting the same animation, bits 0 to 1 reload speed and
     * acceleration, and bits 2 to 3 recompute the boxes; 15 does both and 12 only the boxes.
     */
    public final void setAnim(final int animIndex, final int flags) {
        if ((flags & 0x400) != 0 && animIndex == this.animIndex)
            return;
        this.animIndex = animIndex;
        frameData = sheet.animations[this.animIndex];
        animEnded = false;
        currentFrame = 0;
        frameTick = -1;
        // frameData is one motion-record index followed by frame/duration byte pairs, so 7 bytes
        // give 3 frames.
        frameCount = (frameData.length - 1) >> 1;
        // Each motion record is four values: X speed, Y speed, X acceleration and Y acceleration.
        final int j = (frameData[0] & 0xff) << 2;
        if ((flags & 3) != 0) {
            setSpeedX(sheet.motions[j]);
            setSpeedY(sheet.motions[j + 1]);
            setAcceleration(sheet.motions[j + 2], sheet.motions[j + 3]);
        }
        if ((flags & 0xc) != 0)
            updateCorners();
        // updateCorners already built the boxes mirrored, so 0xc and 0x400 are masked off and only
        // the velocity flip remains; flags 15 becomes 3.
        if (mirrored)
            setMirrored(mirrored, flags & ~0x40c);
    }

    /**
     * Reloads motion and boxes every time. Because - binds tighter than <<, an iW of 240 gives a
     * maxPosX of (240 - 25) << 8 = 55040, and an iH of 320 gives a maxPosY of 83200.
     */
    public final void setAnimWithBounds(final int animIndex, final int unused, final int iW, final int iH) {
        if (animIndex == this.animIndex)
            return;
        if (iW > 0) {
            minPosX = 6400;
            maxPosX = iW - 25 << 8;
        }
        if (iH > 0) {
            minPosY = 14080;
            maxPosY = iH + 5 << 8;
        }
        this.animIndex = animIndex;
        frameData = sheet.animations[this.animIndex];
        animEnded = false;
        currentFrame = 0;
        frameTick = -1;
        frameCount = (frameData.length - 1) >> 1;
        final int j = (frameData[0] & 0xff) << 2;
        setSpeedX(sheet.motions[j]);
        setSpeedY(sheet.motions[j + 1]);
        setAcceleration(sheet.motions[j + 2], sheet.motions[j + 3]);
        updateCorners();
        if (mirrored)
            setMirrored(mirrored, 3);
    }

    public final void setMirrored(final boolean mirror, final int mask) {
        if (mirror == mirrored && (mask & 0x400) != 0)
            return;
        mirrored = mirror;
        // Reflects each edge around posX: at posX 100, a hit box from 90 to 104 becomes 96 to 110.
        if ((mask & 0xc) != 0) {
            // both boxes are reflected around the horizontal position
            final short left = hitBox[0], right = hitBox[2];
            hitBox[0] = (short)((posX << 1) - right);
            hitBox[2] = (short)((posX << 1) - left);
            final short boxLeft = bounds[0], boxRight = bounds[2];
            bounds[0] = (short)((posX << 1) - boxRight);
            bounds[2] = (short)((posX << 1) - boxLeft);
        }
        // Runs whenever bits 0 to 1 are set and there was no early return, so a call that leaves
        // mirrored unchanged still negates the velocities unless 0x400 is passed.
        if ((mask & 3) != 0) {
            velXPx = -velXPx;
            velX = -velX;
            accXPx = -accXPx;
            accX = -accX;
        }
    }

    public final void drawFrame(final Graphics g, final int iX, final int iY) {
        final int frame = frameData[1 + (currentFrame << 1)] & 0xff;
        sheet.drawFrame(g, frame, iX, iY, mirrored);
    }

    public final void advanceFrame() {
        final int duration = frameData[2 + (currentFrame << 1)] & 0xff;
        if (++frameTick >= duration) {
            if (++currentFrame >= frameCount) {
                currentFrame = 0;
                animEnded = true;
            }
            frameTick = 0;
        }
    }

    public final void paintSprite(final Graphics g, final int iX, final int iY) {
        // The boxes are recomputed after advancing, so they match the frame that the next call
        // will draw.
        drawFrame(g, posX + iX, posY + iY);
        advanceFrame();
        updateCorners();
    }

    public final void updateCorners() {
        final int frame = frameData[1 + (currentFrame << 1)] & 0xff, boxA = (sheet.frames[frame][0] & 0xff) << 2, boxB = (sheet.frames[frame][1] & 0xff) << 2;
        // entries alternate between x and y coordinates
        boolean isX = true;
        for (int corner = 0; corner < 4; corner++) {
            final int origin = isX ? posX : posY;
            // For a mirrored x corner, the left edge comes from the negated right entry and the
            // right edge from the negated left entry: box x from -5 to 9 at posX 100 gives 91 to
            // 105. y corners are never mirrored.
            if (isX && mirrored) {
                hitBox[corner] = (short)(-sheet.boxData[boxA + 2 - corner] + origin);
                bounds[corner] = (short)(-sheet.boxData[boxB + 2 - corner] + origin);
            } else {
                hitBox[corner] = (short)(sheet.boxData[boxA + corner] + origin);
                bounds[corner] = (short)(sheet.boxData[boxB + corner] + origin);
            }
            isX = !isX;
        }
    }

    public final void setPos(final int iX, final int iY, final boolean refresh) {
        setPosFixed(iX << 8, iY << 8, refresh);
    }

    public final void setPosFixed(final int iX, final int iY, final boolean refresh) {
        posXFixed = iX;
        posYFixed = iY;
        posX = posXFixed >> 8;
        posY = posYFixed >> 8;
        if (refresh)
            updateCorners();
    }

    public final void moveBy(final int iAddX, final int iAddY, final boolean refresh) {
        setPosFixed(posXFixed + iAddX, posYFixed + iAddY, refresh);
    }

    private void setAcceleration(final int accX, final int accY) {
        this.accX = accX;
        this.accY = accY;
        accXPx = this.accX >> 8;
    }

    public final void setSpeedX(final int velX) {
        this.velX = velX;
        velXPx = this.velX >> 8;
    }

    public final void setSpeedY(final int velY) {
        this.velY = velY;
        velYPx = this.velY >> 8;
    }

    public final void toggleMirror() {
        // Mask 15 without 0x400 always flips both the boxes and the velocity.
        setMirrored(!mirrored, 15);
    }

    public final SpriteSheet getSheet() {
        return sheet;
    }
}
