/*
 * Binds the five required views of the fragment_negative_consent layout to typed public fields:
 * two RadioButton options, a comment EditText, a LinearLayout container and a header TextView. The
 * inflate methods create the layout and pass its root to bind, or a caller passes an existing view
 * to bind directly. bind finds each view by ID under the root and otherwise throws a
 * NullPointerException naming the first missing one, so a built binding has no null fields.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class FragmentNegativeConsentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two options are separate RadioButton fields; nothing in this class groups them or keeps
   * them mutually exclusive.
   */
  @NonNull
  public final RadioButton explicitConsentOption;

  @NonNull
  public final EditText negativeConsentComment;

  @NonNull
  public final LinearLayout negativeConsentLayout;

  @NonNull
  public final RadioButton negativeConsentOption;

  @NonNull
  public final TextView negativeConsentOptionsHeader;

  private FragmentNegativeConsentBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton explicitConsentOption, @NonNull EditText negativeConsentComment,
      @NonNull LinearLayout negativeConsentLayout, @NonNull RadioButton negativeConsentOption,
      @NonNull TextView negativeConsentOptionsHeader) {
    this.rootView = rootView;
    this.explicitConsentOption = explicitConsentOption;
    this.negativeConsentComment = negativeConsentComment;
    this.negativeConsentLayout = negativeConsentLayout;
    this.negativeConsentOption = negativeConsentOption;
    this.negativeConsentOptionsHeader = negativeConsentOptionsHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNegativeConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNegativeConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment, if requested, happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_negative_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNegativeConsentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the view just
    // tried. For instance, a missing header leaves id at R.id.negative_consent_options_header.
    missingId: {
      id = R.id.explicit_consent_option;
      RadioButton explicitConsentOption = ViewBindings.findChildViewById(rootView, id);
      if (explicitConsentOption == null) {
        break missingId;
      }

      id = R.id.negative_consent_comment;
      EditText negativeConsentComment = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentComment == null) {
        break missingId;
      }

      id = R.id.negative_consent_layout;
      LinearLayout negativeConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentLayout == null) {
        break missingId;
      }

      id = R.id.negative_consent_option;
      RadioButton negativeConsentOption = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentOption == null) {
        break missingId;
      }

      id = R.id.negative_consent_options_header;
      TextView negativeConsentOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (negativeConsentOptionsHeader == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order, and the cast requires the
      // layout root to be a NestedScrollView.
      return new FragmentNegativeConsentBinding((NestedScrollView) rootView, explicitConsentOption,
          negativeConsentComment, negativeConsentLayout, negativeConsentOption,
          negativeConsentOptionsHeader);
    }
    // Converts the numeric ID into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
