/*
 * Holds the client's shared string and number constants in one class with only static members.
 * These include request paths for a backend API, full web-page addresses, key names, display
 * labels and numeric type codes. Alongside the read-only constants it keeps a few mutable static
 * fields: a first-load flag and the chosen county, town, village and location ids. Any code in the
 * process can read or overwrite these through either the public field or its getter and setter.
 * Nothing is instantiated or initialised beyond the field initialisers, so no call order is
 * required.
 */
package com.belvotix.jinong.common;

/**
 * @desc 常量
 */
public class Constants {
    /**
     * Mutable and shared by every caller in the process; as a static int it starts at 0 until some
     * caller stores another value through the setter or the public field.
     */
    public static int FLAG_FIRST_MAIN;//主页判断是否第一次加载
    public static int getFlagFirstMain() {
        return FLAG_FIRST_MAIN;
    }

    public static void setFlagFirstMain(int flagFirstMain) {
        FLAG_FIRST_MAIN = flagFirstMain;
    }

    /**
     * Returns a literal that equals the value of TOKON below; both have to be edited together to
     * stay in step.
     */
    public static String getTOKON() {
        return "tokon";
    }

    /**
     * Ends in a single slash. The page addresses below do not build on it: each repeats the host
     * and path literally, followed by a second slash, so changing the host means editing every one
     * of them.
     */
    public static final String H5_Base_URL = "http://service.agriapp.example/h5/";
    public static final String TOKON = "tokon";
    public static final String FLAG_FIRST = "first_enter";


    /**
     * share
     */
    public static final String SHARE_SHORT_NEWS_URL = "http://service.agriapp.example/h5//shortArticle.html?id=";
    /**
     * Each share or detail address ends in "?id=", so callers complete it by appending an id; for
     * example, appending 42 gives a query of id=42.
     */
    public static final String SHARE_LONG_NEWS_URL = "http://service.agriapp.example/h5//longArticle.html?id=";
    public static final String LONG_NEWS_DETAIL_URL = "http://service.agriapp.example/h5//artilceContent.html?id=";
    public static final String APP_MESSAGE_URL = "http://service.agriapp.example/h5//message.html?id=";

    /**
     * Holds the same path as GET_SHOP_BANNER, so the two names reach one endpoint, and editing
     * only one of them makes them differ.
     */
    public static final String GET_ADVERTISING_DATA = "/poster/posterApiList";//广告

    public static final String APP_SPLASH_IMG = "/img/getStartImg";//启动图
    /**
     * Key name, not a request path; its comment says the logged-in user id is stored under it, so
     * changing the value changes which key that id is saved and read under.
     */
    public static final String USER_ID = "user_id"; //登录成功后存的userId
    public static final String UPLOAD_IMG = "/upload/upload"; //图片上传接口
    //区域
    public static final String PROVINCE = "province";
    /**
     * Region key names for the province, city, district, town and village levels. They are plain
     * lower-case words, unrelated to the "/area/..." request paths that follow.
     */
    public static final String CITY = "city";
    public static final String DISTRICT = "district";
    public static final String TOWN = "town";
    public static final String VILLAGE = "village";
    /**
     * County, town and village lists come from this path, while province and city lists come from
     * GET_PROVINCE_CITY_DATA. One region tree is therefore loaded from two endpoints.
     */
    public static final String GET_AREA_TOWN_DATA = "/area/countyTownVillageList"; //获取区县,乡镇,村庄
    public static final String GET_PROVINCE_CITY_DATA = "/area/provinceCityList"; //获取区域,区域子级
    public static final String PUBLISH_NEWS = "/article/publishArticle"; //发布动态
    public static final String USER_AGREEMENT_URL = "http://service.agriapp.example/h5//userAgreement.html"; //用户协议
    public static final String USER_PRIVACY_URL = "http://service.agriapp.example/h5//userPrivacy.html"; //隐私政策
    public static final String GET_USER_INFO = "/user/userDatum";
    public static final String SEARCH_NEWS_CONTENT = "/history/search";
    public static final String FIRST_LEVEL_CATEFORY = "/product/getFirstLevelCategory";
    public static final String SECOND_LEVEL_CATEFORY = "/product/getSecondLevelCategory";

