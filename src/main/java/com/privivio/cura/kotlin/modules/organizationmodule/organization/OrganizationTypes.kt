/*
 * Holds a fixed organization kind with two maps keyed by string, one of combined organization DTOs
 * and one of plain DTOs. Both start empty and are read-only, so they change only by assigning a
 * new map.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization

import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO

import java.io.Serializable

class OrganizationTypes(val organizationType: OrganizationType) : Serializable {
    var combinedOrganizationMap = mapOf<String, CombinedOrganizationDTO>()
    var organizationMap = mapOf<String, OrganizationDTO>()
}
