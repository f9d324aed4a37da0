/*
 * Declares the Retrofit endpoints a cargo-owner client calls for its company profile, feedback,
 * complaints, evaluations, bank cards, wallet, waybills, uploads and downloads. The model classes
 * build a Retrofit instance, create this interface from it and enqueue the returned Call. Paths
 * are relative, so each resolves against the base URL of the Retrofit instance that created it;
 * the only exception is the @Url download. String bodies are meant to be sent verbatim by a
 * scalars converter, while Map, JSONObject and entity bodies go through the JSON converter. Paged
 * lists add pageNumber and pageSize as query parameters.
 */
package com.ixtano.cargo.activity.inter;

import com.alibaba.fastjson.JSONObject;
import com.ixtano.cargo.activity.db.entity.AccountListEntity;
import com.ixtano.cargo.activity.db.entity.BulletinDetailEntity;
import com.ixtano.cargo.activity.db.entity.BulletinOrderEntity;
import com.ixtano.cargo.activity.db.entity.CarTypeEntity;
import com.ixtano.cargo.activity.db.entity.CheckSignEntity;
import com.ixtano.cargo.activity.db.entity.CommentItemEntity;
import com.ixtano.cargo.activity.db.entity.CompanyEntity;
import com.ixtano.cargo.activity.db.entity.ComplaintItemEntity;
import com.ixtano.cargo.activity.db.entity.ComplaintListEntity;
import com.ixtano.cargo.activity.db.entity.DemandBulletinEntity;
import com.ixtano.cargo.activity.db.entity.DemandDetailEntity;
import com.ixtano.cargo.activity.db.entity.DriverCarEntity;
import com.ixtano.cargo.activity.db.entity.FeedbackHistoryListEntity;
import com.ixtano.cargo.activity.db.entity.FindOrderFilterEntity;
import com.ixtano.cargo.activity.db.entity.GalleryEntity;
import com.ixtano.cargo.activity.db.entity.HomeOrderEntity;
import com.ixtano.cargo.activity.db.entity.InviteEntity;
import com.ixtano.cargo.activity.db.entity.LatestMessageEntity;
import com.ixtano.cargo.activity.db.entity.ResponseEntity;
import com.ixtano.cargo.activity.db.entity.ResponseListEntity;
import com.ixtano.cargo.activity.db.entity.UserBankCardEntity;
import com.ixtano.cargo.activity.db.entity.UserMessageCountEntitiy;
import com.ixtano.cargo.activity.db.entity.WalletEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The interface holds no state, so every Call it returns is independent. A Call does nothing until
 * the caller runs execute() or enqueue(), and each Call can be run only once.
 */
public interface NewApiService {

    /**
     * There is no parameter, so this is a POST with an empty payload, and the reply's data is
     * bound to a CompanyEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/info")
    Call<ResponseEntity<CompanyEntity>> getCompanyDetailStr();

    /**
     * The raw ResponseEntity leaves the reply's payload unbound to any entity type. The json
     * string is posted as is, so it must already be valid JSON text.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/auth")
    Call<ResponseEntity> requestAuth(@Body String json);

    /**
     * This list comes back as a bare List, not wrapped in the paged ResponseListEntity that the
     * history endpoints below use.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback/type_list")
    Call<ResponseEntity<List<ComplaintListEntity>>> getFeedbackTypeList();

    @Headers("Content-Type: application/json")
    @POST("system/feedback/continue")
    Call<ResponseEntity> continueFeedback(@Body Map<String, String> body);

    /**
     * A fastjson JSONObject is a Map, so the JSON converter writes it out as a plain JSON object
     * of its entries.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback/history_list")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackHistory(@Body JSONObject body);

    /**
     * The detail reply uses the same paged wrapper and item type as the history list, so one
     * adapter shape can serve both.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback_reply/info")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackDetail(@Body Map<String, String> body);

    @Headers("Content-Type: application/json")
    @POST("member/bank/list")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandCancel")
    Call<ResponseEntity> demandCancel(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandStop")
    Call<ResponseEntity> demandStop(@Body String body);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandRestart")
    Call<ResponseEntity> demandRestart(@Body String body);

    /**
     * This reuses the same count entity type as message/count, so both fill the same fields.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myKindsOrderNum")
    Call<ResponseEntity<UserMessageCountEntitiy>> getOrerCount();

    /**
     * The map is serialized as a flat JSON object of string pairs, for example {"a":"b"}.
     */
    @Headers("Content-Type: application/json")
    @POST("account/easemob/register")
    Call<ResponseEntity> easeobRegister(@Body Map<String, String> body);

