/*
 * Shows a four-image grid: imageOne is set directly from a named image or a drawable resource,
 * while imageTwo to imageFour are handed out by createImageView when ImageLoader.bindElements
 * fills cells from a map, with the fragment itself passed as the CacheViewFactory. Each setter
 * stores its arguments in the pending fields whenever the view binding does not exist yet.
 * onCreateView replays those values once after inflating and then clears them. onDestroyView drops
 * the binding, so calls made afterwards are held again until the next onCreateView.
 */
package app.monster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.ImageGridBinding;
import app.common.CacheViewFactory;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;

import java.util.Arrays;
import java.util.Map;

import ui.element.ElementSelectDialog;

public final class MonsterImageFragment extends Fragment implements CacheViewFactory {
    public static final Companion Companion = new Companion();

    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches views checks
     * it first.
     */
    private ImageGridBinding binding;

    // binding 生成前に呼ばれた場合でも、onCreateView で拾って反映する保留領域。
    private Map pendingImages;
    /**
     * The resourceOverwrite value to pass along with pendingImages.
     */
    private boolean pendingFlag;
    private String pendingImageName;
    private Integer pendingResId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        binding = ImageGridBinding.inflate(inflater, group, false);
        ConstraintLayout root = binding.getRoot();

        // binding準備完了後に保留中の画像設定を適用
        if (pendingResId != null) {
            setImageResource(pendingResId);
        } else {
            // Name and map are both applied, since the name targets imageOne while createImageView
            // only hands out imageTwo to imageFour.
            if (pendingImageName != null) setImageName(pendingImageName);
            if (pendingImages != null) setImageMap(pendingImages, pendingFlag);
        }
        // Cleared after the replay so a later recreation of the view does not apply the same
        // values again.
        clearPending();
        ElementSelectDialog.Factory companion = ElementSelectDialog.factory;

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding sends later setter calls back to the pending fields.
        binding = null;
    }

    private void clearPending() {
        pendingImages = null;
        pendingFlag = false;
        pendingImageName = null;
        pendingResId = null;
    }

    /**
     * 画像名をセット。
     * binding未準備なら保留して onCreateView で適用。
     */
    public final void setImageName(String name) {
        ImageGridBinding b = binding;
        if (b == null) {
            // Overwrites any earlier pending name; a null name leaves nothing to replay.
            pendingImageName = name;
            return;
        }
        if (name == null) {
            b.imageOne.setImageBitmap(null);
            return;
        }
        // Only imageOne changes; the other cells keep what they show.
        ImageLoader.display(name, b.imageOne, getContext(), false, null);
    }

    /**
     * 画像の上書きをセット(リソース画像限定)。
     * binding未準備なら保留して onCreateView で適用。
     */
    public final void setImageResource(Integer id) {
        ImageGridBinding b = binding;
        if (b == null) {
            pendingResId = id;
            return;
        }
        // 一律クリアしてから設定
        clearImages();
        // With a null id, imageOne stays empty after the clear, so setImageResource(null) blanks
        // the whole grid.
        if (id != null) {
            b.imageOne.setImageResource(id);
        } else {
            b.imageOne.setImageBitmap(null);
        }
    }

    /**
     * CacheViewFactory: 種別に対応する ImageView を返す
     */
    @Override
    public CacheImageView createImageView(SlotType elementType) {
        CacheImageView view = null;
        // Slot types other than main, sub and third, or a missing binding, yield null.
        switch (elementType) {
            case main:
                if (binding != null) view = binding.imageTwo;
                break;
            case sub:
                if (binding != null) view = binding.imageThree;
                break;
            case third:
                if (binding != null) view = binding.imageFour;
                break;
        }
        return view;
    }

    /**
     * まとめて消去
     */
    public final void clearImages() {
        ImageGridBinding b = binding;
        // With no binding this does nothing, and it never touches the pending fields, so queued
        // images still appear at the next onCreateView.
        if (b == null) return;
        for (ImageView view : Arrays.asList(
                b.imageOne,
                b.imageTwo,
                b.imageThree,
                b.imageFour
        )) {
            if (view != null) view.setImageBitmap(null);
        }
    }

    /**
     * セル画像をセット。
     * binding未準備なら保留して onCreateView で適用。
     */
    public final void setImageMap(Map images, boolean resourceOverwrite) {
        if (binding == null) {
            // A later call replaces both the pending map and its flag.
            pendingImages = images;
            pendingFlag = resourceOverwrite;
            return;
        }
        // The fragment is passed as the CacheViewFactory, whose createImageView supplies imageTwo
        // to imageFour.
        ImageLoader.bindElements(images, resourceOverwrite, this);
    }

    public static final class Companion {
        private Companion() {}

        public final MonsterImageFragment newInstance() {
            MonsterImageFragment fragment = new MonsterImageFragment();
            // 必要なら bundle の初期値をセット
            Bundle bundle = new Bundle();
            // Arguments start as an empty Bundle.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
