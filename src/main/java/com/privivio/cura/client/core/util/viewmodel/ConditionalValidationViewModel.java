package com.privivio.cura.client.core.util.viewmodel;

/**
 * Abstract support class for view models that can be validated. Use {@link #ensureValidKnowingValidationIsEnabled()} to perform
 * the actual validation.
 */
public abstract class ConditionalValidationViewModel implements ValidationViewModel {

    private BooleanViewModel enableValidationViewModel = null;


    /**
     * A null model is allowed and is the default.
     */
    @Override
    public void setValidationEnablementModel(BooleanViewModel enableValidationViewModel) {
        this.enableValidationViewModel = enableValidationViewModel;
    }


    @Override
    public BooleanViewModel getValidationEnablementModel() {
        return enableValidationViewModel;
    }

    @Override
    public final boolean ensureValid() {
        // When validation is disabled, old errors are cleared and the model always counts as
        // valid.
        if (!isValidationEnabled()) {
            clearErrors();
            return true;
        }
        return ensureValidKnowingValidationIsEnabled();
    }

    /**
     * Default method used to clear any potential previously added error messages and their associated visual
     */
    public void clearErrors() {
    }

    /**
     * Performs the validation of the view model knowing that validation is enabled
     *
     * @return true if the viewmodel is valid. False otherwise
     */
    public abstract boolean ensureValidKnowingValidationIsEnabled();

}
