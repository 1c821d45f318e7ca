/*
 * Builds a fixed table of 272 rows of short values and keeps it in the interface field `table`,
 * which is shared by all code that reads ShortTable. The field initializer calls buildTable when
 * the interface is first initialized and keeps that result. Any later direct call to buildTable
 * returns a new, separate array. Rows are written as literal short arrays laid out in runs of five
 * values. Rows without data are zero-length arrays, so no slot of the outer array is null.
 */
package unnamed;

/**
 * @see StateTable
 */
@SuppressWarnings("ALL")
public interface ShortTable extends StateTable {
    /**
     * Interface fields are implicitly public, static and final, so this reference can never be
     * reassigned, though the arrays it points to are ordinary Java arrays. ShortTable declares no
     * default methods, so the language initializes it, and runs buildTable, on first access of
     * this field. Loading a class that merely implements ShortTable does not trigger it.
     */
    static short[][] table = buildTable();


    /**
     * Each call returns a freshly allocated table, because every row comes from a new array
     * literal and nothing is cached inside the method. Only the field above holds on to a result.
     * Valid row indexes run from 0 to 271; index 272 or any negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    static short[][] buildTable() {
        // The outer length of 272 is the highest assigned index, 271, plus one. Adding a row at
        // index 272 without raising this size would throw while the interface initializes. That
        // exception surfaces as ExceptionInInitializerError on the first read of `table`.
        var rows = new short[272][];
        // The shortest non-empty rows hold exactly five values. Longer rows repeat the same
        // five-value layout back to back, so each non-empty row here has a length that is a
        // multiple of five.
        rows[0] = new short[]{0, -1, 2640, -1, -1};
        rows[1] = new short[]{1029, -1, 2619, -1, -1};
        rows[2] = new short[]{0, -1, 2645, -1, -1};
        rows[3] = new short[]{0, -1, 2646, -1, -1};
        // Fifteen values make three runs of five. Indexes 0 to 4 are {1, -1, 2649, -2, 98} and
        // indexes 5 to 9 are {0, -1, 2650, -2, 96}. The third run starts at index 10 with the
        // value 1. Stepping through the row in strides of five lands on indexes 0, 5 and 10.
        rows[4] = new short[]{1, -1, 2649, -2, 98, 0, -1, 2650, -2, 96, 1, -1, 2651, -2, 0};
        // Rows 19 through 145 are zero-length arrays rather than null. Reading table[i].length on
        // them gives 0, and a loop over such a row runs zero times instead of throwing
        // NullPointerException.
        rows[5] = new short[]{-1, -1, 2652, -1, -1};
        rows[6] = new short[]{-1, -1, 2653, -1, -1};
        rows[7] = new short[]{-1, -1, 2654, -1, -1};
        rows[8] = new short[]{0, -1, 2647, -1, -1};
        rows[9] = new short[]{5, -1, 2620, -5, 0};
        rows[10] = new short[]{0, -1, 2621, 0, 98};
        rows[11] = new short[]{5, -1, 2622, 7, 0};
        rows[12] = new short[]{5, -1, 2623, 7, 0};
        rows[13] = new short[]{0, -1, 836, 0, 0};
        rows[14] = new short[]{-1, -1, 2655, -1, -1};
        rows[15] = new short[]{0, -1, 2657, 0, 98, 1, -1, 2658, -2, 0};
        rows[16] = new short[]{0, -1, 2659, 0, 98, 1, -1, 2660, -2, 0, 0, -1, 2661, 0, 0};
        rows[17] = new short[]{1, -1, 2662, -2, 0, 0, -1, 2663, 0, 0, 1, -1, 2664, -2, 0};
        rows[18] = new short[]{0, -1, 2665, 0, 0, 1, -1, 2666, -2, 95};
        rows[19] = new short[]{};
        rows[20] = new short[]{};
        rows[21] = new short[]{};
        rows[22] = new short[]{};
        rows[23] = new short[]{};
        rows[24] = new short[]{};
        rows[25] = new short[]{};
        rows[26] = new short[]{};
        rows[27] = new short[]{};
        rows[28] = new short[]{};
        rows[29] = new short[]{};
        rows[30] = new short[]{};
        rows[31] = new short[]{};
        rows[32] = new short[]{};
        rows[33] = new short[]{};
        rows[34] = new short[]{};
        rows[35] = new short[]{};
        rows[36] = new short[]{};
        rows[37] = new short[]{};
        rows[38] = new short[]{};
        rows[39] = new short[]{};
        rows[40] = new short[]{};
        rows[41] = new short[]{};
        rows[42] = new short[]{};
        rows[43] = new short[]{};
        rows[44] = new short[]{};
        rows[45] = new short[]{};
        rows[46] = new short[]{};
        rows[47] = new short[]{};
        rows[48] = new short[]{};
        rows[49] = new short[]{};
        rows[50] = new short[]{};
        rows[51] = new short[]{};
        rows[52] = new short[]{};
        rows[53] = new short[]{};
        rows[54] = new short[]{};
        rows[55] = new short[]{};
        rows[56] = new short[]{};
        rows[57] = new short[]{};
        rows[58] = new short[]{};
        rows[59] = new short[]{};
        rows[60] = new short[]{};
        rows[61] = new short[]{};
        rows[62] = new short[]{};
        rows[63] = new short[]{};
        rows[64] = new short[]{};
        rows[65] = new short[]{};
        rows[66] = new short[]{};
        rows[67] = new short[]{};
        rows[68] = new short[]{};
        rows[69] = new short[]{};
        rows[70] = new short[]{};
        rows[71] = new short[]{};
        rows[72] = new short[]{};
        rows[73] = new short[]{};
        rows[74] = new short[]{};
        rows[75] = new short[]{};
        rows[76] = new short[]{};
        rows[77] = new short[]{};
        rows[78] = new short[]{};
        rows[79] = new short[]{};
        rows[80] = new short[]{};
        rows[81] = new short[]{};
        rows[82] = new short[]{};
        rows[83] = new short[]{};
        rows[84] = new short[]{};
        rows[85] = new short[]{};
        rows[86] = new short[]{};
        rows[87] = new short[]{};
        rows[88] = new short[]{};
        rows[89] = new short[]{};
        rows[90] = new short[]{};
        rows[91] = new short[]{};
        rows[92] = new short[]{};
        rows[93] = new short[]{};
        rows[94] = new short[]{};
        rows[95] = new short[]{};
        rows[96] = new short[]{};
        rows[97] = new short[]{};
        rows[98] = new short[]{};
        rows[99] = new short[]{};
        rows[100] = new short[]{};
        rows[101] = new short[]{};
        rows[102] = new short[]{};
        rows[103] = new short[]{};
        rows[104] = new short[]{};
        rows[105] = new short[]{};
        rows[106] = new short[]{};
        rows[107] = new short[]{};
        rows[108] = new short[]{};
        rows[109] = new short[]{};
        rows[110] = new short[]{};
        rows[111] = new short[]{};
        rows[112] = new short[]{};
        rows[113] = new short[]{};
        rows[114] = new short[]{};
        rows[115] = new short[]{};
        rows[116] = new short[]{};
        rows[117] = new short[]{};
        rows[118] = new short[]{};
        rows[119] = new short[]{};
        rows[120] = new short[]{};
        rows[121] = new short[]{};
        rows[122] = new short[]{};
        rows[123] = new short[]{};
        rows[124] = new short[]{};
        rows[125] = new short[]{};
        rows[126] = new short[]{};
        rows[127] = new short[]{};
        rows[128] = new short[]{};
        rows[129] = new short[]{};
        rows[130] = new short[]{};
        rows[131] = new short[]{};
        // From this row onward, the third value of each row's first run mostly rises with the row
        // index: 1005 here, 1006 in row 147, 1007 in row 148. Some values are skipped, for example
        // 1036 between rows 166 and 167.
        rows[132] = new short[]{};
        rows[133] = new short[]{};
        rows[134] = new short[]{};
        rows[135] = new short[]{};
        rows[136] = new short[]{};
        rows[137] = new short[]{};
        rows[138] = new short[]{};
        rows[139] = new short[]{};
        rows[140] = new short[]{};
        rows[141] = new short[]{};
        rows[142] = new short[]{};
        rows[143] = new short[]{};
        rows[144] = new short[]{};
        rows[145] = new short[]{};
        rows[146] = new short[]{0, -1, 1005, 0, 0};
        rows[147] = new short[]{1025, -1, 1006, -2, 98};
        rows[148] = new short[]{0, -1, 1007, -1, -1};
        rows[149] = new short[]{1025, -1, 1008, -2, 95};
        rows[150] = new short[]{0, -1, 1009, -1, -1};
        rows[151] = new short[]{0, -1, 1010, -1, -1, 1025, -1, 1011, -2, 98};
        rows[152] = new short[]{0, -1, 1012, -1, -1};
        rows[153] = new short[]{1025, -1, 1013, -1, -1, 0, -1, 1014, 0, 95, 1025, -1, 1015, -1, -1, 0, -1, 1016, -1, -1};
        rows[154] = new short[]{1025, -1, 1017, -1, -1, 0, -1, 1018, -1, -1};
        rows[155] = new short[]{3, -1, 1019, -1, -1, -1, -1, 1020, -1, -1};
        rows[156] = new short[]{3, -1, 1021, -1, -1};
        rows[157] = new short[]{0, -1, 1022, 0, 98};
        rows[158] = new short[]{1025, -1, 1023, -1, -1};
        rows[159] = new short[]{3, -1, 1024, -4, 0};
        rows[160] = new short[]{0, -1, 1025, -1, -1};
        rows[161] = new short[]{1025, -1, 1026, -2, 95};
        rows[162] = new short[]{0, -1, 1027, 0, 96};
        rows[163] = new short[]{0, -1, 1028, 0, 97, 3, -1, 1029, -1, -1, 1025, -1, 1030, -1, -1};
        rows[164] = new short[]{1025, -1, 1031, -1, -1, 3, -1, 1032, -1, -1};
        rows[165] = new short[]{1025, -1, 1033, -1, -1, 3, -1, 1034, -1, -1};
        rows[166] = new short[]{0, -1, 1035, -1, -1};
        rows[167] = new short[]{0, -1, 1037, 0, 0, 3, -1, 1038, -4, 0};
        rows[168] = new short[]{0, -1, 1039, -1, -1};
        rows[169] = new short[]{0, -1, 1040, -1, -1};
        rows[170] = new short[]{1025, -1, 1041, -2, 0};
        rows[171] = new short[]{0, -1, 1042, -1, -1, 1025, -1, 1043, -1, -1, 3, -1, 1044, -1, -1};
        rows[172] = new short[]{0, -1, 1045, -1, -1, 3, -1, 1046, -1, -1, 0, -1, 1047, -1, -1};
        rows[173] = new short[]{1025, -1, 1048, -1, -1};
        rows[174] = new short[]{0, -1, 1049, 0, 95, 3, -1, 1050, -1, -1};
        rows[175] = new short[]{-1, -1, 1052, -1, -1};
        rows[176] = new short[]{0, -1, 1053, 0, 0, -1, -1, 1054, -31, 98};
        rows[177] = new short[]{0, -1, 1055, -1, -1, -1, -1, 1056, -1, -1, 0, -1, 1057, 0, 96};
        rows[178] = new short[]{1024, -1, 1058, -1, -1, -1, -1, 1059, -1, -1};
        rows[179] = new short[]{1, -1, 1060, -1, -1};
        rows[180] = new short[]{1, -1, 1061, -1, -1, -1, -1, 1062, -31, 95, 1, -1, 1063, -2, 96};
        rows[181] = new short[]{1024, -1, 1064, 0, 97, 1, -1, 1065, -1, -1};
        rows[182] = new short[]{-1, -1, 1066, -1, -1};
        rows[183] = new short[]{1, -1, 1067, -2, 96, -1, -1, 1068, -1, -1};
        rows[184] = new short[]{1, -1, 1069, -1, -1};
        rows[185] = new short[]{1024, -1, 1070, -1, -1};
        rows[186] = new short[]{1, -1, 1071, -1, -1, 1024, -1, 1072, 0, 97, 1, -1, 1073, -1, -1};
        rows[187] = new short[]{1024, -1, 1074, -1, -1};
        rows[188] = new short[]{1025, -1, 1075, -1, -1, -1, -1, 1076, -1, -1};
        rows[189] = new short[]{0, -1, 1078, 0, 97};
        // Rows 204 and 205 break the rising order, holding 1081 and 1084 right after row 203's
        // 1101. Code that searches these rows therefore cannot assume the third values are sorted
        // by row index.
        rows[190] = new short[]{1027, -1, 1079, -4, 0};
        rows[191] = new short[]{0, -1, 1080, -1, -1};
        rows[192] = new short[]{0, -1, 1083, -1, -1};
        rows[193] = new short[]{0, -1, 1086, 0, 0};
        rows[194] = new short[]{0, -1, 1087, 0, 97, 1026, -1, 1088, -3, 0};
        rows[195] = new short[]{0, -1, 1089, -1, -1, 1026, -1, 1090, -1, -1, 0, -1, 1091, -1, -1, 1026, -1, 1092, -1, -1};
        rows[196] = new short[]{0, -1, 1093, -1, -1};
        rows[197] = new short[]{-1, -1, 1094, -1, -1};
        rows[198] = new short[]{0, -1, 1095, 0, 97};
        rows[199] = new short[]{-1, -1, 1096, -1, -1, 0, -1, 1097, 0, 97};
        rows[200] = new short[]{-1, -1, 1098, -1, -1};
        rows[201] = new short[]{3, -1, 1099, -1, -1};
        rows[202] = new short[]{-1, -1, 1100, -1, -1};
        rows[203] = new short[]{3, -1, 1101, -1, -1};
        rows[204] = new short[]{0, -1, 1081, 0, 0};
        // Rows 219 and 220 are zero-length arrays, like rows 19 to 145, even though they sit
        // between rows that carry data. This keeps every index from 0 to 271 non-null.
        rows[205] = new short[]{0, -1, 1084, -1, -1};
        rows[206] = new short[]{1025, -1, 1103, -2, 0};
        rows[207] = new short[]{1025, -1, 1104, -1, -1};
        rows[208] = new short[]{0, -1, 1105, -1, -1};
        rows[209] = new short[]{0, -1, 1107, 0, 95};
        rows[210] = new short[]{1025, -1, 1108, -2, 0, 0, -1, 1109, -1, -1};
        rows[211] = new short[]{1025, -1, 1110, -2, 97, 0, -1, 1111, -1, -1};
        rows[212] = new short[]{1025, -1, 1112, -1, -1, -1, -1, 1113, -1, -1};
        rows[213] = new short[]{3, -1, 1114, -1, -1};
        // With 45 values, this row holds nine runs of five. Its last run, {1026, -1, 1145, -1,
        // -1}, begins at index 40, which is 5 times 8.
        rows[214] = new short[]{0, -1, 1115, -1, -1};
        rows[215] = new short[]{0, -1, 1116, -1, -1};
        rows[216] = new short[]{3, -1, 1117, -1, -1};
        rows[217] = new short[]{1025, -1, 1118, -1, -1};
        rows[218] = new short[]{0, -1, 1119, -1, -1, 1025, -1, 1120, -1, -1, 0, -1, 1121, -1, -1, 1025, -1, 1122, -1, -1};
        rows[219] = new short[]{};
        rows[220] = new short[]{};
        rows[221] = new short[]{0, -1, 1123, -1, -1};
        rows[222] = new short[]{1025, -1, 1125, -2, 0};
        rows[223] = new short[]{0, -1, 1126, 0, 101, 1025, -1, 1127, -1, -1};
        rows[224] = new short[]{0, -1, 1128, -1, -1, 3, -1, 1129, -4, 0};
        rows[225] = new short[]{0, -1, 1130, 0, 96, 1026, -1, 1131, -1, -1, 0, -1, 1132, -1, -1};
        rows[226] = new short[]{1, -1, 1133, -1, -1, 3, -1, 1134, -1, -1};
        rows[227] = new short[]{1, -1, 1135, -1, -1, 1026, -1, 1136, -1, -1};
        rows[228] = new short[]{0, -1, 1137, 0, 96, 1026, -1, 1138, -1, -1, 0, -1, 1139, -1, -1, 1026, -1, 1140, -1, -1, 0, -1, 1141, -1, -1, 1026, -1, 1142, -3, 97, 1026, -1, 1143, -1, -1, 0, -1, 1144, -1, -1, 1026, -1, 1145, -1, -1};
        rows[229] = new short[]{0, -1, 1146, -1, -1, -1, -1, 1163, -1, -1};
        rows[230] = new short[]{0, -1, 1147, -1, -1};
        rows[231] = new short[]{1026, -1, 1148, -1, -1, 0, -1, 1149, -1, -1};
        rows[232] = new short[]{0, -1, 1150, -1, -1};
        rows[233] = new short[]{1026, -1, 1151, -1, -1, 1026, -1, 1152, -1, -1};
        rows[234] = new short[]{0, -1, 1153, -1, -1, 1026, -1, 1154, -1, -1};
        rows[235] = new short[]{0, -1, 1155, 0, 98};
        rows[236] = new short[]{1025, -1, 1156, -2, 98, 0, -1, 1157, -1, -1};
        rows[237] = new short[]{0, -1, 1158, 0, 98};
        rows[238] = new short[]{1025, -1, 1159, -1, -1, 0, -1, 1160, -1, -1, 0, -1, 1161, -1, -1};
        rows[239] = new short[]{0, -1, 1162, 0, 105};
        rows[240] = new short[]{1025, -1, 1165, -2, 0};
        rows[241] = new short[]{0, -1, 1166, 0, 0};
        rows[242] = new short[]{1025, -1, 1168, -2, 95};
        rows[243] = new short[]{0, -1, 1169, 0, 98};
        rows[244] = new short[]{-1, -1, 1170, -11, 0};
        rows[245] = new short[]{1025, -1, 1171, -1, -1, 0, -1, 1172, -1, -1, -1, -1, 1173, -11, 95, 1025, -1, 1174, -1, -1};
        rows[246] = new short[]{1025, -1, 1176, -2, 96, -1, -1, 1177, -11, 95};
        rows[247] = new short[]{1025, -1, 1178, -1, -1};
        rows[248] = new short[]{0, -1, 1179, -1, -1, -1, -1, 1180, -11, 95};
        // Thirty-five values give seven runs. Runs whose first value is -1 alternate with runs
        // starting with 0 or 1025, and the first run begins with -1.
        rows[249] = new short[]{0, -1, 1181, -1, -1, -1, -1, 1182, -1, -1, 0, -1, 1183, -1, -1, -1, -1, 1184, -1, -1, 1025, -1, 1185, -2, 96};
        rows[250] = new short[]{-1, -1, 1186, -11, 95, 1025, -1, 1187, -1, -1, -1, -1, 1188, -1, -1};
        rows[251] = new short[]{-1, -1, 1189, -1, -1, 1025, -1, 1190, -1, -1, -1, -1, 1191, -1, -1, 1025, -1, 1192, -2, 96, -1, -1, 1193, -11, 97};
        rows[252] = new short[]{0, -1, 1194, 0, 98, 1025, -1, 1195, -1, -1};
        rows[253] = new short[]{-1, -1, 1196, -1, -1, 1025, -1, 1197, -1, -1, -1, -1, 1198, -1, -1, 1025, -1, 1199, -2, 96, -1, -1, 1200, -1, -1};
        rows[254] = new short[]{0, -1, 1201, 0, 97, -1, -1, 1202, -1, -1};
        rows[255] = new short[]{1025, -1, 1203, -1, -1};
        rows[256] = new short[]{0, -1, 1204, -1, -1};
        // The final row also holds nine runs, 45 values in all, with first values alternating
        // between 0 and 1025. It has to stay at index 271, because the outer array was sized for
        // exactly 272 rows.
        rows[257] = new short[]{-1, -1, 1205, -11, 95};
        rows[258] = new short[]{1025, -1, 1208, -2, 0, -1, -1, 1209, -11, 0, 1025, -1, 1210, -2, 96};
        rows[259] = new short[]{1025, -1, 1211, -1, -1, 0, -1, 1212, -1, -1};
        rows[260] = new short[]{1025, -1, 1213, -2, 105, 1025, -1, 1214, -1, -1};
        rows[261] = new short[]{1025, -1, 1215, -2, 100, -1, -1, 1216, -11, 95};
        rows[262] = new short[]{0, -1, 1217, -1, -1};
        rows[263] = new short[]{-1, -1, 1219, -11, 95, 0, -1, 1220, -1, -1, -1, -1, 1221, -1, -1, 0, -1, 1222, -1, -1, -1, -1, 1223, -1, -1, 1025, -1, 1224, -1, -1, -1, -1, 1225, -1, -1};
        rows[264] = new short[]{1025, -1, 1226, -2, 96, -1, -1, 1227, -1, -1};
        rows[265] = new short[]{1025, -1, 1228, -1, -1};
        rows[266] = new short[]{0, -1, 1175, -1, -1};
        rows[267] = new short[]{1025, -1, 1206, -2, 96};
        rows[268] = new short[]{1025, -1, 1230, 0, 97, 0, -1, 1231, -1, -1};
        rows[269] = new short[]{1025, -1, 1232, -1, -1, 0, -1, 1233, -1, -1};
        rows[270] = new short[]{0, -1, 1234, -1, -1};
        rows[271] = new short[]{0, -1, 1236, 0, 0, 1025, -1, 1237, -2, 0, 0, -1, 1238, -1, -1, 1025, -1, 1239, -1, -1, 0, -1, 1240, 0, 100, 1025, -1, 1241, -2, 95, 0, -1, 1242, -1, -1, 1025, -1, 1243, -1, -1, 0, -1, 1244, -1, -1};

        // The outer array is returned directly, with no copy. The static field therefore holds
        // these same row arrays.
        return rows;
    }
}
