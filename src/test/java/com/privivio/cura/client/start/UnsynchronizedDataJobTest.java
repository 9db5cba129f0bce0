/*
 * Checks that changes made offline are kept and sent later, using the Citizens tab's duty card and
 * helpers from other job tests. DutyDistributionJobTest.makeCareHome prepares the organisation
 * before sign-in, host.network switches connectivity off and on, and MyStarredCitizensJobTest.star
 * sets each star. DutyDistributionJobTest.responsibles reads each citizen's responsible
 * practitioners from the server. The tab layout and the card list are looked up once and reused in
 * both the offline and the online phase.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Unsynchronized data: on a care home (org-1, made one on the stand-in before sign-in)
 * the device loses its network (the stand-in's port closes and the connectivity the app watches
 * goes off). Offline, the user stars Karen Jensen and Erik Holm on the Citizens tab's Duty
 * distribution card; the two changed citizens show on the Overview tab's Unsynchronized data card
 * as waiting for the server, and the offline icon's details show the status as the dialog's message.
 * Back online, the app sends them: the card empties and the stars reach
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnsynchronizedDataJobTest {

    @Test
    public void keepsOfflineChangesAndSendsThemWhenOnline() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // This has to run before sign-in so that the signed-in session already sees the
            // organisation as a care home.
            DutyDistributionJobTest.makeCareHome(host);
            Activity home = host.signInToHome();
            // Connectivity goes off right after sign-in, and the pause lets the app notice the
            // change before any change is made.
            host.network(false);
            host.runUntil(() -> false, Duration.ofSeconds(3));

            TabLayout tabs = home.findViewById(R.id.tabs);
            // Tab 1 is the Citizens tab; the wait lasts until the citizen list has loaded.
            tabs.getTabAt(1).select();
            host.runUntil(() -> host.describe().contains("Erik Holm"), Duration.ofSeconds(30));
            MyStarredCitizensJobTest.star(host, "Karen Jensen");
            // The pause between stars lets each change be recorded locally before the next one.
            host.runUntil(() -> false, Duration.ofSeconds(3));
            MyStarredCitizensJobTest.star(host, "Erik Holm");
            host.runUntil(() -> false, Duration.ofSeconds(3));

            tabs.getTabAt(0).select();
            RecyclerView cards = home.findViewById(R.id.context_recyclerview);
            // Polls until the Unsynchronized data card's title can be scrolled to in the Overview
            // tab's list.
            host.runUntil(() -> RobolectricHost.scrollToText(cards, "Unsynchronized data card local data"), Duration.ofSeconds(30));
            assertTrue("The changes wait for the server", host.describe().contains("status_type_server_not_available"));
            // The offline icon's details: the status is the dialog's message, under its title.
            host.clickToolbarItem("main_menu_show_network_problems");
            // ShadowDialog reports the most recently created dialog; the wait lasts until it
            // exists and is showing.
            host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), Duration.ofSeconds(30));
            // android.R.id.message is the platform's message view in an alert dialog, where the
            // status text appears.
            TextView status = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertTrue(status.getText().toString(), status.getText().toString().contains("offline_status_info_dialog_network"));
            // The dialog is dismissed before connectivity returns, so it does not cover the screen
            // during the sync.
            host.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

            host.network(true);
            // Both citizens must list practitioner-1 as responsible in the same poll; ninety
            // seconds allows for reconnection and the upload.
            host.runUntil(() -> DutyDistributionJobTest.responsibles(host, "citizen-1").contains("Practitioner/practitioner-1")
                    && DutyDistributionJobTest.responsibles(host, "citizen-3").contains("Practitioner/practitioner-1"), Duration.ofSeconds(90));
            // Polls until the card's title can no longer be found, meaning the card has left the
            // list after the sync.
            host.runUntil(() -> !RobolectricHost.scrollToText(cards, "Unsynchronized data card local data"), Duration.ofSeconds(30));
            assertFalse("The card is empty", RobolectricHost.scrollToText(cards, "Unsynchronized data card local data"));
            assertTrue(DutyDistributionJobTest.responsibles(host, "citizen-1").contains("Practitioner/practitioner-1"));
            assertTrue(DutyDistributionJobTest.responsibles(host, "citizen-3").contains("Practitioner/practitioner-1"));
        }
    }
}
