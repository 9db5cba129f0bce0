/*
 * Mirrors a view model's display text into the hosting activity, either as its title or as its
 * action-bar subtitle. Each install method subscribes a listener to the view model directly and
 * also wraps it in an AdapterViewAttachStateListener on the given view. Only VALUE_CHANGED events
 * trigger an update. The title is written at once during install, while the subtitle is written
 * from the attach callback and on later changes.
 */
package com.privivio.cura.client.core.uihelpers.adapter;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class FragmentChangeActivityTitleAdapter {

  /**
   * The view is not null-checked; a null view fails at addOnAttachStateChangeListener after the
   * model listener is already added.
   */
  public static void installViewModel(final Fragment fragment, View view, final StringViewModel stringViewModel) {
    Objects.requireNonNull(fragment, "Must specify non null fragment");
    Objects.requireNonNull(stringViewModel, "Must specify non null viewmodel");

    PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
          setTitleInFragment(fragment, stringViewModel);
        }
      }

    };
    stringViewModel.addPropertyChangeListener(propertyChangeListener);
    View.OnAttachStateChangeListener viewDetacher = new AdapterViewAttachStateListener(stringViewModel, propertyChangeListener);
    view.addOnAttachStateChangeListener(viewDetacher);
    // Writes the title right away so it is correct before the first change event arrives.
    setTitleInFragment(fragment, stringViewModel);
  }
    
  public static void installViewModelForSubtitle(final Fragment fragment, View view, final ValueViewModel stringViewModel) {
    Objects.requireNonNull(fragment, "Must specify non null fragment");
    Objects.requireNonNull(stringViewModel, "Must specify non null viewmodel");

    PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
          setSubTitleInFragment(fragment, stringViewModel);
        }
      }

    };
    stringViewModel.addPropertyChangeListener(propertyChangeListener);
    // Unlike the title, the subtitle is not set during install; it is first written through this
    // attach callback.
    View.OnAttachStateChangeListener viewDetacher = new AdapterViewAttachStateListener(stringViewModel, propertyChangeListener, new AdapterViewAttachStateListener.OnAttachCallback() {
      @Override
      public void onAttach() {
        setSubTitleInFragment(fragment, stringViewModel);                
      }
    });
    view.addOnAttachStateChangeListener(viewDetacher);    
  }

  private static void setTitleInFragment(Fragment fragment, StringViewModel stringViewModel) {
    // Fragment.getActivity returns null when the fragment has no activity, so this throws
    // NullPointerException in that case.
    fragment.getActivity().setTitle(stringViewModel.getDisplayText());
  }
  
  private static void setSubTitleInFragment(Fragment f, ValueViewModel stringViewModel) {
    // The host activity must be an AppCompatActivity, or the cast throws ClassCastException.
    ActionBar actionBar = ((AppCompatActivity) f.getActivity()).getSupportActionBar();
    // getSupportActionBar returns null when the activity has no support action bar, which is
    // reported as an IllegalStateException.
    if (actionBar == null) {
      throw new IllegalStateException("The fragment : " + f + 
        ", does not contain a supports actionbar. Perhaps you need to include a (Citizen/User/Depot)ContextHeaderLayout in your activity");
    }
    actionBar.setSubtitle(stringViewModel.getDisplayText());
  }

}
