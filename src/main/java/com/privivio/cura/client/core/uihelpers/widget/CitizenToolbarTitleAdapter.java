/*
 * Shows a citizen's identifier and status in a toolbar subtitle as styled text, with colored
 * spans, a no-resuscitation icon and red status labels. installCitizenInfoSubTitleViewModel sets a
 * plain subtitle and then registers a listener. That listener takes the toolbar's private subtitle
 * TextView by reflection and writes the styled text straight into it, both at construction and on
 * each VALUE_CHANGED event. Labels come from the ResourceManager by key.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.citizencontext.CitizenSubtitleModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;
import com.privivio.cura.client.core.util.viewmodel.CitizenSubtitleViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CitizenToolbarTitleAdapter {
    public static void installCitizenInfoSubTitleViewModel(Toolbar toolbar, CitizenSubtitleViewModel citizenSubtitleViewModel, ResourceManager resourceManager) {
        Objects.requireNonNull(toolbar, "Toolbar may not be null");

        // Setting a subtitle first makes Toolbar create its subtitle TextView, which the
        // listener's constructor then reads by reflection; the styled text replaces this plain
        // subtitle at once.
        toolbar.setSubtitle(citizenSubtitleViewModel.getValue().getCitizenIdentifierString());

        citizenSubtitleViewModel.addPropertyChangeListener(new SubTitleTextAppearancePropertyChangeListener(toolbar, citizenSubtitleViewModel, resourceManager));
    }

    private static class SubTitleTextAppearancePropertyChangeListener implements PropertyChangeListener {
        private static final String DELIMITER = " / ";

        private final TextView textView;
        private final CitizenSubtitleViewModel citizenSubtitleViewModel;
        private final ResourceManager resourceManager;

        public SubTitleTextAppearancePropertyChangeListener(Toolbar toolbar, CitizenSubtitleViewModel citizenSubtitleViewModel, ResourceManager resourceManager) {
            try {
                // mSubtitleTextView is a private field of the AppCompat Toolbar; if it cannot be
                // found or read, construction fails with an IllegalStateException that wraps the
                // cause.
                Field field = Toolbar.class.getDeclaredField("mSubtitleTextView");
                field.setAccessible(true);

                this.textView = (TextView) field.get(toolbar);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not find or access field mSubtitleTextView", e);
            }

            this.citizenSubtitleViewModel = citizenSubtitleViewModel;
            this.resourceManager = resourceManager;

            setTitleText();
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if ("VALUE_CHANGED".equals(evt.getPropertyName())) {
                setTitleText();
            }
        }

        /**
         * Rebuilt from scratch on each call. A deceased citizen gets only the deceased label, plus
         * the invalid-record label when hasValidRecord is true, all in red; the no-resuscitation
         * icon and the admission and guardian labels are skipped. Otherwise the identifier is
         * colored accent for a replacement id, or the toolbar color if not, and the labels follow
         * in red.
         */
        private void setTitleText() {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

            CitizenSubtitleModel citizenSubtitleModel = citizenSubtitleViewModel.getValue();

            stringBuilder.append(citizenSubtitleModel.getCitizenIdentifierString() + " ");

            if (citizenSubtitleModel.isDeceased()) {
                stringBuilder.append(this.resourceManager.getResource("citizen_context_toolbar_deceased_info_label"));

                if (citizenSubtitleModel.hasValidRecord()) {
                    stringBuilder.append(DELIMITER + this.resourceManager.getResource("citizen_context_toolbar_invalid_record"));
                }

                // Apply red color to whole string (if deceased)
                stringBuilder.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(this.textView.getContext(), R.color.curaImportantRed)),
                        0, stringBuilder.length(), 0);
            } else {
                // The span runs from 0 to the current length, which covers only the identifier and
                // its trailing space.
                if (citizenSubtitleModel.hasReplacementId()) {
                    stringBuilder.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(this.textView.getContext(), R.color.curaColorAccent)),
                            0, stringBuilder.length(), 0);
                } else {
                    stringBuilder.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(this.textView.getContext(), R.color.curaToolbarTextColor)),
                            0, stringBuilder.length(), 0);
                }

                if (citizenSubtitleModel.noResuscitation) {
                    addNoResuscitationIcon(stringBuilder);
                }

                // The status labels collected here are joined with the delimiter and styled red as
                // one block.
                List<String> restartExpressions = new ArrayList<>();

                // The admitted label is followed by a space and then one qualifier: the
                // not-most-recent label, or, for the most recent admission, an on-leave or
                // acute-outpatient label. Any other location state adds nothing and leaves the
                // trailing space.
                if (citizenSubtitleModel.isAdmitted()) {
                    StringBuilder admitted = new StringBuilder();
                    admitted.append(this.resourceManager.getResource("citizen_context_toolbar_admitted_info_label")).append(" ");

                    if (!citizenSubtitleModel.isMostRecentAdmission()) {
                        admitted.append(this.resourceManager.getResource("citizen_context_toolbar_admitted_not_most_recent_info_label"));
                    } else {
                        switch (citizenSubtitleModel.getCitizenLocationState()) {
                            case ON_LEAVE_FROM_ADMISSION:
                                admitted.append(this.resourceManager.getResource("citizen_context_toolbar_admitted_on_leave"));
                                break;
                            case ACUTE_OUTPATIENT:
                                admitted.append(this.resourceManager.getResource("citizen_context_toolbar_admitted_acute_outpatient"));
                                break;
                            default:
                        }
                    }

                    restartExpressions.add(admitted.toString());
                }

                if (citizenSubtitleModel.hasGuardian()) {
                    restartExpressions.add(this.resourceManager.getResource("citizen_context_toolbar_guardian_info_label"));
                }

                if (citizenSubtitleModel.hasValidRecord()) {
                    restartExpressions.add(this.resourceManager.getResource("citizen_context_toolbar_invalid_record"));
                }

                // Example: identifier 123 gives 123 plus a space, length 4, and the icon space
                // sits at 4. A divider " | " in the divider color fills 5 to 8, and the red labels
                // start at 8. Without the icon, the labels start at 4, right after the
                // identifier's space.
                if (!restartExpressions.isEmpty()) {
                    int startIndex = stringBuilder.length();

                    if (citizenSubtitleModel.noResuscitation) {
                        stringBuilder.append(" | ");

                        stringBuilder.setSpan(new ForegroundColorSpan(
                                        ContextCompat.getColor(this.textView.getContext(), R.color.divider_color)),
                                startIndex, stringBuilder.length(), 0);

                        startIndex = stringBuilder.length();
                    }

                    String restartText = String.join(DELIMITER, restartExpressions);
                    stringBuilder.append(restartText);

                    // Apply red color to restart expressions
                    stringBuilder.setSpan(new ForegroundColorSpan(
                                    ContextCompat.getColor(this.textView.getContext(), R.color.curaImportantRed)),
                            startIndex, stringBuilder.length(), 0);
                }
            }

            this.textView.setText(stringBuilder);
        }

        /**
         * Appends one space and covers it with an ImageSpan, so the red icon is drawn in place of
         * that character, aligned to the bottom of the text. A new drawable is built on every
         * call.
         */
        private void addNoResuscitationIcon(SpannableStringBuilder stringBuilder) {
            stringBuilder.append(" ");

            Drawable drawable = new IconicsDrawableBuilder(this.textView.getContext())
                    .icon(CuraFont.Icon.Cura_font_union)
                    .sizeRes(R.dimen.curaNormalSizeIcon)
                    .color(ContextCompat.getColor(this.textView.getContext(), R.color.curaImportantRed))
                    .build();

            stringBuilder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM),
                    stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
