/*
 * Converts the Event part of a CuraAuditEvent between its FHIR JSON form and the model object,
 * through the BaseResourceMapper companion. mapJson reads the standard fields by key and four
 * custom values from the extension array by matching each entry's url. mapToFhir rebuilds the same
 * layout. Both directions must agree on key names and extension urls, or values written by one are
 * lost when read by the other.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AuditEventOutcomeEnum
import kotlin.collections.getOrNull
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class CuraAuditEvent_EventMapper {

  companion object : BaseResourceMapper<CuraAuditEvent.Event> {

    /**
     * Returns null for null input. A missing required field throws, unless the invalid-entity
     * handler supplies a value.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraAuditEvent.Event? {
      if (jsonResource == null) {
        return null
      }
      // The extension array is fetched once and searched four times below. If it is absent, each
      // lookup receives null and the four values stay null.
      val extension = jsonResource["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // Required field. When InstantMapper yields null, the handler's result is cast to Instant?
      // and used. PlatformServiceException is thrown only if that is null too, naming the field
      // and the resource id.
      val dateTime = InstantMapper.mapJson(jsonResource["dateTime"])
        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraAuditEvent.Event", "dateTime") as Instant?
        ?: throw PlatformServiceException(
          "Required value for field: CuraAuditEvent.Event.dateTime of type: ${Instant::class.simpleName} not found for resource: $id"
        )
      // Same required-field fallback as dateTime, applied to the Coding under type.
      val type = CodingMapper.mapJson(jsonResource["type"]?.jsonObject, includes)
        ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraAuditEvent.Event", "type") as Coding?
        ?: throw PlatformServiceException(
          "Required value for field: CuraAuditEvent.Event.type of type: ${Coding::class.simpleName} not found for resource: $id"
        )
      // Each single-valued extension is located by its url, and the whole matching extension
      // object is passed to the typed mapper.
      val comment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Event/comment")?.jsonObject)
      val executionTime = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Event/executionTime")?.jsonObject)
      val identifier = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Event/identifier")?.jsonObject)
      // Measurement may repeat, so every extension with this url contributes its valueCoding.
      // Entries without one are dropped. When there is no extension array, null is passed on.
      val measurement = CodingMapper.mapJsonList(
        JsonHelper.findJsonObjectList(extension,  "url", "http://curafhir.dk/x/Event/measurement")?.mapNotNull{ it.jsonObject["valueCoding"]?.jsonObject },
        includes
      )
      // jsonPrimitive throws if outcome holds an object or array instead of a primitive.
      val outcome = AuditEventOutcomeEnum.get(jsonResource["outcome"]?.jsonPrimitive?.content)
      val outcomeDesc = StringMapper.mapJson(jsonResource["outcomeDesc"])
      // Only the first coding of the purposeOfEvent array is kept, so [a, b] maps to a. An empty
      // array gives null through getOrNull(0).
      val purposeOfEvent = CodingMapper.mapJson(jsonResource["purposeOfEvent"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
      val subtype = CodingMapper.mapJsonList(jsonResource["subtype"]?.jsonArray?.toList(), includes)

      return CuraAuditEvent.Event(
        id = id,
        dateTime = dateTime,
        type = type,
        comment = comment,
        executionTime = executionTime,
        identifier = identifier,
        measurement = measurement,
        outcome = outcome,
        outcomeDesc = outcomeDesc,
        purposeOfEvent = purposeOfEvent,
        subtype = subtype
      )
    }

    override fun mapToFhir(resource: CuraAuditEvent.Event?): JsonObject? {
      if (resource == null) {
        return null
      }
      return buildJsonObject {
        resource.id?.let { put("id", it) }
        // If the type coding maps to null, type is left out, although mapJson requires it on read.
        CodingMapper.mapToFhir(resource.type)?.let { put("type", it) }
        resource.subtype?.let { subtype ->
          put("subtype", buildJsonArray { subtype.forEach { CodingMapper.mapToFhir(it)?.also(::add) } })
        }
        // dateTime is written without a null check, unlike the optional keys around it.
        put("dateTime", FhirHelper.toFhir(resource.dateTime))
        resource.outcome?.let { put("outcome", FhirHelper.toFhir(it)) }
        resource.outcomeDesc?.let { put("outcomeDesc", FhirHelper.toFhir(it)) }
        // Wrapped back into a one-element array, which matches reading only index 0.
        resource.purposeOfEvent?.let { put("purposeOfEvent", buildJsonArray { CodingMapper.mapToFhir(it)?.also(::add) }) }
        // The extension array is always emitted, and is empty when none of the four values is set.
        put("extension", buildJsonArray {
          // FhirHelper.toFhir(this, it) writes the value into this same extension object, next to
          // its url.
          resource.executionTime?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/Event/executionTime"); FhirHelper.toFhir(this, it) }) }
          resource.comment?.let { comment ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/Event/comment")
              put("valueString", comment)
            })
          }
          // Writes one extension object per measurement coding, which matches the list lookup on
          // read. A coding that maps to null still yields an object holding only the url.
          resource.measurement?.let { measurement ->
            measurement.forEach { m ->
              add(buildJsonObject {
                put("url", "http://curafhir.dk/x/Event/measurement")
                CodingMapper.mapToFhir(m)?.let { put("valueCoding", it) }
              })
            }
          }
          resource.identifier?.let { add(buildJsonObject { put("url", "http://curafhir.dk/x/Event/identifier"); FhirHelper.toFhir(this, it) }) }
        })

      }
    }
  }
}
