/*
 * Drives the app under Robolectric from sign-in, through a citizen's menu, into the archive
 * viewer. The archive feature is switched on by a feature configuration whose viewer base address
 * the test later expects to see extended. Helpers of other job tests enable the features, open the
 * citizen and pick the menu entry. The fragment's private view model is then read by reflection to
 * see the address and the form body the web view would post.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Archive viewer: with the archive lookup switched on in the customer's feature configuration
 * (the viewer's address), Karen Jensen's citizen menu offers the archive. The archive viewer
 * (FlexviewActivity) asks the stand-in for an access token for her (GET
 * /fhir-server/flexview/accessToken?citizenId=) and posts it to the viewer's verify address in its
 * web view.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArchiveViewerJobTest {

    @Test
    public void theArchiveOpensWithTheCitizensToken() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            CitizenMasterdataJobTest.enableFeatures(host,
                    "{\"type\":\"flexviewaccessconfiguration\",\"isFlexviewAccessVisible\":true,\"flexviewUrl\":\"https://archive.example/flexview\"}");
            host.signInToHome();
            Activity karen = CitizenMasterdataJobTest.openCitizen(host, "0101501234");
            Activity archive = MarkDeceasedAndTerminalJobTest.openFromMenu(host, karen, "main_menu_show_flexview", "FlexviewActivity");
            // What the viewer's page gets: the address and the token the web view posts.
            android.app.Fragment fragment = archive.getFragmentManager().findFragmentByTag("FlexviewFragment");
            // The view model sits in a private field, so reflection is the only way to reach it;
            // if the fragment's field is renamed, getDeclaredField throws NoSuchFieldException.
            java.lang.reflect.Field field = fragment.getClass().getDeclaredField("viewModel");
            field.setAccessible(true);
            com.privivio.cura.client.component.flexview.FlexviewViewModel viewer = (com.privivio.cura.client.component.flexview.FlexviewViewModel) field.get(fragment);
            // The token arrives asynchronously from the server, so this polls until the token
            // bytes are set; the assert fails if 30 seconds pass first.
            assertTrue(host.runUntil(() -> viewer.getFlexviewDataModel().getTokenBytes() != null, Duration.ofSeconds(30)));
            // The expected address is the configured viewer base with /auth/verify appended.
            assertEquals("https://archive.example/flexview/auth/verify", viewer.getFlexviewDataModel().getUrl());
            String body = new String(viewer.getFlexviewDataModel().getTokenBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // The body must be exactly token= followed by 36 lowercase hex digits and dashes, the
            // length of a hyphenated UUID; the body itself serves as the failure message.
            assertTrue(body, body.matches("token=[0-9a-f-]{36}"));
        }
    }
}
