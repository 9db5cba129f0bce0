package com.privivio.cura.client.core.util.viewmodel;

public class BooleanViewModel extends ValueViewModel<Boolean> {

    public BooleanViewModel() {
    }

    public BooleanViewModel(boolean initialValue) {
        super(initialValue);
    }

    @Override
    public String getDisplayText() {
        Boolean value = getValue();
        if (value == null) {
            return "";
        }
        return value.toString();
    }

    /**
     * Blank or null input clears the value; any other text is true only if it equals "true"
     * ignoring case.
     */
    @Override
    public void setDisplayText(String value) {
        if (value == null || value.trim().isEmpty()) {
            setValue(null);
        } else {
            setValue(Boolean.parseBoolean(value.trim()));
        }
    }

    /**
     * Null counts as not selected.
     */
    public boolean isSelected() {
        return getValue() != null && getValue();
    }

    /**
     * Set to selected if not already true
     *
     * @return true if we change the value
     */
    public boolean setSelectedIfUnselected() {
        // Null is replaced by true and counts as a change.
        if (getValue() != null && getValue()) {
            return false;
        }
        setValue(true);
        return true;
    }

    /**
     * Change selected to unselected and opposite
     *
     * @return true if selected after the call
     */
    public boolean toggle() {
        if (isSelected()) {
            setValue(false);
            return false;
        } else {
            setValue(true);
            return true;
        }
    }


}
