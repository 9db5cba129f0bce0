/*
 * Text widget model that keeps a string value and ties its visibility to whether there is text to
 * show. The set-and-change-visibility methods write the value first, then mark the label gone for
 * empty text and visible and enabled otherwise. The resourced variants first look up a string
 * through ResourceManager, using the given key and value, and then do the same. hideIfEmpty and
 * isEmpty treat whitespace-only text as empty, while setValueAndChangeVisibility does not.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.text.Format;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class LabelWidgetViewModel extends ValueWidgetViewModel<StringViewModel, String> {

    public LabelWidgetViewModel(String value, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new StringViewModel(value), visibilityAndEnablementViewModel);
    }

    public LabelWidgetViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        // Starts with an empty string rather than null.
        this("", visibilityAndEnablementViewModel);
    }

    public LabelWidgetViewModel(String value) {
        // Builds a new default visibility model here rather than handing none to the base class.
        super(new StringViewModel(value), new VisibilityAndEnablementViewModel());
    }

    public LabelWidgetViewModel() {
        this("");
    }

    public static LabelWidgetViewModel createGone() {
        return new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    public static LabelWidgetViewModel createGone(String value) {
        return new LabelWidgetViewModel(value, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    public static LabelWidgetViewModel createVisibleAndEnabled() {
        return new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }

    public String getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(String value) {
        this.valueViewModel.setValue(value);
    }

    public void setValueAndChangeVisibility(String value) {
        setValue(value);
        // isEmpty only catches null and "", so a value of " " is stored and made visible, whereas
        // hideIfEmpty would hide it because it uses isBlank.
        if (StringUtils.isEmpty(value)) {
            setGone();
        } else {
            setVisibleAndEnabled();
        }
    }

    public void setResourcedValueAndVisibility(
            ResourceManager resourceManager,
            String resourceKey,
            String value) {

        String resourcedValue = null;
        // Blank input skips the lookup and leaves null, which hides the label; for example, "  "
        // hides it, while "x" shows the result of getResource(resourceKey, "x").
        if (StringUtils.isNotBlank(value)) {
            resourcedValue = resourceManager.getResource(resourceKey, value);
        }
        setValueAndChangeVisibility(resourcedValue);
    }

    public void setResourcedValueAndVisibility(
            ResourceManager resourceManager,
            String resourceKey,
            Format formatter,
            Date date) {

        String resourcedValue = null;
        if (date != null) {
            // A null date hides the label; otherwise the date is formatted first and the text is
            // passed to the resource lookup, so formatter must be non-null whenever a date is
            // given.
            resourcedValue = resourceManager.getResource(resourceKey, formatter.format(date));
        }
        setValueAndChangeVisibility(resourcedValue);
    }

    /**
     * Only ever hides: a non-blank value leaves the visibility as it is.
     */
    public void hideIfEmpty() {
        if (StringUtils.isBlank(getValue())) {
            setGone();
        }
    }

    public static LabelWidgetViewModel createWithVisibility(String value, VisibilityAndEnablement visibility) {
        return new LabelWidgetViewModel(value, new VisibilityAndEnablementViewModel(visibility));
    }

    public boolean isEmpty() {
        return StringUtils.isBlank(getValue());
    }
}
