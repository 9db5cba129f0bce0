/*
 * Walks one seeded citizen through two forms opened from the citizen menu, terminal and then
 * deceased, each saved empty first to see its validation message, then filled and saved.
 * openFromMenu is shared by both steps: it picks a menu entry, waits for a new top activity and
 * checks its simple class name. Each save is judged twice, by the form leaving the top and by
 * polling the server's FHIR resource for the note text: the Flag search for the terminal mark and
 * the Patient resource for the decease.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Mark terminal and mark deceased: from Karen Jensen's citizen menu the user marks her as
 * terminal (TerminalCitizenActivity): saving without a start date is refused with the code's
 * message, with a start today and a note her terminal flag reaches the stand-in. Then the menu's
 * deceased entry (MarkCitizenAsDeceasedActivity): saving without a date is refused, with today's
 * date and a note, confirmed, her record on the stand-in carries the decease.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkDeceasedAndTerminalJobTest {

    @Test
    public void theCitizenIsMarkedTerminalAndThenDeceased() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");

            Activity terminal = openFromMenu(host, karen, "main_menu_show_terminal", "TerminalCitizenActivity");
            // An empty form's save must be refused: after two seconds the same activity is still
            // on top and the validation key is shown.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(terminal, host.top());
            assertTrue(host.describe(), host.describe().contains("validate_date_not_null"));
            ((EditText) terminal.findViewById(R.id.terminal_citizen_notes)).setText("Palliative care at home");
            // The set-to-now icon sits inside the start date picker, so it is found within that
            // view; clicking it fills the required date with the current time.
            terminal.findViewById(R.id.terminal_citizen_start_date).findViewById(R.id.date_and_time_picker_set_to_now_icon).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // Leaving the form is the first sign the save went through; the server check after it
            // confirms the flag was stored.
            assertTrue(host.describe(), host.runUntil(() -> host.top() != terminal, Duration.ofSeconds(60)));
            // The flag may reach the server after the screen closes, so the Flag search for the
            // citizen is polled for the note.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Flag?subject=Patient/citizen-1").contains("Palliative care at home"),
                    Duration.ofSeconds(60)));

            // The screen on top once the terminal form has closed is the citizen page, which owns
            // the menu used for the next entry.
            Activity citizen = host.top();
            Activity deceased = openFromMenu(host, citizen, "main_menu_show_deceased", "MarkCitizenAsDeceasedActivity");
            // The form opens read-only: the edit action unlocks it.
            host.clickToolbarItem("Edit action");
            // The idle after the edit action lets the unlocked form take the next save, which must
            // then be refused for the missing date.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(deceased, host.top());
            assertTrue(host.describe(), host.describe().contains("mark_citizen_as_deceased_date_required"));
            ((EditText) deceased.findViewById(R.id.decease_citizen_note)).setText("Died peacefully at home");
            deceased.findViewById(R.id.decease_citizen_date).findViewById(R.id.date_and_time_picker_set_to_now_icon).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // A save with a date asks for confirmation, and the positive button commits it.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(host.describe(), host.runUntil(() -> host.top() != deceased, Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Patient/citizen-1").contains("Died peacefully at home"),
                    Duration.ofSeconds(60)));
        }
    }

    /** Picks the citizen menu's entry and waits for the screen (by simple class name) it opens. */
    static Activity openFromMenu(RobolectricHost host, Activity citizen, String entry, String screen) throws Exception {
        host.clickMenuItem(entry);
        // Any activity other than the citizen page counts as opened; the class name check after it
        // tells a wrong screen apart.
        assertTrue(host.describe(), host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30)));
        assertEquals(screen, host.top().getClass().getSimpleName());
        // The extra three seconds let the new screen load its content before the caller acts on
        // it.
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }
}
