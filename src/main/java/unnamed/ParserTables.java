// Placeholder rows: they stand for script rows missing from the source.
package unnamed;

/**
 * Path scripts read by PlayerStateSetup.resetForMode between ShortTableHolder2 and ParseTables.
 * Empty for now, so ParseTables starts at cascade index 77. While the tables before this one stay
 * empty, a row i added here must head with 1002, 77 + i, and ParseTables moves up.
 */
public final class ParserTables {
    /** 0 placeholder rows. */
    public static final short[][] tables = new short[0][];

    static {
        for (int i = 0; i < tables.length; i++) {
            tables[i] = new short[] {1002, (short) (77 + i), 61, 0, -1, 1004, -1};
        }
    }
}
