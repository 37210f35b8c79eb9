/*
 * Gathers the app's shared constants in one holder: integer request, result and message codes,
 * string keys, regular expressions for device codes, scanned QR text, phone numbers and passwords,
 * delay values, and server paths. Nearly every member is fixed, but BASEURL can be replaced
 * through setBASEURL. The nested UrL interface copies BASEURL into its fields when UrL is first
 * initialized, so any server switch has to happen before UrL is first used. The other nested
 * interfaces group small integer codes by topic.
 */
package com.hk.garbelix.util;

import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.regex.Pattern;

/**
 * Only static members are declared here. The final primitive and String fields are compile-time
 * constants, which Java copies into every class that reads them, so those classes must be
 * recompiled after a value here changes.
 */
public class Constant {
    /**
     * Seconds in one day: 24 * 60 * 60 = 86400.
     */
    public static final int ALL_DAY = 24 * 60 * 60; //wifi摄像机一天的时间累加
    /**
     * 86400 - 60 = 86340 seconds after midnight, one minute short of ALL_DAY.
     */
    public static final int DAY_2359 = ALL_DAY - 60; //23:59
    public static final int DISTANC_TIME  = 1000;//轨迹上传间隔时间

    /**
     * The hex codes in this class run from 0x100 to 0x136 (0x135 is unused) and are all distinct
     * from one another, so handlers can switch on them without ambiguity; a new code should keep
     * that property.
     */
    public static final int PERMISSON_CODE = 0x100;//无读写SD卡权限
    public static final int REQUET_CODE = 0x101;//点击跳转设备设置Wi-Fi界面
    public static final int FROM_WIFI_SETTING = 0x102;//从Wi-Fi设置界面回来
    public static final int TO_SET_DEVICE = 0x103;//跳转到设置设备界面

    public static final int SET_VIEW_ROTATE = 0x109;//设置界面摇一摇开关处理
    public final static int MSG_SDCARD_TIME_OUT = 0x115;//刷新设备SD卡时间
    public final static int SET_TIME_ZONE = 0X122;//保存设置时区

    public static final int REQUEST_LOCATION = 11;//定位权限请求

