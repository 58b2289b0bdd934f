/*
 * Binds the views of the fragment_determine_time layout to typed fields, so callers can reach them
 * without doing their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a view already inflated from this
 * layout. bind looks up all 27 child ids in turn under that root. It builds the binding only when
 * every lookup succeeds; otherwise it throws, naming the first id it could not find. After
 * construction the instance only holds these final references and never changes them.
 */
package com.quadarix.pregnancy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quadarix.pregnancy.R;

/**
 * Implementing ViewBinding lets generic code get the root view of any binding through getRoot.
 */
public final class FragmentDetermineTimeBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed only through getRoot; bind casts the
   * view it is given to RelativeLayout to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant of the root whose R.id name matches the field. None can
   * be null, because bind constructs the binding only after every lookup has returned a view.
   */
  @NonNull
  public final RelativeLayout backButtonLayout;

  @NonNull
  public final FloatingActionButton backButtonMy;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout buttonResume;

  @NonNull
  public final ImageView cal1;

  @NonNull
  public final ImageView cal2;

  @NonNull
  public final ImageView cal3;

  @NonNull
  public final ImageView cal4;

  @NonNull
  public final CheckBox checkBoxRules;

  @NonNull
  public final RelativeLayout checkBoxRulesLayout;

  @NonNull
  public final RelativeLayout dateOfBirth;

  @NonNull
  public final RelativeLayout dateOfConception;

  /**
   * The EditText fields are only references: the binding never reads or writes their text. Since
   * the fields are final, they still point at the same views even if those views later leave the
   * hierarchy.
   */
  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etDateOfConception;

  @NonNull
  public final EditText etLastMenstruation;

  @NonNull
  public final EditText etObstetricTerm;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final RelativeLayout lastMenstruation;

  @NonNull
  public final RelativeLayout obstetricTerm;

  @NonNull
  public final ImageView rightI;

  @NonNull
  public final CardView rlResume;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView subHeader1;

  @NonNull
  public final TextView tv1;

  /**
   * The constructor is private so that instances come only from bind, which checks every argument
   * first. Many parameters share a type, so a swapped argument in bind's call would still compile;
   * the argument order there must match this parameter list.
   */
  private FragmentDetermineTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backButtonLayout, @NonNull FloatingActionButton backButtonMy,
      @NonNull RelativeLayout bottomBar, @NonNull RelativeLayout buttonResume,
      @NonNull ImageView cal1, @NonNull ImageView cal2, @NonNull ImageView cal3,
      @NonNull ImageView cal4, @NonNull CheckBox checkBoxRules,
      @NonNull RelativeLayout checkBoxRulesLayout, @NonNull RelativeLayout dateOfBirth,
      @NonNull RelativeLayout dateOfConception, @NonNull EditText etDateOfBirth,
      @NonNull EditText etDateOfConception, @NonNull EditText etLastMenstruation,
      @NonNull EditText etObstetricTerm, @NonNull TextView headerText, @NonNull ImageView imageTop,
      @NonNull RelativeLayout lastMenstruation, @NonNull RelativeLayout obstetricTerm,
      @NonNull ImageView rightI, @NonNull CardView rlResume, @NonNull TextView rulesText,
      @NonNull NestedScrollView scrollView, @NonNull TextView subHeader,
      @NonNull TextView subHeader1, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.backButtonLayout = backButtonLayout;
    this.backButtonMy = backButtonMy;
    this.bottomBar = bottomBar;
    this.buttonResume = buttonResume;
    this.cal1 = cal1;
    this.cal2 = cal2;
    this.cal3 = cal3;
    this.cal4 = cal4;
    this.checkBoxRules = checkBoxRules;
    this.checkBoxRulesLayout = checkBoxRulesLayout;
    this.dateOfBirth = dateOfBirth;
    this.dateOfConception = dateOfConception;
    this.etDateOfBirth = etDateOfBirth;
    this.etDateOfConception = etDateOfConception;
    this.etLastMenstruation = etLastMenstruation;
    this.etObstetricTerm = etObstetricTerm;
    this.headerText = headerText;
    this.imageTop = imageTop;
    this.lastMenstruation = lastMenstruation;
    this.obstetricTerm = obstetricTerm;
    this.rightI = rightI;
    this.rlResume = rlResume;
    this.rulesText = rulesText;
    this.scrollView = scrollView;
    this.subHeader = subHeader;
    this.subHeader1 = subHeader1;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view that was passed to bind; for a binding made by inflate, that is the
    // inflated layout root.
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout attributes, so the caller must
   * supply LayoutParams when it adds the returned root anywhere.
   */
  @NonNull
  public static FragmentDetermineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used so that the root gets LayoutParams made by that parent, and it is attached
   * only on request. If attachToParent is true, parent must be non-null, since addView is called
   * on it.
   */
  @NonNull
  public static FragmentDetermineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, yet a non-null parent still
    // produces LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_determine_time, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, keeps root as the layout's own root.
      // With attach set to true, the inflater would return the parent instead, and bind would then
      // cast and search the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, whether or not it came from inflate. Ids are
   * searched among the root's descendants in field order, and each result is typed by its local
   * variable. The first null stops the search, so later ids are never tried.
   */
  @NonNull
  public static FragmentDetermineTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // In this labelled block, a break skips the return and falls through to the throw, while id
    // still holds the value whose lookup failed.
    missingId: {
      id = R.id.backButtonLayout;
      RelativeLayout backButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLayout == null) {
        break missingId;
      }

      id = R.id.backButtonMy;
      FloatingActionButton backButtonMy = ViewBindings.findChildViewById(rootView, id);
      if (backButtonMy == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonResume;
      RelativeLayout buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.cal1;
      ImageView cal1 = ViewBindings.findChildViewById(rootView, id);
      if (cal1 == null) {
        break missingId;
      }

      id = R.id.cal2;
      ImageView cal2 = ViewBindings.findChildViewById(rootView, id);
      if (cal2 == null) {
        break missingId;
      }

      id = R.id.cal3;
      ImageView cal3 = ViewBindings.findChildViewById(rootView, id);
      if (cal3 == null) {
        break missingId;
      }

      id = R.id.cal4;
      ImageView cal4 = ViewBindings.findChildViewById(rootView, id);
      if (cal4 == null) {
        break missingId;
      }

      id = R.id.checkBoxRules;
      CheckBox checkBoxRules = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRules == null) {
        break missingId;
      }

      id = R.id.checkBoxRulesLayout;
      RelativeLayout checkBoxRulesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRulesLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      RelativeLayout dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfConception;
      RelativeLayout dateOfConception = ViewBindings.findChildViewById(rootView, id);
      if (dateOfConception == null) {
        break missingId;
      }

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.etDateOfConception;
      EditText etDateOfConception = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfConception == null) {
        break missingId;
      }

      id = R.id.etLastMenstruation;
      EditText etLastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (etLastMenstruation == null) {
        break missingId;
      }

      id = R.id.etObstetricTerm;
      EditText etObstetricTerm = ViewBindings.findChildViewById(rootView, id);
      if (etObstetricTerm == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.lastMenstruation;
      RelativeLayout lastMenstruation = ViewBindings.findChildViewById(rootView, id);
      if (lastMenstruation == null) {
        break missingId;
      }

      id = R.id.obstetricTerm;
      RelativeLayout obstetricTerm = ViewBindings.findChildViewById(rootView, id);
      if (obstetricTerm == null) {
        break missingId;
      }

      id = R.id.rightI;
      ImageView rightI = ViewBindings.findChildViewById(rootView, id);
      if (rightI == null) {
        break missingId;
      }

      id = R.id.rlResume;
      CardView rlResume = ViewBindings.findChildViewById(rootView, id);
      if (rlResume == null) {
        break missingId;
      }

      id = R.id.rulesText;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.subHeader1;
      TextView subHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (subHeader1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // This line is reached only when all 27 lookups succeeded. The cast throws
      // ClassCastException if the given root is not a RelativeLayout, even though every child was
      // found.
      return new FragmentDetermineTimeBinding((RelativeLayout) rootView, backButtonLayout,
          backButtonMy, bottomBar, buttonResume, cal1, cal2, cal3, cal4, checkBoxRules,
          checkBoxRulesLayout, dateOfBirth, dateOfConception, etDateOfBirth, etDateOfConception,
          etLastMenstruation, etObstetricTerm, headerText, imageTop, lastMenstruation,
          obstetricTerm, rightI, rlResume, rulesText, scrollView, subHeader, subHeader1, tv1);
    }
    // Converts the numeric id into its resource name for the message; for example, a missing tv1
    // gives a name ending in id/tv1.
    String missingId = rootView.getResources().getResourceName(id);
    // This path builds and returns nothing; callers see an unchecked NullPointerException whose
    // message carries the missing id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
