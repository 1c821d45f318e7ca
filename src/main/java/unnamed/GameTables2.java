/*
 * Holds game-wide constant tables that are built once, top to bottom, when the interface is first
 * initialised. The level table takes one value from the shared FrameIds instance. The string
 * arrays hold place names, hints and a single warning, and four per-scene arrays of 90 entries
 * come from literals or from the private builders at the end. Every field is implicitly public
 * static final, so the array references are fixed but their elements can still be changed. Private
 * static methods inside an interface need Java 9 or later.
 */
package unnamed;

import program.CMidlet;

public interface GameTables2 {
  /**
   * This must stay above levelTable, because static initialisers run in textual order and
   * initLevelTable reads config.levelStart. CMidlet.frameIds must already be set when this interface
   * is first initialised.
   */
  public static final FrameIds config = CMidlet.frameIds;
  /**
   * Only levelTable[0][2] depends on runtime configuration; if CMidlet.frameIds is null at this
   * point, interface initialisation fails with an exception.
   */
  public static final short levelTable[][] = initLevelTable();
  /**
   * Holds 87 entries, and several names repeat at different indices, so a name does not identify a
   * single index.
   */
  public static final String[] placeNames = {
    "淇河村民宅",
    "太玄峰",
    "太玄之巅",
    "战斗背景",
    "贤隐村",
    "无极居",
    "玉清湖",
    "淇河村铁匠铺",
    "淇河村药铺",
    "洛北山道",
    "淇河村",
    "淇河村民宅",
    "荆轲冢",
    "淇河村客栈",
    "淇河村客栈二楼",
    "虎牢关",
    "洛阳",
    "洛阳正殿",
    "洛阳城外",
    "洛阳东宫",
    "邵阳殿",
    "嵩山密林",
    "龙牙谷",
    "刈龙谷",
    "刈龙居",
    "刈龙水潭",
    "十里村",
    "百花林",
    "许都城外",
    "许都",
    "许都客栈",
    "许都客栈二楼",
    "许都正殿",
    "天亭湖",
    "漯河北",
    "漯河南",
    "青龙潭一",
    "青龙潭二",
    "草庐",
    "青龙潭竹林",
    "鹊尾坡",
    "轩辕山",
    "轩辕山峰顶",
    "无极世界",
    "白马寺外",
    "白马寺",
    "白马寺西院",
    "封印之地-降魔阵",
    "荆州城",
    "荆州府邸",
    "荆州议事厅",
    "龙游客栈",
    "荆州医馆",
    "荆州城外",
    "飞燕林一",
    "飞燕林二",
    "华容道",
    "长坂坡",
    "悬崖",
    "洛阳客栈",
    "洛阳铁匠铺",
    "洛阳酒馆",
    "洛阳药铺",
    "洛阳民宅",
    "洛阳客栈二楼",
    "十里村民宅",
    "十里村民宅",
    "十里村民宅",
    "十里村民宅",
    "许都铁匠铺",
    "许都药铺",
    "许都酒馆",
    "许都民宅",
    "许都民宅",
    "许都民宅",
    "许都民宅",
    "荆州酒馆",
    "荆州铁匠铺",
    "荆州民宅",
    "荆州民宅",
    "荆州民宅",
    "龙游客栈二楼",
    "？？？",
    "？？？",
    "封印之地 降魔阵",
    "太玄峰",
    "淇河村民宅"
  };
  /**
   * Eight entries; the trailing comma after the last one is legal in a Java array initialiser and
   * adds no element.
   */
  public static final String[] hints = {
    "要养成第一时间r存档g的习惯",
    "r7键g任务快速r查g",
    "战斗前记得备足r药品g",
    "r套装g质量r好g属性r强g",
    "r修炼g要靠r潜能g",
    "r1键g可r修炼g",
    "r逃跑g也是实力的一部分",
    "关闭r音乐g游戏更r顺畅g",
  };
  public static final String[] warnings = {
    "阵内无法召唤紫雷"
  };
  /**
   * Filled by initFlyFlags, so every entry is -1 except index 47, which keeps the array default of
   * 0.
   */
  public static final byte[] flyFlags = initFlyFlags();
  /**
   * There are 90 entries in rows of ten, the same length as flyFlags, stats and sceneMusic.
   */
  public static final byte[] companionLevels = {-1, 83, -1, -1, 3, 82, 83, -1, -1, 3,
                               -1, -1, 3, -1, -1, 3, -1, 87, 3, 87,
                               -1, 3, 3, 3, -1, 3, -1, 3, 3, -1,
                               -1, -1, 87, 87, 3, 3, 3, 3, -1, 3,
                               3, 83, 83, -1, 3, 87, 87, 88, -1, -1,
                               -1, -1, -1, 87, 3, 3, 3, 3, 83, -1,
                               -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                               -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                               -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  /**
   * No initialiser sets these, so all 90 start false; final fixes only the array reference, so
   * other code may flip single flags.
   */
  public static final boolean stats[] = new boolean[90];
  /**
   * Each entry is a compile-time sum, so the stored values are 24097, 19000, 16661 and 8406.
   */
  public static final int[] soundSizes = {23377 + 720, 18552 + 448, 16053 + 608, 8029 + 377};
  /**
   * Built by initSceneMusic; each value is 1 or 2, except index 3, which stays 0.
   */
  public static final byte[] sceneMusic = initSceneMusic();

/**
 * Called once, from levelTable's initialiser, so the row is created a single time.
 */
private static short[][] initLevelTable() {
  // This is a single row. 200 fills the last two columns, and the third column comes from
  // config.
  return new short[][] {
      {84, 0, config.levelStart, 200, 200}
  };
}
  /**
   * Starts from a zeroed 90-byte array and writes -1 to each listed index; 47 is skipped, so
   * flyFlags[46] is -1 and flyFlags[47] is 0. The header over that row lists 46 and then 48.
   */
  private static byte[] initFlyFlags() {
      byte[] table = new byte[90];
//0     1        2       3     4       5     6     7        8       9     10     11       12     13       14     15
table[0] = -1; table[1] = -1; table[2] = -1; table[3] = -1; table[4] = -1; table[5] = -1; table[6] = -1; table[7] = -1; table[8] = -1; table[9] = -1; table[10] = -1; table[11] = -1; table[12] = -1; table[13] = -1; table[14] = -1; table[15] = -1;
//16    17       18      19    20      21    22    23       24      25    26     27       28     29       30     31
table[16] = -1; table[17] = -1; table[18] = -1; table[19] = -1; table[20] = -1; table[21] = -1; table[22] = -1; table[23] = -1; table[24] = -1; table[25] = -1; table[26] = -1; table[27] = -1; table[28] = -1; table[29] = -1; table[30] = -1; table[31] = -1;
//32    33       34      35    36      37    38    39       40      41    42     43       44     45       46     48
table[32] = -1; table[33] = -1; table[34] = -1; table[35] = -1; table[36] = -1; table[37] = -1; table[38] = -1; table[39] = -1; table[40] = -1; table[41] = -1; table[42] = -1; table[43] = -1; table[44] = -1; table[45] = -1; table[46] = -1;  /* 47 stays 0 */               table[48] = -1;
//49    50       51      52    53      54    55    56       57      58    59     60       61     62       63     64
table[49] = -1; table[50] = -1; table[51] = -1; table[52] = -1; table[53] = -1; table[54] = -1; table[55] = -1; table[56] = -1; table[57] = -1; table[58] = -1; table[59] = -1; table[60] = -1; table[61] = -1; table[62] = -1; table[63] = -1; table[64] = -1;
//65    66       67      68    69      70    71    72       73      74    75     76       77     78       79     80
table[65] = -1; table[66] = -1; table[67] = -1; table[68] = -1; table[69] = -1; table[70] = -1; table[71] = -1; table[72] = -1; table[73] = -1; table[74] = -1; table[75] = -1; table[76] = -1; table[77] = -1; table[78] = -1; table[79] = -1; table[80] = -1;
//81    82       83      84    85      86    87    88       89
table[81] = -1; table[82] = -1; table[83] = -1; table[84] = -1; table[85] = -1; table[86] = -1; table[87] = -1; table[88] = -1; table[89] = -1;
      return table;
  }

  /**
   * Every index except 3 is written explicitly. Value 2 goes to indices 1, 2, 5, 6, 12, 17, 19 to
   * 25, 34 to 39, 41 to 43, 47, 54, 55, 58, 84 and 85, and every other written index gets 1.
   */
  private static byte[] initSceneMusic() {
      byte[] table = new byte[90];
//0     1        2       3     4      5     6     7        8       9     10     11       12     13        14     15
table[0] = 1; table[1] = 2; table[2] = 2; /* 3 stays 0 */         table[4] = 1; table[5] = 2; table[6] = 2; table[7] = 1; table[8] = 1; table[9] = 1; table[10] = 1; table[11] = 1; table[12] = 2; table[13] = 1; table[14] = 1; table[15] = 1; 
//16    17       18      19    20      21    22    23       24      25    26     27       28     29        30     31
table[16] = 1; table[17] = 2; table[18] = 1; table[19] = 2; table[20] = 2; table[21] = 2; table[22] = 2; table[23] = 2; table[24] = 2; table[25] = 2; table[26] = 1; table[27] = 1; table[28] = 1; table[29] = 1; table[30] = 1; table[31] = 1;
//32    33       34      35    36      37    38    39       40      41    42     43       44     45        46     47
table[32] = 1; table[33] = 1; table[34] = 2; table[35] = 2; table[36] = 2; table[37] = 2; table[38] = 2; table[39] = 2; table[40] = 1; table[41] = 2; table[42] = 2; table[43] = 2; table[44] = 1; table[45] = 1; table[46] = 1; table[47] = 2;
//48    49       50      51    52      53    54    55       56      57    58     59       60     61        62     63
table[48] = 1; table[49] = 1; table[50] = 1; table[51] = 1; table[52] = 1; table[53] = 1; table[54] = 2; table[55] = 2; table[56] = 1; table[57] = 1; table[58] = 2; table[59] = 1; table[60] = 1; table[61] = 1; table[62] = 1; table[63] = 1;
//64    65       66      67    68      69    70    71       72      73    74     75       76     77        78     79
table[64] = 1; table[65] = 1; table[66] = 1; table[67] = 1; table[68] = 1; table[69] = 1; table[70] = 1; table[71] = 1; table[72] = 1; table[73] = 1; table[74] = 1; table[75] = 1; table[76] = 1; table[77] = 1; table[78] = 1; table[79] = 1;
//80    81       82      83    84      85    86    87       88      89
table[80] = 1; table[81] = 1; table[82] = 1; table[83] = 1; table[84] = 2; table[85] = 2; table[86] = 1; table[87] = 1; table[88] = 1; table[89] = 1;
return table;
  }
}
