/*
 * Concrete header layout that supplies the shared root layout resource and takes its host window
 * from the activity it was inflated in; child routing and padding come from
 * AbstractContextHeaderLayout.
 */
package com.privivio.cura.client.component.citizencontext;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privivio.cura.client.androidcomponents.R;

public class CitizenContextHeaderLayout extends AbstractContextHeaderLayout {

    public CitizenContextHeaderLayout(@NonNull Context context) {
        super(context);
    }

    public CitizenContextHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CitizenContextHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CitizenContextHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected @LayoutRes int getRootLayout() {
        return R.layout.activity_rootlayout;
    }

    @Override
    public Window getHostWindow() {
        // Assumes the view's context is the Activity itself; a wrapped context such as a
        // ContextThemeWrapper would make this cast throw ClassCastException.
        Activity hostActivity = (Activity) getContext();
        return hostActivity.getWindow();
    }

}
