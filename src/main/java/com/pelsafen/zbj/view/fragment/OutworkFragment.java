/*
 * Shows a paged list of outwork records, with a time-filter panel, a person picker and a clock-in
 * entry. When the view is created it asks the presenter for filter conditions and people.
 * displayFilter seeds each condition with the default time preset and triggers a refresh, whose
 * listener builds a JSON query with getCriteria and calls presenter.loadContent; results arrive in
 * displayContent. Filter picks are edited in tempSelectedItemList and copied into selectedItemList
 * only when committed, and only the committed list is sent. A custom date range comes back from
 * CustomTimeActivity in onActivityResult, which commits it and refreshes.
 */
package com.pelsafen.zbj.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pelsafen.library.adapter.BaseRecyclerViewAdapter;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.ClockInActivity;
import com.pelsafen.zbj.activity.CustomTimeActivity;
import com.pelsafen.zbj.contract.OutworkContract;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.OutworkDTO;
import com.pelsafen.zbj.model.http.entity.OutworkListDTO;
import com.pelsafen.zbj.model.http.entity.Person;
import com.pelsafen.zbj.model.http.entity.PersonListWrap;
import com.pelsafen.zbj.view.adapter.OutWorkPersonAdapter;
import com.pelsafen.zbj.view.adapter.OutworkAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 外出
 *
 */
