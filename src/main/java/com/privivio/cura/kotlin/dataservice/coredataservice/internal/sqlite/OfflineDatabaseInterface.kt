package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Each write method takes the bundle as a JSON string and reports saved resources through the
 * given notifier. Failures surface as PlatformServiceException.
 */
interface OfflineDatabaseInterface {
    @Throws(PlatformServiceException::class)
    fun transaction(
        bundleJson: String,
        saveNotifier: OfflineDatabaseSaveNotifier,
    )

    @Throws(PlatformServiceException::class)
    fun delete(
        bundleJson: String,
        saveNotifier: OfflineDatabaseSaveNotifier,
    )

    @Throws(PlatformServiceException::class)
    fun removeResourcesFromLocalDB(
        bundleJson: String,
        saveNotifier: OfflineDatabaseSaveNotifier,
    )

    /**
     * The caller supplies raw SQL; the wrapper name selects which resource type the rows belong
     * to, and a null wrapper name lets the rows' own resource types be checked instead.
     */
    @Throws(PlatformServiceException::class)
    fun searchForIds(
        sql: String,
        wrapperName: String,
    ): List<String>

    @Throws(PlatformServiceException::class)
    fun searchForResources(
        sql: String,
        wrapperName: String?,
    ): List<OfflineFHIRDBResource>

    /**
     * Unlike the other searches, no wrapper name is passed, so results may mix resource types.
     */
    @Throws(PlatformServiceException::class)
    fun searchForIncludes(sql: String): List<OfflineFHIRDBResource>
}
