/*
 * Turns each rider-app action into a Retrofit request. Each public method packs its arguments into
 * a string form map, asks the inherited ApiService for an Observable, and hands it to
 * HttpService.call. Along with it go the caller's DataCallBack and an int order tag, which the
 * callback receives back so one callback can tell its requests apart. Callers reach the single
 * instance through getInstance, which reloads the stored account on every call, so the
 * Authorization header built by getHeader follows the most recent login. upLoadImages and
 * sendwechatMsg build their own Retrofit against the image base URL instead of the shared one.
 * Results arrive through the callback, never as return values.
 */
package com.mivilio.rider.presenter.net;

import android.text.TextUtils;

import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.AccountInfo;
import com.mivilio.rider.mode.bean.AutoOrderBean;
import com.mivilio.rider.mode.bean.NewJuheBean;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PreferencesHelper;
import com.mivilio.rider.presenter.myInterface.DataCallBack;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient extends HttpService {



    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully constructed instance to other threads.
     */
    private static volatile HttpClient httpClient = null;

    /**
     * Account read from preferences under "account_key"; it is static and shared by every method
     * that builds an auth header, and it stays null when nothing is stored or parsing yields
     * nothing.
     */
    private static AccountInfo accountInfo;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        // Runs before the singleton check on every call, not only the first, so a token saved
        // after login or refresh is picked up the next time getInstance is used.
        accountInfo =  MyGsonUtil.getBeanByJson( PreferencesHelper.getInstance().getString("account_key"),AccountInfo.class);

        // Double-checked locking: the outer check skips synchronisation once the instance exists,
        // and the inner check stops two threads from both constructing it.
        if (httpClient == null) {
            synchronized (HttpClient.class) {
                if (httpClient == null) {
                    httpClient = new HttpClient();
                }
            }
        }
        return httpClient;
    }


    /**
     * Builds a fresh header map per request; every call that needs authentication passes this map,
     * while calls such as login, sendVerifyCode and checkVersion go out without it.
     */
    private Map<String,String> getHeader(){
        Map<String, String> header = new HashMap<>();

        header.put("Accept", "application/json");

        if (accountInfo!=null){
            // Joins type and token with one space, e.g. token_type "Bearer" and access_token "abc"
            // give "Bearer abc"; when no account is stored the header is left out entirely.
            header.put("Authorization", accountInfo.getToken_type()+" "+accountInfo.getAccess_token());
        }
        return header;
    }

    /**
     * The code is sent as the password field, so the same endpoint serves verification-code login.
     */
    public void login(String mobile, String code, DataCallBack callBack, int order) {

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("username", mobile);
        fieldMap.put("password", code);
        fieldMap.put("type", "2");
        call(apiService.login(fieldMap), callBack, order);
    }
    public void getUserInfo(DataCallBack callBack, int order) {
        call(apiService.getUserInfo(getHeader()), callBack, order);
    }

    public void refreshToken(DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // Reads the refresh token straight from the stored account, so an account must have been
        // saved before this is called or it throws NullPointerException.
        fieldMap.put("refresh_token", accountInfo.getRefresh_token());
        call(apiService.refreshToken(fieldMap), callBack, order);
    }

    /**
     * 首页悬浮订单
     * @param callBack
     * @param order
     */
    public void getFloatList(DataCallBack callBack, int order) {
        call(apiService.getFloatList(getHeader()), callBack, order);
    }
    /**
     * 聚合订单悬浮
     * @param callBack
     * @param order
     */
    public void getAggFloatList(DataCallBack callBack, int order) {
        call(apiService.getAggFloatList(getHeader()), callBack, order);
    }

    public void sendVerifyCode(String mobile, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("mobile",  mobile);
        fieldMap.put("scene", "7");
        call(apiService.sendVerifyCode(fieldMap), callBack, order);
    }

    /**
     * Same endpoint as sendVerifyCode but with a caller-chosen scene, converted to its decimal
     * string.
     */
    public void sendVerifyCode2(String mobile,int  scene,DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("mobile",  mobile);
        fieldMap.put("scene", scene+ "");
        call(apiService.sendVerifyCode(fieldMap), callBack, order);
    }

    public void putUserInfo(String name, String mobile, String code, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("realname",  name);
        fieldMap.put("mobile", mobile);
        fieldMap.put("code", code);
        call(apiService.putUserInfo(getHeader(),fieldMap), callBack, order);
    }

    //余额提现
    public void balanceWithdrawal(String money,String name,String account,int type,String code ,DataCallBack callBack, int order) {
        // The type is always sent; the account and real name are only added for type 1, so for any
        // other type the name and account arguments are ignored.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("money",  money);
        fieldMap.put("type", String.valueOf(type));
        if (type == 1){
            //支付宝
            fieldMap.put("alipay_number",  account);
            fieldMap.put("realname",  name);
        }
        fieldMap.put("client_type",  "2");//客户端 1:商家 2:骑手
        fieldMap.put("code",  code);//验证码
        call(apiService.balanceWithdrawal(getHeader(),fieldMap), callBack, order);
    }


    //提现手续费
    public void  getFee(String money,DataCallBack callBack, int order) {
        // Sends only the amount and client type; the server computes the fee and returns it
        // through the callback.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("money",  money);
        fieldMap.put("client_type",  "2");//客户端 1:商家 2:骑手
        call(apiService.getFee(getHeader(),fieldMap), callBack, order);
    }


    public void upLoadFaceImages(String full_face_photo,String reverse_photo,DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("full_face_photo",  full_face_photo);
        fieldMap.put("reverse_photo",  reverse_photo);
        call(apiService.upLoadFaceImages(getHeader(),fieldMap), callBack, order);
    }

    public void upLoadFaceImages3(String face_photo,DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // The single photo goes under the key face_image, unlike upLoadFaceImages, which sends two
        // separate photo fields.
        fieldMap.put("face_image",  face_photo);

        call(apiService.upLoadFaceImages3(getHeader(),fieldMap), callBack, order);
    }


    /**
     * Sends the bean itself as the body rather than a form map, so its serialised fields define
     * what the server receives.
     */
    public void editAutoOrderInfo( AutoOrderBean autoOrderBean,DataCallBack callBack, int order) {
        //  接单设置

        call(apiService.editAutoOrderInfo(getHeader(),autoOrderBean), callBack, order);
    }
    //  获取接单设置
    public void getAutoOrderInfo(DataCallBack callBack, int order) {
        // An empty map is passed because the endpoint signature takes one; the settings are
        // identified only by the auth header.
        HashMap<String, String> fieldMap = new HashMap<>();

        call(apiService.getAutoOrderInfo(getHeader(),fieldMap), callBack, order);
    }

    //  获取接单设置
    public void getSet(DataCallBack callBack, int order) {
        HashMap<String, String> fieldMap = new HashMap<>();

        call(apiService.getSet(getHeader(),fieldMap), callBack, order);
    }


    //  获取到账账号
    public void getAccount(DataCallBack callBack, int order) {
        // Like getAutoOrderInfo, the map stays empty and the account is selected by the token
        // alone.
        HashMap<String, String> fieldMap = new HashMap<>();
        call(apiService.getAccount(getHeader(),fieldMap), callBack, order);
    }

    //    用户版的应用多文件上传接口
    public void upLoadImages( List<String> list,DataCallBack callBack, int order){
        // On this early return no callback method runs at all, so a caller waiting for finishBack
        // or errorBack receives nothing.
        if (list == null || list.size() == 0) {   //null = 没有返回对象    =0 = 返回对象但没有内容
            return;
        }

        // This Retrofit is built without getClient, so it has none of the url_name interceptor or
        // 30-second timeouts that the shared client in HttpService uses.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApi.getBaseImageUrl())//设置域名
                .addConverterFactory(GsonConverterFactory.create())//添加解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();//创建retrofit
        ApiService apiService1 = retrofit.create(ApiService.class);

        // One multipart part per path, in list order; each File is created from the path string,
        // and the file is only read when the request is sent.
        MultipartBody.Part[] filesPart = new MultipartBody.Part[list.size()];
        for (int index = 0; index < list.size(); index++) {
             File file = new File(list.get(index));

            RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);   //对请求数据进行封装

             // Part names are numbered from zero, e.g. a list of two paths yields "file0" and
             // "file1", each carrying its file's own name.
             MultipartBody.Part filePart = MultipartBody. Part.createFormData("file"+index, file. getName(), image);   //key"file"  文件名  请求体

             filesPart[index] = filePart;   //将文件加载进数组


        }
        // A fixed name field travels with the files.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("name", "seller");

        call(apiService1.upLoadImages( filesPart,fieldMap), callBack, order);
    }


    //  更新用户信息
    public void upDateHeadimg( String headimgurl,DataCallBack callBack, int order){
        // Reuses the general user-update endpoint with only headimgurl, so other profile fields
        // are not sent.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("headimgurl", headimgurl);
        call(apiService.upDateUserInfo(getHeader(),fieldMap), callBack, order);
    }

    //    开工接口
    public void startWork( int work_status,DataCallBack callBack, int order){
        Map<String, String> fieldMap = new HashMap<>();
        // Uses the same update endpoint as upDateHeadimg; only work_status is sent, as its decimal
        // string.
        fieldMap.put("work_status",String.valueOf( work_status));
        call(apiService.upDateUserInfo(getHeader(),fieldMap), callBack, order);
    }