    public static final String SEARCH_HISTORY = "/history/historyList";
    /**
     * Key strings (hot_date, hot_date_two, hot_num) sit among search-history paths but are not
     * paths themselves.
     */
    public static final String HOT_DATE = "hot_date";
    public static final String HOT_DATE_TWO = "hot_date_two";
    public static final String HOT_NUM = "hot_num";
    public static final String CLEAR_SEARCH_HISTORY = "/history/removeHistory";

    public static final String USER_ATTENTION_PUBLISH_NEWS = "/user/userConcern"; //关注动态
    public static final String GET_NEWS_TAG_LIST = "/label/getArticleLabelList"; //获取所有标签

    public static final String USER_INTEGRAL_RECORD = "/record/userIntegralRecord"; //积分记录
    public static final String INTEGRAL_CONVERSION_LIST = "/event/eventList"; //积分兑换列表
    public static final String GET_INTEGRAL_DATA = "/userClockin/dateIntegral"; //日期
    public static final String USER_PRIZE_RECORD = "/prizeRecord/userPrizeRecord"; //中奖纪录
    public static final String USER_PRIZE_DETAIL = "/prizeRecord/userPrizeDetail";
    public static final String OPERATION_PRIZE_ADDRESS = "/prizeRecord/operationAddress"; //奖品地址
    /**
     * Begins without a leading slash, unlike the "/prizeRecord/..." paths above it. The file mixes
     * both forms, and any code that joins a path to a base address receives each one exactly as
     * written, so keep each path's form when editing.
     */
    public static final String USER_SELRESSUSE = "user/selressUse";//查看某一收货地址的详情

    /**
     * Literal Chinese display labels for order, coupon and ledger states. Their value is the
     * visible text itself, so rewording one changes what every user of the constant shows or
     * compares against.
     */
    public static final String ALL = "全部";
    public static final String TOBERECEIVED = "待收货"; //待收货
    public static final String TOBEPAID = "待付款"; //待付款
    public static final String TOBEEVALUATED = "待评价";
    public static final String USED = "已使用";
    public static final String UNUSED = "未使用";
    public static final String INCOME = "收入";
    public static final String OUTLAY = "支出";
    public static final String COMPLETED = "已完成";
    public static final String TOBESHIPPED = "待发货";
    public static final String HASEXPIRED = "已失效";

    /***********************我的*****************************/
    public static final String GET_EDIT_USER_INFO = "/set/getUserInfo"; //编辑用户资料
    public static final String SAVE_CHANGE_USER_INFO = "/set/changeUserInfo"; //保存编辑资料
    public static final String UPLOAD_HEAD_PHOTO = "/set/changeHeadImg"; //保存编辑头像
    /****************************login***************************************/
    public static final String GET_ADDRESS_LOCAL = "/area/getAreaList"; //获取地区（本地）
    public static final String GET_AUTO_CODE = "/set/sendCodeByPhone"; //获取验证码
    public static final String AUTO_CODE_LOGIN = "/login/loginByCodeZgzy"; //通过验证码登录
    public static final String WE_CHAT_LOGIN = "/login/loginByWeiChat"; //微信登录
    public static final String USER_CURRENT_INTEGRAL = "/statistics/userIntegral"; //用户当前积分
    public static final String USER_SIGN_IN = "/statistics/signIn"; //签到
    public static final String GET_INTEGRAL_TASK_LIST = "/integralTask/taskList"; //积分任务列表
    /**
     * A full page address rather than an API path, so it is used without any service base prefix.
     */
    public static final String SIGN_IN_RULES = "http://service.agriapp.example/h5//signRules.html"; //签到规则h5

