/*
 * Maps the item_order_list3 layout onto typed view fields: the root and ten views with ids, picked
 * out of the tree in one constructor pass. Callers obtain an instance through the static inflate
 * overloads or through bind, which insists on the root's layout tag. The only state after
 * construction is a lock-guarded dirty-flag word. invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it and executeBindings clears it.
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

public class ItemOrderList3Binding extends ViewDataBinding {
    /**
     * No included layouts exist here, so no nested bindings are created during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot each id fills; 0 is the root, so ids run from 1 to 10,
     * with money at 8 and order_type at 6.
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
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.time_title, 9);
        sViewsWithIds.put(R.id.time, 10);
    }
    /**
     * Begins as -1L, so a pending pass is reported before any invalidation.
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

    public ItemOrderList3Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array of 11 covers root plus ten ids. A slot is null if the layout lacks that id, and
        // a mismatched view type breaks the cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.jumpDetail = (LinearLayout) bindings[3];
        this.line = (View) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker from the root now that mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[8];
        this.orderType = (TextView) bindings[6];
        this.red = (ImageView) bindings[5];
        this.subject = (TextView) bindings[7];
        this.time = (TextView) bindings[10];
        this.timeTitle = (TextView) bindings[9];
        this.title = (TextView) bindings[4];
        // Links the root view back to this binding for later lookups through the library.
        setRootTag(root);
        // Raises the dirty flag to 0x1 and requests the first scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them, so it never
        // sees a half-done update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout defines no variables; false tells the caller the id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * With zero observable fields registered, callbacks never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the current flags and zeroes them atomically under the lock, which is all a pass does
     * for this layout.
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
     * Supplies DataBindingUtil's default component, possibly null, to the four-argument form.
     */
    @NonNull
    public static ItemOrderList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_order_list3 and constructs the binding; with
     * attachToRoot false the view is not added to root.
     */
    @NonNull
    public static ItemOrderList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOrderList3Binding) DataBindingUtil.inflate(inflater, R.layout.item_order_list3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderList3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation ignores the XML root's layout_ parameters before the tag check in bind.
     */
    @NonNull
    public static ItemOrderList3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_list3, null, false), bindingComponent);
    }
    @NonNull
    public static ItemOrderList3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderList3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not "layout/item_order_list3_0", including a null tag.
        if (!"layout/item_order_list3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderList3Binding(bindingComponent, view);
    }
}
