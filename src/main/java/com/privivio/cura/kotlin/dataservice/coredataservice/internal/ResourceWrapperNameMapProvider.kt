/*
 * Looks up a wrapper name for a main profile, and the result may be null.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal

interface ResourceWrapperNameMapProvider {
    fun wrapperName(mainProfile: String): String?
}
