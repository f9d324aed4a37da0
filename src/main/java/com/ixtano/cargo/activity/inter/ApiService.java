package com.ixtano.cargo.activity.inter;

import com.ixtano.cargo.activity.db.entity.BuyInsuranceEntity;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderEntity;
import com.ixtano.cargo.activity.db.entity.DeliveryOrderListDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverDetailEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.LoginEntity;
import com.ixtano.cargo.activity.db.entity.NotificationEntity;
import com.ixtano.cargo.activity.db.entity.OrderAssignedEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.RouteListEntity;
import com.ixtano.cargo.activity.db.entity.SendOfferDriverEntity;
import com.ixtano.cargo.activity.db.entity.UpdatePwdEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.db.entity.UserDetailEntity;

import java.util.Map;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The owner service as the models call it: sign-in and account requests, and the delivery orders.
 */
public interface ApiService {

    /**
     * The reply comes back as raw text; results holds the keys of the session.
     */
    @Headers("Content-Type: application/json")
    @POST("member/login")
    Call<String> login(@Body LoginEntity loginEntity);

    /**
     * Sends a sign-in code to the phone.
     */
    @Headers("Content-Type: application/json")
    @POST("member/getVcode")
    Call<ResponseEntity<Boolean>> getVcode(@Query("phone") String phone);

    /**
     * Sends a code for a new password; the body is {"phone":"..."}.
     */
    @Headers("Content-Type: application/json")
    @POST("member/sendVCode")
    Call<ResponseEntity<String>> sendVCode(@Body String json);

    /**
     * Checks the code and sends a new password to the phone.
     */
    @Headers("Content-Type: application/json")
    @POST("member/resetPassword")
    Call<ResponseEntity> updatePwd(@Body UpdatePwdEntity updatePwdEntity);

    @Headers("Content-Type: application/json")
    @POST("enterprise/info")
    Call<ResponseEntity<CompanyEntity>> getCompanyDetail();

    /**
     * The member's details and counts, for the profile.
     */
    @Headers("Content-Type: application/json")
    @POST("user/detail")
    Call<ResponseEntity<UserDetailEntity>> getUserProfile();

    /**
     * A new feedback; the body is {"feedbackContent":"..."}.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback/add")
    Call<ResponseEntity> feedback(@Body Map<String, String> body);

    /**
     * The notifications of one infoType ("" for all); the body is {"infoType":"..."}.
     */
    @Headers("Content-Type: application/json")
    @POST("message/list")
    Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> getNotificationList(@Body String json,
            @Query("pageNumber") int page, @Query("pageSize") int size);

    /**
     * The drivers the owner follows.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/follows")
    Call<ResponseEntity<ResponseListEntity<DriverDetailEntity>>> getFollowDrivers();

    /**
     * The drivers who carried the owner's waybills.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/mine")
    Call<ResponseEntity<ResponseListEntity<DriverDetailEntity>>> getMyDrivers();

    @Headers("Content-Type: application/json")
    @POST("member/bank/list")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    /**
     * Withdraws from the balance to one of the owner's cards; the body is
     * {"bankCard":"<card id>","amount":"<yuan>"}.
     */
    @Headers("Content-Type: application/json")
    @POST("member/bank/withdraw")
    Call<ResponseEntity> withDraw(@Body String json);

    /**
     * A selection list by its file name, e.g. "fixFees.json" (the same lists as NewApiService.getEnums).
     */
    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/{name}")
    Call<ResponseEntity<List<CarTypeEntity>>> getSelection(@Path("name") String name);

    /**
     * The owner's sub-accounts, each with its memberId and parentMemberId.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/subAccount")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> getSubAccount();

    /**
     * Posts a delivery order; the body is the order form as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/create")
    Call<ResponseEntity<DeliveryOrderEntity>> createOrder(@Body String json);

    /**
     * The delivery orders saved as 常用, filtered by startArea, endArea and goodsName.
     */
    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/commonlyList")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getCommenlyOrder(@Body String json);

    /**
     * The drivers a delivery order can be sent to.
     */
    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/offerDrivers")
    Call<ResponseEntity<SendOfferDriverEntity>> getDriverList();

    /**
     * Sends a delivery order to a driver.
     */
    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/assign")
    Call<ResponseEntity> orderAssigned(@Body OrderAssignedEntity entity);

    /**
     * One delivery order with its company, drivers, receipt and payment; the body is {"orderId"}.
     */
    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/detail")
    Call<ResponseEntity<DeliveryOrderListDetailEntity>> getDeliveryOrderDetail(@Body String json);

    /**
     * The bodies below are {"orderId"} with "driverId" (sendToDriver, cancelAssigned,
     * sendLocation), "remark" (cancel) or nothing more (sign, pay).
     */
    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/sendToDriver")
    Call<ResponseEntity> sendOrderToDriver(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/cancelAssigned")
    Call<ResponseEntity> cancelAssignedOrder(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/sendLocation")
    Call<ResponseEntity> sendLocationToDriver(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/cancel")
    Call<ResponseEntity> ownerCancelOrder(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/sign")
    Call<ResponseEntity> sign(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/pay")
    Call<ResponseEntity> orderPayment(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("deliveryOrder/buyInsurance")
    Call<ResponseEntity> buyInsurance(@Body BuyInsuranceEntity entity);

    /**
     * The drivers whose phone holds the text; the body is {"phone"}.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/search")
    Call<ResponseEntity<List<DriverDetailEntity>>> searchDriver(@Body String json);

    /**
     * The routes a driver has run; the body is {"driverId"}.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/routes")
    Call<ResponseEntity<ResponseListEntity<RouteListEntity>>> driverRoutes(@Body String json);

    @Multipart
    @POST("system/upload/file")
    Call<ResponseEntity<GalleryEntity>> uploadImage(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * The drivers whose car and lines fit the filter, one page of them.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/list")
    Call<ResponseEntity<ResponseListEntity<DriverDetailEntity>>> findDriverList(@Query("pageNumber") int page,
                                                                               @Query("pageSize") int size,
                                                                               @Body FindOrderFilterEntity body);
}
