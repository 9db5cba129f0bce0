/*
 * Binds the views of one VUM 1.0 theme item to the fields of its item view model. An uninstaller
 * is collected for every binding in install order, and the caller keeps the list to unbind later.
 * The dialog fragment in this package calls it with showTitle false.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.UnfinishedDocumentationAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helper that binds a theme item view model to its view and returns the uninstallers that
 * undo each binding.
 */
public class Vum1HistoryThemeAdapter {

	/**
	 * Private constructor: the class is only used through its static method.
	 */
	private Vum1HistoryThemeAdapter() {}

	/**
	 * The view must contain every id used below, including the timestamp layout.
	 */
	public static List<Uninstaller> installViewModel(final View view, final Vum1HistoryThemeItemViewModel viewModel, boolean showTitle) {
		List<Uninstaller> uninstallerList = new ArrayList<>();

		// Without the title, both title views are bound to a gone model so they take no space.
		if (showTitle) {
			uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_item_title, viewModel.titleViewModel));
			uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_item_title_version, viewModel.versionNoViewModel));
		} else {
			// A fresh gone model is made on each call and shared by both title ids.
			uninstallerList.addAll(VisibilityAdapter.installViewModels(view, VisibilityAndEnablementViewModel.createGone(), R.id.vum_1_history_theme_item_title,
			        R.id.vum_1_history_theme_item_title_version));
		}

		// The item model decides whether the show-history button appears.
		uninstallerList.add(VisibilityAdapter.installViewModel(view, R.id.vum_1_history_show_history, viewModel.buttonVisibilityViewModel));
		// The text-only variant takes no view id here.
		uninstallerList.add(UnfinishedDocumentationAdapter.installUnfinishedDocumentationModelTextOnly(view, viewModel.unfinishedDocumentationViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_category, viewModel.categoryViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_noteFromCitizen, viewModel.noteFromCitizenViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_noteFromOther, viewModel.noteFromOtherViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_noteFromProfessional, viewModel.noteFromProfessionalViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_severity, viewModel.severityViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_targetSeverity, viewModel.targetSeverityViewModel));
		uninstallerList.add(TextViewAdapter.installViewModel(view, R.id.vum_1_history_theme_subThemes, viewModel.subThemesViewModel));
		// The created and updated timestamps both feed one timestamp layout.
		uninstallerList.add(
		        TimestampAdapter.installViewModel(view, R.id.timestamp_layout, viewModel.createdTimestamp, viewModel.updatedTimestamp));
		// With showTitle true the list holds twelve uninstallers: two for the title views, then
		// ten for the rest. With false, the title part is whatever installViewModels returned.
		return uninstallerList;
	}

}
