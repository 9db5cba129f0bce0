/*
 * Binds view models to a Toolbar found by id in an activity: a title string view model, an
 * optional subtitle label and an optional version label shown after the title in a smaller text
 * style. Each public install method checks its arguments and passes to configure, which looks up
 * the toolbar and creates one listener per bound view model. Each listener writes its initial text
 * when it is constructed and afterwards reacts only to "VALUE_CHANGED" events. The subtitle
 * listener is also handed to an AdapterViewAttachStateListener tied to the toolbar's attach state.
 * The versioned title is written into the Toolbar's private title view, reached by reflection.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * Data binder for the Title TextView in Toolbars where title setup uses a valueviewmodel or a stringviewmodel.
 *
 */
public class ActivityTitleAdapter {

  public static void installSubTitleViewModel(AppCompatActivity activity, @IdRes int toolbarId,
      @NonNull LabelWidgetViewModel subTitleLabelViewModel) {

    Objects.requireNonNull(activity, "Must specify non null activity");
    Objects.requireNonNull(subTitleLabelViewModel, "Must specify non null subTitleViewModel");

    // Passing a null title means configure creates no title listener, so the toolbar title and
    // activity title are left as they are.
    configure(activity,
        toolbarId, null, subTitleLabelViewModel, null);
  }

  public static void installTitleViewModel(AppCompatActivity activity, @IdRes int toolbarId,
      @NonNull StringViewModel titleViewModel) {

    configure(activity, toolbarId, titleViewModel, null, null);

  }

  public static void installTitleViewModelWithHistory(AppCompatActivity activity,
      @IdRes int toolbarId,
      @NonNull StringViewModel titleViewModel, @NonNull LabelWidgetViewModel versionLabelViewModel) {

    // The version label only takes effect together with the title: configure hangs the title
    // listener on the version's value and visibility view models, so a change there re-renders the
    // combined title.
    Objects.requireNonNull(versionLabelViewModel, "Must specify non null versionViewModel");

    configure(activity, toolbarId, titleViewModel, null, versionLabelViewModel);

  }


  public static void installViewModel(AppCompatActivity activity,
      @IdRes int toolbarId,
      @NonNull StringViewModel titleViewModel,
      @NonNull LabelWidgetViewModel subTitleLabelViewModel) {

    Objects.requireNonNull(activity, "Must specify non null activity");
    Objects.requireNonNull(titleViewModel, "Must specify non null titleViewModel");
    Objects.requireNonNull(subTitleLabelViewModel, "Must specify non null subTitleViewModel");

    configure(activity, toolbarId, titleViewModel, subTitleLabelViewModel, null);
  }

  /**
   * Throws NullPointerException when the id does not resolve to a view in the activity, so it can
   * only be called once the activity's layout is set.
   */
  private static void configure(AppCompatActivity activity, @IdRes int toolbarId,
      @Nullable StringViewModel titleStringViewModel,
      @Nullable LabelWidgetViewModel subTitleLabelViewModel,
      @Nullable LabelWidgetViewModel versionLabelViewModel) {

    Toolbar toolbar = activity.findViewById(toolbarId);
    Objects.requireNonNull(toolbar, "Could not find toolbar for id");

    if (titleStringViewModel != null) {
      TitleStringViewModelPropertyChangeListener propertyChangeListener =
          new TitleStringViewModelPropertyChangeListener(
              activity, toolbar,
              titleStringViewModel,
              versionLabelViewModel);

      // Registration comes after construction because the constructor has already rendered the
      // initial title.
      titleStringViewModel.addPropertyChangeListener(propertyChangeListener);

      if (versionLabelViewModel != null) {
        versionLabelViewModel.getValueViewModel()
            .addPropertyChangeListener(propertyChangeListener);
        versionLabelViewModel.getVisibilityAndEnablementViewModel()
            .addPropertyChangeListener(propertyChangeListener);
      }
    }

    if (subTitleLabelViewModel != null) {
      SubTitleLabelViewModelPropertyChangeListener propertyChangeListener =
          new SubTitleLabelViewModelPropertyChangeListener(toolbar,
              subTitleLabelViewModel);

      subTitleLabelViewModel.getValueViewModel().addPropertyChangeListener(propertyChangeListener);
      subTitleLabelViewModel.getVisibilityAndEnablementViewModel()
          .addPropertyChangeListener(propertyChangeListener);

      // The attach-state listener removes the subtitle listener from the value view model when the
      // toolbar is detached and adds it again on reattach.
      toolbar.addOnAttachStateChangeListener(
          new AdapterViewAttachStateListener(subTitleLabelViewModel.getValueViewModel(),
              propertyChangeListener));

    }

  }


