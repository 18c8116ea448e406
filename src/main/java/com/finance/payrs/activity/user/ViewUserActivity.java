/*
 * Shows users fetched from the backend in a RecyclerView. onCreate reads "roleid" from the intent.
 * "-1" means a single-user search using the "paramserch" extra, sent through viewOneUser. Any
 * other value lists users for that role through viewUser. Both requests carry the session's
 * "userid" and "pass" from SessionManager and show the progress spinner while in flight. On
 * success each builds a fresh ViewUserRecyclerAdapter over the returned list. showProgress
 * switches between the list container and the spinner, and onDestroy detaches drawable callbacks
 * across the whole view tree.
 */
package com.finance.payrs.activity.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.adapter.recycleradapter.ViewUserRecyclerAdapter;
import com.finance.payrs.dialog.MyBottomSheetUserFragment;
import com.finance.payrs.dialog.SearchDialog;
import com.finance.payrs.model.AdvancedSearchUser;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.UserDetails;
import com.finance.payrs.model.ViewUser;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.utils.SessionManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewUserActivity extends AppCompatActivity {
    private static final int ADD_ACTION_POSITION = 4;
    private static final String TAG = MainActivity.class.getSimpleName();
    private APIService apiService;
    /**
     * Holds the list last returned by viewUser; it starts empty and is replaced, not appended to,
     * on each successful response.
     */
    private List<UserDetails> userDetails = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    private ViewUserRecyclerAdapter mAdapter;
    /**
     * roleid comes from the launching intent and decides which request onCreate sends; paramserch
     * is read only when roleid is "-1".
     */
    private String roleid,paramserch;

    @BindView(R.id.fab_adduser)
    FloatingActionButton fab_adduser;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.overlay)
    SpeedDialOverlayLayout speedDialOverlayLayout;

    @BindView(R.id.layoutuser)
    RelativeLayout layoutuser;

    @BindView(R.id.textfilter)
    TextView textfilter;

    @BindView(R.id.userlist)
    RecyclerView userlist;

    @BindView(R.id.report_progress)
    ProgressBar report_progress;

    /**
     * Assigned only inside viewUser, when the returned list has more than ten users with role id
     * "4".
     */
    private Drawable drawable;

    /**
     * Session details from SessionManager; the "userid" and "pass" entries supply the credentials
     * sent with every request from this screen.
     */
    private HashMap<String, String> hashMap;


    /**
     * Runs after super.onDestroy and walks the root view "viewuseract", so background drawables
     * drop their callback references to views before garbage collection is requested.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        View view = findViewById(R.id.viewuseract);
        unbindDrawables(view);
        System.gc();
    }

    /**
     * Depth-first. It clears each view's background drawable callback, recurses into the children,
     * and only then removes them. Children are handled before removal so getChildCount stays valid
     * during the loop. AdapterView subclasses are not descended into because AdapterView rejects
     * removeAllViews with UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible in the toolbar installed by setupToolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled cases break and fall through to the superclass call, so the superclass
        // result is always what is returned.
        switch (item.getItemId()) {

            case R.id.action_refresh:
                apiService = RetrofitClient.getApiService();
                break;
            case R.id.action_search:
                SearchDialog mDialog = new SearchDialog(ViewUserActivity.this);
                mDialog.show();
                // The background is made transparent after show(), so only the dialog layout's own
                // shape is drawn; requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_user);
        ButterKnife.bind(this);
        initSpeedDial();
        setupToolbar(getString(R.string.user));

        // Must be set before viewOneUser or viewUser runs, since both enqueue their call on it.
        apiService = RetrofitClient.getApiService();

        // Treated as required: equals is called on it next, so an intent without "roleid" throws
        // NullPointerException here.
        roleid = getIntent().getStringExtra("roleid");
        hashMap = new SessionManager(getApplicationContext()).getUserDetails();


        if(roleid.equals("-1")){
            paramserch = getIntent().getStringExtra("paramserch");
            Log.d("paramserch",paramserch);
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")
            ), new AdvancedSearchUser(paramserch)));
            Log.d("paramserch",requestApi.getRequestInput().getAdvancedSearchUser().getMobile());
            viewOneUser(requestApi);
        }
        else {
            // For a role listing, the logged-in user's own id goes into ViewUser together with the
            // requested roleid.
            viewUser(new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"), hashMap.get("pass")
            ), new ViewUser(hashMap.get("userid"), roleid))));
        }

        fab_adduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent             = new Intent(ViewUserActivity.this,AddUserActivity.class);
                startActivity(intent);


            }
        });

        textfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet is created with argument 1 and shown with its own tag as the
                // fragment tag.
                MyBottomSheetUserFragment bottomSheetDialogFragment    = MyBottomSheetUserFragment.newInstance(1);
                bottomSheetDialogFragment.setAllowEnterTransitionOverlap(true);
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());



            }
        });


    }

    private void initSpeedDial() {
    }

    private void showToast( String message) {
        Toast toast1 = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast1.show();
    }

    /**
     * Installs the toolbar as the action bar so the menu from onCreateOptionsMenu appears in it;
     * the back arrow simply finishes this activity.
     */
    protected void setupToolbar(String toolbartitle) {
        toolbar.setTitle(toolbartitle);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Posts the search request. On HTTP 200, a status of "0" shows a "user does not exists" toast,
     * and any other status lists the returned users in a vertical LinearLayoutManager. On a
     * non-200 response the error body text is shown through showCustomAlert. Any exception inside
     * the handler, such as a null body or a failed read of the error stream, is only logged.
     */
    private void viewOneUser(RequestApi requestApi) {

        Log.e(TAG, "viewOneUser: Request "+new Gson().toJson(requestApi.getRequestInput().getAdvancedSearchUser()));
        showProgress(true);

        apiService.viewOneUser(LoginActivity.contentype, requestApi).enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(@NonNull Call<ViewUser> call, @NonNull Response<ViewUser> response) {
                Log.e(TAG, "onResponse: Response"+new Gson().toJson(response.body()));
                // The spinner is hidden before any branch runs, so the list container becomes
                // visible again even when the response is an error.
                showProgress(false);
                 try
                 {
                     if (response.code() == HttpURLConnection.HTTP_OK) {
                         if (response.body().getStatus().equals("0")) {
                             Toast.makeText(ViewUserActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                         } else {

                             // This local list shadows the field, so a search result never
                             // replaces the userDetails field that viewUser maintains.
                             ArrayList<UserDetails> userDetails = response.body().getUsers();

                             mAdapter = new ViewUserRecyclerAdapter(ViewUserActivity.this, userDetails);
                             RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                             userlist.setLayoutManager(mLayoutManager);
                             userlist.setItemAnimator(new DefaultItemAnimator());
                             userlist.setAdapter(mAdapter);
                         }
                     }
                     else {
                         // string() reads the error stream to its end, so this is the one place
                         // its text can be read.
                         String error = response.errorBody().string();
                         Log.e(TAG, "onResponse: Error"+new Gson().toJson(response.errorBody()));
                         LoginActivity.showCustomAlert(error, getApplicationContext(), getLayoutInflater());
                     }

                 }catch (Exception e){
                      Log.e("error",String.valueOf(e));
                 }
            }

            @Override
            public void onFailure(@NonNull Call<ViewUser> call, @NonNull Throwable t) {
                showProgress(false);
                showToast(String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Requests the users for a role. On HTTP 200 with status "1" (compared ignoring case), it
     * stores the users in the field and shows them with a fresh adapter. Any other status shows
     * "Operators does not exist". A non-200 response is shown using the text from
     * RetrofitClient.errorText.
     */
    private void viewUser(RequestApi requestApi) {

        showProgress(true);

        apiService.viewUser(LoginActivity.contentype, requestApi).enqueue(new Callback<ViewUser>() {
            @Override
            public void onResponse(@NonNull Call<ViewUser> call, @NonNull Response<ViewUser> response) {
                showProgress(false);
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        if (response.body().getStatus().equalsIgnoreCase("0")) {
                            Toast.makeText(ViewUserActivity.this, "user does not exists", Toast.LENGTH_SHORT).show();
                        } else {

                            boolean check = false;
                            ArrayList<UserDetails> userDetails = response.body().getUsers();
                            // The response list replaces the field, so the adapter created below
                            // and later code share the same list instance.
                            ViewUserActivity.this.userDetails = userDetails;
                            Log.d(TAG, "onResponse: "+ViewUserActivity.this.userDetails.size());

                            // A GridLayoutManager with a span count of 1 lays the rows out in a
                            // single column, like a linear list.
                            mLayoutManager = new GridLayoutManager(ViewUserActivity.this, 1);
                            userlist.setLayoutManager(mLayoutManager);
                            userlist.setItemAnimator(new DefaultItemAnimator());


                                mAdapter = new ViewUserRecyclerAdapter(ViewUserActivity.this, ViewUserActivity.this.userDetails);
                                userlist.setAdapter(mAdapter);
                             mAdapter.notifyDataSetChanged();
                             int count=0;
                                // Counts users whose role id is "4"; check turns true once the
                                // count passes 10. For example, eleven such users set it and ten
                                // do not.
                                for(UserDetails userDetails1 : userDetails)
                                {
                                    if(userDetails1.getRoleId().equals("4"))
                                    {
                                        count++;
                                        if(count>10)
                                        {
                                            check = true;
                                        }
                                    }
                                }

                             if(check==true)
                             {
                                 drawable = AppCompatResources.getDrawable(ViewUserActivity.this, R.drawable.ic_add_white_24dp);

                             }

                        }
                    }
                    else {
                        LoginActivity.showCustomAlert("Operators does not exist", getApplicationContext(), getLayoutInflater());
                    }
                }
                else {

                    String error = RetrofitClient.errorText(response);
                    LoginActivity.showCustomAlert(error, getApplicationContext(), getLayoutInflater());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ViewUser> call, final @NonNull Throwable t) {
                showProgress(false);
                showToast(String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Visibility is set both right away and again in onAnimationEnd. Each call replaces the
     * previous animator listener, so when calls overlap, only the latest show value is applied at
     * the end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Fades the user list out and the progress spinner in, or the reverse.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        layoutuser.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutuser.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutuser.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
        report_progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                report_progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });

    }


}
