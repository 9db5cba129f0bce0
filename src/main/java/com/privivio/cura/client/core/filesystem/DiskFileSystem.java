/*
 * Implements the file operations on disk and leaves only getFile abstract. Every method that takes
 * a name resolves it through getFile, so subclasses choose the root directory. Text goes through
 * Java readers and writers, and bytes and streams go through Apache Commons IO. Recursive deletion
 * runs cleanDirectory and forceDelete in mutual recursion, continuing past failures and reporting
 * the last one.
 */
package com.privivio.cura.client.core.filesystem;

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;

public abstract class DiskFileSystem implements CuraFileSystem {

    @Override
    public boolean deleteFile(String fileName) throws IOException {
        File file = getFile(fileName);
        return file.delete();
    }

    @Override
    public String readFromFile(String fileName) throws IOException {
        File file = getFile(fileName);
        String result;

        // FileReader uses the platform default charset, and the file is read in chunks of 8192
        // characters.
        try (FileReader fileReader = new FileReader(file);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            StringBuilder stringBuilder = new StringBuilder();
            char[] buffer = new char[8192];
            int read;
            // Characters are copied as read, so line terminators are kept exactly as in the file.
            while ((read = bufferedReader.read(buffer)) != -1) {
                stringBuilder.append(buffer, 0, read);
            }

            result = stringBuilder.toString();
        }

        return result;
    }

    @Override
    public void writeToFile(String fileName, String fileContent) throws IOException {
        File file = getFile(fileName);
        // FileWriter without an append flag truncates, so any existing content is replaced.
        try (FileWriter fileWriter = new FileWriter(file)) {
            fileWriter.append(fileContent);
        }
    }

    @Override
    public File getFileFromCuraRoot(String fileName) {
        return getFile(fileName);
    }

    @Override
    public void writeBytesToFile(File file, byte[] bytes) throws IOException {
        // Commons IO creates missing parent directories before writing.
        FileUtils.writeByteArrayToFile(file, bytes);
    }

    @Override
    public byte[] readBytesFromFile(File file) throws IOException {
        return FileUtils.readFileToByteArray(file);
    }

    @Override
    public void deleteDirectoryRecursively(File folder) throws IOException {
        // Only the folder's contents are removed and the folder itself stays. A null or missing
        // folder does nothing.
        if (folder != null && folder.exists()) {
            cleanDirectory(folder);
        }
    }

    /**
     * Tries every entry even after failures and then rethrows the last IOException, e.g. if two of
     * three deletions fail, the second failure is thrown.
     */
    private static void cleanDirectory(final File directory) throws IOException {
        final File[] files = directory.listFiles();
        IOException exception = null;

        for (final File file : files) {
            try {
                forceDelete(file);
            } catch (final IOException ioe) {
                exception = ioe;
            }
        }

        if (null != exception) {
            throw exception;
        }
    }

    public static void forceDelete(final File file) throws IOException {
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            // Existence is checked before delete so that a failed delete of a missing file is
            // reported as FileNotFoundException rather than a generic IOException.
            final boolean filePresent = file.exists();
            if (!file.delete()) {
                if (!filePresent) {
                    throw new FileNotFoundException("File does not exist: " + file);
                }
                final String message =
                        "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }

    private static void deleteDirectory(final File directory) throws IOException {
        // A directory that does not exist is skipped silently. Otherwise it is emptied first,
        // because delete fails on a non-empty directory.
        if (directory.exists()) {
            cleanDirectory(directory);
            if (!directory.delete()) {
                final String message =
                        "Unable to delete directory " + directory + ".";
                throw new IOException(message);
            }
        }
    }

    @Override
    public void writeToBinaryFile(String fileName, InputStream content) throws IOException {
        File file = getFile(fileName);
        FileUtils.copyInputStreamToFile(content, file);
    }

    @Override
    public ZipFile getZipFile(String path) throws IOException {
        File file = getFile(path);
        // The caller owns the returned ZipFile and must close it.
        return new ZipFile(file);
    }

    @Override
    public String readFileAsString(String location) throws PlatformServiceException {
        try {
            return readFromFile(location);
        } catch (IOException e) {
            throw new PlatformServiceException("Could not read file", e);
        }
    }

    /**
     * Maps a name to a File under the subclass's root; every name-based method depends on it.
     */
    protected abstract File getFile(String fileName);
}
