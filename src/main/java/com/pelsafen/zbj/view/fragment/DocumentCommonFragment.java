/*
 * Shows a four-column grid of image URLs attached to a customer, business or order record, chosen
 * by the fromType and id arguments. onCreate reads the arguments, onCreateView binds the views and
 * builds the grid, and onViewCreated creates the presenter and starts the matching load. Results
 * come back through displayDocument, which refills the shared contentList. Tapping an image opens
 * PictureViewerActivity with the whole URL list and the tapped index. onDestroyView unsubscribes
 * the presenter before releasing the views.
 */
package com.pelsafen.zbj.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.PictureViewerActivity;
import com.pelsafen.zbj.contract.DocumentCommonContract;
import com.pelsafen.zbj.model.http.entity.SimpleListResult;
import com.pelsafen.zbj.presenter.DocumentCommonPresenter;
import com.pelsafen.zbj.view.adapter.ImageViewAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;

import java.util.ArrayList;

public class DocumentCommonFragment extends BaseFragment implements DocumentCommonContract.View {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;

    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_ID = "id";
    /**
     * Values for fromType in newInstance; each one selects a different presenter load in initData.
     */
    public static final int TYPE_CUSTOMER = 0;
    public static final int TYPE_BUSINESS = 1;
    public static final int TYPE_ORDER = 2;

    /**
     * Stays TYPE_CUSTOMER when there are no arguments. getInt without a default also returns 0,
     * which equals TYPE_CUSTOMER, so a missing key loads customer documents.
     */
    private int fromType = TYPE_CUSTOMER;
    private String id;
    private DocumentCommonContract.Presenter presenter;
    private Unbinder unbinder;
    private ImageViewAdapter adapter;
    /**
     * Shared with the adapter and the click handler; displayDocument only clears and refills this
     * instance.
     */
    private ArrayList<String> contentList;

    public DocumentCommonFragment() {}

    public static DocumentCommonFragment newInstance(int fromType, String id) {
        DocumentCommonFragment fragment = new DocumentCommonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            id = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_document_common, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRvContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        // The presenter is built here, not through setPresenter. A fromType other than the three
        // constants starts no load.
        presenter =  new DocumentCommonPresenter(getActivity(), this);
        if (fromType == TYPE_ORDER) {
            presenter.loadOrderDocument(id);
        } else if (fromType == TYPE_CUSTOMER) {
            presenter.loadCustomerDocument(id);
        } else if (fromType == TYPE_BUSINESS) {
            presenter.loadBusinessDocument(id);
        }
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
        // Runs before unbind, while the bound views still exist.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * Left empty; initData creates its own presenter.
     */
    @Override
    public void setPresenter(DocumentCommonContract.Presenter presenter) {

    }

    /**
     * A non-empty list replaces all images and an empty one clears the grid. A null result or null
     * data only shows the no-data panel and keeps any images already listed. The grid itself stays
     * visible in every case.
     */
    @Override
    public void displayDocument(SimpleListResult simpleListResult) {
        if (simpleListResult != null && simpleListResult.getData() != null) {
            if (simpleListResult.getData().size() > 0) {
                contentList.clear();
                contentList.addAll(simpleListResult.getData());
                adapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                contentList.clear();
                adapter.notifyDataSetChanged();
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
        } else {
            llNoDataRoot.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({})
    public void onViewClicked(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initRvContent() {
        // Four columns per row, laid out with the application context rather than the activity.
        rvContent.setLayoutManager(new CannotScrollGridLayoutManager(ZbjApplication.getInstance().getApplicationContext(), 4));
        rvContent.setItemAnimator(new DefaultItemAnimator());
        contentList = new ArrayList<>();
        adapter = new ImageViewAdapter(contentList);
        adapter.setOnItemClickListener((AdapterView<?> parent, View view, int position, long rowId) -> {
            Intent intent = new Intent(getActivity(), PictureViewerActivity.class);
            // contentList itself goes into the intent, so the viewer gets every URL and opens at
            // the tapped position.
            intent.putStringArrayListExtra("image_urls", contentList);
            intent.putExtra("image_index", position);
            startActivity(intent);
        });
        rvContent.setAdapter(adapter);
    }
}
