/*
 * Converts between FHIR-style JSON and FFBSubTheme objects, with the code and severity values each
 * stored as an entry in an "extension" array and told apart by its url. mapJson finds each entry
 * by url and maps its valueCodeableConcept through CodeableConceptMapper. mapToFhir builds the
 * same array shape back. List mapping uses the BaseElementMapper default unchanged.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class FFBSubThemeMapper {

 companion object : BaseElementMapper<FFBSubTheme> {

   override fun mapJsonList(list: List<JsonElement>?, map: Map<String, JsonElement>): List<FFBSubTheme>? {
       return super.mapJsonList(list, map)
   }

   override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FFBSubTheme? {

       if (jsonResource == null) return null

       // If "extension" is absent, this is null and both lookups below find nothing. If it is
       // present but not an array, jsonArray throws.
       val extension = jsonResource["extension"]?.jsonArray
       val resourceId  = JsonModelHelper.getIdAsString(jsonResource)
       // Code is required. If its entry or its valueCodeableConcept is missing,
       // CuraInvalidEntityHandler is asked for a fallback, and a null fallback ends in
       // PlatformServiceException naming the resource id. Severity is optional and stays null.
       return FFBSubTheme(
           resourceId,
           code = CodeableConceptMapper.mapJson(
               JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/FFBSubTheme/code")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
               ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("FFBSubTheme", FFBSubTheme::code.name).let {
                   it ?: throw PlatformServiceException("Required value for field: FFBSubTheme.${FFBSubTheme::code.name} of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")
               } as CodeableConcept,
           severity = CodeableConceptMapper.mapJson(
               JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/FFBSubTheme/severity")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
       )
   }

   override  fun mapToFhir(resource: FFBSubTheme?): JsonObject? {

       if (resource == null) return null

       return buildJsonObject {
          // The id is written only when set.
          resource.id?.let { put("id", it) }

          putJsonArray("extension") {
             // The code entry is always added. If its mapping returns null, the entry holds only
             // its url.
             addJsonObject {
                put("url", "http://curafhir.dk/x/FFBSubTheme/code")
                CodeableConceptMapper.mapToFhir(resource.code)?.also { put("valueCodeableConcept", it) }
             }
             // The severity entry is added only when severity is non-null. Without it, the array
             // holds just the code entry.
             resource.severity?.also {
                addJsonObject {
                   put("url", "http://curafhir.dk/x/FFBSubTheme/severity")
                   CodeableConceptMapper.mapToFhir(it)?.also { put("valueCodeableConcept", it) }
                }
             }
          }
       }

    }

 }

}
