/*
 * Runs an audio-capture screen where one record button steps through RECORD, STOP and PLAY. It
 * records microphone audio to an MPEG-4/AAC file in the application's attachments directory, while
 * a Handler-posted Runnable refreshes an hh:mm:ss label once per second. initialize must run
 * before recording, because it stores resourceId and fieldIdentifier and asynchronously loads the
 * maximum recording length. Accepting asks for a name and closes the screen with the capture DTO,
 * and rejecting deletes the file after confirmation. As an UnsavedChangesModel it reports pending
 * changes while the recorded file exists, and on leaving either saves it through accept or deletes
 * it.
 */
package com.privivio.cura.client.core.attachment;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.AttachmentViewerService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.configuration.videoaudio.VideoAudioAttachmentConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Registers itself as the recorder's info listener so that the max-duration event can stop
 * recording, and supplies the unsaved-changes hooks used when the user leaves the screen.
 */
public class CaptureAudioViewModel implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener, UnsavedChangesModel {

	private final CuraLogger curaLogger;
	private final DialogService dialogService;
	private final NavigationService navigationService;
	private final AttachmentViewerService attachmentViewerService;
	private final ResourceManager resourceManager;
	private final AttachmentService attachmentService;
	private final AsyncExecutor asyncExecutor;

	private final StringViewModel titleViewModel = new StringViewModel();
	private final LabelWidgetViewModel timeViewModel = new LabelWidgetViewModel();
	/**
	 * The current icon state also serves as the screen's state machine: the record click listener
	 * reads it to decide whether to record, stop or play.
	 */
	private IconViewModel<CaptureAudioIconState> recordIconModel;
	private final ButtonViewModel recordClickViewModel;
	/**
	 * Starts as GONE, but resetUI in the constructor immediately makes it visible and disabled; it
	 * becomes enabled only after a recording is stopped.
	 */
	private final VisibilityAndEnablementViewModel visibilityAndEnablementViewModel;
	private final ButtonViewModel acceptClickViewModel;
	private final ButtonViewModel rejectClickViewModel;

	private String resourceId;
	private String fieldIdentifier;
	private MediaRecorder audioRecorder;
	/**
	 * Set from the server configuration in initialize and converted to milliseconds for
	 * MediaRecorder.setMaxDuration.
	 */
	private int maxRecordingLengthInMinutes;
	/**
	 * Stays null until record has successfully created a file; afterwards it keeps the path, URL
	 * and later the user-entered title.
	 */
	private AttachmentCaptureDTO currentDTO;
	/**
	 * Becomes true only after MediaRecorder.start succeeds and false at the start of stop, so
	 * saveChanges and leaveChanges know whether the recorder must be stopped first.
	 */
	private boolean isRecording;
	/**
	 * While the naming dialog is open, hasUnsavedChanges returns false, so no second prompt
	 * appears on top of it.
	 */
	private boolean showingMediaNameDialog;

	/**
	 * Milliseconds since startTime as of the last timer tick; stopTimer adds it to timeBuff.
	 */
	private long millisecondTime;
	private long startTime;
	/**
	 * Accumulated time from earlier runs; startTimer resets it to 0, so each recording is timed
	 * from zero.
	 */
	private long timeBuff;
	private long updateTime = 0L;
	private int seconds;
	private int minutes;
	private int hours;

	private Handler handler;

