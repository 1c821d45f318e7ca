/*
 * Holds the program's fixed numeric and text tables as static final fields of one interface, so
 * other classes read them as GameTables.name. The JVM fills the fields in declaration order the
 * first time the interface is initialized. frameIds is taken from CMidlet.frameIds first; each
 * table then comes from its public build method or from an inline literal. buildItemStats and
 * buildEncounterTable copy fields of frameIds into their arrays, so CMidlet.frameIds must already
 * be set at that moment, and later changes to those fields do not reach the tables. Every table is
 * one shared array whose elements stay writable even though the field is final.
 */
package unnamed;

import program.CMidlet;

/**
 * Has no methods to implement. Every member is an implicitly public static field or an explicitly
 * static method, so the interface only groups the tables under one name. Field initializers run
 * top to bottom, which is why frameIds sits above the two tables that read it.
 */
public interface GameTables {
    /**
     * Read once, during interface initialization. It is not a compile-time constant, so a table
     * initializer placed above this line would still see it as null, and the first constant read
     * would throw NullPointerException, wrapped in ExceptionInInitializerError. The same failure
     * follows if CMidlet.frameIds is still null when GameTables first initializes.
     */
    public static final FrameIds frameIds = CMidlet.frameIds;
    /**
     * Six ints, indexes 0 to 5. Calling buildColors again returns a new array, not this one, so
     * writes made through colors are not seen by a fresh call, and the reverse.
     */
    public static final int[] colors = buildColors();
    /**
     * 66 rows, indexes 0 to 65, of unequal length. Rows 0 and 1 have 46 entries, row 2 has 40, row
     * 3 has 52 and every later row has 33, so a read past index 32 must check the row's length
     * first or it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[][] levelStats = buildLevelStats();
    /**
     * 66 short rows, each opening with two values followed by groups of three; buildRewardTable
     * describes the one row that breaks this.
     */
    public static final short[][] rewardTable = buildRewardTable();
    /**
     * Indexed 0 to 99. Index 0 is never assigned and reads 0, and no entry is smaller than the one
     * before it, so the table never decreases as the index grows.
     */
    public static final short[] expTable = buildExpTable();
    /**
     * Ten rows of ids, each ascending with no repeats, of lengths 19, 10, 8, 16, 10, 10, 9, 3, 17
     * and 21. Rows share content: row 6 equals the last nine ids of rows 0, 3, 8 and 9, and row 2
     * equals the first eight ids of row 8, so a change to that shared run has to be made in every
     * row that repeats it. Java accepts these int literals in a short initializer only because
     * each fits in a short; a value above 32767 would not compile here.
     */
    public static final short[][] groupMembers = {
        {12, 13, 15, 16, 19, 20, 28, 34, 39, 42, 54, 55, 56, 58, 59, 61, 63, 65, 66},
        {11, 12, 18, 19, 22, 23, 27, 32, 44, 45},
        {12, 19, 22, 23, 27, 33, 38, 41},
        {13, 19, 23, 24, 28, 33, 46, 54, 55, 56, 58, 59, 61, 63, 65, 66},
        {12, 13, 19, 20, 23, 24, 28, 34, 39, 42},
        {14, 20, 21, 24, 25, 29, 35, 40, 43, 47},
        {54, 55, 56, 58, 59, 61, 63, 65, 66},
        {53, 67, 68},
        {12, 19, 22, 23, 27, 33, 38, 41, 54, 55, 56, 58, 59, 61, 63, 65, 66},
        {14, 17, 21, 31, 37, 40, 43, 47, 48, 49, 50, 51, 54, 55, 56, 58, 59, 61, 63, 65, 66}
    };
    /**
     * 1859 shorts laid out as 143 records of 13 fields each. Field f of record r sits at index r *
     * 13 + f, so field 8 of record 1 is index 21.
     */
    public static final short[] itemStats = buildItemStats();
    /**
     * 98 ints in strictly ascending order, from 3 up to 184, with one unbroken run from 109 to
     * 167. An id's position in the array shifts if another id is inserted before it.
     */
    public static final int[] unlockIds = new int[] {
        3,5,7,12,14,15,16,24,25,26,
        27,28,29,31,32,61,79,80,81,82,
        83,84,85,86,87,92,93,94,95,99,
        109,110,111,112,113,114,115,116,117,118,
        119,120,121,122,123,124,125,126,127,128,
        129,130,131,132,133,134,135,136,137,138,
        139,140,141,142,143,144,145,146,147,148,
        149,150,151,152,153,154,155,156,157,158,
        159,160,161,162,163,164,165,166,167,170,
        173,174,175,176,177,179,183,184
    };
    /**
     * Built by buildStoryText. It holds 24 strings, indexes 0 to 23.
     */
    public static final String[] storyText = buildStoryText();
    /**
     * 49 rows of three ints, indexes 0 to 48. Most values are copied from frameIds's fields
     * during initialization, so the rows hold the numbers those fields had at that moment.
     */
    public static final int[][] encounterTable = buildEncounterTable();
    /**
     * 90 shorts written as nine rows of ten, indexes 0 to 89. Every negative entry is a multiple
     * of 20 between -1200 and -40, and every positive entry lies between 12 and 141.
     */
    public static final short[] pickupDrops = {
        -100,59,63,44,-400,12,58,23,55,41,
        -80,19,61,-120,28,23,54,57,-400,33,
        -200,58,-400,27,42,46,-40,59,60,-140,
        61,42,66,62,55,-60,63,-100,56,62,
        39,-1200,-160,66,55,45,56,42,-400,59,
        66,62,59,57,61,-60,-200,141,36,56,
        -200,59,21,57,61,31,17,28,49,-60,
        38,51,27,-80,50,-120,59,32,26,27,
        -100,59,18,-40,56,-100,66,-120,61,62
    };
    
    /**
     * Returns a fresh six-element array on every call; the static field colors keeps the instance
     * built during interface initialization.
     */
    public static int[] buildColors() {
        // Literal order fixes each value's index: the first literal is index 0 and the last is
        // index 5, so colors[6] throws ArrayIndexOutOfBoundsException.
        return new int[] {
            16754947,559606,2583317,1588428,11147254,16712194
        };
    }
    
