/*
 * Reads care organizations through the entity service and maps them to DTOs, optionally joined
 * with their resolved parent or with an external organization record found through a SOR id in
 * their identifiers. Citizen affiliations are CitizenCareProvider entities; the affiliation
 * methods search them by subject and a not-deleted flag, then resolve each linked organization up
 * its partOf chain. Hierarchy walks rely on reads with the recursive partOf include, which load
 * the whole ancestor chain at once. Combined SOR views go through OrganizationCache by id. The
 * remaining methods cover name search, suggestions, security-compartment comparison and expanding
 * supplier type codes into value-set leaf codes.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CitizenCareProvider
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.extensions.toRefernece
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.configurationItems.SettingItem
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.ExternalOrganizationService
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.location.dto.CombinedLocationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.location.dto.CombinedLocationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationMapper
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationMapper
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet

class OrganizationService(
    private val entityService: IAbstractEntityService,
    private val externalOrganizationService: ExternalOrganizationService,
    private val organizationCache: OrganizationCache,
    private val systemSettingsService: ISystemSettingsService,
    private val valueSetService: IValueSetService,
) : IOrganizationServiceAPI {
    /**
     * Caps the output of searchOrganizationsInfixByName; it is applied before sorting, so the
     * result holds at most 21 entries taken in search order and then ordered by name.
     */
    private val MAX_NUMBER_OF_RESULTS_FOR_INFIX = 21


    /**
     * Plain read without includes, so partOf is not resolved and the mapper receives no parent.
     */
    override fun getOrganization(organizationId: Id): OrganizationDTO {
        val organization = entityService.read(CuraOrganization::class, organizationId)
        return OrganizationMapper.map(organization)

    }

    override fun getOrganizationWithParent(organizationId: Id): OrganizationDTO {
        // INCLUDE_PARTOF resolves the direct parent so it can be handed to the mapper; a top-level
        // organization gets a null parent.
        val organization = entityService.read(CuraOrganization::class, organizationId, listOf(CuraOrganization.INCLUDE_PARTOF))
        return OrganizationMapper.map(organization, organization.partOf?.resolvedResource)
    }

    override fun getOrganizationsWithParent(organizationIds: List<Id>): List<OrganizationDTO> {
        // Batch variant in which each entity is mapped with its own resolved parent.
        return entityService.read(CuraOrganization::class, organizationIds, listOf(CuraOrganization.INCLUDE_PARTOF)).map {
            OrganizationMapper.map(it, it.partOf?.resolvedResource)
        }
    }

    override fun getAllActiveOrganizationIds(): List<Id> {
        // An organization counts as active when the flag is true or absent, so entities without an
        // active value are returned.
        val searchArgument = SearchArgument()
            .addCondition(CuraOrganization.SP_ACTIVE.isTrue().orIsMissing())
            .addInclude(CuraOrganization.INCLUDE_PARTOF)
        return entityService.searchForIds(CuraOrganization::class, searchArgument)

    }

    override fun getOrganizationOrNull(organizationId: Id): OrganizationDTO? {
        // A missing organization yields null instead of a mapped DTO.
        return entityService.readOrNull(CuraOrganization::class, organizationId)
            ?.let { OrganizationMapper.map(it) }
    }

    override fun getOrganizations(organizationIds: List<Id>): List<OrganizationDTO> {
        return entityService.read(CuraOrganization::class, organizationIds).map { organization ->
            OrganizationMapper.map(organization)
        }
    }

    override fun getAffiliatedOrganizations(citizenId: Id): List<CombinedOrganizationDTO> {
        // Collects the citizen's non-deleted care-provider links and resolves each linked
        // organization to its hierarchical SOR view. distinctBy on the DTO id keeps the first
        // entry when several linked organizations resolve to the same DTO id, and ids for which
        // the cache returns null are dropped.
        return entityService.search(
            CitizenCareProvider::class, SearchArgument().addCondition(
                CitizenCareProvider.SP_SUBJECT.hasId(citizenId)
            ).addCondition(CitizenCareProvider.SP_DELETED.isFalse().orIsMissing())
        ).map { it.organization.id }.let { organizationIds ->
            getCombinedOrganizationHierarchicallyMap(organizationIds).values
        }.distinctBy { it.id.idPart }
    }

    /**
     * This method will look through the given organizationList and match that with the already existing CareProviders under the given citizen.
     * For each organization that is not already present, it will create a CareProvider under the citizen matching the organization.
     */
    override fun createMissingAffiliatedOrganizations(
        transaction: EntityTransaction,
        citizenId: Id,
        organizationIds: List<Id>
    ) {
        // Id parts of organizations the citizen is already linked to through non-deleted links;
        // comparison below uses idPart alone.
        val alreadyExsistingOrganization = entityService.search(
            CitizenCareProvider::class, SearchArgument().addCondition(
                CitizenCareProvider.SP_SUBJECT.hasId(citizenId)
            ).addCondition(CitizenCareProvider.SP_DELETED.isFalse().orIsMissing())
        ).map { it.organization.id.idPart }.toSet()

        // The set is not updated inside the loop, so an id repeated in organizationIds queues one
        // new link per occurrence. Creation is only queued on the caller's transaction, which the
        // caller commits.
        organizationIds.forEach { organizationId ->
            if (!alreadyExsistingOrganization.contains(organizationId.idPart)) {
                // deleted is set to false so the new link matches the deleted-is-false-or-missing
                // condition used by the affiliation searches.
                transaction.create(
                    entity = CitizenCareProvider(
                        subject = citizenId.toRefernece(),
                        organization = organizationId.toRefernece(),
                        deleted = false
                    )
                )
            }
        }
    }

    override fun getAffiliatedOrganizationsOfSorType(
        citizenId: Id,
        sorTypes: List<String>
    ): List<CombinedOrganizationDTO> {
        // For each linked organization, finds the nearest organization in its partOf chain (itself
        // included) whose external record has one of sorTypes; linked organizations with no match
        // are dropped, and results are made distinct by DTO id.
        return entityService.search(
            CitizenCareProvider::class, SearchArgument().addCondition(
                CitizenCareProvider.SP_SUBJECT.hasId(citizenId)
            ).addCondition(CitizenCareProvider.SP_DELETED.isFalse().orIsMissing())
        ).map { it.organization.id }.let { organizationIds ->
            organizationIds.mapNotNull { organizationId ->
                findNearestExternalOrganizationWithSorType(organizationId, sorTypes)
                    ?.let { (organization, externalOrganization) ->
                        CombinedOrganizationMapper.map(organization, externalOrganization)
                    }
            }
        }.distinctBy { it.id.idPart }
    }

    override fun getOrganizationTypes(organizationIds: List<Id>, organizationType: OrganizationType): OrganizationTypes {
        // Only the map matching organizationType is filled; the other keeps the value
        // OrganizationTypes gives it.
        val organizationTypes = OrganizationTypes(organizationType)
        when (organizationType) {
            OrganizationType.COMBINED_ORGANIZATION -> {
                // Keyed by the requested id's idPart, not by the id of the SOR organization that
                // was resolved.
                organizationTypes.combinedOrganizationMap =
                    getCombinedOrganizationHierarchicallyMap(organizationIds)
            }

            OrganizationType.CURA_ORGANIZATION -> {
                // associateBy keeps the last DTO when two entries share an idPart.
                organizationTypes.organizationMap =
                    getOrganizations(organizationIds).associateBy { it.id.idPart }
            }
        }

        return organizationTypes
    }


    override fun getAllParentOrganizationIds(organizationId: Id): List<Id> {
        // The recursive include loads the whole ancestor chain, so the loop below needs no further
        // reads.
        val startOrganizationEntity = getOrganizationEntityRecursive(organizationId)
        var organizationEntity: CuraOrganization? = startOrganizationEntity
        val acc = mutableListOf<Id>()
        // Collects the organization first and then each ancestor up to the root, e.g. department D
        // under unit U under root R gives [D, U, R]; the loop stops when partOf or its resolved
        // resource is null.
        while (organizationEntity != null) {
            acc.add(organizationEntity.id)
            organizationEntity = organizationEntity.partOf?.resolvedResource
        }
        return acc
    }

    /**
     * Reads the entity of a given organisation with its partOf hierarchy included recursively.
     */
    private fun getOrganizationEntityRecursive(organizationId: Id): CuraOrganization {
        // Requesting both the plain and the recursive partOf include loads every ancestor in one
        // read, which lets callers follow partOf.resolvedResource without more reads.
        return entityService.read(
            CuraOrganization::class,
            organizationId,
            listOf(CuraOrganization.INCLUDE_PARTOF, CuraOrganization.INCLUDE_PARTOF.asRecursive())
        )
    }

    /**
     * Returns the organization itself when its identifiers carry a SOR id, otherwise recurses into
     * the resolved parent; null when the top is reached without one. It depends on parents already
     * being resolved by the recursive include.
     */
    private fun findPartOfOrganizationWithSORID(organization: CuraOrganization): CuraOrganization? {
        if (null != SORHelper.getSORId(organization.identifier)) {
            return organization
        }
        val parentOrg = organization.partOf ?: return null
        val parentOrgResolved = parentOrg.resolvedResource as CuraOrganization
        return findPartOfOrganizationWithSORID(parentOrgResolved)
    }


    /**
     * This method finds the nearest organization that is imported from SOR with a sorID
     * It will always stop at the top pyramid level, will not progress beyond that
     */
    private fun findNearestExternalOrganizationIfAny(organizationId: Id): Pair<CuraOrganization, CuraExternalOrganization>? {
        // Only the first organization in the chain with a SOR id is checked; if no external record
        // exists for that SOR id, the result is null even if a higher ancestor has one.
        val curaOrg = findPartOfOrganizationWithSORID(getOrganizationEntityRecursive(organizationId))
        return if (curaOrg != null) {
            val sorId = SORHelper.getSORId(curaOrg.identifier)
            if (sorId != null) {
                externalOrganizationService.findExternalOrganizationEntity(sorId)?.let {
                    return Pair(curaOrg, it)
                }

            }
            null
        } else null
    }

    /**
     * Find a SOR organization of the specific type in the same hierarchy as the given organization if any.
     * This method will always stop at the top pyramid level, will not progress beyond that
     */
    private fun findNearestExternalOrganizationWithSorType(
        organizationId: Id,
        sorTypes: List<String>
    ): Pair<CuraOrganization, CuraExternalOrganization>? {
        // Unlike findNearestExternalOrganizationIfAny, this keeps climbing past SOR organizations
        // whose external record is missing or of another type. Example: sorTypes ["X"] and chain D
        // (no SOR id), U (SOR, type Y), R (SOR, type X) returns R with its external record.
        var organization = getOrganizationEntityRecursive(organizationId)
        while (true) {
            val sorId = SORHelper.getSORId(organization.identifier)
            if (null != sorId) {
                val externalOrganization =
                    externalOrganizationService.findExternalOrganizationEntity(sorId)
                if (null != externalOrganization && sorTypes.contains(externalOrganization.sorType)) {
                    return Pair(organization, externalOrganization)
                }
            }
            // The nullable cast turns a missing parent into the break, which leads to returning
            // null.
            organization = (organization.partOf?.resolvedResource as CuraOrganization?)
                ?: break
        }
        return null
    }

    override fun findSOROrganizationHierarchicallyCached(id: Id): CombinedOrganizationDTO? {
        // The hierarchical lookup is passed to the cache as the loader for this id;
        // findSOROrganizationCached makes the same cache call with the same id and only a
        // different loader.
        return organizationCache.findSorOrganization(id) {
            findSOROrganizationsHierarchically(id)
        }
    }

    override fun findSOROrganizationCached(id: Id): CombinedOrganizationDTO? {
        return organizationCache.findSorOrganization(id) {
            findSOROrganization(id)
        }
    }

    /**
     * Looks only at the location's own identifiers, with no hierarchy walk; null when there is no
     * SOR id or no external record for it.
     */
    override fun findExternalOrganizationIfAny(curaLocation: CuraLocation): ExternalOrganizationDTO? {
        val sorId = SORHelper.getSORId(curaLocation.identifier)
        if (sorId != null) {
            externalOrganizationService.findExternalOrganizationEntity(sorId)?.let {
                return ExternalOrganizationMapper.map(it)
            }
        }
        return null
    }

    override fun findCombinedLocation(curaLocation: CuraLocation): CombinedLocationDTO {
        // The location is always mapped; its external part is null when no record was found.
        val externalOrganizationDTO = findExternalOrganizationIfAny(curaLocation)
        return CombinedLocationMapper.map(
            location = curaLocation,
            externalOrganization = externalOrganizationDTO
        )
    }

    fun getCombinedOrganizationMap(ids: List<Id>): Map<String, CombinedOrganizationDTO> {
        // Non-hierarchical variant, keyed by the requested idPart; null results are dropped and
        // toMap keeps the later value for a repeated idPart.
        return ids.mapNotNull { id ->
            findSOROrganizationCached(id)?.let { Pair(id.idPart, it) }
        }.toMap()
    }

    override fun getCombinedOrganizationHierarchicallyMap(ids: List<Id>): Map<String, CombinedOrganizationDTO> {
        return ids.mapNotNull { id ->
            findSOROrganizationHierarchicallyCached(id)?.let { Pair(id.idPart, it) }
        }.toMap()
    }


    override fun searchOrganizationsInfixByName(
        name: String,
        showHidden: Boolean,
        organizationProperties: List<OrganizationPropertyValueSet>
    ): List<OrganizationDTO> {
        // A blank name returns nothing before any search is run.
        if (name.isBlank()) {
            return emptyList()
        }

        val searchArgument = SearchArgument()
            .addCondition(CuraOrganization.SP_NAME.contains(name))

        // Unlike getAllActiveOrganizationIds, a missing active flag does not satisfy this
        // condition, so such organizations appear only when showHidden is true.
        if (!showHidden) {
            searchArgument.addCondition(CuraOrganization.SP_ACTIVE.isTrue())
        }

        // An empty property list adds no property condition at all.
        if (organizationProperties.isNotEmpty()) {
            searchArgument.addCondition(
                CuraOrganization.SP2_PROPERTY.hasCodes(organizationProperties.map { it.code })
            )
        }

        val organizationEntities = entityService.search(clazz = CuraOrganization::class, searchArgument = searchArgument)

        // Parents are fetched in one batch read; organizations without partOf contribute no id.
        val partOfOrganizationIds = organizationEntities.mapNotNull { it.partOf?.id }

        val partOfOrganizationEntities = entityService.read(
            clazz = CuraOrganization::class,
            ids = partOfOrganizationIds
        ).associateBy { organization -> organization.id.idPart }

        // Each organization gets the parent looked up by its partOf idPart, or null when that
        // parent was not read.
        return organizationEntities.map {
            OrganizationMapper.map(
                organizationEntity = it,
                partOf = partOfOrganizationEntities[it.partOf?.id?.idPart]
            )
        }.take(MAX_NUMBER_OF_RESULTS_FOR_INFIX).sortedBy { it.name }
    }

    override fun getOrganizationsInfixSuggestions(
        organizationIds: List<Id>,
        showHidden: Boolean,
        organizationProperties: List<OrganizationPropertyValueSet>,
    ): List<OrganizationDTO> {

        // Filtering happens in memory after the read: unless showHidden is set, active must be
        // exactly true, so a null flag hides the organization.
        val organizationEntities = entityService
            .read(
                clazz = CuraOrganization::class,
                ids = organizationIds,
                includes = listOf(CuraOrganization.INCLUDE_PARTOF)
            )
            .filter { showHidden || it.active == true }
            .filter {
                if (organizationProperties.isNotEmpty()) {
                    // With a property filter, an organization is kept when any of its properties
                    // is contained in organizationProperties; a null property list excludes it.
                    it.property?.any { property -> organizationProperties.contains(property) } ?: false
                } else {
                    true
                }
            }

        val partOfOrganizationIds = organizationEntities.mapNotNull { it.partOf?.id }

        // The mapper's parent comes from this separate batch read, keyed by idPart.
        val partOfOrganizationEntities = entityService.read(
            clazz = CuraOrganization::class,
            ids = partOfOrganizationIds
        ).associateBy { organization -> organization.id.idPart }

        // No result cap is applied here, unlike searchOrganizationsInfixByName.
        return organizationEntities.map {
            OrganizationMapper.map(
                organizationEntity = it,
                partOf = partOfOrganizationEntities[it.partOf?.id?.idPart]
            )
        }.sortedBy { it.name }
    }

    override fun isOrganizationFromTheLoggedInCompartment(
        chosenOrganizationId: Id,
        loginOrganizationId: Id,
    ): Boolean {
        // If the login organization's chain has no compartment, every chosen organization is
        // accepted.
        val securityCompartment = getEffectiveSecurityCompartment(loginOrganizationId) ?: return true
        val chosenOrganizationSecurityCompartment = getEffectiveSecurityCompartment(chosenOrganizationId)
        // Otherwise the compartments must be equal; a chosen organization whose chain has none
        // gives null and therefore false, e.g. login compartment C and chosen organization without
        // any compartment.
        return chosenOrganizationSecurityCompartment == securityCompartment
    }

    /**
     * Walks up the partOf chain to find the effective security compartment for a given organization.
     */
    private fun getEffectiveSecurityCompartment(organizationId: Id?): Coding? {
        var id = organizationId
        while (id != null) {
            // One read per level; the walk stops at the first organization with a compartment or
            // when partOf has no id.
            val organizationEntity = entityService.read(CuraOrganization::class, id)

            val securityCompartment = organizationEntity.securityCompartment
            if (securityCompartment != null) {
                return securityCompartment
            }

            id = organizationEntity.partOf?.id
        }
        return null
    }


    override fun isShieldingEnabled(loginOrganizationId: Id): Boolean {
        val isShieldingEnabled = systemSettingsService.getSettings(
            SettingItem.ORGANIZATIONAL_SHIELDING_ENABLED.key,
            SystemSettingType.INTERNAL
        )

        // Only the exact string "true" enables shielding; null or any other value, including
        // "TRUE", gives false.
        return isShieldingEnabled == "true"
    }

    private fun findSOROrganizationsHierarchically(id: Id): CombinedOrganizationDTO {
        val organization = entityService.read(CuraOrganization::class, id)
        val sorId = SORHelper.getSORId(organization.identifier)

        // With its own SOR id the organization is mapped together with the lookup result, which
        // may be null; no ancestor is consulted then.
        if (null != sorId) {
            val externalOrganization = externalOrganizationService.findExternalOrganizationEntity(sorId)
            return CombinedOrganizationMapper.map(organization, externalOrganization)
        } else {
            // Without its own SOR id, the nearest ancestor with a SOR id and an existing external
            // record is used, and that ancestor is mapped instead of the requested organization.
            findNearestExternalOrganizationIfAny(organization.id)
                ?.let { (foundCuraOrganization, externalOrganization) ->
                    return CombinedOrganizationMapper.map(
                        foundCuraOrganization,
                        externalOrganization
                    )
                }
        }

        // Reached when no ancestor qualifies; the organization is mapped without external data.
        return CombinedOrganizationMapper.map(organization)
    }

    /**
     * Considers only the organization's own identifiers, never its ancestors.
     */
    private fun findSOROrganization(id: Id): CombinedOrganizationDTO {
        val organization = entityService.read(CuraOrganization::class, id)
        val sorId = SORHelper.getSORId(organization.identifier)
        var externalOrganization: CuraExternalOrganization? = null
        if (null != sorId) {
            externalOrganization = externalOrganizationService.findExternalOrganizationEntity(sorId)
            return CombinedOrganizationMapper.map(organization, externalOrganization)
        }
        return CombinedOrganizationMapper.map(organization)
    }

    override fun getOfferTypesForOrganization(organizationId: Id): List<CodeDTO<VUMSocialActivitiesOfferType>> {
        val organization = entityService.read(CuraOrganization::class, organizationId)
        // A null supplierType list yields an empty result; null and empty codes are removed.
        val codes = organization.supplierType
            ?.mapNotNull { it.code }
            ?.filter { it.isNotEmpty() }
            ?: return emptyList()

        // Covers a list that became empty after filtering.
        if (codes.isEmpty()) return emptyList()

        val valueSet = valueSetService.getValueSetByDeclaration(VUMSocialActivitiesOfferType())
        // Keyed by code, so leaf codes reached from overlapping selected codes appear once.
        val leafCodes = mutableMapOf<String, CodeDTO<VUMSocialActivitiesOfferType>>()
        // Each selected code is replaced by its leaf descendants, e.g. code A with children A1
        // (leaf) and A2 (with child A2a) yields A1 and A2a; a leaf code stays itself.
        codes.forEach { code ->
            collectLeafCodes(valueSet.codes, code, leafCodes)
        }
        return leafCodes.values.sortedBy { it.display }
    }

    private fun collectLeafCodes(
        codes: List<ValueSetCodeDTO<VUMSocialActivitiesOfferType>>,
        targetCode: String,
        result: MutableMap<String, CodeDTO<VUMSocialActivitiesOfferType>>,
    ) {
        // Depth-first search for targetCode. The return ends only this level's loop, so callers
        // higher up keep scanning their remaining siblings; a code present in several branches is
        // expanded in each, with the map keeping one entry per leaf.
        for (codeDTO in codes) {
            if (codeDTO.code.code == targetCode) {
                addLeafCodes(codeDTO, result)
                return
            }
            // Children of a matching node are not searched again for the target, since the match
            // returns first.
            codeDTO.children?.let { collectLeafCodes(it, targetCode, result) }
        }
    }

    private fun addLeafCodes(
        codeDTO: ValueSetCodeDTO<VUMSocialActivitiesOfferType>,
        result: MutableMap<String, CodeDTO<VUMSocialActivitiesOfferType>>,
    ) {
        val children = codeDTO.children
        // A node with null or empty children is a leaf and is stored; otherwise only its
        // descendant leaves are stored.
        if (children.isNullOrEmpty()) {
            result[codeDTO.code.code] = codeDTO.code
        } else {
            for (child in children) {
                addLeafCodes(child, result)
            }
        }
    }
}
