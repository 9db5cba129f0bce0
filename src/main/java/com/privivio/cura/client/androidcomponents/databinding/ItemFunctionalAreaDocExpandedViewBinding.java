/*
 * Wraps the views of the item_functional_area_doc_expanded_view layout in typed fields: five text
 * views, the root LinearLayout and a nested binding for the included self-impact-evaluation view.
 * Both inflate overloads end in bind. bind fills the fields by id lookups in a fixed order and
 * stops at the first view it cannot find, throwing a NullPointerException that names that view's
 * id. The root is exposed both by getRoot and as functionalAreaDocFullItem.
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

import com.privivio.cura.client.androidcomponents.R;

public final class ItemFunctionalAreaDocExpandedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaDocItemCitizenWish;

  @NonNull
  public final TextView areaDocItemUserTimestamp;

  @NonNull
  public final TextView functionalAbilityAssessedDate;

  /**
   * Refers to the same object as the private root, since bind assigns the root view to it.
   */
  @NonNull
  public final LinearLayout functionalAreaDocFullItem;

  @NonNull
  public final TextView functionalFollowupFull;

  @NonNull
  public final TextView functionalFollowupHeader;

  /**
   * Binding for the included view; its own fields give access to the views inside it.
   */
  @NonNull
  public final ComponentFunctionalSelfImpactEvaluationsBinding functionalItemSelfImpactEvaluation;

  private ItemFunctionalAreaDocExpandedViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaDocItemCitizenWish, @NonNull TextView areaDocItemUserTimestamp,
      @NonNull TextView functionalAbilityAssessedDate,
      @NonNull LinearLayout functionalAreaDocFullItem, @NonNull TextView functionalFollowupFull,
      @NonNull TextView functionalFollowupHeader,
      @NonNull ComponentFunctionalSelfImpactEvaluationsBinding functionalItemSelfImpactEvaluation) {
    this.rootView = rootView;
    this.areaDocItemCitizenWish = areaDocItemCitizenWish;
    this.areaDocItemUserTimestamp = areaDocItemUserTimestamp;
    this.functionalAbilityAssessedDate = functionalAbilityAssessedDate;
    this.functionalAreaDocFullItem = functionalAreaDocFullItem;
    this.functionalFollowupFull = functionalFollowupFull;
    this.functionalFollowupHeader = functionalFollowupHeader;
    this.functionalItemSelfImpactEvaluation = functionalItemSelfImpactEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionalAreaDocExpandedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionalAreaDocExpandedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still inflating with attach false lets the root pick up the parent's
    // layout params, yet the root view itself is returned; attaching is done only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_functional_area_doc_expanded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionalAreaDocExpandedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a break id names the failing view. For example, if
    // both the user timestamp and the follow-up header are missing, the message names
    // area_doc_item_user_timestamp because it is looked up first.
    missingId: {
      id = R.id.area_doc_item_citizen_wish;
      TextView areaDocItemCitizenWish = ViewBindings.findChildViewById(rootView, id);
      if (areaDocItemCitizenWish == null) {
        break missingId;
      }

      id = R.id.area_doc_item_user_timestamp;
      TextView areaDocItemUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (areaDocItemUserTimestamp == null) {
        break missingId;
      }

      id = R.id.functional_ability_assessed_date;
      TextView functionalAbilityAssessedDate = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilityAssessedDate == null) {
        break missingId;
      }

      // No lookup is needed because the root view is this item; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout functionalAreaDocFullItem = (LinearLayout) rootView;

      id = R.id.functional_followup_full;
      TextView functionalFollowupFull = ViewBindings.findChildViewById(rootView, id);
      if (functionalFollowupFull == null) {
        break missingId;
      }

      id = R.id.functional_followup_header;
      TextView functionalFollowupHeader = ViewBindings.findChildViewById(rootView, id);
      if (functionalFollowupHeader == null) {
        break missingId;
      }

      id = R.id.functional_item_self_impact_evaluation;
      // Kept as a plain View because it is the root of an included layout and is wrapped in its
      // own binding on the next step.
      View functionalItemSelfImpactEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (functionalItemSelfImpactEvaluation == null) {
        break missingId;
      }
      // The nested bind can throw in turn if views inside the included layout are absent.
      ComponentFunctionalSelfImpactEvaluationsBinding binding_functionalItemSelfImpactEvaluation = ComponentFunctionalSelfImpactEvaluationsBinding.bind(functionalItemSelfImpactEvaluation);

      return new ItemFunctionalAreaDocExpandedViewBinding((LinearLayout) rootView,
          areaDocItemCitizenWish, areaDocItemUserTimestamp, functionalAbilityAssessedDate,
          functionalAreaDocFullItem, functionalFollowupFull, functionalFollowupHeader,
          binding_functionalItemSelfImpactEvaluation);
    }
    // Reached only by a break, so id is the id whose lookup returned null; getResourceName makes
    // it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
