/*
 * Runs an app-update check through UpdateAgent from a Builder whose checkUpdate limits how often
 * it can run and builds the check URL from the static baseUrl and channel when checkUrl is empty.
 * It then sets up the agent with a prompter, a failure listener and a handler. On a usable network
 * it hands the agent to UpdateCheckTask. Otherwise it reports an UpdateError or, when WiFi is not
 * required, replays update info cached in shared preferences. Set baseUrl and channel before the
 * first checkUpdate on a builder without a checkUrl.
 */
package com.zenlazo.learn.common.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import support.UpdateHandler;
import update.UpdateAgent;
import update.UpdateCheckTask;
import update.UpdateChecker;
import update.UpdateLog;

public final class UpdateManager {
	//是否开启更新检查
	public static boolean isEnabled = true;
	public static String baseUrl;//apk更新检查地址
	public static String channel;//下载渠道

	public static class Builder {
		/**
		 * Static, so all Builder instances in the process share one 3-second throttle window.
		 */
		public static long lastCheckTime;
		public final Context context;
		public String checkUrl;
		public boolean isSilent;
		public boolean isWifiOnly;

		public Builder(@NonNull Context context) {
			this.context = context;
		}

		public final void checkUpdate() {
			long now = System.currentTimeMillis();
			// 3 秒内不重复检查
			if (now - lastCheckTime < 3000)
				return;

			// The time is stored before any network test, so a check that later fails still blocks
			// the next call. For example, a call at 10000 ms blocks one at 12500 ms but not one at
			// 13000 ms.
			lastCheckTime = now;

			// The built URL is kept in checkUrl, so later changes to baseUrl or channel do not
			// reach this builder. A base with no "?" gets "?package=...", and one that already
			// holds "?" gets "&package=...".
			if (TextUtils.isEmpty(checkUrl)) {
				String _url = baseUrl;
				String _channel = channel;
				// Stays 0 if the package lookup throws NameNotFoundException.
				int versionCode = 0;
				try {
					versionCode = context.getPackageManager()
							.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
				}
				checkUrl = _url + (_url.indexOf("?") >= 0 ? "&" : "?") + "package=" + context.getPackageName() + "&version=" + versionCode + "&channel=" + _channel + "&platform=Android";
			}
			String url = checkUrl;
			boolean silent = isSilent;
			boolean wifiOnly = isWifiOnly;
			UpdateAgent agent = new UpdateAgent();
			agent.silent = false;
			agent.info = null;
			agent.checker = new UpdateChecker();
			// The agent keeps the application context, while the prompter and failure listener get
			// the builder's own context.
			Context appContext = context.getApplicationContext();
			agent.context = appContext;
			agent.url = url;
			agent.silent = silent;
			agent.prompter = new DefaultUpdatePrompter(context);
			agent.failureListener = new DefaultFailureListener(context);
			new DefaultDialogDownloadListener(context);
			agent.handler = new UpdateHandler();
			if (UpdateLog.debug) {
				Log.i("ezy.update", "check");
			}
			// In WiFi-only mode the check runs only on a connected WiFi network, and this branch
			// has no cache fallback.
			if (wifiOnly) {
				ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager != null) {
					NetworkInfo networkInfo = manager.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()
							&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						new UpdateCheckTask(agent).execute(new String[0]);
						return;
					}
				}
				// 仅 WiFi 下检查，当前不是 WiFi
				agent.reportError(new UpdateError(2002));
			} else {
				ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager != null) {
					NetworkInfo networkInfo = manager.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						new UpdateCheckTask(agent).execute(new String[0]);
						return;
					}
				}
				// 无网络时使用缓存的更新信息
				String cached = appContext.getSharedPreferences("shared_file_config_update", Context.MODE_PRIVATE)
						.getString("key_update_info", "");
				if (TextUtils.isEmpty(cached)) {
					agent.reportError(new UpdateError(2003));
				} else {
					// Cached info goes through the same parse and handleResult steps as a fresh
					// result, with no network request.
					agent.parse(cached);
					agent.handleResult();
				}
			}
		}
	}
}
