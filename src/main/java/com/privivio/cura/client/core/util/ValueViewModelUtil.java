/*
 * Fills a widget's value view model with a given value, falling back to a default when the value
 * is null. One variant uses the localized "nothing documented" text as the default string.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

public class ValueViewModelUtil {

    private ValueViewModelUtil() {
    }

    public static <T> void setValueOrDefault(ValueWidgetViewModel<? extends ValueViewModel<T>, ?> viewModelToSet, T valueToSet, T defaultValue) {
        // Only null triggers the default; an empty string is kept as given.
        viewModelToSet.getValueViewModel().setValue(valueToSet == null ? defaultValue : valueToSet);
    }

    public static void setValueOrNotDocumented(ValueWidgetViewModel<? extends ValueViewModel<String>, ?> viewModelToSet, String valueToSet, ResourceManager resourceManager) {
        // The resource is looked up on every call, even when valueToSet is non-null and the
        // default goes unused.
        setValueOrDefault(viewModelToSet, valueToSet, resourceManager.getResource("assessment_conditions_nothing_documented"));
    }
}
