/*
 * Builds a read-only label that says who created or updated something and when. The factories
 * create the widget gone, and initialize stores a TimestampDTO, makes the widget visible but
 * disabled, and sets its text from getTimestampString. That static method picks a resource format
 * from the DTO's user type. It fills the format with the timestamp type label, the formatted time
 * and the modifier's name, and some types add a role, a login organization or a service-account
 * label. Missing fields fall back to "-" or the unknown-string resource, while enum constants with
 * no case throw IllegalStateException.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class TimestampWidgetViewModel extends LabelWidgetViewModel {

    /**
     * Kept so that initialize can format text later through the instance getTimestampString.
     */
    private final ResourceManager resourceManager;
    /**
     * Null until initialize receives a timestamp, and null again after clearTimestamp.
     */
    private TimestampDTO timestampDTO;

    /**
     * A null visibility model is replaced by a new VisibilityAndEnablementViewModel, so setGone
     * and the later visibility calls have a model to act on; the widget starts gone until it has
     * data.
     */
    private TimestampWidgetViewModel(ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(visibilityAndEnablementViewModel == null ? new VisibilityAndEnablementViewModel() : visibilityAndEnablementViewModel);
        this.resourceManager = resourceManager;
        setGone();
    }

    public static TimestampWidgetViewModel createEmpty(ResourceManager resourceManager) {
        return createEmpty(resourceManager, null);
    }

    public static TimestampWidgetViewModel createEmpty(ResourceManager resourceManager, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        return new TimestampWidgetViewModel(resourceManager, visibilityAndEnablementViewModel);
    }

    /**
     * Same as createEmpty followed by initialize; with a null DTO the widget stays gone and empty.
     */
    public static TimestampWidgetViewModel createFromTimestampModel(TimestampDTO timestampDTO, ResourceManager resourceManager) {
        TimestampWidgetViewModel model = createEmpty(resourceManager);
        model.initialize(timestampDTO);
        return model;
    }

    /**
     * A null DTO is stored but leaves the current visibility and text untouched, so to blank a
     * widget that already shows a timestamp, call clearTimestamp instead.
     */
    public void initialize(TimestampDTO timestampDTO) {
        this.timestampDTO = timestampDTO;
        if (timestampDTO != null) {
            setVisibleAndDisabled();
            setValue(getTimestampString(timestampDTO));
        }
    }

    /**
     * Drops the DTO and sets the text to an empty string through setValueAndChangeVisibility.
     */
    public void clearTimestamp() {
        timestampDTO = null;
        setValueAndChangeVisibility("");
    }

    public TimestampDTO getTimestampDTO() {
        return timestampDTO;
    }

    /**
     * The DTO must be non-null, because it is read at once. A null user type uses the unknown
     * format; each listed type has its own format; any other constant throws
     * IllegalStateException.
     */
    public static String getTimestampString(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        if (timestampDTO.userType == null) {
            return getTimestampStringWithUnknownUserType(resourceManager, timestampDTO);
        }

        return switch (timestampDTO.userType) {
            case PRACTITIONER -> getTimestampStringWithPractitioner(resourceManager, timestampDTO);
            case CITIZEN -> getTimestampStringWithCitizen(resourceManager, timestampDTO);
            case RELATED_PERSON -> getTimestampStringWithRelatedPerson(resourceManager, timestampDTO);
            case DELEGATED_PERSON -> getTimestampStringWithDelegatedPerson(resourceManager, timestampDTO);
            case SERVICE_ACCOUNT -> getTimestampStringWithServiceAccount(resourceManager, timestampDTO);
            default -> throw new IllegalStateException("Unhandled enum: " + timestampDTO.userType);
        };
    }

    /**
     * The unknown format gets the type label, the time and the plain name, with no status.
     */
    private static String getTimestampStringWithUnknownUserType(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        return resourceManager.getResource("user_timestamp_format_unknown_user_type",
                getTimestampTypeLabel(resourceManager, timestampDTO),
                getTime(timestampDTO),
                getName(resourceManager, timestampDTO));
    }

    /**
     * The five-argument format is used only when both role and login organization are present. For
     * example, a role of "Nurse" with a null organization falls to the three-argument format,
     * which drops both.
     */
    private static String getTimestampStringWithPractitioner(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        if (timestampDTO.practitionerRole != null && timestampDTO.loginOrganization != null) {
            return resourceManager.getResource("user_timestamp_format_practitioner",
                    getTimestampTypeLabel(resourceManager, timestampDTO),
                    getTime(timestampDTO),
                    getNameWithStatus(resourceManager, timestampDTO),
                    getRole(timestampDTO),
                    getLoginOrganization(timestampDTO));
        } else {
            return resourceManager.getResource("user_timestamp_format_practitioner_without_roles_and_orgs",
                    getTimestampTypeLabel(resourceManager, timestampDTO),
                    getTime(timestampDTO),
                    getNameWithStatus(resourceManager, timestampDTO));
        }
    }

    /**
     * The citizen, related-person and delegated-person formats all take the same three arguments
     * and differ only in the resource key.
     */
    private static String getTimestampStringWithCitizen(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        return resourceManager.getResource("user_timestamp_format_citizen",
                getTimestampTypeLabel(resourceManager, timestampDTO),
                getTime(timestampDTO),
                getName(resourceManager, timestampDTO));
    }

    private static String getTimestampStringWithRelatedPerson(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        return resourceManager.getResource("user_timestamp_format_related_person",
                getTimestampTypeLabel(resourceManager, timestampDTO),
                getTime(timestampDTO),
                getName(resourceManager, timestampDTO));
    }

    private static String getTimestampStringWithDelegatedPerson(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        return resourceManager.getResource("user_timestamp_format_delegated_person",
                getTimestampTypeLabel(resourceManager, timestampDTO),
                getTime(timestampDTO),
                getName(resourceManager, timestampDTO));
    }

    /**
     * Adds a fourth argument, the localized service-account label, after the name.
     */
    private static String getTimestampStringWithServiceAccount(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        return resourceManager.getResource("user_timestamp_format_service_account",
                getTimestampTypeLabel(resourceManager, timestampDTO),
                getTime(timestampDTO),
                getName(resourceManager, timestampDTO),
                resourceManager.getResource("user_timestamp_service_account_label"));
    }

    /**
     * Uses this widget's resource manager; initialize calls it to build the label text.
     */
    public String getTimestampString(TimestampDTO timestampDTO) {
        return getTimestampString(resourceManager, timestampDTO);
    }

    /**
     * A null type gives the same unknown string used for missing names. Only CREATED and UPDATED
     * have labels, and any other constant throws.
     */
    private static String getTimestampTypeLabel(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        if (timestampDTO.timestampType == null) {
            return resourceManager.getResource("user_timestamp_unknown_string");
        }

        return switch (timestampDTO.timestampType) {
            case CREATED -> resourceManager.getResource("user_timestamp_created");
            case UPDATED -> resourceManager.getResource("user_timestamp_updated");
            default -> throw new IllegalStateException("Unsupported type: " + timestampDTO.timestampType);
        };
    }

    /**
     * A missing time shows as "-"; otherwise it is formatted as date and time by DateUtil.
     */
    private static String getTime(TimestampDTO timestampDTO) {
        if (timestampDTO.time == null) {
            return "-";
        }

        return DateUtil.getDisplayDateString(timestampDTO.time, DateUtil.DATE_AND_TIME);
    }

    /**
     * Used only for practitioners: the name goes through Practitioner.getNameWithStatus together
     * with isModifiedByActive, so an inactive practitioner can be marked as such.
     */
    private static String getNameWithStatus(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        if (timestampDTO.modifiedBy == null) {
            return getUnknownName(resourceManager);
        }

        return Practitioner.getNameWithStatus(resourceManager, timestampDTO.modifiedBy, timestampDTO.isModifiedByActive);
    }

    private static String getRole(TimestampDTO timestampDTO) {
        if (timestampDTO.practitionerRole == null) {
            return "-";
        }

        return timestampDTO.practitionerRole;
    }

    private static String getLoginOrganization(TimestampDTO timestampDTO) {
        if (timestampDTO.loginOrganization == null) {
            return "-";
        }

        return timestampDTO.loginOrganization;
    }

    /**
     * Returns modifiedBy as stored, with no status, and falls back to the unknown string when it
     * is null.
     */
    private static String getName(ResourceManager resourceManager, TimestampDTO timestampDTO) {
        if (timestampDTO.modifiedBy == null) {
            return getUnknownName(resourceManager);
        }

        return timestampDTO.modifiedBy;
    }

    private static String getUnknownName(ResourceManager resourceManager) {
        return resourceManager.getResource("user_timestamp_unknown_string");
    }
}
