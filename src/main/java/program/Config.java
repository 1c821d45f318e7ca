package program;

/**
 * Build switches.
 */
public final class Config {
    /** When set, kind-0 actors skip the min/max position clamp; nothing sets it. */
    public static boolean unbounded;
}
