/*
 * Holds the list of allowed upload configurations. The list is either empty, taken as passed, or
 * built by getDefaultConfigurations. The list reference is shared with whoever passed or reads it,
 * because neither the constructor nor the getter copies it.
 */
package com.privivio.cura.services.api.configuration.fileupload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FileUploadConfigurations implements Serializable {
    private List<FileUploadConfiguration> fileUploadConfigurations;

    public FileUploadConfigurations() {
        fileUploadConfigurations = new ArrayList<>();
    }

    public FileUploadConfigurations(List<FileUploadConfiguration> fileUploadConfigurations) {
        this.fileUploadConfigurations = new ArrayList<>();
        this.fileUploadConfigurations = fileUploadConfigurations;
    }

    public List<FileUploadConfiguration> getFileUploadConfigurations() {
        return fileUploadConfigurations;
    }

    /**
     * Builds five entries in a fixed order: PDF, Outlook mail, images, Word and Excel. Each entry
     * is capped at MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE, which is 25 megabytes. Only the Outlook
     * entry sets an extension, so the other four entries report a null extension.
     */
    public static FileUploadConfigurations getDefaultConfigurations() {
        List<FileUploadConfiguration> fileUploadConfiguration = new ArrayList<>();

        fileUploadConfiguration.add(new FileUploadConfiguration("application/pdf",
                FileUploadConfiguration.MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE, "PDF"));

        // A file type value may list several MIME types separated by commas, as in this entry and
        // in the Word entry.
        fileUploadConfiguration.add(new FileUploadConfiguration("application/vnd.ms-outlook,application/octet-stream", "msg",
                FileUploadConfiguration.MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE, "Outlook mail"));

        fileUploadConfiguration.add(new FileUploadConfiguration("image/*",
                FileUploadConfiguration.MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE, "Billede"));

        fileUploadConfiguration.add(new FileUploadConfiguration("application/msword,application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                FileUploadConfiguration.MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE, "Word dokument"));

        fileUploadConfiguration.add(new FileUploadConfiguration("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                FileUploadConfiguration.MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE, "Excel dokument"));

        return new FileUploadConfigurations(fileUploadConfiguration);
    }
}