    /**
     * Returns a new 66-row table on every call. Each row has 1 at index 0, -1 at indexes 7 and 9,
     * and a value from 0 to 3 at index 8. From row 4 on, index 1 equals the row's own index, so
     * row 4 holds 4 there and row 65 holds 65, while rows 0 to 3 hold 0. Apart from these, the
     * first 30 slots are nonzero only at indexes 2, 3, 12, 13, 17, 18, 22, 23, 27 and 28.
     */
    public static int[][] buildLevelStats() {
        // Each row's tail starts at index 30. Rows 0 to 3 hold 2 there and continue in pairs whose
        // first members rise: row 0 runs (2,83), (5,95) up to (70,106), eight pairs, giving 30 +
        // 16 = 46 entries. Rows 4 to 20, 64 and 65 hold 1 there, rows 21 to 63 hold 0, and each of
        // these rows has exactly two more values. The first of the two is 0, 10 or 20, and the
        // second is 0 whenever the first is.
        return new int[][] {
            {
               1,0,0,0,0,0,0,-1,0,-1,
               0,0,680,800,0,0,0,80,200,0,
               0,0,18,20,0,0,0,7,8,0,
               2,83,5,95,10,78,18,90,30,99,
               42,85,58,109,70,106
            },
            {
               1,0,0,0,0,0,0,-1,1,-1,
               0,0,640,960,0,0,0,100,320,0,
               0,0,15,16,0,0,0,2,8,0,
               2,93,8,100,15,86,25,101,36,80,
               45,103,58,104,65,82
            },
            {
               1,0,15,27,0,0,0,-1,2,-1,
               0,0,610,760,0,0,0,70,160,0,
               0,0,20,24,0,0,0,5,16,0,
               2,91,20,98,35,84,48,97,60,107
            },
            {
               1,0,22,0,0,0,0,-1,3,-1,
               0,0,650,720,0,0,0,300,360,0,
               0,0,16,12,0,0,0,2,12,0,
               2,96,5,92,8,80,14,105,19,76,
               24,81,29,94,33,77,37,108,42,82,
               45,104
            },
            {
               1,4,0,0,0,0,0,-1,3,-1,
               0,0,400,160,0,0,0,0,160,0,
               0,0,20,40,0,0,0,3,0,0,
               1,0,0
            },
            {
               1,5,0,0,0,0,0,-1,0,-1,
               0,0,2000,520,0,0,0,85,40,0,
               0,0,25,80,0,0,0,5,16,0,
               1,10,93
            },
            {
               1,6,0,0,0,0,0,-1,3,-1,
               0,0,500,960,0,0,0,90,0,0,
               0,0,20,64,0,0,0,6,8,0,
               1,0,0
            },
            {
               1,7,0,0,0,0,0,-1,0,-1,
               0,0,2500,160,0,0,0,100,0,0,
               0,0,60,40,0,0,0,15,8,0,
               1,10,96
            },
            {
               1,8,0,0,0,0,0,-1,2,-1,
               0,0,4000,12000,0,0,0,0,0,0,
               0,0,150,40,0,0,0,12,8,0,
               1,0,0
            },
            {
               1,9,0,0,0,0,0,-1,2,-1,
               0,0,25000,48000,0,0,0,0,0,0,
               0,0,280,48,0,0,0,20,8,0,
               1,20,101
            },
            {
               1,10,0,0,0,0,0,-1,2,-1,
               0,0,10000,0,0,0,0,15,40,0,
               0,0,300,16,0,0,0,15,24,0,
               1,20,95
            },
            {
               1,11,0,0,0,0,0,-1,0,-1,
               0,0,50000,120,0,0,0,15,40,0,
               0,0,450,80,0,0,0,25,16,0,
               1,20,87
            },
            {
               1,12,0,0,0,0,0,-1,3,-1,
               0,0,100000,4000,0,0,0,1000,0,0,
               0,0,850,96,0,0,0,60,32,0,
               1,20,87
            },
            {
               1,13,0,0,0,0,0,-1,0,-1,
               0,0,80000,120,0,0,0,15,40,0,
               0,0,700,64,0,0,0,40,24,0,
               1,0,0
            },
            {
               1,14,0,0,0,0,0,-1,0,-1,
               0,0,100000,120,0,0,0,15,40,0,
               0,0,850,0,0,0,0,65,0,0,
               1,0,0
            },
            {
               1,15,0,0,0,0,0,-1,0,-1,
               0,0,80000,800,0,0,0,0,0,0,
               0,0,500,32,0,0,0,45,16,0,
               1,0,0
            },
            {
               1,16,0,0,0,0,0,-1,0,-1,
               0,0,80000,120,0,0,0,15,40,0,
               0,0,500,32,0,0,0,40,24,0,
               1,0,0
            },
            {
               1,17,0,0,0,0,0,-1,0,-1,
               0,0,150000,64,0,0,0,0,0,0,
               0,0,950,32,0,0,0,60,24,0,
               1,0,0
            },
            {
               1,18,0,0,0,0,0,-1,0,-1,
               0,0,100000,16000,0,0,0,0,0,0,
               0,0,800,120,0,0,0,55,16,0,
               1,0,0
            },
            {
               1,19,0,0,0,0,0,-1,0,-1,
               0,0,200000,480,0,0,0,0,0,0,
               0,0,1200,72,0,0,0,70,8,0,
               1,0,0
            },
            {
               1,20,0,0,0,0,0,-1,0,-1,
               0,0,250000,800,0,0,0,0,0,0,
               0,0,1500,64,0,0,0,70,8,0,
               1,0,0
            },
            {
               1,21,0,0,0,0,0,-1,0,-1,
               0,0,300,1280,0,0,0,100,0,0,
               0,0,20,48,0,0,0,0,8,0,
               0,0,0
            },
            {
               1,22,0,0,0,0,0,-1,3,-1,
               0,0,400,800,0,0,0,0,0,0,
               0,0,22,72,0,0,0,0,32,0,
               0,0,0
            },
            {
               1,23,0,0,0,0,0,-1,0,-1,
               0,0,700,800,0,0,0,0,0,0,
               0,0,20,48,0,0,0,1,8,0,
               0,0,0
            },
            {
               1,24,0,0,0,0,0,-1,0,-1,
               0,0,750,720,0,0,0,100,80,0,
               0,0,40,56,0,0,0,2,8,0,
               0,0,0
            },
            {
               1,25,0,0,0,0,0,-1,0,-1,
               0,0,800,640,0,0,0,0,0,0,
               0,0,40,56,0,0,0,3,16,0,
               0,0,0
            },
            {
               1,26,0,0,0,0,0,-1,0,-1,
               0,0,950,800,0,0,0,0,0,0,
               0,0,50,56,0,0,0,3,8,0,
               0,0,0
            },
            {
               1,27,0,0,0,0,0,-1,0,-1,
               0,0,2500,1120,0,0,0,1000,0,0,
               0,0,120,40,0,0,0,9,8,0,
               0,10,95
            },
            {
               1,28,0,0,0,0,0,-1,0,-1,
               0,0,1800,880,0,0,0,500,0,0,
               0,0,110,48,0,0,0,7,8,0,
               0,10,137
            },
            {
               1,29,0,0,0,0,0,-1,0,-1,
               0,0,3000,800,0,0,0,1000,0,0,
               0,0,120,48,0,0,0,9,16,0,
               0,20,86
            },
            {
               1,30,0,0,0,0,0,-1,0,-1,
               0,0,2500,800,0,0,0,500,0,0,
               0,0,95,64,0,0,0,7,8,0,
               0,20,139
            },
            {
               1,31,0,0,0,0,0,-1,0,-1,
               0,0,2800,800,0,0,0,1000,0,0,
               0,0,100,64,0,0,0,8,16,0,
               0,0,0
            },
            {
               1,32,0,0,0,0,0,-1,2,-1,
               0,0,3500,0,0,0,0,1000,0,0,
               0,0,190,64,0,0,0,10,24,0,
               0,20,92
            },
            {
               1,33,0,0,0,0,0,-1,2,-1,
               0,0,3000,0,0,0,0,500,0,0,
               0,0,170,120,0,0,0,9,24,0,
               0,10,137
            },
            {
               1,34,0,0,0,0,0,-1,2,-1,
               0,0,4000,0,0,0,0,500,0,0,
               0,0,210,64,0,0,0,10,24,0,
               0,20,91
            },
            {
               1,35,0,0,0,0,0,-1,0,-1,
               0,0,4000,64,0,0,0,500,0,0,
               0,0,200,56,0,0,0,13,8,0,
               0,10,140
            },
            {
               1,36,0,0,0,0,0,-1,0,-1,
               0,0,2000,800,0,0,0,0,0,0,
               0,0,80,24,0,0,0,5,16,0,
               0,0,0
            },
            {
               1,37,0,0,0,0,0,-1,0,-1,
               0,0,6000,72,0,0,0,1000,0,0,
               0,0,300,88,0,0,0,15,16,0,
               0,20,90
            },
            {
               1,38,0,0,0,0,0,-1,0,-1,
               0,0,5500,800,0,0,0,0,0,0,
               0,0,280,120,0,0,0,12,24,0,
               0,0,0
            },
            {
               1,39,0,0,0,0,0,-1,0,-1,
               0,0,4500,1120,0,0,0,500,0,0,
               0,0,270,104,0,0,0,11,24,0,
               0,10,137
            },
            {
               1,40,0,0,0,0,0,-1,0,-1,
               0,0,6000,1120,0,0,0,1000,0,0,
               0,0,300,104,0,0,0,18,24,0,
               0,20,95
            },
            {
               1,41,0,0,0,0,0,-1,0,-1,
               0,0,7000,1200,0,0,0,1000,0,0,
               0,0,360,112,0,0,0,22,16,0,
               0,20,86
            },
            {
               1,42,0,0,0,0,0,-1,0,-1,
               0,0,6000,800,0,0,0,500,0,0,
               0,0,350,120,0,0,0,18,24,0,
               0,20,140
            },
            {
               1,43,0,0,0,0,0,-1,0,-1,
               0,0,7500,880,0,0,0,0,0,0,
               0,0,370,104,0,0,0,21,16,0,
               0,0,0
            },
            {
               1,44,0,0,0,0,0,-1,0,-1,
               0,0,8500,1280,0,0,0,500,0,0,
               0,0,420,112,0,0,0,25,16,0,
               0,10,137
            },
            {
               1,45,0,0,0,0,0,-1,0,-1,
               0,0,7500,0,0,0,0,500,0,0,
               0,0,480,16,0,0,0,24,24,0,
               0,10,138
            },
            {
               1,46,0,0,0,0,0,-1,0,-1,
               0,0,9000,72,0,0,0,1000,0,0,
               0,0,500,16,0,0,0,25,24,0,
               0,20,91
            },
            {
               1,47,0,0,0,0,0,-1,0,-1,
               0,0,8000,1600,0,0,0,500,0,0,
               0,0,520,128,0,0,0,30,24,0,
               0,10,137
            },
            {
               1,48,0,0,0,0,0,-1,0,-1,
               0,0,8500,2000,0,0,0,1000,0,0,
               0,0,570,128,0,0,0,30,24,0,
               0,20,97
            },
            {
               1,49,0,0,0,0,0,-1,0,-1,
               0,0,8000,72,0,0,0,1000,0,0,
               0,0,550,16,0,0,0,35,24,0,
               0,20,92
            },
            {
               1,50,0,0,0,0,0,-1,0,-1,
               0,0,10000,120,0,0,0,1000,40,0,
               0,0,600,80,0,0,0,38,16,0,
               0,20,101
            },
            {
               1,51,0,0,0,0,0,-1,0,-1,
               0,0,12000,800,0,0,0,1000,0,0,
               0,0,630,56,0,0,0,38,16,0,
               0,20,95
            },
            {
               1,52,0,0,0,0,0,-1,0,-1,
               0,0,15000,880,0,0,0,1000,0,0,
               0,0,680,64,0,0,0,35,8,0,
               0,20,138
            },
            {
               1,53,0,0,0,0,0,-1,0,-1,
               0,0,9000,0,0,0,0,1000,0,0,
               0,0,600,80,0,0,0,40,24,0,
               0,10,137
            },
            {
               1,54,0,0,0,0,0,-1,0,-1,
               0,0,8000,1120,0,0,0,1000,0,0,
               0,0,730,80,0,0,0,45,16,0,
               0,20,95
            },
            {
               1,55,0,0,0,0,0,-1,3,-1,
               0,0,9000,4000,0,0,0,1000,0,0,
               0,0,700,104,0,0,0,40,32,0,
               0,20,95
            },
            {
               1,56,0,0,0,0,0,-1,0,-1,
               0,0,8000,4800,0,0,0,1000,0,0,
               0,0,400,120,0,0,0,40,24,0,
               0,20,84
            },
            {
               1,57,0,0,0,0,0,-1,0,-1,
               0,0,9000,1040,0,0,0,1000,0,0,
               0,0,350,120,0,0,0,30,16,0,
               0,20,100
            },
            {
               1,58,0,0,0,0,0,-1,0,-1,
               0,0,15000,1120,0,0,0,1000,0,0,
               0,0,750,104,0,0,0,40,16,0,
               0,20,138
            },
            {
               1,59,0,0,0,0,0,-1,0,-1,
               0,0,10000,880,0,0,0,1000,0,0,
               0,0,700,112,0,0,0,42,16,0,
               0,20,91
            },
            {
               1,60,0,0,0,0,0,-1,0,-1,
               0,0,15000,16000,0,0,0,1000,0,0,
               0,0,750,120,0,0,0,48,16,0,
               0,10,137
            },
            {
               1,61,0,0,0,0,0,-1,0,-1,
               0,0,18000,16000,0,0,0,1000,0,0,
               0,0,800,120,0,0,0,50,16,0,
               0,20,92
            },
            {
               1,62,0,0,0,0,0,-1,0,-1,
               0,0,16000,16000,0,0,0,0,0,0,
               0,0,850,120,0,0,0,50,16,0,
               0,0,0
            },
            {
               1,63,0,0,0,0,0,-1,0,-1,
               0,0,30000,16000,0,0,0,1000,0,0,
               0,0,900,120,0,0,0,40,16,0,
               0,20,101
            },
            {
               1,64,0,0,0,0,0,-1,0,-1,
               0,0,55000,16000,0,0,0,0,0,0,
               0,0,999,120,0,0,0,99,16,0,
               1,0,0
            },
            {
               1,65,0,0,0,0,0,-1,0,-1,
               0,0,25000,16000,0,0,0,0,0,0,
               0,0,800,120,0,0,0,50,16,0,
               1,0,0
            }
        };
    }
    
    /**
     * Returns a new 66-row table on every call. Indexes 0 and 1 of a row are its two leading
     * values. From index 2 the row continues in groups of three whose first member is 0 or 15, so
     * a row of length n holds (n - 2) / 3 groups; row 27, with length 11, holds three. Row 20,
     * {30000, 0, 0}, is the only row whose length minus two is not a multiple of three.
     */
    public static short[][] buildRewardTable() {
        // Every group in rows 0 to 19 ends in 32, except the first group of rows 0 and 3, which
        // ends in 14. Groups in rows 21 to 65 end in values from 2 to 17. Java narrows an int
        // literal in this initializer only when it fits in a short, so 30000 compiles but a value
        // above 32767 would need a cast, and the cast wraps it.
        return new short[][] {
            {10,15,0,51,14,15,55,32},
            {20,35,0,51,32},
            {30,50,0,56,32},
            {40,55,0,51,14,15,55,32},
            {30,100,0,55,32,0,58,32},
            {300,200,0,57,32},
            {200,100,0,68,32},
            {600,400,0,66,32},
            {1200,500,0,65,32},
            {2000,800,0,63,32,15,56,32},
            {2000,500,0,60,32},
            {10000,800,0,60,32},
            {15000,500,0,57,32},
            {12000,800,0,59,32},
            {15000,1000,0,57,32,0,61,32},
            {18000,1000,0,60,32,0,62,32},
            {20000,800,0,55,32,0,64,32},
            {23000,1500,0,66,32,0,68,32},
            {28000,1500,0,56,32,0,61,32},
            {30000,2000,0,57,32,0,63,32},
            {30000,0,0},
            {20,20,0,54,10},
            {40,14,0,53,10},
            {40,18,0,58,10},
            {60,20,0,67,14},
            {80,12,0,53,8},
            {120,18,0,65,10},
            {300,36,0,53,8,0,54,7,0,58,12},
            {350,30,0,67,13},
            {350,40,0,66,16,0,54,10},
            {300,46,0,58,8},
            {320,42,0,68,14},
            {560,53,0,53,15},
            {480,57,0,54,15},
            {460,48,0,54,5,0,67,2},
            {590,60,0,58,15},
            {280,63,0,58,12},
            {820,65,0,65,15},
            {780,70,0,68,15},
            {720,58,0,53,10},
            {820,73,0,54,13},
            {800,77,0,54,10},
            {760,70,0,66,17},
            {840,65,0,67,8},
            {1100,76,0,53,14},
            {1200,80,0,68,12},
            {1400,83,0,58,15},
            {1300,79,0,65,14},
            {1500,85,0,55,10},
            {1000,82,0,58,15},
            {1200,95,0,55,9},
            {1400,90,0,59,14},
            {2400,100,0,53,8},
            {2000,90,0,58,10,0,65,14},
            {2500,95,0,67,10,0,55,10},
            {2100,87,0,55,10,0,58,8},
            {1800,105,0,61,8},
            {1500,100,0,59,8},
            {3600,118,0,65,8},
            {3800,120,0,66,8,0,68,10},
            {4000,123,0,59,8},
            {3000,131,0,55,8},
            {2500,135,0,66,8},
            {3800,150,0,56,15},
            {10000,10000,0,56,15},
            {8000,500,0,66,8}
        };
    }
    
