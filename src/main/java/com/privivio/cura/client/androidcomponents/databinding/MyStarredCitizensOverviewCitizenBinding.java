/*
 * Inflates the my_starred_citizens_overview_citizen layout and binds its LinearLayout root with
 * three LinearLayout children and a TextView. bind searches for the other-dutifuls label, the
 * other-dutifuls list and the task container, casts the root as itemStarredCitizen, then searches
 * for the unsynchronized label, throwing a NullPointerException with the first missing view's
 * resource name. Both inflate overloads end in bind, so returned bindings hold no null fields.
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

public final class MyStarredCitizensOverviewCitizenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citizenOtherDutifulsLabel;

  @NonNull
  public final LinearLayout citizenOtherDutifulsList;

  @NonNull
  public final LinearLayout citizenTasks;

  /**
   * Same object as rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout itemStarredCitizen;

  @NonNull
  public final TextView starredCitizenUnsynchronizedLabel;

  private MyStarredCitizensOverviewCitizenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citizenOtherDutifulsLabel,
      @NonNull LinearLayout citizenOtherDutifulsList, @NonNull LinearLayout citizenTasks,
      @NonNull LinearLayout itemStarredCitizen,
      @NonNull TextView starredCitizenUnsynchronizedLabel) {
    this.rootView = rootView;
    this.citizenOtherDutifulsLabel = citizenOtherDutifulsLabel;
    this.citizenOtherDutifulsList = citizenOtherDutifulsList;
    this.citizenTasks = citizenTasks;
    this.itemStarredCitizen = itemStarredCitizen;
    this.starredCitizenUnsynchronizedLabel = starredCitizenUnsynchronizedLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStarredCitizensOverviewCitizenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStarredCitizensOverviewCitizenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached only via the addView below when requested, which requires a non-null parent; parent
    // otherwise just supplies layout parameters.
    View root = inflater.inflate(R.layout.my_starred_citizens_overview_citizen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStarredCitizensOverviewCitizenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each search, so a break reports the first missing view; with the
      // list and the task container both absent, the list is named.
      id = R.id.citizen_other_dutifuls_label;
      LinearLayout citizenOtherDutifulsLabel = ViewBindings.findChildViewById(rootView, id);
      if (citizenOtherDutifulsLabel == null) {
        break missingId;
      }

      id = R.id.citizen_other_dutifuls_list;
      LinearLayout citizenOtherDutifulsList = ViewBindings.findChildViewById(rootView, id);
      if (citizenOtherDutifulsList == null) {
        break missingId;
      }

      id = R.id.citizen_tasks;
      LinearLayout citizenTasks = ViewBindings.findChildViewById(rootView, id);
      if (citizenTasks == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a wrong root type throws ClassCastException only
      // once the first three children have been found.
      LinearLayout itemStarredCitizen = (LinearLayout) rootView;

      id = R.id.starred_citizen_unsynchronized_label;
      TextView starredCitizenUnsynchronizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (starredCitizenUnsynchronizedLabel == null) {
        break missingId;
      }

      return new MyStarredCitizensOverviewCitizenBinding((LinearLayout) rootView,
          citizenOtherDutifulsLabel, citizenOtherDutifulsList, citizenTasks, itemStarredCitizen,
          starredCitizenUnsynchronizedLabel);
    }
    // getResourceName yields the package:type/entry form of the stored ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
