/*
 * Lets the user take or pick an image or video, checks it against a size or length limit, shrinks
 * oversized video, asks for a title and hands the result back through the navigation service.
 * onCreate chooses the camera, the photo picker or both from the permission and hardware state. It
 * creates an empty placeholder file and an AttachmentCaptureDTO before launching the chosen
 * intent. onActivityResult fills that file from the returned URI when nothing was written to it,
 * then sends the DTO to image or video handling. The DTO and an awaiting-result flag survive
 * recreation, so a restored activity resumes handling only when no result is pending.
 */
package com.privivio.cura.client.component.attachments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.otaliastudios.transcoder.Transcoder;
import com.otaliastudios.transcoder.TranscoderListener;
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.attachment.AttachmentCaptureDTO;
import com.privivio.cura.client.core.attachment.AttachmentCaptureType;
import com.privivio.cura.client.core.attachment.AttachmentUtil;
import com.privivio.cura.client.core.attachment.CaptureAttachmentNavigationParameter;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.configuration.videoaudio.VideoAudioAttachmentConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.text.DecimalFormat;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Screen with a background image view; its whole lifecycle runs from onCreate through the capture
 * intent to a result or a dialog, and it ends by calling goBack in every path that completes.
 */
@NavigationName(NavigationNameValue.ATTACHMENT_OBTAIN_IMAGE_AND_VIDEO)
public class ObtainImageAndVideoActivity extends CommonActivityBase {

    private static final Logger LOGGER = LoggerFactory.getLogger(ObtainImageAndVideoActivity.class);
    /**
     * Bundle keys under which onSaveInstanceState stores, and onCreate restores, the in-flight DTO
     * and the pending-result flag.
     */
    private static final String CURRENT_DTO = "AttachmentCaptureDTO";
    private static final String AWAITING_RESULT = "AwaitingCaptureResult";

    /**
     * Milliseconds, compared against MediaMetadataRetriever durations in checkVideoValidity;
     * 120000 ms is two minutes.
     */
    private static final int MAX_VIDEO_DURATION = 120000;
    /**
     * Output bounds for the transcoder; transcodingNeeded treats a video wider than 640 or taller
     * than 480 as needing a re-encode.
     */
    private static final int DESIRED_VIDEO_WIDTH = 640;
    private static final int DESIRED_VIDEO_HEIGHT = 480;
    private static final int DESIRED_VIDEO_QUALITY = 0; // Set according to Android docs. Range is 0-1

