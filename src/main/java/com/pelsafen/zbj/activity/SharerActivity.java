/*
 * Hosts SharerFragment for listing or choosing followers in one of six modes, from plain listing
 * through multi-select and single-select to assigning a follower. onCreate reads four extras from
 * the intent: the mode, the principal user id, any already assigned sharers as a parcelable list,
 * and a list of customer ids. It then finds or adds the fragment with all four and builds the
 * Dagger component with that fragment to inject sharerPresenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerSharerComponent;
import com.pelsafen.zbj.activity.module.SharerModule;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.presenter.SharerPresenter;
import com.pelsafen.zbj.view.fragment.SharerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SharerActivity extends BaseActivity {

    /**
     * 跳转参数key：类型
     */
    public static final String ARG_FROM_TYPE = "from_type";

    /**
     * 跳转参数key：责任人id
     */
    public static final String EXTRA_PRINCIPAL_USER_ID = "principalUserId";
    /**
     * 跳转参数key：已分配的跟进人数据
     */
    public static final String EXTRA_SHARER_LIST = "sharer_list";
    /**
     * 跳转参数key：待分配的跟进人 客户Id
     */
    public static final String EXTRA_ASSIGN_CUSTOMER_ID = "assign_customer_id";

    /**
     * 类型：普通
     */
    public static final int TYPE_NORMAL = 0;
    /**
     * 类型：多选
     */
    public static final int TYPE_CHECK_MULTIPLE = 1;
    /**
     * 类型：单选
     */
    public static final int TYPE_CHECK_SINGLE = 2;
    /**
     * 类型：展示录入数据
     */
    public static final int TYPE_SHOW_ENTER_DATA = 3;
    /**
     * 类型：待分配跟进人单选
     */
    public static final int TYPE_CHECK_ASSIGN_FOLLOWER = 4;
    /**
     * 类型：公客待分配跟进人单选，跟进人为不限
     */
    public static final int TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER = 5;

    /**
     * Package-visible for SharerActivity_MembersInjector; null until the final inject(this).
     */
    @Inject
    SharerPresenter sharerPresenter;

    private int fromType = TYPE_NORMAL;
    private String principalUserId;
    /**
     * Each element must be Parcelable, because the list arrives via getParcelableArrayListExtra.
     */
    private ArrayList<Sharer.DataEntity.ContentEntity> sharerList;
    /**
     * Customer ids read from the EXTRA_ASSIGN_CUSTOMER_ID string list.
     */
    private List<String> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // Runs first because the fragment factory lambda reads all four fields.
        initIntent();
        SharerFragment sharerFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> SharerFragment.newInstance(fromType, principalUserId, sharerList,ids));

        DaggerSharerComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .sharerModule(new SharerModule(sharerFragment))
                .build().inject(this);

    }

    private void initIntent() {
        // A missing mode falls back to TYPE_NORMAL (0); missing list or id extras leave their
        // fields null, and those nulls go straight to SharerFragment.newInstance.
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_NORMAL);
        sharerList = getIntent().getParcelableArrayListExtra(EXTRA_SHARER_LIST);
        principalUserId = getIntent().getStringExtra(EXTRA_PRINCIPAL_USER_ID);
        // Read as a string ArrayList, so callers must store a string ArrayList under this key
        // rather than a single id.
        ids = getIntent().getStringArrayListExtra(EXTRA_ASSIGN_CUSTOMER_ID);
    }
}
