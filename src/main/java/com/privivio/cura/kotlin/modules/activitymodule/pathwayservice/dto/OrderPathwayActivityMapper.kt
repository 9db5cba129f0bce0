/*
 * Turns a care plan and its pathway configuration into one prefilled activity edit dialog for each
 * configured activity type, keyed by that type's configuration key. map walks the configured types
 * in order and looks each one up in the configuration map. It skips types that have no
 * configuration and builds each dialog from configuration values, care plan references and helpers
 * for metadata, delivery instructions, transportation and the start date. Both helper functions
 * join the five service-category lists in the same order, one into selectable group-session items
 * and one into plain package contents. A null required configuration field aborts the whole
 * mapping with a PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.activitymodule.pathwayservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.SelectableItem
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.cura.model.CuraCarePlan
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityCodeAndVariant
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityEditDialogDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.DurationMapper
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.IdDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount.AmountMapper
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationCodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityConfigurationType
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityFollowupTypeConfiguration
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityListConfigurationDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.ActivityPackageConfigurationDTO
import com.privivio.cura.kotlin.modules.activitymodule.configuration.dto.PathwayConfigurationItem
import com.privivio.cura.kotlin.modules.activitymodule.util.ActivityConfigurationKeyHelper
import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.PlanningSystemValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum

/**
 * Holds no state; callers use the companion functions without creating an instance.
 */
class OrderPathwayActivityMapper {