	/**
	 * Example: updateTime 3725000 ms gives 3725 s, 62 min and 1 h, then 2 min and 5 s remain, so
	 * the label shows "01:02:05".
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			millisecondTime = SystemClock.uptimeMillis() - startTime;
			updateTime = timeBuff + millisecondTime;
			seconds = (int) (updateTime / 1000);
			minutes = seconds / 60;
			hours = minutes / 60;
			minutes = minutes % 60;
			seconds = seconds % 60;

			timeViewModel.setValue(String.format("%02d:%02d:%02d", hours, minutes, seconds));

			// Thread.interrupted also clears the flag; if it was set, the tick is not rescheduled
			// and the timer ends.
			if (Thread.interrupted()) {
				return;
			}
			// Re-posts itself every second until stopTimer removes the pending callback.
			handler.postDelayed(this, 1000);
		}
	};

	@Inject
	public CaptureAudioViewModel(CuraLogger curaLogger, DialogService dialogService, NavigationService navigationService,
								 AttachmentViewerService attachmentViewerService, ResourceManager resourceManager, AttachmentService attachmentService,
								 AsyncExecutor asyncExecutor) {

		this.curaLogger = curaLogger;
		this.dialogService = dialogService;
		this.navigationService = navigationService;
		this.attachmentViewerService = attachmentViewerService;
		this.resourceManager = resourceManager;
		this.attachmentService = attachmentService;
		this.asyncExecutor = asyncExecutor;

		recordIconModel = new IconViewModel<>(CaptureAudioIconState.RECORD);
		recordClickViewModel = new ButtonViewModel(new CaptureAudioRecordClickListener());
		visibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
		acceptClickViewModel = ButtonViewModel.createVisibleAndEnabled(new CaptureAudioAcceptClickListener());
		rejectClickViewModel = ButtonViewModel.createVisibleAndEnabled(new CaptureAudioRejectClickListener());

		// A no-argument Handler binds to the Looper of the constructing thread, so every timer
		// tick runs there.
		handler = new Handler();

		// Sets the label to 00:00:00 and the icon to RECORD, and overrides the GONE visibility set
		// above.
		resetUI();
	}

	public void initialize(String resourceId, String fieldIdentifier, AttachmentCaptureType captureType) {

		// Only audio capture is accepted; any other type fails fast before any state is stored.
		if (captureType != AttachmentCaptureType.AUDIO) {
			throw new IllegalStateException("Unsupported captureType: " + captureType);
		}

		titleViewModel.setValue(resourceManager.getResource("audio_capture_activity_title"));

		this.resourceId = resourceId;
		this.fieldIdentifier = fieldIdentifier;

		// Fetches the audio configuration in the background while holding the dialog service's
		// busy lock.
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<VideoAudioAttachmentConfiguration>(dialogService.busyLock()) {

			@Override
			public VideoAudioAttachmentConfiguration runBackground() throws ServiceException {
				return attachmentService.getAudioAttachmentConfiguration();
			}

			@Override
			public void onSuccess(VideoAudioAttachmentConfiguration configuration) {
				maxRecordingLengthInMinutes = configuration.getRecordMaxLengthInMinutes();

				// The not-enough-space dialog navigates back when dismissed, so recording cannot
				// proceed.
				if (!attachmentService.isEnoughFreeSpaceForRecording(configuration)) {
					showNotEnoughSpaceDialog();
				}

			}

			@Override
			public boolean onFailure(ServiceException e) {
				return super.onFailure(e);
			}
		});
	}

	/**
	 * The UI and timer switch to the recording state before the file is created; a failure here
	 * resets the UI to RECORD.
	 */
	private void record() {
		recordIconModel.setValue(CaptureAudioIconState.STOP);
		visibilityAndEnablementViewModel.setVisibleAndDisabled();
		startTimer();

		// For example, resourceId "R1" gives "R1_" followed by a random UUID, which keeps the file
		// names of repeated recordings distinct.
		String fileId = String.format("%s_%s", resourceId, UUID.randomUUID().toString());
		String fileName = fileId + AttachmentCaptureDTO.getFileExtension(AttachmentCaptureType.AUDIO);
		String url = AttachmentCaptureDTO.getAttachmentUrl(AttachmentCaptureType.AUDIO, fileId);

		try {
			File attachmentsDirectory = CuraApplication.getApplication().getAttachmentsDirectory();
			File mediaFile = new File(attachmentsDirectory, fileName);

			// createNewFile returns false if the file already exists, which counts as a failure
			// here.
			if (mediaFile.createNewFile()) {
				// The DTO is created before the recorder starts, so later errors in stop can log
				// its path.
				currentDTO = AttachmentCaptureDTO.createInitialDTO(AttachmentCaptureType.AUDIO, fieldIdentifier, url, mediaFile.getPath());
				audioRecorder = initializeMediaRecorder(mediaFile);
			} else {
				curaLogger.logWarning("Unable to create file with id: " + fileName);
				handleErrorAndDismiss();
				resetUI();
			}

		} catch (Exception e) {
			curaLogger.logError("An error occurred while recording audio - media file with id: " + fileName, e);
			handleErrorAndDismiss();
			resetUI();
		}
	}

