/*
 * Callback that the offline database's write and delete calls receive to announce saved resources
 * to the UI.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface OfflineDatabaseSaveNotifier {
    @Throws(PlatformServiceException::class)
    fun notifyUIOfSavedResources(resource: Collection<Any>)
}
