package com.ml.yunmonitord.other;

/**
 * String constants. The page URLs are paths on the app's server, which
 * Utils.userAgreementAndPrivacyCN_TW completes with the server setting and the language.
 */
public class StringConstantResource {
    public static final String SHAREDPREFERENCES_NAME = "yunmonitord";
    /** false: the guidelines dialog at launch; PrivacyDialogFragment then serves policy updates. */
    public static final boolean UPDATA_FOR_GOOGLE = false;
    public static final String USER_PRIVACY_POLICY_URL = "/page/privacy_policy.html";
    public static final String USER_PRIVACY_AGREEMENT_URL = "/page/user_agreement.html";
    public static final String HELP_URL = "/page/help.html";
    public static final String PACKAGE_NAME = "com.ml.yunmonitord";
    public static final String AILYUN_CN = "zh-CN";
    /** Passed to PackageManager.getPackageInfo: the app's own package. */
    public static final String LOCAL_FILE_ADDRESS = "com.ml.yunmonitord";
    /** System property naming the app's server, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_URL_PROPERTY = "yunmonitord.server";
}
