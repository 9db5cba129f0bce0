/*
 * Gives typed access to the assessment_conditions_card_area layout: a LinearLayout root holding a
 * content container, a ViewStub for details and a header text. inflate builds the layout and
 * passes the root to bind. bind finds the three children in order and throws a
 * NullPointerException naming the first one absent. The details are held as a ViewStub, so they
 * stay uninflated until a caller inflates the stub.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

public final class AssessmentConditionsCardAreaBinding implements ViewBinding {
  /**
   * Root of the card area, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaContent;

  /**
   * Refers to the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy,
   * so this field then points at a detached stub rather than at the inflated details.
   */
  @NonNull
  public final ViewStub areaDetails;

  @NonNull
  public final TextView areaHeader;

  private AssessmentConditionsCardAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaContent, @NonNull ViewStub areaDetails,
      @NonNull TextView areaHeader) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.areaDetails = areaDetails;
    this.areaHeader = areaHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentConditionsCardAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentConditionsCardAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.assessment_conditions_card_area, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentConditionsCardAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it equal to the missing view's ID.
    // Example: with area_content present but area_details absent, the error names area_details and
    // area_header is never searched.
    missingId: {
      id = R.id.area_content;
      LinearLayout areaContent = ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.area_details;
      ViewStub areaDetails = ViewBindings.findChildViewById(rootView, id);
      if (areaDetails == null) {
        break missingId;
      }

      id = R.id.area_header;
      TextView areaHeader = ViewBindings.findChildViewById(rootView, id);
      if (areaHeader == null) {
        break missingId;
      }

      // Only reached with all three children found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new AssessmentConditionsCardAreaBinding((LinearLayout) rootView, areaContent,
          areaDetails, areaHeader);
    }
    // Converts the numeric ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
