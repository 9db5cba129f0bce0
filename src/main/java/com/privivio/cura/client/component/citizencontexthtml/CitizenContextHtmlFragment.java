/*
 * Connects a web view and the activity title to the HTML view model. The layout id goes to
 * StandardFragment, the view model comes from the service locator, and installViewAdapters binds
 * the web view to the HTML content and the activity title to the title value.
 */
package com.privivio.cura.client.component.citizencontexthtml;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;

public class CitizenContextHtmlFragment extends StandardFragment<CitizenContextHtmlViewModel, CitizenContextHtmlNavigationParameter> {

    public CitizenContextHtmlFragment() {
        super(R.layout.citizen_context_html_fragment);
    }

    @Override
    protected void installViewAdapters(View view, CitizenContextHtmlViewModel viewModel) {
        // The view with id html_web_view shows whatever string htmlContentViewModel holds.
        WebViewAdapter.installViewModel(view, R.id.html_web_view, viewModel.htmlContentViewModel);
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.titleViewModel);
    }

    @Override
    protected CitizenContextHtmlViewModel getViewModel() {
        // The service locator supplies the instance, so this fragment never constructs its own
        // view model.
        return ServiceLocator.get().getCitizenContextHtmlViewModel();
    }
}
