/*
 * Lets a view model delegate validation. Each default method forwards to the ValidationViewModel
 * returned by getValidator, so an implementer only has to supply that one method.
 */
package com.privivio.cura.client.core.util.viewmodel;

public interface HasValidator extends ValidationViewModel {

    @Override
    default boolean isValid() {
        // A validator of this would make isValid call itself without end. The other three defaults
        // do not make this check.
        if (getValidator() == this) {
            throw new IllegalStateException("getValidator() musn't return 'this'");
        }
        return getValidator().isValid();
    }

    @Override
    default boolean ensureValid() {
        return getValidator().ensureValid();
    }

    @Override
    default void setValidationEnablementModel(BooleanViewModel validationEnablementModel) {
        getValidator().setValidationEnablementModel(validationEnablementModel);
    }

    @Override
    default BooleanViewModel getValidationEnablementModel() {
        return getValidator().getValidationEnablementModel();
    }
    
    ValidationViewModel getValidator();
    
}
