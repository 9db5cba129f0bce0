/*
 * Declares the organization contract other modules call: lookups by Id singly and in batches,
 * parent and hierarchy queries, SOR organization lookups, name and infix searches filtered by a
 * hidden flag and property value sets, citizen affiliations, offer types and login-compartment
 * checks. Every method is declared to throw PlatformServiceException for Java callers.
 * createMissingAffiliatedOrganizations is the only member that takes an EntityTransaction and the
 * only one returning Unit.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.location.dto.CombinedLocationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationType
import com.privivio.cura.kotlin.modules.organizationmodule.organization.OrganizationTypes
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet

interface IOrganizationServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getOrganizations(organizationIds: List<Id>): List<OrganizationDTO>
    /**
     * Returns a nullable DTO, whereas getOrganization below returns a non-null one; callers that
     * must cope with an absent organization use this form.
     */
    @Throws(PlatformServiceException::class)
    fun getOrganizationOrNull(organizationId: Id): OrganizationDTO?
    @Throws(PlatformServiceException::class)
    fun getOrganization(organizationId: Id): OrganizationDTO
    @Throws(PlatformServiceException::class)
    fun getOrganizationWithParent(organizationId: Id): OrganizationDTO
    /**
     * Takes no filter and returns Ids only, not DTOs; fetch details through getOrganizations when
     * needed.
     */
    @Throws(PlatformServiceException::class)
    fun getAllActiveOrganizationIds(): List<Id>
    /**
     * Both location lookups take a CuraLocation and return nullable results, so callers must
     * handle the case where nothing matches.
     */
    @Throws(PlatformServiceException::class)
    fun findCombinedLocation(curaLocation: CuraLocation): CombinedLocationDTO?
    @Throws(PlatformServiceException::class)
    fun findExternalOrganizationIfAny(curaLocation: CuraLocation): ExternalOrganizationDTO?
    @Throws(PlatformServiceException::class)
    fun findSOROrganizationCached(id: Id): CombinedOrganizationDTO?
    @Throws(PlatformServiceException::class)
    fun findSOROrganizationHierarchicallyCached(id: Id): CombinedOrganizationDTO?
    @Throws(PlatformServiceException::class)
    fun searchOrganizationsInfixByName(
        name: String,
        showHidden: Boolean,
        organizationProperties: List<OrganizationPropertyValueSet>
    ): List<OrganizationDTO>

    /**
     * Affiliations are keyed by citizen Id; the SOR-typed variant narrows them by the given
     * sorTypes strings.
     */
    @Throws(PlatformServiceException::class)
    fun getAffiliatedOrganizations(citizenId: Id): List<CombinedOrganizationDTO>
    @Throws(PlatformServiceException::class)
    fun getAffiliatedOrganizationsOfSorType(citizenId: Id, sorTypes: List<String>): List<CombinedOrganizationDTO>
    /**
     * Takes the caller's EntityTransaction and returns Unit, so the call itself tells the caller
     * nothing about which organizations were created.
     */
    @Throws(PlatformServiceException::class)
    fun createMissingAffiliatedOrganizations(
        transaction: EntityTransaction,
        citizenId: Id,
        organizationIds: List<Id>
    )

    @Throws(PlatformServiceException::class)
    fun getOfferTypesForOrganization(organizationId: Id): List<CodeDTO<VUMSocialActivitiesOfferType>>
    /**
     * The chosen organization comes first and the login organization second; both are Id, so
     * swapping them compiles but asks a different question.
     */
    @Throws(PlatformServiceException::class)
    fun isOrganizationFromTheLoggedInCompartment(chosenOrganizationId: Id, loginOrganizationId: Id): Boolean
    /**
     * Takes one OrganizationType for the whole list and returns a single OrganizationTypes value
     * rather than one result per Id.
     */
    @Throws(PlatformServiceException::class)
    fun getOrganizationTypes(organizationIds: List<Id>, organizationType: OrganizationType): OrganizationTypes
    @Throws(PlatformServiceException::class)
    fun getOrganizationsWithParent(organizationIds: List<Id>): List<OrganizationDTO>
    /**
     * Keyed by the login organization Id, like the compartment check above.
     */
    @Throws(PlatformServiceException::class)
    fun isShieldingEnabled(loginOrganizationId: Id): Boolean

    /**
     * Same showHidden and property filters as searchOrganizationsInfixByName, but takes
     * organization Ids where that search takes a name.
     */
    @Throws(PlatformServiceException::class)
    fun getOrganizationsInfixSuggestions(
        organizationIds: List<Id>,
        showHidden: Boolean,
        organizationProperties: List<OrganizationPropertyValueSet>
    ): List<OrganizationDTO>

    /**
     * Returns Ids only; use getOrganizations to turn them into DTOs.
     */
    @Throws(PlatformServiceException::class)
    fun getAllParentOrganizationIds(organizationId: Id): List<Id>
    /**
     * Input is a List of Id while the result Map is keyed by String, so callers cannot index it
     * with an Id directly.
     */
    @Throws(PlatformServiceException::class)
    fun getCombinedOrganizationHierarchicallyMap(ids: List<Id>): Map<String, CombinedOrganizationDTO>
}
