/*
 * Gives the base context header layout the two things it asks for in the user context: the root
 * layout resource and the window of the hosting activity. The four constructors only forward to
 * the matching base constructors.
 */
package com.privivio.cura.client.component.usercontext;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Window;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.AbstractContextHeaderLayout;

/**
 * Header layout shown in the user context.
 */

public class UserContextHeaderLayout extends AbstractContextHeaderLayout {

    public UserContextHeaderLayout(Context context) {
        super(context);
    }

    public UserContextHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserContextHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserContextHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getRootLayout() {
        return R.layout.activity_rootlayout;
    }

    /**
     * The view's context must be an Activity itself; if it is a wrapper such as a
     * ContextThemeWrapper, the cast throws ClassCastException.
     */
    @Override
    public Window getHostWindow() {
        return ((Activity) getContext()).getWindow();
    }
}
