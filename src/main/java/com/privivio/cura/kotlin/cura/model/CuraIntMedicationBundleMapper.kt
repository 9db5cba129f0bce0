/*
 * Converts CuraIntMedicationBundle objects to and from FHIR Bundle JSON through the companion
 * object, which implements BaseResourceMapper. mapToFhir builds the JSON tree with
 * kotlinx.serialization builders. Standard Bundle fields go at the top level, and Cura-specific
 * fields go into a top-level extension array, each entry tagged by a url. mapJson finds each
 * extension again by the same url, so the url strings in both methods must match for a field to
 * survive a round trip. Nested structures are handled by per-type mappers, and only id, type and
 * the open-dosage-dispensing flag are required when reading.
 */
package com.privivio.cura.kotlin.cura.model

import kotlin.reflect.KProperty1

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SignatureMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.BundleTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * [CuraIntMedicationBundle] Mapper
 */
class CuraIntMedicationBundleMapper {

    /**
     * The mapper lives in the companion, so callers use it as
     * CuraIntMedicationBundleMapper.mapToFhir(...) or mapJson(...) with no instance and no state
     * between calls.
     */
    companion object : BaseResourceMapper<CuraIntMedicationBundle> {

        /**
         * A null resource yields null rather than an empty object. Otherwise every key is written
         * in a fixed order: resourceType, id, meta, type, the optional standard fields, then the
         * extension array.
         */
        override fun mapToFhir(resource: CuraIntMedicationBundle?): JsonObject? = if (resource == null) null else buildJsonObject {
            put("resourceType", "Bundle")
            // Only the id part is written here, while the version part of the same Id goes into
            // meta.versionId below.
            put("id", resource.id.idPart)

            putJsonObject("meta") {
                putJsonArray("profile") {
                    // The bundle's own profile is always first in the list, and any additional
                    // profiles from meta follow it in their stored order.
                    add(CuraIntMedicationBundle.fhirProfile)

                    resource.meta?.additionalProfiles?.forEach { add(it) }
                }
                // lastUpdated and versionId are omitted entirely when null, rather than written as
                // JSON null.
                if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                if (resource.id.version != null) put("versionId", resource.id.version)

                // Timestamps.
                resource.meta?.timestamps?.let { timestamps ->
                    putJsonArray("extension") {
                        // Each timestamp is first mapped on its own, and only that result's nested
                        // extension array is copied under a new url naming the timestamp kind. A
                        // timestamp whose mapper returns null adds no entry, so the array can end
                        // up empty while still being present.
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                            addJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                // Keys in the timestamp JSON other than extension are dropped,
                                // because the url placed just above takes the place of the
                                // mapper's own.
                                json["extension"]?.let { put("extension", it) }
                            }
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                            addJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            }
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                            addJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            }
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                            addJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                json["extension"]?.let { put("extension", it) }
                            }
                        }
                    }
                }
            }

            // type is written unconditionally because it is non-null on the model, and mapJson
            // treats it as required.
            put("type", resource.type.toFhir())
            // total is a standard Bundle field and is read back from the top level, not from the
            // extension array.
            resource.total?.let { put("total", it.toFhir()) }

            resource.link?.let { links ->
                putJsonArray("link") {
                    // Links the sub-mapper maps to null are skipped, so the output array can be
                    // shorter than the list. An empty list still writes an empty link array.
                    links.forEach { link -> CuraIntMedicationBundle_LinkMapper.mapToFhir(link)?.let { add(it) } }
                }
            }

            resource.entry?.let { entries ->
                putJsonArray("entry") {
                    // Entries follow the same rule as links: null mappings are skipped, and a
                    // non-null but empty list still produces the key.
                    entries.forEach { entry -> CuraIntMedicationBundle_EntryMapper.mapToFhir(entry)?.let { add(it) } }
                }
            }

            // The signature key appears only when the signature is present and its mapper returns
            // non-null.
            resource.signature?.let { signature -> SignatureMapper.mapToFhir(signature)?.let { put("signature", it) } }

            // The extension array is written even when no optional field is set. It is never
            // empty, though, because the open-dosage-dispensing flag further down is always added.
            putJsonArray("extension") {
                // looseCount
                resource.looseCount?.let { looseCount ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/looseCount")
                        // The value is written into the extension object through the imported
                        // FhirHelper toFhir overload chosen by the value's type. mapJson reads it
                        // back with IntMapper.
                        toFhir(looseCount)
                    }
                }

                // privateOrders
                resource.privateOrders?.let { privateOrders ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/privateOrders")
                        toFhir(privateOrders)
                    }
                }

                // latestDosageDispensingEffectuation
                resource.latestDosageDispensingEffectuation?.let { latest ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation")
                        // The nested mapper's object is merged key by key into this extension
                        // object, after its url. A null mapping leaves an extension that carries
                        // only the url.
                        CuraLatestDosageDispensingEffectuationMapper.mapToFhir(latest)?.let { json -> json.forEach { (key, element) -> put(key, element) } }
                    }
                }

                // version
                resource.version?.let { version ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/version")
                        // version is read back with DoubleMapper, so the toFhir overload used here
                        // is the one for the model's version type.
                        toFhir(version)
                    }
                }

                // date
                resource.date?.let { date ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/date")
                        // date is read back with LocalDateTimeMapper from the same url.
                        toFhir(date)
                    }
                }

                // valid
                resource.valid?.let { valid ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/valid")
                        toFhir(valid)
                    }
                }

                // notReviewed
                resource.notReviewed?.let { notReviewed ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraFmkReview")
                        // notReviewed and reviewed use different urls, CuraFmkReview and
                        // CuraFmkReview2, which is how mapJson tells the two apart.
                        CuraFmkReviewMapper.mapToFhir(notReviewed)?.let { json -> json.forEach { (key, element) -> put(key, element) } }
                    }
                }

                // reviewed
                resource.reviewed?.let { reviewed ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraFmkReview2")
                        CuraFmkReview2Mapper.mapToFhir(reviewed)?.let { json -> json.forEach { (key, element) -> put(key, element) } }
                    }
                }

                // managingOrganization
                resource.managingOrganization?.let { organizationList ->
                    organizationList.forEach { organization ->
                        addJsonObject {
                            // Each organization becomes its own extension with the same url.
                            // mapJson collects all of them with findJsonObjectList, so their order
                            // is kept.
                            put("url", "http://curafhir.dk/x/CuraFmkOrganization")
                            CuraFmkOrganizationMapper.mapToFhir(organization)?.let { json -> json.forEach { (key, element) -> put(key, element) } }
                        }
                    }
                }

                // subject
                resource.subject?.let { subject ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/subject")
                        // subject is read back through CuraReferenceMapper from this url.
                        toFhir(subject)
                    }
                }

                // isRegisteredToMunicipality
                resource.isRegisteredToMunicipality?.let { isRegisteredToMunicipality ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/isRegisteredToMunicipality")
                        toFhir(isRegisteredToMunicipality)
                    }
                }

                // isHasOpenDosageDispensingPrescriptions
                resource.isHasOpenDosageDispensingPrescriptions.let { isHasOpenDosageDispensingPrescriptions ->
                    addJsonObject {
                        // Unlike its neighbours, this property is read without a null check, so
                        // the extension is always emitted. Its url has the our prefix on both the
                        // write and the read side.
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/ourIsHasOpenDosageDispensingPrescriptions")
                        toFhir(isHasOpenDosageDispensingPrescriptions)
                    }
                }

                // payload
                resource.payload?.let { payload ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/payload")
                        // payload is written directly as valueString instead of through toFhir,
                        // and StringMapper reads it back from the same url.
                        put("valueString", payload)
                    }
                }

                // payloadEntry
                resource.payloadEntry?.let {
                    // Each payload entry becomes a separate extension sharing one url, mirroring
                    // the list lookup in mapJson.
                    it.forEach { payloadEntry ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry")
                            PayloadEntryMapper.mapToFhir(payloadEntry)?.let { json -> json.forEach { (key, element) -> put(key, element) } }
                        }
                    }
                }

                // doseDispensingOnHold
                resource.doseDispensingOnHold?.let { doseDispensingOnHold ->
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DoseDispensingOnHold")
                        // The on-hold object is merged into the extension in the same way as the
                        // review and effectuation objects.
                        DoseDispensingOnHoldMapper.mapToFhir(doseDispensingOnHold)?.let { json -> json.forEach { (key, element) -> put(key, element) } }
                    }
                }
            }
        }

        /**
         * A null jsonResource yields null. Otherwise the id is resolved first, because the
         * required-field handler needs it to report which resource lacks a value.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedicationBundle? =
            jsonResource?.let {
                // extension is null when the key is absent, and it is passed unchanged to every
                // url lookup below.
                val extension = it["extension"]?.jsonArray

                // A missing id always throws. Unlike type and the open-dosage flag, it cannot be
                // substituted through the invalid-entity handler.
                val mapId = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

                // Arguments are named, so their order follows the alphabet rather than the write
                // order in mapToFhir. Fields other than id, type and the open-dosage flag become
                // null, or whatever the list mappers return, when their key or extension is
                // missing. meta is rebuilt from the JSON with the bundle's own profile passed in.
                CuraIntMedicationBundle(
                    id = mapId,
                    isHasOpenDosageDispensingPrescriptions = BooleanMapper.mapJson(
                        JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/ourIsHasOpenDosageDispensingPrescriptions")
                    ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(mapId, CuraIntMedicationBundle::isHasOpenDosageDispensingPrescriptions),
                    type = BundleTypeEnum[it["type"]?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(mapId, CuraIntMedicationBundle::type),
                    date = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/date")),
                    doseDispensingOnHold = DoseDispensingOnHoldMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DoseDispensingOnHold"), includes),
                    entry = CuraIntMedicationBundle_EntryMapper.mapJsonList(it["entry"]?.jsonArray?.toList(), includes),
                    isRegisteredToMunicipality = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/isRegisteredToMunicipality")),
                    latestDosageDispensingEffectuation = CuraLatestDosageDispensingEffectuationMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraLatestDosageDispensingEffectuation"), includes),
                    link = CuraIntMedicationBundle_LinkMapper.mapJsonList(it["link"]?.jsonArray?.toList(), includes),
                    looseCount = IntMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/looseCount")),
                    managingOrganization = CuraFmkOrganizationMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraFmkOrganization"), includes
                    ),
                    notReviewed = CuraFmkReviewMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraFmkReview"), includes),
                    payload = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/payload")),
                    payloadEntry = PayloadEntryMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/payloadEntry"), includes
                    ),
                    privateOrders = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/privateOrders")),
                    reviewed = CuraFmkReview2Mapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraFmkReview2"), includes),
                    signature = SignatureMapper.mapJson(jsonResource["signature"]?.jsonObject, includes),
                    subject = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/subject"), includes),
                    total = UIntMapper.mapJson(jsonResource["total"]),
                    valid = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/valid")),
                    version = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraIntMedicationBundle/version")),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedicationBundle.fhirProfile),
                )
            }
    }
}

/**
 * The handler's substitute for a missing required property of the bundle; throws when it has none.
 */
private fun <T> InvalidEntityHandler.handleRequiredFieldMissing(id: Id, property: KProperty1<CuraIntMedicationBundle, T>): T =
    handleRequiredFieldMissing<T>("CuraIntMedicationBundle", property.name)
        ?: throw PlatformServiceException("Required value for field: CuraIntMedicationBundle.${property.name} not found for resource: $id")
