/*
 * Maps fixed positions to int values: each STYLEABLE_N field is an int array, and each
 * STYLEABLE_N_INDEX_K field is a position inside the array STYLEABLE_N. A caller reads
 * STYLEABLE_N[STYLEABLE_N_INDEX_K] to get one entry. In every index constant here, the value
 * equals the K in its name, and K is inside the length of its own array. The class has no methods
 * and no instance state, and it is only read through static members. Because each index is a raw
 * position, adding, removing or reordering an entry in an array changes what every later index of
 * that array selects.
 */
package app.resources.ids;

/**
 * Styleable attribute arrays and the indices of single attributes within them.
 */
public abstract class ResourceIds
{

	
	/**
	 * STYLEABLE_26[31] is 2130968751, the last entry of the unbroken run that begins with
	 * 2130968745 at position 25. An index is only meaningful with the array its name points to;
	 * STYLEABLE_118[31] is a different value, 2130968893.
	 */
	public static final int STYLEABLE_26_INDEX_31 = 0x1f;
	
	/**
	 * STYLEABLE_68[12] is 2130968981. STYLEABLE_68 has 21 entries, so valid positions run from 0
	 * to 20, and every STYLEABLE_68 index constant here stays inside that range.
	 */
	public static final int STYLEABLE_68_INDEX_12 = 0xc;
	
	/**
	 * STYLEABLE_89[8] is 2130969008. The same number 8 used on STYLEABLE_26 gives 2130968711, so
	 * index constants cannot be swapped between arrays even when their values match.
	 */
	public static final int STYLEABLE_89_INDEX_8 = 0x8;
	
	/**
	 * STYLEABLE_118[27] is 2130968889. STYLEABLE_118 has 63 entries, the longest of the arrays
	 * given index constants here, so its positions run from 0 to 62.
	 */
	public static final int STYLEABLE_118_INDEX_27 = 0x1b;
	
	/**
	 * STYLEABLE_26[32] is 2130968887, the first entry after the run that ends at position 31.
	 * Inserting or removing any entry before it would make this constant select a different value.
	 */
	public static final int STYLEABLE_26_INDEX_32 = 0x20;
	
	public static final int STYLEABLE_68_INDEX_13 = 0xd;
	
	public static final int STYLEABLE_89_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_118_INDEX_28 = 0x1c;
	
	public static final int STYLEABLE_26_INDEX_33 = 0x21;
	
	public static final int STYLEABLE_68_INDEX_14 = 0xe;
	
	public static final int STYLEABLE_89_INDEX_10 = 0xa;
	
	public static final int STYLEABLE_118_INDEX_29 = 0x1d;
	
	public static final int STYLEABLE_26_INDEX_34 = 0x22;
	
	public static final int STYLEABLE_68_INDEX_15 = 0xf;
	
	public static final int STYLEABLE_89_INDEX_11 = 0xb;
	
	public static final int STYLEABLE_118_INDEX_30 = 0x1e;
	
	public static final int STYLEABLE_26_INDEX_35 = 0x23;
	
	/**
	 * STYLEABLE_68[16] is 2130969256. The next two positions, 17 and 18, hold 2130969272 and
	 * 2130969275.
	 */
	public static final int STYLEABLE_68_INDEX_16 = 0x10;
	
	public static final int STYLEABLE_89_INDEX_12 = 0xc;
	
	public static final int STYLEABLE_118_INDEX_31 = 0x1f;
	
	public static final int STYLEABLE_26_INDEX_36 = 0x24;
	
	/**
	 * STYLEABLE_68[19] is 2130969317. The two entries before it are values shared with several
	 * other arrays at other positions, which is why positions, not values, identify entries.
	 */
	public static final int STYLEABLE_68_INDEX_19 = 0x13;
	
	public static final int STYLEABLE_89_INDEX_13 = 0xd;
	
	/**
	 * STYLEABLE_118[32] is 2130968894, the end of the run that starts with 2130968888 at position
	 * 26.
	 */
	public static final int STYLEABLE_118_INDEX_32 = 0x20;
	
	public static final int STYLEABLE_26_INDEX_37 = 0x25;
	
	public static final int STYLEABLE_68_INDEX_20 = 0x14;
	
	public static final int STYLEABLE_89_INDEX_14 = 0xe;
	
	public static final int STYLEABLE_118_INDEX_33 = 0x21;
	
	/**
	 * STYLEABLE_23[0] is 16843840, the only entry of STYLEABLE_23 below the 2130968xxx range; the
	 * 12 entries after it are all larger.
	 */
	public static final int STYLEABLE_23_INDEX_0 = 0x0;
	
	/**
	 * STYLEABLE_26[39] is 2130969282. Positions 37 and 38 hold 2130969272 and 2130969275, and
	 * positions 40 and 41 hold the last two entries.
	 */
	public static final int STYLEABLE_26_INDEX_39 = 0x27;
	
	/**
	 * STYLEABLE_44[0] is 2130968654. STYLEABLE_46 holds the same value at its position 0, so
	 * STYLEABLE_44_INDEX_0 and STYLEABLE_46_INDEX_0 reach equal values through different arrays.
	 */
	public static final int STYLEABLE_44_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_89_INDEX_15 = 0xf;
	
	public static final int STYLEABLE_118_INDEX_34 = 0x22;
	
	public static final int STYLEABLE_23_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_26_INDEX_40 = 0x28;
	
	/**
	 * STYLEABLE_44 has two entries, so 1 is its last valid position; STYLEABLE_44[1] is
	 * 2130968655.
	 */
	public static final int STYLEABLE_44_INDEX_1 = 0x1;
	
	/**
	 * STYLEABLE_69[0] is 2130968708.
	 */
	public static final int STYLEABLE_69_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_89_INDEX_16 = 0x10;
	
