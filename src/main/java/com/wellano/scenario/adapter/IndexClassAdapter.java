/*
 * Lists VideoInfoBean items in a RecyclerView with a picture, title, description and a pair of
 * badges chosen by the free flag. The picture is a drawable resource when GetImgUtil maps the
 * item's params1 to a non-zero id, and otherwise the cover URL or a no_cover placeholder. Tapping
 * a row stores its position, reports it to the registered OnItemClickListener and redraws all
 * rows. The adapter works on the caller's list object itself, so updateData and addData change
 * that same list.
 */
package com.wellano.scenario.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellano.scenario.R;
import com.wellano.scenario.utils.GetImgUtil;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class IndexClassAdapter extends RecyclerView.Adapter<IndexClassAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    /**
     * The caller's list, not a copy; clearing it in updateData empties the caller's list too.
     */
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;


    /**
     * Set on each tap and handed to the listener; binding does not read it.
     */
    private int currentPosition = 0;

    public IndexClassAdapter(Activity activity, List<VideoInfoBean> data) {
        Log.d("TAG--", data.size() + "");
        mActivity = activity;
        mList = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_list, null);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        {
            try {
                holder.itemContainer.setOnClickListener(v -> {
                    // This is -1 if the holder is detached at tap time, and the listener receives
                    // the value unchanged.
                    currentPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(currentPosition);
                    }
                    // Rebinds every row after the listener runs, so any change the listener made
                    // to the list shows at once.
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
            }
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // A result of 0 is treated as no image, so the cover URL or the placeholder is used;
            // any other value is loaded as a drawable resource id.
            Integer imgId = GetImgUtil.getImg(mList.get(position).getParams1());
            if(imgId==0){
                if(TextUtils.isEmpty(mList.get(position).getCoverImage())){
                    Glide.with(mActivity).load(R.drawable.no_cover).into(holder.imageView);
                } else {
                    Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
                }
            } else {
                Glide.with(mActivity).load(imgId).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            holder.descView.setText(mList.get(position).getDescription());
            // "1" hides both free badges and shows both new badges; any other value does the
            // reverse.
            if(mList.get(position).getFreeFlag().equals("1")){
                holder.scenario_free.setVisibility(View.GONE);
                holder.scenario_title_free.setVisibility(View.GONE);
                holder.scenario_new.setVisibility(View.VISIBLE);
                holder.scenario_title_new.setVisibility(View.VISIBLE);
            } else {
                holder.scenario_free.setVisibility(View.VISIBLE);
                holder.scenario_title_free.setVisibility(View.VISIBLE);
                holder.scenario_new.setVisibility(View.GONE);
                holder.scenario_title_new.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView descView;
        private LinearLayout itemContainer;

        private TextView scenario_free;
        private TextView scenario_new;
        private TextView scenario_title_free;
        private TextView scenario_title_new;


        /**
         * Looks up all views once per holder, so binding only sets values; an id missing from
         * class_list leaves its field null.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.class_list_img);
            titleView = itemView.findViewById(R.id.class_list_title);
            descView = itemView.findViewById(R.id.class_list_desc);
            scenario_free =  itemView.findViewById(R.id.scenario_free);
            scenario_new = itemView.findViewById(R.id.scenario_new);
            scenario_title_free =  itemView.findViewById(R.id.scenario_title_free);
            scenario_title_new = itemView.findViewById(R.id.scenario_title_new);
            itemContainer = itemView.findViewById(R.id.class_list_container);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The argument must be a different list object from the one held, since clearing first would
     * otherwise empty both.
     */
    public void updateData(List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Appends after the existing rows without the try/catch used by updateData, so a null list
     * throws to the caller.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
