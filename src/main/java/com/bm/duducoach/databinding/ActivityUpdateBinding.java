/*
 * Gives the version screen typed access to the installed-version text and the update button.
 * bind() rejects any root not tagged by activity_update, the constructor fills a 3-slot array
 * through mapBindings and casts slots 1 and 2 to edition and update, and invalidateAll() then
 * schedules a rebind. That rebind only clears mDirtyFlags, since nothing in the layout is bound to
 * data.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * Binds the version layout: the installed version and the check-for-update button.
 */
public class ActivityUpdateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView edition;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final Button update;

    static {
        // Slots 1 to 2 follow the order of the ids in the layout.
        ActivityUpdateBinding.sViewsWithIds.put(R.id.edition, 1);
        ActivityUpdateBinding.sViewsWithIds.put(R.id.update, 2);
    }

    public ActivityUpdateBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root at 0 and 2 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityUpdateBinding.sIncludes, ActivityUpdateBinding.sViewsWithIds);
        this.edition = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.update = (Button) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityUpdateBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_update carries this tag.
        if (!"layout/activity_update_0".equals(view.getTag())) {
            // The message shows the tag that was found, for example "view tag isn't correct on
            // view:null" for a view with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateBinding(component, view);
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
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll(); the lock matches the ones around the writes to the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Outside the lock: only the flag write needs it, and requestRebind() schedules the rebind
        // rather than running it here.
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables.
        return false;
    }
}
