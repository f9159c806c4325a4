/*
 * Exposes the activity_withdraw_cash layout's views, including the EditText wantMoney, as typed
 * fields. The constructor fills an 8-slot array from the static id table and casts each slot.
 * Every inflate and bind path reaches the constructor, and bind first checks the root's layout
 * tag. No layout variables exist, so rebinding only clears the dirty flag.
 */
package com.bm.duducoach.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

public class ActivityWithdrawCashBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 for the seven views with ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView allGetMoney;
    public final TextView bank;
    public final TextView canGetMoney;
    public final TextView card;
    public final TextView get;
    private final LinearLayout mboundView0;
    public final TextView name;
    public final EditText wantMoney;
    /**
     * All bits set at start, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.can_get_money, 1);
        sViewsWithIds.put(R.id.all_get_money, 2);
        sViewsWithIds.put(R.id.bank, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.card, 5);
        sViewsWithIds.put(R.id.want_money, 6);
        sViewsWithIds.put(R.id.get, 7);
    }

    public ActivityWithdrawCashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the highest slot, 7 for get, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.allGetMoney = (TextView) bindings[2];
        this.bank = (TextView) bindings[3];
        this.canGetMoney = (TextView) bindings[1];
        this.card = (TextView) bindings[5];
        this.get = (TextView) bindings[7];
        // The root sits in slot 0; clearing its marker tag means a second bind on this view fails
        // the tag check.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        // wantMoney is the only EditText; the layout must declare it as one at slot 6 or the cast
        // throws.
        this.wantMoney = (EditText) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then queues a rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * No layout variables exist, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        default:
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    /**
     * Only resets the flags; nothing in this layout is bound to an expression.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityWithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityWithdrawCashBinding>inflate(inflater, com.bm.duducoach.R.layout.activity_withdraw_cash, root, attachToRoot, bindingComponent);
    }
    public static ActivityWithdrawCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWithdrawCashBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bm.duducoach.R.layout.activity_withdraw_cash, null, false), bindingComponent);
    }
    public static ActivityWithdrawCashBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Any other tag, null included, throws RuntimeException showing the tag found.
     */
    public static ActivityWithdrawCashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_withdraw_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawCashBinding(bindingComponent, view);
    }
}
