/*
 * Distinguishes care communication participants: a single practitioner or a care team.
 */
package com.privivio.cura.kotlin.modules.medcommodule.dto

enum class CareCommunicationParticipantType {
    PRACTITIONER, CARE_TEAM
}
