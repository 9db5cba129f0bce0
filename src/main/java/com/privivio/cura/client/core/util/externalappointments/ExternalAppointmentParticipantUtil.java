/*
 * Pulls related resources out of an external appointment's participant list. It can find the
 * participating location (type PART with a Location actor), the primary performer (PPRF) location,
 * that location's managing organization and its assigned practitioner. It can also build a display
 * string for a practitioner. Each lookup scans participants in list order, returns the first
 * match, and returns null when nothing matches. The private helpers read a participant's type and
 * actor resource type defensively and yield null for any missing part.
 */
package com.privivio.cura.client.core.util.externalappointments;

import ca.uhn.fhir.model.dstu2.valueset.ParticipantTypeEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment.Participant;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;

public class ExternalAppointmentParticipantUtil {

    /**
     * Both conditions must hold on the same participant. A PART participant whose actor id has no
     * resource type, or has a type other than Location, is skipped.
     */
    public static CuraExternalAppointmentLocation getAppointmentLocation(CuraExternalAppointment externalAppointment) {
        for (Participant participant : externalAppointment.getParticipants()) {
            if (ParticipantTypeEnum.PART.equals(getParticipantType(participant)) && isLocationActor(participant)) {
                return (CuraExternalAppointmentLocation) participant.getActor().getResource(CuraExternalAppointmentLocation.class);
            }
        }

        return null;
    }

    /**
     * Goes through the primary performer location rather than a practitioner participant. It
     * returns null when there is no PPRF participant, when that participant's location resolves to
     * null, or when the location has no assigned practitioner.
     */
    public static CuraExternalAppointmentPractitioner getPrimaryPerformer(CuraExternalAppointment externalAppointment) {
        CuraExternalAppointmentLocation primaryPerformerLocation = getPrimaryPerformerLocation(externalAppointment);
        if (primaryPerformerLocation != null && primaryPerformerLocation.getAssignedPractitioner() != null) {
            return (CuraExternalAppointmentPractitioner) primaryPerformerLocation.getAssignedPractitioner().getResource(CuraExternalAppointmentPractitioner.class);
        }
        return null;
    }

    /**
     * Unlike getAppointmentLocation, this does not check the actor's resource type. The first PPRF
     * participant is read as a location, and any later PPRF participant is never considered.
     */
    public static CuraExternalAppointmentLocation getPrimaryPerformerLocation(CuraExternalAppointment externalAppointment) {
        for (Participant participant : externalAppointment.getParticipants()) {
            if (ParticipantTypeEnum.PPRF.equals(getParticipantType(participant))) {
                return (CuraExternalAppointmentLocation) participant.getActor().getResource(CuraExternalAppointmentLocation.class);
            }
        }

        return null;
    }

    /**
     * Unlike getPrimaryPerformerLocation, this keeps scanning past a PPRF participant whose
     * location or managing organization is missing, so a later PPRF participant can still supply
     * the organization.
     */
    public static CuraExternalAppointmentOrganization getPrimaryPerformerOrganization(CuraExternalAppointment externalAppointment) {
        for (Participant participant : externalAppointment.getParticipants()) {
            if (ParticipantTypeEnum.PPRF.equals(getParticipantType(participant))) {
                CuraExternalAppointmentLocation pprfResource = (CuraExternalAppointmentLocation) participant.getActor().getResource(CuraExternalAppointmentLocation.class);
                if (pprfResource != null && pprfResource.getManagingOrganization() != null) {
                    return (CuraExternalAppointmentOrganization) pprfResource.getManagingOrganization().getResource(CuraExternalAppointmentOrganization.class);
                }
            }
        }

        return null;
    }

    /**
     * The role display is added, followed by a space, only when every link in the chain to it is
     * non-null. The name part concatenates getGiven(), a space and getFamily() as they convert to
     * strings. With neither a role nor a name the result is an empty string. The practitioner
     * argument itself must be non-null.
     */
    public static String getAppointmentPracitionerRepresentation(CuraExternalAppointmentPractitioner practitioner) {
        StringBuilder sb = new StringBuilder();
        if (practitioner.getPractitionerRole() != null
                && practitioner.getPractitionerRole().getRole() != null
                && practitioner.getPractitionerRole().getRole().getCodingFirstRep() != null
                && practitioner.getPractitionerRole().getRole().getCodingFirstRep().getDisplay() != null) {
            sb.append(practitioner.getPractitionerRole().getRole().getCodingFirstRep().getDisplay() + " ");
        }
        if (practitioner.getName() != null) {
            sb.append(practitioner.getName().getGiven() + " " + practitioner.getName().getFamily());
        }
        return sb.toString();
    }

    private static boolean isLocationActor(Participant p) {
        return "Location".equals(getParticipantResourceType(p));
    }

    /**
     * Returns the resource type part of the actor's id, for example Location for Location/123. It
     * returns null when the participant, actor or id is missing or the id is empty.
     */
    private static String getParticipantResourceType(Participant p) {
        if (p != null && p.getActor() != null && p.getActor().getId() != null && !p.getActor().getId().isEmpty()) {
            return p.getActor().getId().getResourceType();
        }
        return null;
    }

    /**
     * Returns null for a missing participant or type, so the constant-first equals checks above
     * simply evaluate to false.
     */
    private static ParticipantTypeEnum getParticipantType(Participant p) {
        if (p != null && p.getType() != null) {
            return p.getType();
        }
        return null;
    }
}
