/*
 * Shows the booking details as a list: the fragment takes its view model from ServiceLocator and
 * binds that view model's observable item list to a linear RecyclerView through the nested
 * adapter. Each row inflates its own layout and wires every widget to one item view model, adding
 * each installation's Uninstaller to the list the base adapter passes in. The fragment also serves
 * as the UnsavedChangesPage by handing back its view model as the unsaved-changes model.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

import java.util.List;

public class GroupSessionBookingDetailsFragment extends StandardFragment<GroupSessionBookingDetailsViewModel, GroupSessionBookingDetailsNavigationParameter> implements UnsavedChangesPage {
    /**
     * Public no-argument constructor, as Android needs to recreate fragments; the layout id goes
     * to StandardFragment.
     */
    public GroupSessionBookingDetailsFragment() {
        super(R.layout.group_session_booking_details_fragment);
    }

    @Override
    protected void installViewAdapters(View view, GroupSessionBookingDetailsViewModel viewModel) {
        // The RecyclerView with id group_session_details_list must exist in the fragment layout;
        // rows come from the view model's item list.
        RecyclerViewAdapter.installLinearAdapter(view, R.id.group_session_details_list, new GroupSessionBookingDetailsRecyclerViewAdapter(viewModel.getGroupSessionBookingDetailsItemViewModels()));
    }

    @Override
    protected GroupSessionBookingDetailsViewModel getViewModel() {
        // The view model is resolved through ServiceLocator rather than passed in, so each call
        // asks the locator again.
        return ServiceLocator.get().getGroupSessionBookingDetailsViewModel();
    }

    private static class GroupSessionBookingDetailsRecyclerViewAdapter extends RecyclerViewListAdapterModel<GroupSessionBookingDetailsItemViewModel> {
        public GroupSessionBookingDetailsRecyclerViewAdapter(ObservableItems<GroupSessionBookingDetailsItemViewModel> appointmentViewModels) {
            // LIST_DIVIDERS is the row recognition mode handed to the base list adapter for this
            // list.
            super(appointmentViewModels, RecyclerViewListAdapterModel.RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because the RecyclerView attaches rows itself, and
            // then wraps the row with ItemHighlightAdapter.
            return ItemHighlightAdapter.wrapWithoutAdapter(inflater.inflate(R.layout.item_booking_group_session_details, parent, false),parent);
        }

        @Override
        protected void setupViewModels(View view, GroupSessionBookingDetailsItemViewModel itemViewModel, List<Uninstaller> uninstallers) {
            // Every widget installation returns an Uninstaller that is kept in the supplied list;
            // each view id must exist in item_booking_group_session_details.
            uninstallers.add(TextViewAdapter.installViewModel(view,R.id.group_session_booking_item_details_description, itemViewModel.getDescriptionViewModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view,R.id.group_session_booking_item_details_dates, itemViewModel.getDateDescriptionViewModel()));
            uninstallers.add(DateAndTimePickerAdapter.installViewModel(view,R.id.group_session_booking_item_details_start_date, itemViewModel.getStartViewModel()));
            uninstallers.add(DateAndTimePickerAdapter.installViewModel(view,R.id.group_session_booking_item_details_end_date, itemViewModel.getEndViewModel()));
            uninstallers.add(EditTextAdapter.installViewModel(view,R.id.group_session_booking_item_details_comment, itemViewModel.getCommentViewModel()));
            // The translator checkbox, text and label are bound on every row; whether they show is
            // up to the item view model, which keeps them GONE when no translation data exists.
            uninstallers.add(CheckboxAdapter.installViewModel(view,R.id.group_session_need_for_translator, itemViewModel.getNeedForTranslatorCheckboxModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view,R.id.group_session_need_for_translator_text, itemViewModel.getNeedForTranslatorTextModel()));
            uninstallers.add(TextViewAdapter.installViewModel(view,R.id.group_session_need_for_translator_label, itemViewModel.getNeedForTranslatorLabelModel()));
        }
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The inherited viewModel field is returned as the unsaved-changes model, so
        // GroupSessionBookingDetailsViewModel has to be an UnsavedChangesModel for this to
        // compile.
        return viewModel;
    }
}