public class OutworkFragment extends BaseFragment implements OutworkContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rv_content)
    LRecyclerView rvContent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_desc)
    TextView tvNoDataDesc;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_no_data_btn)
    TextView tvNoDataBtn;
    @BindView(R.id.ll_no_data_root)
    LinearLayout llNoDataRoot;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.rl_person_condition)
    RelativeLayout rlPersonCondition;
    @BindView(R.id.rv_person)
    RecyclerView rvPerson;
    @BindView(R.id.rl_root_filter)
    RelativeLayout rlRootFilter;
    @BindView(R.id.tv_clock_in)
    TextView tvClockIn;

    /**
     * Released in onDestroyView, after the presenter has been unsubscribed.
     */
    private Unbinder unbinder;
    /**
     * Set through setPresenter. initData and the person click check it for null, but the refresh
     * and load-more listeners and getCriteria call it directly, so it must be set before the list
     * is refreshed.
     */
    private OutworkContract.Presenter presenter;
    /**
     * Page number sent in each request, starting at 1. Pull-to-refresh and person selection reset
     * it to 1, and load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Total reported by the server; load-more compares it with pageIndex to decide when the pages
     * run out.
     */
    private int totalElements = 0;
    private OutworkAdapter adapter;
    /**
     * Backs OutworkAdapter. displayContent replaces its rows on page 1 and appends on later pages.
     */
    private List<OutworkDTO> contentList;
    /**
     * The same list instance is handed to OutworkFilterRightAdapter, so setCurPosition refills it
     * in place and then notifies the adapter.
     */
    private List<Condition.DataEntity.DictDTOListEntity> filterTimeList;
    private OutworkFilterRightAdapter filterTimeAdapter;
    private LRecyclerViewAdapter lAdapter = null;

    /**
     * Filled by displayPerson and indexed by the clicked position in the person list.
     */
    private List<Person> personList;
    private OutWorkPersonAdapter personAdapter;
    /**
     * One instance, shared with OutWorkPersonAdapter and read by getCriteria, where its id becomes
     * the userId condition; displayPerson resets the id to empty.
     */
    private Person selectedPerson = new Person();

    /**
     * Committed conditions, one entry per loaded condition type, used in every content request.
     */
    private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();
    /**
     * Working copy edited while the filter panel is open; it is copied over selectedItemList only
     * when an option is picked or a custom range returns.
     */
    private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>();
    /**
     * Index of the condition whose options fill the filter panel. It is never reassigned, so only
     * the first condition's options are listed.
     */
    private int curPosition = 0;
    /**
     * Condition types with their options, as delivered to displayFilter.
     */
    private List<Condition.DataEntity> filterList = new ArrayList<>();
    /**
     * displayFilter writes each condition into this one object in turn, so afterwards it carries
     * the last condition's attribute, type and type name; the option click copies these into the
     * pending item.
     */
    private ConditionSelectedItem selectedItem = new ConditionSelectedItem();

    /**
     * Custom range. getCriteria reads it only for a committed ZDY item, and sends no date keys
     * while startTime is null.
     */
    private Date startTime = null;
    private Date endTime = null;

    /**
     * Default time preset code and label, given to every condition when the filters load. Because
     * both are non-empty, initFilter takes the branch that waits for displayFilter to start the
     * refresh.
     */
    private String dictTimeNum = "BY";
    private String dictTimeValue = "本月";

    /**
     * Tell apart the clock-in result and the custom-time result in onActivityResult.
     */
    private static final int REQUEST_CODE_CLOCK_IN = 0;
    private static final int REQUEST_CODE_CUSTOM_TIME = 1;

    /**
     * Request code used by showContacts for its permission request and checked in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1000;
    private static final String[] PERMISSIONS_CONTACT = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };


    public OutworkFragment() {
    }

    /**
     * The arguments bundle is empty, and onCreate reads nothing from it.
     */
    public static OutworkFragment newInstance() {
        OutworkFragment fragment = new OutworkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(OutworkContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before the three lists are set up, because each init method works on the
        // bound RecyclerViews.
        View rootView = inflater.inflate(R.layout.fragment_outwork, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRvPerson();
        initRvContent();
        initRecyclerViewFilterTime();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after the lists exist, so presenter callbacks that touch the adapters find
        // them ready.
        initData();
    }

    @Override
    public void displayContent(OutworkListDTO outworkListDTO) {
        // A null data payload leaves the rows, the total and the refresh indicator untouched.
        if (outworkListDTO.getData() != null) {
            totalElements = outworkListDTO.getData().getTotalElements();
            tvTotalNum.setText(String.format(getString(R.string.total_num), String.valueOf(totalElements)));
            // Rows are shown only when the total and this page's content are both non-empty.
            // Otherwise the list is emptied and the no-data view is shown, even for a later page.
            if (totalElements > 0 && outworkListDTO.getData().getContent() != null && outworkListDTO.getData().getContent().size() > 0) {
                // Page 1 replaces the old rows and later pages append. With 25 records, page 1
                // gives 10 rows, page 2 adds 10 and page 3 adds 5.
                if (pageIndex == 1) {
                    contentList.clear();
                }
                contentList.addAll(outworkListDTO.getData().getContent());
                // Both the inner adapter and the LRecyclerViewAdapter wrapper are notified, since
                // the list is displayed through the wrapper.
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.VISIBLE);
                llNoDataRoot.setVisibility(View.GONE);
            } else {
                contentList.clear();
                adapter.notifyDataSetChanged();
                lAdapter.notifyDataSetChanged();
                rvContent.setVisibility(View.GONE);
                llNoDataRoot.setVisibility(View.VISIBLE);
            }
            // Ends the refresh or load-more indicator; the 10 matches fetchSize in getCriteria.
            rvContent.refreshComplete(10);
        }
    }

    @Override
    public void displayFilter(Condition condition) {
        if (condition.getData() != null) {
            // For each condition, the shared selectedItem gets that condition's attribute, type
            // and type name plus a new entity holding the default preset. It is then appended to
            // selectedItemList, and the whole list is recopied into tempSelectedItemList.
            for (int i = 0; i < condition.getData().size(); i++) {
                if (!TextUtils.isEmpty(dictTimeNum)) {
                    selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
                    selectedItem.setDictType(condition.getData().get(i).getDictType());
                    selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());
                    ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
                    entity.setDictNum(dictTimeNum);
                    entity.setDictValue(dictTimeValue);
                    selectedItem.setDictDTOList(entity);
                    selectedItemList.add(selectedItem);
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                }
            }
            // setCurPosition reads tempSelectedItemList at curPosition, so it has to run after the
            // loop has filled that list.
            filterList = condition.getData();
            setCurPosition(curPosition);
        }
        // With the default preset, the first content request is made here, once the conditions it
        // depends on exist.
        if (!TextUtils.isEmpty(dictTimeNum) && !TextUtils.isEmpty(dictTimeValue)) {
            //请求外出内容
            rvContent.refresh();
        }
    }

    @Override
    public void displayPerson(PersonListWrap personListWrap) {
        // Appends without clearing personList, so each call adds to the rows already there. The
        // person filter is reset to an empty id first.
        if (personListWrap != null && personListWrap.getData() != null) {
            selectedPerson.setId("");
            personList.addAll(personListWrap.getData());
            personAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribe comes before unbinding so that presenter callbacks stop before the bound
        // views are released.
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    /**
     * Returns true only when the filter panel was open and has just been closed. The person panel
     * is not checked, so the result is false while only that panel is open.
     */
    public boolean onBackPressed() {
        boolean handled = false;
        if (rlRootFilter.getVisibility() == View.VISIBLE) {
            setFilterGone();
            handled = true;
        }
        return handled;
    }

    private void initData() {
        tvTitle.setText(getString(R.string.outwork));
        ivBack.setImageResource(R.mipmap.icon_top_back);
        ivNoData.setImageResource(R.mipmap.img_nodata);
        tvNoDataDesc.setText(getString(R.string.public_customer_no_data));
        tvNoDataBtn.setVisibility(View.GONE);
        // Without a presenter no filters or people are requested, and the list stays empty.
        if (presenter != null) {
            initFilter(dictTimeNum, dictTimeValue);
        }
    }


    /**
     * Both branches load filter and person options; with a time preset, displayFilter starts the content refresh once the preset is applied.
     */
    private void initFilter(String dictTimeNum, String dictTimeValue) {
        if (TextUtils.isEmpty(dictTimeNum) || TextUtils.isEmpty(dictTimeValue)) {
            presenter.loadFilter();
            presenter.loadPerson();
            //请求外出内容
            rvContent.refresh();
        } else {
            presenter.loadFilter();
            presenter.loadPerson();
        }
    }

    /**
     * Each open method first closes the other panel, so after these calls at most one of the
     * person and filter panels is visible.
     */
    private void setPersonVisible() {
        setFilterGone();
        rlPersonCondition.setVisibility(View.VISIBLE);
        tvPersonName.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvPersonName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }

    private void setPersonGone() {
        rlPersonCondition.setVisibility(View.GONE);
        tvPersonName.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvPersonName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    private void setFilterVisible() {
        setPersonGone();
        rlRootFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
    }


    private void setFilterGone() {
        rlRootFilter.setVisibility(View.GONE);
        tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
    }

    private void initRvContent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(linearLayoutManager);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rvContent.setLoadingMoreProgressStyle(23);
        rvContent.setRefreshHeader(new LRefreshHeader(getActivity()));
        //refresh 颜色、加载更多颜色、文字
        rvContent.setHeaderViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewColor(R.color.text_hint, R.color.text_hint, android.R.color.white);
        rvContent.setFooterViewHint(getString(R.string.loading_more), getString(R.string.no_more), "");
        contentList = new ArrayList<>();
        adapter = new OutworkAdapter(getActivity(), contentList);
        lAdapter = new LRecyclerViewAdapter(adapter);
        rvContent.setAdapter(lAdapter);
        // Pull-to-refresh and rvContent.refresh() both land here; restarting at page 1 makes
        // displayContent replace the rows.
        rvContent.setOnRefreshListener(() -> {
            pageIndex = 1;
            presenter.loadContent(getCriteria(pageIndex, selectedItemList, selectedPerson));
        });
        rvContent.setOnLoadMoreListener(() -> {
            // Stops once pageIndex*10 reaches the total. With 25 records, pages 1 and 2 (10 and
            // 20) fetch more; at page 3, 30 >= 25, so the footer switches to no-more without a
            // request.
            if ((pageIndex * 10) >= totalElements) {
                rvContent.setNoMore(true);
            } else {
                pageIndex++;
                presenter.loadContent(getCriteria(pageIndex, selectedItemList, selectedPerson));
            }
        });
    }

    private void initRvPerson() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPerson.setLayoutManager(linearLayoutManager);
        rvPerson.setItemAnimator(new DefaultItemAnimator());
        rvPerson.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        personList = new ArrayList<>();
        // The adapter gets the same selectedPerson instance, so the id set on click is already
        // visible to it when notifyDataSetChanged runs.
        personAdapter = new OutWorkPersonAdapter(getActivity(), selectedPerson, personList);
        rvPerson.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // The person filter is applied at once, and the time conditions are left as they are.
            selectedPerson.setId(personList.get(position).getId());
            if (presenter != null) {
                // Reloads from page 1, so displayContent replaces the rows shown so far.
                pageIndex = 1;
                presenter.loadContent(getCriteria(pageIndex, selectedItemList, selectedPerson));
                setPersonGone();
            }
            tvPersonName.setText(personList.get(position).getName());
            personAdapter.notifyDataSetChanged();
           setPersonGone();
        });
    }


    private void initRecyclerViewFilterTime() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFilter.setLayoutManager(linearLayoutManager);
        rvFilter.setItemAnimator(new DefaultItemAnimator());
        rvFilter.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        filterTimeList = new ArrayList<>();
        // The adapter holds filterTimeList itself. Its item-click listener is empty; option picks
        // are handled by the row click set in onBindViewHolder.
        filterTimeAdapter = new OutworkFilterRightAdapter(filterTimeList);
        rvFilter.setAdapter(filterTimeAdapter);
        filterTimeAdapter.setOnItemClickListener((parent, view, position, id) -> {

        });
    }

    /**
     * 获取查询条件参数
     */
    private String getCriteria(int pageIndex, List<ConditionSelectedItem> selectedList, Person selectedPerson) {
        // Produces {pageIndex, fetchSize, condition}, with pageIndex as a string and fetchSize as
        // the number 10. A null selectedPerson leaves out userId, while an empty id is still sent.
        JSONObject criteria = new JSONObject();
        JSONObject condition = new JSONObject();
        condition.put("companyId", presenter.getCompanyId());
        condition.put("currentUserId", presenter.getUserId());
        if (selectedPerson != null) {
            condition.put("userId", selectedPerson.getId());
        }
        for (ConditionSelectedItem item : selectedList) {
            try {
                // A committed ZDY item sends outworkDateStart and outworkDateEnd in place of its
                // own key, and nothing when no custom start is set. Any other item sends its
                // attribute value as the key and its dict code as the value; the default preset,
                // for example, sends the attribute value mapped to "BY".
                if ("ZDY".equalsIgnoreCase(item.getDictDTOList().getDictNum())) {
                    if (startTime != null) {
                        String theStartTime = TimeUtils.date2String(startTime, TimeUtils.YMD_SDF);
                        String theEndTime = TimeUtils.date2String(endTime, TimeUtils.YMD_SDF);
                        condition.put("outworkDateStart", theStartTime);
                        condition.put("outworkDateEnd", theEndTime);
                    }
                } else {
                    condition.put(item.getAttributeValue(), item.getDictDTOList().getDictNum());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        criteria.put("pageIndex", String.valueOf(pageIndex));
        // Must agree with the 10 used by load-more and by refreshComplete.
        criteria.put("fetchSize", 10);
        criteria.put("condition", condition);
        return criteria.toString();
    }


    @OnClick({R.id.rl_top_left, R.id.rl_filter, R.id.rl_person, R.id.tv_clock_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes the host activity.
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_filter:
                // Opening the panel resets the pending list to a copy of the committed one,
                // dropping picks from an earlier session that were never committed. Closing it
                // leaves the pending list as it is.
                if (rlRootFilter.getVisibility() == View.GONE) {
                    setSelectedItemList(selectedItemList, tempSelectedItemList);
                    setFilterVisible();
                } else {
                   setFilterGone();
                }
                break;
            case R.id.rl_person:
                if (rlPersonCondition.getVisibility() == View.GONE) {
                    setPersonVisible();
                } else {
                    setPersonGone();
                }
                break;
            case R.id.tv_clock_in:
                // At least one of the GPS, network or passive providers must be enabled; otherwise
                // a tip is shown and no clock-in starts.
                LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                boolean gpsOk = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean netOk = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                boolean passiveOk = lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
                if (!(gpsOk || netOk || passiveOk)) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.locating_fault));
                    return;
                }
                Intent intentC = new Intent(getActivity(), ClockInActivity.class);
                // onActivityResult handles the result and refreshes the list after a successful
                // clock-in.
                startActivityForResult(intentC, REQUEST_CODE_CLOCK_IN);
                break;
            default:
        }
    }


    private void showContacts() {
        // Requests all four permissions under one request code; the answer arrives in
        // onRequestPermissionsResult.
        requestPermissions(PERMISSIONS_CONTACT, REQUEST_READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                // Only the first result, for coarse location, decides whether ClockInActivity
                // starts.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intentC = new Intent(getActivity(), ClockInActivity.class);
                    startActivityForResult(intentC, REQUEST_CODE_CLOCK_IN);
                } else {
                    TipDialog.tipDialog(getActivity(), getString(R.string.locating_fault));
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Lists the time options of the current condition from filterTimeList, which setCurPosition
     * fills, and takes its selection entity from tempSelectedItemList. Picking a row writes into
     * that entity and builds a pending item. The pick is then committed at once, or for ZDY only
     * after CustomTimeActivity returns.
     */
    class OutworkFilterRightAdapter extends BaseRecyclerViewAdapter<OutworkFilterRightAdapter.ViewHolder> {

        private List<Condition.DataEntity.DictDTOListEntity> contentList;
        /**
         * An entity shared with a pending condition item, not a copy, so a row click changes the
         * pending selection in place.
         */
        private ConditionSelectedItem.DictDTOListEntity selectedDictDTOItem;
        /**
         * Text shown on the ZDY row; the fragment sets it after a custom range comes back.
         */
        private String customTime = "";

        public OutworkFilterRightAdapter(List<Condition.DataEntity.DictDTOListEntity> contentList) {
            this.contentList = contentList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_filter_right, parent, false);
            return new ViewHolder(itemView, this);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Condition.DataEntity.DictDTOListEntity item = contentList.get(position);
            if (!TextUtils.isEmpty(item.getDictValue())) {
                holder.tvName.setText(item.getDictValue());
            } else {
                holder.tvName.setText("");
            }
            // The ZDY row shows an arrow and the chosen range; every other row shows a check mark
            // and no extra text.
            if (item.getDictNum() != null && item.getDictNum().equalsIgnoreCase("ZDY")) {
                holder.ivSelected.setImageResource(R.mipmap.arrow);
                holder.tvContent.setText(customTime);
            } else {
                holder.ivSelected.setImageResource(R.mipmap.chose1);
                holder.tvContent.setText("");
            }

            // The row whose code matches the selection, ignoring case, is highlighted and shows
            // its icon. An unselected ZDY row still shows its arrow, and other unselected rows
            // hide the check.
            if (item.getDictNum() != null && item.getDictNum().equalsIgnoreCase(selectedDictDTOItem.getDictNum())) {
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            } else {
                if (item.getDictNum().equalsIgnoreCase("ZDY")) {
                    holder.ivSelected.setVisibility(View.VISIBLE);
                } else {
                    holder.ivSelected.setVisibility(View.GONE);
                }
                holder.tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
            }
            holder.llRoot.setOnClickListener(v -> {
                // Writes into the shared entity before rebinding, so the highlight moves to the
                // clicked row straight away.
                selectedDictDTOItem.setDictNum(item.getDictNum());
                selectedDictDTOItem.setDictValue(item.getDictValue());
                notifyDataSetChanged();
                // Builds a new item from selectedItem pointing at the adapter's entity and leaves
                // the pending list holding just that one item, so only a single condition is ever
                // pending.
                ConditionSelectedItem pendingItem = new ConditionSelectedItem();
                pendingItem.setAttributeValue(selectedItem.getAttributeValue());
                pendingItem.setDictType(selectedItem.getDictType());
                pendingItem.setDictTypeName(selectedItem.getDictTypeName());
                pendingItem.setDictDTOList(selectedDictDTOItem);
                tempSelectedItemList.clear();
                tempSelectedItemList.add(pendingItem);
                // ZDY leaves the panel open and defers the commit to onActivityResult. Any other
                // option is committed by copying the pending list over selectedItemList, and the
                // list then refreshes from page 1.
                if (item.getDictNum().equalsIgnoreCase("ZDY")) {
                    Intent intent = new Intent(getActivity(), CustomTimeActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_CUSTOM_TIME);
                }else {
                    tvFilter.setText(item.getDictValue());
                    setSelectedItemList(tempSelectedItemList, selectedItemList);
                    rvContent.refresh();
                    setFilterGone();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list.
            return contentList == null ? 0 : contentList.size();
        }

        public void setSelectedItem(ConditionSelectedItem.DictDTOListEntity selectedItem) {
            this.selectedDictDTOItem = selectedItem;
        }

        /**
         * Rebinds every row so the ZDY row shows the new text.
         */
        public void setCustomTime(String customTime) {
            this.customTime = customTime;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_selected)
            ImageView ivSelected;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.ll_root)
            LinearLayout llRoot;

            ViewHolder(View itemView, OutworkFilterRightAdapter adapter) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Clicks on the whole row are forwarded to the base adapter's item-click handling.
                itemView.setOnClickListener(v -> adapter.onItemHolderClick(this));
            }
        }

    }

    /**
     * Shows the options of condition curPosition and selects the pending entity at the same index;
     * it does nothing when filterList has no such index. tempSelectedItemList needs an entry at
     * that index, which displayFilter adds before calling.
     */
    private void setCurPosition(int curPosition) {
        if (filterList != null && filterList.size() > curPosition) {
            filterTimeList.clear();
            List<Condition.DataEntity.DictDTOListEntity> filterContentList = filterList.get(curPosition).getDictDTOList();
            filterTimeList.addAll(filterContentList);
            filterTimeAdapter.setSelectedItem(tempSelectedItemList.get(curPosition).getDictDTOList());
            filterTimeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the target, then copies each item into new item and entity objects, so later edits to
     * one list's entities do not reach the other. Passing the same list as both arguments empties
     * it, because the clear runs first.
     */
    private void setSelectedItemList(List<ConditionSelectedItem> lastList, List<ConditionSelectedItem> tempList) {
        tempList.clear();
        for (int i = 0; i < lastList.size(); i++) {
            ConditionSelectedItem item = new ConditionSelectedItem();
            item.setAttributeValue(lastList.get(i).getAttributeValue());
            item.setDictType(lastList.get(i).getDictType());
            item.setDictTypeName(lastList.get(i).getDictTypeName());
            ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
            entity.setDictNum(lastList.get(i).getDictDTOList().getDictNum());
            entity.setDictValue(lastList.get(i).getDictDTOList().getDictValue());
            item.setDictDTOList(entity);
            tempList.add(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful clock-in the refresh waits 1000 ms. The null check covers views
        // released by onDestroyView during that wait.
        if (requestCode == REQUEST_CODE_CLOCK_IN) {
            if (resultCode == Activity.RESULT_OK) {
                new Handler().postDelayed(() -> {
                    if (rvContent != null) {
                        rvContent.refresh();
                    }
                }, 1000);
            }
        } else if (requestCode == REQUEST_CODE_CUSTOM_TIME) {
            // A cancelled or empty result leaves the committed conditions unchanged.
            if (data != null && resultCode == Activity.RESULT_OK) {
                startTime = null;
                endTime = null;
                if (data.getSerializableExtra("start_time") != null) {
                    startTime = (Date) data.getSerializableExtra("start_time");
                }
                if (data.getSerializableExtra("end_time") != null) {
                    endTime = (Date) data.getSerializableExtra("end_time");
                }
                // With neither date, the ZDY row text is cleared and nothing is committed, so the
                // panel stays open and the query keeps its old conditions.
                if (startTime == null && endTime == null) {
                    filterTimeAdapter.setCustomTime("");
                } else {
                    // A one-sided range becomes a single day. If only start_time is given, endTime
                    // is set to it, the row shows one yy-MM-dd date, and getCriteria sends that
                    // day as both start and end.
                    if (startTime == null) {
                        startTime = endTime;
                    } else if (endTime == null) {
                        endTime = startTime;
                    }
                    SimpleDateFormat MD_SDF = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());
                    // Equal dates show as one date; different dates show as start 至 end.
                    if (startTime.compareTo(endTime) == 0) {
                        filterTimeAdapter.setCustomTime(TimeUtils.date2String(startTime, MD_SDF));
                    } else {
                        String showTime = TimeUtils.date2String(startTime, MD_SDF) + " 至 " + TimeUtils.date2String(endTime, MD_SDF);
                        filterTimeAdapter.setCustomTime(showTime);
                    }
                    tvFilter.setText(getString(R.string.custom));
                    // Commits the pending ZDY item so that getCriteria sends the range, then
                    // refreshes from page 1 and closes the panel.
                    setSelectedItemList(tempSelectedItemList, selectedItemList);
                    rvContent.refresh();
                    setFilterGone();
                }
            }
        }


    }
}
