/*
 * Drives one end-to-end video attachment run on a Robolectric host. Feature switches and the wound
 * documentation form come from helpers in other job tests, and the same video field is then used
 * twice through answerVideoCamera. answerVideoCamera waits for the capture Intent the app recorded
 * in host.shared and checks its action and duration extra. It then registers fake media metadata
 * for the file the app will read and hands the bytes to the shared camera helper. The first answer
 * must be refused before the second is accepted, because both go through one field and one
 * activity stack; the last checks poll the server for the observation and then for the blob bytes.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Attachments: take a video (ObtainImageAndVideoActivity; the photo is
 * ObtainImageAndVideoJobTest, in a class of its own because the app's static state does not let a
 * second sign-in run in one JVM). With video and sound attachments in observations switched on,
 * the user starts a wound documentation observation, taps its video field and picks the video
 * input; the camera (the device, played by the test) records into the file of the Uri the app
 * passed. A video over the two minutes the code allows is refused with its message; the next is
 * named, shows in the field, and on save the app uploads it to the outside blob storage through
 * the write URI the server hands out, and the observation refers to it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObtainVideoJobTest {

    @Test
    public void videoReachesTheBlobStorage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, RecordAudioJobTest.VIDEO_AND_AUDIO);
            ObtainImageAndVideoJobTest.openWoundDocumentation(host);
            // The camera permission is granted before the video input is picked, because the test
            // then expects a capture Intent with no permission step in between.
            shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.CAMERA);

            // A video over the two minutes the code allows is refused with its message.
            ObtainImageAndVideoJobTest.tapAttachmentField(host, "Wound video");
            host.clickText("attachment_choose_input_video");
            // 150 000 ms is two and a half minutes, above the 120 seconds that answerVideoCamera
            // also asserts on the Intent, so this recording has to be rejected.
            answerVideoCamera(host, new byte[] {1, 2, 3}, 150_000);
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.hasWindowText("video_file_too_long_title"), Duration.ofSeconds(30)));
            // Dismissing the message has to bring the observation form back on top, because the
            // next attempt taps the same field again.
            host.clickText("ok");
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30)));

            // Over 1 MiB: the app raises the storage SDK's single-put threshold to the file's length.
            byte[] video = new byte[1536 * 1024];
            // A fixed seed makes the 1 572 864 bytes (1536 × 1024) the same on every run, so the
            // byte-for-byte comparison at the end can be repeated; random content also keeps a
            // truncated or reordered upload from matching by chance.
            new java.util.Random(129).nextBytes(video);
            ObtainImageAndVideoJobTest.tapAttachmentField(host, "Wound video");
            host.clickText("attachment_choose_input_video");
            // 20 000 ms is 20 seconds, well under the 120-second limit, so this recording goes on
            // to the naming step.
            answerVideoCamera(host, video, 20_000);
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.hasWindowText("name_attachment"), Duration.ofSeconds(60)));
            ((EditText) RobolectricHost.findView(host.viewWithText("name_attachment").getRootView(), EditText.class)).setText("Dressing change");
            host.clickText("save");
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30)));
            // The field text has to start with the given name followed by "(Video"; that ties the
            // accepted file to this field before the observation is saved.
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.picker(host, "Wound video").getAttachmentEditText().getText().toString().startsWith("Dressing change (Video"), Duration.ofSeconds(10)));
            host.clickMenuItem("Save");

            String observations = "/fhir-server/fhir/Observation?subject=Patient/citizen-1";
            // Polled because the upload and save complete in the background; this condition only
            // shows that the observation has arrived.
            assertTrue(host.runUntil(() -> host.serverGet(observations).contains("Dressing change"), Duration.ofSeconds(60)));
            JsonNode attachment = ObtainImageAndVideoJobTest.attachmentOf(host.serverGet(observations), "wound-video");
            assertEquals("video/mp4", attachment.get("contentType").asText());
            // The url is an externalstorageid reference ending in .mp4, not a direct blob address;
            // storedBlob resolves it against what the server holds.
            assertTrue(attachment.get("url").asText().startsWith("externalstorageid://") && attachment.get("url").asText().endsWith(".mp4"));
            // The blob can land after the observation, so it is polled on its own before the exact
            // byte comparison.
            assertTrue(host.runUntil(() -> RecordAudioJobTest.storedBlob(host, attachment.get("url").asText()) != null, Duration.ofSeconds(60)));
            assertArrayEquals(video, RecordAudioJobTest.storedBlob(host, attachment.get("url").asText()));
        }
    }

    /**
     * The camera app records a video of this length for the capture Intent (whose duration limit
     * the app set from the video configuration: 2 minutes), and the device's media framework reads
     * the file's length and size (640x480) wherever the app keeps it.
     */
    static void answerVideoCamera(RobolectricHost host, byte[] video, long millis) throws Exception {
        // host.shared collects the Intents the app launched; the wait needs both the attachment
        // activity on top and at least one Intent recorded.
        assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "attachments.ObtainImageAndVideoActivity") && !host.shared.isEmpty(), Duration.ofSeconds(30)));
        // The last Intent is taken because the refused first attempt already left an earlier
        // capture Intent in the list.
        Intent camera = host.shared.get(host.shared.size() - 1);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // EXTRA_DURATION_LIMIT is in seconds; the default of 0 makes the assert fail, rather than
        // throw, when the app did not set the extra.
        assertEquals(120, camera.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // Only the last path segment of the output Uri is kept; the file is expected under the
        // files/attachments directory of the app.
        String name = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class).getLastPathSegment();
        java.io.File attachments = new java.io.File(host.top().getFilesDir(), "attachments");
        // Metadata is registered both for the name and for a copy prefixed with raw-, so whichever
        // of the two paths the app reads returns the duration and the 640x480 size.
        for (String file : new String[] {name, "raw-" + name}) {
            String path = new java.io.File(attachments, file).getPath();
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, Long.toString(millis));
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        }
        // This has to come after the metadata is registered, because answering the camera lets the
        // app go on to read the recorded file.
        ObtainImageAndVideoJobTest.answerCamera(host, video);
    }
}
