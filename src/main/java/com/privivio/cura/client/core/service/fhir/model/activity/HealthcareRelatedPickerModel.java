/*
 * Holds the three values of a healthcare related picker: how many times, every how many units, and
 * the unit. Each PerUnit constant ties a unit to a general, a singular and a plural resource key
 * and to a FHIR DSTU2 UnitsOfTimeEnum. The schedule calculator in this package reads the singular
 * or plural key to build display text. getByPerDurationUnit maps a UnitsOfTimeEnum back to a
 * picker unit. Values are set once in the constructor and have no setters.
 */
package com.privivio.cura.client.core.service.fhir.model.activity;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import java.io.Serializable;

/**
 * Model that holds the values for a healthcare related picker
 *
 */
public class HealthcareRelatedPickerModel implements Serializable {
    /**
     * Both counts are boxed, so either may be null; the constructor stores whatever it receives
     * without checks.
     */
    private Integer numberOfTimes;
    private Integer frequency;
    private PerUnit unit;

    public HealthcareRelatedPickerModel(Integer numberOfTimes, Integer frequency, PerUnit unit) {
        this.numberOfTimes = numberOfTimes;
        this.frequency = frequency;
        this.unit = unit;
    }

    public Integer getNumberOfTimes() {
        return numberOfTimes;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public PerUnit getUnit() {
        return unit;
    }

    public enum PerUnit {
        DAY("healthcare_related_picker_unit_day", "healthcare_related_picker_unit_day_singluar", "healthcare_related_picker_unit_day_plural", UnitsOfTimeEnum.D),
        WEEK("healthcare_related_picker_unit_week", "healthcare_related_picker_unit_week_singular", "healthcare_related_picker_unit_week_plural", UnitsOfTimeEnum.WK),
        MONTH("healthcare_related_picker_unit_month", "healthcare_related_picker_unit_month_singular", "healthcare_related_picker_unit_month_plural", UnitsOfTimeEnum.MO);

        private final String resourceName;
        private final String resourceNameSingular;
        private final String resourceNamePlural;
        private final UnitsOfTimeEnum unitEnum;

        PerUnit(String resourceName, String resourceNameSingular, String resourceNamePlural, UnitsOfTimeEnum unitEnum) {
            this.resourceName = resourceName;
            this.resourceNameSingular = resourceNameSingular;
            this.resourceNamePlural = resourceNamePlural;
            this.unitEnum = unitEnum;
        }

        public String getResourceName() {
            return resourceName;
        }

        public String getResourceNameSingular() {
            return resourceNameSingular;
        }

        public String getResourceNamePlural() {
            return resourceNamePlural;
        }

        public UnitsOfTimeEnum getUnitEnum() {
            return unitEnum;
        }

        /**
         * Scans the three constants and compares by identity, returning the first match. Any unit
         * without a constant here, such as hours, gives null, and so does a null argument, since
         * no constant holds a null unit.
         */
        public static PerUnit getByPerDurationUnit(UnitsOfTimeEnum perDurationUnitEnum) {
            for (PerUnit unit : PerUnit.values()) {
                if (unit.getUnitEnum() == perDurationUnitEnum) {
                    return unit;
                }
            }
            return null;
        }
    }
}
