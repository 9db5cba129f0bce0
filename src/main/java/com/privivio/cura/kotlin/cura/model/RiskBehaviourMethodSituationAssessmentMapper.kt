/*
 * Converts RiskBehaviourMethodSituationAssessment between the Kotlin model and a FHIR JSON shape
 * in which each field sits in its own entry of an "extension" array, told apart by url. mapToFhir
 * writes the optional id and three url-tagged entries. mapJson looks each entry up again by the
 * same url strings and, when a required value cannot be read, asks CuraInvalidEntityHandler for a
 * fallback before throwing PlatformServiceException. Both directions are stateless companion
 * functions, so no call order or shared state is involved.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Maps [RiskBehaviourMethodSituationAssessment] to and from FHIR JSON.
 */
class RiskBehaviourMethodSituationAssessmentMapper {
    /**
     * Implementing BaseElementMapper on the companion lets callers pass the mapper by class name
     * without creating an instance.
     */
    companion object : BaseElementMapper<RiskBehaviourMethodSituationAssessment> {

        override fun mapToFhir(resource: RiskBehaviourMethodSituationAssessment?): JsonObject? {
            if (resource == null) return null
            val json = buildJsonObject {
                // A null id is left out entirely rather than written as a JSON null.
                resource.id?.let { put("id", it) }

                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation")
                        // When CodingMapper yields null, the situation entry holds only its url,
                        // and mapJson will then report situation as missing.
                        CodingMapper.mapToFhir(resource.situation)?.let {
                            put("valueCoding", it)
                        }
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment")
                        // mapJson reads the assessment back from "valueCode", so the key
                        // FhirHelper writes here must match it for a round trip to succeed.
                        FhirHelper.toFhir(this, resource.assessment)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary")
                        // On the way back the whole entry object goes to BooleanMapper, so it
                        // decides which value key to read.
                        FhirHelper.toFhir(this, resource.primary)
                    }
                }
            }
            return json
        }
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourMethodSituationAssessment? {
            if (jsonResource == null) return null
            val extensionElement: JsonElement? = jsonResource["extension"]
            // An "extension" value that is not a JSON array makes jsonArray throw, which bypasses
            // the invalid entity handler.
            val extensions: JsonArray? = extensionElement?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Missing required fields are passed to the invalid entity handler; without a fallback value the mapping fails.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // A null at any step (no matching url, no "valueCode", or a code the value set does
            // not return) falls through to the handler; its result is cast, so a fallback of
            // another type fails with ClassCastException instead of PlatformServiceException.
            val assessment = RiskBehaviourColorValueSet[JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/assessment")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content]
                ?: (handler.handleRequiredFieldMissing("RiskBehaviourMethodSituationAssessment", "assessment")
                    ?: throw PlatformServiceException("Required value for field: RiskBehaviourMethodSituationAssessment.assessment of type: ${RiskBehaviourColorValueSet::class.simpleName} not found for resource: $id")) as RiskBehaviourColorValueSet
            val primary = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/primary")?.jsonObject)
                ?: (handler.handleRequiredFieldMissing("RiskBehaviourMethodSituationAssessment", "primary")
                    ?: throw PlatformServiceException("Required value for field: RiskBehaviourMethodSituationAssessment.primary of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            // The includes map is passed only to CodingMapper; the other two fields do not use it.
            val situation = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourAssessment/methodSituationAssessment/situation")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                ?: (handler.handleRequiredFieldMissing("RiskBehaviourMethodSituationAssessment", "situation")
                    ?: throw PlatformServiceException("Required value for field: RiskBehaviourMethodSituationAssessment.situation of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding
            // id can still be null here when the JSON carried none.
            return RiskBehaviourMethodSituationAssessment(
                id = id,
                assessment = assessment,
                primary = primary,
                situation = situation
            )
        }
    }
}
