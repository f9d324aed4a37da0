package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * <p>Role：send order </p>
 */
public class DeliveryOrderEntity implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * orderNo
     */
    public String orderNo;
    /**
     * memberId
     */
    public String memberId;
    /**
     * contactName
     */
    public String contactName;
    /**
     * avatar
     */
    public String avatar;
    /**
     * createDt
     */
    public String createDt;
    /**
     * carLength
     */
    public String carLength;
    /**
     * shape
     */
    public String carShape;
    /**
     * amount
     */
    public long carryCount;
    /**
     * order num
     */
    public long orderCount;
    /**
     * goodsName
     */
    public String goodsName;
    /**
     * goodsType
     */
    public String goodsType;
    /**
     * loadMethod
     */
    public String loadMethod;
    /**
     * weight
     */
    public double weight;
    //payment method
    public String paymentMethod;
    //paystatus  0:no, 1:yes
    public int payOrder;
    //verify order status;0：yes, 1:no
    public int verifyOrder;
    /**
     * volume
     */
    public double volume;
    /**
     * price
     */
    public double price;
    /**
     * contactPhone
     */
    public String contactPhone;
    /**
     * remark
     */
    public String remark;
    /**
     * startTime
     */
    public String startTime;
    /**
     * endTime
     */
    public String endTime;
    /**
     * distance
     */
    public DistanceEntity distance;
    //endAddress
    public String endAddress;
    //receiveName
    public String receiveName;
    //receivePhone
    public String receivePhone;
    /**
     * startArea
     */
    public AreaTreeEntity startArea;
    /**
     * endArea
     */
    public AreaTreeEntity endArea;
    /**
     * status
     */
    public int status;//订单状态(0：已取消，1：待竞拍，2：竞拍中，3：已接单，4：装货中，5：运输中，6：待收货，7：已完成)
    /**
     * is dangerous
     */
    public int isDangerous;

    /**
     * isRefresh
     */
    public int isRefresh;

    /**
     * startAddress
     */
    public String startAddress;

    /**
     * pastTime
     */
    public String pastTime;

    /**
     * loadTime
     */
    public String loadTime;


    /**
     * isUse
     */
    public int isUse;
    /**
     * isDelete
     */
    public int isDelete;
    /**
     * isCommonly
     */
    public int isCommonly;
    /**
     * isReceipt
     */
    public int isReceipt;

}
