/*
 * Shows locally stored ScriptInfo records in a RecyclerView, each with its cover, title, keywords
 * and creation time, and lets the user open or delete one. Tapping a row, or picking the first
 * entry of the popup menu attached to the row's more button, hands the record's fields to
 * ScenarioActivity through goViewTemplete. The second menu entry goes through goDelTemplete, which
 * asks for confirmation, rebuilds the adapter's list without that record and then removes it from
 * the database via the ScriptDao taken from App at construction. The adapter keeps its own
 * ArrayList, so updateData and addData never change a caller's list.
 */
package com.wellano.scenario.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.wellano.scenario.App;
import com.wellano.scenario.R;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.db.dao.ScriptDao;
import com.wellano.scenario.info.ScriptInfo;

import java.util.ArrayList;
import java.util.List;

public class CollectDataAdapter extends RecyclerView.Adapter<CollectDataAdapter.RecyclerViewHolder> {
    String TAG = "CollectDataAdapter";
    private Activity mActivity;
    /**
     * The adapter's own copy of the rows; the constructor and both update methods only copy
     * elements into it and never keep the caller's list object.
     */
    private List<ScriptInfo> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int currentPosition = -1;
    /**
     * Fetched once in the constructor from the app-wide database and used only by delMakeRecord.
     */
    ScriptDao dao;


    public CollectDataAdapter( Activity activity, List<ScriptInfo> list) {
        dao =App.getInstance().getDatabase().scriptDao();
        mActivity = activity;
        // Copying rather than keeping the reference means later edits to the caller's list do not
        // reach the adapter until updateData or addData is called.
        mList.addAll(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.history_make_item, null);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        {
            try {
                // The position is read once, when the more button is tapped, and the popup
                // callback uses that captured value rather than reading it again when an entry is
                // chosen.
                holder.moreView.setOnClickListener(v -> {
                    final int finalPosition = holder.getAdapterPosition();
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(false)
                            .atView(v)  // 依附于所点击的View
                            .asAttachList(new String[]{"查看", "删除"},
                                    null,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            Log.d(TAG, "text" + text + " position = " + position);
                                            // Menu index 0 is the view entry and 1 the delete
                                            // entry, following the order of the strings given to
                                            // asAttachList.
                                            if (position == 0) {// 查看
                                                goViewTemplete(finalPosition);
                                            } else if (position == 1) {// 删除
                                                goDelTemplete(finalPosition);
                                            } else if (position == 2) {
                                                goDelTemplete(finalPosition);
                                            }
                                        }
                                    }, 0, 0)
                            .show();
                });
                // getAdapterPosition returns -1 while the holder is detached; goViewTemplete
                // ignores any position outside the list, so such a tap opens nothing.
                holder.itemContainer.setOnClickListener(v -> {
                    // 跳转
                    goViewTemplete(holder.getAdapterPosition());
                    notifyDataSetChanged();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Marks the holder as not recyclable, so RecyclerView keeps it out of its shared pool
        // instead of reusing it for another row.
        holder.setIsRecyclable(false);
        try {
            // A null or empty cover URL falls back to the bundled no_cover drawable; otherwise
            // Glide loads the URL string.
            if (TextUtils.isEmpty(mList.get(position).getCoverImage())) {
                Glide.with(mActivity).load(R.drawable.no_cover).into(holder.imageView);
            } else {
                Glide.with(mActivity).load(mList.get(position).getCoverImage()).into(holder.imageView);
            }
            holder.titleView.setText(mList.get(position).getSourceTitle());
            holder.keywords.setText(mList.get(position).getSourceKeyWords());
            // Appending an empty string turns the creation date into text whatever its type; a
            // null value would show as "null".
            holder.timeView.setText(mList.get(position).getCreateDate() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView keywords;
        private TextView timeView;
        private ImageView moreView;
        private LinearLayout itemContainer;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.make_record_iv);
            titleView = itemView.findViewById(R.id.make_record_text);
            keywords = itemView.findViewById(R.id.make_record_keywords);
            timeView = itemView.findViewById(R.id.make_record_time);
            moreView = itemView.findViewById(R.id.make_record_more);
            itemContainer = itemView.findViewById(R.id.make_record_content);
        }
    }

    /**
     * Replaces every row with the given ones and redraws the whole list; the delete flow also uses
     * it to show the filtered list.
     */
    public void updateData(List<ScriptInfo> list) {
        Log.d(TAG, "替换数据" + list);
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends the given rows after the current ones without checking for duplicates, then redraws
     * all rows.
     */
    public void addData(List<ScriptInfo> list) {
        Log.d(TAG, "更新数据" + list);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 删除
     */
    final void goDelTemplete(final int position) {
        // No cancel listener is passed, so only the confirm button leads to a deletion.
        new XPopup.Builder(mActivity).asConfirm("提示", "你确定要删除此记录吗?", "取消", "确定",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The filtered list replaces the shown rows before the database delete
                        // runs, so the row leaves the screen even if delMakeRecord then throws.
                        Long id = mList.get(position).getId();
                        Log.d(TAG, "--id-" + mList.get(position).getId());
                        List<ScriptInfo> temp = new ArrayList<>();
                        for (ScriptInfo info : mList) {
                            if (info.getId() != id) {
                                temp.add(info);
                            }
                        }
                        updateData(temp);
                        delMakeRecord(id);
                    }
                }, null, false).show();
    }

    /**
     * Called from the confirm callback, after the on-screen list has already been updated.
     */
    private void delMakeRecord(Long id) {
        // 处理本地记录
        dao.deleteAllSearchById(id);
    }



    final void goViewTemplete(final int position) {
        try {
            // Rejects -1 and any position left stale by a deletion or replacement, so out-of-range
            // taps are ignored.
            if (position >= 0 && position < mList.size()) {
                Intent intent = new Intent(mActivity, ScenarioActivity.class);
                ScriptInfo item = mList.get(position);
                // The source URL is sent twice, under "sourceUrl" and "url", while "sourceItemId"
                // carries the local record id, which is separate from sourceId.
                intent.putExtra("sourceId", item.getSourceId());
                intent.putExtra("sourceUrl", item.getSourceUrl());
                intent.putExtra("coverImage", item.getCoverImage());
                intent.putExtra("sourceTitle", item.getSourceTitle());
                intent.putExtra("sourceViews", item.getViews());
                intent.putExtra("sourceDuration", item.getSourceDuration());
                intent.putExtra("sourceDesc", item.getSourceDesc());
                intent.putExtra("sourceKeywords", item.getSourceKeyWords());
                intent.putExtra("url", item.getSourceUrl());
                intent.putExtra("freeFlag", item.getParam2());
                intent.putExtra("shareNum", item.getSourceShareNum());
                intent.putExtra("userName", item.getUserName());
                intent.putExtra("author", item.getAuthor());
                intent.putExtra("sourceItemId", item.getId());
                mActivity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
