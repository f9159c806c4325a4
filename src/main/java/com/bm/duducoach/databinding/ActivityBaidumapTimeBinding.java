/*
 * Turns the inflated charging view tree into typed fields for the time label, the map and the end
 * button. The static block numbers the three ids, mapBindings fills a four-slot array by those
 * numbers, and the constructor casts each slot to its field. The flags start dirty and are only
 * ever cleared, so no values reach the views from here.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.bm.duducoach.R;

/**
 * Binds the charging layout: the elapsed time, the map below it and the button that ends charging.
 */
public class ActivityBaidumapTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final MapView map;
    private final LinearLayout mboundView0;
    public final Button over;
    public final TextView time;

    static {
        // Slots 1 to 3 follow the order of the ids in the layout.
        ActivityBaidumapTimeBinding.sViewsWithIds.put(R.id.time, 1);
        ActivityBaidumapTimeBinding.sViewsWithIds.put(R.id.map, 2);
        ActivityBaidumapTimeBinding.sViewsWithIds.put(R.id.over, 3);
    }

    public ActivityBaidumapTimeBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and 3 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityBaidumapTimeBinding.sIncludes, ActivityBaidumapTimeBinding.sViewsWithIds);
        // Slot 2 holds the view with id map; if the layout puts another view type there, the cast
        // throws ClassCastException.
        this.map = (MapView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, which bind needs, so binding the same root again
        // is refused.
        this.mboundView0.setTag(null);
        this.over = (Button) bindings[3];
        this.time = (TextView) bindings[1];
        // Links this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityBaidumapTimeBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_baidumap_time carries this tag.
        if (!"layout/activity_baidumap_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaidumapTimeBinding(component, view);
    }

    protected void executeBindings() {
        // Takes the same lock as hasPendingBindings and invalidateAll, so the 64-bit flag is never
        // read half written.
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
