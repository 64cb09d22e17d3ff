/*
 * Runs the store's home screen: a navigation drawer with a category list and account, share and
 * contact rows, a cart badge in the toolbar, an auto-advancing image slider, eight category tiles,
 * and two horizontal product strips for featured items and new arrivals. onCreate binds views in
 * UIReferences before UIListeners attaches handlers to them. If a connection is present,
 * getCat_List1 fills the drawer and then chains the featured and new-arrivals requests; the slider
 * and tile requests start either way. Every request reads the raw response body as a string,
 * stores its "status" in the shared status field, and uses the payload only when that value is
 * "1". The callbacks write shared fields such as product_data, total and the catName values, which
 * click handlers read later, while PrefUtils carries the chosen category, product lists, user and
 * cart between this screen and others.
 */
package galdevex.com;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import galdevex.com.Interface.RetrofitInterface;
import galdevex.com.NetworkChecking.ConnectionDetector;
import galdevex.com.Singleton.Constants;
import galdevex.com.adapter.CategoryAdapter;
import galdevex.com.adapter.CustomGridViewAdapter;
import galdevex.com.adapter.CustomGridViewAdapterRecyclerView;
import galdevex.com.adapter.CustomListViewAdapter;
import galdevex.com.adapter.SliderAdapterFromWeb;
import galdevex.com.models.Category_Data;
import galdevex.com.models.Category_DataArray;
import galdevex.com.models.PrefUtils;
import galdevex.com.models.Product_Data;
import galdevex.com.models.Product_Data1;
import galdevex.com.models.SlidingImagesType;
import galdevex.com.models.User;

/**
 * Implements the NavigationView item listener so that taps on the drawer's menu items reach
 * onNavigationItemSelected; the drawer's own rows (home, share, logout and the rest) are plain
 * layouts wired in UIListeners.
 */
