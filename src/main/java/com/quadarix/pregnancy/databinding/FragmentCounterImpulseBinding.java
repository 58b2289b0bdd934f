/*
 * Binds the fragment_counter_impulse view tree into one object of seventeen final typed view
 * fields plus the root, among them a RecyclerView, a NestedScrollView and a LinearTimerView from
 * the lineartimer library. inflate builds the tree and passes its root to bind. bind finds sixteen
 * children by id, reuses the root itself as container, and fails with a NullPointerException
 * naming the first id not found. Only a complete set reaches the private constructor, so every
 * field of a returned binding is non-null.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;

import io.github.krtkush.lineartimer.LinearTimerView;

public final class FragmentCounterImpulseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appbar;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final RelativeLayout buttonStartTimer;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FloatingActionButton info;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout preStartLayout;

  @NonNull
  public final RecyclerView rvSeances;

  @NonNull
  public final RelativeLayout stopButton;

  @NonNull
  public final RelativeLayout stopLayout;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView timeBegin;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final LinearTimerView timerView;

  @NonNull
  public final TextView tvImpulseText;

  @NonNull
  public final TextView tvImpulses;

  /**
   * Parameter order must match the argument order in bind. Several parameters share the
   * RelativeLayout or TextView type, so a swapped pair would still compile and bind the wrong
   * view.
   */
  private FragmentCounterImpulseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appbar, @NonNull FloatingActionButton back,
      @NonNull RelativeLayout buttonStartTimer, @NonNull RelativeLayout container,
      @NonNull FloatingActionButton info, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout preStartLayout, @NonNull RecyclerView rvSeances,
      @NonNull RelativeLayout stopButton, @NonNull RelativeLayout stopLayout,
      @NonNull NestedScrollView sv, @NonNull TextView timeBegin, @NonNull TextView timeLeft,
      @NonNull RelativeLayout timerLayout, @NonNull LinearTimerView timerView,
      @NonNull TextView tvImpulseText, @NonNull TextView tvImpulses) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.buttonStartTimer = buttonStartTimer;
    this.container = container;
    this.info = info;
    this.mainLayout = mainLayout;
    this.preStartLayout = preStartLayout;
    this.rvSeances = rvSeances;
    this.stopButton = stopButton;
    this.stopLayout = stopLayout;
    this.sv = sv;
    this.timeBegin = timeBegin;
    this.timeLeft = timeLeft;
    this.timerLayout = timerLayout;
    this.timerView = timerView;
    this.tvImpulseText = tvImpulseText;
    this.tvImpulses = tvImpulses;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterImpulseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterImpulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the layout's own top view; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_counter_impulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterImpulseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break out of this block jumps past the return to the throw, which reports whichever id
    // was stored last.
    missingId: {
      id = R.id.appbar;
      RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonStartTimer;
      RelativeLayout buttonStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartTimer == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the view it is given, so the root is taken by a
      // cast rather than a lookup. This step leaves id unchanged and cannot break out of the
      // block.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.info;
      FloatingActionButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.preStartLayout;
      RelativeLayout preStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (preStartLayout == null) {
        break missingId;
      }

      id = R.id.rvSeances;
      RecyclerView rvSeances = ViewBindings.findChildViewById(rootView, id);
      if (rvSeances == null) {
        break missingId;
      }

      id = R.id.stopButton;
      RelativeLayout stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.stopLayout;
      RelativeLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.timeBegin;
      TextView timeBegin = ViewBindings.findChildViewById(rootView, id);
      if (timeBegin == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      RelativeLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The lookup is typed by the local's declared class. If the view with this id is not a
      // LinearTimerView, the assignment throws ClassCastException instead of breaking out to the
      // NullPointerException.
      id = R.id.timerView;
      LinearTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.tvImpulseText;
      TextView tvImpulseText = ViewBindings.findChildViewById(rootView, id);
      if (tvImpulseText == null) {
        break missingId;
      }

      id = R.id.tvImpulses;
      TextView tvImpulses = ViewBindings.findChildViewById(rootView, id);
      if (tvImpulses == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, so getRoot() and the container field
      // both return the root.
      return new FragmentCounterImpulseBinding((RelativeLayout) rootView, appbar, back,
          buttonStartTimer, container, info, mainLayout, preStartLayout, rvSeances, stopButton,
          stopLayout, sv, timeBegin, timeLeft, timerLayout, timerView, tvImpulseText, tvImpulses);
    }
    // If rvSeances is absent, for example, id was last set to R.id.rvSeances and the message ends
    // in id/rvSeances. A missing tvImpulses is reported only after all fifteen earlier lookups
    // have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
