/*
 * Wraps a text field with a label row that fades and slides in above it, an optional asterisk, and
 * an error and character-counter row below it. Children passed to addView are searched for an
 * EditText; binding one attaches the shared text watcher and focus listener, which call showLabel
 * or hideLabel from the text, the focus and the Trigger. The indicator row with error and counter
 * is appended once, after the bound field. Label visibility, mandatory state, a visible error and
 * the field's hint, trigger, focus and text go into a Bundle and come back from it. A visible
 * error or an overflowing counter marks the field selected.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.DefaultTextWatcher;
import com.privivio.cura.client.core.util.viewmodel.text.LetterCounter;

import org.apache.commons.lang3.StringUtils;

public class FloatingLabelView extends LinearLayout{

  /**
   * Public keys shared by saveView and restoreView; a Bundle built elsewhere must use the same
   * keys to be restored.
   */
  public static final String SAVED_FOCUS = "SAVED_FOCUS";
  public static final String SAVED_TRIGGER = "SAVED_TRIGGER";


  private static final String SAVED_SUPER_STATE = "SAVED_SUPER_STATE";
  private static final String SAVED_LABEL_VISIBILITY = "SAVED_LABEL_VISIBILITY";
  private static final String SAVED_MANDATORY_STATE = "SAVED_MANDATORY";

  private static final String SAVED_ERROR_STATE = "SAVED_ERROR";
  /**
   * Sentinel for no limit: the counter then shows only the count and never overflows.
   */
  private static final int INVALID_MAX_LENGTH = -1;
  private static final String SAVED_TEXT = "SAVED_TEXT";
  private static final String SAVED_HINT = "SAVED_HINT";


  /**
   * Milliseconds for both the show and the hide animation of the label row.
   */
  private static final long ANIMATION_DURATION = 150;


  public enum Trigger {
    TYPE(0),
    FOCUS(1);

    private final int mValue;

    Trigger(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }

    /**
     * Linear search over the constants; an unknown value throws. For example, a Bundle without
     * SAVED_TRIGGER yields getInt 0, which maps to TYPE.
     */
    public static Trigger fromValue(int value) {
      for (Trigger trigger : Trigger.values()) {
        if (trigger.getValue() == value) {
          return trigger;
        }
      }

      throw new IllegalArgumentException(value + " is not a valid value for " +
              Trigger.class.getSimpleName());
    }
  }

  private final LinearLayout mFloatingLabelLayout;
  private final TextView mLabel;
  private final TextView mMandatory;
  private final TextView mError;
  private EditText mEditText = null;

  private boolean mandatory = false;
  private boolean errorEnabled;
  private boolean searchForChildEnabled;
  private Trigger mTrigger;
  private CharSequence mHint;
  private LetterCounter letterCounter;


  /**
   * Asterisk colours: the error colour while the field has focus, the faded text colour otherwise.
   */
  private int mandatoryFocused;
  private int mandatoryNotFocused;

  private TextView mCounterView;
  private LinearLayout mIndicatorArea;
  private boolean mCounterEnabled;
  /**
   * Result of the last updateCounter call, kept so the text appearance and field background change
   * only when overflow starts or ends.
   */
  private boolean mCounterOverflowed;
  private int mCounterMaxLength;
  private int mCounterTextAppearance;
  private int mCounterOverflowTextAppearance;

  private ImageView mergeConflictIcon;

  /**
   * Acts only while a field is bound and enabled. On focus the field's hint is cleared because the
   * label now shows it; on losing focus with empty text the hint returns and the label hides;
   * losing focus with text keeps the label.
   */
  private final OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (mEditText != null && mEditText.isEnabled()) {
        mLabel.setActivated(hasFocus);
        mMandatory.setTextColor(hasFocus?mandatoryFocused:mandatoryNotFocused);
        if (hasFocus) {
          mEditText.setHint("");
          showLabel();
        } else if(TextUtils.isEmpty(mEditText.getText())) {
          mEditText.setHint(mHint);
          hideLabel();
        }
      }
    }
  };

  /**
   * The first two branches run for both triggers: hide when empty, unfocused and the label is
   * visible; show when non-empty, focused and the label is hidden. Only TYPE then re-checks,
   * hiding when empty and unfocused or showing when the label isn't shown. getText() needs a bound
   * field, which holds because this watcher is attached only in setEditText.
   */
  private final TextWatcher mTextWatcher = new DefaultTextWatcher() {
    @Override
    public void afterTextChanged(Editable s) {

      if(mCounterEnabled){
        updateCounter(getLetterCount());
      }

      if (TextUtils.isEmpty(getText()) && !getEditText().hasFocus() && mFloatingLabelLayout.getVisibility() == VISIBLE) {
        mEditText.setHint(mHint);
        hideLabel();

      } else if (!TextUtils.isEmpty(getText()) && getEditText().hasFocus() && mFloatingLabelLayout.getVisibility() != VISIBLE) {
        mEditText.setHint("");
        showLabel();
      } else if (mTrigger == Trigger.TYPE) {
        if (TextUtils.isEmpty(getText()) && !getEditText().hasFocus()) {
          hideLabel();
        } else if (!getLabel().isShown()) {
          showLabel();
        }
      }
    }
  };

  /**
   * Calls super.addView directly so internal views skip the override's EditText search and
   * listener setup; index -1 appends.
   */
  private void addChildView(View child, int width, int height) {

    LayoutParams lp = generateDefaultLayoutParams();
    lp.width = width;
    lp.height = height;

    super.addView(child, -1, lp);

  }

  public FloatingLabelView(Context context) {
    this(context, null);
  }

  public FloatingLabelView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelLayout);
    try {
      // Side padding defaults to the material edit-text inset and is applied to the label, error
      // and counter alike.
      int editTextInsetHorizontalMaterial = context.getResources().getDimensionPixelSize(R.dimen.abc_edit_text_inset_horizontal_material);
      int padding = a.getDimensionPixelSize(R.styleable.FloatingLabelLayout_floatLabelSidePadding, editTextInsetHorizontalMaterial);

      setOrientation(VERTICAL);

      mergeConflictIcon = new ImageView(context);

      mLabel = new TextView(context);
      mLabel.setPadding(padding, 0, padding, 0);
      TextViewCompat.setTextAppearance(mLabel, a.getResourceId(R.styleable.FloatingLabelLayout_floatLabelTextAppearance, R.style.Style_Cura_HintTextView));

      mandatory = a.getBoolean(R.styleable.FloatingLabelLayout_floatLabelMandatory, false);
      mHint = a.getString(R.styleable.FloatingLabelLayout_android_hint);
      errorEnabled = a.getBoolean(R.styleable.FloatingLabelLayout_floatErrorEnabled, false);
      searchForChildEnabled = a.getBoolean(R.styleable.FloatingLabelLayout_searchForChildEnabled, true);
      mMandatory = new TextView(context);
      mMandatory.setText("*");
      mMandatory.setPadding(0, 0, 0, 0);
      // INVISIBLE, not GONE, so the asterisk keeps its space when not mandatory.
      mMandatory.setVisibility(mandatory ? VISIBLE : INVISIBLE);
      mMandatory.setGravity(Gravity.TOP);
      TextViewCompat.setTextAppearance(mMandatory, R.style.Style_Cura_HintTextView);

      mandatoryFocused = ContextCompat.getColor(context, R.color.curaErrorColor);
      mandatoryNotFocused = ContextCompat.getColor(context, R.color.curaFadedTextColor);

      // Defaults to TYPE; an attribute value with no matching constant throws from fromValue.
      mTrigger = Trigger.fromValue(a.getInt(R.styleable.FloatingLabelLayout_floatLabelTrigger, Trigger.TYPE.getValue()));

      mError = new TextView(context);
      mError.setVisibility(INVISIBLE);
      mError.setPadding(padding, 0, padding, 0);
      TextViewCompat.setTextAppearance(mError, R.style.Style_Cura_WarningTextView);


      mCounterView = new TextView(context);
      mCounterView.setMaxLines(1);
      mCounterView.setVisibility(GONE);
      mCounterView.setPadding(padding, 0, padding, 0);
      mCounterEnabled = a.getBoolean(R.styleable.FloatingLabelLayout_floatLabelCounterEnabled, false);
      mCounterView.setVisibility(mCounterEnabled ? VISIBLE : GONE);
      // A positive value becomes the limit; the default -1 stores the no-limit sentinel. No field
      // is bound yet, so any counter update here counts 0 letters.
      setCounterMaxLength(a.getInt(R.styleable.FloatingLabelLayout_floatLabelCounterMaxLength, -1));

      mCounterTextAppearance = a.getResourceId(R.styleable.FloatingLabelLayout_floatLabelCounterTextAppearance, R.style.Style_Cura_HintTextView);
      mCounterOverflowTextAppearance = a.getResourceId(R.styleable.FloatingLabelLayout_floatLabelCounterOverflowTextAppearance, R.style.Style_Cura_WarningTextView);

      TextViewCompat.setTextAppearance(mCounterView, mCounterTextAppearance);

      // Error on the left, a weighted Space pushing the counter to the right edge; the row is
      // attached later by addView.
      mIndicatorArea = new LinearLayout(getContext());
      mIndicatorArea.setOrientation(HORIZONTAL);
      mIndicatorArea.setVisibility(VISIBLE);
      mIndicatorArea.setGravity(Gravity.BOTTOM);
      mIndicatorArea.addView(mError, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      Space space = new Space(getContext());
      LayoutParams spaceLayoutParams = new LayoutParams(0, 0, 1);
      mIndicatorArea.addView(space, spaceLayoutParams);
      mIndicatorArea.addView(mCounterView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);


      // Starts INVISIBLE so the row keeps its height before the label first shows.
      mFloatingLabelLayout = new LinearLayout(context);
      mFloatingLabelLayout.setVisibility(INVISIBLE);
      mFloatingLabelLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      mFloatingLabelLayout.setOrientation(HORIZONTAL);
      mFloatingLabelLayout.addView(mergeConflictIcon);
      mFloatingLabelLayout.addView(mLabel, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      mFloatingLabelLayout.addView(mMandatory, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

      // Becomes the first child, above whatever the layout inflates.
      addChildView(mFloatingLabelLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

      // True only for a non-null, non-empty hint; with no field bound yet, setHint shows the label
      // at once.
      if(StringUtils.isNoneEmpty(mHint)){
        setHint(mHint);
      }
      updateEditTextBackground();
    } finally {
      a.recycle();
    }
  }

  public ImageView getMergeConflictIcon() {
    return mergeConflictIcon;
  }

  public void updateMergeConflictIcon(Drawable icon){
    mergeConflictIcon.setImageDrawable(icon);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // The view's own fields and the super state share one Bundle; onRestoreInstanceState unwraps
    // the super state under SAVED_SUPER_STATE.
    final Bundle bundle = saveView();
    bundle.putParcelable(SAVED_SUPER_STATE, super.onSaveInstanceState());
    return bundle;
  }


  public Bundle saveView() {
    final Bundle bundle = new Bundle();
    bundle.putInt(SAVED_LABEL_VISIBILITY, mFloatingLabelLayout.getVisibility());
    bundle.putBoolean(SAVED_MANDATORY_STATE, mandatory);
    // Stores the error only while it is visible, otherwise null.
    bundle.putCharSequence(SAVED_ERROR_STATE, getErrorTextIfVisible());

    if (getEditText() != null) {
      bundle.putCharSequence(SAVED_HINT, mHint);
      bundle.putInt(SAVED_TRIGGER, mTrigger.getValue());
      bundle.putBoolean(SAVED_FOCUS, getEditText().isFocused());
      bundle.putCharSequence(SAVED_TEXT, getText());
    }
    return bundle;
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // State that is not a Bundle goes to super unchanged.
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      restoreView(bundle);
      state = bundle.getParcelable(SAVED_SUPER_STATE);
    }
    super.onRestoreInstanceState(state);
  }

  public void restoreView(Bundle bundle) {

    // Visibility is set directly, with no animation.
    mFloatingLabelLayout.setVisibility(bundle.getInt(SAVED_LABEL_VISIBILITY));

    mMandatory.setVisibility(bundle.getBoolean(SAVED_MANDATORY_STATE) ? VISIBLE : INVISIBLE);

    // Only a non-empty error is reapplied; a missing one leaves the current error as it is.
    CharSequence error = bundle.getCharSequence(SAVED_ERROR_STATE);
    if (error != null && error.length() > 0) {
      setError(error);
    }

    if (getEditText() != null) {
      restoreEditText(bundle);
    }
  }

  private void restoreEditText(Bundle bundle) {
    mHint = bundle.getCharSequence(SAVED_HINT);
    mTrigger = Trigger.fromValue(bundle.getInt(SAVED_TRIGGER));
    // Setting the text fires mTextWatcher, which may already show or hide the label before the
    // trigger logic below.
    mEditText.setText(bundle.getCharSequence(SAVED_TEXT));

    // Focus is not requested back for ClearableAutoCompleteTextView fields.
    if (bundle.getBoolean(SAVED_FOCUS) && !(mEditText instanceof ClearableAutoCompleteTextView)) {
      mEditText.requestFocus();
    }

    //This is called after requestFocus because if requestFocus is called, then the mOnFocusChangeListener showlabel
    //is called regardless of how many texts is in the field.
    if(mTrigger == Trigger.FOCUS){
      if (!TextUtils.isEmpty(getEditText().getText())) {
        showLabel();
      }
    } else if (mTrigger == Trigger.TYPE) {
      if (!TextUtils.isEmpty(getEditText().getText())) {
        showLabel();
      } else {
        hideLabel();
      }
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Each outside child is searched; a found EditText is bound, so a later child with an EditText
    // replaces the earlier binding. Other children get the focus listener, which acts only once a
    // field is bound and enabled.
    if (child != mFloatingLabelLayout && child != mError && child != mCounterView) {
      EditText editText = findEditText(child);

      if (editText != null) {
        setEditText(editText);
      } else {
        child.setOnFocusChangeListener(mOnFocusChangeListener);
      }
    }

    super.addView(child, index, params);
    // Aligns the baseline to the most recently added child.
    setBaselineAlignedChildIndex(getChildCount() - 1);
    
    // Adds the indicator area after the bound EditText, or after any other child while error or
    // counter is on. The indicator area is added only once.
    if(mIndicatorArea.getParent() == null && (child == mEditText || ((errorEnabled && child != mError || mCounterEnabled && child != mCounterView) && child != mFloatingLabelLayout))){
      addChildView(mIndicatorArea,-1,-2);
    }
    
  }

  @Override
  public int getBaseline() {
    // Returns -1 when no child reports a baseline above 0.
    if(childrenDoNotExistOrHaveNegativeBaseline()) {
      return -1;
    }

    int baseline;

    try {
      baseline = super.getBaseline();
    } catch(RuntimeException e) {
      // Rethrows with this view's id and the first child's id added to the message.
      throw new RuntimeException(e.getMessage() + " FloatingLabel Id: " + getId(this) + " " + (getChildCount() > 0 ? "With child(0) id: " + getId(getChildAt(0)) : ""), e);
    }

    int baselinedChildIndex = getBaselineAlignedChildIndex();

    // When super reports -1 but the aligned child has a baseline, 0 is returned; for example,
    // super -1 with child 2 at baseline 30 gives 0.
    if(baseline == -1 && baselinedChildIndex > 0 && baselinedChildIndex < getChildCount() && getChildAt(baselinedChildIndex).getBaseline() != -1) {
      return 0;
    }

    return baseline;
  }

  private boolean childrenDoNotExistOrHaveNegativeBaseline() {
    if (getChildCount() == 0) {
      return true;
    }

    for(int i = 0; i < getChildCount(); i++) {
      if(getChildAt(i).getBaseline() > 0) {
        return false;
      }
    }
    return true;
  }

  private String getId(View view) {
    // -1 is View.NO_ID.
    if(view.getId() == -1) {
      return "no-id";
    } else {
      return view.getResources().getResourceName(view.getId());
    }
  }

  /**
   * Depth-first in child order, returning the first EditText; nested groups are searched only when
   * searchForChildEnabled is set.
   */
  private EditText findEditText(View view) {

    if (view instanceof EditText) {
      return (EditText) view;
    }

    if (searchForChildEnabled && view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;

      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        EditText child = findEditText(viewGroup.getChildAt(i));

        if (child != null) {
          return child;
        }
      }
    }

    return null;
  }

  protected void setEditText(EditText editText) {
    mEditText = editText;
    // The attribute hint is given to the field only if the field has none; the label then always
    // takes the field's hint.
    if(mHint != null && TextUtils.isEmpty(editText.getHint())){
      editText.setHint(mHint);
    }
    mLabel.setText(editText.getHint());

    // With no attribute hint, the field's own hint is adjusted for the asterisk and stored as
    // mHint.
    if(mHint == null){
      includeMandatoryAsteriskInEditTextHint();
    }

    mEditText.addTextChangedListener(mTextWatcher);
    // Replaces any focus listener the field already had.
    mEditText.setOnFocusChangeListener(mOnFocusChangeListener);

    // A field focused at bind time gets the focused look; for FOCUS the listener also runs to
    // clear the hint and show the label.
    if (mEditText.isFocused()) {
      mLabel.setActivated(true);
      mMandatory.setTextColor(mandatoryFocused);
      if(mTrigger == Trigger.FOCUS){
        mOnFocusChangeListener.onFocusChange(mEditText, true);
      }
    } else {
      mMandatory.setTextColor(mandatoryNotFocused);
    }

    updateEditTextBackground();
  }

  /**
   * Adds or drops a trailing asterisk to match mandatory. For example, "Name" when mandatory
   * becomes "Name *"; "Name *" when not mandatory becomes "Name " because only the last character
   * is cut.
   */
  private void includeMandatoryAsteriskInEditTextHint() {
    if(mEditText == null){
      return;
    }
    if(mEditText.getHint() != null && !("" + mEditText.getHint()).endsWith("*")  && mandatory ){
      mHint = mEditText.getHint() + " *";
    } else if(mEditText.getHint() != null && ("" + mEditText.getHint()).endsWith("*") && !mandatory) {
      mHint = mEditText.getHint().subSequence(0, mEditText.getHint().length() - 1);
    } else {
      mHint = mEditText.getHint();
    }

    mEditText.setHint(mHint);
  }

  public EditText getEditText() {
    return mEditText;
  }

  public TextView getLabel() {
    return mLabel;
  }

  /**
   * Starts transparent and shifted down by the label's height, then animates to full alpha at its
   * resting place; does nothing if the row is already visible.
   */
  public void showLabel() {
    if (mFloatingLabelLayout.getVisibility() != VISIBLE) {
      mFloatingLabelLayout.setVisibility(VISIBLE);
      mFloatingLabelLayout.setAlpha(0f);
      mFloatingLabelLayout.setTranslationY(mLabel.getHeight());

      mFloatingLabelLayout
              .animate()
              .alpha(1f)
              .translationY(0)
              .setDuration(ANIMATION_DURATION)
              .setListener(null)
              .start();

    }
  }

  public void hideLabel() {
    if (mFloatingLabelLayout.getVisibility() == VISIBLE) {
      mFloatingLabelLayout.setAlpha(1f);
      mFloatingLabelLayout.setTranslationY(0);

      // The row becomes INVISIBLE only when the fade ends, so it stays VISIBLE while fading.
      mFloatingLabelLayout
              .animate()
              .alpha(0f)
              .translationY(mFloatingLabelLayout.getHeight())
              .setDuration(ANIMATION_DURATION)
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  mFloatingLabelLayout.setVisibility(INVISIBLE);
                }
              }).start();
    }
  }

  public void setHint(CharSequence hint) {
    getLabel().setText(hint);

    // Without a bound field there is no hint to show, so the label is shown at once.
    if (getEditText() != null) {
      getEditText().setHint(hint);
    } else {
      showLabel();
    }
  }

  public void setErrorEnabled(boolean enabled) {
    errorEnabled = enabled;
  }

  public void setMandatory(boolean isMandatory) {
    mandatory = isMandatory;
    if(isMandatory){
      mMandatory.setVisibility(VISIBLE);
    }else{
      // GONE removes the asterisk's space, unlike the INVISIBLE the constructor uses.
      mMandatory.setVisibility(GONE);
    }

    includeMandatoryAsteriskInEditTextHint();
  }

  public void setText(String text) {
    // Needs a bound field; getEditText() is null before addView binds one.
    getEditText().setText(text);
  }

  public String getText() {
    return getEditText().getText().toString();
  }

  public String getErrorText(){
    // Blank error text is reported as null.
    if(StringUtils.isNotBlank(mError.getText())){
      return mError.getText().toString();
    }
    return null;
  }

  public String getErrorTextIfVisible(){
    if(mError != null && mError.getVisibility() == VISIBLE){
      return getErrorText();
    }

    return null;
  }
  
  public void setError(CharSequence error){


    // Null hides the error but keeps its space; an empty non-null string is still shown. The field
    // background is refreshed either way.
    if(error != null){
      mError.setText(error);
      mError.setVisibility(View.VISIBLE);
    } else {
      mError.setText("");
      mError.setVisibility(View.INVISIBLE);
    }

    updateEditTextBackground();
  }


  /**
   * Sets whether the character counter is enabled.
   *
   * @param enabled {@code true} to enable, {@code false} to disable.
   */
  public void setCounterEnabled(boolean enabled) {
    // Enabling recounts at once so the counter is current before it is seen.
    if (enabled) {
      mCounterView.setVisibility(VISIBLE);
      updateCounter(getLetterCount());
    } else {
      mCounterView.setVisibility(GONE);
    }
    mCounterEnabled = enabled;
  }

  /**
   * Counts with the set LetterCounter if any, otherwise the string length; 0 when no field is
   * bound.
   */
  private int getLetterCount(){
    if(mEditText == null){
      return 0;
    }
    String localText = mEditText.getText().toString();
    if(letterCounter != null){
      return letterCounter.getCount(localText);
    }
    return localText.length();
  }

  public void setFloatingLabelViewCounterCalculator(LetterCounter letterCounter) {
    this.letterCounter = letterCounter;
  }

  /**
   * Values of 0 or below become the -1 sentinel; the counter is redrawn only on a change while
   * enabled.
   */
  public void setCounterMaxLength(int maxLength) {
    if (mCounterMaxLength != maxLength) {
      if (maxLength > 0) {

        mCounterMaxLength = maxLength;
      } else {
        mCounterMaxLength = INVALID_MAX_LENGTH;
      }
      if (mCounterEnabled) {
        updateCounter(getLetterCount());
      }
    }
  }

  /**
   * Returns the max length, or -1 if no max length is set.
   */
  public int getCounterMaxLength() {
    return mCounterMaxLength;
  }

  /**
   * For example, with max 10 and length 11 the counter overflows: the overflow appearance is
   * applied once at the transition and the text comes from the pattern string with 11 and 10. The
   * field background is refreshed only on a transition while a field is bound.
   */
  private void updateCounter(int length) {

    boolean wasCounterOverflowed = mCounterOverflowed;
    if (mCounterMaxLength == INVALID_MAX_LENGTH) {
      mCounterView.setText(String.valueOf(length));
      mCounterOverflowed = false;
    } else {
      mCounterOverflowed = length > mCounterMaxLength;
      if (wasCounterOverflowed != mCounterOverflowed) {
        TextViewCompat.setTextAppearance(mCounterView, mCounterOverflowed
                ? mCounterOverflowTextAppearance : mCounterTextAppearance);
      }
      mCounterView.setText(getContext().getString(R.string.floating_label_counter_pattern,
              length, mCounterMaxLength));
    }
    if (mEditText != null && wasCounterOverflowed != mCounterOverflowed) {
      updateEditTextBackground();
    }
  }

  private int dipsToPix(float dps) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources()
            .getDisplayMetrics());
  }

  private void updateEditTextBackground() {
    if (mEditText != null) {
      // Re-tints the field, then sets selected only while the counter overflows or an error is
      // visible.
      CuraTintManager.get(mEditText.getContext()).setTintOnEdittext(mEditText);
      mEditText.setSelected(false);

      if ((mCounterOverflowed && mCounterView != null) || (mError != null && mError.getVisibility() == VISIBLE)) {
        mEditText.setSelected(true);
      }
    }
  }
}
