/*
 * Models a FHIR Schedule resource whose actor is a practitioner, with an optional comment and
 * meta. The companion supplies the profile URL, the resource name used when a default id is
 * generated, and a search include for the actor.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.serialization.Serializable

@Serializable
data class CuraBusySchedule(override var id: Id = Id.create(fhirName),
                            var actor: Reference<CuraPractitioner>,
                            var comment: String? = null,
                            override var meta: MetaInformation? = null) : CuraEntity {

  companion object : EntityCompanion {
    override val fhirProfile = "http://curafhir.dk/p/CuraBusySchedule"
    override val fhirName = "Schedule"
    override val fhirId = "CuraBusySchedule"

    /**
     * A custom getter, so each access builds a new SearchInclude rather than sharing one stored
     * instance.
     */
    val INCLUDE_ACTOR: SearchInclude
      get() = SearchInclude("Schedule:actor")

  }

  /**
   * Built from whatever id the instance holds when called, so later reassignment of id does not
   * change a reference already returned.
   */
  fun getReference(): Reference<CuraBusySchedule> {
    return Reference(id)
  }
}
