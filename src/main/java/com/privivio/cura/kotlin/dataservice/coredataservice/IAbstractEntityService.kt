/*
 * Declares the typed read, search and write operations of an entity service: reads by one id or a
 * list with optional includes, version reads, searches returning entities or only ids, and save or
 * delete of a whole EntityTransaction; each operation carries @Throws so Java callers see
 * PlatformServiceException as checked.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlin.reflect.KClass

interface IAbstractEntityService {
    @Throws(PlatformServiceException::class)
    fun <T : Entity> read(clazz: KClass<T>, id: Id, includes: List<SearchInclude> = emptyList()): T
    @Throws(PlatformServiceException::class)
    fun <T : Entity> read(clazz: KClass<T>, ids: List<Id>, includes: List<SearchInclude> = emptyList()): List<T>
    /**
     * Unlike read, takes no includes, and its return type is nullable.
     */
    @Throws(PlatformServiceException::class)
    fun <T : Entity> readOrNull(clazz: KClass<T>, id: Id): T?
    @Throws(PlatformServiceException::class)
    fun <T : Entity> readVersion(clazz: KClass<T>, id: Id, includes: List<SearchInclude> = emptyList()): T
    @Throws(PlatformServiceException::class)
    fun <T : Entity> readVersion(clazz: KClass<T>, ids: List<Id>, includes: List<SearchInclude> = emptyList()): List<T>
    @Throws(PlatformServiceException::class)
    fun <T : Entity> readWithIds(clazz: KClass<T>, ids: Collection<Id>): List<T>
    /**
     * Takes no class, so results come back as plain Entity and callers must check the concrete
     * type themselves.
     */
    @Throws(PlatformServiceException::class)
    fun readWithIdsUntyped(ids: List<Id>): List<Entity>
    @Throws(PlatformServiceException::class)
    fun <T: Entity> search(clazz: KClass<T>, searchArgument: SearchArgument): List<T>
    @Throws(PlatformServiceException::class)
    fun <T : Entity> searchForIds(clazz: KClass<T>, searchArgument: SearchArgument): List<Id>
    /**
     * Receives the whole transaction at once, so its commands arrive together in the order they
     * were added.
     */
    @Throws(PlatformServiceException::class)
    fun save(entityTransaction: EntityTransaction)
    @Throws(PlatformServiceException::class)
    fun delete(entityTransaction: EntityTransaction)
}
