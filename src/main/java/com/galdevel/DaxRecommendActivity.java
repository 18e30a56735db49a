package com.galdevel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import common.analytics.events.EventLogger;
import common.network.http.HttpRequester;

import com.galdevel.view.MediaView;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Picasso;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DaxRecommendActivity extends AppCompatActivity {
	MediaView mediaView;

	View container;

	private TextView titleView;

	private TextView subtitleView;

	private TextView actionView;

	private ImageView iconView;
	private TextView ratingView;
	private ImageView starsView;

	/**
	 * The open step in resolveLink reads the link through the callback's activity from this
	 * field's extraUrl.
	 */
	DaxWorker.RecommendData adItem;

	/**
	 * Copies the whole stream into memory through DaxWorker.copyStream, with no size limit here.
	 */
	static byte[] readBytes(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		DaxWorker.copyStream(inputStream, byteBuffer);
		return byteBuffer.toByteArray();
	}

	/**
	 * Follows redirects of the given link until it points to the store, then opens it.
	 */
	public static void resolveLink(DaxWorker.RecommendData recommendData, String url, final LinkCallback callback) {
		// A malformed URL only prints its stack trace and leaves isAppLink false, so the link then
		// goes to the http branch.
		boolean isAppLink = false;
		if (url.startsWith("market://")) {
			isAppLink = true;
		} else {
			try {
				isAppLink = new URL(url).getHost().contains("play.google.com");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		if (isAppLink) {
			recommendData.extraUrl = url;
			// With no callback the link is only saved and not opened; the UI notice is posted to
			// the main thread because this call can come from an OkHttp callback thread.
			if (callback != null) {
                ((ActionClickListener.LinkCallbackImpl) callback).actionClickListener.activity.runOnUiThread(() ->
                        ((ActionClickListener.LinkCallbackImpl) callback).onLinkResolved());
                DaxWorker.openInMarketOrBrowser(((ActionClickListener.LinkCallbackImpl) callback).actionClickListener.activity
                        , ((ActionClickListener.LinkCallbackImpl) callback).actionClickListener.activity.adItem.extraUrl);
            }
		} else {
            // Any scheme other than market and http(s) cannot be fetched, so resolving ends here
            // as failed.
            if (!url.startsWith("http")) {
                if (callback != null) {
                    ((ActionClickListener.LinkCallbackImpl) callback).onLinkFailed();
                }
                return;
            }
			try {
				Request.Builder builder = new Request.Builder();
				builder.header("accept", "*/*");
				builder.header("connection", "Keep-Alive");
				builder.url(url);
				builder.method("GET", null);
				Request request = builder.build();
				OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
				clientBuilder.followRedirects(false);
				clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
				clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
				clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
				// The call is queued through the Firebase Performance wrapper, and its callbacks
				// run off the main thread.
				FirebasePerfOkHttpClient.enqueue(clientBuilder.build().newCall(request), new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						if (callback != null) {
							((ActionClickListener.LinkCallbackImpl) callback).onLinkFailed();
						}
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						try {
						int code = response.code();
                        // Only 302 is followed; any other redirect code falls into the final
                        // branch and is reported as failed.
                        if (code == 302) {
                            String location = response.headers().get("Location");
                            resolveLink(recommendData, location, callback);
                        } else if (code == 200 && response.body() != null) {
                            String respString = new String(readBytes(response.body().byteStream()));
                            String pattern = "location.+[^'\"]?(http[^'\"\\s]+)";
                            Pattern regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                            Matcher matcher = regex.matcher(respString);
                            String tag = ("onResponse: " + respString+ " " + matcher);
                            if (matcher.find()) {
                                String link = matcher.group(1);
                                resolveLink(recommendData, link, callback);
                            } else if (callback != null) {
                                ((ActionClickListener.LinkCallbackImpl) callback).onLinkFailed();
                            }
                        } else if (callback != null) {
                            ((ActionClickListener.LinkCallbackImpl) callback).onLinkFailed();
                        }
						} finally {
							// The response is closed on every branch, including after a nested
							// resolveLink has queued its own request.
							response.close();
						}

					}
				});

			} catch (Exception e) {
				// Errors while building or queuing the request, such as a URL that OkHttp rejects,
				// are reported as failed.
				e.printStackTrace();
				if (callback != null) {
					((ActionClickListener.LinkCallbackImpl) callback).onLinkFailed();
				}
			}
		}
	}

	public static void launch(Context context, DaxWorker.RecommendData recommendData){
		Intent intent = new Intent(context, DaxRecommendActivity.class);
		intent.putExtra("extra_data", recommendData);
		// The caller may be the application context, which starts an activity only in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			// If the activity cannot start, the error is only printed and the caller is not told.
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Wider screens get the bottom layout, e.g. 1080x1920 gives 0.5625 and so the bottom
		// layout, while 1080x2340 gives about 0.46 and so the right layout; the ids looked up
		// below must exist in both layouts.
		if (displayMetrics.widthPixels * 1.0F / displayMetrics.heightPixels > 0.5f) {
			setContentView(R.layout.include_nataive_ad_bottom);
		} else {
			setContentView(R.layout.include_nataive_ad_right);
		}
		mediaView = findViewById(R.id.native_ad_media);
		container = this.findViewById(R.id.reccommand_container);
		titleView =  findViewById(R.id.recommend_app_title);
		subtitleView = findViewById(R.id.recommend_app_content);
		actionView = findViewById(R.id.recommend_app_but);
		iconView = findViewById(R.id.recommend_app_icon);
		ratingView = findViewById(R.id.recommend_app_grede);
		starsView = findViewById(R.id.recommend_app_stars);
		findViewById(R.id.recommend_app_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		adItem = (DaxWorker.RecommendData) getIntent().getSerializableExtra("extra_data");
		// A missing or wrong extra ends the activity before any view is filled, and the return
		// keeps the null from being read below.
		if (adItem == null) {
			finish();
			return;
		}
		titleView.setText(adItem.appName);
		subtitleView.setText(adItem.description);

		File logoFile = DaxWorker.getLogoFile(this, adItem.packageName);
		// The cached logo is used only if it is a .png; if not, the remote icon is loaded, and if
		// there is none the layout's own image stays.
		if (logoFile != null && logoFile.exists() && logoFile.getPath().endsWith(".png")) {
			Picasso.get().load(logoFile).into(iconView);
		} else if (!TextUtils.isEmpty(adItem.iconUrl)) {
			Picasso.get().load(adItem.iconUrl).into(iconView);
		}
		EventLogger.logEvent(this, "ad_ourapp_show_p", adItem.packageName);
		if (!TextUtils.isEmpty(adItem.callToAction)) {
			actionView.setText(adItem.callToAction);
		}
		ratingView.setText("" + adItem.rating);
		// The full-star image needs a rating above 4, so a rating of exactly 4.0 shows the
		// half-star image.
		starsView.setImageResource(adItem.rating > 4 ? R.drawable.icon_stars : R.drawable.icon_stars_hlaf);
		actionView.setOnClickListener(new ActionClickListener(this));
		File imageFile = DaxWorker.getBigResourceFile(this, adItem.packageName);
		if (imageFile != null && imageFile.exists()) {
			String name = imageFile.getName();
			// The media type is chosen by file extension alone; any other name, including one with
			// no extension, goes to playVideo.
			if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
				mediaView.showImage("", imageFile);
			} else {
				if (name.endsWith(".gif")) {
					mediaView.showGif(imageFile);
				} else {
					mediaView.playVideo(imageFile);
				}
			}
		} else {
			Context context = this.getApplicationContext();
			HttpRequester.prefetch(new PrefetchSuccessCallback(this, context),
			new PrefetchFailureCallback(this, context));
		}
		// 调用展示回调
		if (savedInstanceState == null) {
		// Each impression URL is requested with no callbacks, so its result is ignored.
		for (String url : adItem.impCallbacks) {
            // This runs only on the first onCreate, so a recreated activity does not send the impressions again.
            HttpRequester.request(url, null, null);
        }
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}



	/**
	 * This interface has no methods, but resolveLink casts every non-null callback to
	 * ActionClickListener.LinkCallbackImpl, so any other implementation fails with a
	 * ClassCastException.
	 */
	interface LinkCallback {
	}

}
