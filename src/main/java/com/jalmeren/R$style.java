/*
 * Holds the resource id of the DataPickerTheme style, set when the class loads.
 */
package com.jalmeren;

public abstract class R$style {
    public static int DataPickerTheme;

    static {
        R$style.DataPickerTheme = 2131951914;
    }
}
