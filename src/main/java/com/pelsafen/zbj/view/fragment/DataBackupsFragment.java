/*
 * Shows a paged list of data backups for the current company and user, and lets each entry be
 * restored. onCreateView binds the views and builds the pull-to-refresh list, then onViewCreated
 * asks the presenter for page 1. The presenter answers through displayInfo, which replaces or
 * appends rows in the shared contentList and switches between the list and the no-data panel.
 * Pull-down resets pageIndex to 1, load-more advances it while fewer than totalElements rows have
 * been requested, and every request body comes from getCriteria. A restore tap hands the row to
 * the presenter, and restoreSuccess either reloads the list after one second or shows the server
 * message.
 */
package com.pelsafen.zbj.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.DataBackupsContract;
import com.pelsafen.zbj.model.http.entity.DataBackupsDTO;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.DataBackupsAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class DataBackupsFragment extends BaseFragment implements DataBackupsContract.View {
    private static final String YGB = "YGB";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;

    /**
     * Row adapter over contentList; lAdapter wraps it and is the adapter the LRecyclerView
     * actually holds, so every data change notifies both.
     */
    private DataBackupsAdapter adapter;
    private LRecyclerViewAdapter lAdapter;
    /**
     * The instance created here is replaced in initRecyclerViewContent before the adapter is
     * built. From then on, displayInfo and the restore listener only read and mutate that instance
     * in place.
     */
    private List<DataBackupsDTO.DataBean.ContentBean> contentList = new ArrayList<>();

    private DataBackupsContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * 1-based page of the last request; with 10 rows per page, page n covers rows (n-1)*10+1 to
     * n*10.
     */
    private int pageIndex = 1;
    /**
     * Total row count from the last non-null response; load-more compares it against pageIndex*10
     * to decide when to stop.
     */
    private int totalElements = 0;

    public DataBackupsFragment() {}

    public static DataBackupsFragment newInstance() {
        DataBackupsFragment fragment = new DataBackupsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before onViewCreated, otherwise initData skips the first load; the refresh and
     * load-more listeners and getCriteria use presenter without a null check.
     */
    @Override
    public void setPresenter(DataBackupsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A null response or null data leaves the list as it is.
     */
    @Override
    public void displayInfo(DataBackupsDTO dataBackupsDTO) {
        if(dataBackupsDTO != null && dataBackupsDTO.getData() != null) {
            totalElements = dataBackupsDTO.getData().getTotalElements();
            // When rows arrive, page 1 (the first load or a pull-down) replaces the list and later
            // pages append. Example: with 25 elements, page 3 brings 5 rows and the list grows
            // from 20 to 25.
            if (totalElements > 0 && dataBackupsDTO.getData().getContent() != null && dataBackupsDTO.getData().getContent().size() > 0) {
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(dataBackupsDTO.getData().getContent());
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
                rvContent.setVisibility(View.GONE);
            }
            // Ends the header or footer loading state; 10 is the page size and matches fetchSize
            // in getCriteria.
            rvContent.refreshComplete(10);
        }
    }

    /**
     * Only code 200 counts as success. On success the list is reloaded from page 1 through
     * refresh() after 1000 ms; any other code shows the server message in a dialog.
     */
    @Override
    public void restoreSuccess(SimpleResult simpleResult) {
        if(simpleResult.getCode() == 200) {
            // 还原成功
            new Handler().postDelayed(() -> {
                // The view may be destroyed during the delay, and unbind sets rvContent to null,
                // so the check avoids calling refresh on a missing view.
                if (rvContent != null) {
                    rvContent.refresh();
                }
            }, 1000);
        } else {
            // 还原失败
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views are bound and the list is configured here, before onViewCreated starts the first load,
     * so displayInfo finds adapter and lAdapter already set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_data_backups, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerViewContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.data_backups));
        ivBack.setImageResource(R.mipmap.icon_top_back);

        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        // The first page is requested with isValid 0.
        if (presenter != null) {
            presenter.loadInfo(getCriteria(pageIndex, 0));
        }
    }

    private void initRecyclerViewContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");

        contentList = new ArrayList<>();
        adapter = new DataBackupsAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        // The tapped row is set to isValid 1 in place before it is sent, so the object still held
        // in contentList carries the new value as well.
        adapter.setOnRestoreClickListener((view, position) -> {
            DataBackupsDTO.DataBean.ContentBean data = contentList.get(position);
            data.setIsValid(1);
            if(presenter != null) {
                presenter.restoreAction(data);
            }
        });
        rvContent.setAdapter(lAdapter);

        // 设置下拉刷新监听.
        rvContent.setOnRefreshListener(() -> {
            // A pull-down always restarts at page 1, so the next displayInfo replaces the list
            // instead of appending to it.
            pageIndex = 1;
            presenter.loadInfo(getCriteria(pageIndex, 0));
        });

        // 设置加载更多监听.
        rvContent.setOnLoadMoreListener(() -> {
            // Stops once the pages already requested cover the total. Example: with totalElements
            // 25, page 1 gives 10<25 and loads page 2, page 2 gives 20<25 and loads page 3, then
            // 30>=25 sets no-more.
            if (pageIndex*10 >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadInfo(getCriteria(pageIndex, 0));
            }
        });
    }

    // 分页查询备份列表的参数.
    private String getCriteria(int pageIndex, int status) {
        // Produces, for example,
        // {"pageIndex":"2","fetchSize":10,"condition":{"companyId":…,"currentUserId":…,"isValid":0}}.
        // pageIndex is sent as a string and fetchSize as a number, and the 10 must stay in step
        // with the load-more check.
        JSONObject parent = new JSONObject();
        JSONObject child = new JSONObject();
        child.put("companyId", presenter.getCompanyId());
        child.put("currentUserId", presenter.getUserId());
        child.put("isValid", status);
        parent.put("pageIndex", String.valueOf(pageIndex));
        parent.put("fetchSize", 10);
        parent.put("condition", child);

        return parent.toString();
    }


    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field, which is why the delayed refresh in restoreSuccess checks
        // rvContent for null.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // The top-left back area closes the host activity.
                getActivity().finish();
                break;
        }
    }
}
