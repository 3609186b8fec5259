/*
 * Gives one shared ImageLoadInter, a GlideLoaderImpl, and turns image data into path lists. Picker
 * results from an Intent become file paths. Comma-separated URL strings are split into lists, or
 * have their first entry loaded into an ImageView, with a bundled default drawable when there is
 * nothing to load.
 */
package com.mivilio.rider.mode.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mivilio.rider.MyApplication;
import com.mivilio.rider.R;
import com.mivilio.rider.presenter.impl.GlideLoaderImpl;
import com.mivilio.rider.presenter.myInterface.ImageLoadInter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImageUtil {
    private volatile static ImageLoadInter imageLoadInter;

    private ImageUtil() {

    }

    /**
     * This is a lazy double-checked singleton. The volatile field keeps other threads from seeing
     * a partly built GlideLoaderImpl.
     */
    public static ImageLoadInter getInstance() {
        if (imageLoadInter == null) {
            synchronized (ImageUtil.class) {
                if (imageLoadInter == null) {
                    imageLoadInter = new GlideLoaderImpl();
                }
            }
        }
        return imageLoadInter;
    }


    /**
     * 通过Intent获取图片List
     * @param data  选择图片数据
     */
    public static List<String> getImageListByIntent(Intent data) {
        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        // Returns null, not an empty list, when the picker yielded nothing, so callers must
        // null-check; otherwise the list keeps the selection order.
        if (result != null && result.size() > 0) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                LocalMedia localMedia = result.get(i);
                // Path priority per item: the compressed copy if one was made, else a content: URI
                // resolved to a file path, else the item's real path.
                if (localMedia.isCompressed()) {
                    images.add(localMedia.getCompressPath());
                } else {

                    // content: 开头的路径需转换为文件路径
                    if (!TextUtils.isEmpty(localMedia.getPath()) && localMedia.getPath().startsWith("content:")) {
                        Uri uri = Uri.parse(localMedia.getPath());
                        images.add(PictureFileUtils.getPath(MyApplication.getContext(), uri));
                    } else {
                        images.add(localMedia.getRealPath());
                    }
                }
            }
            return images;
        }
        return null;
    }

    /**
     * 加载逗号分隔的图片地址中的第一张，为空时加载本地默认图片
     */
    public static void loadImageByStringRes(String imgUrls, ImageView imageView) {
        if (TextUtils.isEmpty(imgUrls)) {
            ImageUtil.getInstance().loadDefault(R.drawable.ic_image_default, imageView);
        }
        else {
            // split drops trailing empty strings, so ",," yields an empty array and falls to the
            // default drawable below, while "a.jpg,b.jpg" loads only a.jpg.
            String[]imgs = imgUrls.split(",");
            List<String> list = Arrays.asList(imgs);
            if (list.size() > 0) {
                ImageUtil.getInstance().loadDefault(list.get(0), imageView);
            }
            else {
                ImageUtil.getInstance().loadDefault(R.drawable.ic_image_default, imageView);
            }
        }
    }

    /**
     * 将字符串数据根据,截取生成List
     */
    public static List<String> getImgListBySplit(String imgUrls) {
        if (!TextUtils.isEmpty(imgUrls)) {
            String[]imgs = imgUrls.split(",");
            // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
            // throws UnsupportedOperationException, unlike the growable ArrayList returned for
            // empty input; "a,,b" gives [a, , b].
            return Arrays.asList(imgs);
        }
        else {
            return new ArrayList<>();
        }
    }
}