    private AsyncExecutor asyncExecutor;
    private DialogService dialogService;
    private NavigationService navigationService;
    private ResourceManager resourceManager;
    private AttachmentService attachmentService;
    /**
     * Taken from the application object rather than the activity, so it is ready at field
     * initialisation, before onCreate runs.
     */
    private final PackageManager packageManager = CuraApplication.getApplication().getPackageManager();
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Describes the capture in progress: its type, field, attachment URL, local file path and,
     * later, its title; null until prepareURIForMedia manages to create the file.
     */
    private AttachmentCaptureDTO currentDTO;
    /**
     * True from the moment the DTO is created until a capture result arrives, so a recreated
     * activity does not process a placeholder file that is still empty.
     */
    private boolean awaitingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_background);
        dialogService = CoreServiceLocator.get().getDialogService();
        resourceManager = CoreServiceLocator.get().getResourceManager();
        attachmentService = CoreServiceLocator.get().getAttachmentService();
        asyncExecutor = CoreServiceLocator.get().getAsyncExecutor();
        navigationService = CoreServiceLocator.get().getNavigationService();

        // A fresh start reads the navigation parameter; a recreation only restores state, because
        // any capture intent or permission request was already launched before.
        if (savedInstanceState == null) {
            NavigationParameter parameter = getNavigationParameter();

            if (parameter instanceof CaptureAttachmentNavigationParameter captureAttachmentParameter) {
                // Order matters: with permission granted, the camera is usable at once; with a
                // camera but no permission, the user is asked first; with no camera at all, only
                // the photo picker can be offered, and if it is missing too nothing can be
                // obtained.
                if (isCameraPermissionGranted()) {
                    obtainMedia(captureAttachmentParameter);
                    return;
                }
                if (isCameraAccessible()) {
                    // The launcher is registered here, still inside onCreate, and only on this
                    // path, because only this path requests the permission.
                    setupPermissionLauncher(captureAttachmentParameter);
                    requestCameraPermission();
                    return;
                }
                if (!ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    showNoAccessibleCameraAndGalleryDialog();
                } else {
                    obtainMedia(captureAttachmentParameter);
                }

            }
        } else {
            currentDTO = (AttachmentCaptureDTO) savedInstanceState.getSerializable(CURRENT_DTO);
            awaitingResult = savedInstanceState.getBoolean(AWAITING_RESULT);
            // A restored DTO with no pending result means the capture already finished before
            // recreation, so handling is repeated to bring back the size check or the naming
            // dialog.
            if (currentDTO != null && !awaitingResult) {
                handleObtainedMedia(currentDTO);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are the capture type values passed to startActivityForResult in
        // obtainImage and obtainVideo, so results with any other code go only to super.
        if ((requestCode == AttachmentCaptureType.IMAGE.getValue() || requestCode == AttachmentCaptureType.VIDEO.getValue()) && resultCode == RESULT_OK) {
            awaitingResult = false;
            // The placeholder was created empty in prepareURIForMedia; the camera writes into it
            // through EXTRA_OUTPUT, while the picker returns a content URI in the intent instead.
            if (isOriginalFileEmpty()) {
                copyFile(data); // Original file can be empty depending on who is responsible for storing the media file. (camera / photo picker)
            }
            handleObtainedMedia(currentDTO);
        } else if ((requestCode == AttachmentCaptureType.IMAGE.getValue() || requestCode == AttachmentCaptureType.VIDEO.getValue()) && resultCode == RESULT_CANCELED) {
            awaitingResult = false;
            // Cancelling leaves only the empty placeholder behind, so it is removed before
            // leaving.
            new File(currentDTO.path).delete(); // Created original file can be left empty.
            goBack();
        }

        // Runs for every request code, including the ones handled above, so the base class still
        // sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Serialised so the DTO, including its file path, is still available after the process or
        // configuration change restarts the activity.
        outState.putSerializable(CURRENT_DTO, this.currentDTO);
        outState.putBoolean(AWAITING_RESULT, this.awaitingResult);
        super.onSaveInstanceState(outState);
    }

    // Must be called before Activity moves to a state when result launchers can not be set
    private void setupPermissionLauncher(CaptureAttachmentNavigationParameter captureAttachmentParameter) {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (!isGranted && !ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                        showPermissionSettingsDialog();
                    } else {
                        obtainMedia(captureAttachmentParameter);
                    }
                });
    }

    private void requestCameraPermission() {
        // The result comes back asynchronously in the callback registered by
        // setupPermissionLauncher, which must run first or the launcher is null.
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    private boolean isCameraAccessible() {
        // Checks for any camera, front or back, not for a specific lens.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    private boolean isCameraPermissionGranted() {
        // Asked again inside obtainImage and obtainVideo, because the answer may have changed
        // after the permission request.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void obtainMedia(CaptureAttachmentNavigationParameter captureAttachmentParameter) {
        // Images use a bare random UUID as media id, made in obtainImage; videos prefix the
        // resource id, so a resource id of 42 gives an id like 42_ followed by a UUID.
        switch (captureAttachmentParameter.getCaptureType()) {
            case IMAGE -> {
                String fieldIdentifier = captureAttachmentParameter.getFieldIdentifier();
                obtainImage(fieldIdentifier);
            }
            case VIDEO -> {
                String mediaId = String.format("%s_%s", captureAttachmentParameter.getResourceId(), UUID.randomUUID().toString());
                String fieldIdentifier = captureAttachmentParameter.getFieldIdentifier();
                obtainVideo(mediaId, fieldIdentifier);
            }
            default -> throw new IllegalStateException("Unexpected captureType: " + captureAttachmentParameter.getCaptureType());
        }
    }

    private void copyFile(Intent data) {
        if (data != null && data.getData() != null) {
            // Both streams are closed by try-with-resources, and the output overwrites the
            // placeholder at the DTO path.
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(currentDTO.path)) {
                IOUtils.copy(in, out);

            } catch (Exception e) {
                // Any failure, including a missing URI permission, shows the selection error
                // dialog, and its dismissal calls goBack.
                LOGGER.warn("Unable to copy selected media from gallery " + data.getData().getPath(), e);
                dialogService.showInformation("", resourceManager.getResource("media_selection_error_title"), resourceManager.getResource("ok"), (dialog) -> {
                    goBack();
                });
            }
        } else {
            LOGGER.warn("Unable to copy selected media from gallery. Intent or it's data is null");
            dialogService.showInformation("", resourceManager.getResource("media_selection_error_title"), resourceManager.getResource("ok"), (dialog) -> {
                goBack();
            });
        }
    }


    /*
     * MEDIA CAPTURING
     */

    private boolean isOriginalFileEmpty() {
        // A missing file also has length 0, so this is true both for an empty placeholder and for
        // one that is gone.
        return new File(currentDTO.path).length() == 0;
    }

    private File createFileToStore(String mediaId, AttachmentCaptureType captureType) {
        // The file name is the media id plus the type-specific extension from
        // AttachmentCaptureDTO, placed in the application's attachments directory.
        String mediaName = mediaId + AttachmentCaptureDTO.getFileExtension(captureType);
        File storageDir = CuraApplication.getApplication().getAttachmentsDirectory();
        return new File(storageDir, mediaName);
    }

    private void instantiateCurrentDTO(AttachmentCaptureType captureType, String fieldIdentifier, String mediaId, File mediaFile) {
        String attachmentUrl = AttachmentCaptureDTO.getAttachmentUrl(captureType, mediaId);
        currentDTO = AttachmentCaptureDTO.createInitialDTO(captureType, fieldIdentifier, attachmentUrl, mediaFile.getPath());
        // Set together with the DTO so that state saved from here on marks the capture as still
        // pending.
        awaitingResult = true;
    }

    private Uri prepareURIForMedia(AttachmentCaptureType captureType, String mediaId, String fieldIdentifier) {
        Uri mediaUri = null;
        File mediaFile = createFileToStore(mediaId, captureType);
        try {
            // createNewFile returns false when the name already exists; in that case, or on
            // IOException, no DTO is made, an error dialog that goes back is shown, and null is
            // returned as the URI.
            if (mediaFile.createNewFile()) {
                // The application package name is used as the FileProvider authority, giving the
                // camera app a content URI it can write to.
                mediaUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName(), mediaFile);
                instantiateCurrentDTO(captureType, fieldIdentifier, mediaId, mediaFile);
            } else {
                LOGGER.warn("Unable to create media file with id: " + mediaFile.getName());
                dialogService.showInformation("", resourceManager.getResource("camera_unavailable_dialog_error_title"), resourceManager.getResource("ok"), (dialog) -> {
                    goBack();
                });
            }
        } catch (IOException e) {
            LOGGER.warn("Unable to create media file with id: " + mediaFile.getName(), e);
            dialogService.showInformation("", resourceManager.getResource("camera_unavailable_dialog_error_title"), resourceManager.getResource("ok"), (dialog) -> {
                goBack();
            });
        }
        return mediaUri;
    }

    private void obtainImage(String fieldIdentifier) {
        // The grant flags let the camera app read and write the content URI set as EXTRA_OUTPUT.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        String mediaId = UUID.randomUUID().toString();
        // The placeholder file and the DTO are created here even when only the picker ends up
        // launched, which is why onActivityResult copies the picked file into it.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, prepareURIForMedia(AttachmentCaptureType.IMAGE, mediaId, fieldIdentifier));
        Intent pickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");

        // The chooser shows the camera intent first and the picker as an extra initial intent, so
        // the user can pick either source.
        Intent launchIntent = Intent.createChooser(cameraIntent, resourceManager.getResource("image_select"));
        launchIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickerIntent});

        // The three branches cover camera plus picker, camera only and picker only; when neither
        // is available, nothing is launched and the activity stays open.
        if (isCameraPermissionGranted() && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            startActivityForResult(launchIntent, AttachmentCaptureType.IMAGE.getValue());
        } else if (isCameraPermissionGranted()) {
            startActivityForResult(cameraIntent, AttachmentCaptureType.IMAGE.getValue());
            LOGGER.warn("Device too old for Photo Picker");
        } else if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
            startActivityForResult(pickerIntent, AttachmentCaptureType.IMAGE.getValue());
        }
    }

    private void obtainVideo(String mediaId, String fieldIdentifier) {
        // The video configuration comes from the attachment service on a background thread, while
        // the busy lock blocks the UI.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<VideoAudioAttachmentConfiguration>(dialogService.busyLock()) {

            @Override
            public VideoAudioAttachmentConfiguration runBackground() throws ServiceException {
                return attachmentService.getVideoAttachmentConfiguration();
            }

            @Override
            public void onSuccess(VideoAudioAttachmentConfiguration videoAudioAttachmentConfiguration) {
                // Recording needs free space sized by the configuration; without enough space, a
                // dialog goes back and no placeholder file is created.
                if (!attachmentService.isEnoughFreeSpaceForRecording(videoAudioAttachmentConfiguration)) {
                    showNotEnoughSpaceDialog();
                    return;
                }
                Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, DESIRED_VIDEO_QUALITY);
                // EXTRA_DURATION_LIMIT is in seconds, so a configured limit of 2 minutes becomes
                // 120.
                cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoAudioAttachmentConfiguration.getRecordMaxLengthInMinutes() * 60);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, prepareURIForMedia(AttachmentCaptureType.VIDEO, mediaId, fieldIdentifier));
                Intent pickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType("video/*");

                Intent launchIntent = Intent.createChooser(cameraIntent, resourceManager.getResource("video_select"));
                launchIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickerIntent});

                if (isCameraPermissionGranted() && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    startActivityForResult(launchIntent, AttachmentCaptureType.VIDEO.getValue());
                } else if (isCameraPermissionGranted()) {
                    startActivityForResult(cameraIntent, AttachmentCaptureType.VIDEO.getValue());
                    LOGGER.warn("Device too old for Photo Picker");
                } else if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                    startActivityForResult(pickerIntent, AttachmentCaptureType.VIDEO.getValue());
                }
            }

            @Override
            public boolean onFailure(ServiceException exception) {
                // Defers to the base task's default failure handling.
                return super.onFailure(exception);
            }
        });
    }


    /*
     * MEDIA HANDLING
     */

    private void handleObtainedMedia(AttachmentCaptureDTO currentDTO) {
        // Both callers pass the field itself, so the parameter and this.currentDTO are the same
        // object here.
        switch (currentDTO.captureType) {
            case IMAGE -> handleImageObtained(this.currentDTO);
            case VIDEO -> handleVideoObtained(this.currentDTO);
            default -> throw new IllegalStateException("Unexpected captureType: " + this.currentDTO.captureType);
        }
    }

    private void handleImageObtained(AttachmentCaptureDTO currentDTO) {
        String imagePath = currentDTO.path;

        // Guards against a restored or failed capture whose file is missing; the user is sent back
        // without any dialog.
        if (imagePath == null || !new File(imagePath).exists()) {
            LOGGER.warn("Trying to handle image that does not exist. Path: " + imagePath);
            goBack();
            return;
        }

        // Decodes and shows the preview on its own task, while the size check below runs
        // separately.
        setBackgroundImage(imagePath);

        File imageFile = new File(imagePath);

        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Long>(dialogService.busyLock()) {
            @Override
            public Long runBackground() throws ServiceException {
                // The byte limit is derived from the image attachment configuration fetched
                // through the service.
                return attachmentService.getMaximumAllowedAttachmentSizeInBytes(attachmentService.getImageAttachmentConfiguration());
            }

            @Override
            public void onSuccess(Long configurationFileSize) {
                // Strictly less than: a file exactly at the limit counts as too large.
                if (imageFile.length() < configurationFileSize)
                    showMediaNameDialog(imageFile);
                else
                    showImageTooLargeDialog(configurationFileSize, imageFile.length(), imageFile);
            }

            @Override
            public boolean onFailure(ServiceException exception) {
                // When the limit cannot be fetched, the captured image is removed and the user is
                // sent back before the base failure handling runs.
                imageFile.delete();
                goBack();
                return super.onFailure(exception);
            }
        });
    }

    private void handleVideoObtained(AttachmentCaptureDTO currentDTO) {
        String videoPath = currentDTO.path;

        if (videoPath == null || !new File(videoPath).exists()) {
            LOGGER.warn("Trying to handle media file that does not exist. Path: " + videoPath);
            goBack();
            return;
        }

        File mediaFile = new File(videoPath);
        // Shown before the task starts and cancelled in both outcomes; the transcoder listener
        // updates its bar while the task runs.
        ProgressDialog progressDialog = showProgressDialog();

        asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<Void>() {
            @Override
            public Void runBackground() throws ServiceException {
                // The duration check runs before transcoding, so an over-long video is rejected
                // without the cost of a re-encode.
                checkVideoValidity(ObtainImageAndVideoActivity.this.currentDTO.path);
                // When this returns, the file at mediaFile's path is either the transcoded output
                // or the original moved back under its name.
                transcodeIfNeeded(progressDialog, mediaFile);
                return null;
            }

            @Override
            public void onSuccess(Void aVoid) {
                progressDialog.cancel();
                showMediaNameDialog(mediaFile);
            }

            @Override
            public void onFailure(ServiceException exception) {
                progressDialog.cancel();
                // Only a too-long video is discarded; the dialog deletes the file on dismissal.
                if (exception instanceof VideoTooLongException) {
                    showVideoTooLongDialog(mediaFile);
                } else { // All transcoding errors would currently be ignored
                    showMediaNameDialog(mediaFile);
                }
            }
        });
    }


    /*
     * VIDEO PROCESSING
     */

    private void checkVideoValidity(String videoPath) throws VideoTooLongException {
        Long videoDuration = getVideoDuration(videoPath);
        // Formats minutes and leftover seconds for the message; 121500 ms gives 02:01.
        String duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(videoDuration), TimeUnit.MILLISECONDS.toSeconds(videoDuration) % 60);
        // With the 1000 ms margin the real limit is 121000 ms: 121000 passes, 121500 throws.
        if (videoDuration > MAX_VIDEO_DURATION + 1000) // Extended limit just as safety net in cases it slightly oversteps exact limit
            throw new VideoTooLongException("The length of the video is: " + duration + "minutes but it is not allowed to exceed 2 min.");
    }

    private long getVideoDuration(String videoPath) {
        // Stays 0 when the metadata cannot be read; the error dialog is queued and 0 is returned,
        // which passes the duration check.
        long durationInMilliSeconds = 0;
        try (MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever()) {
            metaRetriever.setDataSource(videoPath);
            durationInMilliSeconds = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (IOException e) {
            LOGGER.warn("Unable to extract metadata from media " + videoPath, e);
            dialogService.showInformation("", resourceManager.getResource("media_selection_error_title"), resourceManager.getResource("ok"), (dialog) -> {
                goBack();
            });
        }
        return durationInMilliSeconds;
    }

    private void transcodeIfNeeded(ProgressDialog progressDialog, File video) throws ServiceException {
        // For a file named abc.mp4 the original moves to raw-abc.mp4 in the same folder, so the
        // transcoder can write its output under the original path that the DTO still points to.
        File rawVideo = new File(video.getParent(), getRawMediaFileName(video.getName()));
        video.renameTo(rawVideo); // Original video will be stored under 'raw-' prefixed name
        LOGGER.info("Video transcoding started for file " + rawVideo.getName() + ". Original file size: " + rawVideo.length() / 1000 + "KB");
        try {
            // The transcoder reads the raw file and writes to the original path, capped at 480 by
            // 640 pixels and 3,000,000 bits per second.
            Transcoder.into(video.getAbsolutePath())
                    .addDataSource(rawVideo.getPath())
                    .setVideoTrackStrategy(DefaultVideoStrategy.atMost(DESIRED_VIDEO_HEIGHT, DESIRED_VIDEO_WIDTH).bitRate(3000000L).build())
                    .setListener(new DefaultTranscoderListener(progressDialog, rawVideo, video))
                    .setValidator((videoStatus, audioStatus) -> transcodingNeeded(rawVideo.getPath()))
                    .transcode().get();
        } catch (Exception e) {
            // Every failure, including an ExecutionException wrapping a transcoder error, is
            // turned into a ServiceException for the task's onFailure.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    private String getRawMediaFileName(String originalMediaFileName) {
        return "raw-" + originalMediaFileName;
    }

    private boolean transcodingNeeded(String videoPath) {
        boolean isNeeded;
        try (MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever()) {
            metaRetriever.setDataSource(videoPath);
            // Integer.valueOf unboxes to int; a 1920 by 1080 video exceeds 640 in width and is
            // transcoded, while 640 by 480 is kept as is.
            int videoWidth = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int videoHeight = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            isNeeded = videoWidth > DESIRED_VIDEO_WIDTH || videoHeight > DESIRED_VIDEO_HEIGHT;
        } catch (IOException e) {
            // Rethrown unchecked because the validator lambda cannot throw IOException.
            throw new UncheckedIOException("Error during extraction of metadata from media: " + videoPath, e);
        }
        return isNeeded;
    }

    /**
     * Inner class tied to one transcoding run: it updates the progress dialog and puts the right
     * file back under the DTO path when the run ends.
     */
    private class DefaultTranscoderListener implements TranscoderListener {

        private ProgressDialog progressDialog;
        private File video;
        private File rawVideo;
        /**
         * Set at construction so the logged durations measure from listener creation to
         * completion.
         */
        private long transcodingStartTime;

        private DefaultTranscoderListener(ProgressDialog progressDialog, File rawVideo, File video) {
            this.progressDialog = progressDialog;
            this.rawVideo = rawVideo;
            this.video = video;
            this.transcodingStartTime = System.currentTimeMillis();
        }

        @Override
        public void onTranscodeProgress(double v) {
            // Progress is a fraction from 0 to 1; the bar stays indeterminate until the first
            // positive value, then 0.37 with a maximum of 100 shows 37.
            if (v > 0) {
                progressDialog.setIndeterminate(false);
                progressDialog.setProgress((int) Math.round(v * progressDialog.getMax()));
            }
        }

        @Override
        public void onTranscodeCompleted(int resultCode) {
            // After a re-encode the output already sits at the original path, so only the raw copy
            // is removed.
            if (resultCode == Transcoder.SUCCESS_TRANSCODED) { // Transcoding was performed
                rawVideo.delete();
                LOGGER.info("Video transcoding was succesful for file " + rawVideo.getName() + ". Process took " + (System.currentTimeMillis() - transcodingStartTime) / 1000 + " seconds." +
                        " Output file size: " + video.length() / 1000 + "KB");
            } else if (resultCode == Transcoder.SUCCESS_NOT_NEEDED) { // Transcoding was not needed
                // Undoes the rename from transcodeIfNeeded, so the DTO path again holds the
                // untouched original.
                rawVideo.renameTo(video);
                LOGGER.info("Video transcoding was not needed for file " + rawVideo.getName() + ". Process took " + (System.currentTimeMillis() - transcodingStartTime) / 1000 + " seconds");
            }
        }

        @Override
        public void onTranscodeCanceled() {
            rawVideo.delete(); // Not sure if it's appropriate to delete there
            // Both the raw input and any partial output are removed.
            video.delete();
            LOGGER.info("Video transcoding was cancelled for file " + rawVideo.getName() + ". Process took " + (System.currentTimeMillis() - transcodingStartTime) / 1000 + " seconds");
        }

        @Override
        public void onTranscodeFailed(Throwable throwable) {
            rawVideo.renameTo(video); // On failure continue using original video
            LOGGER.error("Video transcoding threw an error for file " + rawVideo.getName() + ". Process took " + (System.currentTimeMillis() - transcodingStartTime) / 1000 + " seconds", throwable);
        }
    }


    /*
     * DIALOGS
     */

    private ProgressDialog showProgressDialog() {
        // Horizontal style with cancelling disabled, so the user cannot dismiss it while the
        // background task runs.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(resourceManager.getResource("video_transcoding_progress_bar_title"));
        progressDialog.setMessage(resourceManager.getResource("video_transcoding_progress_bar_message"));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    private void showMediaNameDialog(File mediaFile) {
        // The callback receives null when the user cancels naming; then the file is deleted and
        // nothing is returned, but goBack runs in both cases.
        dialogService.showTextEditDialog("name_attachment", "save", "cancel_meaning_do_something", "", true, obtainedName -> {
            if (obtainedName != null) {
                currentDTO.title = obtainedName;
                // Closes with the DTO as the result before goBack is also called below.
                navigationService.closeWithResult(currentDTO);
            } else {
                mediaFile.delete();
            }
            goBack();
        });
    }

    private void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setTitle(resourceManager.getResource("camera_or_gallery_permissions_not_granted_title"))
                .setMessage(resourceManager.getResource("camera_or_gallery_permissions_not_granted_message"))
                .setPositiveButton(resourceManager.getResource("camera_or_gallery_permissions_not_granted_open_settings"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Opens system settings without closing this activity, so the user comes
                        // back to the same screen.
                        openAppSettings();
                    }
                })
                .setNegativeButton(resourceManager.getResource("cancel_meaning_do_something"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        goBack();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen opens in its own task, keeps no history entry and stays out of
        // recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The package: scheme URI selects this application's details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void showNoAccessibleCameraAndGalleryDialog() {
        dialogService.showInformation(
                resourceManager.getResource("camera_and_gallery_not_accessible_message"),
                resourceManager.getResource("camera_and_gallery_not_accessible_title"),
                resourceManager.getResource("ok"), (dialog) -> {
                    goBack();
                });
    }

    private void showImageTooLargeDialog(Long configurationFileSize, long imageSize, File imageFile) {
        // Sizes are shown in mebibytes with two decimals: 5242880 bytes gives 5.00, and 524288
        // bytes gives .50 because the integer digits in the pattern are optional.
        DecimalFormat decimalFormat = new DecimalFormat("##.00");
        Double megaBytesFactor = 1048576d;
        String selectedImageFileSize = decimalFormat.format(imageSize / megaBytesFactor);
        String configuredFileSize = decimalFormat.format(configurationFileSize / megaBytesFactor);

        dialogService.showInformation(
                resourceManager.getResource("image_file_too_large_message", selectedImageFileSize, configuredFileSize),
                resourceManager.getResource("image_file_too_large_title"),
                resourceManager.getResource("ok"), (dialog) -> {
                    // The oversized image is removed only when the dialog is dismissed.
                    imageFile.delete();
                    goBack();
                });
    }

    private void showVideoTooLongDialog(File mediaFile) {
        dialogService.showInformation(
                resourceManager.getResource("video_file_too_long_message"),
                resourceManager.getResource("video_file_too_long_title"),
                resourceManager.getResource("ok"), (dialog) -> {
                    mediaFile.delete();
                    goBack();
                });
    }

    private void showNotEnoughSpaceDialog() {
        dialogService.showInformation(
                resourceManager.getResource("out_of_space_error_message"),
                resourceManager.getResource("out_of_space_error_title"),
                resourceManager.getResource("ok"), (dialog) -> {
                    goBack();
                });
    }

    private void setBackgroundImage(String path) {
        // Decodes the bitmap off the UI thread under the busy lock, then sets it on the background
        // image view in onSuccess.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Bitmap>(dialogService.busyLock()) {

            @Override
            public Bitmap runBackground() {
                // Decoding gets the current activity from CommonActivityBase, not this activity
                // instance directly.
                return AttachmentUtil.getBitmapFromImagePath(path, CommonActivityBase.getCurrentActivity());
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                ImageView imageView = findViewById(R.id.camera_background_image);
                imageView.setImageBitmap(bitmap);
            }
        });
    }

}
