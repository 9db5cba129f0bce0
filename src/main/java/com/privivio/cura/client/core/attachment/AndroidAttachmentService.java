/*
 * Manages attachment files and their settings on Android. It queues downloaded attachments for
 * local synchronization, labelled by content-type family, deletes captured files, and copies an
 * attachment under a new unique name. Size limits, capture settings and display names are read
 * through SettingServiceWrapper, where each lookup falls back to its defaults class.
 * getImageAttachmentConfiguration may return null, which getMaximumAllowedAttachmentSizeInBytes
 * handles by using 25 MB.
 */
package com.privivio.cura.client.core.attachment;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalContentFHIRDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.AttachmentExternalStorageUtil;
import com.privivio.cura.services.api.configuration.fileupload.FileUploadConfiguration;
import com.privivio.cura.services.api.configuration.fileupload.FileUploadConfigurations;
import com.privivio.cura.services.api.configuration.videoaudio.VideoAudioAttachmentConfiguration;
import com.privivio.cura.services.api.configuration.videoaudio.VideoAudioAttachmentConfigurations;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.tuple.Pair;

public class AndroidAttachmentService implements AttachmentService
{

	private final SettingServiceWrapper settingServiceWrapper;

	private final LocalContentFHIRDBService localContentFHIRDBService;

	private final ResourceManager resourceManager;

	private final CuraLogger logger;

	@Inject
	public AndroidAttachmentService(SettingServiceWrapper settingServiceWrapper, LocalContentFHIRDBService localContentFHIRDBService, ResourceManager resourceManager, CuraLogger logger)
	{
		this.settingServiceWrapper = settingServiceWrapper;
		this.localContentFHIRDBService = localContentFHIRDBService;
		this.resourceManager = resourceManager;
		this.logger = logger;
	}

	@Override
	public void synchronizeAttachment(IdDt localResourceId, AttachmentReferenceDTO attachmentReferenceDTO) throws ServiceException
	{
		// Forwards the reference's fields plus a resource name derived from its content type to
		// the local database for later synchronization.
		localContentFHIRDBService.addBinaryResourceForSynchronization(attachmentReferenceDTO.title,
			attachmentReferenceDTO.url, attachmentReferenceDTO.size,
			attachmentReferenceDTO.contentType,
			resolveResourceNameFromContentType(attachmentReferenceDTO.contentType), localResourceId,
			attachmentReferenceDTO.creation);
	}

	/**
	 * Matches by prefix: "video/mp4" gives the video name, "application/pdf" the default. The
	 * content type must not be null, or startsWith throws.
	 */
	private String resolveResourceNameFromContentType(String contentType)
	{
		if (contentType.startsWith("image/"))
		{
			return resourceManager.getResource("image_content_type_resource_name");
		}
		else if (contentType.startsWith("video/"))
		{
			return resourceManager.getResource("video_content_type_resource_name");
		}
		else if (contentType.startsWith("audio/"))
		{
			return resourceManager.getResource("audio_content_type_resource_name");
		}
		return resourceManager.getResource("default_content_type_resource_name");
	}

	@Override
	public void cleanupCapturedAttachments(List<String> capturedAttachmentFilePathList)
	{
		// A null or empty list does nothing; missing files are skipped and each delete result is
		// ignored.
		if (capturedAttachmentFilePathList == null || capturedAttachmentFilePathList.isEmpty()) return;

		capturedAttachmentFilePathList.stream()
			.map(path -> new File(path))
			.filter(file -> file.exists())
			.forEach(file -> file.delete());
	}

	@Override
	public long getMaximumAllowedAttachmentSizeInBytes(FileUploadConfiguration fileUploadConfiguration)
	{
		int fileMaxSizeInMegabytes = Optional.ofNullable(fileUploadConfiguration)
			.map(fuc -> fuc.getFileMaxSizeInMegabytes())
			.orElse(25);

		// The long literal makes the multiplication 64-bit, so large limits cannot overflow int;
		// the 25 MB default gives 26,214,400 bytes.
		return fileMaxSizeInMegabytes * 1048576L;
	}

	@Override
	public FileUploadConfiguration getImageAttachmentConfiguration() throws ServiceException
	{
		FileUploadConfigurations fileUploadConfigurations = settingServiceWrapper.getSetting(
			SettingItem.FILE_UPLOAD_CONFIGURATIONS,
			FileUploadConfigurations.class,
			FileUploadConfigurations.getDefaultConfigurations());

		return fileUploadConfigurations.getFileUploadConfigurations().stream()
			.filter(fileUploadConfiguration -> fileUploadConfiguration.getFileType().equals("image/*")
				|| fileUploadConfiguration.getFileType().equals("image/jpg"))
			.findFirst().orElse(null);
	}

	@Override
	public VideoAudioAttachmentConfiguration getVideoAttachmentConfiguration() throws ServiceException
	{
		return settingServiceWrapper.getSetting(
				SettingItem.VIDEO_AUDIO_ATTACHMENT_CONFIGURATIONS,
				VideoAudioAttachmentConfigurations.class,
				VideoAudioAttachmentConfigurations.getDefaultConfiguration())
			.getVideoAttachmentConfiguration();
	}

