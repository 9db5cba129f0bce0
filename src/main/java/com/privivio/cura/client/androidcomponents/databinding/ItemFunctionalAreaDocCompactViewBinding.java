/*
 * Wraps the views of the item_functional_area_doc_compact_view layout in typed fields. Both
 * inflate overloads end in bind, which looks up each required child by id and wraps the included
 * self-impact-evaluation view in its own binding. If any lookup comes back empty, bind throws. The
 * root LinearLayout is held twice: as the private root returned by getRoot and as the public
 * functionalAreaDocFullItem field.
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

public final class ItemFunctionalAreaDocCompactViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaDocItemCitizenWish;

  @NonNull
  public final LinearLayout functionalAreaDocFullItem;

  /**
   * Holds the binding built from the included view, so callers reach its inner views through this
   * object rather than by lookups here.
   */
  @NonNull
  public final ComponentFunctionalSelfImpactEvaluationsBinding functionalItemSelfImpactEvaluation;

  private ItemFunctionalAreaDocCompactViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaDocItemCitizenWish, @NonNull LinearLayout functionalAreaDocFullItem,
      @NonNull ComponentFunctionalSelfImpactEvaluationsBinding functionalItemSelfImpactEvaluation) {
    this.rootView = rootView;
    this.areaDocItemCitizenWish = areaDocItemCitizenWish;
    this.functionalAreaDocFullItem = functionalAreaDocFullItem;
    this.functionalItemSelfImpactEvaluation = functionalItemSelfImpactEvaluation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionalAreaDocCompactViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionalAreaDocCompactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root view, not the parent, comes back; attaching happens
    // separately below, and a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_functional_area_doc_compact_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionalAreaDocCompactViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the latest lookup, so a break out of this block leaves it on the first
    // missing view in lookup order, which the message below names.
    missingId: {
      id = R.id.area_doc_item_citizen_wish;
      TextView areaDocItemCitizenWish = ViewBindings.findChildViewById(rootView, id);
      if (areaDocItemCitizenWish == null) {
        break missingId;
      }

      // The root itself carries this id, so no lookup is made; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout functionalAreaDocFullItem = (LinearLayout) rootView;

      id = R.id.functional_item_self_impact_evaluation;
      View functionalItemSelfImpactEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (functionalItemSelfImpactEvaluation == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for views missing inside the included
      // layout.
      ComponentFunctionalSelfImpactEvaluationsBinding binding_functionalItemSelfImpactEvaluation = ComponentFunctionalSelfImpactEvaluationsBinding.bind(functionalItemSelfImpactEvaluation);

      return new ItemFunctionalAreaDocCompactViewBinding((LinearLayout) rootView, areaDocItemCitizenWish,
          functionalAreaDocFullItem, binding_functionalItemSelfImpactEvaluation);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
