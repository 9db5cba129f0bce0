package com.privivio.cura.client.core.uihelpers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that does nothing, so subclasses override only the callbacks they need.
 */
public class DefaultTextWatcher implements TextWatcher {

    /**
     * All three callbacks are empty; a subclass overriding none of them reacts to nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
