/*
 * Assembles and edits a citizen's visit plan. Reading combines selected everyday-handling general
 * information items with the citizen's bands, ordered within a day that runs from 07:00 to 07:00.
 * Writing changes a band's note and stamps who changed it and when, then saves the band in a new
 * entity transaction. General information reads and writes go through a lazily created service,
 * and updates translate visit-plan item codes back into general information enums. Plan
 * generation, evaluation submission and audio dictation are passed directly to the inference and
 * audio relay services.
 */
package com.privivio.cura.kotlin.modules.activitymodule.visitplan

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.cura.model.CuraBand
import com.privivio.cura.kotlin.cura.model.NoteUpdated
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationItemDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationUpdateItemDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationAreaEnum
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemEnum
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationItemUpdateDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationOverviewItemDTO
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.generalinformation.dto.GeneralInformationSimpleItemDTO
import com.privivio.cura.kotlin.modules.inferencemodule.IAnnotationServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.IAudioRelayServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.IVisitplanServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto.AnnotationRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanGeneratePlanRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanResponseDTO

/**
 * The general information service arrives as a provider rather than an instance. The user context
 * may be null: clearing a plan then fails, while updating a plan saves without a change stamp.
 */
class VisitPlanService(
    private val curaEntityService: ICuraEntityService,
    private val generalInformationServiceProvider: () -> IGeneralInformationServiceAPI,
    private val activityService: IActivityServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext?,
    private val inferenceVisitPlanService: IVisitplanServiceAPI,
    private val annotationService: IAnnotationServiceAPI,
    private val audioRelayService: IAudioRelayServiceAPI
) : IVisitPlanServiceAPI {
    /**
     * The provider is invoked only on first use, so construction and methods that never touch
     * general information do not call it.
     */
    private val generalInformationService: IGeneralInformationServiceAPI by lazy {
        generalInformationServiceProvider()
    }

    /**
     * General information is fetched first, so a citizen without the everyday-handling area throws
     * before any bands are read.
     */
    override fun getCitizenVisitPlan(citizenId: Id): VisitPlanDTO {
        val generalInformationForCitizenVisitPlan =
            getCitizenVisitPlanGeneralInformation(citizenId)
        val unorderedBands = activityService.getBandsForCitizen(citizenId)

        // For example, bands starting at 22:00, 06:00 and 08:00 come out as 08:00, 22:00, 06:00,
        // because hour 6 is ranked as 30.
        val bands = sortBandsForVisitPlan(unorderedBands)

        return VisitPlanDTO(generalInformationForCitizenVisitPlan, bands)
    }

    /**
     * Sorts bands by start hour, then end hour, in a day running from 07:00 to 07:00,
     * so bands in the early morning hours come after the evening ones.
     */
    private fun sortBandsForVisitPlan(bands: List<BandDTO>): List<BandDTO> {
        // Only hour fields are compared, so bands starting at 08:15 and 08:45 with the same end
        // hour tie and keep their input order, since sortedWith is stable.
        return bands.sortedWith(compareBy(
            { it.startTime.hour.toHoursAfterSeven() },
            { it.endTime.hour.toHoursAfterSeven() }
        ))
    }

    override fun getCitizenVisitPlanGeneralInformation(citizenId: Id): VisitPlanGeneralInformationDTO {
        val items = fetchVisitPlanRelevantItems(citizenId)
        return VisitPlanGeneralInformationDTO(items)
    }

    private fun fetchVisitPlanRelevantItems(citizenId: Id): List<VisitPlanGeneralInformationItemDTO> {
        // Only the first area with the HANDLING_OF_EVERYDAY code is used, and it throws
        // IllegalStateException if no such area exists.
        val generalInformationArea = generalInformationService
            .getGeneralInformation(citizenId)
            .areas
            .firstOrNull {
                it.areaCode == GeneralInformationAreaEnum.HANDLING_OF_EVERYDAY
            } ?: throw IllegalStateException("Could not find HANDLING_OF_EVERYDAY area in general information")

        // Items keep the area's own order, and items with codes outside the set are dropped
        // without error.
        val itemsToKeep = generalInformationArea.items.filter { VISIT_PLAN_ITEM_CODES.contains(it.itemCode) }

        return itemsToKeep.map {
            mapToItemDTOForVisitPlan(it)
        }
    }

    /**
     * The band is read first. Then each user context value is required in turn, and a
     * PlatformServiceException is thrown on the first missing one, so nothing is saved unless all
     * four values are present.
     */
    override fun clearVisitPlan(bandId: Id) {
        val band = curaEntityService.read(CuraBand::class, bandId)

        val userContext = multiplatformUserContext
            ?: throw PlatformServiceException("Required value for field: " +
                "multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} " +
                "not found for resource: ${null}")
        val organizationId = userContext.kotlinLoginOrganizationIdReference
            ?: throw PlatformServiceException("Required value for field: " +
                "KotlinLoginOrganizationIdReference of type: ${IdReference::class.simpleName} " +
                "not found for resource: ${null}")
        val practitionerId = userContext.kotlinCurrentPractitionerIdReference
            ?: throw PlatformServiceException("Required value for field: " +
                "KotlinCurrentPractitionerIdReference of type: ${IdReference::class.simpleName} " +
                "not found for resource: ${null}")
        val role = userContext.kotlinPractitionerRole
            ?: throw PlatformServiceException("Required value for field: " +
                "KotlinPractitionerRole of type: ${Coding::class.simpleName} " +
                "not found for resource: ${null}")

        // The internal overload only changes the band in memory with the system clock; the
        // transaction below is what persists it.
        clearVisitPlan(band, organizationId, practitionerId, role)

        val db = EntityTransaction()
        db.update(band)
        curaEntityService.save(db)
    }

    /**
     * Unlike clearVisitPlan, a missing context or context value does not fail here: the note is
     * still replaced and saved, and noteUpdated keeps whatever it held before.
     */
    override fun updateVisitPlanForTimeband(bandId: Id, visitPlan: String) {
        val band = curaEntityService.read(CuraBand::class, bandId)
        val caregiverOrganization = multiplatformUserContext?.kotlinLoginOrganizationIdReference
        val practitionerReferenceId = multiplatformUserContext?.kotlinCurrentPractitionerIdReference
        val onBehalfOfPractitionerRole = multiplatformUserContext?.kotlinPractitionerRole
        band.note = visitPlan

        // All three values are needed to build the change stamp, so if any of them is null the
        // previous stamp is left in place.
        if(caregiverOrganization != null && practitionerReferenceId != null && onBehalfOfPractitionerRole != null) {
            band.noteUpdated = NoteUpdated(
                null, kotlin.time.Clock.System.now(), Reference(caregiverOrganization.asVersionlessId()), onBehalfOfPractitionerRole, Reference(
                    practitionerReferenceId.asVersionlessId()
                )
            )
        }

        val db = EntityTransaction()
        db.update(band)
        curaEntityService.save(db)
    }

    override fun getBand(bandId: Id): BandDTO {
        return activityService.getBandById(bandId)
    }

    override fun dictateVisitPlan(audioRecorderServiceAPI: IAudioRecorderServiceAPI): IAudioRecorderAPI? {
        return audioRelayService.establishAudioDictation(audioRecorderServiceAPI)
    }

    override fun updateGeneralInformation(
        citizenId: Id,
        items: List<VisitPlanGeneralInformationUpdateItemDTO>
    ) {
        val mapped = items.map {
            // Each code string is matched against the enum values, so a single unknown code throws
            // before anything is sent and no part of the list is applied.
            val code: GeneralInformationItemEnum = getItemCodeForVisitPlan(it.itemCode)
            GeneralInformationItemUpdateDTO(code, it.value)
        }

        generalInformationService.updateGeneralInformationItems(citizenId, mapped)
    }

    override fun generateVisitplan(request: VisitplanGeneratePlanRequestDTO): VisitplanResponseDTO {
        return inferenceVisitPlanService.generateVisitplan(request)
    }

    override fun submitVisitPlanEvaluation(request: AnnotationRequestDTO) {
        annotationService.submitAnnotation(request)
    }

    /**
     * Searches all enum entries by their value string, the reverse of the itemCode.value mapping
     * used when building the visit plan items.
     */
    private fun getItemCodeForVisitPlan(visitPlanItemCode: String): GeneralInformationItemEnum {
        return GeneralInformationItemEnum.entries.firstOrNull {
            it.value == visitPlanItemCode
        } ?: throw IllegalStateException("Unknown GeneralInformation itemCode: $visitPlanItemCode")
    }

    /**
     * Sets the note to an empty string, not null, and takes the change time from the given clock
     * so callers can pass a fixed one. It does not save the band.
     */
    internal fun clearVisitPlan(band: CuraBand, organizationId: IdReference, practitionerId: IdReference, practitionerRole: Coding, clock: kotlin.time.Clock = kotlin.time.Clock.System) {
        band.note = ""
        band.noteUpdated = NoteUpdated(null, clock.now(), Reference(organizationId.asVersionlessId()), practitionerRole, Reference(practitionerId.asVersionlessId()))
    }

    /**
     * Only simple items carry a value. An absent item yields a null value and a null timestamp,
     * and any other item type throws.
     */
    private fun mapToItemDTOForVisitPlan(source: GeneralInformationOverviewItemDTO) =
        VisitPlanGeneralInformationItemDTO(
            itemCodeValue = source.itemCode.value,
            title = source.itemDisplayName,
            timestamp = source.item?.timestamp,
            value = when (val item = source.item) {
                is GeneralInformationSimpleItemDTO -> item.value
                // An area item with no recorded entry is still listed, with only its code and
                // title filled.
                null -> null
                else -> throw IllegalStateException("Expected GeneralInformationSimpleItemDTO but got ${item::class.simpleName}")
            }
        )

    // Hours before 07:00 count as belonging to the end of the previous day
    private fun Int.toHoursAfterSeven(): Int = if (this < 7) this + 24 else this

    /**
     * fetchVisitPlanRelevantItems reads this set, so adding an enum entry here makes that item
     * appear in the visit plan's general information.
     */
    companion object {
        // Items to show as general info items on visit plans
        private val VISIT_PLAN_ITEM_CODES = setOf(
            GeneralInformationItemEnum.COPING,
            GeneralInformationItemEnum.MOTIVATION,
            GeneralInformationItemEnum.GENERAL_INFO_RESOURCES,
            GeneralInformationItemEnum.HABITS
        )
    }
}
