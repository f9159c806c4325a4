/*
 * Gives the message screen typed access to its views. bind() checks the root's layout tag, then
 * the constructor lets ViewDataBinding.mapBindings walk the tree once and fill an array indexed by
 * the slots in sViewsWithIds, casts slot 1 to list, and marks the binding dirty. With no variables
 * or observed fields, each rebind only resets mDirtyFlags.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.duducoach.R;
import com.bm.duducoach.view.XListView;

/**
 * Binds the message layout: the XListView of messages under the title bar.
 */
public class ActivityMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final XListView list;
    /**
     * Starts at -1, every bit set, so the binding reads as pending before invalidateAll() runs;
     * after that only 1 (dirty) and 0 (clean) are written.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        // The one id takes slot 1; the root is slot 0.
        ActivityMessageBinding.sViewsWithIds.put(R.id.list, 1);
    }

    public ActivityMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 0 says no observable fields are watched, which is why onFieldChange can return
        // false.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the one id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ActivityMessageBinding.sIncludes, ActivityMessageBinding.sViewsWithIds);
        this.list = (XListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Runs last, once every field is set, since the rebind it requests may run
        // executeBindings() on a later frame.
        this.invalidateAll();
    }

    public static ActivityMessageBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_message carries this tag.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(component, view);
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
