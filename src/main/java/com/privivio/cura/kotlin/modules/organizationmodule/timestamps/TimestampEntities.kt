/*
 * Bundles one nullable DTO of each kind (service account, practitioner, citizen, related person,
 * delegated person and organization) into a single value. No field has a default, so callers must
 * pass all six and use null for the kinds that are absent. As a data class it compares by value
 * and supports copy.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps

import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.delegatedperson.dto.DelegatedPersonDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.relatedperson.dto.RelatedPersonDTO
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto.PractitionerDTO
import com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto.ServiceAccountDTO

data class TimestampEntities(
  val serviceAccount: ServiceAccountDTO?,
  val practitioner: PractitionerDTO?,
  val citizen: KMPCitizenDTO?,
  val relatedPerson: RelatedPersonDTO?,
  val delegatedPerson: DelegatedPersonDTO?,
  val organization: OrganizationDTO?,
)
