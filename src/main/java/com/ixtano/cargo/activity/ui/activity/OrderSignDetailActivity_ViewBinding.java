/*
 * Connects OrderSignDetailActivity to its layout. It finds the signature image, the receipt list
 * and the receipt heading by id, assigns them to the activity's annotated fields, and sends
 * back-button clicks to click. unbind clears those fields and the listener.
 */
package com.ixtano.cargo.activity.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderSignDetailActivity_ViewBinding implements Unbinder {
  private OrderSignDetailActivity target;

  private View view2131165232;

  public OrderSignDetailActivity_ViewBinding(OrderSignDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSignDetailActivity_ViewBinding(final OrderSignDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.ivName = Utils.findRequiredViewAsType(source, R.id.user_sign_name_image, "field 'ivName'", SimpleDraweeView.class);
    target.lvCardImage = Utils.findRequiredViewAsType(source, R.id.user_sign_card_image_listview, "field 'lvCardImage'", RecyclerView.class);
    target.tvSignCard = Utils.findRequiredViewAsType(source, R.id.user_sign_card_text, "field 'tvSignCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    // The back button is kept only so unbind can remove its listener later.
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
    OrderSignDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast at the check above.
    this.target = null;

    target.ivName = null;
    target.lvCardImage = null;
    target.tvSignCard = null;

    view2131165232.setOnClickListener(null);
    view2131165232 = null;
  }
}
