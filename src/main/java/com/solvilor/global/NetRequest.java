/*
 * One-shot HTTP GET on AsyncTask. doInBackground fetches the first URL and records its status, and
 * onPostExecute chooses one of three callbacks from that status alone. Each instance runs only
 * once, as AsyncTask allows.
 */
package com.solvilor.global;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs the URL given to execute in the background and hands the body to the listener on the UI
 * thread. The listener is read only when the result arrives, so it may be set after execute.
 */
public class NetRequest extends AsyncTask<String, Void, String> {

	public interface OnSuccessListener
	{
		void doSuccess(String result);
		void doServerError();
		void doError();
	}

	private OnSuccessListener listener;
	// HTTP status of the response, or -1 when the request failed with an IOException.
	private int status;

	public NetRequest(Context context) {
	}

	public void setOnSuccessListener(OnSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(String... urls)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection)new URL(urls[0]).openConnection();
			status = connection.getResponseCode();
			// Any status but 200 returns no body, and the saved status later selects
			// doServerError.
			if(status != HttpURLConnection.HTTP_OK)
			{
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try(InputStream input = connection.getInputStream())
			{
				byte[] buffer = new byte[4096];
				int n;
				while((n = input.read(buffer)) > 0)
				{
					body.write(buffer, 0, n);
				}
			}
			// The body is buffered whole in memory and decoded as UTF-8.
			return body.toString("UTF-8");
		}
		catch(IOException e)
		{
			status = -1;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result)
	{
		if(listener == null)
		{
			return;
		}
		// Example: 200 calls doSuccess, 404 calls doServerError, and a refused connection (status
		// -1) calls doError.
		if(status == HttpURLConnection.HTTP_OK)
		{
			listener.doSuccess(result);
		}
		else if(status < 0)
		{
			listener.doError();
		}
		else
		{
			listener.doServerError();
		}
	}
}
