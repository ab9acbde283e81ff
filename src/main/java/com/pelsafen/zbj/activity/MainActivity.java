/*
 * Hosts four tab fragments in one container and switches between them from a bottom RadioGroup.
 * onCreate reads push extras from the launching intent, configures Umeng analytics, reuses or adds
 * the four fragments, then builds the Dagger component with those fragment instances and injects
 * the four presenters. Tab clicks reach switchPage through onCheckedChanged, which commits one
 * transaction that shows the chosen fragment and hides the other three. onNewIntent selects a tab
 * by checking its radio button, and the back key is offered first to the home fragment.
 */
package com.pelsafen.zbj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.pelsafen.library.activity.BaseActivity;
import com.pelsafen.library.util.ActivityUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.ZbjApplication;
import com.pelsafen.zbj.activity.component.DaggerMainComponent;
import com.pelsafen.zbj.activity.module.BusinessAssistantModule;
import com.pelsafen.zbj.activity.module.ContactsModule;
import com.pelsafen.zbj.activity.module.HomePageModule;
import com.pelsafen.zbj.activity.module.MeModule;
import com.pelsafen.zbj.presenter.BusinessAssistantPresenter;
import com.pelsafen.zbj.presenter.ContactsPresenter;
import com.pelsafen.zbj.presenter.HomePagePresenter;
import com.pelsafen.zbj.presenter.MePresenter;
import com.pelsafen.zbj.view.fragment.BusinessAssistantFragment;
import com.pelsafen.zbj.view.fragment.ContactsFragment;
import com.pelsafen.zbj.view.fragment.HomePageFragment;
import com.pelsafen.zbj.view.fragment.MeFragment;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Intent extra key read by onNewIntent; its int value is expected to be one of the four
     * positions below.
     */
    public static final String POSITION = "position";
    /**
     * Tab positions used by switchPage and onNewIntent; POSITION_MESSAGE maps to the business
     * assistant fragment, not to a separate message fragment.
     */
    private static final int POSITION_HOME_PAGE = 0;
    private static final int POSITION_ADDRESS_LIST = 1;
    private static final int POSITION_MESSAGE = 2;
    private static final int POSITION_ME = 3;
    /**
     * onCreate reads these extras by the literal strings "push_key" and "push_value", which equal
     * these constants, so a rename has to be made in both places.
     */
    public static final String PUSH_KEY = "push_key";
    public static final String PUSH_VALUE = "push_value";
    /**
     * New-message badge; shown or hidden through showNewMessageRemind and set to GONE whenever the
     * message tab is opened.
     */
    @BindView(R.id.is_new_message)
    View isNewMessage;
    @BindView(R.id.rb_address_list)
    RadioButton rbAddressList;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * All four presenter fields stay null until inject(this) runs near the end of onCreate.
     */
    @Inject
    HomePagePresenter homePagePresenter;
    @Inject
    ContactsPresenter contactsPresenter;
    @Inject
    MePresenter mePresenter;
    @Inject
    BusinessAssistantPresenter businessAssistantPresenter;

    /**
     * Fragment references used for show and hide; after a restore they point at the instances the
     * fragment manager brought back rather than at fresh ones.
     */
    private HomePageFragment homePageFragment;
    private ContactsFragment contactsFragment;
    private MeFragment meFragment;
    private BusinessAssistantFragment businessAssistantFragment;
    private String pushKey;
    private String pushValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // Null when the launching intent carries no such extra; both values are passed on
        // unchanged to enterDetail.
        pushKey = getIntent().getStringExtra("push_key");
        pushValue = getIntent().getStringExtra("push_value");

        /**设置组件化的Log开关**/

        //参数：boolean 默认为false，如需查看LOG设置为true
        UMConfigure.setLogEnabled(true);

        /**设置日志加密**/

        //参数：加密布尔值
        UMConfigure.setEncryptEnabled(true);

        /**选用MobclickAgent.EScenarioType 枚举类型**/
        //参数1：Context，建议使用当前Activity的实例，也可以是ApplicationContext（此方法可以单独调用）
        //参数2：MobclickAgent.EScenarioType.E_UM_NORMAL 普通统计场景类型
        //参数2：MobclickAgent.EScenarioType.E_UM_GAME  游戏场景类型
        //参数2：MobclickAgent.EScenarioType.E_UM_ANALYTICS_OEM 统计盒子OEM场景类型
        //参数2：MobclickAgent.EScenarioType.E_UM_GAME_OEM  游戏盒子OEM场景类型
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);

        // The argument is in milliseconds, so this is one second.
        MobclickAgent.setSessionContinueMillis(1000);

        // After a restart the fragment manager has already re-added the old fragments; picking
        // them out here keeps the null checks below from adding a second copy of each into the
        // container.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomePageFragment) {
                    homePageFragment = (HomePageFragment) fragment;
                } else if (fragment instanceof ContactsFragment) {
                    contactsFragment = (ContactsFragment) fragment;
                } else if (fragment instanceof MeFragment) {
                    meFragment = (MeFragment) fragment;
                } else if (fragment instanceof BusinessAssistantFragment) {
                    businessAssistantFragment = (BusinessAssistantFragment) fragment;
                }
            }
        }

        // All four fragments are added up front (or reused when restored), so each is in the
        // container before the transaction in switchPage hides or shows it.
        if (homePageFragment == null) {
            homePageFragment = HomePageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), homePageFragment, R.id.fragment_container);
        }
        if (contactsFragment == null) {
            contactsFragment = ContactsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), contactsFragment, R.id.fragment_container);
        }
        if (meFragment == null) {
            meFragment = MeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), meFragment, R.id.fragment_container);
        }
        if (businessAssistantFragment == null) {
            businessAssistantFragment = BusinessAssistantFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), businessAssistantFragment, R.id.fragment_container);
        }

        // Must follow the fragment setup, because each module is constructed with its fragment and
        // building the component earlier would hand it null fragments.
        DaggerMainComponent.builder().applicationComponent(ZbjApplication.getInstance().getApplicationComponent())
                .homePageModule(new HomePageModule(homePageFragment))
                .contactsModule(new ContactsModule(contactsFragment))
                .meModule(new MeModule(meFragment))
                .businessAssistantModule(new BusinessAssistantModule(businessAssistantFragment))
                .build().inject(this);

        // Runs after injection with the raw push values, which are null when the activity was
        // opened without those extras.
        ZbjApplication.getInstance().enterDetail(this,pushKey,pushValue);

        // The listener is attached before initData, but initData calls switchPage directly rather
        // than checking rbHome, so startup does not go through onCheckedChanged.
        initListener();
        initData();
    }

    private void initListener() {
        rgTab.setOnCheckedChangeListener(this);
    }

    private void initData() {
        switchPage(POSITION_HOME_PAGE);
    }


    /**
     * Maps the checked button id to a tab position; any other id, including -1 when the group is
     * cleared, does nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        switch (id) {
            case R.id.rb_home:
                switchPage(POSITION_HOME_PAGE);
                break;
            case R.id.rb_address_list:
                switchPage(POSITION_ADDRESS_LIST);
                break;
            case R.id.rb_message:
                switchPage(POSITION_MESSAGE);
                break;
            case R.id.rb_me:
                switchPage(POSITION_ME);
                break;
            default:
                break;
        }
    }

    /**
     * Selects a tab when a new intent is delivered to this running activity. A bundle without
     * POSITION falls back to 0, the home tab, and a value outside 0 to 3 is ignored. Checking a
     * button fires onCheckedChanged, so for example position 2 checks rbMessage, which calls
     * switchPage(POSITION_MESSAGE) and hides the badge; if that button is already checked the
     * state does not change and no switch happens. The push extras of the new intent are not read
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle mBundle = intent.getExtras();
        if (mBundle != null) {
            int position = 0;
            if (mBundle.containsKey(POSITION)) {
                position = mBundle.getInt(POSITION);
            }

            switch (position) {
                case POSITION_HOME_PAGE:
                    rbHome.setChecked(true);
                    break;
                case POSITION_ADDRESS_LIST:
                    rbAddressList.setChecked(true);
                    break;
                case POSITION_MESSAGE:
                    rbMessage.setChecked(true);
                    break;
                case POSITION_ME:
                    rbMe.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The home fragment gets the back key first whichever tab is visible; only when it returns
     * false does the inherited back handling run. If homePageFragment is null the key is consumed
     * and nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (homePageFragment == null) {
            return;
        }
        if (!homePageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Builds one transaction that shows the fragment for position and hides the other three. Null
     * fragments are skipped, and an unknown position commits an empty transaction that leaves
     * visibility as it was.
     */
    private void switchPage(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case POSITION_HOME_PAGE:
                if (contactsFragment != null) {
                    transaction.hide(contactsFragment);
                }
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (homePageFragment != null) {
                    transaction.show(homePageFragment);
                }
                if (businessAssistantFragment != null) {
                    transaction.hide(businessAssistantFragment);
                }
                break;
            case POSITION_ADDRESS_LIST:
                if (homePageFragment != null) {
                    transaction.hide(homePageFragment);
                }
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (contactsFragment != null) {
                    transaction.show(contactsFragment);
                }
                if (businessAssistantFragment != null) {
                    transaction.hide(businessAssistantFragment);
                }
                break;
            case POSITION_MESSAGE:
                if (homePageFragment != null) {
                    transaction.hide(homePageFragment);
                }
                if (meFragment != null) {
                    transaction.hide(meFragment);
                }
                if (contactsFragment != null) {
                    transaction.hide(contactsFragment);
                }
                if (businessAssistantFragment != null) {
                    transaction.show(businessAssistantFragment);
                }
                // Opening the message tab clears the new-message badge.
                showNewMessageRemind(View.GONE);
                break;
            case POSITION_ME:
                if (homePageFragment != null) {
                    transaction.hide(homePageFragment);
                }
                if (contactsFragment != null) {
                    transaction.hide(contactsFragment);
                }
                if (meFragment != null) {
                    transaction.show(meFragment);
                }
                if (businessAssistantFragment != null) {
                    transaction.hide(businessAssistantFragment);
                }
                break;
            default:
                break;
        }

        // commit() schedules the change instead of applying it at once, and like any commit it
        // throws IllegalStateException if called after the activity's state has been saved.
        transaction.commit();
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it directly
     * to the badge view.
     */
    public void showNewMessageRemind(int isShow) {
        isNewMessage.setVisibility(isShow);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so Umeng can measure the time this activity
        // spends in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
