/*
 * Works through the toolbar's citizen search dialog three times. The first search is refused on
 * the field, and the check confirms the dialog stays on top. The second search finds no citizen
 * and accepts the create offer. The third matches two records and resolves them by address. The
 * second and third searches open a citizen outside the user's organization, so each ends in
 * giveAccessReason before CitizenMasterdataJobTest's citizen-context check. Results are confirmed
 * both on screen and through the server's Patient search or the Basic info page.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Extended citizen search by CPR (toolbar citizen search): a malformed CPR number is refused
 * with the field's message and searches nothing; a CPR number no citizen has makes the app offer
 * to create the record, and on yes $searchAndCreateByCpr creates Peter Madsen on the stand-in from
 * its CPR registry and the app opens him (after the user gives the access reason the app asks for a
 * citizen outside the organization); a CPR number two records share
 * (stubs/server/seed/resources/basicinfo-citizens.json) opens the same-CPR resolver, which lists both,
 * and the user picks the one in Søndergade 5, whose Basic info page then shows that address.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtendedCitizenSearchJobTest {

    @Test
    public void cprSearchRefusesCreatesAndResolves() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            host.clickMenuItem("main_menu_show_citizen_search");
            // The wait's result is not asserted; the following pause lets the dialog finish laying
            // out before its fields are used.
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            Activity search = host.top();
            EditText identifier = search.findViewById(R.id.extended_citizen_search_dialog_citizen_identifier);

            // This number is refused by the field check with the dialog's message, and the dialog
            // stays on top.
            identifier.setText("010150123X");
            search.findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertTrue(host.describe(), host.describe().contains("citizensearch_identifier_invalid"));
            assertEquals(search, host.top());

            // No citizen has this number, so the app offers to create the record instead of
            // opening one.
            identifier.setText("0202602345");
            search.findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("citizensearch_create_citizen_record"), Duration.ofSeconds(30)));
            RobolectricHost.tap(host.viewWithText("yes"));
            giveAccessReason(host);
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName())
                    && host.describe().contains("Peter Madsen"), Duration.ofSeconds(60)));
            // The server's Patient search confirms the created record carries the registry's
            // address.
            assertTrue(host.serverGet("/fhir-server/fhir/Patient?identifier=0202602345").contains("Vestergade 3"));

            host.clickMenuItem("main_menu_show_citizen_search");
            host.runUntil(() -> host.top().getClass().getSimpleName().equals("ExtendedCitizenSearchDialogActivity"), Duration.ofSeconds(20));
            host.runUntil(() -> false, Duration.ofSeconds(1));
            ((EditText) host.top().findViewById(R.id.extended_citizen_search_dialog_citizen_identifier)).setText("0303703456");
            host.top().findViewById(R.id.extended_citizen_search_dialog_identifier_search_button).performClick();
            // The same-number resolver shows in its own window, so describeWindows is used instead
            // of describe.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.describeWindows().contains("Søndergade 5"), Duration.ofSeconds(30)));
            // Both records must be listed before one of them is picked.
            assertTrue(host.describeWindows().contains("Søndergade 1, 8000 Aarhus C"));
            RobolectricHost.tap(host.viewWithText("Søndergade 5, 8000 Aarhus C"));
            giveAccessReason(host);
            assertTrue(host.describe(), host.runUntil(() -> CitizenMasterdataJobTest.CITIZEN_CONTEXT.equals(host.top().getClass().getName())
                    && host.describe().contains("Ole Nielsen"), Duration.ofSeconds(60)));
            // The Basic info address shows the picked record opened, not the other record with the
            // same number.
            CitizenMasterdataJobTest.showBasicInfo(host, host.top());
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("Søndergade 5"), Duration.ofSeconds(30)));
        }
    }

    /** Peter Madsen and Ole Nielsen are no citizens of the user's organization: the app asks why the record is opened. */
    private static void giveAccessReason(RobolectricHost host) throws Exception {
        // The access reason dialog must show first; the reason is chosen before OK is tapped.
        assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("citizen_data_access_reason_dialog_title"), Duration.ofSeconds(30)));
        host.viewWithText("Behandling").performClick();
        RobolectricHost.tap(host.viewWithText("ok_button"));
    }
}
