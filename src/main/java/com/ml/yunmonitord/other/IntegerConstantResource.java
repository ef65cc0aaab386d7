/*
 * Gathers the app's shared numeric codes as public static final fields in one class. They cover
 * request codes, item types for settings and profile lists, fragment tags, web page kinds, PTZ and
 * colour commands, stream, codec, device and login values, and Aliyun service codes. The class has
 * no methods and no mutable state. Each field is a compile-time constant, so Java copies its value
 * into every class that reads it, and changing a value needs all readers rebuilt. Values repeat
 * across groups; for example, 0 is both STREAMTYPE_MAIN and FILE_TYPE_PIC, so a bare number only
 * has meaning together with its group.
 */
package com.ml.yunmonitord.other;

/**
 * Holds no instance state, so code reads members directly as IntegerConstantResource.NAME and
 * never needs an instance.
 */
public class IntegerConstantResource {

    /**
     * Written in hex as 0xffff, which equals 65535, the all-ones 16-bit value.
     */
    public static final int INVALID_CHANNEL = 0xffff;

    /**
     * These error codes are the consecutive ints 2456 and 2457, and neither matches any request
     * code in the 11002 to 11013 range below.
     */
    public static final int I8H_ERROR_DEVICE_SERIALNO_NO_SURPORT = 2456;
    public static final int I8H_ERROR_DEVICE_DUPLICATION = 2457;



    /**
     *  请求权限returnCode
     */
    public static final int REQ_PERM_CAMERA = 11003;
    /**
     * 扫码在线设备返回
     */
    public static final int REQ_QR_CODE_FORM_ADD = 11002;
    /**
     * The request codes fill every value from 11002 to 11013 exactly once, so a result handler can
     * tell them apart by number alone.
     */
    public static final int REQ_QR_CODE_FORM_DEV = 11004;
    /**
     * 全局功能扫码添加
     */
    public static final int REQ_QR_CODE_FORM_TOOL = 11005;


    /**
     * From here the face codes pair up, with odd numbers for upload and even for detail: photo is
     * 11007 and 11008, gallery is 11009 and 11010, crop is 11011 and 11012.
     */
    public static final int REQ_QR_CODE_FORM_SHARE = 11006;

    /**
     * 上传人脸拍照
     */
    public static final int REQ_PHOTO_FORM_FACE_UPLOAD = 11007;
    /**
     * 上传人脸相册
     */
    public static final int REQ_GALLY_FORM_FACE_UPLOAD = 11009;
    /**
     * 上传人脸裁剪
     */
    public static final int REQ_CROP_FORM_FACE_UPLOAD = 11011;
    /**
     * 人脸编辑拍照
     */
    public static final int REQ_PHOTO_FORM_FACE_DETAIL = 11008;
    /**
     * 人脸编辑相册
     */
    public static final int REQ_GALLY_FORM_FACE_DETAIL = 11010;
    /**
     * 人脸编辑裁剪
     */
    public static final int REQ_CROP_FORM_FACE_DETAIL = 11012;

    /**
     * 11013 is the highest request code here, so a new request code must fall outside 11002 to
     * 11013 to stay distinct.
     */
    public static final int REQ_QR_CODE_SHARE_FORM_ADD = 11013;

    /**
     * The smaller index stands for the higher resolution: 1080 is 0 and 720 is 1.
     */
    public static final int RESOLUTION_TYPE_1080 = 0;
    public static final int RESOLUTION_TYPE_720 = 1;

    /**
     * 系统分享请求码
     */
    public static final int SYSTEM_SHARE_REQUEST_CODE = 12;

