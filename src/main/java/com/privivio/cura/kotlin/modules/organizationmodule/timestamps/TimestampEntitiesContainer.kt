/*
 * Holds the organizations, practitioners, service accounts, related persons, delegated persons and
 * citizens fetched for timestamp mapping, each keyed by the id part of its id. The list
 * constructor builds these maps, and timestampEntitiesFor then resolves one user id and one
 * organization id against them.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps

import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.delegatedperson.dto.DelegatedPersonDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.relatedperson.dto.RelatedPersonDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto.ServiceAccountDTO

/**
 * When two list entries share an id part, associateBy keeps the later one, so each key maps to
 * exactly one record.
 */
data class TimestampEntitiesContainer(
    val organizations: Map<String, OrganizationDTO>,
    val practitioners: Map<String, PractitionerDTO>,
    val serviceAccounts: Map<String, ServiceAccountDTO>,
    val relatedPersons: Map<String, RelatedPersonDTO>,
    val delegatedPersons: Map<String, DelegatedPersonDTO>,
    val citizens: Map<String, KMPCitizenDTO>
) {
    // Indexes each list by the id part of its entries
    constructor(
        organizations: List<OrganizationDTO>,
        practitioners: List<PractitionerDTO>,
        serviceAccounts: List<ServiceAccountDTO>,
        relatedPersons: List<RelatedPersonDTO>,
        delegatedPersons: List<DelegatedPersonDTO>,
        citizens: List<KMPCitizenDTO>
    ) : this(
        organizations.associateBy { it.id.idPart },
        practitioners.associateBy { it.id.idPart },
        serviceAccounts.associateBy { it.id.idPart },
        relatedPersons.associateBy { it.id.idPart },
        delegatedPersons.associateBy { it.id.idPart },
        citizens.associateBy { it.id.idPart }
    )

    /**
     * The same user id is probed in all five person-kind maps, so each map holding that key yields
     * its record and every other map yields null. A null or unknown id gives null for that slot
     * without throwing.
     */
    fun timestampEntitiesFor(userId: String?, organizationId: String?): TimestampEntities {
        // Arguments are positional, so this order must match the TimestampEntities constructor,
        // which differs from this container's field order.
        return TimestampEntities(
            serviceAccounts[userId],
            practitioners[userId],
            citizens[userId],
            relatedPersons[userId],
            delegatedPersons[userId],
            organizations[organizationId]
        )
    }
}
