/*
 * Describes an assessment condition entity linked to a citizen, with a code and an optional
 * unfinished part. The companion holds search conditions on patient, on code and on the
 * practitioner of unfinished.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

interface IAssessmentCondition : CuraEntity {
  companion object {
    val SP_PATIENT = ReferenceCondition("patient")
    val SP_CODE = TokenCondition("code")
    val SP_UNFINISHED = ReferenceCondition("unfinished.practitioner")
  }

  var patient: Reference<CuraCitizen>
  var unfinished: Unfinished?
  var code: CodeableConcept
}
