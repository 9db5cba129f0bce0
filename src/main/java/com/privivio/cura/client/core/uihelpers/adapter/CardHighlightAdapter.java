/*
 * Raises a CardView's top content padding when a BooleanViewModel reports selected and restores
 * the normal top padding otherwise. Both entry points end in the CardView overload, which hands
 * the view model, a property-change listener and an attach callback to an
 * AdapterViewAttachStateListener added to the card. The listener and the callback both call
 * changeHighlight, which reads isSelected and rewrites only the top padding, so left, right and
 * bottom padding stay as they were.
 */
package com.privivio.cura.client.core.uihelpers.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class CardHighlightAdapter {

  public static void installViewModel(View view, int id, BooleanViewModel booleanViewModel) {
    // The cast throws ClassCastException if the view found under this id is not a CardView.
    CardView cardView = (CardView) view.findViewById(id);
    // findViewById returns null when no view has this id, so this fails right away instead of
    // later inside the overload.
    Objects.requireNonNull(cardView, "Could not find card");
    CardHighlightAdapter.installViewModel(cardView, booleanViewModel);
  }

  public static void installViewModel(CardView cardView, BooleanViewModel booleanViewModel) {
    // Only the view model is checked here; a null card fails at the listener registration below.
    Objects.requireNonNull(booleanViewModel, "No view model supplied");
    CardHighlightPropertyChangeListener onChange = new CardHighlightPropertyChangeListener(cardView, booleanViewModel);
    cardView.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(booleanViewModel,
          onChange, new CardHighlightAttachCallback(cardView, booleanViewModel)));
  }

  private static void changeHighlight(CardView cardView, BooleanViewModel booleanViewModel) {
    int paddingTop;
    if (booleanViewModel.isSelected()) {
      paddingTop = cardView.getContext().getResources().getDimensionPixelSize(R.dimen.curaCardPaddingHighlight);
    } else {
      paddingTop = cardView.getContext().getResources().getDimensionPixelSize(R.dimen.curaCardPaddingTop);
    }

    // The other three sides are read back from the card so only the top padding changes.
    cardView.setContentPadding(cardView.getContentPaddingLeft(), paddingTop, cardView.getContentPaddingRight(), cardView.getContentPaddingBottom());
  }

  private static final class CardHighlightPropertyChangeListener implements PropertyChangeListener {

    private final BooleanViewModel viewModel;

    private final CardView cardView;

    public CardHighlightPropertyChangeListener(CardView cardView, BooleanViewModel viewModel) {
      this.viewModel = viewModel;
      this.cardView = cardView;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Events with any other property name are ignored.
      if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
        changeHighlight(cardView, viewModel);
      }
    }
  }

  private static class CardHighlightAttachCallback implements AdapterViewAttachStateListener.OnAttachCallback {

    private final CardView view;
    private final BooleanViewModel viewModel;

    public CardHighlightAttachCallback(CardView view, BooleanViewModel viewModel) {
      this.view = view;
      this.viewModel = viewModel;
    }

    @Override
    public void onAttach() {
      // Recomputes the padding from the model's current value each time the callback runs.
      changeHighlight(view, viewModel);
    }
  }
}
