/*
 * Static hub for game startup and shared state. setupGame configures battle defaults, the menu
 * panel, engine slots and key groups, and loadGameData reads /res/cfg in a fixed order before
 * pulling in texts, sounds and sprite fonts. loadSceneStep swaps scene images one step per call,
 * or all at once with -1, then records sceneId, which playSceneMusic and buildStatusText use as an
 * index. Sound playback keeps one current Player. loadPersonState and savePersonState move the
 * same field sequence to and from a record store.
 */
package program;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.rms.RecordStore;

import unnamed.GameTables;
import unnamed.GameTables2;
import unnamed.Hero;
import unnamed.TextLayout;

public class GameMain implements GameTables2 {
    public static boolean soundDisabled = false;
    /**
     * Each row pairs a Canvas number-key code with a value from the same 16384-based range used
     * in the last slot of each shapeData record. Row i is installed as key group i in setupGame.
     */
    private static int[][] keyMap = {new int[]{Canvas.KEY_NUM2, 16384}, new int[]{Canvas.KEY_NUM8, 16385}, new int[]{Canvas.KEY_NUM4, 16386}, new int[]{Canvas.KEY_NUM6, 16387}, new int[]{Canvas.KEY_NUM5, 16388}};
    /**
     * Filled by playSound, one Player per track index. Entries stay null until their track is
     * first played, and a replaced track's Player is closed but stays in the array.
     */
    private static Player[] players;
    /**
     * Raw clip bytes per track, filled by loadSounds and wrapped in a fresh stream each time
     * playSound builds a Player.
     */
    private static byte[][] soundData;
    /**
     * Scratch buffer that loadTexts reuses for each string, so no text may exceed 512 chars. A
     * longer length throws out of bounds, and loadGameData's catch ends the load.
     */
    private static char[] charBuffer = new char[512];
    /**
     * Index of the track last started by playSound, or -1 before any; setVolume and stopSound
     * ignore -1.
     */
    private static int currentPlayer;
    static boolean soundOn;
    static TextLayout[] spriteFonts;
    public static String[] texts;
    public static boolean onFoot = true;
    public static boolean paused = false;
    public static int score;
    public static int coins;
    public static int energy;
    public static int level;
    public static int experience;
    public static int turn;
    public static int steps;
    public static boolean tutorialDone = true;
    /**
     * Read from /res/cfg as a signed byte. It is the row width of the scene-image bit table, so
     * bit image * stride + scene tells whether a scene needs that image.
     */
    public static int stride;
    public static int storyStage;
    public int[] activeIndices;
    static int limit;
    /**
     * Stays -1 until loadSceneStep finishes a scene; playSceneMusic and buildStatusText use it as
     * an array index.
     */
    public static int sceneId = -1;
    public static short[][] shapeData;

    static {
        // Each shape array is a run of six-short records whose last slot holds a 16384-based
        // value. shape0 therefore holds two records, shape1 three, shape2 four, shape3 one and
        // shape4 two. setupGame hands the whole table to GameScreen.resolveCoordinates.
        short[] shape0 = new short[12];
        shape0[0] = 514;
        shape0[2] = -30;
        shape0[3] = 30;
        shape0[5] = 16389;
        shape0[6] = 4626;
        shape0[7] = -30;
        shape0[8] = -30;
        shape0[11] = 16390;
        short[] shape1 = new short[18];
        shape1[0] = 12850;
        shape1[1] = -80;
        shape1[2] = -50;
        shape1[3] = -35;
        shape1[5] = 16386;
        shape1[6] = 12850;
        shape1[7] = 35;
        shape1[8] = -50;
        shape1[9] = 80;
        shape1[11] = 16387;
        shape1[12] = 12850;
        shape1[13] = -35;
        shape1[14] = -50;
        shape1[15] = 35;
        shape1[17] = 16388;
        short[] shape2 = new short[24];
        shape2[3] = 50;
        shape2[4] = 30;
        shape2[5] = 16386;
        shape2[6] = 4112;
        shape2[7] = -50;
        shape2[10] = 30;
        shape2[11] = 16387;
        shape2[12] = 514;
        shape2[14] = -30;
        shape2[15] = 50;
        shape2[17] = 16389;
        shape2[18] = 4626;
        shape2[19] = -50;
        shape2[20] = -30;
        shape2[23] = 16390;
        short[] shape3 = new short[6];
        shape3[0] = 514;
        shape3[2] = -30;
        shape3[3] = 30;
        shape3[5] = 16389;
        short[] shape4 = new short[12];
        shape4[0] = 4626;
        shape4[1] = -50;
        shape4[2] = -30;
        shape4[5] = 16390;
        shape4[6] = 530;
        shape4[8] = -60;
        shape4[11] = 16388;
        shapeData = new short[][]{shape0, shape1, shape2, shape3, shape4};
    }

