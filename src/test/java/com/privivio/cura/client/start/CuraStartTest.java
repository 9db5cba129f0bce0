package com.privivio.cura.client.start;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start: the app runs under Robolectric from its Application to the home screen against the
 * backend stand-in. Android creates CuraApplication, the launcher LoginActivity signs in through
 * the stand-in's OpenID Connect sign-in (the host plays the browser), the app reads the user info,
 * synchronizes into its local database and opens the home screen. It prints which screen shows and
 * what it shows, and saves it as target/start/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CuraStartTest {

    /**
     * This is the full class name, because it is compared with `getName()`.
     */
    private static final String HOME_SCREEN = "com.privivio.cura.client.component.usercontext.activity.UserContextActivity";

    @Test
    public void signsInAgainstTheStandInAndShowsTheHomeScreen() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            host.createApplication();
            host.launch();
            // Three minutes covers sign-in, reading the user info and synchronization. The wait is
            // not asserted; the check at the end reports a wrong screen.
            host.runUntil(() -> host.top() != null && HOME_SCREEN.equals(host.top().getClass().getName()), Duration.ofMinutes(3));
            // Lets the home screen load what it shows from the local database.
            host.runUntil(() -> false, Duration.ofSeconds(2));
            System.out.println(host.describe());
            // The path is relative to the working directory the tests run in.
            System.out.println("Screenshot: " + host.screenshot(new File("target/start/home-screen.png")).getAbsolutePath());
            assertEquals(HOME_SCREEN, host.top().getClass().getName());
        }
    }
}
