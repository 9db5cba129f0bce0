/*
 * Binds the observation_drill_down_filters layout, a LinearLayout root with thirteen required
 * child views, to a holder exposing each as a public final field. Both inflate overloads build the
 * tree and pass its root to bind, which looks the children up by id in a fixed order. Bind fails
 * on the first child that is absent. Only bind reaches the private constructor, so a holder exists
 * only when all thirteen views were found and the root cast to LinearLayout succeeded.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ObservationDrillDownFiltersBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the thirteen public fields are views found
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView dynamicObservationConditionFilterIcon;

  @NonNull
  public final TextView dynamicObservationDrillDownPeriod;

  @NonNull
  public final FloatingLabelView dynamicObservationDrillDownPeriodLabel;

  /**
   * Declared as CuraSpinner, so the view under this id must be of that class. The generic lookup
   * result is cast at the assignment in bind, and a different class throws ClassCastException
   * there.
   */
  @NonNull
  public final CuraSpinner dynamicObservationDrillDownSelectTypeSpinner;

  @NonNull
  public final FloatingLabelView dynamicObservationDrillDownSelectTypeSpinnerLabel;

  @NonNull
  public final Button dynamicObservationDrillDownShowMore;

  @NonNull
  public final LinearLayout dynamicObservationDrillDownTypeLayout;

  @NonNull
  public final IconicsImageView dynamicObservationThemeFilterIcon;

  @NonNull
  public final LinearLayout dynamicObservationThemes;

  @NonNull
  public final TextView selectedConditions;

  @NonNull
  public final FloatingLabelView selectedConditionsLabel;

  @NonNull
  public final TextView selectedThemes;

  @NonNull
  public final FloatingLabelView selectedThemesLabel;

  private ObservationDrillDownFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView dynamicObservationConditionFilterIcon,
      @NonNull TextView dynamicObservationDrillDownPeriod,
      @NonNull FloatingLabelView dynamicObservationDrillDownPeriodLabel,
      @NonNull CuraSpinner dynamicObservationDrillDownSelectTypeSpinner,
      @NonNull FloatingLabelView dynamicObservationDrillDownSelectTypeSpinnerLabel,
      @NonNull Button dynamicObservationDrillDownShowMore,
      @NonNull LinearLayout dynamicObservationDrillDownTypeLayout,
      @NonNull IconicsImageView dynamicObservationThemeFilterIcon,
      @NonNull LinearLayout dynamicObservationThemes, @NonNull TextView selectedConditions,
      @NonNull FloatingLabelView selectedConditionsLabel, @NonNull TextView selectedThemes,
      @NonNull FloatingLabelView selectedThemesLabel) {
    this.rootView = rootView;
    this.dynamicObservationConditionFilterIcon = dynamicObservationConditionFilterIcon;
    this.dynamicObservationDrillDownPeriod = dynamicObservationDrillDownPeriod;
    this.dynamicObservationDrillDownPeriodLabel = dynamicObservationDrillDownPeriodLabel;
    this.dynamicObservationDrillDownSelectTypeSpinner = dynamicObservationDrillDownSelectTypeSpinner;
    this.dynamicObservationDrillDownSelectTypeSpinnerLabel = dynamicObservationDrillDownSelectTypeSpinnerLabel;
    this.dynamicObservationDrillDownShowMore = dynamicObservationDrillDownShowMore;
    this.dynamicObservationDrillDownTypeLayout = dynamicObservationDrillDownTypeLayout;
    this.dynamicObservationThemeFilterIcon = dynamicObservationThemeFilterIcon;
    this.dynamicObservationThemes = dynamicObservationThemes;
    this.selectedConditions = selectedConditions;
    this.selectedConditionsLabel = selectedConditionsLabel;
    this.selectedThemes = selectedThemes;
    this.selectedThemesLabel = selectedThemesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root has no container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ObservationDrillDownFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater give the root matching layout params, because false is
   * always passed to it. addView then attaches the root, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ObservationDrillDownFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.observation_drill_down_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so at the break the variable still holds the one that
   * failed. Value views are checked before their labels: if both selected_themes and
   * selected_themes_label are missing, the message names selected_themes.
   */
  @NonNull
  public static ObservationDrillDownFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups search the views under the root, not the root itself, so each of these ids must
      // sit on a descendant of the layout's top view.
      id = R.id.dynamic_observation_condition_filter_icon;
      IconicsImageView dynamicObservationConditionFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationConditionFilterIcon == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_period;
      TextView dynamicObservationDrillDownPeriod = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownPeriod == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_period_label;
      FloatingLabelView dynamicObservationDrillDownPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownPeriodLabel == null) {
        break missingId;
      }

      // A view of the wrong class under this id is not caught by the null check; it throws
      // ClassCastException at the assignment instead.
      id = R.id.dynamic_observation_drill_down_select_type_spinner;
      CuraSpinner dynamicObservationDrillDownSelectTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownSelectTypeSpinner == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_select_type_spinner_label;
      FloatingLabelView dynamicObservationDrillDownSelectTypeSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownSelectTypeSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_show_more;
      Button dynamicObservationDrillDownShowMore = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownShowMore == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_drill_down_type_layout;
      LinearLayout dynamicObservationDrillDownTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationDrillDownTypeLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_theme_filter_icon;
      IconicsImageView dynamicObservationThemeFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationThemeFilterIcon == null) {
        break missingId;
      }

      id = R.id.dynamic_observation_themes;
      LinearLayout dynamicObservationThemes = ViewBindings.findChildViewById(rootView, id);
      if (dynamicObservationThemes == null) {
        break missingId;
      }

      id = R.id.selected_conditions;
      TextView selectedConditions = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditions == null) {
        break missingId;
      }

      id = R.id.selected_conditions_label;
      FloatingLabelView selectedConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedConditionsLabel == null) {
        break missingId;
      }

      id = R.id.selected_themes;
      TextView selectedThemes = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemes == null) {
        break missingId;
      }

      id = R.id.selected_themes_label;
      FloatingLabelView selectedThemesLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedThemesLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups; a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view exception.
      return new ObservationDrillDownFiltersBinding((LinearLayout) rootView,
          dynamicObservationConditionFilterIcon, dynamicObservationDrillDownPeriod,
          dynamicObservationDrillDownPeriodLabel, dynamicObservationDrillDownSelectTypeSpinner,
          dynamicObservationDrillDownSelectTypeSpinnerLabel, dynamicObservationDrillDownShowMore,
          dynamicObservationDrillDownTypeLayout, dynamicObservationThemeFilterIcon,
          dynamicObservationThemes, selectedConditions, selectedConditionsLabel, selectedThemes,
          selectedThemesLabel);
    }
    // Reached only through a break; getResourceName gives the failed id's full name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