    /**
     * 标题样式
     */
    public static final int TITLE_ITEM_TYPE_ITEM_TITLE = 512;
    /**
     * 设备信息
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO = 513;
    /**
     * 设备昵称
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_NICKNAME = 514;
    /**
     * 时间设置
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET = 515;
    /**
     * 通知设置
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_NOTIFICATION_SET = 516;
    /**
     * 推送设置
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_PUSH_SET = 517;
    /**
     * 升级
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_FIRMWARE_UPGRADE = 518;



    /**
     * 设备基本信息
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_BASE_INFO = 519;
    /**
     * 网络设置
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_NETWORK_INFO = 520;
    /**
     * 通道
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_CHANNEL_INFO = 521;
    /**
     * 设备名称
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_NAME = 522;
    /**
     * 设备类型
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_TYPE = 523;
    /**
     * 设备序列号
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_SERIES_NUMBER = 524;
    /**
     * 通道个数
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_CHANNEL_COUNT = 525;
    /**
     * 报警输入个数
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_ALARM_PUT = 526;
    /**
     * 报警输出个数
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_ALARM_OUT = 527;
    /**
     * 语音报警
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_VOICE_ALARM = 528;
    /**
     * 主固件版本
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_MASTER_VERSION = 528;
    /**
     * 版本描述
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_VERSION_DESCRIBED = 529;
    /**
     * 通道信息
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_CHANNEL_INFOMATION = 529;
    /**
     * 流量
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_INFO_FLOW = 530;
    /**
     * 网卡地址
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_NETWORK_CARD_ADDRESS = 530;

    /**
     * IP地址
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_IP_ADDRESS = 531;
    /**
     * DHCP
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_DHCP = 532;
    /**
     * 子网掩码
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_SUBNET_MASK = 533;
    /**
     * 物理地址
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_PHYSICAL_ADDRESS = 534;
    /**
     * HTTP端口
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_HTTP_PORT = 535;
    /**
     * RTMP端口
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_RTMP_PORT = 536;

    /**
     * 获取DNS
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_GET_DNS = 537;
    /**
     * 首选DNS
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_FRIST_DNS = 538;
    /**
     * 备选DNS
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_ALTERNATIVE_DNS = 539;
    /**
     * 默认路由器
     */
    public static final int TITLE_ITEM_TYPE_NETWORK_INFO_DEFULT_ROUTER = 540;
    /**
     * 手机时间
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_PHONE_TIME = 541;

    /**
     * 系统时间
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_SYSTEM_TIME = 542;
    /**
     * 时区
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_TIME_ZONE = 543;

    /**
     * NTP校时
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_NTP = 544;
    /**
     * 时间服务器
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_TIME_SERVER = 545;

    /**
     * 夏令时
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_DAYLIGHT_SAVING_TIME = 546;
    /**
     * 开始时间
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_START_TIME = 547;
    /**
     * 结束时间
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_STOP_TIME = 548;
    /**
     * 校时时间
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_OFFSET_TIME = 549;
    /**
     * 通道名称
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_CHANNEL_NAME = 550;
    /**
     * 编码设定
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_ENCIDE_SET = 551;
    /**
     * 码流类型
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_CODE_STREAM_TYPE = 552;
    /**
     * 分辨率
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_RESOLUTION_RATIO = 553;
    /**
     * 比特率类型
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_BITE_RATE_TYPE = 554;
    /**
     * 比特率上限
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_BITE_RATE_LIMIT = 555;
    /**
     * 帧率
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_FRAME_RATE = 556;
    /**
     * 图像质量
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_IMAGE_QUALITY = 557;
    /**
     * 编码类型
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_ENCODE_TYPE = 558;
    /**
     * I帧间隔
     */
    public static final int TITLE_ITEM_TYPE_CHANNEL_ENCODE_I_FRAME = 559;



    /**
     * 本地设置
     */
    public static final int TITLE_ITEM_TYPE_MY_LOCAL_SET = 560;

    /**
     * 帮助
     */
    public static final int TITLE_ITEM_TYPE_MY_HELP = 561;

    /**
     * 关于
     */
    public static final int TITLE_ITEM_TYPE_MY_ABOUT = 562;
    /**
     * 反馈意见
     */
    public static final int TITLE_ITEM_TYPE_MY_FEEDBACK = 563;

    /**
     * 清空缓存
     */
    public static final int TITLE_ITEM_TYPE_MY_CLEAR_CACHE = 564;
    /**
     * 图库选择返回
     */
    public static final int RETURNS_THE_RESULT_OF_IMAGE_SELECTION = 565;
    /**
     * 人脸拍照
     */
    public static final int TAKE_PICTURE = 566;

    /**
     * 设备重置
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_RESET = 568;
    /**
     * 恢复默认
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_RESTORE_DEFAULT = 569;


    // 本地设置
    /**
     * 预录时间
     */
    public static final int TITLE_ITEM_TYPE_LOCAT_RECORD_AHEAD_TIME = 570;
    /**
     * 磁盘空间
     */
    public static final int TITLE_ITEM_TYPE_LOCAT_DISK_SPACE = 571;

    /**
     * 录像回放默认清晰度
     */
    public static final int TITLE_ITEM_TYPE_LOCAT_RECORD_PLAY = 572;
    /**
     * 软件解码
     */
    public static final int TITLE_ITEM_TYPE_LOCAT_SOFT_DECOD = 573;


