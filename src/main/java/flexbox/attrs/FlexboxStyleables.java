package flexbox.attrs;

/**
 * Attribute ID arrays. An attribute's index is its position in its own array, so inserting or
 * removing an entry shifts every later index that callers read.
 */
public abstract class FlexboxStyleables {
    /**
     * The fields are final but the arrays are not, so a write into one is seen by every reader.
     */
    public static final int[] ViewGroupAttrs;
    public static final int[] FlexboxLayoutSpacing;
    public static final int[] FlexboxLayoutAttrs;
    public static final int[] FlexboxLayoutItemAttrs;
    public static final int[] FlexboxLayoutDividerSize;
    public static final int[] FlexboxLayoutDividerAttrs;
    public static final int[] FlexboxItemAttrs;
    public static final int[] FlexboxItemOverrideAttrs;
    public static final int[] FlexboxItemAlignAttrs;
    public static final int[] FlexboxItemOrderAttrs;
    public static final int[] FlexboxContainerAttrs;
    public static final int[] FlexboxWrapAttrs;
    public static final int[] FlexboxMeasureAttrs;
    public static final int[] FlexboxDirectionAttrs;
    public static final int[] FlexboxBasisAttrs;
    public static final int[] FlexboxGrowAttrs;
    public static final int[] FlexboxShrinkAttrs;
    public static final int[] FlexboxMarginAttrs;
    public static final int[] FlexboxPaddingAttrs;
    public static final int[] FlexboxSpacingAttrs;
    public static final int[] FlexboxMinSizeAttrs;
    public static final int[] FlexboxSizeAttrs;
    public static final int[] FlexboxMaxSizeAttrs;
    public static final int[] FlexboxStateAttrs;
    public static final int[] FlexboxOverflowAttrs;
    public static final int[] FlexboxJustifyAttrs;
    public static final int[] FlexboxJustifyContentAttrs;
    public static final int[] FlexboxOrderAttrs;
    public static final int[] FlexboxAlignAttrs;
    public static final int[] FlexboxTextAttrs;
    public static final int[] FlexboxVisibilityAttrs;
    public static final int[] FlexboxExtraAttrs;
    public static final int[] FlexboxSelfAttrs;
    public static final int[] FlexboxDividerAttrs;
    public static final int[] FlexboxScrollAttrs;
    public static final int[] FlexboxRatioAttrs;
    public static final int[] FlexboxAnchorAttrs;
    public static final int[] FlexboxCustomAttrs;
    public static final int[] FlexboxClipAttrs;
    public static final int[] FlexboxFillAttrs;
    public static final int[] FlexboxMaskAttrs;
    public static final int[] FlexboxStyleAttrs;
    public static final int[] FlexboxFallbackAttrs;
    public static final int[] FlexboxLayoutAllAttrs;

