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

/**
 * Display payload of a sent/outgoing communication.
 */
public class OutgoingCommunicationAsHTMLFragment extends Fragment {

    private OutgoingCommunicationAsHTMLViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_message_as_html, container, false);

        // Looked up on every onCreateView, so a recreated view binds to whatever instance the
        // locator returns at that time.
        viewModel = ServiceLocator.get().getOutgoingCommunicationAsHTMLViewModel();
        WebViewAdapter.installViewModel(view, R.id.message_as_html, viewModel.communicationHTMLModel);
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.typeStringModel);

        // The id and type come from the navigation parameter held by the current activity; loading
        // starts after the bindings above, so what onSuccess sets reaches the bound views.
        viewModel.fetchData((ShowOutgoingCommunicationAsHTMLNavigationParameter) ActivityBase.getCurrentActivity().getNavigationParameter());

        return view;
    }
}
