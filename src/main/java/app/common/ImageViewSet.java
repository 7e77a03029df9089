/*
 * Hands out one of three CacheImageView instances chosen by SlotType, acting as a CacheViewFactory
 * that returns existing views rather than creating new ones. The views are held only through weak
 * references, so createImageView returns null for a slot whose view has been collected.
 */
package app.common;

import app.monster.SlotType;

import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.CacheImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ImageViewSet implements CacheViewFactory {

    private final WeakReference main;

    private final WeakReference sub;

    private final WeakReference third;

    public ImageViewSet(CacheImageView main, CacheImageView sub, CacheImageView e3) {
        Intrinsics.checkNotNullParameter(main, "main");
        Intrinsics.checkNotNullParameter(sub, "sub");
        Intrinsics.checkNotNullParameter(e3, "e3");
        this.main = ExtensionsKt.weakReferenceOf(main);
        this.sub = ExtensionsKt.weakReferenceOf(sub);
        this.third = ExtensionsKt.weakReferenceOf(e3);
    }

    @Override
    public CacheImageView createImageView(SlotType elementType) {
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Reference ref;
        switch (elementType) {
            case main:
                ref = this.main;
                break;
            case sub:
                ref = this.sub;
                break;
            case third:
                ref = this.third;
                break;
            default:
                // Reached only by a SlotType value other than the three handled above.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Each call for the same slot returns the same instance, or null once it has been
        // collected.
        return (CacheImageView)ref.get();
    }
}
