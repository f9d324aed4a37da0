/*
 * Keeps the logged-in user's session and profile in the public fields of one process-wide
 * instance, mirrored to a private SharedPreferences file. sharedInstance loads every field from
 * that file on first use; callers change fields and then call saveToPreference, which writes them
 * all back. userLogout clears the identity fields and saves, and saveCompany copies the
 * verification status and names from a company record. checkAuth gates an action on the top
 * activity: with no apiKey it opens the login screen, and with verifyStatus below 1 it shows a
 * dialog instead.
 */
package com.ixtano.cargo.activity.db.sp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixtano.cargo.activity.app.MyApplication;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.UserEntity;
import com.ixtano.cargo.activity.ui.activity.LoginActivity;
import com.ixtano.cargo.activity.util.LayoutUtil;
import com.ixtano.cargo.activity.util.StringUtil;

/**
 * Stores the logged-in user's info in shared preferences.
 */
public class UserSp {

    /**
     * Renaming this file or any key below would leave values already stored under the old names
     * unread.
     */
    private static final String fileName = "ownerUserInfo";
    private static UserSp userSp;


    /**
     * token
     */
    public String Token;
    /**
     * apiKey
     */
    public String apiKey;
    /**
     * apiSecurity
     */
    public String apiSecurity;
    /**
     * uid
     */
    public String uid;
    /**
     * gender
     */
    public int Gender;
    /**
     * status
     */
    public int verifyStatus;
    /**
     * latitude
     */
    public double Latitude;
    /**
     * longitude
     */
    public double Longitude;
    /**
     * current address
     */
    public String Address;
    /**
     * phone
     */
    public String UserPhone;
    /**
     * email  address
     */
    public String UserEmail;
    /**
     * real name
     */
    public String RealName;

    /**
     * short name
     */
    public String ShortName;
    /**
     * Manager name
     */
    public String ContactName;
    /**
     * company id
     */
    public String CompanyId;
    /**
     * head icon url
     */
    public String UserIconUrl;
    /**
     * weixin openId
     */
    public String OpenId;
    /**
     * regist id
     */
    public String registId;
    /**
     * isAgree
     */
    public boolean isAgree;
    /**
     * latestVersion
     */
    public String latestVersion;
    /**
     * 是否需要显示协议框
     */
    public Boolean showPrivicy = true;

    //----------------------------------------------usersp funcs---------------------------------------

    /**
     * get shared instance
     *
     * @return
     */
    public static synchronized UserSp sharedInstance() {

        // The method is static synchronized, so it already holds the UserSp.class lock and only
        // one thread can build and load the instance; later calls return the same object without
        // reading the file again.
        if (userSp == null) {

            synchronized (UserSp.class) {

                userSp = new UserSp();

                // MyApplication must be initialised before the first call, because its context
                // opens the preferences file.
                SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);

                userSp.Token = sp.getString("Token", "");
                userSp.apiKey = sp.getString("apiKey", "");
                userSp.apiSecurity = sp.getString("apiSecurity", "");
                userSp.uid = sp.getString("uid", "");
                userSp.Gender = sp.getInt("Gender", 0);
                // -2 is the value meaning no company verification; userLogout and saveCompany use
                // it too, and checkAuth reads it as unverified.
                userSp.verifyStatus = sp.getInt("verifyStatus", -2);
                // Coordinates are stored as floats, so they come back with roughly seven
                // significant digits rather than full double precision.
                userSp.Latitude = sp.getFloat("Latitude", 0);
                userSp.Longitude = sp.getFloat("Longitude", 0);
                userSp.UserPhone = sp.getString("UserPhone", "");
                userSp.UserEmail = sp.getString("UserEmail", "");
                userSp.Address = sp.getString("Address", "");
                userSp.RealName = sp.getString("RealName", "");
                userSp.ShortName = sp.getString("ShortName", "");
                userSp.ContactName = sp.getString("ContactName", "");
                userSp.CompanyId = sp.getString("CompanyId", "");
                userSp.UserIconUrl = sp.getString("UserIconUrl", "");
                userSp.OpenId = sp.getString("OpenId", "");
                userSp.registId = sp.getString("registId", "");
                // The key is "IsAgree" with a capital I; it must stay identical to the key written
                // in saveToPreference.
                userSp.isAgree = sp.getBoolean("IsAgree", false);
                userSp.latestVersion = sp.getString("latestVersion", "");
                userSp.showPrivicy = sp.getBoolean("showPrivicy", true);

            }

        }