    /****************************关注，粉丝列表*************************************/
    public static final String GET_ATTENTION_LIST = "/user/concernList"; //关注列表
    public static final String GET_FANS_LIST = "/user/fansList"; //粉丝列表

    public static final String APP_NOTIFY_DIALOG = "/elastic/getElastic"; //通知弹出框

    /*************************最近浏览记录*************************************/
    public static final String GET_BROWSE_RECORD = "/browse/articleBrowseLog"; //浏览记录

    /*************************消息*************************************/
    public static final String GET_MESSAGE_LIST = "/message/messageList"; //消息列表
    public static final String GET_MESSAGE_DETAIL = "/message/messageDetail"; //消息详情
    public static final String GET_UNDER_MESSAGE = "/message/isReadMessage"; //未读消息


    /************************新闻*********************************/
    public static final String GET_HOME_PAGE_INFO = "/user/homepage"; //个人主页信息
    public static final String USER_ATTENTION = "/concern/userConcern"; //user关注
    public static final String CHOOSE_USER_ATTENTION = "/user/publishUserList"; //动态中选择关注用户
    public static final String BROWSE_LIST_OR_SHARE_LIST = "/billboard/selectBrowseBillboardList"; //获取发布浏览动态排行
    public static final String BIND_PHONE_NUMBER = "/login/checkByPhoneLogin"; //绑定手机
    public static final String GET_ADOPTION_AGREEMENT_H5 = "http://service.agriapp.example/h5//adopt.html"; //认养协议
    public static final String GET_NEWS_BY_CATEGORY_ID = "/article/articleListByCategoryId"; //MainActivity 首页根据分类id获取新闻
    public static final String GET_TAB_TITLE = "/articleCategory/getCategoryList"; //MainActivity 首页获取顶部tab数据
    public static final String NEWS_COMMENT = "/comment/articleComment"; //新闻评论
    public static final String NEWS_COMMENT_AGREE = "/thumb/commentThumb"; //新闻评论点赞
    public static final String GET_NEWS_DETAIL = "/article/articleDetails"; //获取新闻详情
    public static final String GET_RECOMMEND_NEWS_TOP3 = "/article/recommendTopArticle"; //获取推荐新闻列表TOP3
    public static final String GET_RECOMMEND_NEWS = "/article/recommendArticle"; //获取推荐新闻列表
    public static final String NEWEST_NEWS_LIST = "/article/newestArticle"; //获取最新新闻列表
    public static final String GET_NEWS_AGREE_USER_LIST = "/article/userListByArticleId"; //获取某一条新闻点赞或者分享列表
    public static final String GET_NEWS_TYPE_LIST = "/articleCategory/getArticleCategoryList"; //选择新闻类型
    public static final String DELETE_NEWS = "/article/deleteArticle"; //删除动态
    public static final String NEWS_BROWSE_AGREE_SHARE = "/operation/articleOperation"; //动态 浏览、点赞、分享
    /**
     * Same path as MARKET_BANNER_LIST below; two names share one endpoint.
     */
    public static final String GET_BANNER_DATA = "/banner/bannerList"; //轮播图
    public static final String GET_DICT_DATA_LIST = "/dict/dictDataList"; //字典数据
    /*****************************市场********************************/
    public static final String GET_SHOP_BANNER = "/poster/posterApiList"; //获取商城banner
    /**
     * Market listing, comment and detail paths in the "/product/..." group; MARKET_PRODUCT_LIST
     * and MARKET_PRODUCT_DETAIL further down are separate paths under the same prefix.
     */
    public static final String GET_SHOP_LIST = "/product/productList"; //市场首页列表
    public static final String GET_SHOP_COMMENT_LIST = "/product/commentList"; //市场评论列表
    public static final String GET_SHOP_DETAIL = "/product/productDetail"; //市场商品详情
    public static final String GET_APP_NEW_VERSION = "/version/getAppVersion"; //app新版本
    /**
     * A request path like the others, not a downloadable address; the actual download address
     * comes back from the server.
     */
    public static final String GET_APP_DOWNLOAD_URL = "/version1/jinong1"; //app下载地址
    /**
     * The shipping-address paths here and USER_SELRESSUSE above share the "user/" prefix without a
     * leading slash.
     */
    public static final String USER_ADDRESSDEL = "user/addressDel";//删除某一收货地址
    public static final String USER_ADDRESSUPDATE = "user/addressUpdate";//修改某一收货地址
    public static final String USER_ADDRESSUSE = "user/addressUse";//默认地址修改
    public static final String USER_ADDRESSLIST = "user/addressList";//展示全部收货地址
    public static final String USER_ADDRESSADD = "user/addressAdd";//添加一条收货地址
    public static final String PRODUCT_COMMENTADD = "product/commentAdd";//证实订单评论
    public static final String PRODUCT_ORDERLIST = "product/orderList";//切换不同的页面

