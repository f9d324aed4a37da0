/*
 * Looks up the three TextViews the dialog displays and assigns them to its fields. It then
 * attaches debouncing listeners that forward cancel and commit taps to the dialog's click method,
 * which separates them by view id. Each findRequired call throws when its id is missing from the
 * source view. unbind clears the three fields and both listeners; a second call throws
 * IllegalStateException.
 */
package com.ixtano.cargo.activity.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;

public class PaymentPriceDialog_ViewBinding implements Unbinder {
  private PaymentPriceDialog target;

  private View viewSource;

  private View viewSource1;

  public PaymentPriceDialog_ViewBinding(PaymentPriceDialog target) {
    // Uses the window's decor view as the search root, so every bound id must be in the dialog's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentPriceDialog_ViewBinding(final PaymentPriceDialog target, View source) {
    this.target = target;

    View view;
    target.tvPaymentDriver = Utils.findRequiredViewAsType(source, R.id.dialog_payment_price_driver, "field 'tvPaymentDriver'", TextView.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.dialog_payment_price_price, "field 'tvPaymentPrice'", TextView.class);
    target.tvPaymentCard = Utils.findRequiredViewAsType(source, R.id.dialog_payment_bank_card, "field 'tvPaymentCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the three fields can still be cleared after this.target is set to null.
    PaymentPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentDriver = null;
    target.tvPaymentPrice = null;
    target.tvPaymentCard = null;

    // Detaching the listeners frees the dialog reference each anonymous listener captured.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
