// Stand-in for Glassbox's ContextHelper: the application object the SDK was started with.
package com.clarisite.mobile;

import android.content.Context;

public final class ContextHelper {
    static Context application;

    private ContextHelper() {
    }

    public static Context getApplicationObject() {
        return application;
    }
}
