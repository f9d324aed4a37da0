package com.ixtano.cargo.activity.db.entity;

import java.io.Serializable;

/**
 * login member
 */
public class LoginEntity implements Serializable {

    //id
    public String uid;

    //apikey
    public String apiKey;

    //apisecurity
    public String apiSecurity;

    //phone
    public String phone;
    //avatar url
    public String avatar;
    //realName
    public String realName;
    //recommander phone
    public String recommanderNo;
    //password
    public String password;
    //validate code
    public String validateCode;

    /**
     * UserSp has no refreshToken field, so it is not stored with the other login data.
     */
    public String refreshToken;

}
