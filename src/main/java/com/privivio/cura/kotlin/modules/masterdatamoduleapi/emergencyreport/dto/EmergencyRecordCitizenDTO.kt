package com.privivio.cura.kotlin.modules.masterdatamoduleapi.emergencyreport.dto

import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenAddressDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO
import kotlinx.datetime.LocalDate
import java.io.Serializable

/**
 *
 * This class represents an data transfer object for citizens data in an emergency
 *
 * @constructor
 * @param id: String
 * @param name: String
 * @param cpr: String
 * @param birthday: [LocalDate]
 * @param age: Int
 * @param gender: String
 * @param nationality: String
 * @param address: [CitizenAddressDTO]
 * @param phones: List<[CuraContactPoint]>
 * @param hasRPN: Boolean
 * @param isDeceased: Boolean
 * @param noResuscitation: Boolean
 * @param hasJournalReplacement: Boolean
 * @param admissionStatus: [AdmissionStatusDTO]
 * @param hasGuardian: Boolean
 * @param hasExpensiveCases: Boolean
 * @param isPensionist: Boolean
 * @param paymentMunicipalityName: String
 * @param careProviderIds: List<String>
 * @param generalPractitionerProviderIdentifier: String
 *
 */
data class EmergencyRecordCitizenDTO(
    var id: String,
    var name: String,
    var cpr: String,
    var birthday: LocalDate? = null,
    var age: Int? = null,
    var gender: String,
    var nationality: String? = null,
    var address: CitizenAddressDTO? = null,
    var phones: List<CuraContactPoint>? = emptyList(),
    var hasRPN: Boolean,
    var isDeceased: Boolean,
    var noResuscitation: Boolean,
    var hasJournalReplacement: Boolean,
    var admissionStatus: AdmissionStatusDTO? = null,
    var hasGuardian: Boolean,
    var hasExpensiveCases: Boolean,
    var isPensionist: Boolean,
    var paymentMunicipalityName: String? = null,
    var careProviderIds: List<String>,
    var generalPractitionerProviderIdentifier: String? = null
) : Serializable