    /**
     * Returns a new 100-entry table on every call. It assigns indexes 1 to 99 one at a time and
     * leaves index 0 at Java's default of 0.
     */
    public static short[] buildExpTable() {
        short[] result = new short[100];
        // Indexes 1 to 15 rise by uneven steps, from 25 up to 1060; the steps from 12 to 13 and
        // from 13 to 14 are both 200.
        result[1] = 25;
        result[2] = 50;
        result[3] = 80;
        result[4] = 120;
        result[5] = 150;
        result[6] = 180;
        result[7] = 210;
        result[8] = 250;
        result[9] = 320;
        result[10] = 380;
        result[11] = 450;
        result[12] = 500;
        result[13] = 700;
        result[14] = 900;
        result[15] = 1060;
        // From index 16 on, each step is 10 larger than the one before. 1060 to 1210 is a step of
        // 150 and 1210 to 1370 is 160, so the step into index n is 150 + 10 * (n - 16). At index
        // 59 that gives 150 + 430 = 580, and 16540 + 580 = 17120.
        result[16] = 1210;
        result[17] = 1370;
        result[18] = 1540;
        result[19] = 1720;
        result[20] = 1910;
        result[21] = 2110;
        result[22] = 2320;
        result[23] = 2540;
        result[24] = 2770;
        result[25] = 3010;
        result[26] = 3260;
        result[27] = 3520;
        result[28] = 3790;
        result[29] = 4070;
        result[30] = 4360;
        result[31] = 4660;
        result[32] = 4970;
        result[33] = 5290;
        result[34] = 5620;
        result[35] = 5960;
        result[36] = 6310;
        result[37] = 6670;
        result[38] = 7040;
        result[39] = 7420;
        result[40] = 7810;
        result[41] = 8210;
        result[42] = 8620;
        result[43] = 9040;
        result[44] = 9470;
        result[45] = 9910;
        result[46] = 10360;
        result[47] = 10820;
        result[48] = 11290;
        result[49] = 11770;
        result[50] = 12260;
        result[51] = 12760;
        result[52] = 13270;
        result[53] = 13790;
        result[54] = 14320;
        result[55] = 14860;
        result[56] = 15410;
        result[57] = 15970;
        result[58] = 16540;
        result[59] = 17120;
        // Index 60 repeats index 59's 17120, and the value stays flat through index 69, so every
        // step in that span is 0.
        result[60] = 17120;
        result[61] = 17120;
        result[62] = 17120;
        result[63] = 17120;
        result[64] = 17120;
        result[65] = 17120;
        result[66] = 17120;
        result[67] = 17120;
        result[68] = 17120;
        result[69] = 17120;
        // At index 70 the table rises by 2880 to 20000 and stays there through index 84.
        result[70] = 20000;
        result[71] = 20000;
        result[72] = 20000;
        result[73] = 20000;
        result[74] = 20000;
        result[75] = 20000;
        result[76] = 20000;
        result[77] = 20000;
        result[78] = 20000;
        result[79] = 20000;
        result[80] = 20000;
        result[81] = 20000;
        result[82] = 20000;
        result[83] = 20000;
        result[84] = 20000;
        // A last rise of 10000 at index 85 gives 30000, held through index 99. 30000 is still
        // below the short maximum of 32767. A larger value would need a cast, and the cast wraps
        // it: (short) 40000 is 40000 - 65536 = -25536.
        result[85] = 30000;
        result[86] = 30000;
        result[87] = 30000;
        result[88] = 30000;
        result[89] = 30000;
        result[90] = 30000;
        result[91] = 30000;
        result[92] = 30000;
        result[93] = 30000;
        result[94] = 30000;
        result[95] = 30000;
        result[96] = 30000;
        result[97] = 30000;
        result[98] = 30000;
        result[99] = 30000;
        // The caller gets the same array that was just filled; the method keeps no reference of
        // its own.
        return result;
    }
    
