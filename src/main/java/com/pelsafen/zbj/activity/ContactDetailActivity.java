/*
 * Reads a background color, a contact id and a contact type from the launching Intent and passes
 * them to a ContactDetailFragment shown in the container layout. It then injects
 * ContactDetailPresenter through a component whose module wraps that fragment. initIntent has to
 * run before the fragment lookup, because the fragment factory reads the three fields it fills.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerContactDetailComponent;
import com.pelsafen.zbj.activity.module.ContactDetailModule;
import com.pelsafen.zbj.presenter.ContactDetailPresenter;
import com.pelsafen.zbj.view.fragment.ContactDetailFragment;

import javax.inject.Inject;

public class ContactDetailActivity extends BaseActivity {

    @Inject
    ContactDetailPresenter contactDetailPresenter;

    /**
     * Holds the fragment returned by findOrAddFragment; the module below receives this same
     * instance.
     */
    ContactDetailFragment contactDetailFragment;

    /**
     * Intent extra keys; callers must put their values under these exact strings for initIntent to
     * find them.
     */
    public static final String CONTACT_BG_COLOR = ".contact_bg_color";
    public static final String CONTACT_ID = ".contact_id";
    public static final String ARG_CONTACT_TYPE = ".arg_contact_type";
    private int color;
    private String ContactId;
    private String  contactType;

    /**
     * ==========================================
     * Activity生命周期
     * ==========================================
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        ButterKnife.bind(this);

        initIntent();

        contactDetailFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ContactDetailFragment.newInstance(ContactId, color,contactType));

        DaggerContactDetailComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .contactDetailModule(new ContactDetailModule(contactDetailFragment))
                .build()
                .inject(this);

    }

    private void initIntent() {
        // A missing color extra yields 0 and missing string extras yield null, and those values
        // reach ContactDetailFragment.newInstance unchanged.
        color = getIntent().getIntExtra(CONTACT_BG_COLOR, 0);
        ContactId = getIntent().getStringExtra(CONTACT_ID);
        contactType = getIntent().getStringExtra(ARG_CONTACT_TYPE);
    }
}
