/*
 * Walks JSON resources along the dotted paths of search includes and collects the reference
 * strings it finds, sorting them into master-data ids and local-data ids. Each entry point builds
 * one ExtractedIncludeIds and wraps it with the providers in a ProcessorState. It then hands each
 * include's split path to traverseIncludePath, which uses field metadata (cardinality, extension
 * url, target types) to choose extension, leaf or nested-node handling. These call back into it
 * until the path runs out, and addFoundReference appends the id. The non-recurse and next-level
 * entries only return ids, while the recurse entry also fetches resources through
 * OfflineInternalClient, merges them into the caller's map and descends into them level by level.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MasterDataTypeProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceWrapperNameMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds no state of its own; all accumulation happens in the ExtractedIncludeIds passed down
 * through ProcessorState, so separate calls do not affect each other.
 */
object OfflineIncludeProcessor {

    /**
     * Method for extracting ids for related resources that should be fetched through includes given in the search query.
     *
     * @param forResource the resource to fetch related resources for
     * @param includes All includes given in search request
     *
     * @return extracted ids to include, or null if there are no includes
     */
    internal fun extractIdsForNonRecurseIncludes(
        forResource: JsonElement,
        includes: Collection<SearchInclude>,
        mainProfile: String,
        fieldInfoMap: FieldInfoMapProvider,
        masterDataTypeProvider: MasterDataTypeProvider
    ): ExtractedIncludeIds? {
        // An empty include list gives null, while any non-empty list gives an ExtractedIncludeIds,
        // even when no reference is found or every include is recurse.
        if (includes.isEmpty()) {
            return null
        }

        val extractedIncludeIds = ExtractedIncludeIds(
            localDataIds = mutableListOf(),
            masterDataIds = mutableListOf()
        )

        // A fresh ProcessorState is made per include, but all of them share the same
        // extractedIncludeIds, so ids from every include land in one result in include order.
        includes.forEach { include ->
            val processorState = ProcessorState(
                masterDataTypeProvider = masterDataTypeProvider,
                extractedIncludeIds = extractedIncludeIds,
                fieldInfoMap = fieldInfoMap
            )

            // Recurse includes are skipped here and handled by the other two entry points.
            if (!include.recurse) {
                // A path such as "a.b" becomes ["a","b"], and traversal starts at the resource
                // root with no accumulated path.
                val pathParts = include.path.split(".")
                traverseIncludePath(pathParts, forResource.jsonObject, processorState, mainProfile, null)
            }
        }

        return extractedIncludeIds
    }

    /**
     * Works like the non-recurse entry, but only for recurse includes applied to resources already
     * resolved. Each resource's main profile is computed once from its JSON, and only resources
     * whose profile has field info for the whole include path are traversed, so a path unknown to
     * a profile is skipped instead of throwing.
     */
    internal fun extractIdsForNextLevelIncludes(
        resolvedNonRecurseIncludes: Map<String, JsonElement>,
        includes: Collection<SearchInclude>,
        fieldInfoMap: FieldInfoMapProvider,
        masterDataTypeProvider: MasterDataTypeProvider,
        wrapperNameMapProvider: ResourceWrapperNameMapProvider
    ): ExtractedIncludeIds? {
        if (includes.isEmpty()) {
            return null
        }
        // Keyed like the input map, so each key can fetch its JSON back from
        // resolvedNonRecurseIncludes inside the loop.
        val resourceMainProfileMap = resolvedNonRecurseIncludes.mapValues {
            MainProfileHelper.getMainProfile(
                it.value.jsonObject,
                wrapperNameMapProvider
            )
        }

        val extractedIncludeIds = ExtractedIncludeIds(
            localDataIds = mutableListOf(),
            masterDataIds = mutableListOf()
        )

        includes.forEach { include ->
            // Only supports recurse
            if (!include.recurse) return@forEach

            // Only resources whose main profile knows the include path are traversed
            for ((resourceKey, mainProfile) in resourceMainProfileMap) {
                if (fieldInfoMap.fieldInfo(mainProfile, include.path) != null) {
                    val processorState = ProcessorState(
                        masterDataTypeProvider = masterDataTypeProvider,
                        extractedIncludeIds = extractedIncludeIds,
                        fieldInfoMap = fieldInfoMap
                    )

                    val pathParts = include.path.split(".")
                    // Each resource whose main profile knows the field is traversed.
                    traverseIncludePath(
                        path = pathParts,
                        referenceJson = resolvedNonRecurseIncludes[resourceKey]?.jsonObject,
                        processorState = processorState,
                        mainProfile = mainProfile,
                        currentPath = null
                    )
                }
            }
        }

        return extractedIncludeIds
    }

