/*
 * A simple Skill that holds a passive flag, a text and a ratio, all fixed at construction.
 */
package app.skill2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlainEffect implements Skill {

    public PlainEffect(final boolean passive, final String skillText, final double ratio) {
        this.passive = passive;
        this.text = skillText;
        this.ratio = ratio;
    }

    /**
     * 倍率を取得
     * @return 倍率
     */
    @Override
    public double getRatio() {
        return ratio;
    }

    @Override
    public boolean isPassive() {
        return passive;
    }

    /**
     * 説明文テキスト
     * @return 説明文テキスト
     */
    @Override
    public String getText() {
        return text;
    }

    // 省略された引数にはマスクのビットに応じて既定値を使う
    public PlainEffect(final boolean passive, final String skillText, final double ratio, final int defaultMask,
                       final DefaultConstructorMarker marker) {
        // Example: mask 6 keeps the given passive flag but uses the default text and a ratio of
        // 0.0, while mask 0 uses all three arguments.
        this((defaultMask & 1) != 0 ? true : passive, (defaultMask & 2) != 0 ? "攻撃スキル選択" : skillText,
                (defaultMask & 4) != 0 ? 0.0 : ratio);
    }

    private final boolean passive;
    private final String text;
    private final double ratio;
}
