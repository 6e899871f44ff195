/*
 * Picks a services root address from the selected service mode. getServicesRootUrl appends
 * "/app/services" to whatever getRootUrl returns. baseUrl and RELEASE_DEBUG are separate statics
 * that these methods never read.
 */
package com.belvotix.jinong.common;

public class ServiceConfig {

    // 网络服务的调试模式或者生产模式，true为调试模式，false为生产模式
    public static boolean RELEASE_DEBUG = true;

    public static String baseUrl = "http://service.agriapp.example/ok_jn_api/api/";

    public static final String APP_SERVICES = "/app/services";

    public static final String DEBUG_ROOT_URL = "";//测试服务器
    public static final String RELEASE_ROOT_URL = "";//正式环境

    // 网络服务模式 ： 调试模式、生产模式
    public static enum Mode {DEBUG, RELEASE}

    public static Mode SERVICE_MODE = Mode.DEBUG;

    public static String getServicesRootUrl() {
        return getRootUrl() + APP_SERVICES;
    }

    public static String getRootUrl() {
        // Both roots are empty strings, so getServicesRootUrl currently yields just
        // "/app/services". A null SERVICE_MODE makes this switch throw.
        switch (SERVICE_MODE) {
            case DEBUG:
                return DEBUG_ROOT_URL;
            case RELEASE:
                return RELEASE_ROOT_URL;
        }
        return null;
    }


}
