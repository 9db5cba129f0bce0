/*
 * Converts between a PrescriptionRequest model and a FHIR-style JSON object in which every field
 * is stored as an entry of one "extension" array, each entry tagged with a "url" string. mapJson
 * finds each field's entry by its url and hands it to a type-specific mapper (string, int,
 * reference list, or value set), while mapToFhir walks the model and writes one entry per non-null
 * value, or one per list element. Both directions use the same url strings, so a value written by
 * mapToFhir is found again by mapJson only while the strings on both sides stay identical. The
 * includes map given to mapJson is only forwarded to the reference mappers. The two organization
 * fields are required: reading them either defers to the invalid entity handler or throws.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.DeliveryPriorityValueSet
import com.privivio.cura.kotlin.valuesets.PackageRedispensationIntervalValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no state of its own; all behaviour sits on the companion object, so callers reach it as
 * PrescriptionRequestMapper.mapJson and PrescriptionRequestMapper.mapToFhir.
 */
class PrescriptionRequestMapper {

    /**
     * Implementing BaseElementMapper on the companion lets this mapper be passed wherever a
     * generic element mapper for PrescriptionRequest is expected.
     */
    companion object : BaseElementMapper<PrescriptionRequest> {

        /**
         * Returns null for a null resource; otherwise builds the whole PrescriptionRequest in one
         * constructor call. Single-valued fields use the entry found by findJsonObject, and list
         * fields use every matching entry from findJsonObjectList. Delivery priority and the
         * redispensation interval unit read the entry's valueCode text and resolve it through
         * their value set's get. Optional fields keep whatever their mapper returns when the entry
         * is absent.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): PrescriptionRequest? {
            if (jsonResource == null) {
                return null
            }
            // Every lookup below searches this one array; a resource with no extension key leaves
            // it null, and that null is what each lookup receives.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is stored on the model and also used in the error text. For the two
            // organization fields, a null result from the reference mapper falls back to
            // CuraInvalidEntityHandler.handleRequiredFieldMissing. Only if that also yields null
            // is a PlatformServiceException thrown, for example "Required value for field:
            // PrescriptionRequest.effectuatingOrganization of type: Reference not found for
            // resource: 42" when the id is 42. The casts then give the combined result the
            // declared field type.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Missing required fields are passed to the invalid entity handler; without a fallback value they fail
            return PrescriptionRequest(
                id = id,
                effectuatingOrganization = (CuraReferenceMapper.mapJson<CuraExternalOrganization>(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization"
                    )?.jsonObject,
                    includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("PrescriptionRequest", "effectuatingOrganization")
                ?: throw PlatformServiceException(
                    "Required value for field: PrescriptionRequest.effectuatingOrganization of type: ${Reference::class.simpleName} not found for resource: $id"
                )) as Reference<CuraExternalOrganization>,
                prescribingOrganizations = (CuraReferenceMapper.mapJsonList<CuraExternalOrganization>(
                    JsonHelper.findJsonObjectList(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations"
                    ),
                    includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("PrescriptionRequest", "prescribingOrganizations")
                ?: throw PlatformServiceException(
                    "Required value for field: PrescriptionRequest.prescribingOrganizations of type: ${List::class.simpleName} not found for resource: $id"
                )) as List<Reference<CuraExternalOrganization>>,
                contactName = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName"
                    )?.jsonObject
                ),
                deliveryInstructions = StringMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions"
                    )
                ),
                deliveryPriority = DeliveryPriorityValueSet.get(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority"
                    )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                ),
                orderInstructions = StringMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions"
                    )
                ),
                packageNumber = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber"
                    )?.jsonObject
                ),
                packageQuantity = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity"
                    )?.jsonObject
                ),
                packageRedispensationInterval = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval"
                    )?.jsonObject
                ),
                packageRedispensationIntervalUnit = PackageRedispensationIntervalValueSet.get(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit"
                    )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                ),
                packageRedispensations = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations"
                    )?.jsonObject
                ),
                packageSizeText = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText"
                    )?.jsonObject
                ),
                postCode = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode"
                    )?.jsonObject
                ),
                pseudoAddress = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress"
                    )?.jsonObject
                ),
                streetName = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName"
                    )?.jsonObject
                )
            )
        }

        /**
         * Works in the reverse direction: a null model gives null, otherwise the result is an
         * object with an optional id and one extension array. Entries are written in a fixed order
         * that differs from the order mapJson reads them in; mapJson looks entries up by url, not
         * by position.
         */
        override fun mapToFhir(resource: PrescriptionRequest?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                // An absent id leaves the key out entirely rather than writing a JSON null.
                resource.id?.let { put("id", it) }
                // The extension key is always written and is never empty, because the
                // effectuatingOrganization entry below is added unconditionally.
                put("extension", buildJsonArray {
                    // Each list element becomes its own entry under the same url, so two
                    // instructions produce two deliveryInstructions entries, which
                    // findJsonObjectList gathers back into a list on read. A null list writes
                    // nothing.
                    resource.deliveryInstructions?.forEach { deliveryInstructions ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryInstructions"
                            )
                            // The text goes under valueString, the same key every plain string
                            // field in this method uses.
                            put("valueString", deliveryInstructions)
                        })
                    }
                    // Follows the same one-entry-per-element pattern as deliveryInstructions,
                    // under its own url.
                    resource.orderInstructions?.forEach { orderInstructions ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/orderInstructions"
                            )
                            put("valueString", orderInstructions)
                        })
                    }
                    // No null check here: the field is read without a safe call, which matches
                    // mapJson treating it as required.
                    add(buildJsonObject {
                        put(
                            "url",
                            "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/effectuatingOrganization"
                        )
                        // Passing this, the builder of the current entry, lets the helper add the
                        // reference's keys beside url inside the same object.
                        FhirHelper.toFhir(this, resource.effectuatingOrganization)
                    })
                    // Read without a safe call, like the effectuating organization. An empty list
                    // writes no entries at all.
                    resource.prescribingOrganizations.forEach { prescribingOrganizations ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/prescribingOrganizations"
                            )
                            FhirHelper.toFhir(this, prescribingOrganizations)
                        })
                    }
                    // Unlike the string fields, the value-set object is written by
                    // FhirHelper.toFhir. mapJson reads it back from valueCode, so this type's
                    // helper output is what must carry that key for a round trip.
                    resource.deliveryPriority?.let {deliveryPriority ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/deliveryPriority"
                            )
                            // The helper writes into the entry under construction, in the same way
                            // as for references.
                            FhirHelper.toFhir(this, deliveryPriority)
                        })
                    }
                    // The address and contact fields that follow share one shape: each non-null
                    // string becomes a single entry holding a url and a valueString.
                    resource.streetName?.let {streetName ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/streetName"
                            )
                            put("valueString", streetName)
                        })
                    }
                    // Written only when set, in the same single-entry form as streetName.
                    resource.pseudoAddress?.let {pseudoAddress ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/pseudoAddress"
                            )
                            put("valueString", pseudoAddress)
                        })
                    }
                    // Treated as text, not a number, both here and in mapJson's StringMapper
                    // lookup.
                    resource.postCode?.let {postCode ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/postCode"
                            )
                            put("valueString", postCode)
                        })
                    }
                    // The contact name is optional on both read and write.
                    resource.contactName?.let {contactName ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/contactName"
                            )
                            put("valueString", contactName)
                        })
                    }
                    // The package number is also handled as text, so its formatting passes through
                    // unchanged.
                    resource.packageNumber?.let { packageNumber ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageNumber"
                            )
                            put("valueString", packageNumber)
                        })
                    }
                    // The free-text size description is written verbatim when present.
                    resource.packageSizeText?.let { packageSizeText ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageSizeText"
                            )
                            put("valueString", packageSizeText)
                        })
                    }
                    // The numeric fields convert with toInt() before writing, so an Int is handed
                    // to FhirHelper.toFhir. On read, IntMapper handles the same entries.
                    resource.packageQuantity?.toInt()?.let { packageQuantity ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageQuantity"
                            )
                            // The helper, not a fixed key here, decides which value key the number
                            // is stored under.
                            FhirHelper.toFhir(this, packageQuantity)
                        })
                    }
                    // The redispensation count follows the same conversion and null handling as
                    // packageQuantity.
                    resource.packageRedispensations?.toInt()?.let { packageRedispensations ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensations"
                            )
                            FhirHelper.toFhir(this, packageRedispensations)
                        })
                    }
                    // The interval number is written apart from its unit; the two are separate
                    // entries, and either can be present without the other.
                    resource.packageRedispensationInterval?.toInt()?.let { packageRedispensationInterval ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationInterval"
                            )
                            FhirHelper.toFhir(this, packageRedispensationInterval)
                        })
                    }
                    // The unit is a value-set object like deliveryPriority, and is resolved on
                    // read through PackageRedispensationIntervalValueSet.get from the entry's
                    // valueCode text.
                    resource.packageRedispensationIntervalUnit?.let { packageRedispensationIntervalUnit ->
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest/packageRedispensationIntervalUnit"
                            )
                            // As the last entry written, the unit closes the extension array. Any
                            // new field must be added both here and in mapJson under an identical
                            // url.
                            FhirHelper.toFhir(this, packageRedispensationIntervalUnit)
                        })
                    }
                })
            }
        }
    }
}
