/*
 * Backs a search bar. The text starts empty, and a listener on the text value keeps the clear icon
 * hidden while the text is empty. Pressing the clear icon sets the text back to empty, which in
 * turn hides the icon through the same listener.
 */
package com.privivio.cura.client.component.browser;

import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.commons.lang3.StringUtils;

public class BrowserSearchViewModel {
    protected final TextValueWidgetViewModel searchStringVWVM = new TextValueWidgetViewModel("");
    protected final VisibilityAndEnablementViewModel clearIconVisibilityVM;
    protected final ButtonViewModel clearIconButtonVM;

    public BrowserSearchViewModel() {
        searchStringVWVM.getValueViewModel().addPropertyChangeListener(new SearchTextChangedPropertyChangeListener());
        // Starts INVISIBLE to match the empty starting text.
        clearIconVisibilityVM = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);
        clearIconButtonVM = new ButtonViewModel(new ClearIconButtonViewModelCallback());
    }

    public TextValueWidgetViewModel getSearchStringVWVM() {
        return searchStringVWVM;
    }

    public VisibilityAndEnablementViewModel getClearIconVisibilityVM() {
        return clearIconVisibilityVM;
    }

    public ButtonViewModel getClearIconButtonVM() {
        return clearIconButtonVM;
    }

    private class SearchTextChangedPropertyChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Runs on every change of the text value and passes whether it is empty, so null and
            // an empty string both count as empty.
            clearIconVisibilityVM.setInvisible(StringUtils.isEmpty(searchStringVWVM.getValue()));
        }
    }

    private class ClearIconButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Only resets the text; hiding the icon is left to the change listener.
            searchStringVWVM.setValue("");
        }
    }
}
