/*
 * Builds a fixed table of 214 rows of short values. Each row is one flat run of five-value
 * entries, so a row of length n holds n/5 entries, and field k of entry i sits at index 5*i + k.
 * buildTable fills every row in index order and returns the outer array. The constant field table
 * keeps the result of a single call made when the interface is initialized. Rows hold from one to
 * thirteen entries, and the second value of every entry is -1.
 */
package unnamed;

/**
 * State table rows, each made of five-value entries.
 */
public interface CodePageTable extends StateTable {

    /**
     * Set once, when the interface itself is initialized, from the single buildTable call. As an
     * interface field it is public, static and final whether or not the modifiers are written.
     * final fixes only this outer reference, so the row arrays it points to can still be written
     * element by element through it.
     */
    final static short[][] table = buildTable();


    /**
     * Allocates the outer array, assigns rows 0 through 213 in order and returns the filled array.
     * Each call builds a new set of arrays, separate from the set the table field holds. Because
     * the method sits in an interface, it is implicitly public, and callers reach it through the
     * interface name.
     */
    static short[][] buildTable() {
        // Inside this method the local array hides the interface field of the same name. Its
        // length of 214 matches the highest assigned index, 213, so every slot receives a row and
        // none is left null. Adding a row means raising this size first; otherwise the new
        // assignment throws ArrayIndexOutOfBoundsException when the interface initializes.
        short[][] table = new short[214][];
        // One entry, so only indexes 0 to 4 are valid. Index 2 holds 0x4e1, and indexes 3 and 4
        // both hold 0, unlike the many entries whose last two fields are both -1.
        table[0] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x4e1
                , (short) 0x0
                , (short) 0x0
        };
        // One entry. Its fifth value, 0x61, is 97 in decimal, while its fourth value is 0.
        table[1] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x4e2
                , (short) 0x0
                , (short) 0x61
        };
        // Fifteen values make three entries. Tracing index 12: 12/5 is 2 and 12%5 is 2, so it is
        // field 2 of the third entry, 0x4e5. Casts on in-range literals such as 0x0 are not needed
        // by the compiler, but values above 0x7fff such as 0xfffe need them, because narrowing
        // 65534 gives -2.
        table[2] = new short[]{
                (short) 0x401,
                (short) -1
                , (short) 0x4e3
                , (short) 0xfffe
                , (short) 0x66
                , (short) 0x0
                , (short) -1
                , (short) 0x4e4
                , (short) -1
                , (short) -1
                , (short) 0x3
                , (short) -1
                , (short) 0x4e5
                , (short) -1
                , (short) -1
        };
        // One entry with 0x4e6 as its third value and -1 in both trailing fields. So after the
        // first field, every field but the third equals -1.
        table[3] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x4e6
                , (short) -1
                , (short) -1
        };
        // One entry. Its first value, 0x401, is 1025 in decimal and fits in a short without
        // wrapping.
        table[4] = new short[]{
                (short) 0x401,
                (short) -1
                , (short) 0x4e7
                , (short) -1
                , (short) -1
        };
        // Thirty values make six entries, and their third values run 0x4e8 to 0x4ed one step
        // apart. Only the second entry has a non-negative fifth field, 0x61, together with a
        // fourth field of -2 from the cast of 0xfffe.
        table[5] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x4e8
                , (short) -1
                , (short) -1
                , (short) 0x401
                , (short) -1
                , (short) 0x4e9
                , (short) 0xfffe
                , (short) 0x61
                , (short) 0x0
                , (short) -1
                , (short) 0x4ea
                , (short) -1
                , (short) -1
                , (short) 0x3
                , (short) -1
                , (short) 0x4eb
                , (short) -1
                , (short) -1
                , (short) 0x401
                , (short) -1
                , (short) 0x4ec
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x4ed
                , (short) -1
                , (short) -1
        };
        // One entry. Its fourth value narrows from 0xfffe to -2, and its fifth is 0x62, which is
        // 98.
        table[6] = new short[]{
                (short) 0x401,
                (short) -1
                , (short) 0x4ee
                , (short) 0xfffe
                , (short) 0x62
        };
        // Three entries with third values 0x4ef, 0x4f0 and 0x4f1. In all three the fourth and
        // fifth fields are -1.
        table[7] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x4ef
                , (short) -1
                , (short) -1
                , (short) 0x3
                , (short) -1
                , (short) 0x4f0
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x4f1
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x4f3. Row 7 ends at 0x4f1, so 0x4f2 is not the third value
        // of any neighbouring entry.
        table[8] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x4f3
                , (short) 0xfffe
                , (short) 0x0
        };
        // One entry whose last two fields are both 0.
        table[9] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x4f4
                , (short) 0x0
                , (short) 0x0
        };
        // Fifty values make ten entries, the largest count so far. First values alternate between
        // 0x0 or 0x1 and 0x402. The third values climb from 0x4f5 to 0x4fe, and all ten entries
        // end in -1, -1.
        table[10] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x4f5
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x4f6
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x4f7
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x4f8
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x4f9
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x4fa
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x4fb
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x4fc
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x4fd
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x4fe
                , (short) -1
                , (short) -1
        };
        // One entry. Its first value (short) 0xffff narrows to -1, the same value as the literal
        // -1 in the next field, so a test for -1 matches both.
        table[11] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x4ff
                , (short) -1
                , (short) -1
        };
        // Two entries, with first values 1 and 0 and third values 0x500 and 0x501.
        table[12] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x500
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x501
                , (short) -1
                , (short) -1
        };
        // One entry. Its first value is 3, and its last two fields are -1.
        table[13] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x502
                , (short) -1
                , (short) -1
        };
        // One entry. The first value 0x402 is 1026, and the fourth narrows from 0xfffd to -3.
        table[14] = new short[]{
                (short) 0x402,
                (short) -1
                , (short) 0x503
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with third value 0x505, one more than two above row 13's 0x502. Its fourth
        // value is -2 and its fifth is 0x60, which is 96.
        table[15] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x505
                , (short) 0xfffe
                , (short) 0x60
        };
        // Three entries. The first entry's fourth value narrows from 0xffe1 to -31, because 65505
        // minus 65536 is -31. The second entry has zeros in both trailing fields. The third entry
        // has -1 in both trailing fields.
        table[16] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x506
                , (short) 0xffe1
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x507
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x508
                , (short) -1
                , (short) -1
        };
        // One entry whose first, second, fourth and fifth fields all evaluate to -1, leaving 0x509
        // as its only other value.
        table[17] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x509
                , (short) -1
                , (short) -1
        };
        // One entry. The fourth value narrows from 0xffdd to -35, and the fifth is 0x60, which is
        // 96.
        table[18] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x50a
                , (short) 0xffdd
                , (short) 0x60
        };
        // One entry. The fourth value narrows from 0xffde to -34, one above row 18's -35.
        table[19] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x50b
                , (short) 0xffde
                , (short) 0x0
        };
        // Two entries. The first has fourth value -35 from 0xffdd, and the second ends in 0, 0.
        table[20] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x50c
                , (short) 0xffdd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x50d
                , (short) 0x0
                , (short) 0x0
        };
        // Twenty values make four entries. Every first value is -1 after narrowing. Only the
        // second entry, with third value 0x50f, carries a fourth value other than -1: -31 from
        // 0xffe1.
        table[21] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x50e
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x50f
                , (short) 0xffe1
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x510
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x511
                , (short) -1
                , (short) -1
        };
        // Two entries. The second ends in -2 and 96, narrowed from 0xfffe and written as 0x60.
        table[22] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x512
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x513
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with third value 0x514 and -1 in its last two fields.
        table[23] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x514
                , (short) -1
                , (short) -1
        };
        // Two entries. The first carries -4 from the cast of 0xfffc, and the second carries -2
        // from 0xfffe.
        table[24] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x515
                , (short) 0xfffc
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x516
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry. Its fourth field is 0 and its fifth is 0x61, which is 97.
        table[25] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x517
                , (short) 0x0
                , (short) 0x61
        };
        // One entry. Its first value narrows from 0xffff to -1.
        table[26] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x518
                , (short) -1
                , (short) -1
        };
        // Two entries. The second has first value 0x402 and fourth value -3 narrowed from 0xfffd.
        table[27] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x519
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x51a
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries, both ending in -1, -1. Their first values are -1, narrowed from 0xffff, and
        // 1026, written as 0x402.
        table[28] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x51b
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x51c
                , (short) -1
                , (short) -1
        };
        // One entry with first value 0x402 and -1 in its trailing fields.
        table[29] = new short[]{
                (short) 0x402,
                (short) -1
                , (short) 0x51d
                , (short) -1
                , (short) -1
        };
        // One entry with first value 1 and third value 0x51e.
        table[30] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x51e
                , (short) -1
                , (short) -1
        };
        // One entry with first value 0 and third value 0x51f.
        table[31] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x51f
                , (short) -1
                , (short) -1
        };
        // Two entries. The first ends in -2 and 0x5f, which is 95. The second ends in -1, -1.
        table[32] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x520
                , (short) 0xfffe
                , (short) 0x5f
                , (short) 0x0
                , (short) -1
                , (short) 0x521
                , (short) -1
                , (short) -1
        };
        // Two entries. The second ends in -3, narrowed from 0xfffd, and 0x60, which is 96.
        table[33] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x522
                , (short) -1
                , (short) -1
                , (short) 0x402
                , (short) -1
                , (short) 0x523
                , (short) 0xfffd
                , (short) 0x60
        };
        // Two entries. Its layout matches row 32 except that the first entry's fifth value is 0x60
        // rather than 0x5f.
        table[34] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x524
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x0
                , (short) -1
                , (short) 0x525
                , (short) -1
                , (short) -1
        };
        // One entry. Its first value is 0x402, the same as row 29, but its third value is 0x526.
        table[35] = new short[]{
                (short) 0x402,
                (short) -1
                , (short) 0x526
                , (short) -1
                , (short) -1
        };
        // Two entries. The first carries -4 from 0xfffc, and the second ends in 0, 0.
        table[36] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x527
                , (short) 0xfffc
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x528
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with first value 3 and -1 in both trailing fields.
        table[37] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x529
                , (short) -1
                , (short) -1
        };
        // Three entries with third values 0x52a, 0x52b and 0x52c. Only the first entry has values
        // other than -1 at the end: -2 and 96.
        table[38] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x52a
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x0
                , (short) -1
                , (short) 0x52b
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x52c
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x52e. That value is not one above row 38's last value,
        // 0x52c; 0x52d appears in row 41.
        table[39] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x52e
                , (short) 0xfffe
                , (short) 0x61
        };
        // One entry. The fourth value narrows from 0xffde to -34, and the fifth is 0x67, which is
        // 103.
        table[40] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x52f
                , (short) 0xffde
                , (short) 0x67
        };
        // One entry with third value 0x52d, which is lower than row 40's 0x52f. Across rows the
        // third values are not in ascending order, so row order cannot be used to search by that
        // field.
        table[41] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x52d
                , (short) -1
                , (short) -1
        };
        // Three entries. The third narrows both 0xffff and 0xfff5, giving -1 and -11.
        table[42] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x531
                , (short) 0x0
                , (short) 0x0
                , (short) 0x401
                , (short) -1
                , (short) 0x532
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x533
                , (short) 0xfff5
                , (short) 0x0
        };
        // One entry with first value -1 after narrowing and -1 in its trailing fields.
        table[43] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x534
                , (short) -1
                , (short) -1
        };
        // Two entries. The first ends in -2 and 0x63, which is 99. The second ends in 0 and 0x5f,
        // which is 95.
        table[44] = new short[]{
                (short) 0x401,
                (short) -1
                , (short) 0x535
                , (short) 0xfffe
                , (short) 0x63
                , (short) 0x0
                , (short) -1
                , (short) 0x536
                , (short) 0x0
                , (short) 0x5f
        };
        // One entry with first value 0x401, fourth value -2 and fifth value 96.
        table[45] = new short[]{
                (short) 0x401,
                (short) -1
                , (short) 0x537
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with first value 3 and third value 0x538.
        table[46] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x538
                , (short) -1
                , (short) -1
        };
        // Fifty values make ten entries, whose third values run 0x539 to 0x542. Tracing index 42:
        // 42/5 is 8 and 42%5 is 2, so it is the ninth entry's third field, 0x541. That entry also
        // holds -2 and 0x63 at indexes 43 and 44.
        table[47] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x539
                , (short) 0x0
                , (short) 0x61
                , (short) 0x401
                , (short) -1
                , (short) 0x53a
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x53b
                , (short) -1
                , (short) -1
                , (short) 0x3
                , (short) -1
                , (short) 0x53c
                , (short) -1
                , (short) -1
                , (short) 0x401
                , (short) -1
                , (short) 0x53d
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x53e
                , (short) -1
                , (short) -1
                , (short) 0x401
                , (short) -1
                , (short) 0x53f
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x540
                , (short) -1
                , (short) -1
                , (short) 0x401
                , (short) -1
                , (short) 0x541
                , (short) 0xfffe
                , (short) 0x63
                , (short) 0x0
                , (short) -1
                , (short) 0x542
                , (short) -1
                , (short) -1
        };
        // Two entries. Their third values are 0x544 and 0x545, and both end in -1, -1.
        table[48] = new short[]{
                (short) 0x401,
                (short) -1
                , (short) 0x544
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x545
                , (short) -1
                , (short) -1
        };
        // Three entries. The second has fourth value 9 with first value -1 after narrowing from
        // 0xffff.
        table[49] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x547
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x548
                , (short) 0x9
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x549
                , (short) -1
                , (short) -1
        };
        // One entry. Its fourth value is 0xa, which is 10, one above the 9 in row 49.
        table[50] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x54a
                , (short) 0xa
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 0, and the second ends in 0, 0.
        table[51] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x54c
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x54d
                , (short) 0x0
                , (short) 0x0
        };
        // One entry. The first value 0x403 is 1027, and the fourth narrows from 0xfffc to -4.
        table[52] = new short[]{
                (short) 0x403,
                (short) -1
                , (short) 0x54e
                , (short) 0xfffc
                , (short) 0x0
        };
        // One entry with fourth value 0 and fifth value 97.
        table[53] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x54f
                , (short) 0x0
                , (short) 0x61
        };
        // One entry. It matches row 52 except for third value 0x550 and fifth value 0x62, which is
        // 98.
        table[54] = new short[]{
                (short) 0x403,
                (short) -1
                , (short) 0x550
                , (short) 0xfffc
                , (short) 0x62
        };
        // Three entries. Their fourth values are 0, -4 and -2, the last two narrowed from 0xfffc
        // and 0xfffe.
        table[55] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x552
                , (short) 0x0
                , (short) 0x0
                , (short) 0x403
                , (short) -1
                , (short) 0x553
                , (short) 0xfffc
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x554
                , (short) 0xfffe
                , (short) 0x62
        };
        // Three entries. The second ends in -4 and 0x67, which is 103.
        table[56] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x557
                , (short) 0x0
                , (short) 0x62
                , (short) 0x403
                , (short) -1
                , (short) 0x558
                , (short) 0xfffc
                , (short) 0x67
                , (short) 0x0
                , (short) -1
                , (short) 0x559
                , (short) -1
                , (short) -1
        };
        // Two entries with first values 0x403 and 0, both ending in -1, -1.
        table[57] = new short[]{
                (short) 0x403,
                (short) -1
                , (short) 0x55a
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x55b
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x551, below row 57's 0x55b. It fills the gap between row
        // 54's 0x550 and row 55's 0x552.
        table[58] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x551
                , (short) -1
                , (short) -1
        };
        // Two entries with third values 0x555 and 0x556, again placed after rows holding higher
        // values.
        table[59] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x555
                , (short) 0x0
                , (short) 0x0
                , (short) 0x403
                , (short) -1
                , (short) 0x556
                , (short) -1
                , (short) -1
        };
        // Fifty values make ten entries, with third values running 0x55d to 0x566. Tracing index
        // 13: 13/5 is 2 and 13%5 is 3, so it is the third entry's fourth field, -31 narrowed from
        // 0xffe1.
        table[60] = new short[]{
                (short) 0x404,
                (short) -1
                , (short) 0x55d
                , (short) 0xffe1
                , (short) 0x5f
                , (short) 0x0
                , (short) -1
                , (short) 0x55e
                , (short) 0x0
                , (short) 0x0
                , (short) 0x404
                , (short) -1
                , (short) 0x55f
                , (short) 0xffe1
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x560
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x404
                , (short) -1
                , (short) 0x561
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x562
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x563
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x0
                , (short) -1
                , (short) 0x564
                , (short) 0x0
                , (short) 0x60
                , (short) 0x404
                , (short) -1
                , (short) 0x565
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x566
                , (short) 0x0
                , (short) 0x0
        };
        // One entry. The fourth value narrows from 0xffe0 to -32.
        table[61] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x567
                , (short) 0xffe0
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 96, and the second ends in 0, 0.
        table[62] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x568
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x0
                , (short) -1
                , (short) 0x569
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with third value 0x56c. Values 0x56a and 0x56b sit in row 72, not here.
        table[63] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x56c
                , (short) -1
                , (short) -1
        };
        // One entry with fourth field 0 and fifth field 0x60, which is 96.
        table[64] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x56d
                , (short) 0x0
                , (short) 0x60
        };
        // Two entries. The first ends in -2 and 97, and the second, with first value 3, ends in
        // -1, -1.
        table[65] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x56e
                , (short) 0xfffe
                , (short) 0x61
                , (short) 0x3
                , (short) -1
                , (short) 0x56f
                , (short) -1
                , (short) -1
        };
        // Two entries. The first carries -32 from 0xffe0, and the second ends in 0, 0.
        table[66] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x570
                , (short) 0xffe0
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x571
                , (short) 0x0
                , (short) 0x0
        };
        // One entry. The fourth value is -32, and the fifth is 0x67, which is 103.
        table[67] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x572
                , (short) 0xffe0
                , (short) 0x67
        };
        // One entry. The first value 0x404 is 1028, and the fourth narrows from 0xffe1 to -31.
        table[68] = new short[]{
                (short) 0x404,
                (short) -1
                , (short) 0x573
                , (short) 0xffe1
                , (short) 0x0
        };
        // One entry with first value 2 and -1 in both trailing fields.
        table[69] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x574
                , (short) -1
                , (short) -1
        };
        // Twenty-five values make five entries. Their fourth values are -32, -3, -31, -1 and -32,
        // narrowed from 0xffe0, 0xfffd, 0xffe1, the literal -1, and 0xffe0.
        table[70] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x575
                , (short) 0xffe0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x576
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x404
                , (short) -1
                , (short) 0x577
                , (short) 0xffe1
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x578
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x579
                , (short) 0xffe0
                , (short) 0x60
        };
        // One entry with first value 2 and third value 0x57a.
        table[71] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x57a
                , (short) -1
                , (short) -1
        };
        // Two entries with third values 0x56a and 0x56b, lower than row 71's 0x57a.
        table[72] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x56a
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x404
                , (short) -1
                , (short) 0x56b
                , (short) -1
                , (short) -1
        };
        // One entry with first value 2 and fourth value -3.
        table[73] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x57c
                , (short) 0xfffd
                , (short) 0x0
        };
        // Four entries with first values 0, 2, 3 and 1. Their fourth values are 0, -1, -4 and -2.
        table[74] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x57d
                , (short) 0x0
                , (short) 0x61
                , (short) 0x2
                , (short) -1
                , (short) 0x57e
                , (short) -1
                , (short) -1
                , (short) 0x3
                , (short) -1
                , (short) 0x57f
                , (short) 0xfffc
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x580
                , (short) 0xfffe
                , (short) 0x0
        };
        // Two entries. The first ends in -1, -1, and the second ends in -2 and 96.
        table[75] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x581
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x582
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry whose last two fields are both 0.
        table[76] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x583
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries. The first and third carry -3 from 0xfffd, and the third also has fifth
        // value 0x62, which is 98.
        table[77] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x584
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x585
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x586
                , (short) 0xfffd
                , (short) 0x62
        };
        // One entry with fourth value -2 and fifth value 97.
        table[78] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x587
                , (short) 0xfffe
                , (short) 0x61
        };
        // One entry with zeros in both trailing fields and third value 0x588.
        table[79] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x588
                , (short) 0x0
                , (short) 0x0
        };
        // Two entries. The first ends in -1, -1, and the second ends in 0, 0.
        table[80] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x589
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x58a
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries. The first ends in -2 and 0, the second in 0, 0, and the third in -1, -1.
        table[81] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x58b
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x58c
                , (short) 0x0
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x58d
                , (short) -1
                , (short) -1
        };
        // Two entries. The first value 5 appears here for the first time, paired with fourth value
        // -5 narrowed from 0xfffb.
        table[82] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x58e
                , (short) 0xfffb
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x58f
                , (short) 0x0
                , (short) 0x62
        };
        // Two entries with third values 0x592 and 0x593. Values 0x590 and 0x591 appear later, in
        // row 107.
        table[83] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x592
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x593
                , (short) 0x0
                , (short) 0x60
        };
        // Four entries with first values 5, 0, 5 and 1. Only the first has a fourth value below
        // -1: -5.
        table[84] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x594
                , (short) 0xfffb
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x595
                , (short) 0x0
                , (short) 0x0
                , (short) 0x5
                , (short) -1
                , (short) 0x596
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x597
                , (short) -1
                , (short) -1
        };
        // Two entries. The first, with first value 5, ends in -1, -1, and the second ends in 0, 0.
        table[85] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x598
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x599
                , (short) 0x0
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 97, and the second ends in -1, -1.
        table[86] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x59a
                , (short) 0xfffe
                , (short) 0x61
                , (short) 0x0
                , (short) -1
                , (short) 0x59b
                , (short) -1
                , (short) -1
        };
        // Two entries. The first ends in -2 and 96, and the second ends in 0, 0.
        table[87] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x59c
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x0
                , (short) -1
                , (short) 0x59d
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries with first values 5, 0 and 1 and third values 0x59e to 0x5a0.
        table[88] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x59e
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x59f
                , (short) 0x0
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x5a0
                , (short) 0xfffe
                , (short) 0x0
        };
        // Two entries whose fourth values are -4 and -5, narrowed from 0xfffc and 0xfffb.
        table[89] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x5a1
                , (short) 0xfffc
                , (short) 0x0
                , (short) 0x5
                , (short) -1
                , (short) 0x5a2
                , (short) 0xfffb
                , (short) 0x0
        };
        // One entry with zeros in both trailing fields.
        table[90] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5a3
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries. The first and third both carry -2, and the third also has fifth value 96.
        table[91] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5a4
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x5a5
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5a6
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with first value 2 and -1 in both trailing fields.
        table[92] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5a7
                , (short) -1
                , (short) -1
        };
        // One entry with first value 5 and fourth value -5.
        table[93] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x5a8
                , (short) 0xfffb
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 0x67, which is 103. The second ends in 0 and 96.
        table[94] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5a9
                , (short) 0xfffe
                , (short) 0x67
                , (short) 0x0
                , (short) -1
                , (short) 0x5aa
                , (short) 0x0
                , (short) 0x60
        };
        // One entry with fourth value 0 and fifth value 103.
        table[95] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5ab
                , (short) 0x0
                , (short) 0x67
        };
        // One entry with first value 1, fourth value -2 and fifth value 96.
        table[96] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5ac
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with first value 5 and -1 in both trailing fields.
        table[97] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x5ad
                , (short) -1
                , (short) -1
        };
        // One entry. Its fourth value is -5, and its fifth is 0x61, which is 97.
        table[98] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x5ae
                , (short) 0xfffb
                , (short) 0x61
        };
        // One entry with third value 0x5b0. The value 0x5af between it and row 98's 0x5ae is in
        // row 109.
        table[99] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5b0
                , (short) -1
                , (short) -1
        };
        // Two entries. The first ends in -2 and 96, and the second ends in -5 and 0.
        table[100] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5b1
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x5
                , (short) -1
                , (short) 0x5b2
                , (short) 0xfffb
                , (short) 0x0
        };
        // One entry with first value 2 and fourth value -3.
        table[101] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5b3
                , (short) 0xfffd
                , (short) 0x0
        };
        // Four entries with first values alternating 0 and 2. Only the first has zeros rather than
        // -1 in its trailing fields.
        table[102] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5b4
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x5b5
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x5b6
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5b7
                , (short) -1
                , (short) -1
        };
        // One entry with zeros in both trailing fields and third value 0x5b8.
        table[103] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5b8
                , (short) 0x0
                , (short) 0x0
        };
        // Four entries with first values 5, 2, 5 and 2. The first two carry -5 and -3, and the
        // last two end in -1, -1.
        table[104] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x5b9
                , (short) 0xfffb
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x5ba
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x5
                , (short) -1
                , (short) 0x5bb
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5bc
                , (short) -1
                , (short) -1
        };
        // Four entries with the same alternation of 5 and 2 as row 104, but every one ends in -1,
        // -1.
        table[105] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x5bd
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5be
                , (short) -1
                , (short) -1
                , (short) 0x5
                , (short) -1
                , (short) 0x5bf
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5c0
                , (short) -1
                , (short) -1
        };
        // One entry with first value 5 and third value 0x5c1.
        table[106] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x5c1
                , (short) -1
                , (short) -1
        };
        // Two entries with third values 0x590 and 0x591, far below row 106's 0x5c1.
        table[107] = new short[]{
                (short) 0x5,
                (short) -1
                , (short) 0x590
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x591
                , (short) 0x0
                , (short) 0x0
        };
        // Two entries with third values 0x4de and 0x4df, the lowest third values anywhere in the
        // table. The second ends in 0 and 0x65, which is 101.
        table[108] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x4de
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x4df
                , (short) 0x0
                , (short) 0x65
        };
        // One entry with third value 0x5af, the value missing between rows 98 and 99.
        table[109] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5af
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries. The middle one has first value 2 and fourth value -3, and the outer two
        // have first value -1.
        table[110] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5c3
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5c4
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x5c5
                , (short) -1
                , (short) -1
        };
        // Three entries. Their trailing pairs are -1, -1; then 0, 0; then -2 and 96.
        table[111] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5c6
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x5c7
                , (short) 0x0
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x5c8
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with first value 0 and -1 in both trailing fields.
        table[112] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5c9
                , (short) -1
                , (short) -1
        };
        // Two entries. The first carries -3, and the second, with first value -1, ends in -1, -1.
        table[113] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5ca
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x5cb
                , (short) -1
                , (short) -1
        };
        // Two entries. The first ends in -2 and 96, and the second ends in -1, -1.
        table[114] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5cc
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x0
                , (short) -1
                , (short) 0x5cd
                , (short) -1
                , (short) -1
        };
        // One entry with first value 2 and fourth value -3.
        table[115] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5ce
                , (short) 0xfffd
                , (short) 0x0
        };
        // Twenty-five values make five entries whose first values alternate -1, 2, -1, 2, -1. All
        // five end in -1, -1.
        table[116] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5cf
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5d0
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x5d1
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5d2
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x5d3
                , (short) -1
                , (short) -1
        };
        // One entry with first value 1 and -1 in both trailing fields.
        table[117] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5d4
                , (short) -1
                , (short) -1
        };
        // Thirty-five values make seven entries. The first ends in 0 and 98. The third and seventh
        // end in -2 and 96. The others end in -1, -1.
        table[118] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5d5
                , (short) 0x0
                , (short) 0x62
                , (short) 0xffff
                , (short) -1
                , (short) 0x5d6
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5d7
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0xffff
                , (short) -1
                , (short) 0x5d8
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5d9
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x5da
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5db
                , (short) 0xfffe
                , (short) 0x60
        };
        // Two entries. The second ends in -2 and 0x62, which is 98.
        table[119] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5dc
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5dd
                , (short) 0xfffe
                , (short) 0x62
        };
        // One entry with first value 0 and third value 0x5de.
        table[120] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5de
                , (short) -1
                , (short) -1
        };
        // One entry with fourth value -2 and fifth value 98.
        table[121] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5df
                , (short) 0xfffe
                , (short) 0x62
        };
        // Two entries. The second carries -3 from 0xfffd.
        table[122] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5e0
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5e1
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with third value 0x5e2. The next row starts at 0x5e4.
        table[123] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5e2
                , (short) -1
                , (short) -1
        };
        // One entry. Its first value is -1 after narrowing, and its fourth value is 9.
        table[124] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5e4
                , (short) 0x9
                , (short) 0x0
        };
        // Two entries. The first ends in -1, -1, and the second ends in -2 and 0.
        table[125] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5e5
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5e6
                , (short) 0xfffe
                , (short) 0x0
        };
        // One entry with first value 2 and third value 0x5e7.
        table[126] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5e7
                , (short) -1
                , (short) -1
        };
        // Two entries with third values 0x5e8 and 0x5ff, so within this row the third value jumps
        // rather than rising by one.
        table[127] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x5e8
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x5ff
                , (short) -1
                , (short) -1
        };
        // Three entries. The first two carry 9 in the fourth field, the second with fifth value
        // 98. The third carries -3.
        table[128] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5e9
                , (short) 0x9
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x5ea
                , (short) 0x9
                , (short) 0x62
                , (short) 0x2
                , (short) -1
                , (short) 0x5eb
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with zeros in both trailing fields.
        table[129] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5ec
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with first value -1 after narrowing and fourth value 9.
        table[130] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5ed
                , (short) 0x9
                , (short) 0x0
        };
        // Two entries with first values -1 and 2, both ending in -1, -1.
        table[131] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5ee
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x5ef
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x5f0 and zeros in both trailing fields.
        table[132] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5f0
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with fourth value 9 and fifth value 97. Its third value, 0x5f7, skips 0x5f1 to
        // 0x5f6, which are in row 136.
        table[133] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5f7
                , (short) 0x9
                , (short) 0x61
        };
        // Three entries. The first ends in -2 and 95, the second in 9 and 95, and the third in -1,
        // -1.
        table[134] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x5f8
                , (short) 0xfffe
                , (short) 0x5f
                , (short) 0xffff
                , (short) -1
                , (short) 0x5f9
                , (short) 0x9
                , (short) 0x5f
                , (short) 0x2
                , (short) -1
                , (short) 0x5fa
                , (short) -1
                , (short) -1
        };
        // Three entries. The first and third carry 9, and the middle carries -2 and 96.
        table[135] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5fb
                , (short) 0x9
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x5fc
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0xffff
                , (short) -1
                , (short) 0x5fd
                , (short) 0x9
                , (short) 0x5f
        };
        // Thirty values make six entries, with third values 0x5f1 to 0x5f6. Tracing index 18: 18/5
        // is 3 and 18%5 is 3, so it is the fourth entry's fourth field, 9, followed by fifth value
        // 98.
        table[136] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x5f1
                , (short) 0x9
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x5f2
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x5f3
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x5f4
                , (short) 0x9
                , (short) 0x62
                , (short) 0x0
                , (short) -1
                , (short) 0x5f5
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x5f6
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x5fe and zeros in both trailing fields.
        table[137] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x5fe
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with fourth value 0 and fifth value 0x63, which is 99.
        table[138] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x602
                , (short) 0x0
                , (short) 0x63
        };
        // One entry. Its fourth value is 0x20, which is 32, and its first value is -1 after
        // narrowing.
        table[139] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x603
                , (short) 0x20
                , (short) 0x0
        };
        // One entry with third value 0x604 and zeros in both trailing fields.
        table[140] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x604
                , (short) 0x0
                , (short) 0x0
        };
        // Two entries. The first ends in 0 and 97, and the second ends in -2 and 97.
        table[141] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x605
                , (short) 0x0
                , (short) 0x61
                , (short) 0x1
                , (short) -1
                , (short) 0x606
                , (short) 0xfffe
                , (short) 0x61
        };
        // Twenty-five values make five entries. The first carries 32, and the fourth carries -2
        // and 98.
        table[142] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x607
                , (short) 0x20
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x608
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x609
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x60a
                , (short) 0xfffe
                , (short) 0x62
                , (short) 0x0
                , (short) -1
                , (short) 0x60b
                , (short) 0x0
                , (short) 0x0
        };
        // One entry. Its fourth value narrows from 0xfff5 to -11, as in the third entry of row 42.
        table[143] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x60c
                , (short) 0xfff5
                , (short) 0x0
        };
        // Twenty-five values make five entries. Their first values are 1, 2, 0, 2 and 0, with
        // fourth values -2, -3, 0, -3 and 0.
        table[144] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x60d
                , (short) 0xfffe
                , (short) 0x62
                , (short) 0x2
                , (short) -1
                , (short) 0x60e
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x60f
                , (short) 0x0
                , (short) 0x62
                , (short) 0x2
                , (short) -1
                , (short) 0x610
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x611
                , (short) 0x0
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 98, and the second ends in -3 and 0.
        table[145] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x612
                , (short) 0xfffe
                , (short) 0x62
                , (short) 0x2
                , (short) -1
                , (short) 0x613
                , (short) 0xfffd
                , (short) 0x0
        };
        // Four entries whose first values alternate 1 and 2. Only the 1 entries have -2 in the
        // fourth field.
        table[146] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x614
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x615
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x616
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x2
                , (short) -1
                , (short) 0x617
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x618 and zeros in both trailing fields.
        table[147] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x618
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with third value 0x600, lower than row 147's 0x618.
        table[148] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x600
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries. Their fourth values are 9, -3 and -1, in that order.
        table[149] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x61a
                , (short) 0x9
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x61b
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x61c
                , (short) -1
                , (short) -1
        };
        // Three entries. The last ends in 9 and 0x5f, which is 95.
        table[150] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x61d
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x61e
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x61f
                , (short) 0x9
                , (short) 0x5f
        };
        // One entry with fourth value -2 and fifth value 98.
        table[151] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x620
                , (short) 0xfffe
                , (short) 0x62
        };
        // One entry with first value 3 and fourth value -4.
        table[152] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x621
                , (short) 0xfffc
                , (short) 0x0
        };
        // Two entries, both with fifth value 95. The second has fourth value -2.
        table[153] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x622
                , (short) 0x0
                , (short) 0x5f
                , (short) 0x1
                , (short) -1
                , (short) 0x623
                , (short) 0xfffe
                , (short) 0x5f
        };
        // Two entries. The first ends in -1, -1, and the second ends in 0 and 98.
        table[154] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x624
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x625
                , (short) 0x0
                , (short) 0x62
        };
        // Four entries. The second and fourth carry 9, and the third carries -2 and 99.
        table[155] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x626
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x627
                , (short) 0x9
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x628
                , (short) 0xfffe
                , (short) 0x63
                , (short) 0xffff
                , (short) -1
                , (short) 0x629
                , (short) 0x9
                , (short) 0x0
        };
        // One entry with first value 3 and -1 in both trailing fields.
        table[156] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x62a
                , (short) -1
                , (short) -1
        };
        // Forty values make eight entries, with third values 0x62b to 0x632. Tracing index 37:
        // 37/5 is 7 and 37%5 is 2, so it is the eighth entry's third field, 0x632. That entry's
        // fourth field at index 38 is -3.
        table[157] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x62b
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x62c
                , (short) 0x9
                , (short) 0x5f
                , (short) 0x1
                , (short) -1
                , (short) 0x62d
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x62e
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x62f
                , (short) -1
                , (short) -1
                , (short) 0xffff
                , (short) -1
                , (short) 0x630
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x631
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x2
                , (short) -1
                , (short) 0x632
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with third value 0x633. The next row starts at 0x635.
        table[158] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x633
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with zeros in both trailing fields.
        table[159] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x635
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with first value 2 and fourth value -3.
        table[160] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x636
                , (short) 0xfffd
                , (short) 0x0
        };
        // Three entries whose trailing pairs are 0, 0; then -3, 0; then 0, 0.
        table[161] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x637
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x638
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x639
                , (short) 0x0
                , (short) 0x0
        };
        // Four entries. Three have first value 2 with fourth value -3, and the third entry has
        // zeros.
        table[162] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x63a
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x63b
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x63c
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x63d
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. The second carries -3.
        table[163] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x63e
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x63f
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. The first ends in 0 and 103, and the second ends in -3 and 0.
        table[164] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x640
                , (short) 0x0
                , (short) 0x67
                , (short) 0x2
                , (short) -1
                , (short) 0x641
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries with the same layout as row 163, with third values 0x642 and 0x643.
        table[165] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x642
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x643
                , (short) 0xfffd
                , (short) 0x0
        };
        // Three entries. The first ends in 0 and 97, the second in -3 and 0, and the third in 0,
        // 0.
        table[166] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x644
                , (short) 0x0
                , (short) 0x61
                , (short) 0x2
                , (short) -1
                , (short) 0x645
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x646
                , (short) 0x0
                , (short) 0x0
        };
        // Four entries whose first values alternate 2 and 0. The last ends in 0 and 95.
        table[167] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x647
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x648
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x649
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x64a
                , (short) 0x0
                , (short) 0x5f
        };
        // Two entries. Their third value starts at 0x64c, skipping 0x64b after row 167's 0x64a.
        table[168] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x64c
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x64d
                , (short) 0x0
                , (short) 0x61
        };
        // Two entries. The second has first value -1 after narrowing and fourth value 9.
        table[169] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x64e
                , (short) 0x0
                , (short) 0x0
                , (short) 0xffff
                , (short) -1
                , (short) 0x64f
                , (short) 0x9
                , (short) 0x0
        };
        // Two entries. The first carries -3, and the second ends in 0, 0.
        table[170] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x650
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x651
                , (short) 0x0
                , (short) 0x0
        };
        // One entry whose first, second, fourth and fifth fields are all -1.
        table[171] = new short[]{
                (short) 0xffff,
                (short) -1
                , (short) 0x652
                , (short) -1
                , (short) -1
        };
        // Three entries. Their fourth values are 0, -2 and -4, paired with first values 0, 1 and
        // 3.
        table[172] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x654
                , (short) 0x0
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x655
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x3
                , (short) -1
                , (short) 0x656
                , (short) 0xfffc
                , (short) 0x0
        };
        // One entry with first value 2 and fourth value -3.
        table[173] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x657
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. The first ends in 0 and 97, and the second carries -3.
        table[174] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x658
                , (short) 0x0
                , (short) 0x61
                , (short) 0x2
                , (short) -1
                , (short) 0x659
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. They carry -2 and -3 with first values 1 and 2.
        table[175] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x65a
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x65b
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with zeros in both trailing fields.
        table[176] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x65c
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with first value 3 and fourth value -4.
        table[177] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x65d
                , (short) 0xfffc
                , (short) 0x0
        };
        // Three entries. Their fourth values are 0, -4 and -2, and only the first has a non-zero
        // fifth value, 97.
        table[178] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x65e
                , (short) 0x0
                , (short) 0x61
                , (short) 0x3
                , (short) -1
                , (short) 0x65f
                , (short) 0xfffc
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x660
                , (short) 0xfffe
                , (short) 0x0
        };
        // One entry with first value 2 and fourth value -3.
        table[179] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x661
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with first value 2 and -1 in both trailing fields.
        table[180] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x662
                , (short) -1
                , (short) -1
        };
        // Three entries. Their trailing pairs are -1, -1; then 0, 0; then -3, 0.
        table[181] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x663
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x664
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x665
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. The second carries -3.
        table[182] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x666
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x667
                , (short) 0xfffd
                , (short) 0x0
        };
        // Four entries with first values 0, 1, 2 and 0. Their fourth values are 0, -2, -3 and -1.
        table[183] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x668
                , (short) 0x0
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x669
                , (short) 0xfffe
                , (short) 0x61
                , (short) 0x2
                , (short) -1
                , (short) 0x66a
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x66b
                , (short) -1
                , (short) -1
        };
        // One entry with first value 2 and fourth value -3.
        table[184] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x66c
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. The second ends in -3 and 0x5f, which is 95.
        table[185] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x66d
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x66e
                , (short) 0xfffd
                , (short) 0x5f
        };
        // One entry with zeros in both trailing fields.
        table[186] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x66f
                , (short) 0x0
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 95, and the second ends in -4 and 97.
        table[187] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x670
                , (short) 0xfffe
                , (short) 0x5f
                , (short) 0x3
                , (short) -1
                , (short) 0x671
                , (short) 0xfffc
                , (short) 0x61
        };
        // One entry with first value 2 and fourth value -3.
        table[188] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x672
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with first value 3 and fourth value -4.
        table[189] = new short[]{
                (short) 0x3,
                (short) -1
                , (short) 0x673
                , (short) 0xfffc
                , (short) 0x0
        };
        // Two entries. The first ends in -2 and 0x66, which is 102. The second ends in 0, 0.
        table[190] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x674
                , (short) 0xfffe
                , (short) 0x66
                , (short) 0x0
                , (short) -1
                , (short) 0x675
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with first value 2 and fourth value -3.
        table[191] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x676
                , (short) 0xfffd
                , (short) 0x0
        };
        // Forty-five values make nine entries, with third values 0x677 to 0x67f. Entries with
        // first value 2 sit at even positions 0, 2, 4, 6 and 8. Tracing index 38: 38/5 is 7 and
        // 38%5 is 3, so it is the eighth entry's fourth field, -2.
        table[192] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x677
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x678
                , (short) 0xfffe
                , (short) 0x62
                , (short) 0x2
                , (short) -1
                , (short) 0x679
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x67a
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x67b
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x67c
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x67d
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x67e
                , (short) 0xfffe
                , (short) 0x60
                , (short) 0x2
                , (short) -1
                , (short) 0x67f
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x681, one above row 192's last value. 0x680 sits in row 194.
        table[193] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x681
                , (short) 0x0
                , (short) 0x0
        };
        // One entry with third value 0x680, below row 193's 0x681. It ends in -2 and 96.
        table[194] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x680
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with third value 0x683. 0x682 is not used by any neighbouring entry.
        table[195] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x683
                , (short) 0xfffd
                , (short) 0x0
        };
        // Two entries. The first carries -2 and 0, and the second ends in -1, -1.
        table[196] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x684
                , (short) 0xfffe
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x685
                , (short) -1
                , (short) -1
        };
        // One entry. Its fourth value is -2, and its fifth is 0x5e, which is 94, the smallest
        // non-negative fifth value above zero in the table.
        table[197] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x686
                , (short) 0xfffe
                , (short) 0x5e
        };
        // Sixty-five values make thirteen entries, the most of any row, with third values 0x687 to
        // 0x693. Tracing index 49: 49/5 is 9 and 49%5 is 4, so it is the tenth entry's fifth
        // field, 0x67, which is 103.
        table[198] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x687
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x688
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x689
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x68a
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x68b
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x68c
                , (short) 0x0
                , (short) 0x0
                , (short) 0x2
                , (short) -1
                , (short) 0x68d
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x68e
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x68f
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x690
                , (short) 0x0
                , (short) 0x67
                , (short) 0x2
                , (short) -1
                , (short) 0x691
                , (short) -1
                , (short) -1
                , (short) 0x0
                , (short) -1
                , (short) 0x692
                , (short) -1
                , (short) -1
                , (short) 0x2
                , (short) -1
                , (short) 0x693
                , (short) -1
                , (short) -1
        };
        // One entry with first value 1 and fourth value -2.
        table[199] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x694
                , (short) 0xfffe
                , (short) 0x0
        };
        // One entry with first value 2 and fourth value -3.
        table[200] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x695
                , (short) 0xfffd
                , (short) 0x0
        };
        // One entry with fourth value 0 and fifth value 97.
        table[201] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x696
                , (short) 0x0
                , (short) 0x61
        };
        // One entry with first value 2 and -1 in both trailing fields.
        table[202] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x697
                , (short) -1
                , (short) -1
        };
        // Twenty-five values make five entries, with third values 0x698 to 0x69c. The fifth values
        // of the entries with first value 1 are 97, 103 and 0x64, which is 100.
        table[203] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x698
                , (short) 0xfffe
                , (short) 0x61
                , (short) 0x2
                , (short) -1
                , (short) 0x699
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x1
                , (short) -1
                , (short) 0x69a
                , (short) 0xfffe
                , (short) 0x67
                , (short) 0x2
                , (short) -1
                , (short) 0x69b
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x69c
                , (short) 0xfffe
                , (short) 0x64
        };
        // Two entries with third values 0x6a0 and 0x6a1. 0x69d to 0x69f appear later, in row 209.
        table[204] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x6a0
                , (short) 0xfffe
                , (short) 0x64
                , (short) 0x0
                , (short) -1
                , (short) 0x6a1
                , (short) 0x0
                , (short) 0x65
        };
        // One entry with first value 1, fourth value -2 and fifth value 96.
        table[205] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x6a2
                , (short) 0xfffe
                , (short) 0x60
        };
        // One entry with third value 0x6a3. 0x6a4 sits in row 210.
        table[206] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x6a3
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x6a5. 0x6a6 sits in row 211.
        table[207] = new short[]{
                (short) 0x2,
                (short) -1
                , (short) 0x6a5
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x6a7, fourth value -2 and fifth value 95.
        table[208] = new short[]{
                (short) 0x1,
                (short) -1
                , (short) 0x6a7
                , (short) 0xfffe
                , (short) 0x5f
        };
        // Three entries with third values 0x69d to 0x69f, lower than every row from 204 on.
        table[209] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x69d
                , (short) 0x0
                , (short) 0x63
                , (short) 0x2
                , (short) -1
                , (short) 0x69e
                , (short) -1
                , (short) -1
                , (short) 0x1
                , (short) -1
                , (short) 0x69f
                , (short) 0xfffe
                , (short) 0x5f
        };
        // One entry with third value 0x6a4, filling the value passed over between rows 206 and
        // 207.
        table[210] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x6a4
                , (short) -1
                , (short) -1
        };
        // One entry with third value 0x6a6 and zeros in both trailing fields.
        table[211] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x6a6
                , (short) 0x0
                , (short) 0x0
        };
        // Three entries. The last ends in 0 and 0x69, which is 105, the largest fifth value in the
        // table.
        table[212] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x6a8
                , (short) 0x0
                , (short) 0x63
                , (short) 0x2
                , (short) -1
                , (short) 0x6a9
                , (short) 0xfffd
                , (short) 0x0
                , (short) 0x0
                , (short) -1
                , (short) 0x6aa
                , (short) 0x0
                , (short) 0x69
        };
        // The last row, index 213, holds one entry whose third value, 0x6ab, is the highest in the
        // table.
        table[213] = new short[]{
                (short) 0x0,
                (short) -1
                , (short) 0x6ab
                , (short) 0x0
                , (short) 0x0
        };
        // Returns the local array, now fully populated. When this call runs during interface
        // initialization, the same array becomes the value of the table field.
        return table;
    }

}
