/*
 * Converts a citizen's contact between FHIR JSON and CuraCitizen.Contact in both directions.
 * Standard fields are read from top-level keys. Four fields (externalContactAssociation,
 * otherContactAssociation, practitioner, remark) are carried as entries in the "extension" array,
 * each identified by its "url". mapJson finds those entries by url, and mapToFhir rebuilds them in
 * a fixed order. Each nested value is handed to its own mapper, and null results are skipped when
 * writing.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Mapper for CuraCitizen.Contact resources
 *
 */
public class CuraCitizen_ContactMapper {

    public companion object : BaseResourceMapper<CuraCitizen.Contact> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCitizen.Contact? {
            if (jsonResource == null) {
                return null
            }

            // The extension array is read once and may be null. Each extension-backed field below
            // searches it for the entry whose "url" matches.
            val extension = jsonResource["extension"]?.jsonArray

            val id: String? = JsonModelHelper.getIdAsString(jsonResource)
            val address: CuraAddress? = jsonResource["address"]?.jsonObject.let {
                CuraAddressMapper.mapJson(it, includes)
            }
            // For an association, only the entry's "valueCodeableConcept" object is mapped. A
            // missing entry or value passes null to the mapper.
            val externalContactAssociation: CodeableConcept? =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Contact/externalContactAssociation")?.jsonObject?.get("valueCodeableConcept")?.jsonObject.let {
                    CodeableConceptMapper.mapJson(it, includes)
                }
            // The gender code string, or null when the key is absent, is looked up through
            // AdministrativeGenderEnum's index operator.
            val gender: AdministrativeGenderEnum? =
                jsonResource["gender"]?.jsonPrimitive?.content.let { rawEnumCode -> AdministrativeGenderEnum[rawEnumCode] }
            val name: HumanName? = jsonResource["name"]?.jsonObject.let {
                HumanNameMapper.mapJson(it, includes)
            }
            val organization: Reference<CuraOrganization>? = jsonResource["organization"]?.jsonObject.let {
                CoreReferenceMapper.mapJson(it, includes)
            }
            val otherContactAssociation: CodeableConcept? =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Contact/otherContactAssociation")?.jsonObject?.get("valueCodeableConcept")?.jsonObject.let {
                    CodeableConceptMapper.mapJson(it, includes)
                }
            val period: Period? = jsonResource["period"]?.jsonObject.let {
                PeriodMapper.mapJson(it, includes)
            }
            // Unlike the associations, the whole matching extension object is passed to
            // CoreReferenceMapper, so the reference fields are read from the extension entry
            // itself.
            val practitioner: Reference<CuraPractitioner>? =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Contact/practitioner")?.jsonObject.let {
                    CoreReferenceMapper.mapJson(it, includes)
                }
            // The array is copied to a list, or stays null when absent, and CodeableConceptMapper
            // maps it element by element; telecom below follows the same route with
            // CuraContactPointMapper.
            val relationship: List<CodeableConcept>? =
                jsonResource["relationship"]?.jsonArray?.toList().let {
                    CodeableConceptMapper.mapJsonList(it, includes)
                }
            // The whole matching extension entry, not a nested value field, is what StringMapper
            // receives here.
            val remark: String? =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Contact/remark")?.jsonObject.let {
                    StringMapper.mapJson(it)
                }
            val telecom: List<CuraContactPoint>? = jsonResource["telecom"]?.jsonArray?.toList().let {
                CuraContactPointMapper.mapJsonList(it, includes)
            }
            return CuraCitizen.Contact(
                id = id,
                address = address,
                externalContactAssociation = externalContactAssociation,
                gender = gender,
                name = name,
                organization = organization,
                otherContactAssociation = otherContactAssociation,
                period = period,
                practitioner = practitioner,
                relationship = relationship,
                remark = remark,
                telecom = telecom
            )
        }

        /**
         * A null contact gives null. Otherwise, standard fields appear only when set, while
         * "extension" is always written.
         */
        override fun mapToFhir(resource: CuraCitizen.Contact?): JsonObject? {
            if (resource == null ) {
                return null
            } else {
                return buildJsonObject{
                    resource.id?.let { put ("id", it) }
                    // Null list elements are skipped, as are elements whose mapper returns null. A
                    // relationship list of [a, null, b] therefore yields at most two array
                    // entries.
                    resource.relationship?.let{ put ("relationship", buildJsonArray { it.forEach { it?.let{ CodeableConceptMapper.mapToFhir(it)?.let { it1 -> add(it1) } } } }) }
                    resource.name?.let { HumanNameMapper.mapToFhir(it)?.let { it1 -> put ("name", it1) } }
                    resource.telecom?.let{ put ("telecom", buildJsonArray { it.forEach { it?.let{ CuraContactPointMapper.mapToFhir(it)?.let { it1 -> add(it1) } } } }) }
                    resource.address?.let { CuraAddressMapper.mapToFhir(it)?.let { it1 -> put ("address", it1) } }
                    // Gender and organization go through FhirHelper.toFhir rather than a dedicated
                    // mapper.
                    resource.gender?.let{ put ("gender", FhirHelper.toFhir(it)) }
                    resource.organization?.let{ put ("organization", FhirHelper.toFhir(it)) }
                    resource.period?.let { PeriodMapper.mapToFhir(it)?.let { it1 -> put ("period", it1) } }
                    // The extension array is written even when all four extension fields are null,
                    // giving "extension": []. When present, entries appear in the order
                    // externalContactAssociation, remark, otherContactAssociation, practitioner.
                    put ("extension", buildJsonArray {
                        resource.externalContactAssociation?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/Contact/externalContactAssociation")
                                CodeableConceptMapper.mapToFhir(it)?.let { put ("valueCodeableConcept", it) }
                            })
                        }

                        resource.remark?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/Contact/remark")
                                // The remark text is stored under "valueString", beside the url in
                                // the same entry.
                                this.put("valueString", it)
                            })
                        }

                        resource.otherContactAssociation?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/Contact/otherContactAssociation")
                                CodeableConceptMapper.mapToFhir(it)?.let { put ("valueCodeableConcept", it) }
                            })
                        }

                        resource.practitioner?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/Contact/practitioner")
                                // The practitioner reference is written by FhirHelper directly
                                // into the extension entry being built, next to its "url". This
                                // mirrors mapJson, which reads the reference from the entry object
                                // itself.
                                FhirHelper.toFhir(this@buildJsonObject, it)
                            })
                        }

                    })
                }
            }
        }

    }

}
