/*
 * Builds one FSIIIHealthCondition from JSON and maps it with
 * FSIIIHealthConditionMapper.mapToConditionDTO against two value sets. Only the list of codes
 * under area I1 differs between them. The isExpired flag is expected to follow whether the
 * condition's code I1.2 is still in that list.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.mapper

import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraEntityMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSet
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A stored health condition is shown as expired once its code has left the full value set.
 */
class FSIIIHealthConditionMapperTest {

    /**
     * The condition's code and the value set's codes share this system, so a comparison by system
     * and code can match.
     */
    private val system = "http://curafhir.dk/cs/fsiii"

    /**
     * The condition carries the code I1.2 and the area I1. The area extension gives a system and
     * display along with the code.
     */
    private val condition = CuraEntityMapper.mapJson<FSIIIHealthCondition>(Json.parseToJsonElement("""
        {"resourceType": "Condition", "id": "c1",
         "meta": {"profile": ["http://curafhir.dk/p/FSIIIHealthCondition"]},
         "code": {"coding": [{"system": "$system", "code": "I1.2", "display": "Pain"}]},
         "patient": {"reference": "Patient/42"},
         "verificationStatus": "confirmed",
         "extension": [
           {"url": "http://curafhir.dk/x/FSIIIHealthCondition/area",
            "valueCoding": {"system": "$system", "code": "I1", "display": "Pain and senses"}}]}
    """).jsonObject, emptyMap())!!

    /**
     * The value set always has exactly one area entry, I1, whose children are the given codes.
     * Each child's display is simply its code.
     */
    private fun valueSet(vararg conditionCodes: String) = ValueSetDTO(
        "http://curafhir.dk/vs/fsiii", "FSIIIHealthCondition", ConformanceResourceStatusEnum.ACTIVE,
        listOf(ValueSetCodeDTO<FSIIIHealthConditionValueSet>(
            CodeDTO(system, "I1", "Pain and senses"),
            conditionCodes.map { ValueSetCodeDTO(CodeDTO(system, it, it)) })))

    /**
     * The timestamps, the map and the two trailing arguments are fixed, so the value set is the
     * only input that varies between calls.
     */
    private fun map(valueSet: ValueSetDTO<FSIIIHealthConditionValueSet>) = FSIIIHealthConditionMapper()
        .mapToConditionDTO(condition, ClientTimestampsDTO(), emptyMap(), valueSet, null, null)

    @Test
    fun conditionIsExpiredOnlyWhenItsCodeIsNoLongerInTheValueSet() {
        // I1.2 is in the list, so the condition is not expired. The area code comes from the
        // condition's area extension.
        val current = map(valueSet("I1.1", "I1.2"))
        assertFalse(current.isExpired)
        assertEquals("I1", current.area.code)

        // Without I1.2 in the list, the same condition is expired.
        assertTrue(map(valueSet("I1.1")).isExpired)
    }
}
