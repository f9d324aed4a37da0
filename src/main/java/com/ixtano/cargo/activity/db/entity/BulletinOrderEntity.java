/*
 * Holds one waybill as the server sends it in public fields: route, goods, weights, prices, fees,
 * times, remarks and the driver with a bank card. getCardStr is its only method. It borrows
 * UserBankCardEntity's formatting, so the card text looks the same wherever a card is shown.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * A waybill: a driver's load on one of the owner's demands.
 */
public class BulletinOrderEntity implements Serializable {

    public String id;
    public String orderNo;
    public String demandId;
    /**
     * 1 in transit, 2 receipt awaiting review, 3 receipt rejected, 4 awaiting payment, 5 paid,
     * 55 paying, 57 payment failed, -1 cancelled
     */
    public int status;
    public String startTag;
    public String endTag;
    /**
     * Full area nodes here, unlike CreateBulletinEntity, where startArea and endArea are only area
     * codes.
     */
    public AreaTreeEntity startArea;
    public AreaTreeEntity endArea;
    public String startAddress;
    public String endAddress;
    public String contactName;
    public String receiveName;
    public String goodsName;
    public String goodsType;
    public double weight;
    public double realWeight;
    public double unitPrice;
    public double sumPrice;
    public double amount1;
    public double amount2;
    public double amount3;
    public double amount4;
    public double amount5;
    public double amount7;
    public String amountRemark1;
    public String amountRemark2;
    public String amountRemark3;
    public String amountRemark4;
    public String amountRemark5;
    /**
     * The route's length, in metres as DistanceEntity holds it.
     */
    public DistanceEntity distance;
    public String pastTime;
    public String createDt;
    public String startTime;
    public String endTime;
    public String remark;
    public String cancelRemark;
    public String rejectRemark;
    public String payStatus;
    public String receiptPath;
    public String uploadedBy;
    public String driverId;
    public String driverName;
    public String driverPhone;
    public String driverCarNo;
    public String avatar;
    public String bankName;
    public String cardName;
    public String cardNo;

    /**
     * The driver's bank card, shown as UserBankCardEntity shows it.
     */
    public String getCardStr() {
        // A temporary card carries just the three bank fields; any other UserBankCardEntity field
        // stays at its default.
        UserBankCardEntity card = new UserBankCardEntity();
        card.cardNo = cardNo;
        card.bankName = bankName;
        card.cardName = cardName;
        return card.getCardStr();
    }
}
