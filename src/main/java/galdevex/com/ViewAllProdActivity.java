/*
 * Adds nothing to AppCompatActivity; both view-all links open it.
 */
package galdevex.com;

import android.support.v7.app.AppCompatActivity;

public class ViewAllProdActivity extends AppCompatActivity {
}
