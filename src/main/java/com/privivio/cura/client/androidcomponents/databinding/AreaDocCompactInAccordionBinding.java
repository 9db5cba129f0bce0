/*
 * Binds the area_doc_compact_in_accordion layout: a LinearLayout root, an included three-dot menu
 * held as its own ThreeDotMenuBinding, two LinearLayout title rows and two TextViews. inflate
 * creates the tree and passes it to bind. bind looks up five children in fixed order, wraps the
 * menu view in its binding and then calls the private constructor. The root is both getRoot's
 * result and areaDocFullItem. AreaDocExpandedInAccordionBinding binds these same IDs plus five
 * more TextViews.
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
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class AreaDocCompactInAccordionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaDocFullItem;

  /**
   * A nested binding, not a view: callers reach the menu's views through it, and the menu's root
   * view is not stored separately.
   */
  @NonNull
  public final ThreeDotMenuBinding areaDocMenuButton;

  @NonNull
  public final LinearLayout areaDocTitleAndUnfinished;

  @NonNull
  public final LinearLayout areaDocTitleLine;

  @NonNull
  public final TextView healthAreaCitizenWishGoal;

  @NonNull
  public final TextView healthAreaCitizenWishGoalHeader;

  private AreaDocCompactInAccordionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaDocFullItem, @NonNull ThreeDotMenuBinding areaDocMenuButton,
      @NonNull LinearLayout areaDocTitleAndUnfinished, @NonNull LinearLayout areaDocTitleLine,
      @NonNull TextView healthAreaCitizenWishGoal,
      @NonNull TextView healthAreaCitizenWishGoalHeader) {
    this.rootView = rootView;
    this.areaDocFullItem = areaDocFullItem;
    this.areaDocMenuButton = areaDocMenuButton;
    this.areaDocTitleAndUnfinished = areaDocTitleAndUnfinished;
    this.areaDocTitleLine = areaDocTitleLine;
    this.healthAreaCitizenWishGoal = healthAreaCitizenWishGoal;
    this.healthAreaCitizenWishGoalHeader = healthAreaCitizenWishGoalHeader;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaDocCompactInAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaDocCompactInAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; parent only
    // lends layout params here.
    View root = inflater.inflate(R.layout.area_doc_compact_in_accordion, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaDocCompactInAccordionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast because findChildViewById searches only below the root; a root that is not a
      // LinearLayout raises ClassCastException.
      LinearLayout areaDocFullItem = (LinearLayout) rootView;

      id = R.id.area_doc_menu_button;
      View areaDocMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (areaDocMenuButton == null) {
        break missingId;
      }
      // Runs only after the null check above, so ThreeDotMenuBinding.bind never receives null.
      ThreeDotMenuBinding binding_areaDocMenuButton = ThreeDotMenuBinding.bind(areaDocMenuButton);

      // If this or any later lookup fails, the menu binding already made is dropped and id names
      // the failing view. For example, area_doc_title_line is reported when the
      // title-and-unfinished row exists but the title line does not.
      id = R.id.area_doc_title_and_unfinished;
      LinearLayout areaDocTitleAndUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (areaDocTitleAndUnfinished == null) {
        break missingId;
      }

      id = R.id.area_doc_title_line;
      LinearLayout areaDocTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (areaDocTitleLine == null) {
        break missingId;
      }

      id = R.id.health_area_citizen_wish_goal;
      TextView healthAreaCitizenWishGoal = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaCitizenWishGoal == null) {
        break missingId;
      }

      id = R.id.health_area_citizen_wish_goal_header;
      TextView healthAreaCitizenWishGoalHeader = ViewBindings.findChildViewById(rootView, id);
      if (healthAreaCitizenWishGoalHeader == null) {
        break missingId;
      }

      return new AreaDocCompactInAccordionBinding((LinearLayout) rootView, areaDocFullItem,
          binding_areaDocMenuButton, areaDocTitleAndUnfinished, areaDocTitleLine,
          healthAreaCitizenWishGoal, healthAreaCitizenWishGoalHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
