/*
 * Resolves requested identifier strings to one current practitioner organization each. A single
 * identifier search fetches the candidates. These are narrowed to the practitioner type and a
 * period that covers now, then grouped by the first requested identifier each one carries. A group
 * of one is kept as it is. A larger group goes through a hierarchy step: it starts from the
 * organization with the latest start, gathers its relatives, and picks a parent, a child or the
 * alphabetically first name.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.externalorganization

import com.privivio.cura.kotlin.basictypes.isAfter
import com.privivio.cura.kotlin.basictypes.isBefore
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.libraries.extensions.toLocalDateTime
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.GeneralPractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.GeneralPractitionerMapper
import com.privivio.cura.kotlin.valuesets.CuraExternalOrganizationTypeValueSet

import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/*
- For the requested identifiers, finds the practitioner organisations that are active.
- When several organisations share an identifier, one is picked using the organisation hierarchy ('partOf'),
    falling back to the first organisation name in alphabetical order.
*/

class GeneralPractitionerSearch(private val entityService: IAbstractEntityService) {
    /**
     * An organization that carries none of the requested values is keyed by its first identifier,
     * and a null identifier list throws PlatformServiceException. If two kept organizations share
     * a key, associateBy keeps the later one.
     */
    fun findGeneralPractitioners(externalOrganizationsIdentifiers: Collection<String>): Map<String, GeneralPractitionerDTO> =
        searchGeneralPractitioners(externalOrganizationsIdentifiers)
            .let { filterUniqueGeneralPractitioners(it, externalOrganizationsIdentifiers) }
            .associateBy({
                (getIdentifier(it, externalOrganizationsIdentifiers)
                    ?: it.identifier.required("External organization must have identifiers")[0]).value
            }, GeneralPractitionerMapper::map)

    private fun searchGeneralPractitioners(externalOrganizationsIdentifiers: Collection<String>): List<CuraExternalOrganization> {
        val result = entityService.search(
            CuraExternalOrganization::class,
            SearchArgument().addCondition(CuraExternalOrganization.SP2_IDENTIFIER.hasCodes(externalOrganizationsIdentifiers.toList()))
        )
        // Now is read once, so every candidate is checked against the same moment.
        val now: LocalDateTime = LocalDateTime.now()
        return result.filter {
            // A missing start, or a start that is not before now, drops the organization. A
            // missing end counts as open, because null != false. Example: start yesterday with no
            // end is kept, and start tomorrow is dropped.
            it.curaOrganizationType == CuraExternalOrganizationTypeValueSet.PRACTITIONER && (it.period?.start?.isBefore(now) == true && it.period?.end?.isAfter(now) != false)
        }
    }

    private fun filterUniqueGeneralPractitioners(
        generalPractitionerList: List<CuraExternalOrganization>,
        externalOrganizationsIdentifiers: Collection<String>
    ): List<CuraExternalOrganization> {
        // Organizations that carry no requested value collect under the null key, and that group
        // is resolved like any other.
        val generalPractitionerListMap: MutableMap<String?, MutableList<CuraExternalOrganization>> = mutableMapOf()
        generalPractitionerList.forEach {
            val organizationIdentifier: Identifier? = getIdentifier(it, externalOrganizationsIdentifiers)
            generalPractitionerListMap.getOrPut(organizationIdentifier?.value) { mutableListOf() }.add(it)
        }

        return generalPractitionerListMap.mapNotNull {
            filterUniqueGeneralPractitioner(it.value)
        }.toList()
    }

    /**
     * Returns the first identifier, in the organization's own order, whose value was requested.
     * The request order plays no part, and a null list gives null.
     */
    private fun getIdentifier(organization: CuraExternalOrganization, requestedIdentifiers: Collection<String>): Identifier? {
        organization.identifier.let { identifierList ->
            identifierList?.forEach { ident ->
                if (requestedIdentifiers.contains(ident.value)) {
                    return ident
                }
            }
        }
        return null
    }

    private fun filterUniqueGeneralPractitioner(generalPractitionerList: List<CuraExternalOrganization>): CuraExternalOrganization? {
        if (generalPractitionerList.isEmpty()) {
            return null
        }
        if (generalPractitionerList.size == 1) {
            return generalPractitionerList[0]
        }
        return buildTreeHierarchyMapFromOrganization(generalPractitionerList).let { findUniqueGeneralPractitionerFromTree(it) }
    }

