package com.prisalin.honeypot.courier.widget.imagemanage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class UilManager {
	private static UilManager uilManager;
	private static DisplayImageOptions options;

	private static Context context;

	private UilManager(Context c) {
		// Both static fields are filled only while still null, so the first caller's Context and
		// options are kept for the rest of the process.
		if (context == null)
			context = c;

		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.mipmap.ic_launcher) // 图片下载期间显示的图片
					.showImageOnFail(R.mipmap.ic_launcher)  // 图片加载失败时显示的图片
					.cacheInMemory(true)  // 设置是否缓存在内存中
					.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
					.bitmapConfig(Bitmap.Config.RGB_565)  // 设置图片以如何的编码方式显示
					.build();// 构建完成

		}
	}

	public static synchronized UilManager getInstance(Context c) {
		if (uilManager == null) {
			uilManager = new UilManager(c);
		}
		return uilManager;
	}

	/**
	 * 根据resource文件路径获取Bitmap对象
	 * 并对图片对象进行回收，提升效率
	 *
	 * @param imagePath
	 * @return
	 */
	public static Bitmap getImageBitmapFromId(Context context, int imagePath) {
		Options opts = new Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel, so a 100x100 image
		// takes 20,000 bytes rather than 40,000.
		opts.inPreferredConfig = Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		InputStream stream = context.getResources().openRawResource(imagePath);
		try {
			return BitmapFactory.decodeStream(stream, null, opts);
		} finally {
			try {
				// Closing in finally releases the stream whether decoding returns or throws; a
				// failed close is only printed.
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 异步加载头像/动态网络图片 如果加载失败，则加载默认图片
	 *
	 * @param imageUrl
	 * @param v
	 */
	public void loadHeadImage(String imageUrl, ImageView v) {
		String imgRealPath = imageUrl;
		// Anything that is not an http(s) URL is taken as a drawable name in package
		// com.prisalin.ic_honeypot; an unknown name gives id 0.
		if (!URLUtil.isHttpUrl(imgRealPath) && !URLUtil.isHttpsUrl(imgRealPath) && imageUrl != null) {
			int ImageRes = context.getResources().getIdentifier(
					imageUrl, "drawable", "com.prisalin.ic_honeypot");
			imgRealPath = "drawable://" + ImageRes;
		}

		ImageLoader.getInstance().displayImage(imgRealPath, v, options);
	}

	/**
	 * 根据Url在缓存中加载图片,如果加载失败,则加载默认图片
	 *
	 * @param imageUrl
	 * @param v
	 */
	public void loadImageWithDefault(String imageUrl, ImageView v, int defaultResId) {
		DisplayImageOptions op = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(defaultResId)
				.showImageOnLoading(defaultResId)
				.showImageOnFail(defaultResId)
				.imageScaleType(ImageScaleType.EXACTLY)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Config.RGB_565).build();
		String imgRealPath;
		if (StringUtils.isStringEmpty(imageUrl) || (!URLUtil.isHttpUrl(imageUrl) && !URLUtil.isHttpsUrl(imageUrl))) {
			// Empty input and anything that is not http(s) both fall back to this fixed drawable
			// URI rather than defaultResId, which then only covers loading and failure of a real
			// URL.
			imgRealPath = "drawable://2131492895";
		} else {
			imgRealPath = imageUrl;
		}
		ImageLoader.getInstance().displayImage(imgRealPath, v, op);
	}

	/**
	 * 在缓存中查找图片(一般不会用到)
	 *
	 * @param imageUrl
	 */
	public String getImageLoadCacheImageForUrl(Context context, String imageUrl) {
		// Looks the URL up in the disk cache twice and returns the cached file's absolute path, or
		// an empty string when nothing is cached for that URL.
		return ImageLoader.getInstance().getDiskCache().get(imageUrl) != null ?
				ImageLoader.getInstance().getDiskCache().get(imageUrl).getAbsolutePath() : "";
	}


	/**
	 * 异步加载本地图片，如果加载失败，则加载默认图片
	 *
	 * @param imagePath
	 * @param tempNum
	 */
	public void loadImageLocalWithDefault(String imagePath, ImageView imageView, int tempNum) {
		//设置图片加载/解码过程中错误时候显示的图片
		DisplayImageOptions op = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(tempNum)
				.showImageOnLoading(tempNum)
				.showImageOnFail(tempNum)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Config.RGB_565).build();

		// Turns the local path into a file URI for ImageLoader; tempNum is shown while loading,
		// for an empty URI and on failure.
		String imagePaths = "file:///" + imagePath;
		ImageLoader.getInstance().displayImage(imagePaths, imageView, op);
	}

	/**
	 * 加载网络图片，返回bitmap
	 *
	 * @return
	 */
	public Bitmap getImageBitmapFromImageUrl(String url) {
		Bitmap bm = null;
		HttpURLConnection h = null;
		// Any exception, including a non-HTTP URL failing the cast or network use on Android's
		// main thread, is printed and leaves bm null, so callers must handle a null result.
		try {
			URL aURL = new URL(url);
			URLConnection conn = aURL.openConnection();
			h = (HttpURLConnection) conn;
			// The content length sizes the buffer: a 50,000-byte image gets a 50,000-byte buffer,
			// while -1 for an unknown length falls back to the default size.
			int oc = h.getContentLength();
			conn.connect();
			InputStream is = conn.getInputStream();
			// 未知长度时使用默认缓冲区大小
			BufferedInputStream bis = oc > 0 ? new BufferedInputStream(is, oc) : new BufferedInputStream(is);
			bm = BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (h != null) {
				// Disconnect runs whether decoding succeeded or not; h is still null when the cast
				// failed, hence the check.
				h.disconnect();
			}
		}
		return bm;
	}
}
