/*
 * Fills image views with icons. bindBadgeMap shows an element badge per slot through a view
 * factory, bindTypeIconList shows up to four god icons, and loadBadgeBitmap reads a badge image
 * from the app's files directory or bundled assets. All of this lives in one shared helper
 * instance; ImageLoader's static methods forward to the first two.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.badge.Badge;
import app.common.CacheViewFactory;
import app.common.Element;
import kotlin.collections.CollectionsKt;
import app.monster.God;
import app.monster.SlotType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public abstract class ImageBinding {
    public static final ImageBindingHelper instance = new ImageBindingHelper();

    public static final class ImageBindingHelper {
        private ImageBindingHelper() {
        }

        public final void bindBadgeMap(Map map, boolean alternate, CacheViewFactory cacheViewFactory) {
            // Goes over every slot type. A slot the factory has no view for is skipped. A null map
            // clears every provided view, apart from the dual-badge case, which also needs a map.
            for (SlotType slotType : SlotType.values()) {
                Element element = null;
                if (map != null) {
                    element = (Element) map.get(slotType);
                }
                CacheImageView createImageView = cacheViewFactory.createImageView(slotType);
                if (createImageView != null) {
                    Integer iconResId = null;
                    if (element != null) {
                        iconResId = element.getIconResId(slotType, alternate);
                    }
                    if (iconResId == null) {
                        // A main slot without its own icon shows the dual badge when a sub element exists
                        iconResId = (slotType != SlotType.main || (map != null ? (Element) map.get(SlotType.sub) : null) == null) ? null : Integer.valueOf(R.drawable.badge_dual);
                    }
                    // With no icon the bitmap is cleared, so a recycled view does not keep an old
                    // badge.
                    if (iconResId != null) {
                        createImageView.setImageResource(iconResId.intValue());
                    } else {
                        createImageView.setImageBitmap((Bitmap) null);
                    }
                }
            }
        }

        public final void bindTypeIconList(List list, CacheImageView cacheImageView, CacheImageView cacheImageView2, CacheImageView cacheImageView3, CacheImageView cacheImageView4) {
            // Always exactly four view slots. List items beyond the fourth are ignored, and views
            // past the end of the list are cleared. For example, two gods fill views 1 and 2 and
            // clear views 3 and 4. Null views are skipped.
            List imageViews = CollectionsKt.listOf(new CacheImageView[]{cacheImageView, cacheImageView2, cacheImageView3, cacheImageView4});
            int size = imageViews.size();
            for (int i = 0; i < size; i++) {
                Integer num = null;
                God god = (God) CollectionsKt.getOrNull(list, i);
                CacheImageView typeImage = (CacheImageView) CollectionsKt.getOrNull(imageViews, i);
                if (typeImage != null) {
                    if (god != null) {
                        num = Integer.valueOf(god.getIconResId());
                    }
                    if (num != null) {
                        typeImage.setImageResource(num.intValue());
                    } else {
                        typeImage.setImageBitmap((Bitmap) null);
                    }
                }
            }
        }

        public final Bitmap loadBadgeBitmap(Context context, Badge badge) {
            // Looks in the order filesDir/MC/badge<id>.png, then the bundled asset badge<id>.png,
            // then the bundled badgeerr.png. Any other failure is printed and gives null.
            String str = "badge" + badge.getId() + ".png";
            InputStream inputStream = null;
            File file = new File(context.getFilesDir(), "MC/" + str);
            try {
                if (file.exists()) {
                    inputStream = new FileInputStream(file);
                } else {
                    Context createPackageContext = context.createPackageContext(context.getPackageName(), 0);
                    try {
                        inputStream = createPackageContext.getAssets().open(str);
                    } catch (IOException unused) {
                        inputStream = createPackageContext.getAssets().open("badgeerr.png");
                    }
                }
                return BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The stream is closed on every path, including after a decode failure.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
