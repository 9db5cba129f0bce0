/*
 * Reads and writes each citizen's general assessment, which is held as one CuraGeneralAssessment
 * resource per citizen with one component per information item. Reading searches all requested
 * citizens in one query and groups the results by subject. For each citizen it then returns an
 * empty skeleton, a mapped DTO, or an exception when more than one resource exists. Before
 * mapping, components missing edit data are filled from the resource's meta timestamps, and each
 * non-home-suitability component becomes a timestamp request whose results feed the DTO. Writing
 * loads the single resource, applies each item update to a mutable copy of its components, stamps
 * changed items with the current user context, and saves it in one transaction.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.generalinformation

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.ServiceAccount
import com.privivio.cura.kotlin.cura.model.CuraGeneralAssessment
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.extensions.toRefernece
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentResourceManager
import com.privivio.cura.kotlin.modules.assessmentmodule.generalinformation.dto.GeneralInformationMapper
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemEnum
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemUpdateDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IPractitionerServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.IServiceAccountServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampType
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampRequestDTO
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The user context may be null; only item updates that actually change a value need it, so a
 * read-only caller can pass null.
 */
class GeneralInformationService(
    private val curaEntityService: ICuraEntityService,
    private val resourceManager: AssessmentResourceManager,
    private val organizationService: IOrganizationServiceAPI,
    private val practitionerService: IPractitionerServiceAPI,
    private val serviceAccountService: IServiceAccountServiceAPI,
    private val timestampService: ITimestampServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext?,
) : IGeneralInformationServiceAPI {

    /**
     * Delegates with a one-element list, so the returned map has exactly one entry and first()
     * yields it. Exceptions from the batch path propagate unchanged.
     */
    override fun getGeneralInformation(citizenId: Id): GeneralInformationOverviewDTO =
        getGeneralInformationForCitizens(listOf(citizenId)).values.first()

    override fun getGeneralInformationForCitizens(citizenIds: List<Id>): Map<Id, GeneralInformationOverviewDTO> {
        // An empty list returns at once without running a search.
        if (citizenIds.isEmpty()) return emptyMap()
        val curaGeneralAssessments = curaEntityService.search(
            CuraGeneralAssessment::class,
            SearchArgument().addCondition(CuraGeneralAssessment.SP_SUBJECT.hasAnyOfIds(citizenIds)),
        )
        // Grouping and lookup both use idPart, so a citizen Id matches an assessment subject
        // whenever their id parts are equal.
        val assessmentsBySubjectId = curaGeneralAssessments.groupBy { it.subject.id.idPart }
        // If the same citizen id is passed twice, its value is computed twice, migration and
        // timestamp lookup included, and the map keeps only one key.
        return citizenIds.associateBy(
            { it },
            { citizenId ->
                val assessmentsForCitizen = assessmentsBySubjectId[citizenId.idPart].orEmpty()
                when {
                    // A citizen without a resource gets the resource manager's skeleton of areas
                    // and items, and nothing is created or saved.
                    assessmentsForCitizen.isEmpty() -> GeneralInformationOverviewDTO(
                        GeneralInformationHelper.createSkeletonOfAreasWithItems(resourceManager),
                    )

                    assessmentsForCitizen.size == 1 -> {
                        val assessment = assessmentsForCitizen.single()
                        // Must run before getTimestampsForComponents, which throws for any
                        // matching component whose editTime is still null. The changes stay in
                        // memory and are not saved on this read path.
                        migrateEditedByTimestamps(assessment)
                        GeneralInformationMapper.mapToDTO(
                            curaGeneralAssessment = assessment,
                            resourceManager = resourceManager,
                            timestamps = timestampService.getTimestamps(
                                getTimestampsForComponents(assessment),
                            ),
                        )
                    }

                    else -> {
                        // A single citizen with duplicate resources makes the whole batch call
                        // fail, not just that citizen's entry.
                        throw PlatformServiceException(
                            "Expected exactly one CuraGeneralAssessmentsFHIR resource for citizen with id: " +
                                "${citizenId.idPart}. Got ${assessmentsForCitizen.size}",
                        )
                    }
                }
            },
        )
    }

    override fun updateGeneralInformationItems(
        citizenId: Id,
        items: List<GeneralInformationItemUpdateDTO>,
    ) {
        // An empty update list returns before the search, so nothing is saved.
        if (items.isEmpty()) return
        val generalAssessmentsForCitizen = curaEntityService.search(
            CuraGeneralAssessment::class,
            SearchArgument().addCondition(CuraGeneralAssessment.SP_SUBJECT.hasId(citizenId)),
        )

        // With no resource for the citizen, the updates are silently dropped; no resource is
        // created here.
        if (generalAssessmentsForCitizen.isEmpty()) {
            return
        } else if (generalAssessmentsForCitizen.size == 1) {
            val generalAssessmentForCitizen = generalAssessmentsForCitizen.single()
            // A null component list is treated as empty, so updates for new items can still be
            // appended.
            val components = generalAssessmentForCitizen.component?.toMutableList() ?: mutableListOf()
            items.forEach { item ->
                updateGeneralInformationModelItem(item, components)
            }
            // Must be assigned back, because components created for new items were appended only
            // to the copied list.
            generalAssessmentForCitizen.component = components
            // The transaction holds only this update. It is saved even when every item turned out
            // unchanged.
            EntityTransaction().apply {
                update(generalAssessmentForCitizen)
            }.let {
                curaEntityService.save(it)
            }
        } else {
            throw PlatformServiceException(
                "Expected exactly one CuraGeneralAssessmentsFHIR resource for citizen with id: " +
                    "${citizenId.idPart}. Got ${generalAssessmentsForCitizen.size}",
            )
        }
    }

    /**
     * Copies the resource-level edit information (client updated timestamp, or server updated timestamp as fallback)
     * to every component, except home suitability, that has no edit information of its own.
     * This method is executed when the information is loaded for a citizen.
     */
    private fun migrateEditedByTimestamps(curaGeneralAssessment: CuraGeneralAssessment) {
        // The client-updated timestamp wins. The server-updated one is used only when the client
        // one is null, and both are null when meta or timestamps are missing.
        val editedByTimestamp = curaGeneralAssessment.meta?.timestamps.let { lastUpdated ->
            lastUpdated?.clientUpdated ?: lastUpdated?.serverUpdated
        }

        // The user id is resolved as a practitioner or as a service account depending on its type,
        // so at most one of the two lookups runs.
        val authenticatingPractitionerId = editedByTimestamp?.user?.id?.takeIf { it.type == CuraPractitioner.fhirName }
        val authenticatingPractitioner = authenticatingPractitionerId?.let { practitionerService.getPractitionerOrNull(it) }

        val authenticatingServiceAccountId = editedByTimestamp?.user?.id?.takeIf { it.type == ServiceAccount.fhirName }
        val authenticatingServiceAccount = authenticatingServiceAccountId?.let { serviceAccountService.getServiceAccountOrNull(it) }

        val editedByTimestampAuthenticatingOrganizationId = editedByTimestamp?.organization?.id?.takeIf { it.type == CuraOrganization.fhirName }
        val editedByTimestampAuthenticatingOrganization = editedByTimestampAuthenticatingOrganizationId?.let { organizationService.getOrganizationOrNull(it) }

        // Components whose first code matches no enum value, and the home suitability component,
        // are left untouched.
        curaGeneralAssessment.component?.forEach { component ->
            // Find the enum matching the component's first coding
            val generalInformationItemEnum = GeneralInformationItemEnum.entries.firstOrNull { it.value == component.code.coding?.get(0)?.code }
            if (generalInformationItemEnum != null && generalInformationItemEnum != GeneralInformationItemEnum.HOME_SUITABILITY) {
                if (editedByTimestamp != null) {
                    // Each field is filled only while it is null, so values a component already
                    // has are never overwritten. The instant becomes local time in the server's
                    // default zone, so the stored editTime depends on where the code runs.
                    component.editTime = component.editTime ?: editedByTimestamp.instant.toLocalDateTime(TimeZone.currentSystemDefault())
                    component.editedByRole = component.editedByRole ?: editedByTimestamp.practitionerRole?.code
                    component.editedBy = component.editedBy
                        ?: (authenticatingServiceAccount?.id?.let { Reference(it) } ?: authenticatingPractitioner?.id?.let { Reference(it) })
                    component.editedByOrg = component.editedByOrg ?: editedByTimestampAuthenticatingOrganization?.id?.let { Reference(it) }
                }
            }
        }
    }

    /**
     * Builds one UPDATED request per component whose first code is a non-home-suitability item, in
     * component order. A component with a null editTime aborts the whole list with an exception.
     */
    internal fun getTimestampsForComponents(curaGeneralAssessment: CuraGeneralAssessment): List<TimestampRequestDTO> {
        val generalItemCodes = GeneralInformationItemEnum.entries.map { it.value }
        return generalItemCodes.filterNot { it == GeneralInformationItemEnum.HOME_SUITABILITY.value }.let { generalItem ->
            curaGeneralAssessment.component?.filter { it.code.coding?.get(0)?.code in generalItem }?.map { component ->
                TimestampRequestDTO(
                    id = component.getOrGenerateTimestampIdForComponent(curaGeneralAssessment),
                    timestampType = ClientTimestampType.UPDATED,
                    time = component.editTime ?: throw PlatformServiceException(
                        "Required value for " +
                            "field: ${CuraGeneralAssessment.Component::editTime.name} of type: ${LocalDateTime::class.simpleName} not found " +
                            "for resource: ${curaGeneralAssessment.id}",
                    ),
                    userId = component.editedBy?.id,
                    practitionerRole = component.editedByRole,
                    organizationId = component.editedByOrg?.id,
                )
            }.orEmpty()
        }
    }

    /**
     * Reuses the component's id, or generates a GUID and stores it on the component so later calls
     * on the same object get the same id. On the read path that new id is not persisted.
     */
    private fun CuraGeneralAssessment.Component.getOrGenerateTimestampIdForComponent(curaGeneralAssessment: CuraGeneralAssessment) =
        if (id != null) {
            id ?: throw PlatformServiceException(
                "Required value for field: " +
                    "${CuraGeneralAssessment.Component::id.name} of type: ${String::class.simpleName} not found " +
                    "for resource: ${curaGeneralAssessment.id}",
            )
        } else {
            val newId = GUIDHelper.createGUID()
            id = newId
            newId
        }

    /**
     * Matches the update to an existing component by its first coding code. It then either skips
     * it, edits the component in place, or appends a new one, stamping the current practitioner,
     * login organization and role.
     */
    internal fun updateGeneralInformationModelItem(
        generalInformationItemUpdateDTO: GeneralInformationItemUpdateDTO,
        components: MutableList<CuraGeneralAssessment.Component>,
    ) {
        val existingComponent = components.find {
            it.code.coding?.firstOrNull()?.code == generalInformationItemUpdateDTO.itemCode.value
        }
        // An update with a null value for an item that has no component is a no-op, so clearing an
        // absent item creates nothing.
        if (existingComponent == null && generalInformationItemUpdateDTO.value == null) return
        // An unchanged value returns before any stamping, so the edit time and editor stay as they
        // were. A null value for an existing component does proceed and is passed to
        // updateComponent.
        if (existingComponent != null && existingComponent.valueString == generalInformationItemUpdateDTO.value) return
        // The user context checks come after the no-op checks, so updates that change nothing
        // succeed even without a context.
        if (multiplatformUserContext == null) {
            throw PlatformServiceException(
                "Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null",
            )
        }
        val loginOrganization = multiplatformUserContext.kotlinLoginOrganizationIdReference ?: throw PlatformServiceException(
            "Required value for field: KotlinLoginOrganizationIdReference of type: ${IdReference::class.simpleName} not found for resource: null",
        )
        val practitionerRoleCoding = multiplatformUserContext.kotlinPractitionerRole ?: throw PlatformServiceException(
            "Required value for field: KotlinPractitionerRole of type: ${Coding::class.simpleName} not found for resource: null",
        )
        val currentPractitioner = multiplatformUserContext.kotlinCurrentPractitionerIdReference ?: throw PlatformServiceException(
            "Required value for field: KotlinCurrentPractitionerIdReference of type: ${IdReference::class.simpleName} not found for resource: null",
        )
        // Converts the plain id references into typed references for the practitioner and the
        // organization.
        val reference = currentPractitioner.toRefernece<CuraPractitioner>()
        val loginOrganizationReference = loginOrganization.toRefernece<CuraOrganization>()

        if (existingComponent != null) {
            GeneralInformationMapper.updateComponent(
                component = existingComponent,
                dto = generalInformationItemUpdateDTO,
                editedBy = reference,
                editedByOrg = loginOrganizationReference,
                practitionerRole = practitionerRoleCoding,
            )
        } else {
            // Because find takes the first match, a later update in the same batch for the same
            // item code edits this appended component instead of adding another.
            components += GeneralInformationMapper.createComponent(
                dto = generalInformationItemUpdateDTO,
                editedBy = reference,
                editedByOrg = loginOrganizationReference,
                practitionerRole = practitionerRoleCoding,
            )
        }
    }
}
