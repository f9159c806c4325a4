/*
 * Gives the sign-up screen typed access to its eleven views, from the name and ID fields through
 * the four photo slots to the join button and hotline link. The static block assigns each id a
 * slot from 1 to 11; the constructor has mapBindings fill a 12-slot array from the tree in one
 * pass and casts each slot to its field, so a slot number in the static block and in the
 * constructor must agree. No data is bound: the binding only tracks a dirty flag that
 * invalidateAll() sets and executeBindings() clears.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * Binds the sign-up layout: name, ID number, the four photo slots, plate number, car type, the
 * agreement link, the join button and the hotline link.
 */
public class ActivitySignupBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block and shared by every instance; mapBindings reads it to learn
     * which id goes to which slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText card;
    public final TextView cartype;
    public final ImageView driveLicencePic;
    public final ImageView identityPicBack;
    public final ImageView identityPicFront;
    public final Button join;
    public final EditText licenceId;
    public final ImageView licencePic;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final EditText name;
    public final TextView phone;
    public final TextView protocal;

    static {
        // Slots 1 to 11 follow the order of the ids in the layout.
        ActivitySignupBinding.sViewsWithIds.put(R.id.name, 1);
        ActivitySignupBinding.sViewsWithIds.put(R.id.licence_id, 2);
        ActivitySignupBinding.sViewsWithIds.put(R.id.identity_pic_front, 3);
        ActivitySignupBinding.sViewsWithIds.put(R.id.identity_pic_back, 4);
        ActivitySignupBinding.sViewsWithIds.put(R.id.drive_licence_pic, 5);
        ActivitySignupBinding.sViewsWithIds.put(R.id.card, 6);
        ActivitySignupBinding.sViewsWithIds.put(R.id.cartype, 7);
        ActivitySignupBinding.sViewsWithIds.put(R.id.licence_pic, 8);
        ActivitySignupBinding.sViewsWithIds.put(R.id.protocal, 9);
        ActivitySignupBinding.sViewsWithIds.put(R.id.join, 10);
        ActivitySignupBinding.sViewsWithIds.put(R.id.phone, 11);
    }

    /**
     * The array length of 12 is the highest slot, 11, plus one for the root at 0; a new id needs
     * both a put in the static block and a larger count here.
     */
    public ActivitySignupBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root at 0 and 11 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivitySignupBinding.sIncludes, ActivitySignupBinding.sViewsWithIds);
        // Assignments run in field-name order, so the slot is what links a field to its view: card
        // reads 6 because R.id.card was put at 6.
        this.card = (EditText) bindings[6];
        this.cartype = (TextView) bindings[7];
        this.driveLicencePic = (ImageView) bindings[5];
        this.identityPicBack = (ImageView) bindings[4];
        this.identityPicFront = (ImageView) bindings[3];
        // A mismatch between a slot and the view type, such as slot 10 not holding a Button, fails
        // with ClassCastException while the binding is built.
        this.join = (Button) bindings[10];
        this.licenceId = (EditText) bindings[2];
        this.licencePic = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[1];
        this.phone = (TextView) bindings[11];
        this.protocal = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivitySignupBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_signup carries this tag.
        if (!"layout/activity_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupBinding(component, view);
    }

    protected void executeBindings() {
        synchronized (this) {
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
        // The layout declares no variables.
        return false;
    }
}