    /**************************银兑换支付********************************/
    public static final String ORDER_CONFIRMRECEIPT = "order/confirmReceipt";//确认收货
    /**
     * The order group mixes "/order/..." and "order/..." forms; for example, ORDER_PAY_WX has a
     * leading slash while ORDER_ORDERDETAIL does not.
     */
    public static final String ORDER_ACCOUNTCURRENTPAY = "order/accountCurrentPay";//账房支付
    public static final String ORDER_SELECTACCOUNTCURRENT = "order/selectAccountCurrent";//账房展示条目
    public static final String ORDER_ORDERADDRESS = "order/orderAddress";//获取默认地址
    public static final String ORDER_PAY_WX = "/order/wxPay";//微信支付
    public static final String CREATE_ORDER = "/order/addOrder"; //创建订单
    /**
     * Differs from CREATE_ORDER both in path and in having no leading slash; the two are separate
     * endpoints.
     */
    public static final String CREATE_ORDER_BY_INTEGRAL = "order/addOrderByIntegral"; //创建订单选择地址
    /**
     * Looks up a payment result by trade number, separately from
     * OWNERORDER_QUERYORDERNUMBYWXSTATUS below, which belongs to the ownerOrder group.
     */
    public static final String ORDER_CHECK_PAYBY_TRADENO = "/order/checkPayByTradeNo";//交易单号查询订单支付结果
    public static final String ORDER_ORDERDETAIL = "order/orderDetail";//订单详情
    public static final String COMMIT_FEEDBACK = "/feedback/addFeedback"; //意见反馈
    /***********************apply***************************/
    public static final String APPLY_APPLYLISTBYOWNERID = "apply/applyListByOwnerId";
    public static final String APPLY_CONFIRMHARVEST = "apply/confirmHarvest";
    public static final String APPLY_QUERYTRACKAPI = "apply/queryTrackApi";
    public static final String APPLY_SUBMITMAIL = "apply/submitMail";
    /***********************loginRemind***************************/
    public static final String LOGINREMIND_OWNERFIRSTGOMY = "loginRemind/ownerFirstGoMy";//浅版首次进入我的
    public static final String LOGINREMIND_OWNERLOGIN = "loginRemind/ownerLogin";//浅版登录
    public static final String LOGINREMIND_OWNERREMIND = "loginRemind/ownerRemind";//浅版系统提示
    /***********************memberCenter***************************/
    public static final String MEMBERCENTER_FRIENDSLIST = "memberCenter/friendsList";
    public static final String MEMBERCENTER_INFO = "memberCenter/info";
    /***********************ownerlist***************************/
    public static final String OWNERLIST_GETOWNEREQUITY = "ownerList/getOwnerEquity";//获取土呢权益
    public static final String OWNERLIST_SELINVITEOWNER = "ownerList/selInviteOwner";//邀请好友
    /***********************ownerorder***************************/
    public static final String OWNERORDER_APPLYOWNERREFUND = "ownerOrder/applyOwnerRefund";//申请退款
    public static final String OWNERORDER_BUYHISTORY = "ownerOrder/buyHistory";//全部订单
    public static final String OWNERORDER_ISREFUNDOREND = "ownerOrder/isRefundOrEnd";//是否已退款
    public static final String OWNERORDER_OWNERBALANCEPAY = "ownerOrder/ownerBalancePay";//余额支付
    public static final String OWNERORDER_OWNERPAYCALLBACK = "ownerOrder/ownerPayCallBack";//返回支付结果
    public static final String OWNERORDER_OWNERREFUNDINFO = "ownerOrder/ownerRefundInfo";//退款查询
    public static final String OWNERORDER_OWNERWXPAY = "ownerOrder/ownerWxPay";//微信支付
    /**
     * Unlike every other path in this group, this one ends with a slash, so whatever is appended
     * to it lands after that slash.
     */
    public static final String OWNERORDER_QUERYORDERNUMBYWXSTATUS = "ownerOrder/queryOrderNumByWxStatus/";//循环查询交易状态
    public static final String OWNERORDER_SELPRICE = "ownerOrder/selPrice";//土呢价格
    /*******************ownerpopularize*******************************/
    public static final String OWNERPOPULARIZE_GETPOPULARIZEBYCODE = "OwnerPopularize/getPopularizeByCode";//领取推广员红包
    /**
     * These paths start with an upper-case "OwnerPopularize", as do the OwnerRelationCoupons ones
     * below; keep their capitalisation exactly as written.
     */
    public static final String OWNERPOPULARIZE_USEPOPULARIZEBYID = "OwnerPopularize/usePopularizeById";//使用推广员红包
    /*******************ownerRelationCoupons*******************************/
    public static final String OWNERRELATIONCOUPONS_ABOLISHCOUPONS = "OwnerRelationCoupons/abolishCoupons";
    /**
     * Coupon lookups by code, by name, as a list and as a use count, plus the abolish and use
     * actions, all under one prefix.
     */
    public static final String OWNERRELATIONCOUPONS_SELECTCOUPONSBYCODE = "OwnerRelationCoupons/selectCouponsByCode";
    public static final String OWNERRELATIONCOUPONS_SELECTCOUPONSBYNAME = "OwnerRelationCoupons/selectCouponsByName";
    public static final String OWNERRELATIONCOUPONS_SELECTCOUPONSLIST = "OwnerRelationCoupons/selectCouponsList";
    public static final String OWNERRELATIONCOUPONS_SELECTCOUPONSUSENUM = "OwnerRelationCoupons/selectCouponsUseNum";
    public static final String OWNERRELATIONCOUPONS_USEDISCOUNTCOUPONS = "OwnerRelationCoupons/useDiscountCoupons";
    /*******************fdd*******************************/
    public static final String FDD_CHECKCONTRACTSIGNSTATUS = "fdd/checkContractSignStatus";//查询合同签署状态
    /**
     * Contract and real-name verification paths under the "fdd/" prefix, each with no leading
     * slash.
     */
    public static final String FDD_CHECKVERIFIED = "fdd/checkVerified";//实名注册状态校验
    public static final String FDD_CONTRACTSIGN = "fdd/contractSign";//私有云批量自动文档签署
    public static final String FDD_GETCONTRACT = "fdd/getContract";//下载合同
    public static final String FDD_GETVERIFIEDURL = "fdd/getVerifiedUrl";//获取实名认证url
    /*******************ownerpackage*******************************/
    public static final String OWNERPACKAGE_LIST = "ownerPackage/list";//套餐列表
    /******************wallet********************************/
    public static final String OWNER_WALLET_ACCOUNTDETAIL = "owner/wallet/accountDetail";//土币明细
    /**
     * Wallet paths are nested three segments deep under "owner/wallet/", with no leading slash.
     */
    public static final String OWNER_WALLET_BINDINGWX = "owner/wallet/bindingWx";//绑定微信
    public static final String OWNER_WALLET_BINDINGWXINFO = "owner/wallet/bindingWxInfo";//微信信息
    public static final String OWNER_WALLET_CHECKPAYPASSWORD = "owner/wallet/checkPayPassword";//检查支付密码
    public static final String OWNER_WALLET_GETPHONE = "owner/wallet/getPhone";//查询手机号
    public static final String OWNER_WALLET_HAVEPAYPASSWORD = "owner/wallet/havePayPassword";//判断支付密码
    public static final String OWNER_WALLET_LISTACCOUNT = "owner/wallet/listAccount";//查询列表
    public static final String OWNER_WALLET_MYWALLET = "owner/wallet/myWallet";//查询信息
    public static final String OWNER_WALLET_REQUESTWITHDRAW = "owner/wallet/requestWithdraw";//提现申请
    public static final String OWNER_WALLET_SELECTFRIENDS = "owner/wallet/selectFriends";//选择好友
    public static final String OWNER_WALLET_SELECTPAYEE = "owner/wallet/selectPayee";//收款人查询
    public static final String OWNER_WALLET_SENDCODE = "owner/wallet/sendCode";//发送验证码
    public static final String OWNER_WALLET_SETPAYPASSWORD = "owner/wallet/setPayPassword";//设置支付密码
    public static final String OWNER_WALLET_TRANSFERBALANCE = "owner/wallet/transferBalance";//转让土币
    public static final String OWNER_WALLET_UNBINDINGWX = "owner/wallet/unBindingWx";//解除绑定
    public static final String OWNER_WALLET_UPDATEPAYPASSWORD = "owner/wallet/updatePayPassword";//设置支付密码
    public static final String OWNER_WALLET_VERIFYCODE = "owner/wallet/verifyCode";//验证验证码
    /**********************home page config******************/
    public static final String ADDRESSTYPE = "addresstype";//普通地址
    /**
     * Key names for region ids, as distinct from the mutable id values held in the fields below.
     */
    public static final String AREA_ID = "area_id"; //区县ID
    public static final String CITY_ID = "city_id";//市ID
    public static final String DISTRICT_ID = "district_id";//县城ID
    public static final String TOWN_ID = "town_id"; //乡镇ID
    public static final String VILLAGE_ID = "village_id"; //村ID
    public static final String PROVINCE_ID = "province_id"; //省ID
    /**
     * Starts as an empty string, not null, so code that reads it before anything is set gets "".
     * The public field and the setter write the same static, and the value is shared by all
     * readers in the process.
     */
    public static String countryId = "";//县ID
    public static String getCountryId() {
        return countryId;
    }
    /**
     * Stores whatever is passed, including null, with no check; the next getCountryId call returns
     * it unchanged.
     */
    public static void setCountryId(String countryId) {Constants.countryId = countryId;}
    /**
     * Same pattern as countryId: an empty-string default, a public field plus a getter and setter,
     * and one value shared by all readers.
     */
    public static String townId = "";//镇ID
    public static String getTownId() {
        return townId;
    }
    public static void setTownId(String townId) {Constants.townId = townId;}
    /**
     * Same shared empty-string default as townId; setVillageId replaces it for every later reader.
     */
    public static String villageId = "";//村ID
    public static String getVillageId() {
        return villageId;
    }
    public static void setVillageId(String villageId) {
        Constants.villageId = villageId;
    }
    /**
     * Another shared empty-string value set independently of the three region ids above; nothing
     * here keeps them consistent with each other.
     */
    public static String locationId = "";//位置ID
    public static String getLocationId() {
        return locationId;
    }
    public static void setLocationId(String locationId) {Constants.locationId = locationId;}

