/*
 * Binds the triage_plan_edit_action_item layout, a LinearLayout root with four children: a
 * TextView, an EditText, a FloatingLabelView and an IconicsImageView. Each child is exposed as a
 * public final field. Both inflate overloads reach bind, which resolves the children one after
 * another by id. If any is absent, bind stops and throws a NullPointerException carrying that
 * child's resource name. Otherwise it builds the holder around the cast root.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class TriagePlanEditActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child under R.id.triage_plan_action_code; none of the four child fields can be null in a
   * constructed holder.
   */
  @NonNull
  public final TextView triagePlanActionCode;

  @NonNull
  public final EditText triagePlanActionComment;

  @NonNull
  public final FloatingLabelView triagePlanActionCommentLabel;

  @NonNull
  public final IconicsImageView triagePlanActionRemoveButton;

  private TriagePlanEditActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView triagePlanActionCode, @NonNull EditText triagePlanActionComment,
      @NonNull FloatingLabelView triagePlanActionCommentLabel,
      @NonNull IconicsImageView triagePlanActionRemoveButton) {
    this.rootView = rootView;
    this.triagePlanActionCode = triagePlanActionCode;
    this.triagePlanActionComment = triagePlanActionComment;
    this.triagePlanActionCommentLabel = triagePlanActionCommentLabel;
    this.triagePlanActionRemoveButton = triagePlanActionRemoveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriagePlanEditActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriagePlanEditActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means the returned
    // binding's root is the item itself, even when it is attached.
    View root = inflater.inflate(R.layout.triage_plan_edit_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriagePlanEditActionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Order matters only for reporting: the first id whose lookup returns null is the one named
      // in the exception.
      id = R.id.triage_plan_action_code;
      TextView triagePlanActionCode = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionCode == null) {
        break missingId;
      }

      id = R.id.triage_plan_action_comment;
      EditText triagePlanActionComment = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionComment == null) {
        break missingId;
      }

      id = R.id.triage_plan_action_comment_label;
      // For example, if the code and comment views exist but this label does not, the block breaks
      // with id set to R.id.triage_plan_action_comment_label, and the remove-button lookup never
      // runs.
      FloatingLabelView triagePlanActionCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionCommentLabel == null) {
        break missingId;
      }

      id = R.id.triage_plan_action_remove_button;
      IconicsImageView triagePlanActionRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (triagePlanActionRemoveButton == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other class.
      return new TriagePlanEditActionItemBinding((LinearLayout) rootView, triagePlanActionCode,
          triagePlanActionComment, triagePlanActionCommentLabel, triagePlanActionRemoveButton);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the message
    // readable where a bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
