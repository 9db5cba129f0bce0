package com.privivio.cura.client.core.util.viewmodel;

public interface ValidationViewModel {

    /**
     * Checks if Validation is currently enabled.
     *
     * @return true if validation is currently enabled.
     */
    default boolean isValidationEnabled() {
        // A missing enablement model counts as enabled; only an explicit TRUE enables validation
        // when a model is set, so FALSE or a null value disables it.
        return this.getValidationEnablementModel() == null || Boolean.TRUE.equals(this.getValidationEnablementModel().getValue());
    }

    /**
     * Validates current instance of ValidationViewModel.
     *
     * @return the validation status. true if current instance is valid, false if invalid.
     */
    boolean ensureValid();

    /**
     * Checks for enablement of validation. If no model is set (null), validation is
     * always enabled.
     *
     * @return the BooleanViewModel that indicate the enablement of validation.
     */
    BooleanViewModel getValidationEnablementModel();

    /**
     * Returns the error text to be shown when the view model value is invalid
     *
     * @return invalid message.
     */
    default String getValidationErrorMessage() {
        // Null means no message beyond whatever the implementation reports elsewhere.
        return null;
    }

    boolean isValid();

    void setValidationEnablementModel(BooleanViewModel validationEnablementModel);
}
