/*
 * Inflates and binds the row layout for one generic communication on a citizen card. Both public
 * create methods pass through createItemViewWithSpacer. That method inflates the row, sets the
 * thread-spacer visibility, binds the texts, popup menu, indentation spacer and click handling
 * through setViewModel, installs the unfinished-documentation state and finally wraps the row in a
 * highlight. createItemView and createItemViewForSubList differ only in whether the thread spacer
 * shows. The nested action class plugs the sub-list variant into a LinearLayoutListAdapter. The
 * empty-view methods inflate the same layout without binding, leaving setViewModel to the caller.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.List;

public class GenericCommunicationItemViewFactory
{
    public static View createItemView(ViewGroup parent, LayoutInflater inflater, CitizenGenericCommunicationItemViewModel viewModel)
    {
        return createItemViewWithSpacer(parent, inflater, viewModel, false);
    }

    public static View createItemViewForSubList(ViewGroup parent, LayoutInflater inflater, CitizenGenericCommunicationItemViewModel viewModel)
    {
        return createItemViewWithSpacer(parent, inflater, viewModel, true);
    }

    /**
     * Shared builder. showThreadSpace is true for sub-list rows and false for top-level rows, and
     * it affects only the thread spacer.
     */
    private static View createItemViewWithSpacer(ViewGroup parent, LayoutInflater inflater, CitizenGenericCommunicationItemViewModel viewModel, boolean showThreadSpace)
    {
        View itemLayout = createEmptyItemView(parent, inflater);
        // createBasedOnBoolean turns the flag into a visibility model for the thread spacer. That
        // model is installed directly and is not recorded as an uninstaller.
        VisibilityAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_thread_spacer, VisibilityAndEnablementViewModel.createBasedOnBoolean(showThreadSpace));
        // A fresh list is passed and not kept, so the uninstallers that setViewModel collects are
        // not returned to callers of this method.
        setViewModel(itemLayout, viewModel, new ArrayList<>());
        UnfinishedDocumentationAdapter.installUnfinishedDocumentationModel(itemLayout, viewModel.getUnfinishedDocumentationViewModel());
        // The method returns whatever wrapViewInHighlight gives back for the layout and the
        // model's highlight, not the inflated layout itself.
        return ItemHighlightAdapter.wrapViewInHighlight(itemLayout, parent, viewModel.getHighlightModel());
    }

    public static View createEmptyItemView(ViewGroup parent, LayoutInflater inflater)
    {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the returned view itself.
        return inflater.inflate(R.layout.card_item_citizen_generic_communication, parent, false);
    }

    /**
     * Same inflation as createEmptyItemView plus the thread-spacer visibility; no communication
     * data is bound yet.
     */
    public static View createEmptyItemViewWithSpacer(ViewGroup parent, LayoutInflater inflater, boolean showThreadSpace)
    {
        View itemLayout = inflater.inflate(R.layout.card_item_citizen_generic_communication, parent, false);
        VisibilityAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_thread_spacer, VisibilityAndEnablementViewModel.createBasedOnBoolean(showThreadSpace));
        return itemLayout;
    }

    /**
     * Each of the eight TextView and popup bindings appends its Uninstaller to the given list. The
     * indentation spacer and click bindings at the end are installed without one. The layout must
     * contain every id used here.
     */
    public static void setViewModel(View itemLayout, CitizenGenericCommunicationItemViewModel viewModel, List<Uninstaller> uninstallers)
    {
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_type, viewModel.getGenericCommunicationType()));
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_sub_type, viewModel.getCommunicationSubType()));
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_cc_recipient, viewModel.getIsForCCRecipientModel()));
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_category, viewModel.getCategoryModel()));
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_subject, viewModel.getSubjectModel()));
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_received, viewModel.getSendReceiveDate()));
        uninstallers.add(TextViewAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_organization, viewModel.getExternalOrganizationNameModel()));
        // Auto visibility means the menu button's visibility follows the action items supplied by
        // the view model.
        uninstallers.add(PopupMenuAdapter.installViewModelWithAutoVisibility(itemLayout, R.id.generic_communication_citizen_card_item_button, viewModel.getActionItems()));

        //Spacer is shown only for indented items
        VisibilityAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item_spacer, VisibilityAndEnablementViewModel.createBasedOnBoolean(viewModel.shouldBeIndented()));
        // Click handling is bound to the row root id and driven by the item's click view model.
        ViewClickAdapter.installViewModel(itemLayout, R.id.generic_communication_citizen_card_item, viewModel.getItemClickedViewModel());
    }

    /**
     * Row factory for LinearLayoutListAdapter. Every row it creates goes through
     * createItemViewForSubList, so the thread spacer is shown on each one.
     */
    public static class GenericCommunicationItemInSubListViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<CitizenGenericCommunicationItemViewModel>
    {

        @Override
        public View createView(final ViewGroup parent,
                               final LayoutInflater inflater,
                               final CitizenGenericCommunicationItemViewModel viewModel)
        {
            return createItemViewForSubList(parent, inflater, viewModel);
        }
    }
}
