/*
 * Exercises the QuickActions bridge against the system ShortcutManager. The calls go in order:
 * setup turns a JSON list into dynamic shortcuts, and the initial action stays null until an
 * intent arrives. A shortcut's own intent then emits a press event and becomes the initial action,
 * and clearing removes every dynamic shortcut.
 */
package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickActionsTest {
    @Test
    public void shortcutsAreSetUpReadAndClearedAndAPressIsEmitted() throws Exception {
        AppJs app = new AppJs();
        ShortcutManager manager = app.activity.get().getApplicationContext().getSystemService(ShortcutManager.class);
        // Two entries in the JSON list give two dynamic shortcuts, in list order.
        app.call("QuickActions.setupQuickActions", "[{\"title\":\"Home\",\"icon\":\"logo_uk\"},{\"title\":\"Search\",\"icon\":\"search\"}]");
        List<ShortcutInfo> shortcuts = manager.getDynamicShortcuts();
        assertEquals(2, shortcuts.size());
        ShortcutInfo home = shortcuts.get(0);
        // The first shortcut gets id "id0", its title as short label and rank 1.
        assertEquals("id0", home.getId());
        assertEquals("Home", home.getShortLabel());
        assertEquals(1, home.getRank());

        // No shortcut has been pressed yet, so the initial action resolves null.
        assertEquals("QuickActions.getInitialQuickAction -> resolve(null)", app.call("QuickActions.getInitialQuickAction", ""));

        // Delivering the shortcut's intent as a new intent emits a press carrying its icon name,
        // not its title, and that value becomes the initial action.
        app.newIntent(home.getIntent());
        assertEquals("event quickActionPress \"logo_uk\"", app.last());
        assertEquals("QuickActions.getInitialQuickAction -> resolve(\"logo_uk\")", app.call("QuickActions.getInitialQuickAction", ""));

        // A bare intent with only an action emits no press, so the newest log line is still the
        // earlier reply.
        app.newIntent(new Intent("short-cut"));
        assertTrue(app.last().startsWith("QuickActions.getInitialQuickAction"));

        // After clearing, the manager holds no dynamic shortcuts.
        app.call("QuickActions.clearQuickActions", "");
        assertTrue(manager.getDynamicShortcuts().isEmpty());
    }
}
