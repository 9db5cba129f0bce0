/*
 * Callback the rate editor uses to get the SearchRateParameters for the predefined-rate picker
 * from its owner.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.activityrate.SearchRateParameters;

interface RateEditorRatePickerDelegate {
    SearchRateParameters getSearchParametersForRatePicker();
}
