/*
 * Maps layout resource ids and view tag strings to binding objects for the app's screen and
 * list-row layouts. getLayoutId turns a tag into a layout id, and getDataBinder turns a layout id
 * plus its root view into a binding by calling the matching binding class's static bind method.
 * For example, the tag "layout/activity_login_0" gives R.layout.activity_login, and that id
 * selects ActivityLoginBinding.bind. Neither lookup throws on an unknown input: getLayoutId
 * returns 0 and getDataBinder returns null. convertBrIdToString turns a bindable property id back
 * into its name through a fixed array that holds only "_all".
 */
package android.databinding;

import android.view.View;

/**
 * Keeps no per-instance state, so one instance can serve any number of lookups in any order.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;
    public DataBinderMapper() {
    }

    /**
     * Compares layoutId against each layout resource constant and returns whatever that layout's
     * binding class produces from bind(view, bindingComponent). The view should be the root
     * inflated from that same layout, because it is handed to bind as it is. bindingComponent is
     * forwarded without any check, so a null here reaches bind unchanged.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Every case returns at once, so one layout never falls through into the next. A layout
        // that should also be found from its tag needs a matching case in getLayoutId.
        switch(layoutId) {
                case com.bm.duducoach.R.layout.activity_activity_reward:
                    return com.bm.duducoach.databinding.ActivityActivityRewardBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_baidumap_time:
                    return com.bm.duducoach.databinding.ActivityBaidumapTimeBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_cancel_order:
                    return com.bm.duducoach.databinding.ActivityCancelOrderBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_change_msg:
                    return com.bm.duducoach.databinding.ActivityChangeMsgBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_change_personal_info:
                    return com.bm.duducoach.databinding.ActivityChangePersonalInfoBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_change_phone:
                    return com.bm.duducoach.databinding.ActivityChangePhoneBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_forget:
                    return com.bm.duducoach.databinding.ActivityForgetBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_get_detail_order_bean:
                    return com.bm.duducoach.databinding.ActivityGetDetailOrderBeanBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_high_opinion:
                    return com.bm.duducoach.databinding.ActivityHighOpinionBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_hotline:
                    return com.bm.duducoach.databinding.ActivityHotlineBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_in_settle_order:
                    return com.bm.duducoach.databinding.ActivityInSettleOrderBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_income:
                    return com.bm.duducoach.databinding.ActivityIncomeBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_login:
                    return com.bm.duducoach.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_main:
                    return com.bm.duducoach.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_message:
                    return com.bm.duducoach.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_message_detail:
                    return com.bm.duducoach.databinding.ActivityMessageDetailBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_my_score:
                    return com.bm.duducoach.databinding.ActivityMyScoreBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_order:
                    return com.bm.duducoach.databinding.ActivityOrderBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_order_detail:
                    return com.bm.duducoach.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_personal:
                    return com.bm.duducoach.databinding.ActivityPersonalBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_signup:
                    return com.bm.duducoach.databinding.ActivitySignupBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_update:
                    return com.bm.duducoach.databinding.ActivityUpdateBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_war:
                    return com.bm.duducoach.databinding.ActivityWarBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_web:
                    return com.bm.duducoach.databinding.ActivityWebBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.activity_withdraw_cash:
                    return com.bm.duducoach.databinding.ActivityWithdrawCashBinding.bind(view, bindingComponent);
                // Row layouts for lists take the same path as the screen layouts, and bind
                // receives whichever row view the caller passes.
                case com.bm.duducoach.R.layout.item_message:
                    return com.bm.duducoach.databinding.ItemMessageBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.item_order_in_settle:
                    return com.bm.duducoach.databinding.ItemOrderInSettleBinding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.item_order_list1:
                    return com.bm.duducoach.databinding.ItemOrderList1Binding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.item_order_list2:
                    return com.bm.duducoach.databinding.ItemOrderList2Binding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.item_order_list3:
                    return com.bm.duducoach.databinding.ItemOrderList3Binding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.item_order_list4:
                    return com.bm.duducoach.databinding.ItemOrderList4Binding.bind(view, bindingComponent);
                case com.bm.duducoach.R.layout.item_war_list:
                    return com.bm.duducoach.databinding.ItemWarListBinding.bind(view, bindingComponent);
        }
        // Reached for any layoutId that has no case above; the caller gets null instead of an
        // exception and must check for it.
        return null;
    }

    /**
     * Array overload that ignores both views and layoutId and returns null on every call, so
     * binding through it never succeeds and callers must handle null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,int layoutId) {
        return null;
    }

    /**
     * Turns a tag of the form "layout/<name>_0" into that layout's resource id, or 0 when the tag
     * is null or matches none of the listed tags. Matching is exact and case-sensitive, so
     * "layout/activity_main_1" and "Layout/activity_main_0" both give 0.
     */
    int getLayoutId(String tag) {
        // Returns 0 before hashCode is called, since calling it on a null tag would throw
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Switching on the int hash jumps straight to at most one candidate label, instead of
        // comparing the tag against every known string in turn.
        final int code = tag.hashCode();
        // Labels are in ascending order, and each is the String.hashCode of the tag named in its
        // trailing comment. A label must therefore change whenever its tag string changes.
        switch(code) {
            case -1881166511:   // layout/item_message_0
                // Two different strings can share a hash, so equals confirms the exact tag. Any
                // other string that lands on this label fails here and breaks out to the final
                // return of 0.
                if(tag.equals("layout/item_message_0")) {
                    return com.bm.duducoach.R.layout.item_message;
                }
                // Breaking instead of returning sends a hash match with the wrong text to the
                // shared not-found result below.
                break;
            case -1807075855:   // layout/activity_baidumap_time_0
                if(tag.equals("layout/activity_baidumap_time_0")) {
                    return com.bm.duducoach.R.layout.activity_baidumap_time;
                }
                break;
            case -1786686828:   // layout/activity_order_0
                if(tag.equals("layout/activity_order_0")) {
                    return com.bm.duducoach.R.layout.activity_order;
                }
                break;
            case -1639655186:   // layout/activity_war_0
                if(tag.equals("layout/activity_war_0")) {
                    return com.bm.duducoach.R.layout.activity_war;
                }
                break;
            case -1639551398:   // layout/activity_web_0
                if(tag.equals("layout/activity_web_0")) {
                    return com.bm.duducoach.R.layout.activity_web;
                }
                break;
            case -1402694914:   // layout/item_order_in_settle_0
                if(tag.equals("layout/item_order_in_settle_0")) {
                    return com.bm.duducoach.R.layout.item_order_in_settle;
                }
                break;
            case -1150686843:   // layout/activity_message_detail_0
                if(tag.equals("layout/activity_message_detail_0")) {
                    return com.bm.duducoach.R.layout.activity_message_detail;
                }
                break;
            case -1129733285:   // layout/activity_change_phone_0
                if(tag.equals("layout/activity_change_phone_0")) {
                    return com.bm.duducoach.R.layout.activity_change_phone;
                }
                break;
            case -1121453748:   // layout/activity_get_detail_order_bean_0
                if(tag.equals("layout/activity_get_detail_order_bean_0")) {
                    return com.bm.duducoach.R.layout.activity_get_detail_order_bean;
                }
                break;
            case -795718726:   // layout/activity_in_settle_order_0
                if(tag.equals("layout/activity_in_settle_order_0")) {
                    return com.bm.duducoach.R.layout.activity_in_settle_order;
                }
                break;
            case -694227291:   // layout/activity_income_0
                if(tag.equals("layout/activity_income_0")) {
                    return com.bm.duducoach.R.layout.activity_income;
                }
                break;
            case -474702252:   // layout/activity_signup_0
                if(tag.equals("layout/activity_signup_0")) {
                    return com.bm.duducoach.R.layout.activity_signup;
                }
                break;
            case -428207186:   // layout/activity_change_msg_0
                if(tag.equals("layout/activity_change_msg_0")) {
                    return com.bm.duducoach.R.layout.activity_change_msg;
                }
                break;
            case -318362135:   // layout/activity_forget_0
                if(tag.equals("layout/activity_forget_0")) {
                    return com.bm.duducoach.R.layout.activity_forget;
                }
                break;
            case -237232145:   // layout/activity_login_0
                if(tag.equals("layout/activity_login_0")) {
                    return com.bm.duducoach.R.layout.activity_login;
                }
                break;
            case -67825715:   // layout/activity_message_0
                if(tag.equals("layout/activity_message_0")) {
                    return com.bm.duducoach.R.layout.activity_message;
                }
                break;
            case -57192690:   // layout/activity_withdraw_cash_0
                if(tag.equals("layout/activity_withdraw_cash_0")) {
                    return com.bm.duducoach.R.layout.activity_withdraw_cash;
                }
                break;
            case -28408069:   // layout/activity_my_score_0
                if(tag.equals("layout/activity_my_score_0")) {
                    return com.bm.duducoach.R.layout.activity_my_score;
                }
                break;
            case 267186876:   // layout/activity_personal_0
                if(tag.equals("layout/activity_personal_0")) {
                    return com.bm.duducoach.R.layout.activity_personal;
                }
                break;
            case 423753077:   // layout/activity_main_0
                if(tag.equals("layout/activity_main_0")) {
                    return com.bm.duducoach.R.layout.activity_main;
                }
                break;
            case 535576005:   // layout/activity_update_0
                if(tag.equals("layout/activity_update_0")) {
                    return com.bm.duducoach.R.layout.activity_update;
                }
                break;
            case 787287501:   // layout/item_war_list_0
                if(tag.equals("layout/item_war_list_0")) {
                    return com.bm.duducoach.R.layout.item_war_list;
                }
                break;
            case 907912709:   // layout/activity_cancel_order_0
                if(tag.equals("layout/activity_cancel_order_0")) {
                    return com.bm.duducoach.R.layout.activity_cancel_order;
                }
                break;
            case 1134677797:   // layout/activity_activity_reward_0
                if(tag.equals("layout/activity_activity_reward_0")) {
                    return com.bm.duducoach.R.layout.activity_activity_reward;
                }
                break;
            case 1195494778:   // layout/activity_change_personal_info_0
                if(tag.equals("layout/activity_change_personal_info_0")) {
                    return com.bm.duducoach.R.layout.activity_change_personal_info;
                }
                break;
            case 1322442503:   // layout/activity_hotline_0
                if(tag.equals("layout/activity_hotline_0")) {
                    return com.bm.duducoach.R.layout.activity_hotline;
                }
                break;
            case 1509509342:   // layout/activity_order_detail_0
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.bm.duducoach.R.layout.activity_order_detail;
                }
                break;
            case 1595611436:   // layout/item_order_list1_0
                if(tag.equals("layout/item_order_list1_0")) {
                    return com.bm.duducoach.R.layout.item_order_list1;
                }
                break;
            case 1595612397:   // layout/item_order_list2_0
                if(tag.equals("layout/item_order_list2_0")) {
                    return com.bm.duducoach.R.layout.item_order_list2;
                }
                break;
            case 1595613358:   // layout/item_order_list3_0
                if(tag.equals("layout/item_order_list3_0")) {
                    return com.bm.duducoach.R.layout.item_order_list3;
                }
                break;
            case 1595614319:   // layout/item_order_list4_0
                if(tag.equals("layout/item_order_list4_0")) {
                    return com.bm.duducoach.R.layout.item_order_list4;
                }
                break;
            case 1799458721:   // layout/activity_high_opinion_0
                if(tag.equals("layout/activity_high_opinion_0")) {
                    return com.bm.duducoach.R.layout.activity_high_opinion;
                }
                break;
        }
        // Reached both when no label matches the hash and when a label matches but its equals
        // check fails. Either way 0 is the not-found value that callers must test for.
        return 0;
    }

    /**
     * Resolves a bindable property id to its name by indexing InnerBrLookup.sKeys, whose positions
     * must line up with the ids in BR. For example, id 0 gives "_all", which matches BR._all,
     * while 1 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        // Checking both bounds makes a negative or too-large id return null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Because the array sits in a nested static class, it is created only when convertBrIdToString
     * first reads it, not when DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Index i holds the name for BR id i; with one entry, only id 0 resolves to a name.
         */
        static String[] sKeys = new String[] {
            "_all"};
    }
}
