/*
 * Checks that creating a request produces a deadline task, that the citizen overview lists it and
 * that tapping it opens the request. The request is made through the request test's helper. The
 * test then waits for the task text in the server's Basic resources before looking for it on
 * screen.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The citizen's deadline tasks: with deadlines enabled and a deadline template mapped to
 * the case type "Generel sag" (the deadlines settings, the deadline-template value set and the
 * case type map in the seed), creating a request (as RequestJobTest does) makes the app create the
 * case's deadline task; the citizen overview's deadline card lists it, and tapping it
 * (DeadlineActionsService) opens the case's request.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CitizenDeadlineTasksJobTest {

    @Test
    public void showsTheCasesDeadlineTaskAndOpensItsRequest() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            RequestJobTest.createRequest(host);
            // Polls the Basic search as JSON until the task text appears, for up to a minute.
            assertTrue(host.runUntil(() -> host.serverGet("/fhir-server/fhir/Basic?_format=json").contains("Svar på henvendelse"), Duration.ofSeconds(60)));
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "citizencontext.activity.CitizenContextActivity"), Duration.ofSeconds(60)));
            // The card title and the task text must both show before the tap, so that viewWithText
            // finds the row.
            assertTrue(host.runUntil(() -> host.describe().contains("Citizen deadline tasks") && host.describe().contains("Svar på henvendelse"), Duration.ofSeconds(60)));
            RobolectricHost.tap(host.viewWithText("Svar på henvendelse"));
            assertTrue(host.runUntil(() -> RequestJobTest.isTop(host, "request.RequestActivity"), Duration.ofSeconds(30)));
            host.runUntil(() -> false, Duration.ofSeconds(2));
            // The opened request shows the case type, which links the task back to its case.
            assertTrue(host.describe().contains("Generel sag"));
            // Prints the screen description to the test output.
            System.out.println(host.describe());
        }
    }
}
