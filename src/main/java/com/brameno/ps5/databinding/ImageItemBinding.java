/*
 * Gives typed access to the views of the image_item layout, a LinearLayout root holding one
 * TouchImageView. inflate builds the tree and hands the root to bind. bind either returns a
 * binding with both views set or throws, naming the id it could not find, so imageViewMain is
 * never null on a returned object.
 */
package com.brameno.ps5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameno.ps5.R;
import com.brameno.ps5.utils.TouchImageView;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView imageViewMain;

  private ImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView imageViewMain) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageViewMain;
      // The lookup's result type is inferred from this variable, so a view with this id of another
      // class fails with a ClassCastException here rather than leaving the block.
      TouchImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      return new ImageItemBinding((LinearLayout) rootView, imageViewMain);
    }
    // Reached only through the break above, with id still holding imageViewMain's id;
    // getResourceName turns it into a readable name such as com.brameno.ps5:id/imageViewMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