    /**
     * The query parameters go on the URL in declaration order while the string is the body. For
     * example, page 2 with size 10 posts to account/list?pageNumber=2&pageSize=10.
     */
    @Headers("Content-Type: application/json")
    @POST("account/list")
    Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> getAccountList(@Body String json,
                                                                               @Query("pageNumber") int page,
                                                                               @Query("pageSize") int size);

    @Headers("Content-Type: application/json")
    @POST("message/count")
    Call<ResponseEntity<UserMessageCountEntitiy>> getMessageCount();

    /**
     * Retrofit substitutes {name} with the URL-encoded argument, so "protocol" posts to
     * system/content/get/protocol.json, and the reply's data is taken as a plain String.
     */
    @Headers("Content-Type: application/json")
    @POST("system/content/get/{name}.json")
    Call<ResponseEntity<String>> getContentValue(@Path("name") String name);

    /**
     * The area tree is left as an untyped JSONObject, and callers walk it themselves.
     */
    @Headers("Content-Type: application/json")
    @POST("area/tree")
    Call<ResponseEntity<JSONObject>> getAreaStr();

    /**
     * This uses the same {name} substitution as getContentValue, but the reply is decoded as a
     * list of CarTypeEntity whatever name is passed.
     */
    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/{name}.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getEnums(@Path("name") String name);

    //货主订单评价列表
    @Headers("Content-Type: application/json")
    @POST("evaluate/list")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluateList(@Query("pageNumber") int page,
                                                                             @Query("pageSize") int size);

    //货主订单评价发布列表
    @Headers("Content-Type: application/json")
    @POST("evaluate/publishList")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluatePublishList(@Query("pageNumber") int page,
                                                                                    @Query("pageSize") int size);

    //货主订单评价添加
    @Headers("Content-Type: application/json")
    @POST("evaluate/add")
    Call<ResponseEntity> evaluateAdd(@Body Map<String, String> body);

    //货主零担投诉类型列表
    @Headers("Content-Type: application/json")
    @POST("complaint/type_list")
    Call<ResponseEntity<List<ComplaintListEntity>>> getComplaintList();

    //货主零担投诉新建
    @Headers("Content-Type: application/json")
    @POST("complaint/add")
    Call<ResponseEntity> complaintAdd(@Body Map<String, String> body);

    //货主零担投诉详情
    @Headers("Content-Type: application/json")
    @POST("complaint/info")
    Call<ResponseEntity<ComplaintItemEntity>> complaintInfo(@Body Map<String, String> body);

    //货主零担投诉列表
    @Headers("Content-Type: application/json")
    @POST("complaint/history_list")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintHistory(@Query("pageNumber") int page,
                                                                                   @Query("pageSize") int size);

    /**
     * This has the same paging and item type as complaintHistory and sends no body.
     */
    @Headers("Content-Type: application/json")
    @POST("complaint/cover_list")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintCoverList(@Query("pageNumber") int page,
                                                                                     @Query("pageSize") int size);


    //钱包
    @Headers("Content-Type: application/json")
    @POST("user/wallet")
    Call<ResponseEntity<WalletEntity>> getWallet();

    /**
     * This sends no body; the reply is a single LatestMessageEntity, not a list.
     */
    @Headers("Content-Type: application/json")
    @POST("message/latestNews")
    Call<ResponseEntity<LatestMessageEntity>> getLatestNews();

