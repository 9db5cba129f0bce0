/*
 * Wraps an inflated activity_assign_citizen layout and holds typed references to its button and
 * two text fields, so callers skip repeated lookups. Both inflate overloads end in the
 * three-argument one. It inflates the layout without attaching it, adds the root to the parent
 * only on request, and passes the root to bind. bind looks up each child by id in a fixed order
 * and builds the instance only when all three are found. If any child is missing, bind throws a
 * NullPointerException naming that resource, so a layout that drops or renames an id fails at bind
 * time.
 */
package com.privivio.cura.client.androidcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcore.R;

public final class ActivityAssignCitizenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assignCitizenToOrgButton;

  @NonNull
  public final EditText citizenId;

  @NonNull
  public final EditText organizationId;

  /**
   * Private, so every instance comes from bind, which has already checked that each field is
   * non-null.
   */
  private ActivityAssignCitizenBinding(@NonNull LinearLayout rootView,
      @NonNull Button assignCitizenToOrgButton, @NonNull EditText citizenId,
      @NonNull EditText organizationId) {
    this.rootView = rootView;
    this.assignCitizenToOrgButton = assignCitizenToOrgButton;
    this.citizenId = citizenId;
    this.organizationId = organizationId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignCitizenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignCitizenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so the root
    // returned here is always the layout's own root. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_assign_citizen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignCitizenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.assign_citizen_to_org_button;
      Button assignCitizenToOrgButton = ViewBindings.findChildViewById(rootView, id);
      if (assignCitizenToOrgButton == null) {
        break missingId;
      }

      id = R.id.citizen_id;
      EditText citizenId = ViewBindings.findChildViewById(rootView, id);
      if (citizenId == null) {
        break missingId;
      }

      id = R.id.organization_id;
      EditText organizationId = ViewBindings.findChildViewById(rootView, id);
      if (organizationId == null) {
        break missingId;
      }

      // This cast needs the layout's top view to be a LinearLayout; any other type gives a
      // ClassCastException.
      return new ActivityAssignCitizenBinding((LinearLayout) rootView, assignCitizenToOrgButton,
          citizenId, organizationId);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
