/*
 * Base view for citizen context cards that show a list. It inflates a shared card layout into
 * itself, but the card's body sits in a ViewStub. That stub is inflated only once the view model
 * says the card should be shown, either at inflate time or later through a SHOULD_SHOW_CHANGED
 * property event. Inflating the body then binds the heading, error area, sorters, popup menu, list
 * and header icons to the card's view model. Subclasses supply the view for each list item and may
 * add an extra view under the card, a heading click action, a heading colour and bindings for the
 * extra view.
 */
package com.privivio.cura.client.component.citizencontext.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.fragment.CitizenContextViewCard;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.logging.AndroidLogFileUtility;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.CardHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.AdapterViewAttachStateListener;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.HelpOnDemandAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ListSorterIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.beans.PropertyChangeListener;

public abstract class AbstractCitizenContextCardListView<VIEW_MODEL extends AbstractCitizenContextCardListViewModel<ITEM_VIEW_MODEL>, ITEM_VIEW_MODEL> extends CitizenContextViewCard<VIEW_MODEL> {

    protected AbstractCitizenContextCardListView(Context context) {
        this(context, null, /*titleResourceId*/ 0);
        if (!isInEditMode()) {
            throw new IllegalArgumentException("Do not call");
        }
    }

    /**
     * The resource string becomes the view model's default title, which is used only if the title
     * view model is still empty.
     */
    protected AbstractCitizenContextCardListView(Context context, VIEW_MODEL viewModel, int titleResourceId) {
        super(context, viewModel);
        viewModel.setDefaultTitle(getResources().getString(titleResourceId));
    }

    /**
     * Takes the title as ready-made text; as above, a title already set on the view model is kept.
     */
    protected AbstractCitizenContextCardListView(Context context, VIEW_MODEL viewModel, String title) {
        super(context, viewModel);
        viewModel.setDefaultTitle(title);
    }

    /**
     * Override this method to create the view for a single list item.
     */
    protected abstract View createItemView(final ViewGroup parent, final LayoutInflater inflater, final ITEM_VIEW_MODEL itemViewModel);

    /**
     * You can override this if you need an extra view below the regular card view. Returning -1 means it has no extra view.
     */
    protected int getAdditionInfoView() {
        // -1 is the only value treated as meaning no extra view; any other value is used as a
        // layout resource.
        return -1;
    }

    /**
     * Returns the onClickListener to be used when a user clicks on the heading. If none is required you can use the default which returns null.
     */
    protected View.OnClickListener getHeaderClickListener() {
        return null;
    }

    /**
     * Returns the color resource which should be used as the heading background color. Return null if no color change is needed.
     */
    protected Integer getHeadingBackgroundColor() {
        // This must be a colour resource id, not a colour value, because it is resolved with
        // ContextCompat.getColor before use.
        return null;
    }

