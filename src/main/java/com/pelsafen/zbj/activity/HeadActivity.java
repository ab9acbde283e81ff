/*
 * Hosts the head image screen. onCreate reads a from-type code and an image URL from the intent,
 * then obtains a HeadFragment built with both values. It then builds the Dagger component whose
 * module wraps that fragment, which injects headPresenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerHeadComponent;
import com.pelsafen.zbj.activity.module.HeadModule;
import com.pelsafen.zbj.presenter.HeadPresenter;
import com.pelsafen.zbj.view.fragment.HeadFragment;

import javax.inject.Inject;

public class HeadActivity extends BaseActivity {
    /**
     * These codes are stored under ARG_FROM_TYPE and passed to the fragment as given.
     * FROM_PERSONAL is the default when the extra is missing.
     */
    public static final int FROM_PERSONAL = 0;
    public static final int FROM_CONTACT = 1;
    public static final String ARG_FROM_TYPE = "from_type";
    public static final String IMAGE_URL = "image_url";

    @Inject
    HeadPresenter headPresenter;
    private int fromType = FROM_PERSONAL;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // Runs before the fragment lookup so that the lambda receives the intent values and not
        // the field defaults.
        initIntent();
        HeadFragment headFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> HeadFragment.newInstance(fromType, imageUrl));
        DaggerHeadComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .headModule(new HeadModule(headFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // For example, an intent with only IMAGE_URL gives fromType 0 (FROM_PERSONAL) along with
        // that URL. With neither extra, the fragment gets 0 and null.
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, FROM_PERSONAL);
        imageUrl = getIntent().getStringExtra(IMAGE_URL);
    }
}
