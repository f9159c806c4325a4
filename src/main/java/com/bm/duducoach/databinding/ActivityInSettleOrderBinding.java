/*
 * Wraps the settling-orders view tree: the state and money TextViews and an XListView, pulled from
 * a four-slot array that mapBindings fills using the ids numbered in the static block. bind uses
 * the root's tag to reject roots inflated from other layouts. The binding holds no data; its dirty
 * flag starts set and executeBindings just clears it, so every label and list row comes from the
 * caller.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.view.XListView;

/**
 * Binds the settling / withdrawable orders layout: the state label and sum above an XListView of
 * the orders.
 */
public class ActivityInSettleOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, with state at 1, money at 2 and list at 3; mapBindings uses it to place
     * each view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final XListView list;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView money;
    public final TextView state;

    static {
        // Slots 1 to 3 follow the order of the ids in the layout.
        ActivityInSettleOrderBinding.sViewsWithIds.put(R.id.state, 1);
        ActivityInSettleOrderBinding.sViewsWithIds.put(R.id.money, 2);
        ActivityInSettleOrderBinding.sViewsWithIds.put(R.id.list, 3);
    }

    public ActivityInSettleOrderBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and 3 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityInSettleOrderBinding.sIncludes, ActivityInSettleOrderBinding.sViewsWithIds);
        // Slot 3 is the list per the static block, and the casts below follow the same numbering.
        this.list = (XListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the layout tag removed, a later bind on this root fails its tag check.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[2];
        this.state = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityInSettleOrderBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_in_settle_order carries this tag.
        if (!"layout/activity_in_settle_order_0".equals(view.getTag())) {
            // A root with a null or different tag lands here instead of getting a mis-cast
            // binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInSettleOrderBinding(component, view);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since there are no expressions whose values would need
            // writing.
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
