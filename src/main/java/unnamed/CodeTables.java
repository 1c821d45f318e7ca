// Placeholder rows: they stand for script rows missing from the source.
package unnamed;

/**
 * Path scripts for cascade indices 0..3, read by PlayerStateSetup.resetForMode. Row i heads with
 * 1002, i: the plainest script the interpreter accepts.
 */
public final class CodeTables {
    /** 4 placeholder rows. */
    public static final short[][] tables = new short[4][];

    static {
        for (int i = 0; i < tables.length; i++) {
            tables[i] = new short[] {1002, (short) i, 61, 0, -1, 1004, -1};
        }
    }
}
