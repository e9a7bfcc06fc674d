/*
 * Converts a Retrofit response body into the target type only after checking the server's result
 * code. The body is read once into a string and parsed loosely as BaseObjectModel to read code and
 * msg. Only when the code is the success code is the same string parsed again with the type
 * adapter. Every failure leaves as an ApiException, and the body is closed on every path.
 */
package com.elnofen.asset.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.elnofen.asset.base.BaseObjectModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义Response的responseBody，只处理code返回码
 */
public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Fallback charset when the response declares none.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final TypeAdapter<T> adapter;
    private final Gson mGson;

    public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.mGson = gson;
        this.adapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body stream can be consumed only once, so it is held as a string to allow the two
        // parses.
        String jsonString = value.string();
        try {
            BaseObjectModel baseObject = mGson.fromJson(jsonString, BaseObjectModel.class);
            if (baseObject == null) {
                // A body that parses to null, such as an empty one, counts as a parse failure with
                // code "-1".
                throw new ApiException(ApiError.FAIL.getCode(), "数据解析失败");
            }
            if (!TextUtils.equals(baseObject.code, ApiError.SUCCESS.getCode())) {
                // A non-success code becomes an ApiException carrying the server's own code and
                // msg, which ApiErrorHelper then shows as toast text.
                throw new ApiException(baseObject.code, baseObject.msg);
            }
            MediaType contentType = value.contentType();
            Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
            // Wraps the saved string as a reader in the response's charset so the adapter can read
            // it as a fresh stream.
            ByteArrayInputStream bis = new ByteArrayInputStream(jsonString.getBytes());
            InputStreamReader reader = new InputStreamReader(bis, charset);
            JsonReader jsonReader = mGson.newJsonReader(reader);
            return adapter.read(jsonReader);
        } catch (Exception e) {
            // Converter ApiExceptions pass through unchanged; anything else, such as malformed
            // JSON or an adapter error, becomes the generic parse-failure ApiException with code
            // "-1".
            if (e instanceof ApiException) {
                throw e;
            } else {
                throw new ApiException(ApiError.FAIL.getCode(), "数据解析失败");
            }
        } finally {
            value.close();
        }
    }


}
