/*
 * Shows the add-contact screen in a single fragment container, passing an optional contact, the
 * customer id, from_type and a data-source string to the fragment, then injects the presenter
 * through a component built around that fragment.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerAddContactComponent;
import com.pelsafen.zbj.activity.module.AddContactModule;
import com.pelsafen.zbj.model.http.entity.ContactPersonDTO;
import com.pelsafen.zbj.presenter.AddContactPresenter;
import com.pelsafen.zbj.view.fragment.AddContactFragment;

import javax.inject.Inject;

/**
 * Hosts AddContactFragment; without from_type the new contact is returned to the caller under
 * "contact" instead of being saved.
 */
public class AddContactActivity extends BaseActivity {
    public static final String ARG_FROM_TYPE = "from_type";
    public static final String EXTRA_CONTACT = "contact";
    public static final String EXTRA_CUSTOMER_ID = "customer_id";
    public static final String EXTRA_CONTACT_DATA_SOURCE = "contact_data_source";

    @Inject
    AddContactPresenter addContactPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Read eagerly although only the factory uses it; a missing extra gives null.
        ContactPersonDTO contact = getIntent().getParcelableExtra(EXTRA_CONTACT);
        // newInstance takes the contact first and from_type third; a missing from_type becomes 0.
        // On recreation the fragment already in the container is reused and these extras are not
        // read again.
        AddContactFragment addContactFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> AddContactFragment.newInstance(contact,
                        getIntent().getStringExtra(EXTRA_CUSTOMER_ID),
                        getIntent().getIntExtra(ARG_FROM_TYPE, 0),
                        getIntent().getStringExtra(EXTRA_CONTACT_DATA_SOURCE)));

        // Built after the fragment is resolved, because AddContactModule takes it.
        DaggerAddContactComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .addContactModule(new AddContactModule(addContactFragment))
                .build().inject(this);
    }
}
