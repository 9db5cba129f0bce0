/*
 * Binds the result-of-evaluation layout under a NestedScrollView root: five RadioButtons, three
 * TextViews, one EditText and three LinearLayout containers. The inflate methods build the view
 * tree and pass its root to bind. bind searches the twelve ids in field order and either returns a
 * fully populated instance or throws naming the first id it could not find. The root is cast to
 * NestedScrollView only after every child is found.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * single tree it was built from.
 */
public final class FragmentResultOfEvaluationBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the given root to that class; any other root
   * class fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each view field below is filled by bind from the id matching its name and is non-null for the
   * life of the instance.
   */
  @NonNull
  public final RadioButton resultOfEvaluationComplexRadioButton;

  @NonNull
  public final TextView resultOfEvaluationNoPathwayErrorText;

  @NonNull
  public final RadioButton resultOfEvaluationNoneRadioButton;

  @NonNull
  public final LinearLayout resultOfEvaluationPageContent;

  @NonNull
  public final LinearLayout resultOfEvaluationPathwayTypeGroup;

  /**
   * Held as a LinearLayout, so callers see only LinearLayout methods on it without a further cast.
   */
  @NonNull
  public final LinearLayout resultOfEvaluationPathwayTypeRadiogroup;

  @NonNull
  public final TextView resultOfEvaluationPathwayTypeReadonlyText;

  @NonNull
  public final RadioButton resultOfEvaluationPermanentCoordinatedRadioButton;

  @NonNull
  public final RadioButton resultOfEvaluationPermanentModerateRadioButton;

  @NonNull
  public final RadioButton resultOfEvaluationSimpleRadioButton;

  @NonNull
  public final EditText resultOfEvaluationSummary;

  @NonNull
  public final TextView resultOfEvaluationUserTimestamp;

  /**
   * Does no checking of its own; bind has already ruled out null for each of the twelve children.
   */
  private FragmentResultOfEvaluationBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton resultOfEvaluationComplexRadioButton,
      @NonNull TextView resultOfEvaluationNoPathwayErrorText,
      @NonNull RadioButton resultOfEvaluationNoneRadioButton,
      @NonNull LinearLayout resultOfEvaluationPageContent,
      @NonNull LinearLayout resultOfEvaluationPathwayTypeGroup,
      @NonNull LinearLayout resultOfEvaluationPathwayTypeRadiogroup,
      @NonNull TextView resultOfEvaluationPathwayTypeReadonlyText,
      @NonNull RadioButton resultOfEvaluationPermanentCoordinatedRadioButton,
      @NonNull RadioButton resultOfEvaluationPermanentModerateRadioButton,
      @NonNull RadioButton resultOfEvaluationSimpleRadioButton,
      @NonNull EditText resultOfEvaluationSummary,
      @NonNull TextView resultOfEvaluationUserTimestamp) {
    this.rootView = rootView;
    this.resultOfEvaluationComplexRadioButton = resultOfEvaluationComplexRadioButton;
    this.resultOfEvaluationNoPathwayErrorText = resultOfEvaluationNoPathwayErrorText;
    this.resultOfEvaluationNoneRadioButton = resultOfEvaluationNoneRadioButton;
    this.resultOfEvaluationPageContent = resultOfEvaluationPageContent;
    this.resultOfEvaluationPathwayTypeGroup = resultOfEvaluationPathwayTypeGroup;
    this.resultOfEvaluationPathwayTypeRadiogroup = resultOfEvaluationPathwayTypeRadiogroup;
    this.resultOfEvaluationPathwayTypeReadonlyText = resultOfEvaluationPathwayTypeReadonlyText;
    this.resultOfEvaluationPermanentCoordinatedRadioButton = resultOfEvaluationPermanentCoordinatedRadioButton;
    this.resultOfEvaluationPermanentModerateRadioButton = resultOfEvaluationPermanentModerateRadioButton;
    this.resultOfEvaluationSimpleRadioButton = resultOfEvaluationSimpleRadioButton;
    this.resultOfEvaluationSummary = resultOfEvaluationSummary;
    this.resultOfEvaluationUserTimestamp = resultOfEvaluationUserTimestamp;
  }

  /**
   * Returns the same root object passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attaching off, so the root is returned detached.
   */
  @NonNull
  public static FragmentResultOfEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentResultOfEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value, which bind requires;
    // attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_result_of_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * Finds each required child under the root in field order and stops at the first null.
   */
  @NonNull
  public static FragmentResultOfEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id still naming the
    // view that failed.
    missingId: {
      id = R.id.result_of_evaluation_complex_radio_button;
      // The generic lookup casts to RadioButton at this assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      RadioButton resultOfEvaluationComplexRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationComplexRadioButton == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_no_pathway_error_text;
      TextView resultOfEvaluationNoPathwayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationNoPathwayErrorText == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_none_radio_button;
      RadioButton resultOfEvaluationNoneRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationNoneRadioButton == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_page_content;
      LinearLayout resultOfEvaluationPageContent = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPageContent == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_pathway_type_group;
      LinearLayout resultOfEvaluationPathwayTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPathwayTypeGroup == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_pathway_type_radiogroup;
      LinearLayout resultOfEvaluationPathwayTypeRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPathwayTypeRadiogroup == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_pathway_type_readonly_text;
      TextView resultOfEvaluationPathwayTypeReadonlyText = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPathwayTypeReadonlyText == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_permanent_coordinated_radio_button;
      RadioButton resultOfEvaluationPermanentCoordinatedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPermanentCoordinatedRadioButton == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_permanent_moderate_radio_button;
      RadioButton resultOfEvaluationPermanentModerateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationPermanentModerateRadioButton == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_simple_radio_button;
      RadioButton resultOfEvaluationSimpleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationSimpleRadioButton == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_summary;
      EditText resultOfEvaluationSummary = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationSummary == null) {
        break missingId;
      }

      id = R.id.result_of_evaluation_user_timestamp;
      TextView resultOfEvaluationUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (resultOfEvaluationUserTimestamp == null) {
        break missingId;
      }

      // All twelve children were found; the root is cast here, so a non-NestedScrollView root
      // fails only at this point.
      return new FragmentResultOfEvaluationBinding((NestedScrollView) rootView,
          resultOfEvaluationComplexRadioButton, resultOfEvaluationNoPathwayErrorText,
          resultOfEvaluationNoneRadioButton, resultOfEvaluationPageContent,
          resultOfEvaluationPathwayTypeGroup, resultOfEvaluationPathwayTypeRadiogroup,
          resultOfEvaluationPathwayTypeReadonlyText, resultOfEvaluationPermanentCoordinatedRadioButton,
          resultOfEvaluationPermanentModerateRadioButton, resultOfEvaluationSimpleRadioButton,
          resultOfEvaluationSummary, resultOfEvaluationUserTimestamp);
    }
    // Converts the failing id to its resource name; for example, a missing
    // result_of_evaluation_summary stops after ten successful lookups and reports a name ending in
    // id/result_of_evaluation_summary.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order appears in the message, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
