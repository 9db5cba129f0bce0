/*
 * Converts a DepotState to and from a FHIR-style JSON object whose fields are stored as entries of
 * an "extension" array, each entry tagged by a "url". mapJson finds each field's entry by url and
 * hands it to the identifier, string or coding mapper. mapToFhir builds the same url-tagged
 * entries in reverse through FhirHelper and CodingMapper. On the read side, depotState is the only
 * field whose absence goes to CuraInvalidEntityHandler; all other fields are simply null when
 * missing.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.AidEntityStatus
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class DepotStateMapper {
    /**
     * Implementing BaseElementMapper on the companion lets callers use DepotStateMapper.mapJson
     * and mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<DepotState?> {
        /**
         * Map from JsonObject to DepotState
         */
        override fun mapJson(json: JsonObject?, includes: Map<String, JsonElement>) : DepotState?{
            if (null==json) return null
            val json_extension= json.get("extension")
            // If the object has no "extension" key, jsonElements is null and that null is passed
            // to every url lookup below.
            val jsonElements=json_extension?.jsonArray
            val id=JsonModelHelper.getIdAsString(json)
            val depotState:AidEntityStatus
            var tmpJson=JsonHelper.findJsonObject(jsonElements,"url","http://curafhir.dk/x/DepotAidTrackingEvent/state/depotState")
            var tmpStr=tmpJson?.jsonObject?.get("valueCode") ?.jsonPrimitive?.content
            var tmpEnum= AidEntityStatus.get(tmpStr)
            // A missing entry or a code that AidEntityStatus.get does not recognize goes to the
            // invalid-entity handler. If the handler returns null, a PlatformServiceException
            // naming the resource id is thrown. If it returns a non-null value of another type,
            // the cast fails.
            if (null==tmpEnum) {
                depotState= CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotState","depotState") as AidEntityStatus?
                        ?: throw PlatformServiceException("Required value for field: DepotState.depotState of type: ${AidEntityStatus::class.simpleName} not found for resource: ${id}")
            }
            else
                depotState=tmpEnum
            var tmpJsonElement=JsonHelper.findJsonObject(jsonElements,"url","http://curafhir.dk/x/DepotAidTrackingEvent/state/aidLocation")
            val aidLocation=IdentifierMapper.mapJson(tmpJsonElement?.jsonObject)
            tmpJsonElement=JsonHelper.findJsonObject(jsonElements,"url","http://curafhir.dk/x/DepotAidTrackingEvent/state/citizen")
            val citizen=IdentifierMapper.mapJson(tmpJsonElement?.jsonObject)
            tmpJsonElement=JsonHelper.findJsonObject(jsonElements, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/state/comment")
            val comment= StringMapper.mapJson(tmpJsonElement?.jsonObject)
            tmpJsonElement=JsonHelper.findJsonObject(jsonElements,"url","http://curafhir.dk/x/DepotAidTrackingEvent/state/reason")
            // Unlike the identifier and string fields, reason is mapped from the entry's nested
            // "valueCoding" object rather than from the whole entry.
            tmpJsonElement=tmpJsonElement?.jsonObject?.get("valueCoding")?.jsonObject

            // includes is passed only to CodingMapper; the other field mappers do not receive it.
            val reason= CodingMapper.mapJson(tmpJsonElement,includes)




            return DepotState(id,depotState,aidLocation,citizen,comment,reason)
        }
        /**
         * The parameter shares its name with the DepotState class, so inside this method
         * DepotState refers to the instance.
         */
        override fun mapToFhir(DepotState: DepotState?): JsonObject?{
            if (null==DepotState) return null
            // The inner builder is the lambda receiver; the outer builder holds the finished
            // JsonObject that is returned.
            val builder = buildJsonObject { val builder = this
            if (null!=DepotState.id) builder.put("id",DepotState.id!!)
            val extensions = buildJsonArray { val extensions = this
            // The state entry is added without a null check, so every output carries a depotState
            // extension.
            val tmpVal=DepotState.depotState
            extensions.add(buildJsonObject { val tmpBuilder = this
            tmpBuilder.put("url","http://curafhir.dk/x/DepotAidTrackingEvent/state/depotState")
            FhirHelper.toFhir(tmpBuilder,tmpVal)
            })
            val aidLocation= DepotState.aidLocation
            if (null!= aidLocation)  {
                extensions.add(buildJsonObject { val tmpBuilder = this
                tmpBuilder.put("url","http://curafhir.dk/x/DepotAidTrackingEvent/state/aidLocation")
                FhirHelper.toFhir(tmpBuilder,aidLocation)
                })
            }
            val citizen=DepotState.citizen
            if (null!= citizen) {
                extensions.add(buildJsonObject { val tmpBuilder = this
                tmpBuilder.put("url","http://curafhir.dk/x/DepotAidTrackingEvent/state/citizen")
                FhirHelper.toFhir(tmpBuilder,citizen)
                })
            }
            val reason= DepotState.reason
            if (null!= reason) {
                extensions.add(buildJsonObject { val tmpBuilder = this
                tmpBuilder.put("url","http://curafhir.dk/x/DepotAidTrackingEvent/state/reason")
                // If CodingMapper returns null, the reason entry still goes out but holds only its
                // url.
                CodingMapper.mapToFhir(reason)?.let { tmpBuilder.put("valueCoding", it) }
                })
            }
            // Entries are emitted in the order state, aidLocation, citizen, reason, comment;
            // mapJson looks each one up by url.
            if (null!=DepotState.comment) {
                extensions.add(buildJsonObject { val tmpBuilder = this
                tmpBuilder.put("url","http://curafhir.dk/x/DepotAidTrackingEvent/state/comment")
                tmpBuilder.put("valueString",DepotState.comment!!)
                })
            }

            }
            // The extension array is written even when it holds only the state entry.
            builder.put("extension",extensions)
            }
            return builder
        }
    }
}
