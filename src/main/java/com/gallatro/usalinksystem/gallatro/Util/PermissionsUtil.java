package com.gallatro.usalinksystem.gallaTro.Util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/**
 * In Android API 23 and onward, any permission that uses a "dangerous" permission type actually has to be acquired manually by
 * the user. This utility class manages permission usability.
 */
public class PermissionsUtil implements ActivityCompat.OnRequestPermissionsResultCallback {


    public static final String LOG_TAG = PermissionsUtil.class.getSimpleName();

    public static boolean useRunTimePermissions(){
        // True from API 23 onward, since LOLLIPOP_MR1 is API 22.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * A method used to request permissions starting with API 23. This is used in an activity
     */
    public static void requestPermissions(Activity activity, String permissons[], int requestCode){
        // On API 22 and lower nothing is requested and no result callback arrives.
        if(useRunTimePermissions()){
            activity.requestPermissions(permissons, requestCode);
        }
    }

    /**
     * A method used to request permissions starting with API 23. This is used in fragments
     */
    public static void requestPermissions(Fragment fragment, String permissons[], int requestCode){
        if(useRunTimePermissions()){
            fragment.requestPermissions(permissons, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only the contacts request code is handled; other codes fall through without any action.
        switch (requestCode) {
            case ConstantsUtil.MY_PERMISSIONS_REQUEST_READ_CONTACTS: {
                // An empty result array means the request was cancelled, which is treated as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(LOG_TAG, "Permission Granted");
                } else {
                    Log.v(LOG_TAG, "Permission not granted");
                }
                return;
            }
        }
    }
}
