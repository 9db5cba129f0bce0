/*
 * Holds the main diagnosis details as a serializable entity with a nullable id, diagnosis code and
 * diagnosis text, all mutable. Its companion gives the entity layer the profile URL and the name
 * and id strings, both set to the same value, while id creation is left to the interface defaults.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * <b>Entity</b>
 * <p>
 * <p><u>url</u>: http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails<br/>
 */
@Serializable
public data class MainDiagnoseDetails(
    override var id: String? = null,
    public var diagnoseCode: String? = null,
    public var diagnoseText: String? = null
): BasicElement//extension#mainDiagnoseDetails
{

  public companion object : EntityCompanion {
    override val fhirProfile: String
      get() ="http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/mainDiagnoseDetails"
    override val fhirName: String
      get() ="mainDiagnoseDetails"
    override val fhirId: String
      get() ="mainDiagnoseDetails"

    /**
     * Only delegates to the EntityCompanion default, so ids built here behave exactly as for any
     * entity using that default.
     */
    override fun createId(value: String): Id {
      return super.createId(value)
    }

    /**
     * Like the one-argument form, this adds nothing and hands system and value on unchanged.
     */
    override fun createId(system: String, value: String): Id {
      return super.createId(system, value)
    }
  }
}
