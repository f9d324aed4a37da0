package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * The waybills of one status, with the count of each status and, for a driver's list, the driver.
 */
public class HomeOrderEntity implements Serializable {

    public TabsEntity tabs;
    public ResponseListEntity<BulletinOrderEntity> orderInfo;
    public DriverInfoEntity driverInfo;

    public static class TabsEntity implements Serializable {
        public String processing;
        public String waitpay;
        public String completed;
    }

    public static class DriverInfoEntity implements Serializable {
        public String avatarFile;
        public String name;
        public String phone;
        public int status;
    }
}
