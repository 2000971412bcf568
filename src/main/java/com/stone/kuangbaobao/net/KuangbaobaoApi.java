/*
 * Builds every server request the app makes: each static method fills an OkHttp form or multipart
 * body from its arguments, picks an endpoint URL and the result class paired with it, and hands
 * all of it to the shared HttpManager instance, returning the Call it gives back. Every request is
 * tagged with the calling class's name from classKey. List methods that take a cache flag also
 * derive a cache file name from the URL and form fields through buildCachePath, while one-off
 * actions pass false and a null path. Some methods forward an extra value (a type, mobile number
 * or caller object) alongside the body.
 */
package com.stone.kuangbaobao.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.stone.kuangbaobao.model.AboutUsResult;
import com.stone.kuangbaobao.model.AddressListResult;
import com.stone.kuangbaobao.model.AreaListResult;
import com.stone.kuangbaobao.model.BannerResult;
import com.stone.kuangbaobao.model.BaseResult;
import com.stone.kuangbaobao.model.CategoryListResult;
import com.stone.kuangbaobao.model.CityListResult;
import com.stone.kuangbaobao.model.ColorListFirstResult;
import com.stone.kuangbaobao.model.ColorListSecondResult;
import com.stone.kuangbaobao.model.DriverUploadResult;
import com.stone.kuangbaobao.model.FileUploadResult;
import com.stone.kuangbaobao.model.GoodsDetailResult;
import com.stone.kuangbaobao.model.GoodsListResult;
import com.stone.kuangbaobao.model.MobileLoginCodeResult;
import com.stone.kuangbaobao.model.MobileLoginResult;
import com.stone.kuangbaobao.model.NewsListResult;
import com.stone.kuangbaobao.model.OrderDetailResult;
import com.stone.kuangbaobao.model.OrderListResult;
import com.stone.kuangbaobao.model.TransportDriverListResult;
import com.stone.kuangbaobao.model.TransportListResult;
import com.stone.kuangbaobao.model.TrendListResult;
import com.stone.kuangbaobao.util.AndroidUtils;
import com.stone.kuangbaobao.util.ImageCompressor;
import com.stone.kuangbaobao.util.Md5Util;
import com.stone.kuangbaobao.util.ObjectCache;

