package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The engine's actor store. As MapView walks it, slotRow records chain from firstFreeSlot()
 * through element 2 to a negative index. Flags are in element 3 and a box starts at element 7.
 */
public interface ObjectList {
    boolean contains(Actor actor);

    Actor first();

    Actor remove(Actor current, boolean keepSlot);

    SpriteSheet sheetOf(int entryIndex);

    boolean bindSlot(Actor actor);

    void place(Actor actor, int bucket);

    void sortByDepth(Actor actor);

    Actor createSprite(int kind, int anim, int x, int y);

    Actor findSprite(int kind, int anim);

    Actor createPersistent(int kind, int anim, int x, int y);

    Actor byIndex(int i);

    void allocate(int objectSlots, int bucketSlots);

    void insertAt(int index, Actor actor);

    void load() throws IOException;

    SpriteSheet sheetAt(int index);

    SpriteSheet[] sheets();

    void readHeader(DataInputStream reader) throws IOException;

    void readBody(DataInputStream reader) throws IOException;

    int sheetIndexOf(int entryIndex);

    void readTail(DataInputStream reader) throws IOException;

    short[] slotRow(int i);

    int firstFreeSlot();

    void clear();

    void flush();
}
