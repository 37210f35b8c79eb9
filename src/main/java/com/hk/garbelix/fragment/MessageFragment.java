/*
 * Shows a phone's motion, human-detection and call alarm events for one of the last 30 days,
 * filtered by device and event type. setDevicData rebuilds the day strip and the device list, then
 * getEventList asks every real device for that day's events. getImageList merges each device's
 * reply into the shared alarmList and shows the filtered result once every device has answered.
 * Changing the device or type filter only filters the cached alarmList again, while changing the
 * day fetches anew. requestGeneration is bumped on each fetch so that replies to an older fetch
 * are dropped.
 */
package com.hk.garbelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adapter.AlarmAdapter;
import com.hk.garbelix.adapter.MonthDayAdapter;
import com.hk.garbelix.adapter.MsgTypeAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.MothDayBean;
import com.hk.garbelix.util.CenterLinearLayoutManager;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.NotificationPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageFragment extends Fragment {
  @BindView(R.id.ico_back)
  public ImageView backIcon;
  @BindView(R.id.titleview)
  public TextView title;
  @BindView(R.id.re_deviceMsg)
  public RelativeLayout reContentMsg;
  @BindView(R.id.ll_detail_type)
  public View llContentDetail;
  @BindView(R.id.srf_content)
  public SmartRefreshLayout srlContent;
  @BindView(R.id.rv_content_month_day)
  public RecyclerView rvContent;
  @BindView(R.id.video_list)
  public RecyclerView rvAlarmContent;
  @BindView(R.id.msg_info)
  public View emptyView;
  @BindView(R.id.rv_msg_content)
  public RecyclerView rvMsgDetail;
  @BindView(R.id.view_system_notice)
  public View systemNotice;
  @BindView(R.id.tv_message)
  public TextView tvMsg;
  @BindView(R.id.tv_device)
  public TextView tvDevice;
  @BindView(R.id.tv_month)
  public TextView tvMonth;
  /**
   * Not read anywhere in this class.
   */
  private List<String> testData = new ArrayList<>();
  /**
   * Event-type choices; index 0 is the all-types entry and the others carry their localized name
   * as group id, which setAlarmList compares with DeviceUtil.getEventName.
   */
  public List<Device> eventTypeList;
  private MsgTypeAdapter msgTypeAdapter;

  private AlarmAdapter alarmAdapter;
  /**
   * Which dropdown was opened last: 0 for devices, 1 for event types, -1 before either has been
   * opened.
   */
  private int preIndex = -1;
  private MonthDayAdapter monthDayAdapter;
  private List<MothDayBean> listMonthDays = new ArrayList<>();
  /**
   * Merged events of every device for the selected day, restricted to the three alarm types;
   * cleared at the start of each fetch.
   */
  private List<EventBean> alarmList = new ArrayList<>();
  /**
   * Keyed by device id plus "_" plus image time, across every date fetched so far, so the adapter
   * can find an event's cloud image.
   */
  protected Map<String, String> imageNameMap = new HashMap<>();
  /**
   * Index 0 is a synthetic all-devices entry and real devices start at index 1, so device
   * positions in the dropdown are offset by one.
   */
  private List<Device> currentDeviceData;
  private String currentData;
  /**
   * Selected positions in eventTypeList and currentDeviceData; 0 means all.
   */
  private int msgDefalutIndex;
  private int deviceDefalutIndex;
  /**
   * Dates in yyyy-MM-dd form that have cloud records, plus today; a day outside this set is shown
   * empty without any request.
   */
  private Set<String> listDate;
  private Device msgDevic;
  private Context context;
  private PopupWindow popupWindow;
  /**
   * Number of device replies received for the current fetch; the list is displayed when it reaches
   * currentDeviceData.size() - 1.
   */
  private int deviceSize = 0;
  /**
   * Each fetch increments this; callbacks compare it with the value they captured and drop
   * themselves when it has moved on.
   */
  private int requestGeneration = 0;


  /**
   * With no cloud calendar data yet, shows the loading dialog and waits 3 seconds before building
   * the view, presumably giving the calendar map time to fill; otherwise builds at once. The
   * activity is checked each time because the fragment may be detached by then.
   */
  public void setDevicData(Device initDevice, List<Device> onLineDeviceList, String currentData) {
    if(CloudChargePackage.getInstance().getDeviceCalendarMap().size()==0){
      if(getActivity()!=null){
        ((MainActivity)getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
      }
      rvContent.postDelayed(new Runnable() {
        @Override
        public void run() {
          if(getActivity()!=null){
            ((MainActivity)getActivity()).mProgressDialog.dismissDialog();
          }
          setAllData(initDevice, onLineDeviceList, currentData);
        }
      },3000);
    }else {
      setAllData(initDevice, onLineDeviceList, currentData);
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Rebuilds the day strip, prepends the all-devices entry, resets the type filter to all and sets
   * the device filter to initDevice. For example, if initDevice matches the third online device (i
   * = 2), deviceDefalutIndex becomes 3 because of the leading all-devices entry. Then it starts
   * the fetch for currentData.
   */
  private void setAllData(Device initDevice, List<Device> onLineDeviceList, String currentData) {
    setMonthDay();
    currentDeviceData = new ArrayList<>();
    currentDeviceData.clear();
    currentDeviceData.addAll(onLineDeviceList);
    if (onLineDeviceList != null) {
      currentDeviceData.add(0, new Device(getString(R.string.MSG_ALL_DEVICES), "", true, ""));
    }
    alarmAdapter.setDeviceList(currentDeviceData);
    tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
    msgDefalutIndex = 0;
    if (initDevice != null) {
      tvDevice.setText(initDevice.getDeviceName());
      deviceDefalutIndex = 0;
      for (int i = 0; i < onLineDeviceList.size(); i++) {
        if (initDevice.getDeviceId().equals(onLineDeviceList.get(i).getDeviceId())) {
          deviceDefalutIndex = i + 1;
          break;
        }
      }
    } else {
      tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
      deviceDefalutIndex = 0;
    }
    getEventList(currentData);
    if(null != rvAlarmContent)
      rvAlarmContent.scrollToPosition(0);



  }

  /**
   * currentData is expected in the yyyy-MM-dd form built by setMonthDay; the middle part minus one
   * gives the zero-based month for the header, so "03" becomes index 2. One request is started per
   * real device, skipping index 0; with fewer than two entries there is no real device, so the
   * empty view is shown instead.
   */
  private void getEventList(String currentData) {
    String[] arrayDate = currentData.split("-");
    String time = DateUtil.getMonthOfYear(Integer.parseInt(arrayDate[1]) - 1);
    if (!tvMonth.getText().equals(time)) {
      tvMonth.setText(time);
    }
    // Bumped before either branch so that replies from a previous day are dropped, even when this
    // day shows the empty view.
    requestGeneration++;
    if (listDate.contains(currentData)) {
      if(currentDeviceData==null||currentDeviceData.size()<2){
        setAlarmData(null);
        return;
      }
      if (alarmList != null) {
        alarmList.clear();
        deviceSize = 0;
      }
      for (int i = 1; i < currentDeviceData.size(); i++) {

        getMessageData(currentDeviceData.get(i).getDeviceId(), currentData);
      }


    } else {
      if (alarmList != null) {
        alarmList.clear();
      }
      setAlarmData(null);

    }
  }

  @OnClick({R.id.view_system_notice})
  public void systemNotice() {
    NotificationPUtils.gotoSetting(context);
  }

  @Override
  public void onStart() {
    // Runs on every start so the banner hides once the user has enabled notifications in settings.
    super.onStart();
    boolean isEnable = NotificationPUtils.isNotificationEnabled(context);
    systemNotice.setVisibility(isEnable ? View.GONE : View.VISIBLE);

  }

  private void getMessageData(String deviceId, String currentData) {
    getImageList(deviceId, currentData);
  }


  /**
   * Issues two independent requests for one device and date: the event list, which feeds
   * alarmList, and the cloud image list, which feeds imageNameMap. Only the event callback checks
   * requestGeneration; image names from older dates simply stay in the map.
   */
  public void getImageList(String interDeviceID, String date) {
    //根据云存活动列表显示云图片
    final int generation = requestGeneration;
    DeviceInfoUtil.getInstance().getEventList(interDeviceID, date, (status, msg, data) -> {
        if (generation != requestGeneration) {
          return;
        }
        // Counted even when status is not 1, so a failing device still lets the list be displayed
        // once the others have answered.
        deviceSize++;
        if (status == 1) {
          List<EventBean> list = (List<EventBean>) data;
          // The first reply is copied in directly; later replies are merged by cloud event id
          // below.
          if (0 == alarmList.size()) {
            for (EventBean bean : list) {
              if (bean.getEventId() == EventTypeID.MOTION
                      || bean.getEventId() == EventTypeID.HUMAN_DETECT || bean.getEventId() == EventTypeID.TOUCHCALL) {
                alarmList.add(bean);
              }
            }
          } else {//数据叠加
            for (EventBean bean : list) {
              boolean canAdd = true;
              if (bean.getEventId() == EventTypeID.MOTION
                      || bean.getEventId() == EventTypeID.HUMAN_DETECT || bean.getEventId() == EventTypeID.TOUCHCALL) {
                Iterator<EventBean> iterator = alarmList.iterator();
                while (iterator.hasNext()) {
                  EventBean temp = iterator.next();
                  if (bean.getCloudEid().equals(temp.getCloudEid())) {
                    // When an id is already present, a reply with several events replaces the
                    // stored copy, since the new bean is added after the loop; a reply holding
                    // just one event keeps the stored copy and skips the new one.
                    if (1 != list.size()) {
                      iterator.remove();
                    } else {
                      canAdd = false;
                    }

                  }
                }

                if (canAdd) {
                  alarmList.add(bean);
                }
              }
            }
          }
        }
        //根据选择的设备和选择的事件类型分类列表
        List<EventBean> listData = setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(),
                eventTypeList.get(msgDefalutIndex).getGroupId());
        // Example: with 3 real devices, currentDeviceData has 4 entries and the list appears on
        // the third reply, after all earlier partial merges.
        if (deviceSize == currentDeviceData.size() - 1) {
          setAlarmData(listData);
        }
    });

      ZJViewerSdk.getInstance().newImageInstance(interDeviceID).getCloudImageList(date, new IImageListCallback() {
        @Override
        public void onSuccess(List<ImageBean> list) {
          for (ImageBean bean : list) {
            imageNameMap.put(interDeviceID + "_" + bean.getImageTime(), bean.getImageName());
          }
          // The same map is handed over after each device's reply, so it grows as replies arrive.
          alarmAdapter.setImageNameMap(imageNameMap);
        }

        @Override
        public void onError(int i) {
        }
      });

  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The back icon and title are looked up by hand before ButterKnife.bind; bind must still run
    // before initData, which uses the bound views.
    View view = inflater.inflate(R.layout.fragment_msg, container, false);
    backIcon = view.findViewById(R.id.ico_back);
    title = view.findViewById(R.id.titleview);
    backIcon.setVisibility(View.GONE);
    title.setText(getResources().getString(R.string.ALARM_MSG_TITLE));
    ButterKnife.bind(this, view);
    initData();
    return view;
  }

  /**
   * Builds the event-type list, the 30-day strip, and the day, dropdown and refresh listeners. It
   * runs from onCreateView, so the strip is first built without record flags; setMonthDay later
   * adds them.
   */
  private void initData() {
    eventTypeList = new ArrayList<Device>() {
      {
        add(new Device(getString(R.string.MSG_ALL_TYPE), "", true, ""));
        add(new Device(getString(R.string.MSG_MOTION_DETECATION), "", false, getString(R.string.MSG_MOTION_DETECATION)));
        add(new Device(getString(R.string.MSG_HUMAN_DETECATION), "", false, getString(R.string.MSG_HUMAN_DETECATION)));
        add(new Device(getString(R.string.VOVICE_CALL), "", false, getString(R.string.VOVICE_CALL)));
      }
    };
    Calendar calendar = Calendar.getInstance();
    // Day-month key without zero padding, such as "7-3", which matches the third field of each
    // MothDayBean.
    String defaultDay = calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1);
    monthDayAdapter = new MonthDayAdapter(context, listMonthDays, defaultDay);
    tvMonth.setText(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)));
    initDayData(calendar);
    CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    rvContent.setAdapter(monthDayAdapter);
    rvContent.setLayoutManager(layoutManager);
    // Tapping a day resets both filters to all, fetches that day and scrolls it toward the centre
    // of the strip.
    monthDayAdapter.setCallback(position -> {
        tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
        msgDefalutIndex = 0;
        tvDevice.setText(getString(R.string.MSG_ALL_DEVICES));
        deviceDefalutIndex = 0;
        getEventList(listMonthDays.get(position).getTime());
        layoutManager.smoothScrollToPosition(rvContent, new RecyclerView.State(), position);

    });
    //消息类型
    msgTypeAdapter = new MsgTypeAdapter(context, eventTypeList);
    rvMsgDetail.setLayoutManager(new LinearLayoutManager(context));
    rvMsgDetail.setAdapter(msgTypeAdapter);
    // Type 2 means an event type was picked; any other type means a device. Picking a different
    // device resets the event type to all. Either way the cached alarmList is filtered again
    // without a network request, and both dropdown headers return to the closed look.
    msgTypeAdapter.setCallBack((position, type, device) -> {
        if (type == 2) {//选择的事件类型
          msgDefalutIndex = position;
          tvMsg.setText(device.getDeviceName());

        } else {
          if (deviceDefalutIndex != position) {
            msgDefalutIndex = 0;
            tvMsg.setText(getString(R.string.MSG_ALL_TYPE));
          }
          tvDevice.setText(device.getDeviceName());
          deviceDefalutIndex = position;
        }
        setAlarmData(setAlarmList(currentDeviceData.get(deviceDefalutIndex).getDeviceId(),
                eventTypeList.get(msgDefalutIndex).getGroupId()));
        tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,
                context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
        tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null,
                context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
        tvMsg.setTextColor(context.getResources().getColor(R.color.download_normal));
        tvDevice.setTextColor(context.getResources().getColor(R.color.download_normal));
        llContentDetail.setVisibility(View.GONE);

    });
    alarmAdapter = new AlarmAdapter(context, alarmList);
    rvAlarmContent.setAdapter(alarmAdapter);
    rvAlarmContent.setLayoutManager(new LinearLayoutManager(context));

    // 刷新下一天
    srlContent.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down moves to the next, newer day; at the last entry (today) nothing is loaded, but
        // the refresh spinner is still closed.
        int monthday = monthDayAdapter.getSelectDay() + 1;
        if (monthday <= listMonthDays.size() - 1) {
          String day = listMonthDays.get(monthday).getTime();
          getEventList(day);
          monthDayAdapter.setSelectDay(monthday);

        }
        finishRefresh();
      }
    });
    //加载上一天
    srlContent.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(final RefreshLayout refreshLayout) {
        // Load-more moves to the previous, older day after a 1 second delay, and stops at index 0.
        srlContent.postDelayed(new Runnable() {
          @Override
          public void run() {
            int monthday = monthDayAdapter.getSelectDay() - 1;
            if (monthday >= 0) {
              String time = listMonthDays.get(monthday).getTime();
              getEventList(time);
              monthDayAdapter.setSelectDay(monthday);

            }
            finishRefresh();
          }
        }, 1000);
      }
    });
  }

  /**
   * Builds 30 entries starting 29 days back, so the last entry is today and is selected. Each bean
   * holds the month label, the day number, a "d-M" key and a yyyy-MM-dd date. The calendar
   * argument is moved forward by this method.
   */
  private void initDayData(Calendar calendar) {
    if (listMonthDays != null) {
      listMonthDays.clear();
    }
    calendar.get(Calendar.DAY_OF_MONTH);
    calendar.add(Calendar.DAY_OF_MONTH, -29);
    int j = 1;
    for (int i = j; i <= 30; i++) {
      MothDayBean mothDayBeans = new MothDayBean(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)),
              calendar.get(Calendar.DAY_OF_MONTH) + "", calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1)
              , calendar.get(Calendar.YEAR) + "-" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
      listMonthDays.add(mothDayBeans);
      calendar.add(Calendar.DAY_OF_MONTH, +1);
    }
    rvContent.scrollToPosition(this.listMonthDays.size() - 1);
    monthDayAdapter.setSelectDay(this.listMonthDays.size() - 1);

  }


  /**
   * Both are called because the same helper closes either a pull-down or a load-more gesture.
   */
  private void finishRefresh() {
    srlContent.finishRefresh();
    srlContent.finishLoadMore();
  }

  //按创建时间倒序显示列表
  private void setAlarmData(List<EventBean> listData) {
    // The sort reorders the list passed in; setAlarmList always returns a new list, so alarmList
    // keeps its merge order. The adapter is given the filtered list, not alarmList.
    if (listData != null && listData.size() != 0) {
      Collections.sort(listData, new Comparator<EventBean>() {
        @Override
        public int compare(EventBean lhs, EventBean rhs) {
          if (DateUtil.dateToMillis(lhs.getCreateTime()) > DateUtil.dateToMillis(rhs.getCreateTime())) {
            // 如果 lhs 创建时间更大，则按照创建时间降序排列
            return -1;
          } else if (DateUtil.dateToMillis(lhs.getCreateTime()) < DateUtil.dateToMillis(rhs.getCreateTime())) {
            return 1;
          }
          return 0;
        }
      });
      srlContent.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.GONE);
      if (alarmAdapter != null) {
        alarmAdapter.setList(listData);
        alarmAdapter.notifyDataSetChanged();
      }
      if(null != rvAlarmContent)
      rvAlarmContent.scrollToPosition(0);
    } else {
      srlContent.setVisibility(View.GONE);
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  //根据选择的设备和选择的事件类型分类列表
  private List<EventBean> setAlarmList(String deviceId, String groupId) {
    // An empty device id or group id means that filter is not applied, which leaves four cases:
    // neither filter, type only, device only, or both. Type matching compares the group id with
    // the localized event name from DeviceUtil.getEventName.
    List<EventBean> listAlarm = new ArrayList<>();
    if (alarmList == null || alarmList.size() == 0) {
      return listAlarm;
    }
    if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(groupId)) {
      listAlarm.addAll(alarmList);
    } else {
      for (EventBean bean : alarmList) {
        if (TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(groupId) && DeviceUtil.getEventName(context, bean).equals(groupId)) {
          listAlarm.add(bean);
        }
        if (!TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(groupId) && bean.getDeviceId().equals(deviceId)) {
          listAlarm.add(bean);
        }
        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(groupId) && bean.getDeviceId().equals(deviceId) && DeviceUtil.getEventName(context, bean).equals(groupId)) {
          listAlarm.add(bean);
        }
      }
    }

    return listAlarm;
  }

  /**
   * Rebuilds listDate and the 30-day strip like initDayData, and also marks each day that has
   * cloud records. Only devices with a non-zero package id that are not 4G devices add their
   * record dates. Today is always added, so today is always fetched.
   */
  private void setMonthDay() {
    Calendar calendar = Calendar.getInstance();
    calendar.get(Calendar.DAY_OF_MONTH); //获取日
    calendar.add(Calendar.DAY_OF_MONTH, -29);
    int j = 1;
    calendar.get(Calendar.DAY_OF_MONTH);
    calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    HashMap listOtherMonthDay = CloudChargePackage.getInstance().getDeviceCalendarMap();
    this.listDate = new HashSet<>();
    //在线设备的云存储天数
    for (Map.Entry entry : (Set<Map.Entry>) listOtherMonthDay.entrySet()) {
      String deviceID = (String) entry.getKey();
      Device device = DeviceListManager.getInstance().getDeviceById(deviceID);
      if(device.getPackageId() != 0 && !DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())){
        listDate.addAll((Collection) entry.getValue());
      }
    }
    this.listDate.add(DateUtil.getDay());

    //加载最近30天
    if (listMonthDays != null) {
      listMonthDays.clear();
    }
    for (int i = j; i <= 30; i++) {
      MothDayBean mothDayBeans = new MothDayBean(DateUtil.getMonthOfYear(calendar.get(Calendar.MONTH)),
              calendar.get(Calendar.DAY_OF_MONTH) + "", calendar.get(Calendar.DAY_OF_MONTH) + "-" + (calendar.get(Calendar.MONTH) + 1)
              , calendar.get(Calendar.YEAR) + "-" + String.format("%02d", (calendar.get(Calendar.MONTH) + 1)) + "-" + String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH)));
      // A record matches only when it uses the same zero-padded yyyy-MM-dd form as this day's
      // date.
      if (listDate.contains(mothDayBeans.getTime())) {
        mothDayBeans.setHasRecord(true);
      } else {
        mothDayBeans.setHasRecord(false);
      }

      listMonthDays.add(mothDayBeans);
      calendar.add(Calendar.DAY_OF_MONTH, +1);
    }
    rvContent.scrollToPosition(this.listMonthDays.size() - 1);
    this.monthDayAdapter.setSelectDay(this.listMonthDays.size() - 1);


  }

  @OnClick(R.id.tv_device)
  public void setDevice() {
    tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,
            context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
    if (preIndex == 0) {
      tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null,
              llContentDetail.isShown() ? context.getResources().getDrawable(R.drawable.test_rectangle_down) :
                      context.getResources().getDrawable(R.drawable.test_rectangle), null);
      tvDevice.setTextColor(llContentDetail.isShown() ? context.getResources().getColor(R.color.download_normal) :
              context.getResources().getColor(R.color.mian_color));
      showPopu(deviceDefalutIndex, 1, false, currentDeviceData);
    } else {
      tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null,
              context.getResources().getDrawable(R.drawable.test_rectangle), null);
      tvMsg.setTextColor(context.getResources().getColor(R.color.download_normal));
      tvDevice.setTextColor(context.getResources().getColor(R.color.mian_color));
      showPopu(deviceDefalutIndex, 1, true, currentDeviceData);

    }
    preIndex = 0;
  }

  //消息类型按钮
  @OnClick(R.id.tv_message)
  public void setMssageType() {
    tvDevice.setCompoundDrawablesWithIntrinsicBounds(null, null,
            context.getResources().getDrawable(R.drawable.test_rectangle_down), null);
    if (preIndex == 1) {
      tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,
              llContentDetail.isShown() ? context.getResources().getDrawable(R.drawable.test_rectangle_down) :
                      context.getResources().getDrawable(R.drawable.test_rectangle), null);
      tvMsg.setTextColor(llContentDetail.isShown() ? context.getResources().getColor(R.color.download_normal) :
              context.getResources().getColor(R.color.mian_color));
      showPopu(msgDefalutIndex, 2, false, eventTypeList);
    } else {
      tvDevice.setTextColor(context.getResources().getColor(R.color.download_normal));
      tvMsg.setTextColor(context.getResources().getColor(R.color.mian_color));
      tvMsg.setCompoundDrawablesWithIntrinsicBounds(null, null,
              context.getResources().getDrawable(R.drawable.test_rectangle), null);
      showPopu(msgDefalutIndex, 2, true, eventTypeList);
    }
    preIndex = 1;
  }

  //底部弹出背景界面
  @OnClick(R.id.re_deviceMsg)
  public void setDetail() {
    if (llContentDetail.isShown()) {
      llContentDetail.setVisibility(View.GONE);
    }
  }

  /**
   * Marks only defaultIndex as selected in the given list, which changes the shared Device
   * objects. It then points the single shared adapter at that list, with type 1 for devices and 2
   * for event types. isChange forces the panel open; otherwise the panel is toggled.
   */
  private void showPopu(int defaultIndex, int type, boolean isChange, List<Device> list) {
    for (int i = 0; i < list.size(); i++) {
      if (i == defaultIndex) {
        list.get(i).setSelect(true);
      } else {
        list.get(i).setSelect(false);
      }

    }
    msgTypeAdapter.setMsgType(list);
    msgTypeAdapter.setType(type);
    if (isChange) {
      llContentDetail.setVisibility(View.VISIBLE);
    } else {
      llContentDetail.setVisibility(llContentDetail.isShown() ? View.GONE : View.VISIBLE);
    }
    msgTypeAdapter.notifyDataSetChanged();

  }


}
