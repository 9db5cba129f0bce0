/*
 * Collects the user and organization ids found in timestamp requests or in entity create and
 * update timestamps, and sorts them into lists by type. Both entry points first reduce their input
 * to one user id list and one organization id list. They then share a splitter that keeps only the
 * ids of each expected type name and removes duplicates.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.ServiceAccount
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.TimestampRequestDTO

object IdExtractor {
  /**
   * Result buckets: each list holds ids with a null third field that are unique by type and
   * idPart.
   */
  data class Ids(
    val organizationIds: List<Id>,
    val practitionerIds: List<Id>,
    val serviceAccountIds: List<Id>,
    val relatedOrDelegatedPersonIds: List<Id>,
    val citizenIds: List<Id>
  )

  internal fun extractForTimestampRequests(timestampRequests: List<TimestampRequestDTO>): Ids {
    val userIdTimestamps = timestampRequests.mapNotNull { it.userId }.distinct()
    val nonProcessedOrganizationIds: List<Id> = timestampRequests.mapNotNull { it.organizationId }
    return extractIdsToSeparateLists(userIdTimestamps, nonProcessedOrganizationIds)
  }

  /**
   * Create timestamps are gathered first, then update timestamps, and an entity that lacks one of
   * them adds nothing for it. An empty entity list gives five empty lists.
   */
  internal fun extractForClientTimestamps(entities: List<Entity>): Ids {
    val listOfTimestamps: MutableList<CuraTimestamp> = entities.mapNotNull {
      it.clientCreateOrServerCreateTimestamp
    }.toMutableList()

    listOfTimestamps.addAll(entities.mapNotNull {
      it.clientUpdateOrServerUpdatedTimestamp
    })

    val userIdTimestamps: List<Id> = listOfTimestamps.mapNotNull { it.user?.id }.distinct()
    val nonProcessedOrganizationIds: List<Id> = listOfTimestamps.mapNotNull { it.organization?.id }
    return extractIdsToSeparateLists(userIdTimestamps, nonProcessedOrganizationIds)
  }

  /**
   * User ids are checked against four types and organization ids against one. An id whose type
   * matches none of them is dropped.
   */
  private fun extractIdsToSeparateLists(userIdTimestamps: List<Id>, nonProcessedOrganizationIds: List<Id>): Ids {
    val practitioner = filterAndDistinct(userIdTimestamps, CuraPractitioner.fhirName)
    val serviceAccount = filterAndDistinct(userIdTimestamps, ServiceAccount.fhirName)
    val relatedPerson = filterAndDistinct(userIdTimestamps, CuraRelatedPerson.fhirName)
    val citizen = filterAndDistinct(userIdTimestamps, CuraCitizen.fhirName)

    val organization = filterAndDistinct(nonProcessedOrganizationIds, CuraOrganization.fhirName)
    return Ids(organization, practitioner, serviceAccount, relatedPerson, citizen)
  }


  /**
   * Duplicates are found without looking at the third field, so two ids with the same type and
   * idPart but different third values become the first one. Every result is rebuilt with null in
   * that field.
   */
  internal fun filterAndDistinct(idList: List<Id>, expectedType: String): List<Id> {
    return idList
      .filter { it.type == expectedType }
      .distinctBy { Pair(it.type, it.idPart) }
      .map { Id(it.type, it.idPart, null) }
  }
}
