/*
 * Backs a photo picker grid whose list ends, while it is shorter than the cap held in number, in
 * an empty string that renders as a camera add slot. isAdd tracks that slot, and showAdd, hideAdd,
 * delete and autoHideShowAdd keep it last and remove it at the cap. URLs enter through addAllData
 * and leave through getDataList and getPhotoCount, and taps on the slot go to OnClickAddListener.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPhotosAdapter extends MyBaseAdapter<String> {
    private OnClickAddListener onClickAddListener;
    private int number;//设置默认图片数量
    private boolean isAdd = true;
    private boolean isDelete = false;

    public AddPhotosAdapter(Context mContext, int number, OnClickAddListener onClickAddListener) {
        super(mContext, new ArrayList<>());
        this.number = number;
        this.onClickAddListener = onClickAddListener;
        showAdd();
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_add_photo, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        String url = dataList.get(position);
        // Only an empty entry while isAdd is true is drawn as the add slot, with the delete button
        // hidden.
        if (TextUtils.isEmpty(url) && isAdd) {
            holder.imgDelete.setVisibility(View.GONE);
            ImageUtil.getInstance().loadDefault(url, holder.imgPhoto, R.mipmap.camera);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().loadDefault(url, holder.imgPhoto);
        }
        //判断删除
        autoHideShowAdd();
        // autoHideShowAdd runs on every bind and may change the list and notify again; these
        // handlers are re-attached on each bind, so they capture this row's current position and
        // url, and the add callback fires only for an empty entry.
        holder.imgDelete.setOnClickListener(v -> delete(position));
        holder.imgPhoto.setOnClickListener(v -> {
            if (TextUtils.isEmpty(url)) onClickAddListener.onClickAdd(position);
        });

        return contentView;
    }

    private void delete(int position) {
        // Example with number 3: a full list a, b, c has no slot; deleting index 0 leaves b, c,
        // and since size 2 equals number minus 1, an empty slot is appended and isAdd is set.
        dataList.remove(position);
        //判断添加
        if (dataList.size() == number - 1 && !isAdd) {
            isDelete = true;
            dataList.add("");
            isAdd = true;
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.img_photo)
        ImageView imgPhoto;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void clearData() {
        dataList.clear();
        showAdd();
    }

    public int getPhotoCount() {
        // The add slot is not a photo, so it is subtracted while present.
        return isAdd ? getCount() - 1 : getCount();
    }

    public void addAllData(List<String> datas) {
        // The slot is removed first so new URLs land before it: with cap 3 and a list holding only
        // the slot, adding a and b gives a, b, then a new slot.
        if (isAdd) hideAdd();
        dataList.addAll(datas);
        if (dataList.size() == number) isDelete = false;
        showAdd();
        notifyDataSetChanged();
    }

    private void showAdd() {
        if (dataList.size() < number) {
            dataList.add("");
            isAdd = true;
            notifyDataSetChanged();
        }
    }

    private void autoHideShowAdd() {
        int lastIndex = dataList.size() - 1;
        if (lastIndex == number && TextUtils.isEmpty(dataList.get(lastIndex))) {
            dataList.remove(lastIndex);
            isAdd = false;
            isDelete = false;
            notifyDataSetChanged();
        } else if (!isAdd) showAdd();
    }

    private void hideAdd() {
        int lastIndex = dataList.size() - 1;
        if (TextUtils.isEmpty(dataList.get(lastIndex))) {
            dataList.remove(lastIndex);
            isAdd = false;
            notifyDataSetChanged();
        }
    }

    public interface OnClickAddListener {
        void onClickAdd(int position);
    }

    public List<String> getDataList() {
        // Copies only non-empty entries, so the add slot never reaches the caller.
        List<String> resultList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i))) resultList.add(dataList.get(i));
        }
        return resultList;
    }
}