    //货主复杂查询货源列表
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/list")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> findList(@Query("pageNumber") int page,
                                                                            @Query("pageSize") int size,
                                                                            @Body FindOrderFilterEntity body);

    /**
     * The reply is a HomeOrderEntity rather than a paged ResponseListEntity, so paging fields come
     * from that entity.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<HomeOrderEntity>> myOrderList(@Body JSONObject body,
                                                      @Query("pageNumber") int page,
                                                      @Query("pageSize") int size);

    /**
     * The waybills of one status, e.g. {"status":4}, as a plain page of rows.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/statusOrderList")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> statusOrderList(@Body String json,
                                                                                  @Query("pageNumber") int page,
                                                                                  @Query("pageSize") int size);

    /**
     * This has the same body, paging and reply shape as myOrderList, but posts to the driver path.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/detailsOrders")
    Call<ResponseEntity<HomeOrderEntity>> driverOrderList(@Body JSONObject body,
                                                          @Query("pageNumber") int page,
                                                          @Query("pageSize") int size);

    /**
     * This builds exactly the same request as myOrderList, with the same path, body type and query
     * parameters.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<HomeOrderEntity>> complaintOrderList(@Body JSONObject body,
                                                             @Query("pageNumber") int page,
                                                             @Query("pageSize") int size);

    /**
     * Unlike bulletinOrder/acceptance, this reply is typed as a BulletinDetailEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/acceptance")
    Call<ResponseEntity<BulletinDetailEntity>> driverAccept(@Body JSONObject body);

    /**
     * This is a list reply but takes no paging query, so the request body alone selects the rows.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/cars")
    Call<ResponseEntity<ResponseListEntity<DriverCarEntity>>> driverCars(@Body JSONObject body);

    @Headers("Content-Type: application/json")
    @POST("driver/banklist")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> driverCards(@Body JSONObject body);

    //删除银行卡
    @Headers("Content-Type: application/json")
    @POST("member/bank/del")
    Call<ResponseEntity<UserBankCardEntity>> deleteCard(@Body String json);

    //添加银行卡验证
    @Headers("Content-Type: application/json")
    @POST("member/bank/bankTransfer")
    Call<ResponseEntity<UserBankCardEntity>> bankInfo();


    /**
     * The reply data is a single DemandDetailEntity bound from the JSON reply.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandDetail")
    Call<ResponseEntity<DemandDetailEntity>> demandDetail(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandDrivers")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> myDriverList(@Body String json,
                                                                               @Query("pageNumber") int page,
                                                                               @Query("pageSize") int size);

    /**
     * The method name differs from the path: this posts to confirmPay, and the reply is bound to a
     * BulletinOrderEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/confirmPay")
    Call<ResponseEntity<BulletinOrderEntity>> checkSign(@Body String json);

    /**
     * The reply's data is taken as a plain String rather than an entity.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/buyInsure")
    Call<ResponseEntity<String>> buyInsure(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("pay/payBulletinWaybill")
    Call<ResponseEntity> bulletinPayment(@Body String json);

    /**
     * The string body is sent verbatim, and the reply is bound to a CheckSignEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/sumAmount")
    Call<ResponseEntity<CheckSignEntity>> sumAmount(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/acceptance")
    Call<ResponseEntity> acceptance(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myDemandList")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> myDemandList(@Body String json,
                                                                                @Query("pageNumber") int page,
                                                                                @Query("pageSize") int size);

    /**
     * No Content-Type header is set here, because Retrofit must write its own multipart header
     * with a boundary. pid becomes a form field named "pid", and the image Part carries its own
     * name and filename.
     */
    @Multipart
    @POST("system/upload/cardDiscern")
    Call<ResponseEntity<JSONObject>> orcImage(@Part("pid") RequestBody pid, @Part MultipartBody.Part imgs);

    /**
     * The Part must have been built with createFormData, which supplies its form name and
     * filename, because the annotation gives none.
     */
    @Multipart
    @POST("system/upload/file")
    Call<ResponseEntity<GalleryEntity>> uploadImage(@Part MultipartBody.Part file);

    /**
     * Both path values are percent-encoded, and characters such as '/' are encoded too, so the
     * base64 string stays a single path segment. This is a GET, so no body follows the JSON
     * content type.
     */
    @GET("system/upload/cardDiscernUrl/{pid}/{path}/.do")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<JSONObject>> orcImageUrl(@Path("pid") String pid,
                                                 @Path("path") String base64String);

    /**
     * This hits the same endpoint as findList with the arguments reordered. Argument order does
     * not change the request Retrofit builds.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/list")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> homeDemandList(@Body FindOrderFilterEntity body,
                                                                                  @Query("pageNumber") int page,
                                                                                  @Query("pageSize") int size);

    @Streaming
    @GET
    Call<ResponseBody> downloadLatestFeature(@Url String url);

    /**
     * Charges the wallet from one of the owner's cards: {"bankCard":"<card id>","amount":"<yuan>"}.
     */
    @Headers("Content-Type: application/json")
    @POST("pay/recharge")
    Call<ResponseEntity> recharge(@Body String json);

    /**
     * The owners who signed up with this owner as their recommender, and the bonus each earned.
     */
    @Headers("Content-Type: application/json")
    @POST("member/invite/list")
    Call<ResponseEntity<ResponseListEntity<InviteEntity>>> inviteList();

}
