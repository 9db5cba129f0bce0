/*
 * Validator whose mandatory requirement can vary, reported through isMandatory.
 */
package com.privivio.cura.client.core.util.viewmodel.defaultvalidators;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;

public interface ConditionallyMandatoryValueViewModel<T> extends ValueViewModelValidator<T>{

    public boolean isMandatory();
}
