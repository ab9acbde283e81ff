/*
 * Binds a task row with title and status plus three detail lines (type, end date and executor),
 * each passed through setDetail. setDetail formats the value into a string resource, renders it as
 * HTML and hides the line when the value is null or empty. The end time is first reformatted as a
 * date by TimeUtils, and the raw string is kept when that throws.
 */
package com.pelsafen.zbj.view.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.adapter.SuperViewHolder;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.model.http.entity.Task;

import java.util.List;

/**
 * Tasks of one customer or business: title and status, then type, end date and executor, each
 * hidden when empty. Automatic tasks (isAuto "1") are titled with the customer name.
 */
public class TaskCommonAdapter extends BaseRecyclerViewAdapter<SuperViewHolder> {

    private Context context;
    private List<Task.DataBean.ContentBean> contentList;

    public TaskCommonAdapter(Context context, List<Task.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_common, parent, false);
        return new SuperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        Task.DataBean.ContentBean item = contentList.get(position);
        // An automatic task with a null customer name gets an empty title; the description is not
        // used in its place.
        String title = "1".equals(item.getIsAuto()) ? item.getCustomerName() : item.getDescription();
        ((TextView) holder.getView(R.id.tv_title)).setText(title == null ? "" : title);
        ((TextView) holder.getView(R.id.tv_status)).setText(item.getStatusName() == null ? "" : item.getStatusName());
        setDetail(holder.getView(R.id.tv_type), context.getString(R.string.task_type_format), item.getTypeName());
        String endTime = item.getEndTime();
        try {
            // Any exception keeps the raw end time assigned above; a null or empty raw value is
            // then hidden by setDetail.
            endTime = TimeUtils.formatTime(item.getEndTime(), TimeUtils.YMD_SDF);
        } catch (Exception e) {
            // shows the end time as sent
        }
        setDetail(holder.getView(R.id.tv_end_time), context.getString(R.string.task_end_time_format), endTime);
        // The executor line shows the task's user name and disappears when it is empty.
        setDetail(holder.getView(R.id.tv_executor), context.getString(R.string.task_executor_format), item.getUserName());
    }

    @Override
    public int getItemCount() {
        return contentList == null ? 0 : contentList.size();
    }

    /**
     * String.format runs before HTML parsing, so markup characters in the value are interpreted
     * too.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            // Below API 24 (N) only the one-argument fromHtml exists; from N the flags overload
            // with compact mode replaces the deprecated form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
            v.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set on every bind in both branches, so recycled rows never carry over
            // another task's hidden lines.
            v.setVisibility(View.GONE);
        }
    }
}
