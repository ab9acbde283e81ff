/*
 * Shows one contact's details and acts as the view half of ContactDetailContract, with the
 * presenter injected through setPresenter. newInstance packs a contact id, a colour index and a
 * type into the arguments. onViewCreated then asks the presenter to load either a user record
 * (type "ZZ") or a contact record, and the presenter answers through displayUserInfo or
 * showContactDetail, which fill the bound views. The phone number captured while rendering drives
 * the dial and SMS buttons. Editing opens EditContactActivity for a result that either closes this
 * screen or schedules a delayed reload, which onDestroyView cancels before unbinding the views.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.EditContactActivity;
import com.pelsafen.zbj.contract.ContactDetailContract;
import com.pelsafen.zbj.model.http.entity.ContactDetailInfo;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.UserInfo;
import com.pelsafen.zbj.view.widget.GlideRoundTransform;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

public class ContactDetailFragment extends BaseFragment implements ContactDetailContract.View {

    /**
     * Argument keys written by newInstance and read back in onCreateView; the type key is private,
     * so the type can only be supplied through newInstance.
     */
    public static final String ARG_CONTACT_ID = ".arg_contact_id";
    public static final String ARG_CONTACT_BG_COLOR = ".arg_contact_bg_color";
    private static final String ARG_CONTACT_TYPE = ".arg_contact_type";

    /**
     * Matched in onActivityResult to recognise the return from EditContactActivity.
     */
    private static final int REQUEST_CODE_EDIT_CONTACT = 100;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout appBarTopLayout;
    @BindView(R.id.tv_contact_logo)
    TextView tvContactLogo;
    @BindView(R.id.iv_contact_logo)
    ImageView ivContactLogo;
    @BindView(R.id.tv_contact_full_name)
    TextView tvContactFullName;
    @BindView(R.id.tv_dialing)
    TextView tvDialing;
    @BindView(R.id.tv_contact_mobile)
    TextView tvContactMobile;
    @BindView(R.id.tv_send_msg_click)
    TextView tvSendMsgClick;
    @BindView(R.id.tv_contact_mail)
    TextView tvContactMail;
    @BindView(R.id.tv_contact_wechat)
    TextView tvContactWechat;
    @BindView(R.id.view_wechat_line)
    View viewWechatLine;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_contact_qq)
    TextView tvContactQq;
    @BindView(R.id.view_qq_line)
    View viewQqLine;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_contact_sex)
    TextView tvContactSex;
    @BindView(R.id.tv_contact_birthday)
    TextView tvContactBirthday;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.view_hobby_line)
    View viewHobbyLine;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.tv_contact_belong_customer)
    TextView tvContactBelongCustomer;
    @BindView(R.id.view_company_line)
    View viewCompanyLine;
    @BindView(R.id.ll_belong_company)
    LinearLayout llBelongCompany;
    @BindView(R.id.tv_contact_belong_stratum)
    TextView tvContactBelongStratum;
    @BindView(R.id.ll_belong_job)
    LinearLayout llBelongJob;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_contact_remark)
    TextView tvContactRemark;
    @BindView(R.id.tv_contact_belong_department)
    TextView tvContactBelongDepartment;

    private Unbinder unbinder;
    private ContactDetailContract.Presenter presenter;
    private String contactId;
    /**
     * Index into the four-entry colour table in the render methods, so it must be 0 to 3 whenever
     * the text logo is drawn; a missing argument leaves it 0.
     */
    private int bgColor;
    /**
     * Shared by both render methods: the image is centre-cropped, then passed through
     * GlideRoundTransform with 50, and white shows while loading or on a failed load.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .transform(new GlideRoundTransform(ZbjApplication.getInstance(), 50))
            .placeholder(R.color.white)
            .error(R.color.white);
    /**
     * Compared case-insensitively with "ZZ" in initData to choose between the user and contact
     * load paths.
     */
    private String contactType;
    /**
     * Taken from the presenter right after a load is started and shown in the company row only
     * when non-empty.
     */
    private String companyName;
    private String deleteId;
    /**
     * Set by the render methods and read by the dial and SMS taps; it stays null until loaded data
     * supplies a phone.
     */
    private String phoneNumber;
    /**
     * Created only when the editor returns without data, so onDestroyView must null-check it
     * before removing the pending reload.
     */
    private Handler handler;

    public static ContactDetailFragment newInstance(String ContactId, int color, String contactType) {
        ContactDetailFragment fragment = new ContactDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTACT_ID, ContactId);
        args.putInt(ARG_CONTACT_BG_COLOR, color);
        args.putString(ARG_CONTACT_TYPE, contactType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Without arguments, contactId stays null, and initData then sets the title bar but starts
        // no load.
        if (getArguments() != null) {
            contactId = getArguments().getString(ARG_CONTACT_ID);
            bgColor = getArguments().getInt(ARG_CONTACT_BG_COLOR);
            contactType = getArguments().getString(ARG_CONTACT_TYPE);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views and read the arguments. The presenter must
        // already be set by this point, because initData calls it without a null check.
        initData();
    }

    private void initData() {
        tvTitle.setText(getString(R.string.details));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        tvTopRight.setText(getString(R.string.edit));

        if (!TextUtils.isEmpty(contactId)) {
            // The user-record path hides the edit text; the contact path shows it.
            if ("ZZ".equalsIgnoreCase(contactType)) {
                presenter.loadUserInfo(contactId);
                companyName = presenter.getCompany();
                tvTopRight.setVisibility(View.GONE);
            } else {
                presenter.loadContactDetail(contactId);
                companyName = presenter.getCompany();
                tvTopRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // Shows the no-network banner while disconnected and hides it otherwise.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(ContactDetailContract.Presenter presenter) {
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
        // Drops a reload still queued from onActivityResult, so it cannot call the presenter after
        // the view is gone; the views are unbound last.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.unSubscribe();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_top_left, R.id.tv_dialing, R.id.tv_send_msg_click, R.id.rl_top_right})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.tv_dialing:
                // phoneNumber is empty until loaded data has a phone, so a tap before loading
                // finishes, or on a contact without a phone, shows the toast instead.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    // The dialer opens with FLAG_ACTIVITY_NEW_TASK; only the dialer screen is
                    // shown, and no call is placed from here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.phone_number_null), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_send_msg_click:
                // Same empty check as dialing; "smsto:" opens a message composer addressed to the
                // number.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Uri uri = Uri.parse("smsto:" + phoneNumber);
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.phone_number_null), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_top_right:
                Intent intentED = new Intent(getActivity(), EditContactActivity.class);
                // The editor receives the contact id under ".contact_id", and its result comes
                // back through onActivityResult with REQUEST_CODE_EDIT_CONTACT.
                intentED.putExtra(".contact_id", contactId);
                startActivityForResult(intentED, REQUEST_CODE_EDIT_CONTACT);
                break;
            default:
                break;
        }
    }

    /**
     * Fields the edit screen can clear are cleared when empty; sex and birthday keep their previous
     * text. The full name row is hidden when the name is empty.
     */
    @Override
    public void showContactDetail(ContactDetailInfo contactDetailInfo) {
        if (contactDetailInfo != null && contactDetailInfo.getData() != null) {
            String imageUrl = contactDetailInfo.getData().getHead();
            String contactName = contactDetailInfo.getData().getName();
            // An empty id keeps the previously stored deleteId.
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getId())) {
                deleteId = contactDetailInfo.getData().getId();
            }
            // A non-empty head URL shows the image; otherwise a coloured text badge is shown
            // instead.
            if (!TextUtils.isEmpty(imageUrl)) {
                ivContactLogo.setVisibility(View.VISIBLE);
                tvContactLogo.setVisibility(View.GONE);
                Glide.with(ZbjApplication.getInstance().getApplicationContext())
                        .load(imageUrl)
                        .apply(options)
                        .into(ivContactLogo);
            } else {
                ivContactLogo.setVisibility(View.GONE);
                tvContactLogo.setVisibility(View.VISIBLE);
                int[] ranColor = {0xFFFF9E5C, 0xFF60C5BA, 0xFF66A2D8, 0xFF6A60A9};
                if (!TextUtils.isEmpty(contactName)) {
                    String name = contactName;
                    // Only the last two characters fit in the badge: a name of "Alexander" shows
                    // "er", while a two-character name is shown whole.
                    if (name.length() > 2) {
                        String sName = name.substring(name.length() - 2);
                        tvContactLogo.setText(sName);
                    } else {
                        tvContactLogo.setText(name);
                    }
                } else {
                    tvContactLogo.setText("");
                }
                // The badge background must be a GradientDrawable, or the cast throws. A bgColor
                // of 2, for example, paints it 0xFF66A2D8.
                GradientDrawable gradientDrawable = (GradientDrawable) tvContactLogo.getBackground();
                gradientDrawable.setColor(ranColor[bgColor]);
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getName())) {
                tvContactFullName.setVisibility(View.VISIBLE);
                tvContactFullName.setText(contactDetailInfo.getData().getName());
            } else {
                tvContactFullName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getCallName())) {
            }
            // Assigned even when null or empty, so after a reload that lacks a phone, a dial tap
            // shows the toast.
            phoneNumber = contactDetailInfo.getData().getPhone();
            tvContactMobile.setText(phoneNumber);
            tvContactMail.setText(contactDetailInfo.getData().getEmail());
            tvContactWechat.setText(contactDetailInfo.getData().getWechat());
            tvContactQq.setText(contactDetailInfo.getData().getQq());
            // Only an exact "M" maps to male; any other non-empty value, "m" included, shows
            // female.
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getSex())) {
                if (contactDetailInfo.getData().getSex().equals("M"))
                    tvContactSex.setText(getString(R.string.male));
                else {
                    tvContactSex.setText(getString(R.string.female));
                }
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getBirthday())) {
                tvContactBirthday.setText(contactDetailInfo.getData().getBirthday());
            }
            tvHobby.setText(contactDetailInfo.getData().getHobby());
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getRemark())) {
                tvContactRemark.setText(contactDetailInfo.getData().getRemark());
            } else
                tvContactRemark.setText("");
            // The company text comes from the presenter, not from the loaded record.
            if (!TextUtils.isEmpty(companyName)) {
                tvContactBelongCustomer.setText(companyName);
            }
            tvContactBelongDepartment.setText(contactDetailInfo.getData().getDepartment());
            tvContactBelongStratum.setText(contactDetailInfo.getData().getPost());
        }
    }

    @Override
    public void deleteContactSuccess(SimpleResult simpleResult) {
        // Any code other than 200 shows the server message in a dialog and keeps the screen open;
        // 200 returns RESULT_OK and closes the host activity.
        if (simpleResult.getCode() != 200) {
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void displayUserInfo(UserInfo contactDetailInfo) {
        // Follows the same avatar and name steps as showContactDetail, with a few differences.
        // Phone, email, sex and birthday change only when the new value is non-empty. The remark
        // comes from the description. The department is cleared when empty. The wechat, QQ, hobby,
        // company and job rows, plus four of their divider lines, are always hidden.
        if (contactDetailInfo != null && contactDetailInfo.getData() != null) {
            String imageUrl = contactDetailInfo.getData().getHead();
            String contactName = contactDetailInfo.getData().getName();
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getId())) {
                deleteId = contactDetailInfo.getData().getId();
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                ivContactLogo.setVisibility(View.VISIBLE);
                tvContactLogo.setVisibility(View.GONE);
                Glide.with(ZbjApplication.getInstance().getApplicationContext())
                        .load(imageUrl)
                        .apply(options)
                        .into(ivContactLogo);
            } else {
                ivContactLogo.setVisibility(View.GONE);
                tvContactLogo.setVisibility(View.VISIBLE);
                int[] ranColor = {0xFFFF9E5C, 0xFF60C5BA, 0xFF66A2D8, 0xFF6A60A9};
                if (!TextUtils.isEmpty(contactName)) {
                    String name = contactName;
                    if (name.length() > 2) {
                        String sName = name.substring(name.length() - 2);
                        tvContactLogo.setText(sName);
                    } else {
                        tvContactLogo.setText(name);
                    }
                } else {
                    tvContactLogo.setText("");
                }
                GradientDrawable gradientDrawable = (GradientDrawable) tvContactLogo.getBackground();
                gradientDrawable.setColor(ranColor[bgColor]);
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getName())) {
                tvContactFullName.setVisibility(View.VISIBLE);
                tvContactFullName.setText(contactDetailInfo.getData().getName());
            } else {
                tvContactFullName.setVisibility(View.GONE);
            }
            // An empty phone leaves phoneNumber unchanged, which on a first load means null, so
            // dial and SMS show the toast.
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getPhone())) {
                phoneNumber = contactDetailInfo.getData().getPhone();
                tvContactMobile.setText(phoneNumber);
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getEmail())) {
                tvContactMail.setText(contactDetailInfo.getData().getEmail());
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getSex())) {
                if (contactDetailInfo.getData().getSex().equals("M")) {
                    tvContactSex.setText(getString(R.string.male));
                } else {
                    tvContactSex.setText(getString(R.string.female));
                }
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getBirthday())) {
                tvContactBirthday.setText(contactDetailInfo.getData().getBirthday());
            }
            if (!TextUtils.isEmpty(companyName)) {
                tvContactBelongCustomer.setText(companyName);
            }
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getDescription())) {
                tvContactRemark.setText(contactDetailInfo.getData().getDescription());
            } else
                tvContactRemark.setText("");
            if (!TextUtils.isEmpty(contactDetailInfo.getData().getDepartmentName())) {
                tvContactBelongDepartment.setText(contactDetailInfo.getData().getDepartmentName());
            } else {
                tvContactBelongDepartment.setText("");
            }
            viewWechatLine.setVisibility(View.GONE);
            viewQqLine.setVisibility(View.GONE);
            viewHobbyLine.setVisibility(View.GONE);
            viewCompanyLine.setVisibility(View.GONE);
            llWechat.setVisibility(View.GONE);
            llQq.setVisibility(View.GONE);
            llHobby.setVisibility(View.GONE);
            llBelongCompany.setVisibility(View.GONE);
            llBelongJob.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit request is handled; a cancel, or any other request
        // code, leaves this screen untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT_CONTACT) {
            if (data != null) {
                // A delete_status of 1 makes this screen return RESULT_OK to its own caller and
                // close. Data carrying any other status does nothing: no reload happens and no
                // result is set.
                if (data.getIntExtra("delete_status", 0) == 1) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            } else {
                // When the editor returns no data, the contact detail is reloaded after 1000 ms.
                // This always goes through the contact path, whatever the type. The handler is
                // kept in a field so onDestroyView can cancel the reload.
                if (!TextUtils.isEmpty(contactId)) {
                    handler = new Handler();
                    handler.postDelayed(() -> presenter.loadContactDetail(contactId), 1000);
                }
                // RESULT_OK is set without finishing, so the caller receives it once this screen
                // is later closed.
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }
}
