/*
 * Builds a CitizenContextDTO from a CuraCitizen plus journal, guardian, consent and admission
 * facts that the caller supplies separately, and composes a localized status line for it. map
 * copies identity, name, age and flags first, then calls getStatusText, which reads isDeceased
 * back from the DTO, so that field must be set beforehand. getStatusText picks a deceased,
 * admitted or default branch. Both non-deceased branches finish in appendInvalidJournalTet, and
 * fragments are joined with the dash separator.
 */
package com.privivio.cura.client.core.domain.citizenmasterdata;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.citizen.CitizenIdentifierSystem;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Date;

public class CitizenContextMapper {

    /**
     * Separator between status fragments; the acute-outpatient and on-leave suffixes are appended
     * without it.
     */
    private static String delimitterDash = " - ";

    public static CitizenContextDTO map(CuraCitizen citizen, boolean invalidJournal, boolean hasActiveGuardian,
                                        CuraClinicalConsentFlag clinicalConsentfFlag,
                                        CitizenAdmissionFlagModel citizenAdmissionFlagModel, ResourceManager resourceManager) {
        CitizenContextDTO dto = new CitizenContextDTO();

        dto.id = new FHIRId(citizen.getFhirResource().getId());
        dto.identification = citizen.getIdentifier().getValue();
        dto.identificationType = CitizenIdentifierSystem.getIdentifierTypeBySystem(citizen.getIdentifier().getSystem());
        dto.isDeceased = CitizenHelper.isDeceased(citizen);

        // getHasRPN yields a Boolean; a null is read as false instead of being unboxed.
        dto.hasRPN = citizen.getHasRPN() == null ? false : citizen.getHasRPN();

        final Name name = citizen.getName();

        if (name != null) {
            // Given and family are joined with one space; without a name, dto.name stays null.
            dto.name = name.getGiven() + " " + name.getFamily();
        }

        if (citizen.getBirthDate() != null) {
            dto.age = DateUtil.yearsBetween(citizen.getBirthDate(), new Date());
        }

        // A missing consent flag means no do-not-resuscitate marker.
        dto.noResuscitation = clinicalConsentfFlag != null ? clinicalConsentfFlag.getNoResuscitation() : false;
        dto.invalidJournal = invalidJournal;

        // Runs last because getStatusText reads dto.isDeceased, which is set above.
        dto.statusText = getStatusText(dto, hasActiveGuardian, invalidJournal, citizenAdmissionFlagModel, resourceManager);

        return dto;
    }

    private static String getStatusText(CitizenContextDTO citizenContext, Boolean hasActiveGuardian, boolean invalidJournal,
                                        CitizenAdmissionFlagModel citizenAdmissionFlagModel, ResourceManager resourceManager) {

        String statusText = "";

        // Deceased overrides everything else, so admission, guardian and invalid-journal texts are
        // never shown together with it.
        if (citizenContext.isDeceased) {
            statusText = resourceManager.getResource("citizen_is_deceased");
            return statusText;
        }

        if (citizenAdmissionFlagModel != null) {
            CitizenLocationState locationState = CitizenLocationState.fromAdmissionFlagModel(citizenAdmissionFlagModel);

            // A NORMAL state falls through to the default branch, exactly as if no admission model
            // were given.
            if (locationState != CitizenLocationState.NORMAL) {
                statusText = resourceManager.getResource("citizen_is_admitted");

                if (locationState == CitizenLocationState.ACUTE_OUTPATIENT) {
                    // Appended directly to the admitted text, so the resource strings must carry
                    // their own spacing.
                    statusText = statusText + resourceManager.getResource("citizen_acute_outpatient");
                }
                else if (locationState == CitizenLocationState.ON_LEAVE_FROM_ADMISSION) {
                    statusText = statusText + resourceManager.getResource("citizen_on_leave");
                }

                // Resulting order: admitted text, optional state suffix, then " - "
                // not-most-recent, " - " guardian, " - " invalid journal, each present only when
                // its condition holds.
                if (!citizenAdmissionFlagModel.isMostRecentAdmission()) {
                    statusText = statusText + delimitterDash + resourceManager.getResource("citizen_admission_not_most_recent");
                }


                // The parameter is a Boolean that is unboxed here; map passes a primitive, so it
                // cannot be null on that path.
                if (hasActiveGuardian) {
                    statusText = statusText + delimitterDash + resourceManager.getResource("citizen_has_active_guardian");
                }

                statusText = appendInvalidJournalTet(statusText, invalidJournal, resourceManager);

                return statusText;
            }
        }

        // In the default branch the guardian text starts the string instead of being appended.
        if (hasActiveGuardian) {
            statusText = resourceManager.getResource("citizen_has_active_guardian");
        }

        statusText = appendInvalidJournalTet(statusText, invalidJournal, resourceManager);

        return statusText;
    }


    /**
     * Adds the invalid-journal text only when the flag is set, putting the dash first only if text
     * already exists. For example, "" gives just the invalid-journal text, while a guardian text
     * gives guardian + " - " + invalid journal.
     */
    private static String appendInvalidJournalTet(String statusText, boolean invalidJournal, ResourceManager resourceManager) {
        if (invalidJournal) {

            if (!statusText.isEmpty()) {
                statusText = statusText + delimitterDash;
            }
            statusText = statusText + resourceManager.getResource("citizen_invalid_journal");
        }
        return statusText;
    }
}
