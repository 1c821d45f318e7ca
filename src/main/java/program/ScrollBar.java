/*
 * Draws a vertical scroll indicator and tracks a position from 0 to count - 1, which moveBack and
 * moveForward clamp and isAtStart and isAtEnd test. Without a sprite sheet it paints a black
 * outline and a white thumb. With one, it stacks a top cap, repeated track frames and a bottom
 * cap, then places the thumb in proportion to the position.
 */
package program;

import javax.microedition.lcdui.Graphics;

import unnamed.FrameIds;
import unnamed.SpriteSheet;

public final class ScrollBar {
    private static FrameIds frameIds = CMidlet.frameIds;
    private SpriteSheet sprites;
    private int length;
    private int count;
    private boolean noImage;
    private int position = 0;

    public ScrollBar(SpriteSheet sprites, int length, int count) {
        this.sprites = sprites;
        if (this.sprites == null) {
            this.noImage = true;
        } else {
            this.noImage = false;
        }

        this.length = length;
        this.count = count;
    }

    public final void paint(Graphics g, int x, int y) {
        if (this.noImage) {
            g.setColor(0);
            g.drawRect(x, y, 6, this.length - 1);
            g.setColor(16777215);
            int offset = 0;
            if (this.count > 1) {
                int inner = this.length - 2;
                // Example: length 40, count 5 and position 2 give inner 38, travel 19 and offset 2
                // * 19 / 4 = 9. The thumb is half the inner height, 19 pixels.
                offset = this.position * (inner - (inner >> 1)) / (this.count - 1);
            }

            g.fillRect(x + 2, y + 1 + offset, 3, this.length - 2 >> 1);
        } else {
            int[] capBounds = new int[6];
            this.sprites.getFrameBounds(capBounds, frameIds.SCROLL_TOP);
            this.sprites.drawAnimation(g, frameIds.SCROLL_TOP, x, y + capBounds[3], false);
            this.sprites.drawAnimation(g, frameIds.SCROLL_BOTTOM, x, y + this.length, false);
            int[] partBounds = new int[6];
            this.sprites.getFrameBounds(partBounds, frameIds.SCROLL_TRACK);

            // One track frame is drawn per pixel row between the caps, which is the length minus
            // both cap heights.
            for(int i = 0; i < this.length - 2 * capBounds[3]; ++i) {
                this.sprites.drawAnimation(g, frameIds.SCROLL_TRACK, x, y + capBounds[3] + partBounds[3] + i, false);
            }

            this.sprites.getFrameBounds(partBounds, frameIds.SCROLL_THUMB);
            int offset = 0;
            if (this.count > 1) {
                // The travel is the track length minus the thumb height, split into count - 1
                // equal steps.
                offset = this.position * (this.length - 2 * capBounds[3] - partBounds[3]) / (this.count - 1);
            }

            this.sprites.drawAnimation(g, frameIds.SCROLL_THUMB, x + 2, y + partBounds[3] + capBounds[3] + offset, false);
        }
    }

    public final void moveBack() {
        --this.position;
        if (this.position < 0) {
            this.position = 0;
        }

    }

    public final void moveForward() {
        ++this.position;
        if (this.position >= this.count) {
            this.position = this.count - 1;
        }

    }

    public final boolean isAtStart() {
        if (this.position == 0) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isAtEnd() {
        if (this.position == this.count - 1) {
            return true;
        } else {
            return false;
        }
    }
}
