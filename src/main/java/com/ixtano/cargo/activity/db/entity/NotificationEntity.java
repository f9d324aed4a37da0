/*
 * A serializable notification record; its type, recipient role and delivery codes are kept as
 * strings, while the delete flag and the read status are ints.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

public class NotificationEntity implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * 标题
     */
    public String title;
    /**
     * 消息内容
     */
    public String content;
    /**
     * 消息类型[0:系统消息,1:运单,2:订单]
     */
    public String infoType;
    /**
     * 接收人类型[0:所有,1:承运商,2:发货商]
     */
    public String roleCode;
    /**
     * 扩展字段
     */
    public String extras;
    /**
     * 送达方式[0:文件, 1:接口]
     */
    public String sendType;
    /**
     * 角色id
     */
    public String roleId;
    /**
     * 接收人
     */
    public String memberId;
    /**
     * 1:删除 0:false
     */
    public int isDelete;
    /**
     * 0 right：未读  1 wrong：已读
     */
    public int status;
    /**
     * 创建时间
     */
    public String createDt;
    /**
     * updateDt
     */
    public String updateDt;
}
