/*
 * Converts letter communication requests into InvitationLetterDTOs and builds new editable
 * invitation letters from templates. mapLetterDTOs walks each letter, finds the appointment keyed
 * by the id part of its first letter context and the inbound responses keyed by the letter's own
 * id part, and hands both to mapLetterDTO. mapLetterDTO wraps the base DTO from LetterDTOMapper
 * and adds the appointment type and subtype when an appointment was found. The public static
 * helpers derive those two strings from the appointment.
 */
package com.privivio.cura.client.core.domain.letter.invitationLetters;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.letter.LetterDTOMapper;
import com.privivio.cura.client.core.domain.letter.LetterEditDTO;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;
import com.privivio.cura.services.api.resources.wrapper.DigitalPostInboundCommunication;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public class InvitationLetterMapper {

    /**
     * The output keeps the input order, with one DTO per letter. A letter with no contexts, or
     * whose first context id has no entry in the map, gets a null appointment and therefore no
     * type fields.
     */
    public static List<InvitationLetterDTO> mapLetterDTOs(List<SupportsLetterCommunicationRequest> letters,
                                                          Map<String, CuraAppointment> requestIdToAppointmentMap,
                                                          MultiMap<String, DigitalPostInboundCommunication> requestIdToInboundsCommunicationMap,
                                                          LetterTemplateCategoryValueSet category) {
        List<InvitationLetterDTO> listDTO = new ArrayList<>();
        for (SupportsLetterCommunicationRequest letter : letters) {
            CuraAppointment appointment = null;
            if (CollectionUtils.isNotEmpty(letter.getLetterContexts())) {
                // Only the first context is used to find the appointment; any other contexts are
                // ignored.
                appointment = requestIdToAppointmentMap.get(letter.getLetterContexts().get(0).getId().getIdPart());
            }
            // Responses are matched by the letter's own id part, whereas the appointment was
            // matched by the context's id part.
            listDTO.add(mapLetterDTO(letter, appointment, requestIdToInboundsCommunicationMap.get(letter.getId().getIdPart()), category));
        }
        return listDTO;
    }

    /**
     * Returns the code of the appointment type, or an empty string when the appointment has none.
     */
    public static String getAppointmentType(CuraAppointment appointment) {
        AppointmentTypeValueSet appointmentCode = appointment.getAppointmentType();
        if (appointmentCode != null) {
            return appointmentCode.getCode();
        } else {
            return "";
        }
    }

    /**
     * Prefers the single visit type's display, then its code, then the appointment description.
     * For example, a visit type with a null display and code "X" yields "X"; if that code were
     * empty, the description is returned instead, and the description may itself be null.
     */
    public static String getAppointmentSubType(CuraAppointment appointment) {
        Coding eRhverv = appointment.getSingleVisitType();
        String code = "";
        if (eRhverv != null) {
            if (eRhverv.getDisplay() != null) {
                code = eRhverv.getDisplay();
            } else {
                code = eRhverv.getCode();
            }
        }
        // This check covers both a missing visit type, where code stays empty, and a visit type
        // whose chosen value is null or empty.
        if (code == null || code.isEmpty()) {
            code = appointment.getDescription();
        }
        return code;
    }

    /**
     * Starts from LetterEditDTO.mapFromTemplate and replaces its letter context ids with the
     * appointment references, which InvitationLetterService later reads to load the appointments.
     */
    public static LetterEditDTO mapFromTemplate(CuraLetterTemplateBasic template, Reference<CuraCitizen> citizen, List<FHIRId> appointmentReferences) {
        LetterEditDTO letter = LetterEditDTO.mapFromTemplate(template, citizen);
        letter.letterContextIds = appointmentReferences;
        return letter;
    }

    private static InvitationLetterDTO mapLetterDTO(SupportsLetterCommunicationRequest letter,
                                                    CuraAppointment appointment,
                                                    Collection<DigitalPostInboundCommunication> relatedResponses,
                                                    LetterTemplateCategoryValueSet category) {
        // appointmentType and appointmentSubType remain null when no appointment is passed.
        InvitationLetterDTO letterDTO = new InvitationLetterDTO(LetterDTOMapper.mapLetterDTO(letter, relatedResponses, category));
        if (appointment != null) {
            letterDTO.appointmentType = getAppointmentType(appointment);
            letterDTO.appointmentSubType = getAppointmentSubType(appointment);
        }
        return letterDTO;
    }
}