    /**
     * Method for extracting ids for related resources that should be fetched through recurse includes given in the search query.
     *
     * @param resolvedNonRecurseIncludes all already found resources to follow the recurse includes from
     * @param includes All includes given in search request
     *
     * @return all included resources found
     */
    internal fun extractIdsForRecurseIncludes(
        offlineInternalClient: OfflineInternalClient,
        resolvedNonRecurseIncludes: Map<String, JsonElement>,
        includes: Collection<SearchInclude>,
        fieldInfoMap: FieldInfoMapProvider,
        masterDataTypeProvider: MasterDataTypeProvider,
        result: MutableMap<String, JsonElement>,
        wrapperNameMapProvider: ResourceWrapperNameMapProvider
    ): MutableMap<String, JsonElement> {
        val extractedIncludeIds = ExtractedIncludeIds(
            localDataIds = mutableListOf(),
            masterDataIds = mutableListOf()
        )

        val processorState = ProcessorState(
            masterDataTypeProvider = masterDataTypeProvider,
            extractedIncludeIds = extractedIncludeIds,
            fieldInfoMap = fieldInfoMap
        )

        // Only a recurse include that also has a non-recurse include with the same source type and
        // path is followed, as decided by isRecursive.
        includes.filter { it.recurse }.forEach { include ->
            if (isRecursive(include, includes)) {
                resolvedNonRecurseIncludes.forEach { (_, resource) ->
                    val pathParts = include.path.split(".")
                    // The main profile is derived per resource, because resources reached at one
                    // level may be of different kinds.
                    val mainProfile = MainProfileHelper.getMainProfile(
                        resource.jsonObject,
                        wrapperNameMapProvider
                    )

                    traverseIncludePath(
                        path = pathParts,
                        referenceJson = resource.jsonObject,
                        processorState = processorState,
                        mainProfile = mainProfile,
                        currentPath = null
                    )

                    // Resolves every id accumulated in the shared state so far into resources, in
                    // a map keyed the same way as result.
                    val recurseIncludes = offlineInternalClient.getResourcesForIncludes(processorState.extractedIncludeIds)

                    // Continue with the newly found resources as the next level
                    if (recurseIncludes.isNotEmpty()) {
                        // result is the caller's map and is filled in place, and the same instance
                        // is returned. Along each branch, descent stops only when a fetch returns
                        // no resources.
                        result.putAll(recurseIncludes)
                        // The shared ProcessorState is not reset between resources, so ids found
                        // earlier at this level are fetched again with each later call.
                        extractIdsForRecurseIncludes(
                            offlineInternalClient,
                            recurseIncludes,
                            includes,
                            fieldInfoMap,
                            masterDataTypeProvider,
                            result,
                            wrapperNameMapProvider
                        )
                    }
                }
            }
        }

        return result
    }

    /**
     * True when allIncludes holds a non-recurse include with the same sourceType and path while
     * include itself is recurse. For example, a recurse include on "a" with a non-recurse twin on
     * "a" qualifies, while a lone recurse include does not.
     */
    private fun isRecursive(include: SearchInclude, allIncludes: Collection<SearchInclude>): Boolean {
        return allIncludes
            .filter {
                it.sourceType == include.sourceType &&
                        it.path == include.path &&
                        !it.recurse &&
                        include.recurse
            }
            .isNotEmpty()
    }

    /**
     * Bundles the providers with the shared output so the traversal helpers take one argument;
     * only the lists inside extractedIncludeIds change during traversal.
     */
    private class ProcessorState(
        val masterDataTypeProvider: MasterDataTypeProvider,
        val fieldInfoMap: FieldInfoMapProvider,
        val extractedIncludeIds: ExtractedIncludeIds
    )

