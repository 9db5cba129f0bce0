/*
 * Renders the unsynchronized data card for the current citizen. The title comes from the
 * unsynchronized_data_card_local_data string passed to the base constructor. createItemView turns
 * one row view model into a widget tree by inflating the row layout and binding each widget to a
 * sub-model of that row through adapter helpers. The result is wrapped in a highlight container
 * driven by the row's highlight model.
 */
package com.privivio.cura.client.component.unsynchronizeddata.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.unsynchronizeddata.cards.UnsynchronizedDataIconProvider;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class CitizenUnsynchronizedDataView
		extends AbstractCitizenContextCardListView<CitizenUnsynchronizedDataCardViewModel, CitizenUnsynchronizedDataViewModel> {
	/**
	 * Builds the view without a card view model or title.
	 */
	public CitizenUnsynchronizedDataView(Context context) {
		super(context);
	}

	public CitizenUnsynchronizedDataView(Context context, CitizenUnsynchronizedDataCardViewModel viewModel) {
		super(context, viewModel, R.string.unsynchronized_data_card_local_data);
	}

	@Override
	protected View createItemView(ViewGroup viewGroup, LayoutInflater inflater, CitizenUnsynchronizedDataViewModel itemViewModel) {
		// The parent is passed so the layout gets its layout params, and attachToRoot is false
		// because the row is wrapped and returned here rather than added to the parent.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_citizen_unsynchronized_data, viewGroup, false);

		IconicsImageViewAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_icon,
				itemViewModel.getStatusIconModel(), new UnsynchronizedDataIconProvider());
		TextViewAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_type, itemViewModel.getTypeModel());
		TextViewAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_last_synced, itemViewModel.getSyncTimeModel());
		TextViewAdapter
				.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_modified_time, itemViewModel.getModifiedTimeModel());
		TextViewAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_status, itemViewModel.getStatusModel());
		TextViewAdapter
				.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_status_fix, itemViewModel.getStatusFixModel());
		// The whole status-fix block follows the visibility of the status-fix text model, so the
		// block and its label hide together.
		VisibilityAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_status_fix_layout,
				itemViewModel.getStatusFixModel().getVisibilityAndEnablementViewModel());

		TextViewAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_other_resources,
				itemViewModel.getResourcesInSameTransactionModel());
		// The title for other resources follows the visibility of the model whose text it labels.
		VisibilityAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_other_resources_title,
				itemViewModel.getResourcesInSameTransactionModel().getVisibilityAndEnablementViewModel());

		// The popup button gets its actions from the row, with visibility managed automatically
		// from those actions.
		PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.citizen_unsynchronized_data_card_item_button,
				itemViewModel.getActions());
		// The same button is also bound to the row's explicit button-visibility model.
		VisibilityAdapter.installViewModel(view, R.id.citizen_unsynchronized_data_card_item_button,
				itemViewModel.getItemsButtonVisibilityViewModel());

		// Returns the wrapper rather than the inflated row, so the row's highlight model controls
		// how the row is highlighted.
		return ItemHighlightAdapter.wrapViewInHighlight(view, viewGroup, itemViewModel.getItemHighlightViewModel());
	}
}