    companion object {
        /**
         * Function for mapping values from the CarePlan and the Pathway configuration data to ActivityEditDialogDTOs,
         * keyed by the activity configuration key.
         */
        @Throws(PlatformServiceException::class)
        fun map(
            carePlanEntity: CuraCarePlan,
            pathwayConfiguredActivityTypes: List<ActivityConfigurationType>,
            pathwayConfigurationItem: PathwayConfigurationItem?,
            activityTypeToActivityConfigurationsMap: Map<String, ActivityConfigurationItem>,
            activityFollowupTypeMap: Map<String, ActivityFollowupTypeConfiguration>,
            pathwayActivityTypesWithCounts: Map<ActivityConfigurationType, Int>,
            practitionerId: Id,
            loginOrganizationId: Id
        ) : Map<String, ActivityEditDialogDTO>  {

            // A LinkedHashMap keeps entries in the order of pathwayConfiguredActivityTypes. If two
            // configured types give the same key, the later dialog replaces the earlier one but
            // keeps its first position.
            val resultMap: MutableMap<String, ActivityEditDialogDTO> = LinkedHashMap()

            pathwayConfiguredActivityTypes.forEach { configuredActivityType ->

                val key = ActivityConfigurationKeyHelper.getKey(configuredActivityType)
                // A missing configuration is not an error: the null check below skips the type,
                // and it gets no entry in the result.
                val activityConfiguration = activityTypeToActivityConfigurationsMap[key]

                // This runs before the null check, so it is evaluated even for types that are
                // skipped; with no configuration, null amounts are passed to DurationMapper.
                val activityConfigurationAmount = AmountMapper.mapDTOs(
                    durations = DurationMapper.mapDTOs(
                        configurationAmounts = activityConfiguration?.amounts
                    )
                )

                if(activityConfiguration != null) {


                    val activityConfigurationName = run {
                        // Each run block turns a missing required value into a
                        // PlatformServiceException, which stops the mapping for all remaining
                        // types, not only this one.
                        activityConfiguration.name ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
                    }

                    val activityConfigurationVariant = run {
                        val variant = activityConfiguration.variant
                        // An empty or whitespace-only variant becomes null, so it is left out of
                        // both the display name and the code-and-variant.
                        if (variant?.isBlank() == true)
                            null
                        else
                            variant
                    }

                    val activityConfigurationLegal = activityConfiguration.legal

                    // The count is looked up by the configuration type object, not by the string
                    // key, so the lookup relies on that type's equality.
                    val countForSelectedActivityType = pathwayActivityTypesWithCounts.get(configuredActivityType)



                    // A type with no entry in the count map is passed to the metadata setup with a
                    // count of 0.
                    val metadataDTO = OrderPathwayActivityMetadataSetup.setup(
                        carePlanEntity = carePlanEntity,
                        activityConfiguration = activityConfiguration,
                        activityFollowupTypeMap = activityFollowupTypeMap,
                        currentActivityCount = countForSelectedActivityType ?: 0
                    )

                    // listOfNotNull drops absent parts before joining with spaces. For example,
                    // name Bath, no variant and legal text P83 give "Bath P83".
                    val displayName = listOfNotNull(
                        activityConfigurationName,
                        activityConfigurationVariant,
                        activityConfigurationLegal
                    ).joinToString(" ")

                    // Collects the configuration's five service lists into one list of package
                    // contents.
                    val activityContent = mapActivityPackageContents(activityConfiguration)

                    // Category and casetype are required as well; a null in either one aborts the
                    // whole map call.
                    val category = run {
                        activityConfiguration.activityCategory ?: throw PlatformServiceException("Required value of type: ${ActivityCategoryValueSet::class.simpleName}")
                    }

                    val externalReference = run {
                        activityConfiguration.casetype ?: throw PlatformServiceException("Required value of type: ${ActivityConfigurationCodeDTO::class.simpleName}")
                    }

                    val displayReference = activityConfiguration.citizenfacedname

                    val codeAndVariant = ActivityCodeAndVariant(
                        code = run {
                            // System and code are required. The display reuses the configuration
                            // name, not the joined display name, so it holds no variant or legal
                            // text.
                            CodeDTO(
                                system = activityConfiguration.system
                                    ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}"),
                                code = activityConfiguration.code
                                    ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}"),
                                display = activityConfigurationName
                            )
                        },
                        variant = activityConfigurationVariant
                    )

                    // When the lookup returns null, NO_COMPETENCE is used instead of failing.
                    val competenceLevel = ActivityCompetenceLevelValueSet.get(activityConfiguration.competence) ?: ActivityCompetenceLevelValueSet.NO_COMPETENCE

                    val subActivities = activityConfiguration.subactivities

                    // A delivery instruction with no content becomes null instead of being mapped,
                    // so the dialog gets no delivery instruction at all.
                    val deliveryInstructions = activityConfiguration.deliveryinstruction
                        ?.takeIf {
                            it.hasContent()
                        }
                        ?.let {
                            // Practitioner and login organization ids are passed only here, for
                            // use in the delivery instruction.
                            OrderPathwayDeliveryInstructionMapper.map(
                                config = it,
                                practitionerId = practitionerId,
                                loginOrganizationId = loginOrganizationId
                            )
                        }

                    // A null activity list gives an empty list, not null.
                    val groupSessionActivities = mapGroupSessionActivities(activityConfiguration.activitylist)

                    val description = activityConfiguration.description

                    val desiredOutcomes = activityConfiguration.desiredobservations

                    val authorizationRequired = activityConfiguration.delegation

                    val householdService = activityConfiguration.householdservice

                    val providerGroup = activityConfiguration.providergroup

                    val patientInstruction = null

                    val carePlanRef = carePlanEntity.id.idReference

                    val planningSystem = PlanningSystemValueSet.get(activityConfiguration.scheduling)

                    val needsConsent = activityConfiguration.needsconsent

                    val skcCodes = activityConfiguration.skscodes

                    // The start date depends only on the care plan, so every dialog in the result
                    // gets the same start date.
                    val startDate = OrderPathwayMapper.calculatePathwayStartDate(carePlanEntity)

                    val timeUsed = null

                    // Every dialog starts as a draft request.
                    val requestStatus = ProcedureRequestStatusEnum.DRAFT

                    val subActivityNames = activityConfiguration.subactivities
                    // Each configured subactivity name becomes an unselected item whose value and
                    // display are both that name. With no configured list the field stays null,
                    // while configuredSubactivities gets the raw list unchanged.
                    val categoriesList = if(subActivityNames != null) {
                        subActivityNames.map { activity ->

                            SelectableItem(
                                value = activity,
                                display = activity,
                                selected = false
                            )
                        }.toMutableList()
                    } else {
                        null
                    }

                    val subjectRef = carePlanEntity.subject.id.idReference

                    // A care plan without a supplier gives a null reference. When a supplier
                    // exists, its reference is reduced with asVersionlessId before it is wrapped
                    // in IdDTO.
                    val allowedSupplierId = carePlanEntity.supplier?.id
                    val idReference = allowedSupplierId?.let { it.idReference }
                    val providerAllowedIdToSet = if (idReference != null) {
                        IdDTO(idReference.asVersionlessId())
                    } else {
                        null
                    }

                    // The care plan's supplier is filled in only when the metadata allows a
                    // provider; otherwise supplier stays null even if the care plan has one.
                    val supplierId = if(metadataDTO.providerAllowed) {
                        providerAllowedIdToSet
                    } else {
                        null
                    }

                    // Transportation is derived from the care plan, the pathway item (which may be
                    // null) and this activity's configuration.
                    val transportation = OrderPathwayTransportationMapper.mapIfExists(
                        carePlanEntity = carePlanEntity,
                        pathwayConfigurationItem = pathwayConfigurationItem,
                        activityConfiguration = activityConfiguration
                    )

                    // The key is the same string used for the configuration lookup, so callers can
                    // match each dialog back to its configuration.
                    resultMap[key] =
                        ActivityEditDialogDTO(
                            activityName = displayName,
                            activityPackageContents = activityContent,
                            amount = activityConfigurationAmount,
                            activityCategory = category,
                            caseType = externalReference,
                            citizenfacedname = displayReference,
                            codeAndVariant = codeAndVariant,
                            competence = competenceLevel,
                            configuredSubactivities = subActivities,
                            description = description,
                            deliveryinstruction = deliveryInstructions,
                            groupSessionActivities = groupSessionActivities,
                            householdService = householdService,
                            legalParagraph = activityConfigurationLegal,
                            metadata = metadataDTO,
                            needsConcent = needsConsent,
                            delegationAllowed = authorizationRequired,
                            pathway = carePlanRef,
                            planningSystem = planningSystem,
                            providerGroupName = providerGroup,
                            sksCodes = skcCodes,
                            startDate = startDate,
                            status = requestStatus,
                            subactivities = categoriesList,
                            subject = subjectRef,
                            desiredObservations = desiredOutcomes,
                            supplier = supplierId,
                            transportation = transportation
                        )
                }
            }

