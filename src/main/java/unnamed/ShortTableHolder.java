/*
 * Builds a fixed jagged table of 172 rows of shorts once, when the interface is initialized, and
 * exposes it as the constant table2 to every class that implements or references ShortTableHolder.
 * buildTable2 allocates the outer array, fills indices 0 through 171 in ascending order, and
 * returns it. Each row's length is a multiple of five. Many rows are allocated empty and then
 * given only their non-zero elements, so every element that is not written keeps Java's default of
 * zero. Only the field reference is final: the arrays it points to stay writable by any code that
 * reads table2.
 */
package unnamed;

/**
 * Fields declared in an interface are implicitly public, static and final. table2 is therefore
 * created once, during interface initialization, and one array object is shared by every
 * implementing class. Members inherited from ShortTable sit alongside it, and their names can
 * clash with table2.
 */
public interface ShortTableHolder extends ShortTable {
    // Each row holds groups of five shorts.
    short[][] table2 = buildTable2();

    /**
     * Implicitly public and static, so other code can call it directly. Each call allocates a new
     * outer array and new rows, so a direct caller gets an independent copy that is not table2. No
     * row is left null, because every outer index from 0 to 171 is assigned exactly once below.
     */
    static short[][] buildTable2() {
        // The outer length of 172 must equal the highest index written below plus one. Writing
        // table[172] without raising this size throws ArrayIndexOutOfBoundsException while the
        // interface initializes. That surfaces as ExceptionInInitializerError on the first use of
        // table2, and as NoClassDefFoundError on later uses.
        short[][] table = new short[172][];
        short[] row1 = new short[5];
                // Worked example of the zero default: only elements 1, 2 and 4 are written, so row
                // 0 ends up as {0, -1, 1709, 0, 97}. Elements 0 and 3 are zero without any
                // assignment.
                row1[1] = -1;row1[2] = 1709;row1[4] = 97;

                table[0] = row1;
        short[] row2 = new short[5];
                // Here elements 0 to 3 are written and element 4 stays at its default, giving {2,
                // -1, 1710, -3, 0}. Element 0 holds a non-zero value here, unlike row 0.
                row2[0] = 2;row2[1] = -1;row2[2] = 1710;row2[3] = -3;

                table[1] = row2;
        // An array initializer spells out all five values, so nothing relies on the zero default.
        // Rows 2 and 3 differ only in the middle value, 1711 against 1712.
        table[2] = new short[]{2, -1, 1711, -1, -1};
        table[3] = new short[]{2, -1, 1712, -1, -1};
        short[] row3 = new short[10];
                // A length of ten means two groups. Group k of any row starts at element 5*k.
                // Tracing the writes gives {0, -1, 1713, 0, 98} for elements 0–4 and {2, -1, 1714,
                // -3, 0} for elements 5–9.
                row3[1] = -1;row3[2] = 1713;row3[4] = 98;row3[5] = 2;row3[6] = -1;row3[7] = 1714;row3[8] = -3;

                table[4] = row3;
        short[] row4 = new short[25];
                // Twenty-five elements make five groups. Traced: {4, -1, 1715, -31, 95}, {0, -1,
                // 1716, 0, 97}, {4, -1, 1717, -1, -1}, {2, -1, 1718, -1, -1}, {4, -1, 1719, -1,
                // -1}. Only the second group depends on zero defaults, at its elements 5 and 8.
                row4[0] = 4;row4[1] = -1;row4[2] = 1715;row4[3] = -31;row4[4] = 95;row4[6] = -1;row4[7] = 1716;row4[9] = 97;row4[10] = 4;row4[11] = -1;row4[12] = 1717;row4[13] = -1;row4[14] = -1;row4[15] = 2;row4[16] = -1;row4[17] = 1718;row4[18] = -1;row4[19] = -1;row4[20] = 4;row4[21] = -1;row4[22] = 1719;row4[23] = -1;row4[24] = -1;

                // The local name row4 does not match the outer index it is stored at, which is 5.
                // The gap widens further down: row23 lands at index 31. Locate a row by its
                // table[...] assignment, not by the variable name.
                table[5] = row4;
        short[] row5 = new short[20];
                // Four groups: {0, -1, 1720, 0, 96}, {4, -1, 1721, -31, 0}, {2, -1, 1722, -3, 0},
                // {4, -1, 1723, -1, -1}. Elements 0, 3, 9 and 14 come from the zero default.
                row5[1] = -1;row5[2] = 1720;row5[4] = 96;row5[5] = 4;row5[6] = -1;row5[7] = 1721;row5[8] = -31;row5[10] = 2;row5[11] = -1;row5[12] = 1722;row5[13] = -3;row5[15] = 4;row5[16] = -1;row5[17] = 1723;row5[18] = -1;row5[19] = -1;

                table[6] = row5;
        short[] row6 = new short[5];
                row6[0] = 4;row6[1] = -1;row6[2] = 1724;row6[3] = -31;

                table[7] = row6;
        short[] row7 = new short[5];
                // Only elements 1 and 2 are written, so this row is {0, -1, 1725, 0, 0}. The rows
                // at indices 41, 49, 52, 87, 108, 118, 151 and 169 follow the same two-write
                // shape.
                row7[1] = -1;row7[2] = 1725;

                table[8] = row7;
        // A single group with every value given explicitly, {4, -1, 1726, -31, 95}. Index 13 below
        // holds the same values except for its middle value.
        table[9] = new short[]{4, -1, 1726, -31, 95};
        short[] row8 = new short[20];
                // Same shape as index 6, with 97 in place of 96 in the first group: {0, -1, 1727,
                // 0, 97}, {4, -1, 1728, -31, 0}, {2, -1, 1729, -3, 0}, {4, -1, 1730, -1, -1}.
                row8[1] = -1;row8[2] = 1727;row8[4] = 97;row8[5] = 4;row8[6] = -1;row8[7] = 1728;row8[8] = -31;row8[10] = 2;row8[11] = -1;row8[12] = 1729;row8[13] = -3;row8[15] = 4;row8[16] = -1;row8[17] = 1730;row8[18] = -1;row8[19] = -1;

                table[10] = row8;
        short[] row9 = new short[10];
                // Two groups: {3, -1, 1731, -4, 0} and {4, -1, 1732, -1, -1}. The first group's
                // last element is left at zero.
                row9[0] = 3;row9[1] = -1;row9[2] = 1731;row9[3] = -4;row9[5] = 4;row9[6] = -1;row9[7] = 1732;row9[8] = -1;row9[9] = -1;

                table[11] = row9;
        short[] row10 = new short[10];
                // Two groups: {0, -1, 1733, 0, 97} and {3, -1, 1734, -4, 102}. The second group's
                // last element is written explicitly, so both groups end in a non-zero value.
                row10[1] = -1;row10[2] = 1733;row10[4] = 97;row10[5] = 3;row10[6] = -1;row10[7] = 1734;row10[8] = -4;row10[9] = 102;

                table[12] = row10;
        table[13] = new short[]{4, -1, 1735, -31, 95};
        short[] row11 = new short[5];
                row11[0] = 4;row11[1] = -1;row11[2] = 1736;row11[3] = -31;

                table[14] = row11;
        short[] row12 = new short[10];
                // Two groups: {4, -1, 1737, -31, 98} and {2, -1, 1738, -3, 0}.
                row12[0] = 4;row12[1] = -1;row12[2] = 1737;row12[3] = -31;row12[4] = 98;row12[5] = 2;row12[6] = -1;row12[7] = 1738;row12[8] = -3;

                table[15] = row12;
        // Four groups written inline, with no zero defaults involved. Reading group k means
        // reading elements 5*k through 5*k+4. For example, the third group is table2[16][10..14] =
        // {4, -1, 1741, -31, 96}.
        table[16] = new short[]{4, -1, 1739, -31, 97, 2, -1, 1740, -1, -1, 4, -1, 1741, -31, 96, 2, -1, 1742, -1, -1};
        table[17] = new short[]{4, -1, 1743, -31, 96};
        short[] row13 = new short[15];
                // Element 0 is set to -1 explicitly, because it would otherwise stay zero. Three
                // groups result: {-1, -1, 1744, -32, 0}, {4, -1, 1745, -31, 0}, {2, -1, 1746, -3,
                // 0}.
                row13[0] = -1;row13[1] = -1;row13[2] = 1744;row13[3] = -32;row13[5] = 4;row13[6] = -1;row13[7] = 1745;row13[8] = -31;row13[10] = 2;row13[11] = -1;row13[12] = 1746;row13[13] = -3;

                table[18] = row13;
        short[] row14 = new short[10];
                // Two groups: {3, -1, 1747, -4, 0} and {2, -1, 1748, -3, 0}.
                row14[0] = 3;row14[1] = -1;row14[2] = 1747;row14[3] = -4;row14[5] = 2;row14[6] = -1;row14[7] = 1748;row14[8] = -3;

                table[19] = row14;
        short[] row15 = new short[10];
                // Two groups: {2, -1, 1749, -3, 97} and {3, -1, 1750, -4, 0}.
                row15[0] = 2;row15[1] = -1;row15[2] = 1749;row15[3] = -3;row15[4] = 97;row15[5] = 3;row15[6] = -1;row15[7] = 1750;row15[8] = -4;

                table[20] = row15;
        table[21] = new short[]{1, -1, 1751, -2, 95};
        short[] row16 = new short[10];
                row16[0] = 1;row16[1] = -1;row16[2] = 1752;row16[3] = -2;row16[4] = 102;row16[5] = 2;row16[6] = -1;row16[7] = 1753;row16[8] = -3;

                table[22] = row16;
        short[] row17 = new short[20];
                // Four groups: {1, -1, 1754, -1, -1}, {2, -1, 1755, -1, -1}, {1, -1, 1756, -2,
                // 98}, {2, -1, 1757, -3, 0}.
                row17[0] = 1;row17[1] = -1;row17[2] = 1754;row17[3] = -1;row17[4] = -1;row17[5] = 2;row17[6] = -1;row17[7] = 1755;row17[8] = -1;row17[9] = -1;row17[10] = 1;row17[11] = -1;row17[12] = 1756;row17[13] = -2;row17[14] = 98;row17[15] = 2;row17[16] = -1;row17[17] = 1757;row17[18] = -3;

                table[23] = row17;
        short[] row18 = new short[5];
                row18[0] = 2;row18[1] = -1;row18[2] = 1758;row18[3] = -3;

                table[24] = row18;
        table[25] = new short[]{1, -1, 1759, -2, 102};
        short[] row19 = new short[5];
                row19[0] = 2;row19[1] = -1;row19[2] = 1760;row19[3] = -3;

                table[26] = row19;
        short[] row20 = new short[10];
                row20[0] = 1;row20[1] = -1;row20[2] = 1761;row20[3] = -2;row20[4] = 97;row20[5] = 2;row20[6] = -1;row20[7] = 1762;row20[8] = -3;

                table[27] = row20;
        // The middle value jumps from 1762 in the previous row to 1764 here. Code that walks this
        // slot cannot assume consecutive values from row to row.
        table[28] = new short[]{-1, -1, 1764, -1, -1};
        short[] row21 = new short[5];
                row21[1] = -1;row21[2] = 1765;row21[4] = 98;

                table[29] = row21;
        short[] row22 = new short[5];
                row22[1] = -1;row22[2] = 1766;row22[4] = 98;

                table[30] = row22;
        short[] row23 = new short[100];
                // One hundred elements make twenty groups, the longest row in the table. Most
                // odd-numbered groups are fully -1 apart from their middle value. As a trace, the
                // group at elements 35–39 is {0, -1, 1774, 0, 98}, and the first group is {-1, -1,
                // 1767, -11, 95}.
                row23[0] = -1;row23[1] = -1;row23[2] = 1767;row23[3] = -11;row23[4] = 95;row23[6] = -1;row23[7] = 1768;row23[10] = -1;row23[11] = -1;row23[12] = 1769;row23[13] = -1;row23[14] = -1;row23[16] = -1;row23[17] = 1770;row23[18] = -1;row23[19] = -1;row23[20] = -1;row23[21] = -1;row23[22] = 1771;row23[23] = -1;row23[24] = -1;row23[26] = -1;row23[27] = 1772;row23[28] = -1;row23[29] = -1;row23[30] = -1;row23[31] = -1;row23[32] = 1773;row23[33] = -1;row23[34] = -1;row23[36] = -1;row23[37] = 1774;row23[39] = 98;row23[40] = -1;row23[41] = -1;row23[42] = 1775;row23[43] = -1;row23[44] = -1;row23[46] = -1;row23[47] = 1776;row23[49] = 105;row23[50] = -1;row23[51] = -1;row23[52] = 1777;row23[53] = -1;row23[54] = -1;row23[56] = -1;row23[57] = 1778;row23[58] = -1;row23[59] = -1;row23[60] = -1;row23[61] = -1;row23[62] = 1779;row23[63] = -1;row23[64] = -1;row23[66] = -1;row23[67] = 1780;row23[69] = 97;row23[70] = -1;row23[71] = -1;row23[72] = 1781;row23[73] = -1;row23[74] = -1;row23[76] = -1;row23[77] = 1782;row23[78] = -1;row23[79] = -1;row23[80] = -1;row23[81] = -1;row23[82] = 1783;row23[83] = -1;row23[84] = -1;row23[86] = -1;row23[87] = 1784;row23[89] = 96;row23[90] = -1;row23[91] = -1;row23[92] = 1785;row23[93] = -1;row23[94] = -1;row23[96] = -1;row23[97] = 1786;row23[98] = -1;row23[99] = -1;

                table[31] = row23;
        short[] row24 = new short[15];
                // Three groups: {-1, -1, 1787, -1, -1}, {0, -1, 1788, 0, 98}, {-1, -1, 1789, -1,
                // -1}.
                row24[0] = -1;row24[1] = -1;row24[2] = 1787;row24[3] = -1;row24[4] = -1;row24[6] = -1;row24[7] = 1788;row24[9] = 98;row24[10] = -1;row24[11] = -1;row24[12] = 1789;row24[13] = -1;row24[14] = -1;

                table[32] = row24;
        table[33] = new short[]{1, -1, 1791, -2, 102};
        short[] row25 = new short[5];
                row25[1] = -1;row25[2] = 1792;row25[4] = 105;

                table[34] = row25;
        short[] row26 = new short[10];
                // Two groups: {1, -1, 1793, -2, 102} and {0, -1, 1794, 0, 95}.
                row26[0] = 1;row26[1] = -1;row26[2] = 1793;row26[3] = -2;row26[4] = 102;row26[6] = -1;row26[7] = 1794;row26[9] = 95;

                table[35] = row26;
        short[] row27 = new short[5];
                row27[0] = 2;row27[1] = -1;row27[2] = 1795;row27[3] = -3;

                table[36] = row27;
        table[37] = new short[]{1, -1, 1796, -2, 94};
        short[] row28 = new short[25];
                // Five groups: {2, -1, 1797, -3, 0}, {0, -1, 1798, 0, 0}, {2, -1, 1799, -1, -1},
                // {0, -1, 1800, 0, 98}, {2, -1, 1801, -1, -1}. The second group has only its
                // middle two elements written.
                row28[0] = 2;row28[1] = -1;row28[2] = 1797;row28[3] = -3;row28[6] = -1;row28[7] = 1798;row28[10] = 2;row28[11] = -1;row28[12] = 1799;row28[13] = -1;row28[14] = -1;row28[16] = -1;row28[17] = 1800;row28[19] = 98;row28[20] = 2;row28[21] = -1;row28[22] = 1801;row28[23] = -1;row28[24] = -1;

                table[38] = row28;
        short[] row29 = new short[10];
                row29[0] = 1;row29[1] = -1;row29[2] = 1802;row29[3] = -2;row29[4] = 97;row29[6] = -1;row29[7] = 1803;row29[8] = -1;row29[9] = -1;

                table[39] = row29;
        short[] row30 = new short[5];
                row30[0] = 2;row30[1] = -1;row30[2] = 1804;row30[3] = -3;

                table[40] = row30;
        short[] row31 = new short[5];
                row31[1] = -1;row31[2] = 1805;

                table[41] = row31;
        // Three groups written inline. The first two begin with -1 and the third with 2, and all
        // three end in -1, -1.
        table[42] = new short[]{-1, -1, 1806, -1, -1, -1, -1, 1807, -1, -1, 2, -1, 1808, -1, -1};
        short[] row32 = new short[10];
                row32[1] = -1;row32[2] = 1809;row32[4] = 98;row32[5] = 2;row32[6] = -1;row32[7] = 1810;row32[8] = -1;row32[9] = -1;

                table[43] = row32;
        table[44] = new short[]{1, -1, 1811, -2, 97, 2, -1, 1812, -1, -1};
        table[45] = new short[]{2, -1, 1813, -1, -1, -1, -1, 1814, -1, -1};
        short[] row33 = new short[5];
                row33[0] = 2;row33[1] = -1;row33[2] = 1816;row33[3] = -3;

                table[46] = row33;
        short[] row34 = new short[5];
                row34[0] = 2;row34[1] = -1;row34[2] = 1817;row34[3] = -3;

                table[47] = row34;
        short[] row35 = new short[15];
                // Three groups: {2, -1, 1818, -1, -1}, {0, -1, 1819, 0, 0}, {2, -1, 1820, -1, -1}.
                row35[0] = 2;row35[1] = -1;row35[2] = 1818;row35[3] = -1;row35[4] = -1;row35[6] = -1;row35[7] = 1819;row35[10] = 2;row35[11] = -1;row35[12] = 1820;row35[13] = -1;row35[14] = -1;

                table[48] = row35;
        short[] row36 = new short[5];
                row36[1] = -1;row36[2] = 1821;

                table[49] = row36;
        short[] row37 = new short[5];
                // Element 0 is -1 here, so the row is {-1, -1, 1823, -31, 0}, with only element 4
                // left to the default.
                row37[0] = -1;row37[1] = -1;row37[2] = 1823;row37[3] = -31;

                table[50] = row37;
        short[] row38 = new short[10];
                row38[0] = 1;row38[1] = -1;row38[2] = 1824;row38[3] = -2;row38[4] = 96;row38[5] = 2;row38[6] = -1;row38[7] = 1825;row38[8] = -3;

                table[51] = row38;
        short[] row39 = new short[5];
                row39[1] = -1;row39[2] = 1826;

                table[52] = row39;
        short[] row40 = new short[10];
                row40[0] = -1;row40[1] = -1;row40[2] = 1827;row40[3] = -31;row40[5] = -1;row40[6] = -1;row40[7] = 1828;row40[8] = -1;row40[9] = -1;

                table[53] = row40;
        short[] row41 = new short[10];
                // Two groups that both start with -1: {-1, -1, 1829, -31, 0} and {-1, -1, 1830,
                // -32, 0}.
                row41[0] = -1;row41[1] = -1;row41[2] = 1829;row41[3] = -31;row41[5] = -1;row41[6] = -1;row41[7] = 1830;row41[8] = -32;

                table[54] = row41;
        short[] row42 = new short[5];
                row42[0] = 2;row42[1] = -1;row42[2] = 1831;row42[3] = -3;

                table[55] = row42;
        short[] row43 = new short[15];
                // Three groups: {2, -1, 1832, -3, 0}, {1, -1, 1833, -2, 0}, {2, -1, 1834, -1, -1}.
                row43[0] = 2;row43[1] = -1;row43[2] = 1832;row43[3] = -3;row43[5] = 1;row43[6] = -1;row43[7] = 1833;row43[8] = -2;row43[10] = 2;row43[11] = -1;row43[12] = 1834;row43[13] = -1;row43[14] = -1;

                table[56] = row43;
        short[] row44 = new short[5];
                row44[1] = -1;row44[2] = 1835;row44[3] = -11;

                table[57] = row44;
        short[] row45 = new short[10];
                row45[0] = 1;row45[1] = -1;row45[2] = 1836;row45[3] = -2;row45[5] = 2;row45[6] = -1;row45[7] = 1837;row45[8] = -3;

                table[58] = row45;
        table[59] = new short[]{-1, -1, 1838, -31, 96};
        table[60] = new short[]{2, -1, 1839, -3, 95};
        // Four groups written inline: {-1, -1, 1840, -32, 95}, {2, -1, 1841, -1, -1}, {-1, -1,
        // 1842, -1, -1}, {2, -1, 1843, -1, -1}.
        table[61] = new short[]{-1, -1, 1840, -32, 95, 2, -1, 1841, -1, -1, -1, -1, 1842, -1, -1, 2, -1, 1843, -1, -1};
        short[] row46 = new short[45];
                // Forty-five elements make nine groups. As a trace, elements 10–14 are {0, -1,
                // 1849, -11, 0}, because elements 10 and 14 are never written. The last group is
                // {4, -1, 1855, -1, -1}.
                row46[0] = 4;row46[1] = -1;row46[2] = 1847;row46[3] = -33;row46[5] = 3;row46[6] = -1;row46[7] = 1848;row46[8] = -4;row46[11] = -1;row46[12] = 1849;row46[13] = -11;row46[15] = 3;row46[16] = -1;row46[17] = 1850;row46[18] = -1;row46[19] = -1;row46[20] = 1;row46[21] = -1;row46[22] = 1851;row46[23] = -2;row46[25] = 3;row46[26] = -1;row46[27] = 1852;row46[28] = -1;row46[29] = -1;row46[30] = 4;row46[31] = -1;row46[32] = 1853;row46[33] = -33;row46[34] = 95;row46[36] = -1;row46[37] = 1854;row46[38] = -11;row46[39] = 96;row46[40] = 4;row46[41] = -1;row46[42] = 1855;row46[43] = -1;row46[44] = -1;

                table[62] = row46;
        table[63] = new short[]{4, -1, 1856, -33, 95};
        short[] row47 = new short[5];
                row47[0] = 4;row47[1] = -1;row47[2] = 1857;row47[3] = -33;

                table[64] = row47;
        short[] row48 = new short[15];
                // Three groups: {4, -1, 1859, -1, -1}, {1, -1, 1860, -2, 0}, {4, -1, 1861, -33,
                // 95}.
                row48[0] = 4;row48[1] = -1;row48[2] = 1859;row48[3] = -1;row48[4] = -1;row48[5] = 1;row48[6] = -1;row48[7] = 1860;row48[8] = -2;row48[10] = 4;row48[11] = -1;row48[12] = 1861;row48[13] = -33;row48[14] = 95;

                table[65] = row48;
        short[] row49 = new short[5];
                row49[1] = -1;row49[2] = 1862;row49[3] = -11;row49[4] = 96;

                table[66] = row49;
        short[] row50 = new short[20];
                // Four groups: {0, -1, 1864, -11, 0}, {1, -1, 1865, -2, 0}, {4, -1, 1866, -33,
                // 95}, {3, -1, 1867, -1, -1}.
                row50[1] = -1;row50[2] = 1864;row50[3] = -11;row50[5] = 1;row50[6] = -1;row50[7] = 1865;row50[8] = -2;row50[10] = 4;row50[11] = -1;row50[12] = 1866;row50[13] = -33;row50[14] = 95;row50[15] = 3;row50[16] = -1;row50[17] = 1867;row50[18] = -1;row50[19] = -1;

                table[67] = row50;
        short[] row51 = new short[10];
                row51[0] = 4;row51[1] = -1;row51[2] = 1868;row51[3] = -33;row51[4] = 97;row51[6] = -1;row51[7] = 1869;row51[8] = -11;

                table[68] = row51;
        table[69] = new short[]{4, -1, 1870, -1, -1, 4, -1, 1871, -1, -1};
        short[] row52 = new short[25];
                // Five groups. The middle values go 1872, 1873, 1876, 1877, 1878. The skipped 1874
                // and 1875 appear later, at index 73.
                row52[1] = -1;row52[2] = 1872;row52[3] = -1;row52[4] = -1;row52[5] = 2;row52[6] = -1;row52[7] = 1873;row52[8] = -3;row52[10] = 4;row52[11] = -1;row52[12] = 1876;row52[13] = -1;row52[14] = -1;row52[15] = 2;row52[16] = -1;row52[17] = 1877;row52[18] = -1;row52[19] = -1;row52[20] = 4;row52[21] = -1;row52[22] = 1878;row52[23] = -1;row52[24] = -1;

                // Middle values are not sorted by outer index. After 1878 here, indices 71 through
                // 74 hold 1858, 1863, 1874/1875 and 1844/1845. A search that assumes ascending
                // order across rows would miss entries.
                table[70] = row52;
        short[] row53 = new short[5];
                row53[1] = -1;row53[2] = 1858;row53[3] = -11;

                table[71] = row53;
        table[72] = new short[]{4, -1, 1863, -1, -1};
        table[73] = new short[]{2, -1, 1874, -1, -1, 2, -1, 1875, -1, -1};
        table[74] = new short[]{-1, -1, 1844, -1, -1, 2, -1, 1845, -1, -1};
        short[] row54 = new short[10];
                row54[0] = 1;row54[1] = -1;row54[2] = 1880;row54[3] = -2;row54[6] = -1;row54[7] = 1881;row54[8] = -11;

                table[75] = row54;
        short[] row55 = new short[15];
                // Slot 0 takes the value 5 from this row on. Three groups: {5, -1, 1882, -5, 98},
                // {0, -1, 1883, -11, 0}, {5, -1, 1884, -1, -1}.
                row55[0] = 5;row55[1] = -1;row55[2] = 1882;row55[3] = -5;row55[4] = 98;row55[6] = -1;row55[7] = 1883;row55[8] = -11;row55[10] = 5;row55[11] = -1;row55[12] = 1884;row55[13] = -1;row55[14] = -1;

                table[76] = row55;
        short[] row56 = new short[30];
                // Six groups, alternating between groups that start with 5 or 1 and groups that
                // start with the default 0. As a trace, elements 15–19 are {1, -1, 1888, -2, 0}.
                row56[0] = 5;row56[1] = -1;row56[2] = 1885;row56[3] = -5;row56[6] = -1;row56[7] = 1886;row56[8] = -11;row56[9] = 97;row56[10] = 5;row56[11] = -1;row56[12] = 1887;row56[13] = -1;row56[14] = -1;row56[15] = 1;row56[16] = -1;row56[17] = 1888;row56[18] = -2;row56[21] = -1;row56[22] = 1889;row56[23] = -11;row56[24] = 96;row56[25] = 5;row56[26] = -1;row56[27] = 1890;row56[28] = -1;row56[29] = -1;

                table[77] = row56;
        short[] row57 = new short[15];
                row57[0] = 1;row57[1] = -1;row57[2] = 1891;row57[3] = -2;row57[6] = -1;row57[7] = 1892;row57[8] = -11;row57[10] = 5;row57[11] = -1;row57[12] = 1893;row57[13] = -5;

                table[78] = row57;
        short[] row58 = new short[25];
                row58[1] = -1;row58[2] = 1894;row58[3] = -11;row58[4] = 97;row58[5] = 5;row58[6] = -1;row58[7] = 1895;row58[8] = -1;row58[9] = -1;row58[11] = -1;row58[12] = 1896;row58[13] = -1;row58[14] = -1;row58[15] = 5;row58[16] = -1;row58[17] = 1897;row58[18] = -1;row58[19] = -1;row58[21] = -1;row58[22] = 1898;row58[23] = -1;row58[24] = -1;

                table[79] = row58;
        short[] row59 = new short[5];
                row59[0] = 5;row59[1] = -1;row59[2] = 1899;row59[3] = -5;

                table[80] = row59;
        short[] row60 = new short[15];
                // Three groups. The third writes only elements 11 and 12, so it reads {0, -1,
                // 1902, 0, 0}, while the second is {5, -1, 1901, -1, -1}.
                row60[0] = 5;row60[1] = -1;row60[2] = 1900;row60[3] = -5;row60[5] = 5;row60[6] = -1;row60[7] = 1901;row60[8] = -1;row60[9] = -1;row60[11] = -1;row60[12] = 1902;

                table[81] = row60;
        table[82] = new short[]{1, -1, 1903, -1, -1};
        short[] row61 = new short[5];
                row61[0] = 1;row61[1] = -1;row61[2] = 1904;row61[3] = -2;

                table[83] = row61;
        short[] row62 = new short[5];
                row62[1] = -1;row62[2] = 1905;row62[3] = -1;row62[4] = -1;

                table[84] = row62;
        short[] row63 = new short[5];
                row63[1] = -1;row63[2] = 1907;row63[3] = -1;row63[4] = -1;

                table[85] = row63;
        short[] row64 = new short[5];
                row64[1] = -1;row64[2] = 1908;row64[4] = 98;

                table[86] = row64;
        short[] row65 = new short[5];
                row65[1] = -1;row65[2] = 1909;

                table[87] = row65;
        short[] row66 = new short[5];
                row66[1] = -1;row66[2] = 1910;row66[3] = -11;

                table[88] = row66;
        short[] row67 = new short[30];
                // Six groups, the first being {-1, -1, 1911, -21, 0}. Groups at elements 20–24
                // begin with the default 0 rather than -1, because element 20 is never written.
                row67[0] = -1;row67[1] = -1;row67[2] = 1911;row67[3] = -21;row67[6] = -1;row67[7] = 1912;row67[8] = -1;row67[9] = -1;row67[10] = -1;row67[11] = -1;row67[12] = 1913;row67[13] = -1;row67[14] = -1;row67[15] = -1;row67[16] = -1;row67[17] = 1914;row67[18] = -1;row67[19] = -1;row67[21] = -1;row67[22] = 1915;row67[23] = -1;row67[24] = -1;row67[25] = -1;row67[26] = -1;row67[27] = 1916;row67[28] = -1;row67[29] = -1;

                table[89] = row67;
        short[] row68 = new short[25];
                row68[0] = -1;row68[1] = -1;row68[2] = 1917;row68[3] = -21;row68[6] = -1;row68[7] = 1918;row68[8] = -11;row68[10] = -1;row68[11] = -1;row68[12] = 1919;row68[13] = -1;row68[14] = -1;row68[16] = -1;row68[17] = 1920;row68[18] = -1;row68[19] = -1;row68[20] = -1;row68[21] = -1;row68[22] = 1921;row68[23] = -1;row68[24] = -1;

                table[90] = row68;
        short[] row69 = new short[5];
                row69[1] = -1;row69[2] = 1922;row69[3] = -1;row69[4] = -1;

                table[91] = row69;
        table[92] = new short[]{-1, -1, 1923, -1, -1};
        short[] row70 = new short[5];
                row70[0] = 3;row70[1] = -1;row70[2] = 1925;row70[3] = -4;

                table[93] = row70;
        short[] row71 = new short[20];
                // Four groups: {1, -1, 1926, -2, 97}, {5, -1, 1927, -5, 0}, {1, -1, 1928, -2, 96},
                // {0, -1, 1929, -1, -1}.
                row71[0] = 1;row71[1] = -1;row71[2] = 1926;row71[3] = -2;row71[4] = 97;row71[5] = 5;row71[6] = -1;row71[7] = 1927;row71[8] = -5;row71[10] = 1;row71[11] = -1;row71[12] = 1928;row71[13] = -2;row71[14] = 96;row71[16] = -1;row71[17] = 1929;row71[18] = -1;row71[19] = -1;

                table[94] = row71;
        short[] row72 = new short[10];
                row72[0] = 5;row72[1] = -1;row72[2] = 1930;row72[3] = -5;row72[6] = -1;row72[7] = 1931;row72[8] = -11;

                table[95] = row72;
        short[] row73 = new short[10];
                row73[1] = -1;row73[2] = 1932;row73[3] = -1;row73[4] = -1;row73[5] = 1;row73[6] = -1;row73[7] = 1933;row73[8] = -2;

                table[96] = row73;
        table[97] = new short[]{3, -1, 1934, -4, 97};
        short[] row74 = new short[25];
                // Five groups, each with a different value in slot 0: {-1, -1, 1935, -4, 103}, {0,
                // -1, 1936, -11, 0}, {3, -1, 1937, -4, 100}, {1, -1, 1938, -1, -1}, {5, -1, 1939,
                // -5, 95}.
                row74[0] = -1;row74[1] = -1;row74[2] = 1935;row74[3] = -4;row74[4] = 103;row74[6] = -1;row74[7] = 1936;row74[8] = -11;row74[10] = 3;row74[11] = -1;row74[12] = 1937;row74[13] = -4;row74[14] = 100;row74[15] = 1;row74[16] = -1;row74[17] = 1938;row74[18] = -1;row74[19] = -1;row74[20] = 5;row74[21] = -1;row74[22] = 1939;row74[23] = -5;row74[24] = 95;

                table[98] = row74;
        short[] row75 = new short[5];
                row75[0] = 5;row75[1] = -1;row75[2] = 1940;row75[3] = -5;

                table[99] = row75;
        short[] row76 = new short[30];
                row76[0] = 5;row76[1] = -1;row76[2] = 1941;row76[3] = -5;row76[4] = 97;row76[6] = -1;row76[7] = 1942;row76[8] = -11;row76[9] = 98;row76[10] = 5;row76[11] = -1;row76[12] = 1943;row76[13] = -1;row76[14] = -1;row76[16] = -1;row76[17] = 1944;row76[18] = -1;row76[19] = -1;row76[20] = 5;row76[21] = -1;row76[22] = 1945;row76[23] = -1;row76[24] = -1;row76[26] = -1;row76[27] = 1946;row76[28] = -1;row76[29] = -1;

                table[100] = row76;
        short[] row77 = new short[20];
                // Four groups: {0, -1, 1948, 0, 99}, {3, -1, 1949, -4, 100}, {0, -1, 1950, -1,
                // -1}, {0, -1, 1951, 0, 97}.
                row77[1] = -1;row77[2] = 1948;row77[4] = 99;row77[5] = 3;row77[6] = -1;row77[7] = 1949;row77[8] = -4;row77[9] = 100;row77[11] = -1;row77[12] = 1950;row77[13] = -1;row77[14] = -1;row77[16] = -1;row77[17] = 1951;row77[19] = 97;

                table[101] = row77;
        short[] row78 = new short[15];
                row78[1] = -1;row78[2] = 1953;row78[4] = 98;row78[5] = 3;row78[6] = -1;row78[7] = 1954;row78[8] = -4;row78[11] = -1;row78[12] = 1955;row78[13] = -1;row78[14] = -1;

                table[102] = row78;
        table[103] = new short[]{-1, -1, 1956, -1, -1};
        short[] row79 = new short[20];
                row79[0] = 3;row79[1] = -1;row79[2] = 1960;row79[3] = -1;row79[4] = -1;row79[6] = -1;row79[7] = 1961;row79[8] = -1;row79[9] = -1;row79[10] = 3;row79[11] = -1;row79[12] = 1962;row79[13] = -1;row79[14] = -1;row79[15] = -1;row79[16] = -1;row79[17] = 1963;row79[18] = -11;row79[19] = 95;

                table[104] = row79;
        short[] row80 = new short[5];
                row80[1] = -1;row80[2] = 1964;row80[4] = 105;

                table[105] = row80;
        table[106] = new short[]{3, -1, 1952, -4, 100};
        short[] row81 = new short[15];
                // Three groups: {0, -1, 1957, 0, 97}, {-1, -1, 1958, -1, -1}, {0, -1, 1959, 0,
                // 101}.
                row81[1] = -1;row81[2] = 1957;row81[4] = 97;row81[5] = -1;row81[6] = -1;row81[7] = 1958;row81[8] = -1;row81[9] = -1;row81[11] = -1;row81[12] = 1959;row81[14] = 101;

                table[107] = row81;
        short[] row82 = new short[5];
                row82[1] = -1;row82[2] = 1966;

                table[108] = row82;
        table[109] = new short[]{-1, -1, 1967, -1, -1};
        // Slot 3 is positive here (36). Rows before this one hold zero or negative values in that
        // slot, so code reading it cannot assume a sign.
        table[110] = new short[]{-1, -1, 1968, 36, 103};
        short[] row83 = new short[10];
                row83[1] = -1;row83[2] = 1969;row83[4] = 96;row83[5] = -1;row83[6] = -1;row83[7] = 1970;row83[8] = -11;row83[9] = 99;

                table[111] = row83;
        short[] row84 = new short[5];
                // Single group {-1, -1, 1972, 8, 0}, with slot 3 positive and slot 4 left at zero.
                row84[0] = -1;row84[1] = -1;row84[2] = 1972;row84[3] = 8;

                table[112] = row84;
        short[] row85 = new short[10];
                // Two groups: {1, -1, 1975, -2, 95} and {-1, -1, 1976, 8, 0}.
                row85[0] = 1;row85[1] = -1;row85[2] = 1975;row85[3] = -2;row85[4] = 95;row85[5] = -1;row85[6] = -1;row85[7] = 1976;row85[8] = 8;

                table[113] = row85;
        short[] row86 = new short[5];
                row86[1] = -1;row86[2] = 1977;row86[4] = 98;

                table[114] = row86;
        // Two groups: {-1, -1, 1978, 10, 97} and {3, -1, 1979, -1, -1}.
        table[115] = new short[]{-1, -1, 1978, 10, 97, 3, -1, 1979, -1, -1};
        short[] row87 = new short[5];
                row87[1] = -1;row87[2] = 1980;row87[4] = 95;

                table[116] = row87;
        short[] row88 = new short[10];
                row88[1] = -1;row88[2] = 1973;row88[5] = 3;row88[6] = -1;row88[7] = 1974;row88[8] = -4;row88[9] = 97;

                table[117] = row88;
        short[] row89 = new short[5];
                row89[1] = -1;row89[2] = 1981;

                table[118] = row89;
        short[] row90 = new short[10];
                row90[0] = 1;row90[1] = -1;row90[2] = 1982;row90[3] = -2;row90[4] = 97;row90[6] = -1;row90[7] = 1983;row90[8] = -1;row90[9] = -1;

                table[119] = row90;
        short[] row91 = new short[10];
                row91[0] = 1;row91[1] = -1;row91[2] = 1984;row91[3] = -2;row91[4] = 95;row91[6] = -1;row91[7] = 1985;row91[8] = -1;row91[9] = -1;

                table[120] = row91;
        short[] row92 = new short[20];
                // Four groups: {-1, -1, 1986, 8, 0}, {1, -1, 1987, -2, 95}, {-1, -1, 1988, -1,
                // -1}, {1, -1, 1989, -2, 102}.
                row92[0] = -1;row92[1] = -1;row92[2] = 1986;row92[3] = 8;row92[5] = 1;row92[6] = -1;row92[7] = 1987;row92[8] = -2;row92[9] = 95;row92[10] = -1;row92[11] = -1;row92[12] = 1988;row92[13] = -1;row92[14] = -1;row92[15] = 1;row92[16] = -1;row92[17] = 1989;row92[18] = -2;row92[19] = 102;

                table[121] = row92;
        short[] row93 = new short[20];
                row93[0] = 3;row93[1] = -1;row93[2] = 1990;row93[3] = -4;row93[6] = -1;row93[7] = 1991;row93[9] = 97;row93[10] = 3;row93[11] = -1;row93[12] = 1992;row93[13] = -1;row93[14] = -1;row93[16] = -1;row93[17] = 1993;row93[18] = -1;row93[19] = -1;

                table[122] = row93;
        short[] row94 = new short[10];
                // Two groups: {0, -1, 1994, 0, 0} and {-1, -1, 1995, 8, 98}.
                row94[1] = -1;row94[2] = 1994;row94[5] = -1;row94[6] = -1;row94[7] = 1995;row94[8] = 8;row94[9] = 98;

                table[123] = row94;
        short[] row95 = new short[25];
                // Five groups. The first and third share slot 3 = 12 and slot 4 = 96 and differ
                // only in their middle values, 1996 and 1998. The remaining groups start and end
                // with -1.
                row95[0] = -1;row95[1] = -1;row95[2] = 1996;row95[3] = 12;row95[4] = 96;row95[6] = -1;row95[7] = 1997;row95[8] = -1;row95[9] = -1;row95[10] = -1;row95[11] = -1;row95[12] = 1998;row95[13] = 12;row95[14] = 96;row95[15] = -1;row95[16] = -1;row95[17] = 1999;row95[18] = -1;row95[19] = -1;row95[20] = -1;row95[21] = -1;row95[22] = 2000;row95[23] = -1;row95[24] = -1;

                table[124] = row95;
        short[] row96 = new short[15];
                row96[1] = -1;row96[2] = 2001;row96[3] = -1;row96[4] = -1;row96[5] = -1;row96[6] = -1;row96[7] = 2002;row96[8] = -1;row96[9] = -1;row96[11] = -1;row96[12] = 2003;row96[14] = 101;

                table[125] = row96;
        short[] row97 = new short[10];
                // Two groups: {-1, -1, 2005, 11, 95} and {0, -1, 2006, 0, 101}.
                row97[0] = -1;row97[1] = -1;row97[2] = 2005;row97[3] = 11;row97[4] = 95;row97[6] = -1;row97[7] = 2006;row97[9] = 101;

                table[126] = row97;
        short[] row98 = new short[10];
                row98[0] = -1;row98[1] = -1;row98[2] = 2007;row98[3] = 11;row98[4] = 96;row98[6] = -1;row98[7] = 2008;row98[8] = -1;row98[9] = -1;

                table[127] = row98;
        short[] row99 = new short[20];
                // Four groups: {-1, -1, 2011, 13, 96}, {0, -1, 2012, 0, 101}, {-1, -1, 2013, -1,
                // -1}, {0, -1, 2014, -1, -1}.
                row99[0] = -1;row99[1] = -1;row99[2] = 2011;row99[3] = 13;row99[4] = 96;row99[6] = -1;row99[7] = 2012;row99[9] = 101;row99[10] = -1;row99[11] = -1;row99[12] = 2013;row99[13] = -1;row99[14] = -1;row99[16] = -1;row99[17] = 2014;row99[18] = -1;row99[19] = -1;

                table[128] = row99;
        short[] row100 = new short[10];
                row100[0] = -1;row100[1] = -1;row100[2] = 2015;row100[3] = 13;row100[4] = 97;row100[6] = -1;row100[7] = 2016;row100[8] = -1;row100[9] = -1;

                table[129] = row100;
        table[130] = new short[]{-1, -1, 2019, -1, -1, 1, -1, 2020, -1, -1, -1, -1, 2021, -1, -1};
        short[] row101 = new short[30];
                // Six groups whose slot-0 values repeat the pattern 1, 3, 0 twice. Every group
                // except those starting at elements 10 and 25 ends in -1, -1, and those two are
                // also -1 in slots 3 and 4.
                row101[0] = 1;row101[1] = -1;row101[2] = 2024;row101[3] = -1;row101[4] = -1;row101[5] = 3;row101[6] = -1;row101[7] = 2025;row101[8] = -1;row101[9] = -1;row101[11] = -1;row101[12] = 2026;row101[13] = -1;row101[14] = -1;row101[15] = 1;row101[16] = -1;row101[17] = 2027;row101[18] = -1;row101[19] = -1;row101[20] = 3;row101[21] = -1;row101[22] = 2028;row101[23] = -1;row101[24] = -1;row101[26] = -1;row101[27] = 2029;row101[28] = -1;row101[29] = -1;

                table[131] = row101;
        table[132] = new short[]{-1, -1, 2009, -1, -1};
        table[133] = new short[]{-1, -1, 2017, -1, -1};
        table[134] = new short[]{-1, -1, 2022, -1, -1};
        table[135] = new short[]{-1, -1, 2031, 37, 94};
        short[] row102 = new short[25];
                // Five groups: {1, -1, 2032, -2, 96}, {0, -1, 2033, 0, 95}, {1, -1, 2034, -2, 96},
                // {0, -1, 2035, -1, -1}, {-1, -1, 2036, 37, 95}.
                row102[0] = 1;row102[1] = -1;row102[2] = 2032;row102[3] = -2;row102[4] = 96;row102[6] = -1;row102[7] = 2033;row102[9] = 95;row102[10] = 1;row102[11] = -1;row102[12] = 2034;row102[13] = -2;row102[14] = 96;row102[16] = -1;row102[17] = 2035;row102[18] = -1;row102[19] = -1;row102[20] = -1;row102[21] = -1;row102[22] = 2036;row102[23] = 37;row102[24] = 95;

                table[136] = row102;
        short[] row103 = new short[60];
                // Sixty elements make twelve groups. The middle values run consecutively from 2037
                // to 2048. The last group, {-1, -1, 2048, 37, 101}, is the only one here with a
                // positive slot 3.
                row103[0] = 1;row103[1] = -1;row103[2] = 2037;row103[3] = -2;row103[4] = 96;row103[6] = -1;row103[7] = 2038;row103[8] = -1;row103[9] = -1;row103[10] = -1;row103[11] = -1;row103[12] = 2039;row103[13] = -1;row103[14] = -1;row103[15] = 1;row103[16] = -1;row103[17] = 2040;row103[19] = 97;row103[20] = -1;row103[21] = -1;row103[22] = 2041;row103[23] = -1;row103[24] = -1;row103[26] = -1;row103[27] = 2042;row103[28] = -1;row103[29] = -1;row103[30] = -1;row103[31] = -1;row103[32] = 2043;row103[33] = -1;row103[34] = -1;row103[35] = 1;row103[36] = -1;row103[37] = 2044;row103[38] = -2;row103[39] = 96;row103[40] = -1;row103[41] = -1;row103[42] = 2045;row103[43] = -1;row103[44] = -1;row103[46] = -1;row103[47] = 2046;row103[48] = -1;row103[49] = -1;row103[50] = -1;row103[51] = -1;row103[52] = 2047;row103[53] = -1;row103[54] = -1;row103[55] = -1;row103[56] = -1;row103[57] = 2048;row103[58] = 37;row103[59] = 101;

                table[137] = row103;
        short[] row104 = new short[20];
                row104[0] = -1;row104[1] = -1;row104[2] = 2049;row104[3] = -1;row104[4] = -1;row104[6] = -1;row104[7] = 2050;row104[8] = -1;row104[9] = -1;row104[10] = -1;row104[11] = -1;row104[12] = 2051;row104[13] = -1;row104[14] = -1;row104[16] = -1;row104[17] = 2052;row104[19] = 101;

                table[138] = row104;
        short[] row105 = new short[15];
                row105[0] = 1;row105[1] = -1;row105[2] = 2053;row105[3] = -2;row105[4] = 98;row105[6] = -1;row105[7] = 2054;row105[10] = 1;row105[11] = -1;row105[12] = 2055;row105[13] = -1;row105[14] = -1;

                table[139] = row105;
        short[] row106 = new short[15];
                row106[0] = -1;row106[1] = -1;row106[2] = 2056;row106[3] = -1;row106[4] = -1;row106[6] = -1;row106[7] = 2057;row106[9] = 98;row106[10] = -1;row106[11] = -1;row106[12] = 2058;row106[13] = -1;row106[14] = -1;

                table[140] = row106;
        short[] row107 = new short[5];
                row107[0] = -1;row107[1] = -1;row107[2] = 2067;row107[3] = 36;

                table[141] = row107;
        short[] row108 = new short[10];
                row108[1] = -1;row108[2] = 2068;row108[4] = 96;row108[5] = -1;row108[6] = -1;row108[7] = 2069;row108[8] = -1;row108[9] = -1;

                table[142] = row108;
        short[] row109 = new short[40];
                // Eight groups. Those starting at elements 5, 10 and 20 keep a default 0 in slot
                // 0. As a trace, elements 15–19 are {3, -1, 2062, -4, 0}.
                row109[0] = 1;row109[1] = -1;row109[2] = 2059;row109[3] = -2;row109[6] = -1;row109[7] = 2060;row109[8] = -1;row109[9] = -1;row109[11] = -1;row109[12] = 2061;row109[13] = -1;row109[14] = -1;row109[15] = 3;row109[16] = -1;row109[17] = 2062;row109[18] = -4;row109[21] = -1;row109[22] = 2063;row109[23] = -1;row109[24] = -1;row109[25] = 3;row109[26] = -1;row109[27] = 2064;row109[28] = -1;row109[29] = -1;row109[30] = 1;row109[31] = -1;row109[32] = 2065;row109[33] = -1;row109[34] = -1;row109[36] = -1;row109[37] = 2066;row109[39] = 101;

                table[143] = row109;
        short[] row110 = new short[15];
                row110[0] = 1;row110[1] = -1;row110[2] = 2072;row110[3] = -2;row110[4] = 98;row110[6] = -1;row110[7] = 2073;row110[11] = -1;row110[12] = 2074;row110[13] = -1;row110[14] = -1;

                table[144] = row110;
        short[] row111 = new short[20];
                // Four groups. The third writes only elements 11 and 12, giving {0, -1, 2078, 0,
                // 0}, and the second is {-1, -1, 2077, -31, 0}.
                row111[0] = 1;row111[1] = -1;row111[2] = 2076;row111[3] = -2;row111[4] = 96;row111[5] = -1;row111[6] = -1;row111[7] = 2077;row111[8] = -31;row111[11] = -1;row111[12] = 2078;row111[15] = 1;row111[16] = -1;row111[17] = 2079;row111[18] = -1;row111[19] = -1;

                table[145] = row111;
        short[] row112 = new short[35];
                row112[0] = -1;row112[1] = -1;row112[2] = 2080;row112[3] = -31;row112[6] = -1;row112[7] = 2081;row112[9] = 96;row112[10] = -1;row112[11] = -1;row112[12] = 2082;row112[13] = -1;row112[14] = -1;row112[16] = -1;row112[17] = 2083;row112[18] = -1;row112[19] = -1;row112[20] = -1;row112[21] = -1;row112[22] = 2084;row112[23] = -1;row112[24] = -1;row112[26] = -1;row112[27] = 2085;row112[28] = -1;row112[29] = -1;row112[30] = -1;row112[31] = -1;row112[32] = 2086;row112[33] = -1;row112[34] = -1;

                table[146] = row112;
        short[] row113 = new short[10];
                row113[0] = 1;row113[1] = -1;row113[2] = 2087;row113[3] = -2;row113[4] = 96;row113[5] = 3;row113[6] = -1;row113[7] = 2088;row113[8] = -4;

                table[147] = row113;
        short[] row114 = new short[15];
                row114[0] = 1;row114[1] = -1;row114[2] = 2089;row114[3] = -2;row114[4] = 103;row114[6] = -1;row114[7] = 2090;row114[8] = -1;row114[9] = -1;row114[11] = -1;row114[12] = 2091;row114[13] = -1;row114[14] = -1;

                table[148] = row114;
        short[] row115 = new short[10];
                row115[0] = -1;row115[1] = -1;row115[2] = 2092;row115[3] = -31;row115[6] = -1;row115[7] = 2093;row115[9] = 95;

                table[149] = row115;
        short[] row116 = new short[20];
                // Four groups alternating between -1 and 1 in slot 0: {-1, -1, 2094, -31, 95}, {1,
                // -1, 2095, -2, 0}, {-1, -1, 2096, -31, 0}, {1, -1, 2097, -2, 97}.
                row116[0] = -1;row116[1] = -1;row116[2] = 2094;row116[3] = -31;row116[4] = 95;row116[5] = 1;row116[6] = -1;row116[7] = 2095;row116[8] = -2;row116[10] = -1;row116[11] = -1;row116[12] = 2096;row116[13] = -31;row116[15] = 1;row116[16] = -1;row116[17] = 2097;row116[18] = -2;row116[19] = 97;

                table[150] = row116;
        short[] row117 = new short[5];
                row117[1] = -1;row117[2] = 2098;

                table[151] = row117;
        short[] row118 = new short[5];
                row118[0] = -1;row118[1] = -1;row118[2] = 2099;row118[3] = -31;

                table[152] = row118;
        short[] row119 = new short[25];
                row119[1] = -1;row119[2] = 2100;row119[3] = -1;row119[4] = -1;row119[5] = -1;row119[6] = -1;row119[7] = 2101;row119[8] = -1;row119[9] = -1;row119[11] = -1;row119[12] = 2102;row119[14] = 97;row119[15] = -1;row119[16] = -1;row119[17] = 2103;row119[18] = -31;row119[20] = -1;row119[21] = -1;row119[22] = 2104;row119[23] = -1;row119[24] = -1;

                table[153] = row119;
        // Five groups written inline. The first four alternate 1 and -1 in slot 0, and the last is
        // {-1, -1, 2109, -1, -1}.
        table[154] = new short[]{1, -1, 2105, -2, 97, -1, -1, 2106, -31, 95, 1, -1, 2107, -2, 102, -1, -1, 2108, -1, -1, -1, -1, 2109, -1, -1};
        short[] row120 = new short[5];
                row120[0] = 1;row120[1] = -1;row120[2] = 2110;row120[3] = -2;

                table[155] = row120;
        short[] row121 = new short[10];
                // Two groups: {1, -1, 2111, -2, 0} and {0, -1, 2112, 0, 0}.
                row121[0] = 1;row121[1] = -1;row121[2] = 2111;row121[3] = -2;row121[6] = -1;row121[7] = 2112;

                table[156] = row121;
        short[] row122 = new short[10];
                row122[0] = 3;row122[1] = -1;row122[2] = 2113;row122[3] = -4;row122[6] = -1;row122[7] = 2114;row122[9] = 97;

                table[157] = row122;
        short[] row123 = new short[5];
                row123[1] = -1;row123[2] = 2070;row123[3] = -1;row123[4] = -1;

                table[158] = row123;
        short[] row124 = new short[10];
                // Two groups: {1, -1, 2115, -2, 97} and {0, -1, 2116, 0, 0}.
                row124[0] = 1;row124[1] = -1;row124[2] = 2115;row124[3] = -2;row124[4] = 97;row124[6] = -1;row124[7] = 2116;

                table[159] = row124;
        table[160] = new short[]{1, -1, 2118, -1, -1, -1, -1, 2119, -1, -1};
        short[] row125 = new short[5];
                row125[1] = -1;row125[2] = 2120;row125[3] = -1;row125[4] = -1;

                table[161] = row125;
        short[] row126 = new short[25];
                // Five groups: {-1, -1, 2122, -5, 0}, {0, -1, 2123, 0, 0}, {-1, -1, 2124, -6, 0},
                // {1, -1, 2125, -2, 96}, {-1, -1, 2126, -1, -1}.
                row126[0] = -1;row126[1] = -1;row126[2] = 2122;row126[3] = -5;row126[6] = -1;row126[7] = 2123;row126[10] = -1;row126[11] = -1;row126[12] = 2124;row126[13] = -6;row126[15] = 1;row126[16] = -1;row126[17] = 2125;row126[18] = -2;row126[19] = 96;row126[20] = -1;row126[21] = -1;row126[22] = 2126;row126[23] = -1;row126[24] = -1;

                table[162] = row126;
        short[] row127 = new short[5];
                row127[0] = -1;row127[1] = -1;row127[2] = 2127;row127[3] = -5;

                table[163] = row127;
        short[] row128 = new short[10];
                row128[1] = -1;row128[2] = 2134;row128[4] = 97;row128[6] = -1;row128[7] = 2135;

                table[164] = row128;
        short[] row129 = new short[15];
                // Three groups: {-1, -1, 2136, -5, 0}, {0, -1, 2137, 0, 0}, {-1, -1, 2138, -7, 0}.
                row129[0] = -1;row129[1] = -1;row129[2] = 2136;row129[3] = -5;row129[6] = -1;row129[7] = 2137;row129[10] = -1;row129[11] = -1;row129[12] = 2138;row129[13] = -7;

                table[165] = row129;
        table[166] = new short[]{-1, -1, 2142, -1, -1};
        // Holds 2128, directly after a row holding 2142, so middle values near the end are again
        // out of order across rows.
        table[167] = new short[]{1, -1, 2128, -2, 95};
        short[] row130 = new short[25];
                // Five groups. The last writes only up to element 23, so it reads {-1, -1, 2133,
                // -5, 0}. The groups starting at elements 5 and 15 are both {0, -1, …, 0, 98}.
                row130[0] = -1;row130[1] = -1;row130[2] = 2129;row130[3] = -5;row130[6] = -1;row130[7] = 2130;row130[9] = 98;row130[10] = -1;row130[11] = -1;row130[12] = 2131;row130[13] = -1;row130[14] = -1;row130[16] = -1;row130[17] = 2132;row130[19] = 98;row130[20] = -1;row130[21] = -1;row130[22] = 2133;row130[23] = -5;

                table[168] = row130;
        short[] row131 = new short[5];
                row131[1] = -1;row131[2] = 2139;

                table[169] = row131;
        short[] row132 = new short[5];
                row132[0] = 1;row132[1] = -1;row132[2] = 2140;row132[3] = -2;

                table[170] = row132;
        // Index 171 is the last slot of the 172-element outer array, so every outer index is
        // filled before the return.
        table[171] = new short[]{-1, -1, 2141, -5, 95};

        // The same array object is returned and then stored in table2. No copy is made, so writes
        // through table2 change the single shared table.
        return table;
    }
}
