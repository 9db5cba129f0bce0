/*
 * Wraps list item views in a FrameLayout inflated from list_item_highlight, whose highlight_view
 * child is coloured and shown or hidden from an ItemHighlightViewModel. wrapViewInHighlight and
 * installHighlightAdapter both create a HighlightPropertyChangeListener, attach it to the
 * highlight view through an AdapterViewAttachStateListener, and apply the current state at once
 * with changeHighlight. wrapLayoutViewInHighlight replaces an existing child with its wrapped
 * version at the same position. installHighlightAdapter works on a layout that is already wrapped
 * and returns an Uninstaller built from the attach listener and the highlight view.
 */
package com.privivio.cura.client.core.uihelpers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class ItemHighlightAdapter {

  public static View wrapViewInHighlight(View originalView, ViewGroup parent, ItemHighlightViewModel viewModel) {
    // attachToRoot is false, so the parent only supplies context and layout params; the wrapper is
    // not added to it here.
    FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_highlight, parent, false);

    // The original view goes after the inflated children, and it must have no parent yet or
    // Android's addView throws IllegalStateException.
    layout.addView(originalView);
    View view = layout.findViewById(R.id.highlight_view);
    Objects.requireNonNull(view, "Could not find highlight view");
    PropertyChangeListener propertyChangeListener = new HighlightPropertyChangeListener(view, viewModel);

    View.OnAttachStateChangeListener onAttachStateChangeListener = new AdapterViewAttachStateListener(viewModel, propertyChangeListener);
    // The listener is registered on the highlight view, so that view's attach state governs the
    // model subscription, not the wrapper's.
    view.addOnAttachStateChangeListener(onAttachStateChangeListener);
    changeHighlight(view, viewModel);

    return layout;
  }

  /**
   * Produces the same wrapper with no model bound, so the highlight view keeps whatever state the
   * layout gives it.
   */
  public static View wrapWithoutAdapter(View original, ViewGroup parent) {

    FrameLayout layout = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_highlight, parent, false);
    layout.addView(original);
    return layout;

  }

  public static void wrapLayoutViewInHighlight(ViewGroup rootParent, View layoutParent, int startViewId, ItemHighlightViewModel viewModel) {
    // The result is not null-checked; a missing id fails at getParent.
    View v = layoutParent.findViewById(startViewId);
    ViewGroup originalParent = (ViewGroup) v.getParent();
    // The index is saved before removal so the wrapper can be inserted back at the same spot; for
    // example, a view at index 2 comes back as a wrapper at index 2.
    int oldIndex = originalParent.indexOfChild(v);
    // Removal must come first because wrapViewInHighlight adds v to the new FrameLayout, which
    // requires v to have no parent.
    originalParent.removeView(v);
    View wrapped = wrapViewInHighlight(v, rootParent, viewModel);
    originalParent.addView(wrapped, oldIndex);
  }

  /**
   * Install a new view model into an *existing* view layout
   */
  public static Uninstaller installHighlightAdapter(View layoutParent, ItemHighlightViewModel viewModel) {
    View view = layoutParent.findViewById(R.id.highlight_view);
    Objects.requireNonNull(view, "Could not find highlight view");
    PropertyChangeListener propertyChangeListener = new HighlightPropertyChangeListener(view, viewModel);
    AdapterViewAttachStateListener attach = new AdapterViewAttachStateListener(viewModel, propertyChangeListener);
    view.addOnAttachStateChangeListener(attach);
    changeHighlight(view, viewModel);

    return new Uninstaller(
        attach, view
    );

  }

  public static void changeHighlight(View view, ItemHighlightViewModel viewModel) {
    // The colour is set on every call, even when the highlight is about to be hidden.
    setHighlightColor(view, viewModel.getValue());
    if ((viewModel.shouldShowHighlight())) {
      // In a FrameLayout, later children draw on top, and the original view was added after the
      // highlight, so this moves the highlight back above it.
      view.bringToFront();
      view.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the highlight's layout space, unlike GONE.
      view.setVisibility(View.INVISIBLE);
    }
  }

  private static void setHighlightColor(View view, ItemHighlightType type) {
    // A null type throws NullPointerException at the switch; any constant not listed reaches the
    // default and throws IllegalArgumentException.
    switch (type) {
      case DEFAULT_HIGHLIGHT:
        view.setBackgroundResource(R.color.curaCardHighlightBackground);
        break;
      case IMPORTANT:
        view.setBackgroundResource(R.color.curaImportantRed);
        break;
      case INFORMATION:
        view.setBackgroundResource(R.color.curaColorAccent);
        break;
      case OK:
        view.setBackgroundResource(R.color.curaOkayGreen);
        break;
      case NO_HIGHLIGHT:
        view.setBackgroundResource(R.color.transparent);
        break;
      default:
        throw new IllegalArgumentException("Unsupported highlight type " + type);
    }
  }

  private final static class HighlightPropertyChangeListener implements PropertyChangeListener {

    private final ItemHighlightViewModel viewModel;

    private final View highlight;

    public HighlightPropertyChangeListener(View highlight, ItemHighlightViewModel viewModel) {
      this.viewModel = viewModel;
      this.highlight = highlight;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Property changes with any other name leave the highlight untouched.
      if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
        changeHighlight(highlight, viewModel);
      }
    }
  }
}
