/*
 * Binds the bulletin board fragment layout: a NestedScrollView root with start and end date
 * pickers, two checkboxes, title and content text fields and an included timestamp section.
 * inflate builds the tree and passes it to bind. bind looks up the seven children in a fixed order
 * and throws with the resource name of the first one that is absent. The timestamp section is kept
 * not as a view but as its own TimestampLayoutBinding, built from the found view during the same
 * pass.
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
import com.privivio.cura.client.androidcore.databinding.TimestampLayoutBinding;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePicker;

public final class BulletinBoardFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateAndTimePicker bulletinEndDate;

  @NonNull
  public final DateAndTimePicker bulletinStartDate;

  @NonNull
  public final CuraCheckbox childOrganizations;

  @NonNull
  public final EditText content;

  @NonNull
  public final CuraCheckbox importantCheck;

  /**
   * Holds the nested binding for the included timestamp section, so its children are reached
   * through this object instead of being looked up again.
   */
  @NonNull
  public final TimestampLayoutBinding timestampLayout;

  @NonNull
  public final EditText title;

  private BulletinBoardFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull DateAndTimePicker bulletinEndDate, @NonNull DateAndTimePicker bulletinStartDate,
      @NonNull CuraCheckbox childOrganizations, @NonNull EditText content,
      @NonNull CuraCheckbox importantCheck, @NonNull TimestampLayoutBinding timestampLayout,
      @NonNull EditText title) {
    this.rootView = rootView;
    this.bulletinEndDate = bulletinEndDate;
    this.bulletinStartDate = bulletinStartDate;
    this.childOrganizations = childOrganizations;
    this.content = content;
    this.importantCheck = importantCheck;
    this.timestampLayout = timestampLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BulletinBoardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulletinBoardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the method hands bind the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.bulletin_board_fragment_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulletinBoardFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared; a break leaves id at the failing lookup
    // and skips the constructor call.
    missingId: {
      id = R.id.bulletin_end_date;
      DateAndTimePicker bulletinEndDate = ViewBindings.findChildViewById(rootView, id);
      if (bulletinEndDate == null) {
        break missingId;
      }

      id = R.id.bulletin_start_date;
      DateAndTimePicker bulletinStartDate = ViewBindings.findChildViewById(rootView, id);
      if (bulletinStartDate == null) {
        break missingId;
      }

      id = R.id.child_organizations;
      CuraCheckbox childOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (childOrganizations == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.important_check;
      CuraCheckbox importantCheck = ViewBindings.findChildViewById(rootView, id);
      if (importantCheck == null) {
        break missingId;
      }

      id = R.id.timestamp_layout;
      // This is found as a plain View because only its id is checked here; typed access to its
      // children comes from the nested binding built next.
      View timestampLayout = ViewBindings.findChildViewById(rootView, id);
      if (timestampLayout == null) {
        break missingId;
      }
      // This runs before title is looked up, so the nested bind has already run even when title
      // turns out to be missing and this method throws.
      TimestampLayoutBinding binding_timestampLayout = TimestampLayoutBinding.bind(timestampLayout);

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BulletinBoardFragmentLayoutBinding((NestedScrollView) rootView, bulletinEndDate,
          bulletinStartDate, childOrganizations, content, importantCheck, binding_timestampLayout,
          title);
    }
    // Example: if every view except title is present, id is R.id.title here, and the exception
    // message ends with title's full resource name in package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
