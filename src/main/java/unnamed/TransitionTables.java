// Placeholder rows: they stand for script rows missing from the source.
package unnamed;

/**
 * Path scripts for cascade indices 13..21, read by PlayerStateSetup.resetForMode. Row i heads with
 * 1002, 13 + i: the plainest script the interpreter accepts.
 */
public final class TransitionTables {
    /** 9 placeholder rows. */
    public static final short[][] tables = new short[9][];

    static {
        for (int i = 0; i < tables.length; i++) {
            tables[i] = new short[] {1002, (short) (13 + i), 61, 0, -1, 1004, -1};
        }
    }
}