    /**
     * 用户注销
     */
    public static final int USER_LOGIN_OUT = 567;

    /**
     * 退出应用
     */
    public static final int EXIT_APP = 574;


    /**
     * 设置国家
     */
    public static final int SET_COUNTRY = 575;

    /**
     * 区域报警通知
     */
    public static final int TITLE_ITEM_TYPE_LOCAT_ALERT_NOTIFICATION = 576;

    /**
     * 夏令时
     */
    public static final int TITLE_ITEM_TYPE_DAYLIGNH_SAVING_TIME = 577;

    /**
     * 校时间隔
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_TIME_SET_TIME_INTERVAL = 578;
    /**
     * 设置推送时间
     */
    public static final int TITLE_ITEM_TYPE_SET_PUSH_TIME = 579;

    /**
     * 我的界面的工具标题
     */
    public static final int TITLE_ITEM_TYPE_MY_TOOL =  580;
    /**
     * 设置预警开关
     */
    public static final int TITLE_ITEM_TYPE_SET_ALARM_SWITCH = 581;

    /**
     * 我的界面的消息中心
     */
    public static final int TITLE_ITEM_TYPE_MY_MESSAGE_CENTER =  582;

    /**
     * 设备流量通知阈值
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_FLOW_THRESHOLD = 583;
    /**
     * 查询设备密码
     */
    public static final int TITLE_ITEM_TYPE_QUERY_DEVICE_PASSWORD = 584;

    /**
     * 系统通知
     */
    public static final int TITLE_ITEM_TYPE_SYSTEM_NOTIFICATION = 585;
    /**
     * 声音配置
     */
    public static final int TITLE_ITEM_TYPE_SOUND_CONFIGURATION = 586;

    /**
     * The TITLE_ITEM_TYPE values count up from 512. After 588 the face section starts at 592, so
     * 589 to 591 are not assigned to any title item in this class.
     */
    public static final int TITLE_ITEM_TYPE_DRIVE_SET = 587;
    /**
     * 系统权限管理
     */
    public static final int TITLE_ITEM_TYPE_SYSTEM_PERMISSION_MANAGEMENT = 588;


    // ================== 人脸 =====================
    /**
     * 人形
     */
    public static final int TITLE_ITEM_TYPE_AI_PERSON = 592;

    /**
     * 人脸
     */
    public static final int TITLE_ITEM_TYPE_AI_FACE = 593;



    /**
     * 联动语音
     */
    public static final int TITLE_ITEM_TYPE_LINK_SOUND = 594;


    /**
     * 联动PTZ
     */
    public static final int TITLE_ITEM_TYPE_LINK_PTZ = 595;

    /**
     * 电动自行车
     */
    public static final int TITLE_ITEM_TYPE_AI_EBIKE = 596;

    /**
     * 获取NVR子设备设置
     */
    public static final int GET_NVR_CHILD_SET = 597;

    /**
     * 获取设备磁盘信息
     */
    public static final int TITLE_ITEM_TYPE_DEVICE_DISK_INFO = 597;

    /**
     * 灯光日夜切换
     */
    public static final int TYPE_LIGHT_DAY_NIGHT_SWITCH = 29004;

    /**
     * 控制方式
     */
    public static final int TYPE_CONTROL_WAY = 29006;


    /**
     * 灯板类型
     */
    public static final int TYPE_LIGHT_BOARD_TYPE = 29005;

    /**
     * 运动检测
     */
    public static final int ALARM_TYPE_MOTION_DETECTION = 48991;
    /**
     * 人脸识别
     */
    public static final int ALARM_TYPE_FACE_RECOGNITION = 50229;

    /**
     * 运动检测
     */
    public static final int TITLE_ITEM_TYPE_AI_MOTION_DETECTION = 598;


    /**
     * Fagment显示TAG
     */
    public static final int LOGIN_FAGMENT_INT_TAG = 12289;
    /**
     * Fragment tags are not declared in numeric order: LOGIN is 12289, DEVICE_LIST is 12290,
     * REGISTER is 12291, FORGET_PASSWORD is 12292 and HOME_PAGE is 12293.
     */
    public static final int FORGET_PASSWORD_FAGMENT_INT_TAG = 12292;
    public static final int REGISTER_FAGMENT_INT_TAG = 12291;
    public static final int HOME_PAGE_FAGMENT_INT_TAG = 12293;
    public static final int DEVICE_LIST_FAGMENT_INT_TAG = 12290;

