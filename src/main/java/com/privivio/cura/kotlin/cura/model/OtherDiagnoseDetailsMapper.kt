/*
 * Converts OtherDiagnoseDetails to and from a FHIR-style JSON object that keeps each field in an
 * "extension" array entry keyed by "url". The companion object is the mapper. mapJson finds each
 * field's entry by its url and passes that object to a mapper for the field's type. mapToFhir
 * writes one entry for each non-null field. Both methods use the same five url strings, so
 * changing a url in one method without the other stops values from round-tripping.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class OtherDiagnoseDetailsMapper {

	companion object : BaseElementMapper<OtherDiagnoseDetails> {
		/**
		 * The result is null only when the input is null. If "extension" is absent, extensions is
		 * null, and each field gets whatever its mapper returns for a null lookup. If "extension"
		 * is present but not an array, jsonArray throws. Entries are matched by url, so their
		 * order in the array does not matter.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): OtherDiagnoseDetails? {
			if (jsonResource == null)
				return null

			val extensions = jsonResource["extension"]?.jsonArray
			val id = JsonModelHelper.getIdAsString(jsonResource)

			return OtherDiagnoseDetails(
				id = id,
				diagnoseCode = StringMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode")?.jsonObject),
				diagnoseDate = LocalDateTimeMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate")?.jsonObject),
				diagnoseDescriptionCode = StringMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode")?.jsonObject),
				diagnoseText = StringMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText")?.jsonObject),
				diagnoseTypeCode = StringMapper.mapJson(
					JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode")?.jsonObject),
			)
		}

		override fun mapToFhir(resource: OtherDiagnoseDetails?): JsonObject? {
			if (resource == null)
				return null

			return buildJsonObject {
				resource.id?.let { put("id", it) }
				// The "extension" array is always written, even when it is empty because every
				// field is null. Its entries follow this fixed order, not the constructor's order.
				putJsonArray("extension") {

					resource.diagnoseDescriptionCode?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDescriptionCode")
							put("valueString", it)
						})
					}
					resource.diagnoseCode?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseCode")
							put("valueString", it)
						})
					}
					resource.diagnoseTypeCode?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseTypeCode")
							put("valueString", it)
						})
					}
					resource.diagnoseText?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseText")
							put("valueString", it)
						})
					}
					// The date entry has no "valueString". FhirHelper.toFhir writes its value keys
					// into this entry's builder.
					resource.diagnoseDate?.let { diagnoseDate ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/diagnose/otherDiagnoseDetails/diagnoseDate")
							FhirHelper.toFhir(this, diagnoseDate)
						})
					}
				}
			}
		}
	}
}
