/*
 * Converts Signature values between a JSON object and the model type, in both directions. mapJson
 * reads each field through its own per-type mapper: blob, contentType, type and when are required,
 * while whoReference and whoUri may be absent. mapToFhir writes the fields back, leaving out id,
 * whoReference and whoUri when they are null. Neither direction keeps state between calls.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.mapper.Base64BinaryMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper

import kotlin.time.Instant

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class SignatureMapper {
    /**
     * Implementing the mapper interface on the companion object lets callers write
     * SignatureMapper.mapJson and SignatureMapper.mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<Signature> {
        /**
         * The includes map is only passed on to the Coding and reference mappers; no field here
         * reads it directly.
         */
        override fun mapJson( jsonResource: JsonObject?, includes: Map<String, JsonElement>): Signature? {
			// A null input yields null rather than an error.
			if(jsonResource == null) return null
			// The id is read before any field so that the error messages for missing required
			// fields can name the resource.
			val id = JsonModelHelper.getIdAsString(jsonResource)
			// Missing required fields are offered to the invalid-entity handler before failing
			return Signature(
				id,
				Base64BinaryMapper.mapJson(jsonResource["blob"])
					?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Signature", "blob") as Base64Binary?
					?: throw PlatformServiceException("Required value for field: Signature.blob of type: ${Base64Binary::class.simpleName} not found for resource: $id"),
				StringMapper.mapJson(jsonResource["contentType"])
					?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Signature", "contentType") as String?
					?: throw PlatformServiceException("Required value for field: Signature.contentType of type: ${String::class.simpleName} not found for resource: $id"),
				CodingMapper.mapJsonList(jsonResource["type"]?.jsonArray?.toList(), includes)
					?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Signature", "type") as List<Coding>?
					?: throw PlatformServiceException("Required value for field: Signature.type of type: ${List::class.simpleName} not found for resource: $id"),
				InstantMapper.mapJson(jsonResource["when"])
					?: CoreInvalidEntityHandler.handleRequiredFieldMissing("Signature", "`when`") as Instant?
					?: throw PlatformServiceException("Required value for field: Signature.`when` of type: ${Instant::class.simpleName} not found for resource: $id"),
                CoreReferenceMapper.mapJson(jsonResource["whoReference"]?.jsonObject, includes),
				UriMapper.mapJson(jsonResource["whoUri"]),
			)
		}

		override fun mapToFhir(resource: Signature?): JsonObject? {
			if(resource == null) return null
			return buildJsonObject {
				resource.id?.run { put("id", this) }
				// A Coding whose mapping is null is skipped, because return@forEach leaves only
				// that element's lambda. For example, three codings with one null result write an
				// array of two. An empty list writes an empty array.
				put("type", buildJsonArray { resource.type.forEach { add(CodingMapper.mapToFhir(it) ?: return@forEach) } })
				// The when, contentType and blob fields are written without a null check, matching
				// the fields that mapJson treats as required.
				put("when", FhirHelper.toFhir(resource.`when`))
				resource.whoReference?.run { put("whoReference", FhirHelper.toFhir(this)) }
				resource.whoUri?.run { put("whoUri", FhirHelper.toFhir(this)) }
				put("contentType", FhirHelper.toFhir(resource.contentType))
				put("blob", FhirHelper.toFhir(resource.blob))
			}
		}
    }
}
