/*
 * Shows one customer's details: a header with name, level, stage and a description line, a
 * six-page tabbed pager of related lists, and top-bar buttons to go back, edit the customer or
 * dial a contact. The arguments read in onCreate fix the customer id and type, and onViewCreated
 * builds the bar, asks the presenter to load and attaches the pager. The presenter answers through
 * displayInfo, which fills the header, keeps companyId, customerName and the contacts, and makes
 * the pager rebuild its pages so they are created with those values. loadInfo does nothing until
 * setPresenter has supplied a presenter. A successful edit triggers a delayed reload and passes
 * RESULT_OK on to the host activity.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.pelsafen.zbj.activity.EditCustomerActivity;
import com.pelsafen.zbj.contract.CustomerDetailsContract;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.model.http.entity.CustomerDetail;
import com.pelsafen.zbj.model.http.entity.CustomerDetailWrap;
import com.pelsafen.zbj.view.adapter.PhoneListAdapter;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.PhoneListDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsFragment extends BaseFragment implements CustomerDetailsContract.View {

    /**
     * Argument key for the customer id that every child page and the edit screen receive.
     */
    private static final String EXTRA_ID = "id";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    private Unbinder unbinder;
    /**
     * Supplied from outside through setPresenter and possibly never set, so every use checks it
     * for null first.
     */
    private CustomerDetailsContract.Presenter presenter;

    private String customerId;
    private TypePagerAdapter typeAdapter;

    private static final String ARG_CUSTOMER_TYPE = "customer_type";
    /**
     * Starts as TYPE_NORMAL_CUSTOMER and is overwritten from the arguments in onCreate.
     */
    private int customerType = 1;
    /**
     * Matched in onActivityResult to recognise the return from EditCustomerActivity.
     */
    private static final int REQUEST_CODE_EDIT_CUSTOMER = 0;
    /**
     * Filled by displayInfo and read by the phone button; it is cleared and refilled in place
     * rather than replaced, so it holds only the latest load.
     */
    private List<ContactPersonDTO> contactPersonDTOList = new ArrayList<>();
    /**
     * Taken from the latest loaded detail and handed to the first child page when it is created;
     * it is null until a load arrives.
     */
    private String companyId;
    /**
     * Set only when the loaded short name is non-empty; it is passed to the business and contract
     * pages.
     */
    private String customerName;
    private static final String ARG_PUBLIC_CUSTOMER_TYPE = "public_customer_type";

    public static final int TYPE_NORMAL_CUSTOMER = 1;
    public static final int TYPE_PUBLIC_CUSTOMER = 2;
    private String publicCustomerType;

    public CustomerDetailsFragment() {
    }

    /**
     * Packs the id, the type (TYPE_NORMAL_CUSTOMER or TYPE_PUBLIC_CUSTOMER) and the
     * public-customer subtype into arguments, so they can be read again in onCreate.
     */
    public static CustomerDetailsFragment newInstance(String customerId, int customerType, String publicCustomerType) {
        CustomerDetailsFragment fragment = new CustomerDetailsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, customerId);
        args.putInt(ARG_CUSTOMER_TYPE, customerType);
        args.putString(ARG_PUBLIC_CUSTOMER_TYPE, publicCustomerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: a null id and a normal customer type.
        if (getArguments() != null) {
            customerId = getArguments().getString(EXTRA_ID);
            customerType = getArguments().getInt(ARG_CUSTOMER_TYPE);
            publicCustomerType = getArguments().getString(ARG_PUBLIC_CUSTOMER_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customer_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife binding in onCreateView, because initData writes to the bound
        // views.
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.customer_details_page));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivTopRight.setImageResource(R.mipmap.icon_top_phone);
        ivTopRight.setVisibility(View.VISIBLE);

        ivTopRightSecondary.setImageResource(R.mipmap.icon_top_edit);
        ivTopRightSecondary.setVisibility(View.VISIBLE);

        // Public customers get no edit button; every other type keeps it visible.
        if (customerType == TYPE_PUBLIC_CUSTOMER) {
            ivTopRightSecondary.setVisibility(View.GONE);
        } else {
            ivTopRightSecondary.setVisibility(View.VISIBLE);
        }


        // Asks for data before the adapter exists; displayInfo checks typeAdapter for null, so an
        // early answer still fills the header.
        loadInfo();
        typeAdapter = new TypePagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(typeAdapter);
        tabs.setupWithViewPager(viewpager);

        // Public customers of type "SBKH" open on the first tab, others on the details tab
        if (customerType == TYPE_PUBLIC_CUSTOMER) {
            if ("SBKH".equalsIgnoreCase(publicCustomerType)) {
                viewpager.setCurrentItem(0);
            } else {
                // Index 3 is the CustomerDetailsCommonFragment page in getItem. Normal customers
                // are not moved and stay on page 0.
                viewpager.setCurrentItem(3);
            }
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
        // Stops presenter work before the views are unbound, so no late result reaches a released
        // view.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        // After this the bound fields are no longer usable, which is why the delayed reload checks
        // viewpager first.
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner only while there is no connection.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(CustomerDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInfo(CustomerDetailWrap customerDetailWrap) {
        // A null wrapper or null payload returns early and leaves the header as it was.
        if (customerDetailWrap == null) {
            return;
        }
        if (customerDetailWrap.getData() == null) {
            return;
        }
        CustomerDetail customerDetail = customerDetailWrap.getData();
        companyId = customerDetail.getCompanyId();
        // Each empty field leaves its view's existing text untouched instead of clearing it.
        if (!TextUtils.isEmpty(customerDetail.getShortName())) {
            setDetail(tvName, customerDetail.getShortName());
            customerName = customerDetail.getShortName();
        }
        if (!TextUtils.isEmpty(customerDetail.getLevelName())) {
            tvLevel.setText(customerDetail.getLevelName());
        }
        if (!TextUtils.isEmpty(customerDetail.getFirstSalesChanceStageName())) {
            tvStage.setText(customerDetail.getFirstSalesChanceStageName());
        }

        // Non-empty parts are joined with two spaces. For example, source "A", an empty type and
        // principal "C" give "A  C". With no source and type "T", the result is "  T", with
        // leading spaces.
        String desc = "";
        if (!TextUtils.isEmpty(customerDetail.getSourceName())) {
            desc = customerDetail.getSourceName();
        }
        if (!TextUtils.isEmpty(customerDetail.getTypeName())) {
            desc += "  " + customerDetail.getTypeName();
        }
        if (!TextUtils.isEmpty(customerDetail.getPrincipalUserName())) {
            desc += "  " + customerDetail.getPrincipalUserName();
        }
        if (!TextUtils.isEmpty(desc)) {
            tvDesc.setText(desc);
        }

        // Clearing first keeps contacts from a previous load from piling up when the data is
        // reloaded.
        contactPersonDTOList.clear();
        if (customerDetail.getContactPersonDTOList() != null && customerDetail.getContactPersonDTOList().size() > 0) {
            contactPersonDTOList.addAll(customerDetail.getContactPersonDTOList());
        }
        // Because getItemPosition returns POSITION_NONE, this recreates every page, and each new
        // page picks up the current companyId and customerName.
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right_secondary, R.id.rl_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.rl_top_right_secondary:
                Intent intentEdit = new Intent(getActivity(), EditCustomerActivity.class);
                // The edit screen gets the id under the ".customer_id" extra key, and the result
                // returns through onActivityResult.
                intentEdit.putExtra(".customer_id", customerId);
                startActivityForResult(intentEdit, REQUEST_CODE_EDIT_CUSTOMER);
                break;
            case R.id.rl_top_right:
                // Builds new objects holding only the name and phone of contacts whose phone is
                // non-empty. For example, three contacts with one missing phone give a two-row
                // dialog.
                List<ContactPersonDTO> tempContactPersonDTOList = new ArrayList<>();
                for (ContactPersonDTO item : contactPersonDTOList) {
                    if (!TextUtils.isEmpty(item.getPhone())) {
                        ContactPersonDTO personDTO = new ContactPersonDTO();
                        personDTO.setName(item.getName());
                        personDTO.setPhone(item.getPhone());
                        tempContactPersonDTOList.add(personDTO);
                    }
                }
                showPhoneDialog(tempContactPersonDTOList);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EDIT_CUSTOMER) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // Reloads after 1000 ms. The viewpager check skips the reload if the view was
            // destroyed during the wait.
            new Handler().postDelayed(() -> {
                if (viewpager != null) {
                    loadInfo();
                }
            }, 1000);

            // Marks the host activity's result OK, so whatever started it learns that the customer
            // was edited.
            getActivity().setResult(Activity.RESULT_OK);
        }
    }


    /**
     * Public entry point for reloading. Nothing happens until a presenter is set.
     */
    public void loadInfo() {
        if (presenter != null) {
            presenter.loadInfo(customerId);
        }
    }


    /**
     * Renders the text as HTML, using the flagged overload on API 24 and later. Empty text leaves
     * the view unchanged.
     */
    private void setDetail(TextView v, String detail) {
        if (!TextUtils.isEmpty(detail)) {
            if (Build.VERSION.SDK_INT < 24) {
                v.setText(Html.fromHtml(detail));
            } else {
                v.setText(Html.fromHtml(detail, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    /**
     * Sets up the dialog's list with a vertical layout and dividers, then shows either the phone
     * list or the no-data text, depending on whether any phone remained after filtering.
     */
    private void showPhoneDialog(final List<ContactPersonDTO> tempContactPersonDTOList) {
        final PhoneListDialog phoneDialog = new PhoneListDialog(getActivity());
        RecyclerView rvContent = phoneDialog.getRvContent();
        TextView tvNoData = phoneDialog.getTvNoData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        if (tempContactPersonDTOList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            rvContent.setVisibility(View.VISIBLE);
            PhoneListAdapter adapter = new PhoneListAdapter(tempContactPersonDTOList);
            rvContent.setAdapter(adapter);

            // The clicked position indexes the same list given to the adapter. ACTION_DIAL opens
            // the dialer with the number filled in but does not place the call.
            adapter.setOnItemClickListener((parent, view, position, id) -> {
                String phoneNum = tempContactPersonDTOList.get(position).getPhone();
                if (!TextUtils.isEmpty(phoneNum)) {
                    try {
                        Uri number = Uri.parse("tel:" + phoneNum);
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                        startActivity(callIntent);
                        // The dialog closes only if startActivity succeeded; any exception is
                        // swallowed, and the dialog stays open.
                        phoneDialog.dismissDialog();
                    } catch (Exception e) {

                    }
                }
            });
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            rvContent.setVisibility(View.GONE);
        }

    }


    /**
     * Pager over the customer's six related pages, built with the child fragment manager so the
     * pages belong to this fragment.
     */
    private class TypePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Titles are resolved when the adapter is built, which needs the fragment to be attached;
         * their order must match the positions in getItem.
         */
        private final String[] TITLES = {
                getString(R.string.follow_record),
                getString(R.string.business),
                getString(R.string.contract),
                getString(R.string.the_details),
                getString(R.string.public_label),
                getString(R.string.attachment)
        };

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
         * of them instead of keeping stale instances.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        TypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps positions 0 to 4 in title order; any other position gets the attachment page.
            // The field values are read at creation time, so pages built before displayInfo see
            // null companyId and customerName.
            return position == 0 ? RecordCommonFragment.newInstance("", "", "", companyId, customerId, "", 0, "", "", "", "", customerType, publicCustomerType) :
                    position == 1 ? BusinessCommonFragment.newInstance(customerId, customerName, customerType) :
                            position == 2 ? ContractCommonFragment.newInstance(customerId, "", "", 0, customerName, customerType) :
                                    position == 3 ? CustomerDetailsCommonFragment.newInstance(customerId, customerType) :
                                            position == 4 ? PublicCustomerCommonFragment.newInstance(customerId) :
                                                    DocumentCommonFragment.newInstance(0, customerId);
        }

        @Override
        public int getCount() {
            // The page count comes from the six titles, so adding a page needs both a title and a
            // getItem branch.
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

    }
}