    public static final int MEDIA_PLAY_FAGMENT_INT_TAG = 12294;
    public static final int ADD_DEVICE_FAGMENT_INT_TAG = 12295;
    public static final int ADD_DEVICE_FAIL_FAGMENT_INT_TAG = 12296;
    public static final int MEDIA_PLAY_VIDEO_FAGMENT_INT_TAG = 12297;
    public static final int SHARE_DEVICE_FAGMENT_INT_TAG = 12298;
    public static final int SHARE_SHARE_DEVICE_FAGMENT_INT_TAG = 12299;
    public static final int DEVICE_SET_FAGMENT_INT_TAG = 12300; // 设备详情Fagment
    public static final int USER_INFO_FAGMENT_INT_TAG = 12301; // 个人中心
    public static final int ABOUT_FAGMENT_INT_TAG = 12302;  // 关于界面
    public static final int SHOW_WEB_FAGMENT_INT_TAG = 12303;    // 前往网页
    public static final int FEED_BACK_FAGMENT_INT_TAG = 12304;  // 反馈界面
    public static final int CACHE_FAGMENT_INT_TAG = 12305;    // 缓存界面
    public static final int MEDIAFILE_SHOW_FAGMENT_INT_TAG = 12306;    // 播放界面
    public static final int LOCAT_FAGMENT_INT_TAG = 12307;    // 本地设置界面
    public static final int ALARM_PARTICULARS_FAGMENT_INT_TAG = 12308;    // 报警详情界面
    public static final int DEVICE_AI_FAGMENT_INT_TAG = 12309;    // ai主界面
    public static final int TOOL_FAGMENT_INT_TAG = 12310;    // 工具主界面
    public static final int MESSAGE_CENTER_FAGMENT_INT_TAG = 12311;    // 消息页面
    public static final int ADD_DEVICE_LAN_FAGMENT_INT_TAG = 12312;    // 局域网搜索设备
    /**
     * This second 4G details tag is 12315, while CARD_4G_DETAILS_FAGMENT_INT_TAG further down is
     * 12313, so the two fragments are found by different tags.
     */
    public static final int CARD_4G_DETAILS_FAGMENT2_INT_TAG = 12315;
    public static final int I8H_MEDIA_PLAY_FAGMENT_INT_TAG = 12316;
    public static final int ADD_DEVICE_GROUP_CHANNEL_FAGMENT_INT_TAG = 12317;
    public static final int STATION_LETTER_FAGMENT_INT_TAG = 12318;
    public static final int FRIST_EDIT_DEVICE_NICKNAME_FAGMENT_INT_TAG = 12319;
    /**
     * 12320 is the highest fragment tag. Counting 12313 and 12314, declared last, every value from
     * 12289 to 12320 is used exactly once, so the next free tag is 12321.
     */
    public static final int ADD_DEVICE_SET_WIFI_INFOMATION_INT_TAG = 12320;
    public static final int CARD_4G_DETAILS_FAGMENT_INT_TAG = 12313;
    public static final int FEED_BACK_CHOOSE_FAGMENT_INT_TAG = 12314;

    /**
     * web类型标记
     */
    public static final int WEB_TYPE_USER_AGREEMENT = 0;
    /**
     * The web types are 0, 1 and 2, one per page kind. Each number also appears in other groups,
     * so a web type must not be compared with, say, RESOLUTION_TYPE values.
     */
    public static final int WEB_TYPE_HELP = 1;
    public static final int WEB_TYPE_PRIVACY_POLICY = 2;

    /**
     * Close is 4 and open is 3, with close declared first; callers should pass the named constant
     * and not rely on declaration order.
     */
    public static final int I8H_CMD_CLOSE_AUDIO = 4; // 关闭音频
    public static final int I8H_CMD_OPEN_AUDIO = 3; // 开启音频




