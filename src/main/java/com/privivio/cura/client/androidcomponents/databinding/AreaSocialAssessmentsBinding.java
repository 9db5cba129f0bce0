/*
 * Gives typed access to the views of the area_social_assessments layout: a collapse/expand icon, a
 * ViewSwitcher, a header row and a theme name text. inflate builds the layout, optionally attaches
 * it, and hands the root to bind. bind searches the root for four IDs in turn and stops at the
 * first one that is absent, throwing a NullPointerException that names it. A successful bind casts
 * the root to LinearLayout and keeps all four views.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class AreaSocialAssessmentsBinding implements ViewBinding {
  /**
   * Root passed into bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconicsImageView collapseExpandProblemAreaIcon;

  @NonNull
  public final ViewSwitcher generalInformationAreaSwitcher;

  @NonNull
  public final LinearLayout generalInformationHeader;

  @NonNull
  public final TextView socialThemeName;

  private AreaSocialAssessmentsBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandProblemAreaIcon,
      @NonNull ViewSwitcher generalInformationAreaSwitcher,
      @NonNull LinearLayout generalInformationHeader, @NonNull TextView socialThemeName) {
    this.rootView = rootView;
    this.collapseExpandProblemAreaIcon = collapseExpandProblemAreaIcon;
    this.generalInformationAreaSwitcher = generalInformationAreaSwitcher;
    this.generalInformationHeader = generalInformationHeader;
    this.socialThemeName = socialThemeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaSocialAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaSocialAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent; the
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.area_social_assessments, parent, false);
    // Adding the view here is the only way it gets attached; parent must be non-null when this is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaSocialAssessmentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step records the ID it is about to search for, so after a break id tells which view was
    // missing. If social_theme_name alone is absent, the first three lookups succeed and the error
    // names social_theme_name.
    missingId: {
      id = R.id.collapse_expand_problem_area_icon;
      IconicsImageView collapseExpandProblemAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandProblemAreaIcon == null) {
        break missingId;
      }

      id = R.id.general_information_area_switcher;
      ViewSwitcher generalInformationAreaSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationAreaSwitcher == null) {
        break missingId;
      }

      id = R.id.generalInformationHeader;
      LinearLayout generalInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationHeader == null) {
        break missingId;
      }

      id = R.id.social_theme_name;
      TextView socialThemeName = ViewBindings.findChildViewById(rootView, id);
      if (socialThemeName == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new AreaSocialAssessmentsBinding((LinearLayout) rootView,
          collapseExpandProblemAreaIcon, generalInformationAreaSwitcher, generalInformationHeader,
          socialThemeName);
    }
    // The resource name gives a readable package:id/entry form of the missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