    /**
     * Returns a new 1859-short array on every call. It reads frameIds each time, so a direct call
     * also needs CMidlet.frameIds to be set. Entries form 13-slot records addressed as record * 13 +
     * field. Only some slots are written and the rest keep Java's default of 0. Neighbouring
     * records usually share fields 6 and 8, while field 4 steps up by one or two per record.
     */
    public static short[] buildItemStats() {
        // 13 * 143 = 1859, so the last record, 142, spans indexes 1846 to 1858 and no slot remains
        // past it.
        short[] result = new short[1859];
        // Record 0 spans indexes 0 to 12 and sets only fields 4, 5, 6 and 8. Its field 8 holds -1
        // instead of a frameIds field.
        result[4] = -1;
        result[5] = -1;
        result[6] = 1;
        result[8] = -1;
        // Record 1 starts at 13 * 1 = 13, so index 15 is its field 2 and index 21 below is its
        // field 8.
        result[15] = 28;
        result[17] = 16;
        result[18] = 31;
        result[19] = 6;
        // Field 8 of most records copies a field of frameIds.
        result[21] = frameIds.constant258;
        result[23] = 20;
        result[24] = 20;
        result[25] = 40;
        result[28] = 30;
        result[30] = 18;
        result[31] = 31;
        result[32] = 6;
        result[34] = frameIds.constant257;
        result[35] = 2;
        result[36] = 20;
        result[37] = 20;
        result[38] = 40;
        result[41] = 7;
        result[43] = 20;
        result[44] = 17;
        result[47] = frameIds.constant261;
        result[49] = 10;
        result[50] = 7;
        result[51] = 7;
        result[54] = 58;
        result[56] = 22;
        result[57] = 23;
        // Record 4 spans 52 to 64, so index 52 + 7 = 59 is its field 7.
        result[59] = 15000;
        result[60] = frameIds.constant264;
        result[61] = 3;
        result[62] = 20;
        result[63] = 40;
        result[67] = 13;
        result[69] = 24;
        result[70] = 17;
        // Record 5's field 8 is set to 0, the same as the default, so it holds 0 instead of a
        // frameIds field; record 11 does the same at index 151.
        result[73] = 0;
        result[75] = 10;
        result[76] = 13;
        result[77] = 15;
        result[80] = 15;
        result[82] = 26;
        result[83] = 17;
        result[86] = frameIds.constant261;
        result[88] = 15;
        result[89] = 15;
        result[90] = 18;
        result[93] = 45;
        result[95] = 28;
        result[96] = 17;
        result[99] = frameIds.constant287;
        result[100] = 2;
        result[101] = 15;
        result[102] = 20;
        result[103] = 25;
        result[106] = 50;
        result[108] = 30;
        // Record 8's field 5 is 111. The other records from 1 to 13 hold values between 17 and 31
        // in that field.
        result[109] = 111;
        result[112] = frameIds.constant254;
        result[114] = 30;
        result[115] = 20;
        result[119] = 10;
        result[121] = 32;
        result[122] = 17;
        result[125] = frameIds.constant260;
        result[127] = 10;
        result[128] = 10;
        result[129] = 10;
        result[132] = 60;
        result[134] = 34;
        result[135] = 19;
        result[137] = 15000;
        result[138] = frameIds.constant267;
        result[139] = 2;
        result[140] = 40;
        result[141] = 30;
        result[142] = 60;
        result[145] = 2;
        result[147] = 35;
        result[148] = 17;
        // Record 11 spans 143 to 155. It sets field 2 to 2, field 7 to 200 and field 12 to 2, and
        // leaves fields 10 and 11 at 0.
        result[150] = 200;
        result[151] = 0;
        result[155] = 2;
        result[158] = 12;
        result[160] = 36;
        result[161] = 17;
        result[163] = 1000;
        result[164] = frameIds.constant253;
        result[166] = 5;
        result[167] = 2;
        result[168] = 10;
        result[171] = 22;
        result[173] = 37;
        result[174] = 17;
        result[176] = 3000;
        result[177] = frameIds.constant259;
        result[179] = 10;
        result[180] = 8;
        result[181] = 20;
        result[184] = 35;
        result[186] = 38;
        result[187] = 17;
        result[189] = 6000;
        result[190] = frameIds.constant260;
        result[192] = 20;
        result[193] = 15;
        result[194] = 55;
        result[197] = 15;
        result[199] = 39;
        result[200] = 19;
        result[202] = 3000;
        result[203] = frameIds.constant253;
        result[204] = 2;
        result[205] = 5;
        result[206] = 5;
        result[207] = 10;
        result[210] = 30;
        result[212] = 40;
        result[213] = 19;
        result[215] = 6000;
        result[216] = frameIds.constant256;
        result[217] = 2;
        result[218] = 15;
        result[219] = 12;
        result[220] = 30;
        result[223] = 50;
        result[225] = 41;
        result[226] = 19;
        result[228] = 8000;
        result[229] = frameIds.constant253;
        result[230] = 2;
        result[231] = 25;
        result[232] = 18;
        result[233] = 50;
        result[236] = 5;
        result[238] = 42;
        result[239] = 21;
        result[241] = 500;
        result[242] = frameIds.constant263;
        result[243] = 1;
        result[244] = 10;
        result[245] = 5;
        result[246] = 5;
        result[249] = 15;
        result[251] = 43;
        result[252] = 21;
        result[254] = 2500;
        result[255] = frameIds.constant263;
        result[256] = 1;
        result[257] = 20;
        result[258] = 10;
        result[259] = 10;
        result[262] = 28;
        result[264] = 44;
        result[265] = 21;
        result[267] = 5000;
        result[268] = frameIds.constant263;
        result[269] = 1;
        result[270] = 20;
        result[271] = 14;
        result[272] = 32;
        result[275] = 45;
        result[277] = 45;
        result[278] = 21;
        result[280] = 8000;
        result[281] = frameIds.constant263;
        result[282] = 1;
        result[283] = 20;
        result[284] = 20;
        result[285] = 50;
        result[288] = 4;
        result[290] = 46;
        result[291] = 23;
        result[293] = 400;
        result[294] = frameIds.constant255;
        result[295] = 3;
        result[296] = 5;
        result[297] = 5;
        result[298] = 5;
        result[301] = 21;
        result[303] = 47;
        result[304] = 23;
        result[306] = 3000;
        result[307] = frameIds.constant265;
        result[308] = 3;
        result[309] = 10;
        result[310] = 12;
        result[311] = 15;
        result[314] = 32;
        result[316] = 48;
        result[317] = 23;
        result[319] = 6000;
        result[320] = frameIds.constant262;
        result[321] = 3;
        result[322] = 15;
        result[323] = 15;
        result[324] = 30;
        result[327] = 44;
        result[329] = 49;
        result[330] = 23;
        result[332] = 8000;
        result[333] = frameIds.constant262;
        result[334] = 3;
        result[335] = 20;
        result[336] = 20;
        result[337] = 45;
        // Records 26 to 37 (indexes 338 to 493) all set field 6 to 1 and field 8 to
        // frameIds.constant268. Each run of six, 26 to 31 and 32 to 37, climbs field 7 from 200
        // and 1000 up to 15000.
        result[341] = 2;
        result[342] = 50;
        result[343] = 25;
        result[344] = 1;
        result[345] = 200;
        result[346] = frameIds.constant268;
        result[347] = 4;
        result[350] = 3;
        result[354] = 8;
        result[355] = 51;
        result[356] = 25;
        result[357] = 1;
        // Worked index: record 27 begins at 13 * 27 = 351, so index 358 is its field 7 (1000) and
        // index 359 is its field 8.
        result[358] = 1000;
        result[359] = frameIds.constant268;
        result[360] = 4;
        result[363] = 12;
        result[367] = 15;
        result[368] = 52;
        result[369] = 25;
        result[370] = 1;
        result[371] = 3000;
        result[372] = frameIds.constant268;
        result[373] = 4;
        result[376] = 28;
        result[380] = 24;
        result[381] = 53;
        result[382] = 25;
        result[383] = 1;
        result[384] = 5000;
        result[385] = frameIds.constant268;
        result[386] = 4;
        result[387] = 10;
        result[388] = 10;
        result[389] = 55;
        result[393] = 46;
        result[394] = 54;
        result[395] = 21;
        result[396] = 1;
        result[397] = 10000;
        result[398] = frameIds.constant268;
        result[399] = 2;
        result[400] = 5;
        result[401] = 20;
        result[402] = 65;
        result[406] = 69;
        result[407] = 55;
        result[408] = 25;
        result[409] = 1;
        result[410] = 15000;
        result[411] = frameIds.constant268;
        result[412] = 4;
        result[413] = 10;
        result[414] = 20;
        result[419] = 2;
        result[420] = 56;
        result[421] = 27;
        result[422] = 1;
        result[423] = 200;
        result[424] = frameIds.constant268;
        result[425] = 5;
        result[428] = 4;
        result[432] = 7;
        result[433] = 57;
        result[434] = 27;
        result[435] = 1;
        result[436] = 1000;
        result[437] = frameIds.constant268;
        result[438] = 5;
        result[441] = 13;
        result[445] = 14;
        result[446] = 58;
        result[447] = 27;
        result[448] = 1;
        result[449] = 2500;
        result[450] = frameIds.constant268;
        result[451] = 5;
        result[454] = 30;
        result[458] = 23;
        result[459] = 59;
        result[460] = 27;
        result[461] = 1;
        result[462] = 4000;
        result[463] = frameIds.constant268;
        result[464] = 5;
        result[467] = 50;
        result[471] = 40;
        result[472] = 60;
        result[473] = 27;
        result[474] = 1;
        result[475] = 10000;
        result[476] = frameIds.constant268;
        result[477] = 5;
        result[478] = 5;
        result[479] = 10;
        result[480] = 65;
        result[484] = 55;
        result[485] = 61;
        result[486] = 27;
        result[487] = 1;
        result[488] = 15000;
        result[489] = frameIds.constant268;
        result[490] = 5;
        result[491] = 5;
        result[492] = 20;
        // Records 38 to 43 (494 to 571) repeat that shape with field 6 at 3 and field 8 at
        // frameIds.constant290. Field 7 runs 2000, 5000, 8000, then 2500, 5000, 8000.
        result[497] = 10;
        result[498] = 62;
        result[499] = 25;
        result[500] = 3;
        result[501] = 2000;
        result[502] = frameIds.constant290;
        result[503] = 4;
        result[506] = 15;
        result[510] = 25;
        result[511] = 63;
        result[512] = 25;
        result[513] = 3;
        result[514] = 5000;
        result[515] = frameIds.constant290;
        result[516] = 4;
        result[517] = 5;
        result[518] = 5;
        result[519] = 35;
        result[523] = 45;
        result[524] = 64;
        result[525] = 25;
        result[526] = 3;
        result[527] = 8000;
        result[528] = frameIds.constant290;
        result[529] = 4;
        result[530] = 5;
        result[531] = 10;
        result[532] = 60;
        result[536] = 12;
        result[537] = 65;
        result[538] = 27;
        result[539] = 3;
        result[540] = 2500;
        result[541] = frameIds.constant290;
        result[542] = 5;
        result[545] = 15;
        result[549] = 34;
        result[550] = 66;
        result[551] = 27;
        result[552] = 3;
        result[553] = 5000;
        result[554] = frameIds.constant290;
        result[555] = 5;
        result[556] = 5;
        result[557] = 5;
        result[558] = 35;
        result[562] = 47;
        result[563] = 67;
        result[564] = 27;
        result[565] = 3;
        result[566] = 8000;
        result[567] = frameIds.constant290;
        result[568] = 5;
        result[569] = 5;
        result[570] = 10;
        result[571] = 55;
        // Records 44 to 51 (572 to 675) set field 5 to 29 and field 6 to 2. Field 8 is
        // frameIds.constant258 for records 44 to 47 and frameIds.constant289 for records 48 to
        // 51.
        result[574] = 5;
        result[576] = 68;
        result[577] = 29;
        result[578] = 2;
        result[579] = 2000;
        result[580] = frameIds.constant258;
        result[581] = 6;
        result[587] = 8;
        result[589] = 69;
        result[590] = 29;
        result[591] = 2;
        result[592] = 3500;
        result[593] = frameIds.constant258;
        result[594] = 6;
        result[601] = 10;
        result[602] = 70;
        result[603] = 29;
        result[604] = 2;
        result[605] = 5000;
        result[606] = frameIds.constant258;
        result[607] = 6;
        result[608] = 10;
        result[609] = 10;
        result[613] = 20;
        result[615] = 71;
        result[616] = 29;
        result[617] = 2;
        result[618] = 10000;
        result[619] = frameIds.constant258;
        result[620] = 6;
        result[621] = 15;
        result[622] = 20;
        result[626] = 10;
        result[627] = 5;
        result[628] = 72;
        result[629] = 29;
        result[630] = 2;
        result[631] = 8000;
        result[632] = frameIds.constant289;
        result[633] = 6;
        result[634] = 5;
        result[635] = 5;
        result[639] = 5;
        result[640] = 10;
        result[641] = 73;
        result[642] = 29;
        result[643] = 2;
        result[644] = 8000;
        result[645] = frameIds.constant289;
        result[646] = 6;
        result[647] = 5;
        result[648] = 5;
        result[652] = 20;
        result[653] = 15;
        result[654] = 74;
        result[655] = 29;
        result[656] = 2;
        result[657] = 15000;
        result[658] = frameIds.constant289;
        result[659] = 6;
        result[660] = 20;
        result[661] = 20;
        result[665] = 15;
        result[666] = 20;
        result[667] = 75;
        result[668] = 29;
        result[669] = 2;
        result[670] = 15000;
        result[671] = frameIds.constant289;
        result[672] = 6;
        result[673] = 10;
        result[674] = 10;
        result[678] = 5;
        result[679] = 5;
        // From record 52 (index 676) through record 75, field 5 is always field 4 plus one, and
        // field 4 equals 76 + 2 * (record - 52). Record 60 starts at 780, so it holds 92 and 93 at
        // indexes 784 and 785.
        result[680] = 76;
        result[681] = 77;
        result[682] = 6;
        result[684] = frameIds.constant289;
        result[685] = 6;
        result[686] = 5;
        result[687] = 10;
        result[689] = 5;
        result[693] = 78;
        result[694] = 79;
        // Records 53 to 68 set field 6 to 5 and field 7 to values between 50 and 4000. Record 52
        // uses 6 in field 6 and leaves field 7 at 0.
        result[695] = 5;
        result[696] = 50;
        result[697] = frameIds.constant282;
        result[702] = 20;
        result[704] = 200;
        result[706] = 80;
        result[707] = 81;
        result[708] = 5;
        result[709] = 100;
        result[710] = frameIds.constant274;
        result[715] = 40;
        result[717] = 500;
        result[719] = 82;
        result[720] = 83;
        result[721] = 5;
        result[722] = 500;
        result[723] = frameIds.constant280;
        result[728] = 70;
        result[732] = 84;
        result[733] = 85;
        result[734] = 5;
        result[735] = 1000;
        result[736] = frameIds.constant282;
        result[741] = 100;
        result[745] = 86;
        result[746] = 87;
        result[747] = 5;
        result[748] = 2000;
        result[749] = frameIds.constant276;
        result[755] = 20;
        result[757] = 100;
        result[758] = 88;
        result[759] = 89;
        result[760] = 5;
        result[761] = 200;
        result[762] = frameIds.constant283;
        result[768] = 50;
        result[770] = 400;
        result[771] = 90;
        result[772] = 91;
        result[773] = 5;
        result[774] = 1000;
        result[775] = frameIds.constant281;
        result[781] = 100;
        result[784] = 92;
        result[785] = 93;
        result[786] = 5;
        result[787] = 3000;
        result[788] = frameIds.constant282;
        result[793] = 50;
        result[794] = 50;
        result[797] = 94;
        result[798] = 95;
        result[799] = 5;
        result[800] = 2500;
        result[801] = frameIds.constant278;
        result[806] = 100;
        result[807] = 100;
        result[810] = 96;
        result[811] = 97;
        result[812] = 5;
        result[813] = 4000;
        result[814] = frameIds.constant279;
        result[823] = 98;
        result[824] = 99;
        result[825] = 5;
        result[826] = 1500;
        result[827] = frameIds.constant284;
        result[829] = 1;
        result[836] = 100;
        result[837] = 101;
        result[838] = 5;
        result[839] = 2500;
        result[840] = frameIds.constant285;
        result[842] = 1;
        result[849] = 102;
        result[850] = 103;
        result[851] = 5;
        result[852] = 300;
        result[853] = frameIds.constant277;
        result[855] = 2;
        result[862] = 104;
        result[863] = 105;
        result[864] = 5;
        result[865] = 500;
        result[866] = frameIds.constant275;
        result[868] = 3;
        result[872] = 5;
        result[875] = 106;
        result[876] = 107;
        result[877] = 5;
        result[878] = 100;
        result[879] = frameIds.constant275;
        result[885] = 7;
        result[888] = 108;
        result[889] = 109;
        result[890] = 5;
        result[891] = 150;
        result[892] = frameIds.constant275;
        result[899] = 1000;
        // Records 69 and 70 leave fields 6 and 7 at 0 and fill fields 10 and 11 instead. Index
        // 899, field 2 of record 69, holds 1000.
        result[901] = 110;
        result[902] = 111;
        result[905] = frameIds.constant254;
        result[907] = 50;
        result[908] = 100;
        result[912] = 70;
        result[914] = 112;
        result[915] = 113;
        result[918] = frameIds.constant261;
        result[920] = 20;
        result[921] = 80;
        result[925] = 10;
        result[926] = 10;
        result[927] = 114;
        result[928] = 115;
        result[929] = 2;
        result[931] = frameIds.constant289;
        result[933] = 5;
        result[934] = 20;
        result[938] = 25;
        result[939] = 25;
        result[940] = 116;
        result[941] = 117;
        result[942] = 2;
        result[944] = frameIds.constant289;
        result[946] = 10;
        result[947] = 20;
        result[951] = 50;
        result[952] = 50;
        result[953] = 118;
        result[954] = 119;
        result[955] = 2;
        result[957] = frameIds.constant289;
        result[959] = 20;
        result[960] = 50;
        result[964] = 70;
        result[966] = 120;
        result[967] = 121;
        result[970] = frameIds.constant261;
        result[972] = 20;
        result[973] = 70;
        result[977] = 80;
        result[979] = 122;
        result[980] = 123;
        result[983] = frameIds.constant261;
        result[985] = 30;
        result[986] = 80;
        // Records 76 to 82 (988 to 1078) put frameIds.constant162 in field 2 and
        // frameIds.constant288 in field 8. Field 4 steps by two from 141 to 153, and field 6 is
        // -2 or -1.
        result[989] = 1;
        result[990] = frameIds.constant162;
        result[992] = 141;
        result[994] = -2;
        result[995] = 200;
        result[996] = frameIds.constant288;
        result[999] = 1;
        result[1000] = 1;
        result[1002] = 1;
        result[1003] = frameIds.constant162;
        result[1004] = 3;
        result[1005] = 143;
        result[1007] = -2;
        result[1008] = 200;
        result[1009] = frameIds.constant288;
        result[1012] = 2;
        result[1013] = 1;
        result[1014] = 30;
        result[1016] = frameIds.constant162;
        result[1017] = 6;
        result[1018] = 145;
        result[1020] = -1;
        result[1021] = 100;
        result[1022] = frameIds.constant288;
        result[1023] = 500;
        result[1027] = 20;
        result[1029] = frameIds.constant162;
        result[1030] = 5;
        result[1031] = 147;
        result[1033] = -1;
        result[1034] = 50;
        result[1035] = frameIds.constant288;
        result[1036] = 200;
        result[1040] = 50;
        result[1042] = frameIds.constant162;
        result[1043] = 6;
        result[1044] = 149;
        result[1046] = -1;
        result[1047] = 180;
        result[1048] = frameIds.constant288;
        result[1049] = 500;
        result[1053] = 50;
        result[1055] = frameIds.constant162;
        result[1056] = 6;
        result[1057] = 151;
        result[1059] = -2;
        result[1060] = 250;
        result[1061] = frameIds.constant288;
        result[1062] = 500;
        result[1066] = 70;
        result[1068] = frameIds.constant162;
        result[1069] = 7;
        result[1070] = 153;
        result[1072] = -2;
        result[1073] = 350;
        result[1074] = frameIds.constant288;
        result[1075] = 1000;
        // Records 83 to 111 (1079 to 1455) open with a negative field 0 between -600 and -120.
        // They hold frameIds.constant142 in field 2, one of constant179 to constant185 in field
        // 3, and frameIds.constant287 in field 8. Field 4 is 155 + 2 * (record - 83), so record
        // 111 holds 211 at index 1447.
        result[1079] = -120;
        result[1081] = frameIds.constant142;
        result[1082] = frameIds.constant185;
        result[1083] = 155;
        result[1085] = -1;
        result[1086] = 60;
        result[1087] = frameIds.constant287;
        result[1092] = -260;
        result[1093] = 2;
        result[1094] = frameIds.constant142;
        result[1095] = frameIds.constant179;
        result[1096] = 157;
        result[1098] = -1;
        result[1099] = 180;
        result[1100] = frameIds.constant287;
        result[1105] = -310;
        result[1106] = 2;
        result[1107] = frameIds.constant142;
        result[1108] = frameIds.constant183;
        result[1109] = 159;
        result[1111] = -1;
        result[1112] = 240;
        result[1113] = frameIds.constant287;
        result[1118] = -200;
        result[1119] = 2;
        result[1120] = frameIds.constant142;
        result[1121] = frameIds.constant185;
        result[1122] = 161;
        result[1124] = -1;
        result[1125] = 150;
        result[1126] = frameIds.constant287;
        result[1131] = -380;
        result[1132] = 5;
        result[1133] = frameIds.constant142;
        result[1134] = frameIds.constant185;
        result[1135] = 163;
        result[1137] = -1;
        result[1138] = 250;
        result[1139] = frameIds.constant287;
        result[1144] = -250;
        result[1145] = 3;
        result[1146] = frameIds.constant142;
        result[1147] = frameIds.constant179;
        result[1148] = 165;
        result[1150] = -1;
        result[1151] = 180;
        result[1152] = frameIds.constant287;
        result[1157] = -460;
        result[1158] = 2;
        result[1159] = frameIds.constant142;
        result[1160] = frameIds.constant179;
        result[1161] = 167;
        result[1163] = -1;
        result[1164] = 350;
        result[1165] = frameIds.constant287;
        result[1170] = -180;
        result[1171] = 2;
        result[1172] = frameIds.constant142;
        result[1173] = frameIds.constant183;
        result[1174] = 169;
        result[1176] = -1;
        result[1177] = 130;
        result[1178] = frameIds.constant287;
        result[1183] = -150;
        result[1185] = frameIds.constant142;
        result[1186] = frameIds.constant184;
        result[1187] = 171;
        result[1188] = 3;
        result[1189] = -1;
        result[1190] = 120;
        result[1191] = frameIds.constant287;
        // Index 1193 is field 10 of record 91. Some records in this run fill fields 10 to 12, here
        // with 15, 4 and 2; wherever these three are set, field 12 is 2 and field 11 is 3 or 4.
        result[1193] = 15;
        result[1194] = 4;
        result[1195] = 2;
        result[1196] = -150;
        result[1197] = 4;
        result[1198] = frameIds.constant142;
        result[1199] = frameIds.constant179;
        result[1200] = 173;
        result[1202] = -1;
        result[1203] = 100;
        result[1204] = frameIds.constant287;
        result[1209] = -120;
        result[1210] = 2;
        result[1211] = frameIds.constant142;
        result[1212] = frameIds.constant184;
        result[1213] = 175;
        result[1215] = -1;
        result[1216] = 60;
        result[1217] = frameIds.constant287;
        result[1222] = -340;
        result[1223] = 3;
        result[1224] = frameIds.constant142;
        result[1225] = frameIds.constant185;
        result[1226] = 177;
        result[1228] = -1;
        result[1229] = 230;
        result[1230] = frameIds.constant287;
        result[1235] = -150;
        result[1236] = 2;
        result[1237] = frameIds.constant142;
        result[1238] = frameIds.constant179;
        result[1239] = 179;
        result[1241] = -1;
        result[1242] = 80;
        result[1243] = frameIds.constant287;
        result[1248] = -120;
        result[1249] = 2;
        result[1250] = frameIds.constant142;
        result[1251] = frameIds.constant185;
        result[1252] = 181;
        result[1253] = 3;
        result[1254] = -2;
        result[1255] = 100;
        result[1256] = frameIds.constant287;
        result[1258] = 10;
        result[1259] = 3;
        result[1260] = 2;
        result[1261] = -240;
        result[1262] = 1;
        result[1263] = frameIds.constant142;
        result[1264] = frameIds.constant185;
        result[1265] = 183;
        result[1267] = -2;
        result[1268] = 250;
        result[1269] = frameIds.constant287;
        result[1274] = -150;
        result[1275] = 2;
        result[1276] = frameIds.constant142;
        result[1277] = frameIds.constant181;
        result[1278] = 185;
        result[1280] = -2;
        result[1281] = 180;
        result[1282] = frameIds.constant287;
        result[1284] = 10;
        result[1285] = 3;
        result[1286] = 2;
        result[1287] = -180;
        result[1288] = 4;
        result[1289] = frameIds.constant142;
        result[1290] = frameIds.constant185;
        result[1291] = 187;
        result[1293] = -2;
        result[1294] = 210;
        result[1295] = frameIds.constant287;
        result[1300] = -150;
        result[1301] = 5;
        result[1302] = frameIds.constant142;
        result[1303] = frameIds.constant179;
        result[1304] = 189;
        result[1305] = 3;
        result[1306] = -2;
        result[1307] = 180;
        result[1308] = frameIds.constant287;
        result[1310] = 10;
        result[1311] = 4;
        result[1312] = 2;
        result[1313] = -220;
        result[1314] = 5;
        result[1315] = frameIds.constant142;
        result[1316] = frameIds.constant180;
        result[1317] = 191;
        result[1318] = 3;
        result[1319] = -2;
        result[1320] = 210;
        result[1321] = frameIds.constant287;
        result[1323] = 10;
        result[1324] = 4;
        result[1325] = 2;
        result[1326] = -230;
        result[1327] = 4;
        result[1328] = frameIds.constant142;
        result[1329] = frameIds.constant185;
        result[1330] = 193;
        result[1332] = -2;
        result[1333] = 230;
        result[1334] = frameIds.constant287;
        result[1339] = -300;
        result[1340] = 5;
        result[1341] = frameIds.constant142;
        result[1342] = frameIds.constant182;
        result[1343] = 195;
        result[1344] = 3;
        result[1345] = -2;
        result[1346] = 300;
        result[1347] = frameIds.constant287;
        result[1349] = 15;
        result[1350] = 4;
        result[1351] = 2;
        result[1352] = -400;
        result[1353] = 5;
        result[1354] = frameIds.constant142;
        result[1355] = frameIds.constant179;
        result[1356] = 197;
        result[1357] = 3;
        result[1358] = -2;
        result[1359] = 380;
        result[1360] = frameIds.constant287;
        result[1362] = 20;
        result[1363] = 4;
        result[1364] = 2;
        result[1365] = -280;
        result[1366] = 3;
        result[1367] = frameIds.constant142;
        result[1368] = frameIds.constant181;
        result[1369] = 199;
        result[1370] = 3;
        result[1371] = -2;
        result[1372] = 270;
        result[1373] = frameIds.constant287;
        result[1375] = 10;
        result[1376] = 3;
        result[1377] = 2;
        result[1378] = -500;
        result[1379] = 3;
        result[1380] = frameIds.constant142;
        result[1381] = frameIds.constant185;
        result[1382] = 201;
        result[1384] = -1;
        result[1385] = 400;
        result[1386] = frameIds.constant287;
        result[1391] = -550;
        result[1392] = 2;
        result[1393] = frameIds.constant142;
        result[1394] = frameIds.constant183;
        result[1395] = 203;
        result[1397] = -1;
        result[1398] = 420;
        result[1399] = frameIds.constant287;
        result[1404] = -380;
        result[1405] = 2;
        result[1406] = frameIds.constant142;
        result[1407] = frameIds.constant181;
        result[1408] = 205;
        result[1410] = -1;
        result[1411] = 300;
        result[1412] = frameIds.constant287;
        result[1417] = -370;
        result[1418] = 5;
        result[1419] = frameIds.constant142;
        result[1420] = frameIds.constant185;
        result[1421] = 207;
        result[1423] = -1;
        result[1424] = 300;
        result[1425] = frameIds.constant287;
        result[1430] = -450;
        result[1431] = 4;
        result[1432] = frameIds.constant142;
        result[1433] = frameIds.constant185;
        result[1434] = 209;
        result[1435] = 3;
        result[1436] = -1;
        result[1437] = 370;
        result[1438] = frameIds.constant287;
        result[1440] = 15;
        result[1441] = 3;
        result[1442] = 2;
        result[1443] = -600;
        result[1444] = 3;
        result[1445] = frameIds.constant142;
        result[1446] = frameIds.constant185;
        result[1447] = 211;
        result[1449] = -1;
        result[1450] = 700;
        result[1451] = frameIds.constant287;
        // Records 112 to 119 (1456 to 1559) number field 4 consecutively from 132 to 139, with
        // field 5 at 29 and field 6 at 5.
        result[1456] = 50;
        result[1460] = 132;
        result[1461] = 29;
        result[1462] = 5;
        result[1463] = 1500;
        result[1464] = frameIds.constant273;
        result[1469] = 100;
        result[1473] = 133;
        result[1474] = 29;
        result[1475] = 5;
        result[1476] = 3000;
        result[1477] = frameIds.constant266;
        result[1483] = 50;
        result[1486] = 134;
        result[1487] = 29;
        result[1488] = 5;
        result[1489] = 2000;
        result[1490] = frameIds.constant282;
        result[1496] = 100;
        result[1499] = 135;
        result[1500] = 29;
        result[1501] = 5;
        result[1502] = 4000;
        result[1503] = frameIds.constant266;
        result[1508] = 50;
        result[1509] = 50;
        result[1512] = 136;
        result[1513] = 29;
        result[1514] = 5;
        result[1515] = 3000;
        result[1516] = frameIds.constant280;
        result[1521] = 100;
        result[1522] = 100;
        result[1525] = 137;
        result[1526] = 29;
        result[1527] = 5;
        result[1528] = 5000;
        result[1529] = frameIds.constant280;
        result[1538] = 138;
        result[1539] = 29;
        result[1540] = 5;
        result[1541] = 300;
        result[1542] = frameIds.constant286;
        result[1544] = 2;
        result[1551] = 139;
        result[1552] = 29;
        result[1553] = 5;
        result[1554] = 500;
        result[1555] = frameIds.constant270;
        result[1557] = 3;
        // Records 120 to 122 (1560 to 1598) break that numbering. Their field 4 and 5 pairs are
        // 225/226, 213/214 and 215/216, field 6 is 6 and field 7 stays 0.
        result[1564] = 225;
        result[1565] = 226;
        result[1566] = 6;
        result[1568] = frameIds.constant286;
        result[1577] = 213;
        result[1578] = 214;
        result[1579] = 6;
        result[1581] = frameIds.constant266;
        result[1590] = 215;
        result[1591] = 216;
        result[1592] = 6;
        result[1594] = frameIds.constant272;
        result[1602] = 30;
        // Records 123 to 128 (1599 to 1676) return to consecutive field 4 values, 126 to 131, with
        // field 5 at 29 and field 9 at 6.
        result[1603] = 126;
        result[1604] = 29;
        result[1605] = 1;
        result[1607] = frameIds.constant271;
        result[1608] = 6;
        result[1614] = 30;
        result[1616] = 127;
        result[1617] = 29;
        result[1620] = frameIds.constant287;
        result[1621] = 6;
        result[1628] = 30;
        result[1629] = 128;
        result[1630] = 29;
        result[1631] = 3;
        result[1633] = frameIds.constant290;
        result[1634] = 6;
        result[1640] = 20;
        result[1641] = 10;
        result[1642] = 129;
        result[1643] = 29;
        result[1644] = 2;
        result[1646] = frameIds.constant269;
        result[1647] = 6;
        result[1648] = 10;
        result[1649] = 10;
        result[1653] = 10;
        result[1654] = 20;
        result[1655] = 130;
        result[1656] = 29;
        result[1657] = 2;
        result[1659] = frameIds.constant269;
        result[1660] = 6;
        result[1661] = 10;
        result[1662] = 10;
        result[1666] = 15;
        result[1667] = 15;
        result[1668] = 131;
        result[1669] = 29;
        result[1670] = 3;
        result[1672] = frameIds.constant290;
        result[1673] = 6;
        result[1674] = 10;
        result[1675] = 10;
        // Records 129 to 131 carry the pairs 217/218, 219/220 and 221/222. Their field 8 is
        // frameIds.constant272, the value most records from 129 to 136 share.
        result[1681] = 217;
        result[1682] = 218;
        result[1683] = 6;
        result[1685] = frameIds.constant272;
        result[1694] = 219;
        result[1695] = 220;
        result[1696] = 6;
        result[1698] = frameIds.constant272;
        result[1707] = 221;
        result[1708] = 222;
        result[1709] = 6;
        result[1711] = frameIds.constant272;
        // Record 132 (1716 to 1728) takes the shape of records 1 to 13: field 5 is 17, field 7 is
        // 15000 and field 8 is frameIds.constant261.
        result[1718] = 55;
        result[1720] = 125;
        result[1721] = 17;
        result[1723] = 15000;
        result[1724] = frameIds.constant261;
        result[1726] = 20;
        result[1727] = 15;
        // Record 133 (1729 to 1741) sets fields 2 and 3 both to 5, field 6 to 2 and field 7 to
        // 10000.
        result[1731] = 5;
        result[1732] = 5;
        result[1733] = 223;
        result[1734] = 224;
        result[1735] = 2;
        result[1736] = 10000;
        result[1737] = frameIds.constant272;
        // Records 134 and 135 (1742 to 1767) hold the pairs 227/228 and 229/230, with field 6 at
        // 6, field 8 at frameIds.constant272 and nothing in fields 0 to 3.
        result[1746] = 227;
        result[1747] = 228;
        result[1748] = 6;
        result[1750] = frameIds.constant272;
        result[1759] = 229;
        result[1760] = 230;
        result[1761] = 6;
        result[1763] = frameIds.constant272;
        // Record 136 (1768 to 1780) pairs 231/232 with 20 in fields 2 and 3, 2 in field 6 and 6 in
        // field 9.
        result[1770] = 20;
        result[1771] = 20;
        result[1772] = 231;
        result[1773] = 232;
        result[1774] = 2;
        result[1776] = frameIds.constant272;
        result[1777] = 6;
        // Records 137 and 138 (1781 to 1806) hold identical values except field 6, which is -1 in
        // one and -2 in the other. Records 139 and 140 follow the same pattern with their own
        // values.
        result[1781] = -120;
        result[1783] = frameIds.constant162;
        result[1784] = 2;
        result[1785] = 181;
        result[1786] = 3;
        result[1787] = -1;
        result[1788] = 120;
        result[1789] = frameIds.constant287;
        result[1791] = 80;
        result[1792] = 3;
        result[1793] = 2;
        result[1794] = -120;
        result[1796] = frameIds.constant162;
        result[1797] = 2;
        result[1798] = 181;
        result[1799] = 3;
        result[1800] = -2;
        result[1801] = 120;
        result[1802] = frameIds.constant287;
        result[1804] = 80;
        result[1805] = 3;
        result[1806] = 2;
        result[1807] = -150;
        result[1809] = frameIds.constant142;
        result[1810] = frameIds.constant181;
        result[1811] = 189;
        result[1812] = 3;
        result[1813] = -1;
        result[1814] = 100;
        result[1815] = frameIds.constant287;
        result[1817] = 20;
        result[1818] = 4;
        result[1819] = 2;
        result[1820] = -150;
        result[1822] = frameIds.constant142;
        result[1823] = frameIds.constant181;
        result[1824] = 189;
        result[1825] = 3;
        result[1826] = -2;
        result[1827] = 100;
        result[1828] = frameIds.constant287;
        result[1830] = 20;
        result[1831] = 4;
        result[1832] = 2;
        // Records 141 and 142 end the table in the shape of the early records: field 5 is 19 and
        // 17, and field 7 is 7000 and 5000.
        result[1835] = 35;
        result[1837] = 124;
        result[1838] = 19;
        result[1840] = 7000;
        result[1841] = frameIds.constant253;
        result[1842] = 2;
        result[1843] = 25;
        result[1844] = 18;
        result[1845] = 40;
        result[1848] = 25;
        result[1850] = 140;
        result[1851] = 17;
        result[1853] = 5000;
        result[1854] = frameIds.constant261;
        result[1856] = 20;
        result[1857] = 15;
        result[1858] = 30;
        // Slots never named above stay 0, so reading 0 back does not show whether a slot was left
        // unset or set to 0.
        return result;
    }
    
