/*
 * Opens the FSIII functioning overview through a shared helper and taps the guide icon in one
 * assessment area's row. Instead of running the viewer, it reads the Intent recorded by
 * Robolectric's shadow activity. It then checks the target class and the asset path carried in the
 * navigation parameter extra.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.pdf.StaticPdfViewerActivity;
import com.privivio.cura.client.component.pdf.StaticPdfViewerNavigationParameter;
import com.privivio.cura.client.core.navigation.AndroidNavigationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The assessment guide: in the FSIII functioning overview (reached from the card on Karen
 * Jensen's clinical impression page) the guide button of the area "Egenomsorg" starts the static
 * PDF viewer on the guide's asset path the overview computes. The viewer itself renders through
 * Android's PdfRenderer, which Robolectric lacks, so the test checks the Intent the app starts and
 * takes it out of the queue instead of opening the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssessmentGuideJobTest {

    @Test
    public void guideButtonStartsThePdfViewerOnTheGuide() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            FSIIIFunctioningConditionsJobTest.openOverview(host, FSIIIFunctioningConditionsJobTest.FSIII_LIVE, "FSIII functioning conditions",
                    "functioning.FSIIIFunctioningConditionsOverviewActivity", "Egenomsorg");
            RobolectricHost.tap(HealthConditionsJobTest.near(host.viewWithText("Egenomsorg"), R.id.show_guide_icon));
            // getNextStartedActivity removes the recorded Intent from the shadow's queue and hands
            // it back for inspection.
            Intent started = shadowOf(host.top()).getNextStartedActivity();
            // Also takes the next entry from the shadow's for-result queue; its value is not used.
            shadowOf(host.top()).getNextStartedActivityForResult();
            assertEquals(StaticPdfViewerActivity.class.getName(), started.getComponent().getClassName());
            // The expected path is relative to the app's assets and is the one the overview
            // computes for this area.
            assertEquals("static/care/assessmentconditions/fsiii/pleje_og_omsorg.pdf",
                    ((StaticPdfViewerNavigationParameter) started.getSerializableExtra(AndroidNavigationService.NAVIGATION_PARAMETER)).getAssetsPath());
        }
    }
}
