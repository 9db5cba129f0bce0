/*
 * Keeps a group of BooleanViewModels radio-button style: the group listens to each member, and
 * when one member turns TRUE it sets every other member to false, then notifies its change
 * listeners. The static group factories unwrap radio-button or widget view models into their
 * BooleanViewModels first, and members can later be added or removed along with the listener.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class MutuallyExclusiveBooleanViewModels<T> implements PropertyChangeListener{

    private final Collection<BooleanViewModel> booleanViewModels;
    private final List<MutuallyExclusiveChangeListener> mutuallyExclusiveChangeListeners = new ArrayList<>();
    private MutuallyExclusiveDeselectionChangeListener  mutuallyExclusiveDeselectionChangeListener;

    private MutuallyExclusiveBooleanViewModels(Collection<? extends BooleanViewModel> booleanViewModels) {
        // The members are copied into a new list, so the group owns its membership: later changes
        // to the caller's collection have no effect, while the BooleanViewModel objects themselves
        // stay shared.
        this.booleanViewModels = new ArrayList<>(booleanViewModels);
        for(BooleanViewModel booleanViewModel : booleanViewModels) {
            booleanViewModel.addPropertyChangeListener(this);
        }
    }

    public static <T extends BooleanViewModel> MutuallyExclusiveBooleanViewModels<T> group(Collection<T> booleanViewModels) {
        return new MutuallyExclusiveBooleanViewModels<>(booleanViewModels);
    }

    private MutuallyExclusiveBooleanViewModels(List<RadioButtonViewModel<T>> radiobuttonViewModels) {
        // Each radio button contributes only its button BooleanViewModel, so the group reacts to
        // that boolean rather than to the radio button itself.
        this(extractBooleanViewModels(radiobuttonViewModels));
    }

    private static <T> Collection<BooleanViewModel> extractBooleanViewModels(List<RadioButtonViewModel<T>> radiobuttonViewModels) {
        Collection<BooleanViewModel> booleanViewModels = new ArrayList<>(radiobuttonViewModels.size());
        for (RadioButtonViewModel<T> radioButtonViewModel : radiobuttonViewModels) {
            booleanViewModels.add(radioButtonViewModel.getButtonViewModel());
        }
        return booleanViewModels;
    }

    public static <T> MutuallyExclusiveBooleanViewModels group(List<RadioButtonViewModel<T>> radiobuttonViewModels) {
        return new MutuallyExclusiveBooleanViewModels<>(radiobuttonViewModels);
    }

    public static MutuallyExclusiveBooleanViewModels group(BooleanViewModel... booleanViewModels) {
        List<BooleanViewModel> booleanViewModelsCollection = Arrays.asList(booleanViewModels);
        // The cast makes the call resolve to the Collection constructor instead of the one taking
        // a list of RadioButtonViewModels.
        return new MutuallyExclusiveBooleanViewModels<>((Collection<BooleanViewModel>) booleanViewModelsCollection);
    }

    public static MutuallyExclusiveBooleanViewModels group(RadioButtonValueWidgetViewModel... radioButtonValueWidgetViewModels) {

        List<BooleanViewModel> booleanViewModels = new ArrayList<>();
        for(RadioButtonValueWidgetViewModel radioButtonValueWidgetViewModel : radioButtonValueWidgetViewModels) {
            // Each widget's value view model is cast to BooleanViewModel, so a widget holding any
            // other kind of value model throws ClassCastException here.
            booleanViewModels.add((BooleanViewModel) radioButtonValueWidgetViewModel.getValueViewModel());
        }

        return new MutuallyExclusiveBooleanViewModels<>((Collection<BooleanViewModel>) booleanViewModels);
    }

    public static MutuallyExclusiveBooleanViewModels groupWidgetViewModels(Collection<RadioButtonValueWidgetViewModel> radioButtonValueWidgetViewModels) {

        List<BooleanViewModel> booleanViewModels = new ArrayList<>();
        for(RadioButtonValueWidgetViewModel radioButtonValueWidgetViewModel : radioButtonValueWidgetViewModels) {
            booleanViewModels.add((BooleanViewModel) radioButtonValueWidgetViewModel.getValueViewModel());
        }

        return new MutuallyExclusiveBooleanViewModels<>((Collection<BooleanViewModel>) booleanViewModels);
    }

    public static MutuallyExclusiveBooleanViewModels group(RadioButtonViewModel... booleanViewModels) {

        List<BooleanViewModel> booleanViewModelCollection = new ArrayList<>();
        for(RadioButtonViewModel booleanViewModel : booleanViewModels) {
            booleanViewModelCollection.add(booleanViewModel.getButtonViewModel());
        }

        return new MutuallyExclusiveBooleanViewModels<>((Collection<BooleanViewModel>) booleanViewModelCollection);
    }



    public void addMutuallyExclusiveChangeListener(MutuallyExclusiveChangeListener mutuallyExclusiveChangeListener) {
        // Listeners are kept in a list, duplicates included, and are called in the order they were
        // added.
        mutuallyExclusiveChangeListeners.add(mutuallyExclusiveChangeListener);
    }

    public void addMutuallyExclusiveDeselectionChangeListener(MutuallyExclusiveDeselectionChangeListener mutuallyExclusiveDeselectionChangeListener) {
        // Only one deselection listener is kept; a second call replaces the first.
        this.mutuallyExclusiveDeselectionChangeListener = mutuallyExclusiveDeselectionChangeListener;
    }

    public void addToGroup(RadioButtonValueWidgetViewModel booleanViewModel) {
        addToGroup((BooleanViewModel) booleanViewModel.getValueViewModel());
    }

    public void addToGroup(BooleanViewModel booleanViewModel) {
        // Adding the listener fires nothing, so a new member that is already true does not
        // unselect the others until its value changes.
        booleanViewModels.add(booleanViewModel);
        booleanViewModel.addPropertyChangeListener(this);
    }

    public void removeFromGroup(BooleanViewModel booleanViewModel) {
        booleanViewModels.remove(booleanViewModel);
        // Once detached, this model no longer unselects the others and is no longer unselected by
        // them.
        booleanViewModel.removePropertyChangeListener(this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Only events named VALUE_CHANGED with a Boolean new value are handled; any other event,
        // or a null or non-Boolean value, is ignored.
        if(evt.getPropertyName().equals("VALUE_CHANGED")) {
            Object newObject = evt.getNewValue();
            if (newObject instanceof Boolean) {
                if(Boolean.TRUE.equals(newObject)) {
                    for(BooleanViewModel booleanViewModel : booleanViewModels) {
                        // Members are compared with the event source by identity, so the model
                        // that just became true is skipped and stays selected.
                        if (booleanViewModel != evt.getSource()) {
                            booleanViewModel.setValue(false);
                        }
                    }
                    // These run after the other members were set to false, so a listener sees the
                    // final selection, and they run for every TRUE event received.
                    for(MutuallyExclusiveChangeListener mutuallyExclusiveChangeListener : mutuallyExclusiveChangeListeners) {
                        mutuallyExclusiveChangeListener.selectionChanged();
                    }
                } else if (mutuallyExclusiveDeselectionChangeListener != null) {
                    mutuallyExclusiveDeselectionChangeListener.selectionChanged();
                }
            }
        }
    }
}
