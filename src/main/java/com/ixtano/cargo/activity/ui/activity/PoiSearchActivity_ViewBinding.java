/*
 * Wires PoiSearchActivity to its layout. The search field and the list view are found and stored
 * in the activity, and the cancel button's clicks reach btnClicked through a debouncing listener.
 * unbind undoes both.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  /**
   * Held only so unbind can detach the cancel button's listener.
   */
  private View view2131165247;

  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnClicked'");
    view2131165247 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap calls btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so a repeated unbind stops at the check above
    // first.
    target.etSearch = null;
    target.mListView = null;

    view2131165247.setOnClickListener(null);
    view2131165247 = null;
  }
}
