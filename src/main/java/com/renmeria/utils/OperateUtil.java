/*
 * With the no-argument constructor the single field holds a list that scale, translationX and
 * translationY append PropertyValuesHolder entries to, and build turns that list into an array;
 * with the Activity constructor it holds that activity, whose resources createImageObject uses to
 * decode three drawables.
 */
package com.renmeria.utils;

import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import c0.b_2;

import java.util.ArrayList;

import launcher.pie.launcher.R;

public final class OperateUtil {

  /**
   * Holds either an ArrayList or an Activity, depending on the constructor; each method casts it
   * to the type it needs, so calling a method meant for the other kind throws ClassCastException.
   */
  private Object activity;

  public OperateUtil() {
    this.activity = new ArrayList();
  }

  public OperateUtil(Activity activity) {
    this.activity = activity;
  }

  public final b_2 createImageObject(Context ctx, Bitmap src, int left, int top) {
    Bitmap br = BitmapFactory.decodeResource(((Activity)activity).getResources(),
        R.drawable.new_round_inside);
    Bitmap bb = BitmapFactory.decodeResource(((Activity)activity).getResources(),
        R.drawable.new_round_outside);
    Bitmap bbj = BitmapFactory.decodeResource(((Activity)activity).getResources(),
        R.drawable.bilibili);
    // Integer division halves the offsets, so left 5 becomes 2.
    b_2 imageObject = new b_2(ctx, src, left / 2, top / 2, bbj, bb, br);
    imageObject.a();
    return imageObject;
  }

  /**
   * Returns the entries in the order they were added, two for each scale call; with nothing added,
   * the array is empty.
   */
  public final PropertyValuesHolder[] build() {
    ArrayList list = (ArrayList)this.activity;
    return (PropertyValuesHolder[])(list.toArray(new PropertyValuesHolder[list.size()]));
  }

  public final void scale(float valueJ) {
    ((ArrayList)this.activity).add(PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{valueJ}));
    ((ArrayList)this.activity).add(PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{valueJ}));
  }

  public final void translationX(float val) {
    ((ArrayList)this.activity).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{val}));
  }

  public final void translationY(float val) {
    ((ArrayList)this.activity).add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{val}));
  }
}
