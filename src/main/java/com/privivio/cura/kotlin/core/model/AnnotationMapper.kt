/*
 * Converts between FHIR-style JSON objects and Annotation values in both directions. mapJson reads
 * each field through the shared basic-type and reference mappers and passes the includes map only
 * to the reference mapper. mapToFhir writes the fields back through FhirHelper's toFhir
 * extensions. Both directions return null for a null input, and text is the only field whose
 * absence is not simply left null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AnnotationMapper {
  companion object : BaseElementMapper<Annotation> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Annotation? {
      jsonResource ?: return null
      val id = JsonModelHelper.getIdAsString(jsonResource)
      // A missing required text is handed to the invalid entity handler; without a substitute the mapping fails
      val text = StringMapper.mapJson(jsonResource["text"]) ?: run {
        val handler: InvalidEntityHandler = CoreInvalidEntityHandler
        // The handler's result is typed Any?, so it is cast to String? on the next line; a null
        // result means no substitute exists, and the exception is thrown.
        val missing: Any? = handler.handleRequiredFieldMissing("Annotation", "text")
        missing as String? ?: throw PlatformServiceException(
            "Required value for field: Annotation.text of type: ${String::class.simpleName} not found for resource: $id")
      }
      return Annotation(
          id = id,
          text = text,
          authorReference = CoreReferenceMapper.mapJson(jsonResource["authorReference"]?.jsonObject, includes),
          authorString = StringMapper.mapJson(jsonResource["authorString"]),
          time = LocalDateTimeMapper.mapJson(jsonResource["time"]),
      )
    }

    override fun mapToFhir(resource: Annotation?): JsonObject? {
      resource ?: return null
      return buildJsonObject {
        with(FhirHelper) {
          // Optional fields are put only when non-null, so an absent value produces no key rather
          // than a JSON null, while text is always written.
          resource.id?.let { put("id", it) }
          resource.authorReference?.let { put("authorReference", it.toFhir()) }
          resource.authorString?.let { put("authorString", it.toFhir()) }
          resource.time?.let { put("time", it.toFhir()) }
          put("text", resource.text.toFhir())
        }
      }
    }
  }
}
