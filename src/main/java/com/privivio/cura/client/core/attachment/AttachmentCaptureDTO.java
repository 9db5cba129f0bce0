/*
 * Serializable holder for one attachment being captured: its kind, form field, URL, file path,
 * title and content type. The static helpers map a capture type to its content type, file
 * extension and attachment URL.
 */
package com.privivio.cura.client.core.attachment;

import com.privivio.cura.client.core.util.AttachmentExternalStorageUtil;

import java.io.Serializable;

public class AttachmentCaptureDTO implements Serializable
{
	public AttachmentCaptureType captureType;

	public String title;

	public String url;

	public String contentType;

	public String path;

	public String fieldIdentifier;

	public AttachmentCaptureDTO() {}

	public static AttachmentCaptureDTO createInitialDTO(AttachmentCaptureType attachmentCaptureType, String fieldIdentifier, String url, String path)
	{
		AttachmentCaptureDTO attachmentCaptureDTO = new AttachmentCaptureDTO();
		attachmentCaptureDTO.captureType = attachmentCaptureType;
		attachmentCaptureDTO.fieldIdentifier = fieldIdentifier;
		attachmentCaptureDTO.url = url;
		attachmentCaptureDTO.path = path;

		// Starts with an empty title rather than null.
		attachmentCaptureDTO.title = "";

		// Every constant has a branch; a future constant throws here instead of leaving
		// contentType unset.
		switch (attachmentCaptureType)
		{
			case IMAGE:
				attachmentCaptureDTO.contentType = "image/jpg";
				break;
			case VIDEO:
				attachmentCaptureDTO.contentType = "video/mp4";
				break;
			case AUDIO:
				attachmentCaptureDTO.contentType = "audio/mp4";
				break;
			default:
				throw new IllegalStateException("Unhandled captureType: " + attachmentCaptureType);
		}

		return attachmentCaptureDTO;
	}

	public static String getAttachmentUrl(AttachmentCaptureType attachmentCaptureType, String uniqueCaptureId)
	{
		switch (attachmentCaptureType)
		{
			case IMAGE:
				return uniqueCaptureId;
			case VIDEO:
			case AUDIO:
				// Video and audio URLs become the ID plus extension behind the external-storage
				// scheme, while image URLs stay the bare ID.
				return AttachmentExternalStorageUtil.prependScheme(uniqueCaptureId + getFileExtension(attachmentCaptureType));
			default:
				throw new IllegalStateException("Unhandled captureType: " + attachmentCaptureType);
		}
	}

	public static String getFileExtension(AttachmentCaptureType attachmentCaptureType)
	{
		switch (attachmentCaptureType)
		{
			case IMAGE:
				return ".jpg";
			case VIDEO:
				return ".mp4";
			case AUDIO:
				// Audio is saved with ".m4a" although createInitialDTO labels it "audio/mp4".
				return ".m4a";
			default:
				throw new IllegalStateException("Unhandled captureType: " + attachmentCaptureType);
		}
	}
}
