/*
 * Shows images by id in CacheImageViews, plus helpers that fill badge, god and attribute icons.
 * display reduces large ids, tags the view with the id, and uses a cached bitmap when one is
 * present. Otherwise loadImage shows a placeholder and starts a background task that reads Base64
 * text from the files directory or assets, decodes and caches the bitmap, and sets it only if the
 * view's tag still refers to the same id. The tag is what keeps a recycled list row from showing a
 * late image for its previous item.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import app.common.BitmapCache;
import app.common.CacheViewFactory;
import app.common.CommonUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public abstract class ImageLoader {
    private static void loadImage(String id, Context context, CacheImageView imageView, boolean checkTag, String suffix) {
        AsyncTask<Void, Integer, Bitmap> task;
        // A null id or "-1" shows the empty icon and starts no load.
        if (id == null || id.equals("-1")) {
            imageView.setImageResource(R.drawable.icon_empty);
            return;
        }
        imageView.setImageResource(R.drawable.summon_img_load);
        // The suffix is appended to the file name in the files directory only; the asset fallback
        // does not use it. A suffix of "1" starts no task, leaving the placeholder.
        String dataPath = suffix == null ? "" : suffix;
        if (!dataPath.equals("1")) {
            task = new AsyncTask<Void, Integer, Bitmap>() {

                @Override
                protected void onPreExecute() {
                    // If the view has been retagged since display, the task is cancelled before it
                    // reads anything. A tag equal to id passes. Otherwise the tag is parsed,
                    // reduced by 100000 once if it is at least 100000, formatted with
                    // CommonUtils.formatId and compared with id again.
                    if (checkTag) {
                        String tag = imageView.getTag().toString();
                        if (tag != null && !tag.equals(id)) {
                            int parsed = CommonUtils.parseIntOrZero(tag);
                            if (!CommonUtils.formatId(parsed >= 100000 ? parsed - 100000 : parsed).equals(id)) {
                                cancel(true);
                            }
                        }
                    }
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    applyBitmap(bitmap);
                }

                @Override
                protected Bitmap doInBackground(Void... voids) {
                    return loadBitmap(voids);
                }

                private void applyBitmap(Bitmap bitmap) {
                    // The same tag check is repeated on delivery, because the view may have been
                    // rebound while the load ran. A null bitmap leaves the placeholder.
                    if (!isCancelled()) {
                        if (checkTag) {
                            String tag = imageView.getTag().toString();
                            if (tag != null && !tag.equals(id)) {
                                int parsed = CommonUtils.parseIntOrZero(tag);
                                if (!CommonUtils.formatId(parsed >= 100000 ? parsed - 100000 : parsed).equals(id)) {
                                    return;
                                }
                            }
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }

                private Bitmap loadBitmap(Void... voids) {
                    if (isCancelled()) {
                        return null;
                    }
                    try {
                        InputStream inputStream = null;
                        // The asset name has no suffix, unlike the file path built below.
                        String assetName = "c" + id;
                        StringBuilder sb = new StringBuilder();
                        sb.append(context.getFilesDir().getPath());
                        sb.append("/MC/c");
                        sb.append(id);
                        sb.append(dataPath);
                        File file = new File(sb.toString());
                        if (file.exists()) {
                            inputStream = new FileInputStream(file);
                        } else {
                            inputStream = context.createPackageContext(context.getPackageName(), 0).getAssets().open(assetName);
                        }
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuffer stringBuffer = new StringBuffer();
                        // Lines are joined without separators, so line breaks in the text do not
                        // reach the decoder.
                        for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                            stringBuffer.append(readLine);
                        }
                        bufferedReader.close();
                        // Image data is Base64 text with '+' stored as "%2BKI"
                        Bitmap decodeStream = BitmapFactory.decodeStream(new ByteArrayInputStream(Base64.decode(stringBuffer.toString().replaceAll("%2BKI", "+").getBytes(), 2)));
                        // Caches under the normalised id, so later display calls for the same id
                        // skip the load.
                        BitmapCache.getInstance().putBitmap(id, decodeStream);
                        return decodeStream;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            };
            try {
                // Runs on the shared thread pool, so several images can load at once. A failure to
                // start is printed and swallowed.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void display(String str, CacheImageView cacheImageView, Context context, boolean checkTag, String suffix) {
        Integer num;
        if (str != null) {
            int parseIntOrZero = CommonUtils.parseIntOrZero(str);
            num = Integer.valueOf(parseIntOrZero);
            // Ids of 100000 and above are reduced below 100000 before lookup
            if (parseIntOrZero >= 100000) {
                while (num.intValue() >= 100000) {
                    num = Integer.valueOf(num.intValue() - 100000);
                }
                str = String.valueOf(num);
            }
        }
        if (checkTag) {
            // The tag is set before the cache lookup, so a load still pending for this view's
            // previous id sees a mismatch and drops its result.
            cacheImageView.setTag(str);
        }
        // A cached entry whose bitmap is null falls through to a fresh load.
        if (BitmapCache.getInstance().hasBitmap(str)) {
            Bitmap bitmap = BitmapCache.getInstance().getBitmap(str);
            if (bitmap != null) {
                cacheImageView.setImageBitmap(bitmap);
                return;
            }
        }
        loadImage(str, context, cacheImageView, checkTag, suffix);
    }

    public static void bindElements(Map map, boolean alternate, CacheViewFactory cacheViewFactory) {
        ImageBinding.instance.bindBadgeMap(map, alternate, cacheViewFactory);
    }

    public static void bindTypeImages(List list, CacheImageView cacheImageView, CacheImageView cacheImageView2, CacheImageView cacheImageView3, CacheImageView cacheImageView4) {
        ImageBinding.instance.bindTypeIconList(list, cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4);
    }

    /**
     * Each of the three labels picks a fixed drawable. A null or unknown label clears that view.
     * All three views must be non-null.
     */
    public static void bindAttributeImages(String str, String str2, String str3, CacheImageView cacheImageView, CacheImageView cacheImageView2, CacheImageView cacheImageView3) {
        String[] strArr = {str, str2, str3};
        CacheImageView[] cacheImageViewArr = {cacheImageView, cacheImageView2, cacheImageView3};
        for (int i = 0; i < 3; i++) {
            String attribute = strArr[i];
            if (attribute != null) {
                switch (attribute) {
                    case "神":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n0_icon);
                        break;
                    case "体力":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n7_icon);
                        break;
                    case "回復":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n8_icon);
                        break;
                    case "売却":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n3_icon);
                        break;
                    case "悪魔":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n11_icon);
                        break;
                    case "攻撃":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n10_icon);
                        break;
                    case "覚醒":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n5_icon);
                        break;
                    case "進化":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n4_icon);
                        break;
                    case "マシン":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n12_icon);
                        break;
                    case "ドラゴン":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n9_icon);
                        break;
                    case "バランス":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n6_icon);
                        break;
                    case "強化合成":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n2_icon);
                        break;
                    case "特別保護":
                        cacheImageViewArr[i].setImageResource(R.drawable.god_n1_icon);
                        break;
                    default:
                        cacheImageViewArr[i].setImageBitmap((Bitmap) null);
                        break;
                }
            } else {
                cacheImageViewArr[i].setImageBitmap((Bitmap) null);
            }
        }
    }
}