    /**
     * path holds the segments still to walk, with path[0] being the one read from referenceJson.
     * currentPath, when given, is the dotted path from the include's start and is used for the
     * field-info lookup.
     */
    private fun traverseIncludePath(
        path: List<String>,
        referenceJson: JsonObject?,
        processorState: ProcessorState,
        mainProfile: String,
        currentPath: String? = null
    ) {
        if (path.isEmpty()) {
            throw IllegalStateException("Cannot find include with no path")
        }

        /**
         * For include "a.b" on an unbounded "a", the first call looks up "a"; the nested call gets
         * path ["b"] and currentPath "a.b", so it looks up "a.b".
         */
        val fieldPath = currentPath ?: path[0]

        /**
         * Every segment must be known to fieldInfoMap for the profile; an unknown one aborts the
         * whole extraction with an exception.
         */
        val fieldInfo = processorState.fieldInfoMap.fieldInfo(mainProfile, fieldPath)
            ?: throw PlatformServiceException("Cannot field information for field: $fieldPath")

        // Extension needs to be handled differently
        if (fieldInfo.extensionUrl != null) {
            processAsExtension(fieldInfo, path, referenceJson, processorState, mainProfile)
        } else {
            // We are at leaf
            if (path.size == 1) {
                // With one segment left, the field itself holds the reference or references.
                processLeafField(fieldInfo, path, referenceJson, processorState)
            } else {
                // Not a leaf, handle like default case
                processNodeField(
                    fieldInfo = fieldInfo,
                    path = path,
                    referenceJson = referenceJson,
                    processorState = processorState,
                    mainProfile = mainProfile,
                    currentPath = fieldPath
                )
            }
        }
    }

    private fun processAsExtension(
        fieldInfo: FieldInfoMapProvider.FieldInfo,
        path: List<String>,
        referenceJson: JsonObject?,
        processorState: ProcessorState,
        mainProfile: String
    ) {
        // A null referenceJson, or an object without an extension array, adds nothing.
        val extensions = referenceJson?.get("extension")?.jsonArray

        // We need to get each extension, and traverse its value according to the rest of the path
        extensions?.forEach { extension ->
            val extensionUrl = extension.jsonObject["url"]?.jsonPrimitive?.content
            // Only extensions whose url equals the field's extensionUrl are followed, and each of
            // several matches is followed.
            if (extensionUrl == fieldInfo.extensionUrl) {
                if (path.size == 1) {
                    // Traversal found, add reference
                    val referenceValue =
                        extension.jsonObject["valueReference"]?.jsonObject?.get("reference")?.jsonPrimitive?.content
                    // A matching extension without valueReference.reference throws, unlike a
                    // missing single reference in processLeafField, which is skipped.
                    if (referenceValue != null) {
                        addFoundReference(
                            referenceValue = referenceValue,
                            fieldInfo = fieldInfo,
                            processorState = processorState
                        )
                    } else {
                        throw PlatformServiceException("Cannot find include for ${path[0]} in resource")
                    }
                } else {
                    // Field info for the element inside the extension is looked up by a
                    // two-segment dotted name, e.g. ["ext","valueX"] gives "ext.valueX".
                    val fullPathString = "${path[0]}.${path[1]}"

                    val nextFieldInfo = processorState.fieldInfoMap.fieldInfo(mainProfile, fullPathString)
                        ?: throw PlatformServiceException("Cannot find field info for next field: $fullPathString")

                    // Extension needs to be handled differently
                    if (nextFieldInfo.extensionUrl != null) {
                        processAsExtension(
                            fieldInfo = nextFieldInfo,
                            path = path.drop(1),
                            referenceJson = extension.jsonObject,
                            processorState = processorState,
                            mainProfile = mainProfile
                        )
                    } else {
                        // The extension's own member named by the next segment becomes the JSON
                        // for the rest of the path; if it is absent, null is passed on.
                        val nextReferenceJson = extension.jsonObject[path[1]]?.jsonObject
                        traverseIncludePath(
                            path = path.drop(1),
                            referenceJson = nextReferenceJson,
                            processorState = processorState,
                            mainProfile = fullPathString
                        )
                    }
                }
            }
        }
    }