import java.io.File;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KuangbaobaoApi {

    /**
     * Uses the fully qualified class name, so every request started from the same class carries
     * the same key and different classes never share one.
     */
    public static String classKey(Class clazz) {
        return clazz.getName();
    }

    // Cache file name: hash of the URL, plus a hash of the form fields when there are any.
    private static String buildCachePath(String url, FormBody form) {
        // Stays empty when there is no form or the joined fields come out empty, which selects the
        // flat file name below.
        String postfix = "";
        StringBuilder sb = new StringBuilder();
        int count = 0;
        // A null form counts as zero fields, so the loop below never dereferences it.
        if (form != null) {
            count = form.size();
        }

        // Fields are joined in insertion order with no separator, so the same fields added in
        // another order give a different name; a form holding only type=1 yields "type1".
        for (int i = 0; i < count; i++) {
            String name = form.name(i);
            String value = form.value(i);
            sb.append(name).append(value);
        }
        String encoded = sb.toString();

        if (!TextUtils.isEmpty(encoded)) {
            // The fixed suffix is appended before hashing, so the field hash here is md5 of
            // "type1KBB2016" for the example above.
            postfix = Md5Util.md5(encoded + "KBB2016");
        }

        // With no fields the result is "<urlhash>.cache"; with fields it is
        // "<urlhash>/<fieldhash>.cache", so every variant of one URL shares the URL-hash prefix
        // before the slash.
        if (TextUtils.isEmpty(postfix)) {
            return Md5Util.md5(url + "KBB2016") + ".cache";
        } else {
            return Md5Util.md5(url + "KBB2016") + "/" + postfix + ".cache";
        }
    }


    public static Call loadCities(Context context, Class clazz, String type, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        // The type value is sent as a form field and also handed to HttpManager as the extra
        // argument; since it is hashed into the cache path, each type gets its own cache name.
        builder.add("type", type);
        FormBody form = builder.build();

        String url = "http://api.ore-trade.example/city/list";
        String cachePath = buildCachePath(url, form);

        return HttpManager.getInstance(context).request(classKey(clazz), url,
                CityListResult.class, form, type, cache, cachePath);
    }


    public static Call loadBanners(Context context, Class clazz, boolean cache) {
        String url = "http://api.ore-trade.example/banner/list";
        // With no form, the cache name comes from the URL alone.
        String cachePath = buildCachePath(url, null);
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BannerResult.class, null, null, cache, cachePath);
    }

    public static Call loadAboutUs(Context context, Class clazz) {
        String url = "http://api.ore-trade.example/aboutus/get";
        // Never cached: false and a null path are passed.
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                AboutUsResult.class, null, null, false, null);
    }

    public static Call requestMobileLoginCode(Context context, Class clazz, String mobile) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile);

        String url = "http://api.ore-trade.example/user/mobilelogincode";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                MobileLoginCodeResult.class, builder.build(), null, false, null);
    }

    public static Call mobileLogin(Context context, Class clazz, String mobile, String smsCode) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("mobile", mobile).add("smsCode", smsCode);

        String url = "http://api.ore-trade.example/user/mobilelogin";
        // Unlike the login code request, the mobile number is also passed on as the extra
        // argument.
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                MobileLoginResult.class, builder.build(), mobile, false, null);
    }

    public static Call loadColorsFirst(Context context, Class clazz, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        // The parent id is fixed at 0 here.
        builder.add("fid", String.valueOf(0));

        String url = "http://api.ore-trade.example/color/list";
        // The path is derived from the URL plus "/First", so it never equals a path built from the
        // plain color list URL even for the same fid 0 form; build() runs twice, giving two
        // separate forms with the same field.
        String cachePath = buildCachePath(url + "/First", builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                ColorListFirstResult.class, builder.build(), null, cache, cachePath);
    }

    public static Call loadSecondColors(Context context, Class clazz) {
        String url = "http://api.ore-trade.example/color/second/list";
        // Takes no form and is never cached, unlike the per-parent lookup below.
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                ColorListSecondResult.class, null, null, false, null);
    }

    public static Call loadColorsByParent(Context context, Class clazz, int parent) {
        FormBody.Builder builder = new FormBody.Builder();
        // Same endpoint as loadColorsFirst but with the caller's parent as fid, paired with
        // ColorListSecondResult, tagged with "second" as extra and never cached.
        builder.add("fid", String.valueOf(parent));

        String url = "http://api.ore-trade.example/color/list";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                ColorListSecondResult.class, builder.build(), "second", false, null);
    }


    public static Call loadCategories(Context context, Class clazz, String area, String color, String ore) {
        FormBody.Builder builder = new FormBody.Builder();
        // addEncoded takes the values as already percent-encoded, so callers must encode any
        // reserved characters themselves.
        builder.addEncoded("areaId", area);
        builder.addEncoded("colorId", color);
        builder.addEncoded("oreId", ore);

        String url = "http://api.ore-trade.example/category/list";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                CategoryListResult.class, builder.build(), null, false, null);
    }

    public static Call loadAreas(Context context, Class clazz, int categoryId) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("categoryId", String.valueOf(categoryId));

        String url = "http://api.ore-trade.example/area/list";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                AreaListResult.class, builder.build(), null, false, null);
    }

    public static Call submitOrder(Context context, Class clazz, int userId, int count, String address, int transportType, int oreId) {
        FormBody.Builder builder = new FormBody.Builder();
        // Numbers go in as decimal strings through String.valueOf; the response is paired with the
        // plain BaseResult.
        builder.add("userId", String.valueOf(userId));
        builder.add("count", String.valueOf(count));
        builder.add("address", address);
        builder.add("transportType", String.valueOf(transportType));
        builder.add("oreId", String.valueOf(oreId));

        String url = "http://api.ore-trade.example/order/submit";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), null, false, null);
    }

    public static Call loadOrderDetail(Context context, Class clazz, int userId, int orderId, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        builder.add("orderId", String.valueOf(orderId));

        String url = "http://api.ore-trade.example/order/detail";
        // The path covers both userId and orderId, so each order of each user gets its own cache
        // name; userId=3 and orderId=9 hash the fields as "userId3orderId9".
        String cachePath = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                OrderDetailResult.class, builder.build(), null, cache, cachePath);
    }

    public static Call loadOrders(Context context, Class clazz, String userId, int page, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", userId);
        builder.add("page", String.valueOf(page));

        String url = "http://api.ore-trade.example/order/list";
        // Page is among the hashed fields, so every page of the order list is cached separately.
        String cachePath = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                OrderListResult.class, builder.build(), null, cache, cachePath);
    }

    public static Call loadGoodsList(Context context, Class clazz, int userId, int page) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        builder.add("page", String.valueOf(page));

        String url = "http://api.ore-trade.example/goods/list";
        // Unlike the order list, goods lists are never cached, whatever the page.
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                GoodsListResult.class, builder.build(), null, false, null);
    }

    public static Call loadGoodsDetail(Context context, Class clazz, int userId, int id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        builder.add("id", String.valueOf(id));

        String url = "http://api.ore-trade.example/goods/detail";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                GoodsDetailResult.class, builder.build(), null, false, null);
    }


    public static Call loadTransports(Context context, Class clazz, String from, String to, int page, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("from", from);
        builder.add("page", String.valueOf(page));
        // to is sent only when non-empty, so null and "" give the same form and the same cache
        // name; fields hash in the order from, page, to.
        if (!TextUtils.isEmpty(to)) {
            builder.add("to", to);
        }

        String url = "http://api.ore-trade.example/transport/list";
        String cacheName = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                TransportListResult.class, builder.build(), null, cache, cacheName);
    }

    public static Call loadTrends(Context context, Class clazz, int page, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", String.valueOf(page));

        String url = "http://api.ore-trade.example/trend/list";
        // Only page feeds the field hash, so pages are cached apart.
        String cacheName = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                TrendListResult.class, builder.build(), null, cache, cacheName);
    }


    public static Call loadNews(Context context, Class clazz, int page, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", String.valueOf(page));

        String url = "http://api.ore-trade.example/news/list";
        // As with trends, only page feeds the field hash; the two lists still get different names
        // through their different URL hashes.
        String cacheName = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                NewsListResult.class, builder.build(), null, cache, cacheName);
    }

    public static Call departFromTransport(Context context, Class clazz, int userId, int transportId, Object extra) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        builder.add("transportId", String.valueOf(transportId));

        String url = "http://api.ore-trade.example/transport/driver/departure";
        // The caller's extra object is passed straight on to HttpManager; the arrive call below
        // does the same.
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), extra, false, null);
    }

    public static Call markDriverArrived(Context context, Class clazz, int userId, int transportId, Object extra) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        builder.add("transportId", String.valueOf(transportId));

        String url = "http://api.ore-trade.example/transport/driver/arrive";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), extra, false, null);
    }

    public static Call loadTransportDrivers(Context context, Class clazz, String userId, int page, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        // String.valueOf on a String argument resolves to the Object overload, so a null userId is
        // sent as the text "null".
        builder.add("userId", String.valueOf(userId));
        builder.add("page", String.valueOf(page));

        String url = "http://api.ore-trade.example/transport/driver/list";
        String cacheName = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                TransportDriverListResult.class, builder.build(), null, cache, cacheName);
    }

    public static Call addAddress(Context context, Class clazz, String userId, String address) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", userId);
        builder.add("address", address);

        String url = "http://api.ore-trade.example/address/add";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), null, false, null);
    }

    public static Call uploadDriverInfo(Context context, Class clazz, String userId, String name,
                                        String idNo, String plate, String photoUrl, String licensePhotoUrl,
                                        String trafficPhotoUrl, String carPhotoUrl) {
        FormBody.Builder builder = new FormBody.Builder();

        // Form keys differ from the parameter names: idNo goes as idCardNo, plate as carNo, and
        // the four photo URLs as idCardUrl, driverCardUrl, transportCardUrl and driverCarUrl.
        builder.add("userId", userId);
        builder.add("name", name);
        builder.add("idCardNo", idNo);
        builder.add("carNo", plate);
        builder.add("idCardUrl", photoUrl);
        builder.add("driverCardUrl", licensePhotoUrl);
        builder.add("transportCardUrl", trafficPhotoUrl);
        builder.add("driverCarUrl", carPhotoUrl);

        String url = "http://api.ore-trade.example/driver/upload";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                DriverUploadResult.class, builder.build(), null, false, null);
    }

    public static Call updateAddress(Context context, Class clazz, String userId, String addressId, String address) {
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("userId", userId);
        // The address id is sent under "id" here but under "addressId" in deleteAddress.
        builder.add("id", addressId);
        builder.add("address", address);

        String url = "http://api.ore-trade.example/address/update";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), null, false, null);
    }

    public static Call deleteAddress(Context context, Class clazz, String userId, String addressId) {
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("userId", userId);
        builder.add("addressId", addressId);

        String url = "http://api.ore-trade.example/address/delete";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), null, false, null);
    }

    public static Call catchGoods(Context context, Class clazz, String goodsId, String userId) {
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("goodsId", goodsId);
        // String.valueOf leaves a String as it is apart from turning null into "null".
        builder.add("userId", String.valueOf(userId));

        String url = "http://api.ore-trade.example/transport/catchgoods";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), null, false, null);
    }

    public static Call loadAddresses(Context context, Class clazz, String userId, boolean cache) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", userId);

        String url = "http://api.ore-trade.example/address/list";
        // The cache name varies only with userId, so each user keeps one cached address list.
        String cachePath = buildCachePath(url, builder.build());
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                AddressListResult.class, builder.build(), null, cache, cachePath);
    }

    public static Call uploadFile(Context context, Class clazz, File file, boolean compress, String extra) {

        byte[] content = null;
        // content stays null when file is null or not a regular file, or when the compressor or
        // reader returns null.
        if (file != null && file.isFile()) {
            if (compress) {
                // Compression is told whether the active network is Wi-Fi by comparing the
                // reported type with ConnectivityManager.TYPE_WIFI.
                boolean wifi = AndroidUtils.getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
                content = ImageCompressor.compressImage(file.getAbsolutePath(), wifi);
            } else {
                content = ObjectCache.readBytes(file);
            }
        }

        // A file that can't be read is sent empty, which the server refuses as no file.
        if (content == null) {
            content = new byte[0];
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The bytes go as an octet-stream part named "file", with a file name of "file" followed
        // by the current time in milliseconds.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), content);
        builder.addFormDataPart("file", "file" + System.currentTimeMillis(), requestBody);

        String url = "http://api.ore-trade.example/file/upload";
        // This overload takes only the multipart body and the extra string, with no cache flag or
        // path.
        return HttpManager.getInstance(context).request(classKey(clazz), url, FileUploadResult.class,
                builder.build(), extra);
    }


    public static Call addGoods(Context context, Class clazz, int userId, boolean
            fast, String demand, String path, int length, String oreType,
                                String address, String weight, String zazhi) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        // The boolean goes as "true" or "false"; path is sent as recorder and length as
        // recorderLength.
        builder.add("fast", String.valueOf(fast));
        builder.add("demand", demand);
        builder.add("recorder", path);
        builder.add("recorderLength", String.valueOf(length));
        builder.add("oreType", oreType);
        builder.add("address", address);
        builder.add("weight", weight);
        builder.add("zazhi", zazhi);

        String url = "http://api.ore-trade.example/goods/add";
        // The response is paired with TrendListResult and the call is never cached.
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                TrendListResult.class, builder.build(), null, false, null);
    }

    public static Call submitAdvice(Context context, Class clazz, String userId, String content) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", String.valueOf(userId));
        // String.valueOf turns a null userId or content into the text "null" instead of leaving
        // the field out.
        builder.add("content", String.valueOf(content));

        String url = "http://api.ore-trade.example/advice/add";
        return HttpManager.getInstance(context).request(classKey(clazz), url,
                BaseResult.class, builder.build(), null, false, null);
    }


}
