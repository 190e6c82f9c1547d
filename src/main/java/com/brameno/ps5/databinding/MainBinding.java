/*
 * Gives typed access to the views listed below from the main layout: a banner, back, list and
 * search images, a logo, a search text field, an option container and LinearLayouts named j0
 * through j99 with gaps. The inflate overloads build the layout and pass its root to bind. bind
 * looks up each view by id in a fixed order and only then constructs the binding, so an instance
 * exists only when all of them were found. Fields are public and final, so callers read views
 * directly and no field changes after binding.
 */
package com.brameno.ps5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameno.ps5.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id has the same name; bind sets them once through the
   * constructor.
   */
  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgSearch;

  /**
   * These LinearLayout fields share one type, so the compiler cannot tell them apart; which view
   * lands in which field depends only on the argument order in the constructor call at the end of
   * bind.
   */
  @NonNull
  public final LinearLayout j0;

  @NonNull
  public final LinearLayout j1;

  @NonNull
  public final LinearLayout j11;

  @NonNull
  public final LinearLayout j12;

  @NonNull
  public final LinearLayout j13;

  @NonNull
  public final LinearLayout j14;

  @NonNull
  public final LinearLayout j15;

  @NonNull
  public final LinearLayout j16;

  @NonNull
  public final LinearLayout j17;

  @NonNull
  public final LinearLayout j18;

  @NonNull
  public final LinearLayout j19;

  @NonNull
  public final LinearLayout j2;

  @NonNull
  public final LinearLayout j22;

  @NonNull
  public final LinearLayout j23;

  @NonNull
  public final LinearLayout j24;

  @NonNull
  public final LinearLayout j3;

  @NonNull
  public final LinearLayout j51;

  @NonNull
  public final LinearLayout j53;

  @NonNull
  public final LinearLayout j54;

  @NonNull
  public final LinearLayout j55;

  @NonNull
  public final LinearLayout j56;

  @NonNull
  public final LinearLayout j57;

  @NonNull
  public final LinearLayout j58;

  @NonNull
  public final LinearLayout j99;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout option;

  @NonNull
  public final EditText txtSearch;

  /**
   * Copies each argument into its same-named field; being private, it is reached only from bind,
   * which has already checked every argument for null.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout banner,
      @NonNull ImageView imgBack, @NonNull ImageView imgList, @NonNull ImageView imgSearch,
      @NonNull LinearLayout j0, @NonNull LinearLayout j1,
      @NonNull LinearLayout j11, @NonNull LinearLayout j12,
      @NonNull LinearLayout j13, @NonNull LinearLayout j14,
      @NonNull LinearLayout j15, @NonNull LinearLayout j16,
      @NonNull LinearLayout j17, @NonNull LinearLayout j18,
      @NonNull LinearLayout j19, @NonNull LinearLayout j2,
      @NonNull LinearLayout j22, @NonNull LinearLayout j23,
      @NonNull LinearLayout j24, @NonNull LinearLayout j3,
      @NonNull LinearLayout j51, @NonNull LinearLayout j53,
      @NonNull LinearLayout j54, @NonNull LinearLayout j55,
      @NonNull LinearLayout j56, @NonNull LinearLayout j57,
      @NonNull LinearLayout j58, @NonNull LinearLayout j99,
      @NonNull ImageView logo, @NonNull LinearLayout option, @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgBack = imgBack;
    this.imgList = imgList;
    this.imgSearch = imgSearch;
    this.j0 = j0;
    this.j1 = j1;
    this.j11 = j11;
    this.j12 = j12;
    this.j13 = j13;
    this.j14 = j14;
    this.j15 = j15;
    this.j16 = j16;
    this.j17 = j17;
    this.j18 = j18;
    this.j19 = j19;
    this.j2 = j2;
    this.j22 = j22;
    this.j23 = j23;
    this.j24 = j24;
    this.j3 = j3;
    this.j51 = j51;
    this.j53 = j53;
    this.j54 = j54;
    this.j55 = j55;
    this.j56 = j56;
    this.j57 = j57;
    this.j58 = j58;
    this.j99 = j99;
    this.logo = logo;
    this.option = option;
    this.txtSearch = txtSearch;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrower than View so callers get
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout parameters. The explicit
    // addView below does the attaching and calls a method on parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the next id, looks it up, and leaves the block on the first null, so only
    // the first missing view is reported even when several are absent. For example, if imgList and
    // logo were both missing, imgList would be named because it is checked earlier.
    missingId: {
      id = R.id.banner;
      RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgList;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.j0;
      LinearLayout linearLayoutJ0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ0 == null) {
        break missingId;
      }

      id = R.id.j1;
      LinearLayout linearLayoutJ1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ1 == null) {
        break missingId;
      }

      id = R.id.j11;
      LinearLayout linearLayoutJ11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ11 == null) {
        break missingId;
      }

      id = R.id.j12;
      LinearLayout linearLayoutJ12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ12 == null) {
        break missingId;
      }

      id = R.id.j13;
      LinearLayout linearLayoutJ13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ13 == null) {
        break missingId;
      }

      id = R.id.j14;
      LinearLayout linearLayoutJ14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ14 == null) {
        break missingId;
      }

      id = R.id.j15;
      LinearLayout linearLayoutJ15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ15 == null) {
        break missingId;
      }

      id = R.id.j16;
      LinearLayout linearLayoutJ16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ16 == null) {
        break missingId;
      }

      id = R.id.j17;
      LinearLayout linearLayoutJ17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ17 == null) {
        break missingId;
      }

      id = R.id.j18;
      LinearLayout linearLayoutJ18 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ18 == null) {
        break missingId;
      }

      id = R.id.j19;
      LinearLayout linearLayoutJ19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ19 == null) {
        break missingId;
      }

      id = R.id.j2;
      LinearLayout linearLayoutJ2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ2 == null) {
        break missingId;
      }

      id = R.id.j22;
      LinearLayout linearLayoutJ22 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ22 == null) {
        break missingId;
      }

      id = R.id.j23;
      LinearLayout linearLayoutJ23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ23 == null) {
        break missingId;
      }

      id = R.id.j24;
      LinearLayout linearLayoutJ24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ24 == null) {
        break missingId;
      }

      id = R.id.j3;
      LinearLayout linearLayoutJ3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ3 == null) {
        break missingId;
      }

      id = R.id.j51;
      LinearLayout linearLayoutJ51 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ51 == null) {
        break missingId;
      }

      id = R.id.j53;
      LinearLayout linearLayoutJ53 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ53 == null) {
        break missingId;
      }

      id = R.id.j54;
      LinearLayout linearLayoutJ54 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ54 == null) {
        break missingId;
      }

      id = R.id.j55;
      LinearLayout linearLayoutJ55 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ55 == null) {
        break missingId;
      }

      id = R.id.j56;
      LinearLayout linearLayoutJ56 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ56 == null) {
        break missingId;
      }

      id = R.id.j57;
      LinearLayout linearLayoutJ57 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ57 == null) {
        break missingId;
      }

      id = R.id.j58;
      LinearLayout linearLayoutJ58 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ58 == null) {
        break missingId;
      }

      id = R.id.j99;
      LinearLayout linearLayoutJ99 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJ99 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.option;
      // option is looked up as a LinearLayout; if the view with that id is of another class, the
      // implicit cast on the generic result throws ClassCastException rather than breaking out of
      // the block.
      LinearLayout option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // txtSearch is checked last, so a layout lacking only this view still performs every earlier
      // lookup before failing.
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when every view was found. Casting rootView to ConstraintLayout throws
      // ClassCastException if bind is given a root of another type, such as a view from a
      // different layout that happens to contain the same ids.
      return new MainBinding((ConstraintLayout) rootView, banner, imgBack, imgList, imgSearch,
          linearLayoutJ0, linearLayoutJ1, linearLayoutJ11, linearLayoutJ12, linearLayoutJ13,
          linearLayoutJ14, linearLayoutJ15, linearLayoutJ16, linearLayoutJ17, linearLayoutJ18,
          linearLayoutJ19, linearLayoutJ2, linearLayoutJ22, linearLayoutJ23, linearLayoutJ24,
          linearLayoutJ3, linearLayoutJ51, linearLayoutJ53, linearLayoutJ54, linearLayoutJ55,
          linearLayoutJ56, linearLayoutJ57, linearLayoutJ58, linearLayoutJ99, logo, option,
          txtSearch);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: com.brameno.ps5:id/banner when the banner lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
