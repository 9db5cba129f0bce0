/*
 * Text widget model around a StringViewModel, with an optional start value and visibility model.
 * Beyond a plain get and set, it offers two ways to hide the widget when the text is blank, and an
 * isEmpty check that uses the same blank rule.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import org.apache.commons.lang3.StringUtils;

public class TextValueWidgetViewModel extends ValueWidgetViewModel<StringViewModel, String> {

    public TextValueWidgetViewModel() {
        super(new StringViewModel());
    }

    public TextValueWidgetViewModel(String initialValue) {
        super(new StringViewModel(initialValue));
    }

    public TextValueWidgetViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new StringViewModel(), visibilityAndEnablementViewModel);
    }

    public TextValueWidgetViewModel(String initialValue, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(new StringViewModel(initialValue), visibilityAndEnablementViewModel);
    }

    public String getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(String value) {
        this.valueViewModel.setValue(value);
    }

    public void setValueAndChangeVisibility(String value) {
        setValue(value);
        // Blank text, including whitespace only, passes true and non-blank text passes false, so
        // the invisible flag is recomputed on every call.
        setInvisible(StringUtils.isBlank(value));
    }

    public void setValueAndSetGoneIfEmpty(String value) {
        setValue(value);
        // Works like setValueAndChangeVisibility but with gone instead of invisible; for example,
        // "  " gives setGone(true) and "a" gives setGone(false).
        setGone(StringUtils.isBlank(value));
    }

    public void setInitialValue(String value) {
        this.valueViewModel.setInitialValue(value);
    }

    public static TextValueWidgetViewModel createGone() {
        return new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    }

    public static TextValueWidgetViewModel createVisibleAndEnabled() {
        return new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
    }

    /**
     * null, "" and whitespace-only text all count as empty.
     */
    public boolean isEmpty() {
        return StringUtils.isBlank(getValue());
    }
}
