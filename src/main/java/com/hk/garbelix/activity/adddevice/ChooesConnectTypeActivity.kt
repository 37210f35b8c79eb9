/*
 * Lists four ways of connecting a camera in a grid and routes the tapped one to the next
 * add-device screen. The device type list comes from the launching Intent under "dev_serise_list".
 * The tapped grid position is used to index both connectList and that device list, and the
 * matching DevType is passed on as "dev_serise".
 */
package com.hk.garbelix.activity.adddevice

import android.content.Intent
import android.os.Bundle
import android.widget.GridView

import butterknife.BindView
import butterknife.ButterKnife

import com.hk.garbelix.R
import com.hk.garbelix.activity.BaseActivity
import com.hk.garbelix.adapter.ChooesConnectAdapter
import com.hk.garbelix.bean.ConnectType
import com.hk.garbelix.bean.DevType

class ChooesConnectTypeActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.lv_select_connect_type)
    var lvContent: GridView? = null
    lateinit var chooseAdapter: ChooesConnectAdapter
    /**
     * Stays null when the launching Intent has no "dev_serise_list", and each click then passes a
     * null item.
     */
    var mDevTypeList: ArrayList<DevType>? = null

    /**
     * The order is significant: position 1 opens AddDeviceTypeActivity, position 2 opens
     * BindDeviceActivity, and positions 0 and 3 open ChooseAddTypeActivity.
     */
    var connectList = mutableListOf<ConnectType>(
        ConnectType(
            R.string.WIFI_CAMERA_ADD,
            R.string.WIFI_CAMERA_ADD_TIPS,
            R.drawable.adddevice_icon_wificamera_n
        ),
        ConnectType(
            R.string.FOUR_G_CAMERA_ADD,
            R.string.FOUR_G_CAMERA_ADD_TIPS,
            R.drawable.adddevice_icon_4gcamera_n
        ),
        ConnectType(
            R.string.NET_CAMERA_ADD,
            R.string.NET_CAMERA_ADD_TIPS,
            R.drawable.adddevice_icon_wiredcamera_n
        ),
        ConnectType(
            R.string.WIFI_CAMERA_ADD_NEW,
            R.string.WIFI_CAMERA_ADD_NEW_TIP,
            R.drawable.adddevice_icon_wificamera_n
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chooseconnecttype)
        mDevTypeList = intent.getParcelableArrayListExtra<DevType>("dev_serise_list")
        setTitle(getString(R.string.CHOOSE_DEVICE_TYPE))
        // Binding runs before initData so lvContent is set when the adapter and listener are
        // attached.
        ButterKnife.bind(this)
        initData()
    }

    fun initData() {
        chooseAdapter = ChooesConnectAdapter(this, connectList)
        lvContent?.adapter = chooseAdapter
        chooseAdapter.notifyDataSetChanged()
        lvContent?.setOnItemClickListener { _, _, position, _ ->
            val item = mDevTypeList?.get(position)
            if (2 == position) {
                // This reuses the activity's own launching Intent, so "dev_serise_list" and any
                // other incoming extras are forwarded to BindDeviceActivity along with
                // "dev_serise".
                intent.putExtra("dev_serise", item)
                intent.setClass(
                    this,
                    BindDeviceActivity::class.java
                )
                startActivity(intent)

            } else if (1 == position) {
                startActivity(
                    Intent(this, AddDeviceTypeActivity::class.java)
                        .putExtra("dev_serise", item)
                )
            } else {
                startActivity(
                    Intent(this, ChooseAddTypeActivity::class.java)
                        .putExtra("dev_serise", item)
                )
            }
        }
    }
}
