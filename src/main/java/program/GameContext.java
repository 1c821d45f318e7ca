/*
 * Keeps one lazily created instance that owns the game's object list, image bank, map view and
 * script runner. Each field is built once with the instance and has no setter, so every caller of
 * the getters shares the same objects.
 */
package program;

import unnamed.Entity;
import unnamed.EntityManager;
import unnamed.GameListener;
import unnamed.ImageBank;
import unnamed.MapView;
import unnamed.ObjectList;
import unnamed.ScriptRunner;

public final class GameContext {
    private ObjectList engine = new EntityManager();
    private ImageBank resources = new ImageBank();
    private Entity screen = new MapView();
    private GameListener scripts = new ScriptRunner();
    private static GameContext instance;

    private GameContext() {
    }

    public static GameContext getInstance() {
        if (instance == null) {
            instance = new GameContext();
        }

        return instance;
    }

    public final ObjectList getEngine() {
        return this.engine;
    }

    public final ImageBank getResources() {
        return this.resources;
    }

    public final Entity getScreen() {
        return this.screen;
    }

    public final GameListener getScripts() {
        return this.scripts;
    }
}
