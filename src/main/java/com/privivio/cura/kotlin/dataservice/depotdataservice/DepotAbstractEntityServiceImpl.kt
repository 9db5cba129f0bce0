/*
 * Implements IAbstractEntityService on top of a CoreEntityService of DepotEntity. Reads and
 * searches call the core service, then hand its resources and includes to DepotMapperMaps, which
 * turns them into the requested entity classes; DepotProfileMap converts between classes and
 * profiles in both directions. Saves and deletes wrap the entities in one TRANSACTION Bundle,
 * serialize it with mapToFhir and pass the JSON string to the core service. Most read paths time
 * the core call and the mapping separately with measureTimedValue and log both durations.
 */
package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.logger.CuraLoggerFactory
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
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
import com.privivio.cura.kotlin.depot.model.Bundle
import com.privivio.cura.kotlin.depot.model.DepotEntity
import com.privivio.cura.kotlin.depot.model.DepotMapperMaps
import com.privivio.cura.kotlin.depot.model.DepotProfileMap
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum

import kotlinx.serialization.json.jsonObject

import kotlin.reflect.KClass
import kotlin.time.measureTimedValue

/**
 * The profile map and mapper maps are kept for every call, while moduleContextProvider and
 * alwaysOnline are only used at construction to build the logger and the core service.
 */
