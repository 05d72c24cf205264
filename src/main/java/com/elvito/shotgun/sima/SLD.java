/*
 * Slides child 1 sideways to uncover or cover child 0, the menu view, behind it. show and hide
 * snapshot child 1 into a bitmap in prepareCache, set state to 1 and start an SldSlideAnimation
 * between startOffset and endOffset. While state is 1, dispatchDraw paints the menu clipped to the
 * uncovered strip, then the snapshot at offset, instead of the live children. The listeners on
 * each animation set the final offset, request a layout and post a follow-up task. Calls made
 * before the view has a size wait in pendingActions, which onLayout drains after placing both
 * children.
 */
package com.elvito.shotgun.sima;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.Queue;

public class SLD extends FrameLayout {
	// 0 = hidden, 1 = animating, 2 = opened
	int state = 0;

	// -1 = slides to the left, 1 = slides to the right
	int direction = -1;
	
	/**
	 * Horizontal shift of child 1 in pixels: 0 when closed, direction times child 0's width when
	 * open, and the snapshot's x position while state is 1.
	 */
	int offset = 0;
	
	/**
	 * Child 0, reassigned on each measure pass; prepareCache and dispatchDraw switch its
	 * visibility.
	 */
	View mainView;

	/**
	 * isEnabled and setEnabled read and write only this field, so View's own enabled flag stays
	 * unchanged.
	 */
	private boolean enabled = true;
	
	private boolean busy = false;
	
	/**
	 * Runnables from show or hide called before the view has a width and height; onLayout runs and
	 * removes them in order.
	 */
	private Queue pendingActions;
	
	/**
	 * Start and end of the slide, set by prepareCache from state: a closed panel runs from 0 to
	 * direction times child 0's width, otherwise back to 0.
	 */
	private int startOffset;	
	private int endOffset;
	
	/**
	 * Snapshot of child 1 drawn in place of the live view while sliding; reused across slides
	 * while its size still matches.
	 */
	private Bitmap cacheBitmap;
	private Canvas cacheCanvas;
	
	/**
	 * Counts frames below Honeycomb so the snapshot is redrawn on every fifth one.
	 */
	private byte frameCounter;

	private Paint paint;
	
	private Animation.AnimationListener showListener;
	
	private Animation.AnimationListener hideListener;
	
	public SLD(Context context) {
		super(context);
		this.pendingActions = new LinkedList();
		this.frameCounter   = 0;
		this.showListener   = new SlideShowListener(this);
		this.hideListener   = new SlideHideListener(this);
		this.initPaint();
	}

	public SLD(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.pendingActions = new LinkedList();
		this.frameCounter   = 0;
		this.showListener   = new SlideShowListener(this);
		this.hideListener   = new SlideHideListener(this);
		this.initPaint();
	}

	public SLD(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.pendingActions = new LinkedList();
		this.frameCounter   = 0;
		this.showListener   = new SlideShowListener(this);
		this.hideListener   = new SlideHideListener(this);
		this.initPaint();
	}
	
