/*
 * Shows one sharer's details. onCreate reads the id extra and finds or adds SharerDetailsFragment
 * for that id. It then builds the Dagger component around the fragment and injects the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerSharerDetailsComponent;
import com.pelsafen.zbj.activity.module.SharerDetailsModule;
import com.pelsafen.zbj.presenter.SharerDetailsPresenter;
import com.pelsafen.zbj.view.fragment.SharerDetailsFragment;

import javax.inject.Inject;

public class SharerDetailsActivity extends BaseActivity {

    /**
     * 跳转参数key：id
     */
    public static final String EXTRA_ID = ".id";

    /**
     * Package-visible for SharerDetailsActivity_MembersInjector; set only once inject(this) runs.
     */
    @Inject
    SharerDetailsPresenter sharerDetailsPresenter;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // Must come before the fragment factory, which captures id.
        initIntent();
        SharerDetailsFragment sharerDetailsFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> SharerDetailsFragment.newInstance(id));

        // The module needs the fragment, so this step follows the fragment lookup.
        DaggerSharerDetailsComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .sharerDetailsModule(new SharerDetailsModule(sharerDetailsFragment))
                .build().inject(this);
    }

    private void initIntent() {
        // The key is ".id", with a leading dot; without this extra, id is null and the fragment is
        // created with a null id.
        id = getIntent().getStringExtra(EXTRA_ID);
    }
}
