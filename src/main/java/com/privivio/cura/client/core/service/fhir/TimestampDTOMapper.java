/*
 * Turns a resource's client timestamp extension into a TimestampDTO for display, using resources
 * that were fetched beforehand to work out who made the change. The container-based map reads the
 * user reference, gets a UserType from it and passes the work to the overload for that kind of
 * user. Every overload ends in create, which fills the DTO fields and rejects a null timestamp
 * type. Practitioner and service-account timestamps also carry the practitioner role and login
 * organization, while citizen, related-person and delegated-person timestamps leave both null. An
 * empty user reference, or a related person that was not resolved, yields a DTO with only the time
 * and type set.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.contacts.DelegatedPersonHelper;
import com.privivio.cura.client.core.service.fhir.model.contacts.RelatedPersonHelper;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampRelatedResourcesContainer;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.Objects;
import java.util.Optional;

public class TimestampDTOMapper {

    /**
     * The name and active flag come from the resolved Practitioner, and the role comes from the
     * timestamp. A null practitioner gives a null name and still counts as active, because the
     * flag is true whenever practitioner is null.
     */
    public static TimestampDTO map(CuraTimestampExtensionWrapper curaTimestamp, Practitioner practitioner, CuraOrganization organization, ClientTimestampType timestampType) {
        TimestampDTO dto = create(curaTimestamp.getInstant(), Optional.ofNullable(practitioner).map(Practitioner::getName).orElse(null),
                UserType.PRACTITIONER, curaTimestamp.getPractitionerRole(), organization, timestampType,
                practitioner == null || practitioner.getActive());

        // practitionerId is read from the timestamp's user reference rather than from the
        // Practitioner object, so it is set even when the practitioner could not be resolved.
        dto.practitionerId = curaTimestamp.getUser().getId().getIdPart();

        return dto;
    }

    /**
     * Citizens are always reported as active and have no role or organization; citizen must be
     * non-null because its display name is read directly.
     */
    public static TimestampDTO map(CuraTimestampExtensionWrapper curaTimestamp, Citizen citizen, ClientTimestampType timestampType) {
        return create(curaTimestamp.getInstant(), citizen.getOfficialNameDisplay(), UserType.CITIZEN, null, null, timestampType, true);
    }

    /**
     * The related person is converted to its DTO first so RelatedPersonHelper can build the name
     * from it; a null related person gives a null name.
     */
    public static TimestampDTO map(CuraTimestampExtensionWrapper curaTimestamp, CuraRelatedPerson relatedPerson, ClientTimestampType timestampType) {
        return create(curaTimestamp.getInstant(), relatedPerson != null ? RelatedPersonHelper.getName(RelatedPersonDTOMapper.toDTO(relatedPerson)) : null,
                UserType.RELATED_PERSON, null, null, timestampType, true);
    }

    public static TimestampDTO map(CuraTimestampExtensionWrapper curaTimestamp, CuraDelegatedPerson delegatedPerson, ClientTimestampType timestampType) {
        return create(curaTimestamp.getInstant(), delegatedPerson != null ? DelegatedPersonHelper.getName(delegatedPerson) : null,
                UserType.DELEGATED_PERSON, null, null, timestampType, true);
    }

    /**
     * Service accounts keep the role and organization the way practitioners do, but are always
     * marked active; serviceAccount is dereferenced without a null check.
     */
    public static TimestampDTO map(CuraTimestampExtensionWrapper curaTimestamp, ServiceAccount serviceAccount, CuraOrganization organization,
                                   ClientTimestampType timestampType) {
        return create(curaTimestamp.getInstant(), serviceAccount.getDisplayName(), UserType.SERVICE_ACCOUNT, curaTimestamp.getPractitionerRole(),
                organization, timestampType, true);
    }

    /**
     * Every overload builds its DTO here. The role's display text is used only when the Coding is
     * present and not empty, so an empty Coding gives a null practitionerRole.
     */
    private static TimestampDTO create(Date time, String modifiedBy, UserType userType, Coding practitionerRole, CuraOrganization
            organization, ClientTimestampType timestampType, boolean isModifiedByActive) {
        Objects.requireNonNull(timestampType);

        TimestampDTO dto = new TimestampDTO();
        dto.time = time;
        dto.modifiedBy = modifiedBy;
        dto.userType = userType;
        dto.practitionerRole = practitionerRole != null && !practitionerRole.isEmpty() ? practitionerRole.getDisplay() : null;
        dto.loginOrganization = organization != null ? organization.getName() : null;
        dto.isModifiedByActive = isModifiedByActive;
        dto.timestampType = timestampType;

        return dto;
    }

    /**
     * This is the entry point TimestampService uses. It returns null for an empty timestamp, a
     * bare unknown-user DTO for an empty user, and otherwise the overload chosen by user type. The
     * container must already hold the resources for this timestamp's user and organization.
     * Delegated persons arrive under RELATED_PERSON and are told apart by profile in
     * handleRelatedPerson. A user type not handled in the switch raises IllegalArgumentException.
     */
    public static TimestampDTO map(CuraTimestampExtensionWrapper timestamp, TimestampRelatedResourcesContainer container,
                                   ClientTimestampType type) {
        if (timestamp.isEmpty()) return null;

        Reference<?> user = timestamp.getUser();

        if (user.isEmpty()) {
            return mapUnknownUser(timestamp, type);
        }

        UserType userType = UserType.fromReference(user);

        switch (userType) {
            case PRACTITIONER:
                return map(timestamp, container.getPractitioner(timestamp), container.getOrganization(timestamp), type);
            case CITIZEN:
                // Citizen and service-account resources come from the mixed-person lookup and are
                // cast to the concrete type, so a resource of any other type there fails the cast.
                return map(timestamp, Citizen.wrap((CuraCitizen) container.getRelatedMixedPerson(timestamp)), type);
            case RELATED_PERSON:
                return handleRelatedPerson(timestamp, container, type);
            case SERVICE_ACCOUNT:
                return map(timestamp, ((ServiceAccount) container.getRelatedMixedPerson(timestamp)), container.getOrganization(timestamp), type);
            default:
                throw new IllegalArgumentException("Unhandled user type: " + userType);
        }
    }

    /**
     * Only the time and type are set here: the modifier, user type, role and organization stay
     * null, and the modifier counts as active.
     */
    public static TimestampDTO mapUnknownUser(CuraTimestampExtensionWrapper timestamp, ClientTimestampType type) {
        return create(timestamp.getInstant(), null, null, null, null, type, true);
    }

    /**
     * A related-person reference can resolve to either a related person or a delegated person. The
     * resource's FHIR profile string decides which overload handles it, and any other profile
     * raises IllegalArgumentException.
     */
    private static TimestampDTO handleRelatedPerson(CuraTimestampExtensionWrapper timestamp, TimestampRelatedResourcesContainer container,
                                                    ClientTimestampType type) {
        // If the person was not resolved, the method falls back to the unknown-user DTO instead of
        // failing.
        if (container.getRelatedMixedPerson(timestamp) == null) return mapUnknownUser(timestamp, type);

        String resourceType = container.getRelatedMixedPerson(timestamp).getFhirProfile();

        switch (resourceType) {
            case "http://curafhir.dk/p/CuraRelatedPerson":
                return map(timestamp, (CuraRelatedPerson) container.getRelatedMixedPerson(timestamp), type);
            case "http://curafhir.dk/p/CuraDelegatedPerson":
                return map(timestamp, (CuraDelegatedPerson) container.getRelatedMixedPerson(timestamp), type);
            default:
                throw new IllegalArgumentException("Unhandled resourceType: " + resourceType);
        }
    }

}
