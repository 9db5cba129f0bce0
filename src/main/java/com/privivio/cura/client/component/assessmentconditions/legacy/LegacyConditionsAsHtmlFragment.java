/*
 * Abstract fragment that shows a legacy condition as HTML, using one fixed layout and binding the
 * view model's HTML content to its WebView. Subclasses pick the service type S and the view model
 * type V, and they supply that view model.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyConditionServiceAPI;

/**
 * This Fragment is used to display legacy conditions as HTML. See
 * {@link LegacyConditionsAsHtmlViewModel}.
 *
 */
public abstract class LegacyConditionsAsHtmlFragment<S extends ILegacyConditionServiceAPI, V extends LegacyConditionsAsHtmlViewModel<S>> extends
        StandardFragment<V, ReadOnlyNavigationParameter> {

    /**
     * Every subclass shares this layout, so it must contain the legacy_conditions_as_html web
     * view.
     */
    public LegacyConditionsAsHtmlFragment() {
        super(R.layout.legacy_conditions_as_html_fragment);
    }

    @Override
    protected void installViewAdapters(View rootView, V viewModel) {
        // The WebView's content comes from the view model's getHtmlContentViewModel result.
        WebViewAdapter.installViewModel(rootView, R.id.legacy_conditions_as_html, viewModel.getHtmlContentViewModel());
    }

    /**
     * Declared abstract again with the narrowed type V so that installViewAdapters receives the
     * subclass's concrete view model.
     */
    @Override
    protected abstract V getViewModel();
}
