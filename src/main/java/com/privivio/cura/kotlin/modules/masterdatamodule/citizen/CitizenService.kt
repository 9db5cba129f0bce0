/*
 * Looks up citizens, maps them to DTOs and answers yes/no questions about their consents and
 * clinical activity. Most reads go through the local entity service; only the online CPR lookup
 * uses the always-online service. A context DTO joins the citizen record with results from the
 * guardian, admission and entity services, so each context lookup runs several queries. Identifier
 * lookups remove hyphens before searching.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.citizen

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CitizenCareProvider
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.cura.model.CuraCitizenLinkage
import com.privivio.cura.kotlin.cura.model.CuraClinicalConsentFlag
import com.privivio.cura.kotlin.cura.model.CuraConsent
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReverseChainedCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.ActivityStatus
import com.privivio.cura.kotlin.modules.masterdatamodule.IGuardianServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.dto.CitizenMapper
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenContextDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType
import com.privivio.cura.kotlin.modules.requestcasemodule.IRequestServiceAPI
import com.privivio.cura.kotlin.valuesets.ConsentStatusValueSet
import com.privivio.cura.kotlin.valuesets.ConsentTypeValueSet
import com.privivio.cura.kotlin.valuesets.LinkageTypeValueSet

/**
 * Collaborators come in through the constructor, except the activity service, which arrives as a
 * provider function and is resolved later.
 */
