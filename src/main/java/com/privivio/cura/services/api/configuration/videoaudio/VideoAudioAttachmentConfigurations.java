/*
 * Pairs one video and one audio attachment configuration, and a static factory builds a fixed pair
 * of defaults.
 */
package com.privivio.cura.services.api.configuration.videoaudio;

import java.io.Serializable;

public class VideoAudioAttachmentConfigurations implements Serializable {
    private VideoAudioAttachmentConfiguration videoAttachmentConfiguration;
    private VideoAudioAttachmentConfiguration audioAttachmentConfiguration;

    /**
     * Leaves both configurations null.
     */
    public VideoAudioAttachmentConfigurations() {
    }

    public VideoAudioAttachmentConfigurations(VideoAudioAttachmentConfiguration videoAttachmentConfiguration, VideoAudioAttachmentConfiguration audioAttachmentConfiguration) {
        this.videoAttachmentConfiguration = videoAttachmentConfiguration;
        this.audioAttachmentConfiguration = audioAttachmentConfiguration;
    }

    public VideoAudioAttachmentConfiguration getVideoAttachmentConfiguration() {
        return videoAttachmentConfiguration;
    }

    public VideoAudioAttachmentConfiguration getAudioAttachmentConfiguration() {
        return audioAttachmentConfiguration;
    }

    /**
     * Builds new objects on each call. Video gets type "video/mp4", extension mp4, a 300 MB
     * maximum size, a 2-minute recording limit and a disk-space minimum of 500. Audio gets two
     * MIME types in one comma-separated string, extension m4a, 100 MB, 30 minutes and a minimum of
     * 250.
     */
    public static VideoAudioAttachmentConfigurations getDefaultConfiguration() {
        VideoAudioAttachmentConfiguration videoDefault = new VideoAudioAttachmentConfiguration("video/mp4", "mp4", 300, 2, 500, "Video");
        VideoAudioAttachmentConfiguration audioDefault = new VideoAudioAttachmentConfiguration("audio/mp4, audio/x-m4a", "m4a", 100, 30, 250, "Lyd");
        return new VideoAudioAttachmentConfigurations(videoDefault, audioDefault);
    }
}
