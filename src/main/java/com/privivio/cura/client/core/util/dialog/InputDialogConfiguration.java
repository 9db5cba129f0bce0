/*
 * Holds the settings for an input dialog: title, hint and button label keys, the text to edit,
 * line counts, masking, the mandatory-value key with its validation flags, and a callback for each
 * button and for dismissal. Every field is final and set once. The package-private constructor
 * means code outside this package gets instances from InputDialogConfigurationBuilder.build.
 */
package com.privivio.cura.client.core.util.dialog;

import com.privivio.cura.client.core.util.ConfirmActionWithValue;

public final class InputDialogConfiguration {
    public final String titleKey;
    public final String hintKey;
    public final String textToEdit;
    /**
     * noOfLines and maxLines are 1 and 1 by default from the builder, or 2 and 5 after
     * setMultiline.
     */
    public final int noOfLines;
    public final int maxLines;
    public final boolean passwordMask;
    /**
     * This key is null unless the builder's setMandatory was called, which also sets the two flags
     * below. Otherwise both flags stay false.
     */
    public final String mandatoryValueKey;
    public final boolean positiveButtonValidation;
    public final boolean neutralButtonValidation;

    public final String positiveTextKey;
    public final String neutralTextKey;
    public final String negativeTextKey;

    public final String extraText;

    /**
     * Any of these callbacks is null when the builder's matching setter was not called. Each takes
     * a String value.
     */
    public final ConfirmActionWithValue<String> positiveAction;
    public final ConfirmActionWithValue<String> neutralAction;
    public final ConfirmActionWithValue<String> negativeAction;
    public final ConfirmActionWithValue<String> dismissAction;

    /**
     * The builder's build passes the arguments in exactly this order, so reordering parameters
     * here must be mirrored there.
     */
    InputDialogConfiguration(String titleKey, String hintKey, String textToEdit, int noOfLines, int maxLines, boolean passwordMask, String mandatoryValueKey, boolean positiveButtonValidation, boolean neutralButtonValidation, String positiveTextKey, String neutralTextKey, String negativeTextKey, String extraText, ConfirmActionWithValue<String> positiveAction, ConfirmActionWithValue<String> neutralAction, ConfirmActionWithValue<String> negativeAction, ConfirmActionWithValue<String> dismissAction) {
        this.titleKey = titleKey;
        this.hintKey = hintKey;
        this.textToEdit = textToEdit;
        this.noOfLines = noOfLines;
        this.maxLines = maxLines;
        this.passwordMask = passwordMask;
        this.mandatoryValueKey = mandatoryValueKey;
        this.positiveButtonValidation = positiveButtonValidation;
        this.neutralButtonValidation = neutralButtonValidation;
        this.positiveTextKey = positiveTextKey;
        this.neutralTextKey = neutralTextKey;
        this.negativeTextKey = negativeTextKey;
        this.extraText = extraText;
        this.positiveAction = positiveAction;
        this.neutralAction = neutralAction;
        this.negativeAction = negativeAction;
        this.dismissAction = dismissAction;
    }
}
