/*
 * Binds OrderMapWebActivity to its layout. The constructor finds the web view, the title text and
 * the back button in a root view, writes them into the activity's fields, and routes back-button
 * clicks to the activity's click method. unbind reverses this and can run only once.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class OrderMapWebActivity_ViewBinding implements Unbinder {
  private OrderMapWebActivity target;

  private View view2131165232;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this constructor runs.
   */
  public OrderMapWebActivity_ViewBinding(OrderMapWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderMapWebActivity_ViewBinding(final OrderMapWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderMapWebActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    view2131165232.setOnClickListener(null);
    view2131165232 = null;
  }
}
