/*
 * Collects a complaint or suggestion: a type picked from a grid, a description of at least 15
 * characters, and up to six photos. Photos are uploaded as soon as they are picked (request id 1),
 * and the returned URLs are added to the photo adapter. Submitting sends a type code, the text and
 * the joined URLs (request id 2). Both network responses come back through dataBack, which
 * dispatches on the request id. Setup follows BaseActivity's initView, initData and initListener
 * hooks.
 */
package com.mivilio.rider.view.activity;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.BoardUtil;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.mivilio.rider.mode.utils.MyGsonUtil;
import com.mivilio.rider.mode.utils.MyTextUtil;
import com.mivilio.rider.mode.utils.PictureSelectorUtil;
import com.mivilio.rider.mode.utils.Tools;
import com.mivilio.rider.presenter.net.HttpClient;
import com.mivilio.rider.view.adapter.AddPhotosAdapter;
import com.mivilio.rider.view.adapter.ComplaintsAdapter;
import com.mivilio.rider.view.customview.ShowAllGridView;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.config.PictureConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Arrays;
import java.util.List;

/**
 * 建议投诉
 */

public class ComplaintsActivity extends BaseActivity implements AddPhotosAdapter.OnClickAddListener {
    @BindView(R.id.gv_data)
    GridView gvData;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.gv_image)
    ShowAllGridView gvImage;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private List<String> questionList;
    private ComplaintsAdapter complaintsAdapter;
    private AddPhotosAdapter photosAdapter;
    /**
     * Also limits each gallery pick to the slots that are still free.
     */
    private int maxPictureNum = 6;//最多选择图片数量

    @Override
    public void initView() {
        setTitle("投诉建议");
    }

    @Override
    public void initData() {
        // Arrays.asList keeps the resource array's order, and each entry's position is used later
        // to derive the type code sent to the server.
        questionList = Arrays.asList(getResources().getStringArray(R.array.complaints_question));
        complaintsAdapter = new ComplaintsAdapter(getContext(), questionList);
        gvData.setAdapter(complaintsAdapter);
        photosAdapter = new AddPhotosAdapter(getContext(), maxPictureNum, this);
        gvImage.setAdapter(photosAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity is its own TextWatcher, so edits reach afterTextChanged below.
        editContent.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Selected state only changes the button's look; it stays clickable, and the real checks
        // happen in onViewClicked.
        if (!TextUtils.isEmpty(s)) {
            btSubmit.setSelected(true);
        } else {
            btSubmit.setSelected(false);
        }
    }


    @OnClick({R.id.bt_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_submit) {
            BoardUtil.closeBoard(editContent);
            // Returns the text of the chosen question, or an empty value when nothing is chosen.
            String select = complaintsAdapter.getSelect();
            if (TextUtils.isEmpty(select)) {
                showInfo("请选择投诉意见类型");
                return;
            }
            String value = MyTextUtil.getValueByEditText(editContent);
            // A description of 14 characters is rejected and one of 15 is accepted.
            if (TextUtils.isEmpty(value) || value.length() < 15) {
                showInfo("请填写大于15字的详细描述");
                return;
            }
            // The type code is the question's position plus 3, so the first question sends 3 and
            // the third sends 5.
            int index = questionList.indexOf(select) + 3;
            String imageUrl = Tools.getStringValueByList(photosAdapter.getDataList());
            showLoadingDialog();
            // Request id 2 makes the response go to case 2 of dataBack.
            HttpClient.getInstance().suggestSubmit(index, value, imageUrl, this, 2);
        }
    }

    @Override
    public void onClickAdd(int position) {
        //点击添加
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Requests only the remaining slots; with two photos already added, the
                        // picker allows 6 − 2 = 4 more.
                        PictureSelectorUtil.getInstance(this).openGallery(maxPictureNum - photosAdapter.getPhotoCount(), false);
                    } else {
                        Tools.ShowInfo("请允许存储权限");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result from the picture selector's request code.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<String> imageListByIntent = ImageUtil.getImageListByIntent(data);
            showLoadingDialog();
            // Request id 1 makes the uploaded image URLs arrive in case 1 of dataBack.
            HttpClient.getInstance().upLoadImages(imageListByIntent, getCallBack(), 1);
        }
    }

    @Override
    public void dataBack(Object object, int id) {
        super.dataBack(object, id);
        // Responses that arrive after the activity has finished are ignored, so no views are
        // touched.
        if (isFinished) return;
        switch (id) {
            case 1:
                // The upload response is a JSON list of URL strings, which are appended to the
                // photos already shown.
                List<String> beanListByJson = MyGsonUtil.getBeanListByJson(object, new TypeToken<List<String>>() {
                });
                photosAdapter.addAllData(beanListByJson);
                break;
            case 2:
                showInfo("提交成功");
                // RESULT_OK tells the calling screen that a complaint was submitted.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses the foreground.
        BoardUtil.closeBoard(editContent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complaints;
    }
}
