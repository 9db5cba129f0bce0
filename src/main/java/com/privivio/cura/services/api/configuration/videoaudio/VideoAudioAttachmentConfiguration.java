/*
 * Extends the file-upload settings with a maximum recording length in minutes and a minimum
 * available disk space required for recording, for video or audio attachments. Jackson builds it
 * through the annotated constructor, and its own two fields are final.
 */
package com.privivio.cura.services.api.configuration.videoaudio;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.configuration.fileupload.FileUploadConfiguration;

public class VideoAudioAttachmentConfiguration extends FileUploadConfiguration {
    private final int recordMaxLengthInMinutes;
    private final int minAvailableDiskSpaceForRecord;

    /**
     * Takes the display name last but passes it fourth to the parent, after type, extension and
     * maximum size. Keep this mapping when adding parameters, because both constructors are
     * positional.
     */
    @JsonCreator
    public VideoAudioAttachmentConfiguration(String fileType, String fileExtension, int fileMaxSizeInMegabytes, int recordMaxLengthInMinutes, int minAvailableDiskSpaceForRecord, String fileDisplayName) {
        super(fileType, fileExtension, fileMaxSizeInMegabytes, fileDisplayName);
        this.recordMaxLengthInMinutes = recordMaxLengthInMinutes;
        this.minAvailableDiskSpaceForRecord = minAvailableDiskSpaceForRecord;
    }

    public int getRecordMaxLengthInMinutes() {
        return recordMaxLengthInMinutes;
    }

    public int getMinAvailableDiskSpaceForRecord() {
        return minAvailableDiskSpaceForRecord;
    }


    @Override
    public String toString() {
        return "VideoAudioAttachmentConfiguration{" +
            "fileType='" + getFileType() + '\'' +
            ", fileExtension='" + getFileExtension() + '\'' +
            ", fileMaxSizeInMegabytes=" + getFileMaxSizeInMegabytes() +
            ", recordMaxLengthInMinutes=" + recordMaxLengthInMinutes +
            ", minAvailableDiskSpaceForRecord=" + minAvailableDiskSpaceForRecord +
            ", fileDisplayName='" + getFileDisplayName() + '\'' +
            '}';
    }
}
