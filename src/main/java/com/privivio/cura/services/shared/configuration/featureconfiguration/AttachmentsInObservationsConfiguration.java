/*
 * Holds two switches for attachments in observations, both false by default.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class AttachmentsInObservationsConfiguration extends FeatureConfigurationItem {

    private boolean isEnabled = false;
    /**
     * The audio and video switch is stored apart from isEnabled, and nothing here stops it being
     * true while the main switch is false.
     */
    private boolean isVideoAndAudioEnabled = false;

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean isVideoAndAudioEnabled() {
        return this.isVideoAndAudioEnabled;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setVideoAndAudioEnabled(boolean isVideoAndAudioEnabled) {
        this.isVideoAndAudioEnabled = isVideoAndAudioEnabled;
    }
}
