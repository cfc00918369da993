/*
 * Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.viewbinding:viewbinding), which is not
 * served to this build: the interface every generated binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
    /** Returns the outermost view in the associated layout file. */
    @NonNull
    View getRoot();
}
