/*
 * Serializable data holder for an organization: id, name, optional parent id, a display name that
 * includes the parent, address and external telephone, as filled by OrganizationMapper.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO

import java.io.Serializable

data class OrganizationDTO(val id: Id,
                           var name: String,
                           var partOfOrganizationId: Id? = null,
                           var nameWithPartOf: String? = null,
                           var address: AddressDTO? = null,
                           var externalTelephone: String? = null): Serializable{
}
