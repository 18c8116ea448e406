/*
 * Shows the selectable languages and switches the app to the one the user taps. A tap saves the
 * language, sets the app-level resource locale, then translates six saved profile fields one at a
 * time. Each translation's callback starts the next. The fields `strings`, `trantext`, `i` and
 * `translating` carry the state through the chain. When all six succeed, the translated values are
 * stored and `MainActivity` restarts. A non-200 reply or a network failure stops the chain, hides
 * the progress bar and shows an alert.
 */
package com.finance.payrs.adapter.recycleradapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.payrs.R;
import com.finance.payrs.activity.LoginActivity;
import com.finance.payrs.activity.MainActivity;
import com.finance.payrs.model.Constants;
import com.finance.payrs.model.Language;
import com.beltabex.bean.LanguageBean;
import com.finance.payrs.retrofit.RetrofitLanguageApiClient;
import com.finance.payrs.utils.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LagItemRecyclerAdpater extends RecyclerView.Adapter<LagItemRecyclerAdpater.ViewHolder> {


    /**
     * One row per language; the clicked row's position picks the language whose name, code and
     * session entry are used.
     */
    private final ArrayList<Language> langs;
    private ProgressBar progressBar;
    /**
     * Index of the field being translated, which is also the count of translations received so
     * far; it is reset from the `c` argument on each request.
     */
    public int i = 0;
    private Activity activity;
    private Locale myLocale;
    /**
     * Translated values in the same order as `strings`; a new list is made on every tap, so a
     * failed chain's partial results are not reused.
     */
    private ArrayList<String> trantext = new ArrayList<String>();
    /**
     * Set true before the first request and cleared only on error or failure; the success path
     * ends by finishing the activity.
     */
    private boolean translating = false;
    /**
     * Source values in fixed order: name, firmname, country, state, city, address.
     */
    private ArrayList<String> strings;
    private SessionManager sessionManager;
    private HashMap<String, String> hashMap;
    private String trans_text;

    public LagItemRecyclerAdpater(Activity activity, ArrayList<Language> langs, ProgressBar progressBar) {
        this.activity = activity;
        this.langs = langs;
        this.progressBar = progressBar;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lang_list_layout, parent, false);


        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.itemname.setText(langs.get(position).getLang_name());

        // Recreated on every bind, so a click reads the user-details map from the most recent
        // bind.
        sessionManager = new SessionManager(activity);
        hashMap = sessionManager.getUserDetails();

        holder.vGlobalMenuHeader.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {

                // Ignores taps while a chain is running, because a second chain would share `i`
                // and `trantext` with the first.
                if (translating) {
                    return;
                }

                // The language is saved before any translation, so it stays saved even if the
                // chain later fails.
                sessionManager.updateLang(langs.get(position));

                Resources res = activity.getApplicationContext().getResources();
                // Change locale settings in the app.
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = new Locale(langs.get(position).getLang_code());
                res.updateConfiguration(conf, dm);

                // The index in this list is the `c` passed to `translateText` and the position in
                // `trantext`, so the order must stay the same for `updateUserDetail`.
                strings = new ArrayList<>();
                strings.add(hashMap.get("name"));
                strings.add(hashMap.get("firmname"));
                strings.add(hashMap.get("country"));
                strings.add(hashMap.get("state"));
                strings.add(hashMap.get("city"));
                strings.add(hashMap.get("address"));


                trantext = new ArrayList<String>();
                translating = true;
                translateText(strings.get(0), langs.get(position).getLang_code(), 0);
            }
        });

    }

    /**
     * Requests one translation of `s` into `locale`. On a 200 reply it appends the first returned
     * text, advances `i` and requests `strings.get(i)`, until `i` reaches 6. Example: the call
     * with `c` = 5 succeeds, `i` becomes 6, and the results are saved and `MainActivity` is
     * launched.
     */
    private void translateText(final String s, final String locale, final int c) {

        showProgress(true);


        Map<String, String> map = new HashMap<String, String>();
        map.put("key", Constants.key);
        map.put("text", s);
        map.put("lang", locale);
        map.put("format", "plain");

        // Keeps the shared counter in step with the element being requested.
        i = c;

        RetrofitLanguageApiClient.getApiService().translateText(LoginActivity.contentype, map).enqueue(new Callback<LanguageBean>() {
            @Override
            public void onResponse(Call<LanguageBean> call, Response<LanguageBean> response) {


                if (response.code() == 200) {
                    // Only the first entry of the returned text list is kept.
                    trans_text = response.body().getText().get(0);

                    trantext.add(trans_text);


                    i = i + 1;

                    // 6 matches the number of entries added to `strings`; the chain stops here.
                    if (i == 6) {
                        sessionManager.updateUserDetail(trantext);

                        Intent intent = new Intent(activity, MainActivity.class);
                        // CLEAR_TOP drops activities above an existing `MainActivity` in the task;
                        // the current activity is then finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        showProgress(false);
                        activity.startActivity(intent);
                        activity.finish();

                    } else {
                        translateText(strings.get(i), locale, i);
                    }


                } else {
                    // The chain stops at the failed field; with `translating` cleared, the next
                    // tap starts again from field 0.
                    translating = false;
                    showProgress(false);
                    LoginActivity.showCustomAlert("Exception", activity.getApplicationContext(), activity.getLayoutInflater());
                }


            }

            @Override
            public void onFailure(Call<LanguageBean> call, Throwable t) {
                translating = false;
                showProgress(false);
                LoginActivity.showCustomAlert("Exception", activity.getApplicationContext(), activity.getLayoutInflater());

            }
        });


    }

    @Override
    public int getItemCount() {
        return langs.size();
    }

    /**
     * Fades the bar's alpha to 1 or 0 over the platform short animation time. Visibility is set
     * both before the fade and again when it ends.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = 0;
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            shortAnimTime = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);

            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            progressBar.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);

                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Caches the language name text and the tappable header of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public TextView itemname;
        public LinearLayout vGlobalMenuHeader;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            itemname = (TextView) view.findViewById(R.id.itemname);
            vGlobalMenuHeader = (LinearLayout) view.findViewById(R.id.vGlobalMenuHeader);

        }

    }
}
