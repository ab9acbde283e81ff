/*
 * Opens the business editing screen for the business id passed in the launching intent. onCreate
 * reads that id first, then finds or adds an EditBusinessFragment built with it. Finally it builds
 * the Dagger component, whose module wraps that fragment, to inject the presenter.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerEditBusinessComponent;
import com.pelsafen.zbj.activity.module.EditBusinessModule;
import com.pelsafen.zbj.presenter.EditBusinessPresenter;
import com.pelsafen.zbj.view.fragment.EditBusinessFragment;

import javax.inject.Inject;

public class EditBusinessActivity extends BaseActivity {
    public static final String EXTRA_BUSINESS_ID = "business_id";
    @Inject
    EditBusinessPresenter presenter;
    private String businessId;
    private EditBusinessFragment editBusinessFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // This must run before the fragment lookup. The lambda reads businessId when it is
        // invoked, so running the lookup first would pass null.
        initIntent();

        editBusinessFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> EditBusinessFragment.newInstance(businessId));
        DaggerEditBusinessComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .editBusinessModule(new EditBusinessModule(editBusinessFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // The value is null when the extra is absent, and that null goes to
        // EditBusinessFragment.newInstance unchanged.
        businessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
    }
}