	public static final int STYLEABLE_118_INDEX_35 = 0x23;
	
	public static final int STYLEABLE_23_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_26_INDEX_41 = 0x29;
	
	/**
	 * STYLEABLE_69[1] is 2130969270. The same value sits at position 4 of STYLEABLE_27.
	 */
	public static final int STYLEABLE_69_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_89_INDEX_17 = 0x11;
	
	/**
	 * STYLEABLE_116[0] is 16842901, which is also STYLEABLE_26[1]; equal values at different
	 * positions are why each index belongs to one array only.
	 */
	public static final int STYLEABLE_116_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_36 = 0x24;
	
	public static final int STYLEABLE_23_INDEX_3 = 0x3;
	
	/**
	 * STYLEABLE_69[2] is 2130969289, its last entry. STYLEABLE_27 holds that value at position 6,
	 * reached through STYLEABLE_27_INDEX_6.
	 */
	public static final int STYLEABLE_69_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_89_INDEX_18 = 0x12;
	
	public static final int STYLEABLE_116_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_118_INDEX_37 = 0x25;
	
	public static final int STYLEABLE_23_INDEX_4 = 0x4;
	
	/**
	 * STYLEABLE_27[0] is 2130968709. The array has seven entries, so its positions run from 0 to
	 * 6.
	 */
	public static final int STYLEABLE_27_INDEX_0 = 0x0;
	
	/**
	 * STYLEABLE_46 has exactly one entry, so 0 is its only valid position; any larger index would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final int STYLEABLE_46_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_89_INDEX_19 = 0x13;
	
	public static final int STYLEABLE_116_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_118_INDEX_38 = 0x26;
	
	public static final int STYLEABLE_23_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_27_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_89_INDEX_20 = 0x14;
	
	public static final int STYLEABLE_116_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_118_INDEX_39 = 0x27;
	
	public static final int STYLEABLE_23_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_27_INDEX_2 = 0x2;
	
	/**
	 * STYLEABLE_47[0] is 2130969020, and STYLEABLE_47_INDEX_1 selects the second and last entry,
	 * 2130969104.
	 */
	public static final int STYLEABLE_47_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_116_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_118_INDEX_40 = 0x28;
	
	public static final int STYLEABLE_23_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_27_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_47_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_116_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_118_INDEX_41 = 0x29;
	
	public static final int STYLEABLE_23_INDEX_8 = 0x8;
	
	public static final int STYLEABLE_27_INDEX_4 = 0x4;
	
	/**
	 * STYLEABLE_73[0] is 2130968695. STYLEABLE_74 has identical contents, so STYLEABLE_74_INDEX_0
	 * selects the same value from a separate array object.
	 */
	public static final int STYLEABLE_73_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_116_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_118_INDEX_42 = 0x2a;
	
	public static final int STYLEABLE_23_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_27_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_73_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_116_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_118_INDEX_43 = 0x2b;
	
	public static final int STYLEABLE_23_INDEX_10 = 0xa;
	
	/**
	 * STYLEABLE_27[6] is 2130969289, the last of its seven entries.
	 */
	public static final int STYLEABLE_27_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_116_INDEX_8 = 0x8;
	
	public static final int STYLEABLE_118_INDEX_44 = 0x2c;
	
	/**
	 * STYLEABLE_23[11] is 2130969272. STYLEABLE_23 has 13 entries, and position 12 holds
	 * 2130969275.
	 */
	public static final int STYLEABLE_23_INDEX_11 = 0xb;
	
	/**
	 * STYLEABLE_50[0] is 16843017. STYLEABLE_50 has three entries, and STYLEABLE_50_INDEX_2
	 * selects the last one, 2130968952.
	 */
	public static final int STYLEABLE_50_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_74_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_116_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_118_INDEX_45 = 0x2d;
	
	public static final int STYLEABLE_50_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_74_INDEX_1 = 0x1;
	
	/**
	 * STYLEABLE_95 has one entry, 2130969146. The same value is STYLEABLE_30[1], reached through
	 * STYLEABLE_30_INDEX_1.
	 */
	public static final int STYLEABLE_95_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_116_INDEX_10 = 0xa;
	
	public static final int STYLEABLE_118_INDEX_46 = 0x2e;
	
	public static final int STYLEABLE_29_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_50_INDEX_2 = 0x2;
	
	/**
	 * STYLEABLE_116[12] is 2130968941, the first of the four 2130968xxx-range values at the end of
	 * that array; positions 0 to 11 hold the smaller values.
	 */
	public static final int STYLEABLE_116_INDEX_12 = 0xc;
	
	public static final int STYLEABLE_118_INDEX_47 = 0x2f;
	
	public static final int STYLEABLE_29_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_75_INDEX_0 = 0x0;
	
	/**
	 * STYLEABLE_116[14] is 2130969364. STYLEABLE_116 has 16 entries, so position 15, holding
	 * 2130969392, is its last.
	 */
	public static final int STYLEABLE_116_INDEX_14 = 0xe;
	
	public static final int STYLEABLE_118_INDEX_48 = 0x30;
	
	/**
	 * STYLEABLE_26[0] is 16842804. STYLEABLE_16, STYLEABLE_17, STYLEABLE_77, STYLEABLE_119 and
	 * STYLEABLE_121 also start with this value.
	 */
	public static final int STYLEABLE_26_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_75_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_118_INDEX_49 = 0x31;
	
	public static final int STYLEABLE_26_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_30_INDEX_0 = 0x0;
	
	/**
	 * STYLEABLE_117 has one entry, 2130969390, so this is its only valid position.
	 */
	public static final int STYLEABLE_117_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_50 = 0x32;
	
	public static final int STYLEABLE_26_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_30_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_76_INDEX_0 = 0x0;
	
	/**
	 * STYLEABLE_99 has one entry, 2130968998.
	 */
	public static final int STYLEABLE_99_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_51 = 0x33;
	
