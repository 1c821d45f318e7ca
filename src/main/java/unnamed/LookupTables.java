/*
 * Builds fixed short lookup tables at class load, some entries taken from the midlet's shared
 * frame id constants, and allocates two byte buffers.
 */
package unnamed;

import program.CMidlet;

public final class LookupTables
{
    /**
     * Static initializers run in textual order, so this is set before the static block reads it;
     * CMidlet.frameIds must already exist when this class first loads.
     */
    private static FrameIds frameIds = CMidlet.frameIds;
    public static final short[] stateMap;
    public static final short[] transitionMap;
    public static final short[] codeTable;
    public static final short[] actionTable;
    public static byte[] flagBuffer;
    public static byte[] buffer;
    
    static {
        // Thirteen entries, the same length as codeTable.
        stateMap = new short[] { 0, -1, 1, 1, 3, 4, -1, -1, -1, -1, 6, 7, 8 };
        // five entries per row
        transitionMap = new short[] { 2, frameIds.constant345, -1, 0, 0, 3, frameIds.constant346, 2, 0, 0, 3, frameIds.constant345, -1, 0, 0, 4, frameIds.constant347, 0, 0, 0, 5, frameIds.constant348, 5, 0, 0, 5, frameIds.constant349, -1, 0, 0, 27, frameIds.constant344, -1, 0, 0, 27, 0, -1, 0, 0, 27, frameIds.constant345, -1, 0, 0 };
        codeTable = new short[] { 2, 3, 4, 5, 6, 7, 1, 10, 4097, 11, 12, 13, 14 };
        // five entries per row
        actionTable = new short[] { 1, 0, -1, 0, 0, 0, 0, -1, 0, 0, 2, frameIds.constant326, -1, 0, 0, 4, frameIds.constant332, 9, 0, 0, 3, frameIds.constant328, 8, 0, 0, 3, frameIds.constant327, 8, 0, 0, 17, frameIds.constant329, 2, 0, 0, 26, frameIds.constant331, -1, 0, 0, 3, frameIds.constant326, -1, 0, 0, 4, frameIds.constant326, -1, 0, 0, 5, frameIds.constant332, 2, 0, 0, 17, frameIds.constant330, 2, 0, 0, 27, frameIds.constant324, -1, 0, 0, 27, 0, -1, 0, 0, 27, frameIds.constant326, -1, 0, 0 };
        // Both buffers are public and not final, so any code may replace them.
        flagBuffer = new byte[128];
        buffer = new byte[1024];
    }
}
