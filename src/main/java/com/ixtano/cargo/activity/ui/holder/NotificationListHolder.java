/*
 * Row for a NotificationEntity that sets title, content and creation time. The title is bold when
 * status is 0 and normal for any other status.
 */
package com.ixtano.cargo.activity.ui.holder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtano.cargo.activity.R;
import com.ixtano.cargo.activity.db.entity.NotificationEntity;
import com.ixtano.cargo.activity.ui.base.BaseHolder;

/**
 * One notification: its title (bold while unread), text and time.
 */
public class NotificationListHolder extends BaseHolder<NotificationEntity> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public NotificationListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(NotificationEntity data) {
        super.setData(data);
        tvTitle.setText(data.title);
        // The typeface is set both ways on every bind, so a recycled row that was bold is reset
        // when it shows a read notification.
        tvTitle.setTypeface(null, data.status == 0 ? Typeface.BOLD : Typeface.NORMAL);
        tvContent.setText(data.content);
        tvTime.setText(data.createDt);
    }
}
