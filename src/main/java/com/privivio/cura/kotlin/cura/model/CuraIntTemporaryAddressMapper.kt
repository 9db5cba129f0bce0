/*
 * Converts between the CuraIntTemporaryAddress model and its FHIR JSON form, a Basic resource
 * whose fields other than id, meta and code are carried as entries of the extension array, each
 * keyed by its own url. mapJson finds each extension by url and hands it, or its value member, to
 * the matching field mapper. mapToFhir writes the same urls back, so the url strings in both
 * methods must stay identical for a round trip to work. Both methods sit on the companion object,
 * which implements BaseResourceMapper and holds no fields, so callers use the class name and
 * nothing is shared between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet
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

class CuraIntTemporaryAddressMapper {

    companion object : BaseResourceMapper<CuraIntTemporaryAddress> {

        /**
         * Returns null only when jsonResource is null. It throws PlatformServiceException when the
         * id is absent, or when a required field (code or cpr) is missing and
         * CuraInvalidEntityHandler supplies no fallback. Optional fields come back as whatever
         * their mapper makes of a missing entry. The includes map is passed only to the code,
         * address and name mappers.
         */
        override fun mapJson(
            jsonResource: JsonObject?, includes: Map<String, JsonElement>
        ): CuraIntTemporaryAddress? {
            return jsonResource?.let {
                // jsonArray throws IllegalArgumentException if extension is present but is not an
                // array. An absent extension key leaves this null, and every lookup below receives
                // that null.
                val extensionArray = it["extension"]?.jsonArray

                // The id is resolved before anything else so that the error messages for code and
                // cpr can name the resource.
                val id = JsonModelHelper.getId(it)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")

                // OBJECT
                // FHIR path name: code
                // Required: true
                var code = CodeableConceptMapper.mapJson(it["code"]?.jsonObject, includes)
                if (code == null) {
                    // A missing code is not fatal at once: the handler may return a fallback
                    // CodeableConcept, which is used in place of the parsed value. Only a null
                    // from the handler aborts the mapping.
                    val curaHandleCode = CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>("CuraIntTemporaryAddress", "code")

                    if (curaHandleCode == null) {
                        throw PlatformServiceException("Required value for field: CuraIntTemporaryAddress.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")
                    }

                    code = curaHandleCode as CodeableConcept
                }

                // OBJECT
                // FHIR path name: cpr
                // Required: true
                var cpr = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntTemporaryAddress/cpr"))

                // cpr is looked up with the whole extension entry, url included, rather than a
                // value member as for address and dataEntererName. When that yields null, the same
                // handler fallback as for code applies.
                if (cpr == null) {
                    val curaHandleCPR = CuraInvalidEntityHandler.handleRequiredFieldMissing<Identifier>("CuraIntTemporaryAddress", "cpr")

                    if (curaHandleCPR == null) {
                        throw PlatformServiceException("Required value for field: CuraIntTemporaryAddress.cpr of type: ${Identifier::class.simpleName} not found for resource: ${id}")
                    }

                    cpr = curaHandleCPR as Identifier
                }


                // Through the safe calls, a missing extension or a missing value member reaches
                // the mapper as null input. Address and name pass only their valueAddress or
                // valueHumanName member, while the string and time mappers below get the whole
                // entry.
                val address = CuraAddressMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/address"
                    )?.get("valueAddress")?.jsonObject,
                    includes
                )
                val dataEntererName = HumanNameMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererName"
                    )?.get("valueHumanName")?.jsonObject,
                    includes
                )
                val dataEntererOrganizationName = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererOrganizationName"
                    )
                )
                val dataEntererTime = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererTime"
                    )
                )
                val dataEntererType = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererType"
                    )
                )
                val fskId = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/fskId"
                    )
                )
                // operation is read from the content of the valueCode primitive and resolved
                // through EntityOperationValueSet.get. A missing extension passes null to get.
                val operation = EntityOperationValueSet.get(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraIntTemporaryAddress/operation"
                    )?.get("valueCode")?.jsonPrimitive?.content
                )

                // getMetaInformation receives the same fixed fhirProfile that mapToFhir always
                // writes first into meta.profile.
                val meta = JsonModelHelper.getMetaInformation(it, CuraIntTemporaryAddress.fhirProfile)

                // Arguments are positional, so their order must match the constructor's parameter
                // order exactly. Swapping two fields of the same type, such as the strings, would
                // still compile.
                CuraIntTemporaryAddress(
                    id,
                    code,
                    cpr,
                    address,
                    dataEntererName,
                    dataEntererOrganizationName,
                    dataEntererTime,
                    dataEntererType,
                    fskId,
                    operation,
                    meta
                )
            }
        }

        /** Maps [resource] and return the JSON FHIR representation. */
        override fun mapToFhir(resource: CuraIntTemporaryAddress?): JsonObject? {
            // A null resource yields null. Otherwise the result always has resourceType Basic, an
            // id, a meta with at least one profile, and an extension array holding at least the
            // cpr entry.
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "Basic")
                    // Only idPart goes into id; the version travels separately as meta.versionId.
                    put("id", it.id.idPart)

                    // Each builder lambda binds its receiver to a named value (metaBuilder,
                    // profiles, builder and so on) so later statements can address it explicitly.
                    // That value is the receiver itself, so writes through it land in the object
                    // being built.
                    val metaBuilder = buildJsonObject { val metaBuilder = this
                    val profiles = buildJsonArray { val profiles = this

                    // The class's own fhirProfile always comes first, followed by any
                    // additionalProfiles in their stored order.
                    profiles.add(CuraIntTemporaryAddress.fhirProfile)
                    it.meta?.let { meta ->
                        meta.additionalProfiles?.forEach { profiles.add(it) }
                    }
                    }
                    metaBuilder.put("profile", profiles)

                    // lastUpdated and versionId are written only when present, so absent values
                    // leave their keys out rather than writing JSON null.
                    if (it.meta?.lastUpdated != null) {
                        metaBuilder.put("lastUpdated", it.meta?.lastUpdated)
                    }

                    if (it.id.version != null) {
                        metaBuilder.put("versionId", it.id.version)
                    }

                    // When meta.timestamps exists, an extension array is always written. If all
                    // four timestamps map to null, it is an empty array; without timestamps the
                    // key is left out.
                    it.meta?.timestamps?.let { time ->
                        val builder = buildJsonArray { val builder = this

                        // Inside the inner builder, get resolves against the JsonObject returned
                        // by CuraTimestampMapper, the apply receiver, because the object builder
                        // offers no get. Only that object's extension member is copied, and the
                        // entry's url is the SystemCreatedTimestamp profile rather than anything
                        // the mapper returned.
                        CuraTimestampMapper.mapToFhir(time.serverCreated)?.apply {
                            builder.add(
                                buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)

                                    if (get("extension") != null)
                                        put("extension", get("extension") as JsonElement)
                                }
                            )
                        }
                        // The other three timestamps follow the same pattern. Entries appear in
                        // the order server created, server updated, client created, client
                        // updated, each only when its mapped value is non-null.
                        CuraTimestampMapper.mapToFhir(time.serverUpdated)?.apply {
                            builder.add(
                                buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)

                                    if (get("extension") != null)
                                        put("extension", get("extension") as JsonElement)
                                }
                            )
                        }
                        CuraTimestampMapper.mapToFhir(time.clientCreated)?.apply {
                            builder.add(
                                buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)

                                    if (get("extension") != null)
                                        put("extension", get("extension") as JsonElement)
                                }
                            )
                        }
                        CuraTimestampMapper.mapToFhir(time.clientUpdated)?.apply {
                            builder.add(
                                buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)

                                    if (get("extension") != null)
                                        put("extension", get("extension") as JsonElement)
                                }
                            )
                        }

                        }
                        metaBuilder.put("extension", builder)
                    }
                    }
                    put("meta", metaBuilder)

                    // OBJECT
                    // FHIR path name: code
                    // Required: true
                    CodeableConceptMapper.mapToFhir(it.code)?.apply {
                        // code is written only when the mapper returns an object. Otherwise the
                        // key is absent, and reading it back goes through the missing-field
                        // handler in mapJson.
                        put("code", this)
                    }

                    // Every extension entry below is appended to this one array, which is written
                    // as extension at the end. Its order (cpr, fskId, address, name, type,
                    // organization name, time, operation) differs from the read order, which does
                    // not matter because mapJson finds entries by url.
                    val arrayBuilder = buildJsonArray { val arrayBuilder = this

                    // OBJECT
                    // FHIR path name: cpr
                    // Required: true
                    val cpr = it.cpr
                    val cprObject = buildJsonObject { val cprObject = this
                    cprObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/cpr")
                    // The cpr entry is added unconditionally, with FhirHelper's toFhir extension
                    // called on the entry builder with the Identifier.
                    with(FhirHelper) { cprObject.toFhir(cpr) }
                    }
                    arrayBuilder.add(cprObject)

                    // STRING
                    // FHIR path name: fskId
                    // Required: false
                    it.fskId?.let { fskId ->
                        val fskIdObject = buildJsonObject { val fskIdObject = this
                        fskIdObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/fskId")
                        // String fields write valueString directly, while mapJson hands the whole
                        // entry back to StringMapper.
                        fskIdObject.put("valueString", fskId)
                        }
                        arrayBuilder.add(fskIdObject)
                    }

                    // OBJECT
                    // FHIR path name: address
                    // Required: false
                    it.address?.let { address ->
                        val addressObject = buildJsonObject { val addressObject = this
                        addressObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/address")
                        // If CuraAddressMapper returns null, the entry is still appended but
                        // carries only its url. mapJson then passes null to CuraAddressMapper when
                        // reading it back.
                        CuraAddressMapper.mapToFhir(address)?.apply {
                            addressObject.put("valueAddress", this)
                        }
                        }
                        arrayBuilder.add(addressObject)
                    }

                    // OBJECT
                    // FHIR path name: dataEntererName
                    // Required: false
                    it.dataEntererName?.let { dataEntererName ->
                        val dataEntererNameObject = buildJsonObject { val dataEntererNameObject = this
                        dataEntererNameObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererName")
                        // As with address, a null from HumanNameMapper leaves an entry holding
                        // only its url.
                        HumanNameMapper.mapToFhir(dataEntererName)?.apply {
                            dataEntererNameObject.put("valueHumanName", this)
                        }
                        }
                        arrayBuilder.add(dataEntererNameObject)
                    }

                    // STRING
                    // FHIR path name: dataEntererType
                    // Required: false
                    it.dataEntererType?.let { dataEntererType ->
                        val dataEntererTypeObject = buildJsonObject { val dataEntererTypeObject = this
                        dataEntererTypeObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererType")
                        dataEntererTypeObject.put("valueString", dataEntererType)
                        }
                        arrayBuilder.add(dataEntererTypeObject)
                    }

                    // STRING
                    // FHIR path name: dataEntererOrganizationName
                    // Required: false
                    it.dataEntererOrganizationName?.let { dataEntererOrganizationName ->
                        val dataEntererOrganizationNameObject = buildJsonObject { val dataEntererOrganizationNameObject = this
                        dataEntererOrganizationNameObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererOrganizationName")
                        dataEntererOrganizationNameObject.put("valueString", dataEntererOrganizationName)
                        }
                        arrayBuilder.add(dataEntererOrganizationNameObject)
                    }

                    // LOCAL DATE TIME
                    // FHIR path name: dataEntererTime
                    // Required: false
                    it.dataEntererTime?.let { dataEntererTime ->
                        val dataEntererTimeObject = buildJsonObject { val dataEntererTimeObject = this
                        dataEntererTimeObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/dataEntererTime")
                        // The time value goes through FhirHelper's toFhir on the entry, the same
                        // route as cpr, and is read back by LocalDateTimeMapper from the whole
                        // entry.
                        with(FhirHelper) { dataEntererTimeObject.toFhir(dataEntererTime) }
                        }
                        arrayBuilder.add(dataEntererTimeObject)
                    }

                    // VALUESET
                    // FHIR path name: operation
                    // Required: false
                    it.operation?.let { operation ->
                        val operationObject = buildJsonObject { val operationObject = this
                        operationObject.put("url", "http://curafhir.dk/x/CuraIntTemporaryAddress/operation")
                        // operation also goes through FhirHelper's toFhir, while mapJson expects
                        // the code under valueCode.
                        with(FhirHelper) { operationObject.toFhir(operation) }
                        }
                        arrayBuilder.add(operationObject)
                    }


                    }
                    // extension is always present here, because the cpr entry makes the array
                    // non-empty.
                    put("extension", arrayBuilder)
                }
            }
        }
    }
}
