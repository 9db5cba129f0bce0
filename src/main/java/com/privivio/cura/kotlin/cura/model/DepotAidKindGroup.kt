/*
 * Models a serializable FHIR Group record with an actual flag, a type, optional codes, a name and
 * members. The companion supplies its profile, resource name and identifier. When no id is passed,
 * one is created from the fhirName "Group".
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.GroupTypeEnum
import kotlinx.serialization.Serializable

/** Depot Aid Kind Group - FHIR "Group" whose members reference [DepotAidKind] entities. */
@Serializable
data class DepotAidKindGroup(
  override var id: Id = Id.create(fhirName),
  var actual: Boolean,
  var type: GroupTypeEnum,
  var isoGroup: List<CodeableConcept>? = null,
  var member: List<Member>? = null,
  var name: String? = null,
  override var meta: MetaInformation? = null,
) : CuraEntity {

  companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/DepotAidKindGroup"
    override val fhirName: String = "Group"
    override val fhirId: String = "DepotAidKindGroup"

    /**
     * The getter builds a new SearchInclude on each access. The include path asks a search to also
     * return the entities that members point to.
     */
    val INCLUDE_MEMBER_ENTITY get() = SearchInclude("Group:member.entity")
  }

  @Serializable
  data class Member(
    override var id: String? = null,
    var entity: Reference<DepotAidKind>
  ) : BasicElement

  /**
   * As a getter, the reference always uses the current id, even after id is reassigned.
   */
  val reference get() = Reference<DepotAidKindGroup>(id)
}
