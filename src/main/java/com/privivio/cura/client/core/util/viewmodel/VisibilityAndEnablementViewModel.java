/*
 * Observable holder for one VisibilityAndEnablement state, optionally chained to a dependent model
 * whose state takes precedence. A model counts as enabled only if every model up its chain is
 * enabled, and as disabled, gone or invisible if any model in the chain is. Change events from the
 * dependent are relayed to this model's own listeners, so bound views also update when the
 * dependent changes. The relay subscription is set up as listeners are added and dropped when
 * removePropertyChangeListener empties the list.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class VisibilityAndEnablementViewModel extends ValueViewModel<VisibilityAndEnablement> implements PropertyChangeListener {
	/**
	 * Null means this model's own value alone decides every check.
	 */
	private VisibilityAndEnablementViewModel dependentModel = null;
	/**
	 * Mirrors the listeners added here so removePropertyChangeListener can tell when none remain
	 * and the subscription to the dependent can end.
	 */
	private final List<PropertyChangeListener> registeredListeners = new ArrayList<PropertyChangeListener>();

	public VisibilityAndEnablementViewModel() {
		this(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
	}

	/**
	 * This and the two-argument constructor only store the dependent; relaying starts with the
	 * first addPropertyChangeListener call.
	 */
	public VisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel dependentModel) {
		this(VisibilityAndEnablement.VISIBLE_AND_ENABLED); // initial
		this.dependentModel = dependentModel;
	}

	public VisibilityAndEnablementViewModel(VisibilityAndEnablement value) {
		this(value, null);
	}

	public VisibilityAndEnablementViewModel(VisibilityAndEnablement value, VisibilityAndEnablementViewModel dependentModel) {
		super(value);
		this.dependentModel = dependentModel;
	}

	public void setEnablement(boolean isEnabled) {
		if (isEnabled) {
			setVisibleAndEnabled();
		} else {
			setVisibleAndDisabled();
		}
	}

	public void setVisibleAndEnabled() {
		setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
	}

	public void setVisibleAndDisabled() {
		setValue(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
	}

	/**
	 * False means VISIBLE_AND_ENABLED, not the previous visible state. setGone(boolean) and
	 * setEnablement follow the same rule, while setGoneOrDisabled maps false to
	 * VISIBLE_AND_DISABLED.
	 */
	public void setInvisible(boolean invisible) {
		if (invisible) {
			setInvisible();
		} else {
			setVisibleAndEnabled();
		}
	}

	public void setInvisible() {
		setValue(VisibilityAndEnablement.INVISIBLE);
	}

	public void setGone(boolean gone) {
		if (gone) {
			this.setGone();
		} else {
			setVisibleAndEnabled();
		}
	}

	public void setGoneOrDisabled(boolean gone) {
		if (gone) {
			this.setGone();
		} else {
			setVisibleAndDisabled();
		}
	}

	public void setGone() {
		setValue(VisibilityAndEnablement.GONE);
	}

	/**
	 * Recurses up the chain: own VISIBLE_AND_ENABLED under a GONE dependent gives false here,
	 * while isGone gives true.
	 */
	public boolean isEnabled() {
		return ((dependentModel == null) || (dependentModel.isEnabled())) && getValue().equals(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
	}

	/**
	 * These checks are not exclusive. Own VISIBLE_AND_DISABLED under a GONE dependent makes both
	 * isDisabled and isGone true, so the order in which a caller tests them decides the outcome.
	 */
	public boolean isDisabled() {
		return ((dependentModel != null) && (dependentModel.isDisabled())) || getValue().equals(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
	}

	public boolean isGone() {
		return ((dependentModel != null) && (dependentModel.isGone())) || getValue().equals(VisibilityAndEnablement.GONE);
	}

	public boolean isInvisible() {
		return ((dependentModel != null) && (dependentModel.isInvisible())) || getValue().equals(VisibilityAndEnablement.INVISIBLE);
	}

	@Override
	public boolean isValueMandatory() {
		return ((dependentModel != null) && (dependentModel.isValueMandatory())) || super.isValueMandatory();
	}

	/**
	 * Both text accessors throw IllegalArgumentException, so this model cannot serve where display
	 * text is read or written.
	 */
	@Override
	public String getDisplayText() {
		throw new IllegalArgumentException("Not a string based model.");
	}

	@Override
	public void setDisplayText(String value) {
		throw new IllegalArgumentException("Not an editable string based model");
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
		super.addPropertyChangeListener(propertyChangeListener);
		// super holds a listener once however often it is added, so the list does too.
		registeredListeners.remove(propertyChangeListener);
		registeredListeners.add(propertyChangeListener);
		// Remove-then-add keeps this model on the dependent's list once, however many listeners
		// are added. When the dependent has its own dependent, that removal can briefly drop and
		// re-add the dependent's relay too.
		if (dependentModel != null) {
			addDependentListenerOnlyOnce();
		}
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
		super.removePropertyChangeListener(propertyChangeListener);
		registeredListeners.remove(propertyChangeListener);
		if (dependentModel != null && registeredListeners.isEmpty()) {
			// Forwarding from the dependent stops once no listeners remain here.
			dependentModel.removePropertyChangeListener(this);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The dependent's event object is passed to fireEvent unchanged, so the relayed event
		// carries the dependent's property name and values.
		fireEvent(evt);
	}

	/**
	 * Unlike the constructors, this subscribes to the new dependent at once, even before any
	 * listener is added here; passing null only clears the reference.
	 */
	public void setDependentModel(VisibilityAndEnablementViewModel dependentModel) {
		this.dependentModel = dependentModel;
		if (dependentModel != null) {
			addDependentListenerOnlyOnce();
		}
	}

	private void addDependentListenerOnlyOnce() {
		dependentModel.removePropertyChangeListener(this);
		dependentModel.addPropertyChangeListener(this);
	}

	/**
	 * False gives GONE rather than VISIBLE_AND_DISABLED; createVisibleAndEnabled and createGone
	 * both go through here.
	 */
	public static VisibilityAndEnablementViewModel createBasedOnBoolean(boolean isEnabled) {
		return new VisibilityAndEnablementViewModel(isEnabled ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
	}

	public static VisibilityAndEnablementViewModel createDisabled() {
	    return new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
    }

    public static VisibilityAndEnablementViewModel createInvisible() {
        return new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);
    }

	public static VisibilityAndEnablementViewModel createVisibleAndEnabled() {
	    return createBasedOnBoolean(true);
	}

	public static VisibilityAndEnablementViewModel createGone() {
		return createBasedOnBoolean(false);
	}
}
