/*
 * Keeps screen state as serialized files under a session folder, with one subfolder per fragment
 * key. Storing creates a pointer with a fresh timestamp-and-UUID file name, writes the bytes
 * through the file system, then deletes every other file in that fragment folder, so only the
 * newest state remains. Retrieving reads the pointed-to file and deserializes it; a
 * serialVersionUID mismatch closes the current screen and yields null. deleteAll empties the whole
 * session folder.
 */
package com.privivio.cura.client.core.filesystem;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.SerialVersionUidException;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

public class FileBasedViewModelStorage implements ViewModelStorage {

    private final CuraFileSystem curaFileSystem;
    private final CuraLogger curaLogger;
    private final NavigationService navigationService;

    @Inject
    public FileBasedViewModelStorage(CuraFileSystem curaFileSystem, CuraLogger curaLogger, NavigationService navigationService) {
        this.curaFileSystem = curaFileSystem;
        this.curaLogger = curaLogger;
        this.navigationService = navigationService;
    }

    @Override
    public StoragePointer storeWithFragmentOverwrite(String fragmentKey, Serializable stateToSave) {
        AndroidStoragePointer storagePointer = new AndroidStoragePointer(fragmentKey);
        File file = getFile(storagePointer);
        byte[] data = stateToSave instanceof byte[] ? (byte[]) stateToSave : toBytes(stateToSave);
        try {
            curaFileSystem.writeBytesToFile(file, data);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write file: " + file + " with " + data.length + " bytes", e);
        }
        deleteOtherFilesInFolder(storagePointer);
        return storagePointer;
    }

    /**
     * A missing folder makes listFiles return null, which is treated as empty. Files that fail to
     * delete are only logged as warnings and skipped.
     */
    private void deleteOtherFilesInFolder(AndroidStoragePointer storagePointerNotToDelete) {
        if (curaLogger.isDebug())
            curaLogger.logDebug("Deleting all other files than " + storagePointerNotToDelete + " in the temporary fragment folder.");
        File[] files = getDir(storagePointerNotToDelete).listFiles();
        if (files == null) {
            files = new File[]{};
        }

        for (File file : files) {
            if (!file.getName().equals(storagePointerNotToDelete.getFilename())) {
                if (curaLogger.isDebug())
                    curaLogger.logDebug("Deleting file " + file + " as it is not the latest for the fragment (" + storagePointerNotToDelete.getFilename() + ")");
                if (!file.delete()) {
                    curaLogger.logWarning("Could not delete temporary file: " + file.getAbsolutePath() + ". We will try to delete it on log out.");
                }
            }
        }
    }

    @Override
    public void deleteAll() throws IOException {
        curaFileSystem.deleteDirectoryRecursively(curaFileSystem.getFileFromCuraRoot(AndroidStoragePointer.getRootPath()));
    }


    @Override
    public Serializable retrieve(StoragePointer storagePointer) {
        File file = getFile((AndroidStoragePointer) storagePointer);
        byte[] data;
        try {
            data = curaFileSystem.readBytesFromFile(file);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot retrieve temporary file: " + file.getAbsolutePath() + ". This should not normally happen.", e);
        }
        try {
            return toSerializable(data);
        } catch (SerialVersionUidException e) {
            curaLogger.logError("The current screen must be closed, as it seems to have been opened with an older version of the Cura app. Specifically, " +
                    "could not deserialize due to SerialVersionUID mismatch: " + storagePointer, e);
            // The screen is closed without saving and null is returned, so callers must allow for
            // a null state.
            navigationService.closeNoSave();
            return null;
        }
    }

    boolean isFileBased(StoragePointer storagePointer) {
        return storagePointer instanceof AndroidStoragePointer;
    }

    private File getFile(AndroidStoragePointer storagePointer) {
        String fileName = storagePointer.getPathAndFilename();
        return curaFileSystem.getFileFromCuraRoot(fileName);
    }

    private File getDir(AndroidStoragePointer storagePointer) {
        String path = storagePointer.getFragmentPath();
        return curaFileSystem.getFileFromCuraRoot(path);
    }

    private byte[] toBytes(Serializable serializable) {
        return SerializationUtils.serialize(serializable);
    }

    /**
     * Only class-version mismatches are converted to the checked SerialVersionUidException; any
     * other SerializationException is rethrown unchanged.
     */
    private Serializable toSerializable(byte[] bytes) throws SerialVersionUidException {
        try {
            return SerializationUtils.deserialize(bytes);
        } catch (SerializationException e) {
            if (isSerialVersionUidException(e)) {
                throw new SerialVersionUidException(e);
            }
            throw e;
        }
    }

    /**
     * Starts from the exception's cause, not the exception itself, and checks at most 250 causes.
     * A match needs an InvalidClassException whose message mentions both the local class
     * incompatibility and serialVersionUID.
     */
    private static boolean isSerialVersionUidException(RuntimeException e) {
        Throwable current = e; // walks the cause chain of the wrapping exception
        int cnt = 0;
        while ((current = current.getCause()) != null && cnt++ < 250) { // safety for endless loop
            if (current instanceof InvalidClassException && current.getMessage().contains("local class incompatible") && current.getMessage().contains("serialVersionUID")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Identifies one stored state, with the path session/<sanitized
     * key>/<yyyy-MM-dd_HH-mm-ss>---<uuid>.session. The UUID keeps names distinct even when two
     * saves fall in the same second.
     */
    private static class AndroidStoragePointer implements StoragePointer {

        private String fragmentKey;
        // Timestamp + random UUID:
        private String unique;

        private AndroidStoragePointer(String key) {
            this.fragmentKey = key;
            this.unique = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date()) + "---" + UUID.randomUUID().toString();
        }

        private String getPathAndFilename() {
            return getFragmentPath() + File.separator + getFilename();
        }

        private String getFilename() {
            return unique + ".session";
        }

        private String getFragmentPath() {
            return getRootPath() + File.separator + replaceInvalidChars(fragmentKey);
        }

        /**
         * Every character other than an ASCII letter, digit, hyphen or dot becomes an underscore,
         * e.g. list view#2 becomes list_view_2, so the key can serve as a folder name.
         */
        private String replaceInvalidChars(String fragmentKey) {
            return fragmentKey.replaceAll("[^-a-zA-Z0-9.]", "_");
        }

        /**
         * Used by every pointer and by deleteAll, so all stored state lives under this one folder.
         */
        private static String getRootPath() {
            return "session";
        }


        @Override
        public String toString() {
            return getPathAndFilename();
        }

    }
}
