/*
 * Exposes the change-password screen's three EditTexts and its Button as typed fields. The static
 * block assigns slots 1 to 4, mapBindings walks the root and fills a five-slot array by those
 * slots, and the constructor casts each entry. Field and slot must therefore stay in step with the
 * static block. After that the binding only tracks a dirty flag and never writes text into the
 * fields.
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
 * Binds the change-password layout: the old password, the new one entered twice, and the change
 * button.
 */
public class ActivityChangeMsgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button change;
    /**
     * Starts at -1, every bit set, so a fresh binding counts as having pending bindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText newPassword;
    public final EditText newPasswordAgain;
    public final EditText oldPassword;

    static {
        // Slots 1 to 4 follow the order of the ids in the layout.
        ActivityChangeMsgBinding.sViewsWithIds.put(R.id.old_password, 1);
        ActivityChangeMsgBinding.sViewsWithIds.put(R.id.new_password, 2);
        ActivityChangeMsgBinding.sViewsWithIds.put(R.id.new_password_again, 3);
        ActivityChangeMsgBinding.sViewsWithIds.put(R.id.change, 4);
    }

    public ActivityChangeMsgBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 and 4 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityChangeMsgBinding.sIncludes, ActivityChangeMsgBinding.sViewsWithIds);
        // change was put at slot 4 above, so bindings[4] is the change button; renumbering the
        // static block without editing these indexes would cast the wrong view.
        this.change = (Button) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, which makes a repeat bind on this view throw.
        this.mboundView0.setTag(null);
        this.newPassword = (EditText) bindings[2];
        this.newPasswordAgain = (EditText) bindings[3];
        this.oldPassword = (EditText) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityChangeMsgBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_change_msg carries this tag.
        if (!"layout/activity_change_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeMsgBinding(component, view);
    }

    protected void executeBindings() {
        // executeBindings has no values to push, so resetting the flags is its only work.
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
