/*
 * Loads the companies of a passport through the presenter and shows them in a checkable list. The
 * row whose name matches the passed-in company is preselected, and later taps update
 * checkedPosition. Done starts a chain: setDefaultCompany, then setDefaultCompanySuccess, which
 * asks getByPhone for a fresh login, then loginResult, which saves the user, returns RESULT_OK and
 * finishes. The done button is disabled while that chain runs and re-enabled on failure or once
 * login answers. setPresenter must be called before onViewCreated, or the list is never requested.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.NetworkUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.BelongCompanyContract;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.CompanyAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the companies of the user's passport; "done" makes the checked one the default company,
 * logs in again to load that company's user data and returns RESULT_OK.
 */
public class BelongCompanyFragment extends BaseFragment implements BelongCompanyContract.View {
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PASSPORT_ID = "passport_id";
    private static final String ARG_SELECT_VALUE = "select_value";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private BelongCompanyContract.Presenter presenter;
    private Unbinder unbinder;
    private String passportId;
    private String selectCompany;
    /**
     * Final and shared with the adapter; it is refilled in place so the adapter keeps seeing the
     * same list.
     */
    private final List<BelongCompany.DataBean> companyList = new ArrayList<>();
    private CompanyAdapter adapter;
    /**
     * -1 means no row chosen, in which case done just closes the screen.
     */
    private int checkedPosition = -1;

    public static BelongCompanyFragment newInstance(String passportId, String selectCompany) {
        BelongCompanyFragment fragment = new BelongCompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PASSPORT_ID, passportId);
        args.putString(ARG_SELECT_VALUE, selectCompany);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            passportId = getArguments().getString(ARG_PASSPORT_ID);
            selectCompany = getArguments().getString(ARG_SELECT_VALUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_belong_company, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.view_belong_company));
        tvTopRight.setText(getString(R.string.finish));
        tvTopRight.setVisibility(View.VISIBLE);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new CompanyAdapter(getActivity(), companyList);
        // Records the tap for the done handler and asks the adapter to show the check on that row.
        adapter.setOnItemClickListener((parent, itemView, position, id) -> {
            checkedPosition = position;
            adapter.check(position);
        });
        rvContent.setAdapter(adapter);
        // Without a presenter nothing is loaded and the list stays empty.
        if (presenter != null) {
            presenter.loadCompanyList(passportId);
        }
    }

    @Override
    public void displayCompanyData(BelongCompany belongCompany) {
        // Cleared before refilling, so a null response or null data leaves an empty list rather
        // than old rows.
        companyList.clear();
        if (belongCompany != null && belongCompany.getData() != null) {
            companyList.addAll(belongCompany.getData());
        }
        // Reset so a company missing from the new data leaves nothing checked.
        checkedPosition = -1;
        for (int i = 0; i < companyList.size(); i++) {
            // If several rows have the same name, the last one wins: "A" at rows 1 and 3 gives 3;
            // an empty selectCompany matches nothing.
            if (!TextUtils.isEmpty(selectCompany) && selectCompany.equals(companyList.get(i).getName())) {
                checkedPosition = i;
            }
        }
        // May pass -1 when no row matched.
        adapter.setDefaultCheckedItemPosition(checkedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDefaultCompanySuccess(SimpleResult data) {
        // Only code 200 counts as success. Otherwise the button is re-enabled for a retry and the
        // server message is shown, or null when there is no response.
        if (data == null || data.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), data == null ? null : data.getMessage());
            return;
        }
        // Logs in again with the stored phone and this device's IP to load user data for the new
        // default company; loginResult handles the reply.
        presenter.getByPhone(presenter.getPhone(), NetworkUtils.getIpAddressString());
    }

    @Override
    public void loginResult(LoginResult dto) {
        // Re-enabled before the result is checked, so both failure and success leave the button
        // usable.
        rlTopRight.setClickable(true);
        if (dto == null || dto.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), dto == null ? null : dto.getMessage());
            return;
        }
        // The login result is saved with the stored password before the caller is told RESULT_OK.
        presenter.saveUserInfo(dto, presenter.getPassWord());
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                // Covers both -1 and a position past the end after a reload, and closes the screen
                // without sending a request.
                if (checkedPosition < 0 || checkedPosition >= companyList.size()) {
                    getActivity().finish();
                    return;
                }
                // Blocks repeated taps until setDefaultCompanySuccess or loginResult answers.
                rlTopRight.setClickable(false);
                presenter.setDefaultCompany(companyList.get(checkedPosition).getId(), passportId);
                break;
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(BelongCompanyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Subscriptions end before the views are unbound, so no response callback touches
            // cleared views.
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }
}
