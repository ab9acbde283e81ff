/*
 * Shows profile fields and sends each editable row to its own edit screen. The presenter comes in
 * through setPresenter. It loads the data once the view is created and pushes it back through
 * displayInformation. When an edit screen returns RESULT_OK, the fragment reloads and passes
 * RESULT_OK on to its own activity's caller. The birthday is picked in a date picker and handed
 * straight to the presenter. On view destruction the presenter's subscriptions are dropped before
 * the views are unbound.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.HeadActivity;
import com.pelsafen.zbj.activity.SetSimpleItemActivity;
import com.pelsafen.zbj.contract.PersonalInformationContract;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;

/**
 * The user's own profile. Photo, name, gender and e-mail open their edit screens; the birthday is
 * picked here and saved at once. Any change returns RESULT_OK so the caller reloads.
 */
public class PersonalInformationFragment extends BaseFragment implements PersonalInformationContract.View {
    /**
     * The head, name, sex and mail screens all use this code. onActivityResult does not tell them
     * apart: any of them succeeding triggers the same reload.
     */
    private static final int REQUEST_CODE_EDIT = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_mail)
    LinearLayout llMail;
    @BindView(R.id.tv_mail)
    TextView tvMail;

    /**
     * Set only through setPresenter. If that never happens it stays null, and the guarded loads
     * are skipped.
     */
    private PersonalInformationContract.Presenter presenter;
    private Unbinder unbinder;
    /**
     * The last photo URL received, passed on to HeadActivity as IMAGE_URL.
     */
    private String headUrl;
    /**
     * Built once per fragment. It crops to fill, rounds corners with a radius argument of 50, and
     * shows the default head image both while loading and when loading fails.
     */
    private final RequestOptions options = new RequestOptions().centerCrop()
            .transform(new GlideRoundTransform(ZbjApplication.getInstance(), 50))
            .placeholder(R.mipmap.defaultheadimg)
            .error(R.mipmap.defaultheadimg);

    public static PersonalInformationFragment newInstance() {
        return new PersonalInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_information, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTitle.setText(getString(R.string.personal_information));
        // If no presenter was set before the view was created, nothing loads.
        if (presenter != null) {
            presenter.loadUserInformation();
        }
    }

    /**
     * Receives the values in the order the presenter passes them: account, head, name, phone,
     * e-mail, sex ("M"/"F") and birthday.
     */
    @Override
    public void displayInformation(String account, String head, String name, String phone,
                                   String mail, String sex, String birthday) {
        // Stored so the head screen, opened later, receives the same URL.
        headUrl = head;
        Glide.with(this).load(head).apply(options).into(ivHead);
        tvAccount.setText(account);
        tvName.setText(name);
        tvPhone.setText(phone);
        tvMail.setText(mail);
        // Any sex value other than M or F, in either letter case, shows an empty label. For
        // example, "m" gives the male string, and "X" or null gives "".
        tvSex.setText("M".equalsIgnoreCase(sex) ? getString(R.string.male)
                : "F".equalsIgnoreCase(sex) ? getString(R.string.female) : "");
        tvBirthday.setText(birthday);
    }

    @OnClick({R.id.rl_top_left, R.id.ll_head, R.id.ll_name, R.id.ll_sex, R.id.ll_birthday, R.id.ll_mail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_top_left:
                // Back closes the host activity without setting a result.
                getActivity().finish();
                break;
            case R.id.ll_head:
                Intent intentH = new Intent(getActivity(), HeadActivity.class);
                // Tells HeadActivity that it was opened from the profile.
                intentH.putExtra(HeadActivity.ARG_FROM_TYPE, HeadActivity.FROM_PERSONAL);
                intentH.putExtra(HeadActivity.IMAGE_URL, headUrl);
                startActivityForResult(intentH, REQUEST_CODE_EDIT);
                break;
            case R.id.ll_name:
                editItem(SetSimpleItemActivity.TYPE_NAME);
                break;
            case R.id.ll_sex:
                editItem(SetSimpleItemActivity.TYPE_SEX);
                break;
            case R.id.ll_mail:
                editItem(SetSimpleItemActivity.TYPE_MAIL);
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
        }
    }

    /**
     * Opens the single-field editor for the given type and waits for its result under the shared
     * request code.
     */
    private void editItem(int type) {
        Intent intent = new Intent(getActivity(), SetSimpleItemActivity.class);
        intent.putExtra(SetSimpleItemActivity.FROM_TYPE, type);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    private void showBirthdayPicker() {
        // On confirm, the date is formatted with the YMD pattern, shown at once and saved for the
        // current user. RESULT_OK is set immediately, without waiting for the save to answer. The
        // six type flags enable only the year, month and day columns.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            String birthday = TimeUtils.date2String(date, TimeUtils.YMD_SDF);
            tvBirthday.setText(birthday);
            presenter.saveBirthday(birthday, presenter.getUserId());
            getActivity().setResult(Activity.RESULT_OK);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.birthday))
                .build();
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit from a screen started here counts. A cancelled edit leaves both
        // the display and the result unchanged.
        if (requestCode == REQUEST_CODE_EDIT && resultCode == Activity.RESULT_OK) {
            // Passes the change upward so the screen that opened this one can refresh too.
            getActivity().setResult(Activity.RESULT_OK);
            if (presenter != null) {
                presenter.loadUserInformation();
            }
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The banner shows while offline and is hidden when connected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(PersonalInformationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes first, so no pending load can land on view fields that unbind is about to
        // null.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }
}