        return userSp;
    }

    /**
     * save to the preference
     */
    public void saveToPreference() {

        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        ed.putString("Token", Token);
        ed.putString("apiKey", apiKey);
        ed.putString("apiSecurity", apiSecurity);
        ed.putString("uid", uid);
        ed.putInt("Gender", Gender);
        ed.putFloat("Latitude", (float) Latitude);
        ed.putFloat("Longitude", (float) Longitude);
        ed.putString("UserPhone", UserPhone);
        ed.putString("UserEmail", UserEmail);
        ed.putString("Address", Address);
        ed.putString("RealName", RealName);
        ed.putString("ShortName", ShortName);
        ed.putString("ContactName", ContactName);
        ed.putString("CompanyId", CompanyId);
        ed.putString("UserIconUrl", UserIconUrl);
        ed.putString("OpenId", OpenId);
        ed.putString("registId", registId);
        ed.putInt("verifyStatus", verifyStatus);
        ed.putBoolean("IsAgree", isAgree);
        ed.putString("latestVersion", latestVersion);
        // showPrivicy is a Boolean and is unboxed here, so it must hold a value when saving.
        ed.putBoolean("showPrivicy", showPrivicy);

        // commit writes the file before returning, on the calling thread.
        ed.commit();

    }

    /**
     * is logined
     *
     * @return
     */
    public boolean isUserLogin() {
        // Login depends only on apiKey being non-empty; Token is not checked.
        return !StringUtil.isNullOrEmpty(apiKey);
    }

    /**
     * logout
     */
    public void userLogout() {

        // isAgree, latestVersion and showPrivicy are not reset, so they survive logout;
        // verifyStatus returns to -2 so checkAuth treats the next user as unverified.
        Address = "";
        apiKey = "";
        apiSecurity = "";
        Longitude = 0;
        Latitude = 0;
        UserPhone = "";
        uid = "";
        UserEmail = "";
        RealName = "";
        ShortName = "";
        ContactName = "";
        CompanyId = "";
        registId = "";
        Token = "";
        UserIconUrl = "";
        OpenId = "";
        Gender = 0;
        verifyStatus = -2;
        saveToPreference();
    }

    /**
     * save details of users
     *
     * @param userEntity
     */
    public void saveUserEntity(UserEntity userEntity) {
        saveToPreference();
    }

    /**
     * Takes the company's verification status and names, and saves. Without a company (an empty
     * id) the status goes back to -2.
     *
     * @param company
     */
    public void saveCompany(CompanyEntity company) {
        // A missing company only resets the status; the stored names and CompanyId keep their
        // earlier values.
        if (company == null || StringUtil.isNullOrEmpty(company.id)) {
            verifyStatus = -2;
        } else {
            // The company status is copied as is, and checkAuth then reads a negative value as
            // unverified, 0 as under review, and 1 or above as allowed.
            verifyStatus = company.status;
            RealName = company.name;
            ShortName = company.abbreviation;
            ContactName = company.contactName;
            CompanyId = company.id;
        }
        saveToPreference();
    }

    /**
     * check that the user is logged in and verified
     *
     * @return
     */
    public boolean checkAuth() {
        if (!isUserLogin()) {
            // Uses the application's top activity as the context, so that activity must exist when
            // this is called.
            Intent intent = new Intent(MyApplication.getInstance().topActivity, LoginActivity.class);
            MyApplication.getInstance().topActivity.startActivity(intent);
            return false;
        } else if (verifyStatus < 0) { // user not verified
            LayoutUtil.showVerifyDialog(MyApplication.getInstance().topActivity);
            return false;
        } else if (verifyStatus < 1) { // verification not yet approved
            new AlertDialog.Builder(MyApplication.getInstance().topActivity).setMessage("您提交的认证信息还未审核通过，审核通过后才能进行此操作")
                    .setPositiveButton("确定", null).show();
            return false;
        } else {
            return true;
        }
    }

}
