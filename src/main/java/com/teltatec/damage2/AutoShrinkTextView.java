/*
 * TextView that lowers its text size in one-pixel steps from a base size until the text fits
 * inside a fraction of the view's size. Only the widest line counts unless autoShrink is on, in
 * which case the stacked line height counts too. Each layout refreshes the targets and reshrinks
 * when a target changes. Each text change reshrinks against the stored targets.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.renderscript.Float2;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.ResourceIds;

public class AutoShrinkTextView extends TextView {
    /**
     * Starting size for shrinking, in pixels. It comes from attribute 0 or, if that is 0, from the
     * first positive getTextSize seen in updateSize.
     */
    private float baseTextSize;
    /**
     * Fractions of the view's height and width that the text must fit within. Attributes replace
     * them only when positive.
     */
    float heightRatio = 0.95f;
    public boolean autoShrink = true;
    private float minTextSize = 3.0f;
    private Paint paint = null;
    boolean sizeInitialized = false;
    float targetHeight = 0.0f;
    float targetWidth = 0.0f;
    float widthRatio = 0.95f;

    /**
     * With autoShrink off only the width is compared, so multi-line text can still exceed the
     * height.
     */
    private boolean overflows(float width, float height) {
        return this.autoShrink ? this.targetWidth < width || this.targetHeight < height : this.targetWidth < width;
    }

    private void updateSize() {
        boolean shrink = false;
        if (!this.sizeInitialized && this.baseTextSize == 0.0f && getTextSize() > 0.0f) {
            this.baseTextSize = getTextSize();
            this.sizeInitialized = true;
        }
        float w = getWidth() * this.widthRatio;
        // Only a changed target triggers a reshrink, and a height change counts only when
        // autoShrink is on.
        if (this.targetWidth != w) {
            this.targetWidth = w;
            shrink = true;
        }
        float h = getHeight() * this.heightRatio;
        if (this.targetHeight != h) {
            this.targetHeight = h;
            if (this.autoShrink) {
                shrink = true;
            }
        }
        if (shrink) {
            shrinkText();
        }
    }

    Float2 measureLayout(float textSize) {
        // measureTextWidth must run first, because it creates the Paint and sets the text size
        // that getFontMetrics reads.
        float width = measureTextWidth(textSize);
        Paint.FontMetrics metrics = this.paint.getFontMetrics();
        // Example: three lines with maxLines 2 count as two line heights. With maxLines 1 the
        // height is one line whatever the text holds.
        float height = ((metrics.bottom - metrics.top) + metrics.leading) * (getMaxLines() > 1 ? Integer.min(getText().toString().split("\n").length, getMaxLines()) : 1);
        return new Float2(width, height);
    }

    float measureTextWidth(float textSize) {
        if (this.paint == null) {
            Paint paint = new Paint();
            this.paint = paint;
        }
        this.paint.setTypeface(getTypeface());
        this.paint.setTextSize(textSize);
        float w = 0.0f;
        for (String line : getText().toString().split("\n")) {
            float lineW = this.paint.measureText(line);
            if (lineW > w) {
                w = lineW;
            }
        }
        return w;
    }

    public void shrinkText() {
        float baseTextSize = this.baseTextSize;
        // Skips shrinking until a height target exists, or when neither a base size nor a width
        // target is known.
        if ((baseTextSize == 0.0f && this.targetWidth == 0.0f) || this.targetHeight == 0.0f) {
            return;
        }
        float textSize = baseTextSize;
        // Step the size down by one pixel until the text fits or the minimum is reached
        while (true) {
            // Example: with base 20 and minimum 3, sizes 20, 19, 18 and so on are measured until
            // one fits. Dropping to 3 stops the loop without measuring that size.
            Float2 layout = measureLayout(textSize);
            if (overflows(layout.x, layout.y)) {
                textSize -= 1.0f;
                float min = this.minTextSize;
                if (textSize <= min) {
                    textSize = min;
                    break;
                }
            } else {
                break;
            }
        }
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel sizes measured above.
        setTextSize(0, textSize);
    }

    public AutoShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.attrIdGroup20, 0, 0);
        try {
            // Indices are 0 for the base size, 3 for the width ratio, 1 for the height ratio and 2
            // for the minimum size. Zero or negative values keep the field defaults.
            this.baseTextSize = a.getDimensionPixelSize(0, 0);
            if (this.baseTextSize > 0.0f) {
                this.sizeInitialized = true;
            }
            float width = a.getFloat(3, 0.0f);
            boolean valid = width > 0.0f;
            if (valid) {
                this.widthRatio = width;
            }
            float height = a.getFloat(1, 0.0f);
            boolean valid2 = height > 0.0f;
            if (valid2) {
                this.heightRatio = height;
            }
            float minSize = a.getDimensionPixelSize(2, 0);
            boolean valid3 = minSize > 0.0f;
            if (valid3) {
                this.minTextSize = minSize;
            }
        } finally {
            a.recycle();
        }
    }

    @Override // android.widget.TextView, android.view.View
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateSize();
    }

    @Override // android.widget.TextView
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        shrinkText();
    }

    @Override // android.widget.TextView
    public void setText(CharSequence text, TextView.BufferType type) {
        int maxLines = getMaxLines();
        // Single-line plain text has its newlines turned into spaces, so the line split in
        // measurement sees one line. SpannableStringBuilder text is passed on as given.
        if (!(text instanceof SpannableStringBuilder) && maxLines == 1 && text != null) {
            text = text.toString().replace("\n", " ");
        }
        super.setText(text, type);
    }
}
