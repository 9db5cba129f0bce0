package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.RequestTaskCaseStatus

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Only caseType, status and timeCreated lack defaults, so construction and deserialization fail
 * without them, while every other field falls back to null. timeCreated is a LocalDate, so it
 * keeps the day but no time of day.
 */
@Serializable
public data class RequestTaskCase(
  override var id: String? = null,

  /**
   * Type of case
   */
  public var caseType: CodeableConcept,

  /**
   * Status of the case
   */
  public var status: RequestTaskCaseStatus,

  /**
   * The time when the case was created
   */
  public var timeCreated: LocalDate,

  /**
   * A comment on the progress of the case
   */
  public var comment: String? = null,

  /**
   * Reference to the responsible organization (if known)
   */
  public var organization: Reference<CuraOrganization>? = null,

  /**
   * Reference to the responsible practitioner (if known)
   */
  public var practitioner: Reference<CuraPractitioner>? = null,

  /**
   * The reason for completing the task
   */
  public var reasonCompleted: ReasonCompleted? = null,

  /**
   * Reference to the request behind the task
   */
  public var residenceRequest: Reference<CuraResidenceRequest>? = null,

  /**
   * Optional custom status
   */
  public var statusCustom: Coding? = null,
) : BasicElement {

  /**
   * Implements EntityCompanion on the companion so the FHIR metadata can be read from the class
   * without an instance.
   */
  public companion object : EntityCompanion {
    /**
     * Profile identifier for this entity; changing it changes which profile the entity is declared
     * under.
     */
    override val fhirProfile: String = "http://curafhir.dk/x/CuraRequestTask/requestTaskCase"

    /**
     * fhirName and fhirId hold the same text but are separate overrides, so each can change
     * independently.
     */
    override val fhirName: String = "requestTaskCase"

    override val fhirId: String = "requestTaskCase"

  }
}
