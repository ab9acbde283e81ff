/*
 * Shows one customer's detail fields and contact list and, depending on the customer type, lets
 * the user edit the customer or assign a follower. Arguments set by newInstance are read in
 * onCreate. onCreateView binds the views and builds the contact list and its adapter.
 * onViewCreated then creates the presenter, adjusts the edit button for public customers and
 * requests the data. displayInfo is the View-contract callback that fills every labelled row
 * through setDetail and refills the contact list that the adapter shows. Results from the screens
 * this fragment launches either reload the data or close the host activity.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.EditCustomerActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.contract.CustomerDetailsCommonContract;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.presenter.CustomerDetailsCommonPresenter;
import com.pelsafen.zbj.view.adapter.ContactCommonAdapter;
import com.pelsafen.zbj.view.widget.CannotScrollLinearLayoutManager;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsCommonFragment extends BaseFragment implements CustomerDetailsCommonContract.View {
    /**
     * onActivityResult uses these request codes to tell which launched screen is returning: 0 for
     * the edit screen, 1 for follower assignment.
     */
    public static final int REQUEST_CODE_EDIT_CUSTOMER = 0;
    public static final int REQUEST_CODE_BATCH_ASSIGN = 1;
    /**
     * These values are passed to newInstance and decide what tv_edit does; only
     * TYPE_PUBLIC_CUSTOMER goes through the permission check in initData.
     */
    public static final int TYPE_NORMAL_CUSTOMER = 1;
    public static final int TYPE_PUBLIC_CUSTOMER = 2;
    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String EXTRA_ID = "id";
    private static final String ARG_CUSTOMER_TYPE = "customer_type";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_short_name)
    TextView tvShortName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_creator)
    TextView tvCreator;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_follower)
    TextView tvFollower;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_details_top)
    LinearLayout llDetailsTop;
    @BindView(R.id.ll_details_bottom)
    LinearLayout llDetailsBottom;
    @BindView(R.id.line_divider)
    View lineDivider;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * The adapter is given this same list instance, so displayInfo changes it in place and must
     * not replace it after initRvContact.
     */
    private List<ContactPersonDTO> contactList;
    private ContactCommonAdapter adapter;
    private CustomerDetailsCommonContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * This default stays only when the fragment has no arguments bundle at all.
     */
    private int customerType = TYPE_NORMAL_CUSTOMER;
    private String customerId;
    /**
     * Set only from a response that has a non-empty company id, so it keeps the last such value
     * across reloads.
     */
    private String companyId;

    public CustomerDetailsCommonFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of CustomerDetailsCommonFragment.
     */
    public static CustomerDetailsCommonFragment newInstance(String id, int customerType) {
        CustomerDetailsCommonFragment fragment = new CustomerDetailsCommonFragment();
        // Arguments are kept by the framework across fragment recreation, which is why values go
        // here rather than into constructor parameters.
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        args.putInt(ARG_CUSTOMER_TYPE,customerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, customerId stays null and customerType keeps its default.
        if (getArguments() != null) {
            customerId = getArguments().getString(EXTRA_ID);
            customerType = getArguments().getInt(ARG_CUSTOMER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_details_common,container,false);
        // Views must be bound before initRvContact touches rvContent; the Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        // Runs before onViewCreated calls initData, so the list and adapter exist before any
        // displayInfo callback clears and refills them.
        initRvContact();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // Created only after the views are bound, because the permission check below changes
        // tvEdit.
        presenter = new CustomerDetailsCommonPresenter(getActivity(), this);
        // For a public customer with a non-empty permission list, the button shows the
        // "distribute" label only if the list contains customer/batchAssignNoPrincipalUser;
        // otherwise it is hidden. A null or empty list, or a normal customer, leaves tvEdit as the
        // layout defines it.
        if(customerType == TYPE_PUBLIC_CUSTOMER && presenter.getUserLimit() != null && presenter.getUserLimit().size() > 0){
            if(presenter.getUserLimit().contains("customer/batchAssignNoPrincipalUser")){
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText(getString(R.string.distribute));
            }else{
                tvEdit.setVisibility(View.GONE);
            }
        }

        presenter.loadInfo(customerId);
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
        // The presenter is null if initData never ran for this view, so the guard avoids calling
        // unSubscribe on nothing.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * The presenter is built directly in initData, so this contract setter has nothing to store.
     */
    @Override
    public void setPresenter(CustomerDetailsCommonContract.Presenter presenter) {
    }

    @Override
    public void displayInfo(CustomerDetailWrap customerDetailWrap) {
        // A missing response or missing data returns early and leaves whatever was shown before
        // unchanged.
        if (customerDetailWrap == null || customerDetailWrap.getData() == null) {
            return;
        }
        if (!TextUtils.isEmpty(customerDetailWrap.getData().getCompanyId())){
            companyId = customerDetailWrap.getData().getCompanyId();
        }
        CustomerDetail details = customerDetailWrap.getData();

        setDetail(tvName, getString(R.string.customer_name_format),
                details.getName());
        setDetail(tvShortName, getString(R.string.customer_short_name_format),
                details.getShortName());
        setDetail(tvCode, getString(R.string.customer_code_format),
                details.getCode());
        // The address row appears only when both parts are non-empty, and the two are joined with
        // no separator; for example, "AB" and "12 Road" give "AB12 Road".
        if (TextUtils.isEmpty(details.getProvinceCityName()) || TextUtils
                .isEmpty(details.getAddress())) {
            tvAddress.setVisibility(View.GONE);
        } else {
            setDetail(tvAddress, getString(R.string.customer_address_format),
                    details.getProvinceCityName() + details.getAddress());
        }
        setDetail(tvStatus, getString(R.string.business_status_format),
                details.getBusinessStatusName());
        setDetail(tvLevel, getString(R.string.customer_level_format),
                details.getLevelName());
        setDetail(tvSource, getString(R.string.customer_source_format),
                details.getSourceName());
        setDetail(tvType, getString(R.string.customer_type_format),
                details.getTypeName());
        setDetail(tvCreator, getString(R.string.customer_creator_format),
                details.getCreateUserName());
        List<ContactPersonDTO> theContactList = details.getContactPersonDTOList();
        // Each name is followed by two spaces, so contacts A and B give "A  B  ". No contacts give
        // an empty string, which setDetail turns into a hidden row.
        String contacts = "";
        if (theContactList != null && theContactList.size() > 0) {
            for (ContactPersonDTO item : theContactList) {
                contacts = contacts + item.getName() + "  ";
            }
        }

        setDetail(tvContact, getString(R.string.customer_contact_format), contacts);
        setDetail(tvFollower, getString(R.string.follower_format),
                details.getPrincipalUserName());
        setDetail(tvAssistant, getString(R.string.assistant_format),
                details.getShareNames());

        setDetail(tvRemark, getString(R.string.remark_format),
                details.getRemark());

        // Clearing first makes a reload replace the previous contacts instead of adding to them.
        this.contactList.clear();
        if (details.getContactPersonDTOList() != null
                && details.getContactPersonDTOList().size() > 0) {
            this.contactList.addAll(details.getContactPersonDTOList());
        }
        // The adapter wraps the same list, so one notification after the whole refill is enough.
        adapter.notifyDataSetChanged();
    }

    @OnClick({ R.id.tv_edit, R.id.rl_more })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A normal customer opens the edit screen and a public customer opens follower
            // assignment; any other type value does nothing.
            case R.id.tv_edit:
                if(customerType == TYPE_NORMAL_CUSTOMER){
                    Intent intentEdit = new Intent(getActivity(),EditCustomerActivity.class);
                    intentEdit.putExtra(".customer_id",customerId);
                    startActivityForResult(intentEdit,REQUEST_CODE_EDIT_CUSTOMER);
                }else
                if(customerType == TYPE_PUBLIC_CUSTOMER){
                    // The assignment screen takes a list of ids, so the single customer is wrapped
                    // in one. The cast is valid because the list is created as an ArrayList.
                    List<String> ids = new ArrayList<String>();
                    ids.add(customerId);
                    Intent intentT = new Intent(getActivity(), SharerActivity.class);
                    intentT.putExtra("from_type", SharerActivity.TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER);
                    intentT.putStringArrayListExtra("assign_customer_id", (ArrayList<String>) ids);
                    startActivityForResult(intentT,REQUEST_CODE_BATCH_ASSIGN);

                }
                break;
            // Toggles the lower detail section, and tvMore and tvClose swap so that only one of
            // them is visible at a time.
            case R.id.rl_more:
                if (llDetailsBottom.getVisibility() == View.GONE) {
                    llDetailsBottom.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    llDetailsBottom.setVisibility(View.GONE);
                    tvMore.setVisibility(View.VISIBLE);
                    tvClose.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, this fragment reloads its own data, passes RESULT_OK to the
        // host, and also asks a CustomerDetailsActivity host to reload.
        if(requestCode == REQUEST_CODE_EDIT_CUSTOMER && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.loadInfo(customerId);
            }
            getActivity().setResult(Activity.RESULT_OK);
            if(getActivity() instanceof CustomerDetailsActivity){
                ((CustomerDetailsActivity) getActivity()).reLoadInfo();
            }
        }
        // After a successful assignment, RESULT_OK is passed on, but the host is finished only
        // when it is a CustomerDetailsActivity.
        if(requestCode == REQUEST_CODE_BATCH_ASSIGN && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            if(getActivity() instanceof CustomerDetailsActivity){
                getActivity().finish();
            }
        }
    }

    /**
     * 初始化联系人列表
     */
    private void initRvContact() {
        CannotScrollLinearLayoutManager linearLayoutManager = new CannotScrollLinearLayoutManager(
                getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(
                getActivity(), 1));
        // The list is created here rather than at field declaration, so each new view gets a fresh
        // list that its adapter shares.
        contactList = new ArrayList<>();
        adapter = new ContactCommonAdapter(getActivity(), contactList);
        rvContent.setAdapter(adapter);
    }

    /**
     * 设置详情
     *
     * @param tv            文本
     * @param toFormatStr   格式化字符串
     * @param detail        明细
     */
    private void setDetail(TextView tv, String toFormatStr, String detail) {
        // An empty or null value hides the row rather than showing the label with no value;
        // a non-empty value makes the row visible again, so a reload that has the value shows it.
        if (!TextUtils.isEmpty(detail)) {
            tv.setVisibility(View.VISIBLE);
            // String.format puts the value into the label resource, and the result is parsed as
            // HTML. Html.fromHtml(String) is deprecated from API 24 (N), so the flagged overload
            // is used there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(String.format(toFormatStr, detail)));
            } else {
                tv.setText(Html.fromHtml(String.format(toFormatStr, detail),
                        Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }


}