	private void initPaint() {
		this.paint = new Paint(Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
	}

	boolean isOpen() {
		return this.state == 2;
	}

	/**
	 * Before the first layout both are 0, so show and hide queue themselves in pendingActions
	 * instead.
	 */
	private boolean hasSize() {
		return this.getWidth() > 0 && this.getHeight() > 0;
	}
	
	/**
	 * Example: direction -1 and child 0 width 200; from state 0 the slide runs 0 to -200, from
	 * state 2 it runs -200 to 0.
	 */
	private void prepareCache() {
		View contentView = this.getChildAt(1);
		
		if (this.state == 0) {
			this.startOffset = 0;
			this.endOffset   =	this.direction * this.getChildAt(0).getWidth();
        } else {
        	this.startOffset = this.direction * this.getChildAt(0).getWidth();
			this.endOffset   = 0;
		}
		this.offset = this.startOffset;
		
		// The bitmap is rebuilt only when it is missing, recycled or of another size.
		boolean reCreateCache = this.cacheBitmap == null
		        || this.cacheBitmap.isRecycled()
		        || this.cacheBitmap.getWidth() != contentView.getWidth()
		        || this.cacheBitmap.getHeight() != contentView.getHeight();
		if (reCreateCache) {
			this.cacheBitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
			this.cacheCanvas = new Canvas(this.cacheBitmap);
		} else {
			// Clearing a reused bitmap keeps the last snapshot from showing through transparent
			// pixels.
			this.cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);						
		}
		
		contentView.setVisibility(View.VISIBLE);
		// Undoes child 1's scroll so the snapshot matches what it shows on screen; a reused canvas
		// first drops the shift of the slide before.
		this.cacheCanvas.setMatrix(null);
		this.cacheCanvas.translate(-contentView.getScrollX(), -contentView.getScrollY());
		contentView.draw(this.cacheCanvas);
		// With state 1, show and hide reject further calls and dispatchDraw takes the snapshot
		// path.
		this.state = 1;
		// dispatchDraw sets child 0 GONE while closed, so it must be shown again before it is
		// uncovered.
		this.mainView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * During a slide state is 1, so toggle calls show, which returns false.
	 */
	public final void toggle() {
		if (this.isOpen()) {
			this.hide();
		} else {
			this.show();
		}
	}
	
	/**
	 * Returns false when open or sliding; true means the slide started or was queued until the
	 * first layout.
	 */
	public final boolean show() {
		if (this.isOpen() || this.state == 1) {
			return false;
		}
		// The queued SlideShowTask calls show again once onLayout has given the view a size.
		if (!this.hasSize()) {
			this.pendingActions.add(new SlideShowTask(this));
		} else {
			this.prepareCache();
			Animation anim = new SldSlideAnimation(this, this.offset, this.endOffset);
			anim.setAnimationListener(this.showListener);
			this.startAnimation(anim);
			this.invalidate();
		}
		return true;
	}

	/**
	 * Returns false when closed or sliding; true means the slide started or was queued.
	 */
	public final boolean hide() {
		if (!this.isOpen() || this.state == 1) {
			return false;
		}
		if (!this.hasSize()) {
			this.pendingActions.add(new SlideHideTask(this));
		} else {
			this.prepareCache();
			Animation anim = new SldSlideAnimation(this, this.offset, this.endOffset);
			anim.setAnimationListener(this.hideListener);
			this.startAnimation(anim);
			this.invalidate();
		}
		return true;
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		try {
			if (this.state == 1) {
				View contentView = this.getChildAt(1);

				// From Honeycomb, isDirty tells whether child 1 asked to redraw, so the snapshot
				// refreshes only then; older versions refresh on a fixed frame count.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					if (contentView.isDirty()) {
						this.cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
						contentView.draw(this.cacheCanvas);
					}
				} else {
					if (++this.frameCounter % 5 == 0) {
						this.cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
						contentView.draw(this.cacheCanvas);
					}
				}

				View menuView = this.getChildAt(0);
				int menuScrollX = menuView.getScrollX();
				int menuScrollY = menuView.getScrollY();
				canvas.save();
				// Direction 1 puts the menu at the left, uncovered from 0 to offset; REPLACE drops
				// the parent's clip. Direction -1 with negative offset uncovers right+offset to
				// right, e.g. right 480, offset -150 gives 330 to 480.
				if (this.direction == 1) { // RIGHT
					canvas.clipRect(0, 0, offset, menuView.getHeight(), Region.Op.REPLACE);
				} else { // LEFT
					int right = menuView.getWidth() + menuView.getLeft();
					canvas.clipRect(right + offset, 0, right, menuView.getHeight());
				}
				// Moves to the menu's laid-out position and undoes its scroll, as normal child
				// drawing would.
				canvas.translate(menuView.getLeft(), menuView.getTop());
				canvas.translate(-menuScrollX, -menuScrollY);
				menuView.draw(canvas);
				canvas.restore();
				// Drawn after the menu, so the snapshot covers whatever lies outside the clipped
				// strip.
				canvas.drawBitmap(this.cacheBitmap, this.offset, 0f, this.paint);
			} else {
				if (this.state == 0) {
					// Child 0 goes GONE while closed, so the normal pass draws only child 1.
					this.mainView.setVisibility(View.GONE);
				}
				super.dispatchDraw(canvas);
			}
        } catch (IndexOutOfBoundsException e) {
        }
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Example: width 480, child 0 measured 200, direction -1 puts child 0 at 280 to 480; in state
	 * 2 offset becomes -200 and child 1 starts at -200. In state 1 offset is left unchanged.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;

		View slideView = this.getChildAt(0);
		int slideWidth = slideView.getMeasuredWidth();
		if (this.direction == 1) {
			slideView.layout(0, 0, slideWidth, height); // RIGHT 
		} else {
			slideView.layout(width - slideWidth, 0, width, height); // LEFT 
		}

		if (this.state == 2) {
			this.offset = this.direction * slideWidth;
		} else if (this.state == 0) {
			this.offset = 0;
		}
		View contentView = this.getChildAt(1);
		contentView.layout(
				this.offset, 
				0, 
				this.offset + contentView.getMeasuredWidth(), 
				height);
		this.invalidate();
		
		Runnable task;
		// Tasks run after both children are placed, when hasSize holds, so show and hide proceed
		// instead of queuing again.
		while ((task = (Runnable) this.pendingActions.poll()) != null) {
			task.run();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.mainView = this.getChildAt(0);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
