/*
 * Wraps a string value for a web view in a StringViewModel, with or without a visibility model.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

public class WebViewWidgetViewModel extends ValueWidgetViewModel<StringViewModel, String> {

    /**
     * The visibility model is passed on unchanged; a null one leaves the widget without a model.
     */
    public WebViewWidgetViewModel(String value, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new StringViewModel(value), visibilityAndEnablementViewModel);
    }

    /**
     * The value defaults to an empty string.
     */
    public WebViewWidgetViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        this("", visibilityAndEnablementViewModel);
    }

    /**
     * Supplies no visibility model, so one has to be set before any visibility call.
     */
    public WebViewWidgetViewModel(String value) {
        super(new StringViewModel(value));
    }

    public WebViewWidgetViewModel() {
        this("");
    }

    public String getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(String value) {
        valueViewModel.setValue(value);
    }
}
