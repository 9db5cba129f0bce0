/*
 * Enables early identification on the server, opens the citizen, and walks the word picker twice,
 * checking the refusal, the reflection dialog, the identification screen and each save. Saves are
 * confirmed by polling the profile-filtered Observation search for text from the saved resource.
 * The My-life card, one of its items and the history screen are checked after that. Many taps are
 * followed by a runUntil whose condition is never true; it only lets the looper run for the given
 * time so the next view is present before it is tapped. The second creation starts only once the
 * first save has returned to the citizen context, because openCreate begins from the My-life tab.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Early identification: with the feature on (set on the stand-in as an administrator
 * does), the My-life page's floating action menu of Karen Jensen opens the word picker.
 * Continuing with no word picked is refused with the code's own message. Two identifications are
 * created: one with two physical words (the reflection dialog shows the seed's reflection, its
 * create button goes on; the early identification screen shows the mapped condition) saved with
 * a comment, one with a mental word (no reflection, straight on). Both reach the stand-in; the
 * My-life card lists them, an item opens the identification, and the card's header opens the
 * history, whose rows show the details of the one picked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EarlyIdentificationJobTest {

    /**
     * The search returns every identification on the server, not just this citizen's, so each
     * check matches text unique to one save.
     */
    static final String IDENTIFICATIONS = "/fhir-server/fhir/Observation?_profile=http://curafhir.dk/p/CuraEarlyIdentification";

    @Test
    public void createTwoShowOneAndSeeTheHistory() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The feature is set on the server before the app opens the citizen.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"earlyidentificationconfiguration\",\"isEarlyIdentificationEnabled\":true}");
            DiagnosesJobTest.openCitizen(host);
            openCreate(host);

            // No word picked: refused with the code's information dialog.
            host.clickToolbarItem("Continue");
            // describeWindows covers dialog windows as well, and the refusal is shown in a dialog.
            assertTrue(host.runUntil(() -> host.describeWindows().contains("earlyidentification_no_words_chosen_text"), Duration.ofSeconds(20)));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            // After the dialog is dismissed, the picker must still be on top, which shows that
            // Continue was refused.
            assertTrue(DiagnosesJobTest.isTop(host, "earlyidentification.create.EarlyIdentificationCreateActivity"));

            // Two physical words; the reflection dialog lists the seed's reflection.
            RobolectricHost.tap(host.viewWithText("Fysisk"));
            // Each category tap is followed by a pause before that category's words are tapped.
            host.runUntil(() -> false, Duration.ofSeconds(1));
            RobolectricHost.tap(host.viewWithText("Spiser mindre"));
            RobolectricHost.tap(host.viewWithText("Bevægelse"));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            RobolectricHost.tap(host.viewWithText("Går usikkert"));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Continue");
            assertTrue(host.runUntil(() -> host.describeWindows().contains("Overvej at veje borgeren"), Duration.ofSeconds(30)));
            // Clicking the create button in the reflection dialog leads on to the identification
            // screen.
            host.clickText("create_button");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "earlyidentification.EarlyIdentificationActivity"), Duration.ofSeconds(20)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            String created = host.describe();
            // The screen must show the mapped condition together with both picked words.
            assertTrue(created, created.contains("Ernæring") && created.contains("Går usikkert") && created.contains("Spiser mindre"));
            ((EditText) host.top().findViewById(R.id.earlyidentification_comment)).setText("Karen spiser kun halvdelen af sin middag");
            host.clickToolbarItem("Save");
            // Matching the comment text proves that this identification was saved together with
            // its comment.
            assertTrue(host.runUntil(() -> host.serverGet(IDENTIFICATIONS).contains("Karen spiser kun halvdelen"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));

            // A mental word maps to no reflection: straight on to the identification.
            openCreate(host);
            RobolectricHost.tap(host.viewWithText("Psykisk"));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            RobolectricHost.tap(host.viewWithText("Virker forvirret"));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Continue");
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "earlyidentification.EarlyIdentificationActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describe().contains("Hukommelse"));
            host.clickToolbarItem("Save");
            // The second identification is found by a word that occurs only in its saved resource.
            assertTrue(host.runUntil(() -> host.serverGet(IDENTIFICATIONS).contains("confused"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));

            // The My-life card lists both; an item opens its identification.
            DiagnosesJobTest.openTab(host, 2);
            View card = DiagnosesJobTest.card(host, 2, "Earlyidentification card life");
            // Both items must be listed before one is tapped; the card loads asynchronously.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.texts(card).contains("|Spiser mindre, Bevægelse|")
                    && DiagnosesJobTest.texts(card).contains("|Virker forvirret|"), Duration.ofSeconds(60)));
            RobolectricHost.tap(host.viewWithText("Spiser mindre, Bevægelse"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "earlyidentification.EarlyIdentificationActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("Karen spiser kun halvdelen af sin middag"), Duration.ofSeconds(20)));
            // Going back from the opened identification must return to the citizen context.
            host.top().onBackPressed();
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(20)));

            // The header opens the history; a row shows its details.
            DiagnosesJobTest.openTab(host, 2);
            // The card is looked up again after the tab reopens, before its header text is tapped.
            DiagnosesJobTest.card(host, 2, "Earlyidentification card life");
            RobolectricHost.tap(host.viewWithText("Earlyidentification card life"));
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "earlyidentification.EarlyIdentificationHistoryActivity"), Duration.ofSeconds(20)));
            assertTrue(host.runUntil(() -> host.describe().contains("Spiser mindre, Bevægelse") && host.describe().contains("Virker forvirret"), Duration.ofSeconds(30)));
            // The history list does not show the comment until a row is picked; the next tap then
            // reveals it.
            assertFalse(host.describe().contains("Karen spiser kun halvdelen"));
            RobolectricHost.tap(host.viewWithText("Spiser mindre, Bevægelse"));
            assertTrue(host.runUntil(() -> host.describe().contains("Karen spiser kun halvdelen af sin middag"), Duration.ofSeconds(20)));
            System.out.println(host.describe());
        }
    }

    /** Opens the word picker from the My-life page's floating action menu. */
    private static void openCreate(RobolectricHost host) throws Exception {
        // The floating action menu belongs to the My-life page, so tab 2 is opened first.
        DiagnosesJobTest.openTab(host, 2);
        DiagnosesJobTest.pickFabEntry(host, "earlyidentification_fab");
        assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "earlyidentification.create.EarlyIdentificationCreateActivity"), Duration.ofSeconds(20)));
        // The three-second pause lets the picker's words load before the caller taps them.
        host.runUntil(() -> false, Duration.ofSeconds(3));
    }
}
