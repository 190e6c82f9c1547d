/*
 * Robolectric test that builds the about screen and checks its fixed version text and two
 * string-resource texts. It then checks the dialog opened by tapping the clause view, and that the
 * home menu item starts MainActivity.
 */
package com.brameno.ps5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AproposTest {

    @Test
    public void aboutShowsVersionAndTextsTheClauseDialogAndGoesHome() {
        Apropos apropos = Robolectric.buildActivity(Apropos.class).setup().get();
        assertEquals("Version : 21.1.0", text(apropos.findViewById(R.id.version)));
        assertEquals(apropos.getString(R.string.open_source), text(apropos.findViewById(R.id.open)));
        assertEquals(apropos.getString(R.string.univ_years), text(apropos.findViewById(R.id.desc2)));

        apropos.findViewById(R.id.clause).performClick();
        // The clause click must show an AlertDialog; ShadowDialog returns the latest dialog shown,
        // and the cast fails the test if it is another dialog type.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(apropos.getString(R.string.clause_title), text(dialog.findViewById(R.id.alertTitle)));
        assertEquals(apropos.getString(R.string.clause_msg), text(dialog.findViewById(android.R.id.message)));

        // A RoboMenuItem with android.R.id.home gives onOptionsItemSelected the same id the
        // toolbar's up button reports.
        MenuItem home = new RoboMenuItem(android.R.id.home);
        apropos.onOptionsItemSelected(home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(apropos).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
