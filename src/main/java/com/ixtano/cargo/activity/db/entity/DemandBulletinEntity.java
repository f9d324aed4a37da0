/*
 * A serializable record whose public fields are read and written directly, with two derived
 * values: a distance label built from the nested distance object and the weight already completed,
 * taken as total weight minus remaining weight.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * <p>Role: demand bulletin</p>
 */
public class DemandBulletinEntity implements Serializable {

    /**
     * id
     */
    public String id;
    /**
     * orderNo
     */
    public String orderNo;
    /**
     * 需求编号
     */
    public String demandNo;
    /**
     * 需求类型
     */
    public int demandType;
    /**
     * 是否默认
     */
    public int isUse;
    /**
     * 是否常用
     */
    public int isCommonly;
    /**
     * 扫码结算
     */
    public int scanOnly;
    /**
     * 是否需求再发
     */
    public int isRefresh;
    /**
     * appMemberId
     */
    public String memberId;
    /**
     * owerName
     */
    public String ownerName;
    /**
     * avatar
     */
    public String avatar;
    /**
     * createDt
     */
    public String createDt;
    /**
     * need carlen
     */
    public String carLength;
    /**
     * need car shape
     */
    public String carShape;
    /**
     * car amount
     */
    public long carryCount;
    /**
     * order count
     */
    public long orderCount;
    /**
     * goods name
     */
    public String goodsName;
    /**
     * goods type
     */
    public String goodsType;
    /**
     * load charact
     */
    public String loadMethod;
    /**
     * weight
     */
    public double weight;
    /**
     * volume
     */
    public double volume;
    /**
     * price
     */
    public double presetPrice;
    /**
     * contact
     */
    public String contactName;
    public String contactPhone;
    public String receiveName;
    public String receivePhone;
    /**
     * 发货地址
     */
    public String startAddress;
    /**
     * 收货地址
     */
    public String endAddress;
    /**
     * startArea
     */
    public AreaTreeEntity startArea;
    /**
     * endArea
     */
    public AreaTreeEntity endArea;
    /**
     * startTag
     */
    public String startTag;
    /**
     * endTag
     */
    public String endTag;
    /**
     * startLon
     */
    public double startLongitude;
    /**
     * startLat
     */
    public double startLatitude;
    /**
     * endLon
     */
    public double endLongitude;
    /**
     * endLat
     */
    public double endLatitude;
    /**
     * startTime
     */
    public String startTime;
    /**
     * etime
     */
    public String endTime;
    /**
     * loadTime
     */
    public String loadTime;
    /**
     * 发布状态0-失效；1生效；3线下交易2再发；4定时发布（在发）
     */
    public int status;
    /**
     * presetTime
     */
    public String presetTime;
    /**
     * remark
     */
    public String remark;
    //pay method
    public String paymentMethod;
    //distance
    public DistanceEntity distance;
    //方式1：及注册结算 ；2：信用结算
    public String settlementStandard;
    public String settlementStandardStr;
    //billingCycle
    public int billingCycle;
    //amount residue
    public double residueWeight;
    /**
     * unitPrice
     */
    public double unitPrice;
    /**
     * amountOdd
     */
    public String amountOdd;
    /**
     * 金额零头
     */
    public String amountOddStr;
    /**
     * loseWeight
     */
    public String loseWeight;
    /**
     * 损耗率
     */
    public String loseWeightStr;
    /**
     * loseWeightPrice
     */
    public double loseWeightPrice;
    /**
     * fixFee
     */
    public String fixFee;
    /**
     * onceMore
     */
    public int onceMore;
    /**
     * sumWeight
     */
    public double sumWeight;
    /**
     * maxLoseWeight
     */
    public double maxLoseWeight;
    /**
     * isDelete
     */
    public int isDelete;
    /**
     * cancelRemark
     */
    public String cancelRemark;
    /**
     * updateDt
     */
    public String updateDt;
    /**
     * pastTime
     */
    public String pastTime;

    /**
     * Builds the distance label: "未知" when there is no distance object, kilometres above 1000 and
     * metres otherwise; the check is a strict greater-than, so exactly 1000 stays "约1000m", while
     * a larger value is divided by 1000 and the result follows the field's own numeric type.
     */
    public String getTransDistanceStr() {
        if (distance == null) {
            return "未知";
        }
        if (distance.distance > 1000) {
            return "约" + distance.distance / 1000 + "km";
        }
        return "约" + distance.distance + "m";
    }

    /**
     * 已完成多少吨
     *
     * @return
     */
    public double completeWeight(){
        // Clamps at zero so a remaining weight above the total never shows as negative; for
        // example sumWeight 30 and residueWeight 12 give 18, while residueWeight 35 gives 0, and a
        // NaN difference also falls to 0 because the comparison is false.
        return sumWeight-residueWeight > 0 ? sumWeight-residueWeight : 0;
    }
}
