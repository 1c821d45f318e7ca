/*
 * Loads a tiled level from resource streams, keeps a camera over it, and draws the terrain and the
 * engine's actors each frame. loadLevel reads each layer's tile bytes and two-bit-per-cell flags,
 * and for levels with a companion entry it adds a layer at index 3 from a second resource.
 * setPosition moves the camera inside bounds set by setBounds, optionally easing over moveSteps
 * frames. paintTerrain then repaints only the newly exposed cells into a wrapping back buffer and
 * blits it to the screen. paint and paintField each walk the actor list twice: once to move,
 * reorder and drop actors, then again to draw them offset by the camera. All state is static, and
 * setSize must run before loadLevel because the scroll limits subtract the view size.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import program.BattleUnit;
import program.Bits;
import program.CMidlet;
import program.GameContext;
import program.GameFlags;
import program.GameMain;
import program.GameScreen;

public final class MapView implements Entity {
    /**
     * Supplies the kind numbers that the paint loops and checkCollision compare actors against.
     */
    private static FrameIds frameIds = CMidlet.frameIds;
    private static int layerCount;
    /**
     * One byte per cell, row-major, so a cell's index is cols * row + col; the value 255 marks an
     * empty cell that paintCell skips.
     */
    private static byte[][] layerTiles;
    private static byte[] layerIds;
    /**
     * Holds the column count at 2 * layer and the row count at 2 * layer + 1.
     */
    private static short[] layerSizes;
    /**
     * Two bits per cell; getTileAt reads the even bit as the mirror flag.
     */
    private static int[][] layerCellBits;
    /**
     * Both come from the widest and tallest layer times 16, so smaller layers leave part of the
     * map with no tiles.
     */
    private static int pixelWidth;
    private static int pixelHeight;
    private static int maxTileCols;
    private static int maxTileRows;
    /**
     * Gates actor.move() in both paint loops; clear sets it and setEnabled changes it.
     */
    private static boolean updating;
    private static byte[] extraTiles;
    private static int[] extraCellBits;
    private static int extraCellBitsLength;
    private static int extraCols;
    private static int extraRows;
    /**
     * Top-left corner of the view in map pixels. setPosition writes it, and the paint methods
     * subtract it when drawing actors.
     */
    static int camX;
    static int camY;
    private static int viewW;
    private static int viewH;
    /**
     * Right and bottom view edges, cached for inView so the test does not add the view size each
     * time.
     */
    private static int viewRight;
    private static int viewBottom;
    /**
     * Can be negative when the map is smaller than the view, since it is simply map size minus
     * view size.
     */
    private static int maxScrollX;
    private static int maxScrollY;
    /**
     * Cell range last painted into the back buffer. resetCache sets all four to -100, so the next
     * paintTerrain repaints every visible row.
     */
    private static int cacheLeft;
    private static int cacheTop;
    private static int cacheRight;
    private static int cacheBottom;
    /**
     * Camera limits from setBounds. The minimums are clamped into 0..maxScroll, but the maximums
     * are only capped from above.
     */
    private static int minX;
    private static int maxX;
    private static int minY;
    private static int maxY;
    /**
     * Easing frames remaining and the total frame count. setPosition counts moveSteps down, and
     * setBounds and clear zero it.
     */
    static int moveSteps;
    static int moveDuration;
    /**
     * While true, setPosition leaves the camera where it is.
     */
    private static boolean locked;
    static Actor target;
    /**
     * One-shot shake offset: the next setPosition adds it and then zeroes it.
     */
    private static int offsetX;
    private static int offsetY;
    private static Image buffer;
    private static Graphics bufferGraphics;
    private static int bufferW;
    private static int bufferH;
    /**
     * Buffer size in tiles. paintCell maps a cell to buffer slot (col mod tilesAcross, row mod
     * tilesDown).
     */
    private static int tilesAcross;
    private static int tilesDown;
    /**
     * Side output of getTileAt, read by paintCell right after each lookup.
     */
    private static boolean tileMirrored;
    private static boolean requestPending;
    private static int request;
    private static boolean shakeH;
    private static boolean shakeV;
    private static boolean fading;
    private static int shakeHStep;
    private static int shakeVStep;
    /**
     * fadePhase flips between 0 and 1 each time fadeCounter runs down from 2.
     */
    private static int fadePhase;
    private static int fadeCounter;
    /**
     * 0 draws layers 1 and up except 3. 1 draws only layer 3 and moves and draws only some actor
     * kinds.
     */
    private static int mode = 0;
    static int fadeColor = 0xFFFFFF;

    /**
     * Setting requestPending makes paintField return before drawing, until paint or clear resets
     * the flag.
     */
    public final void setRequest(int value) {
        requestPending = true;
        // A later call overwrites the stored value; getRequest returns it.
        request = value;
    }

    /**
     * Allocates the back buffer. Dimensions are rounded up to the next multiple of 16
     * and an extra tile border is added to support a scrolling camera.
     *
     * @param width  screen width in pixels
     * @param height screen height in pixels
     */
    public final void setSize(int width, int height) {
        // Adds one tile if the width is a multiple of 16, otherwise rounds up and adds one tile.
        // 240 becomes 256, and 250 gives ((250 >> 4) + 2) << 4 = 272, so the view always fits with
        // at least one spare column.
        bufferW = (width & 0xf) == 0 ? width + 16 : (width >> 4) + 2 << 4;
        bufferH = (height & 0xf) == 0 ? height + 16 : (height >> 4) + 2 << 4;
        tilesAcross = bufferW >> 4;
        tilesDown = bufferH >> 4;
        buffer = Image.createImage(bufferW, bufferH);
        bufferGraphics = buffer.getGraphics();
        // The view size is kept unrounded; paintTerrain blits exactly this much.
        viewW = width;
        viewH = height;
    }

    private static void resetCache() {
        // No real cell range matches -100, so paintTerrain's row pass repaints every visible row,
        // from cellTop through cellBottom, across the full width.
        cacheLeft = cacheTop = cacheRight = cacheBottom = -100;
    }

    public final void setPosition(int posX, int posY) {
        // Centres the view on the point, for example posX 400 with viewW 240 gives 280.
        int lockX = posX - (viewW >> 1);
        int lockY = posY - (viewH >> 1);
        // The shake offset is added before clamping, so near a bound the clamp can swallow the
        // shake.
        lockX += offsetX;
        lockY += offsetY;
        offsetX = offsetY = 0;
        if (!locked) {
            if (lockX < minX) {
                lockX = minX;
            } else if (lockX > maxX) {
                lockX = maxX;
            }
            if (lockY < minY) {
                lockY = minY;
            } else if (lockY > maxY) {
                lockY = maxY;
            }
            if (moveSteps > 0) {
                // The prefix decrement makes elapsed run 1..moveDuration. Because camX is updated
                // each frame, each step covers that fraction of the remaining distance. With
                // duration 8, camX 0 and a goal of 80: first 10, then (80 - 10) * 2 / 8 + 10 = 27,
                // and the last step lands on 80.
                int elapsed = moveDuration - --moveSteps;
                lockX = (lockX - camX) * elapsed / moveDuration + camX;
                lockY = (lockY - camY) * elapsed / moveDuration + camY;
                // Counts the axes that stayed inside the scroll range. If both hit an edge, easing
                // stops early.
                int clamped = 0;
                if (lockX < 0) {
                    lockX = 0;
                } else if (lockX > maxScrollX) {
                    lockX = maxScrollX;
                } else {
                    clamped++;
                }
                if (lockY < 0) {
                    lockY = 0;
                } else if (lockY > maxScrollY) {
                    lockY = maxScrollY;
                } else {
                    clamped++;
                }
                if (clamped == 0) {
                    moveSteps = 0;
                }
            }
            // The camera only moves when it is not locked, so viewRight and viewBottom change in
            // step with camX and camY.
            camX = lockX;
            camY = lockY;
            viewRight = camX + viewW;
            viewBottom = camY + viewH;
        }
    }

    public final void setBounds(int left, int top, int right, int bottom, int flags) {
        // The flags argument is not read. For example left -20 becomes 0, and left beyond
        // maxScrollX becomes maxScrollX.
        minX = Math.min(maxScrollX, Math.max(left, 0));
        minY = Math.min(maxScrollY, Math.max(top, 0));
        maxX = Math.min(right - viewW, maxScrollX);
        maxY = Math.min(bottom - viewH, maxScrollY);
        // Cancels any easing so the next setPosition snaps straight to the new limits.
        moveSteps = 0;
    }

    public final void resetBounds() {
        // Bounds covering the whole map, so the camera can reach 0..maxScrollX and 0..maxScrollY.
        setBounds(0, 0, maxScrollX + viewW, maxScrollY + viewH, 0);
    }

    /**
     * Stream layout: a layer-count byte, then for each layer an image-id byte, short cols, short
     * rows, cols*rows tile bytes, an int count and that many flag ints; readTail consumes the
     * rest.
     */
    public final void loadLevel(int levelIndex) throws IOException {
        DataInputStream stream;
        layerCount = (stream = new DataInputStream(
                getClass().getResourceAsStream(new StringBuffer("/res/l").append(levelIndex).toString()))
        ).readByte();
        // -1 means the level has no companion; otherwise the arrays get one more slot for the
        // layer loaded later.
        if (GameTables2.companionLevels[levelIndex] == -1) {
            layerIds = new byte[layerCount];
            layerSizes = new short[layerCount << 1];
            layerTiles = new byte[layerCount][];
            layerCellBits = new int[layerCount][];
            maxTileCols = 0;
            maxTileRows = 0;
            for (int i = 0; i < layerCount; i++) {
                layerIds[i] = stream.readByte();
                // Ids are read as unsigned bytes, so ids 128..255 stay positive as image indices.
                GameContext.getInstance().getResources().loadImage(layerIds[i] & 0xff);
                short cols = stream.readShort();
                short rows = stream.readShort();
                if (cols > maxTileCols) {
                    maxTileCols = cols;
                }
                if (rows > maxTileRows) {
                    maxTileRows = rows;
                }
                layerSizes[i << 1] = cols;
                layerSizes[(i << 1) + 1] = rows;
                layerTiles[i] = new byte[cols * rows];
                stream.readFully(layerTiles[i]);
                int k = stream.readInt();
                layerCellBits[i] = new int[k];
                for (int l = 0; l < k; l++) {
                    layerCellBits[i][l] = stream.readInt();
                }
            }
        } else {
            layerIds = new byte[layerCount + 1];
            layerSizes = new short[(layerCount + 1) << 1];
            layerTiles = new byte[layerCount + 1][];
            layerCellBits = new int[layerCount + 1][];
            maxTileCols = 0;
            maxTileRows = 0;
            for (int i = 0; i < layerCount; i++) {
                layerIds[i] = stream.readByte();
                GameContext.getInstance().getResources().loadImage(layerIds[i] & 0xff);
                short cols = stream.readShort();
                short rows = stream.readShort();
                if (cols > maxTileCols) {
                    maxTileCols = cols;
                }
                if (rows > maxTileRows) {
                    maxTileRows = rows;
                }
                layerSizes[i << 1] = cols;
                layerSizes[(i << 1) + 1] = rows;
                layerTiles[i] = new byte[cols * rows];
                stream.readFully(layerTiles[i]);
                int k = stream.readInt();
                layerCellBits[i] = new int[k];
                for (int l = 0; l < k; l++) {
                    layerCellBits[i][l] = stream.readInt();
                }
            }
        }
        // Map size in pixels comes from the widest and tallest layer, for example 40 columns
        // giving 640.
        pixelWidth = maxTileCols << 4;
        pixelHeight = maxTileRows << 4;
        maxScrollX = pixelWidth - viewW;
        maxScrollY = pixelHeight - viewH;
        // The engine reads the rest of this stream before it is closed.
        GameContext.getInstance().getEngine().readTail(stream);
        stream.close();
        // Counts the added layer so paintCell and destroy cover it; it is stored at index 3.
        if (GameTables2.companionLevels[levelIndex] != -1) {
            layerCount++;
            DataInputStream stream1;
            loadExtra(stream1 = new DataInputStream(getClass().getResourceAsStream(
                    new StringBuffer("/res/l").append(GameTables2.companionLevels[levelIndex]).toString())));
            stream1.close();
            // Copies the companion's data out of the extra* fields into layer 3.
            layerTiles[3] = new byte[extraCols * extraRows];
            System.arraycopy(extraTiles, 0, layerTiles[3], 0, extraRows * extraCols);
            layerSizes[6] = (short) extraCols;
            layerSizes[7] = (short) extraRows;
            layerCellBits[3] = new int[extraCellBitsLength];
            System.arraycopy(extraCellBits, 0, layerCellBits[3], 0, extraCellBitsLength);
        }
    }

    /**
     * Reads the companion resource only when its first byte is 1; otherwise the extra* fields are
     * left unchanged.
     */
    private static void loadExtra(DataInputStream stream) throws IOException {
        if (stream.readByte() == 1) {
            // Zeroing first makes the max checks just take this layer's cols and rows when they
            // are positive.
            extraCols = extraRows = 0;
            layerIds[3] = stream.readByte();
            GameContext.getInstance().getResources().loadImage(layerIds[3] & 0xff);
            short cols = stream.readShort();
            short rows = stream.readShort();
            if (cols > extraCols) {
                extraCols = cols;
            }
            if (rows > extraRows) {
                extraRows = rows;
            }
            extraTiles = new byte[cols * rows];
            stream.readFully(extraTiles);
            int count;
            extraCellBits = new int[count = stream.readInt()];
            for (int k = 0; k < count; k++) {
                extraCellBits[k] = stream.readInt();
            }
            extraCellBitsLength = count;
        }
    }

    /**
     * Switching mode changes which layers paintCell draws, so the cache is reset to repaint the
     * whole view.
     */
    public final void setBattleMode(boolean on) {
        if (on) {
            mode = 1;
        } else {
            mode = 0;
        }
        resetCache();
    }

    /**
     * Resets effects, camera bounds and the engine, marks flagged records' actors, then resumes
     * updates and forces a full terrain repaint.
     */
    public final void clear() {
        shakeV = shakeH = fading = false;
        locked = false;
        resetBounds();
        BattleUnit.busy = false;
        GameContext.getInstance().getEngine().clear();
        GameContext.getInstance().getEngine().flush();
        short nextIndex;
        // Walks raw records from firstFreeSlot() along the link in element 2 until the link is negative.
        for (int index = GameContext.getInstance().getEngine().firstFreeSlot(); index >= 0; index = nextIndex) {
            final short[] next = GameContext.getInstance().getEngine().slotRow(index);
            nextIndex = next[2];
            // Records with flag 0x400 in element 3 have their actor raised to at least state 3;
            // actors already at 3 or above keep their state.
            if ((next[3] & 0x400) != 0) {
                @SuppressWarnings({"ConstantConditions"})
                Actor actor = GameContext.getInstance().getEngine().byIndex(index);
                if (actor.state < 3) {
                    actor.state = 3;
                }
            }
        }
        // Cleared so paintField draws again, and so any easing from before the clear does not
        // carry over.
        requestPending = false;
        moveSteps = 0;
        updating = true;
        BattleUnit.startField();
        resetCache();
    }

    /**
     * Frees each layer's tile image and arrays, then every image whose bit is set for the current
     * scene.
     */
    public final void destroy() {
        for (int index = 0; index < layerCount; index++) {
            GameContext.getInstance().getResources().unloadImage(layerIds[index] & 0xff);
            layerTiles[index] = null;
            layerCellBits[index] = null;
        }
        layerIds = null;
        layerSizes = null;
        layerTiles = null;
        layerCellBits = null;
        // A scene image's bit sits at imageIndex * stride + sceneId in the scene bit table.
        for (int imageIndex = 0; imageIndex < GameContext.getInstance().getResources().getImageCount(); imageIndex++) {
            if (Bits.testBit(
                    GameContext.getInstance().getResources().getSceneImageBits(),
                    imageIndex * GameMain.stride + GameMain.sceneId)) {
                GameContext.getInstance().getResources().unloadImage(imageIndex);
            }
        }
        // Asks the VM to reclaim the freed arrays and images.
        System.gc();
    }

    /**
     * Looks up the tile index stored at the given layer/cell position.
     * Sets the {@code tileMirrored} field to {@code true} if the cell's bit is set in the
     * layer's bitmask, which causes the tile to be drawn mirrored.
     *
     * @param layer   layer index
     * @param col     column in tile units
     * @param row     row in tile units
     * @return        tile index, or 10 if the position is out of bounds
     */
    public final int getTileAt(int layer, int col, int row) {
        // Returns 10 for any cell outside this layer, including cells inside a bigger layer's
        // area.
        int index;
        if (col < 0 || row < 0 || col >= layerSizes[layer << 1]
                || row >= layerSizes[(layer << 1) + 1]) {
            tileMirrored = false;
            return 10;
        }
        // Each cell owns two bits in layerCellBits and the mirror flag is the even one, so cell 5
        // tests bit 10.
        int bit = (index = layerSizes[layer << 1] * row + col) << 1;
        tileMirrored = Bits.testBit(layerCellBits[layer], bit);
        return layerTiles[layer][index] & 0xff;
    }

    /**
     * Each cell has a fixed slot in the wrapping buffer. With 16 tiles across, cell 20 lands at x
     * = (20 mod 16) * 16 = 64. Layer 0 is never drawn.
     */
    private void paintCell(int cellX, int cellY) {
        int px = cellX % tilesAcross << 4;
        int py = cellY % tilesDown << 4;
        for (int layer = 1; layer < layerCount; layer++) {
            int tile;
            // Empty cells draw nothing, so the buffer keeps whatever that slot held before.
            if ((tile = getTileAt(layer, cellX, cellY)) == 255) continue;
            if (mode == 0) {
                if (layer == 3) continue;
                Image image = GameContext.getInstance().getResources().getImages()[layerIds[layer] & 0xff];
                // The tile image is a sheet 16 tiles wide: tile 37 comes from x = (37 & 15) * 16 =
                // 80 and y = (37 >> 4) * 16 = 32.
                int sy = tile >> 4 << 4;
                int sx = (tile & 0xf) << 4;
                int flip = 0;
                // Transform 2 is Sprite.TRANS_MIRROR.
                if (tileMirrored) flip = 2;
                bufferGraphics.drawRegion(image, sx, sy, 16, 16, flip, px, py, Graphics.TOP | Graphics.LEFT);
            } else {
                if (layer != 3) continue;
                Image image = GameContext.getInstance().getResources().getImages()[layerIds[layer] & 0xff];
                int sy = tile >> 4 << 4;
                int sx = (tile & 0xf) << 4;
                int flip = 0;
                if (tileMirrored) flip = 2;
                bufferGraphics.drawRegion(image, sx, sy, 16, 16, flip, px, py, Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    private void paintTerrain(Graphics graphics) {
        // Adds the view width rounded up to whole tiles. camX 40 with viewW 240 covers cells
        // 2..17, because a partly scrolled view spans one extra column.
        int cellLeft, cellRight = (cellLeft = camX >> 4) + (viewW + 16 - 1 >> 4);
        int cellTop, cellBottom = (cellTop = camY >> 4) + (viewH + 16 - 1 >> 4);
        if (cellRight >= maxTileCols) {
            cellRight = maxTileCols - 1;
        }
        if (cellBottom >= maxTileRows) {
            cellBottom = maxTileRows - 1;
        }
        // Nothing is repainted until the top-left visible cell changes; the blit below still runs
        // every frame.
        if (cellLeft != cacheLeft || cellTop != cacheTop) {
            boolean needed = true;
            int lo, hi, lo2, hi2;
            // Scrolled up: the first loop repaints the new top rows up to cacheTop at full width,
            // and the rows below are left for the column pass.
            if (cellTop < cacheTop) {
                lo = cellTop;
                lo2 = (hi = cellBottom < cacheTop ? cellBottom : cacheTop) + 1;
                hi2 = cellBottom;
            } else if (cellBottom > cacheBottom) {
                hi = cellBottom;
                lo = cellTop > cacheBottom ? cellTop : cacheBottom;
                lo2 = cellTop;
                hi2 = lo - 1;
            } else {
                needed = false;
                hi = lo = 0;
                lo2 = cellTop;
                hi2 = cellBottom;
            }
            if (needed) {
                for (int row = lo; row <= hi; row++) {
                    for (int col = cellLeft; col <= cellRight; col++) {
                        paintCell(col, row);
                    }
                }
            }
            if (hi2 >= lo2) {
                boolean colFlag = true;
                // Scrolled left or right: repaints the newly exposed columns, but only for the
                // rows the row pass did not touch.
                if (cellLeft < cacheLeft) {
                    lo = cellLeft;
                    hi = cellRight < cacheLeft ? cellRight : cacheLeft;
                } else if (cellRight > cacheRight) {
                    hi = cellRight;
                    lo = cellLeft > cacheRight ? cellLeft : cacheRight;
                } else {
                    colFlag = false;
                }
                if (colFlag) {
                    for (int col = lo; col <= hi; col++) {
                        for (int row = lo2; row <= hi2; row++) {
                            paintCell(col, row);
                        }
                    }
                }
            }
            // Recorded even when nothing was painted, so the next frame compares against this
            // position.
            cacheLeft = cellLeft;
            cacheTop = cellTop;
            cacheRight = cellRight;
            cacheBottom = cellBottom;
        }
        // The back buffer wraps around, so the view may need up to four blits.
        int srcX = camX % bufferW;
        int srcY = camY % bufferH;
        int srcEndX = (camX + viewW) % bufferW;
        int srcEndY = (camY + viewH) % bufferH;
        if (srcEndX > srcX) {
            if (srcEndY > srcY) {
                graphics.drawRegion(buffer, srcX, srcY, viewW, viewH, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
            } else {
                graphics.drawRegion(buffer, srcX, srcY, viewW, viewH - srcEndY, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                graphics.drawRegion(buffer, srcX, 0, viewW, srcEndY, 0, 0, viewH - srcEndY, Graphics.TOP | Graphics.LEFT);
            }
        } else if (srcEndY > srcY) {
            graphics.drawRegion(buffer, srcX, srcY, viewW - srcEndX, viewH, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawRegion(buffer, 0, srcY, srcEndX, viewH, 0, viewW - srcEndX, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            graphics.drawRegion(buffer, srcX, srcY, viewW - srcEndX, viewH - srcEndY, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawRegion(buffer, srcX, 0, viewW - srcEndX, srcEndY, 0, 0, viewH - srcEndY, Graphics.TOP | Graphics.LEFT);
            graphics.drawRegion(buffer, 0, srcY, srcEndX, viewH - srcEndY, 0, viewW - srcEndX, 0, Graphics.TOP | Graphics.LEFT);
            graphics.drawRegion(buffer, 0, 0, srcEndX, srcEndY, 0, viewW - srcEndX, viewH - srcEndY, Graphics.TOP | Graphics.LEFT);
        }
    }

    /**
     * Tests whether the given bounding box overlaps any actor of kind {@code blockerKind}.
     *
     * @param shape bounding box
     * @return {@code true} if an overlapping actor is found
     */
    public final boolean checkCollision(short[] shape) {
        // Walks the engine's actor list, comparing kind with frameIds.blockerKind.
        Actor actor = GameContext.getInstance().getEngine().first();
        // Returns true at the first match, so only overlap with any one blocker is reported.
        while (actor != null) {
            if (actor.kind == frameIds.blockerKind
                    && Bits.overlaps(actor.bounds, shape)) {
                return true;
            }
            actor = actor.next;
        }
        return false;
    }

    public final void paint(Graphics graphics) {
        Actor actor = GameContext.getInstance().getEngine().first();
        while (actor != null) {
            // First pass: move, reorder, then keep or drop each actor before anything is drawn.
            if (updating && actor.moved) {
                actor.move();
            }
            if (actor.needsSort) {
                actor.reinsert();
            }
            if (actor.state == 1) {
                if (!actor.visible || !inView(actor.bounds, 0)) {
                    // The walk resumes from whatever remove returns instead of next. State 1
                    // actors go there when hidden or out of view; state 0 actors with a slot go
                    // there when their box is out of view.
                    actor = actor.remove(true);
                } else {
                    actor = actor.next;
                }
            } else if (actor.state != 0 || actor.slot < 0
                    || inView(actor.box, 0)) {
                actor = actor.next;
            } else {
                actor = actor.remove(false);
            }
        }
        // Clears the flag that makes paintField skip drawing.
        if (requestPending) {
            requestPending = false;
        }
        // The camera follows its target after actors move, so the target is drawn at its new
        // position.
        if (target != null) {
            setPosition(target.posX, target.posY);
        }
        // Runs before paintTerrain, which reads the camera position set above.
        removeOffscreen();
        paintTerrain(graphics);
        Actor drawItem = GameContext.getInstance().getEngine().first();
        while (drawItem != null) {
            // While fading, this method still draws terrain but no actors.
            if (fading) {
                drawItem = drawItem.next;
                continue;
            }
            if (drawItem.visible) {
                // Blinkers skip the normal sprite. They show their shadow while their script bit
                // is clear and their script byte is even, which makes them flash.
                if (drawItem.kind != frameIds.blinkerKind) {
                    drawItem.paintSprite(graphics, -camX, -camY);
                }
                if (drawItem.drawn) {
                    drawItem.paintAt(graphics, -camX, -camY);
                }
                if (drawItem.overlayShown) {
                    drawItem.paintOverlay(graphics);
                }
                if (drawItem.kind == frameIds.blinkerKind
                        && !GameContext.getInstance().getScripts().isBitSet(drawItem.animIndex)
                        && GameContext.getInstance().getScripts().getByte(drawItem.animIndex) % 2 == 0) {
                    drawItem.paintShadow(graphics);
                }
            }
            drawItem = drawItem.next;
        }
    }

    public final void paintField(Graphics graphics) {
        Actor actor = GameContext.getInstance().getEngine().first();
        while (actor != null) {
            if (updating && actor.moved) {
                // In mode 1 only kinds below firstGroupKind, or strictly between lastGroupKind and
                // upperGroupKind, move; blocker and blinker kinds never move.
                if (mode != 0) {
                    if (actor.kind != frameIds.blockerKind
                            && actor.kind != frameIds.blinkerKind
                            && (actor.kind < frameIds.firstGroupKind
                            || actor.kind > frameIds.lastGroupKind
                            && actor.kind < frameIds.upperGroupKind)) {
                        actor.move();
                    }
                } else {
                    actor.move();
                }
            }
            if (actor.needsSort) {
                actor.reinsert();
            }
            if (actor.state == 1) {
                if (!actor.visible || !inView(actor.bounds, 0)) {
                    actor = actor.remove(true);
                } else {
                    actor = actor.next;
                }
            } else if (actor.state != 0 || actor.slot < 0
                    || inView(actor.box, 0)) {
                actor = actor.next;
            } else {
                actor = actor.remove(false);
            }
        }
        // While setRequest's flag is set, actors still move but nothing is drawn.
        if (requestPending) {
            return;
        }
        // shakeHStep runs 0, 1, 2 and then resets, so the horizontal offsets cycle 3, 4, -3.
        if (shakeH) {
            switch (shakeHStep) {
                case 0:
                    setOffset(3, 0);
                    break;
                case 1:
                    setOffset(4, 0);
                    break;
                case 2:
                    setOffset(-3, 0);
                    break;
                case 3:
                    setOffset(-4, 0);
                    break;
            }
            if (shakeHStep++ >= 2) {
                shakeHStep = 0;
            }
        }
        if (shakeV) {
            switch (shakeVStep) {
                case 0:
                    // Passing offsetX keeps the horizontal shake value, since setOffset overwrites
                    // both axes.
                    setOffset(offsetX, 3);
                    break;
                case 1:
                    setOffset(offsetX, 4);
                    break;
                case 2:
                    setOffset(offsetX, -3);
                    break;
                case 3:
                    setOffset(offsetX, -4);
                    break;
            }
            if (shakeVStep++ >= 2) {
                shakeVStep = 0;
            }
        }
        if (target != null) {
            // With centerCamera set, the camera is placed relative to the top-left bound instead
            // of the target.
            if (GameFlags.centerCamera) {
                setPosition(minX + GameScreen.halfWidth, minY + GameScreen.halfHeight);
            } else {
                setPosition(target.posX, target.posY);
            }
        }
        removeOffscreen();
        // fadeCounter starts at 2, so the background alternates between fadeColor and black every
        // two frames, and the terrain is not drawn meanwhile.
        if (fading) {
            if (--fadeCounter <= 0) {
                fadeCounter = 2;
                fadePhase = 1 - fadePhase;
            }
            GameScreen.fillBackground(fadePhase == 0 ? fadeColor : 0);
        } else {
            paintTerrain(graphics);
        }
        // When hideSprites is set, no actors are drawn and the screen is filled black, covering
        // the terrain.
        if (!GameFlags.hideSprites) {
            Actor drawItem = GameContext.getInstance().getEngine().first();
            while (drawItem != null) {
                // Mode 1 draws the same kinds that mode 1 moves, using paintEffects instead of
                // overlays and shadows.
                if (mode != 0) {
                    if (drawItem.visible
                            && drawItem.kind != frameIds.blockerKind
                            && drawItem.kind != frameIds.blinkerKind
                            && (drawItem.kind < frameIds.firstGroupKind || drawItem.kind > frameIds.lastGroupKind
                            && drawItem.kind < frameIds.upperGroupKind)) {
                        drawItem.paintSprite(graphics, -camX, -camY);
                        if (drawItem.drawn) {
                            drawItem.paintAt(graphics, -camX, -camY);
                        }
                        drawItem.paintEffects(graphics);
                    }
                    drawItem = drawItem.next;
                    continue;
                }
                if (!fading) {
                    if (drawItem.visible) {
                        if (drawItem.kind != frameIds.blinkerKind) {
                            drawItem.paintSprite(graphics, -camX, -camY);
                        }
                        if (drawItem.drawn) {
                            drawItem.paintAt(graphics, -camX, -camY);
                        }
                        if (drawItem.overlayShown) {
                            drawItem.paintOverlay(graphics);
                        }
                        if (drawItem.kind == frameIds.blinkerKind
                                && !GameContext.getInstance().getScripts().isBitSet(drawItem.animIndex)
                                && GameContext.getInstance().getScripts().getByte(drawItem.animIndex) % 2 == 0) {
                            drawItem.paintShadow(graphics);
                        }
                    }
                    drawItem = drawItem.next;
                    continue;
                }
                // During a fade only kinds below fadeLimitKind are drawn over the flashing
                // background.
                if (drawItem.visible && drawItem.kind < frameIds.fadeLimitKind) {
                    if (drawItem.kind != frameIds.blinkerKind) {
                        drawItem.paintSprite(graphics, -camX, -camY);
                    }
                    if (drawItem.drawn) {
                        drawItem.paintAt(graphics, -camX, -camY);
                    }
                    if (drawItem.overlayShown) {
                        drawItem.paintOverlay(graphics);
                    }
                    if (drawItem.kind == frameIds.blinkerKind
                            && !GameContext.getInstance().getScripts().isBitSet(drawItem.animIndex)
                            && GameContext.getInstance().getScripts().getByte(drawItem.animIndex) % 2 == 0) {
                        drawItem.paintShadow(graphics);
                    }
                }
                drawItem = drawItem.next;
            }
            return;
        }
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
    }

    private static void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    private static boolean inView(short[] shape, int offset) {
        // The box holds left, top, right and bottom from offset on; edges that touch count as
        // overlapping. For example a box with right 100 is in view when camX is 100.
        return camX <= shape[offset + 2]
                && viewRight >= shape[offset]
                && camY <= shape[offset + 3]
                && viewBottom >= shape[offset + 1];
    }

    public final void startShakeH() {
        shakeH = true;
        shakeHStep = 0;
    }

    public final void stopShakeH() {
        shakeH = false;
    }

    public final void startShakeV() {
        shakeV = true;
        shakeVStep = 0;
    }

    public final void stopShakeV() {
        shakeV = false;
    }

    public final void startFade(int color) {
        fading = true;
        fadeColor = color;
        fadePhase = 0;
        fadeCounter = 2;
    }

    public final void stopFade() {
        fading = false;
    }

    private void removeOffscreen() {
        short nextIndex;
        // For each record whose box at element 7 overlaps the view, calls byIndex; the returned
        // actor is discarded.
        for (int index = GameContext.getInstance().getEngine().firstFreeSlot(); index >= 0; index = nextIndex) {
            final short[] next = GameContext.getInstance().getEngine().slotRow(index);
            nextIndex = next[2];
            if (inView(next, 7)) {
                GameContext.getInstance().getEngine().byIndex(index);
            }
        }
    }

    public final void setEnabled(boolean enabled) {
        // False freezes actor movement in both paint methods, while drawing goes on.
        updating = enabled;
    }

    public final int getCamX() {
        return camX;
    }

    public final int getCamY() {
        return camY;
    }

    public final int getViewHeight() {
        return viewH;
    }

    public final int getViewWidth() {
        return viewW;
    }

    public final int getMinX() {
        return minX;
    }

    public final int getMinY() {
        return minY;
    }

    /**
     * Both paint methods call setPosition on this actor every frame while it is non-null.
     */
    public final void setTarget(Actor actor) {
        target = actor;
    }

    public final boolean hasRequest() {
        return requestPending;
    }

    public final int getRequest() {
        return request;
    }

    public final int getMaxY() {
        return maxY;
    }

    public final int getMaxX() {
        return maxX;
    }
}
