/*
 * Gives the withdrawal-records screen typed fields for its state and money TextViews and its
 * XListView. bind accepts only a root tagged for this layout. The constructor casts the four slots
 * that mapBindings fills, with the root at 0, and marks the binding dirty. executeBindings merely
 * clears the flags, so the labels and the list are filled by callers through these fields.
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
 * Binds the withdrawal-records layout: the state label and sum above an XListView of the records.
 */
public class ActivityGetDetailOrderBeanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * XListView comes from the app's own view package; slot 3 must hold that type or the
     * constructor's cast fails.
     */
    public final XListView list;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView money;
    public final TextView state;

    static {
        // Slots 1 to 3 follow the order of the ids in the layout.
        ActivityGetDetailOrderBeanBinding.sViewsWithIds.put(R.id.state, 1);
        ActivityGetDetailOrderBeanBinding.sViewsWithIds.put(R.id.money, 2);
        ActivityGetDetailOrderBeanBinding.sViewsWithIds.put(R.id.list, 3);
    }

    public ActivityGetDetailOrderBeanBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 0 tells the base class there are no observed fields to watch.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 and 3 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityGetDetailOrderBeanBinding.sIncludes, ActivityGetDetailOrderBeanBinding.sViewsWithIds);
        this.list = (XListView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so bind rejects this view from now on.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[2];
        this.state = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityGetDetailOrderBeanBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_get_detail_order_bean carries this tag.
        if (!"layout/activity_get_detail_order_bean_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetDetailOrderBeanBinding(component, view);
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
        // Read under the lock also used by invalidateAll, since a write to a long field is not
        // atomic in Java.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, as the layout has no variables to track separately.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables.
        return false;
    }
}
