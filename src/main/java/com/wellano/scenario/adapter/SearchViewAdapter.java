/*
 * Shows VideoInfoBean search results in a RecyclerView with a cover, title, description, keywords
 * and either free or new badges chosen by the free flag. Tapping a row stores its adapter
 * position, passes it to the registered OnItemClickListener if one is set, and rebinds every row.
 * The list object given to the constructor is used directly, so updateData and addData change the
 * caller's list as well.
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
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class SearchViewAdapter extends RecyclerView.Adapter<SearchViewAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;


    /**
     * Set on each tap and passed to the listener; binding does not read it.
     */
    private int currentPosition = 0;

    public SearchViewAdapter(Activity activity, List<VideoInfoBean> data) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.class_item, null);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        {
            try {
                holder.itemContainer.setOnClickListener(v -> {
                    // The position is read at tap time rather than at creation, since one holder
                    // can show different rows; it is -1 while the holder is detached.
                    currentPosition = holder.getAdapterPosition();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(currentPosition);
                    }
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
            }
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its shared pool.
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // A null or empty cover URL loads the bundled no_cover drawable instead.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.drawable.no_cover).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getTitle());
            holder.descriptionView.setText(mList.get(position).getDescription());
            holder.keyword.setText(mList.get(position).getKeywords());
            // freeFlag "1" shows the "new" badges and anything else shows the "free" ones.
            if ("1".equals(mList.get(position).getFreeFlag())) {
                holder.scenario_free.setVisibility(View.GONE);
                holder.scenario_title_free.setVisibility(View.GONE);
                holder.scenario_new.setVisibility(View.VISIBLE);
                holder.scenario_title_new.setVisibility(View.VISIBLE);
            } else {
                // Reached for any flag other than "1", including null, because equals is called on
                // the literal.
                holder.scenario_free.setVisibility(View.VISIBLE);
                holder.scenario_title_free.setVisibility(View.VISIBLE);
                holder.scenario_new.setVisibility(View.GONE);
                holder.scenario_title_new.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // A failure while binding is printed and the row keeps whatever its views already
            // showed.
            e.printStackTrace();
        }

    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView descriptionView;
        private TextView keyword;
        private LinearLayout itemContainer;

        private TextView scenario_free;
        private TextView scenario_new;
        private TextView scenario_title_free;
        private TextView scenario_title_new;


        /**
         * Looks up all views once per holder, so binding only sets values; an id missing from
         * class_item leaves its field null.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.class_item_img);
            titleView = itemView.findViewById(R.id.class_item_title);
            descriptionView = itemView.findViewById(R.id.class_item_description);
            keyword = itemView.findViewById(R.id.class_item_keyword);
            scenario_free = itemView.findViewById(R.id.scenario_free);
            scenario_new = itemView.findViewById(R.id.scenario_new);
            scenario_title_free = itemView.findViewById(R.id.scenario_title_free);
            scenario_title_new = itemView.findViewById(R.id.scenario_title_new);
            itemContainer = itemView.findViewById(R.id.class_item_container);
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
     * otherwise empty both; errors are printed and swallowed.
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
     * Appends after the existing rows without checking for duplicates or catching errors, so a
     * null list throws to the caller, then rebinds all rows.
     */
    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
