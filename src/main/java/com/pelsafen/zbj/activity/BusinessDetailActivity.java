/*
 * Hosts the business detail screen. It reads an id and a form type from the intent, finds or adds
 * a BusinessDetailFragment with them, and injects the presenter through a Dagger component that
 * wraps that fragment. It also keeps a status string for other code to set and read, and
 * reLoadInfo asks the fragment to reload while marking the result as OK.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerBusinessDetailComponent;
import com.pelsafen.zbj.activity.module.BusinessDetailModule;
import com.pelsafen.zbj.presenter.BusinessDetailPresenter;
import com.pelsafen.zbj.view.fragment.BusinessDetailFragment;

import javax.inject.Inject;

/**
 * 商机详情
 */
public class BusinessDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = ".id";
    public static final String FORM_TYPE = "form_type";
    /**
     * FORM_TYPE defaults to 0 when absent, a value distinct from FORM_CUSTOMER (1).
     */
    public static final int FORM_CUSTOMER = 1;

    @Inject
    BusinessDetailPresenter businessDetailPresenter;
    private String id;
    /**
     * Set only through setCurStatus; null until then.
     */
    private String curStatus;
    private BusinessDetailFragment businessDetailFragment;
    private int formType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();

        businessDetailFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> BusinessDetailFragment.newInstance(id, formType));

        DaggerBusinessDetailComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .businessDetailModule(new BusinessDetailModule(businessDetailFragment))
                .build().inject(this);
    }

    private void initIntent() {
        id = getIntent().getStringExtra(EXTRA_ID);
        formType = getIntent().getIntExtra(FORM_TYPE, 0);
    }

    public void setCurStatus(String curStatus) {
        this.curStatus = curStatus;
    }

    public String getCurStatus() {
        return curStatus;
    }

    /**
     * Reloading is skipped if the fragment is null, but RESULT_OK is set in every case. An
     * activity that started this one for a result therefore sees OK once it finishes.
     */
    public void reLoadInfo() {
        if(businessDetailFragment != null) {
            businessDetailFragment.loadInfo();
        }
        setResult(RESULT_OK);
    }
}
