/*
 * Immutable value object holding everything SpecializedDialogFragment needs to build its dialog:
 * the content view, string resource ids for the title, message and button labels, and display
 * flags. Instances come only from the nested Builder, whose constructor presets defaults so that a
 * caller sets only what differs. Integer resource fields use -1 to mean leave out, and the
 * fragment checks for it on the title, OK label, extra button and message.
 */
package com.privivio.cura.client.core.uihelpers;

import android.view.View;

import com.privivio.cura.client.androidcore.R;

public final class SpecializedDialogFragmentConfiguration {
    /**
     * Content view placed in the dialog; null unless the builder's view method was called.
     */
    private final View layout;
    private final int dialogTitle;
    private final int okLabel;
    private final int cancelLabel;
    private final int closeLabel;
    /**
     * When true, the fragment shows only a Close button labelled with closeLabel and skips
     * validation, so okLabel, cancelLabel and extraButton go unused.
     */
    private final boolean readOnly;
    private final int message;
    /**
     * When non-null, takes precedence over the message resource id.
     */
    private final String messageString;
    /**
     * Applied in the fragment's onStart through DialogUtil.setFullWidth.
     */
    private final boolean fullWidth;
    /**
     * String resource id for an optional neutral button in editable mode, or -1 for none.
     */
    private final int extraButton;
    /**
     * Controls both touch-outside cancel and back-button cancel of the dialog and its fragment.
     */
    private final boolean cancelOnTouchOutside;

    private SpecializedDialogFragmentConfiguration(View layout, int dialogTitle, int okLabel, int cancelLabel, int closeLabel,
                                                  boolean readOnly, int message, String messageString,
                                                  boolean fullWidth, int extraButton, boolean cancelOnTouchOutside) {
        this.layout = layout;
        this.dialogTitle = dialogTitle;
        this.okLabel = okLabel;
        this.cancelLabel = cancelLabel;
        this.closeLabel = closeLabel;
        this.readOnly = readOnly;
        this.message = message;
        this.messageString = messageString;
        this.fullWidth = fullWidth;
        this.extraButton = extraButton;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public View getLayout() {
        return layout;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public int getDialogTitle() {
        return dialogTitle;
    }

    public int getOkLabel() {
        return okLabel;
    }

    public int getCancelLabel() {
        return cancelLabel;
    }

    public int getCloseLabel() {
        return closeLabel;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public int getMessage() {
        return message;
    }

    public String getMessageString() {
        return messageString;
    }

    public int getExtraButton() {
        return extraButton;
    }

    public boolean isCancelOnTouchOutside() {
        return cancelOnTouchOutside;
    }

    public static class Builder {
        protected View view;
        protected int dialogTitle;
        protected int okLabel;
        protected int cancelLabel;
        protected int closeLabel;
        boolean readOnly;
        private int message;
        private String messageString;
        /**
         * Defaults to false, so built dialogs close only through their buttons unless this is set.
         */
        private boolean cancelOnTouchOutside = false;
        boolean fullWidth;
        protected int extraButton;

        /**
         * Defaults: standard OK and Cancel labels, no title, no message and no extra button (-1).
         */
        public Builder() {
            // Defaults go through the fluent setters; messageString and view are left null.
            dialogTitle(-1);
            readOnly(false);
            okLabel(android.R.string.ok);
            cancelLabel(android.R.string.cancel);
            closeLabel(R.string.button_close);
            fullWidth(false);
            message(-1);
            extraButton(-1);
        }

        /**
         * A string resource id, or -1 for none; ignored by the fragment when messageString is set.
         */
        public Builder message(int message) {
            this.message = message;
            return this;
        }
        public Builder messageString(String messageString) {
            this.messageString = messageString;
            return this;
        }

        public Builder fullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder dialogTitle(int dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        /**
         * Passing -1 leaves out the OK button in editable mode.
         */
        public Builder okLabel(int okLabel) {
            this.okLabel = okLabel;
            return this;
        }

        public Builder extraButton(int extraButton) {
            this.extraButton = extraButton;
            return this;
        }

        public Builder cancelLabel(int cancelLabel) {
            this.cancelLabel = cancelLabel;
            return this;
        }

        public Builder closeLabel(int closeLabel) {
            this.closeLabel = closeLabel;
            return this;
        }

        public Builder cancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }


        public Builder readOnly(boolean readOnly) {
            this.readOnly = readOnly;
            return this;
        }

        /**
         * Nothing is checked here: a null view or any int passes through unchanged, and the
         * builder can be reused because build copies its current values into a new instance.
         */
        public SpecializedDialogFragmentConfiguration build() {
            return new SpecializedDialogFragmentConfiguration(view, dialogTitle, okLabel, cancelLabel, closeLabel,
                    readOnly, message, messageString, fullWidth, extraButton, cancelOnTouchOutside);
        }
    }
}
