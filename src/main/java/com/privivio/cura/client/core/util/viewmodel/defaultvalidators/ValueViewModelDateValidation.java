/*
 * Date validators that also expose, as a TimeInterval, the interval their accepted values are
 * restricted to.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

import java.util.Date;

public abstract class ValueViewModelDateValidation implements ValueViewModelValidator<Date> {
    public abstract TimeInterval getRestrictedInterval();

}