	public static final int STYLEABLE_26_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_30_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_76_INDEX_1 = 0x1;
	
	/**
	 * STYLEABLE_118[0] is 16842766. STYLEABLE_45, STYLEABLE_80 and STYLEABLE_104 also start with
	 * it, while STYLEABLE_81 holds it at position 1.
	 */
	public static final int STYLEABLE_118_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_52 = 0x34;
	
	public static final int STYLEABLE_26_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_76_INDEX_2 = 0x2;
	
	/**
	 * STYLEABLE_100 has one entry, 2130968661.
	 */
	public static final int STYLEABLE_100_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_1 = 0x1;
	
	/**
	 * STYLEABLE_118[55] is 2130969303. Positions 53 and 54 hold 2130969272 and 2130969275, the
	 * pair that also appears in STYLEABLE_23, STYLEABLE_26, STYLEABLE_68, STYLEABLE_75 and
	 * STYLEABLE_89.
	 */
	public static final int STYLEABLE_118_INDEX_55 = 0x37;
	
	public static final int STYLEABLE_26_INDEX_6 = 0x6;
	
	/**
	 * STYLEABLE_31[0] is 2130968756. STYLEABLE_31 has 17 entries, so positions run from 0 to 16.
	 */
	public static final int STYLEABLE_31_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_118_INDEX_56 = 0x38;
	
	public static final int STYLEABLE_26_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_31_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_77_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_118_INDEX_57 = 0x39;
	
	public static final int STYLEABLE_26_INDEX_8 = 0x8;
	
	public static final int STYLEABLE_31_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_77_INDEX_1 = 0x1;
	
	/**
	 * STYLEABLE_102[0] is 2130968808, the start of an ascending run of ten values.
	 */
	public static final int STYLEABLE_102_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_118_INDEX_58 = 0x3a;
	
	public static final int STYLEABLE_26_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_31_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_77_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_102_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_118_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_118_INDEX_59 = 0x3b;
	
	public static final int STYLEABLE_26_INDEX_10 = 0xa;
	
	public static final int STYLEABLE_31_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_102_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_118_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_118_INDEX_60 = 0x3c;
	
	public static final int STYLEABLE_26_INDEX_11 = 0xb;
	
	public static final int STYLEABLE_31_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_102_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_118_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_118_INDEX_61 = 0x3d;
	
	public static final int STYLEABLE_26_INDEX_12 = 0xc;
	
	public static final int STYLEABLE_31_INDEX_6 = 0x6;
	
	/**
	 * STYLEABLE_79 has one entry, 2130969186.
	 */
	public static final int STYLEABLE_79_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_102_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_118_INDEX_8 = 0x8;
	
	/**
	 * STYLEABLE_118[62] is 2130969327, the last of its 63 entries.
	 */
	public static final int STYLEABLE_118_INDEX_62 = 0x3e;
	
	public static final int STYLEABLE_26_INDEX_13 = 0xd;
	
	public static final int STYLEABLE_31_INDEX_7 = 0x7;
	
	/**
	 * STYLEABLE_102[5] is 2130968814, not 2130968808 + 5 = 2130968813, because the array goes
	 * straight from 2130968812 to 2130968814. Positions therefore cannot be computed from values;
	 * only the index constants give them.
	 */
	public static final int STYLEABLE_102_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_118_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_26_INDEX_14 = 0xe;
	
	public static final int STYLEABLE_31_INDEX_8 = 0x8;
	
	public static final int STYLEABLE_102_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_118_INDEX_10 = 0xa;
	
	/**
	 * STYLEABLE_119[0] is 16842804. The two later positions hold 2130968885 and 2130968886.
	 */
	public static final int STYLEABLE_119_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_26_INDEX_15 = 0xf;
	
	public static final int STYLEABLE_31_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_102_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_118_INDEX_11 = 0xb;
	
	public static final int STYLEABLE_119_INDEX_1 = 0x1;
	
	/**
	 * STYLEABLE_11[0] is 16842964. STYLEABLE_68, STYLEABLE_89 and STYLEABLE_126 also start with
	 * this value.
	 */
	public static final int STYLEABLE_11_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_26_INDEX_16 = 0x10;
	
	public static final int STYLEABLE_31_INDEX_10 = 0xa;
	
	public static final int STYLEABLE_102_INDEX_8 = 0x8;
	
	public static final int STYLEABLE_118_INDEX_12 = 0xc;
	
	public static final int STYLEABLE_119_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_11_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_26_INDEX_17 = 0x11;
	
	public static final int STYLEABLE_31_INDEX_11 = 0xb;
	
	/**
	 * STYLEABLE_67 has one entry, 16843296.
	 */
	public static final int STYLEABLE_67_INDEX_0 = 0x0;
	
	/**
	 * STYLEABLE_102[9] is 2130968818, the last of its ten entries.
	 */
	public static final int STYLEABLE_102_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_118_INDEX_13 = 0xd;
	
	public static final int STYLEABLE_11_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_26_INDEX_18 = 0x12;
	
	public static final int STYLEABLE_31_INDEX_12 = 0xc;
	
	public static final int STYLEABLE_118_INDEX_14 = 0xe;
	
	public static final int STYLEABLE_11_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_26_INDEX_19 = 0x13;
	
	public static final int STYLEABLE_31_INDEX_13 = 0xd;
	
	/**
	 * STYLEABLE_68[0] is 16842964, the same value as STYLEABLE_11[0] and STYLEABLE_89[0].
	 */
	public static final int STYLEABLE_68_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_15 = 0xf;
	
	public static final int STYLEABLE_11_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_26_INDEX_20 = 0x14;
	
	public static final int STYLEABLE_31_INDEX_14 = 0xe;
	
	public static final int STYLEABLE_68_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_118_INDEX_16 = 0x10;
	
