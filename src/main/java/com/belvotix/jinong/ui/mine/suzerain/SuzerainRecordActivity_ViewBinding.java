/*
 * Links SuzerainRecordActivity's three view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails at bind time if an id is absent or the view has the wrong type, and its message names the
 * field.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainRecordActivity_ViewBinding implements Unbinder {
    private SuzerainRecordActivity target;

    public SuzerainRecordActivity_ViewBinding(SuzerainRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuzerainRecordActivity_ViewBinding(SuzerainRecordActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recRecord = Utils.findRequiredViewAsType(source, R.id.rec_record, "field 'recRecord'", RecyclerView.class);
        target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SuzerainRecordActivity target = this.target;
        // unbind may run only once; a second call throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recRecord = null;
        target.clNoData = null;
    }
}
