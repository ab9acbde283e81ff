/*
 * Shows one sales opportunity's detail screen: a header with the customer name, the description
 * and a summary line, plus tabbed child pages. A presenter, injected through setPresenter, loads
 * the detail, and displayInfo caches its ids, status and stage fields, then refreshes the pager so
 * every tab is rebuilt with those values. A drop-down menu offers pause/resume and delete, which
 * either call the presenter directly or open another screen for a result. onActivityResult reacts
 * to those results by reloading, updating the status, or finishing the host activity with
 * RESULT_OK. Status codes compared throughout are "JXZ" (pause allowed) and "ZT" (paused).
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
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
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.BusinessDetailActivity;
import com.pelsafen.zbj.activity.EditBusinessActivity;
import com.pelsafen.zbj.activity.LoseBusinessActivity;
import com.pelsafen.zbj.contract.BusinessDetailContract;
import com.pelsafen.zbj.model.http.entity.Business;
import com.pelsafen.zbj.model.http.entity.BusinessDetail;
import com.pelsafen.zbj.model.http.entity.BusinessStatus;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.widget.dialog.CustomerInfoDialog;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.popwindow.DetailPopWindow;

/**
 * 商机详情
 */
public class BusinessDetailFragment extends BaseFragment implements BusinessDetailContract.View, View.OnClickListener {

    /**
     * When formType equals this value, initData opens tab index 1, the stage page, instead of the
     * first tab.
     */
    private static final int FORM_CUSTOMER = 1;
    /**
     * The three request codes tell apart the screens started for a result; onActivityResult
     * branches on them.
     */
    private static final int REQUEST_CODE_PAUSE = 0;
    private static final int REQUEST_CODE_DELETE = 1;
    private static final int REQUEST_CODE_EDIT_BUSINESS = 2;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_ID = "id";
    private static final String FORM_TYPE = "form_type";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    /**
     * Released in onDestroyView; after unbind the bound view fields are reset, which the delayed
     * reload checks through viewpager.
     */
    private Unbinder unbinder;
    /**
     * Null until setPresenter runs; loadInfo and most actions do nothing while it is null.
     */
    private BusinessDetailContract.Presenter presenter;
    private int formType;
    private String businessId;
    /**
     * Decides the pause item's label and whether tapping it resumes directly ("ZT") or opens the
     * pause screen ("JXZ").
     */
    private String curStatus;
    private TypePagerAdapter typeAdapter;
    private DetailPopWindow popWindow;
    private String customerId;
    private String customerName;
    /**
     * "Y" blocks deletion with a tip; an empty value makes the delete item do nothing.
     */
    private String hasRecord;
    /**
     * Both text views belong to the pop window and are fetched from it in onCreateView.
     */
    private TextView tvDelete;
    private TextView tvPause;
    /**
     * Stage fields are handed to the record tab; curStageType is "ZT" when the stage is complete
     * and "JD" otherwise.
     */
    private String curStageId;
    private String curStageType;
    private String curStageName;
    private String companyId;
    private String businessDesc;
    /**
     * Cached customer detail; tapping the name shows it when present, otherwise requests it again.
     */
    private CustomerDetailWrap mCustomerDetailWrap;

