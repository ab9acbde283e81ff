/*
 * Hosts a ReceiveMoneySchemeFragment configured from intent extras: a mode, an optional scheme
 * object, and company, customer and order ids. The extras are read first, then the fragment is
 * found or created with them. A Dagger component built around that fragment then injects the
 * presenter into this activity.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerReceiveMoneySchemeComponent;
import com.pelsafen.zbj.activity.module.ReceiveMoneySchemeModule;
import com.pelsafen.zbj.model.http.entity.ReceiveMoneySchemeDTO;
import com.pelsafen.zbj.presenter.ReceiveMoneySchemePresenter;
import com.pelsafen.zbj.view.fragment.ReceiveMoneySchemeFragment;

import javax.inject.Inject;

public class ReceiveMoneySchemeActivity extends BaseActivity {

    /**
     * Mode values passed under ARG_FROM_TYPE; this class itself uses only TYPE_ADD, as the
     * default.
     */
    public static final int TYPE_ADD=0;
    public static final int TYPE_EDIT=1;
    public static final int TYPE_UPLOAD_ADD=2;
    public static final int TYPE_UPLOAD_EDIT=3;
    public static final String ARG_FROM_TYPE="from_type";
    /**
     * Key for a Parcelable ReceiveMoneySchemeDTO, which is read as null when absent.
     */
    public static final String EXTRA_RECEIVE_MONEY_SCHEME = "receive_money_scheme";
    public static final String EXTRA_CUSTOMER_ID="customer_id";
    /**
     * This key is "companyId" while the others are snake_case, so callers must use the constant.
     */
    public static final String EXTRA_COMPANY_ID="companyId";
    public static final String EXTRA_ORDER_ID="order_id";

    @Inject
    ReceiveMoneySchemePresenter receiveMoneySchemePresenter;

    /**
     * Starts at TYPE_ADD (0) and is overwritten by initIntent.
     */
    private int fromType=0;

    private ReceiveMoneySchemeDTO receiveMoneyScheme;
    private String companyId;
    private String customerId;

    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // All five fields must be set before the lambda below reads them.
        initIntent();
        ReceiveMoneySchemeFragment receiveMoneySchemeFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ReceiveMoneySchemeFragment.
                        newInstance(fromType,receiveMoneyScheme,companyId,customerId,orderId));

        // The component is built after the fragment exists because the module takes it;
        // inject(this) fills receiveMoneySchemePresenter.
        DaggerReceiveMoneySchemeComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .receiveMoneySchemeModule(new ReceiveMoneySchemeModule(receiveMoneySchemeFragment)).build().inject(this);
    }

    private void initIntent() {
        // A missing mode extra falls back to TYPE_ADD, while the scheme and the three id strings
        // stay null when missing.
        fromType=getIntent().getIntExtra(ARG_FROM_TYPE,TYPE_ADD);
        receiveMoneyScheme=getIntent().getParcelableExtra(EXTRA_RECEIVE_MONEY_SCHEME);
        companyId=getIntent().getStringExtra(EXTRA_COMPANY_ID);
        customerId=getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        orderId=getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

}