internal class CitizenService(
    private val entityService: ICuraEntityService,
    private val onlineEntityService : ICuraAlwaysOnlineEntityService,
    private val admissionService: IAdmissionServiceAPI,
    private val guardianService: IGuardianServiceAPI,
    private val requestService: IRequestServiceAPI,
    private val activityServiceProvider: () -> IActivityServiceAPI,
) : ICitizenServiceAPI {
    /**
     * The provider runs only when this property is first read, which happens only inside
     * isClinicalActive; every later read reuses that same instance.
     */
    private val activityService by lazy {
        activityServiceProvider()
    }

    /**
     * If several citizens share the identifier, the first in the search result order wins; no
     * match gives null.
     */
    override fun findCitizenIdByCpr(cpr: String): Id? {
        return findCitizensByCpr(cpr).firstOrNull()?.id
    }

    override fun findCitizenContextByCPR(cpr: String): CitizenContextDTO? {
        // Returns null on no match instead of throwing, unlike getCitizenContext, which reads by
        // id.
        val citizen = findCitizensByCpr(cpr).firstOrNull() ?: return null
        return mapCitizen(citizen)
    }

    override fun getCitizenContext(id: Id): CitizenContextDTO {
        val citizen = entityService.read(CuraCitizen::class, id)
        return mapCitizen(citizen)
    }

    /**
     * An empty read result makes first() throw NoSuchElementException rather than return null.
     */
    override fun getCitizenDTO(id: Id): KMPCitizenDTO {
        return getCitizenDTOs(listOf(id)).first()
    }

    override fun getCitizenDTOs(ids: List<Id>): List<KMPCitizenDTO> {
        return entityService.read(CuraCitizen::class, ids).map {
            CitizenMapper.mapCitizenDTO(it)
        }
    }

    /**
     * Returns every match, so the list may be empty or hold more than one citizen.
     */
    override fun getCitizenDTOByCPR(cpr: String): List<KMPCitizenDTO> {
        val citizen = findCitizensByCpr(cpr)
        return CitizenMapper.mapCitizenDTOs(citizen)
    }

    /**
     * Same lookup as getCitizenDTOByCPR, but it goes through the always-online service instead of
     * the local entity service.
     */
    override fun getCitizenDTOByCPROnline(cpr: String): List<KMPCitizenDTO> {
        val citizen = findCitizensByCprOnline(cpr)
        return CitizenMapper.mapCitizenDTOs(citizen)
    }

    override fun getCitizenDTOsByCareProviderOrganizations(organizationIds: List<Id>): List<KMPCitizenDTO> {
        return findCitizensByCareProviderOrganizations(organizationIds).map {
            CitizenMapper.mapCitizenDTO(it)
        }
    }

    /**
     * Each flag comes from its own call, so one context costs four lookups beyond the citizen
     * read.
     */
    private fun mapCitizen(curaCitizen: CuraCitizen): CitizenContextDTO {
        return CitizenMapper.mapContext(
            curaCitizen = curaCitizen,
            hasGuardian = guardianService.hasGuardians(curaCitizen.id),
            noResuscitation = this.hasNoResuscitation(curaCitizen.id),
            hasJournalReplacement = this.hasJournalReplacement(curaCitizen.id),
            admissionStatus = admissionService.getAdmissionStatus(curaCitizen.id)
        )
    }

    /**
     * True when at least one linkage of the HISTORICAL type references this citizen.
     */
    private fun hasJournalReplacement(citizenId: Id): Boolean {
        return entityService.search(
            CuraCitizenLinkage::class,
            SearchArgument()
                .addCondition(CuraCitizenLinkage.SP_LINKAGERESOURCE_TYPE.hasCode(LinkageTypeValueSet.HISTORICAL.code))
                .addCondition(CuraCitizenLinkage.SP_LINKAGERESOURCE_REFERENCE.hasId(citizenId))
        ).isNotEmpty()
    }

    /**
     * A consent counts only if it starts at or before now, ends strictly after now or has no end,
     * and is both NEGATIVE and ACTIVE. For example, a consent ending exactly at the current time
     * is excluded because the end check is strict.
     */
    override fun hasNegativeConsent(citizenId: Id, categoryCode: String): Boolean {
        return entityService.search(
            CuraConsent::class,
            SearchArgument()
                .addCondition(
                    CuraConsent.SP_PATIENT.hasId(citizenId),
                    CuraConsent.SP2_CATEGORY.hasCode(categoryCode),
                ).addCondition(CuraConsent.SP2_STARTDATE.beforeOrEquals(DateHelper.localNow))
                .addCondition(CuraConsent.SP2_ENDDATE.after(DateHelper.localNow).orIsMissing())
                .addCondition(CuraConsent.SP2_CONSENTTYPE.hasCode(ConsentTypeValueSet.NEGATIVE.code))
                .addCondition(CuraConsent.SP2_STATUS.hasCode(ConsentStatusValueSet.ACTIVE.code))
        ).isNotEmpty()
    }

    /**
     * Open requests are checked first and return early, so the activity service, and its lazy
     * provider, is touched only when there are none.
     */
    override fun isClinicalActive(citizenId: Id): Boolean {
        if (requestService.getOpenRequests(citizenId).isNotEmpty()) return true

        if (activityService.getActivities(
                citizenId, ActivityStatus.OPEN_ORDERED, OrganizationType.CURA_ORGANIZATION, true
            ).isNotEmpty()
        ) {
            return true
        }

        return false
    }

    /**
     * A citizen with no active value set is treated as active, so records lacking the flag are
     * included in the result.
     */
    override fun fetchAllActiveCitizenIds(): List<Id> {
        return entityService.searchForIds(
            CuraCitizen::class, SearchArgument().addCondition(CuraCitizen.SP_ACTIVE.isTrue().orIsMissing())
        )
    }

    /**
     * Only the first flag found is consulted. No flag, or a null noResuscitation value, yields
     * false.
     */
    private fun hasNoResuscitation(citizenId: Id): Boolean {
        return entityService.search(
            CuraClinicalConsentFlag::class,
            SearchArgument().addCondition(CuraClinicalConsentFlag.SP_SUBJECT.hasId(citizenId))
        ).firstOrNull()?.noResuscitation ?: false
    }

    /**
     * Hyphens are removed before matching, so "12-34" searches for "1234".
     */
    private fun findCitizensByCpr(cpr: String): List<CuraCitizen> {
        return entityService.search(
            CuraCitizen::class,
            SearchArgument().addCondition(CuraCitizen.SP_IDENTIFIER.hasCode(cpr.replace("-", "")))
        )
    }

    private fun findCitizensByCprOnline(cpr: String): List<CuraCitizen> {
        return onlineEntityService.search(
            CuraCitizen::class,
            SearchArgument().addCondition(CuraCitizen.SP_IDENTIFIER.hasCode(cpr.replace("-", "")))
        )
    }

    /**
     * Finds citizens that CitizenCareProvider records point at through their subject path. One
     * condition requires the organization to be in the given list, and the other requires the
     * deleted flag to be false or missing.
     */
    private fun findCitizensByCareProviderOrganizations(organizationIds : List<Id>): List<CuraCitizen> {
        return entityService.search(
            CuraCitizen::class,
            SearchArgument().addCondition(
                ReverseChainedCondition(
                    CitizenCareProvider.SP_SUBJECT.path,
                    CitizenCareProvider.fhirProfile,
                    CitizenCareProvider.SP_ORGANIZATION.hasAnyOfIds(organizationIds),
                )
            ).addCondition(
                ReverseChainedCondition(
                    CitizenCareProvider.SP_SUBJECT.path,
                    CitizenCareProvider.fhirProfile,
                    CitizenCareProvider.SP_DELETED.isFalse().orIsMissing() //Only find care providers that are not deleted
                )
            )
        )
    }
}
