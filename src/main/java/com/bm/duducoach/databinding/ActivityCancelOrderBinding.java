/*
 * Gives the cancel-order screen typed access to its reason EditText and submit Button. bind checks
 * the root's layout tag. The constructor then maps the root and two id'd views into a three-slot
 * array and casts them. The binding is marked dirty, and executeBindings only clears that mark
 * because the layout binds no data.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bm.duducoach.R;

/**
 * Binds the cancel-order layout: the reason field and the submit button.
 */
public class ActivityCancelOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot, reason to 1 and submit to 2; mapBindings uses this table to place
     * views in the array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText reason;
    public final Button submit;

    static {
        // Slots 1 to 2 follow the order of the ids in the layout.
        ActivityCancelOrderBinding.sViewsWithIds.put(R.id.reason, 1);
        ActivityCancelOrderBinding.sViewsWithIds.put(R.id.submit, 2);
    }

    public ActivityCancelOrderBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and 2 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityCancelOrderBinding.sIncludes, ActivityCancelOrderBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root no longer carries the layout tag, so bind on the same root throws.
        this.mboundView0.setTag(null);
        this.reason = (EditText) bindings[1];
        this.submit = (Button) bindings[2];
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind; the resulting executeBindings resets them to
        // 0.
        this.invalidateAll();
    }

    public static ActivityCancelOrderBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_cancel_order carries this tag.
        if (!"layout/activity_cancel_order_0".equals(view.getTag())) {
            // Also reached when the tag is null, as equals with a null argument returns false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCancelOrderBinding(component, view);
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
