/*
 * Converts between FmkStrengthSourceAndValidity and a FHIR-style JSON object where each field is
 * an entry in an "extension" array, keyed by a url under the type's profile. mapJson finds each
 * entry by its url and reads its string. mapToFhir writes the id and one entry per non-null field.
 * Both return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * The Fmk strength source and validity mapper
 *
 * @constructor Create empty Fmk strength source and validity mapper
 */
class FmkStrengthSourceAndValidityMapper
{
	companion object : BaseElementMapper<FmkStrengthSourceAndValidity>
	{
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FmkStrengthSourceAndValidity?
		{
			if (jsonResource == null) return null

			// This is null when the resource has no "extension" key, and it is still passed to
			// each lookup below.
			val extensions = jsonResource["extension"]?.jsonArray
			// Fields are matched by extension url, not by position, so entry order in the input
			// does not matter.
			return FmkStrengthSourceAndValidity(
				id = JsonModelHelper.getIdAsString(jsonResource),
				date = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date")?.jsonObject),
				source = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source")?.jsonObject),
				yearAndWeek = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek")?.jsonObject)
			)
		}

		override fun mapToFhir(resource: FmkStrengthSourceAndValidity?): JsonObject?
		{
			if (resource == null) return null

			val builder = buildJsonObject()
			{
				// The id key is left out entirely when id is null.
				resource.id?.let { put("id", it) }

				// The array is always written, so it is empty when date, yearAndWeek and source
				// are all null.
				putJsonArray("extension")
				{
					// Each field adds an entry only when non-null, with the value under
					// "valueString". The written order is date, yearAndWeek, source, which reading
					// ignores since it matches by url.
					resource.date?.let()
					{
						addJsonObject()
						{
							put("url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity/date")
							put("valueString", it)
						}
					}

					resource.yearAndWeek?.let()
					{
						addJsonObject()
						{
							put("url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity/yearAndWeek")
							put("valueString", it)
						}
					}

					resource.source?.let()
					{
						addJsonObject()
						{
							put("url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity/source")
							put("valueString", it)
						}
					}
				}



			}

			return builder
		}
	}
}
