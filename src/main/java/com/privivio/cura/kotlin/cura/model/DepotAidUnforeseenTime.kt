/*
 * Holds a record of unforeseen time spent, serialized and stored as a FHIR Basic resource whose
 * code coding names the entity by its fhirId. The companion supplies the type name, profile and an
 * author include for searches, and getReference wraps the current id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * The default code puts fhirId in the same system that prefixes fhirProfile, and created is
 * serialized as an ISO 8601 date string.
 */
@Serializable
data class DepotAidUnforeseenTime(
  override var id: Id = Id.create(DepotAidUnforeseenTime.fhirName),
  var author: Reference<CuraPractitioner>,
  val code: CodeableConcept = CodeableConcept(coding = listOf(Coding(code = DepotAidUnforeseenTime.fhirId, system = Uri("http://curafhir.dk/p")))),
  var comment: String? = null,
  @Serializable(with = LocalDateIso8601Serializer::class)
  var created: LocalDate? = null,
  var reason: Coding? = null,
  var timeUsed: Double? = null,
  override var meta: MetaInformation? = null
) : CuraEntity {
  companion object : EntityCompanion {
    override val fhirId = "DepotAidUnforeseenTime"
    /**
     * New instances get their default id from Id.create with this name.
     */
    override val fhirName = "Basic"
    override val fhirProfile = "http://curafhir.dk/p/DepotAidUnforeseenTime"

    /**
     * The getter builds a new SearchInclude on each access, and its prefix matches fhirName.
     */
    val INCLUDE_AUTHOR
      get() = SearchInclude("Basic:author")
  }

  /**
   * The reference holds only the id at call time, so a later reassignment of id leaves it pointing
   * at the old one.
   */
  fun getReference(): Reference<DepotAidUnforeseenTime> = Reference(this.id)
}
