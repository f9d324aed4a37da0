package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The owner's company. The four image fields hold a URL when read and an upload id when sent.
 */
public class CompanyEntity implements Serializable {

    public String id;
    public String name;
    /**
     * short name
     */
    public String abbreviation;
    public String contactName;
    public String contactPhone;
    public String avatarFile;
    /**
     * ID card, front
     */
    public String posidCardFile;
    /**
     * ID card, back
     */
    public String antiidCardFile;
    public String licenseFile;
    public String idCard;
    public String licenseNo;
    public String address;
    /**
     * -1 rejected, 0 and 2 under review, 1 approved
     */
    public int status;
    public ValidateEntity validate;
    public String memberId;
    public String parentMemberId;
    public float evaluation;

    /**
     * The review of each image.
     */
    public static class ValidateEntity implements Serializable {
        public ImageStatus avatarFile;
        public ImageStatus posidCardFile;
        public ImageStatus antiidCardFile;
        public ImageStatus licenseFile;
    }

    /**
     * "-1" rejected, "0" under review, "1" approved
     */
    public static class ImageStatus implements Serializable {
        public String status;
    }
}
