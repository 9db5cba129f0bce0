package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_medication_catalogue.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemMedicationCatalogueBinding implements ViewBinding {
  /**
   * Only the root is exposed; the layout has no child views with ids.
   */
  @NotNull
  private final LinearLayout rootView;

  private ItemMedicationCatalogueBinding(@NotNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemMedicationCatalogueBinding inflate(@NotNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemMedicationCatalogueBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the layout root.
    View root = inflater.inflate(R.layout.item_medication_catalogue, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemMedicationCatalogueBinding bind(@NotNull View rootView) {
    // There are no child lookups, so a null root is the only failure checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new ItemMedicationCatalogueBinding((LinearLayout) rootView);
  }
}
