package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.activityoverview.ActivitiesCardView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Job 42, activities overview: in Karen Jensen's citizen context, the My-life page's Activities
 * card heading opens the activities overview.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesOverviewJobTest {

    private static final String ACTIVITIES_OVERVIEW = "com.privivio.cura.client.component.activities.activityoverview.ActivitiesOverviewActivity";

    @Test
    public void theActivitiesCardOpensTheOverview() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DrivingListJobTest.moveVisitToNow(host.serverUrl() + "/fhir-server/fhir/Appointment/visit-1");
            Activity home = host.signInToHome();
            RobolectricHost.tap(RobolectricHost.shownView(home.findViewById(R.id.pager),
                    v -> v instanceof TextView && ((TextView) v).getText().toString().contains("Karen Jensen")));
            host.runUntil(() -> host.top() != home, Duration.ofSeconds(30));
            Activity citizen = host.top();
            host.runUntil(() -> false, Duration.ofSeconds(2));

            TabLayout tabs = citizen.findViewById(R.id.tabs);
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.append(" [").append(tabs.getTabAt(i).getText()).append(']');
                if (String.valueOf(tabs.getTabAt(i).getText()).toLowerCase().contains("life")) {
                    tabs.getTabAt(i).select();
                }
            }
            host.runUntil(() -> false, Duration.ofSeconds(3));
            ActivitiesCardView card = RobolectricHost.findView(citizen.getWindow().getDecorView(), ActivitiesCardView.class);
            assertNotNull("My life shows the Activities card; tabs:" + titles + "\n" + host.describe(), card);
            RobolectricHost.tap(card.findViewById(R.id.card_citizen_abstract_card_heading));
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(ACTIVITIES_OVERVIEW, host.top().getClass().getName());
            assertFalse("No error over the overview:\n" + host.describe(), host.describe().contains("service_exception_header"));
        }
    }
}
