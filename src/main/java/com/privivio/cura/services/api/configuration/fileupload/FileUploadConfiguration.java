/*
 * Describes one accepted upload type through four values: a file type string, an optional
 * extension, a size limit in megabytes and a display name. All fields are final and set once by a
 * constructor. The three-argument form delegates to the full constructor with a null extension.
 */
package com.privivio.cura.services.api.configuration.fileupload;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class FileUploadConfiguration implements Serializable {
    /**
     * Size limit of 25 megabytes, shared by all five default entries built in
     * FileUploadConfigurations.
     */
    public static final int MAX_VALUE_IN_MEGABYTES_FOR_FILE_SIZE = 25;

    private final String fileType;
    private final String fileExtension;
    private final int fileMaxSizeInMegabytes;
    private final String fileDisplayName;

    /**
     * Used for types that have no extension, such as the PDF default, so getFileExtension returns
     * null for them.
     */
    public FileUploadConfiguration(String fileType, int fileMaxSizeInMegabytes, String fileDisplayName) {
        this(fileType, null, fileMaxSizeInMegabytes, fileDisplayName);
    }

    @JsonCreator
    public FileUploadConfiguration(String fileType, String fileExtension, int fileMaxSizeInMegabytes, String fileDisplayName) {
        this.fileType = fileType;
        this.fileExtension = fileExtension;
        this.fileMaxSizeInMegabytes = fileMaxSizeInMegabytes;
        this.fileDisplayName = fileDisplayName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFileExtension() {
        return fileExtension;
    }


    public int getFileMaxSizeInMegabytes() {
        return fileMaxSizeInMegabytes;
    }



    public String getFileDisplayName() {
        return fileDisplayName;
    }

    @Override
    public String toString() {
        return "FileUploadConfiguration{" +
                "fileType='" + fileType + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", fileMaxSizeInMegabytes=" + fileMaxSizeInMegabytes +
                ", fileDisplayName='" + fileDisplayName + '\'' +
                '}';
    }
}
