/*
 * Converts between a WaitingListInformation and a JSON object whose "extension" array carries one
 * url-tagged entry per field. mapJson requires only waitingListStatus, which it reads from the
 * entry's "valueCode" text and resolves through WaitingListStatusEnum. The other nine fields are
 * optional and come out null when their entry is absent or their mapper returns null. mapToFhir
 * mirrors this: it always emits the status entry and emits each optional entry only when its field
 * is non-null, so an absent field round-trips as an absent entry.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.WaitingListStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class WaitingListInformationMapper {
    /**
     * The companion object implements BaseElementMapper, so the class name itself serves as the
     * mapper instance.
     */
    companion object : BaseElementMapper<WaitingListInformation>  {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): WaitingListInformation? {
            if (jsonResource == null) {
                return null
            }

            // This is null when "extension" is missing. A non-array value under that key makes
            // jsonArray throw.
            val fhirResource = jsonResource["extension"]?.jsonArray
            
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // The handler is consulted only for waitingListStatus. Its non-null return replaces
            // the missing status, and a null return leads to the PlatformServiceException.
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            
            // Unlike the other fields, the status is taken as the raw "valueCode" primitive text
            // rather than handed to a mapper as an object. If any step of that lookup chain, or
            // WaitingListStatusEnum.get, yields null, the handler is called. A "valueCode" that is
            // not a JSON primitive makes jsonPrimitive throw.
            val waitingListStatus = run {
                val value = WaitingListStatusEnum.get(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus")
                        ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
                )
            
                if (value == null) {
                    invalidEntityHandler.handleRequiredFieldMissing("WaitingListInformation", "waitingListStatus")
                } else {
                    value
                }
            } ?: throw PlatformServiceException("Required value for field: WaitingListInformation.waitingListStatus of type: " +
                "${WaitingListStatusEnum::class.simpleName} not found for resource: ${id}")

            
            // Optional fields from here on are not checked. Whatever the mapper returns, including
            // null, goes straight into the model, with no handler call and no exception.
            val approvalDate = run {
                LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate")
                        ?.jsonObject
                )
            } 

            val deadline = run {
                LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline")
                        ?.jsonObject
                )
            } 

            val endDate = run {
                LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate")
                        ?.jsonObject
                )
            } 

            // payingPromiseReceived is parsed as a date through LocalDateMapper, while
            // payingPromiseRequired below goes through BooleanMapper.
            val payingPromiseReceived = run {
                LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived")
                        ?.jsonObject
                )
            } 

            val payingPromiseRequired = run {
                BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired")
                        ?.jsonObject
                )
            } 

            // priority comes through IntMapper. A missing entry gives null rather than a default
            // number.
            val priority = run {
                IntMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority")
                        ?.jsonObject
                )
            } 

            val startDate = run {
                LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate")
                        ?.jsonObject
                )
            } 

            val waitingFromDate = run {
                LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate")
                        ?.jsonObject
                )
            } 

            // waitingPlace is read through StringMapper, whereas mapToFhir writes it inline under
            // the "valueString" key.
            val waitingPlace = run {
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(fhirResource, "url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace")
                        ?.jsonObject
                )
            } 

            
            // Values are passed positionally and several come from the same mapper, so swapping
            // two of them would still compile. The order here must match the
            // WaitingListInformation constructor's parameter order.
            return WaitingListInformation(
                id,
                waitingListStatus,
                approvalDate,
                deadline,
                endDate,
                payingPromiseReceived,
                payingPromiseRequired,
                priority,
                startDate,
                waitingFromDate,
                waitingPlace
            )
        }

        override fun mapToFhir(resource: WaitingListInformation?): JsonObject? {
            if (resource == null) {
                return null
            }
            
            return buildJsonObject {
                // A null id omits the "id" key entirely.
                resource.id?.let {
                    put("id", it)
                }

                // Entries are written in a fixed order that differs from the order mapJson reads
                // them. Each optional field adds an entry only when it is non-null. For example,
                // with only deadline and waitingListStatus set and id null, the result is
                // {"extension":[deadline entry, waitingListStatus entry]}.
                val fhir = buildJsonArray {
                    resource.deadline?.let { deadline ->
                        val waitingListInformationDeadline = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/deadline")
                            FhirHelper.toFhir(this, deadline)
                        }

                        add(waitingListInformationDeadline)
                    }

                    resource.priority?.let { priority ->
                        val waitingListInformationPriority = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/priority")
                            FhirHelper.toFhir(this, priority)
                        }

                        add(waitingListInformationPriority)
                    }

                    resource.endDate?.let { endDate ->
                        val waitingListInformationEndDate = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/endDate")
                            FhirHelper.toFhir(this, endDate)
                        }

                        add(waitingListInformationEndDate)
                    }

                    resource.startDate?.let { startDate ->
                        val waitingListInformationStartDate = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/startDate")
                            FhirHelper.toFhir(this, startDate)
                        }

                        add(waitingListInformationStartDate)
                    }

                    resource.waitingFromDate?.let { waitingFromDate ->
                        val waitingListInformationWaitingFromDate = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingFromDate")
                            FhirHelper.toFhir(this, waitingFromDate)
                        }

                        add(waitingListInformationWaitingFromDate)
                    }

                    resource.approvalDate?.let { approvalDate ->
                        val waitingListInformationApprovalDate = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/approvalDate")
                            FhirHelper.toFhir(this, approvalDate)
                        }

                        add(waitingListInformationApprovalDate)
                    }

                    // This value is written directly as "valueString" rather than through
                    // FhirHelper.toFhir, so the value key for this entry is fixed here.
                    resource.waitingPlace?.let { waitingPlace ->
                        val waitingListInformationWaitingPlace = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingPlace")
                            put("valueString", waitingPlace)
                        }

                        add(waitingListInformationWaitingPlace)
                    }

                    // The status entry is added unconditionally because the field is required on
                    // read. As a result, the array never ends up empty.
                    val waitingListInformationWaitingListStatus = buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/waitingListStatus")
                        FhirHelper.toFhir(this, resource.waitingListStatus)
                    }

                    add(waitingListInformationWaitingListStatus)

                    // The flag and date below follow the same null-skipping pattern. A false
                    // payingPromiseRequired is still written, because only null is skipped.
                    resource.payingPromiseRequired?.let { payingPromiseRequired ->
                        val waitingListInformationPayingPromiseRequired = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseRequired")
                            FhirHelper.toFhir(this, payingPromiseRequired)
                        }

                        add(waitingListInformationPayingPromiseRequired)
                    }

                    resource.payingPromiseReceived?.let { payingPromiseReceived ->
                        val waitingListInformationPayingPromiseReceived = buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequestTask/waitingListInformation/payingPromiseReceived")
                            FhirHelper.toFhir(this, payingPromiseReceived)
                        }

                        add(waitingListInformationPayingPromiseReceived)
                    }
                }

                // The "extension" key is always present and holds at least the status entry.
                put("extension", fhir)
            }
        }

    }
}
