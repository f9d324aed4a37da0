/*
 * Butter Knife binding for BulletinMapWebActivity. The constructor finds the WebView and the title
 * view in the source view and stores them in the activity's fields. It also routes back-button
 * clicks to the activity's click method. unbind clears those fields and the listener, and may run
 * only once per binding.
 */
package com.ixtano.cargo.activity.ui.activity.bulletin;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class BulletinMapWebActivity_ViewBinding implements Unbinder {
  private BulletinMapWebActivity target;

  private View view2131165232;

  public BulletinMapWebActivity_ViewBinding(BulletinMapWebActivity target) {
    // The window's decor view is the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BulletinMapWebActivity_ViewBinding(final BulletinMapWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131165232 = view;
    // The debouncing listener filters out rapid repeat clicks before calling click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BulletinMapWebActivity target = this.target;
    // A second unbind fails at once instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class that holds a reference to the activity.
    view2131165232.setOnClickListener(null);
    view2131165232 = null;
  }
}
