/*
 * Turns a properties resource found by ResourceReader into a string map, and formats message
 * patterns with String.format.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.resource

import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Properties
import kotlin.reflect.KClass

class ResourceManagerResolver {
    fun getFile(file: String, clazz: KClass<*>): Map<String, String> {
        val properties = Properties()
        // A resource that cannot be found gives an empty map, which loadLocale treats as a missing
        // file; a found one is read as UTF-8.
        val inputStream = ResourceReader().readResource(file, clazz)
        inputStream?.use { stream ->
            properties.load(InputStreamReader(stream, StandardCharsets.UTF_8))
        }
        return properties.mapKeys { it.key.toString() }
            .mapValues { it.value.toString() }
    }

    fun format(value: String, vararg args: String): String {
        return String.format(value, *args)
    }
}
