package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.ObservableArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Contains the model for a list sorting icon, i.e. an icon which sorts its list with its comparator when it gets selected.
 *
 * This class also holds convenience methods to specify a group of icons which are mutually exclusive and belong to the same ObservableArrayList
 */
public class ListSorterIconViewModel<E> {
    private final BooleanViewModel selectionModel;
    private final ListSorterModel.ListSorterType iconType;
    private final ObservableArrayList<E> sortingList;
    private final Comparator<E> sortComparator;


    /**
     *
     * @param selected Whether the icon in the list is selected or not
     * @param iconType The type of this icon
     * @param sortingList The list which should be sorted according to the sorting state of this icon
     * @param sortComparator The comparator used to sort the list when this icon is selected
     */
    public ListSorterIconViewModel(boolean selected, ListSorterModel.ListSorterType iconType, ObservableArrayList<E> sortingList, Comparator<E> sortComparator) {
        this.selectionModel = new BooleanViewModel(selected);
        this.iconType = iconType;
        this.sortingList = sortingList;
        this.sortComparator = sortComparator;
    }

    public BooleanViewModel getSelectionModel() {
        return selectionModel;
    }

    public ListSorterModel.ListSorterType getIconType() {
        return iconType;
    }

    /**
     * Sorting happens only when this touch changes the icon from unselected to selected, so
     * touching an already selected icon does not sort the list again.
     */
    public void onIconTouch() {
        if(selectionModel.setSelectedIfUnselected()) {
            sortingList.sort(sortComparator);
        }
    }

    /**
     * Convenience method used to set a list of models as mutually exclusive
     * @param models The different models which should be group together
     * @param <VM> The ListSorterIconViewModel type
     * @return An association object which can be asked for the current selection type, as well as initiate a selection of a given type
     */
    public static <VM> ListSorterIconViewModelGroup<VM> setMutuallyExclusiveSortIcons(ListSorterIconViewModel<VM>... models) {
        // Only the selection booleans are grouped, so selecting one icon unselects the others
        // through the group's listener.
        List<BooleanViewModel> booleans = new ArrayList<>(models.length);
        for(ListSorterIconViewModel<VM> model : models) {
            booleans.add(model.getSelectionModel());
        }
        MutuallyExclusiveBooleanViewModels.group(booleans);
        // The group wraps the varargs array through Arrays.asList, so the group list has the same
        // fixed size and order as the models passed in.
        return new ListSorterIconViewModelGroup<>(Arrays.asList(models));
    }

    /**
     * A class holding a group of mutually exclusive ListSorterIconViewModels
     * @param <E> the type of the sorted elements
     */
    public static class ListSorterIconViewModelGroup<E> {
        private final List<ListSorterIconViewModel<E>> models;

        public ListSorterIconViewModelGroup(List<ListSorterIconViewModel<E>> models) {
            this.models = models;
        }

        /**
         * Returns the type of the first selected icon in group order, or null when no icon is
         * selected.
         */
        public ListSorterModel.ListSorterType getSelectionState() {
            for(ListSorterIconViewModel<E> model : models) {
                if (model.getSelectionModel().isSelected()) {
                    return model.getIconType();
                }
            }
            return null;
        }

        /**
         * Only the first icon with a matching type is touched; a null or unmatched state leaves
         * the selection and list order unchanged.
         */
        public void restoreSelectionState(ListSorterModel.ListSorterType state) {
            for(ListSorterIconViewModel<E> model : models) {
                if(model.getIconType() == state) {
                    model.onIconTouch();
                    break;
                }
            }
        }

        /**
         * Returns the comparator of the first selected icon, or null when nothing is selected.
         */
        public Comparator<E> getSelectedComparator() {
            for(ListSorterIconViewModel<E> model : models) {
                if(model.getSelectionModel().isSelected()) {
                    return model.sortComparator;
                }
            }
            return null;
        }
    }
}
