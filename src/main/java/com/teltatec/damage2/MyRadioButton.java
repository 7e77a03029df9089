package com.teltatec.damage2;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {
	
	private boolean resized = false;
	public MyRadioButton(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyRadioButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	  /**
	   * レイアウトのたびに呼ばれる。
	   * テキストが明示的な改行で分かれた行数より多くの行になっている場合、文字サイズを1px小さくして再設定する(1pxまで)。
	   */
	  @Override
	  protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);

	      // Posted so the line count is read after this layout pass has finished. Each shrink
	      // triggers another layout, so the text loses 1px per pass until each explicit line fits
	      // on one line, or the size reaches 1px.
	      post(new Runnable() {
	          @Override
	          public void run() {
	              final String text = getText().toString();
		          final int lines = getLineCount();
		          final float sz = getTextSize();
		          if (lines > text.split("\n", -1).length && sz > 1) {
		        	  // The size is in raw pixels, so each pass lowers it by exactly 1px whatever
		        	  // the screen density.
		        	  setTextSize(TypedValue.COMPLEX_UNIT_PX, sz-1);
		        	  setText(text);
		          }
	          }
	      });

	  }

}
