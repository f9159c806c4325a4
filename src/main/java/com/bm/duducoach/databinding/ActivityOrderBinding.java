/*
 * Binds the order layout, giving typed fields for four tab labels, four plain divider views and
 * the XListView holding the list. The constructor pulls these out of the slot array that
 * mapBindings fills from the static id table, then tags the root and asks for a rebind. The bind
 * overloads check the root's layout marker first, and the inflate overloads inflate and then bind.
 * A dirty flag set by invalidateAll and cleared by executeBindings is the only state, since
 * nothing is data-bound.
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
import com.bm.duducoach.view.XListView;

public class ActivityOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids, taking slots 1 to 9 in tab, line order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final XListView list;
    /**
     * Starts with all bits set, meaning dirty until the first executeBindings resets it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView tab1;
    public final TextView tab2;
    public final TextView tab3;
    public final TextView tab4;

    static {
        ActivityOrderBinding.sViewsWithIds.put(R.id.tab1, 1);
        ActivityOrderBinding.sViewsWithIds.put(R.id.line1, 2);
        ActivityOrderBinding.sViewsWithIds.put(R.id.tab2, 3);
        ActivityOrderBinding.sViewsWithIds.put(R.id.line2, 4);
        ActivityOrderBinding.sViewsWithIds.put(R.id.tab3, 5);
        ActivityOrderBinding.sViewsWithIds.put(R.id.line3, 6);
        ActivityOrderBinding.sViewsWithIds.put(R.id.tab4, 7);
        ActivityOrderBinding.sViewsWithIds.put(R.id.line4, 8);
        ActivityOrderBinding.sViewsWithIds.put(R.id.list, 9);
    }

    public ActivityOrderBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Ten slots are the root plus nine ids. For example, list is registered at 9, so
        // bindings[9] must be an XListView, while the line slots 2, 4, 6 and 8 are cast to View
        // and accept any view type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityOrderBinding.sIncludes, ActivityOrderBinding.sViewsWithIds);
        this.line1 = (View) bindings[2];
        this.line2 = (View) bindings[4];
        this.line3 = (View) bindings[6];
        this.line4 = (View) bindings[8];
        this.list = (XListView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker on the root after mapping, which makes another bind on this
        // view throw.
        this.mboundView0.setTag(null);
        this.tab1 = (TextView) bindings[1];
        this.tab2 = (TextView) bindings[3];
        this.tab3 = (TextView) bindings[5];
        this.tab4 = (TextView) bindings[7];
        // Stores this binding on the root so the view can lead back to it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityOrderBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderBinding bind(final View view, final DataBindingComponent component) {
        // Any root not inflated from this layout has a different or missing marker and is rejected
        // here.
        if (!"layout/activity_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderBinding(component, view);
    }

    public static ActivityOrderBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderBinding inflate(final LayoutInflater inflater, final DataBindingComponent component) {
        // Inflates detached, with null parent and attachToParent false.
        return bind(inflater.inflate(R.layout.activity_order, null, false), component);
    }

    public static ActivityOrderBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil builds this binding class for this layout id.
        return (ActivityOrderBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_order, parent, attachToParent, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // False signals that no field change dirties the binding, as none is observed.
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set; the lock keeps this write ordered with the clear in
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(final int variableId, final Object variable) {
        // The binding holds no variables, so every id gets false.
        return false;
    }
}