            // Types with no configuration are absent, so the map can be smaller than the input
            // list, or empty.
            return resultMap
        }

        /**
         * Joins the activity list's functioning, health, training, preventive and social services,
         * in that order, into unselected items displayed by name. A null configuration or null
         * category lists add nothing, and the result is never null.
         */
        fun mapGroupSessionActivities(configuration : ActivityListConfigurationDTO?) : List<SelectableItem<ActivityConfigurationCodeDTO>> {
            // The list is built from the functioning services first, so the other categories are
            // appended after them.
            val result: MutableList<SelectableItem<ActivityConfigurationCodeDTO>> =
                configuration?.functioningservices?.map { item ->

                    SelectableItem(
                        value = item,
                        display = item.name,
                        selected = false
                    )
                }?.toMutableList() ?: mutableListOf()

            configuration?.healthservices?.let { services ->
                result.addAll(services.map { item ->
                    SelectableItem(
                        value = item,
                        display = item.name,
                        selected = false
                    )
                })
            }

            configuration?.trainingservices?.let { services ->
                result.addAll(services.map { item ->
                    SelectableItem(
                        value = item,
                        display = item.name,
                        selected = false
                    )
                })
            }

            configuration?.preventiveservices?.let { services ->
                result.addAll(services.map { item ->
                    SelectableItem(
                        value = item,
                        display = item.name,
                        selected = false
                    )
                })
            }

            configuration?.socialservices?.let { services ->
                result.addAll(services.map { item ->
                    SelectableItem(
                        value = item,
                        display = item.name,
                        selected = false
                    )
                })
            }

            return result
        }

        /**
         * Does the same five-category join as mapGroupSessionActivities, but reads it from the
         * activity configuration and returns the items without wrapping them; a configuration with
         * no lists gives an empty list.
         */
        fun mapActivityPackageContents(configuration: ActivityConfigurationItem) : List<ActivityPackageConfigurationDTO> {
            // toMutableList makes a new list, so the addAll calls below do not change the
            // configuration's own functioning list.
            val result: MutableList<ActivityPackageConfigurationDTO> =
                configuration.functioningservices?.toMutableList() ?: mutableListOf()

            configuration.healthservices?.let {
                result.addAll(it)
            }

            configuration.trainingservices?.let {
                result.addAll(it)
            }

            configuration.preventiveservices?.let {
                result.addAll(it)
            }

            configuration.socialservices?.let {
                result.addAll(it)
            }

            return result
        }
    }
}
