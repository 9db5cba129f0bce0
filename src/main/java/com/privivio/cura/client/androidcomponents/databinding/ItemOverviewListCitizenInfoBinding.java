/*
 * Binds item_overview_list_citizen_info, a RelativeLayout with a Space and an included block, to
 * typed fields; ItemOverviewListBinding reaches it by calling bind on its included view. bind
 * looks up the spacer, takes the root itself as the layout field, then wraps the included view
 * with CitizenNameIdentifierAndAddressBinding.bind. A missing view throws a NullPointerException
 * naming its id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CitizenNameIdentifierAndAddressBinding;

public final class ItemOverviewListCitizenInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Space overviewCitizenSpacer;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout overviewListCitizenLayout;

  /**
   * Nested binding built by CitizenNameIdentifierAndAddressBinding.bind over the included view.
   */
  @NonNull
  public final CitizenNameIdentifierAndAddressBinding overviewListCitizenName;

  private ItemOverviewListCitizenInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Space overviewCitizenSpacer, @NonNull RelativeLayout overviewListCitizenLayout,
      @NonNull CitizenNameIdentifierAndAddressBinding overviewListCitizenName) {
    this.rootView = rootView;
    this.overviewCitizenSpacer = overviewCitizenSpacer;
    this.overviewListCitizenLayout = overviewListCitizenLayout;
    this.overviewListCitizenName = overviewListCitizenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverviewListCitizenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverviewListCitizenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_overview_list_citizen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverviewListCitizenInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break reports the first one missing; e.g. with no spacer,
    // id is R.id.overview_citizen_spacer and the name lookup never runs.
    missingId: {
      id = R.id.overview_citizen_spacer;
      Space overviewCitizenSpacer = ViewBindings.findChildViewById(rootView, id);
      if (overviewCitizenSpacer == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so it cannot be the reported missing view.
      RelativeLayout overviewListCitizenLayout = (RelativeLayout) rootView;

      id = R.id.overview_list_citizen_name;
      View overviewListCitizenName = ViewBindings.findChildViewById(rootView, id);
      if (overviewListCitizenName == null) {
        break missingId;
      }
      // If the included block lacks one of its own views, that bind throws instead, and its
      // message names the inner id rather than overview_list_citizen_name.
      CitizenNameIdentifierAndAddressBinding binding_overviewListCitizenName = CitizenNameIdentifierAndAddressBinding.bind(overviewListCitizenName);

      return new ItemOverviewListCitizenInfoBinding((RelativeLayout) rootView,
          overviewCitizenSpacer, overviewListCitizenLayout, binding_overviewListCitizenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
