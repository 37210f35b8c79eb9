/*
 * Shows a single-choice settings list: the "type" extra picks the title, the string-array options
 * and, for some types, a save button. The options become SelectItem rows in a MySelectItmAdapter,
 * with the incoming SELECT_INDEX preselected. A tap records its position in mChooseVoiceIndex and,
 * unless the type has a save button, closes the screen at once. Every exit goes through
 * onBackPressed, which returns mChooseVoiceIndex as SELECT_INDEX with RESULT_OK. initData must run
 * before the rows are built, because it fills list and listDesc.
 */
package com.hk.garbelix.activity.setting

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.hk.garbelix.R
import com.hk.garbelix.adapter.MySelectItmAdapter
import com.hk.garbelix.bean.SelectItem
import com.hk.garbelix.util.Constant
import com.hk.garbelix.util.ToastUtil

class BaseSettingActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemClickListener {
    private var mAdapter: MySelectItmAdapter? = null
    /**
     * Option labels filled by initData; an unknown type leaves this empty, so the list shows no
     * rows.
     */
    private var list = arrayOf<String>()
    /**
     * Descriptions read only for motion_track_reset; they are paired with list by position.
     */
    private var listDesc = arrayOf<String>()
    private var type = ""
    private lateinit var remindTips: TextView
    private var isMulti = false
    private var isLowerDevice = false
    /**
     * Adapter index used when no row counts as selected.
     */
    private val DEFAULT_LIST_POSITION = -1

    /**
     * Position sent back to the caller; starts from the SELECT_INDEX extra, or 0 without it.
     */
    private var mChooseVoiceIndex = 0 //当前选中的位置


    override fun initView() {
        setBackBtnOnClickListener(this)
        type = intent.getStringExtra("type") ?: ""
        isMulti = intent.getBooleanExtra(Constant.IS_MULTI, false)
        // Read before initData because the night_sight branch depends on it.
        isLowerDevice = intent.getBooleanExtra("devicetype", false)
        mChooseVoiceIndex = intent.getIntExtra(Constant.SELECT_INDEX, 0)
        initData(type)
        val lvListView = findViewById<ListView>(R.id.voice_list)
        remindTips = findViewById(R.id.remind_tips)
        // For this type the adapter also gets a description row per option, and the value rows are
        // passed both to the constructor and to addAll.
        if ("motion_track_reset" == type) {
            run {
                val list = ArrayList<SelectItem>()
                val listDesc = ArrayList<SelectItem>()
                for (i in this.list.indices) {
                    val item = SelectItem()
                    item.value = this.list[i]
                    // With SELECT_INDEX 2 only the third row starts selected; an index outside the
                    // array selects no row.
                    item.isSelected = i == mChooseVoiceIndex
                    list.add(item)
                }
                for (i in this.listDesc.indices) {
                    val item = SelectItem()
                    item.diaplay = this.listDesc[i]
                    listDesc.add(item)
                }
                mAdapter = MySelectItmAdapter(this, list, listDesc)
                mAdapter?.addAll(list)
            }
        } else {
            mAdapter = MySelectItmAdapter(this)
            for (i in this.list.indices) {
                val item = SelectItem()
                item.value = this.list[i]
                item.isSelected = i == mChooseVoiceIndex
                mAdapter?.add(item)
            }
        }
        lvListView.adapter = mAdapter
        // The adapter's index mirrors the preselected position, so a save handler can read it
        // before any tap.
        mAdapter?.index = mChooseVoiceIndex
        mAdapter?.notifyDataSetChanged()
        lvListView.onItemClickListener = this

        // Week days use repeat selection and drop the item click listener, so onItemClick never
        // runs here and the result comes only from the save button.
        if (type == Constant.SETTING_WEEK_DAY) {
            mAdapter?.setIsRepeatSelect(true)
            lvListView.onItemClickListener = null
        }
    }

