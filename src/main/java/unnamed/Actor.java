/*
 * Base for world objects that are drawn from a sprite sheet and kept by the engine in a linked
 * list ordered by depth bucket and then by posY. Each frame, move runs the subclass hook onFrame
 * and then advances a fixed-point position whose low 8 bits are the fraction. The step is trimmed
 * against level limits, blocked tiles reported by getTileMask, and other actors judged by
 * getContactFlags, and acceleration is then added to velocity. Drawing helpers paint a one-shot
 * view animation, an overlay, a lazily built shadow and expanding particles, all placed from the
 * actor's pixel position minus the MapView camera. The slot, bucket, index and link fields are
 * read and rewritten by the engine.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import program.Bits;
import program.CMidlet;
import program.Config;
import program.GameContext;
import program.GameFlags;
import program.GameScreen;
import program.Trajectory;

public abstract class Actor extends Sprite {

	/**
	 * Copied from CMidlet.frameIds when the class loads; paintShadow reads its constant160.
	 */
	public static FrameIds frameIds;

	/**
	 * List neighbours; the same links serve both the engine's live list and its pool of free
	 * actors.
	 */
	Actor prev;
	Actor next;
	/**
	 * Row in the engine's slot table that this actor fills, or -1 for an actor created without a
	 * slot; setVisible branches on it.
	 */
	int slot;
	/**
	 * Depth bucket; the live list keeps lower buckets earlier.
	 */
	int bucket;
	/**
	 * Position in the engine's object array, stored into the slot row as its occupant.
	 */
	int index;
	public int kind;
	/**
	 * Engine state: 0 for slot actors, 1 after setActive, 3 idle after createSprite, 4 persistent,
	 * which the engine's clear keeps.
	 */
	int state;
	public boolean visible;
	public boolean moved;
	public boolean active;
	public boolean needsSort;
	public boolean solid;
	public boolean collidable;
	public boolean pushable;
	public boolean seen;
	public int physFlags;
	/**
	 * Bounds (left, top, right, bottom) that clamp the leading edge when solid is set.
	 */
	private short[] limits;
	/**
	 * Scratch copy of hitBox, moved by the current step and then trimmed by each collision test.
	 */
	private short[] newPos;
	short[] box;
	/**
	 * Bits set by the last move: 0x1 forced vertical step, 0x2/0x4 limit clamp, 0x08/0x10 tile
	 * block, 0x0200/0x0400 actor block, 0x0800 contact stored in pushed, 0x2000 passed on from
	 * contact flags.
	 */
	public int collisionFlags;
	/**
	 * Whole-pixel step of the current move, later rewritten as the fixed-point delta passed to
	 * setPosFixed.
	 */
	private int stepX;
	private int stepY;
	private Actor pushTarget;
	/**
	 * Capacity of pushed; contacts beyond it still set the flag but are not stored.
	 */
	private static int maxPushed;
	private Actor[] pushed;
	private int pushedCount;
	private Sprite view;
	boolean drawn;
	private boolean viewShown;
	/**
	 * Shared by all actors: set when any paintAt draws a view with a nonzero left bound, cleared
	 * by resetShown.
	 */
	public static boolean shown;
	private Sprite overlay;
	boolean overlayShown;
	private boolean overlayActive;
	private Sprite shadow;
	private boolean shadowEnabled;
	/**
	 * Shared by all actors: two image sets of four frames each, loaded once by loadEffects.
	 */
	private static Image[][] effectImages;
	private Trajectory[] particles;
	byte statusBits;

	public Actor() {
		slot = -1;
		limits = new short[4];
		newPos = new short[4];
		box = new short[4];
		// Sized from maxPushed, which the static initializer sets before any instance exists.
		pushed = new Actor[maxPushed];
		overlay = new Sprite();
		shadowEnabled = true;
		particles = new Trajectory[20];
		view = new Sprite();
	}

	static {
		frameIds = CMidlet.frameIds;
		maxPushed = 4;
		effectImages = new Image[2][4];
	}

	/**
	 * Delegates to the engine and returns the successor, so a caller walking the list can
	 * continue.
	 */
	public final Actor remove(boolean keepSlot) {
		return GameContext.getInstance().getEngine().remove(this, keepSlot);
	}

	public final void setBox(int x1, int y1, int x2, int y2) {
		box[0] = (short) x1;
		box[1] = (short) y1;
		box[2] = (short) x2;
		box[3] = (short) y2;
	}

	public final void setStateIdle() {
		state = 3;
	}

	public final void setStateDone() {
		state = 4;
	}

	public final void setVisible(boolean visible) {
		// A slotless actor falls through to setActive, so it gets state 1 instead of 0.
		if ( slot < 0 ) {
			setActive(visible);
			return;
		}
		this.visible = visible;
		moved = false;
		state = 0;
	}

	public final void setActive(boolean visible) {
		this.visible = visible;
		moved = false;
		state = 1;
	}

	public final void setBucket(int newBucket) {
		// Relinks the actor into the live list at the new bucket; an out-of-range bucket becomes
		// 0.
		GameContext.getInstance().getEngine().place(this, newBucket);
	}

	public final void reinsert() {
		// Restores posY order inside the current bucket with one sort pass.
		GameContext.getInstance().getEngine().sortByDepth(this);
	}

	/**
	 * Only an active actor with a nonzero hitBox runs the collision passes, which work in whole
	 * pixels on the leading edges of newPos. Inactive actors just add velocity, and kind 0 also
	 * clamps to the sprite range itself.
	 */
	public final void move() {
		onFrame();
		if ( active ) {
			this.collisionFlags = 0;
			// an actor without extent is not moved by collision
			if ( this.hitBox[0] != this.hitBox[2] && this.hitBox[1] != this.hitBox[3] ) {
				// Adding the current fraction to the velocity lets carries reach whole pixels;
				// e.g. fraction 0xC0 plus velX 0x80 gives 0x140, a step of 1 pixel with remainder
				// 0x40.
				int dx = (this.posXFixed & 0xFF) + this.velX;
				int dy = (this.posYFixed & 0xFF) + this.velY;

				this.stepX = dx >> 8;
				this.stepY = dy >> 8;

				int remainderX = dx & 0xFF;
				int remainderY = dy & 0xFF;

				// With physFlags bit 1 and no vertical pixel step, the step is forced to +16 and
				// flagged 0x1, so the tile test below can reach the next 16-pixel row.
				if ( this.stepY == 0 && (this.physFlags & 1) != 0 ) {
					this.collisionFlags |= 0x0001;
					this.stepY = 0x0010;
				}

				// Only the leading edge moves: right (2) or bottom (3) for zero or positive steps,
				// left (0) or top (1) otherwise.
				int horizontalIndex = this.stepX >= 0 ? 2 : 0;
				int verticalIndex = this.stepY >= 0 ? 3 : 1;

				System.arraycopy(this.hitBox, 0, this.newPos, 0, 4);

				this.newPos[horizontalIndex] += this.stepX;
				this.newPos[verticalIndex] += this.stepY;

				if ( this.solid ) {
					int flags = this.collisionFlags;
					short[] pos = this.newPos;
					int hit = 0;
					// An edge outside limits is set to the limit at the same index, with flag 0x2
					// horizontally and 0x4 vertically.
					if ( pos[horizontalIndex] < this.limits[0] || pos[horizontalIndex] > this.limits[2] ) {
						pos[horizontalIndex] = this.limits[horizontalIndex];
						hit = 2;
					}
					if ( pos[verticalIndex] < this.limits[1] || pos[verticalIndex] > this.limits[3] ) {
						pos[verticalIndex] = this.limits[verticalIndex];
						hit |= 4;
					}
					this.collisionFlags = flags | hit;
				}

				if ( this.collidable ) {
					int flags = this.collisionFlags;
					short[] old = this.hitBox;
					short[] pos = this.newPos;
					int hit = 0;

					// Only one axis is tested: horizontal when that edge moved, otherwise
					// vertical; side 0 to 3 names the left, top, right or bottom edge.
					if ( pos[horizontalIndex] != old[horizontalIndex] || pos[verticalIndex] != old[verticalIndex] ) {
						int predictedMove = pos[horizontalIndex] - old[horizontalIndex];
						int side;
						if ( predictedMove == 0 ) {
							if ( (predictedMove = pos[verticalIndex] - old[verticalIndex]) > 0 ) {
								side = 3;
							} else {
								side = 1;
							}
						} else if ( predictedMove > 0 ) {
							side = 2;
						} else {
							side = 0;
						}

						int fromTile;
						int toTile;
						switch ( side ) {
						// Tiles are 16 pixels. E.g. right edge 30 moving 5: fromTile is 29>>4 = 1
						// and toTile 35>>4 = 2; if the top or bottom row of column 2 has mask bit
						// 0x08, the edge snaps to 32.
						case 2:
							fromTile = old[2] - 1 >> 4;
							toTile = old[2] + predictedMove >> 4;
							if ( fromTile != toTile && ((this.getTileMask(toTile, old[1] >> 4) & 0x0008) != 0 || (this.getTileMask(toTile, old[3] - 1 >> 4) & 0x0008) != 0) ) {
								hit = 0x08;
								pos[2] = (short) (toTile << 4);
							}
							break;
						// Left edge: a blocked column snaps the edge to that column's right side,
						// (toTile + 1) << 4.
						case 0:
							fromTile = old[0] >> 4;
							toTile = old[0] + predictedMove >> 4;
							if ( fromTile != toTile && ((this.getTileMask(toTile, old[1] >> 4) & 0x0008) != 0 || (this.getTileMask(toTile, old[3] - 1 >> 4) & 0x0008) != 0) ) {
								hit = 0x08;
								pos[0] = (short) ((toTile + 1) << 4);
							}
							break;
						// The vertical cases mirror the horizontal ones with mask bit 0x10,
						// testing the columns under the box's left and right sides.
						case 3:
							fromTile = old[3] - 1 >> 4;
							toTile = old[3] + predictedMove >> 4;
							if ( fromTile != toTile && ((this.getTileMask(old[0] >> 4, toTile) & 0x0010) != 0 || (this.getTileMask(old[2] - 1 >> 4, toTile) & 0x0010) != 0) ) {
								hit = 0x10;
								pos[3] = (short) (toTile << 4);
							}
							break;
						case 1:
							fromTile = old[1] >> 4;
							toTile = old[1] + predictedMove >> 4;
							if ( fromTile != toTile && ((this.getTileMask(old[0] >> 4, toTile) & 0x0010) != 0 || (this.getTileMask(old[2] - 1 >> 4, toTile) & 0x0010) != 0) ) {
								hit = 0x10;
								pos[1] = (short) ((toTile + 1) << 4);
							}
							break;
						}
					}
					this.collisionFlags = flags | hit;
				}

				if ( this.pushable ) {
					int flags = this.collisionFlags;
					short[] old = this.hitBox;
					short[] pos = this.newPos;

					// Cleared on each pass; pushTarget ends as the last actor that shortened the
					// vertical move.
					this.pushTarget = null;
					this.pushedCount = 0;

					int response;
					int hit = 0;
					int moveX = pos[horizontalIndex] - old[horizontalIndex];
					int moveY = pos[verticalIndex] - old[verticalIndex];

					for ( Actor other = GameContext.getInstance().getEngine().first(); other != null; other = other.next ) {
						short[] corners = other.hitBox;
						// Zero-area actors are skipped, just as this actor skips the passes
						// itself.
						if ( other == this || corners[0] == corners[2] || corners[1] == corners[3] ) {
							continue;
						}

						if ( !Bits.overlaps(corners, pos) ) {
							continue;
						}

						response = this.getContactFlags(other);
						// Contact bits 0x0400 and 0x0200 block vertically and horizontally; the
						// other actor only stops this one and is not moved.
						if ( (response & 0x0600) != 0 ) {
							if ( (response & 0x0400) != 0 && moveY != 0 ) {
								// 4 - verticalIndex is the other actor's facing edge (its top when
								// moving down). E.g. moveY 6, own bottom 40, other top 43: the gap
								// 3 lies in [0, 6), so the move shrinks to 3 and the bottom lands
								// on 43.
								int gapY = other.hitBox[4 - verticalIndex] - old[verticalIndex];
								if ( gapY < moveY && gapY >= 0 || gapY > moveY && gapY <= 0 ) {
									moveY = gapY;
									pos[verticalIndex] = (short) (old[verticalIndex] + moveY);
									hit |= 0x0400;
									this.pushTarget = other;
								}
							}

							// An actor that already stopped the vertical move is not tested
							// horizontally.
							if ( this.pushTarget != other ) {
								if ( (response & 0x0200) != 0 && moveX != 0 ) {
									int gapX = other.hitBox[2 - horizontalIndex] - old[horizontalIndex];
									if ( gapX < moveX && gapX >= 0 || gapX > moveX && gapX <= 0 ) {
										moveX = gapX;
										pos[horizontalIndex] = (short) (old[horizontalIndex] + moveX);
										hit |= 0x0200;

										if ( (response & 0x2000) != 0 ) {
											hit |= 0x2000;
										}
									}
								}
							}
							continue;
						}

						// Non-blocking contacts need bit 0x0800; they are flagged and stored in
						// pushed until maxPushed entries are filled.
						if ( (response & 0x0800) == 0 ) {
							continue;
						}

						hit |= 0x0800;
						if ( this.pushedCount >= maxPushed ) {
							continue;
						}
						this.pushed[this.pushedCount++] = other;
					}

					this.collisionFlags = flags | hit;
				}

				// The step becomes the trimmed pixel delta in fixed point. The fraction is kept
				// only on an axis not blocked by a tile or an actor (0x0208 horizontal, 0x0410
				// vertical), so a blocked edge stays on the pixel boundary.
				this.stepX = this.newPos[horizontalIndex] - this.hitBox[horizontalIndex];
				this.stepY = this.newPos[verticalIndex] - this.hitBox[verticalIndex];
				this.stepX <<= 8;
				this.stepY <<= 8;
				if ( (this.collisionFlags & 0x0208) == 0 ) {
					this.stepX += remainderX;
				}
				if ( (this.collisionFlags & 0x0410) == 0 ) {
					this.stepY += remainderY;
				}
			}
			// Adds the step to the whole-pixel part of the position, since the step already
			// carries the fraction.
			setPosFixed(stepX + (posXFixed & 0xFFFFFF00), stepY + (posYFixed & 0xFFFFFF00), true);
		} else if ( kind != 0 ) {
			setPosFixed(velX + posXFixed, velY + posYFixed, true);
		} else {
			// Kind 0 integrates directly and clamps to the Sprite range unless Config.unbounded is
			// set, then derives pixels with >>8 and refreshes the corners.
			int x = velX + posXFixed;
			int y = velY + posYFixed;
			posXFixed = x;
			posYFixed = y;
			if ( !Config.unbounded ) {
				if ( posXFixed < minPosX ) {
					posXFixed = minPosX;
				}
				if ( posXFixed > maxPosX ) {
					posXFixed = maxPosX;
				}
				if ( posYFixed < minPosY ) {
					posYFixed = minPosY;
				}
				if ( posYFixed > maxPosY ) {
					posYFixed = maxPosY;
				}
			}
			posX = posXFixed >> 8;
			posY = posYFixed >> 8;
			updateCorners();
		}

		// Acceleration is applied after moving, so it only changes the velocity used by the next
		// frame.
		setSpeedX(velX + accX);
		setSpeedY(velY + accY);
	}

	/**
	 * True only when the pointer, turned into world coordinates by adding the camera, lies in
	 * corners offset by the actor position, and GameScreen.consumeKey(63) returns true; that call
	 * is made only when the pointer is inside.
	 */
	public final boolean checkCollision(short[] corners) {

		if ( Bits.overlaps(posX + corners[0], posY + corners[1], posX + corners[2], posY + corners[3], GameScreen.pointerX + MapView.camX, GameScreen.pointerY + MapView.camY) ) {

			if ( GameScreen.consumeKey(63) ) {
				return true;
			}

		}

		return false;
	}

	public abstract void onUpdate();

	public abstract void onFrame();

	public abstract int getTileMask(int column, int row);

	public abstract int getContactFlags(final Actor other);

	/**
	 * Loads the animation, unmirrored, from the sheet that sheetOf maps from the entry index
	 * sheet; drawn and viewShown stay true until paintAt sees the animation end.
	 */
	public final void showView(int sheet, int anim, boolean wait, boolean onEnd) {
		view.setSheet(GameContext.getInstance().getEngine().sheetOf(sheet));
		view.setAnim(anim, 0);
		view.setMirrored(false, 0);
		drawn = true;
		viewShown = true;
	}

	/**
	 * Draws the view at the actor position plus the caller's offset, then advances it; drawn drops
	 * once the animation started by showView ends.
	 */
	public final void paintAt(Graphics g, int offsetX, int offsetY) {
		view.drawFrame(g, posX + offsetX, posY + offsetY);
		view.advanceFrame();
		view.updateCorners();
		if ( view.bounds[0] != 0 ) {
			shown = true;
		}
		if ( viewShown ) {
			if ( view.animEnded ) {
				drawn = false;
			}
		}
	}

	public final void showOverlay(int sheet, int anim, boolean wait, boolean destroy) {
		overlay.setSheet(GameContext.getInstance().getEngine().sheetOf(sheet));
		overlay.setAnim(anim, 0);
		overlay.setMirrored(false, 0);
		overlayShown = true;
		overlayActive = true;
	}

	/**
	 * Drawn relative to the camera; once the overlay animation ends, overlayShown drops and
	 * drawing stops.
	 */
	public final void paintOverlay(Graphics g) {
		if ( overlayShown ) {
			overlay.drawFrame(g, posX - MapView.camX, posY - MapView.camY);
			overlay.advanceFrame();
		}
		if ( overlayActive ) {
			if ( overlay.animEnded ) {
				overlayShown = false;
			}
		}
	}

	/**
	 * The shadow sprite is built on the first paint from sheet entry frameIds.constant160 and
	 * dropped when shadowEnabled is false, so enabling it again rebuilds it from frame 0.
	 */
	public final void paintShadow(Graphics g) {
		if ( shadowEnabled ) {
			if ( shadow == null ) {
				shadow = new Sprite();
				shadow.setSheet(GameContext.getInstance().getEngine().sheetOf(frameIds.constant160));
				shadow.setAnim(0, 0);
			}
			shadow.drawFrame(g, posX - MapView.camX, posY - MapView.camY);
			shadow.advanceFrame();
		} else if ( shadow != null ) {
			shadow = null;
		}
	}

	/**
	 * Images are shared and loaded once, detected by a null first image; particles are replaced
	 * with new Trajectory objects on every call.
	 */
	public final void loadEffects() {
		if ( effectImages[0][0] == null ) {
			for ( int i = 0; i < 4; i++ ) {
				// Set 0 reads "/i.png" and set 1 reads "/1i.png" for i from 0 to 3.
				effectImages[0][i] = GameContext.getInstance().getResources().readImage("/" + i + ".png");
				effectImages[1][i] = GameContext.getInstance().getResources().readImage("/1" + i + ".png");
			}
		}

		for ( int i = 0; i < particles.length; i++ ) {
			particles[i] = new Trajectory();
		}
	}

	/**
	 * A particle slot is null before loadEffects and after it expires, and only loadEffects fills
	 * it again.
	 */
	public final void paintEffects(Graphics g) {
		for ( int i = 0; i < particles.length; i++ ) {
			if ( particles[i] != null ) {
				// A particle advances a frame each time ticks reaches a multiple of ticksPerFrame, and
				// is removed on reaching frame 3.
				if ( particles[i].ticks++ % particles[i].ticksPerFrame == 0 ) {
					particles[i].frame++;
					if ( particles[i].frame >= 3 ) {
						particles[i] = null;
						continue;
					}
				}
				// Drawn camera-relative at an offset of (-5, -35) from the actor plus the polar
				// offset; the offset for the next paint grows by radiusStep, with the cos and sin
				// results divided by 1024.
				g.drawImage(effectImages[particles[i].flip][particles[i].frame], posX - 5 - MapView.camX + particles[i].dx, posY - 35 - MapView.camY + particles[i].dy, 0);
				particles[i].radius += particles[i].radiusStep;
				particles[i].dx = particles[i].radius * GameFlags.cos(particles[i].angle) / 1024;
				particles[i].dy = particles[i].radius * GameFlags.sin(particles[i].angle) / 1024;
			}
		}
	}

	public final int getKind() {
		return kind;
	}

	public final int getSlotIndex() {
		return slot;
	}

	public final void setVisibleFlag(boolean visible) {
		this.visible = visible;
	}

	public final void setMoved(boolean moved) {
		this.moved = moved;
	}

	public final short[] getBounds() {
		return bounds;
	}

	public final short[] getHitBox() {
		return hitBox;
	}

	public static void resetShown(boolean ignored) {
		shown = false;
	}

}
