package com.privivio.cura.client.core.util.viewmodel;

import java.util.Comparator;

/**
 * Pairs a comparator and sorter type with a toggle model for selection and an optional visibility
 * and enablement model.
 */
public class ListSorterModel<T> {
    private final VisibilityAndEnablementViewModel visibilityModel;
	private final BooleanViewModel toggleModel;
    private final Comparator<T> comparator;
    private final ListSorterType type;

    public enum ListSorterType {DATE, CITIZEN_ID, NAME, CITIZEN_NAME, ITEM_TYPE, IMPORTANCE, ORGANIZATION, PRACTITIONER}

    public interface ListSorterCallback<T> {
    	void listSorterSelected(ListSorterModel<T> listSorterModel);
    }
    
    /**
     * Creates new instance of type ListSorterModel.
     * A listSorterModel is defined by set up for initial state, comparator and type.
     * @param initiallySelected whether the sorter is initially selected
     * @param comparator the comparator used for sorting
     * @param type the sorter type
     */
    public ListSorterModel(boolean initiallySelected, Comparator<T> comparator, ListSorterType type) {
        // The short constructor passes null, so getVisibilityModel can return null and callers
        // must allow for that.
        this(initiallySelected, comparator, type, null);
    }

    /**
     * Creates new instance of type ListSorterModel. This constructor provides the possibility to hide/show and/or enable/disable icons.
     * A listSorterModel is defined by set up for initial state, comparator, type and visibility and enablement model. 
     * @param initiallySelected whether the sorter is initially selected
     * @param comparator the comparator used for sorting
     * @param type the sorter type
     * @param visibileAndEnablementModel the visibility and enablement model, may be null
     */
    public ListSorterModel(boolean initiallySelected, Comparator<T> comparator, ListSorterType type, VisibilityAndEnablementViewModel visibileAndEnablementModel) {
    	this.visibilityModel = visibileAndEnablementModel;
        // Each sorter owns a fresh toggle model seeded with the initial selection; grouping with
        // other sorters is done elsewhere through this model.
        toggleModel = new BooleanViewModel(initiallySelected);
        this.comparator = comparator;
        this.type = type;
    }

    public BooleanViewModel getToggleModel() {
        return toggleModel;
    }

    public Comparator<T> getComparator() {
        return comparator;
    }

    public ListSorterType getType() { return type; }

	public VisibilityAndEnablementViewModel getVisibilityModel() {
		return visibilityModel;
	}
}
