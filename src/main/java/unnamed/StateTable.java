package unnamed;

/**
 * Common parent of ShortTable and CodePageTable; it has no members.
 */
public interface StateTable {
}
