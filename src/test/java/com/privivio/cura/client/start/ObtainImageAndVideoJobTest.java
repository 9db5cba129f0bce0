/*
 * Drives the photo-attachment flow with the test playing the camera. After the feature is enabled,
 * openWoundDocumentation brings up the observation form. picker and tapAttachmentField find an
 * attachment field by the start of its hint. answerCamera takes the capture Intent the host
 * collected in host.shared, writes the bytes to the file that Intent's output Uri names, and
 * delivers RESULT_OK to the top activity. attachmentOf reads the stored attachment back from the
 * server's bundle, and hasWindowText searches every shown window, dialogs included. The helpers
 * are package-private and static so that other tests can reuse them, and they expect the
 * observation form to be on top.
 */
package com.privivio.cura.client.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.AttachmentPicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Attachments: take a photo (ObtainImageAndVideoActivity). With attachments in
 * observations switched on (feature configuration), the user starts a wound documentation
 * observation (citizen context, floating action menu, observation browser), taps its photo field
 * and picks the image input; the camera (the device, played by the test: it writes the JPEG to the
 * file of the Uri the app passed and answers OK) returns. A photo over the upload limit is refused
 * with the code's message; the next one is named, shows in the field, and on save the app uploads
 * it to the stand-in's binary resources and the observation refers to it. The video half is
 * ObtainVideoJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObtainImageAndVideoJobTest {

    /**
     * Prefix that isTop puts before each relative screen name.
     */
    private static final String PACKAGE = "com.privivio.cura.client.component.";

    @Test
    public void photoReachesTheServer() throws Exception {
        try (RobolectricHost host = new RobolectricHost()) {
            // The same configuration object also turns on video and audio.
            DiagnosesJobTest.enableFeatures(host, "{\"type\":\"attachmentsinobservationsconfiguration\",\"isEnabled\":true,\"isVideoAndAudioEnabled\":true}");
            openWoundDocumentation(host);
            // Camera permission is granted on the application shadow before the image input is
            // picked.
            shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // One small JPEG serves both attempts: padded for the oversized one and as is for the
            // accepted one.
            byte[] photo = photo();

            // A photo over the image upload limit (25 MB by default) is refused with the code's message.
            tapAttachmentField(host, "Wound photo");
            host.clickText("attachment_choose_input_image");
            // Arrays.copyOf pads the JPEG with zero bytes to exactly 26 × 1024 × 1024 = 27,262,976
            // bytes, which is above the 25 MB limit.
            answerCamera(host, java.util.Arrays.copyOf(photo, 26 * 1024 * 1024));
            assertTrue(host.runUntil(() -> hasWindowText("image_file_too_large_title"), Duration.ofSeconds(30)));
            // Dismissing the message returns to the observation form, with nothing attached.
            host.clickText("ok");
            assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30)));

            tapAttachmentField(host, "Wound photo");
            host.clickText("attachment_choose_input_image");
            answerCamera(host, photo);
            assertTrue(host.runUntil(() -> hasWindowText("name_attachment"), Duration.ofSeconds(30)));
            ((EditText) RobolectricHost.findView(host.viewWithText("name_attachment").getRootView(), EditText.class)).setText("Wound left heel");
            host.clickText("save");
            assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(30)));
            // The field shows the typed name followed by " (Billede", so the check is on the
            // prefix only.
            assertTrue(host.runUntil(() -> picker(host, "Wound photo").getAttachmentEditText().getText().toString().startsWith("Wound left heel (Billede"), Duration.ofSeconds(10)));
            // The toolbar's Save stores the observation, which uploads the photo.
            host.clickMenuItem("Save");

            String observations = "/fhir-server/fhir/Observation?subject=Patient/citizen-1";
            assertTrue(host.runUntil(() -> host.serverGet(observations).contains("Wound left heel"), Duration.ofSeconds(60)));
            // "wound-photo" is the code of the component that holds the photo field.
            JsonNode attachment = attachmentOf(host.serverGet(observations), "wound-photo");
            assertEquals("image/jpg", attachment.get("contentType").asText());
            // The stored size must equal the JPEG's exact byte count.
            assertEquals(photo.length, attachment.get("size").asInt());
            // The attachment's url value serves as the key of the binary resource, both for its
            // metadata and for its content.
            String metadata = "/fhir-server/binaryresource/metadata/" + attachment.get("url").asText();
            // The metadata holds contentLength as a quoted string, so the expected JSON text is
            // built with quotes around the number.
            assertTrue(host.runUntil(() -> host.serverGet(metadata).contains("\"contentLength\":\"" + photo.length + "\""), Duration.ofSeconds(60)));
            // Downloads the stored bytes straight from the server and compares them byte for byte.
            // Try-with-resources closes the stream.
            try (java.io.InputStream stored = new java.net.URL(host.serverUrl() + "/fhir-server/binaryresource/" + attachment.get("url").asText()).openStream()) {
                assertArrayEquals(photo, stored.readAllBytes());
            }
        }
    }

    /** A small photo as the camera writes it: a JPEG. */
    static byte[] photo() {
        // A 64 × 48 red bitmap compressed to JPEG at quality 90. The byte length is only known at
        // run time, which is why the assertions use photo.length.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The camera app (the device): takes the capture Intent the app started through the chooser,
     * writes the media to the file its output Uri names (the app's FileProvider maps
     * "attachments" to files/attachments) and answers OK.
     */
    static void answerCamera(RobolectricHost host, byte[] media) throws Exception {
        // Waits until the capture activity is on top and the host has collected at least one
        // shared Intent.
        assertTrue(host.runUntil(() -> isTop(host, "attachments.ObtainImageAndVideoActivity") && !host.shared.isEmpty(), Duration.ofSeconds(30)));
        // Takes the newest Intent and removes it, so a later answerCamera call sees only its own.
        Intent camera = host.shared.remove(host.shared.size() - 1);
        // The typed getParcelableExtra overload reads the output Uri the app passed to the camera.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // The Uri's last path segment names the file under files/attachments, following the
        // FileProvider mapping. Files.write creates or overwrites it, so that directory must
        // already exist.
        java.nio.file.Files.write(new java.io.File(host.top().getFilesDir(), "attachments/" + output.getLastPathSegment()).toPath(), media);
        // Delivers the result for a chooser Intent wrapping the capture Intent, matching how the
        // app started the camera.
        shadowOf(host.top()).receiveResult(Intent.createChooser(camera, null), Activity.RESULT_OK, new Intent());
    }

    /** The attachment of the newest observation's component with this code, as the server holds it. */
    static JsonNode attachmentOf(String bundle, String code) throws Exception {
        JsonNode entries = new ObjectMapper().readTree(bundle).get("entry");
        // Searches from the last entry backwards, so the last match in bundle order is returned.
        for (int i = entries.size() - 1; i >= 0; i--) {
            for (JsonNode component : entries.get(i).get("resource").path("component")) {
                // Matches when the component's JSON text contains the code pair anywhere, and only
                // if the component holds a valueAttachment.
                if (component.toString().contains("\"code\":\"" + code + "\"") && component.has("valueAttachment")) {
                    return component.get("valueAttachment");
                }
            }
        }
        // Fails the test and shows the whole bundle.
        throw new AssertionError("No attachment " + code + " in " + bundle);
    }

    static boolean hasWindowText(String text) {
        // Checks every window, so text in a dialog is found as well as text in the activity.
        for (View root : RobolectricHost.windows()) {
            if (RobolectricHost.shownView(root, v -> RobolectricHost.hasText(v, text)) != null) {
                return true;
            }
        }
        return false;
    }

    /** Signs in, opens Karen Jensen and starts a wound documentation observation. */
    static void openWoundDocumentation(RobolectricHost host) throws Exception {
        // DiagnosesJobTest.openCitizen signs in and leaves the citizen context on top.
        DiagnosesJobTest.openCitizen(host);
        host.top().findViewById(R.id.floating_action_menu).performClick();
        // Half a second for the floating action menu's popup to appear.
        host.runUntil(() -> false, Duration.ofMillis(500));
        host.clickText("dynamic_observation_select_observation_fab");
        assertTrue(host.runUntil(() -> isTop(host, "observations.observationbrowser.ObservationsBrowserActivity"), Duration.ofSeconds(20)));
        assertTrue(host.runUntil(() -> host.describe().contains("Wound documentation"), Duration.ofSeconds(20)));
        host.clickText("Wound documentation");
        // Saving in the observation browser confirms the chosen type and opens its form.
        host.clickMenuItem("Save");
        assertTrue(host.runUntil(() -> isTop(host, "observations.dynamicobservation.DynamicObservationActivity"), Duration.ofSeconds(20)));
        // Waits for at least one attachment field, because the form builds its fields after it
        // loads.
        assertTrue(host.runUntil(() -> !RobolectricHost.views(host.top().getWindow().getDecorView(), AttachmentPicker.class).isEmpty(), Duration.ofSeconds(20)));
    }

    /** Taps the attachment field with this label. */
    static void tapAttachmentField(RobolectricHost host, String label) throws Exception {
        picker(host, label).getAttachmentEditText().performClick();
        // Half a second for the input chooser that the tap opens.
        host.runUntil(() -> false, Duration.ofMillis(500));
    }

    /** The attachment field with this label. */
    static AttachmentPicker picker(RobolectricHost host, String label) {
        for (View view : RobolectricHost.views(host.top().getWindow().getDecorView(), AttachmentPicker.class)) {
            AttachmentPicker picker = (AttachmentPicker) view;
            // Matched on the start of the hint. String.valueOf keeps a null hint from throwing.
            if (String.valueOf(picker.getAttachmentEditText().getHint()).startsWith(label)) {
                return picker;
            }
        }
        // Fails with a description of the screen when no field matches.
        throw new IllegalStateException("No attachment field " + label + ":\n" + host.describe());
    }

    static boolean isTop(RobolectricHost host, String screen) {
        // host.top() can be null when no activity is showing.
        return host.top() != null && (PACKAGE + screen).equals(host.top().getClass().getName());
    }
}