    /**
     * Sets battle defaults (hard mode, level cap 99), builds the purchase menu panel, sizes the
     * map view to the screen, reserves engine slots and binds each keyMap row as a key group.
     */
    public static void setupGame() {
        BattleUnit.hardMode = true;
        BattleUnit.baseLevelCap = 99;
        // The panel sits 3 pixels in from each screen edge, hence the width and height minus 6.
        PurchaseMenu.menu = new PagedTextPanel("", 3, 3, GameScreen.screenWidth - 6, GameScreen.screenHeight - 6, GameScreen.font);
        GameScreen.resolveCoordinates(shapeData);
        GameContext.getInstance().getScreen().setSize(GameScreen.screenWidth, GameScreen.screenHeight);
        GameContext.getInstance().getEngine().allocate(90, 10);

        // Fills slots 0 to 89 with fresh Hero objects. The count matches the 90 passed to allocate
        // just above.
        for(int i = 0; i < 90; ++i) {
            GameContext.getInstance().getEngine().insertAt(i, new Hero());
        }

        // keyMap has five rows, so groups 0 to 4 are set; adding a row adds a group.
        for(int i = 0; i < keyMap.length; ++i) {
            GameScreen.setGroupKeys(i, keyMap[i]);
        }

    }

    /**
     * The reads from /res/cfg must stay in this order, since each reader consumes its part of one
     * shared stream. Any exception is only printed, so a failure leaves the later parts unloaded,
     * including sounds and font images.
     */
    public final void loadGameData() {
        try {
            DataInputStream stream = new DataInputStream(this.getClass().getResourceAsStream("/res/cfg"));
            GameContext.getInstance().getEngine().readHeader(stream);
            GameContext.getInstance().getResources().readHeader(stream);
            // Read between the resource header and the table, because readTable takes it as an
            // argument.
            stride = stream.readByte();
            GameContext.getInstance().getResources().readTable(stream, stride);
            GameContext.getInstance().getEngine().readBody(stream);
            Bits.readFrom(stream);
            loadSpriteFonts(stream);
            stream.close();
            this.loadTexts();
            GameContext.getInstance().getEngine().load();
            this.loadSounds();

            // Binds each sprite font to the engine sheet named by the first entry of its char map,
            // then loads that sheet's image.
            for(int i = 0; i < spriteFonts.length; ++i) {
                spriteFonts[i].setFont(GameContext.getInstance().getEngine().sheetAt(spriteFonts[i].getCharMap()[0]));
                GameContext.getInstance().getResources().loadImageOf(spriteFonts[i].getFont());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadTexts() throws IOException {
        DataInputStream stream = new DataInputStream(this.getClass().getResourceAsStream("/res/t"));
        // The count and each length are unsigned 16-bit values, and each length is followed by
        // that many chars read with readChar.
        texts = new String[stream.readShort() & 0xFFFF];

        for(int i = 0; i < texts.length; ++i) {
            int length = stream.readShort() & 0xFFFF;

            for(int j = 0; j < length; ++j) {
                charBuffer[j] = stream.readChar();
            }

            texts[i] = new String(charBuffer, 0, length);
        }

        stream.close();
    }

    private static void loadSpriteFonts(DataInputStream stream) throws IOException {
        // The count byte is read unsigned, 0 to 255. When it is 0, spriteFonts is left as it was.
        int count = stream.readByte() & 0xFF;
        if (count > 0) {
            spriteFonts = new TextLayout[count];

            for(int i = 0; i < count; ++i) {
                spriteFonts[i] = new TextLayout();
                // Each layout reads its own bytes from the shared cfg stream and gets the engine's
                // sheet list.
                spriteFonts[i].readFrom(stream, GameContext.getInstance().getEngine().sheets());
            }

        }
    }

    // Runs one loading step for the given scene and returns the next step; -1 runs all steps at once.
    public static int loadSceneStep(int scene, int step) {
        try {
            // Runs every step in order. Each result is incremented by the loop, so step 0
            // returning 9 resumes at 10. The final 120 ends the loop, and a failed step, which
            // returns 0, ends the run with 0.
            if (step == -1) {
                for(int current = 0; current <= 110; ++current) {
                    current = loadSceneStep(scene, current);
                    if (current == 0) {
                        return 0;
                    }
                }

                return 110;
            } else if (step == 0) {
                for(int i = 0; i < GameContext.getInstance().getResources().getImages().length; ++i) {
                    if (i != 58 && i != 60 && i != 65 && i != 66 && i != 69 && i != 71) {
                        GameContext.getInstance().getResources().unloadImage(i);
                    }
                }

                BattleUnit.resetUnits();
                return 9;
            } else {
                // Steps 10 up to 9 plus the image count each handle one image, with image = step -
                // 10. The step is returned unchanged so the caller advances by one.
                if (step >= 10 && step < 10 + GameContext.getInstance().getResources().getImageCount()) {
                    int image = step - 10;
                    // Example: with stride 60, image 2 and scene 5, the bit tested is 2 * 60 + 5 =
                    // 125.
                    if (Bits.testBit(GameContext.getInstance().getResources().getSceneImageBits(), image * stride + scene)) {
                        System.out.println("t::" + image);
                        GameContext.getInstance().getResources().loadImage(image);
                        // Images 11, 12 and 13 are dropped after every image load and are reloaded
                        // per scene at the final step.
                        GameContext.getInstance().getResources().unloadImage(11);
                        GameContext.getInstance().getResources().unloadImage(12);
                        GameContext.getInstance().getResources().unloadImage(13);
                    }

                    return step;
                }

                // Only steps below 10 other than -1 and 0 reach here, and they do nothing but
                // return themselves.
                if (step < 10 + GameContext.getInstance().getResources().getImageCount()) {
                    return step;
                }

                // Any step at or past 10 plus the image count is the final one. It loads the
                // scene's map, restores the extra images the scene needs, sets sceneId and returns
                // 120.
                GameContext.getInstance().getScreen().loadLevel(scene);
                if (scene == 1 || scene == 6 || scene == 12 || scene == 9 || scene == 15 || scene == 18 || scene == 19 || scene == 21 || scene == 22 || scene == 23 || scene == 25 || scene == 27 || scene == 28 || scene == 33 || scene == 34 || scene == 54 || scene == 55 || scene == 56 || scene == 57 || scene == 58) {
                    GameContext.getInstance().getResources().loadImage(13);
                    GameContext.getInstance().getResources().loadImage(11);
                }

                // Scenes 34, 54, 55, 56 and 57 are in both lists, so they get images 11, 12 and
                // 13.
                if (scene == 34 || scene == 35 || scene == 36 || scene == 37 || scene == 39 || scene == 40 || scene == 41 || scene == 44 || scene == 45 || scene == 46 || scene == 56 || scene == 54 || scene == 55 || scene == 57) {
                    GameContext.getInstance().getResources().loadImage(12);
                    GameContext.getInstance().getResources().loadImage(11);
                }

                System.out.println("id:::::::::::::" + scene);
                sceneId = scene;
                return 120;
            }
        } catch (Exception e) {
            // An exception in any step reports 0, which the -1 path treats as failure.
            return 0;
        }
    }

    /**
     * /res/snd starts with an unsigned 16-bit clip count. The clips follow back to back with sizes
     * taken from soundSizes, so the table and the file must agree or readFully fails. The catch
     * then leaves the remaining soundData entries null.
     */
    private void loadSounds() {
        try {
            currentPlayer = -1;
            DataInputStream stream = new DataInputStream(this.getClass().getResourceAsStream("/res/snd"));
            players = new Player[stream.readShort() & 0xFFFF];
            soundData = new byte[players.length][];
            // This int is skipped. Clip sizes come from soundSizes, not from the file.
            stream.readInt();

            for(int i = 0; i < players.length; ++i) {
                soundData[i] = new byte[soundSizes[i]];
                stream.readFully(soundData[i], 0, soundData[i].length);
            }

            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing before sounds are loaded or for an index outside players, such as -1. The level
     * goes straight to VolumeControl, which takes 0 to 100.
     */
    private static void setVolume(int level, int index) {
        if (players != null) {
            if (index >= 0 && index < players.length) {
                VolumeControl control = (VolumeControl) players[index].getControl("VolumeControl");
                if (control != null) {
                    control.setLevel(level);
                }

            }
        }
    }

    /**
     * Raises the current track to volume 80 first, even with sound off. Replaying the current
     * track restarts it only if it is not started. Any other track stops and closes the current
     * Player and builds a new one from soundData: MIDI for tracks 0 to 3 and WAV for higher ones.
     */
    public static void playSound(int track, int loopCount) {
        setVolume(80, currentPlayer);
        loopCount = -1;
        if (soundOn) {
            try {
                if (track == currentPlayer && players[track] != null) {
                    // The current track is restarted only if it is not already playing, and no
                    // new Player is created.
                    if (players[track].getState() != Player.STARTED) {
                        players[track].setLoopCount(loopCount);
                        players[track].start();
                    }

                    return;
                }

                stopSound();
                if (currentPlayer >= 0 && players[currentPlayer] != null) {
                    players[currentPlayer].close();
                }

                ByteArrayInputStream stream = new ByteArrayInputStream(soundData[track]);
                players[track] = Manager.createPlayer(stream, track <= 3 ? "audio/midi" : "audio/x-wav");
                players[track].realize();
                players[track].setLoopCount(loopCount);
                players[track].start();
                // Set only after start, so the stop and close above always act on the previous
                // track.
                currentPlayer = track;
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /** Back to the field: the controller's field state. */
    public static void resumeField() {
        GameFlags.gameState = 6;
    }

    /**
     * Uses the sceneId left by the last finished scene load; a sceneId at or beyond the table's
     * length plays nothing.
     */
    public static void playSceneMusic() {
        // A negative entry in sceneMusic means the scene has no music.
        if (sceneId < sceneMusic.length && sceneMusic[sceneId] >= 0) {
            playSound(sceneMusic[sceneId], -1);
        }

    }

    /**
     * Mutes the current Player and then stops it, ignoring stop errors. The Player stays open, so
     * playSound can restart it if the same track is asked for again.
     */
    public static void stopSound() {
        setVolume(0, currentPlayer);
        if (currentPlayer >= 0) {
            try {
                players[currentPlayer].stop();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Compares a value with the mode's target. Mode 0 needs zero, modes 1 to 3 need
     * config.constant2 to constant4, mode 4 accepts zero or constant3, mode 5 accepts constant2 or
     * constant4, mode 6 accepts anything, and any other mode rejects all values.
     */
    public static boolean checkCondition(int value, int mode) {
        switch(mode) {
        case 0:
            if (value == 0) {
                return true;
            }

            return false;
        case 1:
            if (value == config.constant2) {
                return true;
            }

            return false;
        case 2:
            if (value == config.constant3) {
                return true;
            }

            return false;
        case 3:
            if (value == config.constant4) {
                return true;
            }

            return false;
        case 4:
            // Example: if constant3 were 7, values 0 and 7 would pass and 5 would fail.
            if (value != 0 && value != config.constant3) {
                return false;
            }

            return true;
        case 5:
            if (value == config.constant2 || value == config.constant4) {
                return true;
            }

            return false;
        case 6:
            return true;
        default:
            return false;
        }
    }

    /**
     * Makes two passes over the hero's item list, whose length is stats[31] and whose entries
     * start at stats[32]. Each entry times 13 is a row offset into itemStats. The first pass
     * counts the rows whose first value is positive, so the second can fill an exact-size array
     * with those offsets. Example: entries 4 and 0 give offsets 52 and 0; if only itemStats[52] is
     * positive, activeIndices becomes {52}. A null hero leaves activeIndices unchanged.
     */
    public final void collectActiveIndices(Hero hero) {
        if (hero != null) {
            int count = 0;

            int i;
            for(i = 0; i < hero.getState().stats[31]; ++i) {
                if (GameTables.itemStats[hero.getState().stats[i + 32] * 13] > 0) {
                    ++count;
                }
            }

            this.activeIndices = new int[count];
            count = 0;

            for(i = 0; i < hero.getState().stats[31]; ++i) {
                int index = hero.getState().stats[i + 32] * 13;
                if (GameTables.itemStats[index] > 0) {
                    this.activeIndices[count++] = index;
                }
            }

        }
    }

    /**
     * Reads record 1 of the store named prefix + "personstate", creating an empty store if there
     * is none; an empty store leaves every field untouched. The field order must mirror
     * savePersonState exactly. For each saved unit it reads the stats, five equips, a flag and a
     * GameFlags value, then three bonus pairs, then the global counters.
     */
    public static void loadPersonState(String prefix) {
        RecordStore store = null;

        try {
            store = RecordStore.openRecordStore(prefix + "personstate", true);
            if (store.getNumRecords() != 0) {
                byte[] record = store.getRecord(1);
                ByteArrayInputStream bytes = new ByteArrayInputStream(record);
                DataInputStream stream = new DataInputStream(bytes);

                int i;
                for(i = 0; i < BattleUnit.savedStats.length; ++i) {
                    int j;
                    for(j = 0; j < BattleUnit.savedStats[i].length; ++j) {
                        BattleUnit.savedStats[i][j] = stream.readShort();
                    }

                    for(j = 0; j < 5; ++j) {
                        BattleUnit.savedEquips[i][j] = stream.readShort();
                    }

                    BattleUnit.savedFlags[i] = stream.readBoolean();
                    GameFlags.savedValues[i] = stream.readInt();
                }

                for(i = 0; i < 3; ++i) {
                    BattleUnit.bonusPercent[i] = stream.readInt();
                    BattleUnit.tempBonus[i] = stream.readInt();
                }

                BattleUnit.levelsGained = stream.readInt();
                GameFlags.saveFlag = stream.readBoolean();
                score = stream.readInt();
                coins = stream.readInt();
                energy = stream.readInt();
                level = stream.readInt();
                experience = stream.readInt();
                turn = stream.readInt();
                steps = stream.readInt();
                tutorialDone = stream.readBoolean();
            }
        } catch (Exception e) {
            // A short or corrupt record throws partway through, so fields read before that point
            // are already overwritten.
            System.out.println("loadPersonState error");
            e.printStackTrace();
        } finally {
            // Closed in finally, so the store is released both on success and on error.
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Writes, as one record, the same sequence that loadPersonState reads.
     */
    public static void savePersonState(String prefix) {
        RecordStore store = null;

        try {
            store = RecordStore.openRecordStore(prefix + "personstate", true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream stream = new DataOutputStream(bytes);

            int j;
            int i;
            for(i = 0; i < BattleUnit.savedStats.length; ++i) {
                for(j = 0; j < BattleUnit.savedStats[i].length; ++j) {
                    stream.writeShort(BattleUnit.savedStats[i][j]);
                }

                for(j = 0; j < 5; ++j) {
                    stream.writeShort(BattleUnit.savedEquips[i][j]);
                }

                stream.writeBoolean(BattleUnit.savedFlags[i]);
                stream.writeInt(GameFlags.savedValues[i]);
            }

            for(i = 0; i < 3; ++i) {
                stream.writeInt(BattleUnit.bonusPercent[i]);
                stream.writeInt(BattleUnit.tempBonus[i]);
            }

            stream.writeInt(BattleUnit.levelsGained);
            stream.writeBoolean(GameFlags.saveFlag);
            stream.writeInt(score);
            stream.writeInt(coins);
            stream.writeInt(energy);
            stream.writeInt(level);
            stream.writeInt(experience);
            stream.writeInt(turn);
            stream.writeInt(steps);
            stream.writeBoolean(tutorialDone);
            byte[] data = bytes.toByteArray();
            // A fresh store gets the record through addRecord, which the record store numbers 1.
            // Both branches therefore keep the data in record 1, where loadPersonState looks.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } catch (Exception e) {
            // Save errors print only the message, with no stack trace.
            System.out.println("savepersonstate error " + e.toString());
        } finally {
            if (store != null) {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Builds one status line from the level of hero unit 0,0, the local month, day, hour and
     * minute, and the place name of the current scene. Each number below 10 gets a leading zero,
     * so level 7 shows as Lv:07 and 9 hours 4 minutes as 09:04.
     */
    public static String buildStatusText() {
        String text = "";
        Hero hero = BattleUnit.getUnit(0, 0);
        int heroLevel = hero.getState().getStat(0);
        String levelText;
        if (heroLevel < 10) {
            levelText = "0" + heroLevel;
        } else {
            levelText = String.valueOf(heroLevel);
        }

        text += "Lv:" + levelText;
        text += "  时间:";
        // Uses the device's default time zone, so the time shown is local.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // MONTH counts from 0, so 1 is added.
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthText = String.valueOf(month);
        if (monthText.length() < 2) {
            monthText = "0" + monthText;
        }

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayText = String.valueOf(day);
        if (dayText.length() < 2) {
            dayText = "0" + dayText;
        }

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String hourText = String.valueOf(hour);
        if (hourText.length() < 2) {
            hourText = "0" + hourText;
        }

        int minute = calendar.get(Calendar.MINUTE);
        String minuteText = String.valueOf(minute);
        if (minuteText.length() < 2) {
            minuteText = "0" + minuteText;
        }

        text += monthText + "-" + dayText + "  " + hourText + ":" + minuteText;
        text += "t";
        // placeNames is indexed by sceneId, so this needs a scene to have been loaded by
        // loadSceneStep.
        text += "场景:" + placeNames[sceneId];
        return text;
    }

    public static final String[] saveStoreNames = new String[]{"ZHXSG_II_0", "ZHXSG_II_1", "ZHXSG_II_2"};
    static final String[] helpTexts = new String[]{
        "操作+方向键及2/4/6/8数字键+移动角色+功能键及5键+确定/选中/对话+左软键+系统菜单/确定+右软键+返回+0键关闭特殊提示+1键可修炼内功+7键可查看任务+*键飞行++",
        "关于产品++游戏名称+叱咤天地-三国霸业+游戏版本+V1.0.0++ 服务提供商+星河游戏中国地区独家发行+星河游戏是星河传媒旗下知名手机游戏品牌+星河传媒(Nasdaq: EXMP)是中国手机娱乐先锋门户和中国领先的2.5G无线增值服务提供商+www.publisher.example+内容提供商+Example Team+示例开发组+客服电话+000-00000000+客服邮箱+service@publisher.example++"
    };
}
