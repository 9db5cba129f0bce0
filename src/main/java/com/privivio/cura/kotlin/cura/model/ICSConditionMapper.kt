/*
 * Converts ICSCondition objects to and from FHIR Condition JSON, using kotlinx.serialization JSON
 * trees. mapJson reads top-level members and looks up custom extensions by their url. It sends
 * each value to the matching type mapper and assembles an ICSCondition. mapToFhir does the
 * reverse: it writes resourceType, id and meta, then the top-level fields, then a single extension
 * array. Both directions use the same extension urls, so a mapped object can be written back under
 * the same keys.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class ICSConditionMapper
{
    // The mapper is the companion object, so callers use it through the class name as a
    // BaseResourceMapper<ICSCondition> and no instance is needed.
    companion object: BaseResourceMapper<ICSCondition>
    {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): ICSCondition?
        {
            // Null input gives null output rather than an exception, which matches mapToFhir.
            if(jsonResource == null)
                return null

            // This is null when the resource has no extension array; it is passed unchanged to
            // every findJsonObject lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is the one field with no handler fallback: a resource without it always
            // throws. The message says "resource: null" because no id exists to report.
            val jsonRef = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field (area, code, patient, verificationStatus) follows the same
            // pattern. For example, if "code" maps to null,
            // handleRequiredFieldMissing("ICSCondition", "code") is asked for a substitute. A
            // non-null result is cast to CodeableConcept. A null result throws with the resource
            // id in the message. Optional fields are passed through, and null is allowed.
            return ICSCondition(
                jsonRef,
                CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ICSCondition/area")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSCondition", "area") ?: throw PlatformServiceException("Required value for field: ICSCondition.area of type: ${Coding::class.simpleName} not found for resource: ${jsonRef.toString()}")) as Coding,
                
                CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSCondition", "code") ?: throw PlatformServiceException("Required value for field: ICSCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${jsonRef.toString()}")) as CodeableConcept,
                
                CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSCondition", "patient") ?: throw PlatformServiceException("Required value for field: ICSCondition.patient of type: ${Reference::class.simpleName} not found for resource: ${jsonRef.toString()}")) as Reference<CuraCitizen>,
                
                ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("ICSCondition", "verificationStatus") ?: throw PlatformServiceException("Required value for field: ICSCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: ${jsonRef.toString()}")) as ConditionVerificationStatusEnum,
                
                LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/lastAssertedDate")?.jsonObject),
                
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ICSCondition/noteFromChild")?.jsonObject),
                
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ICSCondition/noteFromOthers")?.jsonObject),
                
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ICSCondition/noteFromParents")?.jsonObject),
                
                StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ICSCondition/noteFromProfessional")?.jsonObject),
                
                CodeableConceptMapper.mapJson(jsonResource["severity"]?.jsonObject, includes),
                
                UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject, includes),
                JsonModelHelper.getMetaInformation(jsonResource, ICSCondition.fhirProfile)
            )
        }

        /**
         * Builds the JSON in a fixed order: resourceType, id, meta, patient, code,
         * verificationStatus, severity, then extension.
         */
        override fun mapToFhir(resource: ICSCondition?): JsonObject?
        {
            if (resource == null)
                return null

            return buildJsonObject {
                put("resourceType", "Condition")
                // Only idPart is written here; the version goes into meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile is always first, followed by any additional
                        // profiles from meta in their stored order.
                        add(ICSCondition.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    // lastUpdated and versionId are left out entirely when null, instead of being
                    // written as JSON null.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)
                    val metaTimestamps = resource.meta?.timestamps
                    // The timestamp extension array is added only when meta has a timestamps
                    // object. Within it, each of the four timestamps appears only if
                    // CuraTimestampMapper returns non-null.
                    if(metaTimestamps != null) put("extension", buildJsonArray {
                        CuraTimestampMapper.mapToFhir(metaTimestamps.serverCreated)?.let {
                            add(buildJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                // Only the nested "extension" member of the mapped timestamp is
                                // copied. The wrapper's url is replaced by the matching timestamp
                                // profile.
                                it["extension"]?.let { put("extension", it) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(metaTimestamps.serverUpdated)?.let {
                            add(buildJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { put("extension", it) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(metaTimestamps.clientCreated)?.let {
                            add(buildJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { put("extension", it) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(metaTimestamps.clientUpdated)?.let {
                            add(buildJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { put("extension", it) }
                            })
                        }
                    })
                })
                
                // patient is non-nullable on the model, so it is always written.
                put("patient", resource.patient.toFhir())
                
                
                
                // code is required on the model, but the key is still omitted if its mapper
                // returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                
                // verificationStatus is always written, as the enum's FHIR form.
                put("verificationStatus", resource.verificationStatus.toFhir())
                
                
                
                // severity is optional. It is written only when present and when its mapper gives
                // a non-null result.
                resource.severity?.let {
                    CodeableConceptMapper.mapToFhir(it)?.let {
                        put("severity", it)
                    }
                }
                
                // The extension array is always written. It is never empty, because the area entry
                // below is added on every call.
                put("extension", buildJsonArray {
                    resource.unfinished?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/unfinished")
                            // The entries returned by UnfinishedMapper are merged into the same
                            // object as the url, next to it rather than nested under a value key.
                            UnfinishedMapper.mapToFhir(it)?.forEach {
                                put(it.key, it.value)
                            }
                        })
                    }
                    
                    resource.lastAssertedDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/lastAssertedDate")
                            toFhir(it)
                        })
                    }
                    
                    
                    // Unlike the other extensions, area is added without a null check. If
                    // CodingMapper returns null, the entry holds only its url.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/ICSCondition/area")
                        CodingMapper.mapToFhir(resource.area)?.let { put("valueCoding", it) }
                    })
                    
                    // Each note becomes its own extension with a valueString. Notes that are null
                    // are skipped, so an object with no notes writes no note entries.
                    resource.noteFromChild?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/ICSCondition/noteFromChild")
                            put("valueString", it)
                        })
                    }
                    
                    
                    // In the output, noteFromParents comes before noteFromOthers, while mapJson
                    // reads them in the opposite order. Lookup is by url, so reading does not
                    // depend on position.
                    resource.noteFromParents?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/ICSCondition/noteFromParents")
                            put("valueString", it)
                        })
                    }
                    
                    resource.noteFromOthers?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/ICSCondition/noteFromOthers")
                            put("valueString", it)
                        })
                    }
                    
                    resource.noteFromProfessional?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/ICSCondition/noteFromProfessional")
                            put("valueString", it)
                        })
                    }
                    
                    
                })
                
            }
        }
    }
}
