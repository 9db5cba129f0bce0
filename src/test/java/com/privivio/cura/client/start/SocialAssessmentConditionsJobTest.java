/*
 * Checks the social assessment cards and conditions screen after switching the feature on through
 * DiagnosesJobTest.enableFeatures. It reads the card's texts, taps its header, and verifies the
 * conditions screen's title and theme texts from host.describe(). It then uses the menu to
 * collapse and expand all themes, and watches a note's text disappear and return.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Social assessment (VUM) conditions: with social assessment switched on in the feature
 * configuration and the VUM functional profile granted to the login organization, Karen Jensen's
 * clinical impression page shows the VUM cards; the body/social card lists her scored themes, and a
 * tap on its header opens the conditions screen with the category's themes, the documented ones
 * expanded with the citizen's and the professional's notes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialAssessmentConditionsJobTest {

    @Test
    public void bodySocialCardOpensTheConditions() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The feature JSON is written before the citizen is opened, so the screens read the
            // switched-on configuration.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"curasocialassessmentconfiguration\",\"isSocialAssessmentEnabled\":true}");
            DiagnosesJobTest.openCitizen(host);
            DiagnosesJobTest.openTab(host, 1);
            View card = DiagnosesJobTest.card(host, 1, "Social body social");
            String themes = DiagnosesJobTest.texts(card);
            // The pipes around each name make the match cover a whole text rather than part of a
            // longer one; the joined texts are the failure message.
            assertTrue(themes, themes.contains("|Fysisk sundhed|") && themes.contains("|Socialt netværk|"));

            RobolectricHost.tap(host.viewWithText("Social body social"));
            // runUntil's result is asserted, so a timeout fails here instead of at a later lookup.
            assertTrue(host.runUntil(() -> DiagnosesJobTest.isTop(host, "vum.SocialAssessmentConditionsActivity"), Duration.ofSeconds(20)));
            // Waits for a theme that is not on the card, so the snapshot below is taken only after
            // the screen's own data has loaded.
            host.runUntil(() -> host.describe().contains("Mental sundhed"), Duration.ofSeconds(20));
            String screen = host.describe();
            assertEquals("Krop og socialt", host.top().getTitle().toString());
            for (String shown : new String[] {"Fysisk sundhed", "Mental sundhed", "Socialt netværk", "Går ture med rollator", "Aftale om besøgsven"}) {
                assertTrue(shown, screen.contains(shown));
            }
            // The menu collapses all themes (the notes go) and expands them again.
            host.clickMenuItem("SOCIAL COLLAPSE ALL");
            assertTrue(host.runUntil(() -> !host.describe().contains("Går ture med rollator"), Duration.ofSeconds(10)));
            host.clickMenuItem("SOCIAL EXPAND ALL");
            assertTrue(host.runUntil(() -> host.describe().contains("Går ture med rollator"), Duration.ofSeconds(10)));
        }
    }
}
