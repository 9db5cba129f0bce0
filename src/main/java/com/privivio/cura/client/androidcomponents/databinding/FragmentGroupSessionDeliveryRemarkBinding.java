/*
 * Binds the delivery remark layout: a scrolling root holding one required text input. bind finds
 * the input, reuses the root as the scroll field, and throws with the input's resource name if the
 * input is absent.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentGroupSessionDeliveryRemarkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only child bind looks up, so its id is the only one that can appear in the missing-view
   * message.
   */
  @NonNull
  public final EditText editGroupSessionDeliveryRemarkEditText;

  /**
   * Same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final NestedScrollView groupSessionDeliveryCitizenRemark;

  private FragmentGroupSessionDeliveryRemarkBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editGroupSessionDeliveryRemarkEditText,
      @NonNull NestedScrollView groupSessionDeliveryCitizenRemark) {
    this.rootView = rootView;
    this.editGroupSessionDeliveryRemarkEditText = editGroupSessionDeliveryRemarkEditText;
    this.groupSessionDeliveryCitizenRemark = groupSessionDeliveryCitizenRemark;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSessionDeliveryRemarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupSessionDeliveryRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_group_session_delivery_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSessionDeliveryRemarkBinding bind(@NonNull View rootView) {
    int id;
    // A single labelled block with one check; a break leaves id at the edit text's id for the
    // message.
    missingId: {
      id = R.id.edit_group_session_delivery_remark_edit_text;
      EditText editGroupSessionDeliveryRemarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (editGroupSessionDeliveryRemarkEditText == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because the child search starts below the root.
      NestedScrollView groupSessionDeliveryCitizenRemark = (NestedScrollView) rootView;

      return new FragmentGroupSessionDeliveryRemarkBinding((NestedScrollView) rootView,
          editGroupSessionDeliveryRemarkEditText, groupSessionDeliveryCitizenRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
