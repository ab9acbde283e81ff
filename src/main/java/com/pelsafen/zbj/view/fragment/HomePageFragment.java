/*
 * Runs the home screen, which shows the current company name, a banner image, a grid of
 * function-menu shortcuts, a results summary with two progress rings and several counts, and a
 * drop-down list for switching company. The fragment is a passive view: a presenter passed to
 * setPresenter issues the loads and calls back the display methods, and loadAll decides whether to
 * fetch user info first or to request the four home-page data sets. Switching company runs
 * setCompany, then setCompanyResult reloads user info by phone, and displayUserInfo saves it and
 * calls loadAll again. Screens started for a result come back through onActivityResult, which
 * refreshes either the briefing or the menu.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.NetworkUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.AddCustomerActivity;
import com.pelsafen.zbj.activity.BusinessActivity;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.MainActivity;
import com.pelsafen.zbj.activity.MenuSettingActivity;
import com.pelsafen.zbj.activity.MyDailyActivity;
import com.pelsafen.zbj.activity.NewPublicCustomerActivity;
import com.pelsafen.zbj.activity.OrderContractActivity;
import com.pelsafen.zbj.activity.OutworkActivity;
import com.pelsafen.zbj.activity.PublicCustomerActivity;
import com.pelsafen.zbj.activity.ReportTypeActivity;
import com.pelsafen.zbj.activity.ResultBriefingActivity;
import com.pelsafen.zbj.activity.TaskActivity;
import com.pelsafen.zbj.contract.HomePageContract;
import com.pelsafen.zbj.model.http.entity.Banner;
import com.pelsafen.zbj.model.http.entity.BelongCompany;
import com.pelsafen.zbj.model.http.entity.FunctionMenu;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.MessageNoRead;
import com.pelsafen.zbj.model.http.entity.ResultBriefing;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.CompanyAdapter;
import com.pelsafen.zbj.view.adapter.FunctionMenuAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollGridLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements HomePageContract.View {

    /**
     * Request code for screens whose return should reload the results briefing; onActivityResult
     * reloads it whatever result code comes back.
     */
    private static final int REQUEST_CODE_REFRESH = 0;
    /**
     * Request code for the menu settings screen; the menu is reloaded only when that screen
     * returns RESULT_OK.
     */
    private static final int REQUEST_CODE_MENU_SETTING = 1;

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;

    /**
     * Null until setPresenter is called; most entry points check it, so loads requested before
     * then are skipped.
     */
    private HomePageContract.Presenter presenter;

    /**
     * The visibility of this panel is the open or closed state of the company drop-down, toggled
     * by setPullDown and read by onBackPressed.
     */
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;
    @BindView(R.id.rl_chart)
    RelativeLayout rlChart;
    @BindView(R.id.rv_pull_down)
    RecyclerView rvPullDown;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_function_menu)
    RecyclerView rvFunctionMenu;
    @BindView(R.id.rl_result_briefing)
    RelativeLayout rlResultBriefing;
    @BindView(R.id.tv_result_briefing)
    TextView tvResultBriefing;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.crp_new_customer)
    ColorfulRingProgressView crpNewCustomer;
    @BindView(R.id.tv_new_customer)
    TextView tvNewCustomer;
    @BindView(R.id.tv_new_customer_tip)
    TextView tvNewCustomerTip;
    @BindView(R.id.tv_win_customer)
    TextView tvWinCustomer;
    @BindView(R.id.tv_win_customer_tip)
    TextView tvWinCustomerTip;
    @BindView(R.id.tv_lose_customer)
    TextView tvLoseCustomer;
    @BindView(R.id.tv_lose_customer_tip)
    TextView tvLoseCustomerTip;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_tip)
    TextView tvAmountTip;
    @BindView(R.id.crp_amount)
    ColorfulRingProgressView crpAmount;

    /**
     * Backing list shared with menuAdapter, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<FunctionMenu> menuList;
    private FunctionMenuAdapter menuAdapter;

    /**
     * Backing list shared with companyAdapter and indexed by click position and
     * curCompanyListPosition, so it is also mutated in place.
     */
    private List<BelongCompany.DataBean> companyList;
    private CompanyAdapter companyAdapter;
    /**
     * Row last clicked in the company list, kept until setCompanyResult confirms the switch and
     * marks that row checked.
     */
    private int curCompanyListPosition;
    /**
     * Makes loadUserInfoResult trigger loadAll only the first time it is called in this fragment's
     * life.
     */
    private boolean isLoadedUserInfo = false;

    /**
     * Glide options for the banner: crop to fill the view, with a plain color shown while loading
     * and when the load fails.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.weak_color_light)
            .error(R.color.weak_color_light);

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Lists and adapters are built right after binding, before onViewCreated runs initData, so
        // display callbacks that arrive later always find them ready.
        unbinder = ButterKnife.bind(this, rootView);
        initRvCompany();
        initRvFunctionMenu();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        if (presenter != null) {
            // Shows the stored company name at once; displayCompanyList later replaces it with the
            // name of the list entry whose id matches the stored company id.
            if (!TextUtils.isEmpty(presenter.getCompanyName())) {
                tvTitle.setText(presenter.getCompanyName());
            }
            loadAll();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads everything each time the fragment is shown again after being hidden, so data
        // changed elsewhere appears without recreating the view.
        if (!hidden && presenter != null) {
            loadAll();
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
        // The presenter is told to unsubscribe before the bound views are released.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The offline notice is shown while disconnected and removed from layout once the
        // connection returns.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayBanner(Banner banner) {
        // Nothing is loaded when the banner, its data or its URL is missing, so the previous image
        // stays on screen.
        if (banner != null && banner.getData() != null && !TextUtils.isEmpty(banner.getData().getUrl())) {
            Glide.with(getActivity()).load(banner.getData().getUrl()).apply(options).into(ivBanner);
        }
    }

    @Override
    public void displayFunctionMenu(FunctionMenuWrap functionMenuWrap) {
        if (functionMenuWrap != null && functionMenuWrap.getData() != null) {
            // Only the entries the server marks for display are shown; a null wrapper or data
            // leaves the current grid untouched.
            menuList.clear();
            menuList.addAll(functionMenuWrap.getData().getShowList());
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayResultBriefing(ResultBriefing resultBriefing) {
        if (resultBriefing != null && resultBriefing.getData() != null) {
            ResultBriefing.DataEntity entity = resultBriefing.getData();

            // Each ring is parsed in its own try so a bad value in one does not stop the other; a
            // fraction string such as 0.456 becomes 45.6 and rounds to 46 percent, while a null or
            // non-numeric string leaves that ring unchanged.
            try {
                String newCustomerPercentStr = entity.getAddCustomerPercent();
                float newCustomerPercent = Float.parseFloat(newCustomerPercentStr);
                newCustomerPercent *= 100;
                crpNewCustomer.setPercent((int) Math.rint(newCustomerPercent));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                String amountStr = entity.getOrderAmtPercent();
                float amount = Float.parseFloat(amountStr);
                amount *= 100;
                crpAmount.setPercent((int) Math.rint(amount));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each total is inserted into its HTML format string by setDetail, which hides the
            // view when the total is empty.
            setDetail(tvNewCustomer, getString(R.string.emphasize_new_customer_format), entity.getAddCustomerNum());
            setDetail(tvWinCustomer, getString(R.string.emphasize_win_customer_format), entity.getSuccessCustomerNum());
            setDetail(tvLoseCustomer, getString(R.string.emphasize_lose_customer_format), entity.getFailCustomerNum());
            setDetail(tvAmount, getString(R.string.emphasize_amount_format), entity.getOrdersAmt());

            // The today badges use INVISIBLE rather than GONE, so hiding a badge for a zero count
            // keeps the layout from shifting.
            if ("0".equalsIgnoreCase(entity.getTodayAddCustomerNum())) {
                tvNewCustomerTip.setVisibility(View.INVISIBLE);
            } else {
                tvNewCustomerTip.setVisibility(View.VISIBLE);
                tvNewCustomerTip.setText(entity.getTodayAddCustomerNum());
            }

            if ("0".equalsIgnoreCase(entity.getTodaySuccessCustomerNum())) {
                tvWinCustomerTip.setVisibility(View.INVISIBLE);
            } else {
                tvWinCustomerTip.setVisibility(View.VISIBLE);
                tvWinCustomerTip.setText(entity.getTodaySuccessCustomerNum());
            }

            if ("0".equalsIgnoreCase(entity.getTodayFailCustomerNum())) {
                tvLoseCustomerTip.setVisibility(View.INVISIBLE);
            } else {
                tvLoseCustomerTip.setVisibility(View.VISIBLE);
                tvLoseCustomerTip.setText(entity.getTodayFailCustomerNum());
            }

            // The amount badge has no number set here; it is only shown or hidden according to a
            // textual flag, hidden when the flag reads false in any letter case.
            if ("false".equalsIgnoreCase(entity.getTodayAmt())) {
                tvAmountTip.setVisibility(View.INVISIBLE);
            } else {
                tvAmountTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void displayCompanyList(BelongCompany belongCompany) {
        if (belongCompany != null && belongCompany.getData() != null) {
            companyList.clear();
            companyList.addAll(belongCompany.getData());
            // Stays -1 when the stored company id is empty or matches no entry, and that value is
            // passed to the adapter as the default checked row.
            int position = -1;
            for (BelongCompany.DataBean item : companyList) {
                if (!TextUtils.isEmpty(presenter.getCompanyId()) && presenter.getCompanyId().equals(item.getId())) {
                    position = companyList.indexOf(item);
                    tvTitle.setText(item.getName());
                    break;
                }
            }
            companyAdapter.setDefaultCheckedItemPosition(position);
            companyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCompanyResult(SimpleResult simpleResult) {
        // Any code other than 200 counts as failure and only shows the server message, leaving the
        // title and the checked row as they were.
        if (simpleResult.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            // curCompanyListPosition was set by the click listener when setCompany was requested,
            // so it points at the row the user chose.
            if (!TextUtils.isEmpty(companyList.get(curCompanyListPosition).getName())) {
                tvTitle.setText(companyList.get(curCompanyListPosition).getName());
            }
            companyAdapter.check(curCompanyListPosition);

            //设置企业后，再调一次loadUserInfoByPhone
            String ip = NetworkUtils.getIpAddressString();
            // The user info is fetched again with the stored phone number and the device IP
            // address.
            presenter.loadUserInfoByPhone(presenter.getPhone(), ip);
        }
    }

    @Override
    public void displayUserInfo(LoginResult result) {
        // Saves the returned user, asks for unread message reminders and then calls loadAll, which
        // picks its branch by whether a passport id is stored.
        if (result.getData() != null) {
            presenter.saveUserInfo(result);
            presenter.loadMessageRemind(presenter.getUserId());
            loadAll();
        }
    }

    @Override
    public void loadUserInfoResult() {
        // Guarded by isLoadedUserInfo so repeated callbacks do not trigger repeated full reloads.
        if (presenter != null && !isLoadedUserInfo) {
            isLoadedUserInfo = true;
            loadAll();
        }
    }

    @Override
    public void displayNewMessage(MessageNoRead messageNoRead) {
        if (messageNoRead != null && messageNoRead.getData() != null) {
            // Any unread entry turns on the new-message reminder, but only when the fragment sits
            // inside MainActivity.
            if (messageNoRead.getData().size() > 0 && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).showNewMessageRemind(0);
            }
        }
    }

    @OnClick({R.id.rl_title, R.id.rl_result_briefing, R.id.ll_pull_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title bar and the open drop-down panel both toggle the list, so tapping either
            // one closes it again.
            case R.id.rl_title:
                setPullDown();
                break;
            case R.id.ll_pull_down:
                setPullDown();
                break;
            case R.id.rl_result_briefing:
                Intent intentRB = new Intent(getActivity(), ResultBriefingActivity.class);
                // Started with the refresh code, so returning from the briefing screen reloads the
                // summary shown here.
                startActivityForResult(intentRB, REQUEST_CODE_REFRESH);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_REFRESH) {
            if (presenter != null) {
                presenter.loadResultBriefing();
            }
        } else if (requestCode == REQUEST_CODE_MENU_SETTING) {
            if (resultCode == Activity.RESULT_OK && presenter != null) {
                presenter.loadFunctionMenu();
            }
        }

    }

    /**
     * Opens or closes the company drop-down and swaps the arrow drawable on the title to match the
     * new state.
     */
    private void setPullDown() {
        if (llPullDown.getVisibility() == View.GONE) {
            llPullDown.setVisibility(View.VISIBLE);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_sel), null);
        } else {
            llPullDown.setVisibility(View.GONE);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_home_dropdown_nor), null);
        }
    }

    private void loadAll() {
        if (presenter != null) {
            // With no passport id stored, only user info is requested; otherwise the company list,
            // keyed by that passport id, the banner, the menu and the briefing are requested
            // together.
            if (TextUtils.isEmpty(presenter.getPassportId())) {
                presenter.loadUserInfo(presenter.getUserId());
            } else {
                presenter.loadCompanyList(presenter.getPassportId());
                presenter.loadBanner();
                presenter.loadFunctionMenu();
                presenter.loadResultBriefing();
            }
        }
    }

    private void initRvCompany() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPullDown.setLayoutManager(linearLayoutManager);
        rvPullDown.setItemAnimator(new DefaultItemAnimator());
        rvPullDown.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        companyList = new ArrayList<>();
        companyAdapter = new CompanyAdapter(getActivity(), companyList);
        rvPullDown.setAdapter(companyAdapter);
        // A click only requests the change, remembers the row and closes the drop-down; the title
        // and the check mark wait for setCompanyResult.
        companyAdapter.setOnItemClickListener((parent, view, position, id) -> {
            presenter.setCompany(companyList.get(position).getId(),
                    presenter.getPassportId());
            curCompanyListPosition = position;
            setPullDown();
        });
    }

    private void initRvFunctionMenu() {
        // Lays the menu out in three columns with a grid manager that does not scroll on its own.
        rvFunctionMenu.setLayoutManager(new CannotScrollGridLayoutManager(getActivity(), 3));
        rvFunctionMenu.setItemAnimator(new DefaultItemAnimator());
        menuList = new ArrayList<>();
        menuAdapter = new FunctionMenuAdapter(getActivity(), menuList);
        rvFunctionMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new FunctionMenuAdapter.OnItemClickListener() {
            @Override
            public void onMoreClick(View view) {
                Intent intent = new Intent(getActivity(), MenuSettingActivity.class);
                startActivityForResult(intent, REQUEST_CODE_MENU_SETTING);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Routes by the server-supplied url of the tapped item rather than by its
                // position.
                judgeFunctionMenu(menuList.get(position).getUrl());
            }
        });
    }

    private void judgeFunctionMenu(String url) {
        // Url values not listed here match no case, so tapping such an item does nothing.
        switch (url) {
            case "customer/list"://客户
                Intent intentCL = new Intent(getActivity(), CustomerActivity.class);
                intentCL.putExtra("from_type", CustomerActivity.TYPE_NORMAL);
                // Screens started with REQUEST_CODE_REFRESH reload the briefing when they return;
                // those started with plain startActivity do not.
                startActivityForResult(intentCL, REQUEST_CODE_REFRESH);
                break;
            case "salesChance/list"://销售机会
                Intent intentSL = new Intent(getActivity(), BusinessActivity.class);
                startActivityForResult(intentSL, REQUEST_CODE_REFRESH);
                break;
            case "task/list"://所有任务
                Intent intentTL = new Intent(getActivity(), TaskActivity.class);
                intentTL.putExtra("from_type", TaskActivity.TYPE_NORMAL);
                startActivityForResult(intentTL, REQUEST_CODE_REFRESH);
                break;
            case "commonResource/list"://公客
                Intent intentCRL = new Intent(getActivity(), PublicCustomerActivity.class);
                startActivity(intentCRL);
                break;
            case "customer/listNoPrincipalUser"://公客(新)
                Intent intentNPC = new Intent(getActivity(), NewPublicCustomerActivity.class);
                startActivity(intentNPC);
                break;
            case "customer/add"://添加客户
                Intent intentAC = new Intent(getActivity(), AddCustomerActivity.class);
                intentAC.putExtra("from_type", 0);
                startActivityForResult(intentAC, REQUEST_CODE_REFRESH);
                break;
            case "businessSalesOrder/list"://订单合同
                Intent intentOCL = new Intent(getActivity(), OrderContractActivity.class);
                startActivityForResult(intentOCL, REQUEST_CODE_REFRESH);
                break;
            case "outwork/list"://外勤
                Intent intentOutwork = new Intent(getActivity(), OutworkActivity.class);
                startActivity(intentOutwork);
                break;
            case "report/getDailyPaper"://日报
                Intent intentD = new Intent(getActivity(), MyDailyActivity.class);
                startActivity(intentD);
                break;
            case "report/detail"://报表
                Intent intentR = new Intent(getActivity(), ReportTypeActivity.class);
                startActivity(intentR);
                break;
        }
    }

    /**
     * The format string is treated as HTML so part of the text can be emphasized. An empty detail
     * hides the view, and a later load that brings a value shows it again.
     */
    private void setDetail(TextView v, String toFormatStr, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            v.setVisibility(View.VISIBLE);
            // From Android N the overload taking a mode flag is used; older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                v.setText(Html.fromHtml(String.format(toFormatStr, detail), Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true when it closed an open company drop-down, so the caller should consume the back
     * press; otherwise returns false and leaves the press to the caller.
     */
    public boolean onBackPressed() {
        boolean handled = false;
        if (llPullDown.getVisibility() == View.VISIBLE) {
            setPullDown();
            handled = true;
        }
        return handled;
    }
}
