/*
 * Converts an activity rate between its Kotlin model, CuraActivityRate, and a FHIR "Basic" JSON
 * resource, in both directions. mapJson reads the id and top-level "code", then picks the other
 * fields out of the "extension" array by their "url" value. Each required field falls back to
 * CuraInvalidEntityHandler and then to a PlatformServiceException. mapToFhir builds the reverse
 * shape: meta with profiles and timestamp extensions, then "code", then one extension object per
 * field under the same url strings that mapJson searches for. The two methods share no state, only
 * these url constants and CuraActivityRate.fhirProfile.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Because the companion object implements BaseResourceMapper<CuraActivityRate>, the class name
 * itself can be passed or called wherever that mapper interface is expected.
 */
class CuraActivityRateMapper {
    companion object : BaseResourceMapper<CuraActivityRate> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraActivityRate? {
            // A null resource maps to null rather than throwing, so callers can chain optional
            // lookups.
            jsonResource ?: return null

            // Stays null when the resource has no "extension" key. If the key holds something
            // other than an array, kotlinx's jsonArray throws IllegalArgumentException.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is checked before any other field and throws at once, with no handler
            // fallback. The message reports "resource: null" because no id exists to name.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
            )

            // Every required field below follows the same chain: the mapper's result, else
            // whatever handleRequiredFieldMissing returns, else a PlatformServiceException naming
            // the field and this id. The handler's value is cast to the field type, so a non-null
            // value of another type fails with ClassCastException.
            return CuraActivityRate(
                id = id,
                activityCode = (CodeableConceptMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivityRate/activityCode")
                        ?.jsonObject?.get("valueCodeableConcept")?.jsonObject,
                    includes,
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraActivityRate",
                    "activityCode",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraActivityRate.activityCode of type: ${CodeableConcept::class.simpleName} not found for resource: $id",
                )) as CodeableConcept),
                code = (CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraActivityRate",
                    "code",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraActivityRate.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id",
                )) as CodeableConcept),
                periodRate = (CuraReferenceMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraActivityRate/periodRate"),
                    includes,
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraActivityRate",
                    "periodRate",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraActivityRate.periodRate of type: ${List::class.simpleName} not found for resource: $id",
                )) as List<Reference<CuraPeriodRate>>),
                supplier = (CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivityRate/supplier")
                        ?.jsonObject,
                    includes,
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraActivityRate",
                    "supplier",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraActivityRate.supplier of type: ${Reference::class.simpleName} not found for resource: $id",
                )) as Reference<CuraEntity>),
                title = (StringMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivityRate/title")
                        ?.jsonObject,
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraActivityRate",
                    "title",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraActivityRate.title of type: ${String::class.simpleName} not found for resource: $id",
                )) as String),
                unit = (ActivityRateUnitEnum.get(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraActivityRate/unit")
                        ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content,
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraActivityRate",
                    "unit",
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraActivityRate.unit of type: ${ActivityRateUnitEnum::class.simpleName} not found for resource: $id",
                )) as ActivityRateUnitEnum),
                activityVariant = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/CuraActivityRate/activityVariant",
                    )?.jsonObject,
                ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraActivityRate.fhirProfile),
            )
        }

        override fun mapToFhir(resource: CuraActivityRate?): JsonObject? {
            // The null handling mirrors mapJson: a null model gives null JSON.
            resource ?: return null

            // The timestamps are read once here. The meta block then decides from this single
            // value whether to write the timestamp extension array at all.
            val serverTimestamps: CKTimestamp? = resource.meta?.timestamps

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put(
                    "meta",
                    buildJsonObject {
                        // The model's own profile always comes first in the array, followed by any
                        // additional profiles in their stored order.
                        putJsonArray("profile") {
                            add(CuraActivityRate.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        }
                        // lastUpdated and versionId are written only when present, so a new
                        // resource without a version gets neither key.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // Each of the four timestamps is added only when CuraTimestampMapper
                        // returns an object. Only that object's inner "extension" member is copied
                        // under a new url. If all four map to null, the array is written empty.
                        if (serverTimestamps != null) {
                            putJsonArray("extension") {
                                CuraTimestampMapper.mapToFhir(serverTimestamps.serverCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { timestampObject ->
                                                put("extension", timestampObject)
                                            }
                                        },
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(serverTimestamps.serverUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { timestampObject ->
                                                put("extension", timestampObject)
                                            }
                                        },
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(serverTimestamps.clientCreated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { timestampObject ->
                                                put("extension", timestampObject)
                                            }
                                        },
                                    )
                                }
                                CuraTimestampMapper.mapToFhir(serverTimestamps.clientUpdated)?.let {
                                    add(
                                        buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { timestampObject ->
                                                put("extension", timestampObject)
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    },
                )
                // code is left out entirely when its mapper returns null. mapJson would then treat
                // it as missing and go through the handler chain.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // The extensions are written in a fixed order: title, periodRate, supplier, unit,
                // activityCode, activityVariant. Reading them back does not depend on this order,
                // because mapJson locates each one by url.
                putJsonArray("extension") {
                    add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraActivityRate/title")
                            // Written as "valueString", which mapJson reads back through
                            // StringMapper.mapJson on the whole extension object.
                            put("valueString", resource.title)
                        },
                    )
                    // An empty periodRate list writes no /periodRate extension at all. On reading,
                    // the required-field chain then decides what periodRate becomes.
                    resource.periodRate.forEach { periodRate ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivityRate/periodRate")
                                // FhirHelper.toFhir receives this builder, so whatever it writes
                                // sits in the same object as the url.
                                FhirHelper.toFhir(this, periodRate)
                            },
                        )
                    }
                    resource.supplier.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivityRate/supplier")
                                FhirHelper.toFhir(this, it)
                            },
                        )
                    }
                    // The unit enum goes through FhirHelper.toFhir, while mapJson expects it under
                    // "valueCode". Any change to one side must keep the two matching.
                    resource.unit.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivityRate/unit")
                                FhirHelper.toFhir(this, it)
                            },
                        )
                    }
                    // The CodeableConcept is converted first. If the conversion yields null, the
                    // extension is still added, carrying only its url. mapJson then finds no
                    // "valueCodeableConcept" and falls to the handler.
                    resource.activityCode.let {
                        CodeableConceptMapper.mapToFhir(it)
                    }.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivityRate/activityCode")
                                it?.let { put("valueCodeableConcept", it) }
                            },
                        )
                    }
                    // The extension is skipped when activityVariant is null, so reading the JSON
                    // back gives null again.
                    resource.activityVariant?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraActivityRate/activityVariant")
                                put("valueString", it)
                            },
                        )
                    }
                }
            }
        }
    }
}
