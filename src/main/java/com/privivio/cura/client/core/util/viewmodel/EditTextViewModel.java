/*
 * Adds an editable hint to a string model. setHint fires HINT_CHANGED only when the hint actually
 * differs, while isHintModified reports whether setHint was ever called.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.beans.PropertyChangeEvent;
import java.util.Objects;

public class EditTextViewModel extends StringViewModel {

    public static final String HINT_CHANGED = "HINT_CHANGED";
    private String hint;
    private boolean hintSet = false;

    public EditTextViewModel() {
    }

    public EditTextViewModel(String initialValue) {
        super(initialValue);
    }

    public String getHint() {
        return hint;
    }

    public boolean isHintModified() {
        return hintSet;
    }

    public void setHint(String value) {
        // Set before the equality check, so even setHint(null) on a fresh model, which fires
        // nothing, still counts as modified.
        hintSet = true;
        String oldHint = this.hint;
        if (!Objects.equals(oldHint, value)) {
            this.hint = value;
            fireEvent(new PropertyChangeEvent(this, HINT_CHANGED, oldHint, value));
        }
    }

}
