/*
 * A serializable record of a citizen's temporary address. It is keyed by the required cpr
 * identifier, with optional address, data-enterer details, fskId and operation. The companion
 * supplies the FHIR profile, id and resource name. The timestamps and the reference are all
 * derived from state the entity already holds.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraTimestamp

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only cpr must be given; a new id is generated from the companion's fhirName, and code defaults
 * to a single coding naming this record type.
 */
@Serializable
data class CuraIntTemporaryAddress(
  override var id: Id = Id.create(fhirName),
  val code: CodeableConcept = CodeableConcept(null, listOf(Coding(null, code = "CuraIntCitizenTemporaryAddress", system = Uri("http://curafhir.dk/p")))),
  var cpr: Identifier,
  var address: CuraAddress? = null,
  var dataEntererName: HumanName? = null,
  var dataEntererOrganizationName: String? = null,
  var dataEntererTime: LocalDateTime? = null,
  var dataEntererType: String? = null,
  var fskId: String? = null,
  var operation: EntityOperationValueSet? = null,
  override var meta: MetaInformation? = null
): CuraEntity {

  /**
   * Both timestamps return exactly what CuraEntity's own implementation computes, adding no logic
   * here.
   */
  override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super<CuraEntity>.clientCreateOrServerCreateTimestamp
  override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super<CuraEntity>.clientUpdateOrServerUpdatedTimestamp

  /**
   * Built anew on each access from the current id, so reassigning id changes every later
   * reference.
   */
  val reference: Reference<CuraIntTemporaryAddress> get() = Reference(id)

  /**
   * fhirName is also the argument for the default id, so each generated id is created for the
   * "Basic" resource.
   */
  companion object  : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/CuraIntTemporaryAddress"
    override val fhirId: String = "CuraIntTemporaryAddress"
    override val fhirName: String = "Basic"
  }
}
