/*
 * Converts between a FHIR-style JSON object, whose fields sit in an "extension" array and are told
 * apart by their "url", and the CuraGrantedDraftValues model, in both directions. mapJson looks up
 * each url and hands the matching extension, or its unwrapped value object, to the mapper for that
 * field's type; mapToFhir rebuilds one extension entry per set field. draftApproved and period are
 * required, and the other fields are optional. The companion object keeps no state; the includes
 * map is only passed through to nested mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class CuraGrantedDraftValuesMapper {
    /**
     * The companion implements BaseElementMapper, so callers can use
     * CuraGrantedDraftValuesMapper.mapJson and mapToFhir directly, without creating an instance.
     */
    public companion object : BaseElementMapper<CuraGrantedDraftValues> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraGrantedDraftValues? {
            // A null resource maps to null rather than raising an error.
            jsonResource ?: return null
            // With no "extension" key this is null and every lookup below receives null; an
            // "extension" value that is not an array makes jsonArray throw.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id goes into the model and also into the error messages for missing required
            // fields.
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)
            // If the extension is absent or yields no value, CuraInvalidEntityHandler may supply a
            // substitute, and only a null substitute leads to PlatformServiceException; the
            // substitute is cast to Boolean. The whole extension object is passed, so
            // BooleanMapper reads the value key itself.
            val draftApproved: kotlin.Boolean =
                BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved")) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedDraftValues", "draftApproved") ?: throw PlatformServiceException("Required value for field: CuraGrantedDraftValues.draftApproved of type: ${kotlin.Boolean::class.simpleName} not found for resource: $id")) as kotlin.Boolean
            // Same required-field fallback as draftApproved, but here the extension's
            // "valuePeriod" object is unwrapped before mapping.
            val period: Period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/period")?.get("valuePeriod")?.jsonObject, includes = includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGrantedDraftValues", "period") ?: throw PlatformServiceException("Required value for field: CuraGrantedDraftValues.period of type: ${Period::class.simpleName} not found for resource: $id")) as Period
            // findJsonObjectList collects every extension with this url, so repeated AmountType
            // entries become list items; whole extension objects are passed, matching the flat
            // merge in mapToFhir.
            val amountType: List<AmountType>? = AmountTypeMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    extensions,
                    "url",
                    value = "http://curafhir.dk/x/AmountType"
                ), includes = includes
            )
            // Optional, so a missing extension simply leaves the field null with no fallback or
            // exception.
            val curaDelayedReason: CuraDelayedReason? = CuraDelayedReasonMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraDelayedReason"), includes = includes)
            val curaSupplierDistribution: List<CuraSupplierDistribution>? = CuraSupplierDistributionMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    extensions,
                    "url",
                    value = "http://curafhir.dk/x/CuraSupplierDistribution"
                ), includes = includes
            )
            val householdService: kotlin.Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/householdService"))
            val notes: Annotation? = AnnotationMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/notes")?.get("valueAnnotation")?.jsonObject, includes = includes)
            val performer: Reference<CuraOrganization>? = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/performer"), includes = includes)
            val reasonCompleted: CodeableConcept? = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted")?.get("valueCodeableConcept")?.jsonObject, includes = includes)
            val referredBy: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy"))
            val remark: kotlin.String? = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/remark"))
            // Entries without "valueCodeableConcept" are dropped by mapNotNull; for example, three
            // SubService extensions with one lacking that key give a list of two.
            val subservice: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", value = "http://curafhir.dk/x/SubService")?.mapNotNull { it["valueCodeableConcept"]?.jsonObject }, includes = includes)
            val transportationRight: kotlin.Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", value = "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight"))

            // Arguments are positional, so their order must follow the CuraGrantedDraftValues
            // constructor parameters.
            return CuraGrantedDraftValues(id, draftApproved, period, amountType, curaDelayedReason, curaSupplierDistribution, householdService, notes, performer, reasonCompleted, referredBy, remark, subservice, transportationRight)
        }


        /**
         * Inverse of mapJson: a null model gives null, and otherwise each field is written as an
         * extension carrying the same url that mapJson looks for.
         */
        override fun mapToFhir(resource: CuraGrantedDraftValues?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                with(resource) {
                    // The id key is written only when the model has an id.
                    id?.also { put("id", it) }
                    // The array always contains at least the draftApproved and period entries,
                    // because both are added unconditionally.
                    putJsonArray("extension") {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved")
                            // toFhir writes the value into the builder passed as this, the
                            // extension object being built.
                            FhirHelper.toFhir(this, draftApproved)})
                        // Null optional fields produce no extension at all, not an entry holding
                        // null.
                        referredBy?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy")
                            put("valueString", value)
                        })}
                        householdService?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/householdService")
                            FhirHelper.toFhir(this, value)
                        })}
                        reasonCompleted?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted")
                            // If the nested mapper returns null, the extension is still added but
                            // holds only its url.
                            CodeableConceptMapper.mapToFhir(value)?.also {nestedValue -> put("valueCodeableConcept", nestedValue) }
                        })}
                        // Each list element gets its own extension with the same url, which is the
                        // shape findJsonObjectList collects when reading.
                        subservice?.forEach {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/SubService")
                            CodeableConceptMapper.mapToFhir(value)?.also {nestedValue -> put("valueCodeableConcept", nestedValue) }
                        })}
                        amountType?.forEach {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AmountType")
                            // The keys of the mapped AmountType are copied straight into the
                            // extension object next to "url" instead of sitting under a value key,
                            // because mapJson passes the whole extension to AmountTypeMapper.
                            AmountTypeMapper.mapToFhir(value)?.forEach {nestedValue -> put(nestedValue.key, nestedValue.value) }
                        })}
                        curaDelayedReason?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDelayedReason")
                            CuraDelayedReasonMapper.mapToFhir(value)?.forEach {nestedValue -> put(nestedValue.key, nestedValue.value) }
                        })}
                        remark?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/remark")
                            put("valueString", value)
                        })}
                        // Period is non-null in the model, so this entry is always written, even
                        // if mapping it gives no "valuePeriod".
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/period")
                            PeriodMapper.mapToFhir(period)?.also {value -> put("valuePeriod", value) }
                        })
                        curaSupplierDistribution?.forEach {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraSupplierDistribution")
                            // Like AmountType, each distribution's keys are merged flat into its
                            // own extension.
                            CuraSupplierDistributionMapper.mapToFhir(value)?.forEach {nestedValue -> put(nestedValue.key, nestedValue.value) }
                        })}
                        performer?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/performer")
                            // The reference is written into the current builder in the same way as
                            // the Boolean fields.
                            FhirHelper.toFhir(this, value)
                        })}
                        notes?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/notes")
                            AnnotationMapper.mapToFhir(value)?.also {nestedValue -> put("valueAnnotation", nestedValue) }
                        })}
                        // The entries are written in a different order than mapJson reads them,
                        // which does not matter because mapJson finds each field by its url.
                        transportationRight?.also {value ->  add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight")
                            FhirHelper.toFhir(this, value)
                        })}

                    }


                }
            }
        }
    }
}
