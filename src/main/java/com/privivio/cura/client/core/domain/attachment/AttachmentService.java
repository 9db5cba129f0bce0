/*
 * Declares the attachment operations the client relies on: copying and synchronizing stored
 * attachments, deleting locally captured files, and reading upload limits for images, video and
 * audio. It also supplies a map of display names keyed by content type. The configuration getters,
 * synchronizeAttachment and the display-name lookup declare ServiceException, so callers must
 * handle failures there.
 */
package com.privivio.cura.client.core.domain.attachment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.configuration.fileupload.FileUploadConfiguration;
import com.privivio.cura.services.api.configuration.videoaudio.VideoAudioAttachmentConfiguration;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

public interface AttachmentService {

	Pair<String, String> copyAttachment( IdDt attachmentId, String fileExtension, String contentType );
	void synchronizeAttachment( IdDt versionedId, AttachmentReferenceDTO attachment ) throws ServiceException;
	void cleanupCapturedAttachments( List<String> capturedAttachmentLocalFilePaths );
    /**
     * Takes the upload configuration as an argument, so callers obtain it first, for example from
     * getImageAttachmentConfiguration.
     */
    long getMaximumAllowedAttachmentSizeInBytes( FileUploadConfiguration fileUploadConfiguration);
	FileUploadConfiguration getImageAttachmentConfiguration() throws ServiceException;
	VideoAudioAttachmentConfiguration getVideoAttachmentConfiguration() throws ServiceException;
	VideoAudioAttachmentConfiguration getAudioAttachmentConfiguration() throws ServiceException;
	/**
	 * Works from a video or audio configuration, as returned by the two getters above.
	 */
	boolean isEnoughFreeSpaceForRecording( VideoAudioAttachmentConfiguration attachmentConfiguration );
	Map<String, String> getFileContentTypeDisplayNameMap() throws ServiceException;
}
