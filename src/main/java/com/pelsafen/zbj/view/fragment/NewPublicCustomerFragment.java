/*
 * Shows a paged list of public customers and lets the user narrow it by a name search, by a
 * two-pane filter of dictionary conditions and by a row of person chips. It can also switch into a
 * selection mode that sends the checked customers' ids to SharerActivity for assignment.
 * onCreateView binds the views and builds the four lists, and onViewCreated asks the presenter for
 * conditions and calls rvAll.refresh(). The refresh listener resets to page 1 and passes
 * getCriteria's JSON to presenter.loadSearch, and the presenter answers through displaySearch,
 * displayNewCondition and displayTopCondition. The query, the applied filters and the chosen
 * person live in fields that every search reads, and setPresenter must run before onViewCreated or
 * no first load happens.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.activity.CustomerDetailsActivity;
import com.pelsafen.zbj.activity.SharerActivity;
import com.pelsafen.zbj.contract.NewPublicCustomerContract;
import com.pelsafen.zbj.model.http.entity.Condition;
import com.pelsafen.zbj.model.http.entity.NewPublicConditionDTO;
import com.pelsafen.zbj.model.http.entity.NewPublicCustomer;
import com.pelsafen.zbj.view.adapter.FilterLeftAdapter;
import com.pelsafen.zbj.view.adapter.FilterRightAdapter;
import com.pelsafen.zbj.view.entity.ConditionSelectedItem;
import com.pelsafen.zbj.view.util.ToastUtils;
import com.pelsafen.zbj.view.widget.DividerItemDecoration;
import com.pelsafen.zbj.view.widget.lrecyclerview.LRefreshHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewPublicCustomerFragment extends BaseFragment implements NewPublicCustomerContract.View{

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_top_right)
	TextView tvTopRight;
	@BindView(R.id.iv_top_right)
	ImageView ivTopRight;
	@BindView(R.id.iv_top_right_secondary)
	ImageView ivTopRightSecondary;
	@BindView(R.id.rv_selected_condition)
	RecyclerView rvSelectedCondition;
	@BindView(R.id.rl_search)
	RelativeLayout rlSearch;
	@BindView(R.id.rl_filter)
	RelativeLayout rlFilter;
	@BindView(R.id.rv_filter_left)
	RecyclerView rvFilterLeft;
	@BindView(R.id.rv_filter_right)
	RecyclerView rvFilterRight;
	@BindView(R.id.rl_root_filter)
	RelativeLayout rlRootFilter;
	@BindView(R.id.rl_app_bar)
	RelativeLayout rlAppBar;
	@BindView(R.id.rl_app_bar_content)
	RelativeLayout rlAppBarContent;
	@BindView(R.id.tv_total_num)
	TextView tvTotalNum;
	@BindView(R.id.rv_all)
	LRecyclerView rvAll;
	private Unbinder unbinder;
	@BindView(R.id.tv_filter)
	TextView tvFilter;
	@BindView(R.id.ll_no_data_root)
	LinearLayout llNoDataRoot;
	@BindView(R.id.iv_no_data)
	ImageView ivNoData;
	@BindView(R.id.tv_no_data_desc)
	TextView tvNoDataDesc;
	@BindView(R.id.tv_no_data_btn)
	TextView tvNoDataBtn;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_sure)
	TextView tvSure;
	@BindView(R.id.tv_no_network)
	TextView tvNoNetwork;
	@BindView(R.id.ll_tab)
	LinearLayout llTab;
	@BindView(R.id.ll_search)
	LinearLayout llSearch;
	@BindView(R.id.search_view)
	SearchView searchView;
	@BindView(R.id.tv_cancel_search)
	TextView tvCancelSearch;
	@BindView(R.id.app_bar_line)
	View appBarLine;
	@BindView(R.id.ckb_select_all)
	CheckBox ckbSelectAll;
	@BindView(R.id.tv_confirm_select)
	TextView tvConfirmSelect;
	@BindView(R.id.ll_select_action)
	LinearLayout llSelectAction;
	@BindView(R.id.ll_cancel_sure)
	LinearLayout llCancelSure;
	@BindView(R.id.rl_top_left)
	RelativeLayout rlTopLeft;
	@BindView(R.id.rl_top_right)
	RelativeLayout rlTopRight;
	@BindView(R.id.rl_top_right_secondary)
	RelativeLayout rlTopRightSecondary;
	@BindView(R.id.tv_top_left)
    TextView tvTopLeft;
	@BindView(R.id.tv_search)
	TextView tvSearch;
	@BindView(R.id.ll_show_condition)
	LinearLayout llShowCondition;
	@BindView(R.id.tv_select_count)
	TextView tvSelectCount;

	/**
	 * Set through setPresenter; initData loads only when this is non-null, but the list listeners
	 * and getCriteria call it directly.
	 */
	private NewPublicCustomerContract.Presenter presenter;
	/**
	 * Left pane content, refilled from filterList whenever new conditions arrive.
	 */
	private List<Condition.DataEntity> filterLeftList;
	/**
	 * Options of the category at curPosition, cleared and refilled by setCurPosition.
	 */
	private List<Condition.DataEntity.DictDTOListEntity> filterRightList;
	private FilterLeftAdapter filterLeftAdapter;
	private FilterRightAdapter filterRightAdapter;
	/**
	 * Replaced by reference with the condition data; its order matches selectedItemList and
	 * tempSelectedItemList, so curPosition indexes all three.
	 */
	private List<Condition.DataEntity> filterList = new ArrayList<>();
	/**
	 * Backing list shared with customerSelectAdapter; the keys of its selectedMap are positions in
	 * this list.
	 */
	private List<NewPublicCustomer.DataBean.ContentBean> publicCustomerList;
	/**
	 * Left pane category last tapped, kept between openings of the filter panel.
	 */
	private int curPosition = 0;

	/**
	 * Applied filters, one entry per condition category, read by every getCriteria call.
	 */
	private List<ConditionSelectedItem> selectedItemList = new ArrayList<>();
	/**
	 * Working copy shown while the filter panel is open; tv_sure copies it into selectedItemList,
	 * and reopening the panel overwrites it again.
	 */
	private List<ConditionSelectedItem> tempSelectedItemList = new ArrayList<>();

	/**
	 * Filled by setSelectedConditionShow with only the categories that have a chosen number.
	 */
	private List<ConditionSelectedItem> selectedConditionList = new ArrayList<>();//上方显示的高级搜索条件
	private List<NewPublicConditionDTO.DataBean> personList;//上方显示的选择人员条件
	/**
	 * Submitted search text; while empty, getCriteria adds no name key.
	 */
	private String queryStr = "";
	/**
	 * True only while a submitted query is active, so cancelling the search refreshes only when it
	 * has something to undo.
	 */
	private boolean isSearched = false;
	/**
	 * One-based page number sent to the presenter.
	 */
	private int pageIndex = 1;
	/**
	 * Total count from the last response, which load-more compares against.
	 */
	private int totalElements = 0;
	/**
	 * Page size sent as fetchSize and passed to refreshComplete.
	 */
	private int FETCH_SIZE = 50;
	private PersonAdapter personAdapter;
	private LRecyclerViewAdapter lAdapter;
	/**
	 * Result from SharerActivity after batch assignment.
	 */
	private static final int REQUEST_CODE_ASSIGN_FOLLOWER = 100;
	/**
	 * Result from CustomerDetailsActivity; handled the same way as the batch code.
	 */
	private static final int REQUEST_CODE_DETSIL_ASSIGN_FOLLOWER = 101;
	private CustomerSelectAdapter customerSelectAdapter;

	private int selectNumber = 0;
	/**
	 * Gates chip taps: a tap clears it, and displaySearch sets it again one second after a
	 * response.
	 */
	private boolean canLoad = true;
	/**
	 * Selection mode: rows bind as checkboxes, row taps stop opening details, and tv_top_right
	 * reads cancel.
	 */
	private boolean isDistribute = false;
	/**
	 * Customers currently checked; its size drives the selected-count text.
	 */
	private ArrayList<NewPublicCustomer.DataBean.ContentBean> selectedSharerList = new ArrayList<>();
	/**
	 * Same object PersonAdapter holds, so setting its fields changes which chip is highlighted; an
	 * empty dictValue leaves the person out of the criteria.
	 */
	private NewPublicConditionDTO.DataBean selectedPerson = new NewPublicConditionDTO.DataBean();

	public static NewPublicCustomerFragment newInstance() {
		NewPublicCustomerFragment fragment = new NewPublicCustomerFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_new_public_customer, container, false);
		// Views must be bound before the init methods touch them; the Unbinder is released in
		// onDestroyView.
		unbinder = butterknife.ButterKnife.bind(this, view);
		// Adapters and their lists are created here, before onViewCreated starts loads whose
		// callbacks write into them.
		initRecyclerViewFilterLeft();
		initRecyclerViewFilterRight();
		initRecyclerViewTop();
		initRecyclerViewAll();
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initData();
		initListener();
	}

	@Override
	protected void setNetworkState(boolean networkState) {
		// The no-network banner is shown only while the network is reported down.
		tvNoNetwork.setVisibility(networkState?View.GONE:View.VISIBLE);
	}

	@Override
	public void setPresenter(NewPublicCustomerContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void displayTopCondition(NewPublicConditionDTO personListWrap) {
		if(personListWrap != null && personListWrap.getData() != null){
			// Clears the selected chip number before the chips are added.
			selectedPerson.setDictNum("");
			// Appends rather than replaces, so each call adds another set of chips to personList.
			personList.addAll(personListWrap.getData());
			personAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void displaySearch(NewPublicCustomer publicCustomer) {
		if(publicCustomer != null && publicCustomer.getData() != null){
			// The total is taken even when the page is empty; it feeds the header count and the
			// load-more check.
			totalElements = publicCustomer.getData().getTotalElements();
			tvTotalNum.setText(String.format(getString(R.string.total_num),String.valueOf(totalElements)));
			// Page 1 replaces the list and later pages append: with 120 total and 50 per page, the
			// list holds 50, then 100, then 120.
			if(totalElements > 0 && publicCustomer.getData().getContent() != null && publicCustomer.getData().getContent().size()>0){
				if(pageIndex == 1){
					publicCustomerList.clear();
				}
				publicCustomerList.addAll(publicCustomer.getData().getContent());
				customerSelectAdapter.notifyDataSetChanged();
				// lAdapter wraps customerSelectAdapter with the refresh header and footer, so both
				// are notified.
				lAdapter.notifyDataSetChanged();
				llNoDataRoot.setVisibility(View.GONE);
			}else {
				// An empty page clears the whole list and shows the no-data view, even when it
				// came from load-more.
				publicCustomerList.clear();
				customerSelectAdapter.notifyDataSetChanged();
				lAdapter.notifyDataSetChanged();
				llNoDataRoot.setVisibility(View.VISIBLE);
			}
			// Ends the refresh or load-more state of LRecyclerView for this response.
			rvAll.refreshComplete(FETCH_SIZE);
			// Chip taps stay blocked for one more second after the response arrives.
			new Handler().postDelayed(() -> {
				canLoad = true;
			}, 1000);

		}else {
			// A null response still ends the refresh, so the header does not stay spinning, and
			// chip taps are re-enabled.
			rvAll.refreshComplete(10);
			new Handler().postDelayed(() -> {
				canLoad = true;
			}, 1000);
		}
	}

	@Override
	public void displayNewCondition(Condition condition) {
		if(condition.getData() != null){
			// Rebuilds the applied filters with an empty number in every category, which drops any
			// earlier choices.
			selectedItemList.clear();
			for (int i = 0; i <condition.getData().size() ; i++) {
				ConditionSelectedItem selectedItem = new ConditionSelectedItem();
				selectedItem.setAttributeValue(condition.getData().get(i).getAttributeValue());
				selectedItem.setDictType(condition.getData().get(i).getDictType());
				selectedItem.setDictTypeName(condition.getData().get(i).getDictTypeName());
				ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
				entity.setDictNum("");
				selectedItem.setDictDTOList(entity);
				selectedItemList.add(selectedItem);
				// Copies the list built so far into tempSelectedItemList on each pass; after the
				// last pass both lists hold the same entries, and with no categories the temp list
				// is left as it was.
				setSelectedItemList(selectedItemList,tempSelectedItemList);
			}
			// In selection mode the cleared filters are shown and the list reloaded, so selection
			// starts from an unfiltered list.
			if(isDistribute){
				setSelectedConditionShow(selectedItemList);
				rvAll.refresh();
			}
			filterLeftList.clear();
			filterList = condition.getData();
			filterLeftList.addAll(filterList);
			filterLeftAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes get the same handling: leave selection mode, uncheck every loaded
		// row, restore the title button and hide the action bar.
		if (requestCode == REQUEST_CODE_ASSIGN_FOLLOWER) {
			if (resultCode == Activity.RESULT_OK) {//分配跟进人成功

				isDistribute = false;
				for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
					customerSelectAdapter.selectedMap.put(i, false);
				}

				customerSelectAdapter.notifyDataSetChanged();

				tvTopRight.setText(getString(R.string.distribute));
				llSelectAction.setVisibility(View.GONE);

				// The reload runs a second later, and rvAll is checked because ButterKnife nulls
				// bound fields if the view is destroyed in that second.
				new Handler().postDelayed(() -> {
					if (rvAll != null) {
						rvAll.refresh();
					}
				}, 1000);

				// Passes the success on to the hosting activity's own result.
				getActivity().setResult(Activity.RESULT_OK);
			}
		} else if (requestCode == REQUEST_CODE_DETSIL_ASSIGN_FOLLOWER) {
			if (resultCode == Activity.RESULT_OK) {
				isDistribute = false;
				for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
					customerSelectAdapter.selectedMap.put(i, false);
				}

				customerSelectAdapter.notifyDataSetChanged();

				tvTopRight.setText(getString(R.string.distribute));
				llSelectAction.setVisibility(View.GONE);

				new Handler().postDelayed(() -> {
					if (rvAll != null) {
						rvAll.refresh();
					}
				}, 1000);

				getActivity().setResult(Activity.RESULT_OK);
			}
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
			// Stops presenter callbacks before unbind nulls the views they would write to.
			presenter.unSubscribe();
		}

		unbinder.unbind();
	}

	private void initData() {
		tvTitle.setText(getString(R.string.customer_public_title));
		ivBack.setImageResource(R.mipmap.icon_top_back);
		tvTopRight.setText(getString(R.string.distribute));
		appBarLine.setVisibility(View.GONE);
		// Without a presenter no conditions, chips or first page are requested.
		if (presenter != null) {
			presenter.loadNewCondition();
			presenter.loadTopCondition();
			// The first search goes through the refresh listener, which builds the page 1
			// criteria.
			rvAll.refresh();
		}
		((SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text)).setTextSize(15);

		ivNoData.setImageResource(R.mipmap.img_nodata);
		tvNoDataDesc.setText(getString(R.string.public_customer_no_data));
		tvNoDataBtn.setVisibility(View.GONE);

		// The distribute button is shown only when the user's permissions contain this resource;
		// with no permission list its visibility stays as the layout set it.
		if (presenter != null && presenter.getUserLimit() != null && presenter.getUserLimit().size() > 0) {
			String commonResource = "customer/batchAssignNoPrincipalUser";
			if (presenter.getUserLimit().contains(commonResource)) {
				tvTopRight.setVisibility(View.VISIBLE);
			} else {
				tvTopRight.setVisibility(View.GONE);
			}
		}
	}

	private void initListener(){
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// An empty submit is ignored, so clearing a search goes through the cancel button
				// or back.
				if(!TextUtils.isEmpty(query)){
					queryStr = query;
					isSearched = true;
					// Unchecks loaded rows and resets the page before a search that calls
					// loadSearch directly instead of through refresh.
					resetView();
					tvSelectCount.setText(String.format(getString(R.string.selector_number),
							String.valueOf(0)));
					pageIndex = 1;
					presenter.loadSearch(getCriteria(pageIndex,queryStr,selectedItemList,selectedPerson));
				}
				// Returning false leaves SearchView's default submit handling in place.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				return false;
			}
		});
	}

	private void initRecyclerViewFilterLeft() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		rvFilterLeft.setLayoutManager(linearLayoutManager);
		rvFilterLeft.setItemAnimator(new DefaultItemAnimator());
		rvFilterLeft.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		filterLeftList = new ArrayList<>();
		filterLeftAdapter = new FilterLeftAdapter(getActivity(),filterLeftList);
		rvFilterLeft.setAdapter(filterLeftAdapter);
		// Tapping a category moves curPosition and refills the right pane with that category's
		// options.
		filterLeftAdapter.setOnItemClickListener((parent,view,position,id) -> {
			curPosition = position;
			setCurPosition(curPosition);
		});
	}

	private void initRecyclerViewFilterRight() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		rvFilterRight.setLayoutManager(linearLayoutManager);
		rvFilterRight.setItemAnimator(new DefaultItemAnimator());
		rvFilterRight.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
		filterRightList = new ArrayList<>();
		filterRightAdapter = new FilterRightAdapter(getActivity(),filterRightList);
		rvFilterRight.setAdapter(filterRightAdapter);
		filterRightAdapter.setOnItemClickListener((parent,view,position,id) -> {
		});
	}

	private void initRecyclerViewTop() {
		// Chips are laid out three per row.
		rvSelectedCondition.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		rvSelectedCondition.setItemAnimator(new DefaultItemAnimator());
		personList = new ArrayList<>();
		// Passes the shared selectedPerson object, so the adapter sees each later change to it.
		personAdapter = new PersonAdapter(selectedPerson,personList);
		rvSelectedCondition.setAdapter(personAdapter);
		personAdapter.setOnItemClickListener((parent,view,position,id) -> {
			// While a chip-started search is pending, further taps are ignored until displaySearch
			// re-enables them.
			if(canLoad){
				selectedPerson.setDictNum(personList.get(position).getDictNum());
				selectedPerson.setDictValue(personList.get(position).getDictValue());
				rvAll.refresh();
				personAdapter.notifyDataSetChanged();
				canLoad = false;
			}

		});
	}


	private void initRecyclerViewAll() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		rvAll.setLayoutManager(linearLayoutManager);
		rvAll.setItemAnimator(new DefaultItemAnimator());
		rvAll.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

		rvAll.setLoadingMoreProgressStyle(23);
		rvAll.setRefreshHeader(new LRefreshHeader(getActivity()));
		rvAll.setHeaderViewColor(R.color.text_hint,R.color.text_hint ,android.R.color.white);
		rvAll.setFooterViewColor(R.color.text_hint,R.color.text_hint,android.R.color.white);

		publicCustomerList = new ArrayList<>();
		customerSelectAdapter = new CustomerSelectAdapter(getActivity(), publicCustomerList);

		lAdapter = new LRecyclerViewAdapter(customerSelectAdapter);

		// Positions reported by lAdapter index publicCustomerList.
		lAdapter.setOnItemClickListener((view, position) -> {
			// In selection mode a row tap does nothing here; the row's checkbox handles selection.
			if(!isDistribute){
				Intent intentD = new Intent(getActivity(), CustomerDetailsActivity.class);
				intentD.putExtra(".id", publicCustomerList.get(position).getId());
				intentD.putExtra("customer_type", CustomerDetailsActivity.TYPE_PUBLIC_CUSTOMER);
				intentD.putExtra("public_customer_type", publicCustomerList.get(position).getBusinessStatus());
				// Uses the detail request code, so an assignment made on the detail page also
				// leaves selection mode and reloads.
				startActivityForResult(intentD, REQUEST_CODE_DETSIL_ASSIGN_FOLLOWER);
			}
		});

		rvAll.setAdapter(lAdapter);

		// Each rvAll.refresh() call in this class ends here, searching page 1 with the current
		// query, applied filters and chosen person.
		rvAll.setOnRefreshListener(() -> {
			pageIndex = 1;

			resetView();

			tvSelectCount.setText(String.format(getString(R.string.selector_number),
					String.valueOf(0)));

			presenter.loadSearch(getCriteria(pageIndex,queryStr,selectedItemList,selectedPerson));

		});

		rvAll.setOnLoadMoreListener(() -> {
			// With 50 per page and 120 total, pages 2 and 3 load; at page 3, 150 >= 120, so
			// loading stops, and a total of 0 stops it at once.
			if (pageIndex * FETCH_SIZE >= totalElements) {
				// the end
				rvAll.setNoMore(true);
			} else {
				// loading more
				pageIndex++;
				presenter.loadSearch(getCriteria(pageIndex,queryStr,selectedItemList,selectedPerson));
			}
		});
	}

	/**
	 * Returns true when it consumed the back press: the filter panel closes first, then the search
	 * bar; otherwise the host handles it.
	 */
	public boolean onBackPressed() {
		// Closing the panel this way keeps tempSelectedItemList's edits, but opening it again
		// overwrites them from selectedItemList.
		if (rlRootFilter.getVisibility() == View.VISIBLE) {
			setFilterGone();
			return true;
		} else if (llSearch.getVisibility() == View.VISIBLE) {
			searchView.setQuery("",false);
			llSearch.setVisibility(View.GONE);
			llTab.setVisibility(View.VISIBLE);
			// Reloads only if a submitted query was active, dropping the name from later searches.
			if(isSearched){
				isSearched = false;
				queryStr = "";
				rvAll.refresh();
			}
			return true;
		}
		return false;
	}

	private void setFilterVisible() {
		rlRootFilter.setVisibility(View.VISIBLE);
		// Open state: darker text and the selected icons; setFilterGone restores the normal ones.
		tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_1));
		tvFilter.setCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(getActivity(), R.mipmap.icon_screen_sel), null,
				ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_sel), null);
	}

	private void setFilterGone() {
		rlRootFilter.setVisibility(View.GONE);
		tvFilter.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
		tvFilter.setCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(getActivity(), R.mipmap.icon_screen_nor), null,
				ContextCompat.getDrawable(getActivity(), R.mipmap.icon_stop_nor), null);
	}

	/**设置选中项*/
	private void setCurPosition(int curPosition) {
		// Ignores a position past the category list, as before any conditions have loaded.
		if(filterList != null && filterList.size()>curPosition){
			String name = filterList.get(curPosition).getDictTypeName();
			filterLeftAdapter.setCurItem(name);
			filterLeftAdapter.notifyDataSetChanged();

			filterRightList.clear();
			List<Condition.DataEntity.DictDTOListEntity> filterContentList = filterList.get(curPosition).getDictDTOList();
			filterRightList.addAll(filterContentList);

			// Needs tempSelectedItemList to have an entry for every filterList category; rl_filter
			// copies selectedItemList into it before calling here.
			filterRightAdapter.setSelectedItem(tempSelectedItemList.get(curPosition).getDictDTOList());
			filterRightAdapter.notifyDataSetChanged();
		}
	}

	/**更新上方高级搜索数据*/
	private void setSelectedConditionShow(List<ConditionSelectedItem> selectedItemList) {
		// Keeps only categories with a chosen number: with three categories and one chosen, the
		// list ends with one item.
		List<ConditionSelectedItem> tempList = new ArrayList<>();
		tempList.addAll(selectedItemList);
		selectedConditionList.clear();
		for (ConditionSelectedItem item : tempList) {
			if(item.getDictDTOList() != null && !TextUtils.isEmpty(item.getDictDTOList().getDictNum())){
				selectedConditionList.add(item);
			}
		}
	}

	/**
	 * Deep-copies each item and its dict entity so edits to one list do not reach the other;
	 * fromList and toList must differ, since toList is cleared first.
	 */
	private void setSelectedItemList(List<ConditionSelectedItem> fromList,List<ConditionSelectedItem> toList){
		toList.clear();
		for (int i = 0; i <fromList.size() ; i++) {
			ConditionSelectedItem item = new ConditionSelectedItem();
			item.setAttributeValue(fromList.get(i).getAttributeValue());
			item.setDictType(fromList.get(i).getDictType());
			item.setDictTypeName(fromList.get(i).getDictTypeName());
			ConditionSelectedItem.DictDTOListEntity entity = new ConditionSelectedItem.DictDTOListEntity();
			// Every source item needs a dict entity, as displayNewCondition gives each one.
			entity.setDictNum(fromList.get(i).getDictDTOList().getDictNum());
			entity.setDictValue(fromList.get(i).getDictDTOList().getDictValue());
			item.setDictDTOList(entity);
			toList.add(item);
		}
	}

	/**
	 * Builds the loadSearch request: pageIndex as a string, fetchSize as a number, and a condition
	 * object holding company, user, optional name, one key per filter category and the chosen
	 * person.
	 */
	private String getCriteria(int pageIndex,String query,List<ConditionSelectedItem> selectedItemList,NewPublicConditionDTO.DataBean selectedPerson) {
		JSONObject criteria = new JSONObject();
		JSONObject condition = new JSONObject();
		condition.put("companyId", presenter.getCompanyId());
		condition.put("currentUserId", presenter.getUserId());
		if (!TextUtils.isEmpty(query)) {
			condition.put("name", query);
		}
		for (ConditionSelectedItem item : selectedItemList) {
			try {
				// Each category is sent under its attributeValue, even when nothing is chosen in
				// it.
				condition.put(item.getAttributeValue(),item.getDictDTOList().getDictNum());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if(selectedPerson != null && !TextUtils.isEmpty(selectedPerson.getDictValue())){
			// The person condition is keyed by the chip's dictValue and carries its dictNum.
			condition.put(selectedPerson.getDictValue(),selectedPerson.getDictNum());
		}
		criteria.put("pageIndex",String.valueOf(pageIndex));
		criteria.put("fetchSize", FETCH_SIZE);
		criteria.put("condition", condition);
		return criteria.toString();
	}

	@OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.rl_top_left, R.id.rl_search, R.id.rl_filter,
			R.id.tv_cancel_search, R.id.ckb_select_all, R.id.tv_confirm_select,R.id.rl_top_right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				// Cancel only hides the panel; the edited temp list is overwritten the next time
				// the panel opens.
				setFilterGone();
				break;
			case R.id.tv_sure:
				// Commits the panel's choices, then the refresh searches with them from page 1.
				setSelectedItemList(tempSelectedItemList,selectedItemList);
				rvAll.refresh();
				setFilterGone();
				setSelectedConditionShow(selectedItemList);
				break;
			case R.id.rl_top_left:
				getActivity().finish();
				break;
			case R.id.rl_search:
				// The filter panel and the search bar are not shown together.
				if (rlRootFilter.getVisibility() == View.VISIBLE) {
					setFilterGone();
				}
				llSearch.setVisibility(View.VISIBLE);
				llTab.setVisibility(View.GONE);
				break;
			case R.id.rl_filter:
				if (rlRootFilter.getVisibility() == View.GONE) {
					// Starts the panel from the applied filters, so earlier cancelled edits do not
					// reappear.
					setSelectedItemList(selectedItemList,tempSelectedItemList);
					setCurPosition(curPosition);
					setFilterVisible();
				} else {
					setFilterGone();
				}
				break;
			case R.id.tv_cancel_search:
				// Same steps as the search branch of onBackPressed.
				searchView.setQuery("",false);
				llSearch.setVisibility(View.GONE);
				llTab.setVisibility(View.VISIBLE);
				if(isSearched){
					isSearched = false;
					queryStr = "";
					rvAll.refresh();
				}
				break;
			case R.id.ckb_select_all:
				// Checking select-all marks every loaded row, not rows on pages that have not been
				// fetched.
				if (ckbSelectAll.isChecked()) {
					selectedSharerList.clear();
					customerSelectAdapter.selectedMap.clear();
					customerSelectAdapter.notifyDataSetChanged();
					for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
						customerSelectAdapter.selectedMap.put(i, true);
						selectedSharerList.add(publicCustomerList.get(i));
					}
					tvConfirmSelect.setEnabled(true);
				} else {
					for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
						customerSelectAdapter.selectedMap.put(i, false);
					}
					selectedSharerList.clear();
					tvConfirmSelect.setEnabled(false);
				}
				customerSelectAdapter.notifyDataSetChanged();
				break;
			case R.id.tv_confirm_select:
				// Builds the ids from selectedMap, whose keys are positions in publicCustomerList,
				// rather than from selectedSharerList.
				Map<Integer, Boolean> checkboxList = customerSelectAdapter.getCheckboxList();
				ArrayList<NewPublicCustomer.DataBean.ContentBean> selectedIDList = new ArrayList<>();

				for (Map.Entry<Integer, Boolean> entry : checkboxList.entrySet()) {
					if (entry.getValue()) {
						selectedIDList.add(publicCustomerList.get(entry.getKey()));
					}
				}
				// With nothing checked a toast is shown and no activity is started.
				if(selectedIDList != null && selectedIDList.size()>0){
					List<String> ids = new ArrayList<>();
					for (int i = 0; i <selectedIDList.size() ; i++) {
						ids.add(selectedIDList.get(i).getId());
					}
					Intent intentT = new Intent(getActivity(), SharerActivity.class);
					intentT.putExtra("from_type", SharerActivity.TYPE_PUBLIC_CHECK_ASSIGN_FOLLOWER);
					intentT.putStringArrayListExtra("assign_customer_id", (ArrayList<String>) ids);
					startActivityForResult(intentT, REQUEST_CODE_ASSIGN_FOLLOWER);
				}else {
					ToastUtils.showLongToast(getActivity(),getString(R.string.select_customer_no_data));
				}

				break;
			case R.id.rl_top_right:
				// Entering selection mode reloads the conditions; displayNewCondition then clears
				// the filters and refreshes again because isDistribute is already true.
				if(!isDistribute){
					isDistribute = true;
					tvTopRight.setText(getString(R.string.cancel));
					llSelectAction.setVisibility(View.VISIBLE);
					if(presenter != null){
						presenter.loadNewCondition();
						pageIndex = 1;
						rvAll.refresh();
					}
					customerSelectAdapter.notifyDataSetChanged();

					tvSelectCount.setText(String.format(getString(R.string.selector_number),
							String.valueOf(0)));
				}else {
					// Leaving selection mode unchecks rows and rebinds them as plain names without
					// a new search.
					isDistribute = false;
					tvTopRight.setText(getString(R.string.distribute));
					llSelectAction.setVisibility(View.GONE);
					resetView();
				}
				break;
		}
	}
	/**重置组件*/
	private void resetView(){
		// Covers only loaded rows; the selected-count text is left for callers to reset.
		for (int i = 0; i < customerSelectAdapter.getCount(); i++) {
			customerSelectAdapter.selectedMap.put(i, false);
		}
		selectedSharerList.clear();
		tvConfirmSelect.setEnabled(false);
		customerSelectAdapter.notifyDataSetChanged();
	}

	/**
	 * Inner class, so binding reads and writes the fragment's isDistribute, selectedSharerList,
	 * select-all checkbox and confirm button.
	 */
	class CustomerSelectAdapter extends BaseRecyclerViewAdapter<CustomerSelectAdapter.ViewHolder> {

		List<NewPublicCustomer.DataBean.ContentBean> customerContentList;
		/**
		 * Check state keyed by adapter position; entries come from binding, select-all or resets.
		 */
		Map<Integer, Boolean> selectedMap = new HashMap<>();
		Context context;

		public CustomerSelectAdapter(Context context, List<NewPublicCustomer.DataBean.ContentBean> customerContentList) {
			this.customerContentList = customerContentList;
			this.context = context;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_public_customer, parent, false);
			return new ViewHolder(v, this);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			final NewPublicCustomer.DataBean.ContentBean listBean = customerContentList.get(position);
			if(isDistribute){
				holder.cbkSelectCustomer.setVisibility(View.VISIBLE);
				holder.tvCustomerName.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(listBean.getName())){
					holder.cbkSelectCustomer.setText(listBean.getName());
				}else {
					holder.cbkSelectCustomer.setText("");
				}

			}else {
				if(!TextUtils.isEmpty(listBean.getName())){
					holder.tvCustomerName.setText(listBean.getName());
				}else {
					holder.tvCustomerName.setText("");
				}

				holder.cbkSelectCustomer.setVisibility(View.GONE);
				holder.tvCustomerName.setVisibility(View.VISIBLE);
			}

			// Set before setChecked below, so a recycled checkbox reports to this row's position
			// and not to the row it showed before.
			holder.cbkSelectCustomer.setOnCheckedChangeListener((buttonView, isChecked) -> {
				selectedMap.put(position, isChecked);
				if (isChecked) {
					if (!selectedSharerList.contains(listBean)) {
						selectedSharerList.add(listBean);
					}
				} else {
					if (selectedSharerList.contains(listBean)) {
						selectedSharerList.remove(listBean);
					}
				}
				// Select-all shows checked only when no entry in the map is false.
				if (selectedMap.containsValue(false)) {
					ckbSelectAll.setChecked(false);
				} else {
					ckbSelectAll.setChecked(true);
				}
				if (selectedMap.containsValue(true)) {
					tvConfirmSelect.setEnabled(true);
				} else {
					tvConfirmSelect.setEnabled(false);
				}
				// The count comes from selectedSharerList, whose contains checks keep a customer
				// from being added twice.
				selectNumber = selectedSharerList.size();
				tvSelectCount.setText(String.format(getString(R.string.selector_number),
						String.valueOf(selectNumber)));
			});

			// A row bound for the first time starts unchecked, so get below never unboxes null.
			if (!selectedMap.containsKey(position)) {
				selectedMap.put(position, false);
			}
			// Fires the listener above when the checkbox state changes, which recomputes
			// select-all, the confirm button and the count.
			holder.cbkSelectCustomer.setChecked(selectedMap.get(position));
		}

		@Override
		public int getItemCount() {
			return (customerContentList == null ? 0 : customerContentList.size());
		}

		public int getCount() {
			// Unlike getItemCount, this assumes the list is non-null; the selection loops use it.
			return customerContentList.size();
		}

		public Map<Integer, Boolean> getCheckboxList() {
			return selectedMap;
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.tv_customer_name)
			TextView tvCustomerName;
			@BindView(R.id.cbk_select_customer)
			CheckBox cbkSelectCustomer;

			ViewHolder(View view, CustomerSelectAdapter adapter) {
				super(view);
				ButterKnife.bind(this, view);
				// Row clicks go to the base adapter's item-click handling.
				view.setOnClickListener(view1 -> adapter.onItemHolderClick(this));
			}
		}
	}

	/**
	 * Chips for the person conditions, highlighting the one whose number matches the shared
	 * selected item.
	 */
	class PersonAdapter extends BaseRecyclerViewAdapter<PersonAdapter.ViewHolder> {

		private List<NewPublicConditionDTO.DataBean> contentList;
		private NewPublicConditionDTO.DataBean selectedItem;

		public PersonAdapter(NewPublicConditionDTO.DataBean selectedItem,
				List<NewPublicConditionDTO.DataBean> contentList){
			this.selectedItem = selectedItem;
			this.contentList = contentList;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_public_condition, parent, false);
			return new ViewHolder(v, this);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			NewPublicConditionDTO.DataBean item = contentList.get(position);
			if(!TextUtils.isEmpty(item.getDictType())){
				holder.tvName.setText(item.getDictType());
				// A chip is highlighted when its dictNum equals the selected item's; a null
				// dictNum is never highlighted.
				if(item.getDictNum() != null && item.getDictNum().equals(selectedItem.getDictNum())){
					// The item layout's background must be a GradientDrawable for this cast to
					// work.
					GradientDrawable gradientDrawable = (GradientDrawable) holder.tvName.getBackground();
					gradientDrawable.setColor(ContextCompat.getColor(getActivity(), R.color.orange));
					gradientDrawable.setStroke(1,ContextCompat.getColor(getActivity(),R.color.white));
					holder.tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
				}else {
					GradientDrawable gradientDrawable = (GradientDrawable) holder.tvName.getBackground();
					gradientDrawable.setColor(ContextCompat.getColor(getActivity(), R.color.white));
					gradientDrawable.setStroke(1,ContextCompat.getColor(getActivity(),R.color.normal_black_2));
					holder.tvName.setTextColor(ContextCompat.getColor(getActivity(), R.color.normal_black_2));
				}
			}else {
				// An empty dictType blanks the text and leaves whatever colors the recycled view
				// had.
				holder.tvName.setText("");
			}

		}

		@Override
		public int getItemCount() {
			return (contentList == null ? 0 : contentList.size());
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			@BindView(R.id.tv_name)
			TextView tvName;

			ViewHolder(View view, PersonAdapter adapter) {
				super(view);
				ButterKnife.bind(this, view);
				view.setOnClickListener(view1 -> adapter.onItemHolderClick(this));
			}
		}
	}

}
