/*
 * Holds direct references to the views of the activity_order_detail layout, so callers can reach
 * each labelled row and its value without looking them up by id. A static table gives each view id
 * a slot number. The constructor has mapBindings walk the inflated tree once and fill an array by
 * those slots, then casts each slot into a field. Every inflate and bind path ends in the
 * constructor, after the root's layout tag has been checked. The layout declares no variables, so
 * a rebind only clears the dirty flag.
 */
package com.bm.duducoach.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.duducoach.R;

public class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings has no included bindings to set up.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array the constructor reads; slot 0 is the root, so the
     * numbers here start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView aheadLocation;
    public final TextView aheadPracticeTime;
    public final TextView arrive;
    public final TextView cancel;
    public final TextView cancelReason;
    public final TextView cartype1;
    public final TextView cartype2;
    public final TextView examLocation;
    public final TextView examTime;
    private final LinearLayout mboundView0;
    public final LinearLayout modelAheadLocation;
    public final LinearLayout modelAheadPracticeTime;
    public final LinearLayout modelCancelAndArrive;
    public final LinearLayout modelCancelReason;
    public final LinearLayout modelExamLicenceType;
    public final LinearLayout modelExamLocation;
    public final LinearLayout modelExamTime;
    public final LinearLayout modelLicenceType;
    public final LinearLayout modelMoney;
    public final LinearLayout modelNeedCoach;
    public final LinearLayout modelNo;
    public final LinearLayout modelRealExamTime;
    public final LinearLayout modelRealPracticeTime;
    public final LinearLayout modelRemarks;
    public final LinearLayout modelRemind;
    public final LinearLayout modelRestTime;
    public final LinearLayout modelSeeCounting;
    public final LinearLayout modelStudentName;
    public final LinearLayout modelStudentNo;
    public final LinearLayout modelStudentPhone;
    public final LinearLayout modelSubject;
    public final LinearLayout modelType;
    public final LinearLayout modelWaiting;
    public final TextView money;
    public final TextView moneyState;
    public final TextView needCoach;
    public final TextView no;
    public final TextView realExamTime;
    public final TextView realPracticeTime;
    public final TextView remarks;
    public final TextView restTime;
    public final TextView seeCounting;
    public final TextView studentName;
    public final TextView studentNo;
    public final TextView studentPhone;
    public final TextView subject;
    public final TextView type;
    public final TextView waiting;
    public final Button war;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads for the same view; for
        // example model_no goes to slot 1 and is read back as bindings[1] into modelNo.
        sViewsWithIds.put(R.id.model_no, 1);
        sViewsWithIds.put(R.id.no, 2);
        sViewsWithIds.put(R.id.model_type, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.model_subject, 5);
        sViewsWithIds.put(R.id.subject, 6);
        sViewsWithIds.put(R.id.model_exam_licence_type, 7);
        sViewsWithIds.put(R.id.cartype1, 8);
        sViewsWithIds.put(R.id.model_money, 9);
        sViewsWithIds.put(R.id.money, 10);
        sViewsWithIds.put(R.id.money_state, 11);
        sViewsWithIds.put(R.id.model_need_coach, 12);
        sViewsWithIds.put(R.id.need_coach, 13);
        sViewsWithIds.put(R.id.model_ahead_practice_time, 14);
        sViewsWithIds.put(R.id.ahead_practice_time, 15);
        sViewsWithIds.put(R.id.model_real_practice_time, 16);
        sViewsWithIds.put(R.id.real_practice_time, 17);
        sViewsWithIds.put(R.id.model_exam_time, 18);
        sViewsWithIds.put(R.id.exam_time, 19);
        sViewsWithIds.put(R.id.model_real_exam_time, 20);
        sViewsWithIds.put(R.id.real_exam_time, 21);
        sViewsWithIds.put(R.id.model_ahead_location, 22);
        sViewsWithIds.put(R.id.ahead_location, 23);
        sViewsWithIds.put(R.id.model_exam_location, 24);
        sViewsWithIds.put(R.id.exam_location, 25);
        sViewsWithIds.put(R.id.model_licence_type, 26);
        sViewsWithIds.put(R.id.cartype2, 27);
        sViewsWithIds.put(R.id.model_student_name, 28);
        sViewsWithIds.put(R.id.student_name, 29);
        sViewsWithIds.put(R.id.model_student_no, 30);
        sViewsWithIds.put(R.id.student_no, 31);
        sViewsWithIds.put(R.id.model_student_phone, 32);
        sViewsWithIds.put(R.id.student_phone, 33);
        sViewsWithIds.put(R.id.model_remind, 34);
        sViewsWithIds.put(R.id.model_remarks, 35);
        sViewsWithIds.put(R.id.remarks, 36);
        sViewsWithIds.put(R.id.model_cancel_reason, 37);
        sViewsWithIds.put(R.id.cancel_reason, 38);
        sViewsWithIds.put(R.id.model_rest_time, 39);
        sViewsWithIds.put(R.id.rest_time, 40);
        // war is the only Button in the table: slot 41 is cast to Button, and every other slot is
        // cast to TextView or LinearLayout.
        sViewsWithIds.put(R.id.war, 41);
        sViewsWithIds.put(R.id.model_waiting, 42);
        sViewsWithIds.put(R.id.waiting, 43);
        sViewsWithIds.put(R.id.model_cancel_and_arrive, 44);
        sViewsWithIds.put(R.id.cancel, 45);
        sViewsWithIds.put(R.id.arrive, 46);
        sViewsWithIds.put(R.id.model_see_counting, 47);
        sViewsWithIds.put(R.id.see_counting, 48);
    }

    public ActivityOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 49 is one more than the highest slot, 48 for see_counting, so slots 0 to 48 all
        // fit; a view found by id is stored only if its id is in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds);
        // Each cast throws ClassCastException if the view in that slot has a different type in the
        // layout.
        this.aheadLocation = (TextView) bindings[23];
        this.aheadPracticeTime = (TextView) bindings[15];
        this.arrive = (TextView) bindings[46];
        this.cancel = (TextView) bindings[45];
        this.cancelReason = (TextView) bindings[38];
        this.cartype1 = (TextView) bindings[8];
        this.cartype2 = (TextView) bindings[27];
        this.examLocation = (TextView) bindings[25];
        this.examTime = (TextView) bindings[19];
        // Slot 0 holds the root view itself. Clearing its tag removes the layout marker string
        // that bind checks for, so a second bind on the same view fails that check.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modelAheadLocation = (LinearLayout) bindings[22];
        this.modelAheadPracticeTime = (LinearLayout) bindings[14];
        this.modelCancelAndArrive = (LinearLayout) bindings[44];
        this.modelCancelReason = (LinearLayout) bindings[37];
        this.modelExamLicenceType = (LinearLayout) bindings[7];
        this.modelExamLocation = (LinearLayout) bindings[24];
        this.modelExamTime = (LinearLayout) bindings[18];
        this.modelLicenceType = (LinearLayout) bindings[26];
        this.modelMoney = (LinearLayout) bindings[9];
        this.modelNeedCoach = (LinearLayout) bindings[12];
        this.modelNo = (LinearLayout) bindings[1];
        this.modelRealExamTime = (LinearLayout) bindings[20];
        this.modelRealPracticeTime = (LinearLayout) bindings[16];
        this.modelRemarks = (LinearLayout) bindings[35];
        this.modelRemind = (LinearLayout) bindings[34];
        this.modelRestTime = (LinearLayout) bindings[39];
        this.modelSeeCounting = (LinearLayout) bindings[47];
        this.modelStudentName = (LinearLayout) bindings[28];
        this.modelStudentNo = (LinearLayout) bindings[30];
        this.modelStudentPhone = (LinearLayout) bindings[32];
        this.modelSubject = (LinearLayout) bindings[5];
        this.modelType = (LinearLayout) bindings[3];
        this.modelWaiting = (LinearLayout) bindings[42];
        this.money = (TextView) bindings[10];
        this.moneyState = (TextView) bindings[11];
        this.needCoach = (TextView) bindings[13];
        this.no = (TextView) bindings[2];
        this.realExamTime = (TextView) bindings[21];
        this.realPracticeTime = (TextView) bindings[17];
        this.remarks = (TextView) bindings[36];
        this.restTime = (TextView) bindings[40];
        this.seeCounting = (TextView) bindings[48];
        this.studentName = (TextView) bindings[29];
        this.studentNo = (TextView) bindings[31];
        this.studentPhone = (TextView) bindings[33];
        this.subject = (TextView) bindings[6];
        this.type = (TextView) bindings[4];
        this.waiting = (TextView) bindings[43];
        this.war = (Button) bindings[41];
        // Attaches this binding to the root, so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first run of executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock, then asks for a rebind outside it, so the lock is
     * not held while the rebind is queued.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use; the result
     * stays true until executeBindings resets the flags to 0.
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
     * The layout declares no variables, so every id is rejected with false and the value is
     * ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        default:
            return false;
        }
    }

    /**
     * No observable fields are tracked, so a change report never marks the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    /**
     * Only takes and clears the dirty flags. There are no expressions to evaluate, so the views
     * keep whatever the activity sets on them directly.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Inflates into the given parent through DataBindingUtil with the default component;
     * attachToRoot decides whether the new tree is added to root.
     */
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, com.bm.duducoach.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the tree through bind, so the
        // tag check runs here too.
        return bind(inflater.inflate(com.bm.duducoach.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag is this layout's marker string; any other tag, null included,
     * throws RuntimeException with that tag in the message.
     */
    public static ActivityOrderDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }
}
