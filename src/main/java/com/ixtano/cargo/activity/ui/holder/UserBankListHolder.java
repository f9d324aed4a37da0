/*
 * Shows one saved bank card: the logo through Fresco when bankLogo is non-empty, the bank name,
 * the holder name, and the last four digits of the card number. init reads an int mode from the
 * tag_first tag, and setData uses that mode together with its showDelete argument. The delete icon
 * posts a DeleteCardEntity that wraps the card. In mode 1, a tap on the row posts the card itself
 * on the EventBus.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.db.eventbus.DeleteCardEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;
import com.ixtano.cargo.activity.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class UserBankListHolder extends BaseHolder<UserBankCardEntity> {

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;
    @BindView(R.id.user_bank_icon)
    SimpleDraweeView ivBankIcon;
    @BindView(R.id.user_bank_name)
    TextView tvBankName;
    @BindView(R.id.user_bank_cardno)
    TextView tvCardNo;
    @BindView(R.id.user_bank_cardname)
    TextView tvCardName;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;

    /**
     * Parsed from the tag's toString, so both an Integer and a numeric String tag work. It stays 0
     * when the tag is absent, and then setData attaches no row click listener.
     */
    private int type;

    public UserBankListHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        if (mView.getTag(R.id.tag_first) != null) {
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }



    @Override
    public void setData(final UserBankCardEntity data, Object showDelete) {

        // Forces the row to the full screen width and 80 dp high, whatever size the layout file
        // declares.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 80.0F));
        rellayItem.setLayoutParams(layoutParams);
        // An empty or missing bankLogo skips the load, so the icon keeps whatever image the view
        // already had.
        if (!StringUtil.isNullOrEmpty(data.bankLogo))
            FrescoUtil.loadUrl(data.bankLogo, ivBankIcon);
        tvBankName.setText(data.bankName);
        tvCardName.setText("开户人：" + data.cardName);

        // cardNo must have at least four characters, or substring throws. Example:
        // "6222001234567890" shows as 尾号7890 followed by the savings-card label.
        tvCardNo.setText("尾号" + data.cardNo.substring(data.cardNo.length() - 4) +
                "   储蓄卡");

        // showDelete must be a non-null Boolean; any other value fails here.
        btnDelete.setVisibility((Boolean) showDelete ? View.VISIBLE : View.GONE);

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new DeleteCardEntity(data));
            }
        });

        if (type == 1) {
            rellayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(data);
                }
            });
        }
    }
}
