/*
 * Holds one bank card and turns it into a single display label that joins the masked card number,
 * the bank name and the card name.
 */
package com.ixtano.cargo.activity.db.entity;

import com.ixtano.cargo.activity.util.StringUtil;

import java.io.Serializable;

public class UserBankCardEntity implements Serializable {

    //id
    public String id;

    //memberId
    public String memberId;

    //bankName
    public String bankName;

    //bankLogo
    public String bankLogo;

    //cardName
    public String cardName;

    //cardNo
    public String cardNo;

    //createDt
    public String createDt;


    /**
     * Appends each non-empty part in order, masked number then "-bank" then "-card name"; when the
     * card number is empty but a name is present, the label starts with "-".
     */
    public String getCardStr() {
        String strCardStr = "";
        if (!StringUtil.isNullOrEmpty(cardNo)) {
            strCardStr += StringUtil.getMaskCardNoStr(cardNo);
        }
        if (!StringUtil.isNullOrEmpty(bankName)) {
            strCardStr += "-" + bankName;
        }
        if (!StringUtil.isNullOrEmpty(cardName)) {
            strCardStr += "-" + cardName;
        }
        return strCardStr;
    }

    /**
     * Returns the card label, so anything that prints the object through toString shows that
     * label.
     */
    @Override
    public String toString() {
        return getCardStr();
    }

}
