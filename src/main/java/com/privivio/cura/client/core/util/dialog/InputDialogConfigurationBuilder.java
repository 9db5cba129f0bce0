/*
 * Collects input dialog settings step by step and turns them into an InputDialogConfiguration. The
 * title and hint keys are fixed at construction, and every setter returns the builder for
 * chaining. Keys, text and actions that are never set stay null, the boolean flags stay false, and
 * both line counts stay 1.
 */
package com.privivio.cura.client.core.util.dialog;

import com.privivio.cura.client.core.util.ConfirmActionWithValue;

public class InputDialogConfigurationBuilder {
    private final String titleKey;
    private final String hintKey;
    private String positiveTextKey;
    private String negativeTextKey;
    private String neutralTextKey;
    private String textToEdit;
    private String extraText;
    private String mandatoryValueKey;
    private boolean positiveButtonValidation;
    private boolean neutralButtonValidation;
    private ConfirmActionWithValue<String> positiveAction;
    private ConfirmActionWithValue<String> negativeAction;
    private ConfirmActionWithValue<String> neutralAction;
    private ConfirmActionWithValue<String> dismissAction;
    /**
     * These are the single-line defaults, and setMultiline is the only setter that changes them.
     */
    private int noOfLines = 1;
    private int maxLines = 1;
    private boolean passwordMask = false;

    public InputDialogConfigurationBuilder(String titleKey, String hintKey) {
        this.titleKey = titleKey;
        this.hintKey = hintKey;
    }

    /**
     * Stores the key for the mandatory-value text and flags whether the positive and neutral
     * buttons are validated. A later call overwrites all three values.
     */
    public InputDialogConfigurationBuilder setMandatory(String mandatoryValueKey, boolean positiveButtonValidation, boolean neutralButtonValidation) {
        this.mandatoryValueKey = mandatoryValueKey;
        this.positiveButtonValidation = positiveButtonValidation;
        this.neutralButtonValidation = neutralButtonValidation;
        return this;
    }

    /**
     * This is shorthand that leaves the neutral button unvalidated, so setMandatory(key, true)
     * equals setMandatory(key, true, false).
     */
    public InputDialogConfigurationBuilder setMandatory(String mandatoryValueKey, boolean positiveButtonValidation) {
        return setMandatory(mandatoryValueKey, positiveButtonValidation, false);
    }

    public InputDialogConfigurationBuilder setPasswordMask(boolean passwordMask) {
        this.passwordMask = passwordMask;
        return this;
    }

    public InputDialogConfigurationBuilder setTextToEdit(String textToEdit) {
        this.textToEdit = textToEdit;
        return this;
    }

    public InputDialogConfigurationBuilder setExtraText(String extraText) {
        this.extraText = extraText;
        return this;
    }

    /**
     * The positive, neutral and negative setters each store a callback together with its label
     * key, replacing any earlier pair for that button.
     */
    public InputDialogConfigurationBuilder setPositiveAction(ConfirmActionWithValue<String> action, String positiveTextKey) {
        this.positiveAction = action;
        this.positiveTextKey = positiveTextKey;
        return this;
    }

    public InputDialogConfigurationBuilder setNeutralAction(ConfirmActionWithValue<String> action, String neutralTextKey) {
        this.neutralTextKey = neutralTextKey;
        this.neutralAction = action;
        return this;
    }

    public InputDialogConfigurationBuilder setNegativeAction(ConfirmActionWithValue<String> action, String negativeTextKey) {
        this.negativeTextKey = negativeTextKey;
        this.negativeAction = action;
        return this;
    }

    /**
     * Replaces the negative pair with a callback that ignores its value and a fixed label key. A
     * later setNegativeAction call overrides it, and the reverse also holds.
     */
    public InputDialogConfigurationBuilder setNegativeAsCancelDoNothing() {
        this.negativeTextKey = "cancel_meaning_do_something";
        this.negativeAction = s -> {
            // Do nothing
        };
        return this;
    }

    public InputDialogConfigurationBuilder setDismissAction(ConfirmActionWithValue<String> dismissAction) {
        this.dismissAction = dismissAction;
        return this;
    }

    /**
     * Sets noOfLines to 2 and maxLines to 5. No setter restores the single-line values of 1 and 1.
     */
    public InputDialogConfigurationBuilder setMultiline() {
        this.noOfLines = 2;
        this.maxLines = 5;
        return this;
    }

    /**
     * Copies the current values into a new configuration. Setters only replace field references,
     * so later setter calls followed by another build give a separate configuration and leave this
     * one unchanged.
     */
    public InputDialogConfiguration build() {
        return new InputDialogConfiguration(titleKey, hintKey, textToEdit, noOfLines, maxLines, passwordMask, mandatoryValueKey, positiveButtonValidation, neutralButtonValidation, positiveTextKey, neutralTextKey, negativeTextKey, extraText, positiveAction, neutralAction, negativeAction, dismissAction);
    }
}