	/**
	 * MediaRecorder calls must come in this order: set the source before the output format, the
	 * format before the encoder, and the output file before prepare and start.
	 */
	private MediaRecorder initializeMediaRecorder(File mediaFile) throws IOException {
		audioRecorder = new MediaRecorder();
		audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		// Converts minutes to milliseconds; for example, 5 minutes gives 300000.
		audioRecorder.setMaxDuration(maxRecordingLengthInMinutes * 60000);
		audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		audioRecorder.setOnInfoListener(this);
		audioRecorder.setOutputFile(mediaFile.getPath());
		audioRecorder.prepare();
		audioRecorder.start();
		isRecording = true;

		return audioRecorder;
	}

	/**
	 * The UI moves to PLAY and the timer stops before the recorder itself is stopped, so the
	 * button shows PLAY even if stopping fails.
	 */
	private void stop() {
		isRecording = false;
		recordIconModel.setValue(CaptureAudioIconState.PLAY);
		visibilityAndEnablementViewModel.setVisibleAndEnabled();
		stopTimer();

		try {
			// MediaRecorder.stop throws a RuntimeException if no valid audio was captured, for
			// example when stop follows start almost at once.
			audioRecorder.stop();
			audioRecorder.reset();

		} catch (Exception e) {
			curaLogger.logError("An error occurred while stopping audio - media file: " + (currentDTO == null ? "N/A" : currentDTO.path), e);
			handleErrorAndDismiss();
		} finally {
			// Release runs in finally so the native recorder is freed even after a failed stop;
			// the next record creates a new instance.
			if (audioRecorder != null) {
				audioRecorder.release();
			}
		}
	}

	private void play() {
		// Opens the recorded file with the local attachment viewer, using the content type stored
		// in the DTO.
		attachmentViewerService.showLocalAttachment(currentDTO.contentType, currentDTO.path);
	}

	private void startTimer() {
		// The first tick fires one second after start, so the label keeps its previous text until
		// then.
		timeBuff = 0L;
		startTime = SystemClock.uptimeMillis();
		handler.postDelayed(runnable, 1000);
	}