    @Override
    public final void inflate() {
        // Inflating with this as the root attaches the shared card layout directly to this view.
        final View cardView = LayoutInflater.from(getContext()).inflate(R.layout.card_citizen_abstract_card, this);

        final ViewStub viewStub = cardView.findViewById(R.id.card_citizen_abstract_card_view_stub);

        // Inflates the body later, when the view model reports that the card should now be shown.
        // A ViewStub leaves its parent once it is inflated, so a non-null parent means the body is
        // still uninflated. This check prevents a second inflation, which ViewStub would reject.
        final PropertyChangeListener listener = event -> {
            if ("SHOULD_SHOW_CHANGED".equals(event.getPropertyName())) {
                if (event.getNewValue() != null && (Boolean) event.getNewValue()) { // only react when the card becomes visible
                    if (viewStub.getParent() != null) { // the stub has not been inflated yet
                        configureViewStub(viewStub);
                    }
                }
            }
        };

        // If the card is already meant to be visible, the body is inflated now; otherwise it waits
        // for the listener.
        if (viewModel.shouldCardBeVisible()) {
            configureViewStub(viewStub);
        }

        cardView.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(viewModel, listener));
    }

    /**
     * Order matters: the stub must be inflated before the later steps can find its views, and the
     * extra view must exist before its view models are bound.
     */
    private void configureViewStub(final ViewStub viewStub) {
        viewStub.inflate();
        setupAdditionalInfoView();
        setupViewModels();
        setupAdditionInfoViewModels();
    }

    private void setupAdditionalInfoView() {
        // This stub sits inside the body that was just inflated, so it can only be found after
        // that inflation.
        final ViewStub additionalInformationViewStub = findViewById(R.id.card_additional_info_view_stub);
        if (getAdditionInfoView() == -1) {
            additionalInformationViewStub.setVisibility(GONE);
        }
        else {
            // Giving the inflated view the stub's own id means later lookups by
            // card_additional_info_view_stub return the extra view rather than the used-up stub.
            additionalInformationViewStub.setLayoutResource(getAdditionInfoView());
            additionalInformationViewStub.setInflatedId(R.id.card_additional_info_view_stub);
            additionalInformationViewStub.inflate();
        }
    }

    /**
     * Setup viewmodel for the additional info view.
     */
    protected void setupAdditionInfoViewModels() {
    }

    private void setupViewModels() {
        final TextView heading = findViewById(R.id.card_citizen_abstract_card_heading);
        TextViewAdapter.installViewModel(heading, viewModel.getCardTitleViewModel());

        // The resource is resolved once and applied to both the heading text and its surrounding
        // layout, so the two share one colour.
        final Integer headingBackgroundColor = getHeadingBackgroundColor();
        if (headingBackgroundColor != null) {
            final View headingLayout = findViewById(R.id.card_citizen_abstract_card_heading_layout);

            heading.setBackgroundColor(ContextCompat.getColor(getContext(), headingBackgroundColor));
            headingLayout.setBackgroundColor(ContextCompat.getColor(getContext(), headingBackgroundColor));
        }

        final View.OnClickListener headerClickListener = getHeaderClickListener();
        // Checked once, at setup: the click action is attached only if a listener exists and the
        // error label is hidden at this moment. Later error changes do not add or remove it.
        if (headerClickListener != null && viewModel.getErrorLabel().isGone()) {
            final View headerView = findViewById(R.id.card_citizen_abstract_card_heading);
            headerView.setOnClickListener(headerClickListener);
        }

        TextViewAdapter.installViewModel(this, R.id.card_citizen_abstract_card_empty_label, viewModel.getEmptyViewModel());

        // The error message, its information area and the send button all follow the error label,
        // while a separate view model hides the switcher that holds the normal content.
        TextViewAdapter.installViewModel(this, R.id.card_citizen_error_message, viewModel.getErrorLabel());
        VisibilityAdapter.installViewModel(this, R.id.card_citizen_error_information, viewModel.getErrorLabel().getVisibilityAndEnablementViewModel());
        ButtonAdapter.installViewModel(this, R.id.card_citizen_send_error_button,
                new ButtonViewModel(() -> {
                    // Reports the exception the view model holds at the moment of the click,
                    // together with the current activity, the button and the user context.
                    AndroidLogFileUtility.reportError(ActivityBase.getCurrentActivity(),
                            findViewById(R.id.card_citizen_send_error_button),
                            ServiceLocator.get().getUserContext(),
                            viewModel.getErrorException().getValue());
                }));
        VisibilityAdapter.installViewModel(this, R.id.card_citizen_abstract_card_switcher, viewModel.getHideWhenError());
        ViewSwitcherAdapter.installNotifierOnSwitcher(this, R.id.card_citizen_abstract_card_switcher, viewModel.getSwitcherViewModel());

        CardHighlightAdapter.installViewModel(this, R.id.cura_card, viewModel.getCardHighlightModel());
        ListSorterIconAdapter.addListSorterIcons(this, R.id.card_abstract_sorter_icon_holder_layout,
                viewModel.getListSorters(), viewModel.getListSorterCallback(), viewModel.getSorterVisibilityModel());

        VisibilityAdapter.installViewModel(this, R.id.card_citizen_abstract_card_popup_button, viewModel.getPopupVisibilityModel());
        PopupMenuAdapter.installViewModelWithAutoHiding(this, R.id.card_citizen_abstract_card_popup_button, viewModel.getPopupActions());

        // A list filter, when present, is handed to the adapter. Either way, each row is built by
        // createItemView through CardListItemViewCreateAction.
        if (viewModel.getListFiler() != null) {
            LinearLayoutListAdapter.installAdapterWithFilter(this, R.id.card_citizen_abstract_card_content_list,
                    viewModel.getItemViewModels(), new CardListItemViewCreateAction(), viewModel.getListFiler());
        }
        else {
            LinearLayoutListAdapter.installAdapter(this, R.id.card_citizen_abstract_card_content_list,
                    viewModel.getItemViewModels(), new CardListItemViewCreateAction());
        }

        installHeaderIcons();
    }

    /**
     * Sets up the header icon button, help icon and collapse/expand icon of the card.
     */
    private void installHeaderIcons() {
        // One selector, built from the main header icon type, colours both the icon button and the
        // icon text, so the two match.
        final IconicsIconAdapter.CardHeaderColoredIconSelector coloredIconSelector =
                new IconicsIconAdapter.CardHeaderColoredIconSelector(viewModel.getMainHeaderIconType());

        VisibilityAdapter.installViewModel(this, R.id.card_citizen_abstract_card_icon_button,
                viewModel.getHeaderMainIconVisibilityModel());
        IconicsImageViewAdapter.installColoredIconButton(this, R.id.card_citizen_abstract_card_icon_button,
                viewModel.getMainHeaderIconButtonViewModel(), coloredIconSelector);
        TextViewAdapter.installViewModel(this, R.id.card_citizen_abstract_card_icon_text,
                viewModel.getHeaderIconTextViewModel(), coloredIconSelector.getIconColor(null));

        // The help icon receives the title text as it is now; a title set later is not passed to
        // it again here.
        HelpOnDemandAdapter.installHelpIcon(this, R.id.help_icon,
                viewModel.getCardTitleViewModel().getValue(), viewModel.getHelpOnDemandWidgetViewModel());
        VisibilityAdapter.installViewModel(this, R.id.collapse_expand_card_icon,
                viewModel.getCollapseExpandVisibilityViewModel());
        IconicsImageViewAdapter.installCollapseExpandViewModel(this, R.id.collapse_expand_card_icon,
                viewModel.getCollapseExpandViewModel());
    }

    /**
     * Declared as an inner, non-static class so that it can call the enclosing view's
     * createItemView for each item the list adapter asks for.
     */
    private class CardListItemViewCreateAction implements LinearLayoutListAdapter.CreateListItemViewAction<ITEM_VIEW_MODEL> {

        @Override
        public View createView(ViewGroup viewGroup, LayoutInflater inflater, ITEM_VIEW_MODEL item) {
            return createItemView(viewGroup, inflater, item);
        }
    }
}