//    到账账号添加
    public void bindAccount( String code,String alipay_number,DataCallBack callBack, int order){
        // Also goes through the user-update endpoint, with the verification code sent alongside
        // the account.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("code",code);
        fieldMap.put("alipay_number",alipay_number);
        call(apiService.upDateUserInfo(getHeader(),fieldMap), callBack, order);
    }



    /**
     * 更新大屏、接单设置吧指定参数客户端Id
     * @param device_id
     * @param getui_id
     * @param callBack
     * @param order
     */
    public void upDatePushId(  String device_id,String getui_id,DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // The device_id argument is sent under the key push_id, and getui_id under its own name.
        fieldMap.put("push_id", device_id);
        fieldMap.put("getui_id", getui_id);
        call(apiService.upDateUserInfo(getHeader(),fieldMap), callBack, order);
    }

    /**
     * 骑手端  更新用户信息 根据需要值传
     * @param alipay_number 支付宝账号
     * @param push_id   大屏设置的允许通知语音播放时提交的id
     * @param username 用户的名称，用户昵称
     * @param work_status 工作状态状态:0离线状态,1在线状态
     * @param callBack
     * @param order
     */
    public void upDateUserInfo(
                               String alipay_number,
                                 String push_id,
                               String headimgurl,
                               String username,
                               int work_status,DataCallBack callBack, int order){
        Map<String, String> fieldMap = new HashMap<>();
        // alipay_number is always present: an empty or null argument is sent as an empty string
        // rather than omitted.
        if (TextUtils.isEmpty(alipay_number)){
            fieldMap.put("alipay_number","");
        }else{
            fieldMap.put("alipay_number", alipay_number);
        }

        // These optional fields are only sent when non-empty, so passing null or "" leaves them
        // out of the request.
        if (!TextUtils.isEmpty(push_id)) {
            fieldMap.put("push_id", push_id);
        }
        if (!TextUtils.isEmpty(headimgurl)) {
            fieldMap.put("headimgurl", headimgurl);
        }
        if (!TextUtils.isEmpty(username)) {
            fieldMap.put("username", username);
        }
        // work_status is always sent, so every call through this method also sets the work state.
        fieldMap.put("work_status", String.valueOf(work_status));

        call(apiService.upDateUserInfo(getHeader(),fieldMap), callBack, order);
    }



    public void getWithDrawalList(int page, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // The page size is fixed at 15 while the page number travels as a separate argument of the
        // endpoint.
        fieldMap.put("page_size", String.valueOf(15));

        call(apiService.getWithDrawalList(getHeader(),fieldMap,page), callBack, order);
    }

    public void getShopOrderList(int order_status,int page, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_status", String.valueOf(order_status));

        // The order status filter is always sent, with the page passed separately.
        call(apiService.getShopOrderList(getHeader(),fieldMap,page), callBack, order);
    }

    /**
     *
     * @param type  1 送货订单列表（0实时 1预约 2聚合） 2 自建餐：0未完成订单 1完成订单
     * @param attr_type type为0  待取货、配送中、已送达 ：状态：0.待接单1.待取货2.配送中3.配送完成
     * @param page
     * @param callBack
     * @param order
     */
    public void getOrderList(int type,String attr_type,int group_id,int page,String keyword, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // Fixed page size of 30; type is always sent.
        fieldMap.put("page_size", String.valueOf(30));
        fieldMap.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(keyword)){
            fieldMap.put("search_keyword", keyword);
        }

        // attr_type only applies when type is 0; for any other type it is dropped even if given.
        if (type == 0 &&  !TextUtils.isEmpty(attr_type)) {
            fieldMap.put("attr_type", attr_type);
        }

        // A group_id of 0 means no group filter and sends nothing.
        if (group_id != 0) {
            //订单类型：1配送时间轴商家订单 2拼团 3预约订单
            fieldMap.put("group_id", String.valueOf(group_id));
        }
        Debug.logI("参数","内容："+MyGsonUtil.toJson(fieldMap));
        // Passes type as the extra object, so the callback is reached through the dataBack
        // overload that also receives the list type.
        call(apiService.getOrderList(getHeader(),fieldMap,page), callBack, order,type);
    }

    /**
     * 配送中订单分页显示
     * @param order_type   0全部 1预约 2全部
     * @param release_buffet 是否为任务包  0:否(我的配送列表),1:是(任务包配送列表)
     * @param attr_type  0返点 1奖励金
     * @param delivery_pid 任务包标题id数组
     * @param group_id  拼团id  1配送时间轴订单 2拼团 3预约
     * @param page
     * @param keyword
     * @param callBack
     * @param order
     */
    public void GetTmpOrderList(int order_type,int release_buffet,String attr_type,List<Integer> delivery_pid,int group_id,int page,String keyword, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("page_size", String.valueOf(30));
        fieldMap.put("release_buffet", String.valueOf(release_buffet));
        // An order_type of -1 means "no filter" and omits the field; any other value, including 0,
        // is sent.
        if (order_type != -1){
            fieldMap.put("order_type", order_type+"");
        }
        if (!TextUtils.isEmpty(keyword)) {
            fieldMap.put("search_keyword", keyword);
        }

        if ( !TextUtils.isEmpty(attr_type)) {
            fieldMap.put("attr_type", attr_type);
        }

        // delivery_pid must not be null since its size is read directly; ids become indexed keys,
        // e.g. [5, 9] gives delivery_pid[0]=5 and delivery_pid[1]=9, and an empty list adds
        // nothing.
        for (int i = 0;i< delivery_pid.size();i++){
            fieldMap.put("delivery_pid["+i+"]", delivery_pid.get(i)+"");
        }

        if (group_id != 0) {
            //订单类型：1配送时间轴商家订单 2拼团 3预约订单
            fieldMap.put("group_id", String.valueOf(group_id));
        }
        Debug.logI("参数","内容："+MyGsonUtil.toJson(fieldMap));
        // The extra object is the boxed value 0, which is non-null, so results go through the
        // three-argument dataBack overload.
        call(apiService.GetTmpOrderList(getHeader(),fieldMap,page), callBack, order,0);
    }

    /**
     * 普通聚合
     *
     * @param page
     * @param callBack
     * @param order
     */
    public void getGathering(int type,int page,  int group_id,String attr_type,String keyword,DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();

        fieldMap.put("type",type+"");
        if (!TextUtils.isEmpty(keyword)) {
            fieldMap.put("search_keyword", keyword);
        }
        // As in getOrderList, attr_type is only sent when type is 0.
        if (type == 0 &&  !TextUtils.isEmpty(attr_type)) {
            fieldMap.put("attr_type", attr_type);
        }

        //        拼团加这一个参数
        if (group_id != 0) {
            //订单类型：1配送时间轴商家订单 2拼团 3预约订单
            fieldMap.put("group_id", String.valueOf(group_id));
        }
        // type is passed as the extra object so the callback knows which list the data belongs to.
        call(apiService.getGathering(getHeader(), fieldMap,page), callBack, order,type);
    }


    /**
     * 聚合任务包，配送中订单
     * @param order_type 0 普通配送订单  1 预约单
     * @param shipping_status 1 待取货 2 配送中
     * @param release_buffet  1 任务包 0 聚合
     * @param type 0 返点 1 奖励金
     * @param page
     * @param callBack
     * @param order
     */
    public void AllTmpOrderList(int order_type,int shipping_status,int release_buffet,int type,int page,  int group_id,String attr_type,List<Integer> delivery_pid,String keyword,DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();

        // -1 means no order_type filter; shipping_status, type and release_buffet are sent
        // unconditionally.
        if (order_type != -1){
            fieldMap.put("order_type", order_type+"");
        }

        fieldMap.put("shipping_status",shipping_status+"");
        fieldMap.put("type",type+"");
        fieldMap.put("release_buffet",release_buffet+"");
        if (!TextUtils.isEmpty(keyword)) {
            fieldMap.put("search_keyword", keyword);
        }
        if (type == 0 &&  !TextUtils.isEmpty(attr_type)) {
            fieldMap.put("attr_type", attr_type);
        }

        // Same indexed encoding as GetTmpOrderList, and the list likewise must not be null.
        for (int i = 0;i< delivery_pid.size();i++){
            fieldMap.put("delivery_pid["+i+"]", delivery_pid.get(i)+"");
        }

//        拼团加这一个参数
        if (group_id != 0) {
            //订单类型：1配送时间轴商家订单 2拼团 3预约订单
            fieldMap.put("group_id", String.valueOf(group_id));
        }
        // type is also returned to the callback as the extra object.
        call(apiService.AllTmpOrderList(getHeader(), fieldMap,page), callBack, order,type);
    }
    //自建餐订单列表
    public void getPhoneOrderList(String keyword,int page, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // The keyword argument is sent as the mobile field, with a fixed page size of 100.
        fieldMap.put("mobile", keyword);
        fieldMap.put("page_size", String.valueOf(100));
        call(apiService.getPhoneOrderList(getHeader(),fieldMap,page), callBack, order);
    }

    //自建餐确认送达
    public void commitPhoneOrder(String grid_type,String out_trade_no, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // The out_trade_no argument is sent under the key order_id.
        fieldMap.put("order_id", out_trade_no);
        fieldMap.put("grid_type", grid_type);
        call(apiService.commitPhoneOrder(getHeader(),fieldMap), callBack, order);
    }


    // 根据ID获取订单信息
    public void getOrderInfo(int order_id, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        call(apiService.getOrderInfo(getHeader(),fieldMap), callBack, order);
    }

    //获取任务包
    public void  getBuffet(int order_id,DataCallBack callBack,int order){
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));

        call(apiService.getBuffet(getHeader(),fieldMap), callBack, order);
    }

    //抢订单异步
    public void getBuffetOpen(int order_id, String attribute,DataCallBack callBack,int order){
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        // grid_type is only sent when attribute is non-null; an empty string is still sent.
        if (attribute!=null){
            fieldMap.put("grid_type", attribute);
        }

        call(apiService.getBuffetOpen(getHeader(),fieldMap), callBack, order);

    }

    /**
     *抢单
     *
     * @param order_id   订单id
     * @param callBack
     */
    public void robOrder(int order_id, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        call(apiService.scrambleOrder(getHeader(), fieldMap), callBack, order);
    }

    /**
     *更新订单状态
     *
     * @param order_id 订单id
     * @param status  type 运营商家 1标注 2 取货 4 送达 5 完成
     *                type 自建订单   -2 确认制作 3 配送完成
     */
    public void takeDelivery(int order_id,String status, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));
        // The status string is sent unchanged under the key type.
        fieldMap.put("type", status);
        call(apiService.takeDelivery(getHeader(), fieldMap), callBack, order);
    }

    /**
     *
     * 一键取货/送达
     * @param order_list   1 送货中聚合订单  2 取货中聚合
     * @param type 送达 1 运营商家 2 自建订单 或取货 1 运营商家  2 自建订单
     * @param callBack
     */
    public void takeDeliveryAll( List<NewJuheBean.Lists> order_list,String type, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("type", type);

        // A null list sends only type; otherwise each order's id becomes order_ids[i] in list
        // order, e.g. two orders give order_ids[0] and order_ids[1].
        if (order_list != null) {
            for ( int i = 0 ;i< order_list.size();i++){

                fieldMap.put("order_ids["+i+"]", order_list.get(i).getOrder_id()+"");


            }
        }
        call(apiService.takeDeliveryAll(getHeader(), fieldMap), callBack, order);
    }

    public void getDeliveryStatistics(String order_id, DataCallBack callBack, int order) {

        call(apiService.getDeliveryStatistics(getHeader())
                , callBack, order);
    }

    public void getHomeData(DataCallBack callBack, int order) {
        call(apiService.getHomeData(getHeader()), callBack, order);
    }


    //  明细
    public void getOrderDetailsList(int page,String month, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("page_size", 15 + "");
        fieldMap.put("year", month);

        call(apiService.getOrderDetailsList(getHeader(), fieldMap,page), callBack, order);
    }


    //    查询历史订单
    public void getHistoryOrder( Map<String,String> fieldMap,int page,DataCallBack callBack, int order) {

        // The caller's map is passed through unchanged, so the caller chooses every filter field.
        call(apiService.historyOrder(getHeader(),fieldMap,page), callBack, order);
    }

    public void getEarningsList(int page, DataCallBack callBack, int order) {

        call(apiService.getEarningsList(getHeader(),page), callBack, order);
    }
    //    检查版本
    public void checkVersion( DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("model", String.valueOf(1));
        fieldMap.put("client_side", String.valueOf(2));

        // Sent without the auth header, so it works before login.
        call(apiService.checkVersion(fieldMap), callBack, order);
    }

    //     骑手当前账单
    public void getRiderBill(int page, DataCallBack callBack, int order) {
        call(apiService.getRiderBill(getHeader(),page), callBack, order);
    }

    //     骑手通知
    public void getRiderNotice( DataCallBack callBack, int order) {
        call(apiService.getRiderNotice(getHeader()), callBack, order);
    }

    //     骑手签到
    public void riderSign( DataCallBack callBack, int order) {
        call(apiService.riderSign(getHeader()), callBack, order);
    }

    //    骑手取消订单
    public void riderCancelOrder(int order_id, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));

        call(apiService.riderCancelOrder(getHeader(),fieldMap), callBack, order);
    }
