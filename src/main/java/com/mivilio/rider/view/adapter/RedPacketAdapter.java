/*
 * ListView adapter for a ranked list of UserBean entries. Each row shows its rank, and then either
 * the user's name, time and round avatar for a real user, or an empty placeholder slot. The rank
 * comes only from the row position: the first three ranks are images and the rest are numbers.
 * Rows recycle a ButterKnife-bound ViewHolder stored in the view tag.
 */
package com.mivilio.rider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilio.rider.R;
import com.mivilio.rider.mode.bean.UserBean;
import com.mivilio.rider.mode.utils.ImageUtil;
import com.mivilio.rider.mode.utils.MyTimeUtil;

import java.util.List;

public class RedPacketAdapter extends MyBaseAdapter<UserBean> {
    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public RedPacketAdapter(Context context, List<UserBean> list) {
        super(context, list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_red_packet_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserBean bean = dataList.get(position);
        // Every branch sets the visibility of both imgGrade and tvGrade, because a recycled row
        // may have shown another rank. For example, a row first used at position 0 and reused at
        // position 5 must hide the image and show "6".
        switch (position) {
            case 0:
                holder.imgGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setVisibility(View.GONE);
                holder.imgGrade.setImageResource(R.mipmap.one);
                break;
            case 1:
                holder.imgGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setVisibility(View.GONE);
                holder.imgGrade.setImageResource(R.mipmap.two);
                break;
            case 2:
                holder.imgGrade.setVisibility(View.VISIBLE);
                holder.tvGrade.setVisibility(View.GONE);
                holder.imgGrade.setImageResource(R.mipmap.tree);
                break;
            default:
                holder.imgGrade.setVisibility(View.GONE);
                holder.tvGrade.setVisibility(View.VISIBLE);
                // Ranks are one-based, so position 3 shows "4".
                holder.tvGrade.setText(String.valueOf(position + 1));
                break;
        }
        // A user id of 0 marks an empty slot. It gets the R.mipmap.dashed image and blank name and
        // time, which also clears whatever a recycled row showed. Any other user must have a
        // non-null getPs_info, which supplies the name and the avatar URL. R.drawable.touxiang is
        // passed to loadCircle along with that URL.
        if (bean.getUser_id() != 0){
            holder.tvName.setText(bean.getPs_info().getRealname());
            holder.tvTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(bean.getCreated_at()));
            ImageUtil.getInstance().loadCircle(bean.getPs_info().getHeadimgurl(), holder.imgHead,R.drawable.touxiang);
        }else {
            holder.tvName.setText("");
            holder.imgHead.setImageResource(R.mipmap.dashed);
            holder.tvTime.setText("");
        }

        return convertView;
    }

    public interface AdapterListener {
        void itemClick(int position);
    }

    class ViewHolder {
        @BindView(R.id.img_grade)
        ImageView imgGrade;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
