/*
 * Checks that the municipality letter request and the emergency municipality letter can each be
 * written and sent. Both features are switched on in the configuration, and then the citizen's
 * correspondence page is opened. openLetter picks a letter from the "Communication other" card's
 * menu. send fills in the recipient, consent, treatment and message, saves, and waits for the
 * server and the citizen context. The first letter is also sent once while empty, to check that
 * the refusal keeps the form open. Each letter is then looked up on the server by its
 * CommunicationRequest profile.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Municipality letter request and emergency letter: with both letters switched on in the
 * customer's feature configuration, Karen Jensen's Correspondence page's "other communication"
 * card offers them in its popup menu. The municipality letter request, sent empty, is refused with
 * the code's messages; with the seeded clinic as recipient, a treatment, a message and a consent it
 * is sent; then an emergency municipality letter is written the same way. Both reach the stand-in
 * as CommunicationRequests of their MedCom profiles.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MunicipalityLetterJobTest {

    /**
     * The message texts are later searched for in the server's CommunicationRequests, so each must
     * be distinct enough to identify its letter.
     */
    private static final String LETTER = "Please send the discharge letter after Karen's hip operation.";
    private static final String EMERGENCY = "Karen was taken to the emergency ward after a fall.";

    @Test
    public void bothLettersReachTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // Both features are enabled before the correspondence page opens, so the card's menu
            // offers both entries.
            CitizenMasterdataJobTest.enableFeatures(host, "{\"type\":\"municipalityletterconfiguration\",\"isMunicipalityLetterEnabled\":true}",
                    "{\"type\":\"medcomemergencymunicipalityletterconfiguration\",\"isMedComEmergencyMunicipalityLetterEnabled\":true}");
            Activity citizen = ClinicalEmailJobTest.openCorrespondence(host);

            // The entry is given by its resource name, which is how the menu item's title is
            // matched.
            Activity form = openLetter(host, citizen, "create_municipality_letter_request");
            assertEquals("MunicipalityLetterRequestActivity", form.getClass().getSimpleName());
            // Sent empty: refused with the code's messages, the form stays.
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(form, host.top());
            // The refusal is read from the host's description of the screen, which must contain
            // both resource names.
            String refused = host.describe();
            assertTrue(refused, refused.contains("municipality_letter_validation_message_error") && refused.contains("municipality_letter_validation_treatment_name"));
            // send returns the citizen context that is shown after sending. The emergency letter
            // is opened from that activity, because the first one may have been replaced.
            Activity back = send(host, citizen, form, "Hip replacement", LETTER);
            // The query filters by profile, so only letters of that kind are returned.
            String sent = host.serverGet("/fhir-server/fhir/CommunicationRequest?_profile=http://curafhir.dk/p/CuraMunicipalityLetterRequest");
            // Organization/ext-gp-1 is the reference of the recipient picked by typing in send.
            assertTrue(sent, sent.contains(LETTER) && sent.contains("Hip replacement") && sent.contains("Organization/ext-gp-1"));

            Activity emergency = openLetter(host, back, "emr_create_municipality_letter_request");
            assertEquals("EmergencyMunicipalityLetterRequestActivity", emergency.getClass().getSimpleName());
            send(host, back, emergency, "Fall, head injury", EMERGENCY);
            sent = host.serverGet("/fhir-server/fhir/CommunicationRequest?_profile=http://curafhir.dk/p/MedComEmergencyMunicipalityLetterReq");
            assertTrue(sent, sent.contains(EMERGENCY) && sent.contains("Organization/ext-gp-1"));
        }
    }

    /**
     * Picks the entry from the "Communication other" card's popup and waits for a new top
     * activity. It then waits a further three seconds so the form can load before it is returned.
     */
    private static Activity openLetter(RobolectricHost host, Activity citizen, String entry) throws Exception {
        CitizenMasterdataJobTest.clickCardPopupItem(host, citizen, "Communication other", entry);
        host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
        host.runUntil(() -> false, Duration.ofSeconds(3));
        return host.top();
    }

    /** Picks the seeded clinic as recipient, a consent, fills treatment and message and sends; waits until the letter reaches the stand-in and the citizen context shows again; returns it. */
    private static Activity send(RobolectricHost host, Activity citizen, Activity form, String treatment, String message) throws Exception {
        // The recipient field is the first AutoCompleteTextView inside the recipient search
        // component.
        AutoCompleteTextView recipient = RobolectricHost.findView(form.findViewById(R.id.recipient_search_component), AutoCompleteTextView.class);
        // Focuses the top window first, so the field can take focus and the typed text starts the
        // search.
        host.focusTop();
        recipient.requestFocus();
        recipient.setText("Laegehuset");
        host.runUntil(recipient::isPopupShowing, Duration.ofSeconds(30));
        // Once the suggestion popup shows, the IME "next" action accepts a suggestion. The
        // two-second wait lets the choice settle.
        recipient.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        host.runUntil(() -> false, Duration.ofSeconds(2));
        // Picks the consent option by its visible text.
        host.clickText("Samtykke ikke påkrævet");
        ((EditText) form.findViewById(R.id.municipality_letter_request_treatment_name)).setText(treatment);
        ((EditText) form.findViewById(R.id.municipality_letter_request_message)).setText(message);
        host.runUntil(() -> false, Duration.ofSeconds(1));
        host.clickToolbarItem("Save action");
        // Polls until both hold: the form has left the top, and the server's CommunicationRequests
        // contain the message. On failure, the description of all windows is printed.
        assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != form
                && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains(message), Duration.ofSeconds(60)));
        // Compares classes, not instances, because the citizen context shown after sending may be
        // a new instance.
        assertEquals(citizen.getClass(), host.top().getClass());
        return host.top();
    }
}
