/*
 * Holds typed references to the views of the fragment_reminder_task layout: a NestedScrollView
 * root, an EditText and a TextView. Callers either call inflate, which builds the view tree and
 * hands its root to bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by ID and builds the holder only when all of them are found; otherwise it throws
 * naming the ID it could not find.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentReminderTaskBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText reminderTaskComment;

  @NonNull
  public final TextView reminderTaskUserTimestamp;

  private FragmentReminderTaskBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText reminderTaskComment, @NonNull TextView reminderTaskUserTimestamp) {
    this.rootView = rootView;
    this.reminderTaskComment = reminderTaskComment;
    this.reminderTaskUserTimestamp = reminderTaskUserTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than the
    // parent, and bind receives the right view; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_reminder_task, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderTaskBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's ID, so
    // the code after the block reports exactly the missing view.
    missingId: {
      id = R.id.reminder_task_comment;
      EditText reminderTaskComment = ViewBindings.findChildViewById(rootView, id);
      if (reminderTaskComment == null) {
        break missingId;
      }

      id = R.id.reminder_task_user_timestamp;
      TextView reminderTaskUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (reminderTaskUserTimestamp == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentReminderTaskBinding((NestedScrollView) rootView, reminderTaskComment,
          reminderTaskUserTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
