/*
 * Loads images asynchronously through a disk cache. DisplayImage can set a placeholder, then
 * starts a new thread that runs getBitmap and posts the bitmap back on the activity's UI thread.
 * Cache files are named by the URL's hashCode, so a URL that was fetched once is read from disk
 * afterwards. The caller must set the view's tag to the URL beforehand, or the bitmap is never
 * applied.
 */
package com.solvilor.global;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.solvilor.bigsale.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads images off the UI thread into files in the app's cache directory and shows them in
 * image views. A view gets the image only while its tag still equals the image's URL.
 */
public class ImageLoader {

	private File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	/**
	 * Deletes every cached image, so that each is downloaded again.
	 */
	public void clearCache()
	{
		File[] files = cacheDir.listFiles();
		// listFiles gives null when the directory is missing or cannot be read.
		if(files == null)
		{
			return;
		}
		for(File f : files)
		{
			f.delete();
		}
	}

	/**
	 * With showDefault the view shows default_image until the image arrives.
	 */
	public void DisplayImage(final String url, final Activity activity, final ImageView imageView, boolean showDefault)
	{
		if(showDefault)
		{
			imageView.setImageResource(R.drawable.default_image);
		}
		new Thread(new Runnable()
		{
			public void run()
			{
				final Bitmap bitmap = getBitmap(url);
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// A view that was retagged for another URL in the meantime keeps its newer
						// image.
						if(bitmap != null && url.equals(imageView.getTag()))
						{
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * The cached file when there is one, else the download, kept in the cache first. Null when the
	 * download fails or is no image.
	 */
	private Bitmap getBitmap(String url)
	{
		File f = new File(cacheDir, String.valueOf(url.hashCode()));
		try
		{
			if(!f.exists())
			{
				HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
				try(InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(f))
				{
					byte[] buffer = new byte[4096];
					int n;
					while((n = input.read(buffer)) > 0)
					{
						output.write(buffer, 0, n);
					}
				}
			}
			// decodeFile gives null when the file holds no decodable image.
			return BitmapFactory.decodeFile(f.getPath());
		}
		catch(IOException e)
		{
			// A partly written file would otherwise be taken as cached on the next call.
			f.delete();
			return null;
		}
	}
}
