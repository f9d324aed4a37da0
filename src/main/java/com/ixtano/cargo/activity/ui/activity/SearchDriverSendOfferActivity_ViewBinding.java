/*
 * Connects the views of SearchDriverSendOfferActivity's layout to its fields and sends clicks on
 * the commit, back and search buttons to target.click. The one-argument constructor uses the
 * window's decor view as the root to search. Each required lookup throws, naming the field or
 * method, if the id is missing or the view has the wrong type. unbind undoes all of this and may
 * only be called once.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class SearchDriverSendOfferActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private SearchDriverSendOfferActivity target;

  /**
   * These three fields keep the commit, back and search button views so that unbind can detach
   * their click listeners.
   */
  private View view2131165349;

  private View view2131165232;

  private View view2131165979;

  public SearchDriverSendOfferActivity_ViewBinding(SearchDriverSendOfferActivity target) {
    // Binds against the whole window, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDriverSendOfferActivity_ViewBinding(final SearchDriverSendOfferActivity target,
      View source) {
    this.target = target;

    View view;
    target.lvSearchDriver = Utils.findRequiredViewAsType(source, R.id.search_driver_listview, "field 'lvSearchDriver'", RecyclerView.class);
    target.etDriverPhone = Utils.findRequiredViewAsType(source, R.id.search_driver_edittext, "field 'etDriverPhone'", EditText.class);
    target.etAcceptPrice = Utils.findRequiredViewAsType(source, R.id.search_driver_accept_price, "field 'etAcceptPrice'", EditText.class);
    target.etAssignedPrice = Utils.findRequiredViewAsType(source, R.id.search_driver_assigned_price, "field 'etAssignedPrice'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.search_driver_remark, "field 'etRemark'", EditText.class);
    target.linlaySecondOwner = Utils.findRequiredViewAsType(source, R.id.search_driver_second_owner_linlay, "field 'linlaySecondOwner'", LinearLayout.class);
    // The commit button is both a bound field and a click source, so it is looked up once as a
    // plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131165349 = view;
    // ButterKnife's debouncing listener does not deliver every one of several taps made in quick
    // succession, which guards against double sends or double searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back and search buttons only route clicks, so they get no field on the activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_driver_btn, "method 'click'");
    view2131165979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchDriverSendOfferActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSearchDriver = null;
    target.etDriverPhone = null;
    target.etAcceptPrice = null;
    target.etAssignedPrice = null;
    target.etRemark = null;
    target.linlaySecondOwner = null;
    target.btnCommit = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131165349.setOnClickListener(null);
    view2131165349 = null;
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
    view2131165979.setOnClickListener(null);
    view2131165979 = null;
  }
}
