/*
 * Converts a FHIR Patient JSON object into a CuraCitizen model and back. mapJson reads standard
 * Patient keys directly and reads Cura-specific values from the resource's extension array,
 * choosing entries by their url and handing each to a type-specific mapper. The includes map is
 * passed to nested mappers. id, identifier, maritalStatusExtended and name are required: a missing
 * one is first sent to the invalid-entity handler, and if that gives nothing a
 * PlatformServiceException is thrown. mapToFhir rebuilds the same layout, so each extension url
 * must be spelled the same in both directions for a value to survive a round trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.CitizenHomeTypeValueSet
import com.privivio.cura.kotlin.valuesets.MaritalStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AdministrativeGenderEnum
import com.privivio.cura.kotlin.valuesets.dstu2.MaritalStatusCodesEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

/**
 * The class holds no state of its own; all work is in the companion object, which implements
 * BaseResourceMapper<CuraCitizen>, so callers use CuraCitizenMapper.mapJson and
 * CuraCitizenMapper.mapToFhir directly.
 */
class CuraCitizenMapper {
    companion object : BaseResourceMapper<CuraCitizen> {
        /**
         * Returns null only for null input. Otherwise it either returns a fully built CuraCitizen
         * or throws PlatformServiceException when a required field cannot be filled. includes is
         * handed unchanged to every nested mapper that takes it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCitizen? {
            // Null input gives null rather than an exception, the same as mapToFhir.
            if (jsonResource == null) return null;

            // The extension array is read once and shared by every extension lookup below. When
            // the resource has no extension key it stays null and each lookup receives null. If
            // the key holds something other than an array, jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray;

            // The id is resolved before anything else because every later error message embeds its
            // string form. Without an id no model is built.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}");
            val resourceId = id.toString();
            // Each required field below is tried in this order: first the JSON value, then this
            // handler's result cast to the field type. Only when both are null is the exception
            // thrown.
            val invalidEntityHandler: InvalidEntityHandler = CoreInvalidEntityHandler;
    
            // Only the first element of the identifier array is read, and getOrNull(0) makes an
            // empty array behave like a missing key. mapToFhir writes back a single-element array,
            // so a Patient with two identifiers comes back with one.
            var identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
                ?: invalidEntityHandler.handleRequiredFieldMissing("CuraCitizen", "identifier") as Identifier?
                ?: throw PlatformServiceException("Required value for field: CuraCitizen.identifier of type: ${Identifier::class.simpleName} not found for resource: ${resourceId}");
                
            // Example: an extension entry with this url and valueCode "A" yields content "A",
            // which MaritalStatusValueSet.get then resolves. The let has no safe call, so get also
            // runs when the entry or its code is absent and receives null then. The elvis chain
            // then falls through to the handler and finally to the exception.
            var maritalStatusExtended = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/maritalStatusExtended")
                ?.get("valueCode")?.jsonPrimitive?.content
                .let { MaritalStatusValueSet.get(it) }
                ?: invalidEntityHandler.handleRequiredFieldMissing("CuraCitizen", "maritalStatusExtended") as MaritalStatusValueSet?
                ?: throw PlatformServiceException("Required value for field: CuraCitizen.maritalStatusExtended of type: ${MaritalStatusValueSet::class.simpleName} not found for resource: $resourceId");
                
            // The name array is converted to a list of JsonElement and mapped by HumanNameMapper.
            // Because the field is required, a null result goes to the handler and then to the
            // exception.
            var name = HumanNameMapper.mapJsonList(jsonResource["name"]?.jsonArray?.toList(), includes)
                ?: invalidEntityHandler.handleRequiredFieldMissing("CuraCitizen", "name") as List<HumanName>?
                ?: throw PlatformServiceException("Required value for field: CuraCitizen.name of type: ${List::class.simpleName} not found for resource: ${resourceId}");
                
            // From here on every field is optional. A missing key or extension leaves the value
            // null; nothing is thrown or sent to the handler.
            var active = BooleanMapper.mapJson(jsonResource["active"])
    
    
            // Standard Patient fields such as address, birthDate, telecom, communication and
            // contact are read from their top-level keys. Cura-only fields come from the extension
            // array.
            var address = CuraAddressMapper.mapJsonList(jsonResource["address"]?.jsonArray?.toList(), includes)
            // Scalar extensions pass the whole extension entry to their mapper, not a value key
            // inside it. The write side mirrors this by calling FhirHelper.toFhir(this, value)
            // inside the same entry.
            var addressMoveInDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/addressMoveInDate"))
            // Coding- and period-typed extensions differ from scalars: the value object
            // (valuePeriod here, valueCoding elsewhere) is pulled out first and only that object
            // is mapped. This matches mapToFhir, which stores the mapper output under the same
            // key.
            var addressProtection = PeriodMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/addressProtection")
                ?.get("valuePeriod")?.jsonObject, includes)
            // Repeating extensions use findJsonObjectList, and each entry found for the url
            // becomes one list element. mapToFhir writes one entry per element with the same url,
            // so two attachments travel as two entries. This url sits outside the CuraCitizen path
            // and must match the one written in mapToFhir.
            var attachment = CuraAttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraAttachment"), includes)
            var attachmentData = CitizenStructuredAttachmentDataMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCitizen/attachmentData"), includes)
            var birthDate = LocalDateMapper.mapJson(jsonResource["birthDate"])
            var birthDateInfoSource = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/birthDateInfoSource"))
            var birthplace = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/birthplace")
                ?.get("valueCoding")?.jsonObject, includes)
            // CoreReferenceMapper is called with an explicit type argument: Entity here,
            // CuraPractitioner for dutyPractitioners, and CuraExternalOrganization for
            // generalPractitioner and preferredPharmacy.
            var careProvider = CoreReferenceMapper.mapJsonList<Entity>(jsonResource["careProvider"]?.jsonArray?.toList(), includes)
            var communication = CuraCitizen_CommunicationMapper.mapJsonList(jsonResource["communication"]?.jsonArray?.toList(), includes)
            var contact = CuraCitizen_ContactMapper.mapJsonList(jsonResource["contact"]?.jsonArray?.toList(), includes)
            // The decease extension is mapped from the whole entry, because the write side copies
            // every key of CuraCitizenDeceaseMapper's output into that entry next to its url.
            var decease = CuraCitizenDeceaseMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizenDecease"), includes)
            // Only the deceasedDateTime form is read, and mapToFhir writes the value back under
            // that same key.
            var deceased = LocalDateTimeMapper.mapJson(jsonResource["deceasedDateTime"])
            var dutyPractitioners = CoreReferenceMapper.mapJsonList<CuraPractitioner>(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCitizen/dutyPractitioners"), includes)
            var executiveMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/executiveMunicipality")
                ?.get("valueCoding")?.jsonObject, includes)
            var executiveMunicipalityPeriod = MunicipalityPeriodMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCitizen/executiveMunicipalityPeriod"), includes)
            // As with maritalStatusExtended, the let has no safe call, so
            // AdministrativeGenderEnum.get also receives null when gender is absent. Its result is
            // stored as is, with no required check.
            var gender = jsonResource["gender"]?.jsonPrimitive?.content.let { AdministrativeGenderEnum.get(it) }
    
            var generalEverydayPlan = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/generalEverydayPlan"))
            var generalPractitioner = CoreReferenceMapper.mapJson<CuraExternalOrganization>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/generalPractitioner"), includes)
            var generalPractitionerIdentifier = IdentifierMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/generalPractitionerIdentifier"))
            var hasExpensiveCase = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/hasExpensiveCase"))
            var hasPension = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/hasPension"))
            var hasRPN = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/hasRPN"))
            // homeType follows the same valueCode-and-lookup pattern as maritalStatusExtended, but
            // has no required fallback.
            var homeType = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/homeType")?.get("valueCode")?.jsonPrimitive?.content.let { CitizenHomeTypeValueSet.get(it) }
            var identifierStatus = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/identifierStatus")
                ?.get("valueCoding")?.jsonObject, includes)
            var insuranceGroup = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/insuranceGroup"))
            var internalContact = InternalContactMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCitizen/internalContact"), includes)
            // The code of the first coding in the maritalStatus concept is read; its system is
            // not, so the enum lookup runs on the code alone. mapToFhir rebuilds a one-coding
            // concept from the enum's code and system.
            var maritalStatusCode = jsonResource["maritalStatus"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
                .let { MaritalStatusCodesEnum.get(it) }
    
            var municipalityMoveInDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/municipalityMoveInDate"))
            var nationality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/nationality")
                ?.get("valueCoding")?.jsonObject, includes)
            var paymentMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/paymentMunicipality")
                ?.get("valueCoding")?.jsonObject, includes)
            var paymentMunicipalityPeriod = MunicipalityPeriodMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod"), includes)
    
            var preferredPharmacy = CoreReferenceMapper.mapJson<CuraExternalOrganization>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/preferredPharmacy"), includes)
            var protectedContactInformation = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/protectedContactInformation"))
            var separationDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/separationDate"))
            var sequenceId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/sequenceId"))
            var smsConsent = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/smsConsent"))
            var sourceOfIncome = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/sourceOfIncome"))
            // The two spouse dates are read as date-times, unlike the move-in and separation dates
            // above, which are read as local dates.
            var spouseDiedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/spouseDiedDate"))
            var spouseMovedStartDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/spouseMovedStartDate"))
            var subventionMunicipality = CodingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/subventionMunicipality")
                ?.get("valueCoding")?.jsonObject, includes)
    
    
            var telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)
            var videoMeetingLink = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraCitizen/videoMeetingLink"))
    
            // The model is built with named arguments. meta comes from
            // JsonModelHelper.getMetaInformation with CuraCitizen.fhirProfile, and id is the value
            // checked at the top. A field added to CuraCitizen needs a read here and a matching
            // write in mapToFhir, using the same url string on both sides.
            return CuraCitizen(
                identifier = identifier,
                maritalStatusExtended = maritalStatusExtended,
                name = name,
                active = active,    
                address = address,
                addressMoveInDate = addressMoveInDate,
                addressProtection = addressProtection,
                attachment = attachment,
                attachmentData = attachmentData,
                birthDate = birthDate,
                birthDateInfoSource = birthDateInfoSource,
                birthplace = birthplace,
                careProvider = careProvider,
                communication = communication,
                contact = contact,
                decease = decease,
                deceased = deceased,
                dutyPractitioners = dutyPractitioners,
                executiveMunicipality = executiveMunicipality,
                executiveMunicipalityPeriod = executiveMunicipalityPeriod,
                gender = gender,
                
                generalEverydayPlan = generalEverydayPlan,
                generalPractitioner = generalPractitioner,
                generalPractitionerIdentifier = generalPractitionerIdentifier,
                hasExpensiveCase = hasExpensiveCase,
                hasPension = hasPension,
                hasRPN = hasRPN,
                homeType = homeType,
                identifierStatus = identifierStatus,
                insuranceGroup = insuranceGroup,
                internalContact = internalContact,
                maritalStatus = maritalStatusCode,
            
                municipalityMoveInDate = municipalityMoveInDate,
                nationality = nationality,
                paymentMunicipality = paymentMunicipality,
                paymentMunicipalityPeriod = paymentMunicipalityPeriod,
                preferredPharmacy = preferredPharmacy,
                protectedContactInformation = protectedContactInformation,
                separationDate = separationDate,
                sequenceId = sequenceId,
                smsConsent = smsConsent,
                sourceOfIncome = sourceOfIncome,
                spouseDiedDate = spouseDiedDate,
                spouseMovedStartDate = spouseMovedStartDate,
                subventionMunicipality = subventionMunicipality,
                telecom = telecom,
                videoMeetingLink = videoMeetingLink,
                
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraCitizen.fhirProfile),
                id = id,             
            )
        }    

        /**
         * Null in gives null out. Otherwise it returns a Patient object in which model fields left
         * null are omitted, except that name, identifier, meta and the extension array are always
         * present. Keys appear in the order of the put calls below.
         */
        override fun mapToFhir(resource: CuraCitizen?): JsonObject? {
            if (resource == null) return null;

            return buildJsonObject {
                // resourceType is always Patient, whatever profiles the model's meta carries.
                put("resourceType", "Patient");
                put("id", resource.id.idPart);
            
                // The profile array always starts with CuraCitizen.fhirProfile and then appends
                // meta's additional profiles in order. For example, additional profiles A and B
                // give [CuraCitizen.fhirProfile, A, B].
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        add(CuraCitizen.fhirProfile);
                        resource.meta?.additionalProfiles?.let { for (profile in it) add(profile) }
                    })
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated);
                    // versionId is taken from the id's version, while lastUpdated is taken from
                    // meta. Either is left out when it is null.
                    if (resource.id.version != null) put("versionId", resource.id.version);
                    
