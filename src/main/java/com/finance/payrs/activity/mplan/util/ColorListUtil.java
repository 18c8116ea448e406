/*
 * Lazily created shared palette that picks a random colour from the color_list_for_userimg_back
 * integer array. The first Activity passed in supplies the application context, and later calls
 * reuse the same instance and array.
 */
package com.finance.payrs.activity.mplan.util;

import android.app.Activity;
import android.content.Context;

import com.finance.payrs.R;

import java.util.Random;

public class ColorListUtil
{
    /**
     * Created once on first getInstance and never replaced, so later Activity arguments are
     * ignored.
     */
    private static ColorListUtil colorListUtil;

    private final Random rn = new Random();
    private int[] colors;
    private int max;
    private int min;
    private Context context;

    public ColorListUtil(Activity activity) {
        context = activity.getApplicationContext();
        colors = context.getResources().getIntArray(R.array.color_list_for_userimg_back);
        max = colors.length;
        min = 0;
    }

    public static ColorListUtil getInstance(Activity activity){
        if (colorListUtil == null){
            colorListUtil = new ColorListUtil(activity);
        }
        return colorListUtil;
    }

    public int getRandomColorResource(){
        // Index is in [0, colors.length); an empty colour array would make Random.nextInt throw
        // IllegalArgumentException.
        return colors[rn.nextInt(max - min + 0) + min];
    }
}