public class NavigationActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * status is overwritten by every response callback and read right after parsing, so it
     * reflects whichever request finished last. category starts at "0" and is the first argument
     * of each load-more request. total holds the server's product count as text, which is compared
     * against the number of loaded items. id holds the last loaded product id, which load-more
     * uses as its cursor.
     */
    private String status,rootUrl,Cat_Id,category="0",total, id;
    /**
     * Two progress dialogs, so the new-arrivals request can show and dismiss its own dialog
     * without closing the one shared by the category and featured requests.
     */
    private ProgressDialog loading,loadingNewArr;
    private Category_Data category_data ;
    private Category_DataArray category_dataArray;
    /**
     * product_data is the featured list that load-more appends pages to; product_data1 holds the
     * new-arrivals list shown in the second strip.
     */
    private Product_Data product_data, product_data1;
    /**
     * Holds one page returned by load-more until its products are merged into product_data.
     */
    private Product_Data1 product_data2;
    private RecyclerView.Adapter adapterViewAndroid;
    private CustomListViewAdapter listViewAdapter;
    private RecyclerView recyclerViewProduct,gridView;
    private LinearLayout loadmore;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    CustomGridViewAdapter recyclerViewAdapter;
    private ListView cat_listview;
    private DrawerLayout drawer;
    private LinearLayout home,share,contact_us,logout,order_history,link;
    private FrameLayout cart_activity;
    private TextView count,viewAllFeatured,viewAllNew;
    private JSONObject jObj;
    private ConnectionDetector connectionDetector;
    private boolean isInternetPresent;
    private CategoryAdapter categoryAdapter;
    private RecyclerView newArrivals;
    private RecyclerView.Adapter newArrivalsAdapter;
    TextView email,name,loginLogout;
    private RelativeLayout mRelativeLayoutSlider;
    /**
     * Eight category tiles, paired by index with catName1 to catName8 and with img1 to img8 from
     * the tile response.
     */
    private ImageView mImageViewOffer1,mImageViewOffer2,mImageViewOffer3,mImageViewOffer4,mImageViewOffer5,mImageViewOffer6,mImageViewOffer7,mImageViewOffer8;
    private TextView mTextViewCity,mTextViewStoreName;
    private ImageView mButtonSearch;
    private LinearLayout mlinearLayoutCity;
    ViewPager viewPager;
    TabLayout indicator;
    /**
     * color receives five offer drawable ids in UIReferences.
     */
    List<Integer> color;
    List<String> colorName;
    private SharedPreferences mPref;
    /**
     * Holds only the slider image paths that were non-empty in the response; SliderTimer reads its
     * size to know when to wrap back to the first page.
     */
    private ArrayList<String> sliderlist;
    private SlidingImagesType slidingImagesType;
    /**
     * Filled by fetchCategory; until that request succeeds they stay null, and a tile tap then
     * stores an empty category name.
     */
    private String catName8,catName1,catName2,catName3,catName4,catName5,catName6,catName7;
    /**
     * Created only when the slider response succeeds, and cancelled in onDestroy so its background
     * thread stops with the activity.
     */
    private Timer sliderTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // The toolbar must be assigned before UIReferences runs, because the cart button and the
        // badge count are looked up inside it.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // UIReferences has to come first: UIListeners calls setOnClickListener on the fields it
        // assigns, and would fail on null views otherwise.
        UIReferences();
        UIListeners();

        // Looks up the same drawer layout as the drawer field; the toggle ties the toolbar's menu
        // icon to the drawer's open and closed state, and syncState draws the icon to match the
        // current state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        connectionDetector = new ConnectionDetector(this);
        // Connectivity is checked once, at creation. Only the drawer and product chain depends on
        // it; without a connection the user sees an alert dialog instead.
        isInternetPresent = connectionDetector.isConnectingToInternet();
        if (isInternetPresent) {
            getCat_List1();
        } else {
            connectionDetector.showAlertDialog(NavigationActivity.this, "Internet Connection", "You don't have internet connection.", true);
        }
        // These three calls run whether or not a connection was detected: the badge is read from
        // stored preferences, and the slider and tile requests fail quietly through their failure
        // callbacks when offline.
        tool();
        loadSlidingImages();
        fetchCategory();

    }



    private void loadSlidingImages() {
        loadImageRestService();
    }

    private void loadImageRestService() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        // Retrofit 1 delivers success and failure on Android's main thread, which is why the
        // callback can set the pager adapter and start the timer directly.
        retrofitInterface.LoadSlidingImages("start", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                // The body is read as raw bytes and decoded with the platform's default charset,
                // then parsed by hand rather than through a converter.
                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                JSONObject jObj = null;
                try {
                    // If the body is not valid JSON, the exception is only printed and status
                    // keeps the value left by an earlier response.
                    jObj = new JSONObject(fromServer);
                    status = jObj.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    try {
                        // getString throws JSONException when a key is missing, so a response
                        // lacking any of the six slider keys skips the whole block, and no adapter
                        // or timer is set up.
                        String slider1 = jObj.getString("android_slider_1");
                        String slider2 = jObj.getString("android_slider_2");
                        String slider3 = jObj.getString("android_slider_3");
                        String slider4 = jObj.getString("android_slider_4");
                        String slider5 = jObj.getString("android_slider_5");
                        String slider6 = jObj.getString("android_slider_6");
                        // Empty entries are dropped so the pager has no blank pages; for example,
                        // if slider3 and slider5 are empty, the list holds four paths and the
                        // pages run from 0 to 3.
                        sliderlist = new ArrayList<String>();
                        if(slider1!=null && !slider1.equals(""))
                            sliderlist.add(slider1);
                        if(slider2!=null && !slider2.equals(""))
                            sliderlist.add(slider2);
                        if(slider3!=null && !slider3.equals(""))
                            sliderlist.add(slider3);
                        if(slider4!=null && !slider4.equals(""))
                            sliderlist.add(slider4);
                        if(slider5!=null && !slider5.equals(""))
                            sliderlist.add(slider5);
                        if(slider6!=null && !slider6.equals(""))
                            sliderlist.add(slider6);
                        SliderAdapterFromWeb adapter = new SliderAdapterFromWeb(getApplicationContext(),sliderlist);
                        viewPager.setAdapter(adapter);
                        // Passing true makes the indicator tabs follow later changes to the
                        // pager's adapter, so the dots always match the number of slider images.
                        indicator.setupWithViewPager(viewPager, true);
                        sliderTimer = new Timer();
                        // The first advance happens 4 seconds after setup and then repeats every 6
                        // seconds. At a fixed rate, a late run is followed by catch-up runs, so
                        // pages can move in quick succession after a stall.
                        sliderTimer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
           }
            @Override
            public void failure(RetrofitError retrofitError) {
                // A failed request leaves the slider empty and starts no timer.
                String error = retrofitError.toString();
            }
        });
    }

    // Advances the slider to the next image, wrapping to the first
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own thread, but ViewPager must be changed on
            // the main thread, so the page change is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With four images the pages go 0, 1, 2, 3 and then back to 0, because item 3
                    // is not below size minus one.
                    if (viewPager.getCurrentItem() < sliderlist.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                    else {
                        viewPager.setCurrentItem(0);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when the slider request failed or has not answered yet; cancel stops
        // further page changes after the activity is gone.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the cart badge and the login label pick up
        // changes made in the cart or login screens.
        super.onResume();
        tool();
        User user = PrefUtils.getUser(NavigationActivity.this);
        if(PrefUtils.getUser(NavigationActivity.this)==null){
            loginLogout.setText("Login");
        } else {
            // Only the first entry of the stored user list is checked for an id.
            String userid=user.getUser().get(0).getUser_id();
            // A null or empty id, or the literal text "null", counts as logged out, so the row
            // reads "Login".
            if(userid == null || userid.equalsIgnoreCase("") || userid.equalsIgnoreCase("null"))
            {
                loginLogout.setText("Login");
            }else {
                // The logout row is made visible only here, once a real user id is found.
                logout.setVisibility(View.VISIBLE);
                loginLogout.setText("Logout");
            }
        }
    }

    //Initialize ui references
    private void UIReferences() {
        // Default shared preferences: the tile handlers write the chosen category name here under
        // "prefcategoryval".
        mPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Non-cancelable, so the user cannot dismiss the dialog while a request is running; only
        // the request callbacks dismiss it.
        loading=new ProgressDialog(this,R.style.MyTheme);
        loading.setCancelable(false);
        viewAllFeatured=(TextView)findViewById(R.id.viewAllFeatured);
        viewAllNew=(TextView)findViewById(R.id.viewAllNew);
        loadingNewArr=new ProgressDialog(this,R.style.MyTheme);
        loadingNewArr.setCancelable(false);
        // Resets the saved category id to "0" every time this screen is created, then reads it
        // back into Cat_Id.
        PrefUtils.setCat_ID("0",NavigationActivity.this);
        Cat_Id=PrefUtils.geteCat_ID(NavigationActivity.this);
        // Horizontal, non-reversed layout, so the featured products scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL, false);
        gridView=(RecyclerView) findViewById(R.id.expandable_listview);
        gridView.setLayoutManager(layoutManager);
        loadmore=(LinearLayout)findViewById(R.id.loadmore);
        cat_listview=(ListView)findViewById(R.id.cat_listview);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        home=(LinearLayout)findViewById(R.id.home);
        share=(LinearLayout)findViewById(R.id.share);
        contact_us=(LinearLayout)findViewById(R.id.contact_us);
        logout=(LinearLayout)findViewById(R.id.logout);
        name=(TextView)findViewById(R.id.name);
        email=(TextView)findViewById(R.id.email);
        loginLogout=(TextView)findViewById(R.id.loginLogout);
        order_history=(LinearLayout)findViewById(R.id.order_history);
        // Found through the toolbar rather than the activity root, because the cart button sits
        // inside the toolbar's layout.
        cart_activity=(FrameLayout)toolbar.findViewById(R.id.cart_activity);
        link=(LinearLayout)findViewById(R.id.link);
        mRelativeLayoutSlider = (RelativeLayout) findViewById(R.id.relativeLayoutSlider);
        viewPager = (ViewPager) findViewById(R.id.viewPagerSlider);
        indicator = (TabLayout) findViewById(R.id.indicator);
        color = new ArrayList<>();
        color.add(R.drawable.offer1);
        color.add(R.drawable.offer2);
        color.add(R.drawable.offer3);
        color.add(R.drawable.offer4);
        color.add(R.drawable.offer5);
        mButtonSearch = (ImageView) findViewById(R.id.buttonSearch);
        mImageViewOffer1 = (ImageView) findViewById(R.id.imageViewOffer1);
        mImageViewOffer2 = (ImageView) findViewById(R.id.imageViewOffer2);
        mImageViewOffer3 = (ImageView) findViewById(R.id.imageViewOffer3);
        mImageViewOffer4 = (ImageView) findViewById(R.id.imageViewOffer4);
        mImageViewOffer5 = (ImageView) findViewById(R.id.imageViewOffer5);
        mImageViewOffer6 = (ImageView) findViewById(R.id.imageViewOffer6);
        mImageViewOffer7 = (ImageView) findViewById(R.id.imageViewOffer7);
        mImageViewOffer8 = (ImageView) findViewById(R.id.imageViewOffer8);
        // A second manager is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView at a time.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL, false);
        newArrivals=(RecyclerView) findViewById(R.id.expandable_listview1);
        newArrivals.setLayoutManager(layoutManager1);
    }
    private void UIListeners(){
        loadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until the featured list has loaded with at least one product;
                // this also guarantees that showProductInView has already created the adapter that
                // getProduct_List2 refreshes.
                if(product_data==null || product_data.getProduct()==null || product_data.getProduct().size()==0) return;
                // The id of the last loaded product serves as the paging cursor: if 12 products
                // are shown, the twelfth product's id is sent and the server returns the ones
                // after it.
                id = product_data.getProduct().get(product_data.getProduct().size()-1).getProduct_id();
                getProduct_List2(id);
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the saved category to "0" and starts a fresh instance of this screen on
                // top of the current one.
                PrefUtils.setCat_ID("0", NavigationActivity.this);
                Intent intent = new Intent(NavigationActivity.this, NavigationActivity.class);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferFriend();
            }
        });
        contact_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(NavigationActivity.this,ContactUsActivity.class);
                // CLEAR_TOP removes any activities above an existing ContactUsActivity in the
                // task, and NEW_TASK is added with it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same row serves as both login and logout; the branch follows the label text
                // that onResume set from the stored user.
                if(loginLogout.getText().toString().equalsIgnoreCase("login")){
                    Intent intent=new Intent(NavigationActivity.this,OTPActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // OTPActivity receives "from" set to "logout" and the EXIT flag on both the
                    // login and the logout paths.
                    intent.putExtra("from","logout");
                    intent.putExtra("EXIT", true);
                    startActivity(intent);
                }else {
                    // A confirmation dialog is shown only when a stored user exists; with no
                    // stored user, the login state is cleared and the login screen opens at once.
                    if(PrefUtils.getUser(NavigationActivity.this)!=null)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
                        builder.setTitle(NavigationActivity.this.getResources().getString(R.string.app_name));
                        builder.setMessage("Are you sure you want to Logout this application?")
                                .setCancelable(false)
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // The login flag and the stored user are cleared
                                                // before OTPActivity starts, so the next onResume of
                                                // this screen shows "Login".
                                                PrefUtils.setlogin("", NavigationActivity.this);
                                                PrefUtils.clearUser(NavigationActivity.this);
                                                Intent intent=new Intent(NavigationActivity.this,OTPActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra("from","logout");
                                                intent.putExtra("EXIT", true);
                                                startActivity(intent);
                                            }
                                        })
                                .setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Choosing No only closes the dialog; the stored
                                                // user is kept.
                                                dialog.cancel();
                                            }
                                        });
                        AlertDialog alert = builder.create();
                        alert.show();

                    }else {
                        PrefUtils.setlogin("", NavigationActivity.this);
                        PrefUtils.clearUser(NavigationActivity.this);
                        Intent intent=new Intent(NavigationActivity.this,OTPActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("from","logout");
                        intent.putExtra("EXIT", true);
                        startActivity(intent);
                    }
                }
            }
        });

        cart_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing cart and a cart with zero items are treated alike and show the custom
                // toast instead of opening the cart.
                if(PrefUtils.getCartList(NavigationActivity.this)==null||PrefUtils.getCartList(NavigationActivity.this).getCartListArrayList().size()==0)
                {
                    CustomToast("Your Shopping Cart is empty");
                }else {
                    Intent intent = new Intent(NavigationActivity.this, CartActivity.class);
                    // Tells CartActivity which screen opened it.
                    intent.putExtra("from", Constants.ACTIVITY_NAVIGATION);
                    startActivity(intent);
                }
            }
        });

        order_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(NavigationActivity.this,HistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink();
            }
        });
        mButtonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavigationActivity.this, SearchProdActivity.class);
                startActivity(intent);
                // finish() removes this screen from the back stack once the search screen starts.
                finish();
            }
        });

        mImageViewOffer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile opens the same category listing; the category travels through the
                // "prefcategoryval" preference rather than an intent extra, so it is written
                // before startActivity.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                // catName1 is null until fetchCategory succeeds; a tap before that, or an empty
                // name from the server, stores an empty string instead of the previous tile's
                // value.
                if (catName1 != null && !catName1.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName1).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName2 and the second tile image.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName2 != null && !catName2.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName2).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName3.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName3 != null && !catName3.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName3).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName4.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName4 != null && !catName4.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName4).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName5.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName5 != null && !catName5.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName5).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName6.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName6 != null && !catName6.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName6).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName7.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName7 != null && !catName7.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName7).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        mImageViewOffer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first tile, paired with catName8.
                Intent intent = new Intent(NavigationActivity.this, ViewAllByCategoryActivity.class);

                if (catName8 != null && !catName8.equalsIgnoreCase("")) {
                    mPref.edit().putString("prefcategoryval", catName8).apply();
                } else {
                    mPref.edit().putString("prefcategoryval", "").apply();
                }

                startActivity(intent);
            }
        });

        viewAllFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both view-all links open the same product listing with no extras, so that screen
                // receives nothing from here to tell them apart.
                Intent intent = new Intent(NavigationActivity.this, ViewAllProdActivity.class);
                startActivity(intent);
            }
        });

        viewAllNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NavigationActivity.this, ViewAllProdActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer absorbs the first back press; only with the drawer closed does back ask
        // whether to leave.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder b = new AlertDialog.Builder(NavigationActivity.this);
            b.setTitle("Leave application?");
            b.setMessage("Are you sure you want to leave the application?");
            b.setIcon(R.mipmap.ic_launcher);
            b.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity exists on the Activity class from API 16; older devices use
                    // the support library version.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finishAffinity();
                    } else {
                        ActivityCompat.finishAffinity(NavigationActivity.this);
                    }
                    // After every activity in the task is finished, the task is sent to the
                    // background and the process is ended, so nothing of the app keeps running
                    // after YES.
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            });

            b.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });

            b.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer menu item only closes the drawer; navigation happens through the row
        // listeners set in UIListeners.
        int id = item.getItemId();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    private void getCat_List() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        try{
            loading.show();
        }
        catch (Exception e){

        }
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        retrofitInterface.Get_catlist("go", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                try {
                    JSONObject jObj = new JSONObject( fromServer );
                    status= jObj.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    Gson gson = new GsonBuilder().create();
                    category_data = gson.fromJson(fromServer, Category_Data.class);
                    PrefUtils.setcategory_Data(category_data,NavigationActivity.this);
                    listViewAdapter = new CustomListViewAdapter(NavigationActivity.this, category_data.getCategory());
                    cat_listview.setAdapter(listViewAdapter);
                    cat_listview.setFocusable(false);
                    cat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Cat_Id=category_data.getCategory().get(position).getCat_id();
                            PrefUtils.setCat_ID(Cat_Id,NavigationActivity.this);
                            drawer.closeDrawer(GravityCompat.START);
                            getProduct_List();
                        }
                    });
                    loading.dismiss();
                    getProduct_List();
                }else{
                    Toast.makeText(getApplicationContext(),
                            "No Products Available",
                            Toast.LENGTH_SHORT).show();
                    loading.dismiss();
                }
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                String error = retrofitError.toString();
                loading.dismiss();
            }
        });
    }

    private void getCat_List1() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        // Any exception from showing the dialog, for example when the window is no longer
        // attached, is swallowed so the request still goes out.
        try{
            loading.show();
        }
        catch (Exception e){

        }
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        // Loads the drawer's category list; the success path then always requests the featured and
        // new-arrivals strips.
        retrofitInterface.Get_catlist1("go", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                try {
                    JSONObject jObj = new JSONObject( fromServer );
                    status= jObj.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only a status of "1" builds the drawer list; any other status leaves the drawer
                // as it was.
                if(status.equals("1")){
                    Gson gson = new GsonBuilder().create();
                    category_dataArray = gson.fromJson(fromServer, Category_DataArray.class);
                    categoryAdapter = new CategoryAdapter(NavigationActivity.this, category_dataArray.getCategoryArrayList());
                    cat_listview.setAdapter(categoryAdapter);
                    cat_listview.setFocusable(false);
                    cat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped position is stored inside the category object as text,
                            // and the whole object is saved through PrefUtils, so the position
                            // reaches SubCategoryActivity through preferences rather than through
                            // the intent.
                            category_dataArray.setCategoryPosition("" + position);
                            PrefUtils.setcategory_Data(category_dataArray, NavigationActivity.this);
                            Intent intent = new Intent(NavigationActivity.this, SubCategoryActivity.class);
                            startActivity(intent);
                            // Both product strips are requested again after opening the
                            // sub-category screen, using the same fixed requests as at startup.
                            getProduct_List1();
                            getProduct_ListNewArrivals();
                        }
                    });
                    loading.dismiss();
                }
                // Runs whatever the status was, so the dialog closes and the two product strips
                // are requested even when the category list could not be used. Only a network
                // failure skips them.
                loading.dismiss();
                getProduct_List1();
                getProduct_ListNewArrivals();
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                String error = retrofitError.toString();
                loading.dismiss();
            }
        });
    }

    private void getProduct_List() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        try{
            loading.show();
        }
        catch (Exception e){

        }
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        retrofitInterface.Get_prolist(Cat_Id, "go", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                try {
                    JSONObject jObj = new JSONObject( fromServer );
                    status= jObj.getString("status");
                    total= jObj.getString("total");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    Gson gson = new GsonBuilder().create();
                    product_data = gson.fromJson(fromServer, Product_Data.class);
                    PrefUtils.setProduct_Data(product_data,NavigationActivity.this);
                    if(product_data.getProduct()!= null && product_data.getProduct().size()>0) {
                        showProductInView();
                    } else {
                        Toast.makeText(NavigationActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                    loadmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(product_data==null || product_data.getProduct()==null || product_data.getProduct().size()==0) return;
                            id = product_data.getProduct().get(product_data.getProduct().size()-1).getProduct_id();
                        }
                    } );
                    if(total.equalsIgnoreCase(""+product_data.getProduct().size()))
                    {
                        loadmore.setVisibility(View.GONE);
                    }
                }
                loading.dismiss();
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                String error = retrofitError.toString();
                loading.dismiss();
            }
        });
    }
    private void showProductInView() {
        // The third argument tells the adapter which strip it serves: 0 here for featured, 1 for
        // new arrivals.
        adapterViewAndroid = new CustomGridViewAdapterRecyclerView(NavigationActivity.this,product_data.getProduct(),0);
        gridView.setAdapter(adapterViewAndroid);
        gridView.setFocusable(false);
    }

    /**
     * cat1 and cat2 are sent unchanged with every load-more request, next to category.
     */
    String cat1;
    String cat2="";
    /**
     * Fetches the page after lastId and appends it to the featured strip instead of replacing it.
     */
    private void getProduct_List2(String lastId) {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        try{
            loading.show();
        }
        catch (Exception e){

        }
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        retrofitInterface.Get_prolist_load(category,cat1,cat2,"",lastId, "go", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                try {
                    JSONObject jObj = new JSONObject( fromServer );
                    status= jObj.getString("status");
                    total= jObj.getString("total");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    Gson gson = new GsonBuilder().create();
                    product_data2 = gson.fromJson(fromServer, Product_Data1.class);
                    // The new page is appended to the existing featured list, and the merged list
                    // is saved to PrefUtils in place of the previous one.
                    product_data.getProduct().addAll(product_data2.getProduct());
                    PrefUtils.setProduct_Data(product_data,NavigationActivity.this);
                    // total and the loaded size are compared as text: with total "24", 12 shown
                    // and a page of 12, the size becomes 24 and the button hides; with a page of 8
                    // it is 20 and the button stays visible.
                    if(total.equalsIgnoreCase(""+product_data.getProduct().size()))
                    {
                        loadmore.setVisibility(View.GONE);
                    } else {
                        loadmore.setVisibility(View.VISIBLE);
                    }
                    // The adapter created in showProductInView is refreshed in place, so the strip
                    // keeps its scroll position.
                    adapterViewAndroid.notifyDataSetChanged();
                }
                loading.dismiss();
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                String error = retrofitError.toString();
                loading.dismiss();
            }
        });
    }
    /**
     * Loads the featured products into the first strip, replacing any list and adapter from an
     * earlier call.
     */
    private void getProduct_List1() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        try{
            loading.show();
        }
        catch (Exception e){

        }
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        retrofitInterface.FeaturedProducts("start", new Callback<Response>() {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void success(Response response, Response response2) {
        // Logs the raw response body at error level before parsing.
        Log.e("status",new String(((TypedByteArray)response.getBody()).getBytes()));
        TypedByteArray typedBytes = (TypedByteArray)response.getBody();
        String fromServer = new String(typedBytes.getBytes());
        try {
            JSONObject jObj = new JSONObject( fromServer );

            status= jObj.getString("status");
            Log.e("Response", "" + status);
            total= jObj.getString("total");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(status.equals("1")){
            Gson gson = new GsonBuilder().create();
            // product_data is replaced even when the response holds no products; the load-more
            // guard then returns early until a non-empty list arrives.
            product_data = gson.fromJson(fromServer, Product_Data.class);
            PrefUtils.setProduct_Data(product_data,NavigationActivity.this);
            // The strip is rebuilt only for a non-empty list; otherwise a toast appears and the
            // strip keeps whatever it showed before.
            if(product_data.getProduct()!= null && product_data.getProduct().size()>0) {
                showProductInView();
                adapterViewAndroid = new CustomGridViewAdapterRecyclerView(NavigationActivity.this,product_data.getProduct(),0);
                gridView.setAdapter(adapterViewAndroid);
                gridView.setFocusable(false);
            } else {
                Toast.makeText(NavigationActivity.this, "No data found", Toast.LENGTH_SHORT).show();
            }
        }
        // The shared dialog is dismissed on both paths, so it closes even when the status was not
        // "1".
        loading.dismiss();
    }
    @Override
    public void failure(RetrofitError retrofitError) {
        String error = retrofitError.toString();
        Log.d("error", error);
        loading.dismiss();
    }
});
    }
    private void ReferFriend() {
        // Opens the system chooser with the app name as its title; the store address goes both in
        // the subject and after the greeting in the body text.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=galdevex.com&hl=en");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi ! I thought you would be interested in this." + " \n " +  "https://play.google.com/store/apps/details?id=galdevex.com&hl=en");
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
    }

    private void openLink() {
        try {
            // The market scheme opens an installed store app; ActivityNotFoundException means no
            // app handles it, and the same page is then opened through the web address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myrealket")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myrealket")));
        }
    }
    /**
     * Shows a toast built from a custom layout, with the launcher icon and the given text,
     * centered vertically; it is used for the empty-cart message.
     */
    protected void CustomToast(String text){
        // Inflate the Layout
        LayoutInflater inflater=getLayoutInflater();
        // Root ViewGroup
        View layout=inflater.inflate(R.layout.toast_custom, (ViewGroup) findViewById(R.id.toast_layout_root));
        // Get Image View of layout
        ImageView image = (ImageView) layout.findViewById(R.id.image);
        // Set image to ImageView
        image.setImageResource(R.mipmap.ic_launcher);
        // Get TextView of layout
        TextView txtMsg = (TextView) layout.findViewById(R.id.text);
        // The text is set on the inflated layout before the toast receives it as its view.
        txtMsg.setText(text);
        // Create the Toast Object
        Toast toast=new Toast(getApplicationContext());
        // Set Toast Gravity
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Set Toast duration
        toast.setDuration(Toast.LENGTH_SHORT);
        // Set the Layout for the Toast
        toast.setView(layout);
        // Show Toast
        toast.show();
    }
    /**
     * Sets the toolbar badge to the number of stored cart items, for example "3" for three items,
     * or "0" when no cart has been saved; called from onCreate and from every onResume.
     */
    public void tool()
    {
        CartListArray cartListArray = PrefUtils.getCartList(NavigationActivity.this);
        if (PrefUtils.getCartList(NavigationActivity.this)!=null) {
            count = (TextView) toolbar.findViewById(R.id.count);
            count.setText(""+cartListArray.getCartListArrayList().size());
        } else {
            count = (TextView) toolbar.findViewById(R.id.count);
            count.setText("0");
        }
    }

    private void get_userlogin() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        retrofitInterface.Login("user@mail.example","YOUR_PASSWORD", "go", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                jObj = null;
                try {
                    jObj = new JSONObject( fromServer );
                    status= jObj.getString("status");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    Gson gson = new GsonBuilder().create();
                    User user = gson.fromJson(fromServer, User.class);
                    PrefUtils.setuser(user,NavigationActivity.this);
                    PrefUtils.setlogin("0",NavigationActivity.this);
                }
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                String error = retrofitError.toString();
            }
        });
    }

    private void fetchCategory() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        // Loads the eight category tiles: one image path and one category name for each tile.
        retrofitInterface.fetchCategoryImages("start",new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {

                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                JSONObject jObj = null;
                try {
                    jObj = new JSONObject( fromServer );
                    status= jObj.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    try {
                        // All eight image keys are read before any name, so a missing image key
                        // stops the block before any name is stored or any image is loaded.
                        String img1 = jObj.getString("img1");
                        String img2 = jObj.getString("img2");
                        String img3 = jObj.getString("img3");
                        String img4 = jObj.getString("img4");
                        String img5 = jObj.getString("img5");
                        String img6 = jObj.getString("img6");
                        String img7 = jObj.getString("img7");
                        String img8 = jObj.getString("img8");
                        // Names are assigned one by one: if cat5_name is missing, catName1 to
                        // catName4 keep their new values, catName5 to catName8 stay as before, and
                        // no tile image is loaded.
                        catName1 = jObj.getString("cat1_name");
                        catName2 = jObj.getString("cat2_name");
                        catName3 = jObj.getString("cat3_name");
                        catName4 = jObj.getString("cat4_name");
                        catName5 = jObj.getString("cat5_name");
                        catName6 = jObj.getString("cat6_name");
                        catName7 = jObj.getString("cat7_name");
                        catName8 = jObj.getString("cat8_name");
                        // The path is appended to the image host address; the launcher icon shows
                        // as a placeholder until the download finishes, and an empty path leaves
                        // the tile as defined in the layout.
                        if(img1!=null && !img1.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img1).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer1, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the second tile image.
                        if(img2!=null && !img2.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img2).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer2, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the third tile image.
                        if(img3!=null && !img3.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img3).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer3, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the fourth tile image.
                        if(img4!=null && !img4.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img4).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer4, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the fifth tile image.
                        if(img5!=null && !img5.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img5).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer5, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the sixth tile image.
                        if(img6!=null && !img6.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img6).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer6, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the seventh tile image.
                        if(img7!=null && !img7.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img7).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer7, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Same loading as the first tile, for the eighth tile image.
                        if(img8!=null && !img8.equals("")) {
                            Picasso.with(getApplicationContext()).load("http://store.example/" + img8).placeholder(R.mipmap.ic_launcher).into(mImageViewOffer8, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A failed tile request leaves every tile with its layout image and every catName
                // value unchanged.
                String error = retrofitError.toString();
            }
        });
    }

    /**
     * Loads the new-arrivals strip with its own dialog, since this request runs alongside the
     * featured request started at the same moment.
     */
    private void getProduct_ListNewArrivals() {
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://shop.store.example")
                .build();
        try{
            loadingNewArr.show();
        }
        catch (Exception e){

        }
        RetrofitInterface retrofitInterface = restAdapter.create(RetrofitInterface.class);
        retrofitInterface.NewArrivals("start", new Callback<Response>() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void success(Response response, Response response2) {
                Log.e("status",new String(((TypedByteArray)response.getBody()).getBytes()));
                TypedByteArray typedBytes = (TypedByteArray)response.getBody();
                String fromServer = new String(typedBytes.getBytes());
                try {
                    JSONObject jObj = new JSONObject( fromServer );

                    status= jObj.getString("status");
                    Log.e("Response", "" + status);
                    total= jObj.getString("total");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(status.equals("1")){
                    Gson gson = new GsonBuilder().create();
                    product_data1 = gson.fromJson(fromServer, Product_Data.class);
                    // Saved to the same PrefUtils product slot that the featured request writes,
                    // so the stored list is whichever of the two responses arrived last.
                    PrefUtils.setProduct_Data(product_data1,NavigationActivity.this);
                    if(product_data1.getProduct()!= null && product_data1.getProduct().size()>0) {
                        // Passes 1 as the adapter's strip flag, where the featured strip passes 0.
                        newArrivalsAdapter = new CustomGridViewAdapterRecyclerView(NavigationActivity.this,product_data1.getProduct(),1);
                        newArrivals.setAdapter(newArrivalsAdapter);
                        newArrivals.setFocusable(false);
                    } else {
                        Toast.makeText(NavigationActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismissed whatever the status was, so this dialog never stays open after a
                // response.
                loadingNewArr.dismiss();
            }
            @Override
            public void failure(RetrofitError retrofitError) {
                String error = retrofitError.toString();
                Log.d("error", error);
                loadingNewArr.dismiss();
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the runtime to run garbage collection after the framework has handled the
        // low-memory notice.
        System.gc();
    }
}
