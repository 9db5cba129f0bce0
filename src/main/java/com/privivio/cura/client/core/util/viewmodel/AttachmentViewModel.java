/*
 * Wraps an attachment reference and renders it as one line of text: the title, a friendly or raw
 * content type, and a rounded size in KB or MB. The type name comes from an optional map, tried
 * first with the exact content type and then with a wildcard for its top-level type. Text input is
 * refused, so the value can only be set or cleared through the value methods.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;

import java.text.DecimalFormat;
import java.util.Map;

public class AttachmentViewModel extends ValueViewModel<AttachmentReferenceDTO> {
    private final Map<String, String> contentTypeDisplayNameMap;

    /**
     * Create model to handle a attachment
     * @param contentTypeDisplayNameMap if null the mime content type will be show - otherwise the friendly display name from the content type is used
     */
    public AttachmentViewModel(Map<String, String> contentTypeDisplayNameMap) {
        this(contentTypeDisplayNameMap, null);
    }

    public AttachmentViewModel(Map<String, String> contentTypeDisplayNameMap, AttachmentReferenceDTO value) {
        super(value);
        this.contentTypeDisplayNameMap = contentTypeDisplayNameMap;
    }

    @Override
    public String getDisplayText() {
        AttachmentReferenceDTO attachmentReferenceDTO = getValue();
        if (attachmentReferenceDTO == null) {
            return "";
        }
        // Example: title "Report", a content type mapped to "PDF" and 2,621,440 bytes give "Report
        // (PDF - 2.5 MB)".
        return attachmentReferenceDTO.title + " (" + getFileTypeDisplayName(attachmentReferenceDTO) + " - " + getFileSize(attachmentReferenceDTO) + ")";
    }

    private String getFileSize(AttachmentReferenceDTO dto) {
        if (dto == null) {
            return "N/A";
        }
        // Sizes under 1024 KB print as whole kilobytes, for example 512,000 bytes gives "500 KB";
        // larger sizes switch to megabytes with one decimal place.
        double fileSizeInKb = Math.round(dto.size / 1024);
        if (fileSizeInKb < 1024) {
            DecimalFormat df = new DecimalFormat("#");
            return df.format(fileSizeInKb) + " KB";
        }
        double fileSizeInMb = fileSizeInKb / 1024;
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(fileSizeInMb) + " MB";
    }

    private String getFileTypeDisplayName(AttachmentReferenceDTO dto) {
        if (contentTypeDisplayNameMap == null) {
            return dto.contentType;
        }
        if (contentTypeDisplayNameMap.containsKey(dto.contentType)) {
            return contentTypeDisplayNameMap.get(dto.contentType);
        }
        String wildCardMime = dto.contentType.substring(0, dto.contentType.indexOf("/")) + "/*";
        if (contentTypeDisplayNameMap.containsKey(wildCardMime)) {
            return contentTypeDisplayNameMap.get(wildCardMime);
        }
        // Types with no exact or wildcard entry fall back to the raw content type string.
        return dto.contentType;
    }

    @Override
    public void setDisplayText(String value) {
        // Code that binds text to this model must not write text back into it; every call throws,
        // with the passed text appended to the message.
        throw new UnsupportedOperationException("This model does not support setting an attachment using a string. Use the attachment methods : " + value);
    }

    public void clear() {
        // After clearing, getDisplayText returns an empty string.
        setValue(null);
    }

    @Override
    public String toString() {
        return getDisplayText();
    }

}
