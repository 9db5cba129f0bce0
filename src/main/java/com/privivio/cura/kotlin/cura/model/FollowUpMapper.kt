/*
 * Converts FollowUp to and from FHIR JSON, where the date and the responsible organization are
 * stored as entries of an "extension" array, each tagged with its own url. mapJson finds each
 * entry by that url and hands it to LocalDateMapper or CuraReferenceMapper. mapToFhir writes
 * entries back under the same urls through FhirHelper. Both directions return null for null input,
 * and a missing field on either side simply stays absent or null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class FollowUpMapper {
    companion object: BaseElementMapper<FollowUp> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FollowUp? {
            if (jsonResource == null) {
                return null
            }
            // A resource without an "extension" key gives null here, and that null is passed on to
            // both lookups below.
            val extensions = jsonResource.get("extension")?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Entries are found by their "url" value, not by position, so the order of extensions
            // in the input does not matter.
            val followUpDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions,
                "url", "http://curafhir.dk/x/followUp/followupDate"))
            // The includes map is passed through unchanged so the reference mapper receives the
            // other resources delivered with this one.
            val responsibleFollowupOrganization = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extensions,
                "url", "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"),
                includes)
            return FollowUp(id, followUpDate, responsibleFollowupOrganization)
        }

        override fun mapToFhir(resource: FollowUp?): JsonObject? {
            return if (resource == null)
                null
            else
                buildJsonObject {
                    // BaseElement
                    resource.id?.let {put("id", it)}

                    // The "extension" key is always written, so a FollowUp with neither field set
                    // still produces an empty array rather than no key.
                    put("extension", buildJsonArray {
                        resource.responsibleFollowupOrganization?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/followUp/responsibleFollowupOrganization")
                                // Fills the value part of the entry object being built, next to
                                // its url.
                                FhirHelper.toFhir(this, it)
                            }
                        }
                        // The date entry comes after the organization entry; because mapJson looks
                        // entries up by url, this order still reads back correctly.
                        resource.followupDate?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/followUp/followupDate")
                                FhirHelper.toFhir(this, it)
                            }
                        }
                    })
                }
        }
    }
}
