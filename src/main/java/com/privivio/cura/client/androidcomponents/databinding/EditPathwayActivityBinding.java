/*
 * Holds the views of the edit_pathway_activity layout, whose root is a CitizenContextHeaderLayout.
 * inflate creates the tree and passes it to bind, which casts the root and stores it twice: as
 * rootView for getRoot and as the public createPathwayActivityLayout field, so both always point
 * to one object.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextHeaderLayout;

public final class EditPathwayActivityBinding implements ViewBinding {
  @NonNull
  private final CitizenContextHeaderLayout rootView;

  /**
   * Same instance as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final CitizenContextHeaderLayout createPathwayActivityLayout;

  private EditPathwayActivityBinding(@NonNull CitizenContextHeaderLayout rootView,
      @NonNull CitizenContextHeaderLayout createPathwayActivityLayout) {
    this.rootView = rootView;
    this.createPathwayActivityLayout = createPathwayActivityLayout;
  }

  @Override
  @NonNull
  public CitizenContextHeaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPathwayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPathwayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself while the parent only provides
    // layout parameters; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.edit_pathway_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPathwayActivityBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name in the message even though the parameter is marked
    // NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a CitizenContextHeaderLayout, before any
    // holder is created.
    CitizenContextHeaderLayout createPathwayActivityLayout = (CitizenContextHeaderLayout) rootView;

    return new EditPathwayActivityBinding((CitizenContextHeaderLayout) rootView,
        createPathwayActivityLayout);
  }
}
