/*
 * Sets up the shared Retrofit service and the single path through which every request's result
 * reaches a DataCallBack. The constructor builds Retrofit on the inherited base URL with a client
 * whose interceptor can redirect a request to another host, picked by a url_name header. call
 * subscribes on an IO thread and delivers on the Android main thread. There, the response status
 * decides between dataBack, exitLogin and failBack, with finishBack after a normal completion.
 */
package com.mivilio.rider.presenter.net;

import android.text.TextUtils;

import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.BaseBody;
import com.mivilio.rider.mode.utils.Debug;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.myInterface.DataCallBack;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpService extends BaseApi  {

    Retrofit retrofit;
    /**
     * Built once per instance in the constructor; subclasses call its endpoint methods and pass
     * the resulting Observables to call.
     */
    ApiService apiService;

    public HttpService() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())//设置域名
                .addConverterFactory(GsonConverterFactory.create())//添加解析器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getClient())
                .build();//创建retrofit
        apiService = retrofit.create(ApiService.class);

    }



    private OkHttpClient getClient() {

        return new OkHttpClient().newBuilder()
                .addInterceptor((chain) -> {
                    // Only the scheme, host and port are ever replaced, so the path and query of
                    // the original request are kept.
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    HttpUrl httpUrl = request.url();

                    List<String> urlNameList = request.headers("url_name");

                    // Requests without a url_name header pass through untouched.
                    if (null == urlNameList || urlNameList.size() <= 0) {
                        return chain.proceed(request);
                    }

                    // The marker header is stripped so it never reaches the server.
                    builder.removeHeader("url_name");

                    //获取头信息的配置名字
                    String urlName = urlNameList.get(0);

                    HttpUrl url = httpUrl;
                    // "xy" maps to the image base URL and "wea" to the weather URL; any other name
                    // leaves url equal to the request's own URL, so the rebuild below changes
                    // nothing.
                    if ("xy".equals(urlName)) {
                        url = HttpUrl.parse(BaseApi.getBaseImageUrl());
                    }else if ("wea".equals(urlName)){
                        // The weather host can be overridden by the rider.weather.url system
                        // property; the literal here is only the default.
                        url = HttpUrl.parse(System.getProperty("rider.weather.url", "http://v0.yiketianqi.com/"));

                    }

                    //重建新的HttpUrl 替换scheme,host,port...
                    httpUrl = httpUrl.newBuilder()
                            .scheme(url.scheme())
                            .host(url.host())
                            .port(url.port())
                            .build();
                    // E.g. a request to the main host with url_name "xy" keeps its path and query
                    // but is sent to the image host's scheme, host and port.
                    return chain.proceed(builder.url(httpUrl).build());
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();


    }




    /**
     * The public entry point; a null extra object makes success use the two-argument dataBack.
     */
    public void call(Observable<BaseBody> observable, final DataCallBack callBack, int order) {
        requestBody(observable, callBack, order, null);
    }

    /**
     * Package-private variant whose extra object, when non-null, is handed back through the
     * three-argument dataBack.
     */
    void call(Observable<BaseBody> observable, final DataCallBack callBack, int order, Object object) {
        requestBody(observable, callBack, order, object);
    }

    private void requestBody(Observable<BaseBody> observable, final DataCallBack callBack, int order, Object o) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBody responseBody) {

                        Debug.logI("成功","内容"+responseBody.getData());
                        // Status "200" means success, and the data is re-serialised to JSON for
                        // the callback.
                        if (responseBody.getStatus().equals("200")) {
                            if (o == null) {
                                callBack.dataBack(MyGsonUtil.toJson(responseBody.getData()), order);
                            } else {
                                callBack.dataBack(MyGsonUtil.toJson(responseBody.getData()), order,o);
                            }


                        } else if (responseBody.getStatus().equals("401")) {
                            // A 401 status shows the message and asks the callback to end the
                            // login session instead of calling failBack.
                            Tools.ShowInfo(responseBody.getMessage());
                            callBack.exitLogin();
                        } else {
                            Debug.logE("错误2",responseBody.getMessage());
                            Tools.ShowInfo(responseBody.getMessage());
                            // Gson turns the message string into a quoted JSON string, so failBack
                            // receives it with surrounding quotes.
                            callBack.failBack(MyGsonUtil.toJson(responseBody.getMessage()), order);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e!=null && !TextUtils.isEmpty(e.getMessage())){
                            Debug.logE("错误",e.getMessage());
                        }
                        // By RxJava's contract onComplete does not follow onError, so after
                        // errorBack, finishBack is never called for that request.
                        callBack.errorBack(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        callBack.finishBack();
                    }
                });
    }
}
