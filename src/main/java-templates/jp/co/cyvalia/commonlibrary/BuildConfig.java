package jp.co.cyvalia.commonlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "jp.co.cyvalia.commonlibrary";
  public static final String appPlatform = "android";
  public static final String appName = "NovelManage";
  public static final String userAgent = "Android ExampleNovelManage";
  public static final String APP_VERSION_NAME = "4.0.4";
  public static final String apiHost = "${api.host}";
  public static final String websiteHost = "${website.host}";
}
