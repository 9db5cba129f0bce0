/*
 * Binds the fragment_aid_search layout: a NestedScrollView root holding four ClearableEditText
 * fields, two InfixSearchComponent views, a note TextView and a Button. The inflate methods create
 * the root and hand it to bind. bind fetches the eight child views in a fixed order and throws an
 * exception with the name of the first missing ID. The resulting object only holds references and
 * reads or changes no widget state.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.ClearableEditText;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;

public final class FragmentAidSearchBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to NestedScrollView in bind and returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ClearableEditText aidSearchDeviceNumbText;

  @NonNull
  public final InfixSearchComponent aidSearchGroup;

  @NonNull
  public final ClearableEditText aidSearchHmi;

  @NonNull
  public final ClearableEditText aidSearchIso;

  @NonNull
  public final TextView aidSearchNoteTextView;

  @NonNull
  public final InfixSearchComponent aidSearchSupplier;

  @NonNull
  public final ClearableEditText aidsSearchField;

  @NonNull
  public final Button aidsSearchMainButton;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private FragmentAidSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull ClearableEditText aidSearchDeviceNumbText,
      @NonNull InfixSearchComponent aidSearchGroup, @NonNull ClearableEditText aidSearchHmi,
      @NonNull ClearableEditText aidSearchIso, @NonNull TextView aidSearchNoteTextView,
      @NonNull InfixSearchComponent aidSearchSupplier,
      @NonNull ClearableEditText aidsSearchField, @NonNull Button aidsSearchMainButton) {
    this.rootView = rootView;
    this.aidSearchDeviceNumbText = aidSearchDeviceNumbText;
    this.aidSearchGroup = aidSearchGroup;
    this.aidSearchHmi = aidSearchHmi;
    this.aidSearchIso = aidSearchIso;
    this.aidSearchNoteTextView = aidSearchNoteTextView;
    this.aidSearchSupplier = aidSearchSupplier;
    this.aidsSearchField = aidsSearchField;
    this.aidsSearchMainButton = aidsSearchMainButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentAidSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added to it by hand.
   */
  @NonNull
  public static FragmentAidSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind then
    // searches.
    View root = inflater.inflate(R.layout.fragment_aid_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each field's ID among rootView's descendants. A found view whose class differs from
   * the field's type fails with ClassCastException, and a root that is not a NestedScrollView
   * fails at the cast in the return.
   */
  @NonNull
  public static FragmentAidSearchBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    // Only the return at the block's end builds the binding; any break falls through to the
    // exception below.
    missingId: {
      id = R.id.aid_search_device_numb_text;
      ClearableEditText aidSearchDeviceNumbText = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchDeviceNumbText == null) {
        break missingId;
      }

      id = R.id.aid_search_group;
      InfixSearchComponent aidSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchGroup == null) {
        break missingId;
      }

      id = R.id.aid_search_hmi;
      ClearableEditText aidSearchHmi = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchHmi == null) {
        break missingId;
      }

      id = R.id.aid_search_iso;
      ClearableEditText aidSearchIso = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchIso == null) {
        break missingId;
      }

      id = R.id.aid_search_note_textView;
      TextView aidSearchNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchNoteTextView == null) {
        break missingId;
      }

      id = R.id.aid_search_supplier;
      InfixSearchComponent aidSearchSupplier = ViewBindings.findChildViewById(rootView, id);
      if (aidSearchSupplier == null) {
        break missingId;
      }

      id = R.id.aids_search_field;
      ClearableEditText aidsSearchField = ViewBindings.findChildViewById(rootView, id);
      if (aidsSearchField == null) {
        break missingId;
      }

      id = R.id.aids_search_main_button;
      Button aidsSearchMainButton = ViewBindings.findChildViewById(rootView, id);
      if (aidsSearchMainButton == null) {
        break missingId;
      }

      // The eight arguments must follow the constructor's order, and they are passed in the same
      // order they were looked up.
      return new FragmentAidSearchBinding((NestedScrollView) rootView, aidSearchDeviceNumbText,
          aidSearchGroup, aidSearchHmi, aidSearchIso, aidSearchNoteTextView, aidSearchSupplier,
          aidsSearchField, aidsSearchMainButton);
    }
    // id is left at the last ID tried. If, for example, aid_search_iso is missing, the three
    // lookups before it passed and its name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
