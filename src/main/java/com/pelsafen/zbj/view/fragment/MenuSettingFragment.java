/*
 * Lets the user choose which function menu items are shown, using two grids backed by two lists of
 * FunctionMenu. initData creates the lists and adapters and asks the presenter to
 * loadFunctionMenu; displayFunctionMenu refills both lists from the reply. deleteMenuShow and
 * deleteMenuUnshow move single items between the lists. Tapping the top-right action sends both
 * lists' operation ids to the presenter, and uploadFunctionMenuResult closes the host with
 * RESULT_OK only when the server reports code 200.
 */
package com.pelsafen.zbj.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.library.fragment.BaseFragment;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.contract.MenuSettingContract;
import com.pelsafen.zbj.model.http.entity.FunctionMenu;
import com.pelsafen.zbj.model.http.entity.FunctionMenuWrap;
import com.pelsafen.zbj.model.http.entity.SimpleResult;
import com.pelsafen.zbj.view.adapter.MenuAdapter;
import com.pelsafen.zbj.view.widget.dialog.TipDialog;
import com.pelsafen.zbj.view.widget.drag.DragGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 功能菜单设置界面
 */

public class MenuSettingFragment extends BaseFragment implements MenuSettingContract.View {
  private MenuSettingContract.Presenter presenter;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_top_right)
  TextView tvTopRight;
  @BindView(R.id.iv_top_right)
  ImageView ivTopRight;
  @BindView(R.id.iv_top_right_secondary)
  ImageView ivTopRightSecondary;
  @BindView(R.id.rl_top_right_secondary)
  RelativeLayout rlTopRightSecondary;
  @BindView(R.id.rl_top_right)
  RelativeLayout rlTopRight;
  @BindView(R.id.rl_top_left)
  RelativeLayout rlTopLeft;
  @BindView(R.id.tv_top_left)
  TextView tvTopLeft;
  @BindView(R.id.rl_app_bar_content)
  RelativeLayout rlAppBarContent;
  @BindView(R.id.tv_no_network)
  TextView tvNoNetwork;
  @BindView(R.id.app_bar_line)
  View appBarLine;
  @BindView(R.id.rl_app_bar)
  RelativeLayout rlAppBar;
  @BindView(R.id.gv_menu_show)
  DragGridView gvMenuShow;
  @BindView(R.id.gv_menu_unshow)
  DragGridView gvMenuUnshow;
  private Unbinder unbinder;
  private MenuAdapter menuShowAdapter;
  /**
   * These lists are shared with their adapters, so they are changed in place and never replaced
   * after initData.
   */
  private List<FunctionMenu> menuShowList;
  private MenuAdapter menuUnshowAdapter;
  private List<FunctionMenu> menuUnshowList;

  public static MenuSettingFragment newInstance() {
    MenuSettingFragment fragment = new MenuSettingFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {

    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_menu_setting, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
    initListener();
  }

  private void initData() {
    tvTitle.setText(getString(R.string.function_menu_setting));
    ivBack.setImageResource(R.mipmap.icon_top_back);
    tvTopRight.setText(getString(R.string.finish));
    tvTopRight.setVisibility(View.VISIBLE);

    menuShowList = new ArrayList<>();
    // The same adapter class serves both grids and is told which grid it is by 0 (shown) or 1
    // (hidden); both are put into edit mode.
    menuShowAdapter = new MenuAdapter(getContext(), MenuSettingFragment.this, 0, menuShowList);
    gvMenuShow.setAdapter(menuShowAdapter);
    menuShowAdapter.setEdit();

    menuUnshowList = new ArrayList<>();
    menuUnshowAdapter = new MenuAdapter(getContext(), MenuSettingFragment.this, 1, menuUnshowList);
    gvMenuUnshow.setAdapter(menuUnshowAdapter);
    menuUnshowAdapter.setEdit();

    // The load is skipped if no presenter is set yet, leaving both grids empty.
    if (presenter != null) {
      presenter.loadFunctionMenu();
    }
  }

  private void initListener() {
    // Only the shown grid can be dragged; returning false leaves the long press unconsumed.
    gvMenuShow.setOnItemLongClickListener((parent, view, position, id) -> {
      gvMenuShow.startDrag(position);
      return false;
    });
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
    tvNoNetwork.setVisibility(isConnected ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setPresenter(MenuSettingContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void displayFunctionMenu(FunctionMenuWrap functionMenuWrap) {
    // clear and addAll keep the list objects the adapters hold, so notifyDataSetChanged sees the
    // new items; getData must be non-null.
    menuShowList.clear();
    menuShowList.addAll(functionMenuWrap.getData().getShowList());
    menuShowAdapter.notifyDataSetChanged();
    menuUnshowList.clear();
    menuUnshowList.addAll(functionMenuWrap.getData().getUnShowList());
    menuUnshowAdapter.notifyDataSetChanged();
  }

  @Override
  public void uploadFunctionMenuResult(SimpleResult simpleResult) {
    // Any code other than 200 keeps the screen open and shows the server message; on 200 the host
    // returns RESULT_OK and finishes.
    if (simpleResult.getCode() != 200) {
      TipDialog.tipDialog(getActivity(), simpleResult.getMessage());
    } else {
      getActivity().setResult(Activity.RESULT_OK);
      getActivity().finish();
    }
  }

  @OnClick({R.id.rl_top_left, R.id.rl_top_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_top_left: {
        // Leaving here sends nothing and sets no result, so the host finishes with the default
        // RESULT_CANCELED.
        getActivity().finish();
        break;
      }
      case R.id.rl_top_right: {
        uploadSetting();
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Moves one item from the shown list to the end of the hidden list; e.g. shown [A,B,C] with
   * position 1 becomes [A,C] and hidden gains B last. An out-of-range position throws from
   * ArrayList.remove.
   */
  public void deleteMenuShow(int position) {
    FunctionMenu obj = menuShowList.remove(position);
    menuShowAdapter.notifyDataSetChanged();
    menuUnshowList.add(obj);
    menuUnshowAdapter.notifyDataSetChanged();
  }

  /**
   * Mirror of deleteMenuShow: the item at position leaves the hidden list and is appended to the
   * shown list.
   */
  public void deleteMenuUnshow(int position) {
    FunctionMenu obj = menuUnshowList.remove(position);
    menuUnshowAdapter.notifyDataSetChanged();
    menuShowList.add(obj);
    menuShowAdapter.notifyDataSetChanged();
  }

  /**
   * Builds the upload body as a JSON object with keys currentUserId, showList and unShowList, e.g.
   * ids ["a","b"] and ["c"]; presenter must be non-null here, as uploadSetting ensures.
   */
  private String getCriteria(List<String> showList, List<String> unShowList) {
    JSONObject condition = new JSONObject();
    condition.put("currentUserId", presenter.getUserId());
    condition.put("showList", showList);
    condition.put("unShowList", unShowList);
    return condition.toString();
  }

  private void uploadSetting() {
    // Ids are collected in each list's current order, so the upload reflects the items as they sit
    // in the lists at tap time.
    List<String> operationIdShow = new ArrayList<>();
    for (FunctionMenu item : menuShowList) {
      operationIdShow.add(item.getOperationId());
    }
    List<String> operationIdUnshow = new ArrayList<>();
    for (FunctionMenu item : menuUnshowList) {
      operationIdUnshow.add(item.getOperationId());
    }
    // Without a presenter nothing is uploaded and the screen stays open.
    if (presenter != null) {
      presenter.uploadFunctionMenu(getCriteria(operationIdShow, operationIdUnshow));
    }
  }
}
