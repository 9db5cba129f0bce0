/*
 * Binds an UnfinishedDocumentationViewModel to views in a layout by installing smaller adapters
 * and gathering their uninstallers into one CompoundUninstaller, which is returned so the caller
 * can undo every binding together. The full variant sets a coloured pin icon, the icon's
 * visibility, a label text and the whole section's visibility. The text-only variant binds only
 * the expanded text and the text layout's visibility.
 */
package com.privivio.cura.client.core.uihelpers.adapter;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.CompoundUninstaller;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;

public class UnfinishedDocumentationAdapter {

  /**
   * A private constructor keeps this a holder of static methods only.
   */
  private UnfinishedDocumentationAdapter() {
  }

  public static Uninstaller installUnfinishedDocumentationModel(View layout, UnfinishedDocumentationViewModel viewModel) {
    CompoundUninstaller uninstaller = new CompoundUninstaller();
    // The pin glyph and colour are fixed here; only the icon's visibility, bound on the next line
    // to the same id, comes from the model.
    uninstaller.addUninstaller(IconicsImageViewAdapter.installColoredIcon(layout, R.id.unfinished_pin_icon, CommunityMaterial.Icon3.cmd_pin, R.color.curaTextColorPrimary));
    uninstaller.addUninstaller(VisibilityAdapter.installViewModel(layout, R.id.unfinished_pin_icon, viewModel.getIconVisibilityViewModel()));
    uninstaller.addUninstaller(TextViewAdapter.installViewModel(layout, R.id.unfinished_documentation_text, viewModel.getLabelWidgetViewModel()));
    // The outer layout and the text-only variant's text layout both follow the same visibility
    // view model.
    uninstaller.addUninstaller(VisibilityAdapter.installViewModel(layout, R.id.unfinished_layout, viewModel.getVisibilityViewModel()));
    return uninstaller;
  }

  public static Uninstaller installUnfinishedDocumentationModelTextOnly(View view, UnfinishedDocumentationViewModel viewModel) {
    CompoundUninstaller uninstaller = new CompoundUninstaller();
    // The cast throws ClassCastException if the view under this id is not a TextView.
    uninstaller.addUninstaller(TextViewAdapter.installViewModel((TextView) view.findViewById(R.id.unfinished_documentation_expanded_text), viewModel.getExpandedTextViewModel()));
    uninstaller.addUninstaller(VisibilityAdapter.installViewModel(view, R.id.unfinished_text_layout, viewModel.getVisibilityViewModel()));
    return uninstaller;
  }
}
