/*
 * Holds one additional referral diagnose of a municipality referral as a serializable element,
 * made of a required Coding, a required description type from
 * MunicipalityReferralAdditionalDiagnoseDescriptionType, and an optional id. The companion, as an
 * EntityCompanion, supplies the profile string, the name and the id that identify this element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.MunicipalityReferralAdditionalDiagnoseDescriptionType
import kotlinx.serialization.Serializable

@Serializable
public data class CuraMunicipalityReferralAdditionalReferralDiagnose(
  override var id: String? = null,
  public var diagnose: Coding,
  public var diagnoseDescriptionType: MunicipalityReferralAdditionalDiagnoseDescriptionType,
) : BasicElement {
  public companion object : EntityCompanion {
    override val fhirProfile: String =
        "http://curafhir.dk/x/CuraMunicipalityReferral/additionalReferralDiagnose"

    override val fhirName: String = "CuraMunicipalityReferralAdditionalReferralDiagnose"

    override val fhirId: String = "additionalReferralDiagnose"
  }
}
