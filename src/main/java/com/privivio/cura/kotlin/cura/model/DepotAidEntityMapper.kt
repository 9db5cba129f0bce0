/*
 * Converts depot aid records between the DepotAidEntity model and a FHIR Device resource held as
 * kotlinx JsonObject. mapJson reads the resource's top-level fields and its extension array, and
 * pulls in referenced resources through the includes map. The five required fields first try
 * CuraInvalidEntityHandler and only then throw. mapToFhir builds the Device back: meta (profiles,
 * version, timestamps), top-level fields, then one extension per present value, with the required
 * ones always written. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DepotAidEntityMapper {
    /**
     * The companion object is the BaseResourceMapper, so callers use DepotAidEntityMapper.mapJson
     * and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<DepotAidEntity> {
        /**
         * includes is passed on to the reference, coding and concept mappers so they can resolve
         * referenced resources; the scalar and date mappers do not receive it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): DepotAidEntity? {
            jsonResource ?: return null

            // If "extension" is present but is not a JSON array, the jsonArray accessor throws
            // IllegalArgumentException; the same holds for jsonObject on the other fields.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is checked before any other field, so its error message has no id to report
            // and says "resource: null".
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Required fields fall back to the invalid entity handler before failing
            val aidKind = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/aidKind")?.jsonObject, includes) ?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidEntity", DepotAidEntity::aidKind.name)
            ?: throw PlatformServiceException("Required value for field: DepotAidEntity.${DepotAidEntity::aidKind.name} of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<DepotAidKind>
            // Every required field follows the same chain: mapped value, then the handler's
            // substitute, then an exception. For example, with no aidKind extension and a null
            // from the handler, this throws "Required value for field: DepotAidEntity.aidKind of
            // type: Reference not found for resource: <id>".
            val currentState = DepotCurrentStateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/currentState")?.jsonObject, includes) ?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidEntity", DepotAidEntity::currentState.name)
            ?: throw PlatformServiceException("Required value for field: DepotAidEntity.${DepotAidEntity::currentState.name} of type: ${DepotCurrentState::class.simpleName} not found for resource: ${id}")) as DepotCurrentState
            // The handler's substitute is cast with as. Generic arguments are erased, so for
            // List<Identifier> and Reference<DepotAidKind> only the raw class is checked, and a
            // value of the wrong class throws ClassCastException.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()) ?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidEntity", DepotAidEntity::identifier.name)
            ?: throw PlatformServiceException("Required value for field: DepotAidEntity.${DepotAidEntity::identifier.name} of type: ${List::class.simpleName} not found for resource: ${id}")) as List<Identifier>
            // The field is read from the shouldReturnToOwnerAfterUse extension but kept in a local
            // named returnToOwner; the constructor call below maps it back to the full property
            // name.
            val returnToOwner = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/shouldReturnToOwnerAfterUse")?.jsonObject) ?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidEntity", DepotAidEntity::shouldReturnToOwnerAfterUse.name)
            ?: throw PlatformServiceException("Required value for field: DepotAidEntity.${DepotAidEntity::shouldReturnToOwnerAfterUse.name} of type: ${Boolean::class.simpleName} not found for resource: ${id}")) as Boolean
            val type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonObject, includes) ?:
            (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidEntity", DepotAidEntity::type.name)
            ?: throw PlatformServiceException("Required value for field: DepotAidEntity.${DepotAidEntity::type.name} of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
            // The remaining fields are optional: each stays null when its extension or element is
            // absent, and none of them goes through the invalid entity handler.
            val adjustmentDescription = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/adjustmentDescription")?.jsonObject)
            val comment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/comment")?.jsonObject)
            // expiry and manufactureDate are top-level Device elements, not extensions, and are
            // parsed as date-times. purchaseDate and the other LocalDate fields below come from
            // extensions.
            val expiry = LocalDateTimeMapper.mapJson(jsonResource["expiry"])
            val isReserved = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/isReserved")?.jsonObject)
            val manufactureDate = LocalDateTimeMapper.mapJson(jsonResource["manufactureDate"])
            // Ownership is the only extension whose valueCoding object is taken out here before
            // mapping. The other extensions pass their whole extension object to the mapper.
            val ownership = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/ownership")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // The reference target type is given explicitly, because the local value has no
            // declared type from which Kotlin could infer it.
            val patient = CuraReferenceMapper.mapJson<DepotAidCitizen>(jsonResource["patient"]?.jsonObject, includes)
            val purchaseDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/purchaseDate")?.jsonObject)
            val serviceInspectionDeadline = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/serviceInspectionDeadline")?.jsonObject)
            val supplier = CuraReferenceMapper.mapJson<DepotAidSupplier>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/supplier")?.jsonObject, includes)
            val warrantyExpirationDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidEntity/warrantyExpirationDate")?.jsonObject)

            // Meta data (lastUpdated, extra profiles, timestamps) is read with this class's
            // fhirProfile, which mapToFhir writes first in the profile list.
            val metaInformation = JsonModelHelper.getMetaInformation(
                jsonResource,
                DepotAidEntity.fhirProfile)
            return DepotAidEntity(
                id = id,
                aidKind = aidKind,
                currentState = currentState,
                identifier = identifier,
                shouldReturnToOwnerAfterUse = returnToOwner,
                type = type,
                adjustmentDescription = adjustmentDescription,
                comment = comment,
                expiry = expiry,
                isReserved = isReserved,
                manufactureDate = manufactureDate,
                ownership = ownership,
                patient = patient,
                purchaseDate = purchaseDate,
                serviceInspectionDeadline = serviceInspectionDeadline,
                supplier = supplier,
                warrantyExpirationDate = warrantyExpirationDate,
                meta = metaInformation
                )
        }

        /**
         * The output order is fixed: resourceType, id, meta, identifier, the optional top-level
         * elements, then the extension array.
         */
        override fun mapToFhir(resource: DepotAidEntity?): JsonObject? {
            resource ?: return null

            // Each builder lambda binds this to a local with the same name (json, meta, profiles,
            // tstamps, extensions), so the nested blocks can name the builder they write to.
            val json = buildJsonObject { val json = this
            json.put("resourceType", "Device")
            json.put("id", resource.id.idPart)
            val meta = buildJsonObject { val meta = this
            // The base profile always comes first, followed by any additional profiles from meta.
            // An entity without meta therefore still gets a one-element profile array.
            val profiles = buildJsonArray { val profiles = this
            profiles.add(DepotAidEntity.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
                profiles.add(it)
            }
            }
            meta.put("profile", profiles)
            if (resource.meta?.lastUpdated != null) {
                meta.put("lastUpdated", resource.meta?.lastUpdated)
            }
            // versionId comes from the id's version, not from meta, and is left out when the id
            // has no version.
            if (resource.id.version != null) {
                meta.put("versionId", resource.id.version)
            }
            // Each of the four timestamps becomes one extension entry only if CuraTimestampMapper
            // returns a non-null object. The entry gets its own url from the matching timestamp
            // class's fhirProfile.
            val timestamps = resource.meta?.timestamps
            if (timestamps != null) {
                val tstamps = buildJsonArray { val tstamps = this
                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                    tstamps.add(
                        buildJsonObject {
                            put("url", SystemCreatedTimestamp.fhirProfile)
                            // Only the "extension" member of the mapped timestamp is copied into
                            // the entry. Any other top-level keys it has are dropped in favour of
                            // the url set above.
                            it["extension"]?.let { it1 -> put("extension", it1) }
                        }
                    )
                }
                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                    tstamps.add(
                        buildJsonObject {
                            put("url", SystemUpdatedTimestamp.fhirProfile)
                            it["extension"]?.let { it1 -> put("extension", it1) }
                        }
                    )
                }

                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                    tstamps.add(
                        buildJsonObject {
                            put("url", ClientCreatedTimestamp.fhirProfile)
                            it["extension"]?.let { it1 -> put("extension", it1) }
                        }
                    )
                }
                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                    tstamps.add(
                        buildJsonObject {
                            put("url", ClientUpdatedTimestamp.fhirProfile)
                            it["extension"]?.let { it1 -> put("extension", it1) }
                        }
                    )
                }

                }
                // Runs only when timestamps is non-null, and then even if all four timestamps
                // mapped to null, which gives an empty extension array.
                meta.put("extension", tstamps)
            }
            }
            json.put("meta", meta)
            // identifier is always written. An empty identifier list produces an empty array, not
            // a missing element.
            json.put("identifier", buildJsonArray {
                resource.identifier.forEach {
                    add(it.toFhir())
                }

            })
            // type is required on the entity, but it is written only if CodeableConceptMapper
            // returns a non-null value.
            CodeableConceptMapper.mapToFhir(resource.type)?.let { json.put("type", it) }
            resource.manufactureDate?.let { json.put("manufactureDate", it.toFhir()) }
            resource.expiry?.let { json.put("expiry", it.toFhir()) }
            resource.patient?.let { json.put("patient", it.toFhir()) }
            // The extensions appear in this order: aidKind, purchaseDate, comment, ownership,
            // shouldReturnToOwnerAfterUse, warrantyExpirationDate, serviceInspectionDeadline,
            // currentState, adjustmentDescription, supplier, isReserved. Required ones are always
            // present; optional ones only when non-null.
            val extensions = buildJsonArray { val extensions = this
            val aidKindExt = buildJsonObject {
                put("url", "http://curafhir.dk/x/DepotAidEntity/aidKind")
                // The imported FhirHelper toFhir is called inside the builder scope, after the url
                // has been put. The same pattern is used for the date, boolean and supplier
                // extensions below.
                toFhir(resource.aidKind)
            }
            extensions.add(aidKindExt)
            resource.purchaseDate?.let { purchaseDate ->
                val purchaseDateExt = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/purchaseDate")
                    toFhir(purchaseDate)
                }
                extensions.add(purchaseDateExt)
            }

            resource.comment?.let { comment ->
                val commentExt = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/comment")
                    put("valueString", comment)
                }
                extensions.add(commentExt)
            }

            // If CodingMapper returns null, the ownership extension is still added, carrying only
            // its url.
            resource.ownership?.let { ownershipValue ->
                val ownership = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/ownership")
                    CodingMapper.mapToFhir(ownershipValue)?.let { put("valueCoding", it) }
                }

                extensions.add(ownership)
            }

            val shouldReturnToOwner = buildJsonObject {
                put("url", "http://curafhir.dk/x/DepotAidEntity/shouldReturnToOwnerAfterUse")
                toFhir(resource.shouldReturnToOwnerAfterUse)
            }
            extensions.add(shouldReturnToOwner)

            resource.warrantyExpirationDate?.let { warrantyExpirationDate ->
                val warrantyExpExt = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/warrantyExpirationDate")
                    toFhir(warrantyExpirationDate)
                }
                extensions.add(warrantyExpExt)
            }

            resource.serviceInspectionDeadline?.let { serviceInspectionDeadline ->
                val serviceInspectionExt = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/serviceInspectionDeadline")
                    toFhir(serviceInspectionDeadline)
                }
                extensions.add(serviceInspectionExt)
            }
            // currentState is not nested under a value key. Every entry of the mapped state object
            // is merged into the extension next to its url, and a mapped key named url would
            // overwrite the one put first.
            val currentState = buildJsonObject {
                put("url", "http://curafhir.dk/x/DepotAidEntity/currentState")
                val curState = DepotCurrentStateMapper.mapToFhir(resource.currentState)
                curState?.entries?.forEach {
                    put(it.key, it.value)
                }
            }

            extensions.add(currentState)


            resource.adjustmentDescription?.let { description ->
                val adjustmentDescription = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/adjustmentDescription")
                    put("valueString", description)
                }
                extensions.add(adjustmentDescription)
            }

            // The supplier reference is written through the same toFhir helper as aidKind, so both
            // reference extensions share one format.
            resource.supplier?.let { supplierId ->
                val supplier = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/supplier")
                    toFhir(supplierId)
                }
                extensions.add(supplier)
            }

            resource.isReserved?.let { isReserved ->
                val reserved = buildJsonObject {
                    put("url", "http://curafhir.dk/x/DepotAidEntity/isReserved")
                    toFhir(isReserved)
                }
                extensions.add(reserved)
            }



            }
            // The extension array is always written, because aidKind, shouldReturnToOwnerAfterUse
            // and currentState are added unconditionally.
            json.put("extension", extensions)

            }
            // json holds the finished object built by buildJsonObject, not the builder bound
            // inside the lambda.
            return json
        }
    }
}
