/*
 * Holds typed references to the views of the item_order_list2 layout. One constructor pass over
 * the inflated tree fills ten slots: the root plus nine views with ids. Instances come from the
 * static inflate and bind overloads, and bind needs the root's layout tag. A single dirty-flag
 * word, guarded by the instance lock, is the only mutable state. invalidateAll raises it,
 * hasPendingBindings tests it and executeBindings drops it to zero.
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

public class ItemOrderList2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings consults; index 0 belongs to the root, so here money goes
     * to 7 and time to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.jump_detail, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.red, 5);
        sViewsWithIds.put(R.id.subject, 6);
        sViewsWithIds.put(R.id.money, 7);
        sViewsWithIds.put(R.id.time_title, 8);
        sViewsWithIds.put(R.id.time, 9);
    }
    /**
     * Every bit is set at first (-1L), so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout jumpDetail;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView money;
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

    public ItemOrderList2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root at 0 and the nine ids above. A layout whose view at a slot differs in
        // type makes the matching cast throw.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.jumpDetail = (LinearLayout) bindings[3];
        this.line = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag on the root is only needed for mapping and bind's check, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[7];
        this.red = (ImageView) bindings[5];
        this.subject = (TextView) bindings[6];
        this.time = (TextView) bindings[9];
        this.timeTitle = (TextView) bindings[8];
        this.title = (TextView) bindings[4];
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Sets the flags to 0x1 and asks for a rebind, so the first pass is scheduled at
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so a concurrent reset there cannot interleave with
        // this write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is still owed; 0 appears only after executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so setVariable reports false for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * Nothing is observed, so no field change ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock; no view is updated because the layout binds no
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation and binding creation to DataBindingUtil for R.layout.item_order_list2,
     * honouring root and attachToRoot.
     */
    @NonNull
    public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderList2Binding) DataBindingUtil.inflate(inflater, R.layout.item_order_list2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, LayoutInflater drops the root's layout_ attributes; the view is then
     * validated by bind.
     */
    @NonNull
    public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_list2, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderList2Binding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderList2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not exactly "layout/item_order_list2_0", such as a view from
        // another layout or an untagged one.
        if (!"layout/item_order_list2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderList2Binding(bindingComponent, view);
    }
}
