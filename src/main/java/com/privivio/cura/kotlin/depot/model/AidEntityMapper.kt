/*
 * Converts between FHIR Device JSON and AidEntity in both directions, using a stateless companion
 * object that implements BaseResourceMapper. mapJson reads some values from top-level Device
 * fields and others from entries in the "extension" array, each found by its url. Five required
 * fields (aidKind, currentState, identifier, shouldReturnToOwnerAfterUse, type) are first offered
 * to DepotInvalidEntityHandler and only then raise PlatformServiceException. mapToFhir writes the
 * same fields back under the same urls, plus meta profiles and timestamps, so a field added or
 * renamed here must be changed in both methods.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * The class itself has no members; callers reach both conversions through the companion, as
 * AidEntityMapper.mapJson or AidEntityMapper.mapToFhir.
 */
class AidEntityMapper {
    companion object : BaseResourceMapper<AidEntity> {

        /**
         * Returns null only for a null input; any other missing required value throws unless the
         * invalid-entity handler returns a substitute. The includes map is passed on to the
         * reference, concept and state mappers so they can resolve included resources.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidEntity? {
            val resource = jsonResource ?: return null
            // Stays null when the resource has no extension array; it is passed as is to every
            // findJsonObject lookup below.
            val extension = resource["extension"]?.jsonArray
            // The id has no handler fallback, and the message names the resource as null because
            // no id is known yet; the later messages include $id.
            val id = JsonModelHelper.getId(resource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid-entity handler before failing
            val aidKind = DepotReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/aidKind")?.jsonObject, includes)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidEntity", "aidKind")
                ?: throw PlatformServiceException("Required value for field: AidEntity.aidKind of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<AidKind>
            // The whole extension object is handed to CurrentStateMapper, which must pick its
            // value key itself; mapToFhir mirrors this by merging that mapper's keys into the
            // extension entry.
            val currentState = CurrentStateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/currentState")?.jsonObject, includes)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidEntity", "currentState")
                ?: throw PlatformServiceException("Required value for field: AidEntity.currentState of type: ${CurrentState::class.simpleName} not found for resource: $id")) as CurrentState
            // Read from the top-level "identifier" array rather than from an extension; the cast
            // to List<Identifier> applies only to a value returned by the handler.
            val identifier = IdentifierMapper.mapJsonList(resource["identifier"]?.jsonArray?.toList())
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidEntity", "identifier")
                ?: throw PlatformServiceException("Required value for field: AidEntity.identifier of type: ${List::class.simpleName} not found for resource: $id")) as List<Identifier>
            // A stored false is non-null, so it is kept and does not trigger the handler; only a
            // missing or unmappable value falls through the elvis chain.
            val shouldReturnToOwnerAfterUse = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/shouldReturnToOwnerAfterUse")?.jsonObject)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidEntity", "shouldReturnToOwnerAfterUse")
                ?: throw PlatformServiceException("Required value for field: AidEntity.shouldReturnToOwnerAfterUse of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            // The FHIR field "type" becomes the local aidType and the constructor's type
            // parameter; the handler is told the field name "type".
            val aidType = CodeableConceptMapper.mapJson(resource["type"]?.jsonObject, includes)
                ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidEntity", "type")
                ?: throw PlatformServiceException("Required value for field: AidEntity.type of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // From here on every field is optional: a missing entry simply yields null and the
            // handler is not consulted.
            val adjustmentDescription = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/adjustmentDescription")?.jsonObject)
            val comment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/comment")?.jsonObject)
            // expiry and manufactureDate come from top-level Device fields and are read as
            // date-times, whereas purchaseDate, serviceInspectionDeadline and
            // warrantyExpirationDate come from extensions and are read as plain dates.
            val expiry = LocalDateTimeMapper.mapJson(resource["expiry"])
            val isReserved = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/isReserved")?.jsonObject)
            val manufactureDate = LocalDateTimeMapper.mapJson(resource["manufactureDate"])
            // Unlike the other extensions, ownership is unwrapped to its "valueCoding" object
            // before mapping, because CodingMapper receives the Coding itself and not the
            // extension.
            val ownership = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/ownership")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // The explicit type argument fixes the Reference target to AidCitizen; supplier does
            // the same with AidSupplier.
            val patient = DepotReferenceMapper.mapJson<AidCitizen>(resource["patient"]?.jsonObject, includes)
            val purchaseDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/purchaseDate")?.jsonObject)
            val purchaseRequest = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/purchaseRequest")?.jsonObject)
            val serviceInspectionDeadline = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/serviceInspectionDeadline")?.jsonObject)
            val supplier = DepotReferenceMapper.mapJson<AidSupplier>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/supplier")?.jsonObject, includes)
            val warrantyExpirationDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidEntity/warrantyExpirationDate")?.jsonObject)
            // Meta information is read with AidEntity.fhirProfile as the expected profile,
            // matching the profile mapToFhir always writes first.
            val meta = JsonModelHelper.getMetaInformation(resource, AidEntity.fhirProfile)

            return AidEntity(
                    id = id,
                    aidKind = aidKind,
                    currentState = currentState,
                    identifier = identifier,
                    shouldReturnToOwnerAfterUse = shouldReturnToOwnerAfterUse,
                    type = aidType,
                    adjustmentDescription = adjustmentDescription,
                    comment = comment,
                    expiry = expiry,
                    isReserved = isReserved,
                    manufactureDate = manufactureDate,
                    ownership = ownership,
                    patient = patient,
                    purchaseDate = purchaseDate,
                    purchaseRequest = purchaseRequest,
                    serviceInspectionDeadline = serviceInspectionDeadline,
                    supplier = supplier,
                    warrantyExpirationDate = warrantyExpirationDate,
                    meta = meta
            )
        }

        /**
         * Builds a fresh Device object; a null input returns null. Required fields are always
         * written, optional ones only when non-null.
         */
        override fun mapToFhir(resource: AidEntity?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                put("resourceType", "Device")
                put("id", resource.id.idPart)
                val meta = buildJsonObject {
                    // The AidEntity profile always comes first, followed by any additional
                    // profiles from meta in their stored order.
                    putJsonArray("profile") {
                        add(AidEntity.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is taken from the id's version, not from meta, so an unversioned
                    // id produces no versionId.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The timestamp extension array is created whenever timestamps is non-null, so
                    // it is written empty if all four timestamps map to null.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp entry gets the url of its own timestamp type, and
                            // only the "extension" member of CuraTimestampMapper's output is
                            // copied; any other keys in that output are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        }
                    }
                }
                put("meta", meta)
                // Always written, as an empty array when the entity has no identifiers.
                putJsonArray("identifier") {
                    for (identifier in resource.identifier) {
                        add(FhirHelper.toFhir(identifier))
                    }
                }
                // Omitted entirely when CodeableConceptMapper returns null, even though type is
                // required when reading.
                CodeableConceptMapper.mapToFhir(resource.type)?.let {
                    put("type", it)
                }
                resource.manufactureDate?.let {
                    put("manufactureDate", FhirHelper.toFhir(it))
                }
                resource.expiry?.let {
                    put("expiry", FhirHelper.toFhir(it))
                }
                resource.patient?.let {
                    put("patient", FhirHelper.toFhir(it))
                }
                // Entries are written in a fixed order, but mapJson finds each one by url, so
                // reordering here does not affect reading. aidKind, shouldReturnToOwnerAfterUse
                // and currentState are always added; the others only when their value is non-null.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidEntity/aidKind")
                        // This FhirHelper overload writes the value into the entry being built
                        // (this) instead of returning a JSON element.
                        FhirHelper.toFhir(this, resource.aidKind)
                    })
                    resource.purchaseDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/purchaseDate")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.comment?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/comment")
                            // Strings are written directly as valueString, which the StringMapper
                            // calls in mapJson read back from the same entry.
                            put("valueString", it)
                        })
                    }
                    resource.ownership?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/ownership")
                            // If CodingMapper returns null, the entry is still added but carries
                            // only its url.
                            CodingMapper.mapToFhir(it)?.let {
                                put("valueCoding", it)
                            }
                        })
                    }
                    // Written even when the value is false, since the field is a required Boolean.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidEntity/shouldReturnToOwnerAfterUse")
                        FhirHelper.toFhir(this, resource.shouldReturnToOwnerAfterUse)
                    })
                    resource.warrantyExpirationDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/warrantyExpirationDate")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.serviceInspectionDeadline?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/serviceInspectionDeadline")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidEntity/currentState")
                        // The state mapper's keys are merged at the top level of the entry, after
                        // url, instead of under a single value key; a null result leaves an entry
                        // with only the url.
                        CurrentStateMapper.mapToFhir(resource.currentState)?.forEach { key, value -> put(key, value) }
                    })
                    resource.adjustmentDescription?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/adjustmentDescription")
                            put("valueString", it)
                        })
                    }
                    resource.supplier?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/supplier")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.purchaseRequest?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/purchaseRequest")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // A false isReserved is still written, because only a null value is skipped.
                    resource.isReserved?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidEntity/isReserved")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                }
            }
        }
    }
}