    /**
     * Named small integers from 1 to 10, each equal to its word, so ONE is 1 and TEN is 10.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;
    //商品
    public static final int NORMAL_PRODUCT = 1;//普通商城
    /**
     * Product type codes: 1 is the normal shop and 2 is the market. The codes overlap numerically
     * with ONE and TWO and with the tab codes below.
     */
    public static final int MARKET_PRODUCT = 2;//商城
    //数据分析枚举值
    public static final String DEVICE_TYPE = "0";
    //推荐tab类型
    public static final int TAB_ATTENTION = 1;
    /**
     * Tab type codes run 1 to 7 with no gaps, TAB_ATTENTION being 1 and TAB_FOCUS_PEASANT being 7.
     * Adding a tab without clashing means choosing 8 or above.
     */
    public static final int TAB_RECOMMEND = 2;
    public static final int TAB_NEWEST = 3;
    public static final int TAB_MARKET = 4;
    public static final int TAB_CUSTOM_RECORD = 5;
    public static final int TAB_VILLAGE_THING=6;
    public static final int TAB_FOCUS_PEASANT=7;
    /**
     * Key strings for the privacy-consent flag, the last time the sign-in prompt was shown and the
     * first app launch; renaming a value makes it a different key.
     */
    public static final String AGREE_PRIVACY_AGREEMENT="agree_privacy_agreement";
    public static final String LAST_SIGN_IN_SHOW_TIME="last_sign_in_show_time";
    public static final String FIRST_GO_APP="first_go_app";

