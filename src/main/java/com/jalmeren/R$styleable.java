/*
 * Describes the NumberPicker attribute set. The array NumberPicker lists twenty attribute resource
 * ids, and each NumberPicker_np_ int is a position in that array, not an id. The static block
 * stores the array first and then the positions, which run from 1 to 19 in the alphabetical order
 * of the attribute names.
 */
package com.jalmeren;

public abstract class R$styleable {
    /**
     * Each of these holds an index, not an id: NumberPicker_np_max = 6 selects NumberPicker[6],
     * the seventh entry.
     */
    public static int NumberPicker_np_dividerDistance;
    public static int NumberPicker_np_dividerThickness;
    public static int NumberPicker_np_fadingEdgeEnabled;
    public static int NumberPicker_np_formatter;
    public static int NumberPicker_np_height;
    public static int NumberPicker_np_max;
    public static int NumberPicker_np_min;
    public static int NumberPicker_np_order;
    public static int NumberPicker_np_orientation;
    public static int NumberPicker_np_scrollerEnabled;
    public static int NumberPicker_np_selectedTextColor;
    public static int NumberPicker_np_selectedTextSize;
    public static int NumberPicker_np_textColor;
    public static int NumberPicker_np_textSize;
    public static int NumberPicker_np_typeface;
    public static int NumberPicker_np_value;
    public static int NumberPicker_np_wheelItemCount;
    public static int NumberPicker_np_width;
    public static int NumberPicker_np_wrapSelectorWheel;
    /**
     * Twenty entries, positions 0 to 19. The np_ fields address positions 1 to 19, and no field
     * here names position 0.
     */
    public static int[] NumberPicker;

    static {
        // The ids rise by one, so position i holds the first id plus i. For example, position 6
        // holds 2130969560 + 6 = 2130969566.
        int[] numberPicker = new int[] { 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579 };
        R$styleable.NumberPicker = numberPicker;
        // Indices follow the attribute names alphabetically, from dividerDistance at 1 to
        // wrapSelectorWheel at 19. Inserting a name shifts every later index, so all of them and
        // the array must change together.
        R$styleable.NumberPicker_np_dividerDistance = 1;
        R$styleable.NumberPicker_np_dividerThickness = 2;
        R$styleable.NumberPicker_np_fadingEdgeEnabled = 3;
        R$styleable.NumberPicker_np_formatter = 4;
        R$styleable.NumberPicker_np_height = 5;
        R$styleable.NumberPicker_np_max = 6;
        R$styleable.NumberPicker_np_min = 7;
        R$styleable.NumberPicker_np_order = 8;
        R$styleable.NumberPicker_np_orientation = 9;
        R$styleable.NumberPicker_np_scrollerEnabled = 10;
        R$styleable.NumberPicker_np_selectedTextColor = 11;
        R$styleable.NumberPicker_np_selectedTextSize = 12;
        R$styleable.NumberPicker_np_textColor = 13;
        R$styleable.NumberPicker_np_textSize = 14;
        R$styleable.NumberPicker_np_typeface = 15;
        R$styleable.NumberPicker_np_value = 16;
        R$styleable.NumberPicker_np_wheelItemCount = 17;
        R$styleable.NumberPicker_np_width = 18;
        R$styleable.NumberPicker_np_wrapSelectorWheel = 19;
    }
}
