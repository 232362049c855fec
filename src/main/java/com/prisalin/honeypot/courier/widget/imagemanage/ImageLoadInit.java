/*
 * Configures the Universal Image Loader singleton with a size-limited LRU disk cache in an app
 * folder and a capped in-memory cache. initImageLoad must run before any ImageLoader display call,
 * such as those made by UilManager. getCacheFilePath and getSdcardPath choose the cache directory,
 * falling back to the app's private data directory when external storage is not mounted.
 */
package com.prisalin.honeypot.courier.widget.imagemanage;

import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;

/**
 * 初始化
 * 
 */
public class ImageLoadInit {

	public static void initImageLoad(Context context) {
		File cacheDir = new File(getCacheFilePath(context));
		DiskCache diskCache = null;
		try {
			// Caps the disk cache at 200 MiB (209,715,200 bytes) or 200 files, evicting least
			// recently used entries; on IOException diskCache stays null and that null is what the
			// builder receives.
			diskCache = new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 200 * 1024 * 1024, 200);
		} catch (IOException e) {
			// 创建失败时使用默认的有限磁盘缓存
		}
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(480, 800)// max width, max height，即保存的每个缓存文件的最大长宽
				.threadPriority(Thread.NORM_PRIORITY - 2)//设置线程的优先级
				.denyCacheImageMultipleSizesInMemory()// 内存中不缓存同一图片的多种尺寸
				.memoryCache(new LRULimitedMemoryCache(40 * 1024 * 1024))//可开启内置缓存，分最大可用内存和软引用缓存设置，后者设为int时是强引用，最大可用内存是指程序非正常状态下内存溢出时的内存取值范围
				.memoryCacheSize(50 * 1024 * 1024)//指最大对象所占内存
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())//设置缓存文件名的方式
				.diskCacheSize(200 * 1024 * 1024)//SD卡最大缓存容量
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheFileCount(200)//文件缓存最大数量，可根据情况定
				.diskCache(diskCache)
				.build();
		ImageLoader.getInstance().init(configuration);
	}

	/**
	 * 图片缓冲目对应目录
	 */
	public static String getCacheFilePath(Context mContext) {
		final String sDirectoryName = "ic_honeypot";
		// Example: with external storage mounted this gives <external root>/ic_honeypot/cachefile;
		// otherwise it gives /data/data/<package>/ic_honeypot/cachefile.
		return getSdcardPath(mContext) + File.separator + sDirectoryName + File.separator + "cachefile";
	}

	public static String getSdcardPath(Context mContext) {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		String sdCardPath;
		if (sdCardExist) {
			sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			sdCardPath = Environment.getDataDirectory().getAbsolutePath()
					+ File.separator + "data" + File.separator
					+ mContext.getPackageName(); // /data/data/
		}
		return sdCardPath;
	}

}
