/*
 * Adapts a list of VideoInfoBean items to classify_item cells for a RecyclerView, each showing the
 * cover image, the title and one label chosen by the free flag. The adapter keeps the caller's
 * list as its own, so updateData and addData change that same object. A tap reports the cell's
 * adapter position to the listener set by setOnItemClickListener and then redraws every cell.
 */
package com.wellano.scenario.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellano.scenario.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class ClassifyDataAdapter extends RecyclerView.Adapter<ClassifyDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private int currentPosition = 0;

    /**
     * list must not be null, since its size is logged at once.
     */
    public ClassifyDataAdapter(Activity activity, List<VideoInfoBean> list) {
        Log.d("TAG--", "" + list.size());
        mActivity = activity;
        mList = list;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d("TAG--", "onCreateViewHolder");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.classify_item, null);
        final RecyclerViewHolder mViewHolder = new RecyclerViewHolder(view);// 拿到一个RecyclerView.ViewHolder对象 并 赋值
        try {
            mViewHolder.itemContainer.setOnClickListener(v -> {
                // -1 is reported when the holder is no longer bound at tap time, so listeners must
                // check the range.
                currentPosition = mViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {

        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder mHolder, int index) {
        // Marking the holder unrecyclable keeps RecyclerView from reusing it for other items.
        mHolder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(index));
        try {
            // Unlike ClassDataAdapter, an empty cover URL gets no fallback drawable here.
            Glide.with(mActivity).load(mList.get(index).getCoverImage()).into(mHolder.imageView);
            mHolder.titleView.setText(mList.get(index).getTitle());
            // Flag "1" shows scenario_new and hides scenario_free, and any other value does the
            // reverse. A null flag throws and is caught after the image and title are already set.
            if (mList.get(index).getFreeFlag().equals("1")) {
                mHolder.scenario_free.setVisibility(View.GONE);
                mHolder.scenario_new.setVisibility(View.VISIBLE);
            } else {
                mHolder.scenario_free.setVisibility(View.VISIBLE);
                mHolder.scenario_new.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the cells by clearing mList and copying newList in. If newList is mList itself,
     * clear empties it first and the cells are lost.
     */
    public void updateData(List<VideoInfoBean> newList) {
        try {
            mList.clear();//清空原来的数据
            mList.addAll(newList);//将newList集合传到mList中
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // 内部类
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView scenario_free;
        private TextView scenario_new;
        private TextView scenario_title_free;
        private TextView scenario_title_new;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.classify_item_img);
            titleView = view.findViewById(R.id.classify_item_title);
            scenario_free = view.findViewById(R.id.scenario_free);
            scenario_new = view.findViewById(R.id.scenario_new);
            itemContainer = view.findViewById(R.id.classify_item_container);
        }
    }

    /**
     * Appends without a try, unlike updateData, so a null newList throws to the caller.
     */
    public void addData(List<VideoInfoBean> newList) {
        mList.addAll(newList);//将newList集合传到mList中
        this.notifyDataSetChanged();
    }
}
