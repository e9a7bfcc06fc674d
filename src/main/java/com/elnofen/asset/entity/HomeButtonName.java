/*
 * Lists the home-screen buttons, each constant paired through its constructor with the Chinese
 * label read back by getName.
 */
package com.elnofen.asset.entity;

/**
 * 包名：com.elnofen.asset.entity
 * @describe: 首页按钮的名称
 */

public enum HomeButtonName {
    //    资产查询
    ASSET_SEARCH("资产查询"),
    //    资产地图
    ASSET_MAP("资产地图"),
    //   资产定位
    ASSET_LOCATION("资产定位"),
    //    资产拍照
    ASSET_TAKE_PHOTO("资产拍照"),
    //    租赁单元定位
    RENT_UNIT_LOCATION("租赁单元定位"),
    //    租赁单元拍照
    RENT_UNIT_TAKE_PHOTO("租赁单元拍照"),
//    资产巡查
    ASSET_LOOK_AROUND("资产巡查"),
//    隐患巡查
    DANGER_SEARCH("隐患巡查"),
//    隐患地图
    DANGER_MAP("隐患地图"),
//    申请维修
    FIX_APPLY("申请维修"),
//    维修申请列表
    FIX_LIST("维修申请列表");

    private  String name;

    HomeButtonName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The label is mutable and each enum constant is a single shared instance, so setName changes
     * the text for every user of that constant for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }
}
