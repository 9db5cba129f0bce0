/*
 * Binds an AppCompat SearchView in both directions to a value view model and a button view model.
 * Typed text is written into the value model's display text, and submitting the query clicks the
 * button model. VALUE_CHANGED events from the value model are written back into the query.
 * VALIDATION_ERROR events from the button model show the value model's error text as a long toast.
 * The listeners on both models are wrapped in attach-state listeners on the SearchView, so their
 * registration follows the view's window attachment.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.commons.lang3.StringUtils;

public class SearchViewAdapter {

    /**
     * Looks up the SearchView under rootView and delegates. If the id is not found, findViewById
     * returns null and the overload below throws IllegalArgumentException.
     */
    public static <T> void installViewModel(View rootView, int searchViewRid, ValueViewModel<T> valueViewModel, ButtonViewModel actionViewModel) {
        SearchView v = rootView.findViewById(searchViewRid);
        installViewModel(v, valueViewModel, actionViewModel);
    }

    /**
     * All three arguments are checked before any listener is added, so a failing call leaves the
     * view untouched.
     */
    public static <T> void installViewModel(SearchView searchView, ValueViewModel<T> valueViewModel, ButtonViewModel actionViewModel) {
        if (searchView == null || valueViewModel == null || actionViewModel == null) {
            throw new IllegalArgumentException("Must specify non null view, actionModel and viewModel");
        }
        //Listens for value change from viewmodel
        searchView.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(valueViewModel, new SearchViewModelPropertyChangeListener<T>(searchView, valueViewModel)));
        //Listen for validation errors on button model
        searchView.addOnAttachStateChangeListener(new SearchViewButtonAttachChangeListener(actionViewModel, new SearchViewButtonModelPropertyChangeListener<T>(searchView, valueViewModel)));
        //Listens for text change and enter key on searchView
        searchView.setOnQueryTextListener(new SearchViewQueryTextListener<T>(valueViewModel, actionViewModel));
    }

    /**
     * Pushes the model's display text into the query. Because the constructor runs inside
     * installViewModel, the query is filled as soon as the adapter is installed.
     */
    private static class SearchViewModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final SearchView searchView;
        private final ValueViewModel<T> viewModel;

        public SearchViewModelPropertyChangeListener(SearchView searchView, ValueViewModel<T> viewModel) {
            this.searchView = searchView;
            this.viewModel = viewModel;
            //Set the initial value
            searchView.setQuery(viewModel.getDisplayText(), false);
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Any other property name from the value model is ignored.
            if ("VALUE_CHANGED".equals(propertyChangeEvent.getPropertyName())) {
                //Only update value if differs from current
                if (!StringUtils.equals(viewModel.getDisplayText(), searchView.getQuery().toString())) {
                    searchView.setQuery(viewModel.getDisplayText(), false);
                }
            }
        }
    }

    /**
     * Keeps the error listener registered on the button model. It registers at construction and
     * again on attach, and removes the listener on detach.
     */
    private static class SearchViewButtonAttachChangeListener implements View.OnAttachStateChangeListener {
        private final ButtonViewModel viewModel;
        private final PropertyChangeListener listener;

        public SearchViewButtonAttachChangeListener(ButtonViewModel actionButtonViewModel, PropertyChangeListener listener) {
            this.viewModel = actionButtonViewModel;
            this.listener = listener;
            this.viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            viewModel.addPropertyChangeListener(listener);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            viewModel.removePropertyChangeListener(listener);
        }
    }

    /**
     * Listens on the button model but reads its error text from the value model, so the toast
     * shows the search field's own validation message.
     */
    private static class SearchViewButtonModelPropertyChangeListener<T> implements PropertyChangeListener {
        private final SearchView searchView;
        private final ValueViewModel<T> viewModel;

        public SearchViewButtonModelPropertyChangeListener(SearchView searchView, ValueViewModel<T> valueViewModel) {
            this.searchView = searchView;
            this.viewModel = valueViewModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            if ("VALIDATION_ERROR".equals(propertyChangeEvent.getPropertyName())) {
                // The toast needs a Context, which is taken from the SearchView.
                Toast.makeText(searchView.getContext(), viewModel.getErrorText(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Forwards SearchView input to the models.
     */
    private static class SearchViewQueryTextListener<T> implements SearchView.OnQueryTextListener {
        private final ValueViewModel<T> viewModel;
        private final ButtonViewModel actionModel;

        public SearchViewQueryTextListener(ValueViewModel<T> valueViewModel, ButtonViewModel actionButtonViewModel) {
            this.viewModel = valueViewModel;
            this.actionModel = actionButtonViewModel;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // The query string is not passed on. The action relies on the display text that
            // onQueryTextChange has already stored on each keystroke.
            actionModel.click();
            // Returning true reports the submit as handled, so SearchView does not run its own
            // default submit behaviour.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Each edit, including a clear to the empty string, updates the model's display text.
            viewModel.setDisplayText(newText);
            return true;
        }
    }
}
