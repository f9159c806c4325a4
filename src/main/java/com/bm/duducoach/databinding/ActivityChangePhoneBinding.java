/*
 * Gives typed access to the views of the change-phone layout: the avatar, the old and new number
 * and code inputs, their two code triggers, and the cancel and save buttons. The bind overloads
 * check the root's layout tag before constructing, and the inflate overloads inflate first and
 * then bind. The constructor fills the public fields from the slot array, tags the root with this
 * binding and schedules a rebind. A rebind here only clears the dirty flag, because no variables
 * or observable fields exist.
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

public class ActivityChangePhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; nine ids fill slots 1 to 9, leaving 0 for the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button cancel;
    public final CircleImageView face;
    /**
     * A value of -1 means every bit is dirty until the first executeBindings; invalidateAll later
     * uses only bit 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText newCode;
    public final TextView newCodeBtn;
    public final EditText newNum;
    public final EditText oldCode;
    public final TextView oldCodeBtn;
    public final EditText oldNum;
    public final Button save;

    static {
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.face, 1);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.old_num, 2);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.old_code, 3);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.old_code_btn, 4);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.new_num, 5);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.new_code, 6);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.new_code_btn, 7);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.cancel, 8);
        ActivityChangePhoneBinding.sViewsWithIds.put(R.id.save, 9);
    }

    public ActivityChangePhoneBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // The count 10 covers the root slot plus nine ids. As an example, new_code_btn is put at
        // 7, so bindings[7] becomes newCodeBtn as a TextView, while old_num at 2 becomes oldNum as
        // an EditText.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityChangePhoneBinding.sIncludes, ActivityChangePhoneBinding.sViewsWithIds);
        this.cancel = (Button) bindings[8];
        this.face = (CircleImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker string after mapping, which makes the tag check in bind
        // fail if it is run again on this view.
        this.mboundView0.setTag(null);
        this.newCode = (EditText) bindings[6];
        this.newCodeBtn = (TextView) bindings[7];
        this.newNum = (EditText) bindings[5];
        this.oldCode = (EditText) bindings[3];
        this.oldCodeBtn = (TextView) bindings[4];
        this.oldNum = (EditText) bindings[2];
        this.save = (Button) bindings[9];
        // Stores this binding on the root before invalidateAll, so the scheduled rebind belongs to
        // a view that already knows its binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityChangePhoneBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePhoneBinding bind(final View view, final DataBindingComponent component) {
        // A view inflated from some other layout carries a different marker or none, and throws
        // rather than being mapped into the wrong slots.
        if (!"layout/activity_change_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePhoneBinding(component, view);
    }

    public static ActivityChangePhoneBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePhoneBinding inflate(final LayoutInflater inflater, final DataBindingComponent component) {
        // Inflates with no parent, so the root gets no layout params from a container before
        // binding.
        return bind(inflater.inflate(R.layout.activity_change_phone, null, false), component);
    }

    public static ActivityChangePhoneBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePhoneBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final DataBindingComponent bindingComponent) {
        // The result is cast to this class on the assumption that DataBindingUtil maps this layout
        // id to it.
        return (ActivityChangePhoneBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_change_phone, parent, attachToParent, bindingComponent);
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared inside the lock so that a concurrent invalidateAll is not lost
            // between its write and requestRebind.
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
        // No variable id is recognised, so callers always get false.
        return false;
    }
}
