/*
 * Contract for a toolbar subtitle view model that fills itself from the current citizen context
 * and can be unregistered.
 */
package com.privivio.cura.client.core.citizencontext;

import com.privivio.cura.client.core.util.viewmodel.CitizenSubtitleViewModel;

public interface CitizenToolbarSubtitleViewModel {

    void setValueFromCurrentContext();

    CitizenSubtitleViewModel getCitizenSubtitleViewModel();

    boolean hasValidRecord();

    void unregister();
}
