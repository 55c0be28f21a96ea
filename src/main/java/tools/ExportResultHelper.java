package tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ExportResultHelper {
    /** Shares the saved file through the system chooser (file URIs are allowed by MyApplication.enableStrictMode). */
    public static void exportResult(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(intent, "导出"));
    }
}
