/*
 * Binds a citizen header view to its view models: the name-and-id line, a location icon, a triage
 * plan chip, a risk behaviour indicator and, in two variants, address fields. Each public entry
 * point goes through setNameAndIdViewModels, which wires the shared name/id parts, and then adds
 * the variant's own adapters. Every adapter call yields an Uninstaller, and all of them go into
 * one list the caller keeps, so the bindings can be undone together. The name/id text is drawn by
 * TextViewModelPropertyChangeListener, which is handed to an attach-state listener together with
 * the three value models it depends on.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.domain.citizen.CitizenIdState;
import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.uihelpers.widget.riskbehaviour.RiskBehaviourAssessmentHelper;
import com.privivio.cura.client.core.uihelpers.widget.triage.TriagePlanHelper;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameIdAndAddressViewModel;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameIdAndOnelineAddressViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class CitizenNameAndIdAdapter {
    /**
     * Convenience form that allocates the Uninstaller list and returns it filled, for callers that
     * do not already hold one.
     */
    public static List<Uninstaller> installViewModel(View view, CitizenNameAndIdViewModel nameIdAndAddressViewModel) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installViewModel(view, nameIdAndAddressViewModel, uninstallers);

        return uninstallers;
    }

    public static void installViewModel(View view, CitizenNameAndIdViewModel nameIdAndViewModel, List<Uninstaller> uninstallers) {
        // setNameAndIdViewModels appends its own sub-bindings to the list as it runs; the
        // Uninstaller it returns, for the name/id attach listener, is appended after them.
        uninstallers.add(setNameAndIdViewModels(view, nameIdAndViewModel, uninstallers));
    }

    public static List<Uninstaller> installViewModelWithAddress(View view, CitizenNameIdAndAddressViewModel nameIdAndAddressViewModel) {
        List<Uninstaller> uninstallers = new ArrayList<>();
        installViewModelWithAddress(view, nameIdAndAddressViewModel, uninstallers);

        return uninstallers;
    }

    /**
     * Adds the address, city and temporary-address visibility bindings after the shared name/id
     * bindings; each of these views is looked up by id inside the given view.
     */
    public static void installViewModelWithAddress(View view, CitizenNameIdAndAddressViewModel nameIdAndAddressViewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(setNameAndIdViewModels(view, nameIdAndAddressViewModel, uninstallers));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.citizen_address, nameIdAndAddressViewModel.getCitizenAddressModel()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.citizen_city, nameIdAndAddressViewModel.getCitizenCityModel()));
        uninstallers.add(VisibilityAdapter.installViewModel(view, R.id.citizen_address_is_temporary, nameIdAndAddressViewModel.getTemporaryAddressViewModel()));
    }

    /**
     * Wires the parts shared by every variant. The text is set once right away by the listener's
     * constructor; later updates go through the attach-state listener, which receives the name, id
     * and id-state value models the text is built from. The returned Uninstaller holds that attach
     * listener and the TextView, while every other binding made here is pushed straight into
     * uninstallers.
     */
    private static Uninstaller setNameAndIdViewModels(View view, CitizenNameAndIdViewModel nameIdAndViewModel, List<Uninstaller> uninstallers) {
        TextView textView = view.findViewById(R.id.citizen_name_and_id);
        uninstallers.addAll(VisibilityAndEnablementAdapter.installViewModels(view, nameIdAndViewModel.getVisibilityModel(), R.id.citizen_name_and_id));

        TextViewModelPropertyChangeListener textViewModelPropertyChangeListener = new TextViewModelPropertyChangeListener(textView, nameIdAndViewModel);

        AdapterViewAttachStateListener adapterViewAttachStateListener = new AdapterViewAttachStateListener(
                textViewModelPropertyChangeListener,
                nameIdAndViewModel.getCitizenNameModel().getValueViewModel(),
                nameIdAndViewModel.getCitizenIdModel().getValueViewModel(),
                nameIdAndViewModel.getCitizenIdStateViewModel());

        textView.addOnAttachStateChangeListener(adapterViewAttachStateListener);

        uninstallers.add(IconicsImageViewAdapter.installViewModel(
                view,
                R.id.citizen_location_icon,
                nameIdAndViewModel.getCitizenLocationStateViewModel(),
                new CitizenLocationIconSelector()));

        // The triage chip and risk indicator live in child views found by id; their installers get
        // the context separately because their colors are resolved from resources.
        installTriagePlanChipViewModel(view.findViewById(R.id.citizen_triage_plan_chip), view.getContext(), nameIdAndViewModel.getCitizenTriagePlanIconViewModel().getValueViewModel(), uninstallers);
        installRiskIndicatorViewModel(view.findViewById(R.id.citizen_risk_behaviour_small_indicator), view.getContext(), nameIdAndViewModel.getRiskBehaviourAssessmentIndicatorViewModel(), uninstallers);

        return new Uninstaller(adapterViewAttachStateListener, textView);
    }

    /**
     * Reads the triage value once at install time: null or GREEN hides the chip, while any other
     * value shows it with a rounded rectangle background in the helper's color for that value, the
     * helper's label and black text.
     */
    private static void installTriagePlanChipViewModel(View view, Context context, ValueViewModel<TriageColorValueSet> valueViewModel, List<Uninstaller> uninstallers) {
        if (valueViewModel.getValue() == null || valueViewModel.getValue() == TriageColorValueSet.GREEN) {
            view.setVisibility(View.GONE);
        } else {
            // Set chip background
            view.setVisibility(View.VISIBLE);

            TextView triagePlanChipText = view.findViewById(R.id.triage_plan_chip_text);

            int backgroundColor = TriagePlanHelper.getBackgroundColor(context, valueViewModel.getValue());

            GradientDrawable chipBackground = new GradientDrawable();
            chipBackground.setShape(GradientDrawable.RECTANGLE);
            // The corner radius is in pixels, because GradientDrawable takes raw pixel values.
            chipBackground.setCornerRadius(32);
            chipBackground.setColor(backgroundColor);

            triagePlanChipText.setBackground(chipBackground);

            // Set chip text
            triagePlanChipText.setText(TriagePlanHelper.getColorText(context, valueViewModel.getValue()));

            // Chip text is black
            triagePlanChipText.setTextColor(Color.BLACK);
        }
    }

    /**
     * Visibility is bound before the early return, so the indicator still follows its visibility
     * model when no primary assessed color is set; in that case the bar, background and text are
     * left as the layout has them.
     */
    private static void installRiskIndicatorViewModel(View view, Context context, CitizenNameAndIdViewModel.RiskBehaviourAssessmentIndicatorViewModel indicatorViewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(VisibilityAdapter.installViewModel(view, indicatorViewModel.getVisibilityAndEnablementViewModel()));

        if (indicatorViewModel.getPrimaryAssessedColor() == null) {
            return;
        }

        // The helper returns color resource ids, which ContextCompat resolves to actual colors
        // below.
        int colorBarColor = RiskBehaviourAssessmentHelper.getColorBarColor(indicatorViewModel.getPrimaryAssessedColor());
        int backgroundColor = RiskBehaviourAssessmentHelper.getBackgroundColor(indicatorViewModel.getPrimaryAssessedColor());

        View v = view.findViewById(R.id.risk_behaviour_assessment_color_bar);
        v.setBackgroundColor(ContextCompat.getColor(context, colorBarColor));

        v = view.findViewById(R.id.risk_behaviour_assessment_content);
        v.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));

        TextView textView = view.findViewById(R.id.risk_behaviour_assessment_text);

        String textValue = indicatorViewModel.getValue();
        textView.setText(new SpannableString(textValue));
        textView.setTextColor(ContextCompat.getColor(context, R.color.triageButtonTextColor));
    }

    /**
     * Builds its own list instead of delegating. It holds the shared name/id bindings, the
     * one-line address text, and two bindings on that same text view driven by the
     * temporary-address model: one for bold weight and one that switches between the primary text
     * color and the accent color.
     */
    public static List<Uninstaller> installViewModelWithOnelineAddress(View view, CitizenNameIdAndOnelineAddressViewModel nameIdAndAddressViewModel) {
        List<Uninstaller> uninstallers = new ArrayList<>();

        uninstallers.add(setNameAndIdViewModels(view, nameIdAndAddressViewModel, uninstallers));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.citizen_address_and_city, nameIdAndAddressViewModel.getCitizenOnelineAddressModel()));

        uninstallers.add(BoldnessAdapter.installViewModel(view, R.id.citizen_address_and_city, nameIdAndAddressViewModel.getTemporaryAddressViewModel()));
        uninstallers.add(TextColorChangeAdapter.installViewModel(view, R.id.citizen_address_and_city, nameIdAndAddressViewModel.getTemporaryAddressViewModel(),
                R.color.curaTextColorPrimary, R.color.curaColorAccent));

        return uninstallers;
    }

    /**
     * Maps a location state to an icon and a color for the location image view. Null and NORMAL
     * both mean no icon, with a transparent color; ADMITTED and ACUTE_OUTPATIENT share the red
     * color but have different icons. Any constant not listed throws IllegalArgumentException in
     * both methods, so a new state must be added to both switches.
     */
    private static class CitizenLocationIconSelector implements IconicsIconAdapter.ColoredIconSelector<CitizenLocationState> {
        @Override
        public IIcon getIconImage(CitizenLocationState locationState) {
            if (locationState == null) {
                return null;
            }

            switch (locationState) {
                case NORMAL:
                    return null;
                case NOT_MOST_RECENT_ADMITTED:
                    return CuraFont.Icon.Cura_font_Admission_Not_Most_Recent;
                case ADMITTED:
                    return CommunityMaterial.Icon.cmd_bed;
                case ON_LEAVE_FROM_ADMISSION:
                    return CuraFont.Icon.Cura_font_Admission_On_Leave;
                case ACUTE_OUTPATIENT:
                    return CuraFont.Icon.Cura_font_Admission_Acute_Outpatient;
                default:
                    throw new IllegalArgumentException("Unexpected location state " + locationState);
            }
        }

        @Override
        public int getIconColor(CitizenLocationState locationState) {
            if (locationState == null) {
                return R.color.transparent;
            }
            switch (locationState) {
                case NORMAL:
                    return R.color.transparent;
                case NOT_MOST_RECENT_ADMITTED:
                    return R.color.curaColorAccent;
                case ADMITTED:
                case ACUTE_OUTPATIENT:
                    return R.color.curaImportantRed;
                case ON_LEAVE_FROM_ADMISSION:
                    return R.color.curaTextColorPrimary;
                default:
                    throw new IllegalArgumentException("Unexpected location state " + locationState);
            }
        }
    }

    /**
     * Maps a triage color to a drawable: null and GREEN give none, while YELLOW and RED give
     * drawables built once in the constructor, so every call for the same color returns the same
     * instance.
     */
    private static class CitizenTriagePlanIconSelector implements IconicsIconAdapter.DrawableSelector<TriageColorValueSet> {

        private final Drawable yellow;
        private final Drawable red;

        public CitizenTriagePlanIconSelector(Context context) {
            // Construct all icons here to reuse the same drawables
            this.yellow = getYellowDrawable(context);
            this.red = new IconicsDrawableBuilder(context)
                    .icon(CuraFont.Icon.Cura_font_TriageIndicationRed)
                    .sizeRes(R.dimen.curaCardItemIconSize)
                    .colorRes(R.color.curaImportantRed)
                    .build();
        }

        @Override
        public Drawable getDrawable(TriageColorValueSet colorSet) {
            if (colorSet == null) {
                return null;
            }

            switch (colorSet) {
                case GREEN:
                    return null;
                case YELLOW:
                    return yellow;
                case RED:
                    return red;
                default:
                    throw new IllegalArgumentException("Unexpected location state " + colorSet);
            }
        }

        /**
         * Stacks two icons: a yellow triage icon at card-item size, with a smaller black icon on
         * top. setLayerInset on layer 1, the second icon, insets it by 8 pixels on every side
         * within the layer drawable's bounds.
         */
        private Drawable getYellowDrawable(Context context) {
            Drawable first = new IconicsDrawableBuilder(context)
                    .icon(CuraFont.Icon.Cura_font_Triage)
                    .sizeRes(R.dimen.curaCardItemIconSize)
                    .colorRes(R.color.triageYellow)
                    .build();

            Drawable second = new IconicsDrawableBuilder(context)
                    .icon(CuraFont.Icon.Cura_font_TriageYellow2)
                    .sizeRes(R.dimen.curaTextViewIconSize)
                    .color(Color.BLACK)
                    .build();

            LayerDrawable baseLayer = new LayerDrawable(new Drawable[]{first, second});
            baseLayer.setLayerInset(1, 8, 8, 8, 8);

            return baseLayer;
        }
    }

    /**
     * Renders the name followed by the id in one TextView and colors the id by the id-state model.
     * The constructor calls setText, so the view is filled before any change event arrives.
     */
    private static class TextViewModelPropertyChangeListener implements PropertyChangeListener {
        private final TextView textView;
        private final CitizenNameAndIdViewModel nameIdAndAddressViewModel;

        public TextViewModelPropertyChangeListener(TextView textView, CitizenNameAndIdViewModel nameIdAndAddressViewModel) {
            this.textView = textView;
            this.nameIdAndAddressViewModel = nameIdAndAddressViewModel;

            setText();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Only the VALUE_CHANGED property triggers a redraw, and other property names are
            // ignored. Each redraw rebuilds the whole text from the current name, id and id-state
            // values.
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                setText();
            }
        }

        /**
         * The name gets a sans-serif typeface span, and the id gets a color span that starts after
         * the separating space. For name Ann and id 123 the text is Ann 123, with the typeface
         * over 0 to 3 and the color over 4 to 7. The name must be non-null, since its length is
         * read.
         */
        private void setText() {
            String nameValue = nameIdAndAddressViewModel.getCitizenNameModel().getValue();
            String citizenId = nameIdAndAddressViewModel.getCitizenIdModel().getValue();

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(nameValue);
            stringBuilder.setSpan(new TypefaceSpan("sans-serif"), 0, nameValue.length(), 0);
            stringBuilder.append(" ").append(citizenId);
            stringBuilder.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(textView.getContext(), getIdTextColor(nameIdAndAddressViewModel.getCitizenIdStateViewModel().getValue()))),
                    nameValue.length() + 1, stringBuilder.length(), 0);

            textView.setText(stringBuilder);
        }

        /**
         * DEAD gives red, REPLACEMENT_ID gives the accent color, and every other state gives the
         * primary text color. A null state throws NullPointerException, as a Java switch on an
         * enum does.
         */
        private static int getIdTextColor(CitizenIdState state) {
            switch (state) {
                case DEAD:
                    return R.color.curaImportantRed;
                case REPLACEMENT_ID:
                    return R.color.curaColorAccent;
                default:
                    return R.color.curaTextColorPrimary;
            }
        }
    }
}
