/*
 * Wraps the inflated change-personal-info layout in an object whose public fields hold its avatar,
 * text inputs, code trigger and buttons, so callers need no view lookups. Every bind and inflate
 * overload ends in the constructor. The constructor maps the tagged views into numbered slots,
 * tags the root with this binding and requests a rebind. Nothing is bound to data, so the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.view.CircleImageView;

public class ActivityChangePersonalInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * these ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button cancel;
    public final EditText code;
    public final TextView codeBtn;
    public final CircleImageView face;
    /**
     * Starts with all 64 bits set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText phone;
    public final Button save;

    static {
        ActivityChangePersonalInfoBinding.sViewsWithIds.put(R.id.face, 1);
        ActivityChangePersonalInfoBinding.sViewsWithIds.put(R.id.phone, 2);
        ActivityChangePersonalInfoBinding.sViewsWithIds.put(R.id.code, 3);
        ActivityChangePersonalInfoBinding.sViewsWithIds.put(R.id.code_btn, 4);
        ActivityChangePersonalInfoBinding.sViewsWithIds.put(R.id.cancel, 5);
        ActivityChangePersonalInfoBinding.sViewsWithIds.put(R.id.save, 6);
    }

    public ActivityChangePersonalInfoBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root plus the six mapped ids. For example, phone is registered at 2,
        // so bindings[2] is cast to EditText below; a view of another type under a mapped id would
        // throw ClassCastException at its cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityChangePersonalInfoBinding.sIncludes, ActivityChangePersonalInfoBinding.sViewsWithIds);
        this.cancel = (Button) bindings[5];
        this.code = (EditText) bindings[3];
        this.codeBtn = (TextView) bindings[4];
        this.face = (CircleImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root, so a later call to bind on this same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[2];
        this.save = (Button) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityChangePersonalInfoBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePersonalInfoBinding bind(final View view, final DataBindingComponent component) {
        // Only this layout's root carries this marker, so any other view throws here instead of
        // having the wrong views cast into the fields.
        if (!"layout/activity_change_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePersonalInfoBinding(component, view);
    }

    public static ActivityChangePersonalInfoBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePersonalInfoBinding inflate(final LayoutInflater inflater, final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_change_personal_info, null, false), component);
    }

    public static ActivityChangePersonalInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePersonalInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil handing back a binding built for this layout id.
        return (ActivityChangePersonalInfoBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_personal_info, parent, attachToParent, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to push into the views, so a rebind only marks
            // the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the base class that no observed field change makes this binding
        // dirty.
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
        // Returning false reports the variable id as unhandled, since this binding holds no
        // variables at all.
        return false;
    }
}
