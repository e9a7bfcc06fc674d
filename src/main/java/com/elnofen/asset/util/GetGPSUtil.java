/*
 * Offers one shared instance with three ways to find the device's position. The first reads the
 * platform's last known GPS fix and falls back to the network provider. The second reads the
 * network provider only. The third runs a one-shot AMap location whose result goes to the Callback
 * set through setCallback. The platform methods return "longitude,latitude" text with 0.0 when no
 * fix is known, or a message string when location permission is missing. Each getGpsWithGD call
 * replaces the stored client and option with new ones.
 */
package com.elnofen.asset.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 获取GPS定位工具类
 */

public class GetGPSUtil {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    static GetGPSUtil getGPSUtil;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    Callback callback;

    public static GetGPSUtil getInstance() {
        if (getGPSUtil == null) {
            getGPSUtil = new GetGPSUtil();
        }
        return getGPSUtil;
    }

    /**
     * No-op listener passed to requestLocationUpdates and removed right after; any updates it
     * receives are ignored.
     */
    LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
        }
    };
    /**
     * 获取手机经纬度
     *
     * @param context 上下文
     * @return 经纬度
     */
    public String getLngAndLat(Context context) {
        double latitude = 0.0;
        double longitude = 0.0;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);                                            //获取地理位置管理器
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {  //判断GPS是否正常启动
            // Either fine or coarse permission is enough to continue; only when both are missing
            // is a message returned instead of coordinates, so callers must tell the two kinds of
            // result apart.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return "没有GPS权限";
            }
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);                                                        //获取定位信息
            // With no cached GPS fix, the network path is used and its text is returned directly.
            if (loc == null) {
                return getLngAndLatWithNetwork(context);
            } else {
                latitude = loc.getLatitude();
                longitude = loc.getLongitude();
            }
        } else {                                                                //GPS不正常则启动网络定位
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return "没有网络Internet获取权限";
            }
            // The listener is registered and removed at once, so only an already known network fix
            // is read; if there is none, both values stay 0.0.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);     //获取网络定位信息
            locationManager.removeUpdates(locationListener);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
        // Longitude comes first; for example, latitude 31.2 and longitude 121.5 give "121.5,31.2",
        // and no fix gives "0.0,0.0".
        return longitude + "," + latitude;
    }

    /**
     * 通过网络定位获取经纬度
     *
     * @param context 上下文
     * @return 经纬度
     */
    public String getLngAndLatWithNetwork(Context context) {
        double latitude = 0.0;
        double longitude = 0.0;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return "没有网络Internet获取权限";
        }
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0,
                locationListener);
        Location location = locationManager
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER); //获取网络定位信息
        locationManager.removeUpdates(locationListener);
        if (location != null) {
            latitude = location.getLatitude();                       //获取纬度
            longitude = location.getLongitude();                   //获取经度
        }
        return longitude + "," + latitude;
    }

    /**
     * 高德获取地理位置工具
     *
     * @param context
     */
    public void getGpsWithGD(Context context) {
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        // With caching off and one-shot mode set above, the request asks for a new fix rather than
        // a stored one.
        mLocationOption.setLocationCacheEnable(false);
        //设置定位回调监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and the result passed on only when a callback has been
                // set; otherwise the fix is ignored, so setCallback must come before the result
                // arrives.
                if (callback != null) {
                    mlocationClient.stopLocation();
                    callback.callback(aMapLocation);
                }
            }
        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(2000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //开始定位
        mlocationClient.startLocation();
    }

    //    高德定位成功后回调的接口
    public interface Callback {
        /**
         * Receives the AMap result after the listener has stopped the client.
         */
        void callback(AMapLocation aMapLocation);
    }
}