    static {
        // Every array is in ascending numeric order, which obtainStyledAttributes requires of the
        // IDs it is given; keep new entries sorted. ViewGroupAttrs and FlexboxSpacingAttrs share
        // index 0 but differ after it, so they are not interchangeable.
        ViewGroupAttrs =
                new int[] {16842964, 16843919, 16844096, 2130969033, 2130969066, 2130969351, 2130969352, 2130969353, 2130969789};
        FlexboxLayoutSpacing = new int[] {2130969347, 2130969348, 2130969349};
        // This array has 28 entries, with indexes 0 to 27.
        FlexboxLayoutAttrs = new int[] {
                2130968647, 2130968658, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672,
                2130968673, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
                2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685,
                2130969192, 2130969193, 2130969271, 2130969445, 2130969450, 2130969528,
                2130969530, 2130970022, 2130970023};
        // This array has 25 entries, with indexes 0 to 24.
        FlexboxLayoutItemAttrs = new int[] {
                16843039, 16843040, 16843840, 2130968666, 2130968692, 2130968693, 2130968694,
                2130968695, 2130968696, 2130968697, 2130968699, 2130968700, 2130968701,
                2130968702, 2130969166, 2130969383, 2130969384, 2130969385, 2130969545,
                2130969547, 2130969548, 2130969552, 2130969714, 2130969722, 2130969727};
        FlexboxLayoutDividerSize = new int[] {16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747, 2130968922, 2130968923, 2130968925, 2130968926, 2130968928};
        FlexboxLayoutDividerAttrs = new int[] {2130968749};
        // The same ID sits at different indexes in different arrays. 2130969714 is index 37 here
        // but 0 in FlexboxOrderAttrs, so an index is only valid with its own array.
        FlexboxItemAttrs = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968759, 2130968760, 2130968764, 2130968765, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968783, 2130968784, 2130968785, 2130968787, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130969052, 2130969178, 2130969196, 2130969202, 2130969692, 2130969714, 2130969722, 2130969736, 2130969915, 2130969925};
        FlexboxItemOverrideAttrs = new int[] {2130968758, 2130968779, 2130968780, 2130968781, 2130969712, 2130969750, 2130969752};
        FlexboxItemAlignAttrs = new int[] {2130968792, 2130968795};
        FlexboxItemOrderAttrs = new int[] {2130968793, 2130969418, 2130969713};
        // This array has 30 entries, with indexes 0 to 29.
        FlexboxContainerAttrs = new int[] {2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968929, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969092, 2130969160, 2130969449, 2130969696, 2130969698, 2130969790, 2130969800, 2130969955, 2130969957, 2130969958, 2130969965, 2130969968, 2130969972};
        FlexboxWrapAttrs = new int[] {2130969282, 2130969283};
        FlexboxMeasureAttrs = new int[] {2130968690, 2130968691};
        FlexboxDirectionAttrs = new int[] {16842766, 2130968666, 2130968667, 2130968703, 2130969033, 2130969052, 2130969100, 2130969101, 2130969178, 2130969194, 2130969447, 2130969673, 2130969692, 2130969714, 2130969722, 2130969736, 2130970017};
        // This holds only FlexboxMeasureAttrs[0]. Each one-entry array has the single index 0.
        FlexboxBasisAttrs = new int[] {2130968690};
        FlexboxGrowAttrs = new int[] {2130969189, 2130969356};
        FlexboxShrinkAttrs = new int[] {16843017, 16843264, 2130969162};
        FlexboxMarginAttrs = new int[] {2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
        FlexboxPaddingAttrs = new int[] {16843296, 16843916, 2130969022, 2130969744, 2130969745, 2130969746, 2130969747};
        FlexboxSpacingAttrs = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968666, 2130968667, 2130968939, 2130969033, 2130969195, 2130969197, 2130969199, 2130969200, 2130969203, 2130969204, 2130969692, 2130969714, 2130969722, 2130969792, 2130969793, 2130969970};
        FlexboxMinSizeAttrs = new int[] {16842766, 16843027, 2130968735, 2130969220, 2130969714, 2130969722};
        FlexboxSizeAttrs = new int[] {16842766, 16843027, 2130968757, 2130969220, 2130969712, 2130969714, 2130969722, 2130969752};
        FlexboxMaxSizeAttrs = new int[] {16843277, 2130968666, 2130968966, 2130968967, 2130968968, 2130968969, 2130969526, 2130969681, 2130970050, 2130970051, 2130970052};
        FlexboxStateAttrs = new int[] {16843191, 16843192, 16843193, 16843194, 2130969229, 2130969243, 2130969244, 2130969251, 2130969252, 2130969257};
        FlexboxOverflowAttrs = new int[] {16843237, 2130968744, 2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130969692, 2130969714, 2130969722, 2130969781, 2130969792, 2130969793};
        FlexboxJustifyAttrs = new int[] {16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968750, 2130968766, 2130969055, 2130969062, 2130970019};
        FlexboxJustifyContentAttrs = new int[] {2130968738, 2130970019};
        // These two IDs recur in many arrays here, but they have indexes 0 and 1 only in this
        // array.
        FlexboxOrderAttrs = new int[] {2130969714, 2130969722};
        FlexboxAlignAttrs = new int[] {2130968965, 2130969791};
        FlexboxTextAttrs = new int[] {2130969931, 2130969932, 2130969933, 2130969934, 2130969990, 2130969991, 2130969992};
        FlexboxVisibilityAttrs = new int[] {16843958, 16844144, 16844159, 2130969158, 2130969355};
        FlexboxExtraAttrs = new int[] {16842804, 16844159, 2130969355};
        FlexboxSelfAttrs = new int[] {2130968666, 2130968794, 2130969262};
        FlexboxDividerAttrs = new int[] {2130969379, 2130969381, 2130969519, 2130969801, 2130969956};
        FlexboxScrollAttrs = new int[] {2130969418};
        FlexboxRatioAttrs = new int[] {2130968698};
        FlexboxAnchorAttrs = new int[] {2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
        // The first five entries match FlexboxLayoutItemAttrs index for index, but index 5
        // differs.
        FlexboxCustomAttrs = new int[] {16843039, 16843040, 16843840, 2130968666, 2130968692, 2130968933, 2130969714, 2130969722};
        FlexboxClipAttrs = new int[] {16843039, 2130968614, 2130968639, 2130968663, 2130968666, 2130968667, 2130969033, 2130969443, 2130969714, 2130969722};
        FlexboxFillAttrs = new int[] {2130970039};
        FlexboxMaskAttrs = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969149, 2130969158, 2130969860, 2130969924};
        FlexboxStyleAttrs = new int[] {2130969919};
        // This is the longest array, with 75 entries and indexes 0 to 74.
        FlexboxFallbackAttrs = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968953, 2130968954, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969068, 2130969173, 2130969174, 2130969175, 2130969176, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969649, 2130969650, 2130969651, 2130969669, 2130969670, 2130969671, 2130969714, 2130969722, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969805, 2130969806, 2130969807};
        FlexboxLayoutAllAttrs = new int[] {16842804, 2130969050, 2130969051};
    }
}