	public static final int STYLEABLE_11_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_26_INDEX_21 = 0x15;
	
	/**
	 * STYLEABLE_31[15] is 2130969415. Position 16, holding 2130969425, is the last entry.
	 */
	public static final int STYLEABLE_31_INDEX_15 = 0xf;
	
	public static final int STYLEABLE_68_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_118_INDEX_17 = 0x11;
	
	public static final int STYLEABLE_11_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_26_INDEX_22 = 0x16;
	
	public static final int STYLEABLE_31_INDEX_16 = 0x10;
	
	public static final int STYLEABLE_68_INDEX_3 = 0x3;
	
	/**
	 * STYLEABLE_106[0] is 16843039, the only entry of that array outside the 2130968xxx range.
	 */
	public static final int STYLEABLE_106_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_118_INDEX_18 = 0x12;
	
	/**
	 * STYLEABLE_11[7] is 2130969315, the last of its eight entries.
	 */
	public static final int STYLEABLE_11_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_26_INDEX_23 = 0x17;
	
	public static final int STYLEABLE_68_INDEX_4 = 0x4;
	
	/**
	 * STYLEABLE_89[0] is 16842964. STYLEABLE_89 has 23 entries, so positions run from 0 to 22.
	 */
	public static final int STYLEABLE_89_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_106_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_118_INDEX_19 = 0x13;
	
	public static final int STYLEABLE_26_INDEX_24 = 0x18;
	
	/**
	 * STYLEABLE_32[0] is 2130969042, and position 1 holds 2130969043.
	 */
	public static final int STYLEABLE_32_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_68_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_89_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_106_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_118_INDEX_20 = 0x14;
	
	public static final int STYLEABLE_26_INDEX_25 = 0x19;
	
	public static final int STYLEABLE_32_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_68_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_89_INDEX_2 = 0x2;
	
	public static final int STYLEABLE_106_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_118_INDEX_21 = 0x15;
	
	/**
	 * STYLEABLE_13[0] is 2130969098, and position 1 holds 2130969099.
	 */
	public static final int STYLEABLE_13_INDEX_0 = 0x0;
	
	public static final int STYLEABLE_26_INDEX_26 = 0x1a;
	
	public static final int STYLEABLE_68_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_89_INDEX_3 = 0x3;
	
	public static final int STYLEABLE_106_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_118_INDEX_22 = 0x16;
	
	public static final int STYLEABLE_13_INDEX_1 = 0x1;
	
	public static final int STYLEABLE_26_INDEX_27 = 0x1b;
	
	public static final int STYLEABLE_68_INDEX_8 = 0x8;
	
	public static final int STYLEABLE_89_INDEX_4 = 0x4;
	
	public static final int STYLEABLE_106_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_118_INDEX_23 = 0x17;
	
	public static final int STYLEABLE_26_INDEX_28 = 0x1c;
	
	public static final int STYLEABLE_68_INDEX_9 = 0x9;
	
	public static final int STYLEABLE_89_INDEX_5 = 0x5;
	
	public static final int STYLEABLE_106_INDEX_6 = 0x6;
	
	public static final int STYLEABLE_118_INDEX_24 = 0x18;
	
	public static final int STYLEABLE_26_INDEX_29 = 0x1d;
	
	public static final int STYLEABLE_68_INDEX_10 = 0xa;
	
	public static final int STYLEABLE_89_INDEX_6 = 0x6;
	
	/**
	 * STYLEABLE_106[7] is 2130969152, the last of its eight entries.
	 */
	public static final int STYLEABLE_106_INDEX_7 = 0x7;
	
	public static final int STYLEABLE_118_INDEX_25 = 0x19;
	
	public static final int STYLEABLE_26_INDEX_30 = 0x1e;
	
	public static final int STYLEABLE_68_INDEX_11 = 0xb;
	
	public static final int STYLEABLE_89_INDEX_7 = 0x7;
	
	/**
	 * STYLEABLE_118[26] is 2130968888. Position 25 holds 2130968884, so the ascending values jump
	 * across a gap here while the positions stay consecutive.
	 */
	public static final int STYLEABLE_118_INDEX_26 = 0x1a;
	
	/**
	 * The arrays are built with new int[], so they are not constant expressions: callers read each
	 * one through this class at run time, and every array is a separate object. The index
	 * constants are compile-time constants that javac copies into calling classes, so changing an
	 * index value means recompiling every class that uses it. STYLEABLE_1 has 29 entries in
	 * ascending order, and its first two also start STYLEABLE_5.
	 */
	public static final int[] STYLEABLE_1 = new int[] { 2130968636, 2130968643, 2130968644, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968834, 2130968851, 2130968852, 2130968876, 2130968960, 2130968968, 2130968974, 2130968975, 2130968978, 2130968991, 2130969011, 2130969121, 2130969187, 2130969233, 2130969240, 2130969241, 2130969321, 2130969324, 2130969414, 2130969424 };
	
	/**
	 * The single value 16842931 is also the first entry of STYLEABLE_40 and STYLEABLE_62.
	 */
	public static final int[] STYLEABLE_2 = new int[] { 16842931 };
	
	/**
	 * STYLEABLE_3 holds one value, 16843071, which also appears as the first entry of
	 * STYLEABLE_25.
	 */
	public static final int[] STYLEABLE_3 = new int[] { 16843071 };
	
