/*
 * Wraps the views of the item_group_session layout in typed fields under a RelativeLayout root:
 * the session name, its start/end text, and a nested CardStatusIconBinding for the included status
 * icon. Both inflate overloads end in bind. bind casts the root, finds the three children by id,
 * binds the icon view and throws a NullPointerException naming the first view it cannot find. The
 * root is exposed both by getRoot and as groupSessionItem.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;

public final class ItemGroupSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the private root, as bind assigns the root view to it.
   */
  @NonNull
  public final RelativeLayout groupSessionItem;

  @NonNull
  public final TextView groupSessionName;

  @NonNull
  public final TextView groupSessionStartEnd;

  /**
   * Binding from the android core module for the included status icon layout; its fields give the
   * views inside it.
   */
  @NonNull
  public final CardStatusIconBinding groupSessionStatusIcon;

  private ItemGroupSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout groupSessionItem, @NonNull TextView groupSessionName,
      @NonNull TextView groupSessionStartEnd,
      @NonNull CardStatusIconBinding groupSessionStatusIcon) {
    this.rootView = rootView;
    this.groupSessionItem = groupSessionItem;
    this.groupSessionName = groupSessionName;
    this.groupSessionStartEnd = groupSessionStartEnd;
    this.groupSessionStatusIcon = groupSessionStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root itself is returned for bind; attaching is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any id is set, which is allowed because no break can occur here; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout groupSessionItem = (RelativeLayout) rootView;

      // From here each lookup stores its id first, so a break leaves id on the first missing view,
      // for example group_session_name when the name and the icon are both absent.
      id = R.id.group_session_name;
      TextView groupSessionName = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionName == null) {
        break missingId;
      }

      id = R.id.group_session_start_end;
      TextView groupSessionStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionStartEnd == null) {
        break missingId;
      }

      id = R.id.group_session_status_icon;
      View groupSessionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupSessionStatusIcon == null) {
        break missingId;
      }
      // The nested bind makes its own lookups inside the included layout and can throw for views
      // missing there.
      CardStatusIconBinding binding_groupSessionStatusIcon = CardStatusIconBinding.bind(groupSessionStatusIcon);

      return new ItemGroupSessionBinding((RelativeLayout) rootView, groupSessionItem,
          groupSessionName, groupSessionStartEnd, binding_groupSessionStatusIcon);
    }
    // Reached only by a break; getResourceName turns the failing id into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
