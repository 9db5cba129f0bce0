/*
 * Requires a non-null integer no smaller than a minimum and, unless the maximum is -1, no larger
 * than that maximum. The error text handling is inherited from the not-null validator.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * A simple {@link com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator ValueViewModelValidator}
 * that checks if the {@link Integer} is in a certain range.
 */
public class ValueViewModelMandatoryInteger extends ValueViewModelMandatoryNotNull<Integer> {
    private final int minValue;
    private final int maxValue;

    public ValueViewModelMandatoryInteger(ResourceManager resourceManager, String resource, int minValue) {
        // -1 marks the absence of an upper bound, so this constructor checks only the minimum.
        this(resourceManager, resource, minValue, -1);
    }

    public ValueViewModelMandatoryInteger(ResourceManager resourceManager, String resource, int minValue, int maxValue) {
        super(resourceManager, resource);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public boolean isValid(Integer value) {
        // Example: with min 1 and max 10, the values 1 and 10 pass while 0, 11 and null fail; with
        // max -1, 1000 passes.
        return value != null && value >= minValue && (maxValue == -1 || value <= maxValue);
    }
}
