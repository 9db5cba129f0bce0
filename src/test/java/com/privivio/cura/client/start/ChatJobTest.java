/*
 * Drives the chat flow from start to finish against the test server. It opens the citizen's
 * correspondence page and starts a new chat from the floating menu. An empty send must be refused
 * with an error on the message field. Two messages are then sent, and each must show on the chat
 * card and be stored as a FHIR Communication resource. The send helper types the message, clicks
 * send and waits until the server holds it, so each later check of the screen runs after the write
 * has landed.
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
 * Chat: on Karen Jensen's Correspondence page the floating menu's "create chat" (enabled
 * by the citizen app settings, which let employees start chats) opens a new chat; sending it empty
 * is refused with the code's message; the first message creates the chat on the stand-in and the
 * chat card shows it; a tap on the card reopens the chat with that message, and a second message
 * reaches the stand-in and shows on the card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobTest {

    /**
     * The two messages must differ and not contain each other, because every check finds them by
     * substring in the screen description or in the Communication search result.
     */
    private static final String FIRST = "Good morning Karen, we come at ten today.";
    private static final String SECOND = "Please have your medicine list ready.";

    @Test
    public void twoMessagesReachTheServerAndShow() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            Activity citizen = ClinicalEmailJobTest.openCorrespondence(host);
            citizen.findViewById(R.id.floating_action_menu).performClick();
            // The floating menu opens asynchronously, so the window list is polled until the
            // create entry appears before it is clicked.
            host.runUntil(() -> host.describeWindows().contains("create_chat"), Duration.ofSeconds(10));
            host.clickText("create_chat");
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity chat = host.top();
            assertEquals("ChatActivity", chat.getClass().getSimpleName());
            // A condition that is never true makes runUntil run the looper for the full time,
            // letting the new chat screen finish loading before the empty send.
            host.runUntil(() -> false, Duration.ofSeconds(3));

            // Nothing written: refused, the chat stays open.
            chat.findViewById(R.id.chat_send_message).performClick();
            host.runUntil(() -> false, Duration.ofSeconds(2));
            assertEquals(chat, host.top());
            // The empty send leaves this error on the message field; String.valueOf turns a
            // missing error into "null", so the assertion fails instead of throwing.
            assertEquals("communication_message_error", String.valueOf(((EditText) chat.findViewById(R.id.chat_new_message)).getError()));

            send(host, chat, FIRST);
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(FIRST), Duration.ofSeconds(60)));

            // Tapping the card's message text reopens the chat; the wait compares with the citizen
            // screen, so it ends once any other screen is on top.
            RobolectricHost.tap(host.viewWithText(FIRST));
            host.runUntil(() -> host.top() != citizen, Duration.ofSeconds(30));
            Activity again = host.top();
            assertEquals("ChatActivity", again.getClass().getSimpleName());
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(FIRST), Duration.ofSeconds(30)));
            send(host, again, SECOND);
            assertTrue(host.describe(), host.runUntil(() -> host.describe().contains(SECOND), Duration.ofSeconds(60)));
            // The one Communication search must hold both messages, so the message sent from the
            // reopened chat reached the server too.
            String sent = host.serverGet("/fhir-server/fhir/Communication");
            assertTrue(sent, sent.contains(FIRST) && sent.contains(SECOND));
        }
    }

    /**
     * Types the message, waits a second, sends, then waits up to a minute until another screen is
     * on top and the server's Communication list holds the message. runUntil's result is ignored
     * here, so the final assertion is what fails the test if the message never arrived.
     */
    private static void send(RobolectricHost host, Activity chat, String message) throws Exception {
        ((EditText) chat.findViewById(R.id.chat_new_message)).setText(message);
        host.runUntil(() -> false, Duration.ofSeconds(1));
        chat.findViewById(R.id.chat_send_message).performClick();
        host.runUntil(() -> host.top() != chat && host.serverGet("/fhir-server/fhir/Communication").contains(message), Duration.ofSeconds(60));
        assertTrue(host.serverGet("/fhir-server/fhir/Communication").contains(message));
    }
}
