/*
 * Converts FHIR Flag JSON to and from CuraCitizenAdmittedFlag objects. mapJson reads id, code,
 * status and subject as required fields and encounter and the admissionCreatedDate extension as
 * optional fields. It gathers them, with meta information, into a new CuraCitizenAdmittedFlag.
 * mapToFhir goes the other way: it builds a Flag object with a meta block of profiles and
 * timestamp extensions, then status, subject, encounter, code and a top-level extension array.
 * Both directions use the same admissionCreatedDate extension URL and
 * CuraCitizenAdmittedFlag.fhirProfile, so a flag written by mapToFhir can be read back by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class CuraCitizenAdmittedFlagMapper {

    /**
     * The class itself is empty, so callers use this companion object as the BaseResourceMapper
     * for the type.
     */
    companion object : BaseResourceMapper<CuraCitizenAdmittedFlag> {

        override fun mapJson(
                jsonResource: JsonObject?,
                includes: Map<String, JsonElement>
        ): CuraCitizenAdmittedFlag? {
            // A missing resource gives null instead of an exception, so callers can pass optional
            // JSON straight through.
            if (jsonResource == null) return null

            // This stays null when the resource has no extension array, and the optional extension
            // lookup below receives it as is.
            val extensions = jsonResource["extension"]?.jsonArray

            // Mandatory fields
            val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Only the code of the first coding entry is read and its system is ignored. If no
            // value-set entry matches, the handler's result is used. Only when the handler also
            // returns null is the exception thrown. If "coding" is present but empty, get(0)
            // throws before this chain is reached.
            val code: FlagCodeValueSet =
                    FlagCodeValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCitizenAdmittedFlag", fieldName = "code")
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenAdmittedFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: ${id}")

            // status must be a JSON primitive. kotlinx jsonPrimitive throws if it is an object or
            // array, and that happens before the missing-field handling.
            val status: FlagStatusEnum =
                    FlagStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCitizenAdmittedFlag", fieldName = "status")
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenAdmittedFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: ${id}")

            // The includes map is passed on with the subject reference, which is typed to
            // CuraCitizen. A missing or unmappable subject goes through the same
            // handler-then-throw chain as code and status.
            val subject =
                    CuraReferenceMapper.mapJson<CuraCitizen>(jsonObject = jsonResource["subject"]?.jsonObject, includes = includes)
                            ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCitizenAdmittedFlag", fieldName = "subject")
                            ?: throw PlatformServiceException("Required value for field: CuraCitizenAdmittedFlag.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")

            // Optional values
            val admissionCreatedDate =
                    LocalDateTimeMapper.mapJson(
                            JsonHelper.findJsonObject(
                                    jsonArray = extensions,
                                    "url",
                                    "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate"
                            )?.jsonObject
                    )

            // encounter has no required-field handling, so a missing or unmappable encounter just
            // leaves the field null.
            val encounter = CuraReferenceMapper.mapJson<CuraHospitalEncounter>(jsonObject = jsonResource["encounter"]?.jsonObject, includes = includes)

            // meta is read from the whole resource and is given the class's own profile URL.
            return CuraCitizenAdmittedFlag(
                    id = id,
                    code = code,
                    status = status,
                    subject = subject,
                    admissionCreatedDate = admissionCreatedDate,
                    encounter = encounter,
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraCitizenAdmittedFlag.fhirProfile)
            )
        }

        override fun mapToFhir(
                resource: CuraCitizenAdmittedFlag?
        ): JsonObject? {

            if (resource == null) return null

            return buildJsonObject {
                // The resource type is fixed to "Flag", whatever the profile list contains.
                put("resourceType", "Flag")
                // Only the id part goes here. The version from the same Id is written to
                // meta.versionId below.
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {

                    // The class profile is always the first entry, followed by any additional
                    // profiles. The profile array is written even when resource.meta is null.
                    put("profile", buildJsonArray {
                        add(CuraCitizenAdmittedFlag.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })

                    // lastUpdated and versionId are each written only when present.
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }

                    // The meta extension array is written only when timestamps exist. If all four
                    // timestamps map to null, an empty extension array is still written inside
                    // meta.
                    resource.meta?.timestamps?.let { timestamps ->

                        val timestampExtensions = buildJsonArray { val timestampExtensions = this

                        // Inside the builder, timestampExtensions is an alias for the array being
                        // built. Each timestamp becomes an entry under its own profile URL, in the
                        // order serverCreated, serverUpdated, clientCreated, clientUpdated. Only
                        // the nested "extension" of the mapped timestamp is copied, and a
                        // timestamp that maps to null adds no entry.
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                            timestampExtensions.add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    }
                            )
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                            timestampExtensions.add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    }
                            )
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                            timestampExtensions.add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    }
                            )
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                            timestampExtensions.add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.let { extension -> put("extension", extension) }
                                    }
                            )
                        }

                        }
                        // This is the finished array from the outer val, not the builder alias,
                        // and it goes into meta, not the top-level extension.
                        put("extension", timestampExtensions)
                    }
                })

                put("status", resource.status.toFhir())

                put("subject", resource.subject.toFhir())

                // encounter is written only when set, matching its optional handling in mapJson.
                resource.encounter?.let { put("encounter", it.toFhir()) }

                // The value-set entry is turned back into a CodeableConcept with one Coding built
                // from its system and code. "code" is written only if CodeableConceptMapper
                // returns non-null.
                CodeableConceptMapper.mapToFhir(
                        CodeableConcept(
                                null,
                                coding = listOf(
                                        Coding(
                                                null,
                                                system = Uri(resource.code.system),
                                                code = resource.code.code,
                                        )
                                )
                        )
                )?.let { put("code", it) }

                // The top-level extension array is always written. It is empty when
                // admissionCreatedDate is null.
                put("extension", buildJsonArray {
                    resource.admissionCreatedDate?.let { admissionCreatedDate ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizenAdmittedFlag/admissionCreatedDate")
                            // The URL above must stay identical to the one mapJson searches for,
                            // or the date will not be read back. This toFhir call on the object
                            // builder adds the date's value to the extension entry.
                            this.toFhir(admissionCreatedDate)
                        })
                    }
                })

            }

        }
    }
}
