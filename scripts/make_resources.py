# Placeholder resource generator: writes src/main/resources (blank flat-colour art, texts that name their id, silent MIDI, loadable scenes).
# Layouts: the readers (GameMain.loadGameData, EntityManager, SpriteSheet, TextLayout, MapView).
# Run: python3 scripts/make_resources.py   (standard library only)
import os, struct, zlib

# ---- parameters mirroring code values --------------------------------------------------------
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')
IMAGE_COUNT, STRIDE, ENTRY_COUNT, TEXT_COUNT = 72, 90, 184, 2667  # ids <= 71; scenes 0..89; kinds 0..183; texts 0..2666
WEIGHTS = [24097, 19000, 16661, 8406]                               # GameTables2.soundSizes: exact clip sizes
CODES = [-1, 83, -1, -1, 3, 82, 83, -1, -1, 3, -1, -1, 3, -1, -1, 3, -1, 87, 3, 87,
         -1, 3, 3, 3, -1, 3, -1, 3, 3, -1, -1, -1, 87, 87, 3, 3, 3, 3, -1, 3,
         3, 83, 83, -1, 3, 87, 87, 88, -1, -1, -1, -1, -1, 87, 3, 3, 3, 3, 83, -1] + [-1] * 30  # GameTables2.companionLevels
COMPANIONS = sorted(set(c for c in CODES if c >= 0))                # l3 l82 l83 l87 l88: one layer, flag byte 1
PARTY_KINDS, ENEMY_KINDS = range(0, 4), range(4, 98)
HIT_EFFECT, SKILL_VIEW = 147, 175                                   # FrameIds.baseHitEffect = constant142; itemStats field 2
CURSOR, PORTAL, TRIGGER, PICKUP, UI_KIND = 152, 153, 154, 157, 183  # constant146/147/148/151; 183 = constant167 -> UI sheet
ENEMY_KIND, NPC_KIND, TALK_SCRIPT = 4, 98, 7                        # encounterTable[0]; NPC row 9; ParseTables3 row 3 (id 7)
FIRST_SCENE, SECOND_SCENE, FIRST_SIZE, MAP_SIZE = 84, 4, (30, 42), (15, 20)  # 42 rows: script 7's stand-ins (y 583..629)
MOVE_BASE, SCROLL_MOVE_BASE, SPEED = 4, 24, 512                      # walk anims base+0..3 = L,R,D,U; 8.8 fixed: 2 px/tick
WALL_TYPE = 1                                                       # Hero.getTileMask: type 1 -> mask 0x118 blocks x and y
OFF = (-32768,) * 4                                                 # slot box that never spawns
COL = dict(floor=(40, 110, 40), wall=(128, 128, 128), backdrop=(60, 40, 90), party=(30, 90, 255), enemy=(225, 30, 30),
           npc=(230, 200, 30), effect=(255, 128, 0), ui=(255, 255, 255), particle=(255, 0, 255), unused=(0, 0, 0))
# image id -> (w, h, colour); tilesets are 16 tiles wide, 176 px covers tile 10 (drawn off-layer)
IMAGES = {1: (176, 16, 'floor'), 2: (176, 16, 'wall'), 3: (176, 16, 'backdrop'), 60: (16, 24, 'party'), 71: (16, 24, 'enemy'),
          66: (16, 24, 'npc'), 69: (16, 16, 'effect'), 65: (16, 16, 'ui'), **{i: (1, 1, 'unused') for i in (11, 12, 13, 58, 62, 68)}}
# sheet indices in /res/a
UI, FONT, CURSOR_S, PARTY_S, ENEMY_S, NPC_S, EFFECT_S, PORTAL_S, TRIGGER_S, PICKUP_S = range(10)
PORTAL_TYPES = {2: (0, SECOND_SCENE, 0, 0), 3: (0, FIRST_SCENE, 0, 0), 4: (2, 0, 0, 0), 5: (3, -1, 1, 0)}  # box B per portal id

written = []
def put(path, data):
    full = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, 'wb') as f:
        f.write(data)
    written.append((path, len(data)))

def png(w, h, rgb):  # 8-bit RGB, one colour
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    raw = (b'\0' + bytes(rgb) * w) * h
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

