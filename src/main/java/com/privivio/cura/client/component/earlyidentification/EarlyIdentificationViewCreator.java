/*
 * Inflates the early identification layout into a container and binds each widget to the matching
 * sub view model. Both the editing fragment and the history detail pane share this one binding
 * path. The registered identifications are rendered with nested list adapters: one row per
 * category showing icon, name and words, and inside each row one entry per subcategory showing
 * name and words. The caller owns the view model and decides when to initialize it.
 */
package com.privivio.cura.client.component.earlyidentification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.earlyidentification.details.EarlyIdentificationCategoryViewModel;
import com.privivio.cura.client.component.earlyidentification.details.EarlyIdentificationSubCategoryViewModel;
import com.privivio.cura.client.component.earlyidentification.details.EarlyIdentificationViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CompoundButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;

public class EarlyIdentificationViewCreator {

	public static View createView(EarlyIdentificationViewModel viewModel, LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is true, so the layout joins container immediately. The history fragment
		// empties its detail container before calling this, so repeated calls do not pile up
		// layouts.
		View view = inflater.inflate(R.layout.earlyidentification_fragment, container, true);

		CompoundButtonAdapter.installViewModel(view, R.id.earlyidentification_should_create_task, viewModel.getShouldCreateTaskViewModel());

		InfixSearchComponentAdapter.installViewModelWithSuggestions(view, R.id.earlyidentification_managing_organization, viewModel.getManagingOrganizationViewModel());

		// The organization field's visibility and enablement come from a separate sub view model
		// of the same field, bound after its content adapter.
		VisibilityAdapter.installViewModel(view, R.id.earlyidentification_managing_organization, viewModel.getManagingOrganizationViewModel().getVisibilityAndEnablementViewModel());

		TextViewAdapter.installViewModel(view, R.id.earlyidentification_task_created, viewModel.getTaskViewModel());

		// Each category view model in the list becomes one row, built by CategoryItemViewAction.
		LinearLayoutListAdapter.installAdapter(view, R.id.earlyidentification_registered_identifications, viewModel.getCategoriesViewModel(), new CategoryItemViewAction());

		// The wrapper layout is shown or hidden as a whole, while the text input inside it binds
		// to the comment view model itself.
		VisibilityAdapter.installViewModel(view, R.id.earlyidentification_comment_layout, viewModel.getCommentViewModel().getVisibilityAndEnablementViewModel());
		EditTextAdapter.installViewModel(view, R.id.earlyidentification_comment, viewModel.getCommentViewModel());

		TextViewAdapter.installViewModel(view, R.id.earlyidentification_conditions, viewModel.getConditionsViewModel());

		DateAndTimePickerAdapter.installViewModel(view, R.id.earlyidentification_execution_date, viewModel.getExecutionDateViewModel());

		TimestampAdapter.installViewModel(view, R.id.earlyidentification_timestamp, viewModel.getCreatedTimestampViewModel());

		return view;
	}

	/**
	 * Builds one category row. The row is inflated without being attached, which leaves inserting
	 * it to the list adapter.
	 */
	private static class CategoryItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<EarlyIdentificationCategoryViewModel> {

		@Override
		public View createView(ViewGroup container, LayoutInflater inflater, EarlyIdentificationCategoryViewModel category) {

			View child = inflater.inflate(R.layout.earlyidentification_category, container, false);

			// The icon view model holds a word category type, and the selector maps that type to a
			// glyph and a color.
			IconicsImageViewAdapter.installViewModel(
					child, R.id.earlyidentification_details_category_icon, category.getIconViewModel(), new EarlyIdentificationWordCategoryIconSelector());
			TextViewAdapter.installViewModel(child, R.id.earlyidentification_details_category_header, category.getNameViewModel());
			TextViewAdapter.installViewModel(child, R.id.earlyidentification_details_category_words, category.getWordsViewModel());

			// Subcategories form a second list nested inside the row, so each category binds its
			// own subcategory list.
			LinearLayoutListAdapter.installAdapter(child, R.id.earlyidentification_details_category_subcategories, category.getSubCategories(), new SubCategoryItemViewAction());

			return child;
		}
	}

	/**
	 * Builds one subcategory row showing only a header and its words, with no icon.
	 */
	private static class SubCategoryItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<EarlyIdentificationSubCategoryViewModel> {

		@Override
		public View createView(ViewGroup container, LayoutInflater inflater, EarlyIdentificationSubCategoryViewModel subCategory) {

			View child = inflater.inflate(R.layout.earlyidentification_subcategory, container, false);

			TextViewAdapter.installViewModel(child, R.id.earlyidentification_details_subcategory_header, subCategory.getNameViewModel());
			TextViewAdapter.installViewModel(child, R.id.earlyidentification_details_subcategory_words, subCategory.getWordsViewModel());

			return child;
		}
	}
}
