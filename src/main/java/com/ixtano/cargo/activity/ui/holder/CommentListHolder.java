/*
 * Binds one CommentItemEntity into four text views: driver name, score followed by 分, content, and
 * the order number joined with the creation time.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.CommentItemEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

/**
 * One evaluation: the driver, the score, the waybill, the text and the time.
 */
public class CommentListHolder extends BaseHolder<CommentItemEntity> {

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public CommentListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(CommentItemEntity data) {
        super.setData(data);
        tvDriverName.setText(data.driverName);
        tvScore.setText(data.score + "分");
        tvContent.setText(data.content);
        // Order number and creation time share one view, separated by two spaces after the 运单
        // prefix.
        tvTime.setText("运单 " + data.orderNo + "  " + data.createDt);
    }
}
