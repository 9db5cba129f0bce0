package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.logger.CuraLoggerFactory
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.cura.model.Bundle
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommand
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCommandType
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConcurrentModificationServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformNotFoundServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.AndCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ChainedCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ChainedOrReverseChainedCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.CodeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.Condition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ExistCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.MissingCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.NumberCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.OrCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ResourceExistCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ResourceMissingCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReverseChainedCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum

import kotlin.reflect.KClass
import kotlin.time.measureTimedValue

import kotlinx.serialization.json.jsonObject

open class CuraAbstractEntityServiceImpl(
        moduleContextProvider: ModuleContextProvider,
        private val curaProfileMap: CuraProfileMap,
        private val curaMapperMaps: CuraMapperMaps,
        alwaysOnline: Boolean
) : IAbstractEntityService {
    private val logger = CuraLoggerFactory.curaLogger(CuraAbstractEntityServiceImpl::class, moduleContextProvider.customLogger) {}

    /**
     * The alwaysOnline flag is passed only to the core service and is not used elsewhere in this
     * class.
     */
    private val coreEntityService = CoreEntityService<CuraEntity>(moduleContextProvider, alwaysOnline)

    @Throws(PlatformServiceException::class)
    override fun <T : Entity> search(clazz: KClass<T>, searchArgument: SearchArgument): List<T> {
        val guid = GUIDHelper.createGUID()
        // The condition paths are joined with commas into the perfKey, so the begin and end log
        // lines for one search carry the same key and uuid and can be paired.
        val conditions = searchArgument.conditions.joinToString(",") { getPath(it) }

        logger.atInfo { message = "perfKey=\"MULTIPLATFORM_SEARCH.begin.${clazz.simpleName}($conditions)\" uuid=\"$guid\"" }

        val timeSearchResourceResult = measureTimedValue {
            // apply mutates the caller's SearchArgument, overwriting any mainProfile it already
            // had, so the same argument object carries the profile for clazz after this call.
            coreEntityService.search(searchArgument.apply {
                mainProfile = curaProfileMap.getProfileFromClass(clazz.simpleName)
            })
        }
        val timeMapList =
                measureTimedValue {
                    @Suppress("UNCHECKED_CAST")
                    curaMapperMaps.mapList(clazz, timeSearchResourceResult.value.resources, timeSearchResourceResult.value.includes) as List<T>
                }


        // The total counts only the core search and the mapping, not logging or GUID creation.
        val executionTime = timeSearchResourceResult.duration + timeMapList.duration

        logger.atInfo {
            message = "perfKey=\"MULTIPLATFORM_SEARCH.end.${clazz.simpleName}($conditions)\" " +
                      "uuid=\"$guid\" " +
                      "executionTimeMs=\"${executionTime.inWholeMilliseconds}\" " +
                      "searchTimeMs=\"${timeSearchResourceResult.duration.inWholeMilliseconds}\" " +
                      "mappedTime=\"${timeMapList.duration.inWholeMilliseconds}\" " +
                      "size1=\"${timeMapList.value.size}\""
        }

        return timeMapList.value
    }

    /**
     * This builds only a label for the perf log lines, never a query.
     * ChainedOrReverseChainedCondition has no single path and is shown as "?". A reverse chain is
     * prefixed with "reverse." and resolved recursively on its inner chained condition.
     */
    private fun getPath(x: Condition): String =
            when (x) {
                is AndCondition -> x.path
                is ChainedCondition -> x.path
                is ChainedOrReverseChainedCondition -> "?"
                is ExistCondition -> x.path
                is ReverseChainedCondition -> "reverse.${getPath(x.chainedCondition)}"
                is OrCondition -> x.path
                is BooleanCondition -> x.path
                is CodeCondition -> x.path
                is DateTimeCondition -> x.path
                is MissingCondition -> x.path
                is NumberCondition -> x.path
                is ReferenceCondition -> x.path
                is ResourceExistCondition -> x.path
                is ResourceMissingCondition -> x.path
                is StringCondition -> x.path
                is TokenCondition -> x.path
                is UriCondition -> x.path
        }

    /**
     * Retrieve a list of entities of type [T] from the database.
     * The operation will throw an exception if the entity was not found in the database.
     *
     * @param ids List of IDs of the entities to retrieve
     * @param includes List of includes to be included in the search
     * @return A list of entities of type [T]
     * @throws PlatformNotFoundServiceException if the entity was not found
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> read(clazz: KClass<T>, ids: List<Id>, includes: List<SearchInclude>): List<T> =
            read(clazz, ids, includes, true)

    /**
     * This passes failOnNull = false, so a missing entity gives null instead of
     * PlatformNotFoundServiceException. No includes are requested.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readOrNull(clazz: KClass<T>, id: Id): T? =
            read(clazz, listOf(id), listOf(), false).firstOrNull()

    /**
     * Retrieve an entity of type [T] from the database.
     * The operation will throw an exception if the entity was not found in the database.
     *
     * @param id ID of the entity to retrieve
     * @param includes List of includes to be included in the search
     * @return The entity of type [T]
     * @throws PlatformNotFoundServiceException if the entity was not found
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> read(clazz: KClass<T>, id: Id, includes: List<SearchInclude>): T =
            read(clazz, listOf(id), includes, true).first()

    /**
     * Retrieve a list of entities of type [T] from the database.
     * The operation will throw an exception if and only if [failOnNull] is true and one or more entities was not found.
     *
     * @param ids List of IDs of the entities to retrieve
     * @param includes List of includes to be included in the search
     * @param failOnNull If true the operation will throw an exception, if and only if the entity was not found.
     * @return A list of entities of type [T]
     */
    @Throws(PlatformServiceException::class)
    private fun <T : Entity> read(clazz: KClass<T>, ids: List<Id>, includes: List<SearchInclude>, failOnNull: Boolean): List<T> {
        // An empty id list returns at once without a core call or a log line, even when failOnNull
        // is true.
        if (ids.isEmpty()) return emptyList()

        // Duplicate ids are collapsed before the read, so [A, B, A] sends two ids and yields at
        // most two entities, not three.
        val distinctIds = ids.toSet()

        val profile = curaProfileMap.getProfileFromClass(clazz.simpleName)

        val timeSearchResourceResult = measureTimedValue {
            coreEntityService.read(profile, distinctIds.toList(), includes)
        }
        // The not-found check compares against the de-duplicated id count, so asking for the same
        // id twice does not fail. This holds only while the core read returns at most one resource
        // per distinct id.
        if (failOnNull && timeSearchResourceResult.value.resources.size != distinctIds.count()) {
            throw PlatformNotFoundServiceException(message = "$clazz with $ids not found!")
        }
        val timeMapList =
                measureTimedValue {
                    @Suppress("UNCHECKED_CAST")
                    curaMapperMaps.mapList(clazz, timeSearchResourceResult.value.resources, timeSearchResourceResult.value.includes) as List<T>
                }

        val executionTime = timeSearchResourceResult.duration + timeMapList.duration

        logger.atInfo {
            message =
                    "Read: clazz=\"${clazz.simpleName}\" " +
                    "executionTimeMs=\"${executionTime.inWholeMilliseconds}\" " +
                    "searchTimeMs=\"${timeSearchResourceResult.duration.inWholeMilliseconds}\" " +
                    "mappedTime=\"${timeMapList.duration.inWholeMilliseconds}\" " +
                    "size1=\"${timeMapList.value.size}\""
        }

        return timeMapList.value
    }

    /**
     * Retrieve an entity of type [T] from the database for the specific version stored in [id]. The operation can throw exception [PlatformConcurrentModificationServiceException]
     *
     * @param id the identity of the entity to retrieve, expected to contain a typeName, id and a version
     * @param includes List of includes to be included in the search
     * @return An entity
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readVersion(clazz: KClass<T>, id: Id, includes: List<SearchInclude>): T =
            readVersion(clazz, listOf(id), includes).first()

    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readVersion(clazz: KClass<T>, ids: List<Id>, includes: List<SearchInclude>): List<T> {

        // Unlike read, the ids are passed through without de-duplication and no profile is
        // resolved from clazz.
        val resources = coreEntityService.readVersion(ids, includes)

        @Suppress("UNCHECKED_CAST")
        val entities: List<T> = curaMapperMaps.mapList(clazz, resources.resources, resources.includes) as List<T>

        // Validate that all ids corresponding entities was found.
        ids.forEach { id ->
            val entity = entities.firstOrNull { it.id == id }
            // A missing id here means the requested version was not returned, so it is reported as
            // a concurrent modification rather than as not found. Matching uses Id equality, so
            // the returned entity's id must equal the requested id, version included if Id
            // equality compares it.
            entity ?: throw PlatformConcurrentModificationServiceException("No result found for id ${id.typeAndIdPart()} with version ${id.version}")
        }

        return entities
    }

    /**
     * Save the entities of a given entity set type defined by [entityTransaction].
     * The entities are sent as a single transaction bundle, where each entity becomes an entry
     * whose request method is derived from its command type.
     *
     * @param entityTransaction The entities to save.
     */
    @Throws(PlatformServiceException::class)
    override fun save(entityTransaction: EntityTransaction) {
        // Each entry's HTTP verb comes from its command type. Full URL and request URL are left as
        // empty Uris, so targeting relies on the entity itself. An empty transaction still
        // produces a bundle with no entries.
        val bundle =
                Bundle(
                        id = Id.create("Bundle"),
                        type = BundleTypeEnum.TRANSACTION,
                        entry = entityTransaction.entities.map { entityCommand ->
                            Bundle.Entry(
                                    fullUrl = Uri(""),
                                    request = Bundle.EntryRequest(method = getVerb(entityCommand.command), url = Uri("")),
                                    resource = entityCommand.entity
                            )
                        }
                )
        // The Bundle is mapped to FHIR and serialized to a string, and the core service works on
        // that serialized form.
        coreEntityService.save(curaMapperMaps.mapToFhir(bundle).toString())
    }

    @Throws(PlatformServiceException::class)
    override fun delete(entityTransaction: EntityTransaction) {
        // A mixed transaction is rejected with IllegalArgumentException before anything is sent.
        // The message lists only the offending commands with their entity class names.
        require(entityTransaction.entities.all { it.command == EntityCommandType.DELETE }) {
            "delete() only accepts DELETE commands, but found: " +
            entityTransaction.entities.filter { it.command != EntityCommandType.DELETE }.joinToString { "${it.command}(${it.entity::class.simpleName})" }
        }

        // Every entry is forced to DELETE. The require above guarantees this agrees with each
        // command.
        val bundle =
                Bundle(
                        id = Id.create("Bundle"),
                        type = BundleTypeEnum.TRANSACTION,
                        entry = entityTransaction.entities.map { entityCommand ->
                            Bundle.Entry(
                                    fullUrl = Uri(""),
                                    request = Bundle.EntryRequest(method = HTTPVerbEnum.DELETE, url = Uri("")),
                                    resource = entityCommand.entity
                            )
                        }
                )
        coreEntityService.delete(curaMapperMaps.mapToFhir(bundle).toString())
    }

    @Throws(PlatformServiceException::class)
    override fun readWithIdsUntyped(ids: List<Id>): List<Entity> {
        if (ids.isEmpty()) {
            return emptyList()
        }

        // Duplicate ids are removed before the core call, but a missing id does not raise an
        // error, so the result may be shorter than the input.
        val searchResult = measureTimedValue { coreEntityService.readWithIds(ids.distinct()) }

        val mappedList = measureTimedValue {
            // Each resource is mapped to the class of its own main profile, so one call may return
            // entities of different types.
            searchResult.value.resources
                    .map { element ->
                        curaMapperMaps.map(
                                curaProfileMap.getClazzFromProfile(
                                        curaProfileMap.getMainProfile(element.jsonObject)
                                ),
                                element,
                                searchResult.value.includes
                        )
                    }
        }

        val executionTime = searchResult.duration + mappedList.duration
        logger.atInfo {
            message = "ReadWithIdsUntyped: executionTimeMs=\"${executionTime.inWholeMilliseconds}\" searchTimeMs=\"${searchResult.duration.inWholeMilliseconds}\" mappedTime=\"${mappedList.duration.inWholeMilliseconds}\" size1=\"${mappedList.value.size}\""
        }

        return mappedList.value
    }

    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readWithIds(clazz: KClass<T>, ids: Collection<Id>): List<T> {
        if (ids.isEmpty()) {
            return emptyList()
        }

        // Missing ids are silently dropped here too.
        val result = measureTimedValue { coreEntityService.readWithIds(ids.distinct()) }

        val entities = measureTimedValue {
            // An empty include map is passed, so included resources returned by the core read are
            // not used in mapping.
            @Suppress("UNCHECKED_CAST")
            curaMapperMaps.mapList(clazz, result.value.resources, emptyMap()) as List<T>
        }

        val executionTime = result.duration + entities.duration
        logger.atInfo {
            message = "ReadWithIds: executionTimeMs=\"${executionTime.inWholeMilliseconds}\" searchTimeMs=\"${result.duration.inWholeMilliseconds}\" mappedTime=\"${entities.duration.inWholeMilliseconds}\" size1=\"${entities.value.size}\""
        }

        return entities.value
    }

    /**
     * Search for IDs of entities of type [T] based on the given [searchArgument] search criteria.
     *
     * @param clazz The KClass type of the entities to search for
     * @param searchArgument The search criteria to filter the entities by
     * @return A list of IDs of entities matching the search criteria
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> searchForIds(clazz: KClass<T>, searchArgument: SearchArgument): List<Id> {
        val guid = GUIDHelper.createGUID()
        val conditions = searchArgument.conditions.joinToString(",") { getPath(it) }

        logger.atInfo { message = "perfKey=\"MULTIPLATFORM_SEARCH_FOR_IDS.begin.${clazz.simpleName}($conditions)\" uuid=\"$guid\"" }

        val strings =
                measureTimedValue {
                    // This mutates the caller's argument the same way as search. The mainProfile
                    // set here is then read back below to pick the base type for ids without a
                    // slash.
                    coreEntityService.searchForIds(searchArgument.apply {
                        mainProfile = curaProfileMap.getProfileFromClass(clazz.simpleName)
                    })
                }
        // This must run after the search call, because it reads searchArgument.mainProfile, which
        // the apply block above has just set.
        val idsFromStringList =
                measureTimedValue { 
                    getIdsFromStringList(strings.value, curaProfileMap.getBaseClassFromProfile(searchArgument.mainProfile!!))
                }

        val executionTime = strings.duration + idsFromStringList.duration

        logger.atInfo {
            message =
                    "perfKey=\"MULTIPLATFORM_SEARCH_FOR_IDS.end.${clazz.simpleName}($conditions)\" " +  // Log the perf key with the searched paths
                    "uuid=\"$guid\" " +                                                             // Log the id of this search
                    "executionTimeMs=\"${executionTime.inWholeMilliseconds}\" " +                   // Log the total execution time
                    "searchTimeMs=\"${strings.duration.inWholeMilliseconds}\" " +                   // Log the total search time
                    "mappedTime=\"${idsFromStringList.duration.inWholeMilliseconds}\" " +           // Log the time it took to map the results
                    "size1=\"${idsFromStringList.value.size}\""                                     // Log the size of the result set
        }

        return idsFromStringList.value
    }

    /**
     * Helps transform an stringified list of IDs into an actual list of [Id] objects
     *
     * @param idsList The list of String IDs to transform
     * @param type    the type the Ids are referencing, e.g "Patient" to build the [Id]
     * @return A list of [Id] version of the input list
     */
    private fun getIdsFromStringList(idsList: List<String>?, type: String) =
            idsList?.map {
                // A string containing "/" is parsed whole by Id.createFromString. Any other string
                // is a bare id and gets the profile's base type with a null version, so
                // "Patient/1" and "1" with base type "Patient" follow different paths.
                if (isOfflineIdString(it))
                    Id.createFromString(it)
                else
                    Id(type, it, null)
            }
            ?: listOf()

    /**
     * Check if the given ID string is offline
     *
     * @param idString The ID string to check
     * @return true if the ID string is offline, false otherwise
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private fun isOfflineIdString(idString: String) = idString.contains("/")

    companion object {
        // The when is exhaustive over EntityCommandType, so adding a new command type fails
        // compilation here until it is given a verb.
        private fun getVerb(code: EntityCommandType): HTTPVerbEnum =
                when (code) {
                    EntityCommandType.CREATE -> HTTPVerbEnum.POST
                    EntityCommandType.UPDATE -> HTTPVerbEnum.PUT
                    EntityCommandType.DELETE -> HTTPVerbEnum.DELETE
                }
    }
}
