/*
 * Declares the app's HTTP endpoints as a Retrofit interface, one method per server route. Each
 * method returns an RxJava Observable of BaseBody, so every response is parsed into the same
 * envelope type. Callers pass form fields as string maps, per-request headers as a header map and
 * page numbers as a page query parameter. Route paths are relative and resolve against the base
 * URL of the Retrofit instance that creates the proxy. Nothing is sent until the returned
 * Observable is subscribed.
 */
package com.mivilio.rider.presenter.net;

import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.bean.BaseBody;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation at runtime. A null header or field map, or one holding a null
 * key or value, makes the call throw IllegalArgumentException when the request is built.
 * editAutoOrderInfo instead sends an AutoOrderBean as a converter-serialized body. upLoadImages
 * sends multipart parts with its map as query parameters, and getTianqi sends only query
 * parameters plus a fixed url_name header.
 */
public interface ApiService {

    /**
     * Form-encoded, so every map entry becomes a URL-encoded field in the POST body; no per-call
     * headers are sent.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseBody> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("refresh_token")
    Observable<BaseBody> refreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("version")
    Observable<BaseBody> checkVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("send_verify_code")
    Observable<BaseBody> sendVerifyCode(@FieldMap Map<String, String> params);

    /**
     * The first route that takes a header map: each entry is added as a request header for this
     * call only, alongside the form fields.
     */
    @FormUrlEncoded
    @POST("change_password")
    Observable<BaseBody> changePassword(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    /**
     * GET routes carry no body, so only the header map and the path reach the server.
     */
    @GET("user_info")
    Observable<BaseBody> getUserInfo(@HeaderMap Map<String, String> hMap);

    /**
     * Updates profile fields with a POST to change_info at the base path; putUserInfo instead
     * sends a PUT to delivery/change_info, a different URL.
     */
    @FormUrlEncoded
    @POST("change_info")
    Observable<BaseBody> upDateUserInfo(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    /**
     * delivery/ paths have no leading slash, so they resolve under the base URL's own path. The
     * image upload route starts with a slash and resolves from the host root instead.
     */
    @FormUrlEncoded
    @POST("delivery/open_account")
    Observable<BaseBody> getAccount(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    //提现记录
    @FormUrlEncoded
    @POST("delivery/withdrawal_list")
    Observable<BaseBody> getWithDrawalList(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params, @Query("page") int page);

    //分页查询骑手账单
    @POST("delivery/user_bill")
    Observable<BaseBody> getRiderBill(@HeaderMap Map<String, String> hMap, @Query("page") int page);

    //自主抢单 0元单
    @FormUrlEncoded
    @POST("delivery/scramble_order")
    Observable<BaseBody> relayScrambleOrder(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    //扫码获取中转订单详情
    @FormUrlEncoded
    @POST("delivery/scan_code")
    Observable<BaseBody> relayScanOrderCode(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    //扫码或输入单号 确认接单
    @FormUrlEncoded
    @POST("delivery/confirm_connect")
    Observable<BaseBody> confirmOrderRelay(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    //中转 取消接单
    @FormUrlEncoded
    @POST("delivery/cancel_connect")
    Observable<BaseBody> cancelConnect(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    //获取推广分享
    @FormUrlEncoded
    @POST("static_share")
    Observable<BaseBody> getInviteShareInfo(@FieldMap Map<String, String> params);

    //发送微信消息
    @FormUrlEncoded
    @POST("mobile/api/wechatMsg")
    Observable<BaseBody> sendwechatMsg(@FieldMap Map<String, String> params);

    //手机下单
    @FormUrlEncoded
    @POST("delivery/unification_order")
    Observable<BaseBody> commitPhoneOrder(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);


    //获取电话下单列表
    @FormUrlEncoded
    @POST("delivery/order_by_mobile")
    Observable<BaseBody> getPhoneOrderList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params, @Query("page") int page);

    /**
     * Paged routes add page as a URL query parameter even on POST, so filters travel in the form
     * body and the page in the URL; for example, page 2 appends ?page=2 to delivery/history_order.
     */
    @FormUrlEncoded
    @POST("delivery/history_order")
    Observable<BaseBody> historyOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params, @Query("page") int page);

    //获取自动派单信息
    @FormUrlEncoded
    @POST("delivery/auto_dispatch")
    Observable<BaseBody> getAutoOrderInfo(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params);

    //更新自动派单信息
    @POST("delivery/edit_dispatch")
    Observable<BaseBody> editAutoOrderInfo(@HeaderMap Map<String, String> hMap, @Body AutoOrderBean params);

    //获取交接班申请
    @FormUrlEncoded
    @POST("delivery/fight_order")
    Observable<BaseBody> fightOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


    //上传头像图片
    @Multipart
    @POST("/mobile/api/image")
    Observable<BaseBody> upLoadImages(@Part MultipartBody.Part[] partList, @QueryMap Map<String, String> params);

    //上传人脸认证图片
    @FormUrlEncoded
    @POST("delivery/user_auth")
    Observable<BaseBody> upLoadFaceImages(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //上传人脸比对图片
    @FormUrlEncoded
    @POST("delivery/face_comparison")
    Observable<BaseBody> upLoadFaceImages3(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


    //获取订单详情
    @FormUrlEncoded
    @POST("order_info")
    Observable<BaseBody> getOrderInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //订单搜索 --订单明细
    @FormUrlEncoded
    @POST("delivery/order_detail")
    Observable<BaseBody> getOrderDetailsList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params, @Query("page") int page);

    //获取天气情况
    @GET("api")
    @Headers("url_name:wea")
    Observable<BaseBody> getTianqi(@Query("unescape") String unescape, @Query("version") String version, @Query("appid") String appid, @Query("appsecret") String appsecret, @Query("city") String city);

    //骑手签到
    @GET("delivery/check_in")
    Observable<BaseBody> riderSign(@HeaderMap Map<String, String> headers);

    //骑手取消订单
    @FormUrlEncoded
    @POST("delivery/cancel_order")
    Observable<BaseBody> riderCancelOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);


    //骑手提现余额
    @FormUrlEncoded
    @POST("withdrawal")
    Observable<BaseBody> balanceWithdrawal(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //提交意见反馈
    @FormUrlEncoded
    @POST("suggest_submit")
    Observable<BaseBody> suggestSubmit(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //获取骑手首页订单分页数据
    @FormUrlEncoded
    @POST("delivery/order_list")
    Observable<BaseBody> getOrderList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params, @Query("page") int page);

    //获取骑手首页数据
    @GET("delivery/index")
    Observable<BaseBody> getHomeData(@HeaderMap Map<String, String> headers);

    //获取骑手首页数据统计
    @GET("delivery/statistics")
    Observable<BaseBody> getDeliveryStatistics(@HeaderMap Map<String, String> headers);

    //接受订单
    @FormUrlEncoded
    @POST("delivery/take_delivery")
    Observable<BaseBody> takeDelivery(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //获取商户订单详情
    @FormUrlEncoded
    @POST("shop/shop_order")
    Observable<BaseBody> getShopOrderList(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params, @Query("page") int page);

    //全部接单
    @FormUrlEncoded
    @POST("delivery/take_delivery_all")
    Observable<BaseBody> takeDeliveryAll(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //获取收益明细数据列表
    @POST("delivery/earnings")
    Observable<BaseBody> getEarningsList(@HeaderMap Map<String, String> headers, @Query("page") int page);

    //判断骑手是否有指斑设置
    @GET("delivery/zhi_ban")
    Observable<BaseBody> haveZhiBanSet(@HeaderMap Map<String, String> headers);

    //获取骑手消息通知次数
    @GET("delivery/notice")
    Observable<BaseBody> getRiderNotice(@HeaderMap Map<String, String> headers);

    //获取排队抢
    @GET("delivery/award")
    Observable<BaseBody> getAwardInfo(@HeaderMap Map<String, String> headers);

    //领取奖励
    @GET("delivery/receive")
    Observable<BaseBody> getAward(@HeaderMap Map<String, String> headers);

    //提交骑手区域
    @FormUrlEncoded
    @POST("delivery/area_setting")
    Observable<BaseBody> getSet(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //查询区域信息
    @FormUrlEncoded
    @POST("delivery/grid_list")
    Observable<BaseBody> getBuffet(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //获取收费
    @FormUrlEncoded
    @POST("withdrawal_money")
    Observable<BaseBody> getFee(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //调整风格式策
    @FormUrlEncoded
    @POST("delivery/grid_open")
    Observable<BaseBody> getBuffetOpen(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    //获取群
    @FormUrlEncoded
    @POST("delivery/gathering_order")
    Observable<BaseBody> getGathering(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params, @Query("page") int page);

    //根据商户获取新的追单列表
    @GET("delivery/group")
    Observable<BaseBody> requestGroupList(@HeaderMap Map<String, String> headers);

    /**
     * 批量接单
     */
    @FormUrlEncoded
    @POST("delivery/scramble")
    Observable<BaseBody> scrambleOrder(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 获取订单组
     */
    @FormUrlEncoded
    @POST("delivery/get_batch_order")
    Observable<BaseBody> getOrderSet(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * 获取备注配置
     */
    @GET("delivery/AggFloatList")
    Observable<BaseBody> getAggFloatList(@HeaderMap Map<String, String> headers);

    /**
     * Uses the same paging pattern as the other list routes: form filters in the body and page in
     * the query string.
     */
    @FormUrlEncoded
    @POST("delivery/agg/orders")
    Observable<BaseBody> AllTmpOrderList(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params, @Query("page") int page);

    /**
     * Paged like AllTmpOrderList; these two method names start in upper case, and callers must use
     * them exactly as spelled.
     */
    @FormUrlEncoded
    @POST("delivery/GetTmpOrderList")
    Observable<BaseBody> GetTmpOrderList(@HeaderMap Map<String, String> hMap, @FieldMap Map<String, String> params, @Query("page") int page);

    /**
     * A PUT with a form-encoded body: the field map is sent as the request body, just as with the
     * POST routes.
     */
    @FormUrlEncoded
    @PUT("delivery/change_order")
    Observable<BaseBody> setRemark(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Shares the form-encoded PUT pattern with setRemark, sending the field map as the body under
     * the caller's headers.
     */
    @FormUrlEncoded
    @PUT("delivery/change_info")
    Observable<BaseBody> putUserInfo(@HeaderMap Map<String, String> headers, @FieldMap Map<String, String> params);

    /**
     * Takes only headers; getAggFloatList reads the separate delivery/AggFloatList route.
     */
    @GET("delivery/FloatList")
    Observable<BaseBody> getFloatList(@HeaderMap Map<String, String> headers);


    /**
     * A GET that takes only headers; the result arrives in the same BaseBody envelope as every
     * other route, so callers read it from there.
     */
    @GET("delivery/award_visible")
    Observable<BaseBody> awardVisible(@HeaderMap Map<String, String> headers);
}
