/*
 * Converts between a FHIR CommunicationRequest JSON object and
 * MedComEmergencyMunicipalityLetterReq, in both directions. mapJson reads top-level fields and
 * url-keyed extension entries and hands each value to a field-specific mapper, passing the
 * includes map to the mappers that take it. A missing required field goes to
 * CuraInvalidEntityHandler.handleRequiredFieldMissing, and a PlatformServiceException is thrown
 * when that also yields null. mapToFhir writes the same fields back, building meta (profiles,
 * version, timestamp extensions) and then one extension entry per set value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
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
 * Holds no state; all mapping lives in the companion, so callers use the class name itself as the
 * mapper.
 */
class MedComEmergencyMunicipalityLetterReqMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets
     * MedComEmergencyMunicipalityLetterReqMapper be passed wherever a mapper for this resource
     * type is expected.
     */
    companion object : BaseResourceMapper<MedComEmergencyMunicipalityLetterReq> {
        /**
         * Builds the model by reading each field from the JSON and converting it with the matching
         * mapper.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedComEmergencyMunicipalityLetterReq? {
            // A null resource yields null before any lookup, so the id check below only runs on
            // real input.
            if (jsonResource == null) {
                return null
            }
            // Stays null when the resource has no "extension" key; if the key holds a non-array,
            // kotlinx jsonArray throws IllegalArgumentException instead.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id has no invalid-entity fallback and always throws when absent; the message
            // says "resource: null" because no id exists yet to name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Arguments are positional, so their order must match the model constructor's
            // parameters. Required fields try the mapper, then the handler's result cast to the
            // expected type, then throw with the id in the message. Example: no
            // clinicalInformation extension and a null handler result give
            // "...clinicalInformation... not found for resource: <id>". Optional fields pass the
            // mapper result straight through, possibly null. Extensions are matched by exact url.
            // For recipient, identifier and payload only the first array element is read, so an
            // empty recipient array takes the required-field path. consentType and treatmentPeriod
            // unwrap valueCoding and valuePeriod first.
            return MedComEmergencyMunicipalityLetterReq(id,
                (ClinicalInformationMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/clinicalInformation"), includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "clinicalInformation") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.clinicalInformation of type: ${ClinicalInformation::class.simpleName} not found for resource: ${id.toString()}")) as ClinicalInformation),
                (BooleanMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction")) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "correction") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.correction of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean),
                (CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(
                    0)?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "recipient") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.recipient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraExternalOrganization>),
                (CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "sender") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.sender of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraOrganization>),
                (CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "status") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as CommunicationRequestStatusEnum),
                (CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "subject") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>),
                (StringMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName")) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedComEmergencyMunicipalityLetterReq", "treatmentName") ?: throw PlatformServiceException("Required value for field: MedComEmergencyMunicipalityLetterReq.treatmentName of type: ${String::class.simpleName} not found for resource: ${id.toString()}")) as String),
                (CuraReferenceMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference"), includes)),
                (CuraReferenceMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy"), includes)),
                (StringMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName"))),
                (CodingMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType")?.get("valueCoding")?.jsonObject,
                    includes)),
                (MedcomEmergencyExternalReferenceMapper.mapJsonList(findJsonObjectList(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef"), includes)),
                (IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)),
                (BooleanMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient"))),
                (CuraReferenceMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef"), includes)),
                (MedComEmergencyMunicipalityLetterReq_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(
                    0)?.jsonObject, includes)),
                (CuraReferenceMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource"), includes)),
                (CuraReferenceMapper.mapJsonList(findJsonObjectList(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives"), includes)),
                (LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])),
                (StringMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails"))),
                (PeriodMapper.mapJson(findJsonObject(extensions, "url",
                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod")?.get("valuePeriod")?.jsonObject,
                    includes)),
                  JsonModelHelper.getMetaInformation(jsonResource, MedComEmergencyMunicipalityLetterReq.fhirProfile),
            )
        }

        /**
         * Builds the JSON in the order written below; required fields are always emitted and
         * optional ones only when non-null, and null input returns null.
         */
        override fun mapToFhir(resource: MedComEmergencyMunicipalityLetterReq?): JsonObject? {
            if (resource == null) {
                return null
            }
            // Each put and add lands in the builder of the lambda it sits in, so the nesting
            // decides which object or array a value ends up in.
            return buildJsonObject {
                // The resource type is fixed here rather than taken from the model, so this mapper
                // always emits a CommunicationRequest.
                put("resourceType", "CommunicationRequest")
                // Only the id part is written; the version goes into meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class profile is always first in the array, followed by any additional
                    // profiles in their stored order, so the array is never empty.
                    put("profile", buildJsonArray {
                        add(MedComEmergencyMunicipalityLetterReq.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated is written only when meta and its lastUpdated are both present.
                    resource.meta?.lastUpdated?.let {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta, and is omitted when
                    // the id carries no version.
                    resource.id.version?.let {
                        put("versionId", resource.id.version)
                    }
                    // The array is written whenever timestamps is non-null, even if all four
                    // values map to null, which then leaves it empty.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            // Only the nested "extension" of the CuraTimestampMapper output is
                            // copied, under this fixed profile url; other keys of that output are
                            // dropped. The inner it is the nested extension element, not the outer
                            // mapped object.
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same pattern as the server-created entry; entries keep the order
                            // server created, server updated, client created, client updated.
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Client-created timestamp, copied the same way under its own profile
                            // url.
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Client-updated timestamp, last in the array.
                            CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                // Written as a one-element array, matching mapJson, which reads only
                // identifier[0].
                resource.identifier?.let {
                    put("identifier", buildJsonArray {
                        add(FhirHelper.toFhir(it))
                    })
                }
                // sender is a single object, while recipient below is wrapped in a one-element
                // array; mapJson reads them in these same shapes.
                put("sender",
                    FhirHelper.toFhir(resource.sender))
                put("recipient",
                    buildJsonArray {
                        add(FhirHelper.toFhir(resource.recipient))
                    })
                // The payload key appears whenever payload is set; if the payload mapper returns
                // null the array is written empty.
                resource.payload?.let {
                    put("payload",
                        buildJsonArray {
                            MedComEmergencyMunicipalityLetterReq_PayloadMapper.mapToFhir(it)?.let { add(it) }
                        })
                }
                // status is required and always written via FhirHelper.toFhir.
                put("status",
                    FhirHelper.toFhir(resource.status))
                // requestedOn is emitted only when set; mapJson reads it back from the same
                // top-level key.
                resource.requestedOn?.let {
                    put("requestedOn",
                        FhirHelper.toFhir(resource.requestedOn!!))
                }
                // subject is required and always written as a single object.
                put("subject",
                    FhirHelper.toFhir(resource.subject))
                // The extension array is always present, because correction, clinicalInformation
                // and treatmentName always add entries. Entry order here differs from mapJson's
                // read order, which is harmless because reading finds entries by url.
                put("extension",
                    buildJsonArray {
                        // When PeriodMapper returns null, the entry keeps only its url and has no
                        // valuePeriod.
                        resource.treatmentPeriod?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentPeriod")
                                PeriodMapper.mapToFhir(it)?.let {
                                    put("valuePeriod", it)
                                }
                            })
                        }
                        // Adds one entry per relative, all sharing the same url; mapJson gathers
                        // them back with findJsonObjectList. FhirHelper.toFhir receives the entry
                        // builder through this@buildJsonObject so the reference is written into
                        // that entry.
                        resource.relatives?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/relatives")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        // Written as valueString, the shape StringMapper reads on the way in.
                        resource.statusDetails?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/statusDetails")
                                put("valueString", resource.statusDetails)
                            })
                        }
                        // Optional reference, added only when set.
                        resource.nextCommMsgRef?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/nextCommMsgRef")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        // Required Boolean, so plain let without a null check adds this entry
                        // every time.
                        resource.correction.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/correction")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        resource.commMsgCopy?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/commMsgCopy")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        // Always added because clinicalInformation is required; every key of the
                        // mapper's output is copied into the entry after the url. Its url differs
                        // in form from the other extensions here, and mapJson looks it up by the
                        // same url.
                        resource.clinicalInformation.let {
                            add(buildJsonObject {
                                put("url",
                                    "http://curafhir.dk/x/clinicalInformation")
                                // A null mapper result leaves an entry holding only the url.
                                ClinicalInformationMapper.mapToFhir(resource.clinicalInformation)?.forEach {
                                    put(it.key, it.value)
                                }
                            })
                        }
                        // Optional reference, written like the other reference extensions.
                        resource.referralSource?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/referralSource")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        // Required, so this entry is always present and carries the name as
                        // valueString.
                        resource.treatmentName.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/treatmentName")
                                put("valueString", resource.treatmentName)
                            })
                        }
                        // Adds one entry per external reference under a shared url; each entry's
                        // content is the mapper output merged in key by key, mirroring mapJsonList
                        // on read.
                        resource.extRef?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/extRef")
                                MedcomEmergencyExternalReferenceMapper.mapToFhir(it)?.forEach {
                                    put(it.key, it.value)
                                }
                            })
                        }
                        // Optional flag; absent rather than false when unset.
                        resource.isForCCRecipient?.let {
                            add(buildJsonObject {
                                put("url",
                                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/isForCCRecipient")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        // Optional reference, added only when set.
                        resource.ccRecipientRequestReference?.let {
                            add(buildJsonObject {
                                put("url",
                                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/ccRecipientRequestReference")
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }
                        // mapJson reads this value from valueCoding, so the coding is nested under
                        // that key; a null mapper result leaves only the url.
                        resource.consentType?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentType")
                                CodingMapper.mapToFhir(resource.consentType)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }
                        // Last optional string entry, written as valueString.
                        resource.consentProxyName?.let {
                            add(buildJsonObject {
                                put("url",
                                    "http://curafhir.dk/x/MedComEmergencyMunicipalityLetterReq/consentProxyName")
                                put("valueString", resource.consentProxyName)
                            })
                        }
                    })
            }
        }
    }
}
