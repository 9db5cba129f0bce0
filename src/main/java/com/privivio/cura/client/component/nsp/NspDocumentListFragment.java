/*
 * Shows a list of NSP documents. The list view model from the ServiceLocator supplies a screen
 * title and item view models. Each item becomes a row in the nsp_document_list container, showing
 * its title and creation date, with a click target that opens the document.
 */
package com.privivio.cura.client.component.nsp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;

public class NspDocumentListFragment extends StandardFragment<NspDocumentListViewModel, NspDocumentListNavigationParameter> {

    public NspDocumentListFragment() {
        super(R.layout.nsp_document_list_fragment);
    }

    @Override
    protected void installViewAdapters(View rootView, NspDocumentListViewModel viewModel) {

        FragmentChangeActivityTitleAdapter.installViewModel(this, rootView, viewModel.getScreenTitle());

        LinearLayoutListAdapter.installAdapter(rootView, R.id.nsp_document_list, viewModel.getItems(), new CreateNspDocumentListItems());
    }

    @Override
    protected NspDocumentListViewModel getViewModel() {
        return ServiceLocator.get().getNspDocumentListViewModel();
    }

    /**
     * A static nested class, so it holds no reference to the fragment, and the item views it
     * builds do not keep the fragment alive through it.
     */
    private static class CreateNspDocumentListItems implements LinearLayoutListAdapter.CreateListItemViewAction<NspDocumentListItemViewModel> {

        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, NspDocumentListItemViewModel item) {
            // With attachToRoot false, the inflater returns the item view itself and leaves adding
            // it to parent to the caller.
            View itemView = inflater.inflate(R.layout.item_nsp_document, parent, false);

            TextViewAdapter.installViewModel(itemView, R.id.nsp_document_title, item.getTitle());
            TextViewAdapter.installViewModel(itemView, R.id.nsp_document_creation, item.getCreationDate());
            // Click handling is bound on the nsp_document_item view, so the item layout must
            // contain that id; the item's ButtonViewModel performs the navigation.
            ViewClickAdapter.installViewModel(itemView, R.id.nsp_document_item, item.getListItemButton());

            return itemView;
        }
    }
}
