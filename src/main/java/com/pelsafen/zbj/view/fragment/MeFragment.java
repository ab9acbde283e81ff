/*
 * Shows the signed-in user's profile (avatar, name, phone, company) and opens the account-related
 * screens. Data flows one way: lifecycle hooks and returning sub-screens ask the presenter to
 * loadUserInformation, and the presenter answers through displayInformation, which fills the views
 * and stores the passport id. The views are bound in onCreateView and released in onDestroyView.
 * Those views, and the presenter set through setPresenter, are shared by every handler here.
 * Logging out removes the push alias and calls the presenter before switching to the login screen.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.BelongCompanyActivity;
import com.pelsafen.zbj.activity.ChangeBindingPhoneActivity;
import com.pelsafen.zbj.activity.ChangePasswordActivity;
import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.PersonalInformationActivity;
import com.pelsafen.zbj.activity.SettingActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.contract.MeContract;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;
import com.pelsafen.zbj.view.widget.dialog.LogoutDialog;

/**
 * Description: 我的界面
 */

public class MeFragment extends BaseFragment implements MeContract.View {
  private MeContract.Presenter presenter;
  private Unbinder unbinder;
  @BindView(R.id.tv_no_network)
  TextView tvNoNetwork;
  @BindView(R.id.iv_head)
  ImageView ivHead;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_belong_company)
  TextView tvBelongCompany;
  @BindView(R.id.tv_logout)
  TextView tvLogout;
  @BindView(R.id.ll_account)
  LinearLayout llAccount;
  @BindView(R.id.ll_sharer)
  LinearLayout llSharer;
  @BindView(R.id.ll_change_password)
  LinearLayout llChangePassword;
  @BindView(R.id.ll_change_phone)
  LinearLayout llChangePhone;
  @BindView(R.id.ll_about)
  LinearLayout llAbout;
  @BindView(R.id.ll_belong_company)
  LinearLayout llBelongCompany;
  @BindView(R.id.tb_toolbar)
  Toolbar mToolbarTb;
  @BindView(R.id.collapsing_toolbar_layout)
  CollapsingToolbarLayout mCollapsingToolbarLayout;
  @BindView(R.id.id_scroll_view)
  NestedScrollView mScrollView;
  /**
   * Shared by every avatar load: centre-cropped, passed through GlideRoundTransform built with the
   * application instance and 50, with the default head image shown while loading and when the load
   * fails.
   */
  private RequestOptions options = new RequestOptions().centerCrop()
      .transform(new GlideRoundTransform(ZbjApplication.getInstance(), 50))
      .placeholder(R.mipmap.defaultheadimg)
      .error(R.mipmap.defaultheadimg);
  /**
   * Set only by displayInformation; stays null until the presenter has answered at least once, and
   * is then passed to the company screen.
   */
  private String mPassportId;

  public static final String COMPANY_ID = "company_id";
  /**
   * These two codes let onActivityResult tell the personal-info and company screens apart; both
   * are started with startActivityForResult.
   */
  private static final int REQUEST_CODE_PERSONAL_INFO = 0;
  private static final int REQUEST_CODE_SET_COMPANY = 1;

  public static MeFragment newInstance() {
    MeFragment fragment = new MeFragment();
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_me, container, false);
    // Binds the @BindView fields and the @OnClick handler to this view; the returned Unbinder is
    // released in onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
  }

  private void initData() {
    // The casts require the host to be an AppCompatActivity; the toolbar becomes its action bar
    // with the home/up button turned off.
    if (mToolbarTb != null) {
      ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbarTb);
      ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
      ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
    mCollapsingToolbarLayout.setTitle(getString(R.string.me));
    // The title is centred and drawn in black both when expanded and when collapsed.
    mCollapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
    mCollapsingToolbarLayout.setExpandedTitleColor(Color.BLACK);
    mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
  }

  @Override
  protected void setNetworkState(boolean isConnected) {
    // The no-network banner is hidden while connected and shown otherwise.
    tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setPresenter(MeContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the profile on every resume; skipped if no presenter has been set yet.
    if (presenter != null) {
      presenter.loadUserInformation();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // onResume does not fire when the fragment is shown again through hide/show, so this reloads
    // the profile on becoming visible.
    if (!hidden) {
      if (presenter != null) {
        presenter.loadUserInformation();
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter subscription is stopped before the views are unbound, so a late answer has no
    // subscription to arrive through.
    if (presenter != null) {
      presenter.unSubscribe();
    }
    unbinder.unbind();
  }

  @Override
  public void displayInformation(String headUrl, String name, String phone, String companyName,
      String passportId) {
    // Presenter callback that fills the header; a null or failing headUrl falls back to the
    // default image from options.
    Glide.with(getActivity()).load(headUrl).apply(options).into(ivHead);
    tvName.setText(name);
    tvPhone.setText(phone);
    tvBelongCompany.setText(companyName);
    mPassportId = passportId;
  }

  @OnClick({R.id.tv_logout, R.id.ll_belong_company, R.id.ll_account, R.id.ll_sharer,
      R.id.ll_change_password, R.id.ll_change_phone, R.id.ll_about})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_logout: {
        showLogoutDialog();
        break;
      }
      case R.id.ll_belong_company: {
        Intent intentBC = new Intent(getActivity(), BelongCompanyActivity.class);
        intentBC.putExtra("passport_id", mPassportId);
        // The current company name goes along as "select_value" only when the label is non-empty;
        // the passport id is always sent, even if still null.
        if (!TextUtils.isEmpty(tvBelongCompany.getText().toString())) {
          intentBC.putExtra("select_value", tvBelongCompany.getText().toString());
        }
        startActivityForResult(intentBC, REQUEST_CODE_SET_COMPANY);
        break;
      }
      case R.id.ll_account: {
        Intent intentPI = new Intent(getActivity(), PersonalInformationActivity.class);
        startActivityForResult(intentPI, REQUEST_CODE_PERSONAL_INFO);
        break;
      }
      case R.id.ll_sharer: {
        Intent intentPS = new Intent(getActivity(), SharerActivity.class);
        startActivity(intentPS);
        break;
      }
      case R.id.ll_change_password: {
        Intent intentCPWD = new Intent(getActivity(), ChangePasswordActivity.class);
        startActivity(intentCPWD);
        break;
      }
      case R.id.ll_change_phone: {
        Intent intentCP = new Intent(getActivity(), ChangeBindingPhoneActivity.class);
        startActivity(intentCP);
        break;
      }
      case R.id.ll_about: {
        Intent intentA = new Intent(getActivity(), SettingActivity.class);
        startActivity(intentA);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK from either the personal-info or the company screen triggers the same profile
    // reload; any other result leaves the shown data unchanged.
    if (requestCode == REQUEST_CODE_PERSONAL_INFO) {
      if (resultCode == Activity.RESULT_OK) {
        if (presenter != null) {
          presenter.loadUserInformation();
        }
      }
    } else if (requestCode == REQUEST_CODE_SET_COMPANY) {
      if (resultCode == Activity.RESULT_OK) {
        if (presenter != null) {
          presenter.loadUserInformation();
        }
      }
    }
  }

  private void showLogoutDialog() {
    LogoutDialog dialog = new LogoutDialog(getActivity());
    // Runs only on confirmation, in this order: drop the push alias while the user id is still
    // available, log out, close the dialog, open the login screen and finish the host activity.
    dialog.setClickListener(() -> {
      removePushAlias();
      presenter.logout();
      dialog.dismissDialog();
      Intent intent = new Intent(getActivity(), LoginActivity.class);
      startActivity(intent);
      getActivity().finish();
    });
  }

  private void removePushAlias() {
    PushAgent mPushAgent = PushAgent.getInstance(getActivity());
    // The alias is the presenter's user id; with no presenter or an empty id nothing is removed.
    String exclusiveAlias = "";
    if (presenter != null) {
      exclusiveAlias = presenter.getUserId();
    }
    if (!TextUtils.isEmpty(exclusiveAlias)) {
      // The alias type is "user"; the callback ignores both the success flag and the message, so a
      // failed removal goes unnoticed here.
      mPushAgent.removeAlias(exclusiveAlias, "user", new UTrack.ICallBack() {
        @Override
        public void onMessage(boolean b, String s) {
        }
      });
    }
  }
}
