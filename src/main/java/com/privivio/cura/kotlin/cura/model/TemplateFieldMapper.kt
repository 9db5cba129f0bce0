/*
 * Converts template fields between FHIR JSON, where each property sits in an extension array entry
 * keyed by its url, and the TemplateField model. mapJson finds each extension by url and maps key,
 * mandatory and type, sending any null result through requireField. Dropdown values, together with
 * the includes map, are handed to DropdownFieldValueMapper. mapToFhir writes the reverse: the id
 * when set, then one extension per property and one per dropdown value.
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
import com.privivio.cura.kotlin.valuesets.LetterTemplateFieldType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TemplateFieldMapper {
	companion object : BaseElementMapper<TemplateField> {
		override fun mapJson(
			jsonResource: JsonObject?,
			includes: Map<String, JsonElement>
		): TemplateField? {
			// A null resource maps to null instead of throwing.
			if(jsonResource == null) return null

			val extensions = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)
			return TemplateField(
				id = id,
				key = StringMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key")?.jsonObject,
				).requireField("key", id),
				mandatory = BooleanMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory")?.jsonObject,
				).requireField("mandatory", id),
				type =  LetterTemplateFieldType.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type")
					?.jsonObject?.get("valueCode")?.jsonPrimitive?.content).requireField("type", id),
				dropdownFieldValue = DropdownFieldValueMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url",
					"http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue"), includes)
			)
		}

		// Falls back to the invalid-entity handler for a missing required value, failing if it supplies none
		private inline fun <reified T : Any> T?.requireField(fieldName: String, resourceId: String?): T {
			if (this != null) return this
			// A null from the handler means it has no substitute, so mapping stops with an
			// exception naming the field and resource id.
			val substitute = CuraInvalidEntityHandler.handleRequiredFieldMissing("TemplateField", fieldName)
				?: throw PlatformServiceException("Required value for field: TemplateField.$fieldName of type: ${T::class.simpleName} not found for resource: $resourceId")
			// Because T is reified, this cast is checked at runtime, so a substitute of another
			// type throws ClassCastException here.
			return substitute as T
		}

		override fun mapToFhir(resource: TemplateField?): JsonObject? {
			if(resource==null) return null
			return buildJsonObject {
				// The id is written only when present, so a field without an id is serialized
				// without one.
				resource.id?.let {  put("id",it) }
				putJsonArray("extension") {
					// Extensions are written as key, type, mandatory, which differs from the read
					// order; reading looks each up by url, so order does not matter.
					addJsonObject {
						put("url","http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/key")
						put("valueString",resource.key)
					}
					addJsonObject {
						put("url","http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/type")
						// FhirHelper.toFhir adds the value property for the type, and below for
						// the boolean, into this same extension object.
						FhirHelper.toFhir(this, resource.type)
					}
					addJsonObject {
						put("url","http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/mandatory")
						FhirHelper.toFhir(this, resource.mandatory)
					}
					// Each dropdown value becomes its own extension with the same url, which
					// findJsonObjectList gathers back into a list on read.
					resource.dropdownFieldValue?.forEach { value ->
						addJsonObject {
							put("url","http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue")
							// The mapped dropdown object's entries are copied into this extension;
							// a null mapping leaves an extension holding only the url.
							DropdownFieldValueMapper.mapToFhir(value)?.forEach {
								put(it.key, it.value)
							}
						}
					}
				}
			}
		}
	}
}
