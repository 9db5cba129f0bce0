/*
 * Binds a functional ability area row made of a collapse/expand icon, a relevancy toggle icon, a
 * three-dot menu, the area name inside a name layout, a timestamp and a view switcher. inflate
 * creates the row and passes its root to bind, while bind can also take a row root inflated
 * elsewhere from the same layout. bind looks up each child once, wraps the menu view in its own
 * binding, and stores everything in final fields. The first id it cannot find aborts construction
 * with an exception naming that id.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.androidcore.databinding.ThreeDotMenuBinding;

public final class ItemFunctionalAbilityAreaBinding implements ViewBinding {
  /**
   * Exposed through getRoot; every other view here is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An icon view from the Iconics library; the caller decides which icon it shows.
   */
  @NonNull
  public final IconicsImageView collapseExpandAreaIcon;

  /**
   * The menu is held as a nested binding, so its inner views are reached through this object
   * rather than by id on the row.
   */
  @NonNull
  public final ThreeDotMenuBinding functionalAbilityAreaMenuButton;

  @NonNull
  public final TextView functionalAbilityAreaName;

  @NonNull
  public final LinearLayout functionalAbilityAreaNameLayout;

  @NonNull
  public final TextView functionalAbilityAreaTimestamp;

  /**
   * A ViewSwitcher holds two children and shows one at a time; the caller chooses which child is
   * visible.
   */
  @NonNull
  public final ViewSwitcher functionalAreaSwitcher;

  @NonNull
  public final IconicsImageView toggleFunctionalAreaRelevancyIcon;

  private ItemFunctionalAbilityAreaBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView collapseExpandAreaIcon,
      @NonNull ThreeDotMenuBinding functionalAbilityAreaMenuButton,
      @NonNull TextView functionalAbilityAreaName,
      @NonNull LinearLayout functionalAbilityAreaNameLayout,
      @NonNull TextView functionalAbilityAreaTimestamp, @NonNull ViewSwitcher functionalAreaSwitcher,
      @NonNull IconicsImageView toggleFunctionalAreaRelevancyIcon) {
    this.rootView = rootView;
    this.collapseExpandAreaIcon = collapseExpandAreaIcon;
    this.functionalAbilityAreaMenuButton = functionalAbilityAreaMenuButton;
    this.functionalAbilityAreaName = functionalAbilityAreaName;
    this.functionalAbilityAreaNameLayout = functionalAbilityAreaNameLayout;
    this.functionalAbilityAreaTimestamp = functionalAbilityAreaTimestamp;
    this.functionalAreaSwitcher = functionalAreaSwitcher;
    this.toggleFunctionalAreaRelevancyIcon = toggleFunctionalAreaRelevancyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionalAbilityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionalAbilityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only shapes layout params.
    // addView below attaches instead, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_functional_ability_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionalAbilityAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a break leaves it naming the missing view. For
    // example, if the timestamp is absent, the icon, menu, name and name layout are all found
    // first, then id is functional_ability_area_timestamp when the break fires.
    missingId: {
      id = R.id.collapse_expand_area_icon;
      // Typed as IconicsImageView; a view of another class under this id fails the implicit cast
      // with ClassCastException rather than taking the null branch.
      IconicsImageView collapseExpandAreaIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandAreaIcon == null) {
        break missingId;
      }

      id = R.id.functional_ability_area_menu_button;
      View functionalAbilityAreaMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilityAreaMenuButton == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the menu layout throws from there
      // before the name lookup.
      ThreeDotMenuBinding binding_functionalAbilityAreaMenuButton = ThreeDotMenuBinding.bind(functionalAbilityAreaMenuButton);

      id = R.id.functional_ability_area_name;
      TextView functionalAbilityAreaName = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilityAreaName == null) {
        break missingId;
      }

      id = R.id.functional_ability_area_name_layout;
      // The name text view is looked up from the row root, not from this layout, so both are
      // required on their own.
      LinearLayout functionalAbilityAreaNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilityAreaNameLayout == null) {
        break missingId;
      }

      id = R.id.functional_ability_area_timestamp;
      TextView functionalAbilityAreaTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (functionalAbilityAreaTimestamp == null) {
        break missingId;
      }

      id = R.id.functional_area_switcher;
      // The switcher's children are not bound here; only the switcher itself is required.
      ViewSwitcher functionalAreaSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (functionalAreaSwitcher == null) {
        break missingId;
      }

      id = R.id.toggle_functional_area_relevancy_icon;
      IconicsImageView toggleFunctionalAreaRelevancyIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleFunctionalAreaRelevancyIcon == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all seven lookups succeed.
      return new ItemFunctionalAbilityAreaBinding((LinearLayout) rootView, collapseExpandAreaIcon,
          binding_functionalAbilityAreaMenuButton, functionalAbilityAreaName,
          functionalAbilityAreaNameLayout, functionalAbilityAreaTimestamp, functionalAreaSwitcher,
          toggleFunctionalAreaRelevancyIcon);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
