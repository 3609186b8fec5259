/*
 * Identity verification screen in three panels, llFace1, llFace2 and llFace3. In panel 1 the user
 * picks the front and back ID images from the gallery; each is uploaded, and the returned path,
 * prefixed with the base image URL, is stored in face1 or face2 and shown. tv_face1 sends both
 * paths for recognition under code 3, which fills in the name and ID number and moves to panel 2.
 * There a camera photo is uploaded into face3, and tv_face2 submits it under code 5, whose Boolean
 * reply chooses between llFace31 and llFace32 in panel 3. All requests use getCallBack(), and
 * their replies reach dataBack keyed by request code.
 */
package com.mivilio.rider.view.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.base.BaseApi;
import com.mivilio.rider.mode.bean.FaceCard;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.PictureSelectorUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * @描述：人脸认证activity
 */
public class CertificationActivity extends BaseActivity {
    @BindView(R.id.iv_face1)
    ImageView ivFace1;
    @BindView(R.id.ll_face1)
    LinearLayout llFace1;
    @BindView(R.id.iv_face2)
    ImageView ivFace2;
    @BindView(R.id.tv_face_name)
    TextView tvFaceName;
    @BindView(R.id.tv_face_id)
    TextView tvFaceId;
    @BindView(R.id.tv_face_card)
    TextView tvFaceCard;
    @BindView(R.id.ll_face2)
    LinearLayout llFace2;
    @BindView(R.id.iv_face3)
    ImageView ivFace3;
    @BindView(R.id.ll_face3)
    LinearLayout llFace3;
    @BindView(R.id.ll_face3_1)
    LinearLayout llFace31;
    @BindView(R.id.ll_face3_2)
    LinearLayout llFace32;

    /**
     * Remote image URLs, set only in dataBack after an upload succeeds. An empty value blocks the
     * matching submit button.
     */
    private String face1, face2, face3;

    @Override
    protected int getLayout() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        hideTitleBar();
    }

    @Override
    @OnClick({R.id.iv_face1, R.id.tv_face1, R.id.tv_face2, R.id.iv_img_back,
            R.id.tv_face3, R.id.iv_face2, R.id.iv_face3, R.id.tv_face3_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img_back:
                finish();
                break;
            case R.id.iv_face1:
                // The gallery opens only when every requested permission is granted. The last
                // argument, 1 here and 2 below, is the value onActivityResult switches on to tell
                // the front ID image from the back.
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean)
                        PictureSelectorUtil.getInstance(this).openGallery(1, false, 1);
                    else
                        Tools.ShowInfo("请允许存储权限");
                });
                break;
            case R.id.iv_face2:
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean)
                        PictureSelectorUtil.getInstance(this).openGallery(1, false, 2);
                    else
                        Tools.ShowInfo("请允许存储权限");
                });
                break;
            case R.id.iv_face3:
                new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    // The camera also needs CAMERA permission, and its result returns under
                    // PictureConfig.CHOOSE_REQUEST.
                    if (aBoolean)
                        PictureSelectorUtil.getInstance(this).openCamera();
                    else
                        Tools.ShowInfo("请允许存储权限");
                });
                break;
            case R.id.tv_face1:
                // Both ID images must have finished uploading, because face1 and face2 stay empty
                // until their upload replies arrive.
                if (TextUtils.isEmpty(face1) || TextUtils.isEmpty(face2)) {
                    showInfo("请上传身份证");
                    return;
                }
                showLoadingDialog();
                HttpClient.getInstance().upLoadFaceImages(face1, face2, getCallBack(), 3);
                break;
            case R.id.tv_face2:
                if (TextUtils.isEmpty(face3)) {
                    showInfo("请上传人脸照");
                    return;
                }
                showLoadingDialog();
                HttpClient.getInstance().upLoadFaceImages3(face3, getCallBack(), 5);
                break;
            case R.id.tv_face3:
                // Returns RESULT_OK to the caller from panel 3 whichever sub-panel the code 5
                // reply showed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_face3_2:
                // Goes back to panel 2 for another face photo. face3 is kept, so submitting again
                // without a new photo resends the previous one.
                llFace1.setVisibility(View.GONE);
                llFace2.setVisibility(View.VISIBLE);
                llFace3.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Gallery codes 1 and 2 upload under codes 1 and 2, and
        // camera results arrive under PictureConfig.CHOOSE_REQUEST and upload under code 4.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 1:
                    List<String> images = ImageUtil.getImageListByIntent(data);
                    showLoadingDialog();
                    HttpClient.getInstance().upLoadImages(images, getCallBack(), 1);
                    break;
                case 2:
                    List<String> images2 = ImageUtil.getImageListByIntent(data);
                    showLoadingDialog();
                    HttpClient.getInstance().upLoadImages(images2, getCallBack(), 2);
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<String> images3 = ImageUtil.getImageListByIntent(data);
                    showLoadingDialog();
                    HttpClient.getInstance().upLoadImages(images3, getCallBack(), 4);
                    break;
            }
    }

    @Override
    public void dataBack(Object data, int requestType) {
        super.dataBack(data, requestType);
        List<String> data2;
        switch (requestType) {
            case 1:
                data2 = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<String>>() {
                });
                // Only the first path in the returned list is used. A reply of ["a/b.jpg"] becomes
                // the base image URL followed by "a/b.jpg", and the mipmap argument is the
                // ID-front placeholder image.
                face1 = BaseApi.getBaseImageUrl() + data2.get(0);
                ImageUtil.getInstance().loadDefault(face1, ivFace1, R.mipmap.ic_face_img1);
                break;
            case 2:
                data2 = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<String>>() {
                });
                face2 = BaseApi.getBaseImageUrl() + data2.get(0);
                ImageUtil.getInstance().loadDefault(face2, ivFace2, R.mipmap.ic_face_img2);
                break;
            case 3:
                // The recognition reply supplies the name and ID number that are shown on panel 2.
                FaceCard faceCard = MyGsonUtil.getBeanByJson(data, FaceCard.class);
                llFace1.setVisibility(View.GONE);
                llFace2.setVisibility(View.VISIBLE);
                tvFaceName.setText("真实姓名：" + faceCard.getName());
                tvFaceId.setText("证件号码：" + faceCard.getNumber());
                break;
            case 4:
                data2 = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<String>>() {
                });
                face3 = BaseApi.getBaseImageUrl() + data2.get(0);
                ImageUtil.getInstance().loadDefault(face3, ivFace3, R.mipmap.ic_face_face3);
                break;
            case 5:
                // The reply is parsed as a Boolean: true shows llFace31 and false shows llFace32,
                // each time after switching from panel 2 to panel 3.
                Boolean aBoolean = MyGsonUtil.getBeanByJson(data, Boolean.class);
                llFace2.setVisibility(View.GONE);
                llFace3.setVisibility(View.VISIBLE);
                if (aBoolean) {
                    llFace31.setVisibility(View.VISIBLE);
                    llFace32.setVisibility(View.GONE);
                } else {
                    llFace31.setVisibility(View.GONE);
                    llFace32.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
