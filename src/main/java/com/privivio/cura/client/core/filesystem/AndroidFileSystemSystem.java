/*
 * Android-backed file system. Plain file names resolve inside the context's private files
 * directory. Attachment files are placed by content type and storage kind in directories taken
 * from the application object, which is fetched once at construction.
 */
package com.privivio.cura.client.core.filesystem;

import android.content.Context;

import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.util.AttachmentExternalStorageUtil;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class AndroidFileSystemSystem extends DiskFileSystem {

    private final Context context;
    private final CuraApplication curaApplication;

    @Inject
    public AndroidFileSystemSystem(Context context) {
        this.context = context;
        curaApplication = CuraApplication.getApplication();
    }

    @Override
    protected File getFile(String fileName) {
        File filesDir = context.getFilesDir();
        return new File(filesDir, fileName);
    }

    @Override
    public File getFileForAttachment(String attachmentKey, String contentType) {
        // Images go to the attachments directory with their subtype as extension, e.g. key abc
        // with image/jpeg becomes abc.jpeg. Externally stored keys are reduced to their host part
        // in the same directory, and all others use the application's files directory. contentType
        // must not be null.
        File directory;
        if (contentType.startsWith("image/")) {
            directory = curaApplication.getAttachmentsDirectory();
            attachmentKey += "." + contentType.split("/")[1];
        } else if (AttachmentExternalStorageUtil.isExternallyStored(attachmentKey)) {
            directory = curaApplication.getAttachmentsDirectory();
            attachmentKey = AttachmentExternalStorageUtil.getHostPart(attachmentKey);
        } else {
            directory = curaApplication.getFilesDir();
        }

        return new File(directory, attachmentKey);
    }

    @Override
    public String readFileAsString(String location) throws PlatformServiceException {
        try {
            return readFromFile(location);
        } catch (IOException e) {
            throw new PlatformServiceException("Could not read file " + location, e);
        }
    }
}
