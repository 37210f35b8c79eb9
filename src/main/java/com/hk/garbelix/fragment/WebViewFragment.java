/*
 * Fragment hosting a web page inside MainActivity, with fixed cloud-service titles and a back-key
 * handler. onCreate() restores the last URL from saved state, and onAttach() casts the host to
 * MainActivity. onCreateView() looks up the title bar, progress bar and web container.
 * setBackEvent() is called with key presses: it steps back through webView's history when it can,
 * and otherwise needs two back presses within 1.5 s to finish the activity.
 */
package com.hk.garbelix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.ToastUtil;

/*
 * web界面
 * */
public class WebViewFragment extends Fragment {

  /**
   * Intent-extra keys; URL is the same key onCreate() reads back from savedInstanceState.
   */
  public static final String URL = "web_url";
  public static final String TITLE = "page_title";
  public static final String SESSION_STR = "session_str";
  public static final String LOAD_CACHE = "load_from_cache";
  public static final String MUTI_PAGE_WEB = "muti_page";
  ImageView icRight;
  TextView tvTitle;
  TextView tvSubTitle;
  MainActivity activity;
  private WebView webView;
  private Button retryBtn;
  private View failsView;
  private TextView failsTips;
  private ProgressBar pbLoading;

  private FrameLayout webViewContainer;

  private static final String TAG = "supportweb";

  private String pageTitle;

  private String currentUrl;

  private ImageView back;

  /**
   * Time of the last back press that showed the exit toast; starting at 0 makes the first press
   * always show the toast.
   */
  private long currentTime = 0;

  private boolean mutiPageWeb = false;

  private boolean needLoadCache = false;

  private long time;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      currentUrl = savedInstanceState.getString("web_url");
    }

    time = System.currentTimeMillis();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws ClassCastException if the fragment is attached to any activity other than
    // MainActivity.
    this.activity = (MainActivity) activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_webview, container, false);
    webViewContainer = view.findViewById(R.id.fl_webview_container);
    pbLoading = view.findViewById(R.id.pb_loadweb);
    tvTitle = view.findViewById(R.id.titleview);
    tvSubTitle = view.findViewById(R.id.tv_title);
    icRight = view.findViewById(R.id.right_ico);
    tvTitle.setText(getString(R.string.CLOUD_SERVICE));
    tvSubTitle.setText(getString(R.string.smart_service));
    back = (ImageView) view.findViewById(R.id.ico_back);
    return view;
  }

  /**
   * Web页面返回事件
   */
  public boolean setBackEvent(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView != null && webView.canGoBack()) {
        webView.goBack();// 返回前一个页面
        return false;
      }
      // a second back press within 1.5 s closes the activity
      if (System.currentTimeMillis() - currentTime > 1500) {
        currentTime = System.currentTimeMillis();
        ToastUtil.showOrdinaryToast(activity,
                String.format(getString(R.string.click_back_again_exit), getString(R.string.app_name)));
        return false;
      }
      activity.finish();
    }

    return true;
  }

}
