/*
 * Shows the contact editing screen. The launching intent may carry a parcelable contact, a contact
 * id and a from-type code. onCreate copies these into fields and passes all three to
 * EditContactFragment.newInstance through the supplier lambda. It then builds the Dagger component
 * with a module wrapping that fragment, so the presenter gets injected.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerEditContactComponent;
import com.pelsafen.zbj.activity.module.EditContactModule;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.presenter.EditContactPresenter;
import com.pelsafen.zbj.view.fragment.EditContactFragment;

import javax.inject.Inject;

public class EditContactActivity extends BaseActivity {
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_CONTACT_ID = ".contact_id";
    /**
     * These are the values stored under ARG_FROM_TYPE. TYPE_NORMAL is also the fallback when the
     * intent has no such extra.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RETURN_CONTACT = 1;
    public static final String ARG_FROM_TYPE = "from_type";
    @Inject
    EditContactPresenter presenter;
    EditContactFragment editContactFragment;
    private ContactPersonDTO contact;
    private int fromType = TYPE_NORMAL;
    private String contactId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // This runs before the fragment lookup so that the lambda sees the extras and not the
        // field defaults (TYPE_NORMAL and nulls).
        initIntent();
        editContactFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> EditContactFragment.newInstance(fromType, contactId, contact));
        DaggerEditContactComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .editContactModule(new EditContactModule(editContactFragment))
                .build()
                .inject(this);
    }

    private void initIntent() {
        // Each read falls back on its own: a missing contact or id gives null, and a missing
        // from-type gives TYPE_NORMAL. For example, an intent carrying only the id extra produces
        // newInstance(0, id, null).
        contact = getIntent().getParcelableExtra(EXTRA_CONTACT);
        fromType = getIntent().getIntExtra(ARG_FROM_TYPE, TYPE_NORMAL);
        contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
    }


}
