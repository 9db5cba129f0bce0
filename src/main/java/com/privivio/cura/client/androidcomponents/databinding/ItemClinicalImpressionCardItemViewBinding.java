/*
 * Holds references to the views of the item_clinical_impression_card_item_view layout: two
 * TextViews, an ExpandableTextView, two nested LinearLayouts and an IconicsImageView. inflate
 * builds the tree and delegates to bind, which resolves each of the six children and returns a
 * binding only if all are present. The LinearLayout root is exposed only through getRoot, not
 * through a separate public field.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;

public final class ItemClinicalImpressionCardItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citizenWishGoalHeader;

  @NonNull
  public final ExpandableTextView citizenWishGoalText;

  /**
   * Found by id beneath the root, so this is a nested LinearLayout and not the root itself; the
   * same holds for conditionList.
   */
  @NonNull
  public final LinearLayout clinicalImpressionArea;

  @NonNull
  public final TextView clinicalImpressionHeaderTitle;

  @NonNull
  public final LinearLayout conditionList;

  @NonNull
  public final IconicsImageView potentialProblemsIcon;

  private ItemClinicalImpressionCardItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView citizenWishGoalHeader, @NonNull ExpandableTextView citizenWishGoalText,
      @NonNull LinearLayout clinicalImpressionArea,
      @NonNull TextView clinicalImpressionHeaderTitle, @NonNull LinearLayout conditionList,
      @NonNull IconicsImageView potentialProblemsIcon) {
    this.rootView = rootView;
    this.citizenWishGoalHeader = citizenWishGoalHeader;
    this.citizenWishGoalText = citizenWishGoalText;
    this.clinicalImpressionArea = clinicalImpressionArea;
    this.clinicalImpressionHeaderTitle = clinicalImpressionHeaderTitle;
    this.conditionList = conditionList;
    this.potentialProblemsIcon = potentialProblemsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClinicalImpressionCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClinicalImpressionCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the card root, which bind can search;
    // attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.item_clinical_impression_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClinicalImpressionCardItemViewBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // Six lookups follow in a fixed order (header, text, area, title, condition list, icon), and
      // id is updated before each so that a break reports the first one missing.
      id = R.id.citizen_wish_goal_header;
      TextView citizenWishGoalHeader = ViewBindings.findChildViewById(rootView, id);
      if (citizenWishGoalHeader == null) {
        break missingId;
      }

      id = R.id.citizen_wish_goal_text;
      ExpandableTextView citizenWishGoalText = ViewBindings.findChildViewById(rootView, id);
      if (citizenWishGoalText == null) {
        break missingId;
      }

      id = R.id.clinical_impression_area;
      LinearLayout clinicalImpressionArea = ViewBindings.findChildViewById(rootView, id);
      if (clinicalImpressionArea == null) {
        break missingId;
      }

      id = R.id.clinical_impression_header_title;
      TextView clinicalImpressionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (clinicalImpressionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.condition_list;
      LinearLayout conditionList = ViewBindings.findChildViewById(rootView, id);
      if (conditionList == null) {
        break missingId;
      }

      id = R.id.potential_problems_icon;
      IconicsImageView potentialProblemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (potentialProblemsIcon == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a LinearLayout but
      // has all children present still fails, with ClassCastException.
      return new ItemClinicalImpressionCardItemViewBinding((LinearLayout) rootView,
          citizenWishGoalHeader, citizenWishGoalText, clinicalImpressionArea,
          clinicalImpressionHeaderTitle, conditionList, potentialProblemsIcon);
    }
    // For example, a layout without the icon reaches this line with id equal to
    // R.id.potential_problems_icon, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
