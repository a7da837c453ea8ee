/*
 * Tests the DataPickerManager native module under Robolectric. Each test calls the module from the
 * JavaScript side of AppJs, finds its dialog by fragment tag and checks the reply JavaScript
 * receives.
 */
package com.jalmeren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataPickerTest {
    /**
     * Gives two columns, a b c and x y, with b and y preselected, so the first picker starts at
     * index 1 and the confirm reply can be traced exactly.
     */
    private static final String OPTIONS = "{\"title\":\"Pick\",\"data\":[[\"a\",\"b\",\"c\"],[\"x\",\"y\"]],\"selected\":[\"b\",\"y\"],"
        + "\"confirmButtonTitle\":\"OK\",\"cancelButtonTitle\":\"Cancel\",\"pickerFontColor\":-16777216}";

    /**
     * Returns null when no fragment is tagged DataPickerDialog, so a show that opened nothing
     * gives no dialog here.
     */
    private AlertDialog shown(AppJs app) {
        DialogFragment fragment = (DialogFragment) app.activity.get().getSupportFragmentManager().findFragmentByTag("DataPickerDialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    @Test
    public void confirmReportsTheSelectedValuesAndCancelReportsCancel() throws Exception {
        AppJs app = new AppJs();
        app.call("DataPickerManager.show", OPTIONS);
        AlertDialog dialog = shown(app);
        NumberPicker first = dialog.findViewById(R.id.number_picker_1);
        assertEquals(1, first.getValue());
        // Moving the first column from index 1 to 2 picks c, and the second column stays at y, so
        // confirm must report index [2,1] and value [c,y]. With only two columns, the third picker
        // stays hidden.
        first.setValue(2);
        assertEquals(NumberPicker.GONE, dialog.findViewById(R.id.number_picker_3).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the last reply is read.
        ShadowLooper.idleMainLooper();
        assertEquals("DataPickerManager.show -> callback1({\"index\":[2,1],\"type\":\"confirm\",\"value\":[\"c\",\"y\"]})", app.last());
        assertFalse(dialog.isShowing());

        // Options without selected are still accepted, and cancel then reports only its type.
        app.call("DataPickerManager.show", OPTIONS.replace(",\"selected\":[\"b\",\"y\"]", ""));
        shown(app).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("DataPickerManager.show -> callback1({\"type\":\"cancel\"})", app.last());
    }

    @Test
    public void hideDismissesSilentlyAndTheNextShowOpensAgain() throws Exception {
        AppJs app = new AppJs();
        app.call("DataPickerManager.show", OPTIONS);
        AlertDialog first = shown(app);
        app.call("DataPickerManager.hide", "");
        assertFalse(first.isShowing());
        // Neither show nor hide logged a reply, so hiding calls no callback.
        assertTrue(app.js.log.isEmpty());

        app.call("DataPickerManager.show", OPTIONS);
        assertTrue(shown(app).isShowing());
    }

    @Test
    public void withoutOptionsOrAnActivityTheCallbackGetsAnError() throws Exception {
        AppJs app = new AppJs();
        assertEquals("DataPickerManager.show -> callback1({\"error\":\"can't read picker options\"})", app.call("DataPickerManager.show", ""));
        // Once the host is destroyed, show finds no current Activity and reports that instead.
        app.host.onHostDestroy();
        assertEquals("DataPickerManager.show -> callback1({\"error\":\"can't find current Activity\"})", app.call("DataPickerManager.show", OPTIONS));
    }
}
