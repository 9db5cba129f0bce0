/*
 * Gives typed, non-null access to the views of the condition-activities mapping layout, whose root
 * is a NestedScrollView. The layout holds a list container, a text shown for the
 * no-related-activities case, a related-activities container and a CuraCheckbox for showing closed
 * activities. Both inflate methods end in bind, which checks the root type and then looks up each
 * required child by ID. A binding is returned only when all four children exist; a missing one
 * ends in an exception naming its ID.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;

public final class FragmentConditionActivitiesMappingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, because this field's view is the layout root.
   */
  @NonNull
  public final NestedScrollView conditionActivitiesMappingLayout;

  @NonNull
  public final LinearLayout conditionActivitiesMappingList;

  @NonNull
  public final TextView noRelatedActivitiesText;

  @NonNull
  public final LinearLayout relatedActivitiesContainer;

  @NonNull
  public final CuraCheckbox showClosedActivitiesCheckbox;

  private FragmentConditionActivitiesMappingBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView conditionActivitiesMappingLayout,
      @NonNull LinearLayout conditionActivitiesMappingList,
      @NonNull TextView noRelatedActivitiesText, @NonNull LinearLayout relatedActivitiesContainer,
      @NonNull CuraCheckbox showClosedActivitiesCheckbox) {
    this.rootView = rootView;
    this.conditionActivitiesMappingLayout = conditionActivitiesMappingLayout;
    this.conditionActivitiesMappingList = conditionActivitiesMappingList;
    this.noRelatedActivitiesText = noRelatedActivitiesText;
    this.relatedActivitiesContainer = relatedActivitiesContainer;
    this.showClosedActivitiesCheckbox = showClosedActivitiesCheckbox;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConditionActivitiesMappingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConditionActivitiesMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // when attaching is requested, the root is added to the parent separately below.
    View root = inflater.inflate(R.layout.fragment_condition_activities_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConditionActivitiesMappingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type fails with ClassCastException
      // before any ID lookup runs; findChildViewById could not find the root anyway, since it
      // searches only children.
      NestedScrollView conditionActivitiesMappingLayout = (NestedScrollView) rootView;

      // id is set before each search, so on a break it names the first missing child; for example,
      // if the list and the text are found but related_activities_container is not, the message
      // names that container.
      id = R.id.condition_activities_mapping_list;
      LinearLayout conditionActivitiesMappingList = ViewBindings.findChildViewById(rootView, id);
      if (conditionActivitiesMappingList == null) {
        break missingId;
      }

      id = R.id.no_related_activities_text;
      TextView noRelatedActivitiesText = ViewBindings.findChildViewById(rootView, id);
      if (noRelatedActivitiesText == null) {
        break missingId;
      }

      id = R.id.related_activities_container;
      LinearLayout relatedActivitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedActivitiesContainer == null) {
        break missingId;
      }

      id = R.id.show_closed_activities_checkbox;
      CuraCheckbox showClosedActivitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showClosedActivitiesCheckbox == null) {
        break missingId;
      }

      return new FragmentConditionActivitiesMappingBinding((NestedScrollView) rootView,
          conditionActivitiesMappingLayout, conditionActivitiesMappingList, noRelatedActivitiesText,
          relatedActivitiesContainer, showClosedActivitiesCheckbox);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
