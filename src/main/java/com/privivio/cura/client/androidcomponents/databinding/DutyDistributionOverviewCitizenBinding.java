/*
 * Binds the citizen entry of the duty distribution overview: two LinearLayouts, an included status
 * icon wrapped in CardStatusIconBinding, and the root itself exposed a second time as
 * itemRequestLayout. Lookups in bind run in field order and stop at the first missing id, which is
 * reported by resource name. Both inflate overloads always go through bind.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.CardStatusIconBinding;

public final class DutyDistributionOverviewCitizenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout citizenOtherDutifulsLabel;

  @NonNull
  public final LinearLayout citizenOtherDutifulsList;

  /**
   * A nested binding for the included icon, not a View; the icon's own views are reached through
   * it.
   */
  @NonNull
  public final CardStatusIconBinding dutyStarIcon;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout itemRequestLayout;

  private DutyDistributionOverviewCitizenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout citizenOtherDutifulsLabel,
      @NonNull LinearLayout citizenOtherDutifulsList, @NonNull CardStatusIconBinding dutyStarIcon,
      @NonNull LinearLayout itemRequestLayout) {
    this.rootView = rootView;
    this.citizenOtherDutifulsLabel = citizenOtherDutifulsLabel;
    this.citizenOtherDutifulsList = citizenOtherDutifulsList;
    this.dutyStarIcon = dutyStarIcon;
    this.itemRequestLayout = itemRequestLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DutyDistributionOverviewCitizenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DutyDistributionOverviewCitizenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.duty_distribution_overview_citizen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DutyDistributionOverviewCitizenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup so that, on a break, id names the view that was
    // absent.
    missingId: {
      id = R.id.citizen_other_dutifuls_label;
      LinearLayout citizenOtherDutifulsLabel = ViewBindings.findChildViewById(rootView, id);
      if (citizenOtherDutifulsLabel == null) {
        break missingId;
      }

      id = R.id.citizen_other_dutifuls_list;
      LinearLayout citizenOtherDutifulsList = ViewBindings.findChildViewById(rootView, id);
      if (citizenOtherDutifulsList == null) {
        break missingId;
      }

      id = R.id.duty_star_icon;
      View dutyStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (dutyStarIcon == null) {
        break missingId;
      }
      // Runs only after the included view was found, so CardStatusIconBinding.bind never receives
      // null here.
      CardStatusIconBinding binding_dutyStarIcon = CardStatusIconBinding.bind(dutyStarIcon);

      // Taken from the root view itself rather than looked up, so this field can never cause the
      // missing-id error.
      LinearLayout itemRequestLayout = (LinearLayout) rootView;

      return new DutyDistributionOverviewCitizenBinding((LinearLayout) rootView,
          citizenOtherDutifulsLabel, citizenOtherDutifulsList, binding_dutyStarIcon,
          itemRequestLayout);
    }
    // Reached only through a break; getResourceName converts the int id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
