/*
 * Converts a StructureDefinition-shaped JSON object to and from the
 * CuraDynamicObservationStructureDefinition model, through a companion object that implements
 * BaseResourceMapper. mapJson reads standard fields from top-level keys and Cura-specific fields
 * from the resource's "extension" array, matching each entry by its url and handing nested shapes
 * to other mappers. The id and seven other required fields must each resolve, or fall back to
 * CoreInvalidEntityHandler, or else throw. mapToFhir goes the other way: it writes standard fields
 * directly and gathers every Cura-specific field into one extension list that is written last. The
 * methods share no state, and a round trip holds only while the extension URLs and value keys
 * match between them.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ExtensionContextEnum
import com.privivio.cura.kotlin.valuesets.dstu2.StructureDefinitionKindEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Has no members of its own, so callers use the class name itself as the mapper through its
 * companion object.
 */
class CuraDynamicObservationStructureDefinitionMapper {
    /**
     * The companion is the BaseResourceMapper instance for this model type, and both directions of
     * the mapping live here.
     */
    companion object : BaseResourceMapper<CuraDynamicObservationStructureDefinition> {
        /**
         * Builds the model in three passes: required fields first, each with a fallback and a
         * throw; then optional fields, which simply stay null when absent; then meta information.
         * The includes map is passed on to nested mappers that accept it, and is not read here
         * directly.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : CuraDynamicObservationStructureDefinition? {
            // A null input maps to a null result rather than an exception, which matches the
            // nullable return type.
            if(jsonResource == null) {
                return null
            }

            // The extension array is read once and shared by every extension lookup below. It is
            // null when the resource has no "extension" key, and the JsonHelper lookups are handed
            // that null as is.
            val extensions: JsonArray? = jsonResource["extension"]?.jsonArray

            // The id is checked before any other field because every later error message names it.
            // That is also why this one message reports the resource as null: no id exists yet to
            // report.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field follows the same chain. First the mapper's result is used; if
            // that is null, CoreInvalidEntityHandler.handleRequiredFieldMissing is asked for a
            // value; only if that also yields null is a PlatformServiceException thrown, naming
            // the field and the id.
            val abstract2: Boolean = BooleanMapper.mapJson(jsonResource["abstract"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition","abstract") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.abstract of type: ${Boolean::class.simpleName} not found for resource: $id")
            // The "code" array is handed whole to CodingMapper, so the fallback chain starts only
            // when the mapper returns null for the list, not when single entries fail.
            val code: List<Coding> = CodingMapper.mapJsonList(jsonResource["code"]?.jsonArray?.toList(), includes) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition", "code") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.code of type: ${List::class.simpleName} not found for resource: $id")
            // The enum is looked up from the primitive's string content. An absent "kind" key, or
            // a string for which StructureDefinitionKindEnum.get returns null, ends up in the same
            // fallback chain.
            val kind: StructureDefinitionKindEnum = (StructureDefinitionKindEnum.get(jsonResource["kind"]?.jsonPrimitive?.content)) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition", "kind") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.kind of type: ${StructureDefinitionKindEnum::class.simpleName} not found for resource: $id")
            val name: String = StringMapper.mapJson(jsonResource["name"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition","name") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.name of type: ${String::class.simpleName} not found for resource: $id")
            // Each extension entry with the matching url gives at most one role, read from the
            // first coding of its valueCodeableConcept; other codings are ignored. Entries whose
            // code does not resolve are dropped by mapNotNull. If matching entries exist but none
            // resolve, the result is an empty list, not null, so the fallback runs only when
            // findJsonObjectList itself returns null.
            val relevantForUserRoles: List<CuraUserRole> = JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantForUserRoles")?.mapNotNull {
                CuraUserRole.get(it["valueCodeableConcept"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            } ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition","relevantForUserRoles") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.relevantForUserRoles of type: ${List::class.simpleName} not found for resource: $id")
            val status: ConformanceResourceStatusEnum = (ConformanceResourceStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition", "status") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.status of type: ${ConformanceResourceStatusEnum::class.simpleName} not found for resource: $id")
            val url: Uri = UriMapper.mapJson(jsonResource["url"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraDynamicObservationStructureDefinition","url") ?: throw PlatformServiceException("Required value for field: CuraDynamicObservationStructureDefinition.url of type: ${Uri::class.simpleName} not found for resource: $id")
            // Read the same way as relevantForUserRoles, but it is optional: with no matching
            // extensions the field stays null and no handler or exception is involved.
            val allowedFollowUpUserRoles: List<CuraUserRole>? = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/allowedFollowUpUserRoles")?.mapNotNull {
                CuraUserRole.get(it["valueCodeableConcept"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            }
            // From here on, every field is optional, and a missing key or a mapper returning null
            // leaves the model property null.
            val base: Uri? = UriMapper.mapJson(jsonResource["base"])
            // The whole matching extension object, not a value member inside it, goes to
            // BooleanMapper, so pulling the Boolean out of that shape is up to the mapper.
            // mapToFhir writes these flags back through FhirHelper.toFhir into the same kind of
            // object.
            val commentsDisabled: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/commentsDisabled"))
            val constrainedType: String? = StringMapper.mapJson(jsonResource["constrainedType"])
            // Nested backbone elements like contact get their own mapper, which receives the raw
            // array elements and the includes map.
            val contact: List<CuraDynamicObservationStructureDefinition.Contact>? = CuraDynamicObservationStructureDefinition_ContactMapper.mapJsonList(jsonResource["contact"]?.jsonArray?.toList(), includes)
            val context: List<String>? = StringMapper.mapJsonList(jsonResource["context"]?.jsonArray?.toList())
            val contextType: ExtensionContextEnum? = ExtensionContextEnum.get(jsonResource["contextType"]?.jsonPrimitive?.content)
            val copyright: String? = StringMapper.mapJson(jsonResource["copyright"])
            val date: LocalDateTime? = LocalDateTimeMapper.mapJson(jsonResource["date"])
            // Every matching extension object is passed as a whole to
            // DefaultFollowUpPractitionerRolesMapper, which reads its own keys from it. mapToFhir
            // mirrors this by merging that mapper's output into an object that already carries the
            // url.
            val defaultFollowUpPractitionerRoles: List<DefaultFollowUpPractitionerRoles>? = DefaultFollowUpPractitionerRolesMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles"),includes)
            val description: String? = StringMapper.mapJson(jsonResource["description"])
            // Differential and snapshot are single JSON objects rather than arrays, so the nested
            // mapper gets the object itself.
            val differential: CuraDynamicObservationStructureDefinition.Differential? = CuraDynamicObservationStructureDefinition_DifferentialMapper.mapJson(jsonResource["differential"]?.jsonObject, includes)
            val display: String? = StringMapper.mapJson(jsonResource["display"])
            val dynamicObservationElementGrouping: List<DynamicObservationElementGrouping>? = DynamicObservationElementGroupingMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping"), includes)
            val dynamicObservationFormula: List<DynamicObservationFormula>? = DynamicObservationFormulaMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula"), includes)
            // This extension's url does not share the CuraDynamicObservationStructureDefinition
            // prefix used by the other extensions here. mapToFhir writes the same url, so the two
            // must change together.
            val dynamicObservationInstructionLink: DynamicObservationInstructionLink? = DynamicObservationInstructionLinkMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/DynamicObservationInstructionLink"), includes)
            val experimental: Boolean? = BooleanMapper.mapJson(jsonResource["experimental"])
            val fhirVersion: String? = StringMapper.mapJson(jsonResource["fhirVersion"])
            // Single-valued role: only the first extension with this url is consulted, and only
            // the first coding inside its valueCodeableConcept. A code that CuraUserRole.get does
            // not resolve gives null.
            val followUpUserRole: CuraUserRole? = CuraUserRole.get(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/followUpUserRole")?.let { it["valueCodeableConcept"] }?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            // Decoded like followUpUserRole, but against InformationTypeValueSet. Only the
            // coding's code is read, while mapToFhir writes both code and system.
            val informationType: InformationTypeValueSet? = InformationTypeValueSet.get(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/informationType")?.let { it["valueCodeableConcept"] }?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            val isFollowUpTaskEnabled: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/isFollowUpTaskEnabled"))
            val mapping: List<CuraDynamicObservationStructureDefinition.Mapping>? = CuraDynamicObservationStructureDefinition_MappingMapper.mapJsonList(jsonResource["mapping"]?.jsonArray?.toList(), includes)
            val multipleFollowUpTasksAllowed: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/multipleFollowUpTasksAllowed"))
            // Each matching extension carries a single coding under "valueCoding". Entries without
            // that key are dropped before CodingMapper sees the list.
            val observationConditionReference: List<Coding>? = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/observationConditionReference")?.mapNotNull { it["valueCoding"]?.jsonObject }, includes)
            val publisher: String? = StringMapper.mapJson(jsonResource["publisher"])
            val relevantCreatorUserRoles: List<CuraUserRole>? = JsonHelper.findJsonObjectList(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantCreatorUserRoles")?.mapNotNull {
                CuraUserRole.get(it["valueCodeableConcept"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            }
            val requirements: String? = StringMapper.mapJson(jsonResource["requirements"])
            val selectionListCalculationValue: List<SelectionListCalculationValue>? = SelectionListCalculationValueMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue"), includes)
            val snapshot: CuraDynamicObservationStructureDefinition.Snapshot? = CuraDynamicObservationStructureDefinition_SnapshotMapper.mapJson(jsonResource["snapshot"]?.jsonObject, includes)
            val stepwiseDocumented: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/stepwiseDocumented"))
            // Each theme extension holds one CodeableConcept under "valueCodeableConcept", and
            // entries lacking it are skipped. With two theme extensions present, the list has two
            // concepts in extension order.
            val theme: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/theme")?.mapNotNull { it["valueCodeableConcept"]?.jsonObject }, includes)
            val useContext: List<CodeableConcept>? = CodeableConceptMapper.mapJsonList(jsonResource["useContext"]?.jsonArray?.toList(), includes)
            val version: String? = StringMapper.mapJson(jsonResource["version"])
            val visibleInCuraDialogEnabled: Boolean? = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/visibleInCuraDialogEnabled"))
            // Meta information is read last and is given the class's own fhirProfile. The model's
            // meta is non-null here, though mapToFhir still null-checks it.
            val meta: MetaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraDynamicObservationStructureDefinition.fhirProfile)

            // Every local is passed by name, so reordering the constructor's parameters does not
            // change the mapping.
            return CuraDynamicObservationStructureDefinition(
                id = id,
                abstract = abstract2,
                code = code,
                kind = kind,
                name = name,
                relevantForUserRoles = relevantForUserRoles,
                status = status,
                url = url,
                allowedFollowUpUserRoles = allowedFollowUpUserRoles,
                base = base,
                commentsDisabled = commentsDisabled,
                constrainedType = constrainedType,
                contact = contact,
                context = context,
                contextType = contextType,
                copyright = copyright,
                date = date,
                defaultFollowUpPractitionerRoles = defaultFollowUpPractitionerRoles,
                description = description,
                differential = differential,
                display = display,
                dynamicObservationElementGrouping = dynamicObservationElementGrouping,
                dynamicObservationFormula = dynamicObservationFormula,
                dynamicObservationInstructionLink = dynamicObservationInstructionLink,
                experimental = experimental,
                fhirVersion = fhirVersion,
                followUpUserRole = followUpUserRole,
                identifier = identifier,
                informationType = informationType,
                isFollowUpTaskEnabled = isFollowUpTaskEnabled,
                mapping = mapping,
                multipleFollowUpTasksAllowed = multipleFollowUpTasksAllowed,
                observationConditionReference = observationConditionReference,
                publisher = publisher,
                relevantCreatorUserRoles = relevantCreatorUserRoles,
                requirements = requirements,
                selectionListCalculationValue = selectionListCalculationValue,
                snapshot = snapshot,
                stepwiseDocumented = stepwiseDocumented,
                theme = theme,
                useContext = useContext,
                version = version,
                visibleInCuraDialogEnabled = visibleInCuraDialogEnabled,
                meta = meta
            )
        }

        /**
         * Produces a FHIR StructureDefinition JSON object. Keys are put in a fixed sequence, and
         * the output order follows that sequence. All Cura-specific data goes to the extension
         * list, which is written last.
         */
        override fun mapToFhir(resource: CuraDynamicObservationStructureDefinition?) : JsonObject? {
            // A null model gives a null JSON result, the mirror of mapJson's null handling.
            if(resource == null) {
                return null
            }

            // Collects one JSON object per Cura-specific extension value while the fields are
            // walked. It is only turned into the "extension" array at the end, so every extension
            // block must run before that final put.
            val extensionList = mutableListOf<JsonObject>()
            val fhirResource = JsonObjectBuilder()

            // The resource type is always the plain FHIR name; the Cura profile is recorded only
            // in meta.profile.
            fhirResource.put("resourceType", "StructureDefinition")
            // Only the id's idPart is written here, while its version goes into meta.versionId
            // below.
            fhirResource.put("id", resource.id.idPart)

            // The meta object is built whole in one nested builder and put once, so everything
            // inside it must be added inside this apply block.
            fhirResource.put("meta", JsonObjectBuilder().apply {
                // The class profile always comes first in the profile array, followed by any
                // additional profiles in their stored order. With two additional profiles, the
                // array holds three entries.
                val profilesArray = JsonArrayBuilder().apply {
                    add(CuraDynamicObservationStructureDefinition.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach { add(it) }
                }
                put("profile", profilesArray.build())
                // lastUpdated is written only when present, so a null meta or a null timestamp
                // leaves the key out rather than writing a JSON null.
                if(resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                // The id's version becomes meta.versionId, paired with idPart written at the top
                // level.
                if(resource.id.version != null) put("versionId", resource.id.version)
                val timestamps: CKTimestamp? = resource.meta?.timestamps
                // When timestamps exist, meta gets an "extension" array even if all four
                // conversions below return null, in which case the array is empty.
                if(timestamps != null) {
                    put("extension", JsonArrayBuilder().apply {
                        // Each of the four timestamps is converted by CuraTimestampMapper; a null
                        // result skips that entry. From a successful result only the nested
                        // "extension" member is copied, under a url naming which of the four
                        // timestamps it is.
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                            add(JsonObjectBuilder().apply {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                // If the converted timestamp has no "extension" member, the entry
                                // is still added but holds only its url.
                                it["extension"]?.let { put("extension", it) }
                            }.build())
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                            add(JsonObjectBuilder().apply {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { put("extension", it) }
                            }.build())
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                            add(JsonObjectBuilder().apply {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { put("extension", it) }
                            }.build())
                        }

                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                            add(JsonObjectBuilder().apply {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { put("extension", it) }
                            }.build())
                        }
                    }.build())
                }
            }.build())

            // url, name, status, kind, abstract and code are written without null checks, matching
            // the fields that mapJson treats as required.
            fhirResource.put("url", resource.url.toFhir())
            // The identifier list is written whenever it is non-null, so an empty list gives an
            // empty JSON array rather than a missing key.
            if(resource.identifier != null) {
                val fhirArray = JsonArrayBuilder()
                for(element in resource.identifier) {
                    fhirArray.add(element.toFhir())
                }
                fhirResource.put("identifier", fhirArray.build())
            }
            if(resource.version != null) fhirResource.put("version", resource.version.toFhir())
            fhirResource.put("name", resource.name.toFhir())
            if(resource.display != null) fhirResource.put("display", resource.display.toFhir())
            fhirResource.put("status", resource.status.toFhir())
            if(resource.experimental != null) fhirResource.put("experimental", resource.experimental.toFhir())
            if(resource.publisher != null) fhirResource.put("publisher", resource.publisher.toFhir())
            // Contacts that ContactMapper maps to null are dropped, but the "contact" key is still
            // written. A list of two contacts where one maps to null gives an array of one.
            if(resource.contact != null) {
                val fhirArray = JsonArrayBuilder()
                for(element in resource.contact) {
                    CuraDynamicObservationStructureDefinition_ContactMapper.mapToFhir(element)?.let {
                        fhirArray.add(it)
                    }
                }
                fhirResource.put("contact", fhirArray.build())
            }
            if(resource.date != null) fhirResource.put("date", resource.date.toFhir())
            if(resource.description != null) fhirResource.put("description", resource.description.toFhir())
            // useContext stays a top-level FHIR field, while theme, which is also a list of
            // CodeableConcepts, goes out as extensions further down.
            if(resource.useContext != null) {
                val fhirArray = JsonArrayBuilder()
                for(element in resource.useContext) {
                    CodeableConceptMapper.mapToFhir(element)?.let { fhirArray.add(it) }
                }
                fhirResource.put("useContext", fhirArray.build())
            }
            if(resource.requirements != null) fhirResource.put("requirements", resource.requirements.toFhir())
            if(resource.copyright != null) fhirResource.put("copyright", resource.copyright.toFhir())

            // code is always written, even when every coding maps to null or the list is empty;
            // then the array is empty.
            val codingArray = JsonArrayBuilder()
            for(element in resource.code) {
                CodingMapper.mapToFhir(element)?.let { codingArray.add(it) }
            }
            fhirResource.put("code", codingArray.build())


            if(resource.fhirVersion != null) fhirResource.put("fhirVersion", resource.fhirVersion.toFhir())
            if(resource.mapping != null) {
                val fhirArray = JsonArrayBuilder()
                for(element in resource.mapping) {
                    CuraDynamicObservationStructureDefinition_MappingMapper.mapToFhir(element)?.let {
                        fhirArray.add(it)
                    }
                }
                fhirResource.put("mapping", fhirArray.build())
            }
            // Enum-valued fields go through FhirHelper's toFhir extension, the counterpart of the
            // enum get lookups in mapJson.
            fhirResource.put("kind", resource.kind.toFhir())
            if(resource.constrainedType != null) fhirResource.put("constrainedType", resource.constrainedType.toFhir())
            fhirResource.put("abstract", resource.abstract.toFhir())
            if(resource.contextType != null) fhirResource.put("contextType", resource.contextType.toFhir())
            if(resource.context != null) {
                val fhirArray = JsonArrayBuilder()
                for(element in resource.context) {
                    fhirArray.add(element.toFhir())
                }
                fhirResource.put("context", fhirArray.build())
            }
            if(resource.base != null) fhirResource.put("base", resource.base.toFhir())
            // snapshot and differential are written only when their mappers return non-null, so a
            // model value that fails to convert leaves the key out.
            if(resource.snapshot != null) CuraDynamicObservationStructureDefinition_SnapshotMapper.mapToFhir(resource.snapshot)?.let { fhirResource.put("snapshot", it) }
            if(resource.differential != null) CuraDynamicObservationStructureDefinition_DifferentialMapper.mapToFhir(resource.differential)?.let{ fhirResource.put("differential", it) }


            // Complex extensions are built by putting the url first and then merging in every key
            // of the nested mapper's output. A key in that output with the same name as one
            // already put replaces it.
            if(resource.dynamicObservationInstructionLink != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/DynamicObservationInstructionLink")
                    DynamicObservationInstructionLinkMapper.mapToFhir(resource.dynamicObservationInstructionLink)?.forEach { (name, value) -> put(name, value) }
                }.build()

                extensionList.add(obj)
            }

            // Coded values go out as a CodeableConcept with a single Coding of the value's code
            // and system, which is the first-coding shape mapJson reads back.
            if(resource.informationType != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/informationType")
                    CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = resource.informationType.code, system = Uri(resource.informationType.system)))))?.let { put("valueCodeableConcept", it) }
                }.build()

                extensionList.add(obj)
            }


            // List-valued extensions become one extension object per item, all with the same url,
            // not one object holding an array. Two references produce two extension entries.
            if(resource.observationConditionReference != null) {
                resource.observationConditionReference.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/observationConditionReference")
                        CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            if(resource.theme != null) {
                resource.theme.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/theme")
                        CodeableConceptMapper.mapToFhir(it)?.let { put("valueCodeableConcept", it) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            // This list is non-nullable in the model, so there is no null check. Each role becomes
            // its own extension. For example, two roles give two entries with the same url, each
            // holding one coding, and mapJson collects them back into a list of two.
            resource.relevantForUserRoles.forEach { item ->
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantForUserRoles")
                    CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = item.code, system = Uri(item.system)))))?.let { put("valueCodeableConcept", it) }
                }.build()

                extensionList.add(obj)
            }

            // Unlike relevantForUserRoles, an absent list here writes no extensions at all, and
            // mapJson then reads the field back as null.
            if(resource.relevantCreatorUserRoles != null) {
                resource.relevantCreatorUserRoles.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantCreatorUserRoles")
                        CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = it.code, system = Uri(it.system)))))?.let { put("valueCodeableConcept", it) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            if(resource.allowedFollowUpUserRoles != null) {
                resource.allowedFollowUpUserRoles.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/allowedFollowUpUserRoles")
                        CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = it.code, system = Uri(it.system)))))?.let { put("valueCodeableConcept", it) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            // Each practitioner role is merged from its mapper's output into an object carrying
            // this url, which mapJson later hands back whole to the same mapper.
            if(resource.defaultFollowUpPractitionerRoles != null) {
                resource.defaultFollowUpPractitionerRoles.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles")
                        DefaultFollowUpPractitionerRolesMapper.mapToFhir(it)?.forEach { (name, value) -> put(name, value) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            // Single-valued role, so at most one extension with this url is written, matching
            // mapJson's use of findJsonObject.
            if(resource.followUpUserRole != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/followUpUserRole")
                    CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(code = resource.followUpUserRole.code, system = Uri(resource.followUpUserRole.system)))))?.let { put("valueCodeableConcept", it) }
                }.build()

                extensionList.add(obj)
            }

            if(resource.stepwiseDocumented != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/stepwiseDocumented")
                    // FhirHelper.toFhir writes the Boolean into this builder, next to the url,
                    // producing the object that BooleanMapper receives whole in mapJson. The four
                    // flags below follow the same pattern.
                    FhirHelper.toFhir(this, resource.stepwiseDocumented)
                }.build()
                extensionList.add(obj)


            }

            if(resource.commentsDisabled != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/commentsDisabled")
                    FhirHelper.toFhir(this, resource.commentsDisabled)
                }.build()
                extensionList.add(obj)

            }

            if(resource.visibleInCuraDialogEnabled != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/visibleInCuraDialogEnabled")
                    FhirHelper.toFhir(this, resource.visibleInCuraDialogEnabled)
                }.build()
                extensionList.add(obj)


            }

            if(resource.isFollowUpTaskEnabled != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/isFollowUpTaskEnabled")
                    FhirHelper.toFhir(this, resource.isFollowUpTaskEnabled)
                }.build()
                extensionList.add(obj)
            }

            if(resource.multipleFollowUpTasksAllowed != null) {
                val obj = JsonObjectBuilder().apply {
                    put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/multipleFollowUpTasksAllowed")
                    FhirHelper.toFhir(this, resource.multipleFollowUpTasksAllowed)
                }.build()
                extensionList.add(obj)

            }

            // Groupings, formulas and selection-list values each produce one merged extension per
            // item, read back in mapJson with findJsonObjectList under the same url.
            if(resource.dynamicObservationElementGrouping != null) {
                resource.dynamicObservationElementGrouping.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping")
                        DynamicObservationElementGroupingMapper.mapToFhir(it)?.forEach { (name, value) -> put(name, value) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            if(resource.dynamicObservationFormula != null) {
                resource.dynamicObservationFormula.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula")
                        DynamicObservationFormulaMapper.mapToFhir(it)?.forEach { (name, value) -> put(name, value) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            // This is the last block that adds to extensionList; anything added after the put
            // below would not appear in the output.
            if(resource.selectionListCalculationValue != null) {
                resource.selectionListCalculationValue.forEach {
                    val obj = JsonObjectBuilder().apply {
                        put("url", "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue")
                        SelectionListCalculationValueMapper.mapToFhir(it)?.forEach { (name, value) -> put(name, value) }
                    }.build()

                    extensionList.add(obj)
                }
            }

            // The "extension" key is written on every call. When no Cura-specific field is set,
            // the output holds an empty array.
            fhirResource.put("extension", JsonArrayBuilder().apply {
                extensionList.forEach {
                    add(it)
                }
            }.build())
            // The built object is returned fresh on each call; no builder or list is kept between
            // calls.
            return fhirResource.build()
        }
    }
}
