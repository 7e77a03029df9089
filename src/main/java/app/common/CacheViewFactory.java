/*
 * Lets callers decide how a CacheImageView is built for each slot type.
 */
package app.common;

import com.teltatec.damage2.CacheImageView;

import app.monster.SlotType;

// CacheImageViewの生成用インターフェース
public interface CacheViewFactory {
    public CacheImageView createImageView(SlotType slotType);
}
