/*
 * Shows one sharer's profile, looked up by an id passed through newInstance and read back in
 * onCreate. initData sets the header and asks the presenter to load the id, and the presenter
 * answers through displayInformation. That method fills the views, picks a gender icon and keeps
 * the phone number. Tapping the phone row later opens the dialer with that number.
 */
package com.pelsafen.zbj.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.contract.SharerDetailsContract;
import com.pelsafen.zbj.model.http.entity.UserInfo;

public class SharerDetailsFragment extends BaseFragment implements SharerDetailsContract.View {

    /**
     * Key under which newInstance stores the sharer id in the arguments bundle.
     */
    private static final String EXTRA_ID = ".id";
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;


    private Unbinder unbinder;
    /**
     * Stays null when no arguments were given, and is passed to presenter.load as is.
     */
    private String id;
    private SharerDetailsContract.Presenter presenter;
    /**
     * Phone number from the last displayInformation call; until then it is null, and tapping the
     * phone row does nothing.
     */
    private String phone;
    /**
     * Head images are center-cropped, and the light color shows while loading and when loading
     * fails.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.color.weak_color_light)
            .error(R.color.weak_color_light);

    public static SharerDetailsFragment newInstance(String id) {
        SharerDetailsFragment fragment = new SharerDetailsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sharer_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.details));
        tvTopLeft.setText(getString(R.string.sharer));
        tvTopLeft.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.icon_top_back);
        // The presenter is used without a null check, so setPresenter must run before the view is
        // created.
        presenter.load(id);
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
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(SharerDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInformation(UserInfo userInfo) {
        // When the response has no data, nothing is changed and the views keep their layout
        // defaults.
        if (userInfo.getData() != null) {
            phone = userInfo.getData().getPhone();
            // The image request uses the application context rather than the fragment's.
            Glide.with(ZbjApplication.getInstance().getApplicationContext()).load(userInfo.getData().getHead()).apply(options).into(ivHead);
            // Empty or null fields leave the view's existing text as it is.
            if (!TextUtils.isEmpty(userInfo.getData().getName())) {
                tvName.setText(userInfo.getData().getName());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getAccount())) {
                tvAccount.setText(userInfo.getData().getAccount());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getPhone())) {
                tvPhone.setText(userInfo.getData().getPhone());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getEmail())) {
                tvMail.setText(userInfo.getData().getEmail());
            }
            if (!TextUtils.isEmpty(userInfo.getData().getBirthday())) {
                tvBirthday.setText(userInfo.getData().getBirthday());
            }
            // The icon goes to the right of the name. Only "F" or "f" gets the women icon; any
            // other value, including null, gets the men icon.
            if ("F".equalsIgnoreCase(userInfo.getData().getSex())) {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.womenicon26), null);
            } else {
                tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.manicon26), null);
            }
        }
    }

    @OnClick({R.id.rl_top_left, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.ll_phone:
                dial(phone);
                break;
            default:
                break;
        }
    }

    private void dial(String phone) {
        // A null or empty number is ignored. ACTION_DIAL opens the dialer with the number filled
        // in without placing the call, and any exception from starting it is dropped.
        if (!TextUtils.isEmpty(phone)) {
            try {
                Uri number = Uri.parse("tel:" + phone);
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            } catch (Exception e) {

            }
        }
    }
}
