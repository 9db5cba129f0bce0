/*
 * Converts a CuraMunicipalityLetterRequest to and from a FHIR CommunicationRequest JSON object.
 * mapJson reads top-level fields such as sender, subject and status directly, and reads the
 * remaining values from entries of the "extension" array chosen by their url string; each value is
 * handed to a type-specific mapper. mapToFhir writes the same top-level fields and url-tagged
 * extensions back with the kotlinx.serialization builders. Seven fields are required: for each, a
 * missing value is first offered to CuraInvalidEntityHandler and only then turned into a
 * PlatformServiceException. No state is kept, so the two functions can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no instance members; all behaviour is in the companion object.
 */
class CuraMunicipalityLetterRequestMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets callers use the class name itself as
     * the mapper, e.g. CuraMunicipalityLetterRequestMapper.mapJson(json, includes).
     */
    companion object : BaseResourceMapper<CuraMunicipalityLetterRequest> {
        /**
         * The includes map is forwarded only to the mappers that accept it, which are the
         * reference, coding, period, clinical-information, payload and external-reference mappers;
         * the boolean, string, identifier and date mappers receive only their JSON fragment.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraMunicipalityLetterRequest? {
            // A null input gives a null result rather than an error, so absent nested resources
            // can pass straight through.
            if (jsonResource == null) return null
            // This is null when the resource has no "extension" array; it is passed unchanged to
            // every JsonHelper lookup below. Single-valued extensions use findJsonObject, while
            // relatives and externalReference use findJsonObjectList so that every entry with a
            // repeated url is collected.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved before anything else because every later error message includes
            // it. That is also why this error reports "resource: null". Each required field then
            // follows the same chain: the mapper's result if it is non-null, otherwise the
            // handler's result cast to the field's type, otherwise an exception naming the field.
            // For example, a resource without a "status" value whose handler returns null fails
            // with a message for CuraMunicipalityLetterRequest.status and this id. For recipient,
            // identifier and payload, only the first array element is read, and an empty array
            // gives null.
            val resourceId = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid entity handler before failing
            return CuraMunicipalityLetterRequest(
                id = resourceId,
                clinicalInformation = ClinicalInformationMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/clinicalInformation")?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "clinicalInformation")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.clinicalInformation of type: ${ClinicalInformation::class.simpleName} not found for resource: $resourceId")) as ClinicalInformation,
                correction = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction")?.jsonObject)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "correction")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.correction of type: ${Boolean::class.simpleName} not found for resource: $resourceId")) as Boolean,
                recipient = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "recipient")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.recipient of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraExternalOrganization>,
                sender = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "sender")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.sender of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraOrganization>,
                status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "status")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: $resourceId")) as CommunicationRequestStatusEnum,
                subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "subject")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.subject of type: ${Reference::class.simpleName} not found for resource: $resourceId")) as Reference<CuraCitizen>,
                treatmentName = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName")?.jsonObject)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityLetterRequest", "treatmentName")
                        ?: throw PlatformServiceException("Required value for field: CuraMunicipalityLetterRequest.treatmentName of type: ${String::class.simpleName} not found for resource: $resourceId")) as String,
                ccRecipientRequestReference = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference")?.jsonObject, includes),
                communicationMessageCopy = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy")?.jsonObject, includes),
                consentProxyName = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName")?.jsonObject),
                consentType = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                externalReference = MedcomExternalReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference"), includes),
                identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject),
                isForCCRecipient = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient")?.jsonObject),
                nextCommunicationMessageReference = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference")?.jsonObject, includes),
                payload = CuraMunicipalityLetterRequest_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                referralSource = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource")?.jsonObject, includes),
                relatives = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives"), includes),
                requestedOn = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"]),
                statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails")?.jsonObject),
                treatmentPeriod = PeriodMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod")?.jsonObject?.get("valuePeriod")?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMunicipalityLetterRequest.fhirProfile)
            )
        }

        /**
         * Builds the JSON in a fixed key order: resourceType, id, meta, identifier, sender,
         * recipient, payload, status, requestedOn, subject, extension. Optional fields are left
         * out entirely rather than written as JSON null.
         */
        override fun mapToFhir(resource: CuraMunicipalityLetterRequest?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The resource type is always CommunicationRequest, regardless of the model's
                // profile.
                put("resourceType", "CommunicationRequest")
                // Only idPart is written here; the version part of the id goes into meta.versionId
                // below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class's own fhirProfile is always first, followed by any additional
                    // profiles from meta. mapJson reads meta using that same profile constant.
                    put("profile", buildJsonArray {
                        add(CuraMunicipalityLetterRequest.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // The key is omitted when lastUpdated is null, so the output never carries a
                    // null lastUpdated.
                    if (resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)
                    // A missing id version means no versionId key is written.
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)
                    // The extension array is written whenever a timestamps object exists, even if
                    // all four timestamps map to null; in that case the array is empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // From each mapped timestamp, only its nested "extension" member is
                            // copied, under the url of the matching timestamp profile. A timestamp
                            // that maps to null adds no entry, and one with no nested extension
                            // adds an entry holding only the url.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            // Same pattern as above for the server-side update time.
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            // Same pattern for the client-side creation time.
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            // Same pattern for the client-side update time.
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // The identifier is wrapped in a one-element array, which matches mapJson reading
                // only index 0.
                resource.identifier?.let { identifier ->
                    put("identifier", buildJsonArray {
                        add(FhirHelper.toFhir(identifier))
                    })
                }
                // Sender, status and subject are required in the model, so they are written
                // without a null check.
                put("sender", FhirHelper.toFhir(resource.sender))
                // Recipient is a single reference written as a one-element array, because the FHIR
                // field is a list while mapJson keeps only element 0.
                put("recipient", buildJsonArray {
                    add(FhirHelper.toFhir(resource.recipient))
                })
                // When a payload exists but its mapper returns null, an empty "payload" array is
                // still written.
                resource.payload?.let { payload ->
                    put("payload", buildJsonArray {
                        CuraMunicipalityLetterRequest_PayloadMapper.mapToFhir(payload)?.let { add(it) }
                    })
                }
                // The status enum is converted by FhirHelper.toFhir, and the reverse lookup in
                // mapJson goes through CommunicationRequestStatusEnum.get.
                put("status", FhirHelper.toFhir(resource.status))
                // Written only when requestedOn is set; mapJson reads it back with
                // LocalDateTimeMapper.
                resource.requestedOn?.let { requestedOn ->
                    put("requestedOn", FhirHelper.toFhir(requestedOn))
                }
                // Subject has no null check because it is required.
                put("subject", FhirHelper.toFhir(resource.subject))
                // The extension array is always written because correction, clinicalInformation
                // and treatmentName are added unconditionally. Its order differs from the reading
                // order in mapJson, which is harmless because mapJson selects entries by url
                // rather than by position.
                put("extension", buildJsonArray {
                    // The period is nested under "valuePeriod", which is the key mapJson unwraps
                    // before calling PeriodMapper. If the mapper returns null, the entry holds
                    // only the url.
                    resource.treatmentPeriod?.let { treatmentPeriod ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentPeriod")
                            PeriodMapper.mapToFhir(treatmentPeriod)?.let { put("valuePeriod", it) }
                        })
                    }
                    // Each relative gets its own entry under the same url. With three relatives
                    // this gives three entries that findJsonObjectList gathers back into one list.
                    resource.relatives?.forEach { relative ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/relatives")
                            // This FhirHelper.toFhir overload writes the value into the object
                            // under construction instead of returning an element. The same applies
                            // to the other two-argument calls below.
                            FhirHelper.toFhir(this, relative)
                        })
                    }
                    // The text is stored as "valueString", which StringMapper reads back in
                    // mapJson.
                    resource.statusDetails?.let { statusDetails ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/statusDetails")
                            put("valueString", statusDetails)
                        })
                    }
                    // Optional reference; the entry is skipped entirely when it is null.
                    resource.nextCommunicationMessageReference?.let { nextCommunicationMessageReference ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/nextCommunicationMessageReference")
                            FhirHelper.toFhir(this, nextCommunicationMessageReference)
                        })
                    }
                    // Correction is a non-null Boolean, so this entry is written even when its
                    // value is false.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/correction")
                        FhirHelper.toFhir(this, resource.correction)
                    })
                    // Optional reference; the entry is skipped when it is null.
                    resource.communicationMessageCopy?.let { communicationMessageCopy ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/communicationMessageCopy")
                            FhirHelper.toFhir(this, communicationMessageCopy)
                        })
                    }
                    // The clinical-information mapper's object is merged key by key into this
                    // entry beside the url, instead of being nested under a single value key. When
                    // the mapper returns null, only the url remains.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/clinicalInformation")
                        ClinicalInformationMapper.mapToFhir(resource.clinicalInformation)?.entries?.forEach { entry ->
                            put(entry.key, entry.value)
                        }
                    })
                    // Optional reference; the entry is skipped when it is null.
                    resource.referralSource?.let { referralSource ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/referralSource")
                            FhirHelper.toFhir(this, referralSource)
                        })
                    }
                    // Always written because treatmentName is required.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/treatmentName")
                        put("valueString", resource.treatmentName)
                    })
                    // One entry per external reference, each with the mapper's keys merged in
                    // beside the url, in the same way as clinicalInformation.
                    resource.externalReference?.forEach { externalReference ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/externalReference")
                            MedcomExternalReferenceMapper.mapToFhir(externalReference)?.entries?.forEach { entry ->
                                put(entry.key, entry.value)
                            }
                        })
                    }
                    // Optional flag; null skips the entry, while false is still written.
                    resource.isForCCRecipient?.let { isForCCRecipient ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/isForCCRecipient")
                            FhirHelper.toFhir(this, isForCCRecipient)
                        })
                    }
                    // Optional reference; the entry is skipped when it is null.
                    resource.ccRecipientRequestReference?.let { ccRecipientRequestReference ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/ccRecipientRequestReference")
                            FhirHelper.toFhir(this, ccRecipientRequestReference)
                        })
                    }
                    // Nested under "valueCoding", which mapJson unwraps before calling
                    // CodingMapper. A null mapping leaves only the url.
                    resource.consentType?.let { consentType ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentType")
                            CodingMapper.mapToFhir(consentType)?.let { put("valueCoding", it) }
                        })
                    }
                    // Written as "valueString" and read back by StringMapper in mapJson.
                    resource.consentProxyName?.let { consentProxyName ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityLetterRequest/consentProxyName")
                            put("valueString", consentProxyName)
                        })
                    }
                })
            }
        }
    }
}
