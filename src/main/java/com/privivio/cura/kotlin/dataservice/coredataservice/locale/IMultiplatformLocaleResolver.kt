/*
 * Declares two string lookups, one for a country and one for a language.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.locale

interface IMultiplatformLocaleResolver {
    fun country(): String
    fun language(): String
}
