/*
 * Converts a CuraIntContactInformation to and from a FHIR "Basic" JSON resource, using a companion
 * object that implements BaseResourceMapper. mapJson reads the id, the top-level code and a set of
 * extension entries. It matches each extension by its url and passes it to a field-specific
 * mapper. mapToFhir writes the same urls back into an extension array, and adds a meta block with
 * profiles, version and the four timestamps. When the required code or cpr is missing,
 * CuraInvalidEntityHandler is asked for a substitute, and an exception is thrown if it returns
 * null. Both methods return null for null input.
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
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The class holds no state. All behaviour is in the companion, so callers use the class name
 * itself as the mapper.
 */
public class CuraIntContactInformationMapper {
    /**
     * The companion is the BaseResourceMapper instance for this model. Both directions live here,
     * so a url string changed in one method must be changed in the other.
     */
    public companion object : BaseResourceMapper<CuraIntContactInformation> {
        /**
         * Returns null only for null input. A missing id or an unrecoverable required field throws
         * PlatformServiceException instead. The includes map is forwarded only to the code and
         * name mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntContactInformation? {
            if (jsonResource == null) {
                return null
            }
            
            // This stays null when the resource has no "extension" key, and the null is still
            // handed to every url lookup below. A non-array value here makes jsonArray throw
            // IllegalArgumentException.
            val extensionArray = jsonResource["extension"]?.jsonArray
            // The id is required. With no id to name, the error message reports the resource as
            // null.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // This string form of the id is used only in the error messages below.
            val idPartOfValueObject: String = id.toString()
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            // When code is absent or maps to null, the handler may supply a replacement. That
            // replacement is cast to CodeableConcept, so a value of another type fails with
            // ClassCastException. A null from the handler leads to the exception.
            var code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
            if (code == null) {
                code = (handler.handleRequiredFieldMissing("CuraIntContactInformation",
                "code") ?: throw PlatformServiceException("Required value for field: CuraIntContactInformation.code of type: ${CodeableConcept::class.simpleName} not found for resource: $idPartOfValueObject")) as CodeableConcept
            }
            // The whole extension object found by url goes to IdentifierMapper, with no value key
            // unwrapped. Missing cpr follows the same handler-or-throw path as code.
            var cpr = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/cpr")?.jsonObject)
            if (cpr == null) {
                cpr = (handler.handleRequiredFieldMissing("CuraIntContactInformation",
                "cpr") ?: throw PlatformServiceException("Required value for field: CuraIntContactInformation.cpr of type: ${Identifier::class.simpleName} not found for resource: $idPartOfValueObject")) as Identifier
            }
            // Unlike the other extensions, this one has its "valueHumanName" member unwrapped
            // before mapping. If that member is absent, the name is null.
            val dataEntererName = HumanNameMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName")?.jsonObject?.get("valueHumanName")?.jsonObject, includes)
            // This and the following optional fields stay null when no extension carries their
            // url. Each mapper receives the whole extension object.
            val dataEntererOrganizationName = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName")?.jsonObject)
            val dataEntererTime = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime")?.jsonObject)
            val dataEntererType = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType")?.jsonObject)
            val homePhone = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/homePhone")?.jsonObject)
            val mobilePhone = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone")?.jsonObject)
            val workPhone = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraIntContactInformation/workPhone")?.jsonObject)
            // The class's own fhirProfile is passed in, so the helper can tell it apart from
            // additional profiles.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntContactInformation.fhirProfile)
            return CuraIntContactInformation(
                id = id,
                code = code,
                cpr = cpr,
                dataEntererName = dataEntererName,
                dataEntererOrganizationName = dataEntererOrganizationName,
                dataEntererTime = dataEntererTime,
                dataEntererType = dataEntererType,
                homePhone = homePhone,
                mobilePhone = mobilePhone,
                workPhone = workPhone,
                meta = meta,
            )
        }
        /**
         * Builds the JSON from scratch. Fields that are null are left out, except the profile
         * array, the extension array and the cpr entry, which are always written.
         */
        override fun mapToFhir(resource: CuraIntContactInformation?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                val meta = resource.meta
                putJsonObject("meta") {
                    // The class profile is always first, followed by any additional profiles. The
                    // array is written even when meta is null, so it then holds the single
                    // profile.
                    putJsonArray("profile") {
                        add(CuraIntContactInformation.fhirProfile)
                        meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    
                    // lastUpdated is copied only when present.
                    if (meta?.lastUpdated != null) {
                        put("lastUpdated", meta.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    
                    // Each of the four timestamps is mapped separately. Only the mapped object's
                    // "extension" member is kept, wrapped in a new object with that timestamp
                    // type's url. The order is server created, server updated, client created,
                    // client updated. For example, if only serverCreated and clientUpdated map to
                    // non-null, the array holds two entries in that order. If timestamps exist but
                    // all four map to null, an empty extension array is still written.
                    val timestamps = meta?.timestamps
                    if (timestamps != null) {
                        val timestampsJsonArray = buildJsonArray {
                            val timestampServerCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (timestampServerCreated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // If the mapped timestamp has no "extension" key, the
                                        // entry carries only its url.
                                        timestampServerCreated["extension"]?.apply { put("extension", this) }
                                    })
                            }
                            val timestampServerUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (timestampServerUpdated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        timestampServerUpdated["extension"]?.apply { put("extension", this) }
                                    })
                            }
                            val timestampClientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (timestampClientCreated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        timestampClientCreated["extension"]?.apply { put("extension", this) }
                                    })
                            }
                            val timestampClientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (timestampClientUpdated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        timestampClientUpdated["extension"]?.apply { put("extension", this) }
                                    })
                            }
                        }
                        put("extension", timestampsJsonArray)
                    }
                }
                
                // The "code" key is omitted when the mapper returns null.
                CodeableConceptMapper.mapToFhir(resource.code)?.apply { put("code", this) }
                // The cpr entry always comes first. The others follow only when non-null, in an
                // order that differs from the reads in mapJson; mapJson finds entries by url, so
                // their position does not matter there.
                putJsonArray("extension") {
                    addJsonObject {
                    put("url", "http://curafhir.dk/x/CuraIntContactInformation/cpr")
                    // FhirHelper.toFhir writes the identifier into this extension object and
                    // decides which value key is used.
                    FhirHelper.toFhir(this, resource.cpr)
                    }
                    resource.mobilePhone?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/mobilePhone")
                            // Inside addJsonObject, this is the builder, so this@apply is needed
                            // to reach the phone string.
                            put("valueString", this@apply)
                        }
                    }
                    resource.homePhone?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/homePhone")
                            put("valueString", this@apply)
                        }
                    }
                    resource.workPhone?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/workPhone")
                            put("valueString", this@apply)
                        }
                    }
                    resource.dataEntererName?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererName")
                            // If the name mapper returns null, the entry keeps its url but has no
                            // value.
                            HumanNameMapper.mapToFhir(this@apply)?.apply { put("valueHumanName", this) }
                        }
                    }
                    resource.dataEntererType?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererType")
                            put("valueString", this@apply)
                        }
                    }
                    resource.dataEntererOrganizationName?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererOrganizationName")
                            put("valueString", this@apply)
                        }
                    }
                    resource.dataEntererTime?.apply {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntContactInformation/dataEntererTime")
                            // Here this is the extension builder and this@apply is the
                            // LocalDateTime, which FhirHelper writes into it.
                            FhirHelper.toFhir(this, this@apply)
                        }
                    }
                    }
            }
        }
    }
}
