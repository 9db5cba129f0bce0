/*
 * Binds the fragment_functional_ability_list layout, whose NestedScrollView root contains a
 * required LinearLayout. inflate builds the tree, optionally attaches it to a parent, and passes
 * it to bind. bind throws a NullPointerException naming the id if the list container is missing.
 * The root is exposed twice, through getRoot and through functionalAbilityOverviewScroll, and both
 * refer to one object.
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

public final class FragmentFunctionalAbilityListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout functionalAbilitiesList;

  /**
   * This is the same object as the root, not a separate child, so it is never missing once the
   * root cast succeeds.
   */
  @NonNull
  public final NestedScrollView functionalAbilityOverviewScroll;

  private FragmentFunctionalAbilityListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout functionalAbilitiesList,
      @NonNull NestedScrollView functionalAbilityOverviewScroll) {
    this.rootView = rootView;
    this.functionalAbilitiesList = functionalAbilitiesList;
    this.functionalAbilityOverviewScroll = functionalAbilityOverviewScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionalAbilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionalAbilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root, and false leaves attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_functional_ability_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionalAbilityListBinding bind(@NonNull View rootView) {
    int id = R.id.functional_abilities_list;
    LinearLayout functionalAbilitiesList = ViewBindings.findChildViewById(rootView, id);
    if (functionalAbilitiesList == null) {
      // The message names the resource through getResourceName rather than printing the bare
      // integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // This cast throws ClassCastException if the layout root is not a NestedScrollView. It runs
    // only after the list container was found.
    NestedScrollView functionalAbilityOverviewScroll = (NestedScrollView) rootView;

    // rootView is cast again for the first parameter, so the private root and
    // functionalAbilityOverviewScroll hold the identical object.
    return new FragmentFunctionalAbilityListBinding((NestedScrollView) rootView,
        functionalAbilitiesList, functionalAbilityOverviewScroll);
  }
}
