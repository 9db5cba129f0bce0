/*
 * Binds the link-editing layout, whose root is a NestedScrollView holding two text fields and two
 * buttons. The inflate overloads inflate the layout and pass the root to bind, which resolves the
 * four children by ID in order and stops at the first one missing. Only after all four are found
 * does the private constructor store them in final fields.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentEditLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to NestedScrollView, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText editLinksLink;

  @NonNull
  public final Button editLinksOpenVarPortal;

  @NonNull
  public final Button editLinksParseLink;

  @NonNull
  public final EditText editLinksTitle;

  /**
   * Arguments are positional, with two EditText and two Button. Swapping editLinksLink with
   * editLinksTitle, or the two buttons, would compile but would bind the wrong views.
   */
  private FragmentEditLinkBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText editLinksLink, @NonNull Button editLinksOpenVarPortal,
      @NonNull Button editLinksParseLink, @NonNull EditText editLinksTitle) {
    this.rootView = rootView;
    this.editLinksLink = editLinksLink;
    this.editLinksOpenVarPortal = editLinksOpenVarPortal;
    this.editLinksParseLink = editLinksParseLink;
    this.editLinksTitle = editLinksTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so there is no container to resolve the root's layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that addView alone attaches the root. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLinkBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // id is set before each lookup, so a break leaves it at the failed ID. For example, if
    // edit_links_parse_link is missing, the message names it, and edit_links_title is never
    // searched.
    missingId: {
      id = R.id.edit_links_link;
      EditText editLinksLink = ViewBindings.findChildViewById(rootView, id);
      if (editLinksLink == null) {
        break missingId;
      }

      id = R.id.edit_links_open_var_portal;
      Button editLinksOpenVarPortal = ViewBindings.findChildViewById(rootView, id);
      if (editLinksOpenVarPortal == null) {
        break missingId;
      }

      id = R.id.edit_links_parse_link;
      Button editLinksParseLink = ViewBindings.findChildViewById(rootView, id);
      if (editLinksParseLink == null) {
        break missingId;
      }

      id = R.id.edit_links_title;
      EditText editLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (editLinksTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The root is cast rather than
      // looked up.
      return new FragmentEditLinkBinding((NestedScrollView) rootView, editLinksLink,
          editLinksOpenVarPortal, editLinksParseLink, editLinksTitle);
    }
    // getResourceName turns the failed integer ID into a package:type/entry string, so the message
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
