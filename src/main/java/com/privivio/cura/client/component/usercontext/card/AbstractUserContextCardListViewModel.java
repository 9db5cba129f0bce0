/*
 * Base for list card view models on the user's own screen, adding an informative text label and a
 * secondary header icon button to the inherited list card state. Like the custom variant, it
 * fetches data only while the user is logged in and never links a card to a citizen. The secondary
 * icon's visibility model is also handed to its tooltip text model.
 */
package com.privivio.cura.client.component.usercontext.card;

import com.privivio.cura.client.component.context.cards.AbstractContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.CardHeaderModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public abstract class AbstractUserContextCardListViewModel<T> extends AbstractContextCardListViewModel<T> {
    protected final LabelWidgetViewModel informativeTextLabel;
    protected final CitizenContext citizenContext;
    private ButtonViewModel secondaryIconHeaderButtonViewModel;
    protected final VisibilityAndEnablementViewModel secondaryIconHeaderVisibilityModel;
    private final TextValueWidgetViewModel secondaryIconHeaderTextViewModel;
    private CardHeaderModel.CardHeaderIconType secondaryIconHeaderCardHeaderIconType;

    protected AbstractUserContextCardListViewModel(CuraBus bus, AsyncExecutor executor, DialogService dialogService,
            UserContext userContext, CitizenContext citizenContext) {
        super(bus, executor, dialogService, userContext);
        this.citizenContext = citizenContext;
        // Starts hidden with empty text.
        this.informativeTextLabel = LabelWidgetViewModel.createGone("");
        // The secondary icon starts GONE, and getHideWhenError is passed as the second argument,
        // tying it to the inherited error-hiding model.
        this.secondaryIconHeaderVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getHideWhenError());
        this.secondaryIconHeaderButtonViewModel = ButtonViewModel.createGone(null);
        this.secondaryIconHeaderTextViewModel = new TextValueWidgetViewModel(secondaryIconHeaderVisibilityModel);
        this.secondaryIconHeaderCardHeaderIconType = null;
    }

    /**
     * Replaces the button and icon type and sets the tooltip text, but leaves the visibility model
     * unchanged, so the icon stays hidden until that model is changed too.
     * AbstractUserContextListViewCard.inflate reads the button and icon type only once, so call
     * this before the card inflates for it to take effect there.
     */
    public void setSecondaryHeaderIconButtonViewModel(ButtonViewModel buttonViewModel,
            CardHeaderModel.CardHeaderIconType iconType, String tooltip) {
        this.secondaryIconHeaderButtonViewModel = buttonViewModel;
        this.secondaryIconHeaderCardHeaderIconType = iconType;
        this.secondaryIconHeaderTextViewModel.setValue(tooltip);
    }

    public ButtonViewModel getSecondaryHeaderIconButtonViewModel() {
        return this.secondaryIconHeaderButtonViewModel;
    }

    public CardHeaderModel.CardHeaderIconType getSecondaryHeaderIconType() {
        return secondaryIconHeaderCardHeaderIconType;
    }

    @Override
    protected boolean shouldFetchData() {
        return userContext.isLoggedIn();
    }

    /**
     * Final, unlike in the custom variant, so no list card can point at a single citizen.
     */
    @Override
    protected final Reference<CuraCitizen> getCitizenShownInCard() {
        return null;
    }

    public LabelWidgetViewModel getInformativeTextLabel() {
        return informativeTextLabel;
    }

    public VisibilityAndEnablementViewModel getHeaderSecondaryIconVisibilityModel() {
        return secondaryIconHeaderVisibilityModel;
    }
}