    fun initData(type: String) {
        if (type == "shaking_speed") {
            val title = getString(R.string.Moving_head_speed_control)
            initTilte(title)
            val mList = resources.getStringArray(R.array.shaking_speed)
            list = mList
        } else if (type == "direction") {
            val title = getString(R.string.SETTING_DIRECTION)
            initTilte(title)
            val mList = resources.getStringArray(R.array.video_direction)
            list = mList
        } else if (type == "temperature_push") {
            val title = getString(R.string.Temperature_setting)
            initTilte(title)
            val mList = resources.getStringArray(R.array.temperature_push_type)
            list = mList
        } else if (type == "motion_track_reset") {
            val title = getString(R.string.tracking_reset)
            initTilte(title)
            val mList = resources.getStringArray(R.array.motion_track_rest)
            list = mList
            val mListDesc = resources.getStringArray(R.array.motion_track_rest_desc)
            listDesc = mListDesc
        } else if (type == "decibel_sensitivity") {
            val title = getString(R.string.SECURE_SENSITIVITY)
            initTilte(title)
            val mList = resources.getStringArray(R.array.show_sensitive)
            list = mList
        } else if (type == "night_sight") {
            val title = getString(R.string.NIGHT_SIGHT)
            initTilte(title)
            // A false devicetype extra picks show_night_sight_other; a true one picks
            // show_night_sight.
            if (!isLowerDevice){
                val mList = resources.getStringArray(R.array.show_night_sight_other)
                list = mList
            }else{
                val mList = resources.getStringArray(R.array.show_night_sight)
                list = mList
            }
        } else if (type == "alarm_interval") {
            val title = getString(R.string.SECURE_Interval_Alarm)
            initTilte(title)
            val mList = resources.getStringArray(R.array.alarm_interval)
            list = mList
        } else if (type == Constant.ALARM_VOICE) {
            val title = getString(R.string.SETTING_ALARM_VOICE_SETTING)
            initTilte(title)
            val right = getString(R.string.NEW_SAVE)
            // The save button returns the current mChooseVoiceIndex through onBackPressed, then
            // finishes.
            initRightText(right) { onBackPressed();finish() }
            val mList = resources.getStringArray(R.array.alarm_voice)
            list = mList

        } else if (type == Constant.ALARM_LOOP) {
            val title = getString(R.string.SETTING_ALARM_VOICE_SETTING)
            initTilte(title)
            val right = getString(R.string.NEW_SAVE)
            initRightText(right) { onBackPressed();finish() }
            val mList = resources.getStringArray(R.array.alarm_loop_time)
            list = mList
        } else if (type == Constant.ALARM_INTERVAL) {
            val title = getString(R.string.SETTING_ALARM_NOTIFICATIONS_INTERVAL)
            initTilte(title)
            val right = getString(R.string.NEW_SAVE)
            initRightText(right) { onBackPressed();finish() }
            val mList = resources.getStringArray(R.array.alarm_notice_interval)
            list = mList
        } else if (type == Constant.SETTING_WEEK_DAY) {
            val title = getString(R.string.SETTING_ALARM_NOTIFICATIONS_DATE)
            initTilte(title)
            val right = getString(R.string.NEW_SAVE)
            initRightText(right) {

                // An adapter index of 0 shows the tip toast and keeps the screen open; any other
                // index becomes the result.
                val mRepeat = mAdapter?.index == 0
                if (mRepeat) {
                    ToastUtil.showToast(
                        this, getString(R.string.SETTING_ALARM_NOTIFICATIONS_DATE_TIP)
                    )
                } else {
                    // Falls back to 0x7F only when the adapter is missing.
                    mChooseVoiceIndex = if ((mAdapter == null)) 0x7F else mAdapter?.index!!
                    Log.e("info", "=======" + mChooseVoiceIndex)
                    onBackPressed()
                }
            }
            // Only this type forces the right-hand view visible.
            mRightView.visibility = View.VISIBLE
            val mList = resources.getStringArray(R.array.week_day)
            list = mList
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ico_back) {
            this.onBackPressed()
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // itemList is cast to SelectItem, so rows must be added as SelectItem, as initView does.
        val item = mAdapter?.itemList!![position] as SelectItem
        // After this check the tapped item is always selected, so the next branch stores its
        // position.
        if (!item.isSelected) {
            item.isSelected = !item.isSelected
        }
        if (item.isSelected) {
            mAdapter?.index = position
            mChooseVoiceIndex = position
        } else {
            mAdapter?.index = DEFAULT_LIST_POSITION
        }
        mAdapter?.notifyDataSetChanged()
        //带保存按钮的类型不立即返回
        if (type == Constant.ALARM_VOICE || type == Constant.ALARM_LOOP || type == Constant.ALARM_INTERVAL) {
            return
        }
        // onBackPressed sets the result before the activity closes.
        onBackPressed()
        finish()
    }

    override fun onBackPressed() {
        // Reuses the launching intent, so its other extras, such as type, travel back with the
        // result.
        val mIntent = intent
        mIntent.putExtra(Constant.SELECT_INDEX, mChooseVoiceIndex)
        setResult(Activity.RESULT_OK, mIntent)
        super.onBackPressed()
    }


    /**
     * The same list layout serves every setting type.
     */
    override fun layoutRes(): Int {
        return R.layout.activity_device_voice
    }

    override fun useCommonTitle(): Boolean {
        return true
    }
}