//  扫码接单
    public void relayScanOrderCode(String order_id, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", order_id);

        call(apiService.relayScanOrderCode(getHeader(),fieldMap), callBack, order);
    }
//    接力订单

    public void relayScrambleOrder(int order_id,  String phases, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));

        fieldMap.put("phases", phases);

        call(apiService.relayScrambleOrder(getHeader(),fieldMap), callBack, order);
    }

    //    骑手抢单
    public void fightOrder(Map<String, String> fieldMap, DataCallBack callBack, int order) {


        call(apiService.fightOrder(getHeader(),fieldMap), callBack, order);
    }
//     确认接力单
    public void confirmOrderRelay(int order_id,  DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));

        call(apiService.confirmOrderRelay(getHeader(),fieldMap), callBack, order);
    }
    //    取消对接
    public void cancelConnect(int order_id, DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", String.valueOf(order_id));

        call(apiService.cancelConnect(getHeader(),fieldMap), callBack, order);
    }
//    意见提交
    public void suggestSubmit(int type,String content,String picture,DataCallBack callBack, int order) {
        Map<String,String> fieldMap = new HashMap<>();
        fieldMap.put("type", String.valueOf(type));
        fieldMap.put("client_type", String.valueOf(2));
        fieldMap.put("content", content);

        if (!TextUtils.isEmpty(picture)){
            fieldMap.put("picture", picture);
        }

        call(apiService.suggestSubmit(getHeader(), fieldMap), callBack, order);
    }

    public void getAwardInfo(DataCallBack callBack, int order) {
        call(apiService.getAwardInfo(getHeader()), callBack, order);
    }

    public void getAward(DataCallBack callBack, int order) {
        call(apiService.getAward(getHeader()), callBack, order);
    }

    public void  awardVisible(DataCallBack callBack, int order) {
        call(apiService.awardVisible(getHeader()), callBack, order);
    }
