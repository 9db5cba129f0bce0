/*
 * Inflates the my_starred_citizens_card_citizen layout and binds its LinearLayout root with three
 * children: a task container, an icon and an unsynchronized label. bind looks them up in that
 * order and stops at the first absent one, turning its ID into a resource name for the
 * NullPointerException message. Both inflate overloads end in bind, so every returned binding
 * holds all three views.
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

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;

public final class MyStarredCitizensCardCitizenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citizenTasks;

  @NonNull
  public final IconicsImageView itemNurseTaskIcon;

  @NonNull
  public final TextView starredCitizenUnsynchronizedLabel;

  private MyStarredCitizensCardCitizenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citizenTasks, @NonNull IconicsImageView itemNurseTaskIcon,
      @NonNull TextView starredCitizenUnsynchronizedLabel) {
    this.rootView = rootView;
    this.citizenTasks = citizenTasks;
    this.itemNurseTaskIcon = itemNurseTaskIcon;
    this.starredCitizenUnsynchronizedLabel = starredCitizenUnsynchronizedLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyStarredCitizensCardCitizenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyStarredCitizensCardCitizenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens through addView only when requested and
    // requires a non-null parent, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.my_starred_citizens_card_citizen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyStarredCitizensCardCitizenBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so after a break it holds the first missing view's ID;
    // with both the icon and the label absent, only the icon is reported.
    missingId: {
      id = R.id.citizen_tasks;
      LinearLayout citizenTasks = ViewBindings.findChildViewById(rootView, id);
      if (citizenTasks == null) {
        break missingId;
      }

      id = R.id.item_nurse_task_icon;
      IconicsImageView itemNurseTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemNurseTaskIcon == null) {
        break missingId;
      }

      id = R.id.starred_citizen_unsynchronized_label;
      TextView starredCitizenUnsynchronizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (starredCitizenUnsynchronizedLabel == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MyStarredCitizensCardCitizenBinding((LinearLayout) rootView, citizenTasks,
          itemNurseTaskIcon, starredCitizenUnsynchronizedLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