    public static String[] buildStoryText() {
        (new String[1])[0] = "/res/cg.png";
        // The order of the entries fixes each string's index, 0 to 23, so inserting or removing
        // one shifts every later index.
        return new String[] {
            "+\u4e1c\u6c49\u672b\u5e74+\u8463\u5353\u631f\u5929\u5b50\u4ee5\u4ee4\u8bf8\u4faf+\u4e3a\u907f\u5341\u516b\u8def\u8bf8\u4faf+\u706b\u70e7\u6d1b\u9633\u8fc1\u90fd\u957f\u5b89+\u767e\u59d3\u6028\u58f0\u8f7d\u9053+"
            + "+\u53f8\u5f92\u738b\u5141\u5de7\u65bd\u8fde\u73af+\u4ee4\u5415\u5e03\u8bdb\u6740\u4e86\u8463\u5353+\u7136\u800c\u2026\u2026+\u674e\u5095\u90ed\u6c5c\u542c\u53d6\u8d3e\u8be9\u4e4b\u8a00+\u518d\u72af\u957f\u5b89+"
            + "\u5185\u4e71\u518d\u6b21\u56db\u8d77+\u5b98\u6e21\u4e4b\u6218\u540e+\u66f9\u64cd\u5e73\u5b9a\u4e86\u5317\u65b9+\u9b54\u754c\u7684\u4ec6\u4eba+\u5f00\u59cb\u4e0d\u65ad\u5730\u6311\u8d77\u6218\u4e89+\u4e3a\u7684"
            + "\u662f\u5524\u9192\u6c89\u7761\u7684\u5929\u9b54+\u4eba\u95f4\u623e\u6c14\u65e5\u76db+\u4e3a\u4e86\u963b\u6b62\u9b54\u754c\u7684\u91ce\u5fc3+\u5929\u9b54\u7684\u5bbf\u654c+\u6b66\u5fb7\u661f\u541b+\u4e5f\u5f00\u59cb"
            + "\u6709\u6240\u884c\u52a8\u2026\u2026++++++",
            " +\u7d2b\u7535\u6e05\u971c\u5288\u7687\u571f+\u9738\u4e1a\u672a\u6210\u7a7a\u60c6\u6005+\u4e71\u4e16\u7eb7\u7eb7\u8d77\u60ca\u6f9c+\u72fc\u70df\u6eda\u6eda\u6d8c\u8fb9\u5173+\u6a2a\u5200\u51b7\u5bf9\u5929\u4e0b\u8c6a\u6770"
            + "+\u7b56\u9a6c\u7b11\u95ee\u5929+\u5948\u4f55\u7adf\u8584\u989c+\u4e7e\u5764\u672a\u5b9a\u8eab\u5148\u6b7b+\u7a7a\u7559\u4e07\u53e4\u82f1\u96c4\u6068+\u57cb\u9aa8\u4ed6\u4e61\u2026\u2026+++++++",
            "+\u626c\u5dde\u592a\u5b88\u6587\u94a6\u6709\u4e00\u5b50+\u540d\u4e3a\u6587\u9e2f+\u4ed6\u81ea\u5e7c\u504f\u597d\u4e60\u6b66+\u5341\u4e94\u5c81\u7684\u4e00\u5929+\u4ed6\u68a6\u5230\u4e86\u4e00\u4f4d\u767d\u8863\u8001\u4eba+\u6307\u5f15\u4ed6\u6765\u5230\u5e38\u5c71\u7684\u592a\u7384\u5cf0+\u5343\u91cc\u7684\u884c\u7a0b+\u5e26\u7740\u4e00\u7247\u8d64\u8bda+\u7ecf\u8fc7\u4e86\u4e09\u5929\u4e09\u591c+\u5c11\u5e74\u7ec8\u4e8e\u767b\u4e0a\u4e86\u5c71\u9876++++++++++",
            "+\u4e4b\u540e\u7684\u4fee\u884c++\u6587\u9e2f\u51ed\u7740\u5929\u8d4b++\u5c06\u8d75\u4e91\u6240\u6559\u6b66\u827a\u5c3d\u6570\u5b66\u4f1a++\u5149\u9634\u4f3c\u7bad++\u4e09\u5e74\u7684\u4fee\u884c\u8f6c\u773c\u8fc7\u53bb++++++",
            "+\u65f6\u503c\u4e09\u56fd++\u80fd\u591f\u624b\u63e1\u5929\u4e0b\u7684++\u662f\u9b4f\u56fd\u7684\u66f9\u64cd++\u4ee5\u53ca\u4ed6\u6240\u7edf\u9886\u7684++\u9b54\u754c\u519b\u961f++\u4f46\u662f\u66f9\u64cd\u6b7b\u540e++\u9b4f\u56fd\u88ab\u6614\u65e5\u662f\u66f9\u64cd\u91cd\u81e3\u7684++\u53f8\u9a6c\u61ff\u53d6\u4ee3++\u8df5\u8e0f\u7740\u4eba\u4eec\u7684\u9b54\u754c\u519b\u961f++\u4e5f\u968f\u7740\u66f9\u64cd\u7684\u6b7b++\u6162\u6162\u6d88\u5931\u4e86++ ++ ++\u5929\u4e0b\u5e73\u7a33\u7684\u5230\u6765++\u6ca1\u6709\u4eba\u613f\u610f\u63d0\u8d77\u5f80\u4e8b\u2026\u2026++ ++ ++ ++\u4f46\u662f\u2026\u2026++\u5609\u5e73\u4e09\u5e74++\u5929\u5730\u51fa\u73b0\u4e86\u5f02\u53d8++ ++\u5404\u5730\u90fd\u51fa\u73b0\u4e86\u7a81\u5982\u5176\u6765\u7684\u707e\u5bb3++\u5728\u8fd9\u4e2a\u4e71\u4e16\u4e2d++\u53f8\u9a6c\u61ff\u518d\u6b21\u6709\u6240\u884c\u52a8++\u4e0e\u6b64\u540c\u65f6++\u7531\u592a\u7384\u5cf0\u5b66\u827a\u56de\u6765\u7684\u5c11\u5e74++\u4ece\u6b64\u8e0f\u4e0a\u4e86\u547d\u8fd0\u7684\u65c5\u7a0b\u2026\u2026++ ++ ++ ++ ++ ++ +",
            "+\u81ea\u6b64++\u56db\u5904\u70e7\u6bc1\u7d2b\u9e22\u82b1\u7684\u8d24\u9690\u6751\u5c11\u5e74++\u5728\u4eba\u4eec\u4e4b\u95f4\u4f20\u5f00\u4e86++ ++\u800c\u4f20\u8a00\u8d8a\u4f20\u8d8a\u79bb\u8c31++\u6709\u4eba\u8bf4\u7d2b\u708e\u4e4b\u9b3c\u662f\u9634\u754c\u6076\u9b3c++\u5230\u5904\u70e7\u6740\u62a2\u63a0\u65e0\u6076\u4e0d\u4f5c++ ++\u6b63\u662f\u8fd9\u6837\u4e00\u4e2a\u8c23\u8a00++\u88ab\u4e00\u4f4d\u5c11\u5973\u542c\u8fdb\u8033\u91cc++\u5b64\u8eab\u4e00\u4eba\u6765\u5230\u8d24\u9690\u6751++ ++ ++ ++ +",
            "+\u8fd9\u4e00\u591c\u5f02\u5e38\u7684\u5b81\u9759++\u8ba9\u4eba\u4e45\u4e45\u4e0d\u80fd\u5165\u7720++\u662d\u59ec\u5728\u6811\u4e0b\u6765\u56de\u8e31\u6b65++ ++\u6700\u540e++\u72ec\u81ea\u5411\u7740\u6751\u5317\u7684\u7af9\u6797\u8d70\u53bb++\u5bdf\u89c9\u5230\u662d\u59ec\u53cd\u5e38\u7684\u7504\u9896++\u9759\u9759\u7684\u8ddf\u5728\u5979\u8eab\u540e++ ++ ++ ++ +",
            "+\u4e86\u5374\u4e86\u5fc3\u4e2d\u5f80\u4e8b++\u6325\u522b\u4e86\u743c\u697c\u7389\u5b87++\u9611\u73ca\u706f\u706b\u4e1b\u91cc++\u662f\u8c01\u7ec6\u8bed\u53ee\u549b++\u68a6\u65ad\u6b8b\u9633\u659c\u96fe\u91cc++ ++ ++\u629a\u7434\u65e0\u4eba\u662f\u77e5\u97f3++\u6028\u6b4c\u6df1\u58f0\u8c01\u613f\u542c++\u5170\u624b\u8f7b\u6512\u7f57\u7d20++\u72ec\u4e0a\u5b64\u821f\u98d8\u96f6++ ++ ++\u5bd2\u96c1\u9635\u9635\u4f34\u6b4c\u884c++\u78a7\u6c34\u6e05\u6cd3\u5174\u6d9f\u6f2a++\u91d1\u6ce2\u8361\u6f3e\u7389\u788e\u7cbc\u7cbc++\u5982\u68a6\u4f3c\u5e7b~\u4ea6\u771f\u82e5\u9192++\u6b64\u60c5\u7ef5\u7ef5\u65e0\u7edd\u671f++\u65e0\u8bed......++ ++ ++\u5929\u6daf\u54ab\u5c3a\u96be\u76f8\u805a++ ++ ++ ++ +",
            "+\u5c31\u8fd9\u6837++\u5208\u9f99\u8c37\u7684\u4fee\u884c++\u4e0d\u65ad\u63d0\u5347\u4e24\u4eba\u7684\u80fd\u529b++\u4e86\u89e3\u4e86\u81ea\u5df1\u7684\u5bb6\u65cf++\u5cb3\u7433\u7684\u773c\u795e\u8d8a\u52a0\u9510\u5229++\u90a3\u662f\u590d\u4ec7\u7684\u773c\u795e++\u5f02\u5e38\u7684\u6267\u7740\u548c\u575a\u5b9a++\u8f6c\u773c\u95f4++\u534a\u6708\u7684\u65f6\u95f4\u5c31\u8fd9\u6837\u8fc7\u53bb++ ++ ++ +",
            "+\u751f\u4e0e\u6b7b++\u6289\u62e9\u5df2\u4e0d\u518d\u91cd\u8981++\u91cd\u8981\u7684\u662f++\u4f60\u5728\u6211\u8eab\u8fb9++\u4ed6\u7684\u6e29\u6696\u2026\u2026++\u878d\u5316\u4e86\u4e00\u76f4\u4ee5\u6765\u51b0\u51b7++\u7ecf\u5386\u4e86\u79cd\u79cd\u8003\u9a8c++\u4ed6\u4eec\u7ec8\u4e8e\u8d70\u5728\u4e86\u4e00\u8d77++ ++ ++ ++ +",
            "+\u5c31\u8fd9\u6837++\u6587\u9e2f\u5e26\u7740\u7504\u9896\u548c\u5cb3\u7433\u4e24\u4eba++\u56de\u5230\u4e86\u8346\u5dde\u81ea\u5df1\u7684\u5e9c\u90b8++ ++\u4e09\u5e74\u4e0d\u89c1++\u7236\u5b50\u518d\u6b21\u91cd\u9022++\u6587\u94a6\u559c\u6781\u800c\u6ce3++ ++\u7d2b\u9e22\u82b1\u79cd\u7834\u574f\u4e86++\u9b54\u5175\u4e5f\u5728\u4eba\u4eec\u7684\u89c6\u91ce\u91cc\u6e10\u6e10\u6d88\u5931++\u4ee4\u4eba\u4e0d\u5b89\u7684\u5e73\u9759++ ++\u5c31\u8fd9\u6837++\u534a\u5e74\u7684\u65f6\u95f4\u8fc7\u53bb\u4e86\u2026\u2026++ ++ +",
            "+\u4e00\u4ee3\u4f73\u4eba++\u8bb2\u8ff0\u7740\u52a8\u4eba\u7684\u6545\u4e8b++\u8bf4\u5230\u60b2\u82e6\u65f6++\u5982\u6ce3\u5982\u8bc9++\u6574\u4e2a\u5ba2\u6808\u65e0\u4eba\u4e0d\u60b2++\u65e0\u4eba\u4e0d\u6078++\u5728\u7247\u7247\u53eb\u597d\u58f0\u4e2d +\u65f6\u95f4\u5f88\u5feb\u5c31\u8fc7\u53bb\u4e86++ ++ ++ ++ +",
            "+\u674e\u6708\u5ca9\u633a\u7740\u6c89\u91cd\u7684\u8eab\u4f53++\u5f3a\u884c\u6253\u51fa\u4e86\u98ce\u96f7\u65a9\u548c\u4e0f\u864e\u65a9++\u6700\u540e\u5c06\u621f\u63d2\u5730++\u76f4\u7acb\u7740\u8eab\u8eaf\u6b7b\u53bb\u4e86++ ++ ++ +",
            "+\u7d2b\u7535\u6e05\u971c\u5408\u4e8c\u4e3a\u4e00++\u6df7\u6c8c\u4e4b\u5251\u518d\u4e34\u4eba\u95f4++\u4e5f\u9884\u793a\u7740\u6700\u540e\u7684\u51b3\u6218\u5c06\u8981\u6765\u4e34++ ++\u9b4f\u5609\u5e73\u516d\u5e74++\u53f8\u9a6c\u61ff\u5e9f\u9b4f\u5e1d\u66f9\u82b3++\u6539\u7acb\u5341\u4e8c\u5c81\u7684\u66f9\u9ae6\u4e3a\u5e1d++\u6539\u5143\u201c\u6b63\u5143\u201d++\u66f9\u9ae6\u5e74\u5e7c++\u53ea\u662f\u4e00\u4e2a\u5080\u5121++\u5b9e\u6743\u5219\u7531\u53f8\u9a6c\u61ff\u6240\u64cd\u63a7\u7740++\u6587\u94a6\u987f\u751f\u53cd\u53f8\u9a6c\u61ff\u4e4b\u5fc3++\u4f46\u6d88\u606f\u5e76\u672a\u4f20\u51fa++\u53f8\u9a6c\u61ff\u5374\u4ee5\u4eb2\u5e05\u5927\u519b++\u4e8c\u5341\u4e07\u5175\u9a6c++\u6d69\u6d69\u8361\u8361++\u6740\u5230\u4e86\u8346\u5dde\u57ce\u5916++ ++ ++ ++ ++ +",
            "+\u9b4f\u519b\u4e00\u8f6e\u63a5\u4e00\u8f6e\u7684\u8ffd\u5175++\u7686\u88ab\u4e24\u4eba\u4e00\u4e00\u51fb\u9000++\u8ffd\u5175\u8d25\u800c\u590d\u56de++\u4e24\u4eba\u51b2\u5f00\u9b4f\u5175++\u671b\u5357\u800c\u8d70++\u4e0e\u6587\u94a6\u4e8e\u534e\u5bb9\u9053\u4e1c\u5357\u53e3\u4f1a\u5408++ ++ ++ ++ ++ +",
            "+\u8270\u82e6\u7684\u594b\u6218++\u7ec8\u4e8e\u5c06\u5929\u9b54\u5c01\u5370\u5728\u65e0\u6781\u7a7a\u95f4\u91cc++\u75b2\u60eb\u7684\u4f17\u4eba\u7686\u5012\u5730\u4e0d\u8d77++\u5e76\u5931\u53bb\u4e86\u610f\u8bc6++\u53ea\u6709\u6587\u9e2f\u8fd8\u5f3a\u6491\u7740\u8eab\u4f53\u4e0d\u8ba9\u81ea\u5df1\u5012\u4e0b++\u7136\u800c\u2026\u2026++\u4ed6\u610f\u8bc6\u5230\u4e00\u5207\u5e76\u6ca1\u6709\u7ed3\u675f++\u65e0\u6781\u4e4b\u95e8\u5e76\u6ca1\u6709\u5c01\u95ed\u4e0a++\u53ea\u8981\u8fd9\u6247\u95e8\u4e00\u65e5\u6ca1\u6709\u5408\u4e0a++\u5929\u9b54\u4fbf\u6709\u518d\u6b21\u590d\u82cf\u7684\u53ef\u80fd++\u800c\u8981\u7ed3\u675f\u8fd9\u4e00\u5207++\u6216\u8bb8\u2026\u2026++\u53ea\u6709\u4e00\u4e2a\u65b9\u6cd5++ ++ ++ ++ +",
            "+\u4e00\u9635\u5f3a\u5149\u8fc7\u540e++\u6587\u9e2f\u548c\u65e0\u6781\u4e4b\u95e8\u5168\u90fd\u6d88\u5931\u4e86++\u4f17\u4eba\u6162\u6162\u9192\u6765++\u5374\u53ea\u770b\u89c1\u5cb3\u7433\u65e0\u52a9\u5730\u5728\u54ed\u6ce3\u2026\u2026++ ++ ++ ++ +",
            "+\u6b63\u5143\u4e8c\u5e74++ ++\u5973\u5b69\u8d70\u5230\u4e86\u6843\u6811\u6797\u7684\u6df1\u5904++\u90a3\u91cc\u6709\u7740\u4e00\u5757\u6ca1\u6709\u540d\u5b57\u7684\u77f3\u7891++\u8fd9\u4e16\u4e0a\u4e5f\u53ea\u6709\u4e09\u4e2a\u4eba\u77e5\u9053++\u8fd9\u91cc\u957f\u7720\u7740\u4e00\u4e2a++\u7528\u751f\u547d\u62ef\u6551\u4e86\u4eba\u7c7b\u7684\u7537\u4eba++\u6587\u9e2f,\u4e0d,\u662f\u7d2b\u708e\u4e4b\u9b3c++\u90a3\u4e2a\u88ab\u79f0\u4e3a\u80fd\u6539\u53d8\u4e00\u5207\u7684\u7537\u4eba++ ++\u5973\u5b69\u8dea\u5728\u4e86\u5893\u65c1++\u201c\u6587\u9e2f\u5144,\u6211\u56de\u6765\u4e86\u201d++\u5973\u5b69\u5fae\u7b11\u7740\u7684\u8138\u4e0a\u9732\u51fa\u6de1\u6de1\u7684\u60b2\u4f24++ +",
            "+\u4eba\u751f\u82e5\u53ea\u5982\u521d\u89c1++\u4f55\u4e8b\u897f\u98ce\u60b2\u753b\u6247++\u7b49\u95f2\u53d8\u5374\u6545\u4eba\u5fc3++\u5374\u9053\u6545\u4eba\u5fc3\u6613\u53d8++\u9a8a\u5c71\u8bed\u7f62\u6e05\u5bb5\u534a++\u591c\u96e8\u9716\u94c3\u7ec8\u4e0d\u6028++\u4f55\u5982\u8584\u5e78\u9526\u8863\u513f++\u6bd4\u7ffc\u8fde\u679d\u5f53\u65e5\u613f++ ++ ++ +",
            "+\u5f20\u541b\u5b9d\u7b49\u4eba\u594b\u529b\u62b5\u6297\uff0c+\u65e0\u5948\u654c\u4f17\u6211\u5be1\uff0c+\u4e00\u573a\u93d6\u6218\u4e4b\u540e\uff0c+\u8944\u9633\u6700\u7ec8\u5931\u5b88\u2026\u2026+",
            "+\u5f20\u541b\u5b9d+\u9053\u53f7\u201c\u4e09\u75af\u201d+\u8944\u9633\u4e00\u5f79\u4e4b\u540e+\u770b\u7834\u7ea2\u5c18+\u524d\u5f80\u6b66\u5f53\u5c71\u81ea\u521b\u4e00\u6d3e\u2026\u2026+++ ++\u90ed\u8944+\u5386\u5c3d\u574e\u5777+\u6700\u7ec8\u5927\u5f7b\u5927\u609f+\u5728\u5ce8\u5d4b\u51fa\u5bb6+\u5f00\u521b\u4e86\u5ce8\u5d4b\u6d3e\u2026\u2026+++ ++ ++ +",
            "+\uff08\u5168\u5267\u7ec8\uff09++ ++\u611f\u8c22\u60a8\u5bf9\u661f\u8fb0\u7684\u652f\u6301+\u66f4\u591a\u7cbe\u5f69\u4ea7\u54c1\u656c\u8bf7\u671f\u5f85+",
            "+\u8fd9\u4e00\u65e5\u7ec8\u4e8e\u6765\u5230\u8944\u9633\u57ce\u5916\u2026\u2026+",
            "+\u4e2d\u539f\u4e4b\u884c\u53ea\u56e0\u6211\u5bf9\u90ed\u59d1\u5a18\u7684\u601d\u5ff5\u6240\u4f7f\uff0c+\u4f46\u662f\uff0c\u6700\u7ec8\u5e76\u4e3a\u5e2e\u52a9\u5979\u5b9e\u73b0\u4f7f\u547d\u2026\u2026++\u4e2d\u539f\u867d\u5927\uff0c\u5374\u65e0\u6211\u5bb9\u8eab\u4e4b\u5730\uff0c\u6211\u8fd8\u662f\u5230\u897f\u57df\uff0c\u9690\u5c45\u6606\u4ed1\u5427\u2026\u2026+\u7239\u7239\uff0c\u5988\u5988\uff0c\u5973\u513f\u672a\u80fd\u5b8c\u6210\u4f7f\u547d\u2026\u2026\u5927\u5b8b\u6050\u96be\u4fdd\u5168\u2026\u2026+\u7239\u7239\uff0c\u5988\u5988\uff0c\u5973\u513f\u672a\u80fd\u5b8c\u6210\u4f7f\u547d\u2026\u2026\u5927\u5b8b\u6050\u96be\u4fdd\u5168\u2026\u2026"
        };
    }
    
