/*
 * Converts between a Translation and its FHIR JSON form, where every field is an entry in the
 * extension array keyed by its profile url. mapJson reads the id and looks up each field by url,
 * and it fails when a required field is missing and the invalid-entity handler supplies nothing.
 * mapToFhir writes the id when present and one extension entry per field. Both directions use the
 * same three url strings, so a change to one must be made in both.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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

class TranslationMapper {
    companion object : BaseElementMapper<Translation> {
        /**
         * Returns null for a null resource. Otherwise every field must resolve, so a partial
         * resource yields either handler-provided values or a PlatformServiceException.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : Translation? {
            if (jsonResource == null) return null
        	
            val extension = jsonResource["extension"]
            // A missing extension key leaves entries null, and that null is passed on to each
            // lookup rather than rejected here.
            val entries = extension?.jsonArray
                
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each field tries three sources in order: the mapped extension value, then the
            // handler's result cast to Boolean?, and if both are null, an exception naming the
            // field and the resource id.
            val translationApproved = BooleanMapper.mapJson(JsonHelper.findJsonObject(entries, "url", "http://curafhir.dk/x/translation/translationApproved")?.jsonObject)
                	?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Translation", "translationApproved") as Boolean?
                    ?: throw PlatformServiceException("Required value for field: Translation.translationApproved of type: ${Boolean::class.simpleName} not found for resource: " + id.toString())
            val translationArranged = BooleanMapper.mapJson(JsonHelper.findJsonObject(entries, "url", "http://curafhir.dk/x/translation/translationArranged")?.jsonObject)
                	?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Translation", "translationArranged") as Boolean?
                    ?: throw PlatformServiceException("Required value for field: Translation.translationArranged of type: ${Boolean::class.simpleName} not found for resource: " + id.toString())
            val translationLanguage = StringMapper.mapJson(JsonHelper.findJsonObject(entries, "url", "http://curafhir.dk/x/translation/translationLanguage")?.jsonObject)
                	?: CuraInvalidEntityHandler.handleRequiredFieldMissing("Translation", "translationLanguage") as String?
                    ?: throw PlatformServiceException("Required value for field: Translation.translationLanguage of type: ${String::class.simpleName} not found for resource: " + id.toString())

            // The id may be null, since only the three extension fields are required.
            return Translation(
                id = id,
                translationApproved = translationApproved,
                translationArranged = translationArranged,
                translationLanguage = translationLanguage
            )
        }

        /**
         * Because mapJson finds entries by url, the order in which entries are written here does
         * not affect reading them back.
         */
        override fun mapToFhir(resource: Translation?): JsonObject? {
            if (resource == null) return null
        	
            return buildJsonObject {
                // A null id is left out instead of being written as JSON null.
                resource.id?.let {
                    put("id", it)
                }
                putJsonArray("extension") {
                    val translationLanguage = resource.translationLanguage
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/translation/translationLanguage")
                        // The language is written under valueString directly, while the two
                        // booleans go through FhirHelper.toFhir.
                        put("valueString", translationLanguage)
                    }
                    val translationApproved = resource.translationApproved
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/translation/translationApproved")
                        FhirHelper.toFhir(this, translationApproved)
                    }
                    val translationArranged = resource.translationArranged
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/translation/translationArranged")
                        FhirHelper.toFhir(this, translationArranged)
                    }
                }
            }
        }
    }
}