    /**
     * Anchored at both ends, so the whole string must be 18 to 20 characters made only of ASCII
     * letters, digits and colons; a 17-character code, or one containing a hyphen, fails.
     */
    public static final Pattern CAPUTER_PATTERN = Pattern.compile("^[A-Za-z0-9:]{18,20}$");//设备唯一码
    /**
     * The six keys must appear in the fixed order f, d, w, u, p, s, joined by '&'. The d value is
     * exactly one digit; w and u are one or more digits; f and p are one or more letters or
     * digits; s is at least ten letters or digits. So d=12 fails, and so does an s value of nine
     * characters.
     */
    public static final Pattern SCAN_QCODE = Pattern.compile("^(f)=([0-9a-zA-Z])+&(d)=(\\d)&(w)=([0-9])+&(u)=([0-9])+&(p)=([0-9a-zA-Z])+&(s)=([0-9a-zA-Z]){10,}$");//扫描二维码的格式
    /**
     * Accepts exactly 11 characters: a three-digit prefix from the listed sets followed by eight
     * digits. The third digit is limited per prefix, so a number starting 142 or 154 fails while
     * one starting 138 or 199 passes. Spaces, a plus sign or a leading country code make it fail
     * because both ends are anchored.
     */
    public final static Pattern CHINA_PATTERN = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");//手机号校验
    /**
     * The two lookaheads require at least one digit and at least one ASCII letter, and the body
     * allows only letters and digits, six or more in all. "abc123" passes, "abcdef" fails for lack
     * of a digit, and "abc12!" fails on the symbol.
     */
    public final static Pattern REG_PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])([a-zA-Z0-9]){6,}$");//至少6位的字母数字密码
    /**
     * Has no anchors, so find() locates the fragment anywhere in a longer result string, while
     * matches() would need the input to be only that fragment. The braces may enclose anything
     * except a closing brace, including nothing: "x;resultStatus={abc};" yields
     * "resultStatus={abc}".
     */
    public static final Pattern PAY_URL = Pattern.compile("resultStatus=\\{([^}])*\\}");//支付结果状态
    /**
     * Kept as a String, not a compiled Pattern. With String.matches the whole input must be 4 to
     * 20 digits. With find it accepts any text that ends in at least four digits, matching the
     * last 20 of a longer run.
     */
    public final static String REG_CODE = "\\d{4,20}$";//确定号码
    public final static String SHOW_LINEAR_TABS = "show_linear_tabs";//是否显示线性排列
    public static final String ADDDEVICE_TYPE="addDevice_type";//跳转网络设备添加
    public static final String DEVICE_TYPE="devicetype";
    /**
     * Not final, unlike the keys around it, so its value holds only while no code reassigns it.
     */
    public static String DEVICE_LIST="DEVICE_LIST";
    public static final String BATTER_TYPE="battertype";
    public static final float CLICK_DIS = 5;

    public static final String  USER_NAME = "userName";//用户名
    public static String HELP_TYPE = "help_type";
    public static String ALARMINFO = "ALARMINFO";
    public static final String BATTER_SWITCH_TYPE = "batter_switch_type";//电池开关
    public static String SELECT_INDEX = "SELECT_INDEX";
    public static final String CRUISE_TIME_TYPE = "cruise_time_type";
    public static final String NEW_FIRMVERSION = "NEW_FIRMVERSION";
    public static final String NEED_UPDATE = "NEED_UPDATE";
    public static String SETTING_WEEK_DAY = "week_day";//设置周天
    public static String IS_MULTI = "is_multi";
    public static String EVENTBEAN = "eventBean";
    public static String DEVICENAME = "devicename";
    public static String DEVICEIMAGENAME = "deviceimagename";
    public static String DEVICEID = "deviceid";
    public static final String IS_FIRST_SHOW_GRID_TIP = "isFirstshowGridTip";
    public static final String FIRMWAREVERSION = "FIRMWAREVERSION";//设备固件版本
    public static final String DEV_SERISE = "dev_serise";
    public static final String DEV_SERISE_LIST = "dev_serise_list";
    public static final String DEV_LOGO = "dev_remove_logo";
    public static final String EDIT_LOGIN_ACCOUNT= "EDIT_LOGIN_ACCOUNT";
    public static final String KEY_USER_PRIVACY = "user_privacy";
    public static final String ROTATE = "rotate";
    public static final String LOG_TAR = "device_log.tar.xz";

    /**
     * Each of the three status replies begins with the text of
     * CustomCommond.GET_DETECATION_STATUS, so a startsWith test against the request string matches
     * all three, and only whole-string comparison tells them apart. The area reply has exactly the
     * same text as the area get command.
     */
    public interface RespondCommond {
        String RESPONSE_GET_DETECATION_STATUS_1 = "DETECATION_SWITCH_STATU_OK_ON";
        String RESPONSE_GET_DETECATION_STATUS_2 = "DETECATION_SWITCH_STATU_OK_OFF";
        String RESPONSE_GET_DETECATION_STATUS_3 = "DETECATION_SWITCH_STATU_ERROR";
        String RESPONSE_GET_DETECTION_AREA = "DETECATION_AREA_GET";
    }

    public interface CustomCommond {
        String GET_DETECATION_AREA = "DETECATION_AREA_GET";
        String GET_DETECATION_STATUS = "DETECATION_SWITCH_STATU";
        String SET_DETECATION_AREA = "DETECATION_AREA_SET";
        String SET_DETECATION_STATUS = "DETECATION_SET_SWITCH";
    }

    public interface CAMERACLICK {
        int UP = 0;
        int DOWN = 1;
    }

    public interface PlayBackType {
        int CLOUD = 0;
        int SDCARD = 1;
    }

    public interface CAMERAZOOM {
        int ZOOM_IN = 1;
        int ZOOM_OUT = 2;
    }

    public interface HelpType {
        int ADD = 1;
        int OFFLINE = 2;
        int PUSH = 3;
        int VOICE = 4;
        int SDCARD = 5;
        int DEVICEOFFLINEDATA = 6;
    }

    public interface WheelType {
        int startHour = 1;
        int startMinute = 2;
        int duration_time =3;
        int interval_time = 4;
    }
    //一体机开关状态
    public interface OS{
        /**
         * Same name as DEVICETYPE.FOUR_CAMERA but value 1 instead of 2, so code must always
         * qualify it with the enclosing interface.
         */
        int FOUR_CAMERA = 1;
    }

    public interface DEVICETYPE{
        int WIFI_CAMERA = 1;
        int FOUR_CAMERA = 2;
        int DOUBLE_WIFI_CAMERA = 3;
    }
    public interface ADDDEVICETYPE{
        int ADD_4G_SCANQCODE = 1;//4G扫描二维码或者sim卡自动激活
        int ADD_4G_SCAN = 2;//4G扫描二维码
        int ADD_WIFI_SCAN = 3;//wifi扫描二维码
        int ADD_WIFI_AP = 4;//wifi配网
        int ADD_WIFI_NETLINK = 5;//有线WIFI配网
    }
    //巡航任务跳转
    public interface CruiseType{
        int CRUISE_TASK = 1;
        int CRUISE_TIME = 2;
    }

    /**
     * Only 0 and 2 are defined; 1 is not a value of this group.
     */
    public interface CruiseTimeType{
        int TIME_SLOT = 0;
        int TIME_POINT = 2;
    }

    public interface MSG{
        int DEVICE =1 ;
        int MESSAGE = 2;
    }

    public interface TYPE_ORIENTATION{
        int TYPE_LINEAR = 1;//线性排列
        int TYPE_GRID = 2;
    }

    public interface PHOTODETAIL{
        int LOCAL_VIDEO = 0;//本地视频
        int LOCAL_CAPTURE = 1;//本地抓拍还是录像
        int CLOUD_VIDEO = 2;
        int SCARD_VIDEO = 3;
    }

    /**
     * Values are 0, 1, 2 and 4; 3 is not used in this group.
     */
    public interface ITEMTYPE{
        int ITEMTYPE_SHOW = 1;//一级目录
        int ITEMTYPE_HIDE = 0;//二级目录
        int ITEMTYPE_TITLE = 2;
        int ITEMTYPE_SHOW_DOWN = 4;
    }

    public interface OnItemType{
        int ITEM_CLICK = 1;
        int ITEM_SHARE = 2;
        int ITEM_DELETE = 3;
    }
    /**
     * Two of these values differ only in letter case, so a case-sensitive equals check needs both,
     * while equalsIgnoreCase would treat them as one.
     */
    public interface BRAND{
        String PHONE_XIAOMI = "xiaomi";
        String PHONE_HUAWEI1 = "Huawei";
        String PHONE_HUAWEI2 = "HUAWEI";
        String PHONE_HUAWEI3 = "HONOR";
        String PHONE_OPPO = "OPPO";
        String PHONE_OPPO_REALME = "realme";
        String ROM_VIVO = "VIVO";
    }
    public interface BatterModel{
        int LONGTIME = 1;
        int LOWTIME = 2;
        int SUPERLOW = 3;
        int NONE_BATTER = 0;
    }
    //wifi配网结果返回
    public interface BIND_RESULT{
        int MSG_DEVICE_BIND_SUCCESSFULLY = 1;
        int MSG_DEVICE_BIND_FAILED_ADD_TOTHER = 2;
        int MSG_DEVICE_BIND_FAILED_OVER_TIME = 3;
        int MSG_DEVICE_BIND_FAILED_ERROR = 4;
        int MSG_DEVICE_HAS_BIND = 5;
        int MSG_DEVICE_LICENSE_NULL = 6;
        int MSG_DEVICE_OFFLINE = 7;
    }

    public interface DEVICEMODIFY{//修改昵称
        int DEVICE_SUC = 1;
        int DEVICE_ERROR = 2;
        int DEVICE_SAME_PHONE_ERROR = 3;
    }
    //单一用户界面跳转标志
    public interface SingleHome{
        int HOME_CONTENT = 1;
        int HOME_ALARM = 2;
        int HOME_SETTING = 3;
        int HOME_PLAYBACK = 4;
        int HOME_SHARE = 5;
        int HOME_HELP = 6;
        int HOME_BUY = 7;
        int HOME_CLOUD = 8;
        int HOME_SHARED = 9;

    }
    //页面处理事件类型
    public interface EventValue{
        int MODIFY_NAME = 1;
        int DEVICESTATUSCHANGE = 2;
        int LOGIN_BY_OTHER = 3;
        int UPDATE_DEVICE_LIST = 4;
        int UPDATE_DEVICE_MSG = 5;
        int GET_ALARM_DATE = 6;
        int UPGRADE_SUC = 7;
        int PAY_SUC = 8;
        int INIT_JNI = 9;
        int CHANGE_WIFI = 10;
        int WAKE_DEVICE = 11;
    }
    /**
     * Each value equals the number in its name, so declaration order does not matter. Codes in the
     * gaps, such as 2012 or 2016, have no constant here and fall to a switch's default branch.
     */
    public interface LoginConstant {
        int BADLOGIN_2001 = 2001;
        int BADLOGIN_2003 = 2003;
        int BADLOGIN_2002 = 2002;
        int BADLOGIN_2004 = 2004;
        int BADLOGIN_2005 = 2005;
        int BADLOGIN_2006 = 2006;
        int BADLOGIN_2007 = 2007;
        int BADLOGIN_2008 = 2008;
        int BADLOGIN_2009 = 2009;
        int BADLOGIN_2010 = 2010;
        int BADLOGIN_2011 = 2011;
        int BADLOGIN_2015 = 2015;
        int BADLOGIN_2033 = 2033;
        int BADLOGIN_2207 = 2207;
    }
    /**
     * The four directions use the odd values 1, 3, 5, 7, going clockwise from up (up, right, down,
     * left). No even value is defined, so these directions are not consecutive integers.
     */
    public interface PTZ {
        int ROCKET_UP = 1;
        int ROCKET_LEFT = 7;
        int ROCKET_RIGHT = 3;
        int ROCKET_DOWN = 5;
    }

    /**
     * inner has the same value as BASEURL's initial value, and outter_test is a literal address
     * with an explicit port. No field here is read inside this class; one becomes active only when
     * a caller passes it to setBASEURL.
     */
    public interface BaseURL {
        String inner = "http://websvr.example";
        String outter = "http://exwebsvr.example";
        String inner_test = "http://testweb.example";
        String outter_test = "http://203.0.113.75:80";
        String updateUrl = "https://console.example/update/";
    }

    /**
     * Interface fields are implicitly public static final and are computed once, when UrL is first
     * initialized, from whatever BASEURL holds at that moment. A later setBASEURL call does not
     * change them, so the base must be set before any UrL field is first read.
     */
    public interface UrL{
        /**
         * Both update links take one %s argument through String.format before use.
         */
        String DOWNLAOS_APK = "https://console.example/update/%s";
        String UPDATEINFO_APP = "https://console.example/update/updateinfo?appid=%s&lang=1";
        /**
         * ZJUtil.getCurLanguage() is called once, during that same initialization, and its value
         * is fixed into the string, so a later language change does not show up in these two
         * fields.
         */
        String SHARED_QRCODE = BASEURL + String.format("/temp/links?language=%d", ZJUtil.getCurLanguage());
        String DEVICE_TRANSLATE = BASEURL + String.format("/temp/group?language=%d", ZJUtil.getCurLanguage());
        /**
         * Unlike the two fields above, these still contain a %d placeholder, so callers must run
         * them through String.format with an integer language value.
         */
        String CLOUD_STRING = BASEURL + "/wap/careProcloud/index_c.html?language=%d&proType=8";
        String FOUR_STRING = BASEURL + "/customize/brand/4G/charge/queryAge.html?language=%d&proType=8";
        String ORDER_STRING = BASEURL + "/wap/careProcloud/orderList.html?language=%d&proType=8";
        String PAY_INFO = BASEURL + "/order/suborder";
        String PAY_AGAIN = BASEURL + "/order/repayorder";
        String PAY_INVALID = BASEURL + "/order/paidorder";
        String GET_PAY_NAME = BASEURL + "/store/getGoodsName";
        /**
         * Takes three arguments in order: a %d language value, then %s phone number and %s device
         * name.
         */
        String FOUR_CHARGE = BASEURL + "/customize/brand/4G/charge/index_b.html?language=%d&phoneNo=%s&deviceName=%s&proType=8";
        /**
         * Takes a %d language value, then a %s uid.
         */
        String FOUR_LIST_ORDER = BASEURL + "/customize/brand/4G/query/hispack.html?language=%d&uid=%s&proType=8";
        /**
         * Takes two %d arguments, language first and pagefrom second.
         */
        String COLUD_SERVICE = BASEURL + "/wap/careProcloud/index.html?language=%d&pagefrom=%d&proType=8";
        /**
         * Has no placeholders and is used as it stands.
         */
        String CONTACK_US = BASEURL + "/wap/cloud-new/otherPages/Contactus.html?proType=7&code=1&email=1&language=1";
    }


    /*
   摄像机打开增加3s画面停留
     */
    public static final long JUMP_TIME = 3000;
    /**
     * JUMP_TIME_SHOW (4000) equals JUMP_TIME (3000) plus JUMP_TIME_DELAY (1000).
     */
    public static final long JUMP_TIME_DELAY = 1000;
    public static final long JUMP_TIME_SHOW = 4000;
    public static final long DELAY_2000 = 2000;
    public static final long DELAY_5000 = 5000;
    public static final long DELAY_6000 = 6000;
    public static final long DELAY_7000 = 7000;
    public static final long DELAY_8000 = 8000;

    /**
     * TIME_8 holds 8000, the same value as DELAY_8000.
     */
    public static final long TIME_10 = 10000;
    public static final long TIME_8 = 8000;

    /**
     * 2 * 60 * 1000 = 120000, and TIME_DELAY_180 below is 3 * 60 * 1000 = 180000, which are two
     * and three minutes when read as milliseconds.
     */
    public static final long TIME_DELAY = 2 * 60 * 1000;
    public static final long TIME_DELAY_180 = 3 * 60 * 1000;
    /**
     * Mutable base for every UrL path. It starts with the same value as BaseURL.inner and changes
     * only through setBASEURL or direct assignment.
     */
    public static String BASEURL = "http://websvr.example";
    public static String BASEUR_LOG = "http://console.example/update/updateinfo";
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * Stores the argument as given, with no check; a null argument would make later concatenations
     * begin with the text "null". Fields in UrL keep the old base if UrL was already initialized.
     */
    public static void setBASEURL(String baseURL){
        Constant.BASEURL= baseURL;
    }
    public static final String GD_TOKEN = "token";
    public static String SET_TITLE = "SET_TITLE";
    //微信平台key
    public static final String WX_APPKEY = "YOUR_WX_APPKEY";
    public static String CREATE_TIME = "createTime";

    public static final String NOTICE_CLICK = "NOTICE_CLICK";

    //标识公司id
    public static final String COMPANY_ID = "YOUR_COMPANY_ID";
    public static final int RESULT_TO_OSS = 0x104;
    public static final int TO_SET_TIME = 0x116;
    public static final int SET_WEEK_SETTING = 0x117;//设置
    public static final int SET_ALARM_VOICE = 0x118;
    public static final int SET_ALARM_LOOP = 0x119;
    public static final int REQUEST_CONTACTS = 0x113;
    public static final String TRANLATE_TYPE = "TRANLATE_TYPE";
    public static final String IS_LOCAL = "IS_LOCAL";

    public static final int RESULT_CHOOSE_CONTACTS = 0x114;//跳转到联系人界面
    /**
     * These two arrays are not final, so they can be replaced, and their single elements can be
     * changed by any caller.
     */
    public static String[] CAMERA_PERMISSON = {android.Manifest.permission.CAMERA};
    public static String[] REDORD_PERMISSON = {android.Manifest.permission.RECORD_AUDIO};
    /**
     * Despite its name, the only entry is the permission to read contacts.
     */
    public static final String[] PERMISSION_STORAGE = {android.Manifest.permission.READ_CONTACTS};
    /**
     * Both permissions go in one request, and the platform returns one grant result per entry, in
     * this order.
     */
    public static final String[] PERMISSION_LOCATION = {android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_WIFI_STATE};

    public static final String WIFI_HISEEX = "Hcam-AP";
    /**
     * Sits outside the 0x100 to 0x136 block used by the other message and request codes.
     */
    public static final int HANDLE_MSG = 0x01;

    public static final String AUDIO_STR = "AUDIO_STR";
    public static final int HANDLE_SAVE_PIC = 0x105;//保存图片成功
    public static final int RECORD_CODE = 0x106;//录像成功
    public static final String AUDIO_TYPE = "AUDIO_TYPE";

    public static final int EMPTY_MSG_SPEAK = 0x107;
    public static final int TO_DEVICE_SETTING = 0x108;//跳转设置

    public static final int TO_DEVICE_SETTING_OUTTIME = 0x111;//与设备配网超时
    public static final int TO_DEVICE_SETTING_SUC = 0x112;//与设备配网完成

    /**
     * bean类
     */
    public static String ALARM_POLICY_BEAN = "alarmPolicyBean";
    public static final int SET_NIGHT_SETTING = 0x110;
    public static final String CIDINFO = "CIDINFO";//获取设备CID
    public final static int SET_NICK_NMAE = 0x123;
    public final static String MODIFY_TYPE = "modify_type";
    public final static int SET_ALARM_INTERVAL = 0x121;//定时
    public final static int SET_ALARM_NOTICE = 0x120;//通知
    public static final int UPGRADE_REQUEST = 0x126;
    public static final int REQUEST_VIDEO = 0x124;
    public static final int EMPTY_MSG_VIDEO = 0x125;
    public static final int HIDE_CTRL_VIEW_DELAY = 0x127;
    public static final int GET_DEVICE_SIMCARD = 0x128;
    public static final int DEVICE_RECORD_REQUEST = 0x129;
    public static final int DEVICE_CAMEAR_REQUEST = 0x130;
    public static final int DEVICE_CRUISE_TASK = 0x131;
    public static final int DEVICE_CRUISE_TIME = 0x132;
    public static final int DEVICE_CRUISE_TRACK = 0x133;
    public static final int DEVICE_MODIFY_BATTER = 0x134;
    public static final int DEVICE_GO_CRUISE= 0x136;


    public static final String EVENT_PROP_NEW = "eventPropNew";
    public static String VIDEO_TYPE = "VIDEO_TYPE";
    public static final String SOUND_LIST = "SOUND_LIST";
    public static final String PRESET_LIST = "preset_List";
    public static final String CRUISE_TRACK_LIST = "cruise_track_list";

    public static String ALARM_VOICE = "alarm_voice";
    public static String ALARM_LOOP = "alarm_loop";
    public static String ALARM_NOTICE = "ALARM_NOTICE";
    public static String ALARM_INTERVAL = "ALARM_INTERVAL";
    public static final String TASK_DEFALUT_INDEX = "TASK_DEFALUT_INDEX";
    public static final String INTERVAL_DEFALUT_INDEX = "interval_DEFALUT_INDEX";
    public static String DEFALUT_AREA = "DEFALUT_AREA";
    public static String DEFALUT_ZONE = "DEFALUT_ZONE";
    public static String SETTING_NICKNAME = "SETTING_NICKNAME";
    public static final String TASK_BACK_VALUE = "task_back_value";
    public static final String INTERVAL_BACK_VALUE = "interval_back_value";
    public static String DEFALUT_ORITATION = "defalut_oritation";
    public static final String AREA_CODE = "86";//手机号区号
    public static String CONTACT_PHONE =  "100 0000 0000";
    public static String PIC_STR = "pic_str";//标记图片流的转型情况
    public static String DEVICE_LIST_DATA = "Device_list";
    public static String DEVICE_PATH = "DEVICE_PATH";
    public static final String CRUISE_TIME_VALUE = "cruise_time_value";
    public static final String CRUISE_TIME_CRUISEID = "cruise_time_cruiseid";
    public static final String CRUISE_VALUE = "cruise_value";
    public static final String CRUISE_VALUE_TYPE = "cruise_value_type";
    public static final String GUIDE_JUMP = "guide_jump";//在引导页发起请求
    public static final String DEVICE_RECORD = "devicerecord";
    public static final String TIMESICON = "timesicon";
    public static final String EVENT_BEAN = "eventbean";
    public static String DISTANCE_TIME = "distance_time";
    public static final String CODE_MSG = "code_msg";//支付成功之后返回参数
    public static final String EVNET_BEAN = "EVNET_BEAN";//告警事件列表
    public static final String ptz_bean = "ptz_bean";

    /**
     * Values range from 1 to 90000. SECOND_15 holds 1500; SECOND_90, SECOND_60, SECOND_40 and
     * SECOND_20 hold their suffix times 1000; SECOND_1 is a plain 1.
     */
    public static final int SECOND_100 = 100;
    public static final int SECOND_200 = 200;
    public static final int SECOND_500 = 500;
    public static final int SECOND_15 = 1500;
    public static final int SECOND_1 = 1;//公用1
    public static final int SECOND_2000 = 2000;//初始化完成之后的滚动
    public static final int SECOND_90 = 90000;
    public static final int SECOND_60 = 60000;
    public static final int SECOND_40 = 40000;
    public static final int SECOND_20 = 20000;
}
