/*
 * ButterKnife binder for GetContactsActivity: the constructor looks up the toolbar, progress bar
 * and contact RecyclerView by id under a root view and stores them in the activity's fields, and
 * unbind sets those fields back to null.
 */
package com.finance.payrs.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.payrs.R;

public class GetContactsActivity_ViewBinding implements Unbinder {
    private GetContactsActivity target;

    @UiThread
    public GetContactsActivity_ViewBinding(GetContactsActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetContactsActivity_ViewBinding(GetContactsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // binding fails instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
        target.datacard_progress = Utils.findRequiredViewAsType(source, R.id.datacard_progress, "field 'datacard_progress'", ProgressBar.class);
        target.contactlist = Utils.findRequiredViewAsType(source, R.id.contactlist, "field 'contactlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetContactsActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.datacard_progress = null;
        target.contactlist = null;
    }
}
