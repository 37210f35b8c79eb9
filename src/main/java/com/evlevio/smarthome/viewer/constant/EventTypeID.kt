package com.evlevio.smarthome.viewer.constant

/**
 * Numeric event-type codes. They are const val, so each value is inlined into calling code at
 * compile time, and changing one means rebuilding every user.
 */
class EventTypeID {
    companion object {
        /**
         * -1 marks an unrecognised type. It cannot be 0, because REMOTE_CTRLER already uses 0.
         */
        const val UNKNOWN = -1
        /**
         * Filter value that stands for every type. It sits far above all real codes, so it never
         * equals one of them.
         */
        const val ALL = 44444444
        const val DOOR_MAGNETIC_OPEN_433 = 101       // 门磁开
        const val DOOR_LOW_CURRENT_433 = 116  // 门磁低电量
        const val DOOR_MAGNETIC_CLOSE_433 = 102      // 门磁关
        const val DOOR_MAGNETIC_LOW_RESTORY_433 = 117 // 门磁低电量恢复
        /**
         * 433 sensor codes are the device base plus a suffix: 01 alarm, 16 low battery, 17 battery
         * recovered. For example, smoke is 201/216/217 and gas is 301/316/317.
         */
        const val SMOKE_ALARM_433 = 201   // 烟感报警
        const val LOW_SMOKE_SENSING_POWER_433 = 216   // 烟感低电量
        const val SMOKE_LOW_POWER_RECOVERY_433 = 217   // 烟感低电量恢复
        const val GAS_ALARM_433 = 301 // 燃气报警
        const val LOW_GAS_ALARM_SENSING_POWER_433 = 316  // 燃气低电量
        const val SMOKE_GAS_ALARM_RECOVERY_433 = 317   // 燃气低电量恢复
        const val LIGHT_SWITCH = 400 // 灯开关
        const val CURTAIN = 500 //窗帘
        const val SOCKET_OPEN_433 = 601 // 插座打开
        const val SOCKET_CLOSE_433 = 602 // 插座关闭
        const val HUMAN_IR_ALARM_433 = 701 // 人体红外报警
        const val HUMAN_IR_LOW_POWER_433 = 716 // 人体红外红外低电量
        const val HUMAN_IR_LOW_POWER_RECOVERY_433 = 717   // 人体红外低电量恢复
        const val WATER_ALARM_433 = 801 // 水浸报警
        const val WATER_LOW_POWER_433 = 816 // 水浸低电量报警
        const val WATER_LOW_POWER__RECOVERY_433 = 817 // 水浸低电量恢复
        const val ERG_ALARM_433 = 901 // 红外遥控报警
        const val ERG_LOW_POWER_433 = 916 // 红外遥控低电量报警
        const val ERG_LOW_POWER_RECOVERY_433 = 917 // 红外遥控低电量恢复
        /**
         * Doorbell codes fall under the DOORBELL base 3400: 3403 is low battery, 3405 is recovered
         * and 3408 is a ring.
         */
        const val DOORBELL_LOW_POWER_433 = 3403 // 门铃低电量
        const val DOORBELL_LOW_POWER_RECOVERY_433 = 3405 //门铃低电量恢复
        const val DOORBELL_RING_433 = 3408   // 门铃按响
        /**
         * Emergency-alarm codes reuse the 01/16/17 suffixes on base 4000, the same hundred as
         * CO_SENSOR.
         */
        const val CMD_ALARM_433 = 4001 // 紧急报警
        const val CMD_LOW_POWER_433 = 4016 // 紧急报警低电量
        const val CMD_LOW_POWER_RECOVERY_433 = 4017 // 紧急报警低电量恢复
        /**
         * Device-type bases are multiples of 100, such as 1000, 1100 and 3400. Zero is a real type
         * here, not an unset marker.
         */
        const val REMOTE_CTRLER = 0 // 遥控器
        const val ALARM_BEER = 1000 // 有线蜂鸣器
        const val JCAK_HVAC= 1100 // 新风系统
        const val MULTI_SWITCH = 1200 // 多功能控制器   电源开关
        const val SHUTTER_MOTOR = 1300
        const val GLASS_BROKEN_SENSOR = 2000
        const val INFRARED_SENSOR = 2300 // 红外传感器
        const val BATTERY_VALVE = 2400 //    气管电池阀
        const val AIRFLOW_SENSOR = 2500 // 气流传感器
        const val MULTI_CTR = 3200 //  多功能控制器  执行器调光调色开关
        const val INTEL_LOCK = 3300 // 智慧门锁
        const val DOORBELL = 3400 // 智能门铃
        const val DOORBELL_IOT = 3401
        const val CO_SENSOR = 4000 //  一氧化碳传感器
        const val TEMP_HUMI = 4100 //  温湿度监测器
        /**
         * Camera analytics events start at 100000. Fence codes pair entering and leaving as
         * consecutive numbers, such as 100003 and 100004.
         */
        const val MOTION = 100000 // 运动事件
        const val HUMAN_DETECT = 100001 // 人形事件
        const val FACE = 100002 // 人脸事件
        const val FENCE_MOTION_IN = 100003 // 围栏运动事件_进入
        const val FENCE_MOTION_OUT = 100004 // 围栏运动事件_离开
        const val FENCE_HUMAN_IN = 100005 // 围栏人形事件_进入
        const val FENCE_HUMAN_OUT = 100006 // 围栏人形事件_离开
        const val FENCE_FACE_IN = 100007 // 围栏人脸事件_进入
        const val FENCE_FACE_OUT = 100008 // 围栏人脸事件_离开
        const val MOTION_EVENT_CAR = 100009   // 机动车
        const val MOTION_EVENT_FENCE_IN = 100010  //卡口事件
        const val MOTION_EVENT_FENCE_OUT = 100011 //出场事件
        const val FACE_DETECTION = 100015    //人脸检测
        const val LICENSE_PLATE_RECOGNITION = 100016 //车牌识别
        const val MOVING_OBJECT_CROSSED_THE_LINE = 100017 //行进物穿越警戒线
        const val HUMANOID_CROSSING = 100018 //人形入侵
        const val FACE_CROSSING = 100019 //人脸穿越检测
        const val ELECTRIC_VEHICLE = 100020 //电瓶车
        const val INNER_DOORBELL = 100100 // 可视门铃按响
        const val LOW_POWER_ALARM = 101201 // 智能猫眼低电报警
        const val POWERON = 101202 // 开机状态
        const val INSERT_TF_CARD = 101203 // 插入tf卡
        const val PULL_OUT_TF_CARD = 101204 // 拔除tf卡
        const val TF_CARD_ANOMALY = 101205 // TF卡异常
        const val SIGNLANGUAGE_OK = 103401 // 手势OK
        const val SIGNLANGUAGE_PALM = 103402 // 手势巴掌
        const val SIGNLANGUAGE_UPPER_EIGHT = 103403  //手势上8
        const val SIGNLANGUAGE_LOWER_EIGHT = 103404 //手势下8
        const val SIGNLANGUAGE_SHH = 103405 // 手势嘘
        const val SIGNLANGUAGE_FINGER_HEART = 103406  //手势食指爱心
        const val SIGNLANGUAGE_THUMB_UP = 103407  //手势大拇指向上
        const val SIGNLANGUAGE_THUMB_DOWN = 103408 //手势大拇指向下
        const val TOUCHCALL = 103700 //触屏呼叫

        const val FORCE_REMOVE = 101500  //强制离开事件
        const val STAY = 101600     //逗留事件
        const val TO_BE_DETERMINED = 200000        // 区域通过事件  待定
        const val BIRD_DETECTION = 200001     //鸟类检测
        const val BIRD_RECOGNITION = 200002   //鸟类识别
        const val SQUIRREL_DETECTION = 200003 //松鼠检测
        const val STAY_REMINDER = 100021 // 逗留提醒
        const val FALL_DETECTION = 102400    //跌倒检测
        const val FLAME_DETECTION = 102500    //火焰检测
        const val CRY_DETECTION = 102800    //哭声检测
        const val PET_IDENTIFICATION = 102900 //宠物识别
        const val CHARACTER_RECOGNITION = 200004 //人物识别
        const val FLOW_STATISTICS = 200005 //人流量统计
        const val PARCEL_DETECTION =200006    //包裹检测


        /**
         * Settings and service notices use the 300000 range.
         */
        const val TIMING_CAPTURE_SETTINGS = 300000 //定时抓拍设置
        const val TIMING_REMINDER_SETTING = 300001 //定时提醒设置
        const val GESTURE_CAPTURE = 300002 //手势抓拍
        const val GESTURE_CALL = 103401 // 手势呼叫
        const val CLOUD_GESTURE_CALL = 300003 // 云台手势呼叫
        const val CLOUD_STORAGE_SERVICE = 300004 // 云存服务到期
    }
}