  /**
   * Mirrors the subtitle label onto the toolbar subtitle, clearing it while the label is gone.
   */
  private static class SubTitleLabelViewModelPropertyChangeListener implements
      PropertyChangeListener {

    private final Toolbar toolbar;
    private final LabelWidgetViewModel subTitleLabelViewModel;

    public SubTitleLabelViewModelPropertyChangeListener(Toolbar toolbar,
        LabelWidgetViewModel subTitleLabelViewModel) {
      this.toolbar = toolbar;
      this.subTitleLabelViewModel = subTitleLabelViewModel;

      // Sets the initial subtitle.
      toolbar.setSubtitle(subTitleLabelViewModel.getValue());

    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
      if ("VALUE_CHANGED".equals(event.getPropertyName())) {

        // The gone check comes first, so a hidden label clears the subtitle even when its value
        // did not change; otherwise the subtitle is rewritten only when its text content differs.
        if (subTitleLabelViewModel.isGone()) {
          // When the gone state is set, clear the subtitle.
          toolbar.setSubtitle(null);

        } else if (!StringUtils.equals(toolbar.getSubtitle(), subTitleLabelViewModel.getValue())) {
          toolbar.setSubtitle(subTitleLabelViewModel.getValue());
        }
      }
    }
  }


  /**
   * Renders the title, plus the version text in a smaller style when a version label is given and
   * enabled, and keeps the activity title in step.
   */
  private static class TitleStringViewModelPropertyChangeListener implements
      PropertyChangeListener {

    private final AppCompatActivity activity;
    private final Toolbar toolbar;
    private final StringViewModel titleStringViewModel;

    /**
     * Resolved lazily on the first versioned render and cached; it is still null afterwards when
     * the Toolbar has not created its title view.
     */
    private TextView titleTextView;
    private final LabelWidgetViewModel versionViewModel;


    public TitleStringViewModelPropertyChangeListener(AppCompatActivity activity, Toolbar toolbar,
        StringViewModel stringViewModel,
        LabelWidgetViewModel versionViewModel) {

      this.activity = activity;
      this.toolbar = toolbar;
      this.titleStringViewModel = stringViewModel;
      this.versionViewModel = versionViewModel;
      // Rendering in the constructor shows the title before any change event arrives.
      setTitle();
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
      if ("VALUE_CHANGED".equals(event.getPropertyName())) {
        setTitle();
      }
    }

    private void setTitle() {
      String title = titleStringViewModel.getDisplayText();
      // The plain title is set first; with an enabled version it is then overwritten by the span.
      toolbar.setTitle(title);
      setVersionedTitleIfNecessary(title);
    }

    private void setVersionedTitleIfNecessary(String title) {

      String activityTitle = title;
      SpannableStringBuilder span = null;
      // Example: title "Report" and version "3" build "Report 3"; the small style covers index 7
      // to 8, just the version. A null title is appended as an empty string.
      if (versionViewModel != null
          && versionViewModel.isEnabled()) {
        ensureTitleTextViewIsSet();
        span = new SpannableStringBuilder();
        span.append(title != null ? title : "");
        span.append(" ");

        int smallTextViewStart = span.length();
        span.append(versionViewModel.getValue());
        span.setSpan(new TextAppearanceSpan(activity,
                R.style.Style_Cura_Client_Toolbar_SmallTextView),
            smallTextViewStart, span.length(), 0);
        if (titleTextView != null) {
          titleTextView.setText(span);
        } else {
          // An empty title leaves the Toolbar without its title view; setting the span creates it.
          toolbar.setTitle(span);
        }
      }

      // The activity title is always updated, with the versioned title when there is one.
      activity.setTitle(span != null ? span : activityTitle);
    }

    private void ensureTitleTextViewIsSet() {
      if (titleTextView == null) {
        try {
          // Reads the Toolbar's private field by name; a missing field becomes an
          // IllegalStateException rather than a silently missing version.
          Field mTitleTextView = Toolbar.class.getDeclaredField("mTitleTextView");
          mTitleTextView.setAccessible(true);
          titleTextView = (TextView) mTitleTextView.get(toolbar);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Unable to find title text view", e);
        }
      }
    }
  }

}