    /**
     * Returns a new 49-row table of three ints on every call, reading frameIds each time. Rows 0
     * to 25 pair two frameIds fields with 2 or 3 in the last slot, and 3 appears only in rows 15
     * and 19. Rows 26 to 46 mostly hold -1 in the first and last slots around one field, except
     * rows 28, 32 and 45, which repeat one field three times, and rows 30 and 36, which also fill
     * the last slot.
     */
    public static int[][] buildEncounterTable() {
        // Rows 47 and 48 end in 0. Several rows repeat earlier content: row 20 equals row 3, and
        // rows 21 to 24 each hold constant53 twice. A row's index is its position, so removing a
        // duplicate would shift the index of every later row.
        return new int[][] {
            {frameIds.constant53,frameIds.constant54,2},
            {frameIds.constant55,frameIds.constant56,2},
            {frameIds.constant57,frameIds.constant58,2},
            {frameIds.constant59,frameIds.constant60,2},
            {frameIds.constant61,frameIds.constant63,2},
            {frameIds.constant64,frameIds.constant66,2},
            {frameIds.constant66,frameIds.constant67,2},
            {frameIds.constant68,frameIds.constant70,2},
            {frameIds.constant72,frameIds.constant74,2},
            {frameIds.constant75,frameIds.constant76,2},
            {frameIds.constant77,frameIds.constant77,2},
            {frameIds.constant77,frameIds.constant78,2},
            {frameIds.constant79,frameIds.constant79,2},
            {frameIds.constant79,frameIds.constant81,2},
            {frameIds.constant82,frameIds.constant85,2},
            {frameIds.constant86,frameIds.constant87,3},
            {frameIds.constant88,frameIds.constant90,2},
            {frameIds.constant91,frameIds.constant92,2},
            {frameIds.constant93,frameIds.constant93,2},
            {frameIds.constant71,frameIds.constant71,3},
            {frameIds.constant59,frameIds.constant60,2},
            {frameIds.constant53,frameIds.constant53,2},
            {frameIds.constant53,frameIds.constant53,2},
            {frameIds.constant53,frameIds.constant53,2},
            {frameIds.constant53,frameIds.constant53,2},
            {frameIds.constant86,frameIds.constant87,2},
            {-1,frameIds.constant32,-1},
            {-1,frameIds.constant33,-1},
            {frameIds.constant34,frameIds.constant34,frameIds.constant34},
            {-1,frameIds.constant35,-1},
            {-1,frameIds.constant36,frameIds.constant36},
            {-1,frameIds.constant37,-1},
            {frameIds.constant48,frameIds.constant48,frameIds.constant48},
            {-1,frameIds.constant39,-1},
            {-1,frameIds.constant39,-1},
            {-1,frameIds.constant40,-1},
            {-1,frameIds.constant41,frameIds.constant39},
            {-1,frameIds.constant42,-1},
            {-1,frameIds.constant43,-1},
            {-1,frameIds.constant44,-1},
            {-1,frameIds.constant45,-1},
            {-1,frameIds.constant46,-1},
            {-1,frameIds.constant47,-1},
            {-1,frameIds.constant49,-1},
            {-1,frameIds.constant50,-1},
            {frameIds.constant51,frameIds.constant51,frameIds.constant51},
            {-1,frameIds.constant52,-1},
            {frameIds.constant53,frameIds.constant53,0},
            {frameIds.constant53,frameIds.constant53,0}
        };
    }
    
}
