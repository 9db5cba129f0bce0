/*
 * Builds two outgoing citizen views from a CuraCitizen. The context DTO joins the citizen's own
 * fields with flags the caller supplies. The list DTO carries names, a formatted identifier and
 * one chosen address. That address is a temporary one valid now, or else the first home address,
 * and is passed to AddressDTOMapper with the current protection state. Identifiers go through
 * CprFormatter, so a value that is not ten characters long makes the mapping throw.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.citizen.dto

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.CitizenHelper
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.CitizenIdentifierSystem
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.CitizenNameHelper
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions.getCurrentTemporaryAddress
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions.getPrimaryAddress
import com.privivio.cura.kotlin.modules.masterdatamodule.citizen.modelextensions.isAddressProtected
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenContextDTO
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO
import com.privivio.cura.kotlin.modules.medcommoduleapi.admissionservice.dto.AdmissionStatusDTO

class CitizenMapper {
    companion object {
        /**
         * Guardian, resuscitation, journal replacement and admission status are not derived here,
         * so the caller must look them up first. A null hasRPN maps to false, and any non-null
         * deceased value marks the citizen as deceased.
         */
        fun mapContext(
            curaCitizen: CuraCitizen,
            hasGuardian: Boolean,
            noResuscitation: Boolean,
            hasJournalReplacement: Boolean,
            admissionStatus: AdmissionStatusDTO
        ): CitizenContextDTO {
            return CitizenContextDTO(
                id = curaCitizen.id,
                cpr = curaCitizen.identifier.value,
                name = CitizenNameHelper.getName(curaCitizen),
                birthday = curaCitizen.birthDate,
                age = CitizenHelper.calculateAge(curaCitizen),
                hasRPN = curaCitizen.hasRPN ?: false,
                isDeceased = curaCitizen.deceased != null,
                noResuscitation = noResuscitation,
                hasJournalReplacement = hasJournalReplacement,
                admissionStatus = admissionStatus,
                hasGuardian = hasGuardian,
            )
        }

        fun mapCitizenDTOs(curaCitizens: List<CuraCitizen>) = curaCitizens.map(::mapCitizenDTO)

        fun mapCitizenDTO(
            curaCitizen: CuraCitizen,
        ): KMPCitizenDTO {
            val now = DateHelper.localNow

            // A citizen may have multiple temporary addresses; the valid one with the latest start is used.
            val currentTemporaryAddress = curaCitizen.getCurrentTemporaryAddress(now)

            // We use the current temporary address or fall back to the primary address.
            val primaryAddress = currentTemporaryAddress ?: curaCitizen.getPrimaryAddress()

            // The DTO address is null when the citizen has neither a currently valid temporary
            // address nor a home address.
            val citizenAddressDTO = primaryAddress?.let{
                AddressDTOMapper.map(primaryAddress,curaCitizen.isAddressProtected())
            }

            return KMPCitizenDTO(
                id = curaCitizen.id,
                identification = mapIdentifierDisplay(curaCitizen.identifier),
                firstName = CitizenNameHelper.getFirstName(curaCitizen),
                lastName = CitizenNameHelper.getLastName(curaCitizen),
                address = citizenAddressDTO,
            )
        }

        /**
         * Example: value 1234567890 in the X-eCPR system shows as 123456-7890 (X-eCPR). A system
         * equal to one of the replacement D-CPR systems gets (D-eCPR) instead, and any other
         * system gets no suffix.
         */
        private fun mapIdentifierDisplay(identifier: Identifier): String {
            var display = CprFormatter.formatCpr(identifier.value)

            val identifierSystem = identifier.system

            if (identifierSystem == CitizenIdentifierSystem.X_ECPR.value()) {
                display += " (X-eCPR)"
            } else {
                // The loop breaks at the first match, so the suffix is added at most once.
                for (replacementSystems in CitizenIdentifierSystem.replacementDCPRSystems()) {
                    if (replacementSystems.value() == identifierSystem) {
                        display += " (D-eCPR)"
                        break
                    }
                }
            }

            return display
        }
    }
}
