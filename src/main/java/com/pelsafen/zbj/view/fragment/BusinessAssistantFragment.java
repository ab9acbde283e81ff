/*
 * Shows the current user's messages page by page through an LRecyclerView and an injected
 * presenter. onViewCreated sets up the list and asks the presenter for page 1 and for the unread
 * reminder; the presenter answers through displayAllInformation and displayNewMessage. The
 * refresh, load more and click listeners, getCriteria and displayAllInformation all share
 * pageIndex, totalElements and messageList, and pageIndex is set before each request so the reply
 * knows whether to replace or append. setPresenter must run before the view is created, or the
 * first load is skipped.
 */
package com.pelsafen.zbj.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.MainActivity;
import com.pelsafen.zbj.contract.BusinessAssistantContract;
import com.pelsafen.zbj.model.http.entity.Criteria;
import com.pelsafen.zbj.model.http.entity.MessageListDTO;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;
import com.pelsafen.zbj.view.adapter.BusinessAssistantAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages tab of MainActivity: the user's notifications, paged, with pull to refresh; tapping one
 * marks it read and opens its target, and unread ones light the tab's marker while the tab is hidden.
 */
public class BusinessAssistantFragment extends BaseFragment implements BusinessAssistantContract.View {
    /**
     * Page size sent with each request; the load more check multiplies it by pageIndex.
     */
    private static final int FETCH_SIZE = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;

    private BusinessAssistantContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * Shared with the adapter, which reads it directly; being final, the adapter keeps seeing the
     * same list across clear and addAll.
     */
    private final List<MessageListDTO.DataBean.ContentBean> messageList = new ArrayList<>();
    private LRecyclerViewAdapter lAdapter;
    /**
     * One-based number of the page last requested; the first load, pull to refresh and showing the
     * tab again all reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Total count from the last reply that had data; stays 0 until then.
     */
    private int totalElements;

    public static BusinessAssistantFragment newInstance() {
        return new BusinessAssistantFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_assistant, container, false);
        // Kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getString(R.string.assistant));
        tvNoDataDesc.setText(getString(R.string.assistant_no_data));
        initRecyclerView();
        // Nothing is requested when setPresenter has not been called before the view exists.
        if (presenter != null) {
            presenter.loadAll(getCriteria(pageIndex));
            presenter.getMessageRemind(presenter.getUserId());
        }
    }

    private void initRecyclerView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");
        lAdapter = new LRecyclerViewAdapter(new BusinessAssistantAdapter(getActivity(), messageList));
        // position indexes messageList directly; the entry is marked read and its target opened at
        // once, without waiting for the read call to answer.
        lAdapter.setOnItemClickListener((view, position) -> {
            MessageListDTO.DataBean.ContentBean message = messageList.get(position);
            presenter.getAndRead(message.getId(), presenter.getUserId());
            ZbjApplication.getInstance().enterDetail(getActivity(), message.getRefKey(), message.getRefValue());
        });
        rvContent.setAdapter(lAdapter);
        rvContent.setOnRefreshListener(() -> {
            // Resetting to page 1 makes displayAllInformation clear the list before adding the
            // reply.
            pageIndex = 1;
            presenter.loadAll(getCriteria(pageIndex));
        });
        rvContent.setOnLoadMoreListener(() -> {
            // Pages fetched times FETCH_SIZE is compared with the total: with 25 items, page 1
            // gives 10 < 25 so page 2 is fetched, 20 < 25 so page 3 is fetched, then 30 >= 25
            // stops further requests.
            if (pageIndex * FETCH_SIZE >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadAll(getCriteria(pageIndex));
            }
        });
    }

    /**
     * Builds the request: page number and page size as strings, plus the current user id as the
     * condition.
     */
    private Criteria getCriteria(int pageIndex) {
        Criteria criteria = new Criteria();
        Criteria.ConditionBean conditionBean = new Criteria.ConditionBean();
        conditionBean.setCurrentUserId(presenter.getUserId());
        criteria.setPageIndex(String.valueOf(pageIndex));
        criteria.setFetchSize(String.valueOf(FETCH_SIZE));
        criteria.setCondition(conditionBean);
        return criteria;
    }

    @Override
    public void displayAllInformation(MessageListDTO all) {
        // rvContent is null once unbind has run, so a reply that arrives after the view is gone is
        // dropped.
        if (all == null || rvContent == null) {
            return;
        }
        // Only page 1 replaces the list; later pages append, so after page 3 it holds up to 30
        // entries.
        if (pageIndex == 1) {
            messageList.clear();
        }
        if (all.getData() != null) {
            totalElements = all.getData().getTotalElements();
            if (all.getData().getContent() != null) {
                messageList.addAll(all.getData().getContent());
            }
        }
        lAdapter.notifyDataSetChanged();
        llNoDataRoot.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
        // Ends the refresh or load more indicator, passing FETCH_SIZE as the page size.
        rvContent.refreshComplete(FETCH_SIZE);
    }

    @Override
    public void displayNewMessage(MessageNoRead messageNoRead) {
        // The marker is raised only while this tab is hidden and at least one unread entry came
        // back; nothing here ever hides it.
        if (messageNoRead != null && messageNoRead.getData() != null && messageNoRead.getData().size() > 0
                && isHidden() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showNewMessageRemind(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads page 1 so the list is current; the rvContent check skips this
        // while the views are unbound.
        if (!hidden && presenter != null && rvContent != null) {
            pageIndex = 1;
            presenter.loadAll(getCriteria(pageIndex));
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no network banner while disconnected and hides it otherwise.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(BusinessAssistantContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is told to unsubscribe before the views are cleared; any reply that
            // still arrives meets the rvContent null check in displayAllInformation.
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }
}
