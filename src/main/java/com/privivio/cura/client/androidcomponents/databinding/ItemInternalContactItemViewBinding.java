package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view binding class for the layout defined in R.layout.item_internal_contact_item_view.xml.
 *
 * This class provides direct access to the views present in this layout, allowing you to easily reference any view by accessing a public member of this class.
 *
 */
public final class ItemInternalContactItemViewBinding implements ViewBinding {
  /**
   * The same RadioButton as the root, because the layout is just that one view.
   */
  @NotNull
  public final RadioButton internalContactItemOption;

  @NotNull
  private final RadioButton rootView;

  private ItemInternalContactItemViewBinding(@NotNull RadioButton rootView,
      @NotNull RadioButton internalContactItemOption) {
    this.rootView = rootView;
    this.internalContactItemOption = internalContactItemOption;
  }

  @Override
  @NotNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NotNull
  public static ItemInternalContactItemViewBinding inflate(@NotNull LayoutInflater inflater) {
    // No parent means the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static ItemInternalContactItemViewBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the RadioButton itself, not a parent, because attach is false here.
    View root = inflater.inflate(R.layout.item_internal_contact_item_view, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static ItemInternalContactItemViewBinding bind(@NotNull View rootView) {
    // The only check possible here, since the layout has no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws a ClassCastException if rootView is not a RadioButton.
    RadioButton internalContactItemOption = (RadioButton) rootView;

    return new ItemInternalContactItemViewBinding((RadioButton) rootView, internalContactItemOption);
  }
}
