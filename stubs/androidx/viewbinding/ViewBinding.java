// Stand-in for androidx.viewbinding:viewbinding, with only the members this app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding class: it knows the root view of the layout it was made for. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
