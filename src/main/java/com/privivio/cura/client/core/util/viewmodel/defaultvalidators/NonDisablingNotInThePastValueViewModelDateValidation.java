/*
 * Date validator that rejects only an empty value. The error key can be configured and defaults to
 * a not-null message. Its restricted interval starts at the current date as aligned by
 * DateUtil.createAlignedDate, but isValid never consults that interval, so past dates still pass.
 * Implementing MandatoryValueViewModel marks the value as mandatory to components.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;

import java.util.Date;

public class NonDisablingNotInThePastValueViewModelDateValidation extends ValueViewModelDateValidation implements MandatoryValueViewModel {
    private final ResourceManager resourceManager;
    private final String errorStringKey;

    public NonDisablingNotInThePastValueViewModelDateValidation(ResourceManager resourceManager, String errorStringKey) {
        this.resourceManager = resourceManager;
        this.errorStringKey = errorStringKey;
    }

    public NonDisablingNotInThePastValueViewModelDateValidation(ResourceManager resourceManager) {
        this(resourceManager, "validate_date_not_null");
    }

    @Override
    public String getErrorText() {
        return resourceManager.getResource(errorStringKey);
    }

    @Override
    public TimeInterval getRestrictedInterval() {
        // A new Date is taken on every call, so the interval's start moves forward with the clock.
        return TimeInterval.withStart(DateUtil.createAlignedDate(new Date()));
    }

    @Override
    public boolean isValid(Date newDateValue) {
        return newDateValue != null;
    }
}
