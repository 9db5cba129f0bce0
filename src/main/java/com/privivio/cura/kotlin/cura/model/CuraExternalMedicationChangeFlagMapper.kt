/*
 * Converts a CuraExternalMedicationChangeFlag to and from a FHIR Flag resource held as
 * kotlinx.serialization JSON. mapToFhir builds the object key by key: resourceType and id, then
 * meta (profiles, lastUpdated, versionId, timestamp extensions), then the standard Flag fields,
 * then a custom extension array for flag type, last approval and drug modifications. mapJson reads
 * the same keys back and finds each custom extension by its url. Both directions hand nested
 * values to shared mappers, so an extension url written in one method must match the one read in
 * the other. When a required field is missing, the handler gets a chance before an exception is
 * thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ExternalMedicationFlagTypeValueSet
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraExternalMedicationChangeFlagMapper {
    /**
     * The mapper lives on the companion object, so callers use
     * CuraExternalMedicationChangeFlagMapper.mapToFhir and mapJson directly, without creating an
     * instance.
     */
    companion object : BaseResourceMapper<CuraExternalMedicationChangeFlag> {
        override fun mapToFhir(resource: CuraExternalMedicationChangeFlag?): JsonObject? {
            // A null resource maps to null rather than throwing, so callers can pass optional
            // resources straight through.
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "Flag")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The fixed profile is always the first entry, followed by any additional
                        // profiles from meta. A resource with no meta still gets a one-element
                        // profile array.
                        add(CuraExternalMedicationChangeFlag.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated is omitted entirely when absent instead of being written as a
                    // JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId is taken from the version carried by the id, not from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The meta extension array is written only when timestamps exist. Each of the
                    // four timestamps is appended only if CuraTimestampMapper returns a result, so
                    // the array can end up empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)

                                    // Only the nested "extension" member of the mapped timestamp
                                    // is copied, and the url is replaced with the profile for that
                                    // particular timestamp kind. Any other keys produced by
                                    // CuraTimestampMapper are discarded.
                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)

                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)

                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)

                                    it["extension"]?.let { extension -> put("extension", extension) }
                                })
                            }
                        })
                    }
                })
                // A null identifier list leaves the key out. An empty list still writes an empty
                // array.
                if (resource.identifier != null) {
                    put("identifier", buildJsonArray {
                        resource.identifier?.forEach {
                            add(FhirHelper.toFhir(it))
                        }
                    })
                }
                resource.category?.let {
                    CodeableConceptMapper.mapToFhir(it)?.let { category ->
                        put("category", category)
                    }
                }

                // status and subject are written unconditionally, because the model accesses them
                // without null checks.
                put("status", FhirHelper.toFhir(resource.status))

                resource.period?.let {
                    PeriodMapper.mapToFhir(it)?.let { period ->
                        put("period", period)
                    }
                }

                put("subject", FhirHelper.toFhir(resource.subject))
                resource.author?.let { put("author", FhirHelper.toFhir(it)) }

                // The coded value is rebuilt as a CodeableConcept holding a single Coding made of
                // its code and system. On the way back, mapJson reads only coding[0].code.
                CodeableConceptMapper.mapToFhir(
                    CodeableConcept(
                        null,
                        coding = listOf(
                            Coding(
                                null,
                                code = resource.code.code,
                                system = Uri(resource.code.system)
                            )
                        )
                    )
                )?.let {
                    put("code", it)
                }

                // Unlike the timestamp array inside meta, this top-level extension array is always
                // written, even when empty.
                put("extension", buildJsonArray {
                    resource.flagType?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType"
                            )
                            CodeableConceptMapper.mapToFhir(
                                CodeableConcept(
                                    null,
                                    coding = listOf(
                                        Coding(
                                            null,
                                            code = it.code,
                                            system = Uri(it.system)
                                        )
                                    )
                                )
                            )?.let { flagType ->
                                put("valueCodeableConcept", flagType)
                            }
                        })
                    }

                    // FhirHelper.toFhir(this, it) writes the value fields directly into the
                    // extension object under construction, alongside the url.
                    resource.lastApprovedAt?.let{
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt"
                            )

                            FhirHelper.toFhir(this, it)
                        })
                    }

                    resource.lastApprovedBy?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy"
                            )

                            FhirHelper.toFhir(this, it)
                        })
                    }

                    // Each modification becomes its own extension entry, and all of them share the
                    // same url. mapJson collects them with findJsonObjectList rather than
                    // findJsonObject.
                    resource.drugMedicationModification?.forEach {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"
                            )

                            // Every key of the mapped modification is merged into the extension
                            // object. If the mapper returns null, the entry contains only the url.
                            DrugMedicationModificationMapper.mapToFhir(it)?.forEach {(key, value) ->
                                put(key, value)
                            }
                        })
                    }
                })
            }
        }

        /**
         * includes is passed down to reference and codeable-concept mappers so that they can
         * resolve referenced resources. This method does not read includes itself.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraExternalMedicationChangeFlag? {
            if (jsonResource == null) {
                return null
            }

            // The extension array is read once and shared by every findJsonObject and
            // findJsonObjectList lookup below.
            val jsonExtensionArray = jsonResource["extension"]?.jsonArray

            // id is checked before anything else, and with no invalid-entity fallback. The error
            // message says "resource: null" because no id is available yet; later messages include
            // the id.
            val id = getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // code, status and subject follow one pattern. The value is looked up, and on null
            // CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a replacement; a
            // non-null replacement is cast to the field type, and a null one throws. For example,
            // a Flag without "status" makes FlagStatusEnum receive null, the handler is consulted,
            // and a null reply raises PlatformServiceException naming status and the id. code and
            // flagType are matched only by coding[0].code, and the system is ignored. Optional
            // fields simply stay null when their key or extension url is absent.
            return CuraExternalMedicationChangeFlag(
                id = id,
                code = FlagCodeValueSet[jsonResource["code"]
                    ?.jsonObject
                    ?.get("coding")
                    ?.jsonArray
                    ?.get(0)
                    ?.jsonObject
                    ?.get("code")
                    ?.jsonPrimitive
                    ?.content]
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalMedicationChangeFlag", "code")
                        ?: throw PlatformServiceException("Required value for field: CuraExternalMedicationChangeFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: $id")) as FlagCodeValueSet,
                status = FlagStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalMedicationChangeFlag", "status")
                        ?: throw PlatformServiceException("Required value for field: CuraExternalMedicationChangeFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: $id")) as FlagStatusEnum,
                subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalMedicationChangeFlag", "subject")
                        ?: throw PlatformServiceException("Required value for field: CuraExternalMedicationChangeFlag.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                author = CuraReferenceMapper.mapJson(jsonResource["author"]?.jsonObject, includes),
                category = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes),
                drugMedicationModification = DrugMedicationModificationMapper.mapJsonList(
                    findJsonObjectList(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/drugMedicationModification"),
                    includes
                ),
                flagType = ExternalMedicationFlagTypeValueSet[findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/flagType")
                    ?.get("valueCodeableConcept")
                    ?.jsonObject
                    ?.get("coding")
                    ?.jsonArray
                    ?.get(0)
                    ?.jsonObject
                    ?.get("code")
                    ?.jsonPrimitive
                    ?.content],
                identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                lastApprovedAt = LocalDateTimeMapper.mapJson(findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedAt")),
                lastApprovedBy = CuraReferenceMapper.mapJson(findJsonObject(jsonExtensionArray, "url", "http://curafhir.dk/x/CuraExternalMedicationChangeFlag/lastApprovedBy"), includes),
                period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes),
                meta = getMetaInformation(jsonResource, CuraExternalMedicationChangeFlag.fhirProfile)
            )
        }

    }
}
