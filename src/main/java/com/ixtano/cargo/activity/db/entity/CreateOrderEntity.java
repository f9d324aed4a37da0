package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The body of a new delivery order, as the order form fills it. startArea and endArea are area
 * codes; an empty carLength or carShape means "不限".
 */
public class CreateOrderEntity implements Serializable {

    public String goodsType;
    public String goodsName;
    public String loadMethod;
    public String carLength;
    public String carShape;
    public String startArea;
    public String endArea;
    public String startAddress;
    public String endAddress;
    public String contactName;
    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    public String paymentMethod;
    public String loadTime;
    public String remark;
    public double price;
    public double volume;
    public double weight;
    public int isDangerous;
    public int isCommonly;
    public int isRefresh;

    /**
     * Takes the form values of an order posted before (to post it again, or a saved one).
     */
    public void resetOrder(DeliveryOrderEntity order) {
        goodsType = order.goodsType;
        goodsName = order.goodsName;
        loadMethod = order.loadMethod;
        carLength = order.carLength;
        carShape = order.carShape;
        startArea = order.startArea.areaCode;
        endArea = order.endArea.areaCode;
        startAddress = order.startAddress;
        endAddress = order.endAddress;
        contactName = order.contactName;
        contactPhone = order.contactPhone;
        receiveName = order.receiveName;
        receivePhone = order.receivePhone;
        paymentMethod = order.paymentMethod;
        remark = order.remark;
        price = order.price;
        volume = order.volume;
        weight = order.weight;
        isDangerous = order.isDangerous;
        isCommonly = order.isCommonly;
        isRefresh = order.isRefresh;
    }
}
