/*
 * Drives one Robolectric scenario through an admitted citizen opened by
 * HospitalAdmissionOverviewJobTest.openAdmittedCitizen. The admission item's popup is driven
 * through ShadowPopupMenu, and the report is sent with the recipient the form already holds. The
 * result is checked in two ways. The server must hold a CommunicationRequest. The manual report
 * must be listed back on the page, and tapping it must open the HTML view without a service error.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;

import com.privivio.cura.client.androidcomponents.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Report of admission (manual, then as HTML): Bent Hansen is admitted to hospital through a
 * hospital-created encounter; on his Correspondence page the admission item's menu sends a manual
 * report of admission. The report screen fills in the admitting hospital as recipient from the
 * encounter; sent, the report of admission reaches the stand-in as a CommunicationRequest to that
 * hospital, and the admission item lists it as waiting; a tap on it shows the sent report as HTML.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportOfAdmissionJobTest {

    @Test
    public void theManualReportReachesTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.signInToHome();
            Activity citizen = HospitalAdmissionOverviewJobTest.openAdmittedCitizen(host);
            View item = citizen.findViewById(R.id.admission_admitted_to);
            // Climbs from the admission text up to the card that holds the action menu button.
            while (item.findViewById(R.id.action_menu) == null) {
                item = (View) item.getParent();
            }
            item.findViewById(R.id.action_menu).performClick();
            host.runUntil(() -> false, Duration.ofMillis(500));
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // Looks for the item by its title, which is its resource name. If none matches,
            // nothing is clicked and the class check below fails.
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if ("send_manual_report_of_admission".contentEquals(popup.getMenu().getItem(i).getTitle())) {
                    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                }
            }
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity form = host.top();
            assertEquals("ReportOfAdmissionActivity", form.getClass().getSimpleName());
            // Send is pressed without touching any field. The five seconds let the form fill in
            // the recipient from the encounter first.
            host.runUntil(() -> false, Duration.ofSeconds(5));

            host.clickToolbarItem("Send");
            // Passes once the form has closed and the server holds a CommunicationRequest
            // addressed to the hospital organization.
            assertTrue(host.describeWindows(), host.runUntil(() -> host.top() != form
                    && host.serverGet("/fhir-server/fhir/CommunicationRequest").contains("Organization/corr-hospital-1"), Duration.ofSeconds(60)));
            String sent = host.serverGet("/fhir-server/fhir/CommunicationRequest");
            assertTrue(sent, sent.contains("report of admission") && sent.contains("Patient/corr-citizen-1"));
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains("admission_report_manual"), Duration.ofSeconds(60)));
            Activity back = host.top();
            View report = CitizenMasterdataJobTest.shownText(back, "admission_report_manual");
            // The found text may be the row itself or sit inside it. The loop stops at the first
            // view that is the row or contains it, and the next line picks out the row.
            while (report.getId() != R.id.generic_communication_citizen_card_item && report.findViewById(R.id.generic_communication_citizen_card_item) == null) {
                report = (View) report.getParent();
            }
            View row = report.getId() == R.id.generic_communication_citizen_card_item ? report : report.findViewById(R.id.generic_communication_citizen_card_item);
            row.performClick();
            // The HTML screen gets five seconds to load before its class and the missing error
            // header are checked.
            host.runUntil(() -> host.top() != back, Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(5));
            assertEquals("ReportOfAdmissionAsHTMLActivity", host.top().getClass().getSimpleName());
            assertTrue(host.describeWindows(), !host.describeWindows().contains("service_exception_header"));
        }
    }
}