	/**
	 * Length is zero: a loop over it runs no times, and any index read throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] STYLEABLE_4 = new int[] { };
	
	public static final int[] STYLEABLE_5 = new int[] { 2130968636, 2130968643, 2130968752, 2130968960, 2130969324, 2130969424 };
	
	public static final int[] STYLEABLE_6 = new int[] { 2130968895, 2130968997 };
	
	public static final int[] STYLEABLE_7 = new int[] { 16842994, 2130968690, 2130968691, 2130969110, 2130969111, 2130969183, 2130969285, 2130969287 };
	
	/**
	 * STYLEABLE_109 holds the same six values in the same order, but the two are distinct objects,
	 * so == between them is false while java.util.Arrays.equals is true.
	 */
	public static final int[] STYLEABLE_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	
	/**
	 * 16843161 at position 1 is the whole of STYLEABLE_110 and the first entry of STYLEABLE_10.
	 */
	public static final int[] STYLEABLE_9 = new int[] { 16842960, 16843161 };
	
	public static final int[] STYLEABLE_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
	
	/**
	 * The eight positions 0 to 7 are the ones STYLEABLE_11_INDEX_0 through STYLEABLE_11_INDEX_7
	 * select.
	 */
	public static final int[] STYLEABLE_11 = new int[] { 16842964, 16843919, 16844096, 2130968876, 2130968896, 2130969100, 2130969101, 2130969315 };
	
	public static final int[] STYLEABLE_12 = new int[] { 2130969309, 2130969310, 2130969312, 2130969313 };
	
	/**
	 * Two entries, selected by STYLEABLE_13_INDEX_0 and STYLEABLE_13_INDEX_1.
	 */
	public static final int[] STYLEABLE_13 = new int[] { 2130969098, 2130969099 };
	
	public static final int[] STYLEABLE_14 = new int[] { 16843033, 2130969300, 2130969412, 2130969413 };
	
	public static final int[] STYLEABLE_15 = new int[] { 16843074, 2130969408, 2130969409, 2130969410 };
	
	public static final int[] STYLEABLE_16 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
	
	public static final int[] STYLEABLE_17 = new int[] { 16842804, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968860, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968867, 2130968868, 2130968919, 2130968941, 2130968950, 2130969034, 2130969103, 2130969364, 2130969392 };
	
	/**
	 * The two values below the 2130968xxx range come first, and the rest follow in ascending
	 * order.
	 */
	public static final int[] STYLEABLE_18 = new int[] { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968629, 2130968666, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968693, 2130968694, 2130968707, 2130968716, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968773, 2130968774, 2130968781, 2130968806, 2130968848, 2130968849, 2130968850, 2130968853, 2130968855, 2130968870, 2130968871, 2130968873, 2130968874, 2130968875, 2130968974, 2130968989, 2130969106, 2130969107, 2130969108, 2130969109, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969211, 2130969212, 2130969213, 2130969232, 2130969234, 2130969245, 2130969247, 2130969248, 2130969249, 2130969266, 2130969267, 2130969268, 2130969269, 2130969297, 2130969298, 2130969331, 2130969375, 2130969377, 2130969378, 2130969379, 2130969381, 2130969382, 2130969383, 2130969384, 2130969387, 2130969388, 2130969426, 2130969427, 2130969428, 2130969429, 2130969457, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476 };
	
	public static final int[] STYLEABLE_19 = new int[] { 2130968637, 2130968647, 2130968649, 2130968976, 2130969154, 2130969192, 2130969456 };
	
	public static final int[] STYLEABLE_20 = new int[] { 16843065, 2130968966, 2130968992, 2130969164, 2130969278, 2130969280, 2130969436, 2130969439, 2130969441 };
	
	public static final int[] STYLEABLE_21 = new int[] { 2130968645, 2130968876, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968969, 2130969205, 2130969207, 2130969208 };
	
	public static final int[] STYLEABLE_22 = new int[] { 2130968645, 2130968876, 2130969003, 2130969006, 2130969008, 2130969009, 2130969012, 2130969024, 2130969025, 2130969026, 2130969033, 2130969161 };
	
	/**
	 * The last two entries, at positions 11 and 12, are the 2130969272 and 2130969275 pair that
	 * sits at positions 37 and 38 in STYLEABLE_26, 17 and 18 in STYLEABLE_68, 21 and 22 in
	 * STYLEABLE_89, and 53 and 54 in STYLEABLE_118.
	 */
	public static final int[] STYLEABLE_23 = new int[] { 16843840, 2130968645, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130968955, 2130969272, 2130969275 };
	
	public static final int[] STYLEABLE_24 = new int[] { 2130968615 };
	
	public static final int[] STYLEABLE_25 = new int[] { 16843071, 16843072, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968797, 2130968798, 2130968800, 2130968801, 2130968803 };
	
