package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * One reply entry in FeedbackHistoryListEntity.feedbackReplyDtoList. Field names such as
 * feebackType stay as spelled, because renaming changes the Serializable form.
 */
public class FeedbackHistoryItemEntity implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * phone
     */
    public String phone;
    /**
     * createDt
     */
    public String createDt;
    //status	状态
    public String status;
    //feebackType
    public String feebackType;
    //feedbackContent	反馈内容
    public String feedbackContent;
    //replyPeople	回复人
    public int replyPeople;
    //posterId	回复人id
    public String posterId;
    //replyContent	回复内容
    public String replyContent;
    //additionalImgUrl	反馈图像路径
    public String additionalImgUrl;
    //additional Img	反馈图像
    public String additionalImg;
}
