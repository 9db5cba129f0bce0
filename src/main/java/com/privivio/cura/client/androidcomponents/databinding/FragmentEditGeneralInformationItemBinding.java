/*
 * Binds the layout for editing one general information item, whose root is a NestedScrollView
 * holding a header, a description field and a user timestamp. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up four children by ID in order and stops at the
 * first one missing. The root is stored twice: once as rootView for getRoot, and once as
 * generalInformationItemScroll, so both refer to the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentEditGeneralInformationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives, so a root that is not a NestedScrollView
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout editGeneralInformationItem;

  @NonNull
  public final EditText generalInformationEditedItemDescription;

  @NonNull
  public final TextView generalInformationEditedItemHeader;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final NestedScrollView generalInformationItemScroll;

  @NonNull
  public final TextView generalInformationUserTimestamp;

  /**
   * Private, so the only way to build an instance is through bind, after all four child lookups
   * have succeeded.
   */
  private FragmentEditGeneralInformationItemBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout editGeneralInformationItem,
      @NonNull EditText generalInformationEditedItemDescription,
      @NonNull TextView generalInformationEditedItemHeader,
      @NonNull NestedScrollView generalInformationItemScroll,
      @NonNull TextView generalInformationUserTimestamp) {
    this.rootView = rootView;
    this.editGeneralInformationItem = editGeneralInformationItem;
    this.generalInformationEditedItemDescription = generalInformationEditedItemDescription;
    this.generalInformationEditedItemHeader = generalInformationEditedItemHeader;
    this.generalInformationItemScroll = generalInformationItemScroll;
    this.generalInformationUserTimestamp = generalInformationUserTimestamp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGeneralInformationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to resolve the root's layout parameters
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGeneralInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView alone attaches the root. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_general_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGeneralInformationItemBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // Each lookup sets id first, so a break leaves id at the ID that failed. For example, if the
    // header is missing, the message names generalInformationEditedItemHeader and the timestamp is
    // never searched.
    missingId: {
      id = R.id.edit_general_information_item;
      LinearLayout editGeneralInformationItem = ViewBindings.findChildViewById(rootView, id);
      if (editGeneralInformationItem == null) {
        break missingId;
      }

      // This ID and the next are camel case, unlike the snake_case IDs around them, and they are
      // used exactly as declared.
      id = R.id.generalInformationEditedItemDescription;
      EditText generalInformationEditedItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationEditedItemDescription == null) {
        break missingId;
      }

      id = R.id.generalInformationEditedItemHeader;
      TextView generalInformationEditedItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationEditedItemHeader == null) {
        break missingId;
      }

      // There is no lookup or null check, because the root is reused. This step cannot fail and
      // leaves id at the previous value.
      NestedScrollView generalInformationItemScroll = (NestedScrollView) rootView;

      id = R.id.general_information_user_timestamp;
      TextView generalInformationUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationUserTimestamp == null) {
        break missingId;
      }

      return new FragmentEditGeneralInformationItemBinding((NestedScrollView) rootView,
          editGeneralInformationItem, generalInformationEditedItemDescription,
          generalInformationEditedItemHeader, generalInformationItemScroll,
          generalInformationUserTimestamp);
    }
    // Runs only after a break. getResourceName gives a package:type/entry string for the failed
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
