/*
 * Drives a form that creates a new task or edits an existing one, depending on the mode passed to
 * newInstance. Once the view exists, the presenter is asked for task-type dictionary entries, the
 * login user and, in edit mode, the task's details; its callbacks fill the fields and the shared
 * state (type list, executor, assistant list, customer id, end date). Picker activities started
 * for a result write back into the same state through onActivityResult. Confirm is usable only
 * while the description is non-empty; it checks the end time, builds a task bean from the state
 * and sends a create or update, and the result callback either re-enables confirm or finishes the
 * activity.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.library.util.DateConvertUtils;
import com.pelsafen.library.util.EditTextUtils;
import com.pelsafen.library.util.KeyboardUtils;
import com.pelsafen.library.util.TimeUtils;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.activity.TaskTypeActivity;
import com.pelsafen.zbj.contract.AddTaskContract;
import com.pelsafen.zbj.model.http.entity.DictDTO;
import com.pelsafen.zbj.model.http.entity.LoginResult;
import com.pelsafen.zbj.model.http.entity.Sharer;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.model.http.entity.Task;
import com.pelsafen.zbj.model.http.entity.TaskDetailInfo;
import com.pelsafen.zbj.view.adapter.EditCustomerSharerAdapter;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddTaskFragment extends BaseFragment implements AddTaskContract.View {

    /**
     * Bundle keys read back in onCreate; ARG_FROM_TYPE is also reused as the extra key that tells
     * the customer and sharer pickers which mode to open in.
     */
    private static final String ARG_FROM_TYPE = "from_type";
    private static final String EXTRA_TASK_ID = "task_id";
    private static final String EXTRA_CUSTOMER_ID = "customer_id";
    private static final String EXTRA_CUSTOMER_NAME = "customer_name";
    private static final int TYPE_ADD = 0;
    private static final int TYPE_EDIT = 1;
    /**
     * Request codes are distinct so onActivityResult can tell which picker returned.
     */
    private static final int REQUEST_CODE_SELECTED_SHARER = 0;
    private static final int REQUEST_CODE_SELECTED_CUSTOMER = 1;
    private static final int REQUEST_CODE_SELECTED_TRACER = 2;
    private static final int REQUEST_CODE_SELECTED_TASK_TYPE = 3;

    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right_secondary)
    ImageView ivTopRightSecondary;
    @BindView(R.id.rl_top_right_secondary)
    RelativeLayout rlTopRightSecondary;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @BindView(R.id.app_bar_line)
    View appBarLine;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.rl_top_left)
    RelativeLayout rlTopLeft;
    @BindView(R.id.rl_app_bar_content)
    RelativeLayout rlAppBarContent;
    @BindView(R.id.rl_app_bar)
    RelativeLayout rlAppBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_relation_customer)
    TextView tvRelationCustomer;
    @BindView(R.id.rl_relation_customer)
    RelativeLayout rlRelationCustomer;
    @BindView(R.id.line_relation_customer)
    View lineRelationCustomer;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.rv_assistant)
    RecyclerView rvAssistant;
    @BindView(R.id.rl_executor)
    RelativeLayout rlExecutor;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Released in onDestroyView; it clears the bound view fields, so nothing may touch views after
     * that.
     */
    private Unbinder unbinder;
    /**
     * Set through setPresenter; initData skips all loading while it is still null, so it must be
     * set before the view is created.
     */
    private AddTaskContract.Presenter presenter;
    private int fromType = TYPE_ADD;
    private String taskId;
    private String customerId;
    private String customerName;
    private EditCustomerSharerAdapter editCustomerSharerAdapter;
    /**
     * Executor of the task. Its name and id first come from the login user, in edit mode its id is
     * then overwritten from the task details, and a single-select picker result replaces the whole
     * object.
     */
    private Sharer.DataEntity.ContentEntity tracer = new Sharer.DataEntity.ContentEntity();
    /**
     * The adapter is built on this same list instance, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private ArrayList<Sharer.DataEntity.ContentEntity> assistantList = new ArrayList<>();
    /**
     * Appended by displayInformation; read both to build the type picker's choices and to map the
     * chosen type name back to its number in createTask.
     */
    private List<DictDTO.DataEntity> dictDTODataEntityList = new ArrayList<DictDTO.DataEntity>();
    /**
     * Stays null until a date is picked or parsed from loaded details, and is reset to null when a
     * picked date is rejected; createTask sends an end time only when it is set.
     */
    private Date selectedEndDate;
    private String companyId;
    private String loginUserName;
    private String loginUserId;
    /**
     * Customer sent with the task; it comes from the arguments, the loaded details or the customer
     * picker, whichever set it last.
     */
    private String selectedCustomerId;

    /**
     * Packs the mode and the optional ids into the arguments bundle so they are restored with the
     * fragment; pass TYPE_ADD or TYPE_EDIT as fromType.
     */
    public static AddTaskFragment newInstance(int fromType, String taskId, String customerId, String customerName) {
        AddTaskFragment fragment = new AddTaskFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM_TYPE, fromType);
        args.putString(EXTRA_TASK_ID, taskId);
        args.putString(EXTRA_CUSTOMER_ID, customerId);
        args.putString(EXTRA_CUSTOMER_NAME, customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the mode stays TYPE_ADD and the ids stay null.
        if (getArguments() != null) {
            fromType = getArguments().getInt(ARG_FROM_TYPE);
            taskId = getArguments().getString(EXTRA_TASK_ID);
            customerId = getArguments().getString(EXTRA_CUSTOMER_ID);
            customerName = getArguments().getString(EXTRA_CUSTOMER_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_task, container, false);
        // Binding must come first, since initRvAssistant uses the bound rvAssistant.
        unbinder = ButterKnife.bind(this, rootView);
        initRvAssistant();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are added before initData, so text set later in edit mode already passes
        // through the description watcher.
        initListener();
        initData();
    }

    private void initListener() {
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is dimmed to 0.4 alpha and made unclickable while the description is
                // empty, and restored as soon as it has any text.
                String desc = etDesc.getText().toString();
                if (s.length() == 0 || TextUtils.isEmpty(desc)) {
                    tvTopRight.setAlpha(0.4f);
                    rlTopRight.setClickable(false);
                } else {
                    tvTopRight.setAlpha(1.0f);
                    rlTopRight.setClickable(true);
                }
            }
        });
        // Let the edit texts scroll their own content instead of the parent
        etDesc.setOnTouchListener((v, event) -> {
            // Touches are kept from the parent only while the text can scroll; ACTION_UP hands
            // them back, and returning false lets the EditText still handle the event.
            if (v.getId() == R.id.et_desc) {
                if (EditTextUtils.canVerticalScroll(etDesc)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

        // Same handling as the description field, for the address field.
        etAddress.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_address) {
                if (EditTextUtils.canVerticalScroll(etAddress)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

    }

    private void initData() {
        tvTopLeft.setText(getString(R.string.cancel));
        tvTopLeft.setVisibility(View.VISIBLE);
        if (fromType == TYPE_ADD) {
            tvTitle.setText(getString(R.string.add_task));
        } else {
            tvTitle.setText(getString(R.string.edit_task));
        }
        tvTopRight.setText(getString(R.string.confirm));
        tvTopRight.setVisibility(View.VISIBLE);
        // Confirm starts disabled; in edit mode, setting the loaded description triggers the
        // watcher and enables it.
        tvTopRight.setAlpha(0.4f);
        rlTopRight.setClickable(false);
        KeyboardUtils.hideSoftInput(getActivity());
        // Three requests are made here, and their callbacks may arrive in any order; if the user
        // info result lands after the task details, the executor text and id return to the login
        // user.
        if (presenter != null) {
            presenter.load("RWLX");
            presenter.loadUserInfo();
            if (fromType == TYPE_EDIT) {
                presenter.loadTaskDetails(taskId);
            }
        }

        // A customer passed in as an argument is fixed: the arrow drawable is removed and the row
        // is disabled, so its click never opens the customer picker.
        if (!TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(customerName)) {
            selectedCustomerId = customerId;
            tvRelationCustomer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvRelationCustomer.setText(customerName);
            rlRelationCustomer.setEnabled(false);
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
        if (presenter != null) {
            presenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    protected void setNetworkState(boolean isConnected) {
        // The no-network banner is shown only while disconnected.
        tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPresenter(AddTaskContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void displayInformation(DictDTO dictDTO) {
        // Entries are added, never cleared, so each call extends the list.
        if (dictDTO != null && dictDTO.getData() != null) {
            dictDTODataEntityList.addAll(dictDTO.getData());
        }
    }

    @Override
    public void loadTaskDetailsResult(TaskDetailInfo taskDetailInfo) {
        // Each field is overwritten only when the loaded value is non-empty, so missing values
        // keep whatever the form already shows.
        if (taskDetailInfo != null && taskDetailInfo.getData() != null) {
            if (!TextUtils.isEmpty(taskDetailInfo.getData().getTypeName())) {
                tvType.setText(taskDetailInfo.getData().getTypeName());
            }

            if (!TextUtils.isEmpty(taskDetailInfo.getData().getCustomerName())) {
                tvRelationCustomer.setText(taskDetailInfo.getData().getCustomerName());
            }
            selectedCustomerId = taskDetailInfo.getData().getCustomerId();
            // In edit mode a task already tied to a customer hides the customer row and its
            // divider, so the customer cannot be changed.
            if (fromType == TYPE_EDIT && !TextUtils.isEmpty(selectedCustomerId)) {
                rlRelationCustomer.setVisibility(View.GONE);
                lineRelationCustomer.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(taskDetailInfo.getData().getDescription())) {
                etDesc.setText(taskDetailInfo.getData().getDescription());
                // Puts the cursor after the loaded text.
                etDesc.setSelection(taskDetailInfo.getData().getDescription().length());
            }

            if (!TextUtils.isEmpty(taskDetailInfo.getData().getLocation())) {
                etAddress.setText(taskDetailInfo.getData().getLocation());
            }

            if (!TextUtils.isEmpty(taskDetailInfo.getData().getEndTime())) {
                String endTime = taskDetailInfo.getData().getEndTime();
                // The label keeps only the first ten characters, so a 19-character timestamp shows
                // characters 0 to 9, while a shorter value is shown whole.
                if (endTime.length() >= 10) {
                    String str = endTime.substring(0, 10);
                    tvEndTime.setText(str);
                } else {
                    tvEndTime.setText(endTime);
                }
                // If parsing fails, the exception is swallowed and selectedEndDate keeps its
                // previous value, null unless a date was already picked.
                try {
                    selectedEndDate = DateConvertUtils.convertStringToDate(endTime);
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(taskDetailInfo.getData().getUserName())) {
                tvExecutor.setText(taskDetailInfo.getData().getUserName());
                // Only the id is taken from the details; the tracer's name stays as set from the
                // login user.
                tracer.setId(taskDetailInfo.getData().getUserId());
            }

            if (taskDetailInfo.getData().getInformedList() != null && taskDetailInfo.getData().getInformedList().size() > 0) {
                // Appended rather than replaced, so a second details result would add the same
                // people again.
                assistantList.addAll(taskDetailInfo.getData().getInformedList());
                editCustomerSharerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void loadUserInfoResult(LoginResult.DataEntity result) {
        tvExecutor.setText(result.getName());
        tracer.setName(result.getName());
        tracer.setId(result.getId());
        loginUserName = result.getName();
        loginUserId = result.getId();
        companyId = result.getCompanyId();
    }

    @Override
    public void createTaskResult(SimpleResult simpleResult) {
        // Any code other than 200 counts as failure: confirm, disabled when it was pressed, is
        // made clickable again and the server message is shown. On success the caller gets
        // RESULT_OK.
        if (simpleResult.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void updateTaskResult(SimpleResult simpleResult) {
        // Same handling as createTaskResult, for the update request.
        if (simpleResult.getCode() != 200) {
            rlTopRight.setClickable(true);
            TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @OnClick({R.id.rl_top_left, R.id.rl_top_right, R.id.rl_type, R.id.rl_relation_customer, R.id.rl_executor, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel closes the activity without setting a result.
            case R.id.rl_top_left:
                getActivity().finish();
                break;
            case R.id.rl_top_right:
                // The check rejects empty text and the "please choose" string. A task loaded for
                // editing fills this from the server, while a date picked in the past sets the text
                // to the "please choose" string, which this check also rejects.
                String endTime = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(endTime) || endTime.equals(getString(R.string.please_choose))) {
                    TipDialog.tipDialog(getActivity(), getString(R.string.please_choose_end_time));
                } else {
                    // Disabled until createTaskResult or updateTaskResult runs, so repeated taps
                    // cannot send the task twice.
                    rlTopRight.setClickable(false);
                    if (fromType == TYPE_ADD) {
                        presenter.createTask(createTask());
                    } else if (fromType == TYPE_EDIT) {
                        presenter.updateTask(createTask());
                    }
                }
                break;
            case R.id.rl_type:
                displayTaskType();
                break;
            case R.id.tv_end_time:
                displayEndTime();
                break;
            case R.id.rl_relation_customer:
                // Opens the customer list in selection mode; the choice comes back under
                // REQUEST_CODE_SELECTED_CUSTOMER.
                Intent intentRC = new Intent(getActivity(), CustomerActivity.class);
                intentRC.putExtra(ARG_FROM_TYPE, CustomerActivity.TYPE_SELECT);
                startActivityForResult(intentRC, REQUEST_CODE_SELECTED_CUSTOMER);
                break;
            case R.id.rl_executor:
                // Single-select sharer picker for the executor; the chosen person comes back under
                // REQUEST_CODE_SELECTED_TRACER.
                Intent intentT = new Intent(getActivity(), SharerActivity.class);
                intentT.putExtra(ARG_FROM_TYPE, SharerActivity.TYPE_CHECK_SINGLE);
                startActivityForResult(intentT, REQUEST_CODE_SELECTED_TRACER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK with a non-null intent, so a cancelled picker leaves
        // the form unchanged.
        if (requestCode == REQUEST_CODE_SELECTED_SHARER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The returned selection replaces the whole assistant list rather than adding to
                // it.
                assistantList.clear();
                List<Sharer.DataEntity.ContentEntity> selectedSharerList = data.getParcelableArrayListExtra("selected_sharer");
                assistantList.addAll(selectedSharerList);
                editCustomerSharerAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_CUSTOMER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The id is taken even when the returned name is empty, in which case the label
                // keeps its old text.
                selectedCustomerId = data.getStringExtra("selected_id");
                String selectedCustomerName = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedCustomerName)) {
                    tvRelationCustomer.setText(selectedCustomerName);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_TASK_TYPE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedTypeName = data.getStringExtra("selected_name");
                if (!TextUtils.isEmpty(selectedTypeName)) {
                    tvType.setText(selectedTypeName);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECTED_TRACER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The returned object replaces the tracer, and its id is the one createTask sends;
                // an empty name clears the executor label.
                tracer = data.getParcelableExtra("selected_sharer");
                if (!TextUtils.isEmpty(tracer.getName())) {
                    tvExecutor.setText(tracer.getName());
                } else {
                    tvExecutor.setText("");
                }
            }
        }
    }

    /**
     * Shows the assistants in a horizontal list. The add button opens the multi-select picker with
     * the current executor id and the current list; delete removes one entry by its adapter
     * position.
     */
    private void initRvAssistant() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAssistant.setLayoutManager(linearLayoutManager);
        rvAssistant.setItemAnimator(new DefaultItemAnimator());
        editCustomerSharerAdapter = new EditCustomerSharerAdapter(getActivity(), assistantList);
        editCustomerSharerAdapter.setOnItemClickListener(new EditCustomerSharerAdapter.OnItemClickListener() {
            @Override
            public void onAddButtonClick(View view) {
                Intent intent = new Intent(getActivity(), SharerActivity.class);
                intent.putExtra(ARG_FROM_TYPE, SharerActivity.TYPE_CHECK_MULTIPLE);
                intent.putExtra("principalUserId", tracer.getId());
                intent.putExtra("sharer_list", assistantList);
                startActivityForResult(intent, REQUEST_CODE_SELECTED_SHARER);
            }

            @Override
            public void onDeleteButtonClick(View v, int position) {
                assistantList.remove(position);
                editCustomerSharerAdapter.notifyDataSetChanged();
            }
        });
        rvAssistant.setAdapter(editCustomerSharerAdapter);
    }

    /**
     * Builds the picker's choices from the dictionary values in load order and passes the current
     * type text as the preselected value; if the dictionary has not loaded yet, the list is empty.
     */
    private void displayTaskType() {
        KeyboardUtils.hideSoftInput(getActivity());
        ArrayList<String> typeList = new ArrayList<String>();
        for (DictDTO.DataEntity item : dictDTODataEntityList) {
            typeList.add(item.getDictValue());
        }
        Intent intentTP = new Intent(getActivity(), TaskTypeActivity.class);
        intentTP.putExtra("view_title", getString(R.string.task_type));
        intentTP.putExtra("value_list", typeList);
        if (!TextUtils.isEmpty(tvType.getText().toString())) {
            intentTP.putExtra("select_value", tvType.getText().toString());
        }
        startActivityForResult(intentTP, REQUEST_CODE_SELECTED_TASK_TYPE);
    }

    /**
     * Opens a year-month-day picker (the first three type flags are true), limited to the Calendar
     * range below and starting at today. curDate is captured when the picker opens and compared
     * with the pick when it closes.
     */
    private void displayEndTime() {
        KeyboardUtils.hideSoftInput(getActivity());
        final Date curDate = new Date();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based
        startDate.set(2010, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), (date, v) -> {
            selectedEndDate = date;
            int result = 0;
            try {
                // Both dates are formatted to day precision before comparing, so the time of day
                // is ignored. If comparing throws, result stays 0 and the date is accepted.
                result = TimeUtils.timeCompare(TimeUtils.YMD_SDF, TimeUtils.date2String(selectedEndDate, TimeUtils.YMD_SDF), TimeUtils.date2String(curDate, TimeUtils.YMD_SDF));
            } catch (Exception e) {
            }

            // A non-negative result shows the formatted date; any other result resets the label
            // and the date and shows the end-time message.
            if (result >= 0) {
                tvEndTime.setText(TimeUtils.date2String(selectedEndDate, TimeUtils.YMD_SDF));
            } else {
                tvEndTime.setText(getString(R.string.please_choose));
                selectedEndDate = null;
                TipDialog.tipDialog(getActivity(), getString(R.string.end_time_after_cur_time));
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText(getString(R.string.end_time))
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    /**
     * Builds the bean sent by both create and update from the form fields and the fragment's
     * state.
     */
    private Task.DataBean.ContentBean createTask() {
        Task.DataBean.ContentBean contentBean = new Task.DataBean.ContentBean();
        String taskType = tvType.getText().toString();
        // The first dictionary entry whose value contains the displayed type text supplies the
        // type number. If no entry matches, or no type is chosen, the type is left unset.
        for (DictDTO.DataEntity item : dictDTODataEntityList) {
            if (!TextUtils.isEmpty(taskType) && item.getDictValue().contains(taskType)) {
                contentBean.setType(item.getDictNum());
                break;
            }
        }
        // Only an edited task has an id; a new one is sent without one.
        if (!TextUtils.isEmpty(taskId)) {
            contentBean.setId(taskId);
        }
        contentBean.setCustomerId(selectedCustomerId);
        String describe = etDesc.getText().toString();
        contentBean.setDescription(describe);
        String address = etAddress.getText().toString();
        contentBean.setLocation(address);
        if (selectedEndDate != null) {
            contentBean.setEndTime(TimeUtils.date2String(selectedEndDate));
        }

        // The executor's name comes from the label and the id from tracer, which are updated
        // together by each source that sets them.
        String executor = tvExecutor.getText().toString();
        contentBean.setUserName(executor);
        contentBean.setUserId(tracer.getId());
        contentBean.setCompanyId(companyId);
        // New tasks record the login user as creator and set the auto flag to "0"; edits record
        // the login user as updater instead.
        if (fromType == TYPE_ADD) {
            contentBean.setCreateUserId(loginUserId);
            contentBean.setCreateUserName(loginUserName);
            contentBean.setIsAuto("0");
        } else {
            contentBean.setUpdateUserId(loginUserId);
            contentBean.setUpdateUserName(loginUserName);
        }

        // Every id is prefixed with a comma, so assistants with ids a and b give ",a,b", and an
        // empty list gives an empty string.
        String shareIds = "";
        for (Sharer.DataEntity.ContentEntity item : assistantList) {
            shareIds = shareIds + "," + item.getId();
        }
        contentBean.setInformedUserIds(shareIds);

        return contentBean;
    }

}
