/*
 * Describes an assessment condition area entity tied to a citizen and a code. Its companion offers
 * search conditions on patient and code, like IAssessmentCondition but with no unfinished field or
 * search.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

interface IAssessmentConditionArea : CuraEntity {
  companion object {
    val SP_PATIENT = ReferenceCondition("patient")
    val SP_CODE = TokenCondition("code")
  }

  var patient: Reference<CuraCitizen>
  var code: CodeableConcept
}
