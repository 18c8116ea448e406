/*
 * Builds the home screen in several steps. It applies the user's saved language to the app
 * resources and shows the stored balance. It also fills two RecyclerViews with labelled entries: a
 * single sideways-scrolling row of four services and a four-column grid of fourteen actions. Every
 * value it uses comes from SessionManager's user map: the language code, balance, credentials and
 * "wlid". A news message is requested asynchronously; English text goes straight to the second
 * text view, while any other language is first sent to a translation service and the translated
 * result is shown there instead.
 */
package com.finance.payrs.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.adapter.recycleradapter.CustomAdapterRecharge;
import com.finance.payrs.model.Authentication;
import com.finance.payrs.model.Constants;
import com.beltabex.bean.LanguageBean;
import com.finance.payrs.model.News;
import com.finance.payrs.model.RequestApi;
import com.finance.payrs.model.RequestInput;
import com.finance.payrs.model.ResponceOutput;
import com.finance.payrs.retrofit.APIService;
import com.finance.payrs.retrofit.RetrofitClient;
import com.finance.payrs.retrofit.RetrofitLanguageApiClient;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener {
    public ArrayList<String> list1 = new ArrayList<>();

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * List order follows the id order, so index 0 is the balance label and index 1 is the news
     * line.
     */
    @BindViews({R.id.texttotal,R.id.someTextView})
    List<TextView> textViews;
    /**
     * Index 0 is the service row and index 1 is the payment grid.
     */
    @BindViews({R.id.my_recycler_view1,R.id.my_recycler_view3})
    List<RecyclerView> recyclerViews;

    private SessionManager sessionManager;
    private HashMap<String, String> hm;
    private APIService apiService;
    Toolbar toolbar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private static final int MY_SOCKET_TIMEOUT_MS = 50000;
    GridLayoutManager gridLayoutManager;
    /**
     * The field is static, so it is shared by every instance; after onViewCreated it holds the
     * payment grid's adapter, because paymentGrid runs last.
     */
    private static RecyclerView.Adapter adapter;
    /**
     * serviceGrid and paymentGrid each assign a fresh list, so each adapter keeps its own entries.
     */
    private ArrayList<String> bal,productArrayList;

    private boolean checked;
    private String count, number;
    String flag;

    private ProgressDialog progressDialog;
    private Intent i;
    private Intent intent;


    private static final int CONTACT_PICKER_RESULT = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this,view);
        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Any exception here is printed and skipped. A missing "lang_code" makes the Locale
        // constructor throw NullPointerException, which leaves the configuration as it was.
        try {
            sessionManager = new SessionManager(getActivity().getApplicationContext());
            hm = sessionManager.getUserDetails();
            apiService = RetrofitClient.getApiService();

            // Apply the user's saved language to the app resources
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final Configuration configuration = this.getActivity().getApplicationContext().getResources().getConfiguration();
                final DisplayMetrics displayMetrics = this.getActivity().getApplicationContext().getResources().getDisplayMetrics();
                configuration.setLocale(new Locale(hm.get("lang_code")));
                // The application's resources are updated, so later getString calls, including the
                // grid labels below, use the chosen language.
                getActivity().getApplicationContext().getResources().updateConfiguration(configuration, displayMetrics);
            } else {
                final Configuration configuration = this.getActivity().getApplicationContext().getResources().getConfiguration();
                final DisplayMetrics displayMetrics = this.getActivity().getApplicationContext().getResources().getDisplayMetrics();
                configuration.locale = new Locale(hm.get("lang_code"));
                getActivity().getApplicationContext().getResources().updateConfiguration(configuration, displayMetrics);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The steps run in order inside one try, so a throw in an early step skips the rest; if hm
        // is null, nothing after the first call is shown.
        try {
            // For example, the acc_balance label followed by a space and the stored balance value.
            textViews.get(0).setText(String.format("%s %s", getString(R.string.acc_balance), hm.get("balance")));
            getNews();
            serviceGrid(view);
            paymentGrid(view);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id, password and "wlid" from the session as the news request. It relies on
     * apiService having been set in onViewCreated.
     */
    private void getNews() {
        SessionManager sessionManager=new SessionManager(getActivity());
        HashMap<String,String> hashMap=sessionManager.getUserDetails();
        Authentication authentication=new Authentication(hashMap.get("userid"),hashMap.get("pass"));
        News news=new News(hashMap.get("wlid"));
        RequestApi requestApi=new RequestApi(new RequestInput(authentication,news));
        apiService.getNews(LoginActivity.contentype,requestApi).enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // Only an HTTP 200 response with status "1" updates the screen; any other status
                // in a 200 body is ignored without a log entry.
                if (response.code() == 200){
                    if (response.body().getStatus().equals("1")){
                        // English news is shown as is, other languages are translated first
                        if ("en".equals(hashMap.get("lang_code"))){
                            Log.e("news",response.body().getNews().getNews());
                            textViews.get(1).setText(response.body().getNews().getNews());
                            // Horizontal scrolling and the selected state let a marquee-ellipsized
                            // TextView scroll its text.
                            textViews.get(1).setHorizontallyScrolling(true);
                            textViews.get(1).setSelected(true);
                        }else translateText(response.body().getNews().getNews(),hashMap.get("lang_code"));



                    }
                }else {
                    // Non-200 replies are only logged, so the news line keeps its layout text.
                    Log.e("news", "News request failed with status " + response.code());
                }
            }

            // Network failures are ignored, and the news line keeps its layout text.
            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {

            }
        });
    }

    /**
     * A horizontal grid with span count 1 makes a single row that scrolls sideways, and adapter
     * mode 1 renders the four service entries.
     */
    private void serviceGrid(View view) {



        gridLayoutManager = new GridLayoutManager(view.getContext().getApplicationContext(),
                1,
                LinearLayoutManager.HORIZONTAL,
                false);
        recyclerViews.get(0).setHasFixedSize(true);
        recyclerViews.get(0).setLayoutManager(gridLayoutManager);
        recyclerViews.get(0).setItemAnimator(new DefaultItemAnimator());
        productArrayList = new ArrayList<String>();
        productArrayList.add(getString(R.string.recharge));
        productArrayList.add("DMR");
        productArrayList.add(getString(R.string.aeps));
        productArrayList.add("IMPS");
        adapter = new CustomAdapterRecharge(productArrayList, getActivity(), 1);
        recyclerViews.get(0).setAdapter(adapter);
    }

    /**
     * Four spans laid out vertically place the fourteen entries in rows of 4, 4, 4 and 2. Adapter
     * mode 2 handles these actions, whose list order is the order they appear in.
     */
    private void paymentGrid(View view) {
        gridLayoutManager = new GridLayoutManager(view.getContext().getApplicationContext(),
                4,
                LinearLayoutManager.VERTICAL,
                false);
        recyclerViews.get(1).setHasFixedSize(true);
        recyclerViews.get(1).setLayoutManager(gridLayoutManager);
        recyclerViews.get(1).setItemAnimator(new DefaultItemAnimator());
        productArrayList = new ArrayList<String>();

        productArrayList.add(getString(R.string.to_contact));
        productArrayList.add(getString(R.string.add_balance));
        productArrayList.add(getString(R.string.balance_request));
        productArrayList.add(getString(R.string.utility_request));
        productArrayList.add(getString(R.string.add_user));
        productArrayList.add(getString(R.string.view_user));
        productArrayList.add(getString(R.string.imps_report));
        productArrayList.add(getString(R.string.complain));
        productArrayList.add(getString(R.string.recharge_report));
        productArrayList.add(getString(R.string.fund_trnas));
        productArrayList.add(getString(R.string.purch_reports));
        productArrayList.add(getString(R.string.transactipons));
        productArrayList.add(getString(R.string.aeps_report));
        productArrayList.add(getString(R.string.aeps_sattlement));

        adapter = new CustomAdapterRecharge(productArrayList, getActivity(), 2);
        recyclerViews.get(1).setAdapter(adapter);
    }


    /**
     * Sends the text, target language code, Constants.key and plain format as a form-like map,
     * then shows the first returned string.
     */
    private void translateText(String text,String lang_code){
        Map<String ,String> requestBody=new HashMap<>();
        requestBody.put("key",Constants.key);
        requestBody.put("text",text);
        requestBody.put("lang",lang_code);
        requestBody.put("format","plain");
        RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype,requestBody).enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {
                if (response.code() == 200) {
                    // Only the first entry of the returned text list is used, so the reply must
                    // contain at least one.
                    String translated = response.body().getText().get(0);
                    textViews.get(1).setText(translated);
                    textViews.get(1).setHorizontallyScrolling(true);
                    textViews.get(1).setSelected(true);
                } else {

                    // Non-200 replies show an alert instead of updating the news line.
                    LoginActivity.showCustomAlert("Exception", getActivity(), getLayoutInflater());
                }
            }

            // Failures are ignored, and the untranslated news is not shown as a fallback.
            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {

            }
        });
    }


    @Override
    public void onClick(View v) {

    }



}
