/*
 * Static helpers that convert between dp and px, read screen and status-bar sizes, switch
 * full-screen modes, detect a display notch, and resize or detach views. Most size readers take
 * DisplayMetrics from resources, while getRealScreenHeight and getRealScreenSize ask the default
 * Display through the WindowManager for the full physical size. getScreenHeightDp ties several
 * together: it applies full-screen flags, takes the real height, and subtracts the status bar only
 * when hasNotch reports a notch. hasNotch chains a cutout-insets check with reflective and
 * package-manager probes whose names come from StringDecoder.decode, and reflection errors they
 * catch count as no notch.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.util3.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtils {
    /**
     * Passed as the int argument to the reflected method in checkCutoutFlag, which gives the value
     * its meaning.
     */
    public static final int NOTCH_FLAG = 0x00000020;
    public static final int DISPLAY_FLAG = 0x00000008;

    /**
     * Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28; negative dp values
     * are truncated toward zero rather than rounded to nearest.
     */
    public static int dp2px(final Context context, final float dp) {
        final float scale = context.getResources().getDisplayMetrics().density; /*获得密度因子*/
        return (int) (dp * scale + 0.5f); /*四舍五入*/
    }

    /**
     * Changes the activity's system UI through setFullScreenFlags before measuring, and uses the
     * real display height. Example at density 3, 2400px tall, 96px status bar: with a notch
     * px2dp(2304) gives 768, without one px2dp(2400) gives 800.
     */
    public static float getScreenHeightDp(final Activity activity) {
        setFullScreenFlags(activity);
        final int screenHeightPx = getRealScreenHeight(activity);
        //屏幕高度减去状态栏高度为安全区域
        return hasNotch(activity) ? px2dp(activity, screenHeightPx - getStatusBarHeight(activity)) : px2dp(activity, screenHeightPx);
    }

    public static float getScreenWidthDp(final Context context) {
        final float density = context.getResources().getDisplayMetrics().density; //获得密度因子
        final int screenWidthPx = context.getResources().getDisplayMetrics().widthPixels; /*获取宽度*/
        // A zero or negative density falls back to 1 so the division stays finite; the added 0.5
        // stays in the returned float, so 1080px at density 3 returns 360.5.
        return (screenWidthPx / (density > 0f ? density : 1f)) + 0.5f;//四舍五入
    }

    /**
     * Looks up a dimension resource through the application context using name, type and package
     * strings from StringDecoder.decode; getIdentifier returns 0 when nothing matches, and that
     * gives a height of 0.
     */
    public static float getStatusBarHeight(final Context context) {
        final int resourceId = context.getApplicationContext().getResources()
          .getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return resourceId > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(resourceId) : 0f;
    }

    /**
     * Reads the resources DisplayMetrics, which can leave out system bar areas, unlike the Display
     * real metrics used by getRealScreenHeight.
     */
    public static int getScreenHeightPx(final Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getFullHeight(final Context context) {
        // Adds the status bar pixels to the resources height and truncates the float sum to int;
        // without the status bar resource it equals getScreenHeightPx.
        return (int)(getScreenHeightPx(context) + getStatusBarHeight(context));
    }

    public static int getScreenWidthPx(final Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(final Context context) {
        // Uses the given context's own resources, not the application context's as
        // getScreenWidthPx does; screenWidth and getWidth both delegate here.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(final Context context) {
        return getScreenWidth(context);
    }

    public static int getWidth(final Activity activity) {
        return getScreenWidth(activity);
    }

    /* 全屏：隐藏状态栏，内容铺到状态栏下；false 时恢复 */
    public static void setFullScreen(final Activity activity, final boolean fullScreen) {
        final Window window = activity.getWindow();
        // Passing !fullScreen lays content out behind the system bars while full screen, and fits
        // it inside them again on restore.
        WindowCompat.setDecorFitsSystemWindows(window, !fullScreen);
        final WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // Without a controller the method ends after the layout change, leaving the status bar's
        // visibility as it was.
        if (null == controller) return;
        if (fullScreen) {
            controller.hide(WindowInsetsCompat.Type.statusBars());
        } else {
            controller.show(WindowInsetsCompat.Type.statusBars());
        }
    }

    // 获得屏幕真实高度像素
    public static int getRealScreenHeight(final Context context) {
        // getRealMetrics covers the whole display including system decoration areas; the
        // WindowManager is fetched with a service name from StringDecoder.decode.
        final Display display = ((WindowManager) context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        // 包括虚拟按钮的屏幕高度
        return dm.heightPixels;
    }

    /* 获取真实屏幕大小，返回int[2], int [0] => width, int [1] => height */
    public static int[] getRealScreenSize(final Context context) {
        final int[] wh = new int[]{0,  0};
        // A null context returns {0, 0} instead of throwing.
        if (null == context)	{
            return wh;
        }
        final Display display = ((WindowManager) context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);

        wh[0] = dm.widthPixels;
        wh[1] = dm.heightPixels;
        return wh;
    }

    public static int getSystemPropertyInt(final String predict, final Activity activity) {
        // Stays 0 when isClassPresent is false or when any of the caught reflection errors occurs,
        // so 0 also means the lookup failed.
        int ret = 0;
        if (ScreenUtils.isClassPresent()) {
            try {
                Class<?> clazz = activity.getClassLoader()
                  .loadClass(StringDecoder.decode("", ""));

                // Looks up a method taking (String, int), invokes it with predict and 0, and
                // unboxes the Integer result into ret.
                Method method = clazz.getMethod(StringDecoder.decode("", ""), new Class[]{String.class, int.class});
                ret = (Integer) method.invoke(clazz, new String(predict), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static String normalizeName(final String name) {
        // Empty input gives an empty string, and so does a name containing neither search string;
        // only the first matching search string is replaced, at every occurrence.
        if (TextUtils.isEmpty(name))
            return "";

        final String replacement = StringDecoder.decode("", ""),
          replacement2 = StringDecoder.decode("", "");
        String ret = "";
        if (name.contains(StringDecoder.decode("", ""))) {
            ret = name.replace(StringDecoder.decode("", ""), replacement);
        } else if (name.contains(StringDecoder.decode("", ""))) {
            ret = name.replace(StringDecoder.decode("", ""), replacement2);
        }

        return ret;
    }

    public static boolean checkReflectedFeature(final Context context)
    {
        try
        {
            // Loads a class by name, calls a no-argument method and casts its result to boolean;
            // any Throwable, a missing class included, gives false.
            final Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode("", ""));
            final Method method = clazz.getMethod(StringDecoder.decode("", ""));
            return (Boolean)method.invoke(clazz);
        }
        catch (final Throwable t)
        {
            return false;
        }
    }

    public static boolean hasSystemFeature2(final Context context) {
        // Passes a decoded string through normalizeName and asks the package manager whether the
        // device declares that feature.
        final String name = normalizeName(StringDecoder.decode("", ""));
        return context.getPackageManager().hasSystemFeature(name);
    }

    public static boolean hasDisplayCutout(final Activity activity) {
        boolean ret = false;
        // Before API 28 the method returns false. getRootWindowInsets is null until the decor view
        // is attached, which also reads as no cutout, so call it after the window is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try
            {
                final Window window = activity.getWindow();
                final View decorView = window.getDecorView();
                final WindowInsets windowInsets = decorView.getRootWindowInsets();
                final DisplayCutout displayCutout = null != windowInsets ? windowInsets.getDisplayCutout() : null;
                ret = null != displayCutout;
            } catch (Exception ex) {
                ret = false;
                ex.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean checkCutoutFlag(final Context context)
    {
        try
        {
            // Same pattern as checkReflectedFeature, except the method takes an int and receives
            // NOTCH_FLAG; any Throwable gives false.
            final Class<?> clazz = context.getClassLoader().loadClass(StringDecoder.decode("", ""));
            final Method method = clazz.getMethod(StringDecoder.decode("", ""), int.class);
            return (boolean)method.invoke(clazz, NOTCH_FLAG);
        }
        catch (final Throwable e)
        {
            return false;
        }
    }

    // 依次尝试多种方式判断是否有刘海屏
    public static boolean hasNotch(final Activity activity) {
        // Short-circuits: the first check that reports a notch wins and later probes don't run;
        // the property probe counts only an exact value of 1.
        return hasDisplayCutout(activity) ||
          1 == getSystemPropertyInt(StringDecoder.decode("", ""), activity) ||
          checkReflectedFeature(activity) ||
          hasSystemFeature2(activity) ||
          checkCutoutFlag(activity);
    }

    public static void setFullScreenFlags(final Activity activity) {
        // A null activity is ignored. The flags let content extend under the status and navigation
        // bars and hide the navigation bar in immersive mode until the user swipes; translucent
        // navigation is added on top, and exceptions are printed and swallowed.
        if (null == activity) return;
        try {
            activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE/*沉浸*/ | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isClassPresent() {
        try {
            // Returns true only if the default class loader finds the class named by the decoded
            // string; getSystemPropertyInt checks this before its own reflective lookup.
            Class.forName(StringDecoder.decode("", ""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /** 根据手机的分辨率从 px(pixel) 的单位 转成为 dp */
    public static int px2dp(final Context context, final float px) {
        final float density = context.getResources().getDisplayMetrics().density;  //获得屏幕的密度因子
        // Example: 300px at density 2 gives 150.5, truncated to 150; a non-positive density counts
        // as 1.
        return (int)((px / (density > 0 ? density : 1)) + 0.5f);                           //像素除因子就是DP，加上0.5再取整
    }

    public static  void removeFromParent(final View child) {
        // A null child or a parent that is not a ViewGroup leaves everything as is, so views that
        // are already detached can be passed.
        if(null != child) {
            ViewParent p = child.getParent();
            if(p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(child);
            }
        }
    }
    //布局容器
    public static void setViewSize(final View moduleView, final int videoWidth, final int videoHeight) {
        // The view must already have a parent, and its layout params must already be the parent's
        // params class because they are cast unchecked; other parent types leave the size
        // unchanged.
        if (moduleView.getParent() instanceof FrameLayout)  //框架
        {
            FrameLayout.LayoutParams lp =
              (FrameLayout.LayoutParams)moduleView.getLayoutParams();
            lp.width = videoWidth;
            lp.height = videoHeight;
            moduleView.setLayoutParams(lp);
            moduleView.requestLayout();
        } else if (moduleView.getParent() instanceof RelativeLayout)  //相对
        {
            RelativeLayout.LayoutParams lp =
              (RelativeLayout.LayoutParams)moduleView.getLayoutParams();
            lp.width = videoWidth;
            lp.height = videoHeight;
            moduleView.setLayoutParams(lp);
            moduleView.requestLayout();
        } else if (moduleView.getParent() instanceof LinearLayout) {  //线性
            LinearLayout.LayoutParams lp =
              (LinearLayout.LayoutParams)moduleView.getLayoutParams();
            lp.width = videoWidth;
            lp.height = videoHeight;
            moduleView.setLayoutParams(lp);
            moduleView.requestLayout();
        }
    }

}
