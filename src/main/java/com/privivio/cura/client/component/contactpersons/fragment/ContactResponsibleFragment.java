/*
 * Shows the contact-responsible results as a table. The constructor names the layout, and
 * getViewModel takes the view model from the ServiceLocator. installViewAdapters then binds that
 * view model's result rows and info row to the results container, using a
 * ContactResponsibleResultTable to draw them.
 */
package com.privivio.cura.client.component.contactpersons.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.contactpersons.viewmodel.ContactResponsibleDialogViewModel;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;

public class ContactResponsibleFragment extends StandardFragment<ContactResponsibleDialogViewModel, NavigationParameter> {

    public ContactResponsibleFragment() {
        super(R.layout.contact_responsible_fragment_layout);
    }

    @Override
    protected void installViewAdapters(@NonNull View view, @NonNull ContactResponsibleDialogViewModel viewModel) {
        // The container found here is the one installAdapter looks up by the same id, so the table
        // provider draws into the view that the adapter fills.
        final LinearLayout resultsTableViewGroup = view.findViewById(R.id.contact_responsible_results);
        TableLayoutListAdapter.installAdapter(view, R.id.contact_responsible_results,
                viewModel.getResultItemViewModels(), viewModel.getMaxSearchResultsReachedViewModel(),
                new ContactResponsibleResultTable(view.getContext(), resultsTableViewGroup));
    }

    @NonNull
    @Override
    protected ContactResponsibleDialogViewModel getViewModel() {
        return ServiceLocator.get().getContactResponsibleDialogViewModel();
    }
}
