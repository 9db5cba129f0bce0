/*
 * Converts between FHIR Medication JSON and CuraIntCatalogueMedication, in both directions.
 * mapJson reads the id, two required extensions picked out by url, and the optional code and
 * product, and hands each nested object to its own mapper. The product goes through
 * CuraIntCatalogueMedication_ProductMapper. mapToFhir writes the same fields back, plus meta,
 * version and timestamp extensions. Both directions use the same extension urls, so JSON written
 * by mapToFhir can be found again by mapJson's url lookups.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraIntCatalogueMedicationMapper {

    companion object : BaseResourceMapper<CuraIntCatalogueMedication> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntCatalogueMedication? {
            // A null input yields null rather than an error, which matches mapToFhir returning
            // null for a null resource.
            jsonResource ?: return null

            // Null when the resource has no "extension" key, and then passed as null to every url
            // lookup below. If the key holds something other than an array, kotlinx's jsonArray
            // throws.
            val extensionArray = jsonResource?.get("extension")?.jsonArray

            // The id is read first and is required, so a missing id fails before any other field
            // is looked at. Later error messages can then name the id.
            val id = JsonModelHelper.getId(jsonResource)
            ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // atc is found by its extension url and mapped from that entry's valueCodeableConcept.
            // If that gives null, CuraInvalidEntityHandler is asked for a replacement, and the
            // exception is thrown only when the handler also returns null. Whatever the handler
            // returns is cast to CodeableConcept, so a value of another type fails with a
            // ClassCastException.
            val atc = CodeableConceptMapper.mapJson(
                JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/atc")?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntCatalogueMedication", CuraIntCatalogueMedication::atc.name)
            ?: throw PlatformServiceException("Required value for field: CuraIntCatalogueMedication.${CuraIntCatalogueMedication::atc.name} of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

            // Unlike atc, the whole extension object goes to FmkCodeSourceAndValidityMapper, not
            // one value field inside it. mapToFhir mirrors this by copying that mapper's keys
            // straight into the extension entry.
            val codeVersion = FmkCodeSourceAndValidityMapper.mapJson(
                JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")?.jsonObject,
                includes
            ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntCatalogueMedication", CuraIntCatalogueMedication::codeVersion.name)
            ?: throw PlatformServiceException("Required value for field: CuraIntCatalogueMedication.${CuraIntCatalogueMedication::codeVersion.name} of type: ${FmkCodeSourceAndValidity::class.simpleName} not found for resource: $id")) as FmkCodeSourceAndValidity


            // code and product are optional and stay null when absent. Only id, atc and
            // codeVersion go through the required-field handling above.
            return CuraIntCatalogueMedication(
            id = id,
            atc = atc,
            codeVersion = codeVersion,
            code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes),
            product = CuraIntCatalogueMedication_ProductMapper.mapJson(jsonResource["product"]?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntCatalogueMedication.fhirProfile),
            )

        }

        /**
         * Returns null for a null resource, otherwise one Medication JSON object.
         */
        override fun mapToFhir(resource: CuraIntCatalogueMedication?) = resource?.let { r ->
            buildJsonObject{
                put("resourceType", "Medication")
                put("id", r.id.idPart)
                put("meta", buildJsonObject {
                    // The profile array always starts with this class's fhirProfile and then
                    // appends any additional profiles in their stored order.
                    putJsonArray("profile") {
                        add(CuraIntCatalogueMedication.fhirProfile)
                        r.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated and versionId are left out entirely when null, rather than
                    // written as JSON null.
                    if (r.meta?.lastUpdated != null) {
                        put("lastUpdated", r.meta?.lastUpdated)
                    }
                    if (r.id.version != null) {
                        put("versionId", r.id.version)
                    }
                    // When timestamps exist, an "extension" array is written even if all four
                    // timestamps map to null, which leaves it empty. Each non-null timestamp
                    // becomes one entry with its profile url. Only the "extension" field of the
                    // mapped JSON is copied, and any other keys it holds are dropped.
                    r.meta?.timestamps?.let {
                        putJsonArray("extension") {

                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        }
                    }
                })
                // code and product are omitted when the field is null or its mapper returns null.
                r.code?.let {
                    CodeableConceptMapper.mapToFhir(it)?.let {
                        put("code", it)
                    }
                }
                r.product?.let {
                    CuraIntCatalogueMedication_ProductMapper.mapToFhir(it)?.let {
                        put("product", it)
                    }
                }
                // Both entries are always added, each with its url. The value part is added only
                // when its mapper returns non-null, so an entry may hold nothing but its url.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/atc")
                        CodeableConceptMapper.mapToFhir(r.atc)?.let {
                            put("valueCodeableConcept", it)
                        }
                    })

                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")
                        FmkCodeSourceAndValidityMapper.mapToFhir(r.codeVersion)?.forEach {
                            put(it.key, it.value)
                        }
                    })

                }
            }
        }

    }
}