	private void stopTimer() {
		timeBuff += millisecondTime;
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
		// Reaching the configured maximum shows a toast and then takes the same stop path as the
		// user pressing stop.
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			Toast.makeText(CuraApplication.getApplication().getApplicationContext(),
					resourceManager.getResource("audio_capture_max_recording_reached"),
					Toast.LENGTH_SHORT)
					.show();
			stop();
		}
	}

	@Override
	public void onError(MediaRecorder mediaRecorder, int what, int extra) {
		curaLogger.logError("An error occurred while recording - what: " + what, null);
		handleErrorAndDismiss();
	}

	/**
	 * Stops the timer and shows the error dialog but leaves the icon state alone; record adds
	 * resetUI itself.
	 */
	private void handleErrorAndDismiss() {
		stopTimer();

		dialogService.showError(resourceManager.getResource("audio_capture_error_message"),
				resourceManager.getResource("audio_capture_error_title"),
				resourceManager.getResource("ok"));
	}

	private void resetUI() {
		timeViewModel.setValue("00:00:00");
		recordIconModel.setValue(CaptureAudioIconState.RECORD);
		visibilityAndEnablementViewModel.setVisibleAndDisabled();
	}

	private void accept() {
		String mediaFilePath = currentDTO.path;
		// The naming dialog opens only when the recorded file really exists; otherwise the screen
		// goes back without a result.
		if (mediaFilePath != null && new File(mediaFilePath).exists()) {
			showMediaNameDialog(new File(mediaFilePath));
		} else {
			curaLogger.logWarning("Trying to handle media file that does not exist. Path: " + mediaFilePath);
			navigationService.goBack();
		}
	}

	private void reject() {
		dialogService.showConfirmation("audio_capture_confirm_delete_message", "audio_capture_confirm_delete_title",
				"ok_button", "cancel_meaning_do_nothing", new PositiveAction() {
					@Override
					public void execute() {
						resetUI();
						deleteRecording();
					}
				});
	}

	private void deleteRecording() {
		// Only the file is removed and currentDTO is kept, so hasUnsavedChanges becomes false once
		// the file is gone.
		File mediaFile = new File(currentDTO.path);
		if (mediaFile.exists()) {
			mediaFile.delete();
		}
	}

	private void showMediaNameDialog(final File file) {
		showingMediaNameDialog = true;
		// A null return value means the dialog was cancelled; in that case the file is deleted
		// rather than returned.
		dialogService.showTextEditDialog("name_attachment", "save", "cancel_meaning_do_something", "", true, returnValue -> {
			if (returnValue != null) {
				currentDTO.title = returnValue;
				navigationService.closeWithResult(currentDTO);
			} else {
				file.delete();
			}
			// Navigation back and clearing of the flag happen in both branches, after the result
			// has been set or the file deleted.
			navigationService.goBack();
			showingMediaNameDialog = false;
		});
	}

	private void showNotEnoughSpaceDialog() {
		dialogService.showInformation(resourceManager.getResource("out_of_space_error_message"),
				resourceManager.getResource("out_of_space_error_title"),
				resourceManager.getResource("ok"), returnValue ->
						navigationService.goBack());
	}

	public StringViewModel getTitleViewModel() {
		return titleViewModel;
	}

	public LabelWidgetViewModel getTimeViewModel() {
		return timeViewModel;
	}

	public IconViewModel<CaptureAudioIconState> getRecordIconModel() {
		return recordIconModel;
	}

	public ButtonViewModel getRecordClickViewModel() {
		return recordClickViewModel;
	}

	public ButtonViewModel getAcceptClickViewModel() {
		return acceptClickViewModel;
	}

	public ButtonViewModel getRejectClickViewModel() {
		return rejectClickViewModel;
	}

	public VisibilityAndEnablementViewModel getVisibilityAndEnablementViewModel() {
		return visibilityAndEnablementViewModel;
	}

	@Override
	public boolean hasUnsavedChanges() {

		// Hide when using dialog
		if (showingMediaNameDialog) {
			return false;
		}

		if (currentDTO == null) {
			return false;
		}

		// Unsaved work exists exactly while the recorded file is on disk; deleting it clears this.
		return new File(currentDTO.path).exists();
	}

	@Override
	public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
		// Passes this model and the caller's callback on, so the unsaved-changes dialog is tied to
		// this capture.
		dialogService.showUnsavedChangesDialog(resourceManager,
				this,
				callback);
	}

	@Override
	public void saveChanges() {
		// Stopping first finalizes the file before accept checks whether it exists.
		if (isRecording) {
			stop();
		}
		accept();
	}

	@Override
	public void leaveChanges() {
		if (isRecording) {
			stop();
		}
		// Deletes the file before navigating back, so no orphaned recording is left behind.
		deleteRecording();
		navigationService.goBack();
	}

	public enum CaptureAudioIconState {
		RECORD,
		STOP,
		PLAY
	}

	private class CaptureAudioAcceptClickListener implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			accept();
		}
	}

	private class CaptureAudioRejectClickListener implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			reject();
		}
	}

	private class CaptureAudioRecordClickListener implements ButtonViewModelCallback {

		@Override
		public void onClick() {
			// Dispatches on the current icon: RECORD starts a recording, STOP ends it, and PLAY
			// opens the finished file.
			switch (recordIconModel.getValue()) {
				case RECORD:
					record();
					break;
				case STOP:
					stop();
					break;
				case PLAY:
					play();
					break;
			}
		}
	}
}
