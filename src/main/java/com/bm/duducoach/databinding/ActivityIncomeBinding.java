/*
 * Exposes the income screen's views as public fields: several money labels, two LinearLayout
 * containers, a detail label and a get label, each taken from the inflated tree by slot. The bind
 * and inflate overloads all route into the constructor, which casts each slot, tags the root and
 * requests a rebind. Since the binding has no variables or observables, hasPendingBindings just
 * reports whether the dirty flag is nonzero. executeBindings resets that flag and does nothing
 * else.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

public class ActivityIncomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven view ids mapped to slots 1 to 7; slot 0 belongs to the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView calculateMoney;
    public final TextView detail;
    public final TextView get;
    public final TextView getMoney;
    /**
     * Initial -1 sets all bits, so pending bindings are reported before any rebind has run.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final LinearLayout modelCalculateMoney;
    public final LinearLayout modelGetMoney;
    public final TextView preMoney;

    static {
        ActivityIncomeBinding.sViewsWithIds.put(R.id.pre_money, 1);
        ActivityIncomeBinding.sViewsWithIds.put(R.id.model_calculate_money, 2);
        ActivityIncomeBinding.sViewsWithIds.put(R.id.calculate_money, 3);
        ActivityIncomeBinding.sViewsWithIds.put(R.id.model_get_money, 4);
        ActivityIncomeBinding.sViewsWithIds.put(R.id.get_money, 5);
        ActivityIncomeBinding.sViewsWithIds.put(R.id.detail, 6);
        ActivityIncomeBinding.sViewsWithIds.put(R.id.get, 7);
    }

    public ActivityIncomeBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Eight slots are the root plus seven ids. For example, get is stored at 7, so bindings[7]
        // is cast to TextView for the get field, and model_get_money at 4 must be a LinearLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityIncomeBinding.sIncludes, ActivityIncomeBinding.sViewsWithIds);
        this.calculateMoney = (TextView) bindings[3];
        this.detail = (TextView) bindings[6];
        this.get = (TextView) bindings[7];
        this.getMoney = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker once mapping is done, so a later bind on this same root
        // fails its check.
        this.mboundView0.setTag(null);
        this.modelCalculateMoney = (LinearLayout) bindings[2];
        this.modelGetMoney = (LinearLayout) bindings[4];
        this.preMoney = (TextView) bindings[1];
        // Puts this binding on the root view's tag before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityIncomeBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeBinding bind(final View view, final DataBindingComponent component) {
        // The marker must match this layout exactly; a mismatch or null tag throws before any cast
        // is tried.
        if (!"layout/activity_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomeBinding(component, view);
    }

    public static ActivityIncomeBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeBinding inflate(final LayoutInflater inflater, final DataBindingComponent component) {
        // Inflation without a parent, so no layout params come from a container.
        return bind(inflater.inflate(R.layout.activity_income, null, false), component);
    }

    public static ActivityIncomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final DataBindingComponent bindingComponent) {
        // DataBindingUtil is trusted to build this class for this layout id; otherwise the cast
        // throws.
        return (ActivityIncomeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_income, parent, attachToParent, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing is done under the same lock that invalidateAll uses to set the flag.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so a change never calls for a rebind.
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        // Sets a single dirty bit, then requestRebind schedules executeBindings outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // Reports false for every variable id.
        return false;
    }
}
