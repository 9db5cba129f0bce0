package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogItemViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogItemViewModel.OverviewItemType;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public abstract class RecyclerViewWithGroupsListAdapterModel<E extends AbstractOverviewDialogItemViewModel>
		extends RecyclerViewListAdapterModel<E> {

	protected RecyclerViewWithGroupsListAdapterModel(ObservableItems<E> parentChildrenItems) {
		// Group lists always use dividers, never alternating row colours.
		super(parentChildrenItems, RowRecognitionType.LIST_DIVIDERS);
	}

	@Override
	protected View createViewForViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		// The view type is the item type's ordinal, as returned by getItemViewType. Reordering
		// OverviewItemType changes the mapping, and an out-of-range value throws
		// ArrayIndexOutOfBoundsException.
		OverviewItemType overviewItemType = OverviewItemType.values()[viewType];
		switch (overviewItemType) {
			case GROUP:
				return createViewForGroup(layoutInflater, parent);
			case ELEMENT:
				return createViewForElement(layoutInflater, parent);
		}
		// Reached for item types other than GROUP and ELEMENT.
		throw new IllegalArgumentException("Unexpected view type: " + overviewItemType);
	}

	@Override
	protected void setupViewModels(View view, E viewModel, List<Uninstaller> nestedViewModels) {
		OverviewItemType overviewItemType = viewModel.getItemType();
		switch (overviewItemType) {
			case GROUP:
				setViewModelForGroup(view, viewModel, nestedViewModels);
				break;
			case ELEMENT:
				setViewModelForElement(view, viewModel, nestedViewModels);
				break;
			default:
				throw new IllegalArgumentException("Unexpected view type: " + overviewItemType);
		}
	}


	@Override
	public int getItemViewType(int position) {
		return getItemAtPosition(position).getItemType().ordinal();
	}



	/**
	 * Create a view that represent a group.
	 *
	 * @param layoutInflater The layoutInflater that is used to inflate an xml file
	 * @param parent         The parent component
	 * @return The view that represents the group row
	 */
	protected abstract View createViewForGroup(LayoutInflater layoutInflater, ViewGroup parent);

	/**
	 * Create a view that represent a element (child).
	 *
	 * @param layoutInflater The layoutInflater that is used to inflate an xml file
	 * @param parent         The parent component
	 * @return The view that represents the element row
	 */
	protected abstract View createViewForElement(LayoutInflater layoutInflater, ViewGroup parent);


	/**
	 * Sets up the view models for a group row.
	 *
	 * @param view              The views to install the viewModel on
	 * @param viewModel         The viewModel attached to the view
	 * @param nestedViewModels  A list to which the uninstallers of the installed view models are added
	 */
	protected abstract void setViewModelForGroup(View view, E viewModel, List<Uninstaller> nestedViewModels);

	/**
	 * Sets up the view models for an element row and adds their uninstallers to nestedViewModels.
	 */
	protected abstract void setViewModelForElement(View view, E viewModel, List<Uninstaller> nestedViewModels);
}
