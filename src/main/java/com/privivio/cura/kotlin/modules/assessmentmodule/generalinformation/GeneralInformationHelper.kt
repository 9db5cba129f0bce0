/*
 * Builds the general-information overview of an assessment as a list of areas, each holding coded
 * items, and fills it from the components of a CuraGeneralAssessment.
 * createSkeletonOfAreasWithItems must run first, because the other functions write into the areas
 * it returns rather than returning new ones. processAndSetValuesOfSimpleItems attaches text values
 * to matching items. processHomeSuitabilityItem writes component values into a home suitability
 * DTO through property references, and setValuesOfHomeSuitabilityItem then places that DTO in the
 * interior-of-accommodation area. Timestamps are looked up by component id throughout.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.generalinformation

import com.privivio.cura.kotlin.cura.model.CuraGeneralAssessment
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationAreaEnum
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationHomeSuitabilityItemDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemEnum
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewItemDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationSimpleItemDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampDTO
import com.privivio.cura.kotlin.valuesets.YesNoUnknownValueSet

import kotlin.reflect.KMutableProperty0

/**
 * Holds no state; every function works only on its arguments, so calls from different threads
 * share nothing here.
 */
class GeneralInformationHelper {
    companion object {
        // Component codes mapped to the DTO properties they fill in
        private fun createYesNoUnknownPropertiesMap(
            giihsiDTO: GeneralInformationHomeSuitabilityItemDTO
        ): Map<String, KMutableProperty0<YesNoUnknownValueSet?>> = mapOf(
            "house" to giihsiDTO::house,
            "multistory-building" to giihsiDTO::multistoryBuilding,
            "heritage-property" to giihsiDTO::heritageProperty,
            "permission-for-key-box" to giihsiDTO::permissionForKeyBox,
            "entry-suitability" to giihsiDTO::entrySuitability,
            "interior-staircase" to giihsiDTO::interiorStaircase,
            "exterior-staircase" to giihsiDTO::exteriorStaircase,
            "elevator" to giihsiDTO::elevator,
            "doorstep" to giihsiDTO::doorstep,
            "exterior-level-differences" to giihsiDTO::exteriorLevelDifferences,
            "kitchen-suitability" to giihsiDTO::kitchenSuitability,
            "gas" to giihsiDTO::gas,
            "el" to giihsiDTO::electricity,
            "living-room-suitability" to giihsiDTO::livingRoomSuitability,
            "bedroom-suitability" to giihsiDTO::bedRoomSuitability,
            "bathroom-suitability" to giihsiDTO::bathRoomSuitability,
            "toilet-placement" to giihsiDTO::toiletPlacement,
            "drain" to giihsiDTO::drain,
            "private-property" to giihsiDTO::privateProperty,
            "rented-housing" to giihsiDTO::rentedHousing,
            "housing-cooperative" to giihsiDTO::housingCooperative,
            "bathtub" to giihsiDTO::bathtub,
            "bathtub-with-seat" to giihsiDTO::bathtubWithSeat,
            "shower" to giihsiDTO::shower,
            "sink-with-shower-head" to giihsiDTO::sinkWithShowerHead
        )

        /**
         * Only these six codes take free text; a valueString whose code is missing here is not
         * stored as a string.
         */
        private fun createStringPropertiesMap(
            giihsiDTO: GeneralInformationHomeSuitabilityItemDTO
        ): Map<String, KMutableProperty0<String?>> = mapOf(
            "owner-or-manager" to giihsiDTO::ownerOrManager,
            "entry-comments" to giihsiDTO::entryComments,
            "kitchen-comments" to giihsiDTO::kitchenComments,
            "living-room-comments" to giihsiDTO::livingRoomComments,
            "bedroom-comments" to giihsiDTO::bedRoomComments,
            "bathroom-comments" to giihsiDTO::bathRoomComments
        )

        /**
         * "number-of-rooms" is the only code whose text is parsed as a number.
         */
        private fun createIntPropertiesMap(
            giihsiDTO: GeneralInformationHomeSuitabilityItemDTO
        ): Map<String, KMutableProperty0<Int?>> = mapOf(
            "number-of-rooms" to giihsiDTO::numberOfRooms
        )

        /**
         * The timestamp is not in this list, so a DTO that has only a timestamp still counts as
         * empty.
         */
        private fun isAnyFieldSet(dto: GeneralInformationHomeSuitabilityItemDTO): Boolean = listOf(
            dto.ownerOrManager, dto.entryComments, dto.kitchenComments, dto.livingRoomComments,
            dto.bedRoomComments, dto.bathRoomComments, dto.numberOfRooms, dto.house, dto.multistoryBuilding,
            dto.heritageProperty, dto.permissionForKeyBox, dto.entrySuitability, dto.interiorStaircase,
            dto.exteriorStaircase, dto.elevator, dto.doorstep, dto.exteriorLevelDifferences, dto.kitchenSuitability,
            dto.gas, dto.electricity, dto.livingRoomSuitability, dto.bedRoomSuitability, dto.bathRoomSuitability,
            dto.toiletPlacement, dto.drain, dto.privateProperty, dto.rentedHousing, dto.housingCooperative,
            dto.bathtub, dto.bathtubWithSeat, dto.shower, dto.sinkWithShowerHead
        ).any { it != null }

        /**
         * Display names are looked up by the lowercased enum name, so INTERIOR_OF_ACCOMMODATION
         * becomes the key "interior_of_accommodation". Each item starts with item = null until one
         * of the fill functions sets it.
         */
        fun createSkeletonOfAreasWithItems(
            resourceManager: AssessmentResourceManager
        ): List<GeneralInformationOverviewAreaDTO> = GeneralInformationAreaEnum.entries.map { giae ->
            GeneralInformationOverviewAreaDTO(
                areaCode = giae,
                areaDisplayName = resourceManager.getString(giae.name.lowercase()),
                items = giae.items.map { giie ->
                    GeneralInformationOverviewItemDTO(
                        itemCode = giie,
                        itemDisplayName = resourceManager.getString(giie.name.lowercase()),
                        item = null
                    )
                }
            )
        }

        fun processHomeSuitabilityItem(
            curaGeneralAssessment: CuraGeneralAssessment,
            generalInformationHomeSuitabilityItemDTO: GeneralInformationHomeSuitabilityItemDTO,
            timestamps: Map<String, TimestampDTO>,
        ) {
            // The maps hold references bound to this DTO instance, so each set call below writes
            // straight into the caller's DTO.
            val yesNoUnknownProperties = createYesNoUnknownPropertiesMap(generalInformationHomeSuitabilityItemDTO)
            val stringProperties = createStringPropertiesMap(generalInformationHomeSuitabilityItemDTO)
            val intProperties = createIntPropertiesMap(generalInformationHomeSuitabilityItemDTO)

            // Only the code of the first coding is used to choose the target property.
            curaGeneralAssessment.component?.forEach { component ->
                component.code.coding?.get(0)?.code?.let { code ->
                    if (code == GeneralInformationItemEnum.HOME_SUITABILITY_TIMESTAMP.value) {
                        // A component id with no entry in the map gives a timestamp whose
                        // clientUpdatedTimestamp is null.
                        generalInformationHomeSuitabilityItemDTO.timestamp =
                            ClientTimestampsDTO(clientUpdatedTimestamp = timestamps[component.id])
                    }
                    // One valueString can reach both maps. For example, "number-of-rooms" with "4"
                    // sets numberOfRooms to 4 and no string, because the string map has no such
                    // key. The text "four" would leave numberOfRooms unchanged. Codes that are in
                    // none of the maps are ignored.
                    component.valueString?.let { stringProperties[code]?.set(it) }
                    component.valueString?.toIntOrNull()?.let { intProperties[code]?.set(it) }
                    component.valueCodeableConcept?.coding?.get(0)?.code?.let {
                        // valueOf needs the coded value to equal a constant name of
                        // YesNoUnknownValueSet exactly; any other text throws
                        // IllegalArgumentException and ends the loop.
                        yesNoUnknownProperties[code]?.set(YesNoUnknownValueSet.valueOf(it))
                    }
                }
            }
        }

        fun setValuesOfHomeSuitabilityItem(
            areas: List<GeneralInformationOverviewAreaDTO>,
            resourceManager: AssessmentResourceManager,
            generalInformationHomeSuitabilityItemDTO: GeneralInformationHomeSuitabilityItemDTO
        ) {
            // When every field is null the item is left null, so the result looks the same as an
            // item that was never filled.
            val giioiDTO = GeneralInformationOverviewItemDTO(
                itemCode = GeneralInformationItemEnum.HOME_SUITABILITY,
                itemDisplayName = resourceManager.getString(GeneralInformationItemEnum.HOME_SUITABILITY.name.lowercase()),
                item = if (isAnyFieldSet(generalInformationHomeSuitabilityItemDTO)) generalInformationHomeSuitabilityItemDTO else null
            )
            // Replaces the area's whole item list with this single item, which drops any skeleton
            // items it held. If no area has that code, nothing changes.
            areas.firstOrNull { goaDTO ->
                goaDTO.areaCode == GeneralInformationAreaEnum.INTERIOR_OF_ACCOMMODATION
            }?.items = listOf(giioiDTO)
        }

        fun processAndSetValuesOfSimpleItems(
            curaGeneralAssessment: CuraGeneralAssessment,
            areas: List<GeneralInformationOverviewAreaDTO>,
            timestamps: Map<String, TimestampDTO>,
        ) {
            // Components with no code are skipped, and so are components that have no valueString.
            curaGeneralAssessment.component?.forEach { component ->
                val code = component.code.coding?.get(0)?.code ?: return@forEach
                // Matches on the enum's value field, not its name.
                val giie = GeneralInformationItemEnum.entries.firstOrNull { it.value == code }
                val value = component.valueString

                if (giie != null && value != null) {
                    // One DTO instance is built per component and shared by every area it is
                    // placed in.
                    val giDTO = GeneralInformationSimpleItemDTO(
                        timestamp = ClientTimestampsDTO(clientUpdatedTimestamp = timestamps[component.id]),
                        value = value
                    )
                    // Each area gets the value on its first item with this code. A later component
                    // with the same code overwrites the earlier value.
                    areas.forEach {
                        // When no item in an area matches, firstOrNull returns null and the safe
                        // call skips the assignment.
                        it.items.firstOrNull { item -> item.itemCode == giie }.run {
                            this?.item = giDTO
                        }
                    }
                }
            }
        }
    }
}
