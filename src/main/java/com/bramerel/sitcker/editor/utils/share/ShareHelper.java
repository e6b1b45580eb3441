package com.bramerel.sitcker.editor.utils.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class ShareHelper {
	private static final String TAG = "Share2";
	private Context context;
	private String mimeType;
	private Uri uri;
	private String text;
	private String chooserTitle;
	private boolean chooser;
	private int requestCode;
	private String packageName;
	private String className;

	private boolean canShare() {
		if(context == null) {
			return false;
		}

		if(TextUtils.isEmpty(mimeType)) {
			return false;
		}

		if("text/plain".equals(mimeType)) {
			if(TextUtils.isEmpty(text)) {
				return false;
			}
		} else {
			if(uri == null) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns null for any type other than the five exact strings in the switch, so a concrete
	 * type such as "image/png" reaches the default branch and share() stops.
	 */
	private Intent createIntent()  {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_DEFAULT);

		// Target a specific activity when both parts of the component are given
		if(!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
			intent.setComponent(new ComponentName(packageName, className));
		}

		// canShare() has already rejected an empty mimeType, so this switch on a String never
		// receives null.
		switch (mimeType) {
			case "text/plain":
				intent.putExtra(Intent.EXTRA_TEXT, text);
				intent.setType("text/plain");
				break;
			case "image/*":
			case "audio/*":
			case "video/*":
			case "*/*":
				intent.setAction(Intent.ACTION_SEND);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setType(mimeType);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// On API 19 and below, each package whose activity matches the intent is also
				// granted read access to the URI directly through the Context.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
					List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
					for (ResolveInfo resolveInfo : resInfoList) {
						String packageName = resolveInfo.activityInfo.packageName;
						context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
					}
				}
				break;
			default:
				new UnsupportedOperationException(mimeType + " is not support share type.");
				intent = null;
				break;
		}

		return intent;
	}

	public void share() {
		if(!canShare()) {
			return;
		}
		Intent intent = createIntent();

		if(intent == null) {
			return;
		}

		// createChooser gets an empty title rather than null when no title was set.
		if(chooserTitle == null) {
			chooserTitle = "";
		}
		if(chooser) {
			intent = Intent.createChooser(intent, chooserTitle);
		}

		// A null result means no installed activity handles the intent; returning here avoids the
		// exception that starting it would throw.
		if(intent.resolveActivity(context.getPackageManager()) == null) {
			return;
		}

		try {
			// The default request code of -1 selects a plain start. A result can be delivered only
			// through an Activity, so any other Context takes the else branch, which needs
			// NEW_TASK to start an activity.
			if (requestCode != -1 && context instanceof Activity) {
				((Activity) context).startActivityForResult(intent,requestCode);
			} else {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** The name the screens use for {@link #share()}. */
	public void shareBySystem() {
		share();
	}

	/**
	 * Every setting is copied once here, so later Builder calls do not change a helper that has
	 * already been built.
	 */
	private ShareHelper(@NonNull Builder builder) {
		context = builder.context;
		mimeType = builder.mimeType;
		chooserTitle = builder.chooserTitle;
		uri = builder.uri;
		text = builder.text;
		packageName = builder.packageName;
		className = builder.className;
		requestCode = builder.requestCode;
		chooser = builder.chooser;
	}

	public static class Builder {
		private Context context;
		private String  mimeType = "*/*"; //default is '*/*'
		private Uri uri;
		private String text;
		private String chooserTitle;
		private String packageName;
		private String className;
		private int     requestCode = -1;
		private boolean chooser = true;         // default is true

		/***
		 * @Param context. {@link Context}
		 */
		public Builder(Context context) {
			this.context = context;
		}

		/***
		 * @Param mimeType. can be set to "text/plain".
		 */
		public Builder setMimeType(String mimeType) {
			this.mimeType  = mimeType;
			return this;
		}

		/***
		 * @Param uri. {@link Uri} file:// or content://.
		 */
		public Builder setUri(Uri uri) {
			this.uri = uri;
			return this;
		}

		/***
		 * @Param title. title of the chooser dialog.
		 */
		public Builder setChooserTitle(@NonNull String title) {
			this.chooserTitle = title;
			return this;
		}

		// The names the screens use for setMimeType, setUri and setChooserTitle.
		public Builder setContentType(String mimeType) {
			return setMimeType(mimeType);
		}

		public Builder setShareFileUri(Uri uri) {
			return setUri(uri);
		}

		public Builder setTitle(@NonNull String title) {
			return setChooserTitle(title);
		}

		public ShareHelper build() {
			return new ShareHelper(this);
		}


		public Builder setText(String text) {
			this.text = text;
			return this;
		}

		/**
		 * The component is applied only when both strings are non-empty; if either is missing, the
		 * intent stays implicit.
		 */
		public Builder setComponent(String packageName, String className) {
			this.packageName = packageName;
			this.className = className;
			return this;
		}

		/**
		 * @param chooser true is default. if you don't want chooser. set it false.
		 * @return Builder
		 */
		public Builder setChooser(boolean chooser) {
			this.chooser = chooser;
			return this;
		}

		public Builder setRequestCode(int requestCode) {
			this.requestCode = requestCode;
			return this;
		}
	}
}
