package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Aid requester.
 */
@Serializable
data class AidRequisitionRequester(

  override var id: String? = null,

  /**
   * Name of the aid requester.
   */
  var name: String? = null,

  /**
   * Contact point of the aid requester.
   */
  var telecom: CuraContactPoint? = null
) : BasicElement {

  /**
   * Companion object containing fields for serialization/deserialization names and identifiers.
   */
  companion object : EntityCompanion {
    /**
     * The FHIR profile name of the resource.
     */
    override val fhirProfile: String = "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester"

    /**
     * The FHIR name of the resource.
     */
    override val fhirName: String = "aidRequisitionRequester"

    /**
     * The FHIR id of the resource.
     */
    override val fhirId: String = fhirName

    /**
     * Creates an id of the given type.
     *
     * @param value the local id.
     * @return the created id.
     */
    override fun createId(value: String): Id {
      // Delegates unchanged to the default in EntityCompanion; the override adds no behaviour of
      // its own.
      return super.createId(value)
    }

    /**
     * Creates an id of the given type.
     *
     * @param system the identifying system.
     * @param value the local id.
     *
     * @return the created id.
     */
    override fun createId(system: String, value: String): Id {
      // Same as the single-argument form: the inherited default builds the id from the given
      // system and value.
      return super.createId(system, value)
    }
  }
}
