package com.privivio.cura.kotlin.dataservice.coredataservice.locale

import java.util.Locale

/**
 * The JVM's default locale, read on each call.
 */
class LocaleResolver : IMultiplatformLocaleResolver {
    /**
     * Empty when the default locale carries only a language.
     */
    override fun country(): String = Locale.getDefault().country

    override fun language(): String = Locale.getDefault().language
}
