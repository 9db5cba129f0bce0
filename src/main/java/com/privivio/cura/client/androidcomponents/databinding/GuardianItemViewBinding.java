/*
 * Binds the guardian list item layout to typed fields: name and relation, period, guardianship
 * type, a contact label, three phone numbers, an attachment icon, a spacer and a three-dot menu.
 * Both inflate methods build the view tree and pass its root to bind. bind finds every required
 * child by ID and hands them to the private constructor. bind can also be called on a tree that
 * already exists. The object only holds references, each set once in the constructor, and getRoot
 * returns the LinearLayout that all of them sit under.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class GuardianItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPersonContactLabel;

  @NonNull
  public final TextView contactPersonHomePhone;

  @NonNull
  public final TextView contactPersonMobilePhone;

  @NonNull
  public final TextView contactPersonWorkPhone;

  @NonNull
  public final IconicsImageView guardianAttachmentPaperClipIcon;

  @NonNull
  public final ThreeDotMenuBinding guardianButton;

  @NonNull
  public final TextView guardianNameAndRelation;

  @NonNull
  public final TextView guardianPeriod;

  @NonNull
  public final Space guardianSpacing;

  @NonNull
  public final TextView guardianshipType;

  private GuardianItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPersonContactLabel, @NonNull TextView contactPersonHomePhone,
      @NonNull TextView contactPersonMobilePhone, @NonNull TextView contactPersonWorkPhone,
      @NonNull IconicsImageView guardianAttachmentPaperClipIcon,
      @NonNull ThreeDotMenuBinding guardianButton, @NonNull TextView guardianNameAndRelation,
      @NonNull TextView guardianPeriod, @NonNull Space guardianSpacing,
      @NonNull TextView guardianshipType) {
    this.rootView = rootView;
    this.contactPersonContactLabel = contactPersonContactLabel;
    this.contactPersonHomePhone = contactPersonHomePhone;
    this.contactPersonMobilePhone = contactPersonMobilePhone;
    this.contactPersonWorkPhone = contactPersonWorkPhone;
    this.guardianAttachmentPaperClipIcon = guardianAttachmentPaperClipIcon;
    this.guardianButton = guardianButton;
    this.guardianNameAndRelation = guardianNameAndRelation;
    this.guardianPeriod = guardianPeriod;
    this.guardianSpacing = guardianSpacing;
    this.guardianshipType = guardianshipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardianItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardianItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent; the root is then added by hand below. With a null parent, no container layout
    // params are applied.
    View root = inflater.inflate(R.layout.guardian_item_view, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardianItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, going straight to the
    // throw below. id is reassigned before each lookup, so after a break it holds the ID that was
    // just tried.
    missingId: {
      id = R.id.contact_person_contact_label;
      TextView contactPersonContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonContactLabel == null) {
        break missingId;
      }

      id = R.id.contact_person_home_phone;
      TextView contactPersonHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonHomePhone == null) {
        break missingId;
      }

      id = R.id.contact_person_mobile_phone;
      TextView contactPersonMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonMobilePhone == null) {
        break missingId;
      }

      id = R.id.contact_person_work_phone;
      TextView contactPersonWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonWorkPhone == null) {
        break missingId;
      }

      id = R.id.guardian_attachment_paper_clip_icon;
      IconicsImageView guardianAttachmentPaperClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (guardianAttachmentPaperClipIcon == null) {
        break missingId;
      }

      id = R.id.guardian_button;
      View guardianButton = ViewBindings.findChildViewById(rootView, id);
      if (guardianButton == null) {
        break missingId;
      }
      // The view under guardian_button is found as a plain View and then wrapped by the menu's own
      // binding, so its inner views are looked up there.
      ThreeDotMenuBinding binding_guardianButton = ThreeDotMenuBinding.bind(guardianButton);

      id = R.id.guardian_name_and_relation;
      TextView guardianNameAndRelation = ViewBindings.findChildViewById(rootView, id);
      if (guardianNameAndRelation == null) {
        break missingId;
      }

      id = R.id.guardian_period;
      TextView guardianPeriod = ViewBindings.findChildViewById(rootView, id);
      if (guardianPeriod == null) {
        break missingId;
      }

      id = R.id.guardian_spacing;
      Space guardianSpacing = ViewBindings.findChildViewById(rootView, id);
      if (guardianSpacing == null) {
        break missingId;
      }

      id = R.id.guardianship_type;
      TextView guardianshipType = ViewBindings.findChildViewById(rootView, id);
      if (guardianshipType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new GuardianItemViewBinding((LinearLayout) rootView, contactPersonContactLabel,
          contactPersonHomePhone, contactPersonMobilePhone, contactPersonWorkPhone,
          guardianAttachmentPaperClipIcon, binding_guardianButton, guardianNameAndRelation,
          guardianPeriod, guardianSpacing, guardianshipType);
    }
    // Example: if only the home phone view is absent, the first lookup succeeds and the second
    // breaks out with id set to R.id.contact_person_home_phone. The message then ends with that
    // resource's full name, in package:id/contact_person_home_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
