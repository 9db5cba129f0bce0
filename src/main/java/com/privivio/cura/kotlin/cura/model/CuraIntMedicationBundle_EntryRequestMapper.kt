/*
 * Converts the request part of a bundle entry between JSON and EntryRequest. method and url are
 * required: when either is missing, CuraInvalidEntityHandler may supply a replacement, and
 * otherwise a PlatformServiceException is thrown. The four conditional fields are optional;
 * ifModifiedSince goes through InstantMapper and the other three through StringMapper. Writing
 * always emits method and url and adds each conditional field only when it is set.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.cura.model.CuraIntMedicationBundle.EntryRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.HTTPVerbEnum
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraIntMedicationBundle_EntryRequestMapper {
    public companion object : BaseResourceMapper<EntryRequest> {
        /**
         * Returns null for a null input. id is read first so that it can appear in the exception
         * message for either required field.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): EntryRequest? {
            if (jsonResource == null) {
                return null
            }
            val id : String? = JsonModelHelper.getIdAsString(jsonResource)
            // The method text is looked up in HTTPVerbEnum, and a null lookup result sends it to
            // the handler. A method given as an object or array makes jsonPrimitive throw before
            // the lookup runs.
            val method : HTTPVerbEnum = HTTPVerbEnum.get(jsonResource["method"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing<HTTPVerbEnum>("CuraIntMedicationBundle.EntryRequest", "method")?.let { it as HTTPVerbEnum } ?: throw PlatformServiceException("Required value for field: CuraIntMedicationBundle.EntryRequest.method of type: ${HTTPVerbEnum::class.simpleName} not found for resource: ${id}"))
            // url follows the same rule: when UriMapper returns null the handler is asked, and a
            // null from the handler ends in a PlatformServiceException.
            val url : Uri = UriMapper.mapJson(jsonResource["url"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing<Uri>("CuraIntMedicationBundle.EntryRequest", "url")?.let { it as Uri } ?: throw PlatformServiceException("Required value for field: CuraIntMedicationBundle.EntryRequest.url of type: ${Uri::class.simpleName} not found for resource: ${id}"))
            val if_match : String? = StringMapper.mapJson(jsonResource["ifMatch"])
            // ifModifiedSince is parsed into a kotlin.time.Instant; the other three conditional
            // fields stay plain strings.
            val if_modified_since : Instant? = InstantMapper.mapJson(jsonResource["ifModifiedSince"])
            val if_none_exist : String? = StringMapper.mapJson(jsonResource["ifNoneExist"])
            val if_none_match : String? = StringMapper.mapJson(jsonResource["ifNoneMatch"])
            return EntryRequest(
                id = id,
                method = method,
                url = url,
                ifMatch = if_match,
                ifModifiedSince = if_modified_since,
                ifNoneExist = if_none_exist,
                ifNoneMatch = if_none_match,
            )
        }

        /**
         * Returns null for a null input. method and url are non-null in the model, so they are
         * written unconditionally after the optional id.
         */
        public override fun mapToFhir(resource: EntryRequest?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                if (resource.id != null) {
                    put("id", resource.id!!)
                }
                put("method", FhirHelper.toFhir(resource.method))
                put("url", FhirHelper.toFhir(resource.url))
                // Each conditional field is written only when non-null, so a request with none of
                // them set produces just id, method and url.
                if (resource.ifNoneMatch != null) {
                    put("ifNoneMatch", FhirHelper.toFhir(resource.ifNoneMatch!!))
                }
                if (resource.ifModifiedSince != null) {
                    put("ifModifiedSince", FhirHelper.toFhir(resource.ifModifiedSince!!))
                }
                if (resource.ifMatch != null) {
                    put("ifMatch", FhirHelper.toFhir(resource.ifMatch!!))
                }
                if (resource.ifNoneExist != null) {
                    put("ifNoneExist", FhirHelper.toFhir(resource.ifNoneExist!!))
                }
            }
        }
    }
}
