/*
 * Converts between the CuraMedicationEffectuation model and a FHIR MedicationDispense JSON object,
 * in both directions. mapJson reads the core fields from top-level keys and the Cura-specific
 * fields from the extension array, matching each one by its url. mapToFhir writes the same shape
 * back: meta with profiles and timestamps, the medication as a contained resource, and extensions
 * keyed by the same urls. Both functions live on the companion object and share no state, so they
 * can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.core.model.SimpleQuantityMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The class has no members of its own. Callers use the companion, reached through the class name,
 * as the BaseResourceMapper for this model.
 */
class CuraMedicationEffectuationMapper {
    companion object : BaseResourceMapper<CuraMedicationEffectuation> {
        /**
         * A null input returns null, not an error. The includes map is passed on to the reference
         * and quantity mappers so they can resolve referenced resources. A missing id, or a
         * missing required field that the handler does not replace, throws
         * PlatformServiceException.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationEffectuation? {
            if(jsonResource == null) {
                return null
            }
            // This is null when the resource has no extension key. Each extension lookup below
            // searches this array for the element whose "url" member equals the given string.
            val extensions = jsonResource["extension"]?.jsonArray

            // Unlike the fields below, the id has no fallback through the invalid-entity handler.
            // The message names the resource as null because no id exists yet to name it.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid-entity handler before failing
            val dosageBagDispensed = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationEffectuation", "dosageBagDispensed") ?: throw PlatformServiceException("Required value for field: CuraMedicationEffectuation.dosageBagDispensed of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean
            // The elvis chain runs in three steps. If the mapper yields null, the handler's return
            // value is used and cast to Boolean. If the handler also returns null, the throw runs.
            // The cast applies to the whole parenthesised expression, so a handler value of
            // another type fails at this cast.
            val externalEffectuationFlag = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationEffectuation", "externalEffectuationFlag") ?: throw PlatformServiceException("Required value for field: CuraMedicationEffectuation.externalEffectuationFlag of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean
            // The medication is resolved against the resource's own "contained" array, not the
            // includes map. This matches mapToFhir, which embeds the medication in contained and
            // points to it with a "#" fragment.
            val medication = CuraReferenceMapper.mapJsonContained(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationEffectuation", "medication") ?: throw PlatformServiceException("Required value for field: CuraMedicationEffectuation.medication of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraMedication>
            // The status code's string content is looked up through the enum's index operator. If
            // that lookup yields null, the status counts as missing and goes through the handler
            // like the other required fields.
            val status = MedicationDispenseStatusEnum[jsonResource["status"]?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationEffectuation", "status") ?: throw PlatformServiceException("Required value for field: CuraMedicationEffectuation.status of type: ${MedicationDispenseStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as MedicationDispenseStatusEnum
            val whenHandedOver = LocalDateTimeMapper.mapJson(jsonResource["whenHandedOver"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationEffectuation", "whenHandedOver") ?: throw PlatformServiceException("Required value for field: CuraMedicationEffectuation.whenHandedOver of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as LocalDateTime
            // From here on the fields are optional. Each is left null when its key or extension is
            // absent, with no handler and no exception.
            val authorizingPrescription = CuraReferenceMapper.mapJsonList<CuraMedicationOrder>(jsonResource["authorizingPrescription"]?.jsonArray?.toList(), includes)
            val externalEffectuationIdentifier = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier")?.jsonObject)
            val manualConversionFactor = ManualConversionFactorMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor")?.jsonObject, includes)
            val medicationStockItem = CuraReferenceMapper.mapJson<MedicationStockItem>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem")?.jsonObject, includes)
            val packageQuantity = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity")?.jsonObject)
            // Unlike the other extensions, packageSize is not passed to its mapper whole. Only its
            // nested "valueQuantity" object is handed to QuantityMapper, and mapToFhir writes it
            // back under that same key.
            val packageSize = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize")?.jsonObject?.get("valueQuantity")?.jsonObject, includes)
            val packageSizeText = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText")?.jsonObject)
            val quantity = SimpleQuantityMapper.mapJson(jsonResource["quantity"]?.jsonObject, includes)
            // Only the first element of the receiver array is kept; any further receivers are
            // dropped. getOrNull makes an empty array give a null receiver instead of throwing.
            val receiver = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["receiver"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            val substitutionFlag = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag")?.jsonObject)

            // The meta information is read with this class's own profile. mapToFhir always writes
            // that profile first in meta.profile.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationEffectuation.fhirProfile)

            return CuraMedicationEffectuation(
                id,
                dosageBagDispensed = dosageBagDispensed,
                externalEffectuationFlag = externalEffectuationFlag,
                medication = medication,
                status = status,
                whenHandedOver = whenHandedOver,
                authorizingPrescription = authorizingPrescription,
                externalEffectuationIdentifier = externalEffectuationIdentifier,
                manualConversionFactor = manualConversionFactor,
                medicationStockItem = medicationStockItem,
                packageQuantity = packageQuantity,
                packageSize = packageSize,
                packageSizeText = packageSizeText,
                quantity = quantity,
                receiver = receiver,
                substitutionFlag = substitutionFlag,
                meta = metaInformation,
            )
        }

        /**
         * A null resource returns null. Keys appear in the output in the order the put calls run,
         * so the sequence below sets the JSON key order.
         */
        override fun mapToFhir(resource: CuraMedicationEffectuation?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                // The model is stored as a standard MedicationDispense. The Cura-specific data
                // goes into the profile and extensions, not the resource type.
                put("resourceType", "MedicationDispense")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class profile is always the first entry, followed by any additional
                        // profiles carried in meta.
                        add(CuraMedicationEffectuation.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated is written only when present. versionId comes from the id's
                    // version, not from meta, and is also skipped when null.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)

                    if (resource.id.version != null) put("versionId", resource.id.version)

                    // Each of the four timestamps becomes an extension under its own fixed url.
                    // Only the "extension" member of CuraTimestampMapper's output is copied
                    // across. A timestamp whose mapping is null is skipped, so the array can end
                    // up empty while still being written.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null)
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                })
                // The contained array is always written, even if empty. It stays empty when the
                // medication's containedResource is null or maps to null. The cast fails if
                // containedResource holds a type other than CuraMedication.
                put("contained", buildJsonArray {
                    CuraMedicationMapper.mapToFhir(resource.medication.containedResource as CuraMedication?)?.let { add(it) }
                })
                // status and whenHandedOver are non-null required fields, so they are written
                // unconditionally.
                put("status", FhirHelper.toFhir(resource.status))
                // The array is written only when the list is non-null. An empty list produces an
                // empty array, not an absent key.
                if (resource.authorizingPrescription != null)
                    put("authorizingPrescription", buildJsonArray {
                        for(item in resource.authorizingPrescription) {
                            add(FhirHelper.toFhir(item))
                        }
                    })
                resource.quantity?.let {
                    SimpleQuantityMapper.mapToFhir(it)?.let {
                        put("quantity", it)
                    }
                }
                // The reference is a local fragment that points at the contained medication. For
                // example, a medication whose idPart is "m1" gives {"reference":"#m1"}, which
                // mapJsonContained resolves against contained.
                resource.medication.let {
                    put("medicationReference", buildJsonObject {
                        put("reference", "#${resource.medication.id.idPart}")
                    })
                }
                put("whenHandedOver", FhirHelper.toFhir(resource.whenHandedOver))
                // The single receiver is wrapped in a one-element array, the reverse of mapJson
                // reading index 0.
                if (resource.receiver != null)
                    put("receiver", buildJsonArray {
                        add(FhirHelper.toFhir(resource.receiver!!))
                    })

                // The extension array is always written and never empty. externalEffectuationFlag
                // and dosageBagDispensed are added unconditionally because they are required,
                // non-null fields. Every other extension is added only when its value is non-null.
                put("extension", buildJsonArray {
                    resource.substitutionFlag?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/substitutionFlag")
                            // FhirHelper.toFhir receives the builder itself, so it adds the value
                            // key straight into this extension object beside "url".
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.packageQuantity?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/packageQuantity")
                            FhirHelper.toFhir(this, it.toInt())
                        })
                    }
                    resource.packageSize?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/packageSize")
                            // If QuantityMapper returns null, the extension is still added,
                            // holding only its url.
                            QuantityMapper.mapToFhir(it)?.let {
                                put("valueQuantity", it)
                            }
                        })
                    }
                    resource.packageSizeText?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/packageSizeText")
                            put("valueString", it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationFlag")
                        // The flag is written whether it is true or false, because mapJson treats
                        // it as required.
                        FhirHelper.toFhir(this, resource.externalEffectuationFlag)
                    })
                    resource.externalEffectuationIdentifier?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/externalEffectuationIdentifier")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/dosageBagDispensed")
                        FhirHelper.toFhir(this, resource.dosageBagDispensed)
                    })
                    resource.medicationStockItem?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/medicationStockItem")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.manualConversionFactor?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMedicationEffectuation/manualConversionFactor")
                            // The mapper's JSON object is not nested under a value key. Its
                            // entries are copied one by one into the extension object next to
                            // "url".
                            ManualConversionFactorMapper.mapToFhir(it)?.entries?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                })
            }
        }
    }
}