    /**
     * PTZ commands fill 100 to 118, with stop at 100. Moves take 101 to 108: up, down, left and
     * right, then the four diagonals. Iris is 109 to 110, focus 111 to 112, zoom 113 to 114, and
     * preset set, call and delete 115 to 117.
     */
    public static final int CLOUDEYE_PTZ_CTRL_STOP = 100;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_UP = 101;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_DOWN = 102;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_LEFT = 103;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_RIGHT = 104;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_UPLEFT = 105;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_DOWNLEFT = 106;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_UPRIGHT = 107;
    public static final int CLOUDEYE_PTZ_CTRL_MOVE_DOWNRIGHT = 108;
    public static final int CLOUDEYE_PTZ_CTRL_IRIS_IN = 109;
    public static final int CLOUDEYE_PTZ_CTRL_IRIS_OUT = 110;
    public static final int CLOUDEYE_PTZ_CTRL_FOCUS_IN = 111;
    public static final int CLOUDEYE_PTZ_CTRL_FOCUS_OUT = 112;
    public static final int CLOUDEYE_PTZ_CTRL_ZOOM_IN = 113;
    public static final int CLOUDEYE_PTZ_CTRL_ZOOM_OUT = 114;
    public static final int CLOUDEYE_PTZ_CTRL_SET_PRESET = 115;
    public static final int CLOUDEYE_PTZ_CTRL_CALL_PRESET = 116;
    public static final int CLOUDEYE_PTZ_CTRL_DELETE_PRESET = 117;
    /**
     * 118 ends the PTZ range, so a new PTZ command would take 119 to stay contiguous.
     */
    public static final int CLOUDEYE_PTZ_CTRL_CLOSE_VIEW_IMAGE = 118;

    /**
     * The colour adjustments are 0x2001 to 0x2004, which is 8193 to 8196 in decimal, well away
     * from the 100-range PTZ codes.
     */
    public static final int MEDIA_COLOR_LUMINANCE = 0x2001;
    public static final int MEDIA_COLOR_CONTRAST = 0x2002;
    public static final int MEDIA_COLOR_SATURABILITY = 0x2003;
    public static final int MEDIA_COLOR_CHROMA = 0x2004;

    /**
     * Audio keeps 50 buffers against 25 for video, twice as many.
     */
    public static final int MAX_VIDEO_BUF_NUM = 25;
    public static final int MAX_AUDIO_BUF_NUM = 50;


    /**
     * This is a long zero, not Java's null literal, so comparisons against
     * IntegerConstantResource.NULL are plain numeric comparisons.
     */
    public static final long NULL = 0;
    /**
     * 码流类型
     */
    public static final int STREAMTYPE_MAIN = 0;
    /**
     * Main is 0 and child is 1 here, but the CLOUDEYE stream constants at the end use 1 for main
     * and 2 for sub. A value from one set must be mapped, not copied, into the other.
     */
    public static final int STREAMTYPE_CHILD = 1;


    /**
     * 音视频类型
     */
    public static final int AV_TYPE_VIDEO = 0;
    /**
     * Video is 0 and media is 1; both numbers also appear in other groups, so they only mean
     * something as AV types.
     */
    public static final int AV_TYPE_MEDIA = 1;

    /**
     * Device types are byte-sized codes. Unknown is 0xff (255); the known types are 1 to 5 and 8,
     * so 6 and 7 are not assigned here.
     */
    public static final int UNKNOWN_DEV_TYPE = 0xff;
    public static final int DVR_DEV_TYPE = 0x01;
    public static final int NVR_DEV_TYPE = 0x02;
    public static final int IPCAM_DEV_TYPE = 0x03;
    public static final int DEC_DEV_TYPE = 0x04;
    public static final int NVR20_DEV_TYPE = 0x05;
    public static final int HVR_DEV_TYPE = 0x08;
    /**
     * 登录状态
     */
    public static final int NOLOGIN = 0 ;
    /**
     * NOLOGIN is 0, LOGINING is 1, LOGINED is 2 and INITLOGIN is 3. The numbers are only labels,
     * so ordering them says nothing about login progress.
     */
    public static final int LOGINING = 1;
    public static final int LOGINED = 2;
    public static final int INITLOGIN = 3;

    /**
     * app添加设备类型
     */
    public static final int DEVICE_TYPE_NVR = 0;
    /**
     * These app-side types, NVR 0 and IPC 1, differ from NVR_DEV_TYPE 0x02 and IPCAM_DEV_TYPE 0x03
     * above, so the two groups cannot stand in for each other.
     */
    public static final int DEVICE_TYPE_IPC = 1;

    /**
     * Ownership is a two-value flag: 0 for a shared device and 1 for an owned one.
     */
    public static final int DEVICE_SHARE = 0;
    public static final int DEVICE_OWENED = 1;

