/*
 * Reads a title, a data-source value and a department id from the launching Intent, then creates
 * or finds a ContactLevelManageFragment built from them in the container layout. It injects
 * ContactsLevelPresenter through DaggerContactsLevelComponent with a ContactsLevelModule around
 * that fragment. The Intent reads must happen before the fragment lookup, because the fragment
 * factory uses the fields they set.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerContactsLevelComponent;
import com.pelsafen.zbj.activity.module.ContactsLevelModule;
import com.pelsafen.zbj.presenter.ContactsLevelPresenter;
import com.pelsafen.zbj.view.fragment.ContactLevelManageFragment;

import javax.inject.Inject;

/**
 * 机构/部门/个人管理页面
 */
public class ContactsLevelManageActivity extends BaseActivity {

    @Inject
    ContactsLevelPresenter presenter;
    /**
     * Extra keys for the three values; whoever launches this screen must use these same strings.
     */
    public static final String CONTACT_TITLE_VALUE = "contactTitle";
    public static final String CONTACT_DATA_SOURCE = "dataSource";
    public static final String CONTACT_DEPARTMENT_ID = "departmentId";
    /**
     * Set by initIntent and passed straight to ContactLevelManageFragment.newInstance.
     */
    private String titleValue;
    private String dataSource="";
    private String departmentId="";
    private ContactLevelManageFragment fragment;

    /**********************************************
     * 生命周期
     *********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        initIntent();

        //初始化Fragment
        // Added before injection because the module wraps this same fragment.
        fragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ContactLevelManageFragment.newInstance(titleValue,dataSource,departmentId));

        //依赖注入
        DaggerContactsLevelComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .contactsLevelModule(new ContactsLevelModule(fragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // getStringExtra returns null for a missing key, so each of these fields is replaced by
        // null when its extra is absent, including the two that start as empty strings.
        titleValue = getIntent().getStringExtra(CONTACT_TITLE_VALUE);
        dataSource= getIntent().getStringExtra(CONTACT_DATA_SOURCE);
        departmentId= getIntent().getStringExtra(CONTACT_DEPARTMENT_ID);
    }
}
