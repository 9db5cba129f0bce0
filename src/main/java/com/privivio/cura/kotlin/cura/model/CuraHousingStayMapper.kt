package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.HousingStayStatusValueSet

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The class has no members of its own; callers reach both methods through the class name, because
 * they live on the companion object.
 */
class CuraHousingStayMapper {
    /**
     * Being the companion and the BaseResourceMapper implementation, this object can be passed
     * wherever a mapper for CuraHousingStay is expected.
     */
    companion object : BaseResourceMapper<CuraHousingStay> {
        /**
         * Returns null only for a null input; otherwise it either returns a complete
         * CuraHousingStay or throws PlatformServiceException when a required value is missing and
         * the handler supplies none. The resourceType member is never checked here.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraHousingStay? {
            // A null resource is a normal outcome rather than an error, which matches mapToFhir's
            // null-in, null-out contract.
            if (jsonResource == null) return null
            // A resource without an "extension" member gives null here, and every extension lookup
            // below then finds nothing, so all extension-backed optional fields come out null. An
            // "extension" member that is not a JSON array makes kotlinx's jsonArray throw
            // IllegalArgumentException.
            val extension = jsonResource["extension"]?.jsonArray
            // The id has no handler fallback, unlike the five required values below. It must be
            // read first because each later error message embeds it.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // The handler is fixed to CuraInvalidEntityHandler for every call; its result decides
            // whether a missing required value throws or is replaced.
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // Required fields fall back to the invalid entity handler before failing
            val case: Reference<CuraCase> = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/case")?.jsonObject, includes)
                ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraHousingStay", "`case`")
                    ?: throw PlatformServiceException("Required value for field: CuraHousingStay.`case` of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCase>
            // Code is read from the top-level "code" member, not from an extension. Example: if a
            // resource has no "code" member and the mapper yields null, the handler is asked with
            // ("CuraHousingStay", "code"); if it also returns null, the message reads "Required
            // value for field: CuraHousingStay.code of type: CodeableConcept not found for
            // resource: " followed by the id.
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraHousingStay", "code")
                    ?: throw PlatformServiceException("Required value for field: CuraHousingStay.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
            // Status comes from the "valueCode" of the status extension entry. The call is .let,
            // not ?.let, so HousingStayStatusValueSet.get runs even when no code was found and
            // receives null. Any null from get, whether the code was absent or unrecognized, falls
            // through to the handler. Example: valueCode "x" leads to get("x").
            val status: HousingStayStatusValueSet = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/status")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { HousingStayStatusValueSet.get(it)}
                ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraHousingStay", "status")
                    ?: throw PlatformServiceException("Required value for field: CuraHousingStay.status of type: ${HousingStayStatusValueSet::class.simpleName} not found for resource: ${id}")) as HousingStayStatusValueSet
            // Subject is the top-level "subject" member, mirrored on output by
            // resource.subject.toFhir(); the type parameter CuraCitizen comes only from the
            // declared type and the cast.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraHousingStay", "subject")
                    ?: throw PlatformServiceException("Required value for field: CuraHousingStay.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>
            // The handler's value is cast to the field's type in each of these fallbacks, so
            // whatever the handler returns must already be a Coding, CodeableConcept, value-set
            // entry or Reference as the field expects.
            val typeOfPlace: Coding = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/typeOfPlace")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraHousingStay", "typeOfPlace")
                    ?: throw PlatformServiceException("Required value for field: CuraHousingStay.typeOfPlace of type: ${Coding::class.simpleName} not found for resource: ${id}")) as Coding
            // For scalar values, the whole extension entry, including its url, is handed to the
            // mapper rather than a value member, so picking out the value is left to
            // LocalDateTimeMapper and its siblings.
            val acceptDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/acceptDate")?.jsonObject)
            val actualShowDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/actualShowDate")?.jsonObject)
            // Absent entries give null for all the optional fields from here to withdrawnDate, and
            // the constructor receives that null unchanged.
            val additionalInformation = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/additionalInformation")?.jsonObject)
            // allocationPercentage is read as a Double with no range check here, so a value such
            // as 150 passes through as it stands.
            val allocationPercentage = DoubleMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/allocationPercentage")?.jsonObject)
            val blockEndDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/blockEndDate")?.jsonObject)
            val blockStartDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/blockStartDate")?.jsonObject)
            // Coding-valued extensions (caseCode, declinedReason, endReason, typeOfPlace) are the
            // only ones read from a nested "valueCoding" object, matching the valueCoding key that
            // mapToFhir writes for them.
            val caseCode = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/caseCode")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // Reference extensions pass the whole entry to CuraReferenceMapper, and the explicit
            // type argument fixes the referenced type, since nothing in the JSON is checked
            // against it.
            val daycareCenter = CuraReferenceMapper.mapJson<CuraDaycareCenterLocation>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/daycareCenter")?.jsonObject, includes)
            val deadlineForAccept = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept")?.jsonObject)
            val declinedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/declinedDate")?.jsonObject)
            val declinedReason = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/declinedReason")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val declinedReasonText = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/declinedReasonText")?.jsonObject)
            val endReason = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/endReason")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            // A missing isPermanentStay entry gives null, not false, so callers must treat three
            // states.
            val isPermanentStay = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/isPermanentStay")?.jsonObject)
            val occupancyActualEndDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate")?.jsonObject)
            val occupancyActualStartDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate")?.jsonObject)
            val occupancyExpectedEndDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate")?.jsonObject)
            val occupancyExpectedStartDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate")?.jsonObject)
            val offeredDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/offeredDate")?.jsonObject)
            val plannedShowDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/plannedShowDate")?.jsonObject)
            // Priority is an Int read with no range or default applied here.
            val priority = IntMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/priority")?.jsonObject)
            // rentDate is the only date read with LocalDateMapper; every other date uses
            // LocalDateTimeMapper, so it carries no time of day.
            val rentDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/rentDate")?.jsonObject)
            val request = CuraReferenceMapper.mapJson<CuraRequestTask>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/request")?.jsonObject, includes)
            val reservedDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/reservedDate")?.jsonObject)
            val residence = CuraReferenceMapper.mapJson<CuraResidenceLocation>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/residence")?.jsonObject, includes)
            val respiteCareUnit = CuraReferenceMapper.mapJson<CuraHousingUnitLocation>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit")?.jsonObject, includes)
            val withdrawnDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraHousingStay/withdrawnDate")?.jsonObject)
            // The resource's own profile constant is passed along with the JSON, and the result is
            // stored unchanged as the model's meta.
            val meta =  JsonModelHelper.getMetaInformation(jsonResource, CuraHousingStay.fhirProfile)

            // Named arguments pass every value read above; adding a field to CuraHousingStay needs
            // a read above, an argument here, and an entry in mapToFhir.
            return CuraHousingStay(
                id = id,
                case = case,
                code = code,
                status = status,
                subject = subject,
                typeOfPlace = typeOfPlace,
                acceptDate = acceptDate,
                actualShowDate = actualShowDate,
                additionalInformation = additionalInformation,
                allocationPercentage = allocationPercentage,
                blockEndDate = blockEndDate,
                blockStartDate = blockStartDate,
                caseCode = caseCode,
                daycareCenter = daycareCenter,
                deadlineForAccept = deadlineForAccept,
                declinedDate = declinedDate,
                declinedReason = declinedReason,
                declinedReasonText = declinedReasonText,
                endReason = endReason,
                isPermanentStay = isPermanentStay,
                occupancyActualEndDate = occupancyActualEndDate,
                occupancyActualStartDate = occupancyActualStartDate,
                occupancyExpectedEndDate = occupancyExpectedEndDate,
                occupancyExpectedStartDate = occupancyExpectedStartDate,
                offeredDate = offeredDate,
                plannedShowDate = plannedShowDate,
                priority = priority,
                rentDate = rentDate,
                request = request,
                reservedDate = reservedDate,
                residence = residence,
                respiteCareUnit = respiteCareUnit,
                withdrawnDate = withdrawnDate,
                meta = meta
            )
        }

        /**
         * Builds the JSON in a fixed order: resourceType, id, meta, code, subject, then the
         * extension array. A null resource gives null.
         */
        override fun mapToFhir(resource: CuraHousingStay?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                // Always "Basic", because the housing stay has no dedicated FHIR type and its data
                // travels in extensions.
                put("resourceType", "Basic")
                // Only the id part is written here; the version goes into meta.versionId below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The model's own profile always comes first, followed by any additional
                    // profiles in their stored order. Example: additional profiles [A, B] give
                    // [fhirProfile, A, B], and a null meta gives [fhirProfile]. Nothing removes
                    // duplicates, so an additional profile equal to fhirProfile appears twice.
                    val profiles = buildJsonArray {
                        add(CuraHousingStay.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }

                    // The profile array is written even when it holds only the single fixed
                    // profile, so meta is never empty.
                    put("profile", profiles)

                    // lastUpdated is omitted rather than written as null when the model has none.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version is taken from the id, not from meta, so a stay whose Id has no
                    // version produces meta without versionId.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }

                    // When timestamps exist, meta gets an "extension" array even if all four
                    // timestamps map to null; that array is then empty.
                    resource.meta?.timestamps?.let {
                        val extension = buildJsonArray {
                            // Each of the four timestamps becomes an entry only if
                            // CuraTimestampMapper returns non-null for it. The order is server
                            // created, server updated, client created, client updated.
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the "extension" member of the mapped timestamp is
                                    // copied; the url comes from the matching timestamp type's
                                    // fhirProfile, so any other member of the mapped JSON is
                                    // dropped.
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }

                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { timestamp ->
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    timestamp["extension"]?.let { put("extension", it) }
                                }
                            }

                        }
                        // meta's "extension" array is written only inside the timestamps branch,
                        // so a meta with null timestamps has no extension key at all.
                        put("extension", extension)
                    }
                }
                // Code is required in the model, but it is written only when CodeableConceptMapper
                // returns non-null, so the output can lack "code" and would then fail on the way
                // back through mapJson unless the handler supplies a value.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // Subject is written always, through the Reference extension function rather than
                // the extension-entry form used for other references.
                put("subject", resource.subject.toFhir())
                // The extension array is always present, because the case, typeOfPlace and status
                // entries are written unconditionally. Its order differs from the order mapJson
                // reads in, which works because mapJson looks entries up by url, not by position.
                putJsonArray("extension") {
                    // Each optional value becomes an entry only when non-null. The overloaded
                    // toFhir imported from FhirHelper writes the value into the entry under
                    // construction, and its type picks the overload.
                    resource.residence?.also { residence ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/residence")
                            toFhir(this@addJsonObject, residence)
                        }
                    }
                    // Case is required in the model, so its entry is written with no null check;
                    // the local copy only names the value for the lambda.
                    val caseReference = resource.case
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraHousingStay/case")
                        toFhir(this@addJsonObject, caseReference)
                    }
                    resource.daycareCenter?.also { daycareCenter ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/daycareCenter")
                            toFhir(this@addJsonObject, daycareCenter)
                        }
                    }
                    resource.respiteCareUnit?.also { respiteCareUnit ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/respiteCareUnit")
                            toFhir(this@addJsonObject, respiteCareUnit)
                        }
                    }
                    resource.acceptDate?.also { acceptDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/acceptDate")
                            toFhir(this@addJsonObject, acceptDate)
                        }
                    }
                    resource.withdrawnDate?.also { withdrawnDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/withdrawnDate")
                            toFhir(this@addJsonObject, withdrawnDate)
                        }
                    }
                    resource.declinedDate?.also { declinedDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/declinedDate")
                            toFhir(this@addJsonObject, declinedDate)
                        }
                    }
                    // Strings are written directly as "valueString" instead of through toFhir; the
                    // same is done for additionalInformation further down.
                    resource.declinedReasonText?.also { declinedReasonText ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/declinedReasonText")
                            put("valueString", declinedReasonText)
                        }
                    }
                    // Coding extensions write their url first and add "valueCoding" only when
                    // CodingMapper returns non-null, so a Coding that maps to null still leaves an
                    // entry holding just the url.
                    resource.declinedReason?.also { declinedReason ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/declinedReason")
                            // The key "valueCoding" matches the key mapJson reads for
                            // declinedReason, keeping the round trip intact.
                            CodingMapper.mapToFhir(declinedReason)?.let{
                                put("valueCoding", it)
                            }
                        }
                    }
                    resource.deadlineForAccept?.also { deadlineForAccept ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/deadlineForAccept")
                            toFhir(this@addJsonObject, deadlineForAccept)
                        }
                    }
                    resource.endReason?.also { endReason ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/endReason")
                            CodingMapper.mapToFhir(endReason)?.let {
                                put("valueCoding", it)
                            }
                        }
                    }
                    // rentDate is a date without time, and the toFhir overload for its type
                    // decides how it is written.
                    resource.rentDate?.also { rentDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/rentDate")
                            toFhir(this@addJsonObject, rentDate)
                        }
                    }
                    resource.occupancyExpectedStartDate?.also { occupancyExpectedStartDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedStartDate")
                            toFhir(this@addJsonObject, occupancyExpectedStartDate)
                        }
                    }
                    resource.occupancyExpectedEndDate?.also { occupancyExpectedEndDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/occupancyExpectedEndDate")
                            toFhir(this@addJsonObject, occupancyExpectedEndDate)
                        }
                    }
                    resource.occupancyActualStartDate?.also { occupancyActualStartDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/occupancyActualStartDate")
                            toFhir(this@addJsonObject, occupancyActualStartDate)
                        }
                    }
                    resource.occupancyActualEndDate?.also {occupancyActualEndDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/occupancyActualEndDate")
                            toFhir(this@addJsonObject, occupancyActualEndDate)
                        }
                    }
                    resource.blockStartDate?.also { blockStartDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/blockStartDate")
                            toFhir(this@addJsonObject, blockStartDate)
                        }
                    }
                    resource.blockEndDate?.also { blockEndDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/blockEndDate")
                            toFhir(this@addJsonObject, blockEndDate)
                        }
                    }
                    resource.offeredDate?.also { offeredDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/offeredDate")
                            toFhir(this@addJsonObject, offeredDate)
                        }
                    }
                    resource.reservedDate?.also { reservedDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/reservedDate")
                            toFhir(this@addJsonObject, reservedDate)
                        }
                    }
                    resource.plannedShowDate?.also { plannedShowDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/plannedShowDate")
                            toFhir(this@addJsonObject, plannedShowDate)
                        }
                    }
                    resource.actualShowDate?.also { actualShowDate ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/actualShowDate")
                            toFhir(this@addJsonObject, actualShowDate)
                        }
                    }
                    resource.additionalInformation?.also { additionalInformation ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/additionalInformation")
                            put("valueString", additionalInformation)
                        }
                    }
                    // allocationPercentage goes through toFhir like the dates, and the numeric
                    // overload handles it.
                    resource.allocationPercentage?.also { allocationPercentage ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/allocationPercentage")
                            toFhir(this@addJsonObject, allocationPercentage)
                        }
                    }
                    // typeOfPlace is required, so its entry is always added; if CodingMapper
                    // returns null the entry has only a url, and mapJson would then find no
                    // valueCoding and fall back to the handler.
                    val typeOfPlace = resource.typeOfPlace
                    addJsonObject {
                        put("url" , "http://curafhir.dk/x/CuraHousingStay/typeOfPlace")
                        // "url" written with a space before the comma is the same key as
                        // elsewhere; the space has no effect.
                        CodingMapper.mapToFhir(typeOfPlace)?.let {
                            put("valueCoding", it)
                        }
                    }
                    // Status is always written and goes through toFhir for the value-set type,
                    // while mapJson expects it under "valueCode" of this entry.
                    val status = resource.status
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraHousingStay/status")
                        toFhir(this@addJsonObject, status)
                    }
                    // Priority and isPermanentStay are written only when non-null, so false and 0
                    // are still written, while null leaves no entry.
                    resource.priority?.also { priority ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/priority")
                            toFhir(this@addJsonObject, priority)
                        }
                    }
                    resource.isPermanentStay?.also { isPermanentStay ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/isPermanentStay")
                            toFhir(this@addJsonObject, isPermanentStay)
                        }
                    }
                    // The request reference is written in the same extension-entry form that
                    // CuraReferenceMapper reads back in mapJson.
                    resource.request?.also { request ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/request")
                            toFhir(this@addJsonObject, request)
                        }
                    }
                    // caseCode is the last entry; new extensions added after it only change their
                    // position in the array, which mapJson does not depend on.
                    resource.caseCode?.also { caseCode ->
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraHousingStay/caseCode")
                            CodingMapper.mapToFhir(caseCode)?.let{
                                put("valueCoding", it)
                            }
                        }
                    }
                }
            }
        }
    }
}
