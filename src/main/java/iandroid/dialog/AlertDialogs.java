package iandroid.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class AlertDialogs {

	public static final int DEFAULT_THEME = android.R.style.Theme_Material_Light_Dialog_Alert;

	public static AlertDialog.Builder newBuilder(Context context, int theme) {
		return new AlertDialog.Builder(context, theme);
	}
}
