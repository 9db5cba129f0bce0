/*
 * Binds the activity_organizational_task_template_list layout the same way: the binding holds just
 * the CitizenContextHeaderLayout root, reached through getRoot. The inflate overloads inflate
 * unattached, optionally add the view to a parent, and then call bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class ActivityOrganizationalTaskTemplateListBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  private ActivityOrganizationalTaskTemplateListBinding(
      @NonNull CitizenContextHeaderLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationalTaskTemplateListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, so
    // code that adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationalTaskTemplateListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_organizational_task_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationalTaskTemplateListBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null view is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CitizenContextHeaderLayout.
    return new ActivityOrganizationalTaskTemplateListBinding((CitizenContextHeaderLayout) rootView);
  }
}
