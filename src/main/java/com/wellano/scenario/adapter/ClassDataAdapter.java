/*
 * Adapts a list of VideoInfoBean items to class_item rows for a RecyclerView. Each row shows the
 * cover image, title, description and keywords, plus one pair of labels chosen by the item's free
 * flag. The adapter keeps the caller's list as its own, so updateData and addData change that same
 * list object. A tap on a row passes its adapter position to the listener set by
 * setOnItemClickListener and then redraws every row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wellano.scenario.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class ClassDataAdapter extends RecyclerView.Adapter<ClassDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    /**
     * Position of the last tapped row; it is only passed on to the listener.
     */
    private int currentPosition = 0;

    /**
     * list must not be null, since its size is logged at once.
     */
    public ClassDataAdapter(Activity activity, List<VideoInfoBean> list) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_item, null);
        final RecyclerViewHolder mViewHolder = new RecyclerViewHolder(view);// 拿到一个RecyclerView.ViewHolder对象 并 赋值
        try {
            mViewHolder.itemContainer.setOnClickListener(v -> {
                // getAdapterPosition returns -1 when the holder is not bound to an item at tap
                // time, so listeners must check the range.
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
            // An empty or null cover URL falls back to the no_cover drawable.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())) {
                Glide.with(mActivity).load(R.drawable.no_cover).into(mHolder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(index).getCoverImage()).into(mHolder.imageView);
            }
            // String concatenation turns a null title, description or keywords into the text
            // "null" rather than throwing.
            mHolder.titleView.setText("" + mList.get(index).getTitle());
            mHolder.descriptionView.setText("" + mList.get(index).getDescription());
            mHolder.keyword.setText("" + mList.get(index).getKeywords());
            // Flag "1" shows the scenario_new labels and hides the scenario_free ones, and any
            // other value does the reverse. A null flag throws here and is caught, so the labels
            // stay as inflated while the texts above are already set.
            if (mList.get(index).getFreeFlag().equals("1")) {
                mHolder.scenario_free.setVisibility(View.GONE);
                mHolder.scenario_title_free.setVisibility(View.GONE);
                mHolder.scenario_new.setVisibility(View.VISIBLE);
                mHolder.scenario_title_new.setVisibility(View.VISIBLE);
            } else {
                mHolder.scenario_free.setVisibility(View.VISIBLE);
                mHolder.scenario_title_free.setVisibility(View.VISIBLE);
                mHolder.scenario_new.setVisibility(View.GONE);
                mHolder.scenario_title_new.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the rows by clearing mList and copying newList in. If newList is mList itself,
     * clear empties it first and the rows are lost.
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
        private TextView descriptionView;
        private TextView keyword;
        private TextView scenario_free;
        private TextView scenario_new;
        private TextView scenario_title_free;
        private TextView scenario_title_new;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.class_item_img);
            titleView = view.findViewById(R.id.class_item_title);
            descriptionView = view.findViewById(R.id.class_item_description);
            keyword = view.findViewById(R.id.class_item_keyword);
            scenario_free = view.findViewById(R.id.scenario_free);
            scenario_new = view.findViewById(R.id.scenario_new);
            scenario_title_free = view.findViewById(R.id.scenario_title_free);
            scenario_title_new = view.findViewById(R.id.scenario_title_new);
            itemContainer = view.findViewById(R.id.class_item_container);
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
