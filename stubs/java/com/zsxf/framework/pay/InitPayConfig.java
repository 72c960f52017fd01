// Stand-in for the maker's framework pay settings (com.zsxf.framework, not served by any registry):
// the pay and sign-in stand-ins are present, so every flag is on.
package com.zsxf.framework.pay;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG = true;
    public static boolean WX_INIT_FLAG = true;
    public static boolean WX_H5_INIT_FLAG = true;
    public static boolean QQ_INIT_FLAG = true;
}
