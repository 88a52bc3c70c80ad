/*
 * Full-screen dialog that shows a policy page in a WebView, with an image button for going back.
 * Its layout is inflated from an XML file in assets, and its views are found by the tags back and
 * webview, so onCreate must run initView before refreshView and initEvent. refreshView reads
 * config.txt through McSdkManager, checks the configured URL with a blocking HEAD request, and
 * loads either that URL or a local asset page, depending on the dialog type and the config values.
 * The back button restores immersive mode and calls the registered OnClickBottomListener, while
 * the back key just dismisses the dialog.
 */
package com.a.lmtitdscg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.a.McSdkManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CommonDialog extends Dialog {
    private ImageView agreebtn;
    private ImageView backbtn;
    private Context actContext;
    private String message;
    private String title;
    private String positive;
    /**
     * Read in the constructor, so the context passed in must be an Activity or the cast fails.
     */
    private int screenWidth;
    private int screenHeight;
    private WebView webview;
    /**
     * Root view inflated in onCreate; initView searches it by tag.
     */
    View lay;
    public OnClickBottomListener onClickBottomListener;

    /**
     * 0 selects the remote or local privacy page; any other value selects the bundled user
     * agreement page.
     */
    private int texttype = 0;
    public CommonDialog(Context context, int type) {
        super(context);
        texttype = type;
        actContext = context;
        screenWidth = ((Activity) actContext).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) actContext).getWindowManager().getDefaultDisplay().getHeight();
    }

    private int imageResId = -1;
    private boolean isSingle = false;
    /**
     * Declared volatile so the thread waiting in isValid sees the worker thread's write.
     */
    volatile boolean hasreturn = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(lay = getAssetsLayout("res/layout/common_dialog_layout_sdk.xml"));
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Matches the parent on both axes so the transparent window covers the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
       // Replaces the earlier true setting, so touching outside the dialog does not close it.
       this.setCanceledOnTouchOutside(false);
       initView();
	   refreshView();
       initEvent();
	    // The back key dismisses the dialog and consumes the event; every other key falls through.
	    this.setOnKeyListener(new OnKeyListener() {
		// 监听返回键

		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			System.out.println("keyCode:"+keyCode);

			if (keyCode == KeyEvent.KEYCODE_BACK) {
			     System.out.println("KEYCODE_BACK:");
			     dismiss();
			     return true;
			}
			return false;
		}
	});




    }
   
    /**
     * Applies immersive sticky full-screen flags to the owning activity's window. On Android 9 and
     * later, it also lets content extend into the display cutout along the short edges.
     */
    public void hidebottom() {
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        ((Activity) actContext).getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Activity) actContext).getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
    /**
     * Inflates a compiled layout from the APK's assets folder through openXmlResourceParser; on
     * any exception it logs the error and returns null.
     */
    public View getAssetsLayout(String layfile) {
        AssetManager am = actContext.getResources().getAssets();
        View lay = null;
        try {

            XmlResourceParser xml = am.openXmlResourceParser("assets/" + layfile);

            LayoutInflater inflater = (LayoutInflater) actContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            lay = inflater.inflate(xml, null);


            return lay;
        } catch (Exception e) {
            e.printStackTrace();
            return lay;
        }
    }
    public View getViewByTag(View view, Object tag) {

        return view.findViewWithTag(tag);

    }

    /**
     * Same lookup as ChSdkManager.getResId, but for any context; it returns 0 when no resource
     * matches.
     */
    public static int getResId(Context context, String resName, String tag) {
        return context.getResources().getIdentifier(resName, tag, context.getPackageName());
    }
 
    private void initEvent() {
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.this.hidebottom();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
       
    }
    volatile boolean valid;
    /**
     * Sends a HEAD request with one-second connect and read timeouts on a new thread, and polls
     * every 20 ms, so the calling thread blocks until the worker sets hasreturn. Only HTTP 200
     * counts as valid; any other status, a null or malformed URL, or any exception gives false.
     */
    public boolean isValid(final String strLink) {
		// Both flags are reset before the worker starts, so a result left from an earlier call
		// cannot end the wait early.
		valid = false;
		hasreturn = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(strLink);
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("HEAD");
					connection.setConnectTimeout(1000);
					connection.setReadTimeout(1000);
					if (connection.getResponseMessage().compareTo("Not Found") == 0) {
						valid = false;

					}

					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

						valid = true;
					}
					hasreturn = true;
					connection.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
					valid = false;

					hasreturn = true;
				}
			}
		}).start();
		while (!hasreturn) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		System.out.println("isv:" + valid);
		return valid;
	}
    /**
     * Example: with type 0, a reachable COMPANY_RUL and a YINSIZHENGCE value other than "2", the
     * remote page loads. If the URL check fails or YINSIZHENGCE is "2", test.html loads from
     * assets instead. The URL check runs for every type.
     */
    private void refreshView() {

		String configText = McSdkManager.getInstance().getAssetFile(actContext,"config.txt");
		String companyUrl = McSdkManager.getInstance().getStr(configText, "COMPANY_RUL", "<string>", "</string>");
        String local = McSdkManager.getInstance().getStr(configText, "YINSIZHENGCE", "<string>", "</string>");
		boolean isValid = isValid(companyUrl);
        if (texttype == 0) {
            if (isValid && !local.equals("2")) {
               
                webview.loadUrl(companyUrl);
            } else {
                System.out.println("加载本地");
                webview.loadUrl("file:///android_asset/test.html");
            }


            
        } else {
            webview.loadUrl("file:///android_asset/useragreement20210224.html");
        }
        webview.getSettings().setJavaScriptEnabled(true);
        System.out.println("isValid:" + isValid);
        System.out.println(companyUrl);
        System.out.println("isValid111:" + isValid);
        
        // Keeps every link the user follows inside this WebView instead of handing it to another
        // app.
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("shouldOverrideUrlLoading");
                
                view.loadUrl(url);
                return true;
            }
        });
        
         
    }
    @Override
    public void show() {
        super.show();
        refreshView();
    }

    /**
     * Fields stay null if the layout lacks the back or webview tag.
     */
    private void initView() {
        backbtn = (ImageView) getViewByTag(lay, "back");
        webview = (WebView) getViewByTag(lay, "webview");
        
        webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                 View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((Activity) actContext).getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // If the asset cannot be read, the bitmap is null.
        Bitmap backImage = getImageFromAssetsFile(actContext,"yszc_back.png");
        
        backbtn.setBackground(new BitmapDrawable(backImage));        
        
    }



    /**
     * Returns this so calls can be chained.
     */
    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }
    /**
     * Callback for the back button, called after immersive mode is applied again.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();//按钮确定后的操作
    }

    /**
     * Decodes an image from assets; it returns null if the file cannot be opened or decoded.
     */
    public Bitmap getImageFromAssetsFile(Context context,String fileName) {
        Bitmap image = null;

        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    
}
