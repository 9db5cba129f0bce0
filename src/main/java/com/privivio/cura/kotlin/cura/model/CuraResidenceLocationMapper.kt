/*
 * Converts between CuraResidenceLocation objects and FHIR Location JSON in both directions, using
 * kotlinx.serialization trees. mapJson reads id, status, name, description, address and partOf
 * from top-level fields and meta through JsonModelHelper. It pulls every other property out of the
 * resource's extension array by url and hands each piece to a type-specific mapper, passing
 * includes on to the nested mappers. The id, primaryTypeOfPlace and status fields are required,
 * and a missing one ends in a PlatformServiceException. mapToFhir goes the other way: it writes
 * resourceType, id and a meta block, then collects one extension object per set property into a
 * list that becomes the extension array.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum

import kotlinx.serialization.json.JsonArray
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
 * The class itself has no members; all behaviour sits in the companion, so callers use
 * CuraResidenceLocationMapper.mapJson and mapToFhir without creating an instance.
 */
class CuraResidenceLocationMapper {
    /**
     * Implementing BaseResourceMapper on the companion lets this object be passed wherever a
     * generic resource mapper for CuraResidenceLocation is expected.
     */
    companion object : BaseResourceMapper<CuraResidenceLocation> {

        /**
         * Builds the model in the order of the named arguments below, and Kotlin evaluates them in
         * that order. The includes map is forwarded unchanged to every nested mapper that accepts
         * it (coding, address, attachment, contact person, end date, rate, unavailable period and
         * reference mappers); the scalar mappers never see it.
         */
        override fun mapJson(
            jsonResource: JsonObject?, includes: Map<String, JsonElement>
        ): CuraResidenceLocation? {
            // A null input yields a null result rather than an exception, matching the nullable
            // return type of the interface.
            jsonResource ?: return null

            // Null when the resource has no extension key; every lookup helper below then receives
            // null. If the key exists but is not a JSON array, the jsonArray accessor throws
            // IllegalArgumentException before any field is mapped.
            val extensions = jsonResource["extension"]?.jsonArray

            // The id is checked before anything else, so a resource without one fails immediately,
            // and the message cannot name a resource id. Every later error message embeds this id.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )

            // Each required field uses a three-step chain: the mapper's result, then
            // CuraInvalidEntityHandler's substitute, and only when both are null a
            // PlatformServiceException. Because primaryTypeOfPlace is evaluated before status, a
            // resource missing both reports primaryTypeOfPlace first. For the coded list fields,
            // entries are located by their extension url and only their valueCoding or
            // valueAttachment object is passed on. Scalar fields (doubles, booleans, ints, dates,
            // strings) hand the whole extension object to their mapper. The address, partOf, name
            // and description come from top-level Location fields instead of extensions.
            return CuraResidenceLocation(
                id = id,
                primaryTypeOfPlace = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url",
                        "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace"
                    )?.get("valueCoding")?.jsonObject, includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraResidenceLocation",
                    CuraResidenceLocation::primaryTypeOfPlace.name
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraResidenceLocation.${CuraResidenceLocation::primaryTypeOfPlace.name} of type: ${Coding::class.simpleName} not found for resource: $id"
                ),
                status = LocationStatusEnum.get(
                    jsonResource["status"]?.jsonPrimitive?.content
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraResidenceLocation",
                    CuraResidenceLocation::status.name
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraResidenceLocation.${CuraResidenceLocation::status.name} of type: ${LocationStatusEnum::class.simpleName} not found for resource: $id"
                ),
                address = CuraAddressMapper.mapJson(
                    jsonResource["address"]?.jsonObject, includes
                ),
                alternativeTypeOfPlace = CodingMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions, "url",
                        "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace"
                    )?.mapNotNull {
                        // mapNotNull drops extension entries that lack a valueCoding key, so such
                        // entries disappear from the resulting list. A valueCoding that is present
                        // but not a JSON object makes the jsonObject accessor throw instead.
                        it["valueCoding"]?.jsonObject
                    }, includes
                ),
                antennaContribution = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution"
                    )
                ),
                areaGross = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/areaGross"
                    )
                ),
                areaNet = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/areaNet"
                    )
                ),
                attachment = AttachmentMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/attachment"
                    )?.mapNotNull {
                        // Attachments follow the same rule as the coding lists. An attachment
                        // extension written without valueAttachment is skipped here, so it does
                        // not come back on the next read. That happens when
                        // AttachmentMapper.mapToFhir returned null during mapToFhir.
                        it["valueAttachment"]?.jsonObject
                    }, includes
                ),
                availableDate = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/availableDate"
                    )
                ),
                balcony = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/balcony"
                    )
                ),
                contactToHousing = ContactPersonMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions, "url", "http://curafhir.dk/x/contactPerson"
                    ), includes
                ),
                copyDan = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/copyDan"
                    )
                ),
                corridorFlat = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat"
                    )
                ),
                deposit = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/deposit"
                    )
                ),
                description = StringMapper.mapJson(
                    jsonResource["description"]
                ),
                doubleHousing = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing"
                    )
                ),
                elevator = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/elevator"
                    )?.get("valueCoding")?.jsonObject, includes
                ),
                endDate = EndDateMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/endDate"
                    ), includes
                ),
                floor = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/floor"
                    )
                ),
                heat = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/heat"
                    )
                ),
                idleRentDate = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate"
                    )
                ),
                lift = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/lift"
                    )
                ),
                maintenanceAccount = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount"
                    )
                ),
                name = StringMapper.mapJson(
                    jsonResource["name"]
                ),
                numberOfRooms = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms"
                    )
                ),
                ownGarden = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/ownGarden"
                    )
                ),
                ownKitchen = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen"
                    )
                ),
                partOf = CuraReferenceMapper.mapJson(
                    jsonResource["partOf"]?.jsonObject, includes
                ),
                rates = RateMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions, "url", "http://curafhir.dk/x/rate"
                    ), includes
                ),
                rent = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/rent"
                    )
                ),
                residenceNumber = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber"
                    )
                ),
                roomForExtraBed = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed"
                    )
                ),
                startDate = LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/startDate"
                    )
                ),
                suitableForWheelchair = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair"
                    )
                ),
                targetGroup = CodingMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/targetGroup"
                    )?.mapNotNull {
                        // targetGroup reads the same way as alternativeTypeOfPlace: zero, one or
                        // many extensions with the same url become one Coding per entry that
                        // carries a valueCoding object.
                        it["valueCoding"]?.jsonObject
                    }, includes
                ),
                tenancyNumber = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber"
                    )
                ),
                terrace = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/terrace"
                    )
                ),
                unavailablePeriod = UnavailablePeriodMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions, "url", "http://curafhir.dk/x/unavailablePeriod"
                    ), includes
                ),
                water = DoubleMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/water"
                    )
                ),
                xlHousing = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions, "url", "http://curafhir.dk/x/CuraResidenceLocation/xlHousing"
                    )
                ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraResidenceLocation.fhirProfile),
            )
        }

        /**
         * Serializes the model back to a FHIR Location. Top-level fields are written straight into
         * the object builder. Extensions are gathered in a separate list and attached once at the
         * end, so the blocks below only append to that list. The extension order follows the order
         * of those blocks, not the order mapJson reads them in.
         */
        override fun mapToFhir(resource: CuraResidenceLocation?): JsonObject? {
            // Null in gives null out, mirroring mapJson.
            resource ?: return null

            // Collects every extension object produced below. It always holds at least the
            // primaryTypeOfPlace entry, because that block has no null guard.
            val extensions = mutableListOf<JsonElement>()

            // Read once up front; when meta or its timestamps are null, the meta block gets no
            // extension array at all.
            val timestamps: CKTimestamp? = resource?.meta?.timestamps

            //Write resource fields to json
            return buildJsonObject {
                // The FHIR resource type is fixed to Location; the residence-specific profile goes
                // into meta.profile below.
                put("resourceType", "Location")
                // Only the id part is written here. The version, if any, goes separately into
                // meta.versionId, so an id with part "42" and version "3" produces "id":"42" and
                // meta "versionId":"3".
                put("id", resource?.id?.idPart)
                // The meta object is always written, because its profile array always has at least
                // CuraResidenceLocation.fhirProfile in it.
                put("meta", buildJsonObject {
                    put(
                        "profile", buildJsonArray {
                            // The class's own profile always comes first, followed by any
                            // additional profiles in their stored order. Duplicates are not
                            // filtered, so an additional profile equal to fhirProfile appears
                            // twice.
                            add(CuraResidenceLocation.fhirProfile)
                            resource?.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                    )
                    // lastUpdated is emitted only when present, so the key is absent rather than
                    // null in the output.
                    if (resource?.meta?.lastUpdated != null) put(
                        "lastUpdated", resource.meta?.lastUpdated
                    )
                    // versionId is likewise omitted when the id carries no version.
                    if (resource?.id?.version != null) put("versionId", resource.id.version)
                    //Extension container for core timestamps
                    if (timestamps != null) {
                        // Each of the four timestamp entries is added only when
                        // CuraTimestampMapper returns a non-null object for it. If all four return
                        // null, an empty extension array is still written, because the array is
                        // put whenever timestamps itself is non-null.
                        put("extension", buildJsonArray {
                            //System created timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                add(buildJsonObject {
                                    // The entry's url is replaced by the SystemCreatedTimestamp
                                    // profile whatever the timestamp mapper put there.
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested extension array of the mapper's output is
                                    // carried over; any other keys in that output are dropped.
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            //System updated timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                add(buildJsonObject {
                                    // The server-updated entry is built the same way, under the
                                    // SystemUpdatedTimestamp profile.
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            //Client created timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                add(buildJsonObject {
                                    // Client timestamps use their own profiles, so a reader can
                                    // tell all four entries apart by url alone.
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                            //Client updated timestamp
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    // The same copy rule applies to the client-updated entry: only
                                    // the nested extension array survives.
                                    json["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // Status is written unconditionally, because mapJson treats it as required and the
                // model therefore always carries it.
                put("status", FhirHelper.toFhir(resource.status))
                // Optional top-level fields are skipped when null, so absent values leave no key
                // rather than a JSON null.
                resource.name?.let { put("name", FhirHelper.toFhir(it)) }
                resource.description?.let { put("description", FhirHelper.toFhir(it)) }
                // The address is written only when both the model value and CuraAddressMapper's
                // output are non-null.
                resource.address?.let { CuraAddressMapper.mapToFhir(it)?.let { json -> put("address", json) } }
                // partOf is the only reference field and goes through FhirHelper.toFhir, the
                // counterpart of CuraReferenceMapper on the read side.
                resource.partOf?.let { put("partOf", FhirHelper.toFhir(it)) }

                //Extensions - balcony
                resource.balcony?.let {
                    // FhirHelper.toFhir receives this builder, so whatever value entry it produces
                    // lands in the same extension object as the url set just before it. Scalar
                    // extensions (booleans, ints, doubles, dates) below all follow this pattern.
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/balcony")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - numberOfRooms
                resource.numberOfRooms?.let {
                    // numberOfRooms is read back through IntMapper, so this extension must keep
                    // the same url for a round trip.
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - areaGross
                resource.areaGross?.let {
                    // areaGross and areaNet are separate doubles with separate urls; neither is
                    // derived from the other.
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/areaGross")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - areaNet
                resource.areaNet?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/areaNet")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - residenceNumber
                resource.residenceNumber?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber")
                            // Unlike the other scalars, this string is written directly as
                            // valueString instead of through FhirHelper.
                            put("valueString", it)
                        }
                    )
                }

                //Extensions - availableDate
                resource.availableDate?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/availableDate")
                            // availableDate is a date-time, read back with LocalDateTimeMapper;
                            // startDate, by contrast, uses LocalDateMapper.
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - ownGarden
                resource.ownGarden?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/ownGarden")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - ownKitchen
                resource.ownKitchen?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - attachment
                resource.attachment?.forEach { attachment ->
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/attachment")
                            // One extension per attachment, all sharing one url. When
                            // AttachmentMapper returns null the entry carries only its url, and
                            // mapJson later skips it because it has no valueAttachment.
                            AttachmentMapper.mapToFhir(attachment)?.let {
                                put("valueAttachment", it)
                            }
                        }
                    )
                }

                //Extensions - elevator
                resource.elevator?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/elevator")
                            // The inner it shadows the outer one and refers to the mapped JSON,
                            // not to the Coding; if mapping fails the extension carries only its
                            // url.
                            CodingMapper.mapToFhir(it)?.let {
                                put("valueCoding", it)
                            }
                        }
                    )
                }

                //Extensions - doubleHousing
                resource.doubleHousing?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - contactToHousing
                resource.contactToHousing?.forEach { contactPerson ->
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/contactPerson")
                            // Every key of the contact-person mapper's output is copied into this
                            // extension after the url. A url key in that output would replace the
                            // one just set, because put overwrites an existing key.
                            ContactPersonMapper.mapToFhir(contactPerson)?.forEach {
                                put(it.key, it.value)
                            }
                        }
                    )
                }

                //Extensions - rates
                resource.rates?.forEach { rate ->
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/rate")
                            // Rates are copied the same way, one extension per rate under the
                            // shared rate url. mapJson hands these whole extension objects back to
                            // RateMapper.
                            RateMapper.mapToFhir(rate)?.forEach {
                                put(it.key, it.value)
                            }
                        }
                    )
                }

                //Extensions - unavailablePeriod
                resource.unavailablePeriod?.forEach { unavailablePeriode ->
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/unavailablePeriod")
                            // One extension is written per unavailable period, with all keys from
                            // the mapper's output merged in after the url.
                            UnavailablePeriodMapper.mapToFhir(unavailablePeriode)?.forEach {
                                put(it.key, it.value)
                            }
                        }
                    )
                }

                //Extensions - corridorFlat
                resource.corridorFlat?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - suitableForWheelchair
                resource.suitableForWheelchair?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair")
                            // suitableForWheelchair uses the same builder-receiving pattern as the
                            // other booleans.
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - lift
                resource.lift?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/lift")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - roomForExtraBed
                resource.roomForExtraBed?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - primaryTypeOfPlace
                extensions.add(
                    buildJsonObject {
                        // There is no null guard here, because primaryTypeOfPlace is required on
                        // read. This entry is therefore always present and keeps the extension
                        // list from ever being empty.
                        put("url", "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace")
                        // If CodingMapper returns null the entry carries only its url, and mapJson
                        // then hands CodingMapper a null valueCoding for this required field.
                        CodingMapper.mapToFhir(resource.primaryTypeOfPlace)?.let {
                            put("valueCoding", it)
                        }
                    }
                )

                //Extensions - alternativeTypeOfPlace
                resource.alternativeTypeOfPlace?.forEach { coding ->
                    extensions.add(
                        buildJsonObject {
                            // Each alternative coding gets its own extension with the same url,
                            // matching the list lookup that mapJson uses for this field.
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace")
                            CodingMapper.mapToFhir(coding)?.let {
                                put("valueCoding", it)
                            }
                        }
                    )
                }

                //Extensions - endDate
                resource.endDate?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/endDate")
                            // endDate is a single value, unlike rates or periods, and its mapper's
                            // keys are merged into one extension object.
                            EndDateMapper.mapToFhir(it)?.forEach {
                                put(it.key, it.value)
                            }
                        }
                    )
                }

                //Extensions - startDate
                resource.startDate?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/startDate")
                            // This value is read back by LocalDateMapper, so it is a date without
                            // time.
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - terrace
                resource.terrace?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/terrace")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - xlHousing
                resource.xlHousing?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/xlHousing")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - rent
                resource.rent?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/rent")
                            // rent, antennaContribution, copyDan, deposit, water, heat and
                            // maintenanceAccount are all doubles read back with DoubleMapper.
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - antennaContribution
                resource.antennaContribution?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - copyDan
                resource.copyDan?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/copyDan")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - deposit
                resource.deposit?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/deposit")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - water
                resource.water?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/water")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - heat
                resource.heat?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/heat")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - maintenanceAccount
                resource.maintenanceAccount?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount")
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - targetGroup
                resource.targetGroup?.forEach { coding ->
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/targetGroup")
                            // targetGroup repeats the alternativeTypeOfPlace pattern: one
                            // valueCoding extension per coding.
                            CodingMapper.mapToFhir(coding)?.let {
                                put("valueCoding", it)
                            }
                        }
                    )
                }

                //Extensions - tenancyNumber
                resource.tenancyNumber?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber")
                            // Like residenceNumber, the tenancy number is written directly as
                            // valueString.
                            put("valueString", it)
                        }
                    )
                }

                //Extensions - idleRentDate
                resource.idleRentDate?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate")
                            // idleRentDate is a date-time, read back with LocalDateTimeMapper.
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                //Extensions - floor
                resource.floor?.let {
                    extensions.add(
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraResidenceLocation/floor")
                            // floor is an int, read back with IntMapper.
                            FhirHelper.toFhir(this, it)
                        }
                    )
                }

                // The collected list becomes the top-level extension array. It is separate from
                // the meta extension array built above, and it is never empty because
                // primaryTypeOfPlace is always added.
                put("extension", JsonArray(extensions))
            }
        }
    }
}