    private fun findOrganizationWithLatestStartDate(searchResult: List<CuraExternalOrganization>): CuraExternalOrganization {
        // An organization without a start date ranks as if it started at the epoch, so any dated
        // organization beats it. maxByOrNull keeps the first of equal maxima.
        val defaultDate = Instant.fromEpochSeconds(0).toLocalDateTime()
        return searchResult.maxByOrNull { organization ->
            organization.period?.start ?: defaultDate
        }.required("There should be an organization with latest start date.")
    }

    /**
     * A child without a partOf id is never matched, so two null ids can't count as parent and
     * child.
     */
    fun isParentOf(potentialParent: CuraExternalOrganization, potentialChild: CuraExternalOrganization): Boolean =
        potentialChild.partOf?.id?.idPart != null && potentialChild.partOf?.id?.idPart == potentialParent.id.idPart

    private fun collectRelatedOrganizations(
        searchResult: List<CuraExternalOrganization>,
        latestFromDateOrganization: CuraExternalOrganization
    ): MutableMap<String, CuraExternalOrganization> {
        val organizationQueue = mutableMapOf<String, CuraExternalOrganization>()

        // Only the latest-start organization plus its direct parent and direct children among the
        // candidates are gathered. Unrelated candidates are left out.
        organizationQueue[latestFromDateOrganization.id.idPart] = latestFromDateOrganization

        searchResult.forEach { organization ->
            if (isParentOf(organization, latestFromDateOrganization) || isParentOf(latestFromDateOrganization, organization)) {
                organizationQueue[organization.id.idPart] = organization
            }
        }
        return organizationQueue
    }

    private fun buildTreeHierarchyMapFromOrganization(searchResult: List<CuraExternalOrganization>): Map<String, CuraExternalOrganization> {
        val latestFromDateOrganization = findOrganizationWithLatestStartDate(searchResult)

        val organizationQueue: Map<String, CuraExternalOrganization> = collectRelatedOrganizations(searchResult, latestFromDateOrganization)

        // Adds each candidate whose parent is in the related set, which brings in siblings.
        // Example: C1 (latest) and C2 are both partOf P, so the related set is {C1, P}, this loop
        // adds C1 and C2, and the result is {C1, C2, P}.
        val finalResultMap = mutableMapOf<String, CuraExternalOrganization>()
        searchResult.forEach { organization ->
            organizationQueue.values.forEach { processedOrganization ->
                if (isParentOf(processedOrganization, organization)) {
                    finalResultMap[organization.id.idPart] = organization
                }
            }
        }
        // On a shared key, the organizationQueue entry wins.
        return finalResultMap + organizationQueue
    }

    private fun findUniqueGeneralPractitionerFromTree(generalPractitionerMap: Map<String, CuraExternalOrganization>): CuraExternalOrganization? {
        fun containsParentOrganization(map: Map<String, CuraExternalOrganization>, organization: CuraExternalOrganization): Boolean =
            map[organization.partOf?.id?.idPart] != null

        fun getParentOrganization(map: Map<String, CuraExternalOrganization>, organization: CuraExternalOrganization): CuraExternalOrganization? =
            map[organization.partOf?.id?.idPart]

        // find an organization whose parent is in the map; with only two organizations return it, otherwise return its parent.
        generalPractitionerMap.values.forEach { organization ->
            if (containsParentOrganization(generalPractitionerMap, organization)) {
                // With two entries, the child of the pair is returned. With more, the parent of
                // the first child found in map order is returned, which is P in the C1, C2, P
                // example. If the latest organization had no relatives, the map holds only that
                // organization, and the name fallback below returns it.
                return if (generalPractitionerMap.size == 2) {
                    organization
                } else {
                    getParentOrganization(generalPractitionerMap, organization)
                }
            }
        }

        // no parent organization in the map, select the first alphabetical order of Organization name.
        return generalPractitionerMap.values.minByOrNull { it.name }
    }
}

/**
 * The value, or a PlatformServiceException with the given message.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> T?.required(message: String): T =
    this ?: throw PlatformServiceException(message)
