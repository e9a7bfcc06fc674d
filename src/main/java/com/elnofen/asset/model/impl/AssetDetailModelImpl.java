/*
 * Loads the data for an asset detail screen and reports each result to an AssetDetailListener: the
 * asset's images, the collection folders, a single asset looked up at the current position, and
 * its base information. Each method starts an RxJava request on an io thread, and most deliver to
 * the listener on the Android main thread. getImages chains two steps. First it fetches the image
 * list. Then it makes one batch request that turns the stored file paths into URLs, and a parallel
 * request that loads the first image as a 100 by 100 bitmap for sharing. getBaseData sends its
 * request only after GetGPSUtil reports a location fix.
 */
package com.elnofen.asset.model.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AddCollection;
import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.PlentyOss;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.AssetDetailModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AssetDetailListener;
import com.elnofen.asset.util.GetGPSUtil;
import com.elnofen.asset.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The context is cast to Activity in the share-picture error path of getImages, so it must be an
 * Activity whenever that path can run.
 */
public class AssetDetailModelImpl implements AssetDetailModel {

    Context context;
    AssetDetailListener listener;

    public AssetDetailModelImpl(Context context, AssetDetailListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getImages(String modleCode) {

        NetworkManager.getInstance().getAssetImage("0001_02_01", modleCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<images>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<images> imagesModel) {
                        super.onSuccess(imagesModel);
                        // A null or empty image list goes to listener.images unchanged, and
                        // neither follow-up request is made.
                        if (imagesModel.getList() != null && imagesModel.getList().size() > 0) {
                            ArrayList<String> urls = new ArrayList<>();
                            // Collects one stored path per image, in list order, so a returned URL
                            // can be matched to its image by index.
                            for (images image : imagesModel.getList()) {
                                urls.add(image.getFilePath());
                            }
                            if (urls.size() > 0) {
                                // The stored paths are sent with null as the second PlentyOss
                                // argument, where the other lookups in this package pass a resize
                                // style string.
                                PlentyOss plentyOss = new PlentyOss(urls, null);
                                String json = new Gson().toJson(plentyOss);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                NetworkManager.getInstance().getOssUrls(body)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseListModel<String>>(context, false) {
                                            @Override
                                            public void onSuccess(BaseListModel<String> model) {
                                                super.onSuccess(model);

                                                // Paths are replaced by position, stopping at the
                                                // shorter list. For example, 3 images and 2 URLs
                                                // leave the third image with its stored path. A null
                                                // URL list leaves all three unchanged.
                                                for (int i = 0; model.getList() != null && i < imagesModel.getList().size() && i < model.getList().size(); i++) {
                                                    imagesModel.getList().get(i).setFilePath(model.getList().get(i));
                                                }
                                                // The same image objects are passed on, changed in
                                                // place, so the list may mix returned URLs with
                                                // stored paths.
                                                listener.images(imagesModel.getList());
                                            }

                                            @Override
                                            public void onFail(BaseListModel<String> model) {
                                                super.onFail(model);
                                                // A failed URL lookup reports only the server
                                                // message, and listener.images is not called for
                                                // this load.
                                                listener.onError(model.msg);
                                            }
                                        });


                                // Runs alongside the batch request and resolves only the first
                                // stored path, with a resize style, for the share picture.
                                NetworkManager.getInstance().getOssUrl(urls.get(0), "image/resize,m_fill,h_200,w_200")
                                        .observeOn(Schedulers.io())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new BaseSubscriber<BaseObjectModel<String>>(context, false, false) {
                                            @Override
                                            public void onSuccess(BaseObjectModel<String> model) {
                                                super.onSuccess(model);

                                                Bitmap bitmap = null;
                                                try {
                                                    // into(100, 100).get() waits for the loaded bitmap.
                                                    // If loading fails or the thread is interrupted, the
                                                    // exception is only printed and getSharePic is never
                                                    // called.
                                                    bitmap = Glide.with(context).asBitmap().load(model.data).into(100, 100).get();
                                                    // getSharePic is called on the io thread, not the
                                                    // main thread, so a listener that touches views must
                                                    // switch threads itself.
                                                    listener.getSharePic(bitmap);

                                                } catch (ExecutionException e) {
                                                    e.printStackTrace();
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }


                                            }


                                            @Override
                                            public void onFail(BaseObjectModel<String> model) {
                                                super.onFail(model);
                                                // This onFail also runs on the io thread because of
                                                // the observeOn above.
                                                listener.onError(model.msg);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ((Activity) context).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.getInstance(context).showShortToast(e.getMessage());

                                                    }
                                                });
                                            }
                                        });

                            } else {
                                listener.images(imagesModel.getList());
                            }
                        }else{
                            listener.images(imagesModel.getList());
                        }
                    }
                });
    }

    @Override
    public void getColletionData() {

        NetworkManager.getInstance().getCollection()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionBean>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<CollectionBean> model) {
                        super.onSuccess(model);
                        // When the reported size is zero, a new empty list is passed instead of
                        // model.getList(), so showCollection gets a non-null list in that case.
                        if (model.getSize() > 0) {

                            listener.showCollection(model.getList());
                        } else {
                            listener.showCollection(new ArrayList<CollectionBean>());
                        }
                    }

                    @Override
                    public void onFail(BaseListModel<CollectionBean> model) {
                        super.onFail(model);
                        listener.onError(model.msg);
                    }
                });
    }

    @Override
    public void collectAsset(List<Long> id1, List<Long> id2) {
        // A null or empty id1 is reported through listener.onError and no request is made. id2 is
        // not checked.
        if (id1 == null || id1.size() == 0) {
            listener.onError("请选择文件夹！");
        } else {
            // id1 and id2 are serialized with Gson into a JSON body. On success, only
            // CommitSuccess is signalled and the response data is not read.
            AddCollection addCollection = new AddCollection(id1, id2);
            String json = new Gson().toJson(addCollection);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            NetworkManager.getInstance().AddFavorites(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                        @Override
                        public void onSuccess(BaseObjectModel<Object> model) {
                            super.onSuccess(model);
                            listener.CommitSuccess();
                        }

                        @Override
                        public void onFail(BaseObjectModel<Object> model) {
                            super.onFail(model);
                            listener.onError(model.msg);
                        }
                    });
        }

    }

    @Override
    public void getBaseData(long id) {
        // The callback is registered before getGpsWithGD is called at the end of this method, so
        // the fix requested there reaches it. The asset request is sent only once a fix arrives.
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                // Longitude and latitude go out as decimal strings built by concatenation; for
                // example, 116.4 becomes "116.4".
                NetworkManager.getInstance().getSingleAsset(id, aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<AssetList.RecordsBean>>(context) {
                            @Override
                            public void onSuccess(BaseObjectModel<AssetList.RecordsBean> model) {
                                super.onSuccess(model);

                                // A null data field means no asset matched. The localized
                                // have_no_asset text is reported instead of showing anything.
                                if (model.data == null) {
                                    listener.onError(context.getResources().getString(R.string.have_no_asset));
                                }else{
                                    // Only a non-null, non-empty image path is resolved. The asset
                                    // is then shown once, after the lookup, instead of twice.
                                    if (model.data.getImage() != null&&!model.data.getImage().isEmpty()) {
                                        NetworkManager.getInstance().getOssUrl(model.data.getImage(), null).observeOn(AndroidSchedulers.mainThread())
                                                .subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<String>>(context) {
                                            @Override
                                            public void onSuccess(BaseObjectModel<String> model1) {
                                                super.onSuccess(model1);

                                                // model is the outer asset response captured by this
                                                // inner subscriber. Its data object is changed in
                                                // place, so the image field now holds the returned
                                                // URL. No onFail is overridden here, so a failed
                                                // lookup shows nothing.
                                                AssetList.RecordsBean recordsBean = model.data;
                                                recordsBean.setImage(model1.data);
                                                listener.showsingleData(recordsBean);
                                            }
                                        });
                                    } else {
                                        listener.showsingleData(model.data);
                                    }
                                }

                            }

                            @Override
                            public void onFail(BaseObjectModel<AssetList.RecordsBean> model) {
                                super.onFail(model);
                                listener.onError(model.msg);
                            }
                        });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);

    }

    @Override
    public void getBaseMsg(long assetid) {

        NetworkManager.getInstance().AssetBase(assetid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AssetBaseInfo>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<AssetBaseInfo> model) {
                        super.onSuccess(model);
                        // The base information is forwarded as received. Failures go to
                        // listener.onError with the server message.
                        listener.getBaseMsg(model.data);

                    }

                    @Override
                    public void onFail(BaseObjectModel<AssetBaseInfo> model) {
                        super.onFail(model);
                        listener.onError(model.msg);
                    }
                });


    }
}
