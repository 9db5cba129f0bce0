/*
 * Holds a CitizenSubtitleModel as its value and rejects text access, because the value is
 * structured rather than a string.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenSubtitleModel;

public class CitizenSubtitleViewModel extends ValueViewModel<CitizenSubtitleModel> {

    @Override
    public String getDisplayText() {
        throw new UnsupportedOperationException("Not a string based model.");
    }

    @Override
    public void setDisplayText(String displayText) {
        throw new UnsupportedOperationException("Not a string based model.");
    }

}
