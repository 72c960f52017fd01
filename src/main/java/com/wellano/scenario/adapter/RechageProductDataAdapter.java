/*
 * Shows recharge products as a single-choice RecyclerView list: each row shows the name, the
 * original price struck through, the sale price and the description, and the row at
 * currentPosition gets the selected background. A tap moves currentPosition to the tapped row,
 * tells the OnItemClickListener, and calls notifyDataSetChanged so every row rebinds with the
 * highlight moved. The first row starts selected because currentPosition begins at 0. The adapter
 * works on the caller's list object directly, so updateData also changes that list.
 */
package com.wellano.scenario.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.scenario.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RechageProductDataAdapter extends RecyclerView.Adapter<RechageProductDataAdapter.RecyclerViewHolder> {
    private Activity mActivity;
    private List<RechageBean> mList;
    private OnItemClickListener onItemClickListener;
    private String type;


    /**
     * Index of the highlighted product; 0 selects the first product before any tap, and an empty
     * list has no row to highlight.
     */
    private int currentPosition = 0;

    public RechageProductDataAdapter(Activity activity, List<RechageBean> data) {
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
        View view = LayoutInflater.from(mActivity).inflate(R.layout.rechage_item, null);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        {
            holder.itemContainer.setOnClickListener(v -> {
                // Example: with rows 0 to 2 and row 0 selected, tapping row 2 sets this to 2, the
                // listener gets 2, and the full refresh repaints row 0 with the plain background
                // and row 2 with the selected one.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its shared pool.
        holder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(position));
        try {
            // Both branches set the same texts and colours and differ only in the background
            // drawable, so a change to a row's content has to be made in both.
            if(currentPosition == position){
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥" + mList.get(position).getPrice() + "元");
                holder.salePriceView.setText(mList.get(position).getSalePrice()+"元");
                holder.dataView.setText(mList.get(position).getDescription()+ "元/天");
                // This replaces the paint's flags with strike-through plus anti-aliasing on every
                // bind, so the original price stays struck through whichever branch runs.
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text_one));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text_two));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text));
            } else {
                holder.titleView.setText(mList.get(position).getName());
                holder.priceView.setText("原价： ¥" + mList.get(position).getPrice() + "元");
                holder.salePriceView.setText(mList.get(position).getSalePrice()+"元");
                holder.dataView.setText(mList.get(position).getDescription()+ "元/天");
                holder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle));
                holder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text_one));
                holder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text_two));
                holder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_rechage_text));
            }
        } catch (Exception e) {
            // A failure while binding is printed and the row keeps whatever its views already
            // showed.
            e.printStackTrace();
        }

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView priceView;
        private TextView dataView;
        private TextView salePriceView;
        private LinearLayout itemContainer;


        /**
         * Looks up all views once per holder; an id missing from rechage_item leaves its field
         * null.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView =  itemView.findViewById(R.id.rechage_item_price);
            dataView = itemView.findViewById(R.id.rechage_item_data);
            salePriceView = itemView.findViewById(R.id.rechage_item_sale_price);
            itemContainer = itemView.findViewById(R.id.rechage_item_container);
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
     * Clears then refills the held list, which is the caller's list, so the argument must be a
     * different object or both end up empty. currentPosition is not reset, so the highlight stays
     * at the same index, or falls on no row if the new list is shorter.
     */
    public void updateData(List<RechageBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
