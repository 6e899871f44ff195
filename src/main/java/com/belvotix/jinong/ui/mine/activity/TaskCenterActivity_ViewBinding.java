/*
 * Binds TaskCenterActivity's views to its fields and click handlers, and undoes that in unbind.
 * The constructor looks up each view by id under the given root and assigns it to the matching
 * field; for the three clickable text views it also keeps the view and attaches a debouncing
 * listener that forwards to onViewClicked. unbind clears every field and listener and may run only
 * once.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private TaskCenterActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove their listeners after it
     * has nulled those fields.
     */
    private View tvSignInRuleView;
    private View tvIntegralDetailView;
    private View tvGetIntegralView;

    public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the layout lacks the id or holds a
        // view of another type, so layout and field types must match.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'tvCurrentIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_in_rule, "field 'tvSignInRule' and method 'onViewClicked'");
        target.tvSignInRule = Utils.castView(view, R.id.tv_sign_in_rule, "field 'tvSignInRule'", TextView.class);
        tvSignInRuleView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the
        // main thread, which keeps a fast double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onViewClicked'");
        target.tvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
        tvIntegralDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSignInDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_days, "field 'tvSignInDays'", TextView.class);
        target.recyIntegralList = Utils.findRequiredViewAsType(source, R.id.recy_integral_list, "field 'recyIntegralList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_integral, "field 'tvGetIntegral' and method 'onViewClicked'");
        target.tvGetIntegral = Utils.castView(view, R.id.tv_get_integral, "field 'tvGetIntegral'", TextView.class);
        tvGetIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.clNewTask = Utils.findRequiredViewAsType(source, R.id.cl_new_task, "field 'clNewTask'", ConstraintLayout.class);
        target.recyNewsTaskList = Utils.findRequiredViewAsType(source, R.id.recy_news_task_list, "field 'recyNewsTaskList'", RecyclerView.class);
        target.recyDailyTaskList = Utils.findRequiredViewAsType(source, R.id.recy_daily_task_list, "field 'recyDailyTaskList'", RecyclerView.class);
        target.clDailyTask = Utils.findRequiredViewAsType(source, R.id.cl_daily_task, "field 'clDailyTask'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TaskCenterActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvCurrentIntegral = null;
        target.tvSignInRule = null;
        target.tvIntegralDetail = null;
        target.tvSignInDays = null;
        target.recyIntegralList = null;
        target.tvGetIntegral = null;
        target.tvTaskType = null;
        target.clNewTask = null;
        target.recyNewsTaskList = null;
        target.recyDailyTaskList = null;
        target.clDailyTask = null;

        // Listeners are detached so the views no longer keep the activity reachable through these
        // anonymous listeners.
        tvSignInRuleView.setOnClickListener(null);
        tvSignInRuleView = null;
        tvIntegralDetailView.setOnClickListener(null);
        tvIntegralDetailView = null;
        tvGetIntegralView.setOnClickListener(null);
        tvGetIntegralView = null;
    }
}