	@Override
	public VideoAudioAttachmentConfiguration getAudioAttachmentConfiguration() throws ServiceException
	{
		return settingServiceWrapper.getSetting(
				SettingItem.VIDEO_AUDIO_ATTACHMENT_CONFIGURATIONS,
				VideoAudioAttachmentConfigurations.class,
				VideoAudioAttachmentConfigurations.getDefaultConfiguration())
			.getAudioAttachmentConfiguration();
	}

	@Override
	public boolean isEnoughFreeSpaceForRecording(VideoAudioAttachmentConfiguration videoAudioAttachmentConfiguration)
	{
		try
		{
			// Dividing free bytes by 1,048,576 gives whole megabytes; 5,242,880,000 bytes free
			// gives 5000 MB.
			int megabytesAvailable = (int) (CuraApplication.getApplication().getAttachmentsDirectory().getAbsoluteFile().getFreeSpace() / 1048576); // bytes to MB

			// The check is strict: 5000 MB free against a 5000 MB minimum fails.
			if (megabytesAvailable > videoAudioAttachmentConfiguration.getMinAvailableDiskSpaceForRecord()) return true;

			logger.logInfo(String.format("There is not enough free space on the device (%s MB available), minAvailableDiskSpaceForRecord: %s MB", megabytesAvailable, videoAudioAttachmentConfiguration.getMinAvailableDiskSpaceForRecord()));
		}
		catch (Exception ex)
		{
			logger.logError("Unable to determine free space", ex);
		}

		return false;
	}

	@Override
	public Map<String, String> getFileContentTypeDisplayNameMap() throws ServiceException
	{
		List<FileUploadConfiguration> fileUploadConfigurations = settingServiceWrapper.getSetting(
				SettingItem.FILE_UPLOAD_CONFIGURATIONS,
				FileUploadConfigurations.class,
				FileUploadConfigurations.getDefaultConfigurations())
			.getFileUploadConfigurations();

		VideoAudioAttachmentConfigurations videoAudioAttachmentConfigurations = settingServiceWrapper.getSetting(
			SettingItem.VIDEO_AUDIO_ATTACHMENT_CONFIGURATIONS,
			VideoAudioAttachmentConfigurations.class,
			VideoAudioAttachmentConfigurations.getDefaultConfiguration());

		// The video and audio settings join the upload list, so their types get display names too
		// and overwrite earlier entries for the same type.
		fileUploadConfigurations.add(videoAudioAttachmentConfigurations.getVideoAttachmentConfiguration());
		fileUploadConfigurations.add(videoAudioAttachmentConfigurations.getAudioAttachmentConfiguration());

		Map<String, String> fileTypeDisplayNameMap = new HashMap<>();

		for (FileUploadConfiguration fileUploadConfiguration : fileUploadConfigurations)
		{
			if (fileUploadConfiguration.getFileType() == null || fileUploadConfiguration.getFileDisplayName() == null) continue;

			// Comma-separated types each map to the same name; "image/jpg,image/png" with "Photo"
			// yields two entries. Parts are not trimmed.
			String[] fileTypeArray = fileUploadConfiguration.getFileType().split(",");
			for (String fileType : fileTypeArray)
			{
				fileTypeDisplayNameMap.put(fileType, fileUploadConfiguration.getFileDisplayName());
			}
		}

		return fileTypeDisplayNameMap;
	}

	@Override
	public Pair<String, String> copyAttachment(IdDt localResourceId, String url, String path)
	{
		File attachmentFileToCopy = new File(path);
		String newAttachmentUrl;
		String newAttachmentPath;

		if (AttachmentExternalStorageUtil.isExternallyStored(url)) {
			// External copies get a scheme-prefixed name "<id part>_<uuid>.<ext>", keeping the
			// source extension, and the local path swaps the file name for the host part of that
			// URL.
			newAttachmentUrl = AttachmentExternalStorageUtil.prependScheme(localResourceId.getIdPart() + "_" + UUID.randomUUID().toString() + "." + FilenameUtils.getExtension(attachmentFileToCopy.getName()));
			newAttachmentPath = path.replace(attachmentFileToCopy.getName(), AttachmentExternalStorageUtil.getHostPart(newAttachmentUrl));
		} else {
			newAttachmentUrl = UUID.randomUUID().toString();
			// Local copies use a bare UUID as the URL and "<uuid>.<ext>" as the file name in the
			// same directory.
			newAttachmentPath = path.replace(attachmentFileToCopy.getName(), newAttachmentUrl + "." + FilenameUtils.getExtension(attachmentFileToCopy.getName()));
		}

		try {
			FileUtils.copyFile(attachmentFileToCopy, new File(newAttachmentPath));
		} catch (IOException e) {
			// A failed copy becomes an unchecked exception, so callers see no checked IOException.
			throw new RuntimeException("Could not copy attachment", e);
		}

		return Pair.of(newAttachmentUrl, newAttachmentPath);
	}
}
