/*
 * Wraps the views of the contact_responsible_fragment_layout resource so callers reach them
 * through typed fields. Either inflate overload builds the view tree and hands its root to bind,
 * which looks up the one required child, contact_responsible_results, and stores it with the root.
 * bind can also be called on a tree inflated elsewhere, as long as its root is a NestedScrollView.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class ContactResponsibleFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout contactResponsibleResults;

  private ContactResponsibleFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout contactResponsibleResults) {
    this.rootView = rootView;
    this.contactResponsibleResults = contactResponsibleResults;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactResponsibleFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactResponsibleFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only uses parent for layout parameters;
    // attaching is done by hand below, which means attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_responsible_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactResponsibleFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contact_responsible_results;
      // findChildViewById takes its return type from this variable, so a view with this id but
      // another class throws ClassCastException here rather than reaching the null check.
      LinearLayout contactResponsibleResults = ViewBindings.findChildViewById(rootView, id);
      if (contactResponsibleResults == null) {
        break missingId;
      }

      return new ContactResponsibleFragmentLayoutBinding((NestedScrollView) rootView,
          contactResponsibleResults);
    }
    // Reached only through the break, so id still holds the lookup that returned null;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
