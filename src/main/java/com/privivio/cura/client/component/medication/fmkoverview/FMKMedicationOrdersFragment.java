/*
 * Builds the FMK medication orders screen by binding its views to a view model taken from the
 * service locator, mostly through adapter helpers. In portrait, only pull-to-refresh and the model
 * are set up and the method returns early, so no bindings, initial fetch or options menu follow.
 * In landscape it binds info lines, state icons, buttons and the orders table, then starts the
 * initial fetch and enables the options menu. Menu choices, pull-to-refresh, SOSI login retries
 * and perf-token updates are all passed to the same model, which is unregistered when the view is
 * destroyed. Nested selectors turn model state into icons, colors or prebuilt drawables.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.configuration.ScreenUtility;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

public class FMKMedicationOrdersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RetryLoginToSOSI {
    /**
     * Set in onCreateView, so it stays null until the view exists; populatePerfTokenAfterFetch
     * checks for that case.
     */
    private FMKMedicationOrdersViewModel model;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fmk_medication_orders, container, true);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Obtained before the orientation check so onRefresh, retrySOSILogin and onDestroyView
        // have a model in portrait too.
        model = ServiceLocator.get().getFMKMedicationOrdersViewModel();
        // The portrait return skips setHasOptionsMenu, so onCreateOptionsMenu and
        // onOptionsItemSelected are not called in that layout.
        if (ScreenUtility.isPortrait(getContext())) {
            return view;
        }
        final View isInaccurateView = view.findViewById(R.id.fmk_is_inaccurate);
        // The inaccuracy line gets a fixed icon and text from the same view model, whose
        // visibility model then shows or hides the whole line.
        IconicsImageViewAdapter.installColoredIcon(isInaccurateView, com.privivio.cura.client.androidcore.R.id.info_line_icon, CuraFont.Icon.Cura_font_Limitations_Off, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary);
        TextViewAdapter.installViewModel(isInaccurateView, com.privivio.cura.client.androidcore.R.id.info_line_text, model.getIsInaccurateViewModel());
        TextViewAdapter.installViewModel(view, R.id.medication_locally_last_approved_by, model.getLastApprovedByVievModel());
        TextViewAdapter.installViewModel(view, R.id.fmk_medication_last_reviewed_by, model.getLastReviewedByViewModel());

        VisibilityAdapter.installViewModel(isInaccurateView, model.getIsInaccurateViewModel().getVisibilityAndEnablementViewModel());

        // The information icon's taps go to the card details button view model.
        IconicsImageViewAdapter.installColoredIcon(view, R.id.fmk_card_details, CommunityMaterial.Icon2.cmd_information, com.privivio.cura.client.androidcore.R.color.curaColorAccent, model.getCardDetailsButtonViewModel());
        // Three drawables are built once: faded for NONE, accent for ACTIVE, and for PAUSED the
        // accent icon with a red cross on a white patch.
        DosageDispenseInfoDrawableProvider drawableProvider = new DosageDispenseInfoDrawableProvider(
                new IconicsDrawableBuilder(getContext()).icon(CuraFont.Icon.Cura_font_Metered_Dose).sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaToolbarIconSize).color(FMKMedicationOrdersFragment.getIconColor(getContext(), false)).build(),
                new IconicsDrawableBuilder(getContext()).icon(CuraFont.Icon.Cura_font_Metered_Dose).sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaToolbarIconSize).color(FMKMedicationOrdersFragment.getIconColor(getContext(), true)).build(),
                generatePausedDosageDispenseIcon(getContext()));
        IconicsImageViewAdapter.installViewModel(view, R.id.fmk_last_dosage_dispense_info, model.getLastDosageDispenseInfoIconViewModel(), drawableProvider, model.getLastDosageDispenseInfoDetailsButtonModel());
        // Loose prescriptions always show the same glyph; only its color follows the boolean
        // state.
        IconicsImageViewAdapter.installViewModel(view, R.id.fmk_loose_prescriptions, model.getLoosePrescriptionsInfoIconViewModel(), new LoosePrescriptionsIconProvider(), model.getLoosePrescriptionsInfoButtonViewModel());

        ButtonAdapter.installViewModel(view, R.id.fmk_card_approve, model.getApproveViewModel());
        TextViewAdapter.installViewModel(view, R.id.fmk_is_registered_to_municipality_label, model.getRegisteredToMunicipalityLabel());
        TextViewAdapter.installViewModel(view, R.id.fmk_active_internal_organizations_label, model.getActiveInternalOrganizationsLabel());
        // The managing organizations icon switches between a link and a broken link, each with its
        // own color.
        IconicsImageViewAdapter.installViewModel(view, R.id.fmk_managing_organizations, model.getManagingOrganizationIconModel(), new ManagingOrganizationIconSelector(), model.getManagingOrganizationsButtonViewModel());
        TextViewAdapter.installViewModel(view, R.id.fmk_historic_data_info, model.getHistoricSearchViewModel());
        // The historic data text is also the click target that changes the search filter.
        ViewClickAdapter.installClickListener(view, R.id.fmk_historic_data_info, model.getHistoricSearchChangeFilterAction());

        LinearLayout tableContainer = view.findViewById(R.id.fmk_medication_orders_table_container);
        // The table view and TableLayoutListAdapter share the container; the adapter renders the
        // item view models and the privately marked info row into it.
        FMKMedicationOrdersTableView tableView = new FMKMedicationOrdersTableView(view.getContext(), tableContainer, model);
        InfoRowViewModel privatelyMarkedViewModel = model.getPrivatelyMarkedViewModel();

        TableLayoutListAdapter.installAdapter(tableContainer, R.id.fmk_medication_orders_table_container, model.getFMKMedicationOrdersItemViewModels(), privatelyMarkedViewModel, tableView);

        // Runs only after every binding is installed, so the views are already attached when the
        // first fetch starts.
        model.fetchDataInitially();
        // Without this the fragment's menu items are never inflated or bound.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Resolves a color value, not a resource id: accent when active, faded text color otherwise.
     */
    private static int getIconColor(Context context, boolean active) {
        if (active) {
            return ContextCompat.getColor(context, com.privivio.cura.client.androidcore.R.color.curaColorAccent);
        } else {
            return ContextCompat.getColor(context, com.privivio.cura.client.androidcore.R.color.curaFadedTextColor);
        }
    }

    /**
     * Stacks three layers: the full dose icon at the bottom, then a white patch and a red cross,
     * both inset from the left and top by combinedIconPadding. With a 24 px icon and 8 px padding,
     * the patch and cross fill the square from 8,8 to 24,24, so the cross covers the bottom-right
     * corner.
     */
    private Drawable generatePausedDosageDispenseIcon(Context context) {
        Drawable dosageDispenseDrawable = new IconicsDrawableBuilder(context).icon(CuraFont.Icon.Cura_font_Metered_Dose).sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaToolbarIconSize).color(FMKMedicationOrdersFragment.getIconColor(context, true)).build();
        Drawable backgroundDrawable = new ColorDrawable(Color.WHITE);

        Drawable crossDrawable = new IconicsDrawableBuilder(context).icon(CuraFont.Icon.Cura_font_Limitations_Off).sizeRes(com.privivio.cura.client.androidcore.R.dimen.curaCloseDialogIconSize).color(Color.RED).build();
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{dosageDispenseDrawable, backgroundDrawable, crossDrawable});
        int dimensionPixelOffset = context.getResources().getDimensionPixelOffset(R.dimen.combinedIconPadding);
        layerDrawable.setLayerInset(1, dimensionPixelOffset, dimensionPixelOffset, 0, 0);
        layerDrawable.setLayerInset(2, dimensionPixelOffset, dimensionPixelOffset, 0, 0);
        return layerDrawable;
    }

    /**
     * Called by the activity as the measurement ends; does nothing if the view was never created.
     */
    public void populatePerfTokenAfterFetch(PerfToken perfToken) {
        if (model != null)
            model.updatePerfTokenAfterLoad(perfToken);
    }

    @Override
    public void retrySOSILogin() {
        model.retrySOSILogin();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the model with the view; onCreateView fetches it again if the view is
        // rebuilt.
        model.unregister();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than waiting for the fetch, so its state does not
        // track the reload.
        swipeRefreshLayout.setRefreshing(false);
        model.fetchData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fmk_overview, menu);
        ActionBarIcon.setIcon(this, R.id.fmk_prescriptions_action, menu, CommunityMaterial.Icon.cmd_cart_plus);
        ActionBarIcon.setIcon(this, R.id.fmk_update_dose_dispensed_medication_sync, menu, CuraFont.Icon.Cura_font_Metered_dose_sync);
        ActionBarIcon.setIcon(this, R.id.fmk_update_dose_dispensed_medication_attention, menu, CuraFont.Icon.Cura_font_Metered_dose_attention);
        // Visibility of the two dose-dispense update items and the loose effectuations item
        // follows the model's visibility models.
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.fmk_update_dose_dispensed_medication_sync, model.getShowDoseDispenseCardButtonSyncViewModel().getVisibilityAndEnablementViewModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.fmk_update_dose_dispensed_medication_attention, model.getShowDoseDispenseCardButtonAttentionViewModel().getVisibilityAndEnablementViewModel());
        MenuItemAdapter.installVisibilityModel(this, menu, R.id.fmk_view_loose_effectuations, model.getShowLooseEffectuationsButtonViewModel().getVisibilityAndEnablementViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.fmk_prescriptions_action) {
            model.showPrescriptionsDialog();
            return true;
        } else if (itemId == R.id.fmk_show_medication_dose_dispense_card_action) {
            model.showDoseDispenseCard();
            return true;
        } else if (itemId == R.id.fmk_view_reorders) {
            model.showReorderList();
            return true;
        } else if (itemId == R.id.fmk_view_loose_effectuations) {
            // Goes through the button view model's click instead of a model method, so it runs
            // whatever action that view model holds.
            model.getShowLooseEffectuationsButtonViewModel().click();
            return true;
        } else if (itemId == R.id.fmk_update_dose_dispensed_medication_sync || itemId == R.id.fmk_update_dose_dispensed_medication_attention) {
            model.updateDoseDispensedMedication();
            return true;
        }
        // Ids not handled here are passed to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns color resource ids, not color values: green with a link icon when true, disabled
     * color with a broken link when false; a null value fails on unboxing.
     */
    private static class ManagingOrganizationIconSelector implements IconicsIconAdapter.ColoredIconSelector<Boolean> {

        @Override
        public int getIconColor(Boolean value) {
            if (value) {
                return R.color.curaOkayGreen;
            } else {
                return R.color.curaDisabledIconColor;
            }
        }

        @Override
        public IIcon getIconImage(Boolean value) {
            if (value) {
                return CommunityMaterial.Icon2.cmd_link_variant;
            } else {
                return CommunityMaterial.Icon2.cmd_link_variant_off;
            }
        }

    }

    /**
     * The glyph is fixed; only the color changes, accent for true and faded for false, as color
     * resource ids.
     */
    private static class LoosePrescriptionsIconProvider implements IconicsIconAdapter.ColoredIconSelector<Boolean> {

        @Override
        public IIcon getIconImage(Boolean state) {
            return CuraFont.Icon.Cura_font_LoosePrescriptions;
        }

        @Override
        public int getIconColor(Boolean state) {
            if (state) {
                return com.privivio.cura.client.androidcore.R.color.curaColorAccent;
            } else {
                return com.privivio.cura.client.androidcore.R.color.curaFadedTextColor;
            }
        }
    }

    /**
     * Returns one of the three drawables passed in, so the same instances are reused on every
     * state change.
     */
    private static class DosageDispenseInfoDrawableProvider implements IconicsIconAdapter.DrawableSelector<FMKMedicationOrdersViewModel.FMKDosageDispenseState> {

        Drawable noDosageDispensedDrawable;
        Drawable activeDosageDispensedDrawable;
        Drawable pausedDosageDispensedDrawable;

        DosageDispenseInfoDrawableProvider(Drawable emptyDosageDispensedImage, Drawable blueDosageDispensedImage, Drawable pausedDosageDispensedDrawable) {
            this.noDosageDispensedDrawable = emptyDosageDispensedImage;
            this.activeDosageDispensedDrawable = blueDosageDispensedImage;
            this.pausedDosageDispensedDrawable = pausedDosageDispensedDrawable;
        }

        @Override
        public Drawable getDrawable(FMKMedicationOrdersViewModel.FMKDosageDispenseState state) {
            switch (state) {
                case NONE:
                    return noDosageDispensedDrawable;
                case ACTIVE:
                    return activeDosageDispensedDrawable;
                case PAUSED:
                    return pausedDosageDispensedDrawable;
                default:
                    // Any other state throws IllegalStateException; a null state fails in the
                    // switch itself with a NullPointerException.
                    throw new IllegalStateException("Unknown state: " + state);
            }
        }

    }
}
