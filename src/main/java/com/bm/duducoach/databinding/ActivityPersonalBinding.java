/*
 * Gives the activity_personal layout's views to code as typed public fields: a CircleImageView, a
 * RatingBar and an ImageView alongside the text rows. The constructor maps the inflated tree into
 * an 18-slot array using the static id table and casts each slot. Every inflate and bind path
 * reaches the constructor, and bind does so only after checking the root's layout tag. With no
 * layout variables, a rebind just resets the dirty flag.
 */
package com.bm.duducoach.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.view.CircleImageView;

public class ActivityPersonalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table read by mapBindings; slot 0 is kept for the root, so ids are numbered 1 to
     * 17.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView changePassword;
    public final TextView changePersonalInfo;
    public final TextView coachno;
    public final CircleImageView face;
    public final TextView goodPercent;
    public final TextView guide;
    private final LinearLayout mboundView0;
    public final TextView myIncome;
    public final TextView myMessage;
    public final TextView myOrder;
    public final TextView myScore;
    public final TextView name;
    public final TextView orderAmount;
    public final TextView phone;
    public final TextView setting;
    public final RatingBar star;
    public final ImageView tvRedpoint;
    public final TextView uploadInfo;
    /**
     * Starts with every bit set, so the binding is pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.face, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.coachno, 4);
        sViewsWithIds.put(R.id.order_amount, 5);
        sViewsWithIds.put(R.id.good_percent, 6);
        sViewsWithIds.put(R.id.star, 7);
        sViewsWithIds.put(R.id.change_personal_info, 8);
        sViewsWithIds.put(R.id.my_order, 9);
        sViewsWithIds.put(R.id.my_message, 10);
        sViewsWithIds.put(R.id.tv_redpoint, 11);
        sViewsWithIds.put(R.id.my_income, 12);
        sViewsWithIds.put(R.id.my_score, 13);
        sViewsWithIds.put(R.id.change_password, 14);
        sViewsWithIds.put(R.id.setting, 15);
        sViewsWithIds.put(R.id.guide, 16);
        sViewsWithIds.put(R.id.upload_info, 17);
    }

    public ActivityPersonalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 18 is one more than the highest slot, 17 for upload_info.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.changePassword = (TextView) bindings[14];
        this.changePersonalInfo = (TextView) bindings[8];
        this.coachno = (TextView) bindings[4];
        // face is cast to the app's CircleImageView, so the layout must use that class at slot 1
        // or the cast throws ClassCastException.
        this.face = (CircleImageView) bindings[1];
        this.goodPercent = (TextView) bindings[6];
        this.guide = (TextView) bindings[16];
        // Slot 0 is the root; clearing its tag drops the marker string, so bind on this same view
        // fails afterwards.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myIncome = (TextView) bindings[12];
        this.myMessage = (TextView) bindings[10];
        this.myOrder = (TextView) bindings[9];
        this.myScore = (TextView) bindings[13];
        this.name = (TextView) bindings[2];
        this.orderAmount = (TextView) bindings[5];
        this.phone = (TextView) bindings[3];
        this.setting = (TextView) bindings[15];
        this.star = (RatingBar) bindings[7];
        this.tvRedpoint = (ImageView) bindings[11];
        this.uploadInfo = (TextView) bindings[17];
        // Links the binding to the root view, then marks everything dirty and queues the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag changes happen under the binding's lock, and requestRebind runs after the lock is
     * released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, which holds from construction until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * No variables exist in this layout, so every id returns false.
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
     * Clears the flags and does nothing else, because no view here is bound to an expression.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPersonalBinding>inflate(inflater, com.bm.duducoach.R.layout.activity_personal, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so the layout tag is still checked.
        return bind(inflater.inflate(com.bm.duducoach.R.layout.activity_personal, null, false), bindingComponent);
    }
    public static ActivityPersonalBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view without the "layout/activity_personal_0" tag, or with a null tag, throws
     * RuntimeException showing the tag it found.
     */
    public static ActivityPersonalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalBinding(bindingComponent, view);
    }
}
