package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class SharedFileHandler{
    /**
     * Provides a map which contains file name as keys and file path as values of all files at the given folder path
     */
    fun getAllFilesNamePathMapAtFolderPath(folderPath: String): Map<String, String> {
        // Walks the folder recursively, and when two files share a name in different subfolders,
        // the one visited last keeps the key.
        return File(folderPath).walk()
            .filter { it.isFile }
            .associate { it.name to it.path }
    }

    /**
     * Reads text of file located at filePath
     * @throws [FileNotFoundException] if file cannot be found
     */
    @Throws(FileNotFoundException::class)
    fun readFileText(filePath: String): String{
        // Reads with ISO-8859-1, the same charset writeToFile writes with.
        return File(filePath).readText(Charsets.ISO_8859_1)
    }

    /**
     * Writes string to file at filePath using the ISO-8859-1 charset.
     * @throws [IOException] if file cannot be found or open
     */
    @Throws(IOException::class)
    fun writeToFile(filePath: String, content: String){
        // Replaces any existing content; characters outside ISO-8859-1 cannot be written as they
        // are.
        File(filePath).writeText(content, Charsets.ISO_8859_1)
    }
}
