/*
 * Binds the item_order_list1 layout to typed view fields. The constructor walks an inflated tree
 * once and keeps the root plus eleven views found by id. The static inflate and bind methods are
 * the entry points that produce an instance. No layout variables or observed fields exist, so the
 * only state is the dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

public class ItemOrderList1Binding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids start at 1; for example R.id.time lands in slot 10 and is read back into time.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.jump_detail, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.red, 5);
        sViewsWithIds.put(R.id.order_type, 6);
        sViewsWithIds.put(R.id.subject, 7);
        sViewsWithIds.put(R.id.cartype, 8);
        sViewsWithIds.put(R.id.time_title, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.location, 11);
    }
    /**
     * Starts at -1L, with all bits set, so the binding counts as pending from creation.
     * invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView cartype;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout jumpDetail;
    @NonNull
    public final View line;
    @NonNull
    public final ImageView location;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderType;
    @NonNull
    public final ImageView red;
    @NonNull
    public final TextView subject;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView timeTitle;
    @NonNull
    public final TextView title;

    public ItemOrderList1Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the array length: the root at index 0 plus eleven mapped ids. Each cast
        // below throws ClassCastException if the view in that slot has another type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cartype = (TextView) bindings[8];
        this.icon = (ImageView) bindings[2];
        this.jumpDetail = (LinearLayout) bindings[3];
        this.line = (View) bindings[1];
        this.location = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.orderType = (TextView) bindings[6];
        this.red = (ImageView) bindings[5];
        this.subject = (TextView) bindings[7];
        this.time = (TextView) bindings[10];
        this.timeTitle = (TextView) bindings[9];
        this.title = (TextView) bindings[4];
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; requestRebind schedules executeBindings instead of applying
        // anything inline.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, for example 0x1 right after construction, and false once
     * executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false and the value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * The super constructor registered 0 observable fields, so change notifications never cause a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step; with nothing to bind, a pass only clears the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Falls back to the default component held by DataBindingUtil, which may be null.
     */
    @NonNull
    public static ItemOrderList1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding from the root; when attachToRoot
     * is true the view is also added to root.
     */
    @NonNull
    public static ItemOrderList1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderList1Binding) DataBindingUtil.inflate(inflater, R.layout.item_order_list1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderList1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the XML root's layout_ parameters are not applied; the result
     * then goes through bind's tag check.
     */
    @NonNull
    public static ItemOrderList1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_list1, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderList1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderList1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from item_order_list1 fails here, including one with a null tag,
        // whose message then ends in "null".
        if (!"layout/item_order_list1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderList1Binding(bindingComponent, view);
    }
}
