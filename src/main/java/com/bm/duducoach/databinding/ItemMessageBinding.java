package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds a row of the message list. It has no fields: MessageAdapter looks up the row's views
 * itself.
 */
public class ItemMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no view of this layout is mapped by its id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at creation, so hasPendingBindings is true until the first executeBindings.
     * After that, invalidateAll sets the flags back to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ItemMessageBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 0 is the count of observed fields. There are none, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // One slot, for the root alone.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, ItemMessageBinding.sIncludes, ItemMessageBinding.sViewsWithIds);
        // With no ids mapped, slot 0 holds only the root. The root must stay a LinearLayout or
        // this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it is mapped.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ItemMessageBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from item_message carries this tag.
        if (!"layout/item_message_0".equals(view.getTag())) {
            // A view with no tag also lands here, because the string literal is the receiver of
            // equals.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(component, view);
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables.
        return false;
    }
}
