/*
 * Holds typed references to the views of the vum_1_history_theme_item_view layout: a LinearLayout
 * root, a nested TimestampLayoutBinding and sixteen TextViews, six of which have a companion field
 * whose name ends in Label. The inflate overloads build the tree from the layout resource and pass
 * it to bind. bind finds each child by id, wraps the timestamp sub-tree in its own binding, and
 * only then calls the private constructor. bind either returns a binding with every reference set
 * or throws, so callers can read the public final fields without null checks, and the references
 * never change afterwards.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;

/**
 * Instances come only from bind because the constructor is private, and each binding keeps its
 * inflated tree reachable through rootView.
 */
public final class Vum1HistoryThemeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included sub-layout found at R.id.timestamp_layout, so its inner views are reached
   * through this nested binding rather than through fields here.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  @NonNull
  public final TextView vum1HistoryShowHistory;

  @NonNull
  public final TextView vum1HistoryThemeCategory;

  @NonNull
  public final TextView vum1HistoryThemeItemTitle;

  @NonNull
  public final TextView vum1HistoryThemeItemTitleVersion;

  @NonNull
  public final TextView vum1HistoryThemeNoteFromCitizen;

  @NonNull
  public final TextView vum1HistoryThemeNoteFromCitizenLabel;

  @NonNull
  public final TextView vum1HistoryThemeNoteFromOther;

  @NonNull
  public final TextView vum1HistoryThemeNoteFromOtherLabel;

  @NonNull
  public final TextView vum1HistoryThemeNoteFromProfessional;

  @NonNull
  public final TextView vum1HistoryThemeNoteFromProfessionalLabel;

  @NonNull
  public final TextView vum1HistoryThemeSeverity;

  @NonNull
  public final TextView vum1HistoryThemeSeverityLabel;

  @NonNull
  public final TextView vum1HistoryThemeSubThemes;

  @NonNull
  public final TextView vum1HistoryThemeSubThemesLabel;

  @NonNull
  public final TextView vum1HistoryThemeTargetSeverity;

  @NonNull
  public final TextView vum1HistoryThemeTargetSeverityLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and comes
   * from the tree under rootView.
   */
  private Vum1HistoryThemeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TimestampLayoutBinding timestampLayout,
      @NonNull TextView vum1HistoryShowHistory, @NonNull TextView vum1HistoryThemeCategory,
      @NonNull TextView vum1HistoryThemeItemTitle,
      @NonNull TextView vum1HistoryThemeItemTitleVersion,
      @NonNull TextView vum1HistoryThemeNoteFromCitizen,
      @NonNull TextView vum1HistoryThemeNoteFromCitizenLabel,
      @NonNull TextView vum1HistoryThemeNoteFromOther,
      @NonNull TextView vum1HistoryThemeNoteFromOtherLabel,
      @NonNull TextView vum1HistoryThemeNoteFromProfessional,
      @NonNull TextView vum1HistoryThemeNoteFromProfessionalLabel,
      @NonNull TextView vum1HistoryThemeSeverity, @NonNull TextView vum1HistoryThemeSeverityLabel,
      @NonNull TextView vum1HistoryThemeSubThemes,
      @NonNull TextView vum1HistoryThemeSubThemesLabel,
      @NonNull TextView vum1HistoryThemeTargetSeverity,
      @NonNull TextView vum1HistoryThemeTargetSeverityLabel) {
    this.rootView = rootView;
    this.timestampLayout = timestampLayout;
    this.vum1HistoryShowHistory = vum1HistoryShowHistory;
    this.vum1HistoryThemeCategory = vum1HistoryThemeCategory;
    this.vum1HistoryThemeItemTitle = vum1HistoryThemeItemTitle;
    this.vum1HistoryThemeItemTitleVersion = vum1HistoryThemeItemTitleVersion;
    this.vum1HistoryThemeNoteFromCitizen = vum1HistoryThemeNoteFromCitizen;
    this.vum1HistoryThemeNoteFromCitizenLabel = vum1HistoryThemeNoteFromCitizenLabel;
    this.vum1HistoryThemeNoteFromOther = vum1HistoryThemeNoteFromOther;
    this.vum1HistoryThemeNoteFromOtherLabel = vum1HistoryThemeNoteFromOtherLabel;
    this.vum1HistoryThemeNoteFromProfessional = vum1HistoryThemeNoteFromProfessional;
    this.vum1HistoryThemeNoteFromProfessionalLabel = vum1HistoryThemeNoteFromProfessionalLabel;
    this.vum1HistoryThemeSeverity = vum1HistoryThemeSeverity;
    this.vum1HistoryThemeSeverityLabel = vum1HistoryThemeSeverityLabel;
    this.vum1HistoryThemeSubThemes = vum1HistoryThemeSubThemes;
    this.vum1HistoryThemeSubThemesLabel = vum1HistoryThemeSubThemesLabel;
    this.vum1HistoryThemeTargetSeverity = vum1HistoryThemeTargetSeverity;
    this.vum1HistoryThemeTargetSeverityLabel = vum1HistoryThemeTargetSeverityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is not
   * attached: inflate(inflater) behaves as inflate(inflater, null, false).
   */
  @NonNull
  public static Vum1HistoryThemeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vum1HistoryThemeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done by addView, so with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.vum_1_history_theme_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first missing view ends the search, so only that one id is
   * reported even when several views are absent.
   */
  @NonNull
  public static Vum1HistoryThemeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break out of this labelled block skips the return and reaches the error path with id still
    // holding the id of the lookup that failed.
    missingId: {
      id = R.id.timestamp_layout;
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // The timestamp sub-tree is bound before the remaining lookups, so if a later lookup fails,
      // this binding has already been built and is simply discarded.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      // For example, if timestamp_layout is found but this view is not, id equals
      // R.id.vum_1_history_show_history when the break runs, and the exception message names that
      // view.
      id = R.id.vum_1_history_show_history;
      TextView vum1HistoryShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryShowHistory == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_category;
      TextView vum1HistoryThemeCategory = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeCategory == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_item_title;
      TextView vum1HistoryThemeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeItemTitle == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_item_title_version;
      TextView vum1HistoryThemeItemTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeItemTitleVersion == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_noteFromCitizen;
      TextView vum1HistoryThemeNoteFromCitizen = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeNoteFromCitizen == null) {
        break missingId;
      }

      // Each note view is looked up just before the view named as its label, so a layout missing
      // both reports the note view's id.
      id = R.id.vum_1_history_theme_noteFromCitizen_label;
      TextView vum1HistoryThemeNoteFromCitizenLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeNoteFromCitizenLabel == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_noteFromOther;
      TextView vum1HistoryThemeNoteFromOther = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeNoteFromOther == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_noteFromOther_label;
      TextView vum1HistoryThemeNoteFromOtherLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeNoteFromOtherLabel == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_noteFromProfessional;
      TextView vum1HistoryThemeNoteFromProfessional = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeNoteFromProfessional == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_noteFromProfessional_label;
      TextView vum1HistoryThemeNoteFromProfessionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeNoteFromProfessionalLabel == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_severity;
      TextView vum1HistoryThemeSeverity = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeSeverity == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_severity_label;
      TextView vum1HistoryThemeSeverityLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeSeverityLabel == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_subThemes;
      TextView vum1HistoryThemeSubThemes = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeSubThemes == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_subThemes_label;
      TextView vum1HistoryThemeSubThemesLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeSubThemesLabel == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_targetSeverity;
      TextView vum1HistoryThemeTargetSeverity = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeTargetSeverity == null) {
        break missingId;
      }

      id = R.id.vum_1_history_theme_targetSeverity_label;
      TextView vum1HistoryThemeTargetSeverityLabel = ViewBindings.findChildViewById(rootView, id);
      if (vum1HistoryThemeTargetSeverityLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded. The root is cast to LinearLayout,
      // so a root of any other type throws ClassCastException.
      return new Vum1HistoryThemeItemViewBinding((LinearLayout) rootView, binding_timestampLayout,
          vum1HistoryShowHistory, vum1HistoryThemeCategory, vum1HistoryThemeItemTitle, vum1HistoryThemeItemTitleVersion,
          vum1HistoryThemeNoteFromCitizen, vum1HistoryThemeNoteFromCitizenLabel,
          vum1HistoryThemeNoteFromOther, vum1HistoryThemeNoteFromOtherLabel,
          vum1HistoryThemeNoteFromProfessional, vum1HistoryThemeNoteFromProfessionalLabel,
          vum1HistoryThemeSeverity, vum1HistoryThemeSeverityLabel, vum1HistoryThemeSubThemes,
          vum1HistoryThemeSubThemesLabel, vum1HistoryThemeTargetSeverity,
          vum1HistoryThemeTargetSeverityLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name. An id unknown to the
    // resources would throw Resources.NotFoundException instead. The local String may share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception instead of a partially filled binding, so no caller
    // ever receives a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
