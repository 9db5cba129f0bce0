/*
 * Adapter base that lists only the cards whose view models say they should be visible, keeping
 * their input order as visibility changes. Each card's should-show event feeds showCard, which
 * updates the stored flag, rebuilds or trims the visible list, then notifies the recycler view.
 * The count, lookups and getters all read the visible list, so positions are visible positions.
 */
package com.privivio.cura.client.core.uihelpers.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.privivio.cura.client.core.context.CardViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewCardAdapter<M extends RecyclerViewHolder> extends RecyclerView.Adapter<M> {
    /**
     * Every card, visible or not, in input order. Its flags are the source the visible list is
     * rebuilt from.
     */
    private final List<RecyclerViewCardAdapterHolder> cards;
    /**
     * The visible subset, in the same order as cards. Adapter positions index into this list.
     */
    private final List<CardViewModel> visibleCards;


    public RecyclerViewCardAdapter(List<CardViewModel> cards) {
        this.cards = new ArrayList<>(cards.size());
        visibleCards = new ArrayList<>();
        for (CardViewModel cardViewModel : cards) {
            boolean cardShouldBeVisible = cardViewModel.shouldCardBeVisible();
            this.cards.add(new RecyclerViewCardAdapterHolder(cardShouldBeVisible, cardViewModel));
            if (cardShouldBeVisible) {
                visibleCards.add(cardViewModel);
            }
            cardViewModel.addShouldShowPropertyChangeListener(propertyChangeEvent -> {
                // Events with any other property name are ignored.
                if (propertyChangeEvent.getPropertyName().equals("SHOULD_SHOW_CHANGED")) {
                    showCard((Boolean) propertyChangeEvent.getNewValue(), cardViewModel);
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        return visibleCards.size();
    }


    public Iterable<CardViewModel> getCardsIterator() {
        return visibleCards;
    }


    public CardViewModel getCardAtIndex(int position) {
        return visibleCards.get(position);
    }

    public List<CardViewModel> getCards() {
        return visibleCards;
    }

    private void showCard(boolean show, CardViewModel cardViewModel) {
        if(show) {
            // Showing a card rebuilds the list from all holders instead of appending, so the card
            // returns to its original slot. For example, hidden B in A, B, C reappears between A
            // and C.
            if(!visibleCards.contains(cardViewModel)) {
                changeVisibility(cardViewModel, true);
                visibleCards.clear();
                for(RecyclerViewCardAdapterHolder holder : cards) {
                    if(holder.visible) {
                        visibleCards.add(holder.cardViewModel);
                    }
                }
                notifyDataSetChangedInternal();
            }
        } else if(visibleCards.contains(cardViewModel)) {
            changeVisibility(cardViewModel, false);
            // Hiding removes in place, because the order of the remaining cards does not change.
            visibleCards.remove(cardViewModel);
            notifyDataSetChangedInternal();
        }
    }

    /**
     * Subclasses may override this to announce changes differently.
     */
    protected void notifyDataSetChangedInternal() {
        notifyDataSetChanged();
    }


    private void changeVisibility(CardViewModel cardViewModel, boolean visible) {
        for(RecyclerViewCardAdapterHolder holder : cards) {
            // Matching uses equals and stops at the first match, so among equal view models only
            // the earliest holder changes.
            if(holder.cardViewModel.equals(cardViewModel)) {
                holder.visible = visible;
                break;
            }
        }
    }

    public static final class RecyclerViewCardAdapterHolder {
        boolean visible;
        CardViewModel cardViewModel;
        public RecyclerViewCardAdapterHolder(boolean visible, CardViewModel cardViewModel) {
            this.cardViewModel = cardViewModel;
            this.visible = visible;
        }
    }
}
