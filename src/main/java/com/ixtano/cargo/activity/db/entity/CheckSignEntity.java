/*
 * Carries the server's settlement totals for a waybill as text. The fixed and unfixed fees are
 * also given item by item in two string maps.
 */
package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * The settlement of a waybill as the server sums it.
 */
public class CheckSignEntity implements Serializable {

    public String unDeductionAmount;
    public String unfixFee;
    public String fixFee;
    public String realAmount;
    public String taxAmount;
    public String amountRemark1;
    public String amountRemark2;
    public String amountRemark5;
    public String oilTicket;
    public Map<String, String> unfixFeeMap;
    public Map<String, String> fixFeeMap;
}
