/*
 * Hosts an OrderStopDeleteFragment for one order in either stop or delete mode, both values read
 * from the launching Intent. The extras are read before the fragment factory runs, then a Dagger
 * component built with a module that takes the fragment injects the presenter. No back-press
 * override, so back uses the default activity behaviour.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerOrderStopDeleteComponent;
import com.pelsafen.zbj.activity.module.OrderStopDeleteModule;
import com.pelsafen.zbj.presenter.OrderStopDeletePresenter;
import com.pelsafen.zbj.view.fragment.OrderStopDeleteFragment;

import javax.inject.Inject;

public class OrderStopDeleteActivity extends BaseActivity {

    public static final String ARG_FROM_TYPE = "from_type";

    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Mode values passed in ARG_FROM_TYPE; a missing extra is read as TYPE_STOP.
     */
    public static final int TYPE_STOP = 1;
    public static final int TYPE_DELETE = 2;

    /**
     * Holds 0 until initIntent runs, which overwrites it with the extra or TYPE_STOP.
     */
    private int fromType;
    private String orderId;

    private OrderStopDeleteFragment orderStopDeleteFragment;

    @Inject
    OrderStopDeletePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        initIntent();

        orderStopDeleteFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> OrderStopDeleteFragment.newInstance(fromType, orderId));

        DaggerOrderStopDeleteComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .orderStopDeleteModule(new OrderStopDeleteModule(orderStopDeleteFragment)).build().inject(this);
    }

    private void initIntent(){
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_STOP);
        // Left null when the caller does not supply it, and passed to the fragment as null.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

}
