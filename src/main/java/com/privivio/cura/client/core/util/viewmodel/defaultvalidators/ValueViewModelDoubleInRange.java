package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import java.util.Objects;

public class ValueViewModelDoubleInRange implements ValueViewModelValidator<Double> {
    /**
     * Null marks an unused bound. Bounds are compared with Objects.equals because minValue and
     * maxValue are boxed and may be null.
     */
    private static final Double NOT_SPECIFIED = null;
    private final ResourceManager resourceManager;
    private final String singleValueKey;
    /**
     * Only one of singleValueKey and minMaxValueKey is set. Single-bound factories set
     * singleValueKey, and the range factory sets minMaxValueKey.
     */
    private final String minMaxValueKey;
    private final Double minValue;
    private final Double maxValue;

    /**
     * The returned {@link ValueViewModelValidator validator} will provide an error message
     * when the provided <code>minValueKey</code> is not statisfied.
     *
     * The error message should contain one dobule pacement guiding the minValueKey. e.g.:
     *
     * <pre>
     * <code>
     *   #{validation_error_value_must_be_at_least_one}
     *   validation_error_value_must_be_at_least_one=The value must be at least %s
     * </code>
     * </pre>
     * @param resourceManager                                      used for translation
     * @param minValueKey translation key used when the provided <code>minValue</code is not satisfied
     * @param minValue the minimum value
     * @return a new instance
     */
    public static ValueViewModelDoubleInRange createMinValueModel(ResourceManager resourceManager, String minValueKey, double minValue) {
        // The double argument is autoboxed, so minValue is never null here and only maxValue is
        // unspecified.
        return new ValueViewModelDoubleInRange(resourceManager, minValueKey,
                null, minValue, NOT_SPECIFIED);
    }

    /**
     * The returned {@link ValueViewModelValidator validator} will provide an error message
     * when the provided <code>maxValueKey</code> is not statisfied.
     *
     * The error message should contain one dobule pacement guiding the maxValueKey. e.g.:
     *
     * <pre>
     * <code>
     *   #{validation_error_value_must_be_at_most_ten}
     *   validation_error_value_must_be_at_most_ten=The value must be at most %s
     * </code>
     * </pre>
     * @param resourceManager                                      used for translation
     * @param maxValueKey translation key used when the provided <code>maxValue</code is not satisfied
     * @param maxValue the maximum value
     * @return a new instance
     */
    public static ValueViewModelDoubleInRange createMaxValueModel(ResourceManager resourceManager, String maxValueKey, double maxValue) {
        return new ValueViewModelDoubleInRange(resourceManager, maxValueKey,
                null, NOT_SPECIFIED, maxValue);
    }

    /**
     * The returned {@link ValueViewModelValidator validator} will provide an error message
     * when the provided <code>minMaxValueKey</code> is not statisfied.
     *
     * The error message should contain two dobule pacement guiding the range. e.g.:
     *
     * <pre>
     * <code>
     *   #{validation_error_value_must_in_range}
     *   validation_error_value_must_in_range=The value must be between %s and %s
     * </code>
     * </pre>
     * @param resourceManager used for translation
     * @param minMaxValueKey translation key used when the provided value is not satisfied
     * @param minValue the minimum value
     * @param maxValue the maximum value
     * @return a new instance
     */
    public static ValueViewModelDoubleInRange createMinMaxValueModel(ResourceManager resourceManager, String minMaxValueKey, double minValue, double maxValue) {
        // Both bounds are set, so getErrorText falls through to the two-argument message.
        return new ValueViewModelDoubleInRange(resourceManager, null,
                minMaxValueKey, minValue, maxValue);
    }

    private ValueViewModelDoubleInRange(ResourceManager resourceManager,
                                        String singleValueKey, String minMaxValueKey, Double minValue, Double maxValue) {
        this.resourceManager = resourceManager;
        this.singleValueKey = singleValueKey;
        this.minMaxValueKey = minMaxValueKey;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public String getErrorText() {
        // No minimum means this is the max-only instance, so the single placeholder is filled with
        // maxValue.
        if(Objects.equals(minValue, NOT_SPECIFIED)) {
            return resourceManager.getResource(this.singleValueKey, maxValue);
        }
        if(Objects.equals(maxValue, NOT_SPECIFIED)) {
            return resourceManager.getResource(this.singleValueKey, minValue);
        }
        // For example, bounds 0.5 and 10 fill the message as "between 0.5 and 10" in min, max
        // order.
        return resourceManager.getResource(this.minMaxValueKey, minValue, maxValue);
    }

    @Override
    public boolean isValid(Double value) {
        // Null is valid, so an empty field passes and mandatory checks belong to a separate
        // validator.
        if(value == null) {
            return true;
        }
        // Both bounds are inclusive. With min 1 and max 10, 1.0 and 10.0 pass, while 0.99 fails.
        return (Objects.equals(minValue, NOT_SPECIFIED) || value >= minValue)
            && (Objects.equals(maxValue, NOT_SPECIFIED) || value <= maxValue);
    }

}
