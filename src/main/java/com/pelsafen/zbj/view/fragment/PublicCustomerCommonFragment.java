/*
 * Lists the clue records of one customer, or shows a no-data panel when there are none. The
 * customer id travels through the fragment arguments into onCreate. onViewCreated sets up the
 * list, creates its own presenter and asks it to load that customer. The presenter answers through
 * displayAllInformation, which refills clueList, and the inner adapter reads that list for its
 * count and rows.
 */
package com.pelsafen.zbj.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.PublicCustomerCommonContract;
import com.pelsafen.zbj.model.http.entity.ClueInfoDTO;
import com.pelsafen.zbj.presenter.PublicCustomerCommonPresenter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Public-pool tab of the customer details: the clues recorded for the customer, name and source.
 */
public class PublicCustomerCommonFragment extends BaseFragment implements PublicCustomerCommonContract.View {
    private static final String ARG_CUSTOMER_ID = "customer_id";

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;

    private PublicCustomerCommonContract.Presenter presenter;
    private Unbinder unbinder;
    private String customerId;
    /**
     * The one list owned by the fragment and read by ClueAdapter. It is changed in place, so the
     * adapter always sees the current contents.
     */
    private final List<ClueInfoDTO.DataEntity> clueList = new ArrayList<>();

    public static PublicCustomerCommonFragment newInstance(String customerId) {
        PublicCustomerCommonFragment fragment = new PublicCustomerCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_ID, customerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, customerId stays null and is passed to the presenter as it is.
        if (getArguments() != null) {
            customerId = getArguments().getString(ARG_CUSTOMER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_public_customer_common, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.no_data));
        rvContent.setLayoutManager(new CannotScrollLinearLayoutManager(getActivity()));
        // Draws vertical dividers between rows.
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvContent.setAdapter(new ClueAdapter());
        // The presenter is created here, replacing any set earlier through setPresenter. It loads
        // only once the list and adapter are ready for results.
        presenter = new PublicCustomerCommonPresenter(getActivity(), this);
        presenter.loadAll(customerId);
    }

    @Override
    public void displayAllInformation(ClueInfoDTO dto) {
        // Results that arrive after the view was unbound are dropped, since the bound fields are
        // null by then.
        if (rvContent == null) {
            return;
        }
        // Clearing first means a null reply or null data leaves an empty list and shows the
        // no-data panel. For example, 3 clues followed by a null reply gives a count of 0.
        clueList.clear();
        if (dto != null && dto.getData() != null) {
            clueList.addAll(dto.getData());
        }
        rvContent.getAdapter().notifyDataSetChanged();
        // Visibility follows the list size after the refill.
        llNoDataRoot.setVisibility(clueList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(PublicCustomerCommonContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * Uses the platform two-line list item: text1 holds the clue name and text2 its source name.
     */
    private class ClueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            // This is an anonymous subclass because RecyclerView.ViewHolder is abstract. Each
            // row's text views are looked up by id on every bind.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position lies in 0..size-1 because getItemCount reads the same list.
            ClueInfoDTO.DataEntity item = clueList.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getSourceName());
        }

        @Override
        public int getItemCount() {
            return clueList.size();
        }
    }
}
