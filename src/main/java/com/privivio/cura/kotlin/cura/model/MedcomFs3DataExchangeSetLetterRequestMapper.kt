/*
 * Converts between a FHIR CommunicationRequest JSON object and the
 * MedcomFs3DataExchangeSetLetterRequest model, in both directions, through a companion object that
 * implements BaseResourceMapper. mapJson reads the standard fields from top-level properties, and
 * every other field from the "extension" array by matching its url, handing each value to the
 * reference, string, coding, identifier or date-time mapper. When a required field is missing,
 * mapJson first asks CuraInvalidEntityHandler for a substitute and throws only if it gets none.
 * mapToFhir writes the same shape back: resourceType, id, meta, top-level fields, then one
 * extension entry per value. Both methods repeat the extension urls as literals, so a url changed
 * on one side must be changed on the other or the value will not survive a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraRelatedPerson

import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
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

/**
 * Holds no instance state; callers use the class name itself as the mapper, because the work is
 * done by the companion object.
 */
class MedcomFs3DataExchangeSetLetterRequestMapper
{
    // Implementing BaseResourceMapper on the companion lets generic code look up this mapper for
    // the model type without creating an instance.
    companion object : BaseResourceMapper<com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest>
    {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest? {
            // A null input gives a null result rather than an exception, which matches the
            // nullable return type.
            if (jsonResource == null) return null
            // The extension array is read once and passed to every url lookup below; if the
            // resource has no "extension" property, null is what gets passed.
            val contentExtension = jsonResource["extension"]?.jsonArray
            // The id is required and checked first, before anything else can fail. The error
            // message says "resource: null" because no id exists yet to name the resource; the
            // later errors include $id.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // List-valued fields use findJsonObjectList and single fields use findJsonObject, both
            // keyed on "url". This fits mapToFhir, which writes one extension entry per list
            // element, all sharing the same url.
            val activities = CuraReferenceMapper.mapJsonList<CuraGrantedProcedureRequest>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities"), includes)
            val clinicalImpression = CuraReferenceMapper.mapJson<CuraClinicalImpressionResult>(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression"), includes)
            // String extensions are handed whole to StringMapper, which matches mapToFhir writing
            // each one as an object with url and valueString.
            val coAddressComment = StringMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment"))
            val consentProxyName = StringMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName"))
            // The coding sits one level deeper, under "valueCoding", because that is the key
            // mapToFhir uses for the consentType extension; an entry without valueCoding passes
            // null to CodingMapper.
            val consentType = CodingMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType")?.get("valueCoding")?.jsonObject, includes)
            val diagnoses = CuraReferenceMapper.mapJsonList<CuraDiagnosisCondition>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses"), includes)
            val functioningConditions = CuraReferenceMapper.mapJsonList<CuraFunctioningCondition>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions"), includes)
            val functioningGoals = CuraReferenceMapper.mapJsonList<CuraFunctioningGoal>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals"), includes)
            // Single-reference extensions such as generalInformation and clinicalImpression are
            // written by mapToFhir through the two-argument FhirHelper.toFhir into the entry, and
            // are read back here from the whole entry object.
            val generalInformation = CuraReferenceMapper.mapJson<CuraGeneralAssessment>(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation"), includes)
            val handledComment = StringMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment"))
            val healthConditions = CuraReferenceMapper.mapJsonList<CuraHealthCondition>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions"), includes)
            val healthGoals = CuraReferenceMapper.mapJsonList<CuraHealthGoal>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals"), includes)
            // Only the first element of the "identifier" array is read, because the model holds
            // one identifier and mapToFhir writes a one-element array.
            val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject)
            val mappings = CuraReferenceMapper.mapJsonList<CuraConditionActivityMapping>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings"), includes)
            val observations = CuraReferenceMapper.mapJsonList<CuraDynamicObservation>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations"), includes)
            // Payload also comes from element 0 of an array. It is converted by the dedicated
            // payload mapper, which receives includes so that references inside it can be
            // resolved.
            val payload = MedcomFs3DataExchangeSetLetterRequest_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            // Pattern shared by the required fields: a non-null mapped value is used as is.
            // Otherwise handleRequiredFieldMissing gets the resource and field names; a non-null
            // result is cast to the field's type, and a null result ends in a
            // PlatformServiceException that names the field and the resource id. Recipient is read
            // from element 0 of an array, while sender and subject are plain objects.
            val recipient: Reference<CuraExternalOrganization> = CuraReferenceMapper.mapJson(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetterRequest", "recipient")
                    ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSetLetterRequest.recipient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraExternalOrganization>
            // Relatives are optional like the other lists, so when they are absent the value
            // passed to the constructor is whatever mapJsonList returns for no matches.
            val relatives = CuraReferenceMapper.mapJsonList<CuraRelatedPerson>(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives"), includes)
            val relativesComment = StringMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment"))
            // requestedOn is a top-level primitive, not an extension, so the raw element goes
            // straight to LocalDateTimeMapper.
            val requestedOn = LocalDateTimeMapper.mapJson(jsonResource["requestedOn"])
            // Requester is optional; unlike sender it has no fallback, so a missing requester is
            // passed on as null.
            val requester = CuraReferenceMapper.mapJson<CuraPractitioner>(jsonResource["requester"]?.jsonObject, includes)
            // Requests are required even though they live in the extensions. Only a null result
            // from mapJsonList starts the fallback chain; a non-null list, whatever its size, is
            // accepted.
            val requests: List<Reference<CuraRequest>> = CuraReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests"), includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetterRequest", "requests")
                    ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSetLetterRequest.requests of type: ${List::class.simpleName} not found for resource: $id")) as List<Reference<CuraRequest>>
            val sender: Reference<CuraOrganization> = CuraReferenceMapper.mapJson(jsonResource["sender"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetterRequest", "sender")
                    ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSetLetterRequest.sender of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>
            // The status code is read as the primitive's string content and resolved by
            // CommunicationRequestStatusEnum.get. Whenever get yields null, the same handler and
            // exception path as the other required fields follows.
            val status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetterRequest", "status")
                    ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSetLetterRequest.status of type: ${CommunicationRequestStatusEnum::class.simpleName} not found for resource: $id")) as CommunicationRequestStatusEnum
            // statusDetails is an optional plain string carried in an extension, matched by
            // mapToFhir's statusDetails entry.
            val statusDetails = StringMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails"))
            // Subject is the last required field. It is checked after status, so when several
            // required fields are missing, the first one in this order decides which error is
            // thrown.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomFs3DataExchangeSetLetterRequest", "subject")
                    ?: throw PlatformServiceException("Required value for field: MedcomFs3DataExchangeSetLetterRequest.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // topicID uses a url outside this resource's own extension namespace, and mapToFhir
            // writes that same url.
            val topicID = StringMapper.mapJson(JsonHelper.findJsonObject(contentExtension, "url", "http://curafhir.dk/x/topicID"))
            // Meta is read with the model's own fhirProfile constant, the same value mapToFhir
            // always writes first into meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest.fhirProfile)
            // The constructor is called with positional arguments: the required fields first, then
            // the optional ones, then meta. Any change to the model's parameter order must be
            // matched here, or values of the same type will silently swap.
            return com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest(id,recipient,requests,sender,status,subject,activities,clinicalImpression,coAddressComment,consentProxyName,consentType,diagnoses,functioningConditions,functioningGoals,generalInformation,handledComment,healthConditions,healthGoals,identifier,mappings,observations,payload,relatives,relativesComment,requestedOn,requester,statusDetails,topicID,meta)
        }

        /**
         * Like mapJson, a null resource maps to null.
         */
        override fun mapToFhir(resource: com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest?): JsonObject? {
            if (resource == null) return null
            // The also block only binds the builder to a name; every property goes into this one
            // outer object.
            return buildJsonObject { also {builder->
                builder.put("resourceType", "CommunicationRequest")
                // Only idPart goes into "id"; the version of the same Id is written separately as
                // meta.versionId.
                builder.put("id", resource.id.idPart)
                // Meta is built in its own nested object and attached to the outer builder
                // afterwards. Its profile array always starts with the model's fhirProfile,
                // followed by any additional profiles in the model's meta.
                val metaObjectBuilder = buildJsonObject { val metaObjectBuilder = this
                metaObjectBuilder.put("profile", buildJsonArray { also { profile ->profile.add(com.privivio.cura.kotlin.cura.model.MedcomFs3DataExchangeSetLetterRequest.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach { p -> profile.add(p) }} })
                // lastUpdated is added only when present, so a model without it produces meta with
                // no lastUpdated key.
                if (resource.meta?.lastUpdated != null) metaObjectBuilder.put("lastUpdated",resource.meta?.lastUpdated)
                if (resource.id.version != null) metaObjectBuilder.put("versionId",resource.id.version)
                // If the timestamps object exists, each of its four timestamps is converted by
                // CuraTimestampMapper. Only the "extension" of each result is copied, under a url
                // that names which timestamp it is, and timestamps that map to null add no entry.
                // The meta extension array is written whenever the timestamps object is non-null.
                resource.meta?.timestamps?.let {
                    buildJsonArray { also { metaExtension ->
                        CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { timestampJson ->
                            buildJsonObject { also { e ->e.put("url", SystemCreatedTimestamp.fhirProfile)
                                // If a converted timestamp has no "extension" key, its entry keeps
                                // only the url.
                                timestampJson["extension"]?.let { e.put("extension", it) }
                            } }.also { metaExtension.add(it) }
                        }
                        // Server-updated time gets its own url so a reader can tell it from the
                        // created time even though the content shape is the same.
                        CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { timestampJson ->
                            buildJsonObject { also { e ->e.put("url", SystemUpdatedTimestamp.fhirProfile)
                                timestampJson["extension"]?.let { e.put("extension", it) }
                            } }.also { metaExtension.add(it) }
                        }
                        // The client-side timestamps follow the same pattern with the client urls.
                        CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { timestampJson ->
                            buildJsonObject { also { e ->e.put("url", ClientCreatedTimestamp.fhirProfile)
                                timestampJson["extension"]?.let { e.put("extension", it) }
                            } }.also { metaExtension.add(it) }
                        }
                        // The last of the four timestamps; the array order is server created,
                        // server updated, client created, client updated.
                        CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { timestampJson ->
                            buildJsonObject { also { e ->e.put("url", ClientUpdatedTimestamp.fhirProfile)
                                timestampJson["extension"]?.let { e.put("extension", it) }
                            } }.also { metaExtension.add(it) }
                        }
                    } }.also { metaObjectBuilder.put("extension", it) }
                }
                }
                // Meta is always written, since it carries at least the base profile.
                builder.put("meta",metaObjectBuilder)
                // A single identifier is wrapped in a one-element array, which is the shape
                // mapJson reads back from index 0.
                resource.identifier?.let {
                    buildJsonArray { also { identifier ->identifier.add(FhirHelper.toFhir(it)) } }.also { builder.put("identifier",it) }
                }
                // Sender is non-nullable in the model, so it is always written, as a plain object
                // and not an array.
                resource.sender.let {
                    builder.put("sender", FhirHelper.toFhir(it))
                }
                // Recipient is wrapped in a one-element array, unlike sender, because mapJson
                // reads it from recipient[0].
                resource.recipient.let { items ->
                    buildJsonArray { also { it2 -> it2.add(FhirHelper.toFhir(items))} }.also { builder.put("recipient", it)}
                }
                resource.payload?.let {
                    // If the payload mapper returns null, return@also leaves the array empty, and
                    // the payload key is then written with an empty array.
                    buildJsonArray { also { payload ->payload.add(MedcomFs3DataExchangeSetLetterRequest_PayloadMapper.mapToFhir(it)?:return@also) } }.also { builder.put("payload",it) }
                }
                // Requester is written only when set; when it is absent, mapJson yields a null
                // requester.
                resource.requester?.let {
                    builder.put("requester", FhirHelper.toFhir(it))
                }
                // Status is non-nullable and always written, converted to its FHIR form by
                // FhirHelper.toFhir.
                resource.status.let {
                    builder.put("status", FhirHelper.toFhir(it))
                }
                // requestedOn is optional and goes to the top-level key that mapJson reads.
                resource.requestedOn?.let {
                    builder.put("requestedOn", FhirHelper.toFhir(it))
                }
                // Subject, like sender, is required and written as a plain object.
                resource.subject.let {
                    builder.put("subject", FhirHelper.toFhir(it))
                }
                // Each optional field adds an extension entry only when non-null, and list fields
                // add one entry per element, all with the same url. Entry order does not matter to
                // mapJson, which looks values up by url. The extension key is written even when no
                // entry was added.
                buildJsonArray { also { extensions ->
                    //Field: statusDetails
                    resource.statusDetails?.let {
                        // String extensions use the valueString key.
                        buildJsonObject { also { item->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/statusDetails")
                            item.put("valueString",it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: handledComment
                    resource.handledComment?.let {
                        // handledComment follows the same single-string pattern as statusDetails.
                        buildJsonObject { also { item->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/handledComment")
                            item.put("valueString",it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: topicID
                    resource.topicID?.let {
                        // The shared topicID url here must match the one mapJson uses.
                        buildJsonObject { also { item->
                            item.put("url","http://curafhir.dk/x/topicID")
                            item.put("valueString",it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: coAddressComment
                    resource.coAddressComment?.let {
                        // coAddressComment is written only when present, with the same url mapJson
                        // looks up.
                        buildJsonObject { also { item->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/coAddressComment")
                            item.put("valueString",it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: relatives
                    resource.relatives?.forEach {
                        // For references, the two-argument FhirHelper.toFhir writes the
                        // reference's content into the entry that already holds the url, rather
                        // than returning a separate value.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relatives")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: relativesComment
                    resource.relativesComment?.let {
                        // relativesComment is kept apart from the relatives list entries by its
                        // own url.
                        buildJsonObject { also { item->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/relativesComment")
                            item.put("valueString",it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: requests
                    resource.requests.forEach {
                        // Requests are non-nullable, so there is no safe call here; an empty list
                        // adds no entries, which mapJsonList may then read back as an empty list
                        // or null.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/requests")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: diagnoses
                    resource.diagnoses?.forEach {
                        // Each diagnosis becomes its own entry; for example, three diagnoses give
                        // three entries sharing the diagnoses url.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/diagnoses")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: functioningConditions
                    resource.functioningConditions?.forEach {
                        // Functioning conditions follow the same one-entry-per-reference rule.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningConditions")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: functioningGoals
                    resource.functioningGoals?.forEach {
                        // Functioning goals are written one entry per reference.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/functioningGoals")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: healthConditions
                    resource.healthConditions?.forEach {
                        // Health conditions use their own url so they are not mixed with
                        // functioning conditions on read.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthConditions")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: healthGoals
                    resource.healthGoals?.forEach {
                        // Health goals are written one entry per reference, in list order.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/healthGoals")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: clinicalImpression
                    resource.clinicalImpression?.let {
                        // clinicalImpression is a single reference, so it gives at most one entry.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/clinicalImpression")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: activities
                    resource.activities?.forEach {
                        // Activities, one entry per reference, read back by mapJson through
                        // findJsonObjectList.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/activities")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: mappings
                    resource.mappings?.forEach {
                        // Mappings are written one entry per reference, with the mappings url.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/mappings")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: observations
                    resource.observations?.forEach {
                        // Observations are written one entry per reference.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/observations")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: generalInformation
                    resource.generalInformation?.let {
                        // generalInformation is a single optional reference, like
                        // clinicalImpression.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/generalInformation")
                            FhirHelper.toFhir(item,it)
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: consentType
                    resource.consentType?.let {
                        // If CodingMapper returns null for the coding, the entry is still added
                        // but holds only the url, so mapJson finds no valueCoding in it.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentType")
                            CodingMapper.mapToFhir(it)?.let { code -> item.put("valueCoding",code) }
                        } }.also { i -> extensions.add(i) }
                    }
                    //Field: consentProxyName
                    resource.consentProxyName?.let {
                        // consentProxyName is the last extension written, as a plain valueString.
                        buildJsonObject { also { item ->
                            item.put("url","http://curafhir.dk/x/MedcomFs3DataExchangeSetLetterRequest/consentProxyName")
                            item.put("valueString",it)
                        } }.also { i -> extensions.add(i) }
                    }
                } }.also { builder.put("extension",it) }
            } }
        }

    }
}
