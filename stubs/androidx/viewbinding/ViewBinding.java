// Stand-in for androidx.viewbinding's ViewBinding (Google's Maven only): what every generated *Binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    /** The root view of the bound layout. */
    View getRoot();
}
