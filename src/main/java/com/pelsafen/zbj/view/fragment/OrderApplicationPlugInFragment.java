/*
 * Shows the plug-ins attached to one work order as a vertical list, with a no-data panel when the
 * result is missing. newInstance stores the order id in the arguments and onCreate reads it back.
 * onCreateView binds the views and builds the list and its adapter. onViewCreated then creates the
 * presenter and asks it to load that order's plug-ins. The presenter answers through displayInfo,
 * which refills the list the adapter reads from, and onDestroyView ends the presenter's
 * subscription before unbinding the views.
 */
package com.pelsafen.zbj.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.OrderApplicationPlugInContract;
import com.pelsafen.zbj.model.http.entity.ApplicationPlugInDTO;
import com.pelsafen.zbj.presenter.OrderApplicationPlugInPresenter;
import com.pelsafen.zbj.view.adapter.ApplicationPlugInAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单申请 -> 插件
 */
public class OrderApplicationPlugInFragment extends BaseFragment implements
        OrderApplicationPlugInContract.View {

    /**
     * Bundle key that newInstance writes the order id under and onCreate reads it from.
     */
    private static final String EXTRA_ID = "id";

    @BindView(R.id.recycler_view)
    RecyclerView rvAll;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;

    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;

    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;

    private OrderApplicationPlugInContract.Presenter presenter;
    private Unbinder unbinder;
    private ApplicationPlugInAdapter adapter;
    private LRecyclerViewAdapter lAdapter = null;
    private int pageIndex = 1;
    private int totalElements = 0;

    private String orderId;

    /**
     * Owned by this fragment and handed by reference to the adapter in initRvPlugIn, so
     * displayInfo can edit it in place and the adapter shows the new rows without being rebuilt.
     */
    private List<ApplicationPlugInDTO.DataBean> contentList;

    @Override
    public void setPresenter(OrderApplicationPlugInContract.Presenter presenter) {

    }

    @Override
    public void displayInfo(ApplicationPlugInDTO data) {
        // Contents are replaced, not appended: a result of three items followed by one of two
        // leaves two rows. A null result or null data only shows the no-data panel and keeps the
        // earlier rows. A non-null empty list hides the panel and shows no rows.
        if (data != null && data.getData() != null) {
            contentList.clear();
            contentList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            // The wrapping adapter is notified only when one has been set; the plain adapter is
            // always notified.
            if (lAdapter != null) {
                lAdapter.notifyDataSetChanged();
            }

            llNoDataRoot.setVisibility(View.GONE);
        } else {
            llNoDataRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The id travels in the arguments Bundle, which Android restores when it recreates the
     * fragment, so onCreate can read it again.
     */
    public static OrderApplicationPlugInFragment newInstance(String orderId) {
        OrderApplicationPlugInFragment fragment = new OrderApplicationPlugInFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_application_plug_in, container, false);
        // Binding has to come before initRvPlugIn, which uses rvAll; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initRvPlugIn();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {

        // Created after onCreateView has built contentList, adapter and the no-data views, which
        // displayInfo needs once loadInfo leads back to it.
        presenter = new OrderApplicationPlugInPresenter(getActivity(), this);

        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        presenter.loadInfo(orderId);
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


        // Unsubscribe runs before unbind, because unbind sets every bound view field of this
        // fragment to null.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    private void initRvPlugIn() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvAll.setLayoutManager(linearLayoutManager);
        rvAll.setItemAnimator(new DefaultItemAnimator());
        rvAll.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // Created per view rather than in onCreate, so each new view starts with a fresh empty
        // list and adapter.
        contentList = new ArrayList<>();
        adapter = new ApplicationPlugInAdapter(getActivity(), contentList);
        rvAll.setAdapter(adapter);
    }
}
