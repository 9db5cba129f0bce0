/*
 * Holds one parsed pathway: its name, legal paragraph, case type, activities, condition lists,
 * catalogues and delivery instructions, plus an optional validity window. The constructor takes
 * already parsed values, checks only that name and caseType are non-null, and turns the two date
 * strings into LocalDate bounds. The getters return the stored references as given.
 * isConfigurationActive tests a moment against the date bounds in the system default time zone,
 * and isConfigurationActiveNow applies it to the current time. PathwayActivity pairs an activity
 * value with optional variant text for display.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.util.LocalDateUtil;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PathwayConfiguration implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(PathwayConfiguration.class);

    /**
     * Position supplied by the caller. It is the only non-final field, and nothing in this class
     * changes it after construction.
     */
    private int index;

    private final String name;
    /**
     * A null configurationStartDate means no lower bound, and a null configurationEndDate means no
     * upper bound. Each stays null when its input string is empty or fails to parse.
     */
    private LocalDate configurationStartDate;
    private LocalDate configurationEndDate;
    private final String paragraph;
    private final Coding<CuraCaseTypes> caseType;
    private final String description;
    private final List<PathwayActivity> pathwayActivities;
    private final Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditions;
    private final Collection<HealthConditionValueSet> healthConditions;
    private final boolean isTransportationRightAllowed;
    private final List<CodeDTO<ActivityCatalogues>> catalogues;
    private final DeliveryInstructionConfiguration deliveryInstructionConfiguration;
    private final String citizenFacedName;

    /**
     * The four FSIII condition lists use the raw CodeDTO type and are stored without null checks.
     */
    private final List<CodeDTO> fsiiiFunctioningConditions;
    private final List<CodeDTO> fsiiiHealthConditions;
    private final List<CodeDTO> preventiveConditions;
    private final List<CodeDTO> trainingConditions;

    public PathwayConfiguration(String name, String configurationStartDate, String configurationEndDate, String paragraph, Coding<CuraCaseTypes> caseType,
                                String description, List<PathwayActivity> pathwayActivities,
                                Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditions,
                                Collection<HealthConditionValueSet> healthConditions, int index,
                                boolean isTransportationRightAllowed, List<CodeDTO<ActivityCatalogues>> catalogues, DeliveryInstructionConfiguration deliveryInstructionConfiguration,
                                String citizenFacedName,
                                List<CodeDTO> fsiiiFunctioningConditions, List<CodeDTO> fsiiiHealthConditions,
                                List<CodeDTO> preventiveConditions, List<CodeDTO> trainingConditions) {
        this.index = index;
        // name and caseType are the only arguments checked. requireNonNull throws a
        // NullPointerException whose message is the parameter name, and this happens before any
        // date parsing.
        this.name = Objects.requireNonNull(name, "name");
        this.caseType = Objects.requireNonNull(caseType, "caseType");

        try {
            // A null or empty string leaves the bound null. The pattern needs a four-digit year
            // and two-digit month and day, so a one-digit month throws DateTimeParseException.
            // That exception is only logged, which leaves this side of the window unbounded
            // instead of failing construction.
            if (!StringUtils.isEmpty(configurationStartDate)) {
                this.configurationStartDate = LocalDate.parse(configurationStartDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            }
        } catch (DateTimeParseException e) {
            log.error("Error during parsing start date of pathway configuration.", e);
        }
        try {
            if (!StringUtils.isEmpty(configurationEndDate)) {
                this.configurationEndDate = LocalDate.parse(configurationEndDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            }
        } catch (DateTimeParseException e) {
            log.error("Error during parsing end date of pathway configuration.", e);
        }
        this.paragraph = paragraph;
        this.description = description;
        // Collections are stored by reference, not copied, so later changes made through the
        // caller's lists show through the getters.
        this.pathwayActivities = pathwayActivities;
        this.functionalAbilityConditions = functionalAbilityConditions;
        this.healthConditions = healthConditions;
        this.isTransportationRightAllowed = isTransportationRightAllowed;
        this.catalogues = catalogues;
        this.deliveryInstructionConfiguration = deliveryInstructionConfiguration;
        this.citizenFacedName = citizenFacedName;

        this.fsiiiFunctioningConditions = fsiiiFunctioningConditions;
        this.fsiiiHealthConditions = fsiiiHealthConditions;
        this.preventiveConditions = preventiveConditions;
        this.trainingConditions = trainingConditions;
    }

    public boolean isTransportationRightAllowed() {
        return isTransportationRightAllowed;
    }

    public String getName() {
        return name;
    }


    public String getParagraph() {
        return paragraph;
    }

    public Coding<CuraCaseTypes> getCaseType() {
        return caseType;
    }

    public String getDescription() {
        return description;
    }

    public List<PathwayActivity> getPathwayActivities() {
        return pathwayActivities;
    }

    public Collection<FunctionalAbilityConditionValueSet> getFunctionalAbilityConditions() {
        return functionalAbilityConditions;
    }

    public Collection<HealthConditionValueSet> getHealthConditions() {
        return healthConditions;
    }

    public int getIndex() {
        return index;
    }

    public List<CodeDTO<ActivityCatalogues>> getCatalogues() {
        return catalogues;
    }

    public DeliveryInstructionConfiguration getDeliveryInstructionConfiguration() {
        return deliveryInstructionConfiguration;
    }

    public String getCitizenFacedName() {
        return citizenFacedName;
    }

    public List<CodeDTO> getFSIIIFunctioningConditions() {
        return fsiiiFunctioningConditions;
    }

    public List<CodeDTO> getFSIIIHealthConditions() {
        return fsiiiHealthConditions;
    }

    public List<CodeDTO> getPreventiveConditions() {
        return preventiveConditions;
    }

    public List<CodeDTO> getTrainingConditions() {
        return trainingConditions;
    }

    public boolean isConfigurationActiveNow() {
        // Calendar.getInstance().toInstant() gives the current moment, so the result follows the
        // system clock.
        return isConfigurationActive(Calendar.getInstance().toInstant());
    }

    public boolean isConfigurationActive(Instant instant) {

        // The instant becomes local wall-clock time in the JVM's default zone. The same instant
        // can therefore fall inside the window on one machine and outside it on a machine with a
        // different zone.
        LocalDateTime date = instant.atZone(ZoneId.systemDefault()).toLocalDateTime();
        // Both comparisons are strict: a moment exactly equal to the LocalDateUtil value for the
        // start or end bound counts as inactive. A null bound satisfies its side, so with neither
        // date set every instant is active.
        if ((this.configurationStartDate == null || LocalDateUtil.atStartOfDay(this.configurationStartDate).isBefore(date)) &&
                (this.configurationEndDate == null || LocalDateUtil.atEndOfDay(this.configurationEndDate).isAfter(date))) {
            return true;
        }
        return false;
    }

    /**
     * Activity and variant are stored without null checks. getActivityString dereferences
     * activity, so it needs a non-null one.
     */
    public static class PathwayActivity implements Serializable {

        private ActivityValue activity;
        private String variant;

        public PathwayActivity(ActivityValue activity, String variant) {
            this.activity = activity;
            this.variant = variant;
        }

        public ActivityValue getActivity() {
            return activity;
        }

        public String getVariant() {
            return variant;
        }

        /**
         * The variant follows a comma only when it is non-empty: display text "Bath" with variant
         * "weekly" gives "Bath, weekly", while a null or "" variant gives just "Bath".
         */
        public String getActivityString() {
            if (variant == null || variant.isEmpty()) {
                return activity.getDisplayText();
            } else {
                return activity.getDisplayText() + ", " + variant;
            }
        }
    }
}
