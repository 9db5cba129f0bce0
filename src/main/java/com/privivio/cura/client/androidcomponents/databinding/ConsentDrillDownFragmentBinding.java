/*
 * Gives typed access to the consent drill-down fragment layout: a NestedScrollView root holding a
 * period text with its label, a show-more button and a LinearLayout list. The inflate methods
 * inflate the layout without letting the inflater attach it, optionally add it to the parent, and
 * pass the root to bind. bind looks up the four views in order and throws on the first missing
 * one, so every instance holds non-null views.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;

public final class ConsentDrillDownFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView consentDrillDownPeriod;

  @NonNull
  public final FloatingLabelView consentDrillDownPeriodLabel;

  @NonNull
  public final Button consentDrillDownShowMore;

  @NonNull
  public final LinearLayout consentDrilldownList;

  private ConsentDrillDownFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView consentDrillDownPeriod,
      @NonNull FloatingLabelView consentDrillDownPeriodLabel,
      @NonNull Button consentDrillDownShowMore, @NonNull LinearLayout consentDrilldownList) {
    this.rootView = rootView;
    this.consentDrillDownPeriod = consentDrillDownPeriod;
    this.consentDrillDownPeriodLabel = consentDrillDownPeriodLabel;
    this.consentDrillDownShowMore = consentDrillDownShowMore;
    this.consentDrilldownList = consentDrilldownList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDrillDownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDrillDownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done below. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.consent_drill_down_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDrillDownFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search so that, after a break, it names the view that was not found.
    // For example, a layout without the show-more button leaves id at
    // R.id.consent_drill_down_show_more, and the message reports that resource name.
    missingId: {
      id = R.id.consent_drill_down_period;
      TextView consentDrillDownPeriod = ViewBindings.findChildViewById(rootView, id);
      if (consentDrillDownPeriod == null) {
        break missingId;
      }

      id = R.id.consent_drill_down_period_label;
      FloatingLabelView consentDrillDownPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (consentDrillDownPeriodLabel == null) {
        break missingId;
      }

      id = R.id.consent_drill_down_show_more;
      Button consentDrillDownShowMore = ViewBindings.findChildViewById(rootView, id);
      if (consentDrillDownShowMore == null) {
        break missingId;
      }

      id = R.id.consent_drilldown_list;
      LinearLayout consentDrilldownList = ViewBindings.findChildViewById(rootView, id);
      if (consentDrilldownList == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast throws ClassCastException
      // if the layout root is not a NestedScrollView.
      return new ConsentDrillDownFragmentBinding((NestedScrollView) rootView,
          consentDrillDownPeriod, consentDrillDownPeriodLabel, consentDrillDownShowMore,
          consentDrilldownList);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