    /**
     * Decides which list a reference joins from the field's declared target types. An empty type
     * list throws, and every other case appends to exactly one list.
     */
    private fun addFoundReference(
        referenceValue: String,
        fieldInfo: FieldInfoMapProvider.FieldInfo,
        processorState: ProcessorState
    ) {
        // We need to consider field type in order to know if reference is for MasterData or LocalData
        if (fieldInfo.types.isNotEmpty()) {
            if (fieldInfo.types.size == 1) {
                // Field type matches a resource type directly, use configuration to find out
                val type = fieldInfo.types[0].removePrefix("Reference(").removeSuffix(")")
                val isMaster = processorState.masterDataTypeProvider.isMasterDataEntityFromMainProfile(type)
                if (isMaster) {
                    processorState.extractedIncludeIds.masterDataIds.add(referenceValue)
                } else {
                    // If master data provider does not know about it, it is LocalData
                    processorState.extractedIncludeIds.localDataIds.add(referenceValue)
                }
            } else {
                // Multiple Target types, we need to use configuration to determine this
                val isMaster = processorState.masterDataTypeProvider.isMasterDataReferenceConfigurationType(referenceValue)
                // With several target types the metadata cannot pick one, so the decision is made
                // from the reference string itself.
                if (isMaster) {
                    processorState.extractedIncludeIds.masterDataIds.add(referenceValue)
                } else {
                    processorState.extractedIncludeIds.localDataIds.add(referenceValue)
                }
            }
        } else {
            throw PlatformServiceException("Cannot extract required reference, if it doesn't have a type")
        }
    }

    private fun processLeafField(
        fieldInfo: FieldInfoMapProvider.FieldInfo,
        path: List<String>,
        referenceJson: JsonObject?,
        processorState: ProcessorState
    ) {
        // A max of -1 marks an unbounded field, read as a JSON array of reference objects; any
        // other max is read as a single object.
        if (fieldInfo.max == -1) {
            val referenceArray = referenceJson?.get(path[0])?.jsonArray
            referenceArray?.forEach {
                val referenceValue = it.jsonObject["reference"]?.jsonPrimitive?.content
                if (referenceValue != null) {
                    addFoundReference(
                        referenceValue = referenceValue,
                        fieldInfo = fieldInfo,
                        processorState = processorState
                    )
                } else {
                    // In an array, every element must carry a reference, otherwise the extraction
                    // throws; a missing array adds nothing.
                    throw PlatformServiceException("Cannot find include for ${path[0]} in resource")
                }
            }
        } else {
            val referenceValue = referenceJson?.get(path[0])?.jsonObject?.get("reference")?.jsonPrimitive?.content
            // A missing single reference, or a null referenceJson, is skipped silently.
            if (referenceValue != null) {
                addFoundReference(
                    referenceValue = referenceValue,
                    fieldInfo = fieldInfo,
                    processorState = processorState
                )
            }
        }
    }

    private fun processNodeField(
        fieldInfo: FieldInfoMapProvider.FieldInfo,
        path: List<String>,
        referenceJson: JsonObject?,
        processorState: ProcessorState,
        mainProfile: String,
        currentPath: String
    ) {
        // Extends the accumulated path with the next segment, e.g. currentPath "a" and path
        // ["a","b"] give "a.b".
        val fullPathString = "$currentPath.${path[1]}"

        // Cardinality decides whether the next level is each array element or one nested object.
        when (fieldInfo.max) {
            -1 -> {
                val array = referenceJson?.get(path[0])?.jsonArray
                if (array != null) {
                    array.forEach {
                        val referenceJsonField = it.jsonObject
                        traverseIncludePath(
                            path = path.drop(1),
                            referenceJson = referenceJsonField,
                            processorState = processorState,
                            mainProfile = mainProfile,
                            currentPath = fullPathString
                        )
                    }
                } else {
                    // A null referenceJson also ends here, since the array cannot be read.
                    throw PlatformServiceException("Field with more than 1 max cardinality should result in an array")
                }
            }

            1 -> {
                // May be null when the object lacks the field; the nested call then adds nothing
                // if it reaches a leaf.
                val referenceJsonField = referenceJson?.get(path[0])?.jsonObject

                traverseIncludePath(
                    path = path.drop(1),
                    referenceJson = referenceJsonField,
                    processorState = processorState,
                    mainProfile = fullPathString
                )
            }

            else -> {
                // Only max cardinality of 1 or unbounded is supported for traversal
                throw PlatformServiceException("Don't support traversing fields with less than 1 max cardinality")
            }
        }
    }

    /**
     * Output of all entry points: reference strings exactly as they appear in the JSON, appended
     * in traversal order with no deduplication.
     */
    class ExtractedIncludeIds(
        val localDataIds: MutableList<String>,
        val masterDataIds: MutableList<String>
    )
}
