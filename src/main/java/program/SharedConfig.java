package program;

import unnamed.FrameIds;

public interface SharedConfig {
    /**
     * Copied once at interface initialisation, so later reassignments of CMidlet.engine are not
     * seen here.
     */
    FrameIds engine = CMidlet.engine;
}
