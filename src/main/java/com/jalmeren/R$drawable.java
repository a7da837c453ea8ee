/*
 * Holds one drawable resource id, assigned once when the class initializes.
 */
package com.jalmeren;

public abstract class R$drawable {
    public static int dialog_background_margin;

    static {
        R$drawable.dialog_background_margin = 2131230886;
    }
}
