/*
 * Converts between the RiskBehaviourMethodSituation model and a FHIR-style JSON object that keeps
 * its data in an "extension" array of entries keyed by "url". mapJson reads the id, picks the
 * situation and behaviour-set entries by url, and passes them to CodingMapper and
 * RiskBehaviourSetMapper. mapToFhir writes the same two entries back in the same shape. A missing
 * situation is passed to CuraInvalidEntityHandler, and if that also gives null, the private
 * require extension throws PlatformServiceException.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RiskBehaviourMethodSituationMapper {
    companion object : BaseElementMapper<RiskBehaviourMethodSituation> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RiskBehaviourMethodSituation? {
            if(jsonResource == null) return null
            // This is null when the key is absent, and jsonArray throws if "extension" is present
            // but is not an array.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // The situation is required: if its entry, the entry's valueCoding or the mapped
            // Coding is missing, the handler's result is used. If that is null as well, require
            // throws with a message that names the class, the field, the type and the id.
            return RiskBehaviourMethodSituation(
                id = id,
                situation = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url","http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation")?.jsonObject?.get("valueCoding")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Coding>(RiskBehaviourMethodSituation::class.simpleName!!, RiskBehaviourMethodSituation::situation.name).require{"Required value for field: ${RiskBehaviourMethodSituation::class.simpleName}.${RiskBehaviourMethodSituation::situation.name} of type: ${Coding::class.simpleName} not found for resource: $id"},
                behaviours = RiskBehaviourSetMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RiskBehaviourSet")?.jsonObject, includes)
            )
        }

        /**
         * The output always has an "extension" array holding the situation entry, and it holds a
         * behaviours entry only when behaviours is non-null.
         */
        override fun mapToFhir(resource: RiskBehaviourMethodSituation?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id?.apply { put("id", this) }
                resource.let { situation ->
                    val situationExtensions = buildJsonArray {
                        resource.situation.let  {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RiskBehaviourProfile/assessmentMethod/methodSituation/situation")
                                // If the coding maps to null, the entry carries only its url.
                                CodingMapper.mapToFhir(resource.situation)?.apply { put("valueCoding", this) }
                            })
                        }
                        resource.behaviours?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/RiskBehaviourSet")
                                // The set's own JSON fields are merged flat beside "url" rather
                                // than nested, matching mapJson, which hands the whole found entry
                                // to RiskBehaviourSetMapper.
                                RiskBehaviourSetMapper.mapToFhir(it)?.forEach{ (name, value) -> put(name, value) }
                            })
                        }
                    }
                    put("extension", situationExtensions)
                }
            }

        }
    }

}

/**
 * This value cast to T when it is there; throws PlatformServiceException with the message when not.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.require(lazyMessage: () -> String): T =
    (this ?: throw PlatformServiceException(lazyMessage())) as T
