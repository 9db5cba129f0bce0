/*
 * Models a FHIR Group resource that lists aid kinds. Each Member holds a typed Reference to an
 * AidKind, and the companion supplies the profile, resource name and id used for this entity. A
 * new instance gets its id from Id.create with the companion's resource name. The reference
 * property wraps whatever id the instance holds when it is read, so reassigning id changes later
 * references.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.dstu2.GroupTypeEnum
import kotlinx.serialization.Serializable

/**
 * Sammenlignelig med Group
 */
@Serializable
data class AidKindGroup(
  // Domain Entity Fields

  override var id: Id = Id.create(fhirName),

  // Entity Fields
  var actual: Boolean,
  var type: GroupTypeEnum,
  var isoGroup: List<CodeableConcept>? = null,
  var member: List<Member>? = null,
  var name: String? = null,

  override var meta: MetaInformation? = null

) : DepotEntity {


  /**
   * Since fhirName is "Group", the default id and the include path Group:member.entity both use
   * that name; INCLUDE_MEMBER_ENTITY builds a new SearchInclude on each read.
   */
  companion object : EntityCompanion {
    override val fhirProfile = "http://curafhir.dk/p/AidKindGroup"
    override val fhirName = "Group"
    override val fhirId = "AidKindGroup"

    // Special client include entity
    val INCLUDE_MEMBER_ENTITY get() = SearchInclude("Group:member.entity")
  }

  // Timestamps taken from the DepotEntity defaults
  override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
  /**
   * Both timestamp overrides only return the DepotEntity default implementation, so their values
   * follow the interface's logic.
   */
  override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

  // Get typed reference
  val reference get(): Reference<AidKindGroup> = Reference(id)

  /**
   * Member is serialized inside the member list; its id may stay null, but an entity reference
   * must always be given.
   */
  @Serializable
  data class Member(
    override var id: String? = null,
    var entity: Reference<AidKind>
  ) : BasicElement

}
