package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The body of a new or edited demand, as the demand form fills it. startArea and endArea are
 * area codes; id is set only when a demand is edited.
 */
public class CreateBulletinEntity implements Serializable {

    public String id;
    public String goodsType;
    public String goodsName;
    public String loadMethod;
    public String carLength;
    public String carShape;
    public String startArea;
    public String endArea;
    public String startAddress;
    public String endAddress;
    public String startTag;
    public String endTag;
    public String contactName;
    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
    public String settlementStandard;
    public String loseWeight;
    public String amountOdd;
    /**
     * JSON object: each fixed fee to its amount
     */
    public String fixFee;
    public String paymentMethod;
    public String presetTime;
    public String remark;
    public String parentMemberId;
    public String memberId;
    public int billingCycle;
    public int demandType;
    public int onceMore;
    public int scanOnly;
    public int isCommonly;
    public int isRefresh;
    public double presetPrice;
    public double maxLoseWeight;
    public double loseWeightPrice;
    public double price;
    public double sumWeight;

    /**
     * Takes the form values of a demand (the one edited, or a template); the id and the
     * sub-account stay as they are.
     */
    public void resetOrder(DemandBulletinEntity order) {
        goodsType = order.goodsType;
        goodsName = order.goodsName;
        loadMethod = order.loadMethod;
        carLength = order.carLength;
        carShape = order.carShape;
        startArea = order.startArea.areaCode;
        endArea = order.endArea.areaCode;
        startAddress = order.startAddress;
        endAddress = order.endAddress;
        startTag = order.startTag;
        endTag = order.endTag;
        contactName = order.contactName;
        contactPhone = order.contactPhone;
        receiveName = order.receiveName;
        receivePhone = order.receivePhone;
        startLatitude = order.startArea.latitude;
        startLongitude = order.startArea.longitude;
        endLatitude = order.endArea.latitude;
        endLongitude = order.endArea.longitude;
        settlementStandard = order.settlementStandard;
        loseWeight = order.loseWeight;
        amountOdd = order.amountOdd;
        fixFee = order.fixFee;
        paymentMethod = order.paymentMethod;
        presetTime = order.presetTime;
        remark = order.remark;
        billingCycle = order.billingCycle;
        demandType = order.demandType;
        onceMore = order.onceMore;
        scanOnly = order.scanOnly;
        isCommonly = order.isCommonly;
        isRefresh = order.isRefresh;
        presetPrice = order.presetPrice;
        maxLoseWeight = order.maxLoseWeight;
        loseWeightPrice = order.loseWeightPrice;
        price = order.unitPrice;
        sumWeight = order.sumWeight;
    }
}