    /**
     * The market banner reuses the "/banner/bannerList" path of GET_BANNER_DATA, so both names
     * reach the same endpoint.
     */
    public static final String MARKET_BANNER_LIST = "/banner/bannerList";//市场轮播图
    public static final String MARKET_PRODUCT_LIST = "/product/marketProductList";//商品列表
    public static final String MARKET_PRODUCT_DETAIL = "/product/marketProductDetail";//商品详情
    public static final String MARKET_SORT_DROP_DOWN = "/product/marketSortDropDown";//二级筛选 根据标签ID查询商品信息
    public static final String MARKET_CATE_LIST = "/product/marketCateList";//市场标签列表
    /**
     * Market paths all sit under "/product/", with names distinct from the shop paths
     * GET_SHOP_LIST and GET_SHOP_DETAIL.
     */
    public static final String MARKET_CHECK_INTEGRAL = "/product/marketCheckIntegral";//验证用户货币是否充足

    //认养微商城
    public static final String GET_SHOP_DETAIL_H5 = "http://service.agriapp.example/h5//goodsdetail.html";
    /**
     * These shop addresses use a "#/" fragment route rather than the "h5//" page form, so the part
     * after "#" selects the page inside one web app.
     */
    public static final String GET_MANOR_ENERGIZE = "http://service.agriapp.example/shop/#/role";//庄园活化
    public static final String GET_MANOR_INTRODUCE = "http://service.agriapp.example/shop/#/introduce";//庄园介绍
    public static final String INTEGRAL_LUCKY_DRAW = "http://service.agriapp.example/h5//jiugongge.html";//积分抽奖
    /**
     * The query string sits after the fragment marker, so it belongs to the route rather than to
     * the page request; keep it as written.
     */
    public static final String SHOP_SHARE_LINK = "http://service.agriapp.example/shop/#/?sourceid=jnguanfang";//分享给好友

    /**
     * Logout path, kept apart from the login paths above, with a leading slash.
     */
    public static final String LOGIN_OUT = "/login/loginOut";//退出登录

    //公众号
    public static final String API_GZH_GETOPENID = "gzh/getAppOpenId";
    /**
     * Shares the "gzh/" prefix with API_GZH_GETOPENID and, like it, has no leading slash.
     */
    public static final String GZH_GETUSERINFO = "gzh/getUserInfo";
}