# ---- /res/a: sprite sheets (SpriteSheet.readFrom) --------------------------------------------
def sheet(image, regions, frames, boxes, anims, motions=((0, 0, 0, 0),)):
    """frames: (boxA, boxB, [(region, dx, dy)]); anims: (motion, [(frame, ticks)])."""
    b = struct.pack('>hh', image, len(regions)) + b''.join(struct.pack('4B', *r) for r in regions)
    b += struct.pack('>h', len(frames))
    for box_a, box_b, parts in frames:  # part header u16 little-endian: region | flip bits
        b += struct.pack('3B', len(parts), box_a, box_b) + b''.join(struct.pack('<Hbb', *p) for p in parts)
    b += struct.pack('B', len(boxes)) + b''.join(struct.pack('4b', *x) for x in boxes)
    b += struct.pack('>h', len(anims))
    for motion, seq in anims:
        b += struct.pack('BB', len(seq), motion) + b''.join(struct.pack('BB', *s) for s in seq)
    return b + struct.pack('B', len(motions)) + b''.join(struct.pack('>4h', *p) for p in motions)

def actor(image, w=16, h=24, count=256):
    """idle 0-3, walk 4-7 and 24-27 with speed, battle 8-14; 9/10 carry the strike frame (box B left 1)."""
    walk = {base + i: i + 1 for base in (MOVE_BASE, SCROLL_MOVE_BASE) for i in range(4)}
    anims = [(walk[k], [(0, 0)]) if k in walk else (0, [(0, 2), (1, 2), (0, 2)]) if k in (9, 10) else (0, [(0, 0)])
             for k in range(count)]
    part = [(0, -w // 2, -h)]
    return sheet(image, [(0, 0, w, h)], [(0, 1, part), (0, 2, part)], [(-6, -8, 6, 0), (0, 0, 0, 0), (1, 0, -1, 0)],
                 anims, [(0, 0, 0, 0), (-SPEED, 0, 0, 0), (SPEED, 0, 0, 0), (0, SPEED, 0, 0), (0, -SPEED, 0, 0)])

def effect(image, count=16):  # every anim shows the hit frame (box B left 1) once
    part = [(0, -8, -16)]
    return sheet(image, [(0, 0, 16, 16)], [(0, 1, part), (0, 2, part)], [(0, 0, 0, 0), (0, 0, 0, 0), (1, 0, -1, 0)],
                 [(0, [(0, 1), (1, 1), (0, 1)])] * count)

def font():
    """anims 0-11 big (0 block, 1 space, 2+d digit bar of height d+2), 12-23 small; zero-size region 0 pads the advance."""
    regions = [(0, 0, 0, 0), (0, 0, 6, 11), (0, 0, 4, 6)] + [(0, 0, 6, d + 2) for d in range(10)] + [(0, 0, 4, d // 2 + 1) for d in range(10)]
    frames = [(0, 0, [(1, 0, 0), (0, 7, 0)]), (0, 0, [(0, 0, 0), (0, 4, 0)])] + [(0, 0, [(3 + d, 0, 9 - d), (0, 7, 0)]) for d in range(10)]
    frames += [(0, 0, [(2, 0, 0), (0, 5, 0)]), (0, 0, [(0, 0, 0), (0, 3, 0)])] + [(0, 0, [(13 + d, 0, 5 - d // 2), (0, 5, 0)]) for d in range(10)]
    return sheet(65, regions, frames, [(0, 0, 0, 0)], [(0, [(f, 0)]) for f in range(24)])

def char_map(base):  # [sheet, n, n ascending chars, n glyphs]; chars outside 32..126 (CJK) fall to glyph 0 (big block)
    chars = list(range(32, 127))
    glyph = lambda c: base + 1 if c == 32 else base + 2 + c - 48 if 48 <= c <= 57 else base
    cm = [FONT, len(chars)] + chars + [glyph(c) for c in chars]
    return struct.pack('>H', len(cm)) + struct.pack('>%dH' % len(cm), *cm)

SHEETS = [
    # UI: anims 0 scroll cap, 1 track (1 px), 2 thumb, 3..95 item icons 14x14; all parts at dx, dy >= 0
    sheet(65, [(0, 0, 7, 4), (0, 0, 7, 1), (0, 0, 3, 10), (0, 0, 14, 14)], [(0, 0, [(r, 0, 0)]) for r in range(4)],
          [(0, 0, 0, 0)], [(0, [(min(k, 3), 0)]) for k in range(96)]),
    font(),
    sheet(65, [(0, 0, 8, 6)], [(0, 0, [(0, -4, -34)])], [(0, 0, 0, 0)], [(0, [(0, 0)])] * 4),  # cursor: mark over the head
    actor(60), actor(71), actor(66), effect(69),
    # portal (no image): anim k = frame k, box A = touch area above the anchor, box B = type of id k
    sheet(0, [], [(0, k + 1, []) for k in range(16)], [(-8, -40, 8, -24)] + [PORTAL_TYPES.get(k, (3, -1, 0, 0)) for k in range(16)],
          [(0, [(k, 0)]) for k in range(16)]),
    sheet(0, [], [(0, 1, [])], [(-24, -24, 24, 24), (0, 0, 0, 0)], [(0, [(0, 0)])] * 256),  # trigger: anim = script id
    # pickup: anim 0 taken (empty), 1..95 a 10x10 item block
    sheet(65, [(0, 0, 10, 10)], [(0, 0, []), (1, 0, [(0, -5, -10)])], [(0, 0, 0, 0), (-5, -10, 5, 0)],
          [(0, [(min(k, 1), 0)]) for k in range(96)]),
]

# ---- /res/cfg: kind entries [sheet, default anim, depth bucket, unread] ------------------------
entries = [(NPC_S, 2, 5)] * ENTRY_COUNT
entries = [(PARTY_S, 2, 5) if k in PARTY_KINDS else (ENEMY_S, 2, 5) if k in ENEMY_KINDS else e for k, e in enumerate(entries)]
for k, e in {HIT_EFFECT: (EFFECT_S, 0, 9), SKILL_VIEW: (EFFECT_S, 0, 9), CURSOR: (CURSOR_S, 0, 9), PORTAL: (PORTAL_S, 0, 0),
             TRIGGER: (TRIGGER_S, 0, 0), PICKUP: (PICKUP_S, 1, 5), UI_KIND: (UI, 0, 0)}.items():
    entries[k] = e
cfg = struct.pack('>bbb', len(SHEETS), IMAGE_COUNT, STRIDE) + b'\0' * (4 * IMAGE_COUNT * STRIDE)  # Bits.readInts: all clear
cfg += bytes([ENTRY_COUNT]) + b''.join(bytes([s, a, d, 0]) for s, a, d in entries)            # readFrom reads nothing
cfg += bytes([2]) + char_map(0) + char_map(12)                                                 # spriteFonts[0] big, spriteFonts[1] small

# ---- /res/l<N>: scenes (MapView.loadLevel + EntityManager.readTail) --------------------------
def layer(image, cols, rows, tile=lambda c, r: 0):
    n = (2 * cols * rows + 31) // 32  # 2 bits per cell, packed; all clear (no mirroring)
    return (struct.pack('>Bhh', image, cols, rows) + bytes(tile(c, r) for r in range(rows) for c in range(cols))
            + struct.pack('>i', n) + b'\0' * (4 * n))

def slot(kind, anim, x, y, flags=0, box=OFF):  # columns 3..10: kind|flags, anim, x, y (pixels), box l t r b
    return struct.pack('>8h', kind | flags, anim, x, y, *box)

def scene(n, size, rows=()):
    cols, nrows = size
    edge = lambda c, r: c in (0, cols - 1) or r in (0, nrows - 1)
    layers = [layer(0, cols, nrows, lambda c, r: WALL_TYPE if edge(c, r) else 0),  # terrain, never drawn
              layer(1, cols, nrows), layer(2, cols, nrows, lambda c, r: 0 if edge(c, r) else 255)]  # floor; wall overlay
    if CODES[n] == -1:
        layers.append(layer(3, cols, nrows))  # own battle backdrop (layer 3 is drawn only in battle)
    slots = [slot(k, 2, 0, 0) for k in PARTY_KINDS] + list(rows)  # row 0 = kind 0: scripts call actor 0 the leader
    return struct.pack('b', len(layers)) + b''.join(layers) + struct.pack('>h', len(slots)) + b''.join(slots)

W, H = FIRST_SIZE[0] * 16 - 1, FIRST_SIZE[1] * 16 - 1
FIRST_ROWS = [slot(PORTAL, 2, 240, 80, 0, (0, 0, W, H)),             # 4: exit to SECOND_SCENE (touch 232..248 x 40..56)
              slot(PORTAL, 4, 320, 240, 0, (224, 144, 416, 336)),    # 5: arena marker, slot box holds the enemy
              slot(PORTAL, 5, 120, 160, 0, (0, 0, 240, 320)),        # 6: arena spot, slot box = battle camera limits
              slot(PICKUP, 1, 160, 240, 0x800, (0, 0, W, H)),        # 7: pickup #0 (pickupDrops[0] -> money)
              slot(ENEMY_KIND, 2, 320, 240, 0x800, (288, 208, 352, 272)),  # 8: field enemy -> encounterTable[0]
              slot(NPC_KIND, 2, 120, 280, 0x800, (0, 0, W, H)),       # 9: NPC
              # 10: talk trigger -> script 7 (key-triggered, stage 0 = LookupTables.buffer[7] == 0): sets its task
              # bit 7, puts the leader at 241,423, five questions (texts 573..587, item 135 per first answer),
              # creates four kind-98 actors at 202..256 x 583..629, pans the camera to 238,584 and back, queues task 9
              slot(TRIGGER, TALK_SCRIPT, 120, 280, 0, (96, 256, 144, 304))]
SECOND_ROWS = [slot(PORTAL, 3, 120, 280, 0, (0, 0, MAP_SIZE[0] * 16 - 1, MAP_SIZE[1] * 16 - 1))]  # 4: back to FIRST_SCENE

for n in range(90):
    if n in COMPANIONS:  # flag 1 + one layer (loadExtra); as a scene: 1 terrain layer + party rows
        put('res/l%d' % n, b'\1' + layer(3, *MAP_SIZE) + struct.pack('>h', 4) + b''.join(slot(k, 2, 0, 0) for k in PARTY_KINDS))
    else:
        put('res/l%d' % n, scene(n, FIRST_SIZE, FIRST_ROWS) if n == FIRST_SCENE else
            scene(n, MAP_SIZE, SECOND_ROWS) if n == SECOND_SCENE else scene(n, MAP_SIZE))

# ---- /res/t texts, /res/snd music ----------------------------------------------------------
texts = [('T%d' % i).encode('utf-16-be') for i in range(TEXT_COUNT)]  # no r, g, '+', newline (markup)
put('res/t', struct.pack('>H', TEXT_COUNT) + b''.join(struct.pack('>H', len(t) // 2) + t for t in texts))

def midi(size):  # format 0, one track: tempo, program, one silent note (velocity 0), end; padded by an unknown chunk
    track = bytes([0, 0xFF, 0x51, 3, 0x07, 0xA1, 0x20, 0, 0xC0, 0, 0, 0x90, 60, 0, 0x60, 0x80, 60, 0, 0, 0xFF, 0x2F, 0])
    b = b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96) + b'MTrk' + struct.pack('>I', len(track)) + track
    return b + b'XPAD' + struct.pack('>I', size - len(b) - 8) + b'\0' * (size - len(b) - 8)
put('res/snd', struct.pack('>Hi', len(WEIGHTS), 0) + b''.join(midi(w) for w in WEIGHTS))

put('res/cfg', cfg)
put('res/a', b''.join(SHEETS))
for i, (w, h, c) in IMAGES.items():
    put('res/i%d.png' % i, png(w, h, COL[c]))
for i in (0, 1, 2, 3, 10, 11, 12, 13):  # battle particles, drawn whole
    put('%d.png' % i, png(3, 3, COL['particle']))

for path, size in sorted(written):
    print('%8d  %s' % (size, path))
print('%8d  total in %d files' % (sum(s for _, s in written), len(written)))
