/*
 * Looks up the five views of the about-screen layout by id and keeps them as final fields, so
 * callers read binding.version and the others instead of calling findViewById. bind checks each id
 * in turn and throws on the first one missing. inflate only adds parsing the layout resource
 * before calling bind.
 */
package com.brameno.ps5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brameno.ps5.R;

/**
 * Binds the activity_apropos layout: a LinearLayout root holding the toolbar and the version,
 * open, desc2 and clause texts.
 */
public final class ActivityAproposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clause;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView open;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  private ActivityAproposBinding(@NonNull LinearLayout rootView, @NonNull TextView clause,
      @NonNull TextView desc2, @NonNull TextView open, @NonNull Toolbar toolbar,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.clause = clause;
    this.desc2 = desc2;
    this.open = open;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAproposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAproposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so the root passed to
    // bind is the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_apropos, parent, false);
    // With attachToParent true, parent must not be null; the one-argument inflate passes null with
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAproposBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block, id still names
    // the view that was not found; a layout lacking version, for example, reports the version id.
    missingId: {
      id = R.id.clause;
      TextView clause = ViewBindings.findChildViewById(rootView, id);
      if (clause == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAproposBinding((LinearLayout) rootView, clause, desc2, open, toolbar,
          version);
    }
    // Reached only through a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
