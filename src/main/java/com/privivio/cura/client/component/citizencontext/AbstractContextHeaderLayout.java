/*
 * Header container that inflates a root layout chosen by the subclass, one that holds a
 * CoordinatorLayout. It then reroutes children added to it, from XML or code, into that
 * coordinator instead of itself. Routed children get coordinator layout params with either a
 * scrolling-view behaviour or the behaviour named in their XML layout_behavior attribute. The
 * nested InternalLayoutParams resolves that name by reflection, through a per-thread constructor
 * cache. Unless customPadding is set, the three-argument addView also applies the standard
 * activity padding: inside a NestedScrollView, or as margins on any other view.
 */
package com.privivio.cura.client.component.citizencontext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractContextHeaderLayout extends FrameLayout implements EdgeToEdgeCompliant {

    /**
     * Set once in init from the inflated root; every addView override depends on it being
     * non-null.
     */
    private CoordinatorLayout coordinatorLayout;
    /**
     * Read from the customPadding styled attribute, default false; when true, addView leaves
     * children's padding and margins untouched.
     */
    private boolean customPadding;

    public AbstractContextHeaderLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AbstractContextHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AbstractContextHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AbstractContextHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * All constructors funnel here, so the subclass's getRootLayout() runs during super
     * construction, before subclass fields are initialised; implementations must return a constant
     * resource id.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so inflation does not attach the root; it is attached
        // explicitly below.
        View root = layoutInflater.inflate(getRootLayout(), this, false);

        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.ActivityHeaderLayout_Params);
        try {
            customPadding = params.getBoolean(R.styleable.ActivityHeaderLayout_Params_customPadding, false);
        } finally {
            // The TypedArray is recycled even if reading throws, hence the finally.
            params.recycle();
        }

        // The root layout must contain a view with this id, otherwise the field stays null and
        // later addView calls throw NullPointerException.
        coordinatorLayout = root.findViewById(R.id.mainCoordinatorLayout);

        // Calls super.addView to attach the root to this FrameLayout directly; the overridden
        // addView would instead try to put the root into coordinatorLayout itself.
        super.addView(root, -1, new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateSystemBarsSpacing();
    }

    /**
     * The window of the activity that hosts the header; not named getWindow, which View has.
     */
    public abstract Window getHostWindow();

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getResources().getColor(R.color.curaColorPrimary, getContext().getTheme());
    }

    protected abstract @LayoutRes int getRootLayout();

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Starts from fresh WRAP_CONTENT coordinator params and copies only width, height and
        // behaviour from the incoming params; margins or gravity on the incoming params are not
        // carried over.
        CoordinatorLayout.LayoutParams lp = this.generateLayoutParams();

        // XML children arrive with InternalLayoutParams and keep the behaviour they declared,
        // which is null when they gave no layout_behavior; any other params get
        // ScrollingViewBehavior, which lays the child out below the app bar.
        if (params instanceof InternalLayoutParams) {
            lp.setBehavior(((InternalLayoutParams) params).getBehavior());
        } else {
            lp.setBehavior(new AppBarLayout.ScrollingViewBehavior(getContext(), null));
        }

        if (params != null) {
            lp.width = params.width;
            lp.height = params.height;
        }

        if (!customPadding) {
            // A scroll view is padded on its first child rather than given margins, so the padding
            // scrolls with the content; the scroll view must already hold a child, as it does when
            // inflated from XML, or getChildAt(0) returns null.
            if (child instanceof NestedScrollView) {
                ((NestedScrollView)child).getChildAt(0).setPaddingRelative(
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityStartPadding),
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityTopPadding),
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityEndPadding),
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityBottomPadding)
                );
            } else {
                lp.setMargins(
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityStartPadding),
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityTopPadding),
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityEndPadding),
                        getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityBottomPadding)
                );
            }
        }

        requestLayout();
        invalidate();
        coordinatorLayout.addView(child, index, lp);
    }

    @Override
    public void addView(View child, int width, int height){
        CoordinatorLayout.LayoutParams lp = this.generateLayoutParams();

        lp.setBehavior(new AppBarLayout.ScrollingViewBehavior(getContext(), null));
        lp.width = width;
        lp.height = height;

        requestLayout();
        invalidate();
        coordinatorLayout.addView(child, lp);
    }

    private CoordinatorLayout.LayoutParams generateLayoutParams() {
        return new CoordinatorLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Overrides ViewGroup's XML variant so LayoutInflater builds InternalLayoutParams for children
     * declared inside this layout, keeping their layout_behavior for addView to read.
     */
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new InternalLayoutParams(this.getContext(), attrs);
    }

    /**
     * Carries a behaviour resolved from XML attributes into addView; mBehaviorResolved records
     * whether the attribute was present.
     */
    private static class InternalLayoutParams extends LayoutParams {
        private CoordinatorLayout.Behavior mBehavior;
        private boolean mBehaviorResolved = false;

        public InternalLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);

            try {
                this.mBehaviorResolved = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
                if (this.mBehaviorResolved) {
                    this.mBehavior = parseBehavior(context, attrs, a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior));
                }
            } finally {
                a.recycle();
            }

        }

        public CoordinatorLayout.Behavior getBehavior() {
            return this.mBehavior;
        }

        /**
         * Resolves a behaviour class name. With app package "app.pkg", ".MyBehavior" becomes
         * "app.pkg.MyBehavior". A name with no '.' (char code 46) gets the CoordinatorLayout
         * package prefix, and full names are used as given. The class needs a public (Context,
         * AttributeSet) constructor, and any failure is rethrown as a RuntimeException naming the
         * class.
         */
        static CoordinatorLayout.Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
            if (TextUtils.isEmpty(name)) {
                return null;
            } else {
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                } else if (name.indexOf(46) < 0 && !TextUtils.isEmpty(AbstractContextHeaderLayout.WIDGET_PACKAGE_NAME)) {
                    name = AbstractContextHeaderLayout.WIDGET_PACKAGE_NAME + '.' + name;
                }

                try {
                    // The cache is per thread, so no locking is needed; the first lookup on a
                    // thread creates an empty map.
                    Map<String, Constructor<CoordinatorLayout.Behavior>> constructors = sConstructors.get();
                    if (constructors == null) {
                        constructors = new HashMap();
                        AbstractContextHeaderLayout.sConstructors.set(constructors);
                    }

                    Constructor<CoordinatorLayout.Behavior> c = constructors.get(name);
                    if (c == null) {
                        Class<?> clazz = Class.forName(name, true, context.getClassLoader());
                        c = (Constructor<CoordinatorLayout.Behavior>) clazz.getConstructor(AbstractContextHeaderLayout.CONSTRUCTOR_PARAMS);
                        c.setAccessible(true);
                        constructors.put(name, c);
                    }

                    // A new behaviour instance is made on each call; only the constructor is
                    // cached.
                    return (CoordinatorLayout.Behavior) c.newInstance(context, attrs);
                } catch (Exception e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
        }
    }

    /**
     * Package of CoordinatorLayout, used to complete short behaviour names; when it is null, short
     * names are used as given.
     */
    static final String WIDGET_PACKAGE_NAME;
    static final ThreadLocal<Map<String, Constructor<CoordinatorLayout.Behavior>>> sConstructors;
    static final Class<?>[] CONSTRUCTOR_PARAMS;

    static {
        Package pkg = CoordinatorLayout.class.getPackage();
        WIDGET_PACKAGE_NAME = pkg != null ? pkg.getName() : null;
        sConstructors = new ThreadLocal();
        CONSTRUCTOR_PARAMS = new Class[]{Context.class, AttributeSet.class};
    }

}