//    获取分享的内容
    public void  getInviteShareInfo(DataCallBack callBack, int order) {
        Map<String, String> fieldMap = new HashMap<>();
        // area_id is added only when user info is stored; otherwise the request goes out with an
        // empty map.
        if (PreferencesHelper.getInstance().getUserInfo() != null) {
            fieldMap.put("area_id", String.valueOf(PreferencesHelper.getInstance().getUserInfo().getArea_id()));
        }

        // No auth header is attached to this request.
        call(apiService.getInviteShareInfo(fieldMap), callBack, order);
    }
    public void sendwechatMsg(int userId, String code,DataCallBack callBack, int order){
        // Like upLoadImages, this uses a separate Retrofit on the image base URL without the
        // shared client, and it sends no auth header.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseApi.getBaseImageUrl())//设置域名
                .addConverterFactory(GsonConverterFactory.create())//添加解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();//创建retrofit
        ApiService apiService1 = retrofit.create(ApiService.class);

        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("user_id", String.valueOf(userId));
        fieldMap.put("content", code);
        call(apiService1.sendwechatMsg(  fieldMap), callBack, order);
    }


    /**
     * 获取指班点单是否设置
     * @param callBack
     * @param order
     */
    public void haveZhiBanSet(DataCallBack callBack,int order){
        call(apiService.haveZhiBanSet(getHeader()),callBack,order);
    }



    public void getTianqi(String cityid, DataCallBack dataCallBack, int order){

        call(apiService.getTianqi("1","v91","YOUR_APP_ID","YOUR_APP_SECRET",cityid),dataCallBack,order);

    }

    /**
    忘记密碼
     */
    public  void  changePassword(String code,String password,DataCallBack callBack, int order){
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("code", code);
        fieldMap.put("new_password", password);
        // Sent with the auth header; the code and new password travel as form fields.
        call(apiService.changePassword(getHeader(),  fieldMap), callBack, order);
    }

    // 获取接力相关配置
    public void getOrderSet(int area_id, DataCallBack callBack, int order){
        Map<String, String> fieldMap = new HashMap<>();
        // The area id is converted to a string by concatenation with an empty string.
        fieldMap.put("area_id", "" + area_id);
        call(apiService.getOrderSet(getHeader(),  fieldMap), callBack, order);
    }
    // 更新留言
    public void setRemark(int order_id,String  report, DataCallBack callBack, int order){
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("order_id", "" + order_id);
        fieldMap.put("report", report);
        call(apiService.setRemark(getHeader(),  fieldMap), callBack, order);
    }

    public void requestGroupList(DataCallBack callBack, int order){
        call(apiService.requestGroupList(getHeader()), callBack, order);
    }


}
