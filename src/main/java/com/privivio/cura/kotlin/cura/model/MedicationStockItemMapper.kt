/*
 * Converts a MedicationStockItem model to and from a FHIR "Basic" JSON resource in which most
 * fields are extensions, each keyed by its "url". mapJson reads the id first. It then reads each
 * required field through its type's mapper; if that yields null, it asks CuraInvalidEntityHandler
 * for a value and throws if that is also null. Optional fields are simply left null. mapToFhir
 * writes resourceType, id, meta, the top-level code and an extension array under the same urls, so
 * both directions must change together when a field is added or renamed. The companion object
 * holds no state, and each call works only on its arguments.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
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

class MedicationStockItemMapper {
    companion object : BaseResourceMapper<MedicationStockItem> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): MedicationStockItem? {

            // A null input returns null instead of throwing. Despite its name, jsonBuilder is the
            // incoming object, not a builder.
            val jsonBuilder = jsonResource ?: return null
            // Holds null when the resource has no "extension" array, and is handed to
            // JsonHelper.findJsonObject as it is for every lookup below.
            val extensions = jsonBuilder["extension"]?.jsonArray
            // The id is checked before any other field. Its error message cannot name the
            // resource, because the id is what is missing.
            val id = JsonModelHelper.getId(jsonBuilder)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Used only to name the resource in the error messages of the required fields below.
            val resourceId = id.toString()

            // Each required field follows the same three-step chain: the mapper's result if
            // non-null, otherwise the handler's result cast to the field type, otherwise a
            // PlatformServiceException naming the field and resourceId. BooleanMapper gets the
            // whole extension object, not an unwrapped value property.
            val active = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/active"
            )?.jsonObject)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "active"
                ) as Boolean?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.active of type: ${Boolean::class.simpleName} not found for resource: $resourceId")
            // Unlike active, the value is unwrapped from "valueCodeableConcept" before mapping,
            // matching the key that mapToFhir writes for this url.
            val catalogueMedicationCode = CodeableConceptMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/catalogueMedicationCode"
            )?.get("valueCodeableConcept")?.jsonObject,
                includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "catalogueMedicationCode"
                ) as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.catalogueMedicationCode of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")
            // Read from the resource's top-level "code" property rather than from an extension,
            // mirroring the top-level "code" written by mapToFhir.
            val code = CodeableConceptMapper.mapJson(
                jsonBuilder["code"]?.jsonObject,
                includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "code"
                ) as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.code of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")
            // The whole extension object and the includes map go to CuraReferenceMapper. The
            // handler's fallback is cast to Reference<MedicationStockItemConfiguration>, whose
            // type argument is not checked at run time.
            val configuration = CuraReferenceMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/configuration"
            )?.jsonObject,
                includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "configuration"
                ) as Reference<MedicationStockItemConfiguration>?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.configuration of type: ${Reference::class.simpleName} not found for resource: $resourceId")
            // Unwrapped from "valueQuantity", the key mapToFhir writes for the stockLevel url.
            val stockLevel = QuantityMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/stockLevel"
            )?.get("valueQuantity")?.jsonObject,
                includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "stockLevel"
                ) as Quantity?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.stockLevel of type: ${Quantity::class.simpleName} not found for resource: $resourceId")
            // Same reference path as configuration, but typed as Reference<CuraEntity>, so the
            // owner is not narrowed to one entity kind.
            val stockOwner = CuraReferenceMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/stockOwner"
            )?.jsonObject,
                includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "stockOwner"
                ) as Reference<CuraEntity>?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.stockOwner of type: ${Reference::class.simpleName} not found for resource: $resourceId")
            // Unwrapped from "valueCoding", the key mapToFhir writes for the stockUnit url.
            val stockUnit = CodingMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/stockUnit"
            )?.get("valueCoding")?.jsonObject,
                includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "MedicationStockItem",
                    fieldName = "stockUnit"
                ) as Coding?
                ?: throw PlatformServiceException("Required value for field: MedicationStockItem.stockUnit of type: ${Coding::class.simpleName} not found for resource: $resourceId")
            // batchNumber, description and expirationDate are optional. A missing extension or a
            // null mapper result leaves the field null, with no handler call and no exception.
            val batchNumber = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/batchNumber"
            )?.jsonObject)
            val description = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/description"
            )?.jsonObject)
            val expirationDate = LocalDateMapper.mapJson(
                JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/MedicationStockItem/expirationDate"
            )?.jsonObject)

            // Meta is read with this resource's own fhirProfile, so the profile list and
            // timestamps round-trip with the meta block that mapToFhir builds.
            val metaInformation = JsonModelHelper.getMetaInformation(
                jsonResource = jsonBuilder,
                MedicationStockItem.fhirProfile
            )

            // Reached only after every required field has resolved to a non-null value or an
            // exception has already been thrown.
            return MedicationStockItem(
                id = id,
                active = active,
                catalogueMedicationCode = catalogueMedicationCode,
                code = code,
                configuration = configuration,
                stockLevel = stockLevel,
                stockOwner = stockOwner,
                stockUnit = stockUnit,
                batchNumber = batchNumber,
                description = description,
                expirationDate = expirationDate,
                meta = metaInformation,
            )
        }
        /**
         * A null resource yields null, mirroring mapJson's null handling.
         */
        override fun mapToFhir(resource: MedicationStockItem?): JsonObject? {
            if (resource == null) return null

            // Each builder lambda rebinds its receiver to a local name of the same value. The
            // outer jsonBuilder is the finished JsonObject that buildJsonObject returns once the
            // block ends.
            val jsonBuilder = buildJsonObject { val jsonBuilder = this
            jsonBuilder.put("resourceType", "Basic")
            jsonBuilder.put("id", resource.id.idPart)
            val metaBuilder = buildJsonObject { val metaBuilder = this
            // The resource's own profile always comes first, followed by any additional profiles
            // in their stored order. For example, additionalProfiles [A, B] gives [fhirProfile, A,
            // B].
            val profileArrayBuilder = buildJsonArray { val profileArrayBuilder = this
            profileArrayBuilder.add(MedicationStockItem.fhirProfile)
            resource.meta?.additionalProfiles?.forEach {
                profileArrayBuilder.add(it)
            }
            }
            metaBuilder.put("profile", profileArrayBuilder)

            // lastUpdated and versionId are written only when present. The version comes from the
            // id, not from meta.
            if (resource.meta?.lastUpdated != null) {
                metaBuilder.put("lastUpdated", resource.meta?.lastUpdated)
            }
            if (resource.id.version != null) {
                metaBuilder.put("versionId", resource.id.version)
            }
            // Timestamp entries are added in a fixed order: server created, server updated, client
            // created, client updated. If timestamps exist but no mapper returns JSON, meta still
            // gets an empty "extension" array.
            resource.meta?.timestamps?.let { timestamps ->
                val extensionArrayBuilder = buildJsonArray { val extensionArrayBuilder = this
                // Only the nested "extension" of CuraTimestampMapper's output is copied. The outer
                // url is replaced by the profile of this timestamp kind, and the entry is skipped
                // when the mapper returns null.
                timestamps.serverCreated.let { timestamp ->
                    CuraTimestampMapper.mapToFhir(timestamp)?.let { json ->
                        val builder = buildJsonObject { val builder = this
                        builder.put("url", SystemCreatedTimestamp.fhirProfile)
                        json["extension"]?.let {
                            builder.put("extension",it)
                        }
                        }
                        extensionArrayBuilder.add(builder)
                    }
                }
                timestamps.serverUpdated.let { timestamp ->
                    CuraTimestampMapper.mapToFhir(timestamp)?.let { json ->
                        val builder = buildJsonObject { val builder = this
                        builder.put("url", SystemUpdatedTimestamp.fhirProfile)
                        json["extension"]?.let {
                            builder.put("extension",it)
                        }
                        }
                        extensionArrayBuilder.add(builder)
                    }
                }
                timestamps.clientCreated.let { timestamp ->
                    CuraTimestampMapper.mapToFhir(timestamp)?.let { json ->
                        val builder = buildJsonObject { val builder = this
                        builder.put("url", ClientCreatedTimestamp.fhirProfile)
                        json["extension"]?.let {
                            builder.put("extension",it)
                        }
                        }
                        extensionArrayBuilder.add(builder)
                    }
                }
                timestamps.clientUpdated.let { timestamp ->
                    CuraTimestampMapper.mapToFhir(timestamp)?.let { json ->
                        val builder = buildJsonObject { val builder = this
                        builder.put("url", ClientUpdatedTimestamp.fhirProfile)
                        json["extension"]?.let {
                            builder.put("extension",it)
                        }
                        }
                        extensionArrayBuilder.add(builder)
                    }
                }

                }
                metaBuilder.put("extension", extensionArrayBuilder)
            }
            }
            // Meta is always written, even when resource.meta is null, because the profile array
            // needs only MedicationStockItem.fhirProfile.
            jsonBuilder.put("meta", metaBuilder)
            // The code property is left out when CodeableConceptMapper returns null for the
            // required code.
            resource.code.let {
                CodeableConceptMapper.mapToFhir(it)?.let { json ->
                    jsonBuilder.put("code", json)
                }
            }

            // Entries are written in a different order from the one mapJson reads them in. Reading
            // looks each one up by url, so order does not matter there.
            val arrayBuilder = buildJsonArray { val arrayBuilder = this

            // The six required fields (active, catalogueMedicationCode, stockUnit, stockLevel,
            // configuration and stockOwner) always add an entry. With all three optional fields
            // set, the array holds nine entries.
            resource.active.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/active")
                FhirHelper.toFhir(internalJsonBuilder,it)
                }
                arrayBuilder.add(internalJsonBuilder)
            }

            // If CodeableConceptMapper returns null, the entry is still added but holds only its
            // url.
            resource.catalogueMedicationCode.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/catalogueMedicationCode")
                CodeableConceptMapper.mapToFhir(it)?.let { json ->
                    internalJsonBuilder.put("valueCodeableConcept", json)
                    }
                }
                arrayBuilder.add(internalJsonBuilder)
                }

            // As with catalogueMedicationCode, a null from CodingMapper leaves an entry that holds
            // only the url.
            resource.stockUnit.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/stockUnit")
                CodingMapper.mapToFhir(it)?.let { json ->
                    internalJsonBuilder.put("valueCoding", json)
                    }
                }
                arrayBuilder.add(internalJsonBuilder)
                }

            // A null from QuantityMapper likewise leaves an entry without a valueQuantity.
            resource.stockLevel.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/stockLevel")
                QuantityMapper.mapToFhir(it)?.let { json ->
                    internalJsonBuilder.put("valueQuantity", json)
                    }
                }
                arrayBuilder.add(internalJsonBuilder)
                }

            // The optional fields (expirationDate, batchNumber and description) add an entry only
            // when non-null, so a missing one is read back as null.
            resource.expirationDate?.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/expirationDate")
                FhirHelper.toFhir(internalJsonBuilder, it)
                }
                arrayBuilder.add(internalJsonBuilder)
            }
            // Written as "valueString" directly, while mapJson passes the whole extension object
            // to StringMapper.
            resource.batchNumber?.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/batchNumber")
                internalJsonBuilder.put("valueString", it)
                }
                arrayBuilder.add(internalJsonBuilder)
            }

            // Same valueString form as batchNumber. A null description emits nothing.
            resource.description?.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/description")
                internalJsonBuilder.put("valueString", it)
                }
                arrayBuilder.add(internalJsonBuilder)
            }

            // References are written through FhirHelper.toFhir onto the entry builder, the
            // counterpart of CuraReferenceMapper in mapJson.
            resource.configuration.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/configuration")
                FhirHelper.toFhir(internalJsonBuilder,it)
                }
                arrayBuilder.add(internalJsonBuilder)
            }

            resource.stockOwner.let {
                val internalJsonBuilder = buildJsonObject { val internalJsonBuilder = this
                internalJsonBuilder.put("url", "http://curafhir.dk/x/MedicationStockItem/stockOwner")
                FhirHelper.toFhir(internalJsonBuilder,it)
                }
                arrayBuilder.add(internalJsonBuilder)
            }
            }
            // The extension array is always written and is never empty, because the required
            // entries are added unconditionally.
            jsonBuilder.put("extension", arrayBuilder)

            }
            // Returns the finished object with resourceType, id, meta, extension and, when it
            // maps, code.
            return jsonBuilder
        }
    }
}
