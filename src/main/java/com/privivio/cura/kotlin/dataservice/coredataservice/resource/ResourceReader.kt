/*
 * Opens resources by name, first through the class loader and then from the module's source
 * resources folder. It builds two readers on top of this: readSmallResource returns raw bytes and
 * readFileAsString returns UTF-8 text.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.resource

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import kotlin.reflect.KClass

class ResourceReader {
    fun readSmallResource(resourceName: String, clazz: KClass<*>): ByteArray {
        // A missing resource gives an empty array, and the whole stream is read into memory.
        return readResource(resourceName, clazz)?.use { inputStream ->
            inputStream.readBytes()
        } ?: byteArrayOf()
    }

    fun readFileAsString(file: String, clazz: KClass<*>): String {
        return readResource(file, clazz)?.use { inputStream ->
            InputStreamReader(inputStream, StandardCharsets.UTF_8).readText()
        } ?: throw IllegalArgumentException("File not found: $file")
    }

    fun readResource(resourceName: String, clazz: KClass<*>): InputStream? {
        val classLoader = clazz.java.classLoader
        val resourceStream = classLoader.getResourceAsStream(resourceName)
        if (resourceStream != null) {
            return resourceStream
        }
        // Not on the classpath: look in the module's source resources next to the build output
        val url = clazz.java.getResource(".") ?: return null
        val path = url.path ?: return null
        // A class directory under "/proj/build/classes/" gives the root "/proj", so the name is
        // looked up under "/proj/src/commonMain/resources/". A path without "/build/" is used
        // whole.
        val moduleRoot = path.substringBefore("/build/")
        val sourceFile = File(moduleRoot, "src/commonMain/resources/$resourceName")
        return if (sourceFile.exists()) FileInputStream(sourceFile) else null
    }
}
