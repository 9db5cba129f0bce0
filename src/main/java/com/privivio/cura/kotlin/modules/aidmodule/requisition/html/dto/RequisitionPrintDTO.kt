/*
 * Bundles eight required section objects with four optional, mutable fields into one value that
 * both kotlinx.serialization and Java serialization can handle.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import kotlinx.serialization.Serializable

/**
 * The last four properties have defaults, so decoding succeeds when they are absent, and as var
 * they can be changed after construction.
 */
@Serializable
data class RequisitionPrintDTO(
    val requisitionInfo: RequisitionInfoSectionPrintDTO,
    val citizenInfo: CitizenInfoSectionPrintDTO,
    val accessibility: AccessibilitySectionPrintDTO,
    val appointmentInfo: AppointmentInfoSectionPrintDTO,
    val contactInfo: ContactInfoSectionPrintDTO,
    val requesterInfo: RequesterPrintDTO,
    val timestamp: TimeStampSectionPrintDTO,
    val tasks: TasksSectionPrintDTO,
    var hasHeavyAid: Boolean = false,
    var isBasedOnCitizen: Boolean = false,
    var cprNumber: String? = null,
    var importantInfo: String? = null,
) : java.io.Serializable
