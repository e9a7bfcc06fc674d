/*
 * Named integer codes for actions such as taking a photo, choosing a person or refreshing, shared
 * so that senders and receivers agree. Each value must stay distinct so that the codes can be told
 * apart.
 */
package com.elnofen.asset.util;

public class IntentSign {
    public static final int RESET_PWD = 1;
    public static final int TAKE_PHOTO = 2;
    public static final int ALBUM = 3;
    public static final int DELETE = 4;
    public static final int REFRESH = 5;
    public static final int ERROR_PHOTO = 6;
    public static final int BUD_PHOTO = 7;
    public static final int BUD_VIDEO = 8;
    public static final int CHOOSE_PERSON = 9;
    public static final int BUD_PHOTO_REFRESH = 10;
    public static final int BUD_VIDEO_REFRESH = 11;
    public static final int ERROR_PHOTO_REFRESH = 12;
    public static final int INSPECT = 13;
    public static final int TAKE_PHOTO_BUD = 14;
    /**
     * The value 15 is not used, so codes jump from 14 to 16.
     */
    public static final int TAKE_PHOTO_ERROR = 16;
    public static final int FINISH = 17;
    public static final int MSG = 18;
    public static final int TAKE_VIDEO_ERROR = 19;
    public static final int CHOOSE_UNIT = 20;
}
