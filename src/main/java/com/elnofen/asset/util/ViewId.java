/*
 * Fixed integer ids 1001 to 1008, in name and value pairs numbered one to four.
 */
package com.elnofen.asset.util;

public class ViewId {

    public static final int NAME = 1001;

    public static final int VALUE = 1002;

    public static final int NAME2 = 1003;

    public static final int VALUE2 = 1004;

    public static final int NAME3 = 1005;

    public static final int VALUE3 = 1006;

    public static final int NAME4 = 1007;

    public static final int VALUE4 = 1008;

}
