/*
 * Base view model for a list entry that can be shown or removed. It holds an edit-enablement
 * model, a name model and two actions; subclasses supply the name text and the show action.
 * Removing marks the enablement model gone and fires a "Visibility" event to registered listeners.
 * Because it is itself a PropertyChangeListener, any event it receives is re-fired to its own
 * listeners unchanged.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public abstract class RemovableListItemViewModel implements PropertyChangeListener {
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final VisibilityAndEnablementViewModel editEnabled;

    private final StringViewModel name;

    private final SimpleAction removeAttachmentAction = this::removeAttachment;
    private final SimpleAction showAttachmentAction;

    public RemovableListItemViewModel(boolean editMode) {
        // Starts visible, then takes enablement from editMode, so editMode controls editing while
        // isVisible stays true until removal.
        editEnabled = VisibilityAndEnablementViewModel.createVisibleAndEnabled();
        editEnabled.setEnablement(editMode);

        // Called from the base constructor, so a subclass override runs before the subclass's own
        // fields are assigned and must not depend on them.
        showAttachmentAction = createShowAction();
        name = new StringViewModel();
    }

    /**
     * The name stays empty until a subclass calls this, typically once the data getNameValue reads
     * is available.
     */
    protected void setValues() {
        name.setValue(getNameValue());
    }

    protected abstract String getNameValue();

    protected abstract SimpleAction createShowAction();

    public VisibilityAndEnablementViewModel getEditEnabled() {
        return editEnabled;
    }

    public StringViewModel getName() {
        return name;
    }

    /**
     * Becomes false once removeAttachment has marked the enablement model gone.
     */
    public boolean isVisible() {
        return !editEnabled.isGone();
    }

    public SimpleAction getRemoveAttachmentAction() {
        return removeAttachmentAction;
    }

    public SimpleAction getShowAttachmentAction() {
        return showAttachmentAction;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Lets this item be registered on another model and relay that model's events, with the
        // original name and values, to this item's listeners.
        propertyChangeSupport.firePropertyChange(evt);
    }

    private void removeAttachment() {
        editEnabled.setGone();
        // Old true and new false differ, so PropertyChangeSupport delivers the event on every
        // removal, even a repeated one.
        propertyChangeSupport.firePropertyChange("Visibility", true, false);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener){
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
}