    public BusinessDetailFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment BusinessDetailFragment.
     */
    public static BusinessDetailFragment newInstance(String businessId, int formType) {
        // Arguments survive fragment re-creation, so the id and form type are passed here rather
        // than through a constructor.
        BusinessDetailFragment fragment = new BusinessDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, businessId);
        args.putInt(FORM_TYPE, formType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, businessId stays null and formType stays 0, so no tab preselection
        // happens.
        if (getArguments() != null) {
            businessId = getArguments().getString(EXTRA_ID);
            formType = getArguments().getInt(FORM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The menu is built once per view; its edit and stop entries and their separator lines are
        // hidden, leaving the pause and delete text views fetched above for this screen.
        popWindow = new DetailPopWindow(getActivity());
        tvDelete = popWindow.getDelete();
        tvPause = popWindow.getPause();
        popWindow.setEditVisibility(View.GONE);
        popWindow.setLineEditVisibility(View.GONE);
        popWindow.setStopVisibility(View.GONE);
        popWindow.setLineStopVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener relies on tvDelete and tvPause having been fetched in onCreateView.
        initListener();
        initData();
    }

    private void initListener() {
        tvDelete.setOnClickListener(this);
        tvPause.setOnClickListener(this);
    }

    private void initData() {
        tvTitle.setText(getString(R.string.business_details_page));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_more);
        ivTopRight.setVisibility(View.VISIBLE);
        ivTopRightSecondary.setImageResource(R.mipmap.icon_top_edit);
        ivTopRightSecondary.setVisibility(View.VISIBLE);
        tvDelete.setText(getString(R.string.delete));
        tvPause.setText(getString(R.string.pause));

        // The request starts before the adapter exists; displayInfo guards its notify call on
        // typeAdapter being non-null for that case.
        loadInfo();
        // The adapter uses the child fragment manager, so the pages are owned by this fragment.
        typeAdapter = new TypePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(typeAdapter);
        tabs.setupWithViewPager(viewpager);
        // Index 1 is the stage page in TypePagerAdapter.getItem.
        if (formType == FORM_CUSTOMER) {
            viewpager.setCurrentItem(1);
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
        // Presenter work is stopped first, then the bound views are released.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isNetworkAvailable) {
        // Shows the no-network banner only while the network is unavailable.
        tvNoNetwork.setVisibility(isNetworkAvailable ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(BusinessDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores a null detail or null data, leaving the screen unchanged.
     */
    @Override
    public void displayInfo(BusinessDetail businessDetail) {
        if (businessDetail != null && businessDetail.getData() != null) {
            Business.DataEntity.ContentEntity details = businessDetail.getData();
            customerId = details.getCustomerId();

            if (!TextUtils.isEmpty(customerId)) {
                // Starts the customer request only when the detail carries a customer id; the
                // reply is cached by displayCustomerInfo.
                presenter.loadCustomerInfo(customerId);
            }

            hasRecord = details.getHasRecord();
            curStatus = details.getStatus();
            customerName = details.getCustomerName();
            // "JXZ" labels the item as pause and "ZT" as cancel pause; any other status hides the
            // pause item and the delete separator line, and nothing here shows them again.
            if ("JXZ".equalsIgnoreCase(curStatus)) {
                tvPause.setText(getString(R.string.pause));
            } else if ("ZT".equalsIgnoreCase(curStatus)) {
                tvPause.setText(getString(R.string.pause_cancel));
            } else {
                popWindow.setPauseVisibility(View.GONE);
                popWindow.setLineDeleteVisibility(View.GONE);
            }

            // Only a BusinessDetailActivity host receives the status.
            if (getActivity() instanceof BusinessDetailActivity) {
                ((BusinessDetailActivity) getActivity()).setCurStatus(curStatus);
            }

            businessDesc = details.getDescription();
            setDetail(tvDesc, businessDesc);
            if (!TextUtils.isEmpty(details.getCustomerName())) {
                tvName.setText(details.getCustomerName());
            }

            // The summary joins the stage or status name with amount, principal and estimated
            // date, each preceded by a space. For example, an incomplete stage with node name
            // "Visit", amount "5,000" and the other parts empty gives "Visit 5,000"; with an empty
            // node name it would give " 5,000".
            String property = "";
            if ("Y".equalsIgnoreCase(details.getStageHasComplete())) {
                if (!TextUtils.isEmpty(details.getStatusName())) {
                    property = details.getStatusName();
                }
            } else {
                if (!TextUtils.isEmpty(details.getStageRunNodeName())) {
                    property = details.getStageRunNodeName();
                }

            }
            if (!TextUtils.isEmpty(details.getEstimateSalesAmountString())) {
                property = property + " " + details.getEstimateSalesAmountString();
            }

            if (!TextUtils.isEmpty(details.getPrincipalUserName())) {
                property = property + " " + details.getPrincipalUserName();
            }

            if (!TextUtils.isEmpty(details.getEstimateCompleteDate())) {
                property = property + " " + details.getEstimateCompleteDate();
            }

            // An empty summary leaves the previous text in place.
            if (!TextUtils.isEmpty(property)) {
                tvProperty.setText(property);
            }

            // companyId is replaced only by a non-empty value, so an earlier value survives a
            // reply that lacks one.
            if (!TextUtils.isEmpty(businessDetail.getData().getCompanyId())) {
                companyId = businessDetail.getData().getCompanyId();
            }

            curStageId = businessDetail.getData().getStageRunNodeId();
            curStageName = businessDetail.getData().getStageRunNodeName();
            // The stage type follows the same completion flag that chose the summary's first part.
            if ("Y".equalsIgnoreCase(businessDetail.getData().getStageHasComplete())) {
                curStageType = "ZT";//结单
            } else {
                curStageType = "JD";//节点
            }
            // Because getItemPosition returns POSITION_NONE, this notify rebuilds every page with
            // the values cached above.
            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateStatusResult(SimpleResult result) {
        // Code 200 means the resume request succeeded, so the status becomes "JXZ", the detail is
        // reloaded and RESULT_OK tells the caller something changed; any other code shows the
        // server message.
        if (result.getCode() == 200) {
            tvPause.setText(getString(R.string.pause));
            curStatus = "JXZ";
            if (presenter != null) {
                presenter.loadInfo(businessId);
            }
            getActivity().setResult(Activity.RESULT_OK);
        } else {
            TipDialog.tipDialog(getActivity(), result.getMessage());
        }
    }

    @Override
    public void displayCustomerInfo(CustomerDetailWrap customerDetail) {
        // A null reply keeps any previously cached customer detail.
        if (customerDetail != null && customerDetail.getData() != null) {
            mCustomerDetailWrap = customerDetail;
        }
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right_secondary, R.id.rl_top_right, R.id.tv_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right_secondary:
                Intent intentE = new Intent(getActivity(), EditBusinessActivity.class);
                intentE.putExtra("business_id", businessId);
                startActivityForResult(intentE, REQUEST_CODE_EDIT_BUSINESS);

                break;
            case R.id.rl_top_right:
                // The menu drops down under the top-right button with no offset.
                popWindow.showAsDropDown(rlTopRight, 0, 0);
                break;
            case R.id.tv_name:
                if (mCustomerDetailWrap != null) {
                    showCustomerInfoDialog(mCustomerDetailWrap);
                } else {
                    // Without a cached detail this only starts a new request; displayCustomerInfo
                    // caches the reply, so the dialog appears on the next tap.
                    presenter.loadCustomerInfo(customerId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pause:
                // A paused ("ZT") item resumes directly through the presenter; a running ("JXZ")
                // item opens the pause screen; any other status only dismisses the menu.
                if ("ZT".equalsIgnoreCase(curStatus)) {
                    if (presenter != null) {
                        presenter.updateStatus(getStatus());
                    }
                } else if ("JXZ".equalsIgnoreCase(curStatus)) {
                    Intent intent = new Intent(getActivity(), LoseBusinessActivity.class);
                    intent.putExtra("from_type", LoseBusinessActivity.TYPE_PAUSE);
                    intent.putExtra("business_id", businessId);
                    startActivityForResult(intent, REQUEST_CODE_PAUSE);
                }
                popWindow.dismiss();
                break;
            case R.id.tv_delete:
                // An empty hasRecord does nothing and leaves the menu open; "Y" shows a tip and
                // also keeps the menu open; any other value opens the delete screen and dismisses
                // the menu.
                if (!TextUtils.isEmpty(hasRecord)) {
                    if ("Y".equals(hasRecord)) {
                        TipDialog.tipDialog(getActivity(),
                                getString(R.string.record_status_cannot_delete));
                    } else {
                        Intent intentD = new Intent(getActivity(),
                                LoseBusinessActivity.class);
                        intentD.putExtra("from_type", LoseBusinessActivity.TYPE_DELETE);
                        intentD.putExtra("business_id", businessId);
                        startActivityForResult(intentD, REQUEST_CODE_DELETE);
                        popWindow.dismiss();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed delete passes RESULT_OK on and closes the host, since the item no longer
        // exists.
        if (requestCode == REQUEST_CODE_DELETE) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (requestCode == REQUEST_CODE_PAUSE) {
            // A confirmed pause switches the item to cancel pause, sets "ZT" and reloads so the
            // tabs get the new status.
            if (resultCode == Activity.RESULT_OK) {
                tvPause.setText(getString(R.string.pause_cancel));
                curStatus = "ZT";
                loadInfo();
                getActivity().setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == REQUEST_CODE_EDIT_BUSINESS) {
            if (resultCode == Activity.RESULT_OK) {
                // Reloading waits one second after the edit screen returns OK rather than
                // reloading right away, and is skipped once the view is destroyed.
                new Handler().postDelayed(() -> {
                    if (viewpager != null) {
                        loadInfo();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Builds the resume request: this item's id, status "JXZ" and the user id from the presenter,
     * which must therefore be set.
     */
    private BusinessStatus getStatus() {
        BusinessStatus businessStatus = new BusinessStatus();
        businessStatus.setSalesChanceId(businessId);
        businessStatus.setStatus("JXZ");
        businessStatus.setUpdateUserId(presenter.getUserId());
        return businessStatus;
    }

    /**
     * Public entry point for reloading; does nothing while the presenter is null.
     */
    public void loadInfo() {
        if (presenter != null) {
            presenter.loadInfo(businessId);
        }
    }

    /**
     * Renders the text as HTML, using compact mode on N and later; empty text leaves the view
     * untouched.
     */
    private void setDetail(TextView v, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                v.setText(Html.fromHtml(text));
            } else {
                v.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    /**
     * Builds a new dialog on each call and hands it the cached detail.
     */
    private void showCustomerInfoDialog(CustomerDetailWrap customerDetail) {
        CustomerInfoDialog customerInfoDialog = new CustomerInfoDialog(getActivity());
        customerInfoDialog.initData(customerDetail);
    }

    /**
     * Titles are read from resources when the adapter is created, so it must be built while the
     * fragment is attached.
     */
    private class TypePagerAdapter extends FragmentStatePagerAdapter {

        private final String[] TITLES = {getString(R.string.follow_record),
                getString(R.string.stage_change),
                getString(R.string.contract),
                getString(R.string.the_details),
                getString(R.string.attachment)};

        public TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notify recreate all pages instead of keeping old
            // instances.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is records, 1 stage, 2 contract, 3 simple detail, and any other position
            // documents. Each page takes the cached fields at creation, so pages created before
            // displayInfo get null ids until the next rebuild.
            return position == 0 ? RecordCommonFragment
                    .newInstance("", businessId, businessDesc, companyId, customerId, customerName,
                            2, curStatus, curStageId, curStageName, curStageType, 1, "")
                    : (position == 1 ? StageFragment
                            .newInstance(businessId, businessDesc, customerId, customerName)
                            : (position == 2 ?
                                    ContractCommonFragment.newInstance(customerId, businessId,
                                            businessDesc, 1, customerName, 1) :
                                    (position == 3 ? BusinessSimpleDetailFragment
                                            .newInstance(businessId)
                                            : DocumentCommonFragment.newInstance(1, businessId))));
        }

        @Override
        public int getCount() {
            // The count comes from the title array, so getItem must cover each of its indices.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

}
