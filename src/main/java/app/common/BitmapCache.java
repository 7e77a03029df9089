/*
 * Keeps decoded bitmaps in one process-wide LRU cache so each image is decoded once and reused.
 * Two key spaces share the cache: putBitmap, getBitmap and hasBitmap add a "No:" prefix to caller
 * keys, while loadInto keys drawable resources by their id string. clear empties the cache and
 * drops the singleton, so the next getInstance call builds a new one.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

public class BitmapCache {
    private static BitmapCache instance;
    // Use 1/16 of the max VM memory (in bytes) as the cache size.
    private LruCache cache = new LruCache((int) (Runtime.getRuntime().maxMemory() / 16)) {

        // Each entry is sized by its pixel byte count, so the limit above is a byte budget. With a
        // 256 MB heap limit that is 16,777,216 bytes, and going past it evicts the least recently
        // used bitmaps.
        protected int sizeOfBitmap(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }

        @Override
        protected int sizeOf(Object key, Object object) {
            return sizeOfBitmap((String)key, (Bitmap)object);
        }
    };

    /**
     * The instance is created on the first call and reused until clear resets it.
     */
    public static BitmapCache getInstance(){
        if(instance == null){
            instance = new BitmapCache();
        }
        return instance;
    }

    // コンストラクタ
    private BitmapCache() {
    }

    private Bitmap getCachedById(int resId){
        return (Bitmap)cache.get(CommonUtils.intToString(resId));
    }

    public Bitmap getBitmap(String key){
        return (Bitmap)cache.get("No:" + key);
    }

    public boolean hasBitmap(String key){
        Object value = cache.get("No:" + key);
        return (value != null);
    }
    public void clear() {
        cache.evictAll();
        cache = null;
        instance = null;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put("No:" + key, bitmap);
        }
    }

    /**
     * On a miss, decodes the resource and caches it under its id string. A failed decode is not
     * cached, and the view is then given null.
     */
    public void loadInto(ImageView imageView, int resId){
        Bitmap bitmap = getCachedById(resId);
        if(bitmap == null){
            bitmap = BitmapFactory.decodeResource(imageView.getContext().getResources(), resId);
            if(bitmap != null) {
                cache.put(CommonUtils.intToString(resId), bitmap);
            }
        }
        imageView.setImageBitmap(bitmap);
    }
}
