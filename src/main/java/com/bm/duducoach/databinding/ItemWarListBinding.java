/*
 * Binds the item_war_list layout, whose twelve views with ids plus the root fill thirteen slots in
 * one constructor walk. Unlike the order-list bindings, it exposes address, countTime, vip and
 * want. Construction goes through the static inflate overloads or through bind, which checks the
 * root's layout tag. The only state left afterwards is the dirty-flag word: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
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

public class ItemWarListBinding extends ViewDataBinding {
    /**
     * No included layouts, so no nested bindings arise from mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the mapped array, with the root at 0; here count_time fills 11 and
     * want fills 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.jump_detail, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.vip, 5);
        sViewsWithIds.put(R.id.subject, 6);
        sViewsWithIds.put(R.id.cartype, 7);
        sViewsWithIds.put(R.id.address, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.count_time, 11);
        sViewsWithIds.put(R.id.want, 12);
    }
    /**
     * Starts as -1L, so every bit is dirty and a pass is pending from creation.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView cartype;
    @NonNull
    public final TextView countTime;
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
    public final TextView subject;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView vip;
    @NonNull
    public final ImageView want;

    public ItemWarListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root and twelve ids. The casts assume each slot's view type, such as
        // an ImageView at 12, matches the layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[8];
        this.cartype = (TextView) bindings[7];
        this.countTime = (TextView) bindings[11];
        this.icon = (ImageView) bindings[2];
        this.jumpDetail = (LinearLayout) bindings[3];
        this.line = (View) bindings[1];
        this.location = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root after mapping.
        this.mboundView0.setTag(null);
        this.subject = (TextView) bindings[6];
        this.time = (TextView) bindings[10];
        this.title = (TextView) bindings[4];
        this.vip = (ImageView) bindings[5];
        this.want = (ImageView) bindings[12];
        // Saves this binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Sets the dirty flag and requests the first scheduled pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while the flags are nonzero, as they are from construction until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so this returns false for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    /**
     * No observable fields were registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags in one locked step, which ends the pending state without updating any view.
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
    public static ItemWarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.item_war_list and produces the binding; attachToRoot
     * decides whether the view joins root.
     */
    @NonNull
    public static ItemWarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemWarListBinding) DataBindingUtil.inflate(inflater, R.layout.item_war_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, the root's layout_ parameters are dropped before bind validates the tag.
     */
    @NonNull
    public static ItemWarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_war_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemWarListBinding bind(@NonNull View view) {
        // Substitutes DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWarListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag "layout/item_war_list_0", such as a view from another layout or
        // one with a null tag, makes this throw.
        if (!"layout/item_war_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWarListBinding(bindingComponent, view);
    }
}
