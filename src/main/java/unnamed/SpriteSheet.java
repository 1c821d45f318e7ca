/*
 * Parses a packed sprite format from a stream and draws frames by blitting rectangles from one
 * image. regionData holds 4 bytes per region (x, y, width, height). Each frame is a 2-byte header
 * followed by 4-byte parts. Each animation entry names its frame in byte 1. readFrom must run
 * before any drawing or measuring. The three static buffers are shared by all sheets, so each call
 * overwrites what the previous call left in them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import program.Bits;
import program.GameContext;

// данные для изображения
public final class SpriteSheet {
	/**
	 * Index into the resource image array. drawFrame blits from that image, and
	 * ImageBank.loadImageOf loads it.
	 */
	int imageIndex;
	private byte[] regionData;
	
	private int frameCount;
	byte[][] frames;
	byte[] boxData;
	private int animCount;
	byte[][] animations;
	short[] motions;

    private static int[] boundsBuf = new int[32];
    private static int[] posBuf = new int[4];
    private static int[] offsetBuf = new int[4];

    public final void readFrom(DataInputStream stream) throws IOException {
        imageIndex = stream.readShort();

        // The count is a number of regions, at 4 bytes each. For example, 5 regions take 20 bytes.
        regionData = new byte[stream.readShort() << 2];
        stream.readFully(regionData);

        frameCount = stream.readShort();

        frames = new byte[frameCount][];

        for (int i = 0; i < frameCount; i++)
        {
            // The unsigned count byte gives the number of parts. Each part is 4 bytes, plus the 2
            // header bytes that the drawing loops skip. For example, 3 parts make 14 bytes.
            int len = ((stream.readByte() & 0xff) << 2) + 2;
            frames[i] = new byte[len];
            stream.readFully(frames[i]);
        }

        boxData = new byte[(stream.readByte() & 0xff) << 2];
        stream.readFully(boxData);

        animCount = stream.readShort();

        animations = new byte[animCount][];

        for (int i = 0; i < animCount; i++)
        {
            // Two bytes per entry plus one leading byte. For example, 2 entries make 5 bytes. The
            // drawing code reads only byte 1.
            int len = ((stream.readByte() & 0xff) << 1) + 1;
            animations[i] = new byte[len];
            stream.readFully(animations[i]);
        }

        // The count byte is multiplied by 4, so four shorts are read per entry.
        motions = new short[(stream.readByte() & 0xff) << 2];

        for (int i = 0; i < motions.length; i++)
        {
            motions[i] = stream.readShort();
        }
    }

    
    
    public final void drawFrame(Graphics graphics, int frame, int x, int y, boolean mirror) {
    	
        // The image is looked up at each call, so it must already be loaded, for example through
        // ImageBank.loadImageOf.
        Image image = GameContext.getInstance().getResources().getImages()[imageIndex];
    	
        
        byte[] seq = frames[frame];
        int length = seq.length;
        
        for (int k = 2; k < length; k += 4)
        {
            int packed = seq[k] & 0xff | (seq[k + 1] & 0xff) << 8;
            int flip = 0;

            // Bit 15 maps to transform 2 (horizontal mirror) and bit 14 adds 1 (vertical flip).
            // Both bits together give 3, a 180-degree rotation in the MIDP transform numbering.
            if ((packed & 0x8000) != 0)
            {
                flip = 2;
            }

            if ((packed & 0x4000) != 0)
            {
                flip |= 1;
            }

            // each part: 2 bytes (region index in the low 14 bits, flip flags in the top 2),
            // then signed x and y offsets

            int off = (packed & 0x3fff) << 2;
            // For example, packed 0x8005 selects region 5, which starts at regionData offset 20,
            // and gives transform 2.
            int rx = regionData[off] & 0xff;
            int ry = regionData[off + 1] & 0xff;
            int rw = regionData[off + 2] & 0xff;
            int rh = regionData[off + 3] & 0xff;
            
            // The offsets are signed bytes, so each part sits between -128 and 127 pixels from the
            // anchor.
            int dx = seq[k + 2];
            byte dy  = seq[k + 3];
           
            // mirror horizontally
            if (mirror)
            {
                // Toggles the horizontal mirror and reflects the part about x. For example, dx 4
                // with width 10 spans 4..14; mirrored it becomes -14, spanning -14..-4.
                flip ^= 2;
                dx = -dx - rw;
            }
            
             graphics.drawRegion(image, rx, ry, rw, rh, flip, dx + x, dy + y, Graphics.TOP | Graphics.LEFT);
        }
    }
    
    public final void drawAnimation(Graphics graphics, int anim, int x, int y, boolean mirror) {
    	// Draws the single frame named by byte 1 of the entry. No frame timing or sequencing
    	// happens here.
    	drawFrame(graphics, animations[anim][1] & 0xff, x, y, mirror);
    }
    
    /**
     * Leaves result as {min x, min y, width, height} for the frame of animId. An animId of -1
     * gives all zeros. Metrics read from index 2 and 3 are therefore width and height.
     */
    public final void getFrameBounds(int[] result, int animId) {
    	if (animId == -1) {
    		result[0] = 0;
    		result[1] = 0;
    		result[2] = 0;
    		result[3] = 0;
    	} else {
	    	result[0] = 0; // min x
	    	result[2] = -1; // max x
	
	        
	        int frame =animations[animId][1] & 0xff; // second animation byte is the index in frames[]
	        
	        byte[] seq = frames[frame]; // frame data
	        int length = seq.length; // its length
	        
	        for (int i = 2; i < length; i += 4) // read frame data
	        {
	            // The part's box is built as its x and y offsets plus the region's width and
	            // height. Each box is then merged into result through Bits.expandBounds.
	            int offset = ((seq[i] & 0xff | (seq[i + 1] & 0xff) << 8) & 0x3fff) << 2;
	            offsetBuf[0] = seq[i + 2]; // part x
	            offsetBuf[1] = seq[i + 3]; // part y
	            offsetBuf[2] = (regionData[offset + 2] & 0xff) + offsetBuf[0]; // get x + region w = max x
	            offsetBuf[3] = (regionData[offset + 3] & 0xff) + offsetBuf[1]; // get y + region h = max y
	            Bits.expandBounds(result, offsetBuf); // set new bounds
	            
	        }
	        
	        // convert max corner into width and height
	        result[2] -= result[0];
	        // Turns the max corner into a size. For example, a min of 2 and a max of 12 give a
	        // width of 10.
	        result[3] -= result[1];
    	}
    }
    
    /**
     * Centers the frame of animId inside the rectangle {x, y, w, h} held in baseBounds. It also
     * writes the frame's width and height into baseBounds[4] and [5], so baseBounds needs at least
     * 6 ints. The last two parameters are not read.
     */
    public final void drawAligned(Graphics graphics, int animId, int[] baseBounds, int unusedFlags, int[] unusedBounds) {
    	getFrameBounds(boundsBuf, animId);
    	
    	baseBounds[4] = boundsBuf[2];
    	baseBounds[5] = boundsBuf[3];
    	
    	int align = Graphics.HCENTER | Graphics.VCENTER; // по центру по обеим осям
    	
    	// posBuf starts as the target rectangle. Its size is replaced by the frame size when that
    	// size is positive.
    	System.arraycopy(baseBounds, 0, posBuf, 0, 4); // копируем target bounds в posBuf
    	
    	if(baseBounds[4] > 0) {
    		posBuf[2] = baseBounds[4]; // установить ширину кадра
    	}
    	
    	if(baseBounds[5] > 0) {
    		posBuf[3] = baseBounds[5]; // установить высоту кадра
    	}
    	
    	// выровнить по xy сдвигами
    	
    	if ((align & Graphics.HCENTER) != 0) { // to center
            // The subtraction binds before the shift. For example, target width 100 and frame
            // width 20 move x by 40.
            posBuf[0] += baseBounds[2] - posBuf[2] >> 1;
        } else {
        	if ((align & Graphics.RIGHT) != 0) { // to right
                posBuf[0] += baseBounds[2] - posBuf[2];
            }
        }
    	if ((align & Graphics.VCENTER) != 0) { // to center
            posBuf[1] += baseBounds[3] - posBuf[3] >> 1;
        } else {
        	if ((align & Graphics.BOTTOM) != 0) { // to bottom
                posBuf[1] += baseBounds[3] - posBuf[3];
            }
        }
    	
    	// сдвинуть на начало координат кадра
    	posBuf[0] -= boundsBuf[0];
    	// Shifts by the frame's minimum corner so that its drawn extent, not its origin, lands on
    	// the aligned spot. For example, with min x -5, an aligned x of 40 becomes 45.
    	posBuf[1] -= boundsBuf[1];
    	
    	drawAnimation(graphics, animId, posBuf[0], posBuf[1], false);
    }
    
    
    
}
