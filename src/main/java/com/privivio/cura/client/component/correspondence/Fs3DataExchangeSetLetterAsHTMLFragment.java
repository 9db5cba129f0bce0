/*
 * Builds the view for an FS3 data exchange set letter. It inflates the layout, gets the view model
 * from the service locator, and binds the web view to the HTML model and the activity title to the
 * type text model. Only then does it pass the current activity's navigation parameter to
 * initialize, which sets the title and starts the asynchronous load.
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

public class Fs3DataExchangeSetLetterAsHTMLFragment extends Fragment {

    private Fs3DataExchangeSetLetterAsHTMLViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fs3_data_exchange_set_letter_as_html, container, false);

        viewModel = ServiceLocator.get().getFs3DataExchangeSetLetterAsHTMLViewModel();

        // Data binding UI to view model instance
        WebViewAdapter.installViewModel(view, R.id.fs3_data_exchange_set_letter_as_html, viewModel.getCommunicationHTMLModel());
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTypeStringModel());

        // Populate view model with data from the navigation parameter. Done at the end,
        // after the bindings are set up.
        ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter showFs3DataExchangeSetLetterAsHTMLNavigationParameter =
                (ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter) ActivityBase.getCurrentActivity().getNavigationParameter();
        // The cast just above requires the navigation parameter to be a
        // ShowFs3DataExchangeSetLetterAsHTMLNavigationParameter; any other type fails with
        // ClassCastException before initialize runs.
        viewModel.initialize(showFs3DataExchangeSetLetterAsHTMLNavigationParameter);

        return view;
    }
}
