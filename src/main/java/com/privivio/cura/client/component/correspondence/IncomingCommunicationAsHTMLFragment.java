/*
 * Shows one incoming communication as HTML in a web view, with reply and compare-with-previous
 * actions in the options menu. onCreateView takes a view model from ServiceLocator and binds the
 * web view and the activity title to its models. It then starts the fetch with the navigation
 * parameter of the current activity. The menu binds each action's visibility to a boolean model of
 * the view model and passes each selection back to the view model. onCreateOptionsMenu reads
 * viewModel, which is only assigned in onCreateView.
 */
package com.privivio.cura.client.component.correspondence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.WebViewAdapter;

public class IncomingCommunicationAsHTMLFragment extends Fragment {

    private IncomingCommunicationAsHTMLViewModel viewModel;

    public IncomingCommunicationAsHTMLFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, and the three actions never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot true and a non-null container, LayoutInflater returns the container
        // itself, so the lookups below search the container's hierarchy.
        View view = inflater.inflate(R.layout.fragment_message_as_html, container, true);

        viewModel = ServiceLocator.get().getIncomingCommunicationAsHTMLViewModel();
        WebViewAdapter.installViewModel(view, R.id.message_as_html, viewModel.getCommunicationHTMLModel());
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTypeStringModel());

        // The current activity must carry a ShowIncomingCommunicationAsHTMLNavigationParameter;
        // any other parameter type throws ClassCastException here.
        ShowIncomingCommunicationAsHTMLNavigationParameter param = (ShowIncomingCommunicationAsHTMLNavigationParameter) ActivityBase.getCurrentActivity().getNavigationParameter();

        // The fetch starts only after the bindings are in place, so its results reach the web view
        // and the title.
        viewModel.fetchData(param);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Each recognised action returns true to consume the event; any other id goes to the
        // superclass.
        if (itemId == R.id.clinical_email_create_new_action) {
            viewModel.createNewClinicalEmail();
            return true;
        } else if (itemId == R.id.correspondence_compare_show) {
            viewModel.compareWithPreviousVersion();
            return true;
        } else if (itemId == R.id.correspondence_compare_hide) {
            viewModel.hideComparison();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_incoming_communication_as_html, menu);

        ActionBarIcon.setIcon(this, R.id.clinical_email_create_new_action, menu, CommunityMaterial.Icon3.cmd_reply);

        // All three visibility models start false, so each action stays hidden until a fetch or a
        // comparison step sets its model.
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.clinical_email_create_new_action, viewModel.getReplyButtonVisibilityModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.correspondence_compare_show, viewModel.getCompareWithPreviousVersionButtonViewModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.correspondence_compare_hide, viewModel.getHideComparisonButtonViewModel());
    }
}
