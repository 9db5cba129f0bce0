/*
 * Builds the card row for a communication that carries a threaded correspondence list. It inflates
 * a separate layout and reuses GenericCommunicationItemViewFactory.setViewModel for the shared
 * fields. It then adds the unfinished-documentation state and fills the nested list from the view
 * model's threaded correspondence, using sub-list rows with the thread spacer shown. Finally it
 * returns the highlight-wrapped row.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;

import java.util.ArrayList;

public class GenericCommunicationItemWithThreadedCorrespondenceViewAction
{
    public static View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenGenericCommunicationItemViewModel viewModel)
    {
        View itemLayout = inflater.inflate(R.layout.card_item_citizen_generic_communication_with_threaded_correspondence, parent, false);

        // The threaded layout must provide every id that setViewModel binds. No thread-spacer
        // visibility is installed on this outer row itself.
        GenericCommunicationItemViewFactory.setViewModel(itemLayout, viewModel, new ArrayList<>());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemLayout, viewModel.getUnfinishedDocumentationViewModel());
        // Each entry of getThreadedCorrespondenceList becomes one child row built by
        // GenericCommunicationItemInSubListViewAction.
        LinearLayoutListAdapter.installAdapter(itemLayout,
                                               R.id.other_communication_clinical_emails_list,
                                               viewModel.getThreadedCorrespondenceList(),
                                               new GenericCommunicationItemViewFactory.GenericCommunicationItemInSubListViewAction());

        return ItemHighlightAdapter.wrapViewInHighlight(itemLayout, parent, viewModel.getHighlightModel());
    }
}
