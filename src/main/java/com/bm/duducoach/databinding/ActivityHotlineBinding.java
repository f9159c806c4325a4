package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * Binds the hotline layout: the text view with the number, which is tapped to call it.
 */
public class ActivityHotlineBinding extends ViewDataBinding {
    /**
     * No included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView phone;

    static {
        // The one id takes slot 1; the root is slot 0.
        ActivityHotlineBinding.sViewsWithIds.put(R.id.phone, 1);
    }

    public ActivityHotlineBinding(final DataBindingComponent bindingComponent, final View root) {
        // Zero observed fields; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the one id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ActivityHotlineBinding.sIncludes, ActivityHotlineBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped.
        this.mboundView0.setTag(null);
        // Throws ClassCastException if the phone view is no longer a TextView.
        this.phone = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityHotlineBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_hotline carries this tag.
        if (!"layout/activity_hotline_0".equals(view.getTag())) {
            // A root with no tag also fails the check and throws here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotlineBinding(component, view);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags; the layout has no expressions to evaluate.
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock; only the flag write is guarded.
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables.
        return false;
    }
}
