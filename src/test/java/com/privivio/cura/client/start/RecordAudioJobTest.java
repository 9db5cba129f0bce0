/*
 * Records two sound attachments in CaptureAudioActivity under Robolectric, where there is no
 * microphone. record() starts recording through the UI, takes the app's MediaRecorder out of the
 * fragment's model by reflection, and writes the given bytes to the recorder's output file. The
 * first recording is ended through the recorder's info listener as if the maximum length had been
 * reached, then rejected and deleted. The second is stopped by hand, accepted, named and saved
 * with the observation. storedBlob() then follows the server's read URI into blob storage to check
 * that the uploaded bytes equal the bytes written.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.attachments.CaptureAudioFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/**
 * Attachments: record audio (CaptureAudioActivity). With video and sound attachments in
 * observations switched on, the user starts a wound documentation observation, taps its sound
 * field and picks the audio input. The microphone (the device, played by the test: it writes the
 * recorded sound to the file the app's recorder was given) records; a recording that reaches the
 * configured maximum length is stopped by the code with its message and is rejected; the next one
 * is stopped by hand, accepted and named, shows in the field, and on save the app uploads it to the
 * outside blob storage through the write URI the server hands out, and the observation refers to it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordAudioJobTest {

    /**
     * Turns on attachments in observations together with video and audio. It is package-private,
     * so other tests can use it.
     */
    static final String VIDEO_AND_AUDIO = "{\"type\":\"attachmentsinobservationsconfiguration\",\"isEnabled\":true,\"isVideoAndAudioEnabled\":true}";

    @Test
    public void recordingReachesTheBlobStorage() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            DiagnosesJobTest.enableFeatures(host, VIDEO_AND_AUDIO);
            ObtainImageAndVideoJobTest.openWoundDocumentation(host);
            // RECORD_AUDIO is granted on the application shadow before the audio input is picked,
            // so the app already holds the permission.
            shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            ObtainImageAndVideoJobTest.tapAttachmentField(host, "Wound sound");
            host.clickText("attachment_choose_input_audio");
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "attachments.CaptureAudioActivity"), Duration.ofSeconds(30)));
            // One second of running lets the capture screen finish setting up before record is
            // tapped.
            host.runUntil(() -> false, Duration.ofSeconds(1));

            // A recording that reaches the maximum length (30 minutes by default) is stopped by the code.
            MediaRecorder recorder = record(host, new byte[] {1, 2, 3});
            // The recorder must carry a maximum duration of 30 * 60000 ms, which is 1,800,000 ms
            // or 30 minutes.
            assertEquals(30 * 60000, shadowOf(recorder).getMaxDuration());
            // Fires the app's own info listener with MAX_DURATION_REACHED, the event a recorder
            // sends when it reaches its limit.
            shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
            assertEquals("audio_capture_max_recording_reached", ShadowToast.getTextOfLatestToast());
            // Handling the limit must leave the recorder released.
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
            // The output path is saved now so the rejected file's deletion can still be checked
            // after the recorder is gone.
            File tooLong = new File(shadowOf(recorder).getOutputPath());
            host.top().findViewById(R.id.attachment_capture_audio_reject).performClick();
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.hasWindowText("audio_capture_confirm_delete_message"), Duration.ofSeconds(20)));
            host.clickText("ok_button");
            // After the delete dialog is confirmed with ok_button, the file must disappear from
            // disk within 20 s.
            assertTrue(host.runUntil(() -> !tooLong.exists(), Duration.ofSeconds(20)));

            // Distinctive bytes let the uploaded blob be compared byte for byte at the end.
            byte[] sound = "sound recorded at the wound".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            recorder = record(host, sound);
            // A second tap on record stops the recording, and the recorder must then be released.
            host.top().findViewById(R.id.attachment_capture_audio_record).performClick();
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
            host.top().findViewById(R.id.attachment_capture_audio_accept).performClick();
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.hasWindowText("name_attachment"), Duration.ofSeconds(30)));
            ((EditText) RobolectricHost.findView(host.viewWithText("name_attachment").getRootView(), EditText.class)).setText("Breathing at rest");
            host.clickText("save");
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30)));
            // Only the start of the field text is checked: the given name followed by an opening
            // bracketed part.
            assertTrue(host.runUntil(() -> ObtainImageAndVideoJobTest.picker(host, "Wound sound").getAttachmentEditText().getText().toString().startsWith("Breathing at rest (Lyd"), Duration.ofSeconds(10)));
            host.clickMenuItem("Save");

            String observations = "/fhir-server/fhir/Observation?subject=Patient/citizen-1";
            // The observation search is polled until the attachment name appears there.
            assertTrue(host.runUntil(() -> host.serverGet(observations).contains("Breathing at rest"), Duration.ofSeconds(60)));
            // attachmentOf picks the attachment of the wound-sound item out of the search result.
            JsonNode attachment = ObtainImageAndVideoJobTest.attachmentOf(host.serverGet(observations), "wound-sound");
            assertEquals("audio/mp4", attachment.get("contentType").asText());
            // The url is a storage id rather than a location: it has the externalstorageid scheme
            // and an .m4a file name.
            assertTrue(attachment.get("url").asText().startsWith("externalstorageid://") && attachment.get("url").asText().endsWith(".m4a"));
            // Polled because storedBlob returns null until the storage holds the blob.
            assertTrue(host.runUntil(() -> storedBlob(host, attachment.get("url").asText()) != null, Duration.ofSeconds(60)));
            assertArrayEquals(sound, storedBlob(host, attachment.get("url").asText()));
        }
    }

    /**
     * Taps record; the microphone records into the file the app gave its recorder. Returns the
     * app's recorder (the device's side of it).
     */
    static MediaRecorder record(RobolectricHost host, byte[] sound) throws Exception {
        // This tap must come first, because the recorder is read, and asserted to be recording,
        // only after it.
        host.top().findViewById(R.id.attachment_capture_audio_record).performClick();
        CaptureAudioFragment fragment = (CaptureAudioFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.capture_audio_fragment);
        // audioRecorder is looked up by name with getDeclaredField, so renaming that field makes
        // this throw NoSuchFieldException. The model getter is called twice, so both calls must
        // return the same object.
        java.lang.reflect.Field field = fragment.getModelForHandlingUnsavedChanges().getClass().getDeclaredField("audioRecorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(fragment.getModelForHandlingUnsavedChanges());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // Accept stays disabled while a recording is running.
        assertFalse(host.top().findViewById(R.id.attachment_capture_audio_accept).isEnabled());
        // Plays the microphone: Files.write creates or truncates the recorder's output file and
        // leaves exactly these bytes in it.
        java.nio.file.Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), sound);
        // One second of running lets the app notice the recording before the caller acts.
        host.runUntil(() -> false, Duration.ofSeconds(1));
        return recorder;
    }

    /**
     * The blob an attachment url names, as the outside storage holds it: read through the read URI
     * the server hands out for the url; null while the storage holds none.
     */
    static byte[] storedBlob(RobolectricHost host, String url) {
        try {
            // The attachment url contains characters such as "://", so it is URL-encoded into the
            // fileName query parameter.
            java.net.HttpURLConnection readUri = (java.net.HttpURLConnection) new java.net.URL(host.serverUrl()
                    + "/fhir-server/externalstorage/readuri?fileName=" + java.net.URLEncoder.encode(url, "UTF-8")).openConnection();
            // Any status other than 200 is reported as no blob yet, which the caller's poll takes
            // as "keep waiting".
            if (readUri.getResponseCode() != java.net.HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The response body is the read URI itself. It is decoded as UTF-8 text and then
            // opened as a URL.
            String blob = new String(readUri.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            try (java.io.InputStream stored = new java.net.URL(blob).openStream()) {
                return stored.readAllBytes();
            }
        } catch (java.io.IOException e) {
            // IOException is rethrown unchecked so storedBlob can be called inside runUntil's
            // lambda.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
