/*
 * Converts CareComPractitioner between its FHIR JSON form and the Kotlin model through a companion
 * object that implements BaseElementMapper. mapJson reads the name, organization and code from
 * entries of the resource's extension array, each picked by its url, and hands each to its own
 * field mapper. mapToFhir writes the same three url-keyed extensions back out. Name and
 * organization are required when reading, while code may be absent in both directions. The two
 * methods share no state, so they can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CareComPractitionerMapper {
    companion object : BaseElementMapper<CareComPractitioner> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,

        ): CareComPractitioner? {
            // A null resource maps to null rather than raising an error.
            jsonResource ?: return null

            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)


            // Because this is a plain let and not ?.let, StringMapper is called even when no name
            // extension matches. If it yields null, the invalid-entity handler may supply a value.
            // Only when that also returns null is a PlatformServiceException thrown, naming the
            // field and the resource id.
            val fullName = JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/careComPractitioner/name"
            )?.jsonObject.let {
                StringMapper.mapJson(it)
            } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CareComPractitioner", "name")
                ?: throw PlatformServiceException(
                    "Required value for field: CareComPractitioner.name of type: ${String::class.simpleName} not found for resource: $id"
                )) as String



            // Organization follows the same required-field path as the name. The reference is
            // resolved against includes, and the fallback is cast to
            // Reference<CuraExternalOrganization>.
            val organization = JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/careComPractitioner/Organization"
            )?.jsonObject.let {
                CuraReferenceMapper.mapJson(it, includes)
            } ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CareComPractitioner", "organization")
                ?: throw PlatformServiceException(
                    "Required value for field: CareComPractitioner.organization of type: ${Reference::class.simpleName} not found for resource: $id"
                )) as Reference<CuraExternalOrganization>



            // Code is optional: a missing extension or a missing valueCodeableConcept passes null
            // to the mapper and never reaches the required-field handler.
            val code = JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/careComPractitioner/code"
            )?.jsonObject?.get("valueCodeableConcept")?.jsonObject.let {
                CodeableConceptMapper.mapJson(it, includes)
            }


            return CareComPractitioner(
                id = id,
                name = fullName,
                organization = organization,
                code = code
            )
        }


        override fun mapToFhir(resource: CareComPractitioner?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                // The id is written only when it is set.
                resource.id?.let { put("id", it) }

                putJsonArray("extension") {

                    // The name and organization extensions are always written, under the same urls
                    // that mapJson searches for.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/careComPractitioner/name")
                        put("valueString", resource.name)
                    }

                    addJsonObject {
                        put("url", "http://curafhir.dk/x/careComPractitioner/Organization")
                        FhirHelper.toFhir(this, resource.organization)
                    }
                    // The code extension is added only for a non-null code. If its mapper returns
                    // null, the entry keeps only its url.
                    resource.code?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/careComPractitioner/code")
                            CodeableConceptMapper.mapToFhir(it)?.let { it1 ->
                                put("valueCodeableConcept", it1)
                            }
                        }
                    }
                }
            }
        }


    }
}
