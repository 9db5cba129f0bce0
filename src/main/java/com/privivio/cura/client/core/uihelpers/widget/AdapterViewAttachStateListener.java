package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;

import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A {@link View.OnAttachStateChangeListener} that installs listeners on the view models whenever the widget is
 * attached to a view hierarchy and removes them when it is detached.
 * If a non null {@link OnAttachCallback} is given then onAttach will be called whenever the view is attached.
 */
public class AdapterViewAttachStateListener implements View.OnAttachStateChangeListener {

  /**
   * Guards against adding the same listeners twice, since addListeners runs both at construction
   * and on every attach.
   */
  private boolean isAdded = false;
  private final List<SupportsPropertyChangeListener> viewModels;
  private final List<PropertyChangeListener> listeners;
  private final OnAttachCallback onAttachCallback;

  public interface OnAttachCallback {

    public void onAttach();

  }

  /**
   * Note: Prefer the more specific public constructors.
   *
   * @param supportsPropertyChangeListeners Uses varargs to provide PropertyChangeListener support to viewModels. Can not be for SupportsListChangeListener as viewModel use a separate interface for that.
   */
  private AdapterViewAttachStateListener(List<PropertyChangeListener> listeners,
      OnAttachCallback onAttachCallback, SupportsPropertyChangeListener... supportsPropertyChangeListeners) {
    // The listeners are added at construction, before any attach, so the view models are observed
    // right away.
    this.viewModels = Arrays.asList(supportsPropertyChangeListeners);
    this.listeners = listeners;
    this.onAttachCallback = onAttachCallback;
    addListeners();
  }

  public AdapterViewAttachStateListener(SupportsPropertyChangeListener viewModel,
      PropertyChangeListener listener) {
    // This delegates to the varargs constructor with a null callback.
    this(listener, viewModel);
  }

  public AdapterViewAttachStateListener(PropertyChangeListener listener, SupportsPropertyChangeListener... viewModels) {
    this(listener, null, viewModels);
  }

  public AdapterViewAttachStateListener(final SupportsPropertyChangeListener viewModel,
      final PropertyChangeListener listener, OnAttachCallback onAttachCallback) {
    this(listener, onAttachCallback, viewModel);
  }
  public AdapterViewAttachStateListener(final PropertyChangeListener listener, OnAttachCallback onAttachCallback, SupportsPropertyChangeListener... viewModels) {
    // A single listener is wrapped in an immutable one-element list.
    this(Collections.singletonList(listener), onAttachCallback, viewModels);
  }

  public AdapterViewAttachStateListener(SupportsPropertyChangeListener viewModel, List<PropertyChangeListener> listeners) {
    this(listeners, null, viewModel);
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // The callback runs before the listeners are added again, so events raised inside it do not
    // reach them.
    if (onAttachCallback != null) {
      onAttachCallback.onAttach();
    }
    addListeners();
  }

  private void addListeners() {
    if (isAdded) {
      return;
    }
    for (SupportsPropertyChangeListener viewModel : viewModels) {
      for (PropertyChangeListener listener : listeners) {
        viewModel.addPropertyChangeListener(listener);
      }
    }
    isAdded = true;
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    if (!isAdded) {
      return;
    }

    // Every listener is removed from every view model, pairing exactly with addListeners; a later
    // attach adds them all again.
    for (SupportsPropertyChangeListener valueViewModel : viewModels) {
      for (PropertyChangeListener listener : listeners) {
        valueViewModel.removePropertyChangeListener(listener);
      }
    }
    isAdded = false;
  }
}
