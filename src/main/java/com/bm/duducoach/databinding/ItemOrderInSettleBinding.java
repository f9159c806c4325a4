/*
 * Gives each row of the settling-orders and withdrawal lists typed access to its date and amount
 * text views. bind() accepts only a root tagged by item_order_in_settle, the constructor fills a
 * 3-slot array through mapBindings and takes time from slot 1 and money from slot 2, and
 * invalidateAll() marks the new binding dirty. Row content is not bound here; executeBindings()
 * only marks the binding clean.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * Binds a row of the settling-orders and withdrawal lists: the date and the amount.
 */
public class ItemOrderInSettleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView money;
    public final TextView time;

    static {
        // Slots 1 to 2 follow the order of the ids in the layout.
        ItemOrderInSettleBinding.sViewsWithIds.put(R.id.time, 1);
        ItemOrderInSettleBinding.sViewsWithIds.put(R.id.money, 2);
    }

    public ItemOrderInSettleBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and 2 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemOrderInSettleBinding.sIncludes, ItemOrderInSettleBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the row root, so clearing its plain tag makes bind() throw on a row that is
        // already bound; the binding stays reachable from the view through setRootTag below.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[2];
        this.time = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemOrderInSettleBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from item_order_in_settle carries this tag.
        if (!"layout/item_order_in_settle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderInSettleBinding(component, view);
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
        // requestRebind() schedules executeBindings() rather than running it, so the flag stays 1
        // until that rebind happens.
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables.
        return false;
    }
}
