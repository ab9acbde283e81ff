/*
 * Hosts a PersonalInformationFragment, created without arguments, in the container layout and
 * injects the presenter through a Dagger component whose module takes that fragment. There is no
 * back-press override and no Intent reading, so back uses the default activity behaviour.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerPersonalInformationComponent;
import com.pelsafen.zbj.activity.module.PersonalInformationModule;
import com.pelsafen.zbj.presenter.PersonalInformationPresenter;
import com.pelsafen.zbj.view.fragment.PersonalInformationFragment;

import javax.inject.Inject;

public class PersonalInformationActivity extends BaseActivity {

    @Inject
    PersonalInformationPresenter personalInformationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Comes after setContentView so the views to bind are already inflated.
        ButterKnife.bind(this);
        // Kept local because only the module constructor below needs the fragment.
        PersonalInformationFragment personalInformationFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> PersonalInformationFragment.newInstance());

        // Runs after the lookup since PersonalInformationModule takes the fragment as its
        // argument.
        DaggerPersonalInformationComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .personalInformationModule(new PersonalInformationModule(personalInformationFragment)).build().inject(this);
    }
}