    /**
     * 码率类型
     */
    public static final int BITTYPE_TYPE_VARIABLE = 1;
    /**
     * Fixed bit rate is 0 and variable is 1, even though the variable constant is declared first.
     */
    public static final int BITTYPE_TYPE_FINAL =0;


    /**
     * Codec IDs are 0 for unknown, then 1 to 4, 8, 9 and 0x10. The values 5 to 7 and 10 to 15 are
     * not assigned in this group.
     */
    public static final int  UNKNOWN_CODEC   =  0;
    public  static final int  HISI_H264        =  1;
    public  static final int  HISI_MJPEG       =  2;
    public  static final int  HISI_H264_ADVANCE  =  3;
    public  static final int  HISI_H264_HIGHT = 4;
    public  static final int  HISI_H264_RTP   = 8;
    public  static final int  HISI_H264_RTP_PACK = 9;
    /**
     * Unlike its decimal neighbours this one is written in hex; 0x10 equals 16.
     */
    public static final int	HISI_H265_RTP	= 0x10;

    /**
     * AntsG711A is 1 and AntsG711U is 2, the reverse of CLOUDEYE_AUDIO_G711_U (1) and
     * CLOUDEYE_AUDIO_G711_A (2) below. Converting between the groups must map A to A and U to U
     * rather than copy the number.
     */
    public static final int  AntsG711A        =  1;
    public static final int  AntsG711U        =  2;

    /**
     * 设备登录状态
     */
    public static final int DEVICE_LOGIN_STATUS_NONACTIVATED = 0;
    /**
     * The device login states are 0, 1, 3 and 8, leaving 2 and 4 to 7 unused. They are not a dense
     * range, so they should not serve as array indexes.
     */
    public static final int DEVICE_LOGIN_STATUS_ONLINE = 1;
    public static final int DEVICE_LOGIN_STATUS_OFFLINE = 3;
    public static final int DEVICE_LOGIN_STATUS_FORBIDDEN = 8;


    /**
     * 文件类型
     */
    public static final int FILE_TYPE_PIC = 0;
    /**
     * Pictures are 0 and videos are 1.
     */
    public static final int FILE_TYPE_VIDEO = 1;
    /**
     * 最大缓存时间
     */
    public static final long ALIYUN_SERVICE_CACHE_TIMELINESS = 1;
    /**
     * 阿里云物联网服务
     */

    public static final int ALIYUN_SERVICE_METHOD_GET = 1;
    /**
     * The Aliyun method selector is 1 for GET and 2 for SET; 0 is not used.
     */
    public static final int ALIYUN_SERVICE_METHOD_SET = 2;
    /**
     * 设备已绑定
     */
    public static final int ALIYUN_SERVICE_DEVICE_IS_BINDED = 2064;
    /**
     * Two separate codes, 2064 and 28612, carry the already-bound name, so code that checks for
     * only one of them leaves the other unmatched.
     */
    public static final int ALIYUN_SERVICE_DEVICE_IS_BINDED_28612 = 28612;
    /**
     * 29003 sits just below the light constants 29004 to 29006 declared earlier, but it does not
     * equal any of them.
     */
    public static final int ALIYUN_SERVICE_IDENTITY_ID_IS_BLANK = 29003;


    /**
     * 区域
     */
    public static final int IOTSMART_REGION = 1;
    /**
     * 云眼音视频参数
     */
    public static final int CLOUDEYE_AUDIO_G711_U  = 1;
    /**
     * The audio codec values run 1 to 3, with G711 U as 1, G711 A as 2 and G726 as 3.
     */
    public static final int CLOUDEYE_AUDIO_G711_A = 2;
    public static final int CLOUDEYE_AUDIO_G726 = 3;
    /**
     * Channel layout and bit width use 1 and 2 as codes, not counts. Stereo is 2, and a 16-bit
     * width is stored as 2, not 16.
     */
    public static final int CLOUDEYE_AUDIO_MONO = 1;
    public static final int CLOUDEYE_AUDIO_STEREO = 2;
    public static final int CLOUDEYE_AUDIO_BITWIDTH_8 = 1;
    public static final int CLOUDEYE_AUDIO_BITWIDTH_16 = 2;
    /**
     * The stream selector is 0 for none, 1 for main and 2 for sub, which is one above
     * STREAMTYPE_MAIN and STREAMTYPE_CHILD.
     */
    public static final int CLOUDEYE_NONESTREAM = 0;
    public static final int CLOUDEYE_MAINSTREAM = 1;
    public static final int CLOUDEYE_SUBSTREAM = 2;

}
