/*
 * Holds typed references to the password-recovery layout's phone and code inputs, code trigger,
 * two password inputs and submit button. Construction goes through mapBindings, which places each
 * view listed in the static id table into its slot. The static entry points reach the constructor
 * either directly after a tag check or by way of DataBindingUtil. The dirty flag is the only
 * mutable state; invalidateAll raises it and executeBindings lowers it, since there is no data to
 * bind.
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

public class ActivityForgetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six entries, ids to slots 1 through 6; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText code;
    public final TextView codeBtn;
    public final Button findBack;
    /**
     * Begins fully set, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText password;
    public final EditText passwordAgain;
    public final EditText phone;

    static {
        ActivityForgetBinding.sViewsWithIds.put(R.id.phone, 1);
        ActivityForgetBinding.sViewsWithIds.put(R.id.code, 2);
        ActivityForgetBinding.sViewsWithIds.put(R.id.code_btn, 3);
        ActivityForgetBinding.sViewsWithIds.put(R.id.password, 4);
        ActivityForgetBinding.sViewsWithIds.put(R.id.password_again, 5);
        ActivityForgetBinding.sViewsWithIds.put(R.id.find_back, 6);
    }

    public ActivityForgetBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root plus six views. For example, password_again sits at slot 5, so
        // bindings[5] must be an EditText for the passwordAgain cast to pass.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, ActivityForgetBinding.sIncludes, ActivityForgetBinding.sViewsWithIds);
        this.code = (EditText) bindings[2];
        this.codeBtn = (TextView) bindings[3];
        this.findBack = (Button) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag that bind checked, so this root cannot pass that check a second
        // time.
        this.mboundView0.setTag(null);
        this.password = (EditText) bindings[4];
        this.passwordAgain = (EditText) bindings[5];
        this.phone = (EditText) bindings[1];
        this.setRootTag(root);
        // Marks the binding dirty and asks the base class to schedule executeBindings.
        this.invalidateAll();
    }

    public static ActivityForgetBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding bind(final View view, final DataBindingComponent component) {
        // Rejects any root not tagged as this layout, reporting the tag it found in the exception
        // message.
        if (!"layout/activity_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetBinding(component, view);
    }

    public static ActivityForgetBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding inflate(final LayoutInflater inflater, final DataBindingComponent component) {
        // Passes null as parent and false for attaching, so the returned root stands alone.
        return bind(inflater.inflate(R.layout.activity_forget, null, false), component);
    }

    public static ActivityForgetBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final DataBindingComponent bindingComponent) {
        return (ActivityForgetBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_forget, parent, attachToParent, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing else happens during a rebind, because the binding carries no expressions or
            // variables.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first clears the flag, and again after
            // each invalidateAll.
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
        // Every variable id is refused with false.
        return false;
    }
}
