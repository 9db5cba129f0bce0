/*
 * Fetches a value set's expansion for a declaration, either from the module's internal client or
 * through a named expand service, then parses the JSON into a CuraValueSet and maps it to a
 * ValueSetDTO. The selectable-groups path builds on that fetch by turning the code tree into
 * display groups. Each top-level parent becomes a header over its flattened leaf codes, and each
 * top-level leaf becomes its own headerless group. Selection flags are applied afterwards by
 * copying items, so every call refetches and rebuilds the groups from scratch.
 */
package com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset

import com.privivio.cura.kotlin.basictypes.types.SelectableItem
import com.privivio.cura.kotlin.core.model.CuraValueSet
import com.privivio.cura.kotlin.core.model.CuraValueSetMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetSelectableGroupsDTO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import taldavan.ITaldaVanService

class ValueSetService(private val taldaVanService: ITaldaVanService, private val moduleContextProvider: ModuleContextProvider) : IValueSetService {

    override fun <T: ValueSetDeclaration> getValueSetByDeclaration(declaration: T): ValueSetDTO<T> {
        // The source is chosen on each call from moduleContextProvider.isInternal; both branches
        // pass the declaration's url, and the external branch sends it as the "url" parameter of
        // the expand operation.
        val bufferedReader = if (moduleContextProvider.isInternal) {
            moduleContextProvider.internalClient.getValueSet(declaration.url)
        } else {
            taldaVanService.performNamedService("fhir-server/fhir/ValueSet/\$expand", "url" to declaration.url)
        }
        // The response text is parsed as a generic JsonObject, so malformed JSON fails here with a
        // serialization exception before any mapping happens.
        val valueSetBundle = Json.decodeFromString(JsonObject.serializer(), bufferedReader.toString())
        // An empty map is passed as the mapper's second argument; a null result becomes a
        // PlatformServiceException instead of being returned.
        val valueSet: CuraValueSet? = CuraValueSetMapper.map(valueSetBundle, mapOf())
        return ValueSetMapper.map(
            valueSet ?: throw PlatformServiceException(
                "Required value for field: jsonBundle of type: ${CuraValueSet::class.simpleName} not found for resource: ValueSet"
            )
        )
    }

    /**
     * Each lookup triggers a fresh fetch through getValueSetByDeclaration, and nothing is cached
     * here.
     */
    override fun <T: ValueSetDeclaration> getValueSetLookUpByDeclaration(declaration: T): ValueSetLookUp<T> =
        ValueSetLookUp(getValueSetByDeclaration(declaration))

    @Throws(PlatformServiceException::class)
    override fun <T : ValueSetDeclaration> getValueSetSelectableGroups(
        declaration: T,
        selectedCodes: List<CodeDTO<T>>
    ): ValueSetSelectableGroupsDTO<CodeDTO<T>, T> {
        // Groups are built with isTopLevel left at its default of true.
        val groups = groupCodes(getValueSetByDeclaration(declaration).codes)

        // With no selected codes, every item keeps the selected = false value set during grouping.
        if (selectedCodes.isEmpty()) {
            return ValueSetSelectableGroupsDTO<CodeDTO<T>, T>(groups = groups)
        }

        // Mark selected items (builds new lists rather than mutating the groups).
        val groupsWithSelection = groups.map { group ->
            group.copy(items = group.items.map { selectableItem ->
                selectableItem.copy(selected = selectedCodes.contains(selectableItem.value))
            })
        }
        return ValueSetSelectableGroupsDTO<CodeDTO<T>, T>(
            groups = groupsWithSelection)
    }

    /**
     * Groups ValueSet codes for selectable display.
     *
     * At the top level, two patterns are supported:
     *
     * Parent Header with Nested Items (Group Header):
     *   Code with children -> its flattened leaf codes
     *
     * Standalone Selectable Item:
     *   Code without children
     *
     * Codes with children below the top level are dropped.
     */
    @Throws(PlatformServiceException::class)
    private fun <T: ValueSetDeclaration> groupCodes(codes: List<ValueSetCodeDTO<T>>, isTopLevel: Boolean = true): List<ValueSetSelectableGroupDTO<CodeDTO<T>, T>> {
        // Example: a top-level A with children B (a leaf) and C (with children D and E), plus a
        // top-level leaf F, yields two groups: header A with items B, D and E, then a group with a
        // null header holding only F. C itself does not appear.
        return codes.mapNotNull { code ->
            val isSelectableItem = code.children.isNullOrEmpty()
            // When isTopLevel is false, a code with children matches neither branch, and
            // mapNotNull drops it.
            when {
                isTopLevel && !isSelectableItem -> {
                    // Parent Header with Nested Items (Group Header)
                    // If there are children, add them recursively and flatten items
                    val items = flattenLeafItems(
                        code.children ?: throw PlatformServiceException(
                            "Required value for field: children of type: ${List::class.simpleName} not found for resource: null"
                        )
                    )
                    ValueSetSelectableGroupDTO(
                        header = code.code,
                        items = items
                    )
                }
                isSelectableItem -> {
                    ValueSetSelectableGroupDTO<CodeDTO<T>, T>(
                        header = null, items = listOf(
                        SelectableItem(
                            value = code.code,
                            display = code.code.display,
                            selected = false,
                            header = false
                        )
                    ))
                }
                else -> null
            }
        }
    }

    /** Recursively flatten all leaf items under this code. */
    @Throws(PlatformServiceException::class)
    private fun <T: ValueSetDeclaration> flattenLeafItems(codes: List<ValueSetCodeDTO<T>>): List<SelectableItem<CodeDTO<T>>> {
        // Traversal is depth-first, and leaves are emitted in list order. A child with its own
        // children is replaced by its leaves, so nesting depth is lost and intermediate codes
        // produce no item.
        val items = codes.flatMap {
            when {
                it.children.isNullOrEmpty() -> listOf(
                    SelectableItem(
                        value = it.code,
                        display = it.code.display,
                        selected = false,
                        header = false
                    )
                )

                else -> {
                    flattenLeafItems(
                        it.children ?: throw PlatformServiceException(
                            "Required value for field: children of type: ${List::class.simpleName} not found for resource: null"
                        )
                    )
                }
            }
        }
        return items
    }
}
