/*
 * Converts between ContactPerson and a JSON resource whose fields sit in an "extension" array,
 * each entry keyed by a "url" under the contact-person profile and carrying the text as
 * "valueString". mapJson picks each field out by its url, and mapToFhir writes the id plus one
 * entry per non-null field. Both return null for null input.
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

class ContactPersonMapper {
    companion object : BaseElementMapper<ContactPerson>
    {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ContactPerson? {

            if (jsonResource == null) return null
            // A missing "extension" key gives null here, while an "extension" value that is not an
            // array makes jsonArray throw.
            val extensions = jsonResource.get("extension")?.jsonArray
            return ContactPerson(
                id = JsonModelHelper.getIdAsString(jsonResource),

                description = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/contactPerson/description")?.jsonObject),
                email = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/contactPerson/email")?.jsonObject),
                name = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/contactPerson/name")?.jsonObject),
                phoneNumber = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/contactPerson/phoneNumber")?.jsonObject)
            )
        }

        override fun mapToFhir(resource: ContactPerson?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // A null id leaves the "id" key out entirely rather than writing a JSON null.
                resource.id?.let {
                    put("id", it)
                }
                // The array is written even when all four fields are null, giving "extension": [].
                // Entry order differs from the read side, which is harmless because mapJson looks
                // each entry up by its url.
                putJsonArray("extension") {
                    resource.name?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/contactPerson/name")
                            put("valueString", it)
                        }
                    }
                    resource.description?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/contactPerson/description")
                            put("valueString", it)
                        }
                    }
                    resource.email?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/contactPerson/email")
                            // For example, email "a@b" becomes {"url": ".../contactPerson/email",
                            // "valueString": "a@b"}, the shape mapJson expects.
                            put("valueString", it)
                        }
                    }
                    resource.phoneNumber?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/contactPerson/phoneNumber")
                            put("valueString", it)
                        }
                    }
                }
            }
        }
    }
}
