/*
 * Binds the item_multipicker_selector layout, a RelativeLayout root holding a CheckBox, a TextView
 * and a LinearLayout, to typed fields. inflate creates the tree and hands its root to bind. bind
 * looks up the three child views and throws with the ID name of the first missing one. The
 * wholeView field is not looked up: it is the root itself, so it and getRoot return the same
 * object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ItemMultipickerSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final CheckBox codeCheckbox;

  @Nullable
  public final TextView codeName;

  @Nullable
  public final LinearLayout multipickerLayout;

  /**
   * Refers to the same object as rootView, as set in bind.
   */
  @Nullable
  public final RelativeLayout wholeView;

  private ItemMultipickerSelectorBinding(@NonNull RelativeLayout rootView,
      @Nullable CheckBox codeCheckbox, @Nullable TextView codeName,
      @Nullable LinearLayout multipickerLayout, @Nullable RelativeLayout wholeView) {
    this.rootView = rootView;
    this.codeCheckbox = codeCheckbox;
    this.codeName = codeName;
    this.multipickerLayout = multipickerLayout;
    this.wholeView = wholeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipickerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root is returned, and attaches it afterwards
   * only when asked. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ItemMultipickerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multipicker_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipickerSelectorBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.code_checkbox;
      CheckBox codeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (codeCheckbox == null) {
        break missingId;
      }

      id = R.id.code_name;
      TextView codeName = ViewBindings.findChildViewById(rootView, id);
      if (codeName == null) {
        break missingId;
      }

      id = R.id.multipicker_layout;
      LinearLayout multipickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipickerLayout == null) {
        break missingId;
      }

      // The root view carries this ID, so it is taken by casting rather than searched for among
      // children, and it cannot be missing.
      RelativeLayout wholeView = (RelativeLayout) rootView;

      return new ItemMultipickerSelectorBinding((RelativeLayout) rootView, codeCheckbox, codeName,
          multipickerLayout, wholeView);
    }
    // For example, if the checkbox is absent the message ends with id/code_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
