package com.ixtano.cargo.activity.ui.impl;

import com.ixtano.cargo.activity.db.entity.NotificationEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;

/**
 * The notification list; each page is null when the request failed.
 */
public interface IUserNotificationView {

    /**
     * The first page, after a refresh.
     */
    void setAdapter(ResponseListEntity<NotificationEntity> response);

    /**
     * A following page.
     */
    void loadMore(ResponseListEntity<NotificationEntity> response);
}
