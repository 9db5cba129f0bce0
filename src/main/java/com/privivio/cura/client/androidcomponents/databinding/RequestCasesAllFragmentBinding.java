/*
 * Binds the request_cases_all_fragment layout, which has a LinearLayout root, a TextView, an
 * IconicsImageView and an included three-dot menu. The included menu is wrapped in its own
 * ThreeDotMenuBinding. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds each id in order and throws a NullPointerException naming the first absent one. reportItem
 * is the root itself, not a looked-up child.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class RequestCasesAllFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caseName;

  @NonNull
  public final IconicsImageView casePaperClipIcon;

  /**
   * Holds a nested binding, not a view. The menu's own views are reached through that binding,
   * which is built from the view found under case_three_dot_menu.
   */
  @NonNull
  public final ThreeDotMenuBinding caseThreeDotMenu;

  @NonNull
  public final LinearLayout reportItem;

  private RequestCasesAllFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caseName, @NonNull IconicsImageView casePaperClipIcon,
      @NonNull ThreeDotMenuBinding caseThreeDotMenu, @NonNull LinearLayout reportItem) {
    this.rootView = rootView;
    this.caseName = caseName;
    this.casePaperClipIcon = casePaperClipIcon;
    this.caseThreeDotMenu = caseThreeDotMenu;
    this.reportItem = reportItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestCasesAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestCasesAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the returned view is this layout's root, and
    // attaches it afterwards only on request.
    View root = inflater.inflate(R.layout.request_cases_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestCasesAllFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order. For example, if case_name exists but case_paper_clip_icon does
    // not, id holds case_paper_clip_icon at the break, and the message names it.
    missingId: {
      id = R.id.case_name;
      TextView caseName = ViewBindings.findChildViewById(rootView, id);
      if (caseName == null) {
        break missingId;
      }

      id = R.id.case_paper_clip_icon;
      IconicsImageView casePaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (casePaperClipIcon == null) {
        break missingId;
      }

      id = R.id.case_three_dot_menu;
      // Looked up as a plain View because only its presence is checked here. The nested binding is
      // then built from it by ThreeDotMenuBinding.bind.
      View caseThreeDotMenu = ViewBindings.findChildViewById(rootView, id);
      if (caseThreeDotMenu == null) {
        break missingId;
      }
      ThreeDotMenuBinding binding_caseThreeDotMenu = ThreeDotMenuBinding.bind(caseThreeDotMenu);

      // Reuses the root, so reportItem and getRoot() return the same LinearLayout.
      LinearLayout reportItem = (LinearLayout) rootView;

      return new RequestCasesAllFragmentBinding((LinearLayout) rootView, caseName,
          casePaperClipIcon, binding_caseThreeDotMenu, reportItem);
    }
    // id still holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
