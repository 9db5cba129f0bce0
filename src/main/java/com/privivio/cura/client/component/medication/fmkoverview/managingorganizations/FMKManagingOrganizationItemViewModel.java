package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Superclass for viewing a single managing organization.
 * NB: Now has two children: {@link FMKInternalOrganizationItemViewModel} and {@link FMKExternalOrganizationItemViewModel}
 */

public abstract class FMKManagingOrganizationItemViewModel implements SupportsPropertyChangeListener, RetryLoginToSOSI {

	private String porIdentifier;

	private final LabelWidgetViewModel organizationLabelViewModel = new LabelWidgetViewModel();
	
	private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

	private boolean shouldLoginAgain = false;
	
	protected final AsyncExecutor asyncExecutor;

	//Protected access so that sub classes can use
	protected final DialogService dialogService;
	
	private final FMKErrorUtil fmkErrorUtil;

	public FMKManagingOrganizationItemViewModel(AsyncExecutor asyncExecutor, 
		  DialogService dialogService, FMKErrorUtil fmkErrorUtil) {
		this.asyncExecutor = asyncExecutor;
		this.dialogService=dialogService;
		this.fmkErrorUtil = fmkErrorUtil;
	}
	
	/**
	 * Adds a property change listener for this view model.
	 * @param listener the listener to add.
	 */
	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// A listener that is already registered, compared with equals, is ignored. This stops an
		// item from firing twice to the same listener.
		for (PropertyChangeListener alreadyAddedListener : changes.getPropertyChangeListeners()) {
			if (alreadyAddedListener.equals(listener)) {
				return;
			}
		}
		changes.addPropertyChangeListener(listener);
	}

	/**
	 * Removes a property change listener from this view model.
	 * @param listener the listener to remove.
	 */
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changes.removePropertyChangeListener(listener);
	}

	public FMKManagingOrganizationItemViewModel init(boolean isEnabled, String label){
		this.organizationLabelViewModel.setValue(label);
		return this;
	}
	
	public LabelWidgetViewModel getOrganizationLabelViewModel() {
		return organizationLabelViewModel;
	}
	
	@Override
	public void retrySOSILogin(){
		fmkErrorUtil.redoTaskAfterLogin();
	}
	
	/**
	 * A successful change fires the event and clears the flag that asks for a new login.
	 */
	protected void onRegistrationChanged() {
		// The old and new values are both null. PropertyChangeSupport still fires an event in that
		// case, so the event goes out on every call.
		changes.firePropertyChange(new ManagingOrganizationChangedEvent(this));
		shouldLoginAgain = false;
	}
	
	/**
	 * Any failure marks that a new login may be needed. FMKErrorUtil then decides whether the
	 * error counts as handled for this task.
	 */
	protected boolean onRegistrationFailure(ServiceException ex, CuraProgressAsyncTask2 task) {
		shouldLoginAgain = true;
		return fmkErrorUtil.isHandled(ex,task);
	}
	
	public boolean getShouldLoginAgain() {
		return shouldLoginAgain;
	}
	
	public abstract boolean getIsRegistered();
	
	public void setPorIdentifier(String porIdentifier) {
		this.porIdentifier = porIdentifier;
	}

	public String getPorIdentifier() {
		return porIdentifier;
	}
	
	/**
	 * Property change event that must be fired when Managing Organization is changed.
	 */
	public static class ManagingOrganizationChangedEvent extends PropertyChangeEvent {
		
		/**
		 * Default c.tor.
		 * @param source the source that has changed.
		 */
		public ManagingOrganizationChangedEvent(FMKManagingOrganizationItemViewModel source) {
			// The property name is fixed, so listeners can filter on it or check the event type.
			super(source, "ManagingOrganizationChangedEvent", null, null);
		}
		
		public FMKManagingOrganizationItemViewModel getManagingOrganizationItemViewModel() {
			// The cast cannot fail, because the constructor only accepts this type as the source.
			return (FMKManagingOrganizationItemViewModel) getSource();
		}
	}
}
