/*
 * Contract for the app's file access, extending the offline file-system interface. Its methods
 * take either a path string or a File and cover reading and writing text, bytes and streams,
 * deleting files and directories, opening zip archives and finding the file that belongs to an
 * attachment key and content type.
 */
package com.privivio.cura.client.core.filesystem;

import internal.sqlite.OfflineFileSystemInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

public interface CuraFileSystem extends OfflineFileSystemInterface {

    boolean deleteFile(String fileName) throws IOException;

    String readFromFile(String path) throws IOException;

    void writeToFile(String path, String content) throws IOException;

    void writeToBinaryFile(String path, InputStream content) throws IOException;

    File getFileFromCuraRoot(String path);

    void writeBytesToFile(File file, byte[] bytes) throws IOException;

    byte[] readBytesFromFile(File file) throws IOException;

    void deleteDirectoryRecursively(File folder) throws IOException;

    ZipFile getZipFile(String path) throws IOException;

    File getFileForAttachment(String attachmentKey, String contentType);
}
