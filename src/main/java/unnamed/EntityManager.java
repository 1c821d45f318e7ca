package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Keeps actors in one doubly linked list sorted by depth bucket. Spare actors sit on freeList
 * through the same prev/next links. Placed objects come from slot rows read from the stream.
 */
public final class EntityManager implements ObjectList {

	private static byte[] entryData;
	private static Actor[] objects;
	private static Actor firstObject;
	private static Actor freeList;
	private static Actor lastObject;
	private static Actor[] bucketHeads;
	private static int bucketCount;
	private static int activeCount;

	// Slot rows: [0] occupying object index or -1, [1]/[2] previous/next free slot,
	// [3] kind (low byte) and flags, [4] animation, [5]/[6] position, [7..10] box.
	private static short[][] slotTable;
	private static int slotCount;
	private static int freeSlot;

	private static int resourceCount;
	private static SpriteSheet[] resources;

	public final void readBody(final DataInputStream is) throws IOException {
		int count = is.readByte() & 0xFF;
		// Each entry takes four bytes, and the count is unsigned, so the entry count ranges from 0
		// to 255.
		entryData = new byte[count << 2];
		is.readFully(entryData);
	}

	public final void readTail(final DataInputStream is) throws IOException {
		if ( slotTable != null ) {
			slotTable = null;
		}
		// Only columns 3 to 10 come from the stream. Call flush before any slot lookup, because it
		// fills in columns 0 to 2.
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
	 * Chains every slot into the free-slot list in index order. With three slots, the prev/next
	 * columns become -1/1, 0/2 and 1/-1.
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
			if ( (slotTable[index][3] & 0x400) != 0 ) {
				return true;
			}
		}
		return false;
	}

	public final short[] slotRow(final int index) {
		return slotTable[index];
	}

	/**
	 * Returns the head of the free-slot list, or -1 when every slot is taken. It is not a count.
	 */
	public final int firstFreeSlot() {
		return freeSlot;
	}

	/**
	 * Sizes the object table to 90 and the bucket table to 10, so indices given to insertAt must
	 * be below 90.
	 */
	public final void allocate(final int objectSlots, final int bucketSlots) {
		bucketCount = 10;
		objects = new Actor[90];
		bucketHeads = new Actor[10];
		activeCount = 0;
		firstObject = null;
		lastObject = null;
	}

	public final void insertAt(final int index, final Actor A) {
		// linked list insert A after freeList
		objects[index] = A;
		A.index = index;
		if ( freeList == null ) {
			freeList = A;
		} else {
			linkAfter(A, freeList);
		}
	}

	public final void clear() {
		// A.next is read first because recycle unlinks A and clears its links. Actors in state 4
		// stay in the list.
		Actor A = firstObject;
		while ( A != null ) {
			// Remember next actor...
			Actor B = A.next;

			// Release...
			if ( A.state != 4 ) {
				recycle(A);
			}

			// then next
			A = B;
		}
	}

	/**
	 * Precondition: freeList is not null. Passing false skips first/last/bucket upkeep, which only
	 * the active list uses.
	 */
	private Actor takeFree() {
		Actor A = freeList;
		freeList = A.next;
		unlink(A, false);
		activeCount++;
		return A;
	}

	/**
	 * Pushes A onto the front of freeList. linkBefore moves the freeList head to A.
	 */
	private void recycle(final Actor A) {
		unlink(A, true);
		if ( freeList != null ) {
			linkBefore(A, freeList);
		} else {
			freeList = A;
		}
		activeCount--;
	}

	/**
	 * Out-of-range indices search the active list by slot instead. For example, -1 finds the first
	 * slotless actor.
	 */
	public final Actor byIndex(int index) {
		Actor A = firstObject;

		if ( index < 0 || index >= slotTable.length ) {
			while ( A != null && A.slot != index ) {
				A = A.next;
			}
			return A;
		}

		short[] row = slotTable[index];

		short occupant = row[0];
		if ( occupant >= 0 ) {
			return objects[occupant];
		}

		short prevFree = row[1];
		short nextFree = row[2];
		// A slot without a previous entry is the head of the free-slot list.
		if ( prevFree >= 0 ) {
			slotTable[prevFree][2] = nextFree;
		} else {
			freeSlot = nextFree;
		}
		if ( nextFree >= 0 ) {
			slotTable[nextFree][1] = prevFree;
		}

		A = takeFree();

		// The occupant is recorded before onUpdate runs, so a lookup of this slot from inside
		// onUpdate returns this actor.
		row[0] = (short) A.index;

		configure(A, slotTable[index][3] & 0xFF, index);

		A.state = 0;

		A.onUpdate();

		if ( A.needsSort ) {
			A.reinsert();
		}

		return A;
	}

	/**
	 * Binds A to the first slot of its kind and takes that slot out of the free-slot list.
	 */
	public final boolean bindSlot(Actor A) {
		int s = findSlot(A.kind, -1, false);
		if ( s != -1 ) {
			short[] row = slotTable[s];
			short occupant = row[0];
			if ( occupant >= 0 && occupant != A.index ) {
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
			row[0] = (short) A.index;
			A.slot = s;
			return true;
		}
		return false;
	}

	/**
	 * Live actors are checked first. Otherwise the first free slot that matches is spawned.
	 */
	public final Actor findSprite(int kind, int anim) {
		for ( Actor actor = firstObject; actor != null; actor = actor.next ) {
			if ( actor.kind == kind && (anim == -1 || actor.animIndex == anim) ) {
				return actor;
			}
		}
		int index = findSlot(kind, anim, true);
		if ( index >= 0 ) {
			return byIndex(index);
		}
		return null;
	}

	/**
	 * An anim of -1 matches any animation. With assertFree, a match counts only if the free-slot
	 * walk reaches it. Returns -1 when nothing matches.
	 */
	private int findSlot(int kind, int anim, boolean assertFree) {
		for ( int i = 0; i < slotCount; i++ ) {
			if ( kind == (slotTable[i][3] & 0xFF) && (anim == -1 || anim == slotTable[i][4]) ) {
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
		// State 4 makes clear leave this actor in place.
		actor.state = 4;
		actor.moved = false;
		actor.visible = false;
		return actor;
	}

	/**
	 * Byte 0 of the entry, e.g. index 3 reads entryData[12].
	 */
	public final int sheetIndexOf(int index) {
		return entryData[index << 2] & 0xFF;
	}

	/**
	 * Returns A's successor so callers can keep walking after the removal. With keepSlot, the row
	 * is emptied but kept off the free-slot list.
	 */
	public final Actor remove(Actor A, boolean keepSlot) {
		Actor B = A.next;
		short[] row;
		recycle(A);
		if ( A.slot >= 0 ) {
			row = slotTable[A.slot];
			if ( row != null ) {
				row[0] = -1;
				if ( !keepSlot ) {
					if ( freeSlot >= 0 ) {
						slotTable[freeSlot][1] = (short) A.slot;
					}
					row[1] = -1;
					row[2] = (short) freeSlot;
					freeSlot = A.slot;
				}
			}
		}
		A.state = 0;
		return B;
	}

	private void configure(final Actor A, final int kind, int slotIndex) {
		A.slot = slotIndex;
		A.kind = kind;

		// entry bytes: [0] sprite sheet, [1] default animation, [2] depth bucket
		final int entryOffset = kind << 2;
		place(A, entryData[entryOffset + 2] & 0xFF);

		// change sprite-sheet
		A.setSheet(resources[entryData[entryOffset] & 0xFF]);

		// get info from slot
		if ( slotIndex >= 0 ) {
			applySlot(A, slotIndex);
		} else {
			applyDefaults(A, entryOffset);
		}
		A.moved = true;
	}

	private void applySlot(Actor actor, int slotIndex) {
		short[] row = slotTable[slotIndex];
		// Flag 0x100 sets mirroring and 0x800 sets visibility. Columns 7 to 10 become the box.
		actor.mirrored = (row[3] & 0x100) != 0;
		actor.visible = (row[3] & 0x800) != 0;
		actor.setPos(row[5], row[6], false);
		actor.setAnim(row[4], 15);
		System.arraycopy(slotTable[slotIndex], 7, actor.box, 0, 4);
	}

	private void applyDefaults(Actor A, int offset) {
		A.mirrored = false;
		A.visible = true;
		A.setAnim(entryData[offset + 1] & 0xFF, 15);
	}

	public final Actor first() {
		return firstObject;
	}

	/**
	 * Buckets at or above bucketCount fall back to 0. The list stays in ascending bucket order,
	 * and bucketHeads holds each bucket's first actor.
	 */
	public final void place(final Actor A, int bucketIndex) {
		if ( bucketIndex >= bucketCount ) {
			A.bucket = 0;
		} else {
			A.bucket = bucketIndex;
		}

		// takeFree has already counted A, so a count of 1 means A is alone.
		if ( activeCount > 1 ) {
			unlink(A, true);
			if ( lastObject.bucket < A.bucket ) {
				linkAfter(A, lastObject);
			} else if ( lastObject.bucket == A.bucket ) {
				// A is appended behind an existing head of its bucket, so the head stays.
				linkAfter(A, lastObject);
				return;
			} else if ( firstObject.bucket >= A.bucket ) {
				linkBefore(A, firstObject);
			} else {
				// lastObject is in a higher bucket here, so the scan finds a head as long as
				// bucketHeads is kept in step.
				Actor C = bucketHeads[A.bucket];
				if ( C == null ) {
					int i = A.bucket + 1;
					while ( i < bucketCount ) {
						C = bucketHeads[i];
						if ( C != null ) {
							break;
						}
						i++;
					}
				}

				linkBefore(A, C);
			}
		} else {
			firstObject = A;
			lastObject = A;
		}

		bucketHeads[A.bucket] = A;
	}

	/**
	 * One insertion-sort pass by posY within A's bucket. A moves backward and may become the
	 * bucket head, or moves forward.
	 */
	public final void sortByDepth(final Actor A) {
		if ( A.prev != null && A.posY < A.prev.posY && A.prev.bucket == A.bucket ) {
			while ( true ) {
				Actor B = A.prev;
				unlink(A, true);
				linkBefore(A, B);
				if ( B == bucketHeads[A.bucket] ) {
					bucketHeads[A.bucket] = A;
					break;
				} else if ( A.prev == null ) {
					break;
				}
				if ( A.posY >= A.prev.posY ) {
					break;
				}
			}
		} else {
			while ( true ) {
				if ( A.next == null ) {
					break;
				}
				if ( A.posY <= A.next.posY ) {
					break;
				}
				if ( A.next.bucket != A.bucket ) {
					break;
				}
				Actor following = A.next;
				unlink(A, true);
				linkAfter(A, following);
			}
		}
	}

	public final void readHeader(final DataInputStream is) throws IOException {
		resources = new SpriteSheet[resourceCount = is.readByte()];
	}

	/**
	 * readHeader must run first to set resourceCount and the array. Sheets are read in order from
	 * one stream.
	 */
	public final void load() throws IOException {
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
		return resources[sheetIndexOf(index)];
	}

	public final SpriteSheet sheetAt(int page) {
		return resources[page];
	}

	/**
	 * firstObject and freeList both point into shared links, so the target tells which head to
	 * move.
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

	private static void unlink(final Actor A, boolean markUnused) {
		if ( markUnused ) {
			if ( A == firstObject ) {
				firstObject = A.next;
			}
			if ( A == lastObject ) {
				lastObject = A.prev;
			}
			if ( bucketHeads[A.bucket] == A ) {
				// Headship passes to the next actor only if it is in the same bucket.
				bucketHeads[A.bucket] = (A.next == null || A.next.bucket != A.bucket) ? null : A.next;
			}
		}
		if ( A.prev != null ) {
			A.prev.next = A.next;
		}
		if ( A.next != null ) {
			A.next.prev = A.prev;
		}
		A.prev = null;
		A.next = null;
	}

}
