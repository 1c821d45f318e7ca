// Placeholder rows: they stand for script rows missing from the source.
package unnamed;

/**
 * Path scripts for cascade indices 77..187, read by PlayerStateSetup.resetForMode. Row i heads with
 * 1002, 77 + i: the plainest script the interpreter accepts.
 */
public final class ParseTables {
    /** 111 placeholder rows. */
    public static final short[][] tables = new short[111][];

    static {
        for (int i = 0; i < tables.length; i++) {
            tables[i] = new short[] {1002, (short) (77 + i), 61, 0, -1, 1004, -1};
        }
    }
}
