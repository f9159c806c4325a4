/*
 * Turns the inflated login/register view tree into 19 public typed fields plus the private root.
 * The static block numbers each id, mapBindings fills a 20-slot array by those numbers, and the
 * constructor casts each slot to its field. bind guards entry by checking the root's layout tag.
 * After construction the flags start dirty, and executeBindings merely clears them, since no data
 * is bound.
 */
package com.bm.duducoach.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * Binds the login layout: the two tabs, and under them the login part (phone, password, remember
 * box, forgot-password link, login button, guide link) and the register part (phone, code with its
 * send button, password twice, agreement box and link, register button, guide link), each part a
 * LinearLayout that the tabs show and hide.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by all instances; mapBindings looks up each view's id here to decide which array slot
     * receives it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button login;
    public final CheckBox loginCheckbox;
    public final TextView loginForget;
    public final TextView loginGuide;
    /**
     * Container LinearLayout for the login inputs, taken from slot 3; registerModel at slot 10 is
     * its register counterpart.
     */
    public final LinearLayout loginModel;
    public final EditText loginPassword;
    public final EditText loginPhone;
    public final TextView loginTab;
    /**
     * Every bit is set at first, so the binding reports pending work before any executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final Button register;
    public final TextView registerAgreement;
    public final CheckBox registerCheckbox;
    public final EditText registerCode;
    /**
     * Typed as TextView, so the cast of slot 13 succeeds for a TextView or any subclass such as
     * Button.
     */
    public final TextView registerCodeBtn;
    public final TextView registerGuide;
    public final LinearLayout registerModel;
    public final EditText registerPassword;
    public final EditText registerPasswordAgain;
    public final EditText registerPhone;
    public final TextView registerTab;

    static {
        // Slots 1 to 19 follow the order of the ids in the layout.
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_tab, 1);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_tab, 2);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_model, 3);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_phone, 4);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_password, 5);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_checkbox, 6);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_forget, 7);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login, 8);
        ActivityLoginBinding.sViewsWithIds.put(R.id.login_guide, 9);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_model, 10);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_phone, 11);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_code, 12);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_code_btn, 13);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_password, 14);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_password_again, 15);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_checkbox, 16);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_agreement, 17);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register, 18);
        ActivityLoginBinding.sViewsWithIds.put(R.id.register_guide, 19);
    }

    public ActivityLoginBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // 20 slots: the root at 0 and 19 ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, ActivityLoginBinding.sIncludes, ActivityLoginBinding.sViewsWithIds);
        // Worked case: the static block put R.id.login at 8, mapBindings stored that view in
        // bindings[8], and this cast turns it into the login Button; each line below follows the
        // same id-to-slot pairing.
        this.login = (Button) bindings[8];
        this.loginCheckbox = (CheckBox) bindings[6];
        this.loginForget = (TextView) bindings[7];
        this.loginGuide = (TextView) bindings[9];
        this.loginModel = (LinearLayout) bindings[3];
        this.loginPassword = (EditText) bindings[5];
        this.loginPhone = (EditText) bindings[4];
        this.loginTab = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Strips the layout tag checked by bind, so handing the same root to bind again throws.
        this.mboundView0.setTag(null);
        this.register = (Button) bindings[18];
        this.registerAgreement = (TextView) bindings[17];
        this.registerCheckbox = (CheckBox) bindings[16];
        this.registerCode = (EditText) bindings[12];
        this.registerCodeBtn = (TextView) bindings[13];
        this.registerGuide = (TextView) bindings[19];
        this.registerModel = (LinearLayout) bindings[10];
        this.registerPassword = (EditText) bindings[14];
        this.registerPasswordAgain = (EditText) bindings[15];
        this.registerPhone = (EditText) bindings[11];
        this.registerTab = (TextView) bindings[2];
        // Stores this binding on the root view so it can be retrieved from that view.
        this.setRootTag(root);
        // Sets the flags to 1 and schedules a rebind; executeBindings then resets them to 0
        // without touching any of the fields above.
        this.invalidateAll();
    }

    public static ActivityLoginBinding bind(final View view, final DataBindingComponent component) {
        // Only a root inflated from activity_login carries this tag.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // Reached for a null tag as well, since equals with null returns false.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(component, view);
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, changes are never reported as needing a rebind.
        return false;
    }

    public boolean hasPendingBindings() {
        // Synchronized with invalidateAll and executeBindings because a long is not guaranteed to
        // be written atomically.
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
