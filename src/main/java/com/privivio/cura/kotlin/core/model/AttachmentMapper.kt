/*
 * Converts an Attachment between a FHIR JSON object and the model in both directions. mapJson
 * reads each JSON key and hands it to the matching basic-type mapper, and mapToFhir writes back
 * only the fields that are set. Both are stateless members of the companion object, so they can be
 * called in any order.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/*
 * Maps Attachment elements between the model and FHIR JSON.
 */
class AttachmentMapper {

    companion object : BaseElementMapper<Attachment> {
        /**
         * A null input gives null. Otherwise each field is looked up by its FHIR key and passed to
         * a basic-type mapper, and a missing key passes null to that mapper. The constructor
         * arguments are positional, so their order must match the Attachment constructor.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Attachment? {
            if(jsonResource == null) { return null}

            val id = JsonModelHelper.getIdAsString(jsonResource)
            val element = Attachment(
                    id,
                    StringMapper.mapJson(jsonResource["contentType"]),
                    LocalDateTimeMapper.mapJson(jsonResource["creation"]),
                    Base64BinaryMapper.mapJson(jsonResource["data"]),
                    Base64BinaryMapper.mapJson(jsonResource["hash"]),
                    StringMapper.mapJson(jsonResource["language"]),
                    UIntMapper.mapJson(jsonResource["size"]),
                    StringMapper.mapJson(jsonResource["title"]),
                    UriMapper.mapJson(jsonResource["url"]),
            )

            return element as Attachment
        }

        override fun mapToFhir(resource: Attachment?): JsonObject? {
            if(resource == null) return null;
            // Each field is written only when it is non-null, so a mapJson round trip leaves out
            // absent keys rather than writing JSON nulls. The id is written as it is, while every
            // other field goes through FhirHelper.toFhir. Key order here differs from the
            // constructor order, which has no effect on the JSON object's meaning.
            return buildJsonObject {
                resource.id?.let {put("id", it)}
                resource.contentType?.let {put("contentType", FhirHelper.toFhir(it))}
                resource.language?.let {put("language", FhirHelper.toFhir(it))}
                resource.data?.let {put("data", FhirHelper.toFhir(it))}
                resource.url?.let {put("url", FhirHelper.toFhir(it))}
                resource.size?.let {put("size", FhirHelper.toFhir(it))}
                resource.hash?.let {put("hash", FhirHelper.toFhir(it))}
                resource.title?.let {put("title", FhirHelper.toFhir(it))}
                resource.creation?.let {put("creation", FhirHelper.toFhir(it))}
            }
        }
    }

}