open class DepotAbstractEntityServiceImpl constructor(
    moduleContextProvider: ModuleContextProvider,
    private val depotProfileMap: DepotProfileMap,
    private val depotMapperMaps: DepotMapperMaps,
    alwaysOnline: Boolean
) : IAbstractEntityService {
    /**
     * The logger is built from the module's custom logger, so output goes wherever that module's
     * context sends it.
     */
    private val logger = CuraLoggerFactory.curaLogger(DepotAbstractEntityServiceImpl::class, moduleContextProvider.customLogger) {}

    /**
     * The core service is created and owned by this instance, and every read, search, save and
     * delete is sent through it.
     */
    private val coreEntityService = CoreEntityService<DepotEntity>(moduleContextProvider, alwaysOnline)

    /**
     * Resolves the profile for clazz, runs the core search, then maps the raw resources plus
     * includes into T. Begin and end log lines share one GUID so the two can be paired, and the
     * end line splits total time into search and mapping parts.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> search(
        clazz: KClass<T>,
        searchArgument: SearchArgument
    ): List<T> {
        val guid = GUIDHelper.createGUID()
        // Condition paths are built only for the log lines and have no effect on the search
        // itself.
        val conditionPaths = searchArgument.conditions.joinToString(",") { getPath(it) }
        logger.atInfo {
            this.message =
                "perfKey=\"MULTIPLATFORM_SEARCH.begin.${clazz.simpleName}(${conditionPaths})\" uuid=\"${guid}\""
        }

        // Search
        val (response, searchTime) = measureTimedValue {
            // This assigns mainProfile on the caller's SearchArgument, so the caller's object
            // still carries this profile after the call returns. The lookup is keyed by the
            // class's simple name, not its qualified name.
            searchArgument.mainProfile = depotProfileMap.getProfileFromClass(clazz.simpleName)
            return@measureTimedValue coreEntityService.search(searchArgument)
        }

        // Map the values into inner entity classes
        val (entities, mappedTime) = measureTimedValue {
            depotMapperMaps.mapList(clazz, response.resources, response.includes)
        }

        // The total is search time plus mapping time only, and does not include the time spent
        // building log messages.
        val totalTime = searchTime + mappedTime
        logger.atInfo {
            this.message =
                "perfKey=\"MULTIPLATFORM_SEARCH.end.${clazz.simpleName}(${conditionPaths})\" uuid=\"${guid}\" executionTimeMs=\"${totalTime.inWholeMilliseconds}\" " +
                        "searchTimeMs=\"${searchTime.inWholeMilliseconds}\" mappedTime=\"${mappedTime.inWholeMilliseconds}\" size1=\"${entities.size}\""
        }
        return entities
    }

    /**
     * Returns a short label for a condition, used only in logs. The when has no else branch, so
     * every new Condition subtype needs a branch here. A chained-or-reverse-chained condition is
     * logged as "?". A reverse chained condition recurses into its inner condition, so one
     * wrapping a condition with path "subject" yields "reverse.subject".
     */
    private fun getPath(x: Condition): String {
        return when (x) {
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
    }

    /**
     * Fails when any requested id is not found, because it delegates with fail set to true.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> read(
        clazz: KClass<T>,
        ids: List<Id>,
        includes: List<SearchInclude>,
    ): List<T> {
        return read(clazz, ids, includes, true)
    }

    /**
     * Passes fail=false and no includes, so a missing id returns null instead of throwing.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readOrNull(
        clazz: KClass<T>,
        id: Id
    ): T? {
        return read(clazz, listOf(id), emptyList(), false).firstOrNull()
    }

    @Throws(PlatformServiceException::class)
    override fun <T : Entity> read(
        clazz: KClass<T>,
        id: Id,
        includes: List<SearchInclude>,
    ): T {
        // When the id is missing, the private read throws PlatformNotFoundServiceException before
        // first() can throw on an empty list.
        return read(clazz, listOf(id), includes, true).first()
    }

    /**
     * Shared read path. Duplicate ids are collapsed before the core read. With fail set, the count
     * of returned resources must equal the count of unique ids. Without it, missing ids are simply
     * absent from the result.
     */
    @Throws(PlatformServiceException::class)
    private fun <T : Entity> read(
        clazz: KClass<T>,
        ids: List<Id>,
        includes: List<SearchInclude>,
        fail: Boolean
    ): List<T> {
        // An empty list returns before any profile lookup, core call or log line.
        if (ids.isEmpty())
            return emptyList()

        // The ids are deduplicated first; for example, [a, a, b] becomes two unique ids, so two
        // returned resources pass the check below.
        val uniqueIds = ids.toSet()

        val profile = depotProfileMap.getProfileFromClass(clazz.simpleName)
        val (response, searchTime) = measureTimedValue {
            coreEntityService.read(profile, uniqueIds.toList(), includes)
        }

        // The check compares counts only, not which ids came back. The message lists the original
        // ids, duplicates included.
        if (fail && response.resources.size != uniqueIds.size)
            throw PlatformNotFoundServiceException("$clazz with $ids not found!")

        val (entities, mappedTime) = measureTimedValue {
            depotMapperMaps.mapList(clazz, response.resources, response.includes)
        }

        val totalTime = searchTime + mappedTime
        logger.atInfo {
            this.message = "Read: clazz=\"${clazz.simpleName}\" executionTimeMs=\"${totalTime.inWholeMilliseconds}\" searchTimeMs=\"${searchTime.inWholeMilliseconds}\" mappedTime=\"${mappedTime.inWholeMilliseconds}\" size1=\"${entities.size}\""
        }
        return entities
    }

    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readVersion(
        clazz: KClass<T>,
        id: Id,
        includes: List<SearchInclude>,
    ): T {
        // Relies on the list version throwing for a missing id, so first() is only reached when a
        // result exists.
        return readVersion(clazz, listOf(id), includes).first()
    }

    /**
     * Reads specific versions. The ids are neither deduplicated nor timed, and no profile is
     * passed to the core call. Each requested id must equal some mapped entity's id. A miss raises
     * PlatformConcurrentModificationServiceException, not a not-found exception, and the message
     * shows typeAndIdPart and the version. An empty list still calls the core service.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readVersion(
        clazz: KClass<T>,
        ids: List<Id>,
        includes: List<SearchInclude>,
    ): List<T> {
        val response = coreEntityService.readVersion(ids, includes)
        val mappedResponse = depotMapperMaps.mapList(clazz, response.resources, response.includes)
        ids.forEach {
            val exists = mappedResponse.find { entity -> entity.id == it }
            if (exists == null) {
                throw PlatformConcurrentModificationServiceException(
                    "No result found for id ${
                        it.typeAndIdPart()
                    } with version ${it.version}"
                )
            }
        }
        return mappedResponse
    }

    /**
     * Every command in the transaction becomes one bundle entry, whose HTTP verb comes from
     * getVerb. The entry full URL and request URL are left as empty Uris, and the whole bundle is
     * sent in a single core save call.
     */
    @Throws(PlatformServiceException::class)
    override fun save(
        entityTransaction: EntityTransaction,
    ) {
        val bundle = Bundle(Id.create("Bundle"), BundleTypeEnum.TRANSACTION)
        bundle.entry = entityTransaction.entities.map {
            Bundle.Entry(
                null,
                Uri(""),
                request = Bundle.EntryRequest(null, method = getVerb(it.command), url = Uri("")),
                resource = it.entity
            )
        }
        // mapToFhir produces a JSON element, and toString turns it into the string the core
        // service expects.
        val json = depotMapperMaps.mapToFhir(bundle).toString()
        coreEntityService.save(json)
    }

    /**
     * Sends the transaction's entities as a DELETE-only bundle through the core delete call.
     */
    @Throws(PlatformServiceException::class)
    override fun delete(
        entityTransaction: EntityTransaction,
    ) {
        // Do check that we only send in delete commands
        if (entityTransaction.entities.filterNot { it.command == EntityCommandType.DELETE }.isNotEmpty()) {
            // This throws IllegalArgumentException, which is not a PlatformServiceException. The
            // message lists each offending entry, for example "CREATE(Patient)". An empty
            // transaction passes the check.
            throw IllegalArgumentException("delete() only accepts DELETE commands, but found: ${entityTransaction.entities.filterNot { it.command == EntityCommandType.DELETE }.joinToString { "${it.command}(${it.entity::class.simpleName})" }}")
        }
        val bundle = Bundle(Id.create("Bundle"), BundleTypeEnum.TRANSACTION)
        // The verb is fixed to DELETE here instead of using getVerb, which matches the check
        // above.
        bundle.entry = entityTransaction.entities.map {
            Bundle.Entry(
                null,
                Uri(""),
                request = Bundle.EntryRequest(null, method = HTTPVerbEnum.DELETE, url = Uri("")),
                resource = it.entity
            )
        }
        val json = depotMapperMaps.mapToFhir(bundle).toString()
        coreEntityService.delete(json)
    }

    /**
     * Reads ids of mixed types. The class for each returned resource is found from its own main
     * profile, so the result can hold different Entity subclasses. Ids are deduplicated, no count
     * check is made, and results follow the order of the core response.
     */
    @Throws(PlatformServiceException::class)
    override fun readWithIdsUntyped(ids: List<Id>): List<Entity> {
        if (ids.isEmpty())
            return emptyList()

        val (response, searchTime) = measureTimedValue {
            coreEntityService.readWithIds(ids.distinct())
        }

        val (entities, mappedTime) = measureTimedValue {
            response.resources.map {
                // The profile comes from each resource's JSON object, and the class is then looked
                // up from that profile, one resource at a time.
                val profile = depotProfileMap.getMainProfile(it.jsonObject)
                val clazz = depotProfileMap.getClazzFromProfile<Entity>(profile)
                depotMapperMaps.map(clazz, it, response.includes)
            }
        }

        val totalTime = searchTime + mappedTime
        logger.atInfo {
            this.message = "ReadWithIdsUntyped: executionTimeMs=\"${totalTime.inWholeMilliseconds}\" searchTimeMs=\"${searchTime.inWholeMilliseconds}\" mappedTime=\"${mappedTime.inWholeMilliseconds}\" size1=\"${entities.size}\""
        }
        return entities
    }

    /**
     * Unlike the private read, this neither resolves a profile nor checks counts, so missing ids
     * are silently absent from the result. An empty includes map is passed because no includes are
     * requested.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> readWithIds(clazz: KClass<T>, ids: Collection<Id>): List<T> {
        if (ids.isEmpty())
            return emptyList()

        val (response, searchTime) = measureTimedValue {
            coreEntityService.readWithIds(ids.distinct())
        }

        val (entities, mappedTime) = measureTimedValue {
            depotMapperMaps.mapList(clazz, response.resources, emptyMap())
        }

        val totalTime = searchTime + mappedTime
        logger.atInfo {
            this.message = "ReadWithIds: executionTimeMs=\"${totalTime.inWholeMilliseconds}\" searchTimeMs=\"${searchTime.inWholeMilliseconds}\" mappedTime=\"${mappedTime.inWholeMilliseconds}\" size1=\"${entities.size}\""
        }
        return entities
    }

    /**
     * Same flow and logging as search, but the core service returns id strings, and these are
     * turned into Id values instead of mapped entities.
     */
    @Throws(PlatformServiceException::class)
    override fun <T : Entity> searchForIds(clazz: KClass<T>, searchArgument: SearchArgument): List<Id> {
        val guid = GUIDHelper.createGUID()
        val conditionPaths = searchArgument.conditions.joinToString(",") { getPath(it) }
        logger.atInfo {
            this.message =
                "perfKey=\"MULTIPLATFORM_SEARCH_FOR_IDS.begin.${clazz.simpleName}(${conditionPaths})\" uuid=\"${guid}\""
        }

        // Search
        val (response, searchTime) = measureTimedValue {
            // This assigns mainProfile on the caller's argument, just as search does.
            searchArgument.mainProfile = depotProfileMap.getProfileFromClass(clazz.simpleName)
            return@measureTimedValue coreEntityService.searchForIds(searchArgument)
        }

        // Map the id strings into ids
        val (ids, mappedTime) = measureTimedValue {
            // mainProfile was assigned just above from getProfileFromClass, and a null result
            // there would fail here with a NullPointerException. The base class of that profile
            // becomes the type for ids that have none.
            getIdsFromStringList(response, depotProfileMap.getBaseClassFromProfile(searchArgument.mainProfile!!))
        }

        val totalTime = searchTime + mappedTime
        logger.atInfo {
            this.message =
                "perfKey=\"MULTIPLATFORM_SEARCH_FOR_IDS.end.${clazz.simpleName}(${conditionPaths})\" uuid=\"${guid}\" executionTimeMs=\"${totalTime.inWholeMilliseconds}\" " +
                        "searchTimeMs=\"${searchTime.inWholeMilliseconds}\" mappedTime=\"${mappedTime.inWholeMilliseconds}\" size1=\"${ids.size}\""
        }
        return ids
    }

    /**
     * A null list gives an empty result. A string with a slash, such as "t/42", is parsed whole by
     * Id.createFromString. A bare string such as "42" becomes Id(type, "42", null), with no
     * version.
     */
    private fun getIdsFromStringList(idsList: List<String>?, type: String): List<Id> {
        if (idsList == null) {
            return emptyList()
        }
        return idsList.map { idString ->
            if (isOfflineIdString(idString)) {
                Id.createFromString(idString)
            } else {
                Id(type, idString, null)
            }
        }
    }

    /**
     * Any slash anywhere in the string counts, not only a type/id separator.
     */
    private fun isOfflineIdString(idString: String): Boolean {
        return idString.contains("/")
    }

    /**
     * Maps entity command types to the HTTP verbs used in transaction bundle entries.
     */
    companion object {
        /**
         * The when has no else branch, so adding an EntityCommandType value requires a matching
         * verb here before the code compiles.
         */
        private fun getVerb(code: EntityCommandType): HTTPVerbEnum {
            return when (code) {
                EntityCommandType.CREATE -> HTTPVerbEnum.POST
                EntityCommandType.UPDATE -> HTTPVerbEnum.PUT
                EntityCommandType.DELETE -> HTTPVerbEnum.DELETE
            }
        }
    }
}
