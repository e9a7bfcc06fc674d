/*
 * Shows a stored image or video path in an ImageView. The path is first resolved to a loadable URL
 * through NetworkManager.getOssUrl, and Glide then loads that URL with a shared placeholder and
 * error image. Each variant differs only in the second argument to getOssUrl and in the Glide
 * transform: plain, centre crop, 200-by-200 resize, video snapshot or circle crop. The request
 * runs on the io scheduler and the result is handled on the main thread. A null or empty path
 * clears the view instead.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImgUtil {
    /**
     * Loads the resolved URL with no transform; the view keeps its current content until a
     * successful response arrives.
     */
    public static void LoadImg(Context context, String path, ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            // null is passed as getOssUrl's second argument here, while the resize and snapshot
            // variants pass a processing string.
            NetworkManager.getInstance().getOssUrl(path, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context, false) {
                        @Override
                        public void onNext(BaseObjectModel<String> model) {
                            super.onNext(model);
                            // Only a response whose code is "0" loads an image; any other code
                            // leaves the view as it was.
                            if (model.code.equals("0")) {
                                Glide.with(context)
                                        .load(model.data)
                                        .apply(new RequestOptions()
                                                .placeholder(R.mipmap.icon_no_load)
                                                .error(R.mipmap.icon_no_load))
                                        .into(imageView);
                            }
                        }
                    });
        } else {
            // Clearing cancels any pending Glide load for this view and removes its image, so a
            // reused view does not keep an earlier picture.
            Glide.with(context).clear(imageView);
        }
    }

    /**
     * Same as LoadImg, but the image is centre-cropped to fill the view.
     */
    public static void LoadImgCenter(Context context, String path, ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            NetworkManager.getInstance().getOssUrl(path, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context, false) {
                        @Override
                        public void onNext(BaseObjectModel<String> model) {
                            super.onNext(model);
                            if (model.code.equals("0")) {
                                Glide.with(context)
                                        .load(model.data)
                                        .apply(RequestOptions.centerCropTransform()
                                                .placeholder(R.mipmap.icon_no_load)
                                                .error(R.mipmap.icon_no_load))
                                        .into(imageView);
                            }
                        }
                    });
        } else {
            Glide.with(context).clear(imageView);
        }
    }

    public static void LoadImgAbrdgeCenter(Context context, String path, ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            // Passes a resize string with height and width 200 to getOssUrl before centre-cropping
            // the result.
            NetworkManager.getInstance().getOssUrl(path, "image/resize,m_fill,h_200,w_200")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context, false) {
                        @Override
                        public void onNext(BaseObjectModel<String> model) {
                            super.onNext(model);
                            if (model.code.equals("0")) {
                                Glide.with(context)
                                        .load(model.data)
                                        .apply(RequestOptions.centerCropTransform()
                                                .placeholder(R.mipmap.icon_no_load)
                                                .error(R.mipmap.icon_no_load))
                                        .into(imageView);
                            }
                        }
                    });
        } else {
            Glide.with(context).clear(imageView);
            // Unlike the other variants, an empty path shows the placeholder image instead of
            // leaving the view blank.
            Glide.with(context).load(R.mipmap.icon_no_load).into(imageView);
        }
    }

    public static void LoadVideoAbrdgeCenter(Context context, String path, ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            // Passes a video snapshot string with height and width 200, so the view shows a still
            // image rather than the video.
            NetworkManager.getInstance().getOssUrl(path, "video/snapshot,t_1000,m_fast,h_200,w_200")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context, false) {
                        @Override
                        public void onNext(BaseObjectModel<String> model) {
                            super.onNext(model);
                            if (model.code.equals("0")) {
                                Glide.with(context)
                                        .load(model.data)
                                        .apply(RequestOptions.centerCropTransform()
                                                .placeholder(R.mipmap.icon_no_load)
                                                .error(R.mipmap.icon_no_load))
                                        .into(imageView);
                            }
                        }
                    });
        } else {
            Glide.with(context).clear(imageView);
        }
    }

    /**
     * Circle-cropped variant, subscribed through the one-argument BaseSubscriber constructor,
     * unlike the others.
     */
    public static void loadCircleImg(Context context, String url, ImageView source) {
        if (url != null && !url.isEmpty()) {
            NetworkManager.getInstance().getOssUrl(url, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                        @Override
                        public void onNext(BaseObjectModel<String> model) {
                            super.onNext(model);
                            if (model.code.equals("0")) {
                                Glide.with(context)
                                        .load(model.data)
                                        .apply(new RequestOptions()
                                                .circleCrop()
                                                .placeholder(R.mipmap.icon_no_load)
                                                .error(R.mipmap.icon_no_load))
                                        .into(source);
                            }
                        }
                    });
        } else {
            Glide.with(context).clear(source);
        }
    }
}
