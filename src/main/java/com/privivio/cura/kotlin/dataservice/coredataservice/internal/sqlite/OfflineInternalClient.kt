/*
 * Serves searches, reads, writes and file-based settings from offline storage made of two
 * databases, one for local data and one for master data. Searches turn an argument into SQL
 * through OfflineConditionProcessor, pick a database by main profile or by id type, join the
 * stored JSON text of the returned rows into one JSON array and decode it into JsonElements.
 * Referenced resources are then fetched in three passes with OfflineIncludeProcessor, which is
 * handed this client so it can call getResourcesForIncludes. Writes go only to the local-data
 * database and report through the save notifier. Value sets and system settings are read as files
 * whose names are derived from their URI or key.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.SearchResult
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformNotFoundServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.IInternalClient
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MasterDataTypeProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceWrapperNameMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.operation.SearchOperation
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BaseSearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import internal.sqlite.OfflineFileSystemInterface
import java.io.FileNotFoundException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no mutable state of its own, so each call depends only on its argument and the injected
 * providers and databases.
 */
class OfflineInternalClient(
    private val offlineFileSystemInterface: OfflineFileSystemInterface,
    private val offlineLocalDataDatabaseInterface: OfflineDatabaseInterface,
    private val offlineMasterDataDatabaseInterface: OfflineDatabaseInterface,
    private val fieldInfoMap: FieldInfoMapProvider,
    private val masterDataTypeProvider: MasterDataTypeProvider,
    private val resourceWrapperNameMapProvider: ResourceWrapperNameMapProvider,
    private val offlineDatabaseSaveNotifier: OfflineDatabaseSaveNotifier
) : IInternalClient {

    /**
     * A SearchArgument runs a condition query against its main profile; any other
     * BaseSearchArgument is treated as a read by resource ids.
     */
    override fun search(argument: BaseSearchArgument): SearchResult {
        if (argument is SearchArgument) {
            // Throws if the main profile has no wrapper name, because both the query and the
            // database call need it.
            val wrapperName = resourceWrapperNameMapProvider.wrapperName(argument.requiredMainProfile())
                ?: throw PlatformServiceException("Cannot field wrapper for main profile ${argument.mainProfile}")
            // The base SELECT, with name, JSON and id columns, is passed as the starting query
            // together with the argument's conditions.
            val queryString = OfflineConditionProcessor.processConditions(
                argument,
                fieldInfoMap,
                "SELECT DISTINCT res.resource_name,\n            res.fhir_json_data,\n            res.fhir_id\n            FROM FHIR_Resource res",
                wrapperName
            )
            // When the database returns no rows, the search returns an empty result instead of
            // decoding anything.
            val databaseResult = concatenateJsonDataFromOfflineDB(
                resolveRelevantDatabaseToQuery(argument.requiredMainProfile()).searchForResources(
                    queryString,
                    wrapperName
                )
            ) ?: return emptyResult()
            val deserializedResult =
                Json.decodeFromString(ListSerializer(JsonElement.serializer()), databaseResult)
            return SearchResult(
                deserializedResult,
                resolveIncludes(deserializedResult, argument.includes)
            )
        } else {
            return readWithIds(argument)
        }
    }

    /**
     * Throws instead of returning null, so callers can use the profile as a non-null String.
     */
    private fun BaseSearchArgument.requiredMainProfile(): String {
        return mainProfile
            ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
    }

    /**
     * A single id returns its resource with includes resolved; several ids return their resources
     * with an empty include map, so includes are not followed.
     */
    private fun readWithIds(argument: BaseSearchArgument): SearchResult {
        if (argument.typedResourceIds.isEmpty()) {
            return emptyResult()
        }
        // Throws when the ids span more than one resource type.
        val odi = resolveRelevantDatabaseToQuery(argument.typedResourceIds)
        if (argument.typedResourceIds.size == 1) {
            val id = argument.typedResourceIds.first().typeAndIdPart()
            val isMasterData = masterDataTypeProvider.isMasterDataReferenceConfigurationType(id)
            // With no main profile the wrapper name stays null and is still passed to the database
            // call.
            val wrapperName = argument.mainProfile?.let { resourceWrapperNameMapProvider.wrapperName(it) }
            // Doubling each single quote keeps the id inside the SQL string literal, for example
            // a'b becomes 'a''b'.
            val unparsedResult = concatenateJsonDataFromOfflineDB(
                odi.searchForResources(
                    "SELECT res.resource_name, res.fhir_json_data, res.fhir_id FROM FHIR_RESOURCE res WHERE res.fhir_id = '" + id.replace("'", "''") + "'",
                    wrapperName
                )
            ) ?: return emptyResult()
            val deserializedResult = Json.decodeFromString(
                ListSerializer(JsonElement.serializer()),
                unparsedResult
            )
            // Throws IllegalStateException when several rows share this fhir_id, since each row
            // decodes to one array element.
            check(deserializedResult.size == 1) { "Expected exactly one result for resource with id: $id" }
            return SearchResult(
                deserializedResult,
                resolveIncludes(deserializedResult, argument.includes)
            )
        }
        // Each id becomes its type-and-id string, and all of them are fetched with one IN query.
        val idList =
            argument.typedResourceIds.map { x -> x.typeAndIdPart() }.toList()
        return SearchResult(searchForIncludeResources(idList, odi), mapOf())
    }

    /**
     * Reads resources for version ids and, unlike readWithIds, resolves includes for any number of
     * ids.
     */
    private fun vReadWithIds(
        typedResourceIds: Set<Id>,
        includeParameters: Collection<SearchInclude>
    ): SearchResult {
        if (typedResourceIds.isEmpty()) {
            return emptyResult()
        }
        val odi = resolveRelevantDatabaseToQuery(typedResourceIds)
        // StructureDefinition resources are looked up by their versioned id
        val idList =
            typedResourceIds.map { x -> if (x.type.contains("StructureDefinition")) (x.typeAndIdPart() + "/_history/" + x.version) else x.typeAndIdPart() }
                .toList()
        // SQLite rejects the statement if the I_FHIRID index does not exist, because INDEXED BY
        // requires that index.
        val unparsedResult = concatenateJsonDataFromOfflineDB(
            odi.searchForIncludes(
                "SELECT res.resource_name, res.fhir_json_data, res.fhir_id\n            FROM FHIR_RESOURCE res\n            INDEXED BY I_FHIRID\n            WHERE res.fhir_id\n            IN (" + idList.joinToString(
                    transform = { "'" + it.replace("'", "''") + "'" }) + ")"
            )
        ) ?: return emptyResult()
        val deserializedResult = Json.decodeFromString(
            ListSerializer(JsonElement.serializer()),
            unparsedResult
        )
        // Includes are resolved from the decoded resources, so an empty database result never
        // reaches this step.
        val includeList = resolveIncludes(deserializedResult, includeParameters)
        return SearchResult(deserializedResult, includeList)
    }

    /**
     * Only the first id decides between the databases; for example {Patient/1, Patient/2} is
     * allowed, but {Patient/1, Observation/2} throws. An empty set also throws, which is why
     * callers check for emptiness first.
     */
    private fun resolveRelevantDatabaseToQuery(fromIds: Set<Id>): OfflineDatabaseInterface {
        if (fromIds.map { x -> x.type }.distinct().size != 1) {
            throw PlatformServiceException("The offline layer doesn't support search by id on different base types")
        }

        val isMasterData = masterDataTypeProvider.isMasterDataReferenceConfigurationType(
            fromIds.first().typeAndIdPart()
        )
        if (isMasterData) {
            return offlineMasterDataDatabaseInterface
        }
        return offlineLocalDataDatabaseInterface
    }

    /**
     * Search by main profile chooses the master-data database when the profile belongs to a
     * master-data entity, otherwise the local-data database.
     */
    private fun resolveRelevantDatabaseToQuery(fromMainProfile: String): OfflineDatabaseInterface {
        val isMasterData = masterDataTypeProvider.isMasterDataEntityFromMainProfile(fromMainProfile)
        if (isMasterData) {
            return offlineMasterDataDatabaseInterface
        }
        return offlineLocalDataDatabaseInterface
    }

    /**
     * Resolves includes in three passes: direct references of each result, recursive references
     * found from those, and one further level collected from everything gathered so far. All of
     * them go into one map keyed by resource id.
     */
    private fun resolveIncludes(
        deserializedResult: List<JsonElement>,
        includes: Collection<SearchInclude>
    ): Map<String, JsonElement> {
        // Resources with nothing to include yield null and are dropped by filterNotNull.
        val includeLockupMap =
            buildList {
                deserializedResult.forEach {
                    this.add(
                        OfflineIncludeProcessor.extractIdsForNonRecurseIncludes(
                            it,
                            includes,
                            MainProfileHelper.getMainProfile(
                                it.jsonObject,
                                resourceWrapperNameMapProvider
                            ),
                            fieldInfoMap,
                            masterDataTypeProvider
                        )
                    )
                }
            }.filterNotNull()

        val includeResults = mutableMapOf<String, JsonElement>();

        // Later fetches overwrite earlier entries with the same id, so each resource id appears
        // once.
        includeLockupMap.forEach { includeResults.putAll(getResourcesForIncludes(it)) }

        // This client is passed in so the processor can fetch the resources it finds, starting
        // from the includes collected so far.
        includeResults.putAll(
            OfflineIncludeProcessor.extractIdsForRecurseIncludes(
                this,
                includeResults,
                includes,
                fieldInfoMap,
                masterDataTypeProvider,
                mutableMapOf(),
                resourceWrapperNameMapProvider
            )
        )
        // Only one extra level is fetched here; references inside these new resources are not
        // followed further.
        val nextLevelProcessedIds =
            OfflineIncludeProcessor.extractIdsForNextLevelIncludes(
                includeResults,
                includes,
                fieldInfoMap,
                masterDataTypeProvider,
                resourceWrapperNameMapProvider
            )
        includeResults.putAll(getResourcesForIncludes(nextLevelProcessedIds))

        return includeResults
    }

    /**
     * Decodes the concatenated rows into a list, and returns an empty list when no row matches.
     */
    private fun searchForIncludeResources(
        byIds: List<String>,
        databaseInterface: OfflineDatabaseInterface
    ): List<JsonElement> {
        val queryResult = concatenateJsonDataFromOfflineDB(
            databaseInterface.searchForIncludes(
                "SELECT res.resource_name, res.fhir_json_data, res.fhir_id\n            FROM FHIR_Resource res\n            INDEXED BY I_FHIRID\n            WHERE res.fhir_id\n            IN (" + byIds.joinToString(
                    prefix = "", postfix = "", transform = { "'" + it.replace("'", "''") + "'" }) + ")"
            )
        ) ?: return listOf()
        return Json.decodeFromString(ListSerializer(JsonElement.serializer()), queryResult)
    }

    /**
     * Queries local and master-data ids against their own databases and keys the results by each
     * resource's "id" field. Resources without an id are left out, and a master-data resource
     * replaces a local one with the same id because it is added later.
     */
    internal fun getResourcesForIncludes(byIds: OfflineIncludeProcessor.ExtractedIncludeIds?): Map<String, JsonElement> {
        if (byIds == null) {
            return mapOf()
        }
        val localResult = searchForIncludeResources(byIds.localDataIds, offlineLocalDataDatabaseInterface)
        val masterDataResult = searchForIncludeResources(byIds.masterDataIds, offlineMasterDataDatabaseInterface)
        val resourcesById = mutableMapOf<String, JsonElement>()
        (localResult + masterDataResult).forEach { element ->
            val id = element.jsonObject["id"]?.jsonPrimitive?.content
            if (id != null) {
                resourcesById[id] = element
            }
        }
        return resourcesById
    }

    /**
     * Joins the stored JSON text of each row into one array, for example rows {"a":1} and {"b":2}
     * become [{"a":1},{"b":2}]; no rows give null.
     */
    private fun concatenateJsonDataFromOfflineDB(resultFromOffline: List<OfflineFHIRDBResource>): String? {
        val fhirJsonData = resultFromOffline

        if (fhirJsonData.isEmpty()) {
            return null
        }

        return fhirJsonData.joinToString(
            prefix = "[",
            postfix = "]",
            transform = { it.fhirJsonData })
    }

    private fun emptyResult(): SearchResult {
        return SearchResult(listOf(), mapOf())
    }

    /**
     * Saves run as a transaction on the local-data database only, and the notifier is passed along
     * for reporting.
     */
    override fun save(fhirJson: String) {
        offlineLocalDataDatabaseInterface.transaction(fhirJson, offlineDatabaseSaveNotifier)
    }

    /**
     * Deletion, like saving, touches only the local-data database.
     */
    override fun delete(fhirJson: String) {
        offlineLocalDataDatabaseInterface.delete(fhirJson, offlineDatabaseSaveNotifier)
    }

    /**
     * Passes the JSON and the notifier to the local-data database's own removal method.
     */
    override fun removeResourcesFromLocalDB(fhirJson: String) {
        offlineLocalDataDatabaseInterface.removeResourcesFromLocalDB(fhirJson, offlineDatabaseSaveNotifier)
    }

    /**
     * Builds a condition query that selects only fhir_id and returns the ids directly, without
     * decoding JSON.
     */
    override fun searchForIds(argument: SearchArgument): List<String> {
        val wrapperName = resourceWrapperNameMapProvider.wrapperName(argument.requiredMainProfile())
            ?: throw PlatformServiceException("Cannot field wrapper for main profile ${argument.mainProfile}")
        val queryString = OfflineConditionProcessor.processConditions(argument, fieldInfoMap, "SELECT DISTINCT res.fhir_id FROM FHIR_Resource res", wrapperName)
        return resolveRelevantDatabaseToQuery(argument.requiredMainProfile()).searchForIds(queryString, wrapperName)
    }

    override fun operation(argument: SearchOperation): SearchResult {
        // The backslash escapes Kotlin's string template, so the name compared is the literal
        // $searchByVersionIds, the only operation supported.
        if (argument.operationName == "\$searchByVersionIds") {
            return searchByVersionIds(argument)
        } else {
            throw PlatformServiceException("Operation ${argument.operationName} is not supported")
        }
    }

    /**
     * The value set URL is mapped to a file name and that file is returned as text.
     */
    override fun getValueSet(valuesetUrl: String): String {
        return offlineFileSystemInterface.readFileAsString(getFilenameFromUri(valuesetUrl))
    }

    /**
     * A PlatformServiceException caused by FileNotFoundException becomes
     * PlatformNotFoundServiceException; any other one is rethrown unchanged.
     */
    override fun getSystemSettings(configurationKey: String, settingType: String): String {
        try {
            return offlineFileSystemInterface.readFileAsString(getFilenameFromUri(configurationKey))
        } catch (exception: PlatformServiceException) {
            if (exception.cause != null && exception.cause is FileNotFoundException) {
                throw PlatformNotFoundServiceException("System setting with key $configurationKey not found in offline storage", exception)
            }
            throw exception
        }
    }

    private fun getFilenameFromUri(uri: String): String {
        return uri.replace('/', '_').replace(':', '_')
    }


    /**
     * Needs at least one id, otherwise it throws; the ids are turned into a set, so duplicates are
     * queried once.
     */
    private fun searchByVersionIds(searchOperation: SearchOperation): SearchResult {
        if (!searchOperation.idParameters.ids.isEmpty()) {
            return vReadWithIds(
                searchOperation.idParameters.ids.toSet(),
                searchOperation.includeParameters.includes
            )
        }

        throw PlatformServiceException("Operation ${searchOperation.operationName} requires id parameters")
    }
}
