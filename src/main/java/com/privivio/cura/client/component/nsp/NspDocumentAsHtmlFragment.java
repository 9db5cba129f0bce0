/*
 * Binds an NspDocumentAsHtmlViewModel, taken from the ServiceLocator, to the fragment layout: the
 * view model's screen title drives the activity title, and its HTML content feeds the web view
 * with id nsp_document_as_html.
 */
package com.privivio.cura.client.component.nsp;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;

public class NspDocumentAsHtmlFragment extends StandardFragment<NspDocumentAsHtmlViewModel, NspDocumentAsHtmlNavigationParameter> {

    public NspDocumentAsHtmlFragment() {
        super(R.layout.nsp_document_as_html_fragment);
    }

    @Override
    public void installViewAdapters(View rootView, NspDocumentAsHtmlViewModel viewModel) {
        FragmentChangeActivityTitleAdapter.installViewModel(this, rootView, viewModel.getScreenTitle());

        WebViewAdapter.installViewModel(rootView, R.id.nsp_document_as_html, viewModel.getHtmlContent());
    }

    @Override
    protected NspDocumentAsHtmlViewModel getViewModel() {
        // The fragment keeps no field for its view model; every use goes through the value
        // returned here.
        return ServiceLocator.get().getNspDocumentAsHtmlViewModel();
    }


}
