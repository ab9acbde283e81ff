/*
 * Opens a briefing list fragment configured from the launching Intent, including a parcelable list
 * of SimpleDetail titles. Its presenter is injected through a Dagger component built with that
 * fragment. initIntent fills the fields before the fragment factory lambda reads them, and the
 * fragment goes to the module only after it exists. Back presses go to the fragment first, with a
 * guard for a null fragment.
 */
package com.pelsafen.zbj.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerResultBriefingListComponent;
import com.pelsafen.zbj.activity.module.ResultBriefingListModule;
import com.pelsafen.zbj.model.http.entity.SimpleDetail;
import com.pelsafen.zbj.presenter.ResultBriefingListPresenter;
import com.pelsafen.zbj.view.fragment.ResultBriefingListFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class ResultBriefingListActivity extends BaseActivity {
    /**
     * Intent keys: EXTRA_TITLE_LIST carries an ArrayList of SimpleDetail Parcelables,
     * ARG_FROM_TYPE an int, and the rest Strings.
     */
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_TITLE_LIST = "title_list";
    public final static String EXTRA_REPORT_TYPE = "report_type";
    public final static String EXTRA_REPORT_DETAIL = "report_detail";
    public final static String ARG_FROM_TYPE = "from_type";
    public final static String EXTRA_SELECTED_PERSON_ID = "selected_person_id";
    /**
     * Values for from_type; TYPE_CUSTOMER (0) is used when the extra is absent.
     */
    public final static int TYPE_CUSTOMER = 0;
    public final static int TYPE_ORDER = 1;
    public final static int TYPE_FOLLOW = 2;
    public final static int TYPE_ALLOCATION = 3;
    public final static int TYPE_OUTWORK = 4;

    private int fromType = 0;
    private String title;
    /**
     * Null when the Intent has no title_list extra; it is passed to the fragment as it is.
     */
    private ArrayList<SimpleDetail> originalTitleList;
    private String reportType;
    private String reportDetail;
    private String selectedPersonId;
    private ResultBriefingListFragment resultBriefingListFragment;

    @Inject
    ResultBriefingListPresenter resultBriefingListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        initIntent();
        resultBriefingListFragment = ActivityUtils.findOrAddFragment(getSupportFragmentManager(),
                R.id.fragment_container, () -> ResultBriefingListFragment.newInstance(fromType, title, selectedPersonId,
                        reportType, reportDetail, originalTitleList));

        DaggerResultBriefingListComponent.builder()
                .applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .resultBriefingListModule(new ResultBriefingListModule(resultBriefingListFragment)).build().inject(this);

    }

    private void initIntent(){
        fromType = getIntent().getIntExtra(ResultBriefingListActivity.ARG_FROM_TYPE, TYPE_CUSTOMER);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        selectedPersonId = getIntent().getStringExtra(EXTRA_SELECTED_PERSON_ID);
        reportType = getIntent().getStringExtra(EXTRA_REPORT_TYPE);
        reportDetail = getIntent().getStringExtra(EXTRA_REPORT_DETAIL);
        // Reads the list back as Parcelables typed to SimpleDetail, so callers must store it with
        // putParcelableArrayListExtra under EXTRA_TITLE_LIST.
        originalTitleList = getIntent().getParcelableArrayListExtra(EXTRA_TITLE_LIST);
    }

    @Override
    public void onBackPressed() {
        // With a null fragment a press does nothing at all; otherwise default handling runs only
        // when the fragment returns false.
        if(resultBriefingListFragment != null && !resultBriefingListFragment.onBackPressed()){
            super.onBackPressed();
        }
    }

}
