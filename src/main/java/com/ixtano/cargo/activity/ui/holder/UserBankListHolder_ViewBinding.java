/*
 * Looks up the six views of a bank-card row under the given source view and assigns them to
 * UserBankListHolder's package-visible fields. If an id is missing or has the wrong type, it
 * throws an exception that names the field. unbind releases the same references by setting every
 * field to null.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtano.cargo.activity.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserBankListHolder_ViewBinding implements Unbinder {
  private UserBankListHolder target;

  public UserBankListHolder_ViewBinding(UserBankListHolder target, View source) {
    this.target = target;

    // rellay_item is bound as RelativeLayout here, because the bank-card layout must declare it
    // with that type; other holders bind the same id as LinearLayout.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.user_bank_cardname, "field 'tvCardName'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserBankListHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvCardName = null;
    target.btnDelete = null;
  }
}
