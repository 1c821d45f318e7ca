package program;

import unnamed.FrameIds;

public interface SharedConfig {
    /**
     * Copied once at interface initialisation, so later reassignments of CMidlet.frameIds are not
     * seen here.
     */
    FrameIds config = CMidlet.frameIds;

    /**
     * Script operands of ParseTables3, ParseTables4 and ShortTableHolder2, each stored into a
     * short array. The code pins none of these values: all are placeholders. The fields read from
     * CMidlet.frameIds are not compile-time constants, so reading one initialises this interface and
     * CMidlet.
     */
    interface Symbols {
        // Kinds (1056 operand 2, an entry index), from the ParseTables6 records of the same shape.
        short MARKER = CMidlet.frameIds.constant144, SPRITE_FLASH = CMidlet.frameIds.constant144,
                APPEAR_EFFECT = CMidlet.frameIds.constant144;
        short FRAME = CMidlet.frameIds.constant150, SPRITE_BURST = CMidlet.frameIds.constant150,
                HEAD_MARK = CMidlet.frameIds.constant150;
        // Kinds of the party slots -2, -3, -4 and -5.
        short TEXT_BOX = CMidlet.frameIds.constant97, SPRITE_PARTNER = CMidlet.frameIds.constant97,
                PARTNER_ACTOR = CMidlet.frameIds.constant97;
        short CAPTION = CMidlet.frameIds.constant98, COMPANION_ACTOR = CMidlet.frameIds.constant98;
        short TITLE = CMidlet.frameIds.constant99, SPRITE_SUPPORT = CMidlet.frameIds.constant99,
                FOLLOWER_ACTOR = CMidlet.frameIds.constant99;
        short SPRITE_LEAD = CMidlet.frameIds.constant100;
        // Other kinds, placeholders: 147 (constant142, the effect kind, anims 0..7) for effects;
        // 98 (constant96, an NPC kind) for the rest, including EFFECT, IMAGE, OVERLAY and
        // SPRITE_PROP, which are spawned with anim 8 or 9.
        short SPRITE_GLOW = 147, SPRITE_MARK = 147, SPRITE_SPARK = 147, SPRITE_STRIKE = 147,
                BURST_EFFECT = 147;
        short BADGE = 98, BUTTON = 98, DELAY = 98, EFFECT = 98, GAUGE = 98, ICON = 98, IMAGE = 98,
                ITEM_SLOT = 98, LABEL = 98, LEFT_PANEL = 98, OVERLAY = 98, RIGHT_PANEL = 98,
                SHAPE = 98, TEXT_FIELD = 98, TIMER = 98;
        short SPRITE_BANNER = 98, SPRITE_CORE = 98, SPRITE_FRAME = 98, SPRITE_INTRO = 98,
                SPRITE_ITEM = 98, SPRITE_PROP = 98, SPRITE_RIVAL = 98, SPRITE_TILE = 98;
        short CENTER_ACTOR = 98, CORNER_ICON = 98, FOCUS_ACTOR = 98, INCOMING_ACTOR = 98,
                LATE_ACTOR = 98, LAYERED_PROP = 98, PAIRED_ACTOR = 98, SUMMONED_ACTOR = 98,
                WALK_IN_ACTOR = 98;
        // Spawn anims (1056 operand 3), placeholders: -1 keeps the kind's default anim.
        short ANIM_BURST_LARGE = -1, ANIM_BURST_RING = -1, ANIM_BURST_SMALL = -1,
                ANIM_BURST_SPARK = -1, ANIM_BURST_STAR = -1, ANIM_BURST_WAVE = -1, ANIM_FLASH = -1,
                ANIM_GLOW_PULSE = -1, ANIM_STRIKE_HIGH = -1, ANIM_STRIKE_LOW = -1;
        short APPEAR_EFFECT_STYLE = -1, BURST_EFFECT_STYLE = -1, HEAD_MARK_COMMON = -1,
                HEAD_MARK_QUIET = -1, HEAD_MARK_REPLY = -1, HEAD_MARK_SPECIAL = -1,
                LABEL_CENTERED = -1, LABEL_LEFT = -1, MARKER_STANDARD = -1, STYLE_ALTERNATE = -1,
                STYLE_EMPHASIS = -1, STYLE_MUTED = -1, STYLE_NORMAL = -1;
        // Anim offsets (opcode 0 operand 3), some also spawn anims, placeholders: a negative
        // offset restores the actor's previous offset.
        short ALTERNATE_POSE = -1, ANIM_LEAD_HURT = -1, ANIM_PARTNER_POSE = -1,
                ANIM_RIVAL_STAGGER = -1, ARRIVAL_POSE = -1, FOCUS_POSE = -1, MODE_DISABLE = -1,
                MODE_ENABLE = -1, MODE_SHOW = -1, REST_POSE = -1;
        short ANIM_LEAD_GUARD = -1, ANIM_LEAD_IDLE = -1, ANIM_LEAD_REST = -1,
                ANIM_RIVAL_IDLE = -1, SPECIAL_FACING = -1;
        // Absolute anims (opcode 28's last operand; -1 would throw), placeholders: anim 0.
        // ANIM_LEAD_STRIKE and MODE_RESET are also used as offsets.
        short ANIM_LEAD_DASH = 0, ANIM_RUN = 0, MODE_TOGGLE = 0, SPECIAL_MOVE = 0,
                ANIM_LEAD_STRIKE = 0, MODE_RESET = 0;
    }
}