	/**
	 * 42 entries: seven smaller values at positions 0 to 6, then 35 values in the 2130968xxx
	 * range. The STYLEABLE_26 index constants here all fall between 0 and 41.
	 */
	public static final int[] STYLEABLE_26 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968710, 2130968711, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968732, 2130968733, 2130968734, 2130968736, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968887, 2130968967, 2130968979, 2130968983, 2130969256, 2130969272, 2130969275, 2130969282, 2130969389, 2130969393 };
	
	/**
	 * Seven entries; position 4 holds 2130969270 and position 6 holds 2130969289, values that
	 * STYLEABLE_69 holds at positions 1 and 2.
	 */
	public static final int[] STYLEABLE_27 = new int[] { 2130968709, 2130968728, 2130968729, 2130968730, 2130969270, 2130969288, 2130969289 };
	
	public static final int[] STYLEABLE_28 = new int[] { 2130968993, 2130968995, 2130968996 };
	
	/**
	 * Two entries, selected by STYLEABLE_29_INDEX_0 and STYLEABLE_29_INDEX_1.
	 */
	public static final int[] STYLEABLE_29 = new int[] { 2130968741, 2130968744 };
	
	/**
	 * Three entries; position 1 holds 2130969146, the sole value of STYLEABLE_95.
	 */
	public static final int[] STYLEABLE_30 = new int[] { 2130968742, 2130969146, 2130969271 };
	
	/**
	 * 17 entries, positions 0 to 16, with a run of seven consecutive values from 2130968898 to
	 * 2130968904 at positions 3 to 9.
	 */
	public static final int[] STYLEABLE_31 = new int[] { 2130968756, 2130968757, 2130968804, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130969157, 2130969261, 2130969263, 2130969316, 2130969414, 2130969415, 2130969425 };
	
	public static final int[] STYLEABLE_32 = new int[] { 2130969042, 2130969043 };
	
	public static final int[] STYLEABLE_33 = new int[] { 16843173, 16843551, 16844359, 2130968616, 2130969030 };
	
	public static final int[] STYLEABLE_34 = new int[] { 16843015, 2130968688, 2130968695, 2130968696 };
	
	/**
	 * 2130968619 sits at position 27 here, but at position 29 in STYLEABLE_38, because that array
	 * has two extra smaller values, 16843189 and 16843190, ahead of it. Shared values between
	 * these two arrays do not share positions.
	 */
	public static final int[] STYLEABLE_35 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968619, 2130968651, 2130968652, 2130968653, 2130968705, 2130968786, 2130968787, 2130968859, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969177, 2130969178, 2130969219, 2130969226, 2130969445, 2130969447, 2130969458 };
	
	public static final int[] STYLEABLE_36 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968651, 2130968652, 2130968653, 2130968705, 2130968783, 2130968786, 2130968787, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130969036, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969097 };
	
	public static final int[] STYLEABLE_37 = new int[] { 2130968789, 2130969230 };
	
	/**
	 * Compared with STYLEABLE_35, this array also holds 2130968847 and ends at 2130969447, while
	 * STYLEABLE_35 ends with 2130969458.
	 */
	public static final int[] STYLEABLE_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968619, 2130968651, 2130968652, 2130968653, 2130968705, 2130968786, 2130968787, 2130968847, 2130968859, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969177, 2130969178, 2130969219, 2130969226, 2130969445, 2130969447 };
	
	public static final int[] STYLEABLE_39 = new int[] { 2130969029, 2130969314 };
	
	public static final int[] STYLEABLE_40 = new int[] { 16842931, 2130969039, 2130969040, 2130969041, 2130969086, 2130969095, 2130969096 };
	
	public static final int[] STYLEABLE_41 = new int[] { 2130968628, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968835, 2130968836 };
	
	public static final int[] STYLEABLE_42 = new int[] { 2130968624, 2130968625, 2130968650, 2130968759, 2130968864, 2130968954, 2130969296, 2130969396 };
	
	public static final int[] STYLEABLE_43 = new int[] { 2130968755, 2130968876, 2130968905, 2130968967, 2130969282, 2130969286 };
	
	/**
	 * Two entries; STYLEABLE_46 repeats only the first one.
	 */
	public static final int[] STYLEABLE_44 = new int[] { 2130968654, 2130968655 };
	
	public static final int[] STYLEABLE_45 = new int[] { 16842766, 2130968645, 2130968646, 2130968665, 2130968876, 2130968887, 2130968912, 2130968913, 2130968967, 2130968977, 2130969156, 2130969239, 2130969256, 2130969272, 2130969275, 2130969282, 2130969453 };
	
	/**
	 * One entry, 2130968654, equal to STYLEABLE_44[0].
	 */
	public static final int[] STYLEABLE_46 = new int[] { 2130968654 };
	
	public static final int[] STYLEABLE_47 = new int[] { 2130969020, 2130969104 };
	
	public static final int[] STYLEABLE_48 = new int[] { 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948 };
	
	public static final int[] STYLEABLE_49 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968940, 2130968949, 2130968950, 2130968951, 2130969452 };
	
	/**
	 * Three entries, selected by STYLEABLE_50_INDEX_0 through STYLEABLE_50_INDEX_2.
	 */
	public static final int[] STYLEABLE_50 = new int[] { 16843017, 16843264, 2130968952 };
	
	public static final int[] STYLEABLE_51 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	
	public static final int[] STYLEABLE_52 = new int[] { 16843173, 16844052 };
	
	public static final int[] STYLEABLE_53 = new int[] { 2130968618, 2130968682, 2130968805, 2130968825, 2130969203, 2130969257, 2130969258, 2130969259, 2130969460 };
	
	/**
	 * Holds the same three values that form the last three entries of STYLEABLE_21, so they are at
	 * positions 0 to 2 here but 8 to 10 there.
	 */
	public static final int[] STYLEABLE_54 = new int[] { 2130969205, 2130969207, 2130969208 };
	
	public static final int[] STYLEABLE_55 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968827, 2130968953, 2130969177, 2130969179, 2130969445, 2130969447 };
	
	/**
	 * Position 16 here holds 2130969462; in STYLEABLE_58 the same position holds 2130969461,
	 * because the two arrays share their first 16 entries and differ in the last four.
	 */
	public static final int[] STYLEABLE_56 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968827, 2130968953, 2130969177, 2130969179, 2130969445, 2130969447, 2130969462, 2130969463, 2130969464, 2130969465 };
	
	public static final int[] STYLEABLE_57 = new int[] { 2130968827, 2130968859, 2130968953, 2130969027, 2130969179, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969290, 2130969445 };
	
	/**
	 * Ends with 2130969461 to 2130969464, shifted one value lower than the tail of STYLEABLE_56.
	 */
	public static final int[] STYLEABLE_58 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968827, 2130968953, 2130969177, 2130969179, 2130969445, 2130969447, 2130969461, 2130969462, 2130969463, 2130969464 };
	
	public static final int[] STYLEABLE_59 = new int[] { 2130968953, 2130969179, 2130969180, 2130969181, 2130969195, 2130969197, 2130969198, 2130969449, 2130969450, 2130969451 };
	
	public static final int[] STYLEABLE_60 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968651, 2130968652, 2130968653, 2130968705, 2130968786, 2130968787, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969155, 2130969159, 2130969163, 2130969167 };
	
	public static final int[] STYLEABLE_61 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968852, 2130968854, 2130969160, 2130969281 };
	
	public static final int[] STYLEABLE_62 = new int[] { 16842931, 16842996, 16842997, 16843137 };
	
	public static final int[] STYLEABLE_63 = new int[] { 2130968990, 2130968994 };
	
	public static final int[] STYLEABLE_64 = new int[] { 16843436, 16843437 };
	
	public static final int[] STYLEABLE_65 = new int[] { 2130968638, 2130968639, 2130968640, 2130968641 };
	
	public static final int[] STYLEABLE_66 = new int[] { 2130969123, 2130969124, 2130969125, 2130969126, 2130969127 };
	
	/**
	 * One entry, 16843296.
	 */
	public static final int[] STYLEABLE_67 = new int[] { 16843296 };
	
	/**
	 * 21 entries, positions 0 to 20, selected by the STYLEABLE_68 index constants.
	 */
	public static final int[] STYLEABLE_68 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968645, 2130968646, 2130968813, 2130968876, 2130968978, 2130968980, 2130968981, 2130968982, 2130968984, 2130968985, 2130969256, 2130969272, 2130969275, 2130969317, 2130969318 };
	
	/**
	 * Three entries; the last, 2130969289, also ends STYLEABLE_27.
	 */
	public static final int[] STYLEABLE_69 = new int[] { 2130968708, 2130969270, 2130969289 };
	
	public static final int[] STYLEABLE_70 = new int[] { 16843277, 2130968837, 2130968838, 2130968839, 2130968840, 2130969191, 2130969246, 2130969477, 2130969478, 2130969479 };
	
	public static final int[] STYLEABLE_71 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969004, 2130969013, 2130969014, 2130969021, 2130969022, 2130969026 };
	
	public static final int[] STYLEABLE_72 = new int[] { 16843237, 2130968700, 2130968710, 2130968712, 2130968713, 2130968714, 2130969256, 2130969272, 2130969275, 2130969311, 2130969317, 2130969318 };
	
	/**
	 * STYLEABLE_74 has the same two values in the same order; each is still a separate array
	 * object.
	 */
	public static final int[] STYLEABLE_73 = new int[] { 2130968695, 2130969454 };
	
	public static final int[] STYLEABLE_74 = new int[] { 2130968695, 2130969454 };
	
	/**
	 * The 2130969272 and 2130969275 pair alone, at positions 0 and 1, selected by
	 * STYLEABLE_75_INDEX_0 and STYLEABLE_75_INDEX_1.
	 */
	public static final int[] STYLEABLE_75 = new int[] { 2130969272, 2130969275 };
	
	/**
	 * STYLEABLE_77 shares positions 1 and 2 with this array and differs only at position 0.
	 */
	public static final int[] STYLEABLE_76 = new int[] { 16843958, 16844159, 2130969103 };
	
	public static final int[] STYLEABLE_77 = new int[] { 16842804, 16844159, 2130969103 };
	
	public static final int[] STYLEABLE_78 = new int[] { 2130968743, 2130969028 };
	
	/**
	 * One entry, 2130969186.
	 */
	public static final int[] STYLEABLE_79 = new int[] { 2130969186 };
	
	public static final int[] STYLEABLE_80 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	
	public static final int[] STYLEABLE_81 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968617, 2130968790, 2130968984, 2130968985, 2130969193, 2130969279, 2130969431 };
	
	public static final int[] STYLEABLE_82 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969238, 2130969319 };
	
	public static final int[] STYLEABLE_83 = new int[] { 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173 };
	
	public static final int[] STYLEABLE_84 = new int[] { 2130968619, 2130968859, 2130969176, 2130969178, 2130969219, 2130969445 };
	
	public static final int[] STYLEABLE_85 = new int[] { 2130969196, 2130969199 };
	
	public static final int[] STYLEABLE_86 = new int[] { 2130968622, 2130968826, 2130969036, 2130969174, 2130969177, 2130969283 };
	
	public static final int[] STYLEABLE_87 = new int[] { 2130968841, 2130969037 };
	
	public static final int[] STYLEABLE_88 = new int[] { 2130969361, 2130969362, 2130969363 };
	
	/**
	 * 23 entries; positions 11 to 17 hold the consecutive values 2130969013 to 2130969019.
	 */
	public static final int[] STYLEABLE_89 = new int[] { 16842964, 16842973, 16843039, 2130968876, 2130968959, 2130969003, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969023, 2130969026, 2130969161, 2130969272, 2130969275 };
	
	public static final int[] STYLEABLE_90 = new int[] { 2130968740, 2130969360 };
	
	public static final int[] STYLEABLE_91 = new int[] { 2130968856, 2130968857, 2130968858, 2130969102, 2130969151, 2130969158, 2130969182, 2130969189, 2130969201, 2130969432, 2130969433, 2130969434 };
	
	public static final int[] STYLEABLE_92 = new int[] { 16843126, 16843465, 2130969202 };
	
	public static final int[] STYLEABLE_93 = new int[] { 2130969308 };
	
	public static final int[] STYLEABLE_94 = new int[] { 16842972, 16843551, 2130969075, 2130969177, 2130969458 };
	
	/**
	 * One entry, equal to STYLEABLE_30[1].
	 */
	public static final int[] STYLEABLE_95 = new int[] { 2130969146 };
	
	public static final int[] STYLEABLE_96 = new int[] { 2130969165, 2130969455 };
	
	public static final int[] STYLEABLE_97 = new int[] { 2130969204, 2130969210 };
	
	public static final int[] STYLEABLE_98 = new int[] { 16842948, 16842987, 16842993, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130969038, 2130969255, 2130969295, 2130969301 };
	
	/**
	 * One entry, 2130968998.
	 */
	public static final int[] STYLEABLE_99 = new int[] { 2130968998 };
	
	/**
	 * One entry, 2130968661.
	 */
	public static final int[] STYLEABLE_100 = new int[] { 2130968661 };
	
	public static final int[] STYLEABLE_101 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968745, 2130968782, 2130968843, 2130968956, 2130968986, 2130969035, 2130969242, 2130969243, 2130969264, 2130969265, 2130969320, 2130969328, 2130969459 };
	
	/**
	 * Ten ascending entries; 2130968813 is not among them, so positions 5 to 9 each sit one below
	 * their value's offset from the first entry.
	 */
	public static final int[] STYLEABLE_102 = new int[] { 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818 };
	
	public static final int[] STYLEABLE_103 = new int[] { 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130969272, 2130969275, 2130969317, 2130969318 };
	
	public static final int[] STYLEABLE_104 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130968957, 2130968958, 2130969031, 2130969032, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969405, 2130969406, 2130969407, 2130969411, 2130969436, 2130969437, 2130969438, 2130969440 };
	
	public static final int[] STYLEABLE_105 = new int[] { 2130969292, 2130969293, 2130969294 };
	
	/**
	 * Eight entries; positions 4 and 5 hold 2130968645 and 2130968646, the same pair that
	 * STYLEABLE_126 holds at positions 1 and 2.
	 */
	public static final int[] STYLEABLE_106 = new int[] { 16843039, 2130968608, 2130968620, 2130968642, 2130968645, 2130968646, 2130968876, 2130969152 };
	
	public static final int[] STYLEABLE_107 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969233 };
	
	public static final int[] STYLEABLE_108 = new int[] { 16842960, 2130968788 };
	
	/**
	 * Same contents as STYLEABLE_8 but a separate object.
	 */
	public static final int[] STYLEABLE_109 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	
	/**
	 * One entry, 16843161, also found in STYLEABLE_9 and STYLEABLE_10.
	 */
	public static final int[] STYLEABLE_110 = new int[] { 16843161 };
	
	public static final int[] STYLEABLE_111 = new int[] { 2130968844 };
	
	public static final int[] STYLEABLE_112 = new int[] { 16843044, 16843045, 16843074, 2130969284, 2130969299, 2130969329, 2130969330, 2130969332, 2130969402, 2130969403, 2130969404, 2130969435, 2130969442, 2130969443 };
	
	/**
	 * Its one value, 2130969454, is the last entry of both STYLEABLE_73 and STYLEABLE_74.
	 */
	public static final int[] STYLEABLE_113 = new int[] { 2130969454 };
	
	public static final int[] STYLEABLE_114 = new int[] { 16842754, 16842994, 16843087 };
	
	/**
	 * 26 ascending entries from 2130969333 to 2130969359; 2130969356 is not among them, so the
	 * last three sit one position lower than the run would suggest.
	 */
	public static final int[] STYLEABLE_115 = new int[] { 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969357, 2130969358, 2130969359 };
	
	/**
	 * 16 ascending entries; the four larger ones at positions 12 to 15 follow twelve smaller ones.
	 */
	public static final int[] STYLEABLE_116 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968941, 2130968950, 2130969364, 2130969392 };
	
	/**
	 * One entry, 2130969390.
	 */
	public static final int[] STYLEABLE_117 = new int[] { 2130969390 };
	
	/**
	 * 63 ascending entries, positions 0 to 62, selected by the STYLEABLE_118 index constants.
	 */
	public static final int[] STYLEABLE_118 = new int[] { 16842766, 16842906, 16843088, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968897, 2130968962, 2130968963, 2130968964, 2130968965, 2130968970, 2130968971, 2130968972, 2130968973, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969227, 2130969228, 2130969229, 2130969235, 2130969236, 2130969237, 2130969272, 2130969275, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969325, 2130969326, 2130969327 };
	
	/**
	 * Three entries, selected by STYLEABLE_119_INDEX_0 through STYLEABLE_119_INDEX_2.
	 */
	public static final int[] STYLEABLE_119 = new int[] { 16842804, 2130968885, 2130968886 };
	
	public static final int[] STYLEABLE_120 = new int[] { 16842927, 16843072, 2130968689, 2130968753, 2130968754, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130969121, 2130969122, 2130969153, 2130969161, 2130969184, 2130969185, 2130969233, 2130969321, 2130969322, 2130969323, 2130969414, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423 };
	
	public static final int[] STYLEABLE_121 = new int[] { 16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968645 };
	
	public static final int[] STYLEABLE_122 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
	
	public static final int[] STYLEABLE_123 = new int[] { 16842960, 2130968635, 2130968784, 2130968785, 2130968872, 2130969037, 2130969175, 2130969219, 2130969302, 2130969444, 2130969446 };
	
	public static final int[] STYLEABLE_124 = new int[] { 2130968788, 2130969251, 2130969252, 2130969253, 2130969254 };
	
	public static final int[] STYLEABLE_125 = new int[] { 16842752, 16842970, 2130969206, 2130969209, 2130969394 };
	
	/**
	 * Starts with 16842964, the same first entry as STYLEABLE_11, STYLEABLE_68 and STYLEABLE_89.
	 */
	public static final int[] STYLEABLE_126 = new int[] { 16842964, 2130968645, 2130968646 };
	
	/**
	 * One entry, 16842948, which also starts STYLEABLE_35, STYLEABLE_38, STYLEABLE_60 and
	 * STYLEABLE_98.
	 */
	public static final int[] STYLEABLE_127 = new int[] { 16842948 };
	
	/**
	 * Three entries; its first value, 16842960, also starts STYLEABLE_108 and STYLEABLE_123.
	 */
	public static final int[] STYLEABLE_128 = new int[] { 16842960, 16842994, 16842995 };

}
