/*
 * Adds nothing to AppCompatActivity; the search button opens it and closes home.
 */
package galdevex.com;

import android.support.v7.app.AppCompatActivity;

public class SearchProdActivity extends AppCompatActivity {
}
