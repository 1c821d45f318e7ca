package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The engine's actor store. As MapView walks it, rawAt records chain from size() through element 2
 * to a negative index. Flags are in element 3 and a box starts at element 7.
 */
public interface ObjectList {
    boolean contains(Actor actor);

    Actor first();

    Actor next(Actor current, boolean searchDeath);

    SpriteSheet tileAt(int tileIndex);

    boolean addSprite(Actor actor);

    void place(Actor actor, int spriteSize);

    void release(Actor actor);

    Actor createSprite(int left, int top, int right, int bottom);

    Actor findSprite(int x, int y);

    Actor findAllIn(int left, int top, int right, int bottom);

    Actor byIndex(int i);

    void moveTo(int x, int y);

    void insertAt(int index, Actor actor);

    void load() throws IOException;

    SpriteSheet tileSetAt(int tileIndex);

    SpriteSheet[] tileSets();

    void readHeader(DataInputStream reader) throws IOException;

    void readBody(DataInputStream reader) throws IOException;

    int countOf(int factoryId);

    void readTail(DataInputStream reader) throws IOException;

    short[] rawAt(int i);

    int size();

    void clear();

    void flush();
}
