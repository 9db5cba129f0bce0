/*
 * Turns a CuraAppointment into letter merge-field values for one citizen: a subtype title, the
 * comment, meeting place text, practitioner names, that citizen's granted activity, and start and
 * end details inherited from LetterDataPeriodDetails. create makes an empty instance and hands it
 * to the static fill, which sets every field using private helpers that walk the appointment's
 * participant lists. Because fill takes the target object as a parameter and the constructor is
 * protected, a subclass instance can be filled by the same code.
 */
package com.privivio.cura.client.core.domain.letter.data;

import com.privivio.cura.client.core.domain.letter.invitationLetters.InvitationLetterMapper;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class LetterDataAppointment extends LetterDataPeriodDetails {
    /**
     * Each field is published under two merge-field names, one with no explicit language and one
     * marked ENGLISH. The strings are the keys that letters use, so renaming one affects every
     * letter that uses it.
     */
    @MergeFields({
            @MergeField("noter"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "description")
    })
    public String comment;
    @MergeFields({
            @MergeField("titel"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "title")
    })
    public String title;
    /**
     * This field is null, not an empty string, when the appointment has no meeting place
     * participants, because getLocationsAsString returns null in that case.
     */
    @MergeFields({
            @MergeField("location"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "location")
    })
    public String location;
    @MergeFields({
            @MergeField("medarbejder"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "practitioner")
    })
    public String practitioner;
    /**
     * This field is an empty string when no participant for the citizen carries a non-empty grant.
     */
    @MergeFields({
            @MergeField("ydelse"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "activity")
    })
    public String activity;

    protected LetterDataAppointment() {
    }

    /**
     * Overwrites every field of letterData from the appointment; curaCitizenRef only decides which
     * participant's grant supplies the activity. Start and end go through setDate, which in
     * LetterDataTimeDetails also fills the weekday and time-of-day text.
     */
    public static void fill(LetterDataAppointment letterData, CuraAppointment curaAppointment, Reference<CuraCitizen> curaCitizenRef) {
        letterData.title = InvitationLetterMapper.getAppointmentSubType(curaAppointment);
        letterData.comment = curaAppointment.getComment();
        letterData.location = letterData.getLocationsAsString(curaAppointment);
        // Names are joined with a comma and a space, so practitioners "A B" and "C D" give "A B, C
        // D", and no resolvable practitioners give an empty string.
        letterData.practitioner = String.join(", ", letterData.getPractitionerNames(curaAppointment));
        CuraGrantedProcedureRequest grantForCitizen = letterData.getGrantForCitizen(curaAppointment, curaCitizenRef);
        // The activity uses the display value of the first coding of the grant's code; the
        // conditional covers the case where getGrantForCitizen found no match.
        letterData.activity = grantForCitizen != null ? FHIRResourceHelper.getDisplayValueForCode(grantForCitizen.getCode().getCodingFirstRep()) : "";

        letterData.startDetails.setDate(curaAppointment.getStart());
        letterData.endDetails.setDate(curaAppointment.getEnd());
    }

    public static LetterDataAppointment create(CuraAppointment curaAppointment, Reference<CuraCitizen> curaCitizenRef) {
        LetterDataAppointment letterData = new LetterDataAppointment();
        fill(letterData, curaAppointment, curaCitizenRef);
        return letterData;
    }

    /**
     * Checks participants in list order and keeps the first whose actor is the same reference as
     * the citizen and whose grant reference is non-null and non-empty. Returns null when no
     * participant matches.
     */
    private CuraGrantedProcedureRequest getGrantForCitizen(CuraAppointment appointment, Reference<CuraCitizen> citizen) {
        Optional<CuraAppointment.Participant> optional = appointment.getParticipants().stream()
                .filter(participant -> FHIRResourceHelper.isSameReference(participant.getActor(), citizen)
                        && participant.getGrant() != null && !participant.getGrant().isEmpty())
                .findFirst();

        return optional.isPresent() ? (CuraGrantedProcedureRequest) optional.get().getGrant().getResource(CuraGrantedProcedureRequest.class) : null;
    }

    /**
     * Resolves each user participant's actor as a CuraPractitioner, drops those that resolve to
     * null, and keeps participant order.
     */
    private List<String> getPractitionerNames(CuraAppointment curaAppointment) {
        return curaAppointment.getUserParticipants().stream()
                .map(participant -> (CuraPractitioner) participant.getActor().getResource(CuraPractitioner.class))
                .filter(practitioner -> practitioner != null)
                .map(this::getName)
                .collect(Collectors.toList());
    }

    /**
     * Appends one block per meeting place, with no separator between blocks. Each block has the
     * location name (empty if the location is unresolved or unnamed), then any free-text other
     * place on a new line, then the address lines in parentheses joined by newlines. For example,
     * name "Hall", other place "Room 2" and address line "Main St 1" give "Hall\nRoom 2 (Main St
     * 1)".
     */
    private String getLocationsAsString(CuraAppointment curaAppointment) {
        List<CuraAppointment.MeetingPlaceParticipant> meetingPlaceParticipants = curaAppointment.getMeetingPlaceParticipants();
        if (meetingPlaceParticipants.isEmpty())
            return null;

        StringBuilder sb = new StringBuilder();
        for (CuraAppointment.MeetingPlaceParticipant meetingPlaceParticipant : meetingPlaceParticipants) {
            CuraLocation curaLocation = (CuraLocation) meetingPlaceParticipant.getActor().getResource(CuraLocation.class);
            String name = null;
            if (curaLocation != null && curaLocation.getName() != null) {
                name = curaLocation.getName();
            }

            sb.append(name != null ? name : "");

            // The free text is skipped when it equals the resolved name, so the same text is not
            // printed twice. If no name resolved, equals(null) is false, so any free text is
            // added.
            if (meetingPlaceParticipant.getOtherPlace() != null && !meetingPlaceParticipant.getOtherPlace().equals(name)) {
                sb.append('\n');
                sb.append(meetingPlaceParticipant.getOtherPlace());
            }
            // A resolved location's getAddress() is used without a null check, so a resolved
            // location is expected to carry an address object.
            if (curaLocation != null && curaLocation.getAddress().getLines().size() > 0) {
                sb.append(" (" + StringUtils.join(curaLocation.getAddress().getLines(),'\n') + ")");
            }
        }
        return sb.toString();
    }

    /**
     * Joins the given name, one space and the family name, so given "A" and family "B" give "A B".
     */
    private String getName(CuraPractitioner curaPractitioner) {
        return curaPractitioner.getName().getGiven() + " " + curaPractitioner.getName().getFamily();
    }
}
