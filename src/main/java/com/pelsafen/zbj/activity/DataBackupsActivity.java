/*
 * Shows the data backups screen. It inflates a container layout, puts a DataBackupsFragment into
 * it, and then builds a Dagger component around that fragment to inject the presenter. The
 * fragment must exist before the component is built, because the module is constructed with it.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerDataBackupsComponent;
import com.pelsafen.zbj.activity.module.DataBackupsModule;
import com.pelsafen.zbj.presenter.DataBackupsPresenter;
import com.pelsafen.zbj.view.fragment.DataBackupsFragment;

import javax.inject.Inject;

public class DataBackupsActivity extends BaseActivity {
    @Inject
    DataBackupsPresenter dataBackupsPresenter;
    private DataBackupsFragment dataBackupsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        // The lambda creates a new fragment only if the helper calls it. Whichever fragment is
        // returned is the one handed to the module below.
        dataBackupsFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> DataBackupsFragment.newInstance());
        // dataBackupsPresenter stays null until inject(this) returns, at the very end of onCreate.
        DaggerDataBackupsComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .dataBackupsModule(new DataBackupsModule(dataBackupsFragment))
                .build()
                .inject(this);
    }
}
