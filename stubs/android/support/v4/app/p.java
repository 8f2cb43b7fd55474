/*
 * Stand-in for the support library's fragment activity as the ProGuard-renamed copy names it. The
 * framework's Activity hosts the framework fragments that the Fragment stand-in extends.
 */
package android.support.v4.app;

import android.app.Activity;

public class p extends Activity {
}
