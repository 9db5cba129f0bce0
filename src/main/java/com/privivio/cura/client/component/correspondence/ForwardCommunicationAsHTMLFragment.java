/*
 * Builds the view for a forwarded communication's HTML. It inflates the layout, gets the view
 * model from the service locator, and binds the web view to the HTML model and the activity title
 * to the type text model. Only after that does it pass the current activity's navigation parameter
 * to initialize, which sets the title and starts the asynchronous load, so the bindings see both
 * updates.
 */
package com.privivio.cura.client.component.correspondence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;

public class ForwardCommunicationAsHTMLFragment extends Fragment {

    private ForwardCommunicationAsHTMLViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forward_communication_as_html, container, false);

        viewModel = ServiceLocator.get().getForwardCommunicationAsHTMLViewModel();

        // Data binding UI to view model instance
        WebViewAdapter.installViewModel(view, R.id.forward_communication_as_html,
                viewModel.getCommunicationHTMLModel());
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTypeStringModel());

        // Populate view model with data from the navigation parameter. Done at the end,
        // after the bindings are set up.
        ShowForwardCommunicationAsHTMLNavigationParameter showForwardCommunicationHTMLNavigationParameter =
                (ShowForwardCommunicationAsHTMLNavigationParameter) ActivityBase.getCurrentActivity()
                        .getNavigationParameter();
        // The cast just above requires the current activity's navigation parameter to be a
        // ShowForwardCommunicationAsHTMLNavigationParameter; any other type fails with
        // ClassCastException before initialize runs.
        viewModel.initialize(showForwardCommunicationHTMLNavigationParameter);

        return view;
    }
}
