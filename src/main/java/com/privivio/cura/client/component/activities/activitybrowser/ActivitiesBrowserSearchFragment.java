/*
 * Search bar fragment for the activities browser: it keeps the shared browser search behaviour and
 * only replaces the hint text of the search field.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.browser.BrowserSearchFragment;
import com.privivio.cura.client.component.browser.BrowserSearchViewModel;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;

public class ActivitiesBrowserSearchFragment extends BrowserSearchFragment {

    @Override
    public void setViewModel(BrowserSearchViewModel browserSearchViewModel) {
        super.setViewModel(browserSearchViewModel);
        // Runs after the base class has bound the view model and uses the fragment's current root
        // view, so that view must already exist.
        EditTextAdapter.setHintText(getView(), R.id.browser_search_edit_text_label, getResources().getString(R.string.activities_browser_search_hint));
    }
}
