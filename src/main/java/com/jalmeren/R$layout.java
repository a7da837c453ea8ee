/*
 * Holds layout resource ids for the picker dialog, the number-picker wheel and the splash screen,
 * each set in the static block.
 */
package com.jalmeren;

public abstract class R$layout {
    public static int dialog_pickers;
    public static int number_picker_with_selector_wheel;
    public static int splashscreen;

    static {
        R$layout.dialog_pickers = 2131558457;
        R$layout.number_picker_with_selector_wheel = 2131558556;
        R$layout.splashscreen = 2131558614;
    }
}
