/*
 * Binds the main screen's views into a MainActivity and wires its tab clicks. The constructor
 * looks up each required view in the source view and stores it on the target's fields. It attaches
 * a debouncing click listener to each clickable view that calls the matching target method, and
 * keeps each of those views in a private field. unbind reverses this once: it clears the target's
 * fields, detaches every listener, and throws if called a second time.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the other View
     * fields below.
     */
    private View view7f090455;

    private View view7f090456;

    private View view7f090457;

    private View view7f090458;

    private View view7f090454;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no source given, views are looked up under the activity's window decor view, so
        // this must run after the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and its typed variant throw IllegalStateException, quoting the given
        // description, when the id is not found or the view has the wrong type.
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tab_rb_1, "field 'homeRb' and method 'homeClick'");
        target.homeRb = Utils.castView(view, R.id.tab_rb_1, "field 'homeRb'", RadioButton.class);
        view7f090455 = view;
        // The debouncing listener ignores clicks that arrive before the main thread has finished
        // with the previous one, so a rapid double tap calls homeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.homeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_rb_2, "field 'messageRb' and method 'msgClick'");
        target.messageRb = Utils.castView(view, R.id.tab_rb_2, "field 'messageRb'", RadioButton.class);
        view7f090456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.msgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_rb_3, "field 'cloudRb' and method 'ossClick'");
        target.cloudRb = Utils.castView(view, R.id.tab_rb_3, "field 'cloudRb'", RadioButton.class);
        view7f090457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ossClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_rb_4, "field 'accountRb' and method 'albumClick'");
        target.accountRb = Utils.castView(view, R.id.tab_rb_4, "field 'accountRb'", RadioButton.class);
        view7f090458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.albumClick();
            }
        });
        target.mMsgRemind = Utils.findRequiredViewAsType(source, R.id.msg_remind, "field 'mMsgRemind'", ImageView.class);
        target.HomeView = Utils.findRequiredView(source, R.id.main_layout, "field 'HomeView'");
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_cont, "field 'tvMsgCount'", TextView.class);
        // Both the message count and the second radio button route to msgClick.
        view = Utils.findRequiredView(source, R.id.tv_msg_cont, "method 'msgClick'");
        // Kept apart from tvMsgCount so unbind can still remove this listener after it has cleared
        // that field.
        view7f090454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.msgClick();
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabGroup = null;
        target.homeRb = null;
        target.messageRb = null;
        target.cloudRb = null;
        target.accountRb = null;
        target.mMsgRemind = null;
        target.HomeView = null;
        target.tvMsgCount = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // holding it.
        view7f090455.setOnClickListener(null);
        view7f090455 = null;
        view7f090456.setOnClickListener(null);
        view7f090456 = null;
        view7f090457.setOnClickListener(null);
        view7f090457 = null;
        view7f090458.setOnClickListener(null);
        view7f090458 = null;
        view7f090454.setOnClickListener(null);
        view7f090454 = null;
    }
}