                    // Each of the four timestamps becomes one nested extension entry, in the fixed
                    // order server created, server updated, client created, client updated. Any
                    // timestamp that CuraTimestampMapper maps to null is skipped. Only the
                    // extension key of each mapped timestamp is copied, beside a url taken from
                    // the matching timestamp class's fhirProfile. If timestamps is set but all
                    // four map to null, an empty extension array is still written.
                    val timestamps = resource.meta?.timestamps;
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            val serverCreatedJson = CuraTimestampMapper.mapToFhir(timestamps.serverCreated);
                            if  (serverCreatedJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile);
                                    val child = serverCreatedJson["extension"]
                                    if (child != null) put("extension", child);
                                })
                            }
                            val serverUpdatedJson = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated);
                            if  (serverUpdatedJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile);
                                    val child = serverUpdatedJson["extension"]
                                    if (child != null) put("extension", child);
                                })
                            }
                            val clientCreatedJson = CuraTimestampMapper.mapToFhir(timestamps.clientCreated);
                            if  (clientCreatedJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile);
                                    val child = clientCreatedJson["extension"]
                                    if (child != null) put("extension", child);
                                })
                            }
                            val clientUpdatedJson = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated);
                            if  (clientUpdatedJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile);
                                    val child = clientUpdatedJson["extension"]
                                    if (child != null) put("extension", child);
                                })
                            }
                        })
                    }
                })
            
                // identifier is required when reading, so this single-element array is always
                // written.
                put("identifier", buildJsonArray {
                    add(FhirHelper.toFhir(resource.identifier))
                })
                
                // active, gender, birthDate and deceasedDateTime are each written only when set.
                resource.active?.let { put("active", FhirHelper.toFhir(it)) };
                
                // name is written unconditionally because the model requires it. Elements that
                // HumanNameMapper maps to null are skipped, so the array can end up empty.
                put("name", buildJsonArray { for(value in resource.name) {
                    HumanNameMapper.mapToFhir(value)?.let { add(it); }
                }});
                
                resource.telecom?.let { put("telecom", buildJsonArray { for(value in it) {
                    CuraContactPointMapper.mapToFhir(value)?.let { add(it); }
                }})};
                
                resource.gender?.let { put("gender", FhirHelper.toFhir(it)) }
                
                resource.birthDate?.let { put("birthDate", FhirHelper.toFhir(it)) }
                resource.deceased?.let { put("deceasedDateTime", FhirHelper.toFhir(it)) };
                
                resource.address?.let { put("address", buildJsonArray { for(value in it) {
                    CuraAddressMapper.mapToFhir(value)?.let { add(it); }
                }})}
                
                // A null maritalStatus writes nothing. Otherwise the enum is wrapped in a
                // CodeableConcept holding one Coding with its code and system, the remaining
                // constructor arguments being null. That concept is then mapped to JSON, and if
                // CodeableConceptMapper returns null the key is omitted.
                resource.maritalStatus?.let { CodeableConcept(null, listOf(Coding(null, it.code, system = Uri(it.system)))) }?.let {
                    CodeableConceptMapper.mapToFhir(it)?.let { put("maritalStatus", it) };
                }
                
                resource.contact?.let { put("contact", buildJsonArray { for(value in it) {
                    CuraCitizen_ContactMapper.mapToFhir(value)?.let { add(it); }
                }})}
                
                resource.communication?.let { put("communication", buildJsonArray { for(value in it) {
                    CuraCitizen_CommunicationMapper.mapToFhir(value)?.let { add(it); }
                }})}
                
                // Each careProvider reference is converted by FhirHelper.toFhir and added to the
                // array.
                resource.careProvider?.let { put("careProvider", buildJsonArray { for(value in it) {
                    add(FhirHelper.toFhir(value));
                }})}
                
                // The extension array is always written and is never empty, because the
                // maritalStatusExtended entry near the end is added unconditionally. Every entry
                // carries the url string that mapJson searches for; changing it on one side only
                // makes the field vanish on the next read.
                put("extension", buildJsonArray {

                    // If CodingMapper returns null, the entry is still added with only its url.
                    // The same holds for the other valueCoding and valuePeriod entries below.
                    resource.identifierStatus?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/identifierStatus");
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it); };
                        })
                    }
                    // FhirHelper.toFhir(this, value) writes the value into the entry being built,
                    // beside the url. mapJson reads it back by passing the whole entry to the
                    // matching scalar mapper.
                    resource.hasRPN?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/hasRPN")
                            FhirHelper.toFhir(this, it) 
                        })}
                    resource.insuranceGroup?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/insuranceGroup");
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    // Decease is flattened: every key of CuraCitizenDeceaseMapper's output is
                    // copied into this entry after its url instead of being nested under a value
                    // key.
                    resource.decease?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizenDecease")
                            CuraCitizenDeceaseMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })}
                    
                    // generalEverydayPlan is written directly as valueString, and mapJson reads it
                    // back with StringMapper from the whole entry.
                    resource.generalEverydayPlan?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/generalEverydayPlan");
                            put("valueString", it);
                        })
                    }
                    
                    resource.generalPractitioner?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/generalPractitioner")
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    resource.generalPractitionerIdentifier?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/generalPractitionerIdentifier")
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    // Each duty practitioner reference gets its own entry with the same url, and
                    // findJsonObjectList collects them back into a list. Three references give
                    // three entries.
                    resource.dutyPractitioners?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/dutyPractitioners")
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    
                    resource.nationality?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/nationality")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) };
                        })
                    }
                    resource.municipalityMoveInDate?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/municipalityMoveInDate");
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    resource.addressMoveInDate?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/addressMoveInDate");
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    resource.separationDate?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/separationDate");
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    
                    resource.preferredPharmacy?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/preferredPharmacy")
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    resource.addressProtection?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/addressProtection")
                            PeriodMapper.mapToFhir(it)?.let { put("valuePeriod", it) };
                        })
                    }
                    resource.paymentMunicipality?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/paymentMunicipality")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) };
                        })
                    }
                    resource.executiveMunicipality?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/executiveMunicipality")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) };
                        })
                    }
                    // One entry is written per period, each flattened from
                    // MunicipalityPeriodMapper's output. Payment periods are written before
                    // executive periods.
                    resource.paymentMunicipalityPeriod?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/paymentMunicipalityPeriod")
                            MunicipalityPeriodMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })
                    }
                    resource.executiveMunicipalityPeriod?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/executiveMunicipalityPeriod")
                            MunicipalityPeriodMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })
                    }
                    resource.sequenceId?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/sequenceId")
                            put("valueString", it)
                        })
                    }
                    resource.birthDateInfoSource?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/birthDateInfoSource")
                            put("valueCode", it)
                        })
                    }
                    resource.birthplace?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/birthplace")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        })
                    }
                    resource.homeType?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/homeType")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.protectedContactInformation?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/protectedContactInformation")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // This is the only extension written without a null check.
                    // maritalStatusExtended is required by mapJson, so leaving it out would send
                    // the next read to the invalid-entity handler or make it throw.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraCitizen/maritalStatusExtended")
                        FhirHelper.toFhir(this, resource.maritalStatusExtended)
                    })
                    resource.internalContact?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/internalContact")
                            InternalContactMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })
                    }
                    resource.sourceOfIncome?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/sourceOfIncome")
                            put("valueString", it)
                        })
                    }
                    resource.hasPension?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/hasPension")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.smsConsent?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/smsConsent")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.hasExpensiveCase?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/hasExpensiveCase")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.subventionMunicipality?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/subventionMunicipality")
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        })
                    }
                    // attachmentData and attachment both flatten their mapper output, one entry
                    // per element. attachment uses the CuraAttachment url, which is the same url
                    // mapJson searches for.
                    resource.attachmentData?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/attachmentData")
                            CitizenStructuredAttachmentDataMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })
                    }
                    resource.attachment?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAttachment")
                            CuraAttachmentMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                        })
                    }
                    // The spouse dates go through FhirHelper.toFhir like the other dates, and
                    // mapJson reads them back with LocalDateTimeMapper.
                    resource.spouseMovedStartDate?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/spouseMovedStartDate");
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    resource.spouseDiedDate?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/spouseDiedDate");
                            FhirHelper.toFhir(this, it);
                        })
                    }
                    // videoMeetingLink is the last entry; like sequenceId and sourceOfIncome, it
                    // is written as valueString.
                    resource.videoMeetingLink?.let { 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCitizen/videoMeetingLink")
                            put("valueString", it)
                        })
                    }
                    
                })
            }
        }
    }
}
