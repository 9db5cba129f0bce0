/*
 * Holds at most one ExoPlayer, attached to a PlayerView, together with the media URI it plays.
 * initialize finds that URI: directly from the local URL, or in the background from
 * externalStorageUriService. resumePlayer and releasePlayer are meant to bracket the screen's
 * visible period. The resumed flag resolves the race between the two sides. If the URI arrives
 * while the screen is resumed, onSuccess starts the player. If it arrives earlier, the next
 * resumePlayer starts it. playbackPosition survives release, so playback continues where it
 * stopped.
 */
package com.privivio.cura.client.core.attachment;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.privivio.cura.client.component.attachments.AttachmentErrorUtil;
import com.privivio.cura.client.component.attachments.AttachmentViewerNavigationParamenter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.externalstorage.ExternalStorageUriService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

/**
 * Plays a video or sound attachment: a local file as it is, a stored attachment through the read
 * URI the server hands out for it.
 */
public class AttachmentVideoAudioViewerViewModel {

    private final ExternalStorageUriService externalStorageUriService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CuraLogger logger;
    private final AttachmentErrorUtil attachmentErrorUtil;
    private final StringViewModel titleViewModel = new StringViewModel();

    private PlayerView playerView;
    private ExoPlayer player;
    private Uri mediaUri;
    /**
     * Position in milliseconds, taken from the player on release. It starts at 0, so the first
     * playback begins at the start.
     */
    private long playbackPosition;
    /**
     * True from resumePlayer until releasePlayer, even while no player could be built yet because
     * the URI or the view was missing.
     */
    private boolean resumed;

    public AttachmentVideoAudioViewerViewModel(ExternalStorageUriService externalStorageUriService, AsyncExecutor asyncExecutor,
                                               DialogService dialogService, CuraLogger logger, AttachmentErrorUtil attachmentErrorUtil) {
        this.externalStorageUriService = externalStorageUriService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.logger = logger;
        this.attachmentErrorUtil = attachmentErrorUtil;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public void setPlayerView(PlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Finds the media to play; the player starts once it is known and the screen is resumed.
     */
    public void initialize(Context context, AttachmentViewerNavigationParamenter parameter) {
        // Without an attachment DTO, the local URL is played directly, and the title view model is
        // left unset.
        if (parameter.getAttachmentDt() == null) {
            mediaUri = Uri.parse(parameter.getLocalUrl());
            return;
        }
        titleViewModel.setValue(parameter.getAttachmentDt().title);
        String url = parameter.getAttachmentDt().url;
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
            @Override
            public String runBackground() throws ServiceException {
                return externalStorageUriService.getReadURI(url);
            }

            @Override
            public void onSuccess(String readUri) {
                mediaUri = Uri.parse(readUri);
                // If the screen is not resumed yet, the URI is only stored, and the next
                // resumePlayer call picks it up.
                if (resumed) {
                    resumePlayer(context);
                }
            }

            @Override
            public boolean onFailure(ServiceException e) {
                // The result of attachmentErrorUtil.isHandled for this URL is returned as the
                // task's failure result.
                return attachmentErrorUtil.isHandled(e, url);
            }
        });
    }

    public void resumePlayer(Context context) {
        // The flag is set before the guard below, so a URI that arrives later can still start the
        // player from onSuccess.
        resumed = true;
        // Nothing happens while the URI or the view is missing. An existing player is also kept,
        // so a repeated resume never builds a second one.
        if (mediaUri == null || playerView == null || player != null) {
            return;
        }
        player = new ExoPlayer.Builder(context).build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(mediaUri));
        // After a release, this resumes at the stored position; on the first start the position is
        // 0.
        player.seekTo(playbackPosition);
        player.setPlayWhenReady(true);
        // The media item and play-when-ready are set before prepare, so playback begins once the
        // player is ready.
        player.prepare();
        logger.logDebug("Playing attachment " + mediaUri);
    }

    public void releasePlayer() {
        resumed = false;
        if (player != null) {
            // The position must be read before release, because the released player is dropped
            // right after.
            playbackPosition = player.getCurrentPosition();
            player.release();
            // Clearing the reference lets the next resumePlayer pass its guard and build a fresh
            // player.
            player = null;
        }
    }
}
