/*
 * Runs one Robolectric scenario on a seeded related person. The row's popup is driven through
 * Robolectric's ShadowPopupMenu, the editor is filled field by field, and the result is read back
 * from the server for both persons. Order matters here. A refused save must leave the editor on
 * top and the server unchanged before the valid values go in. The primary contact confirmation
 * must be accepted before the final save.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Related persons: no line of the code creates a related person, so the job edits the
 * two seeded ones of Karen Jensen (stubs/server/seed/resources/basicinfo-related-persons.json: her
 * son Peter Jensen, the primary contact, and her daughter Lise Holm). On the Basic info page the
 * relationships card's row menu opens EditCitizenRelatedPersonActivity for Lise. A malformed CPR
 * number is refused with the editor's message; with a valid one, a new address and city, and
 * Lise made the primary contact (the editor asks to take the mark from Peter), both persons are
 * saved in one transaction and reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RelatedPersonsJobTest {

    /**
     * Server paths of the two seeded persons: the one that is edited and the one that loses the
     * primary mark.
     */
    private static final String LISE = "/fhir-server/fhir/RelatedPerson/basicinfo-related-person-2";
    private static final String PETER = "/fhir-server/fhir/RelatedPerson/basicinfo-related-person-1";

    @Test
    public void aRelatedPersonIsEditedAndMadePrimary() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            CitizenMasterdataJobTest.showBasicInfo(host, karen);
            View lise = CitizenMasterdataJobTest.scrollToText(host, karen, "Lise Holm");
            assertNotNull(host.describe(), lise);
            // The name's parent is the row that holds the relationship menu button.
            View row = (View) lise.getParent();
            row.findViewById(R.id.relationship_button).performClick();
            host.runUntil(() -> false, Duration.ofMillis(500));
            android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            // Calls the popup's listener directly with its first item, so the entry is chosen by
            // position, not by title.
            org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
            assertTrue(host.describe(), host.runUntil(() -> host.top().getClass().getSimpleName().equals("EditCitizenRelatedPersonActivity"), Duration.ofSeconds(30)));
            Activity editor = host.top();
            EditText address = editor.findViewById(R.id.related_person_address);
            // Waits until the seeded address is shown, so no edit is made before the record has
            // loaded.
            assertTrue(host.describe(), host.runUntil(() -> "Vestergade 4".contentEquals(address.getText()), Duration.ofSeconds(30)));

            // A malformed CPR number is refused with the editor's message, and nothing is saved.
            EditText cpr = editor.findViewById(R.id.cpr_number);
            cpr.setText("12345");
            host.clickToolbarItem("Save action");
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // Two seconds later the editor must still be on top. The field's error must be set to
            // the message's resource name, and the server must still hold the old address.
            assertEquals(editor, host.top());
            assertEquals("citizen_related_person_cpr_error", String.valueOf(cpr.getError()));
            assertTrue(host.serverGet(LISE).contains("Vestergade 4"));

            // A ten-digit number that passes the editor's check. The saved record must later
            // contain it.
            cpr.setText("1005801237");
            address.setText("Kongensgade 21");
            ((EditText) editor.findViewById(R.id.related_person_city)).setText("Odense M");
            ((CompoundButton) editor.findViewById(R.id.related_person_primary_contact)).setChecked(true);
            // Ticking the primary contact box makes a confirmation dialog appear. Its positive
            // button accepts moving the mark.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("citizen_related_persons_primary_already_saved"), Duration.ofSeconds(30)));
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            host.runUntil(() -> false, Duration.ofSeconds(1));
            host.clickToolbarItem("Save action");
            // The editor closing shows that the save was accepted. After that the server is polled
            // for the new address.
            assertTrue(host.describe(), host.runUntil(() -> host.top() != editor, Duration.ofSeconds(30)));

            assertTrue(host.runUntil(() -> host.serverGet(LISE).contains("Kongensgade 21"), Duration.ofSeconds(60)));
            String saved = host.serverGet(LISE);
            // Any valueBoolean true in the edited record is taken as its primary mark.
            assertTrue(saved, saved.contains("Odense M") && saved.contains("1005801237") && saved.contains("\"valueBoolean\":true"));
            String peter = host.serverGet(PETER);
            // The other person's primary extension must now be false, which shows that both
            // records were written.
            assertTrue(peter, peter.contains("\"url\":\"http://curafhir.dk/x/CuraRelatedPerson/primary\",\"valueBoolean\":false"));
        }
    }
}
