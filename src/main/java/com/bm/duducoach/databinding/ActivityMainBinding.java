/*
 * Makes the home view tree available as typed fields: the banner ViewPager and its dot container,
 * the wheel ImageView and seven TextView entries. The static block gives the ids slots 1 to 10,
 * mapBindings walks the root and fills an eleven-slot array, and the constructor casts each slot
 * into its field. bind admits only a root carrying this layout's tag. Afterwards the binding is
 * dirty until executeBindings clears it, and it never writes data into these views.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * Binds the home layout: the banner ViewPager with its row of dots, the wheel button and the seven
 * entries. The city and personal-centre labels of its own title bar are looked up by the screen.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block before any instance exists; each id's number is the index the
     * constructor reads from the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView activity;
    public final ViewPager banner;
    /**
     * Cast from slot 2 as a LinearLayout, so the view with id banner_point must be one.
     */
    public final LinearLayout bannerPoint;
    public final TextView hotline;
    public final TextView income;
    /**
     * -1 sets all 64 bits, which reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView message;
    public final TextView myOrder;
    public final TextView myScore;
    public final TextView war;
    public final ImageView wheel;

    static {
        // Slots 1 to 10 follow the order of the ids in the layout.
        ActivityMainBinding.sViewsWithIds.put(R.id.banner, 1);
        ActivityMainBinding.sViewsWithIds.put(R.id.banner_point, 2);
        ActivityMainBinding.sViewsWithIds.put(R.id.wheel, 3);
        ActivityMainBinding.sViewsWithIds.put(R.id.activity, 4);
        ActivityMainBinding.sViewsWithIds.put(R.id.war, 5);
        ActivityMainBinding.sViewsWithIds.put(R.id.my_order, 6);
        ActivityMainBinding.sViewsWithIds.put(R.id.income, 7);
        ActivityMainBinding.sViewsWithIds.put(R.id.message, 8);
        ActivityMainBinding.sViewsWithIds.put(R.id.my_score, 9);
        ActivityMainBinding.sViewsWithIds.put(R.id.hotline, 10);
    }

    public ActivityMainBinding(final DataBindingComponent bindingComponent, final View root) {
        // Passing 0 declares no observed fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 and 10 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
        // Example: R.id.activity was put at 4, so bindings[4] becomes the activity TextView; wheel
        // comes from slot 3 and hotline from slot 10 the same way.
        this.activity = (TextView) bindings[4];
        this.banner = (ViewPager) bindings[1];
        this.bannerPoint = (LinearLayout) bindings[2];
        this.hotline = (TextView) bindings[10];
        this.income = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so bind on this same root now fails its check.
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[8];
        this.myOrder = (TextView) bindings[6];
        this.myScore = (TextView) bindings[9];
        this.war = (TextView) bindings[5];
        this.wheel = (ImageView) bindings[3];
        this.setRootTag(root);
        // The flags go to 1 and a rebind is requested, which executeBindings answers by zeroing
        // them.
        this.invalidateAll();
    }

    public static ActivityMainBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_main carries this tag.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(component, view);
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables.
        return false;
    }
}
