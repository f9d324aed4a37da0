package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Same fields as FeedbackHistoryItemEntity except replyContent, plus feedbackTypeStr and the list
 * of reply entries.
 */
public class FeedbackHistoryListEntity implements Serializable {

    //id
    public String id;
    //phone
    public String phone;
    //createDt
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
    //additionalImgUrl	反馈图像路径
    public String additionalImgUrl;
    //additional Img	反馈图像
    public String additionalImg;
    //feedbackTypeStr
    public String feedbackTypeStr;
    //feedbackReplyDtoList
    public List<FeedbackHistoryItemEntity> feedbackReplyDtoList;
}
