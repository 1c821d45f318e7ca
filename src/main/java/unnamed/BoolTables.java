package unnamed;

/**
 * Fixed table of boolean flags.
 */
public final class BoolTables {
    /**
     * Eight entries, all true, so valid indexes run from 0 to 7.
     */
    public static final boolean[] FLAGS = new boolean[] {
            true, true, true, true,
            true, true, true, true,
    };
}
