/*
 * Owns all actors: a fixed pool in objects, a live list from firstObject to lastObject ordered by
 * depth bucket and then by posY, and a free pool chained from freeList through the same prev/next
 * links. Level data fills an entry table (sheet, default animation and bucket per kind) and a slot
 * table of placed objects, whose empty rows form their own chain through columns 1 and 2 starting
 * at freeSlot. byIndex and findSprite spawn actors for slots on demand, createSprite builds
 * slotless ones, and remove and clear return actors to the pool. readHeader must precede load, and
 * readTail must precede flush.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class EntityManager implements ObjectList {

	/**
	 * Four bytes per kind: [0] sheet index, [1] default animation, [2] bucket; kind << 2 is the
	 * offset.
	 */
	private static byte[] entryData;
	/**
	 * Pool by index; slot rows store these indices as occupants.
	 */
	private static Actor[] objects;
	private static Actor firstObject;
	private static Actor freeList;
	private static Actor lastObject;
	/**
	 * First live actor of each bucket, or null for an empty bucket; place, unlink and sortByDepth
	 * keep it current.
	 */
	private static Actor[] bucketHeads;
	private static int bucketCount;
	/**
	 * Actors taken from the pool and not yet recycled.
	 */
	private static int activeCount;

	// Slot rows: [0] occupying object index or -1, [1]/[2] previous/next free slot,
	// [3] kind (low byte) and flags, [4] animation, [5]/[6] position, [7..10] box.
	private static short[][] slotTable;
	private static int slotCount;
	/**
	 * Head of the free-slot chain, or -1 when no slot is on it.
	 */
	private static int freeSlot;

	private static int resourceCount;
	private static SpriteSheet[] resources;

	public final void readBody(final DataInputStream is) throws IOException {
		// The count is an unsigned byte, so at most 255 entries.
		int count = is.readByte() & 0xFF;
		entryData = new byte[count << 2];
		is.readFully(entryData);
	}

	public final void readTail(final DataInputStream is) throws IOException {
		if ( slotTable != null ) {
			slotTable = null;
		}
		// Columns 0 to 2 are not read here; flush sets them.
		slotCount = is.readShort();
		slotTable = new short[slotCount][];
		for ( int i = 0; i < slotCount; i++ ) {
			slotTable[i] = new short[11];
			for ( int j = 3; j < 11; j++ ) {
				slotTable[i][j] = is.readShort();
			}
		}
	}

	/**
	 * Marks every slot empty and chains them in order with 0 first; it needs at least one slot,
	 * since it writes row slotCount - 1.
	 */
	public final void flush() {
		int last = slotCount - 1;
		for ( int i = 0; i < slotCount; i++ ) {
			slotTable[i][0] = -1;
			slotTable[i][1] = (short) (i - 1);
			slotTable[i][2] = (short) (i + 1);
		}
		slotTable[last][2] = -1;
		freeSlot = 0;
	}

	public final boolean contains(final Actor o) {
		int index = o.slot;
		if ( index >= 0 ) {
			// Slot flag 0x400 decides membership; a slotless actor is never contained.
			if ( (slotTable[index][3] & 0x400) != 0 ) {
				return true;
			}
		}
		return false;
	}

	public final short[] slotRow(final int index) {
		return slotTable[index];
	}

	public final int firstFreeSlot() {
		return freeSlot;
	}

	/**
	 * Resets the live list to empty, with fixed sizes of 90 actors and 10 buckets.
	 */
	public final void allocate(final int objectSlots, final int bucketSlots) {
		bucketCount = 10;
		objects = new Actor[90];
		bucketHeads = new Actor[10];
		activeCount = 0;
		firstObject = null;
		lastObject = null;
	}

	public final void insertAt(final int index, final Actor actor) {
		// linked list insert actor after freeList
		objects[index] = actor;
		actor.index = index;
		if ( freeList == null ) {
			freeList = actor;
		} else {
			linkAfter(actor, freeList);
		}
	}

	public final void clear() {
		// actor.next is read first because recycle unlinks actor and clears its links. Actors in
		// state 4 stay in the list.
		Actor actor = firstObject;
		while ( actor != null ) {
			// Remember next actor...
			Actor next = actor.next;

			// Release...
			if ( actor.state != 4 ) {
				recycle(actor);
			}

			// then next
			actor = next;
		}
	}

	/**
	 * Pops the freeList head, so the pool must not be empty. Unlinking without markUnused leaves
	 * the live-list ends alone, and place links the actor in later.
	 */
	private Actor takeFree() {
		Actor actor = freeList;
		freeList = actor.next;
		unlink(actor, false);
		activeCount++;
		return actor;
	}

	/**
	 * Pushes actor onto the front of freeList. linkBefore moves the freeList head to actor.
	 */
	private void recycle(final Actor actor) {
		unlink(actor, true);
		if ( freeList != null ) {
			linkBefore(actor, freeList);
		} else {
			freeList = actor;
		}
		activeCount--;
	}

	public final Actor byIndex(int index) {
		Actor actor = firstObject;

		// Indices outside the table are looked up by slot along the live list, so -1 returns the
		// first slotless actor or null.
		if ( index < 0 || index >= slotTable.length ) {
			while ( actor != null && actor.slot != index ) {
				actor = actor.next;
			}
			return actor;
		}

		short[] row = slotTable[index];

		short occupant = row[0];
		// An occupied slot returns its actor; an empty slot is taken off the free-slot chain and
		// filled with a pooled actor configured from the row.
		if ( occupant >= 0 ) {
			return objects[occupant];
		}

		short prevFree = row[1];
		short nextFree = row[2];
		if ( prevFree >= 0 ) {
			slotTable[prevFree][2] = nextFree;
		} else {
			freeSlot = nextFree;
		}
		if ( nextFree >= 0 ) {
			slotTable[nextFree][1] = prevFree;
		}

		actor = takeFree();

		row[0] = (short) actor.index;

		// The low byte of row column 3 is the kind.
		configure(actor, slotTable[index][3] & 0xFF, index);

		actor.state = 0;

		actor.onUpdate();

		if ( actor.needsSort ) {
			actor.reinsert();
		}

		return actor;
	}

	/**
	 * Binds actor to the first slot of its kind and takes that slot out of the free-slot list.
	 */
	public final boolean bindSlot(Actor actor) {
		// Slots are matched by kind only; a different occupant is removed first, which returns its
		// actor to the pool.
		int s = findSlot(actor.kind, -1, false);
		if ( s != -1 ) {
			short[] row = slotTable[s];
			short occupant = row[0];
			if ( occupant >= 0 && occupant != actor.index ) {
				remove(objects[occupant], false);
			}
			short prevFree = row[1];
			short nextFree = row[2];
			if ( prevFree >= 0 ) {
				slotTable[prevFree][2] = nextFree;
			} else {
				freeSlot = nextFree;
			}
			if ( nextFree >= 0 ) {
				slotTable[nextFree][1] = prevFree;
			}
			row[0] = (short) actor.index;
			actor.slot = s;
			return true;
		}
		return false;
	}

	public final Actor findSprite(int kind, int anim) {
		for ( Actor actor = firstObject; actor != null; actor = actor.next ) {
			if ( actor.kind == kind && (anim == -1 || actor.animIndex == anim) ) {
				return actor;
			}
		}
		// No live match: spawn from the first matching slot that is still on the free-slot chain.
		int index = findSlot(kind, anim, true);
		if ( index >= 0 ) {
			return byIndex(index);
		}
		return null;
	}

	private int findSlot(int kind, int anim, boolean assertFree) {
		for ( int i = 0; i < slotCount; i++ ) {
			if ( kind == (slotTable[i][3] & 0xFF) && (anim == -1 || anim == slotTable[i][4]) ) {
				// Membership is checked by walking the free chain from its head, so the cost grows
				// with both the slot count and the free count.
				if ( assertFree ) {
					int free = freeSlot;
					boolean found = false;
					while ( free >= 0 ) {
						if ( free == i ) {
							found = true;
							break;
						}
						free = slotTable[free][2];
					}
					if ( !found ) {
						continue;
					}
				}
				return i;
			}
		}
		return -1;
	}

	/**
	 * Builds an actor with slot -1 at the given position, using the entry defaults. An anim of -1
	 * keeps the default animation.
	 */
	public final Actor createSprite(int kind, int anim, int x, int y) {
		Actor actor = takeFree();
		actor.setPos(x, y, false);
		configure(actor, kind, -1);
		actor.setStateIdle();
		actor.onUpdate();
		if ( anim != -1 ) {
			actor.setAnim(anim, 15);
		}
		if ( actor.needsSort ) {
			actor.reinsert();
		}
		return actor;
	}

	public final Actor createPersistent(int kind, int anim, int x, int y) {
		Actor actor = createSprite(kind, anim, x, y);
		// State 4 keeps the actor through clear; it starts hidden and unmoved.
		actor.state = 4;
		actor.moved = false;
		actor.visible = false;
		return actor;
	}

	public final int sheetIndexOf(int index) {
		return entryData[index << 2] & 0xFF;
	}

	/**
	 * Returns actor's successor so callers can keep walking after the removal. With keepSlot, the
	 * row is emptied but kept off the free-slot list.
	 */
	public final Actor remove(Actor actor, boolean keepSlot) {
		// Read before recycle, which clears the links.
		Actor next = actor.next;
		short[] row;
		recycle(actor);
		if ( actor.slot >= 0 ) {
			row = slotTable[actor.slot];
			if ( row != null ) {
				row[0] = -1;
				if ( !keepSlot ) {
					// Without keepSlot, the slot is pushed onto the front of the free-slot chain.
					if ( freeSlot >= 0 ) {
						slotTable[freeSlot][1] = (short) actor.slot;
					}
					row[1] = -1;
					row[2] = (short) freeSlot;
					freeSlot = actor.slot;
				}
			}
		}
		actor.state = 0;
		return next;
	}

	private void configure(final Actor actor, final int kind, int slotIndex) {
		actor.slot = slotIndex;
		actor.kind = kind;

		// entry bytes: [0] sprite sheet, [1] default animation, [2] depth bucket
		final int entryOffset = kind << 2;
		place(actor, entryData[entryOffset + 2] & 0xFF);

		// change sprite-sheet
		actor.setSheet(resources[entryData[entryOffset] & 0xFF]);

		// get info from slot
		if ( slotIndex >= 0 ) {
			applySlot(actor, slotIndex);
		} else {
			applyDefaults(actor, entryOffset);
		}
		actor.moved = true;
	}

	/**
	 * Row column 3 bit 0x100 sets mirrored and bit 0x800 sets visible; columns 5 and 6 give the
	 * position, 4 the animation and 7 to 10 the box.
	 */
	private void applySlot(Actor actor, int slotIndex) {
		short[] row = slotTable[slotIndex];
		actor.mirrored = (row[3] & 0x100) != 0;
		actor.visible = (row[3] & 0x800) != 0;
		actor.setPos(row[5], row[6], false);
		actor.setAnim(row[4], 15);
		System.arraycopy(slotTable[slotIndex], 7, actor.box, 0, 4);
	}

	/**
	 * A slotless actor starts unmirrored and visible, with the entry's default animation.
	 */
	private void applyDefaults(Actor actor, int offset) {
		actor.mirrored = false;
		actor.visible = true;
		actor.setAnim(entryData[offset + 1] & 0xFF, 15);
	}

	public final Actor first() {
		return firstObject;
	}

	public final void place(final Actor actor, int bucketIndex) {
		// Bucket indices at or above bucketCount fall back to 0.
		if ( bucketIndex >= bucketCount ) {
			actor.bucket = 0;
		} else {
			actor.bucket = bucketIndex;
		}

		// takeFree has already counted actor, so a count of 1 means actor is alone.
		if ( activeCount > 1 ) {
			unlink(actor, true);
			// Cases in order: after lastObject when its bucket is lower or equal; at the front
			// when the first bucket is not lower; otherwise before the head of this bucket or, if
			// it is empty, of the next non-empty higher bucket, which lastObject's higher bucket
			// provides.
			if ( lastObject.bucket < actor.bucket ) {
				linkAfter(actor, lastObject);
			} else if ( lastObject.bucket == actor.bucket ) {
				// The actor is appended behind an existing head of its bucket, so the head stays.
				linkAfter(actor, lastObject);
				return;
			} else if ( firstObject.bucket >= actor.bucket ) {
				linkBefore(actor, firstObject);
			} else {
				Actor head = bucketHeads[actor.bucket];
				if ( head == null ) {
					int i = actor.bucket + 1;
					while ( i < bucketCount ) {
						head = bucketHeads[i];
						if ( head != null ) {
							break;
						}
						i++;
					}
				}

				linkBefore(actor, head);
			}
		} else {
			firstObject = actor;
			lastObject = actor;
		}

		// Inserting at the front of a bucket makes the actor its head; this also covers a lone
		// actor and one appended into a new, higher bucket.
		bucketHeads[actor.bucket] = actor;
	}

	/**
	 * One insertion-sort pass by posY within actor's bucket. The actor moves backward and may become
	 * the bucket head, or moves forward.
	 */
	public final void sortByDepth(final Actor actor) {
		// E.g. same-bucket posY 10, 30, then the actor at 20: it steps back past 30 and stops
		// behind 10.
		if ( actor.prev != null && actor.posY < actor.prev.posY && actor.prev.bucket == actor.bucket ) {
			while ( true ) {
				Actor next = actor.prev;
				unlink(actor, true);
				linkBefore(actor, next);
				// Passing the old head makes the actor the head and ends the pass.
				if ( next == bucketHeads[actor.bucket] ) {
					bucketHeads[actor.bucket] = actor;
					break;
				} else if ( actor.prev == null ) {
					break;
				}
				if ( actor.posY >= actor.prev.posY ) {
					break;
				}
			}
		} else {
			while ( true ) {
				if ( actor.next == null ) {
					break;
				}
				if ( actor.posY <= actor.next.posY ) {
					break;
				}
				if ( actor.next.bucket != actor.bucket ) {
					break;
				}
				Actor following = actor.next;
				// unlink with markUnused hands the head role to the next actor of the same bucket,
				// so a head that moves forward is replaced.
				unlink(actor, true);
				linkAfter(actor, following);
			}
		}
	}

	public final void readHeader(final DataInputStream is) throws IOException {
		// The sheet count is read as a signed byte.
		resources = new SpriteSheet[resourceCount = is.readByte()];
	}

	public final void load() throws IOException {
		// Sheets are read back to back from one stream in index order.
		DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/res/a"));
		for ( int i = 0; i < resourceCount; i++ ) {
			resources[i] = new SpriteSheet();
			resources[i].readFrom(in);
		}
		in.close();
	}

	public final SpriteSheet[] sheets() {
		return resources;
	}

	public final SpriteSheet sheetOf(int index) {
		// Maps an entry kind to its sheet through the entry's first byte.
		return resources[sheetIndexOf(index)];
	}

	public final SpriteSheet sheetAt(int page) {
		return resources[page];
	}

	/**
	 * Also moves the firstObject or freeList head onto wrapper when target held it; wrapper must
	 * already be unlinked.
	 */
	private static void linkBefore(Actor wrapper, Actor target) {
		wrapper.next = target;
		wrapper.prev = target.prev;
		if ( target.prev != null ) {
			target.prev.next = wrapper;
		}
		target.prev = wrapper;
		if ( target == firstObject ) {
			firstObject = wrapper;
		}
		if ( target == freeList ) {
			freeList = wrapper;
		}
	}

	/**
	 * Moves lastObject to wrapper when it is appended after the old last actor.
	 */
	private static void linkAfter(Actor wrapper, Actor target) {
		wrapper.next = target.next;
		wrapper.prev = target;
		if ( target.next != null ) {
			target.next.prev = wrapper;
		}
		target.next = wrapper;
		if ( target == lastObject ) {
			lastObject = wrapper;
		}
	}

	/**
	 * markUnused also repairs firstObject, lastObject and the bucket head, which matters for live
	 * actors; pool pops pass false. The next actor inherits the head only if it shares the bucket.
	 */
	private static void unlink(final Actor actor, boolean markUnused) {
		if ( markUnused ) {
			if ( actor == firstObject ) {
				firstObject = actor.next;
			}
			if ( actor == lastObject ) {
				lastObject = actor.prev;
			}
			if ( bucketHeads[actor.bucket] == actor ) {
				bucketHeads[actor.bucket] = (actor.next == null || actor.next.bucket != actor.bucket) ? null : actor.next;
			}
		}
		if ( actor.prev != null ) {
			actor.prev.next = actor.next;
		}
		if ( actor.next != null ) {
			actor.next.prev = actor.prev;
		}
		actor.prev = null;
		actor.next = null;
	}

}
