/*
 * Serves translated strings from properties resources, cached per locale. Each getter first calls
 * loadLocale, which builds a key from the locale resolver, loads and merges the configured files
 * once under a shared lock and keeps the result in resources. The getter then reads one entry,
 * returns the key itself or throws when it is absent, and may format the entry with arguments.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.resource

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import kotlin.reflect.KClass

abstract class BaseResourceManager(
    private val clazz: KClass<*>,
    private val localeResolver: IMultiplatformLocaleResolver,
    vararg files: String
) {
    private val files: Array<out String>
    private val lock = Any()
    /**
     * Maps a locale key such as "de_AT" (language "de", country "AT"), or "de" when there is no
     * country, to the merged entries of all files for that locale. It is read and written only
     * while holding lock.
     */
    private val resources = HashMap<String, Map<String, String>>()
    private val resolver = ResourceManagerResolver()

    private fun loadLocale(): Map<String, String>? {
        var languageCountry = localeResolver.country()
        var localeKey = localeResolver.language()
        if (languageCountry != null) {
            localeKey += "_$languageCountry"
        }
        // Cached lookup under the lock; the check is repeated before loading so two threads cannot
        // both load the same locale.
        synchronized(lock) {
            if (resources.containsKey(localeKey)) {
                return resources[localeKey]
            }
        }
        synchronized(lock) {
            if (resources.containsKey(localeKey)) {
                return resources[localeKey]
            }
            // Merge every resource file for the locale, falling back to the default file per name
            for (file in files) {
                var props = resolver.getFile("${file}_${localeKey}.properties", clazz)
                // The fallback covers a whole file, not single keys: a locale file that exists but
                // lacks some keys supplies no default values for them.
                if (props.isEmpty()) {
                    props = resolver.getFile("${file}.properties", clazz)
                }
                val localeEntry = HashMap<String, Map<String, String>>()
                val existingValue = resources[localeKey]
                if (existingValue != null) {
                    // Map plus puts the new file's entries last, so when a key appears in several
                    // files, the later file in files wins.
                    localeEntry[localeKey] = existingValue + props
                } else {
                    localeEntry[localeKey] = props
                }
                resources.putAll(localeEntry)
            }
            return resources[localeKey]
        }
    }

    fun getString(key: String): String {
        // A missing translation returns the key unchanged, so callers always get a non-null
        // string.
        return loadLocale()?.get(key) ?: key
    }

    fun getStrings(key: String, separator: String): List<String> {
        // Each part is trimmed, so "a, b" with separator "," gives ["a", "b"]; a missing key
        // yields a list holding only the key.
        return getString(key).split(separator).map { it.trim() }
    }

    /**
     * Arguments are applied with String.format, so a pattern that needs more arguments than given
     * throws instead of falling back to the key.
     */
    fun getString(key: String, vararg args: String): String {
        val translation = loadLocale()?.get(key)?.let {
            resolver.format(it, *args)
        }
        return translation ?: key
    }

    @Throws(PlatformServiceException::class)
    fun getStringOrThrow(key: String): String {
        return loadLocale()?.get(key) ?: throw PlatformServiceException("Translation not found for: $key")
    }

    @Throws(PlatformServiceException::class)
    fun getStringOrThrow(key: String, vararg args: String): String {
        val translated = loadLocale()?.get(key) ?: throw PlatformServiceException("Translation not found for: $key")
        return resolver.format(translated, *args)
    }

    private fun formatTwoDigits(number: Int): String =
        if (number < 10) "0$number" else number.toString()

    fun getFormattedStringWithStyle(key: String, style: String, vararg args: Any): String {
        val formatted = args.map { param ->
            when (style) {
                // Only Int arguments are padded, so 7 becomes "07" and 12 stays "12"; any other
                // style or type uses toString.
                STYLE_TWO_DIGITS -> if (param is Int) formatTwoDigits(param) else param.toString()
                else -> param.toString()
            }
        }.toTypedArray()

        return getString(key, *formatted)
    }

    companion object {
        const val STYLE_TWO_DIGITS = "twoDigits"
    }

    init {
        this.files = files
    }
}
