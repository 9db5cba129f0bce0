/*
 * Converts VersionedReference to and from a JSON object that carries its fields as extensions,
 * each tagged by a url under the versionedReference profile URL. mapToFhir writes the id and three
 * extension entries, and mapJson finds those entries by url, so their order in the array does not
 * matter on read. When a required value is missing, mapJson first hands it to
 * CoreInvalidEntityHandler and throws PlatformServiceException if that still yields nothing.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

class VersionedReferenceMapper {
    companion object : BaseElementMapper<VersionedReference> {

            /**
             * Null input returns null; builder is the same non-null resource as resource. Example:
             * id "a1" and version "3" give {"id":"a1","extension":[reference entry, {"url":
             * ".../version", "valueString":"3"}, profile entry]}.
             */
            override fun mapToFhir(resource: VersionedReference?): JsonObject? = resource?.let {builder ->  buildJsonObject {
                // When id is null the key is left out entirely, so the output never holds an
                // explicit null id.
                builder.id?.let { put("id", it) }
                put("extension", buildJsonArray {
                    val reference = resource.reference
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Revision/versionedReference/reference")
                        // FhirHelper.toFhir writes the reference's own fields into this same
                        // extension object, next to its url.
                        FhirHelper.toFhir(this, reference)
                    })

                    val version = resource.version
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Revision/versionedReference/version")
                        put("valueString", version)
                    })

                    val profile = resource.profile
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Revision/versionedReference/profile")
                        put("valueString", profile)
                    })

                })
            }
        }



            /**
             * Null input yields null. Otherwise fields are resolved in the order profile,
             * reference, version. The first one that neither the JSON nor the handler supplies
             * throws, so the fields after it are never looked at.
             */
            override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): VersionedReference? {
            if (jsonResource == null) {
                return null
            }

            // A missing extension key leaves extensions null, and that null is passed on to each
            // url lookup.
            val extensions = jsonResource["extension"] ?.jsonArray
            // The id is read before any field, so each failure message can name the resource; it
            // prints as "null" when absent.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // A missing required field falls back to the invalid-entity handler; if that yields nothing, mapping fails.
            val profileObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Revision/versionedReference/profile")
                val profile = StringMapper.mapJson(profileObject)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("VersionedReference", "profile") as kotlin.String?
                    ?: throw PlatformServiceException("Required value for field: VersionedReference.profile of type: ${kotlin.String::class.simpleName} not found for resource: ${id.toString()}")


            val referenceObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Revision/versionedReference/reference")
                // includes is passed only to the reference mapper; the two string fields are
                // mapped without it.
                val reference = CoreReferenceMapper.mapJson<Entity>(referenceObject, includes)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("VersionedReference", "reference") as Reference<*>?
                    ?: throw PlatformServiceException("Required value for field: VersionedReference.reference of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")


            val versionObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Revision/versionedReference/version")
                val version = StringMapper.mapJson(versionObject)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("VersionedReference", "version") as kotlin.String?
                    ?: throw PlatformServiceException("Required value for field: VersionedReference.version of type: ${kotlin.String::class.simpleName} not found for resource: ${id.toString()}")

            // This is reached only when profile, reference and version are all non-null; id may
            // still be null here.
            return VersionedReference(
                id = id,
                profile = profile,
                reference = reference,
                version = version,
            )
        }
    }
}
