/*
 * Converts a CuraCitizenDecease to and from a JSON object that keeps each field as an entry in an
 * "extension" array, tagged by a "url" under the profile URL. mapJson finds entries by that url
 * and hands their objects to the value mappers. mapToFhir writes one entry per non-null field and
 * one per identifier. Both directions rely on the same url strings, so a url changed in one must
 * be changed in the other.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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

class CuraCitizenDeceaseMapper {
    companion object : BaseElementMapper<CuraCitizenDecease> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCitizenDecease? {
            if (jsonResource == null) return  null
            // This is null when the key is absent, and the lookups below are called on the
            // possibly-null array directly. jsonArray throws if "extension" holds something other
            // than an array.
            val extensions = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            return CuraCitizenDecease(
                id,


                dateTime = LocalDateTimeMapper.mapJson(extensions.findJsonObject("url", "http://curafhir.dk/x/CuraCitizenDecease/dateTime")?.jsonObject),
                externalEpisodeOfCareIdentifiers = IdentifierMapper.mapJsonList(extensions.findJsonObjectList("url", "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers")),
                note = StringMapper.mapJson(extensions.findJsonObject("url", "http://curafhir.dk/x/CuraCitizenDecease/note")?.jsonObject),
            )
        }

        override fun mapToFhir(resource: CuraCitizenDecease?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {

                resource.id?.let {
                    put("id", it)
                }

                // The extension array is always written, and it stays empty when every field is
                // null.
                putJsonArray("extension") {

                   resource.dateTime?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizenDecease/dateTime")
                            // FhirHelper.toFhir decides the shape of the value and writes it into
                            // the same object as the url.
                            FhirHelper.toFhir(this,  it)
                        }
                    }

                    resource.note?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizenDecease/note")
                            // Written directly as valueString, while mapJson reads the value back
                            // through StringMapper.
                            put("valueString", it)
                        }
                    }


                    // An empty list writes no entries, the same as null.
                    resource.externalEpisodeOfCareIdentifiers?.forEach {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizenDecease/externalEpisodeOfCareIdentifiers")
                            FhirHelper.toFhir(this,  it)
                        }
                    }
                }
            }
        }

    }
}
