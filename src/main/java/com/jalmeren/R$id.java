/*
 * Holds five view resource ids as mutable static ints, set in the static block. Class
 * initialization runs before any field is read, so readers never see the unset value.
 */
package com.jalmeren;

public abstract class R$id {
    public static int button_divider;
    public static int logo;
    public static int np__numberpicker_input;
    public static int selected_background;
    public static int title_divider;

    static {
        R$id.button_divider = 2131362004;
        R$id.logo = 2131362366;
        R$id.np__numberpicker_input = 2131362456;
        R$id.selected_background = 2131362689;
        R$id.title_divider = 2131362803;
    }
}
