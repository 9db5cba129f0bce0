/*
 * Base Android view for list cards on the user's own screen: it inflates one shared card layout
 * and binds every widget in it to an AbstractUserContextCardListViewModel. Only the item rows and
 * an optional heading click are left to subclasses. The title is a string resource id, used both
 * for the heading and for the help icon. All binding happens once in inflate, so values the
 * adapters receive there, such as the header icon types, are fixed at that moment.
 */
package com.privivio.cura.client.component.usercontext.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.usercontext.fragment.UserContextViewCard;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.logging.AndroidLogFileUtility;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.CardHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.HelpOnDemandAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ListSorterIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewSwitcherAdapter;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public abstract class AbstractUserContextListViewCard<VIEW_MODEL extends AbstractUserContextCardListViewModel<ITEM_VIEW_MODEL>, ITEM_VIEW_MODEL> extends
        UserContextViewCard<VIEW_MODEL> {

    private final int title;

    public AbstractUserContextListViewCard(Context context, VIEW_MODEL viewModel, int title) {
        super(context, viewModel);
        this.title = title;
    }

    /**
     * Only for the layout editor: it passes a null view model and a title of 0, and outside edit
     * mode it throws right after the delegating call.
     */
    public AbstractUserContextListViewCard(Context context) {
        this(context, null, 0);

        if (!isInEditMode()) {
            throw new IllegalArgumentException("Do not call");
        }
    }

    @Override
    public final void inflate() {

        // The shared layout is inflated into this view itself, so every findViewById and adapter
        // below looks inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.card_user_abstract_card, this);
        ((TextView)findViewById(R.id.card_user_abstract_card_heading)).setText(title);

        // The heading gets a click handler only when a subclass supplies one; with the default
        // null, no listener is installed.
        if (getHeaderClickListener() != null) {
            ViewClickAdapter.installClickListener(this, R.id.card_user_abstract_card_heading, getHeaderClickListener());
        }
        TextViewAdapter.installViewModel(this, R.id.card_user_abstract_card_empty_label, viewModel.getEmptyViewModel());
        TextViewAdapter.installViewModel(this, R.id.card_user_abstract_card_informative_text, viewModel.getInformativeTextLabel());
        TextViewAdapter.installViewModel(this, R.id.card_user_error_message, viewModel.getErrorLabel());
        VisibilityAdapter.installViewModel(this, R.id.card_user_error_information, viewModel.getErrorLabel().getVisibilityAndEnablementViewModel());
        // The report action reads the error exception when the button is tapped, not when the card
        // inflates, so it sends whatever error is current at that time.
        ButtonAdapter.installViewModel(this, R.id.card_user_send_error_button,
                new ButtonViewModel(() -> AndroidLogFileUtility.reportError(ActivityBase.getCurrentActivity(),
                        findViewById(R.id.card_user_send_error_button), ServiceLocator.get().getUserContext(),
                        viewModel.getErrorException().getValue())));
        // The item list is tied to the hide-when-error model, the same one the view model used to
        // build the secondary header icon's visibility.
        VisibilityAdapter.installViewModel(this, R.id.card_user_abstract_card_content_list,
                viewModel.getHideWhenError());
        ViewSwitcherAdapter.installNotifierOnSwitcher(this, R.id.card_user_abstract_card_switcher, viewModel.getSwitcherViewModel());
        CardHighlightAdapter.installViewModel(this, R.id.cura_card, viewModel.getCardHighlightModel());
        ListSorterIconAdapter.addListSorterIcons(this, R.id.card_abstract_sorter_icon_holder_layout,
                viewModel.getListSorters(), viewModel.getListSorterCallback(), viewModel.getSorterVisibilityModel());
        VisibilityAdapter.installViewModel(this, R.id.card_user_abstarct_card_icon_main_button, viewModel.getHeaderMainIconVisibilityModel());
        VisibilityAdapter.installViewModel(this, R.id.card_user_abstarct_card_icon_secondary_button, viewModel.getHeaderSecondaryIconVisibilityModel());
        // Each selector captures the icon type as it is now, so a later change to the view model's
        // icon type does not reach these buttons.
        IconicsIconAdapter.CardHeaderColoredIconSelector mainIconSelector = new IconicsIconAdapter.CardHeaderColoredIconSelector(viewModel.getMainHeaderIconType());
        IconicsIconAdapter.CardHeaderColoredIconSelector secondaryIconSelector = new IconicsIconAdapter.CardHeaderColoredIconSelector(viewModel.getSecondaryHeaderIconType());
        IconicsImageViewAdapter.installColoredIconButton(this, R.id.card_user_abstarct_card_icon_main_button,
                viewModel.getMainHeaderIconButtonViewModel(), mainIconSelector);
        IconicsImageViewAdapter.installColoredIconButton(this, R.id.card_user_abstarct_card_icon_secondary_button,
                viewModel.getSecondaryHeaderIconButtonViewModel(), secondaryIconSelector);
        VisibilityAdapter.installViewModel(this, R.id.card_user_abstract_card_popup_button, viewModel.getPopupVisibilityModel());
        PopupMenuAdapter.installViewModelWithAutoHiding(this, R.id.card_user_abstract_card_popup_button, viewModel.getPopupActions());
        // The help icon is labelled with the resolved title text.
        HelpOnDemandAdapter.installHelpIcon(this, R.id.help_icon, getResources().getString(this.title),
                viewModel.getHelpOnDemandWidgetViewModel());
        // Each item view model becomes a row through createItemView, so subclasses decide only how
        // a single item looks.
        LinearLayoutListAdapter.installAdapter(this,
            R.id.card_user_abstract_card_content_list,
            viewModel.getItemViewModels(),
            new LinearLayoutListAdapter.CreateListItemViewAction<ITEM_VIEW_MODEL>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, ITEM_VIEW_MODEL viewModel) {
                return createItemView(parent, inflater, viewModel);
            }
        });
    }

    /**
     * Called once per item by the list adapter installed in inflate; the returned view becomes the
     * row for that item.
     */
    protected abstract View createItemView(ViewGroup parent, LayoutInflater inflater, ITEM_VIEW_MODEL viewModel);
    
    /**
     * Override to make the heading clickable; returning null skips installing a listener.
     */
    protected SimpleAction getHeaderClickListener() {
        return null;
    }
}
