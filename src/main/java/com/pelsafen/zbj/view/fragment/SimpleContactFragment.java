/*
 * Shows one customer's contacts in a pull-to-refresh list and returns the tapped contact to the
 * host activity as its result. newInstance stores the customer id in the arguments and onCreate
 * reads it back. onCreateView binds the views and builds the list, then onViewCreated either shows
 * the empty state (no id) or starts a refresh. The refresh listener asks the presenter to load
 * contacts, and displayContact refills the contentList that both adapters read. setPresenter must
 * have been called before the first refresh, because the listener uses the presenter without a
 * null check.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.SimpleContactContract;
import com.pelsafen.zbj.model.http.entity.ContactListWrap;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.view.adapter.SimpleContactAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class SimpleContactFragment extends BaseFragment implements SimpleContactContract.View{

    /**
     * Extra key under which the item click listener puts the chosen contact into the result
     * intent.
     */
    public static final String EXTRA_SELECTED_CONTACT = ".selected_contact";

    private SimpleContactContract.Presenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    /**
     * Argument key for the customer id; it is private, so newInstance is the only shown way to
     * supply it.
     */
    private static final String EXTRA_CUSTOMER_ID = ".customer_id";

    /**
     * Customer whose contacts are loaded; null or empty means no load runs and the empty state is
     * shown instead.
     */
    private String customerId;

    private SimpleContactAdapter adapter;
    private LRecyclerViewAdapter lAdapter = null;

    /**
     * Backing list shared by both adapters; initRecyclerView creates it and displayContact changes
     * it in place, so the adapters see new rows once notified.
     */
    private List<ContactPersonDTO> contentList;

    public SimpleContactFragment() {
        // Required empty public constructor
    }

    public static SimpleContactFragment newInstance(String customerId) {
        SimpleContactFragment fragment = new SimpleContactFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_attention, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Runs from onViewCreated, after onCreateView has bound the views, so every bound field is
     * non-null here.
     */
    private void initData() {
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.contact));
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.contact_no_data));
        tvNoDataBtn.setVisibility(View.GONE);

        // TextUtils.isEmpty treats both null and "" as missing, so either case skips loading.
        if (TextUtils.isEmpty(customerId)) {
            llNoDataRoot.setVisibility(View.VISIBLE);
        } else {
            // Fires the OnRefreshListener set in initRecyclerView, which calls
            // presenter.loadContact(customerId).
            recyclerView.refresh();
        }
    }

    @Override
    protected void setNetworkState(boolean b) {
        // A true flag hides the no-network banner and a false flag shows it.
        tvNoNetwork.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(SimpleContactContract.Presenter presenter) {
        this.presenter = presenter;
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
        if (presenter != null)
            presenter.unSubscribe();
        // The presenter is unsubscribed first because unbind nulls every bound field, and a result
        // arriving afterwards would find recyclerView and llNoDataRoot null.
        unbinder.unbind();
    }

    @Override
    public void displayContact(ContactListWrap contactList) {
        // A null wrap or null data list leaves the current list untouched; the refresh still ends.
        if (contactList != null && contactList.getData() != null) {
            contentList.clear();
            contentList.addAll(contactList.getData());
            adapter.notifyDataSetChanged();
            lAdapter.notifyDataSetChanged();
            // An empty result still clears the old rows and then shows the empty state; any
            // non-empty result hides it.
            if (contentList.size() > 0) {
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
        }
        recyclerView.refreshComplete(10);
    }

    /**
     * Only rl_top_left is wired to this handler; finishing without setResult gives the caller
     * Android's default canceled result, not a contact.
     */
    @OnClick(R.id.rl_top_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Called from onCreateView right after ButterKnife.bind, so recyclerView is bound; it also
     * creates contentList and both adapters, which displayContact relies on.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setLoadingMoreProgressStyle(23);


        final LRefreshHeader header = new LRefreshHeader(getActivity());
        recyclerView.setRefreshHeader(header);

        recyclerView.setHeaderViewColor(R.color.text_hint, R.color.text_hint ,android.R.color.white);
        recyclerView.setFooterViewColor(R.color.text_hint, R.color.text_hint ,android.R.color.white);

        contentList = new ArrayList<>();
        adapter = new SimpleContactAdapter(getActivity(), contentList);

        // The adapter is wrapped for the LRecyclerView, which is why displayContact notifies both
        // the inner and the wrapping adapter.
        lAdapter = new LRecyclerViewAdapter(adapter);
        lAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // The click position indexes contentList directly; putExtra compiles only because
            // ContactPersonDTO is Parcelable or Serializable.
            intent.putExtra(EXTRA_SELECTED_CONTACT, contentList.get(position));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        recyclerView.setAdapter(lAdapter);

        // The presenter field is read when a refresh fires, not now, so setPresenter may be called
        // after this setup but must precede the first refresh.
        recyclerView.setOnRefreshListener(() -> presenter.loadContact(customerId));
    }

}
