/*
 * Converts a risk-behaviour assessment method between its model and DTO forms, checking codes
 * against value sets on the way to the DTO. The method code and each situation code are looked up
 * in value sets. The resulting flags travel with the codes through CodeWithValidityMapper and
 * RiskBehaviourMethodSituationDTOMapper. The reverse direction drops the flags and rebuilds plain
 * codings with CodeMapper. Both private checks use one rule: a code counts as valid only when it
 * is non-null and the lookup yields a non-null entry for it.
 */
package com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.mapper

import com.privivio.cura.kotlin.cura.model.RiskBehaviourAssessmentMethod
import com.privivio.cura.kotlin.cura.model.RiskBehaviourMethodSituation
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourMethodValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.coding.valueset.RiskBehaviourSituationValueSet
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourAssessmentMethodDTO

class RiskBehaviourAssessmentMethodDTOMapper {
    companion object {
        fun map(
            assessmentMethod: RiskBehaviourAssessmentMethod,
            methodValueSet: ValueSetLookUp<RiskBehaviourMethodValueSet>,
            situationValueSet: ValueSetLookUp<RiskBehaviourSituationValueSet>
        ): RiskBehaviourAssessmentMethodDTO {
            val isAssessmentMethodCodeValid = isMethodValid(
                assessmentMethod = assessmentMethod,
                methodValueSet = methodValueSet
            )

            // A null situation list becomes an empty list, so the DTO never holds null here. An
            // absent list and an empty list therefore look the same to clients, and mapping back
            // produces an empty list rather than null.
            val methodSituation = assessmentMethod.methodSituation?.map { methodSituation ->
                val isMethodSituationCodeValid = isSituationValid(
                    methodSituation = methodSituation,
                    situationValueSet = situationValueSet
                )
                RiskBehaviourMethodSituationDTOMapper.map(
                    methodSituation = methodSituation,
                    isSituationCodeValid = isMethodSituationCodeValid
                )
            } ?: listOf()

            return RiskBehaviourAssessmentMethodDTO(
                method = CodeWithValidityMapper.map(
                    coding = assessmentMethod.method,
                    isValid = isAssessmentMethodCodeValid
                ),
                methodSituation = methodSituation
            )
        }

        /**
         * Validity flags are ignored on the way back: only dto.method.code is kept, so a code that
         * was flagged invalid is still written into the model.
         */
        fun map(dto: RiskBehaviourAssessmentMethodDTO): RiskBehaviourAssessmentMethod = RiskBehaviourAssessmentMethod(
            method = CodeMapper.map(dto.method.code),
            methodSituation = dto.methodSituation.map { RiskBehaviourMethodSituationDTOMapper.map(it) }
        )

        private fun isMethodValid(
            assessmentMethod: RiskBehaviourAssessmentMethod,
            methodValueSet: ValueSetLookUp<RiskBehaviourMethodValueSet>
        ): Boolean {
            // A null code short-circuits to null without calling the lookup, so it counts as
            // invalid. A code that is present but yields null from getValueSetCodeOrNull is also
            // invalid.
            val valueSet = assessmentMethod.method.code?.let { code ->
                methodValueSet.getValueSetCodeOrNull(code)
            }
            return (valueSet != null)
        }

        private fun isSituationValid(
            methodSituation: RiskBehaviourMethodSituation,
            situationValueSet: ValueSetLookUp<RiskBehaviourSituationValueSet>
        ): Boolean {
            // Same rule as isMethodValid, applied to the situation coding against the situation
            // value set.
            val valueSet = methodSituation.situation.code?.let { code ->
                situationValueSet.getValueSetCodeOrNull(code)
            }
            return (valueSet != null)
        }
    }
}
