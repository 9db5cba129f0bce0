/*
 * Static helpers that turn appointment participants and care home task owners and performers into
 * practitioner objects and display strings for the driving list. Participants are matched to the
 * current user by comparing id parts only. Practitioners are shown as given name, family name and
 * id in parentheses, and getOtherPractitioners lists everyone except the current user, using a
 * ResourceManager text when a reference holds no loaded practitioner.
 */
package com.privivio.cura.client.core.domain.todaysappointments;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Todays appointments dto helper for use in daily and todays driving lists
 */
public class TodaysAppointmentHelper {

    /**
     * Get a participant with matching id to currentPractitioner
     *
     * @param currentUserID     the current users ID
     * @param curaAppointment   CuraAppointment
     *
     * @return the matching participant, if any
     */
    static Optional<CuraAppointment.UserParticipant> getParticipantWithMatchingId(Reference<CuraPractitioner> currentUserID, CuraAppointment curaAppointment) {
        // Only id parts are compared, so the whole reference need not be equal; if the user
        // appears more than once, findAny may return any of those participants.
        return curaAppointment.getUserParticipants().stream()
                .filter(participant -> participant.getActor().getId().getIdPart().equals(currentUserID.getId().getIdPart()))
                .findAny();
    }

    /**
     * True exactly when the id-part match above finds a participant.
     */
    static boolean isUserInListOfParticipants(Reference<CuraPractitioner> currentUserID, CuraAppointment curaAppointment) {
        return getParticipantWithMatchingId(currentUserID, curaAppointment).isPresent();
    }

    /**
     * Get the participant matching the current user as a display string
     *
     * @param currentUserID     the current users ID
     * @param curaAppointment   CuraAppointment
     *
     * @return practitioner string, or empty string if no participant matches
     */
    static String getUserParticipantWithMatchingId(Reference<CuraPractitioner> currentUserID, CuraAppointment curaAppointment) {
        // An empty string, not null, is returned when the current user is not a participant.
        Optional<CuraAppointment.UserParticipant> userParticipantWithMatchingId = getParticipantWithMatchingId(currentUserID, curaAppointment);
        if (userParticipantWithMatchingId.isPresent()) {
            CuraPractitioner curaUserParticipant = userParticipantWithMatchingId.get().getActor().getResource(CuraPractitioner.class);
            return getPractitionerString(curaUserParticipant);
        } else {
            return "";
        }
    }

    /**
     * An empty performer reference yields null, so callers must handle a task with no performer.
     */
    static CuraPractitioner getPerformer(CuraCareHomeTask task) {
        final Reference<CuraPractitioner> performer = task.getPerformer();
        return (performer.isEmpty() ? null : performer.getResource(CuraPractitioner.class));
    }

    /**
     * Prefers the owner whose reference equals the current user, then the first owner, then null
     * when there are no owners; the fallback passed to orElse is computed on every call, even when
     * a match is found.
     */
    static CuraPractitioner getSpecificOwner(CuraCareHomeTask task, Reference<CuraPractitioner> currentUser) {
        return task.getOwners().stream()
                .filter(userRef -> userRef.equals(currentUser))
                .map(userRef -> userRef.getResource(CuraPractitioner.class))
                .findFirst().orElse(
                        task.getOwners().stream()
                                .findFirst()
                                .map(userRef -> userRef.getResource(CuraPractitioner.class))
                                .orElse(null));
    }

    /**
     * Collects each participant's actor reference and passes the list to the overload below.
     */
    static String getOtherPractitioners(Reference<CuraPractitioner> currentUserID, CuraAppointment curaAppointment, boolean matchChosenPractitioner, ResourceManager resourceManager) {
        return getOtherPractitioners(currentUserID,
                curaAppointment.getUserParticipants().stream()
                        .map(participant -> participant.getActor())
                        .collect(Collectors.toList()),
                matchChosenPractitioner, resourceManager);

    }

    /**
     * Example: given name A, family name B and id 42 give "A B (42)".
     */
    static String getPractitionerString(CuraPractitioner curaResource) {
        return curaResource.getName().getGiven() + " " + curaResource.getName().getFamily() + " (" + curaResource.getId().getIdPart() + ")";
    }

    /**
     * Empty references and the current user, matched by id part, are dropped before any names are
     * built.
     */
    static String getOtherPractitioners(Reference<CuraPractitioner> currentUserID, List<Reference<CuraPractitioner>> participantRefs, boolean matchChosenPractitioner, ResourceManager resourceManager) {
        List<String> names = participantRefs.stream()
                .filter(practRef -> !practRef.isEmpty() && !practRef.getId().getIdPart().equals(currentUserID.getId().getIdPart()))
                .map(practRef -> {
                    // A reference with no loaded practitioner is shown with the ResourceManager
                    // text for the given key, passed the id part.
                    if (practRef.getResource(CuraPractitioner.class) != null) {
                        return getPractitionerString(practRef.getResource(CuraPractitioner.class));
                    } else {
                        return resourceManager.getResource("delivery_card_user_details_unavailable", practRef.getId().getIdPart());
                    }
                })
                .collect(Collectors.toList());

        // With matchChosenPractitioner set, a name is returned only when exactly one other
        // practitioner remains, and zero or two give an empty string; otherwise names are joined
        // one per line, and an empty list joins to an empty string.
        if (matchChosenPractitioner && names.size() != 1) {
            return "";
        } else {
            return StringUtils.join(names, "\n");
        }
    }


}
