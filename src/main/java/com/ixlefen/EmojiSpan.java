/*
 * Span that draws an emoji image looked up by emojiText through EmojiImageCache.loadBitmap. If the
 * bitmap is not in memory yet, it draws a grey ColorDrawable instead. getDrawable builds the
 * drawable once, scaling its width to keep the aspect ratio at height size and offsetting it to
 * centre it within lineHeight. draw then moves the canvas to the span's position and paints the
 * drawable.
 */
package com.ixlefen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class EmojiSpan extends DynamicDrawableSpan {

	private final int lineHeight;
	private final int size;
	private Drawable drawable;
	private final String emojiText;

	private WeakReference<Drawable> drawableRef;

	private int drawWidth;

	private int drawHeight;

	private int drawOffset;

	public EmojiSpan(String emojiText, int size, int verticalAlignment, int lineHeight) {
		super(verticalAlignment);
		this.emojiText = emojiText;
		this.size = size;

		this.drawHeight = size;
		this.drawWidth = size;
		this.lineHeight = lineHeight;

	}

	@Override
	public Drawable getDrawable() {
		// Built once; later calls return the same drawable, including a placeholder chosen when
		// the bitmap was still missing.
		if (drawable == null) {
			try {
				Bitmap bitmap = EmojiImageCache.getInstance().loadBitmap(emojiText);
				if (bitmap != null) {
					drawable = new BitmapDrawable(bitmap);
				} else {
					drawable = new ColorDrawable(0xffdfdfdf);
				}
				drawHeight = size;
				// A ColorDrawable reports -1 for both intrinsic sizes, so its width comes out as
				// size. A 72x64 bitmap with size 40 gives 40 * 72 / 64 = 45.
				drawWidth = drawHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
				// With lineHeight 60 and size 40, the offset is 10 and the bounds are (0, 10, 45,
				// 50).
				drawOffset = (lineHeight - drawHeight) / 2;
				drawable.setBounds(0, drawOffset, drawWidth, drawOffset + drawHeight);
			} catch (Exception e) {
				drawable = new ColorDrawable(0xffdfdfdf);
				drawHeight = size;
				drawWidth = size;
				drawOffset = (lineHeight - drawHeight) / 2;
				drawable.setBounds(0, drawOffset, drawWidth, drawOffset + drawHeight);
			}

		}
		return drawable;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getCachedDrawable();
		canvas.save();

		// By default the drawable's bottom bound is aligned with the line bottom.
		int beforeY = bottom - b.getBounds().bottom;

		// 基线对齐时在行内垂直居中，其余情况贴底绘制
		if (mVerticalAlignment == ALIGN_BASELINE) {
			// With top 0, bottom 60 and a bound height of 40, transY = 30 - 20 = 10, and
			// subtracting drawOffset 10 gives 0. The bounds' own top of 10 then places the image
			// at 10..50.
			int transY = (bottom - top) / 2 + top - (b.getBounds().bottom - b.getBounds().top) / 2;
			transY -= drawOffset;
			beforeY = transY;
		}

		canvas.translate(x, beforeY);
		b.draw(canvas);
		canvas.restore();
	}

	private Drawable getCachedDrawable() {

		// Rebuilds the reference only when it is missing or cleared; getDrawable returns the field
		// it already built.
		if (drawableRef == null || drawableRef.get() == null) {
			drawableRef = new WeakReference<Drawable>(getDrawable());
		}

		return drawableRef.get();
	}

}
