/*
 * Converts an OrderedPrescription to and from a JSON object that has an optional id and an
 * extension array with one entry per field, each under its own url. Implemented on the companion,
 * so callers go through the class name. mapJson gets each entry from JsonHelper.findJsonObject by
 * its url. It then turns the entry into an Identifier, String, LocalDateTime or value-set member,
 * sends five required fields through CuraInvalidEntityHandler when they are missing, and calls the
 * constructor. mapToFhir does the reverse: it always emits the five required fields and emits the
 * optional ones only when non-null. Both directions are stateless.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.DeliveryPriorityValueSet
import com.privivio.cura.kotlin.valuesets.FmkOrderStatusValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class OrderedPrescriptionMapper {
    /**
     * Because the companion is the BaseElementMapper, OrderedPrescriptionMapper itself serves as
     * the mapper instance for OrderedPrescription.
     */
    companion object : BaseElementMapper<OrderedPrescription> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): OrderedPrescription? {
            if (jsonResource == null) return null
            // When the extension key is absent, every lookup below gets a null array. If the key
            // holds a non-array, jsonArray throws IllegalArgumentException before any field is
            // read.
            val jsonArray = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            // Each required field follows the same chain. First the mapper's result is used. If
            // that is null, the handler is asked for a substitute. If the handler also returns
            // null, PlatformServiceException is thrown with the field name, the expected type's
            // simple name and the resource id. A non-null substitute of the wrong type fails the
            // cast with ClassCastException.
            val identifier = IdentifierMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedPrescription", OrderedPrescription::identifier.name) ?: throw PlatformServiceException("Required value for field: OrderedPrescription.${OrderedPrescription::identifier.name} of type: ${Identifier::class.simpleName} not found for resource: ${resourceId}")) as Identifier
            val medicationOrderIdentifier = IdentifierMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedPrescription", OrderedPrescription::medicationOrderIdentifier.name) ?: throw PlatformServiceException("Required value for field: OrderedPrescription.${OrderedPrescription::medicationOrderIdentifier.name} of type: ${Identifier::class.simpleName} not found for resource: ${resourceId}")) as Identifier
            val orderedBy = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedPrescription", OrderedPrescription::orderedBy.name) ?: throw PlatformServiceException("Required value for field: OrderedPrescription.${OrderedPrescription::orderedBy.name} of type: ${String::class.simpleName} not found for resource: ${resourceId}")) as String
            // The timestamp is parsed by LocalDateTimeMapper from the matching entry. A null
            // result goes through the same handler-or-throw chain with LocalDateTime as the
            // expected type.
            val orderedDateTime = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedPrescription", OrderedPrescription::orderedDateTime.name) ?: throw PlatformServiceException("Required value for field: OrderedPrescription.${OrderedPrescription::orderedDateTime.name} of type: ${LocalDateTime::class.simpleName} not found for resource: ${resourceId}")) as LocalDateTime
            // Status is read from the entry's valueCode primitive and looked up in
            // FmkOrderStatusValueSet. If the entry is missing, null goes to get. A valueCode that
            // is not a primitive makes jsonPrimitive throw. A null result is handled as a missing
            // required field.
            val status = FmkOrderStatusValueSet.get(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("OrderedPrescription", OrderedPrescription::status.name) ?: throw PlatformServiceException("Required value for field: OrderedPrescription.${OrderedPrescription::status.name} of type: ${FmkOrderStatusValueSet::class.simpleName} not found for resource: ${resourceId}")) as FmkOrderStatusValueSet
            // The remaining four fields are optional. A missing entry or a null mapper result
            // leaves them null, and the handler is never called for them.
            val cancellationReason = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason")?.jsonObject)
            val cancelledBy = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy")?.jsonObject)
            // deliveryType uses the same valueCode lookup as status but in
            // DeliveryPriorityValueSet. Whatever get returns, null included, is stored as is.
            val deliveryType = DeliveryPriorityValueSet.get(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            val displayAddress = StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress")?.jsonObject)

            // The arguments follow the constructor's positional order, with the optional fields
            // last. Reordering them would pass values into the wrong parameters wherever two
            // neighbours share a type, as identifier and medicationOrderIdentifier both do.
            return OrderedPrescription(resourceId, identifier, medicationOrderIdentifier, orderedBy, orderedDateTime, status, cancellationReason, cancelledBy, deliveryType, displayAddress)
        }

        override fun mapToFhir(
            resource: OrderedPrescription?
        ): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.let { entity ->
                    entity.id?.let { put("id", it) }
                    // Entries are written in a different order from the one mapJson reads them in,
                    // for example medicationOrderIdentifier before identifier. Reading looks each
                    // one up by url, so a round trip still gets every field back.
                    putJsonArray("extension") {
                        entity.medicationOrderIdentifier.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/medicationOrderIdentifier")
                                // The entry builder is passed as this, so FhirHelper.toFhir adds
                                // the value fields into the same object that holds the url.
                                FhirHelper.toFhir(this, it)
                            })
                        }
                        entity.identifier.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/identifier")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                        entity.orderedBy.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedBy")
                                put("valueString", it)
                            })
                        }
                        // Status is written through FhirHelper.toFhir rather than put. mapJson
                        // only finds it again if that call produces a valueCode the value set's
                        // get accepts.
                        entity.status.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/status")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                        entity.orderedDateTime.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/orderedDateTime")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                        // Each optional field adds its entry only when non-null. An
                        // OrderedPrescription with none of them set therefore gives an extension
                        // array of exactly five entries.
                        entity.deliveryType?.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/deliveryType")
                                FhirHelper.toFhir(this, it)
                            })
                        }
                        entity.displayAddress?.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/displayAddress")
                                put("valueString", it)
                            })
                        }
                        entity.cancelledBy?.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancelledBy")
                                put("valueString", it)
                            })
                        }
                        // cancellationReason is the last entry in the array, after cancelledBy,
                        // which reverses the order mapJson reads them in.
                        entity.cancellationReason?.let {
                            add(buildJsonObject {

                                put("url", "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription/cancellationReason")
                                put("valueString", it)
                            })
                        }
                    }
                }
            }
        }
    }
}
